package app.account

import app.event.EventBus
import app.media.save.IdRegistry
import app.user.UserSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil

/** A man's session reports him busy to the backend while he is in a call. */
@RunWith(RobolectricTestRunner::class)
class BusyStateUploadTest {

    @Test
    fun aLinkThatStartsIsReportedAsBusy() {
        val backend = AppBackend.backend
        val (user, _) = backend.userByMobile("13800004444")
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid), UserSession.KEY_GENDER to 1))
        AccountUtils.initUserSession()
        EventBus.getDefault().post(IdRegistry.linkStartEventId(), null, null)
        waitUntil("the busy report") { user.busyReasons.isNotEmpty() }
        assertEquals(listOf("BUSY_REASON_LINKING"), user.busyReasons)
        SessionStateHelper.clearSession()
        EventBus.getDefault().post(IdRegistry.linkStartEventId(), null, null)
        assertEquals(1, user.busyReasons.size)
    }
}
