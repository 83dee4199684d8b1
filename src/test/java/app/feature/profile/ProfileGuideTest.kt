/*
 * Runs the whole profile guide in Robolectric against the in-process AppBackend. The Before step
 * signs a user in and publishes one profile question, and the After step withdraws it. The main
 * test walks through the base page, the avatar page and the question page, checking after each
 * step what the backend stored. It ends on the anchor main screen. A second test checks only how a
 * stored nickname is shortened on the base page.
 */
package app.feature.profile

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountUtils
import app.env.AppEnv
import app.ads.proto.QuizOption
import app.ads.proto.QuizQuestion
import app.user.UserSession
import com.quavadex.ui.StreamMainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
import stubs.backend.UserCalls
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R
import java.io.File
import java.net.URI

/**
 * The profile guide after a first login, for a woman: the base page's rules (nickname, invite code),
 * the avatar uploaded from the picked picture, the profile questions answered, then the anchor's main screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileGuideTest {
    /**
     * Gives each test its own directory for the storage stub and for the picked picture.
     */
    @get:Rule
    val folder = TemporaryFolder()
    private val app = RuntimeEnvironment.getApplication()
    private val backend = AppBackend.backend
    /**
     * The mobile number grows with the backend's user count, so each run uses a new number. For
     * example, 3 existing users give 13800005003. first is the user half of the returned pair.
     */
    private val user = backend.userByMobile("1380000" + (5000 + backend.users.size)).first

    @Before
    fun logIn() {
        // The storage stub reads its directory from this system property, so uploaded files land
        // under the temporary folder.
        System.setProperty(ObsCalls.DIR_PROPERTY, folder.newFolder("obs").path)
        // The session gets the user's uid and a fresh backend token, so the guide's calls act as
        // this user.
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid)))
        // One question with options 11 and 12 is published for the question page to show.
        UserCalls.publishQuestions(backend, listOf(
            QuizQuestion.newBuilder().setQuestionId(1).setTopic("周末喜欢做什么？")
                .addOptions(QuizOption.newBuilder().setOptionId(11).setContent("看电影"))
                .addOptions(QuizOption.newBuilder().setOptionId(12).setContent("爬山")).build(),
        ))
    }

    @After
    fun withdraw() = UserCalls.publishQuestions(backend, emptyList())

    private fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.toastText)?.text?.toString()

    @Test
    fun aWomanFillsInHerProfileUploadsAnAvatarAnswersAndReachesTheAnchorsMainScreen() {
        // proceedAfterLogin starts the guide, and the test builds the activity from the intent it
        // started.
        AccountUtils.proceedAfterLogin(app)
        val guide = Robolectric.buildActivity(ProfileGuideActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        guide.findViewById<View>(R.id.rb_female).performClick()
        // Choosing female makes the invite-code field visible.
        assertEquals(View.VISIBLE, guide.findViewById<View>(R.id.tv_invite_code).visibility)
        val next = guide.findViewById<View>(R.id.btn_next)
        next.performClick()
        // With the nickname empty, Next is refused with a toast.
        assertEquals(app.getString(R.string.nickname_empty_tip), latestToast())
        guide.findViewById<EditText>(R.id.tv_nickname).setText("安静的月亮")
        // The code "a!" is refused as invalid before anything is sent.
        guide.findViewById<EditText>(R.id.tv_invite_code).setText("a!")
        next.performClick()
        assertEquals(app.getString(R.string.invalid_code), latestToast())
        guide.findViewById<EditText>(R.id.tv_invite_code).setText("INV2024")
        next.performClick()

        // waitUntil polls until the avatar page is showing. By then the base page's data has
        // reached the backend: gender 2 for the female choice, and the code in the session.
        waitUntil("the avatar page") { guide.findViewById<View>(R.id.btn_upload_head_pic) != null }
        assertEquals("安静的月亮", user.baseInfo.nickname)
        assertEquals(2, user.baseInfo.gender)
        assertEquals(21, user.baseInfo.age)
        assertEquals("INV2024", UserSession.getInviteCode())

        // The picker hands back the picked picture; it is uploaded and becomes the avatar.
        val picture = folder.newFile("me.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // Clearing the storage address makes the first upload fail, which sends the page to the
        // backend to fetch the address.
        AppEnv.OBS_URL = ""
        val pages = guide.supportFragmentManager.findFragmentById(R.id.guide_nav_host)!!.childFragmentManager
        // A fragment result under this key stands for what the picture picker returns, with the
        // file path in the bundle.
        pages.setFragmentResult("request_pick_pic_key", Bundle().apply { putString("file_path", picture.path) })
        // Before the storage address is known the upload fails and asks the backend for it.
        waitUntil("the storage address") { AppEnv.OBS_URL.isNotEmpty() }
        // The same picture is handed over again once the address is known, and this time the
        // upload goes through.
        pages.setFragmentResult("request_pick_pic_key", Bundle().apply { putString("file_path", picture.path) })
        waitUntil("the avatar saved") { user.baseInfo.avatar.isNotEmpty() }
        // The saved avatar is a file URI into the stub's directory, so its bytes must equal the
        // picked PNG's bytes.
        assertTrue(picture.readBytes().contentEquals(File(URI.create(user.baseInfo.avatar)).readBytes()))
        waitUntil("the next button") { guide.findViewById<View>(R.id.btn_next).visibility == View.VISIBLE }
        // With an avatar uploaded, the skip option is hidden.
        assertEquals(View.GONE, guide.findViewById<View>(R.id.tv_skip).visibility)
        guide.findViewById<View>(R.id.btn_next).performClick()

        waitUntil("the questions") { guide.findViewById<RecyclerView>(R.id.question_list_view)?.findViewById<RadioGroup>(R.id.rg_question_options) != null }
        val options = guide.findViewById<RecyclerView>(R.id.question_list_view).findViewById<RadioGroup>(R.id.rg_question_options)
        // RadioGroup.check takes a view id, so the option buttons carry their option ids. Checking
        // 12 picks the second option.
        options.check(12)
        guide.findViewById<View>(R.id.btn_next).performClick()
        var main: android.content.Intent? = null
        // Polls the started activities until the guide opens the next screen.
        waitUntil("the main screen") { main = shadowOf(app).nextStartedActivity; main != null }
        // Her sex saved in the guide makes her an anchor at once: the anchor's main screen opens.
        assertEquals(StreamMainActivity::class.java.name, main!!.component!!.className)
        // The backend holds exactly one answer: question 1, option 12.
        assertEquals(listOf(1 to 12), UserCalls.answersOf(backend, user.uid)!!.map { it.questionId to it.optionId })
        assertTrue(guide.isFinishing)
    }

    @Test
    fun aStoredNicknameLongerThanTenCharactersIsCutOnTheBasePage() {
        // A 12-character stored nickname appears as its first 10 characters.
        UserSession.update(mapOf(UserSession.KEY_NICKNAME to "一二三四五六七八九十甲乙"))
        AccountUtils.proceedAfterLogin(app)
        val guide = Robolectric.buildActivity(ProfileGuideActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        assertEquals("一二三四五六七八九十", guide.findViewById<EditText>(R.id.tv_nickname).text.toString())
    }
}
