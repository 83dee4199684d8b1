/*
 * Starts the app from its manifest launcher under Robolectric and checks where that leads: the
 * application instance, the login page when no session is stored, and the main screen plus the
 * backend's busy reports when one is.
 */
package tv.fenlenia.jiaoyou

import android.app.Activity
import app.account.AccountUtils
import app.event.EventBus
import app.media.save.IdRegistry
import app.user.UserSession
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.ui.activity.LoginPageActivity
import tv.fenlenia.jiaoyou.ui.activity.MainActivity

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Launches the manifest's launcher activity and returns the screen it goes on to. */
    private fun startFromTheLauncher(): String {
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<out Activity>, launch).setup().get()
        assertTrue(splash.isFinishing)
        return shadowOf(app).nextStartedActivity.component!!.className
    }

    @Test
    fun theManifestsApplicationStarts() {
        assertSame(RuntimeEnvironment.getApplication(), BaseApplication.getInstance())
    }

    @Test
    fun theLauncherGoesToTheLoginPageWhenNoSessionIsStored() {
        assertEquals(LoginPageActivity::class.java.name, startFromTheLauncher())
    }

    @Test
    fun theLauncherTakesAStoredSessionThroughTheStepsAfterLoginToTheMainScreen() {
        val backend = AppBackend.backend
        val (man, _) = backend.userByMobile("13800001112")
        // The launcher finds this session stored: the man found by mobile, a fresh session token
        // from the backend, and gender 1.
        UserSession.update(mapOf(UserSession.KEY_UID to man.uid, UserSession.KEY_TOKEN to backend.newSession(man.uid), UserSession.KEY_GENDER to 1))
        assertEquals(MainActivity::class.java.name, startFromTheLauncher())
        // UserServices loads the user's settings in turn, the busy-report setting (a DOT_START report) after the configs.
        waitUntil("the user's settings") { "BUSY_REASON_DOT_START" in man.busyReasons }
        // His busy listeners report a link.
        EventBus.getDefault().post(IdRegistry.linkStartEventId(), null, null)
        waitUntil("his busy report of a link") { "BUSY_REASON_LINKING" in man.busyReasons }
        AccountUtils.logout()
    }
}
