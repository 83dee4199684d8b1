/*
 * Checks the keep-alive service and its notification receiver under Robolectric. Creating the
 * service must put it in the foreground with an ongoing "Jiaoyou" notification, whose content
 * intent is a broadcast to ToTopActivityBroadcastReceiver with the action "notification_clicked".
 * The second test calls the receiver twice in a row and uses its static lastReceiveTime to show
 * that the second call was dropped.
 */
package tv.fenlenia.jiaoyou.util.upgrade

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The keep-alive service: in the foreground with an ongoing notification whose tap brings the app to the front. */
@RunWith(RobolectricTestRunner::class)
class P2PServiceTest {

    @Test
    fun theServiceRunsInTheForegroundAndItsNotificationReachesTheReceiver() {
        // create runs only onCreate, so the service must go to the foreground there.
        val service = Robolectric.buildService(P2PService::class.java).create().get()
        // This is the notification last passed to startForeground.
        val notification = shadowOf(service).lastForegroundNotification
        assertEquals("Jiaoyou", shadowOf(notification).contentTitle.toString())
        // The infix and binds tighter than !=, so this tests the ongoing bit of flags.
        assertTrue(notification.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        // savedIntent is the intent wrapped by the PendingIntent.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(P2PService.ToTopActivityBroadcastReceiver::class.java.name, tap.component!!.className)
        assertEquals("notification_clicked", tap.action)
    }

    @Test
    fun tapsWithinOneSecondAreHandledOnce() {
        val receiver = P2PService.ToTopActivityBroadcastReceiver()
        val app = RuntimeEnvironment.getApplication()
        // lastReceiveTime is static, so it is reset so that an earlier call cannot put this first
        // tap inside the window.
        P2PService.ToTopActivityBroadcastReceiver.lastReceiveTime = 0L
        receiver.onReceive(app, Intent("notification_clicked"))
        val first = P2PService.ToTopActivityBroadcastReceiver.lastReceiveTime
        assertTrue(first > 0)
        receiver.onReceive(app, Intent("notification_clicked"))
        // An unchanged stamp shows that the second tap, within one second, was not handled.
        assertEquals(first, P2PService.ToTopActivityBroadcastReceiver.lastReceiveTime)
    }
}
