package lib.link.video.render.widget

import app.render.target.ScreenTarget
import com.abc.videorenderlib.video_render.RenderItemInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import render.effect.BeautyRenderer

/** The link room's camera widget (a CameraEffectWidget) hands the beauty levels to its camera's face-track host. */
@RunWith(RobolectricTestRunner::class)
class LinkCameraEffectsTest {
    @Test
    fun anEmptySetIsPassedOnButTheLastLevelsAreSentAgainWhenTheWidgetAttaches() {
        val sent = ArrayList<Map<String, Float>?>()
        // built as BaseLinkRoomFragment.updateLocalVideo builds it; its LinkGL item is the beauty camera
        val widget = LocalRenderWidget(false, RenderItemInfo().apply {
            itemType = RenderItemInfo.RenderType.LinkGL
            uid = ""
            isBImage = true
        }, false, true, 0)
        widget.renderItemContainer.renderItem = object : BeautyRenderer() {
            override fun setEffectParams(zoom: Float, skin: Float, eyebow: Float, eyeshadow: Float, eyeliner: Float, levels: Map<String, Float>?, eyecolor: Int) {
                sent.add(levels)
            }
        }

        widget.setFaceBeauty(mapOf("whiten" to 0.4f))
        widget.setFaceBeauty(emptyMap())
        widget.onAttach(ScreenTarget("link"))

        assertEquals(listOf(mapOf("whiten" to 0.4f), emptyMap(), mapOf("whiten" to 0.4f)), sent)
    }
}
