/*
 * Writes browse records into the common store of a given uid, signs in, opens the who-I-have-seen
 * fragment and pages through it with the list wrapper. settle gives background loads time to
 * finish and their results time to reach the main thread; open calls it once, and the paging loop
 * calls it after each page request.
 */
package app.zenrario.fragment

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.chat.model.BrowseRecordInfo
import app.user.UserSession
import com.altaza.main.feed.AdapterLoadingView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.data.db.CommonDataRoomDatabase
import kotlin.concurrent.thread

/** "Who I have seen": the browse records kept for the logged-in user, newest first, a page at a time. */
@RunWith(RobolectricTestRunner::class)
class WhoHaveISeenListTest {

    /**
     * The token is "t" followed by the uid, for example "t20001".
     */
    private fun login(uid: Long) = UserSession.update(mapOf(UserSession.KEY_UID to uid, UserSession.KEY_TOKEN to "t$uid"))

    /**
     * Every record gets age 20 and the nickname "user <uid>"; only userId and time vary.
     */
    private fun record(uid: Long, time: Long) = BrowseRecordInfo(userId = uid, nickName = "user $uid", age = 20, time = time)

    /** Records are written off the main thread, as Room requires (a profile visit writes one). */
    private fun keep(userId: String, vararg records: BrowseRecordInfo) =
        thread { CommonDataRoomDatabase.getDatabase(userId).getCommonDao().insert(*records) }.join()

    private fun open(): WhoHaveISeenFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WhoHaveISeenFragment.newInstance()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        settle()
        return fragment
    }

    /**
     * Twenty rounds of a 20 ms sleep and a main-looper idle, about 400 ms: the sleep lets
     * off-thread work finish, and the idle runs what that work posted.
     */
    private fun settle() {
        repeat(20) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theRecordsOfTheLoggedInUserShowNewestFirstPageByPage() {
        login(20001)
        // Users 1 to 25 at times 1001 to 1025.
        keep("20001", *(1L..25L).map { record(it, 1000 + it) }.toTypedArray())
        // A second visit of the same person replaces the first and moves it to the top.
        keep("20001", record(3, 5000))
        val fragment = open()
        val shown = fragment.adapter.items
        // User 3, at 5000, comes first, then 25 and 24, at 1025 and 1024.
        assertEquals(listOf(3L, 25L, 24L), shown.take(3).map { it.userId })
        // Requests pages until the wrapper reports no more.
        while (fragment.listWrapper.hasMore) {
            fragment.listWrapper.onLoadingClick()
            settle()
        }
        // 25 rows, not 26: user 3's second visit added no row.
        assertEquals(25, fragment.adapter.items.size)
        assertEquals(25, fragment.adapter.items.map { it.userId }.toSet().size)
    }

    @Test
    fun anotherUsersRecordsAreNotShown() {
        // Written for 20002 while 20003 signs in.
        keep("20002", record(7, 1))
        login(20003)
        val fragment = open()
        assertEquals(0, fragment.adapter.items.size)
        assertEquals(false, fragment.listWrapper.hasMore)
    }
}
