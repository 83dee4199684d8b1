package app.render.target

import android.util.Log

/**
 * Main Target. Contains one or several widgets.
 */
class LiveTarget : ZOrderTarget() {

    private val logTag = "TargetLiveSurface"

    /**
     * Apply zOrder from the widgets.
     */
    override fun processZorder() {
        Log.d(logTag, "processZorder------------")
        for (w in getWidgets()) {
            Log.d(logTag, "processZorder zoder=" + w.zOrder() + " sub=" + w.subZOrder() + " " + w)
            // Only widgets drawn on the live surface are restacked; iteration goes lowest z-order
            // first, so each later widget lands above the earlier ones.
            if (w.isOnLiveSurface()) {
                // put the widget on top of the live surface
                val surface = w.getSurface()
                // A widget without a surface is skipped and keeps no place in the stacking order.
                if (surface == null) {
                    continue
                }
                surface.setZOrderAtTheTopOfTarget(VideoRenderEngine.getEngineCore().getLiveBaseSurface())
            }
        }
    }
}
