package app.user

import android.content.Context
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

    private fun storedUid(): Long = RuntimeEnvironment.getApplication()
        .getSharedPreferences("user_session", Context.MODE_PRIVATE).getLong("uid", 0L)

    @Test
    fun aSavedLoginIsReadBackFromStorage() {
        AppConfig.saveUser(UserBean(uid = 42L, token = "t-42", nickname = "Lin", gender = 2, anchor = true))

        // What a restarted app finds: the stored preferences, not anything held in memory.
        assertEquals(42L, storedUid())
        assertTrue(UserSession.isLoggedIn())
        assertEquals("42", UserSession.getUserId())
        assertEquals("t-42", UserSession.getToken())
        assertEquals("Lin", UserSession.getUserNickname())
        assertTrue(UserSession.isAnchor())
        assertTrue(UserSession.isGenderSet())
    }

    @Test
    fun aNewLoginForgetsTheLastUserAndLogoutForgetsAll() {
        AppConfig.saveUser(UserBean(uid = 1L, token = "a", nickname = "first"))
        UserSession.setRealNameVerified(true)
        AppConfig.saveUser(UserBean(uid = 2L, token = "b"))
        assertFalse(UserSession.isRealNameVerified())
        assertEquals("", UserSession.getUserNickname())

        UserSession.clear()
        assertFalse(UserSession.isLoggedIn())
        assertEquals(0L, storedUid())
    }

    @Test
    fun noTokenMeansNotLoggedIn() {
        AppConfig.saveUser(UserBean(uid = 7L, token = ""))
        assertFalse(UserSession.isLoggedIn())
        assertTrue(UserSession.isGuest())
    }
}
