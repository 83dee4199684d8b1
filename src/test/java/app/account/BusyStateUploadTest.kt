/*
 * Logs a man in (gender 1) on the test backend, starts the session, then clears it. After that it
 * posts a link-start event and checks that the backend user gets no linking busy reason.
 */
package app.account

import app.event.EventBus
import app.media.save.IdRegistry
import app.user.UserSession
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.fenlenia.jiaoyou.AppBackend

/**
 * A man's ended session reports no more links (his busy report while a call lasts is tested with
 * an H5 page's call, H5JumpActionsTest).
 */
@RunWith(RobolectricTestRunner::class)
class BusyStateUploadTest {

    @Test
    fun aLinkAfterTheSessionEndedIsNotReported() {
        val backend = AppBackend.backend
        val (user, _) = backend.userByMobile("13800004444")
        // The stored uid and a new session token from the backend make initUserSession treat this
        // as a logged-in man.
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid), UserSession.KEY_GENDER to 1))
        AccountUtils.initUserSession()
        // The session ends before the event, so nothing from it should report the link.
        SessionStateHelper.clearSession()
        EventBus.getDefault().post(IdRegistry.linkStartEventId(), null, null)
        // Event handling and upload are asynchronous. The test waits a fixed 500 ms before
        // looking.
        Thread.sleep(500)
        assertFalse("BUSY_REASON_LINKING" in user.busyReasons)
    }
}
