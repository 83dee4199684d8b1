/*
 * Publishes common-config entries on the test backend, logs a user in and runs initUserSession. It
 * then waits for CommonUserLogic to hold what the backend gave that user.
 */
package app.account

import app.banner.proto.NoticeDisplay
import app.banner.proto.ShowButtonConfig
import app.chat.model.GoOnlineData
import app.user.UserSession
import com.velneria.config.`CommonConfigOuterClass$CommonConfigGetRes` as CommonConfigGetRes
import com.velneria.config.`CommonConfigOuterClass$CommonConfigType` as CommonConfigType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.CommonConfigCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil

/** At login the user's common settings come from the backend: the go-online notice, the invite button and the no-reply tips. */
@RunWith(RobolectricTestRunner::class)
class CommonSettingsAtLoginTest {

    /**
     * Stores a session for a backend user, so initUserSession loads settings as that user.
     */
    private fun login() {
        val backend = AppBackend.backend
        val user = backend.userByMobile("13800007777").first
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid)))
    }

    @Test
    fun theSettingsPublishedForTheUserAreLoadedAtLogin() {
        val backend = AppBackend.backend
        // Two entries are published: the invite button shown, and a go-online notice of 30 with
        // its text.
        CommonConfigCalls.publish(backend, CommonConfigGetRes.newBuilder().setCommonConfigType(CommonConfigType.COMMON_CONFIG_TYPE_INVITE_BUTTON)
            .setCommonConfigInviteButton(ShowButtonConfig.newBuilder().setIsShowButton(true).build()).build())
        CommonConfigCalls.publish(backend, CommonConfigGetRes.newBuilder().setCommonConfigType(CommonConfigType.COMMON_CONFIG_TYPE_DISPATCH_TTL)
            .setCommonConfigDispatchTtl(NoticeDisplay.newBuilder().setDuration(30).setNoticeText("go online").build()).build())
        login()
        AccountUtils.initUserSession()
        // Loading is asynchronous, so the test polls until both values are set.
        waitUntil("the common settings") { CommonUserLogic.isShowInviteButton && CommonUserLogic.dispatchTtlNotice != null }
        // The notice's duration and text are carried over unchanged into GoOnlineData.
        assertEquals(GoOnlineData(30, "go online"), CommonUserLogic.dispatchTtlNotice)
    }

    @Test
    fun withNothingPublishedTheButtonStaysHiddenAndNoNoticeIsKept() {
        // Stale values are planted first, so only a reload that resets them can pass.
        CommonUserLogic.dispatchTtlNotice = GoOnlineData(1, "stale")
        CommonUserLogic.isShowInviteButton = true
        login()
        AccountUtils.initUserSession()
        // Once the button flag is back to false, the reload has run. The notice must then be
        // cleared as well.
        waitUntil("the settings to be reloaded") { !CommonUserLogic.isShowInviteButton }
        assertNull(CommonUserLogic.dispatchTtlNotice)
    }
}
