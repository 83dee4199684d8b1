package app.render.target

import android.util.Log

/**
 * Second Target. Contains one or several widgets.
 */
open class LocalTarget : ZOrderTarget() {

    private val logTag = "TargetLocalSurface"

    /**
     * Apply zOrder from the widgets.
     */
    override fun processZorder() {
        Log.d(logTag, "processZorder------------")
        for (w in getWidgets()) {
            Log.d(logTag, "processZorder zoder=" + w.zOrder() + " sub=" + w.subZOrder() + " " + w)
            // Only widgets drawn on the local surface are restacked; ascending iteration leaves
            // the highest z-order widget on top.
            if (w.isOnLocalSurface()) {
                // put the widget on top of the local surface
                val surface = w.getSurface()
                // A widget without a surface is skipped and keeps no place in the stacking order.
                if (surface == null) {
                    continue
                }
                surface.setZOrderAtTheTopOfTarget(VideoRenderEngine.getEngineCore().localBaseSurface)
            }
        }
    }

}
