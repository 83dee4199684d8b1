/*
 * Adds two calls to the effects camera widget: beauty levels go to applyParams, and a camera
 * switch goes to whatever render item the container holds at that moment.
 */
package lib.link.video.render.widget

import app.live.widget.CameraEffectWidget
import com.abc.videorenderlib.video_render.RenderItemInfo

/**
 * This device's camera in a link room: the camera widget with effects, whose render item (a LinkGL /
 * LocalGl item is the beauty camera pipeline, BeautyRenderer) takes the beauty settings and the camera switch.
 */
class LocalRenderWidget(
    val landscape: Boolean,
    info: RenderItemInfo,
    enable: Boolean,
    isFs: Boolean,
    zindex: Int,
) : CameraEffectWidget(landscape, info, enable, isFs, zindex) {

    /** Beauty levels by the beauty engine's keys; the camera keeps them for its next frames. */
    fun setFaceBeauty(levels: Map<String, Float>) = applyParams(levels)

    fun switchCamera() {
        // When the container holds no render item, this does nothing.
        renderItemContainer.renderItem?.switchCamera()
    }
}
