/*
 * Checks two behaviours of the camera widget and its beauty renderer under Robolectric.
 * Face-beauty levels are forwarded and then replayed on attach, and a stop queued behind the start
 * on the render worker leaves no frame source open.
 */
package lib.link.video.render.widget

import android.app.Activity
import android.os.Handler
import app.render.target.ScreenTarget
import app.render.target.VideoRenderEngine
import com.abc.videorenderlib.video_render.RenderItemInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import render.effect.BeautyRenderer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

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
        // Swaps in a renderer that records, in order, only the levels argument of each
        // setEffectParams call.
        widget.renderItemContainer.renderItem = object : BeautyRenderer() {
            override fun setEffectParams(zoom: Float, skin: Float, eyebow: Float, eyeshadow: Float, eyeliner: Float, levels: Map<String, Float>?, eyecolor: Int) {
                sent.add(levels)
            }
        }

        widget.setFaceBeauty(mapOf("whiten" to 0.4f))
        widget.setFaceBeauty(emptyMap())
        widget.onAttach(ScreenTarget("link"))

        // The third entry shows that the empty set was forwarded but not kept: attaching replays
        // the last non-empty levels.
        assertEquals(listOf(mapOf("whiten" to 0.4f), emptyMap(), mapOf("whiten" to 0.4f)), sent)
    }

    @Test
    fun aStopBeforeThePostedStartRanLeavesTheCameraClosed() {
        val beauty = BeautyRenderer()
        beauty.attachActivity(Robolectric.buildActivity(Activity::class.java).setup().get())
        val worker = Handler(VideoRenderEngine.getWorkerThread().looper)
        // the camera's start waits behind a task still running on the worker, as when the room is left at once
        val busy = CountDownLatch(1)
        // Blocks the worker's looper until countDown, so tasks posted after this one queue up
        // behind it.
        worker.post { busy.await() }
        beauty.start(0)
        beauty.stop(0)
        busy.countDown()
        val drained = CountDownLatch(1)
        // This task runs after every task already queued on the worker, so the check below sees
        // their outcome; the 10 second wait fails the test instead of hanging it.
        worker.post { drained.countDown() }
        assertTrue(drained.await(10, TimeUnit.SECONDS))
        assertNull(beauty.frameSource)
        beauty.destroy()
    }
}
