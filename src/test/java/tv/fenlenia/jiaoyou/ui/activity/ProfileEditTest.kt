/*
 * Robolectric tests of profile editing for a newly logged-in user. Nickname and intro are edited
 * on the pages the profile page starts, and picker fields through dialogs that pick drives. Each
 * change is awaited through UserSession before a reopened page and the backend's stored user are
 * checked. The helpers walk the view tree depth first to find pickers, buttons and texts, because
 * these dialogs and bars have no ids the test can use.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.user.UserSession
import com.altaza.views.TopBarView
import com.evnerix.main.profile.edit.detail.EditIntroActivity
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
import stubs.backend.ResourceCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.R

/**
 * A logged-in user edits nickname, intro and picker fields on the edit-profile page; the
 * backend stand-in stores them and the reopened page shows what it reads back.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileEditTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private var uid = 0L

    @Before
    fun logIn() {
        val backend = AppBackend.backend
        // With 5 users the number is "13900001005", so every test logs in as a new user.
        val user = backend.userByMobile("1390000" + (1000 + backend.users.size)).first
        uid = user.uid
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid)))
    }

    /**
     * Each call builds a new page, so a reopened page has to show what it reads back rather than
     * what was typed.
     */
    private fun openProfile() = Robolectric.buildActivity(ProfileEditActivity::class.java).setup().get()

    private fun ProfileEditActivity.pick(open: (View?) -> Unit, tag: String, row: Int) {
        // The listener is called directly with no clicked view.
        open(null)
        // Running the main looper lets the dialog fragment's show go through, so it can then be
        // found by its tag.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Casting a missing fragment fails here, so a wrong tag stops the test at once.
        val dialog = (supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
        // The row counts from minValue, so row 0 is the first entry; setting value in code does
        // not fire the picker's change listener, so this relies on the confirm button reading the
        // value.
        picker(dialog.window!!.decorView)!!.let { it.value = it.minValue + row }
        // The last button in tree order is taken as the confirm button.
        buttons(dialog.window!!.decorView).last().performClick()
    }

    private fun picker(v: View): NumberPicker? = when (v) {
        is NumberPicker -> v
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { picker(v.getChildAt(it)) }
        else -> null
    }

    /**
     * Collects every button in depth-first order, as the last-button pick depends on.
     */
    private fun buttons(v: View): List<View> = when (v) {
        is android.widget.Button -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The nickname page's submit action in its top bar, found by its text. */
    private fun submitOf(page: EditNicknameActivity): View =
        withText(page.findViewById<TopBarView>(R.id.edit_nickname_topbar), page.getString(R.string.edit_set_nickname_compelete))!!

    /**
     * Button is a TextView too, so the match can find a text button as well as a label.
     */
    private fun withText(v: View, text: String): View? = when (v) {
        is TextView -> v.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { withText(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Used on the toast's own view, whose text sits in child views.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun editsReadBackAfterReopening() {
        val page = openProfile()

        page.onClickEditNicknameListener(null)
        // Built from the intent the listener started, so the page gets the route's extras.
        val nickname = Robolectric.buildActivity(EditNicknameActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        nickname.findViewById<EditText>(R.id.edit_nickname).setText("小明")
        submitOf(nickname).performClick()
        AppBackend.waitUntil("the nickname saved") { nickname.isFinishing }

        page.onClickIntroListener(null)
        val intro = Robolectric.buildActivity(EditIntroActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        intro.findViewById<EditText>(R.id.edit_report_content).setText("喜欢爬山")
        intro.findViewById<View>(R.id.btn_confirm).performClick()
        AppBackend.waitUntil("the intro saved") { intro.isFinishing }

        // Each pick is awaited through UserSession; as the test has it, age row 7 reads back as
        // 25, education row 2 as "本科" and marriage row 1 as 2.
        page.pick(page::onClickEditAgeListener, "AgePickerDialog", 7)
        AppBackend.waitUntil("the age read back") { UserSession.getUserAge() == 25 }
        page.pick(page::onClickEditEduListener, "EducationPickerDialog", 2)
        AppBackend.waitUntil("the education read back") { UserSession.getUserEducation() == "本科" }
        page.pick(page::onClickMarryStateListener, "MarryStatePickerDialog", 1)
        AppBackend.waitUntil("the marriage state read back") { UserSession.getUserMarryState() == 2 }
        // Nickname and intro are awaited too, so the reopened page finds everything saved.
        AppBackend.waitUntil("the nickname and intro read back") { UserSession.getUserNickname() == "小明" && UserSession.getUserIntro() == "喜欢爬山" }
        page.finish()

        val reopened = openProfile()
        assertEquals("小明", reopened.findViewById<TextView>(R.id.tv_edit_my_nickname).text.toString())
        assertEquals("25岁", reopened.findViewById<TextView>(R.id.tv_edit_age).text.toString())
        assertEquals("本科", reopened.findViewById<TextView>(R.id.tv_edit_education).text.toString())
        // A stored marriage state of 2 is shown as "未婚".
        assertEquals("未婚", reopened.findViewById<TextView>(R.id.tv_edit_marry_state).text.toString())
        // The intro row shows a fixed label once an intro exists, not the intro itself.
        assertEquals(app.getString(R.string.edit_profile_has_introduction), reopened.findViewById<TextView>(R.id.tv_edit_introduction).text.toString())
        // getValue throws if the backend has no user under uid.
        val stored = AppBackend.backend.users.getValue(uid)
        assertEquals("小明", stored.baseInfo.nickname)
        assertEquals("本科", stored.profile.education)
        assertEquals("喜欢爬山", stored.profile.intro)
    }

    @Test
    fun emptyOrTooLongNicknameIsRefused() {
        // Built without an intent, since only its checks are tested.
        val page = Robolectric.buildActivity(EditNicknameActivity::class.java).setup().get()
        val input = page.findViewById<EditText>(R.id.edit_nickname)
        val submit = submitOf(page)

        input.setText("")
        submit.performClick()
        // The toast's texts are searched, because it shows them in its own layout.
        assertTrue(texts(org.robolectric.shadows.ShadowToast.getLatestToast().view!!).contains(app.getString(R.string.nickname_cannot_empty)))
        assertFalse(page.isFinishing)

        // Twelve characters are typed; the field keeps the first 10, so the count shows "10/10".
        input.setText("一二三四五六七八九十十一")
        assertEquals("一二三四五六七八九十", input.text.toString())
        assertEquals("10/10", page.findViewById<TextView>(R.id.tv_input_count).text.toString())
        // Neither the refused nickname nor the cut one reached the backend.
        assertTrue(AppBackend.backend.users.getValue(uid).baseInfo.nickname.isEmpty())
    }

    @Test
    fun aPhotoWaitingForAuditHidesTheAimRow() {
        // A wall photo for this user is added before the page opens, so its first load already
        // sees it.
        ResourceCalls.media(AppBackend.backend) += ResourceCalls.Media(uid, uid, "file:/wall/$uid.png", video = false)
        val page = openProfile()
        // The aim row goes away only after the audit state is loaded, so this waits.
        AppBackend.waitUntil("the audit state") { page.findViewById<View>(R.id.ll_edit_aim).visibility == View.GONE }
    }
}
