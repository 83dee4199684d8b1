/*
 * Widget that draws one bitmap. create builds a BitmapBaseSurface from the bitmap and flip flag,
 * then registers the widget through the base create. release gives that surface back to the engine
 * core and drops it. The mode value is a plain field that applyMode writes through setModeValue.
 */
package app.live.widget

import android.graphics.Bitmap
import app.render.target.VideoRenderEngine
import com.bribenor.BitmapBaseSurface
import com.bribenor.SourceBaseSurface

/**
 *  Render bitmap
 */
open class BitmapWidget(
    var bitmap: Bitmap, var flipped: Boolean,
    enabled: Boolean, fullscreen: Boolean, clipped: Boolean, private var modeValue:Int
) : BaseWidget(enabled, fullscreen, clipped) {

    private var bitmapSurface: BitmapBaseSurface? = null
    private var subZorder = 0

    /** Its layer among the widgets of the same z order (a CameraWidgetSubZorder ordinal). */
    fun setSubZorder(subZorder: Int) {
        this.subZorder = subZorder
    }

    override fun subZOrder(): Int = subZorder

    /**
     * The surface is built before super.create registers the widget, so getSurface is non-null
     * once the engine has it cached.
     */
    override fun create(): Boolean {
        bitmapSurface = BitmapBaseSurface()
        bitmapSurface?.init(bitmap, flipped)
        return super.create()
    }

    override fun release() {
        // Returns early if create never ran or release already ran, so a second release does
        // nothing.
        val surface = bitmapSurface ?: return
        VideoRenderEngine.getEngineCore().releaseBaseSurface(surface)
        bitmapSurface = null
    }


    override fun getSurface(): SourceBaseSurface? {
        return bitmapSurface
    }

    override fun getModeValue(): Int {
       return modeValue
    }

    override fun setModeValue(appliedMode: Int) {
        modeValue = appliedMode
    }

}
