/*
 * Records visits on AppBackend, signs in one user with a backend-issued token, opens the
 * who-has-seen-me fragment in a bare activity and reads its adapter items and list wrapper. The
 * second test signs in with a token the backend never issued and checks the failure path.
 */
package app.zenrario.fragment

import androidx.fragment.app.FragmentActivity
import app.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubs.backend.AccessCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil

/** "Who has seen me": the visitors the backend kept for the logged-in user, newest first. */
@RunWith(RobolectricTestRunner::class)
class WhoHasSeenMeListTest {
    private val backend = AppBackend.backend

    private fun open(): WhoHasSeenMeFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = WhoHasSeenMeFragment.newInstance()
        // commitNow attaches the fragment synchronously, so its view and models exist when this
        // returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun theVisitorsOfTheLoggedInUserShowNewestFirst() {
        val (me, _) = backend.userByMobile("13800007101")
        val (first, _) = backend.userByMobile("13800007102")
        val (second, _) = backend.userByMobile("13800007103")
        // first visits at time 1000 and second at 2000.
        AccessCalls.visit(backend, me.uid, first.uid, 1000)
        AccessCalls.visit(backend, me.uid, second.uid, 2000)
        // Someone else's visitor is not mine.
        AccessCalls.visit(backend, second.uid, first.uid, 3000)
        UserSession.update(mapOf(UserSession.KEY_UID to me.uid, UserSession.KEY_TOKEN to backend.newSession(me.uid)))
        val fragment = open()
        waitUntil("the visitors") { fragment.adapter.items.isNotEmpty() }
        // second, at 2000, comes before first, at 1000, and the visit to second by first is
        // absent.
        assertEquals(listOf(second.uid, first.uid), fragment.adapter.items.map { it.userId })
        // Two visitors fit in one page, so there is nothing more to load.
        assertEquals(false, fragment.listWrapper.hasMore)
    }

    @Test
    fun aFailedLoadEndsTheListWithNothingShown() {
        // No session: the backend refuses the call.
        UserSession.update(mapOf(UserSession.KEY_UID to 1L, UserSession.KEY_TOKEN to "expired"))
        val fragment = open()
        // Polls until the view model publishes a failure.
        waitUntil("the refusal") { fragment.viewModel.failureLiveData.value != null }
        assertEquals(0, fragment.adapter.items.size)
    }
}
