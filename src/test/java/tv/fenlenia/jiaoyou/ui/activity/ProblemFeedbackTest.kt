/*
 * Robolectric tests of the problem feedback page, run against the shared AppBackend backend.
 * Before each test a new user is logged in through UserSession and object storage is pointed at a
 * temporary folder. openFeedback builds the page from the intent its route started, and picked
 * hands an image back as if the picker returned it. One test submits before and after the storage
 * address is fetched and checks what the backend stored; the other checks that a blank contact
 * sends nothing.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.env.AppEnv
import app.user.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowToast
import stubs.backend.ObsCalls
import stubs.backend.UploadCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import java.io.File
import java.net.URI

/** Problem feedback with one image; the image goes to object storage first, then the report. */
@RunWith(RobolectricTestRunner::class)
class ProblemFeedbackTest {
    /**
     * Each test gets a fresh folder, and JUnit deletes it afterwards.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app get() = RuntimeEnvironment.getApplication()
    private var uid = 0L

    @Before
    fun logIn() {
        // Stored objects land in this folder, so the last check can read the upload back through
        // its file URI.
        System.setProperty(ObsCalls.DIR_PROPERTY, folder.newFolder("obs").path)
        AppEnv.OBS_URL = ""
        val backend = AppBackend.backend
        // The number grows with the user count; with 3 users it is "13910001003", so each test
        // logs in as a new user.
        val user = backend.userByMobile("1391000" + (1000 + backend.users.size)).first
        uid = user.uid
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid)))
    }

    /**
     * The toast uses its own layout, so the text is read from its toastText view; this gives null
     * when there is no toast.
     */
    private fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString()

    private fun openFeedback(): ProblemFeedActivity {
        // Robolectric only records the started intent; the next line builds the page from it, so
        // whatever the route put in the intent reaches the page.
        ARouter.getInstance().build("/app/ProblemFeedActivity").navigation(app)
        return Robolectric.buildActivity(ProblemFeedActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    /** What the image picker hands back: the picked file's path under "imageUrls". */
    private fun ProblemFeedActivity.picked(path: String) {
        val result = Intent().putStringArrayListExtra("imageUrls", arrayListOf(path))
        // onActivityResult is protected, so it is made accessible and called by reflection; invoke
        // still dispatches to the page's override.
        Activity::class.java.getDeclaredMethod("onActivityResult", Int::class.java, Int::class.java, Intent::class.java)
            .apply { isAccessible = true }.invoke(this, 106, Activity.RESULT_OK, result)
    }

    @Test
    fun feedbackWithImageIsSent() {
        // A real 4×4 PNG, so the stored copy can be compared byte for byte.
        val image = folder.newFile("shot.png").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
        }
        val page = openFeedback()
        val submit = page.findViewById<View>(R.id.tv_submit)
        assertFalse(submit.isEnabled)
        page.findViewById<EditText>(R.id.edit_content).setText("页面打不开")
        page.findViewById<EditText>(R.id.edit_contact_way).setText("13912345678")
        // The counter shows the length over 300: "页面打不开" has 5 characters, giving "5/300".
        assertEquals("5/300", page.findViewById<TextView>(R.id.tv_word_count).text.toString())
        page.picked(image.path)

        // Before the storage address is known the upload fails and asks the backend for it.
        submit.performClick()
        assertEquals("OBS_URL地址为空", latestToast())
        waitUntil("the storage address") { AppEnv.OBS_URL.isNotEmpty() }

        submit.performClick()
        // The page finishing is the sign that the report went out; waitUntil polls until then.
        waitUntil("the feedback sent") { page.isFinishing }
        // single fails if this user has no feedback or more than one.
        val sent = UploadCalls.feedbacks(AppBackend.backend).single { it.uid == uid }.request
        assertEquals("页面打不开", sent.desc)
        assertEquals("13912345678", sent.contact)
        // Equal bytes show that the picked file was stored unchanged and that imageUrl points at
        // it.
        assertArrayEquals(image.readBytes(), File(URI.create(sent.imageUrl)).readBytes())
    }

    @Test
    fun blankContactKeepsSubmitOffAndLeavingAsksFirst() {
        val page = openFeedback()
        page.findViewById<EditText>(R.id.edit_content).setText("闪退")
        // A contact of only spaces counts as blank.
        page.findViewById<EditText>(R.id.edit_contact_way).setText("  ")
        assertFalse(page.findViewById<View>(R.id.tv_submit).isEnabled)
        page.onBackPressed()
        // Back leaves the page open, and nothing reaches the backend.
        assertFalse(page.isFinishing)
        assertEquals(0, UploadCalls.feedbacks(AppBackend.backend).count { it.uid == uid })
    }
}
