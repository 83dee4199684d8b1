/*
 * The base activity is exercised through a MainActivity built by Robolectric. Links in the altaza
 * scheme become an explicit page intent, and other intents pass through as the same object. A push
 * notice shows as a snackbar inside the page's notice container and is removed after its duration.
 * The top-activity check compares both package and class. Started intents are read from the shadow
 * application.
 */
package app.ui.notice

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import com.altaza.push.bean.PushPopWindowBean
import com.altaza.snackbar.bar.TSnackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.ui.activity.MainActivity
import java.util.concurrent.TimeUnit

/** The base activity of every page: altaza:// links rewritten to the app's pages, push notices shown on top. */
@RunWith(RobolectricTestRunner::class)
class NoticeBaseActivityTest {

    @Test
    fun anAltazaLinkOpensTheAppsOwnPage() {
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A VIEW intent for host web.altaza. The rewrite keeps the data and the NEW_TASK flag,
        // names the page class and clears the action.
        page.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("altaza://web.altaza/open?x=1")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("tv.fenlenia.jiaoyou.ui.activity.CoverActivity", started.component!!.className)
        assertEquals("altaza://web.altaza/open?x=1", started.dataString)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags)
        assertNull(started.action)
    }

    @Test
    fun otherLinksAndActionsPassUnchanged() {
        val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://web.altaza/x"))
        // Unchanged intents come back as the very same object, not a copy: an https link, an
        // unknown host and a non-VIEW action.
        assertSame(web, ActivityUtils.redirectAltazaScheme(web))
        val unknownHost = Intent(Intent.ACTION_VIEW, Uri.parse("altaza://elsewhere/x"))
        assertSame(unknownHost, ActivityUtils.redirectAltazaScheme(unknownHost))
        val send = Intent(Intent.ACTION_SEND, Uri.parse("altaza://web.altaza/x"))
        assertSame(send, ActivityUtils.redirectAltazaScheme(send))
        // A null intent yields null.
        assertNull(ActivityUtils.redirectAltazaScheme(null))
        // The dispatch host maps to a different page than web.altaza does.
        val dispatch = ActivityUtils.redirectAltazaScheme(Intent(Intent.ACTION_VIEW, Uri.parse("altaza://dispatch.example/showWebView")))
        assertEquals("tv.fenlenia.jiaoyou.ui.activity.ActivityH5Dispatch", dispatch!!.component!!.className)
    }

    @Test
    fun aPushIsShownOnTopOfThePageAndGoesAwayAfterItsDuration() {
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val push = PushPopWindowBean().apply {
            mTraceid = "t1"
            // The subtitle has surrounding spaces, which the displayed message must drop. Duration
            // 3 is in seconds, going by the 4-second idle below.
            parse(org.json.JSONObject("""{"title":"新消息","subTitle":"  有人给你打招呼  ","bgColor1":"#FF8800","duration":3}"""))
        }
        page.showPushSnackbar(push)
        val bar = page.snackbar.view as TSnackbar.SnackbarLayout
        assertSame(page.noticeContainer, bar.parent as ViewGroup)
        assertEquals("新消息", bar.titleView.text.toString())
        assertEquals("有人给你打招呼", bar.messageView.text.toString())
        // Idling 4 seconds passes the 3-second duration, so the timed dismissal runs and the bar
        // is detached.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertTrue(bar.parent == null)
    }

    @Test
    fun onlyTheFrontActivityOfThisAppCountsAsOnTop() {
        val page = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // A null task does not count as the top.
        assertTrue(!page.isTopActivityOf(null, page.packageName, page.javaClass.canonicalName))
        val task = android.app.ActivityManager.RunningTaskInfo().apply {
            topActivity = android.content.ComponentName(page.packageName, page.javaClass.canonicalName!!)
        }
        assertTrue(page.isTopActivityOf(task, page.packageName, page.javaClass.canonicalName))
        // The same class under another package does not count either.
        assertTrue(!page.isTopActivityOf(task, "other.app", page.javaClass.canonicalName))
    }
}
