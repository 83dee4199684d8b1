/*
 * Shows gifts on views inside a Robolectric activity and advances the paused main looper by set
 * amounts to check what is on screen at each point. The first test calls the banner directly. The
 * second routes gifts through GiftAlertScheduler, which holds them while paused and shows them one
 * after another. The third hands a gift to GiftAnimScheduler and checks which icon
 * VideoGiftPlayView loaded.
 */
package tv.fenlenia.jiaoyou.ui.view

import android.app.Activity
import android.os.Looper
import android.view.View
import app.chat.model.GiftChatMsgConverter
import app.image.ImageLoader
import app.link.room.ui.scheduler.GiftAlertScheduler
import app.link.room.ui.scheduler.GiftAnimScheduler
import app.media.listener.CompleteListener
import com.altaza.imchat.view.VideoGiftPlayView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.R
import java.time.Duration

/** The gift alert banner: a gift slides in, stays three seconds, fades out and says it is done. */
@RunWith(RobolectricTestRunner::class)
class GiftAlertBannerTest {

    @Test
    fun aGiftSlidesInStaysAndFadesOutAndALaterGiftOnlySwapsTheText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = GiftAlertItemView(activity)
        activity.setContentView(banner)
        // As in the link room's layout, the banner waits hidden.
        banner.visibility = View.INVISIBLE
        var completed = 0
        // This listener counts completions, and the test expects exactly one for two show calls.
        banner.completeListener = CompleteListener { completed++ }

        banner.show(GiftChatMsgConverter(senderName = "小明", giftName = "玫瑰"))
        // The test expects the slide-in to have finished, with the text set, within 700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(View.VISIBLE, banner.visibility)
        assertEquals("小明", banner.tvName.text.toString())
        assertEquals("送出玫瑰", banner.tvGiftName.text.toString())

        // Another gift while it shows changes what it says, not when it leaves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        banner.show(GiftChatMsgConverter(senderName = "小红", giftName = "爱心"))
        assertEquals("送出爱心", banner.tvGiftName.text.toString())
        // Timeline: the second gift arrives at 700 + 2000 = 2700 ms, and this check runs at 4200
        // ms. A banner that restarted its three-second stay would still be showing here, so being
        // hidden proves the first timer kept running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(View.INVISIBLE, banner.visibility)
        assertEquals(1, completed)
    }

    @Test
    fun theLinkRoomsAlertsWaitTheirTurnAndPauseWithTheRoom() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val banner = GiftAlertItemView(activity)
        activity.setContentView(banner)
        banner.visibility = View.INVISIBLE
        val scheduler = GiftAlertScheduler()
        scheduler.attachViews(banner)
        // Pausing before enqueueing makes both gifts wait, so the banner stays hidden after 700
        // ms.
        scheduler.pause()
        scheduler.enqueue(GiftChatMsgConverter(senderName = "小明", giftName = "玫瑰"))
        scheduler.enqueue(GiftChatMsgConverter(senderName = "小红", giftName = "爱心"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals(View.INVISIBLE, banner.visibility)

        scheduler.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        assertEquals("送出玫瑰", banner.tvGiftName.text.toString())
        // The second waits until the first has faded out, then has its own turn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals("送出爱心", banner.tvGiftName.text.toString())
        assertEquals(View.VISIBLE, banner.visibility)
    }

    @Test
    fun theLinkRoomsGiftAnimationShowsTheGiftItIsHanded() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val playView = VideoGiftPlayView(activity)
        activity.setContentView(playView)
        val scheduler = GiftAnimScheduler()
        scheduler.attachViews(playView)
        // getResUri turns the drawable id into the icon value that the view is expected to load.
        scheduler.enqueue(GiftChatMsgConverter(giftName = "玫瑰", icon = ImageLoader.getResUri(R.drawable.gift_icon_plain)))
        // The looper is not advanced here, so enqueue itself must show the view.
        assertEquals(View.VISIBLE, playView.visibility)
        // If the view has no drawable, the expression yields null and the assertion fails.
        assertEquals(R.drawable.gift_icon_plain, playView.ivGift.drawable?.let { shadowOf(it).createdFromResId })
    }
}
