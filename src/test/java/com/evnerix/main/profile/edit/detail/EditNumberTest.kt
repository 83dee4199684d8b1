package com.evnerix.main.profile.edit.detail

import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.user.UserSession
import com.altaza.views.TopBarView
import com.evnerix.main.profile.edit.detail.EditNumberActivity.Companion.EditNumberArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.UserCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R

/**
 * The contact page, opened with the extra it reads (`key_edit_number`), saves a number to the
 * backend stand-in, refuses an empty one, and asks before leaving with unsaved changes.
 */
@RunWith(RobolectricTestRunner::class)
class EditNumberTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Set in logIn and read by the assertions on the backend.
     */
    private var uid = 0L

    @Before
    fun logIn() {
        val backend = AppBackend.backend
        // The mobile suffix is 1000 plus the current user count, so each test gets a new number
        // and its own user; with 3 users the suffix is 1003. The pair's first element is the user.
        val user = backend.userByMobile("1370000" + (1000 + backend.users.size)).first
        uid = user.uid
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid)))
    }

    private fun open(key: String, default: String): EditNumberActivity {
        // Every key shares the same label, length and input type; only the key and the starting
        // value change.
        val args = EditNumberArgs("手机号", 11, key, default, InputType.TYPE_CLASS_PHONE)
        val intent = Intent(app, EditNumberActivity::class.java).putExtra("key_edit_number", args)
        return Robolectric.buildActivity(EditNumberActivity::class.java, intent).setup().get()
    }

    private fun EditNumberActivity.input() = findViewById<EditText>(R.id.edit_nickname)

    /**
     * Searches the top bar for a view showing the completion string; the !! throws if none has
     * that text.
     */
    private fun EditNumberActivity.save() =
        withText(findViewById(R.id.edit_nickname_topbar), getString(R.string.edit_set_nickname_compelete))!!.performClick()

    /**
     * Finds the top bar's back control by its "back" content description; single() fails if there
     * are none or several.
     */
    private fun EditNumberActivity.back() {
        val found = ArrayList<View>()
        findViewById<TopBarView>(R.id.edit_nickname_topbar).findViewsWithText(found, "back", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        found.single().performClick()
    }

    /**
     * Depth-first search that returns the first TextView whose text matches. A ViewGroup tries its
     * children in order, and any other view gives null.
     */
    private fun withText(v: View, text: String): View? = when (v) {
        is TextView -> v.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Collects every text under a view, depth first, so a toast's message is found even when it
     * sits in a nested TextView of a custom layout.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun savedNumbersAreKeptByTheBackend() {
        val phone = open("phone", "")
        phone.input().setText("13800138000")
        phone.save()
        // Saving finishes only after the backend call, so the test waits for the page to start
        // finishing.
        AppBackend.waitUntil("the phone saved") { phone.isFinishing }
        assertEquals("13800138000", UserCalls.contactOf(AppBackend.backend, uid).phone)

        val wx = open("wx", "")
        wx.input().setText("wx_abc")
        wx.save()
        AppBackend.waitUntil("the wx saved") { wx.isFinishing }
        assertEquals("wx_abc", AppBackend.backend.users.getValue(uid).profile.wx)
    }

    @Test
    fun backWithUnsavedChangesAsksBeforeDiscarding() {
        val unchanged = open("qq", "12345")
        // An unchanged value needs no prompt, so back finishes at once.
        unchanged.back()
        assertTrue(unchanged.isFinishing)

        val page = open("qq", "12345")
        page.input().setText("123456")
        page.back()
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(prompt.isShowing)
        assertEquals(app.getString(R.string.profile_contact_modify_back_tip), shadowOf(prompt).message.toString())
        // The negative button dismisses the prompt and keeps the page open.
        prompt.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(prompt.isShowing)
        assertFalse(page.isFinishing)

        page.back()
        // The positive button discards the edit and finishes the page. The backend's qq stays
        // empty, because "12345" was only the page's starting value and was never saved.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertEquals("", UserCalls.contactOf(AppBackend.backend, uid).qq)
    }

    @Test
    fun emptyNumberIsRefused() {
        val page = open("qq", "12345")
        page.input().setText("")
        page.save()
        // Reads every text in the toast's custom view and expects the cannot-be-empty message
        // among them.
        assertTrue(texts(ShadowToast.getLatestToast().view!!).contains(app.getString(R.string.contact_cannot_empty)))
        assertFalse(page.isFinishing)
        // A refused save sends nothing, so the backend value stays empty.
        assertEquals("", UserCalls.contactOf(AppBackend.backend, uid).qq)
    }
}
