package app.zenrario.fragment

import androidx.fragment.app.FragmentActivity
import app.chat.model.StreamMsg
import app.user.UserSession
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil

/** The nearby page lists the other users the backend serves, not the one logged in. */
@RunWith(RobolectricTestRunner::class)
class StreamNearbyListTest {
    private val backend = AppBackend.backend

    @Test
    fun theNearbyListLoadsTheOtherUsers() {
        val (me, _) = backend.userByMobile("13800007201")
        val (other, _) = backend.userByMobile("13800007202")
        other.baseInfo = other.baseInfo.toBuilder().setNickname("近处的人").build()
        UserSession.update(mapOf(UserSession.KEY_UID to me.uid, UserSession.KEY_TOKEN to backend.newSession(me.uid), UserSession.KEY_ANCHOR to true))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = StreamNearbyFragment.create()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        fun people() = fragment.adapter.items.filterIsInstance<StreamMsg.StreamChatMaleMsg>()
        // The list reloads once the location state is known; it pages until the new user shows.
        waitUntil("the other user in the list") {
            if (!fragment.listWrapper.isLoading && fragment.listWrapper.hasMore) fragment.listWrapper.onLoadingClick()
            people().any { it.uid == other.uid }
        }
        assertTrue(people().first { it.uid == other.uid }.nickName == "近处的人")
        assertFalse(people().any { it.uid == me.uid })
    }
}
