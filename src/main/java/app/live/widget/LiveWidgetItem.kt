package app.live.widget

import android.graphics.Rect
import app.render.target.ScreenTarget
import com.abc.videorenderlib.video_render.DisplayMode
import com.bribenor.SourceBaseSurface

/**
 * Common interface of all widget items
 */
interface LiveWidgetItem {
    fun create(): Boolean
    fun stop()
    fun release()
    fun updateLayout(mContentView: ScreenTarget, rect: Rect, displayMode: DisplayMode)
    /**
     * BaseWidget returns null here unless a subclass overrides it.
     */
    fun getSurfaces(): Array<SourceBaseSurface>?
    fun applyMode(appliedMode: Int)
    fun getOrientation(): Int
    fun isFullscreen(): Boolean

    fun getMode(): Int

    /**
     * May be null, as EmptyWidget always returns.
     */
    fun getSurface(): SourceBaseSurface?
    fun isReady(): Boolean
    fun reset()

    fun isClipped(): Boolean
    fun isEnabled(): Boolean

    fun onAttach(mContentView: ScreenTarget)

    /**
     * True means the touch was handled; BaseWidget always returns false.
     */
    fun handleTouch(mContentView: ScreenTarget, x: Int, y: Int): Boolean

}
