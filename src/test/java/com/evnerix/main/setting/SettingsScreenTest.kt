package com.evnerix.main.setting

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import app.gift.web.H5Urls
import app.main.web.WebUrls
import app.media.save.FileUtils2
import app.user.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import com.altaza.dispatch.ActivityH5Inner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.env.AppEnv
import stubs.backend.ObsCalls
import stubs.backend.UploadCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.ProblemFeedActivity
import java.io.File

/** The settings screen's entries each open what they name. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @get:Rule
    val folder = TemporaryFolder()

    @Before
    fun logIn() {
        // ARouter keeps the context of the first application it was started with; each test has its own.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        val backend = AppBackend.backend
        // The mobile suffix grows with the user count, so each test signs in its own user.
        val user = backend.userByMobile("1392000" + (1000 + backend.users.size)).first
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid)))
    }

    private fun openSettings(): SettingActivity {
        ARouter.getInstance().build("/app/SettingActivity").navigation(app)
        return Robolectric.buildActivity(SettingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /**
     * Returns null when no toast has been shown or its view has no toastText; the custom toast
     * layout keeps its message there.
     */
    private fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString()

    @Test
    fun entriesOpenWhatTheyName() {
        val page = openSettings()
        // Clears the intents left by opening settings, so each read below sees only what a click
        // started.
        shadowOf(app).clearNextStartedActivities()

        page.findViewById<View>(R.id.ll_problem_logout).performClick()
        assertEquals(ProblemFeedActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        page.findViewById<View>(R.id.ll_bind_invite_code).performClick()
        // Idles the main looper so any work the click posted runs before its intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity.let {
            assertEquals(ActivityH5Inner::class.java.name, it.component!!.className)
            assertEquals(WebUrls.bindInviteCodeUrl(), it.getStringExtra("URL"))
        }
        page.findViewById<View>(R.id.ll_teenagers_mode).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(H5Urls.TEENAGERS_MODE_URL, shadowOf(app).nextStartedActivity.getStringExtra("URL"))

        // No newer release is published, so the check says the app is up to date.
        page.findViewById<View>(R.id.ll_check_update).performClick()
        waitUntil("the update check") { latestToast() == "已经是最新版" }

        // Writes a 2048-byte file into the temp directory; clearing the cache must delete it.
        val cached = File(FileUtils2.getTempDir(), "old.tmp").apply { writeBytes(ByteArray(2048)) }
        page.findViewById<View>(R.id.ll_clear_cache).performClick()
        waitUntil("the cache cleared") { !cached.exists() }
    }

    @Test
    fun logoutAsksThenLogsOut() {
        val page = openSettings()
        page.findViewById<View>(R.id.tv_logout).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.logout_tip), shadowOf(dialog).message.toString())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil("the logout") { !UserSession.isLoggedIn() }
        assertFalse(UserSession.isLoggedIn())
    }

    @Test
    fun theLogIsUploadedOnceTheStorageAddressIsKnown() {
        System.setProperty(ObsCalls.DIR_PROPERTY, folder.newFolder("obs").path)
        // An empty OBS_URL makes the first upload fetch the storage address first.
        AppEnv.OBS_URL = ""
        val page = openSettings()
        // the first upload learns the storage address from the backend, as the app does, and says it failed
        page.findViewById<View>(R.id.tv_upload_logcat).performClick()
        waitUntil("the failure") { latestToast() == "日志上传失败" }
        // The first attempt only reports failure, so this waits until the address it fetched has
        // been stored in AppEnv.
        waitUntil("the storage address") { AppEnv.OBS_URL.isNotEmpty() }
        page.findViewById<View>(R.id.tv_upload_logcat).performClick()
        waitUntil("the upload") { latestToast() == "日志已上传" }
        // Exactly one log is kept, because the failed first attempt stored nothing.
        assertEquals(1, UploadCalls.logs(AppBackend.backend, UserSession.getUserIdLong()).size)
    }
}
