/*
 * Writes went-online notices into the common store of the signed-in user, opens the notice
 * fragment in a bare activity and reads the rows it adds to notice_container. The store used
 * follows the uid in the session, so each test has its own uid and the second finds its store
 * empty.
 */
package app.zenrario.fragment

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.chat.model.GoOnlineMemberInfo
import app.chat.model.GoOnlineNoticeInfo
import app.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.data.db.CommonDataRoomDatabase
import kotlin.concurrent.thread

/** The went-online notices kept for the user show one row each, with the members who came online; none shows the empty note. */
@RunWith(RobolectricTestRunner::class)
class GoOnlineNoticeListTest {

    /**
     * commitNow attaches the fragment synchronously, so requireView works as soon as this returns.
     */
    private fun open(): GoOnlineNoticeFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = GoOnlineNoticeFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theKeptNoticesShowTheirMembers() {
        UserSession.update(mapOf(UserSession.KEY_UID to 30001L, UserSession.KEY_TOKEN to "t"))
        val members = listOf(GoOnlineMemberInfo(1, "", "小鹿"), GoOnlineMemberInfo(2, "", "星星"))
        // The inserts run on another thread, joined before the fragment opens, so the notices are
        // stored before its first load.
        thread {
            val dao = CommonDataRoomDatabase.getDatabase("30001").getCommonMessageDao()
            dao.insert(GoOnlineNoticeInfo(0, 1000, members.take(1), 0, 1))
            dao.insert(GoOnlineNoticeInfo(0, 2000, members, 0, 2))
        }.join()
        val fragment = open()
        val container = fragment.requireView().findViewById<ViewGroup>(R.id.notice_container)
        // One child view per notice.
        waitUntil("the notices") { container.childCount == 2 }
        // Newest first: the notice with two members.
        assertEquals("星星", container.getChildAt(0).findViewById<TextView>(R.id.nick_name_second).text.toString())
        // The older notice, in the second row, shows its only member in the first name slot.
        assertEquals("小鹿", container.getChildAt(1).findViewById<TextView>(R.id.nick_name).text.toString())
    }

    @Test
    fun noNoticesShowTheEmptyNote() {
        UserSession.update(mapOf(UserSession.KEY_UID to 30002L, UserSession.KEY_TOKEN to "t"))
        val fragment = open()
        // With no notices the container itself is hidden.
        waitUntil("the empty note") { fragment.requireView().findViewById<android.view.View>(R.id.notice_container).visibility == android.view.View.GONE }
    }
}
