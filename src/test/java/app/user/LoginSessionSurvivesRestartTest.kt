/*
 * Users are saved through AppConfig and read back through UserSession, with both the session
 * getters and the raw uid in the user_session preferences checked. A login answer with gender 2
 * and both status flags set reads back as anchor, gender-set and verified. Saving a second user
 * clears the first one's flags. The logout event posted on the EventBus clears the stored uid, and
 * an empty token means a guest.
 */
package app.user

import android.content.Context
import app.ads.proto.BaseInfo
import app.ads.proto.JgLoginResponse
import app.ads.proto.UserStatus
import app.event.EventBus
import app.media.save.IdRegistry
import app.media.user.AppConfig
import app.media.user.UserBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginSessionSurvivesRestartTest {

    /**
     * Reads the uid straight from the preferences file, 0 when absent, so the check does not rely
     * on any in-memory copy.
     */
    private fun storedUid(): Long = RuntimeEnvironment.getApplication()
        .getSharedPreferences("user_session", Context.MODE_PRIVATE).getLong("uid", 0L)

    @Test
    fun aSavedLoginIsReadBackFromStorage() {
        val answer = JgLoginResponse.newBuilder()
            .setToken("t-42")
            .setBaseInfo(BaseInfo.newBuilder().setUid(42L).setNickname("Lin").setGender(2))
            .setUserStatus(UserStatus.newBuilder().setGenderSet(true).setCertified(true))
            .build()
        // What AccountUtils.saveUserLoginInfo does with a login answer.
        AppConfig.saveUser(AppConfig.toUserBean(answer))

        // What a restarted app finds: the stored preferences, not anything held in memory.
        assertEquals(42L, storedUid())
        assertTrue(UserSession.isLoggedIn())
        // The uid 42 is stored as a long but handed out as the string "42".
        assertEquals("42", UserSession.getUserId())
        assertEquals("t-42", UserSession.getToken())
        assertEquals("Lin", UserSession.getUserNickname())
        assertTrue(UserSession.isAnchor())
        assertTrue(UserSession.isGenderSet())
        assertTrue(UserSession.isRealNameVerified())
    }

    @Test
    fun aNewLoginForgetsTheLastUserAndLogoutForgetsAll() {
        AppConfig.saveUser(UserBean(uid = 1L, token = "a", nickname = "first"))
        UserSession.setRealNameVerified(true)
        // Saving uid 2 over uid 1 must drop the verified flag and the nickname set for the first
        // user. The nickname comes back empty, not null.
        AppConfig.saveUser(UserBean(uid = 2L, token = "b"))
        assertFalse(UserSession.isRealNameVerified())
        assertEquals("", UserSession.getUserNickname())

        // What AccountUtils.logout posts.
        EventBus.getDefault().post(IdRegistry.logoutEventId(), null, null)
        assertFalse(UserSession.isLoggedIn())
        assertEquals(0L, storedUid())
    }

    @Test
    fun noTokenMeansNotLoggedIn() {
        // A uid without a token is not logged in and counts as a guest.
        AppConfig.saveUser(UserBean(uid = 7L, token = ""))
        assertFalse(UserSession.isLoggedIn())
        assertTrue(UserSession.isGuest())
    }
}
