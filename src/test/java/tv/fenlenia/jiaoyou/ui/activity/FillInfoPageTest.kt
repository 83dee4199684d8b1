/*
 * Reaches FillInfoActivity through its ARouter path with a BaseUserInfo parcel, asks for a random
 * nickname, picks the boy button and goes on. It then checks that MainActivity is started and that
 * both the backend user and UserSession hold the shown nickname and gender 1.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.view.View
import android.widget.EditText
import app.user.UserSession
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.AppBackend
import tv.fenlenia.jiaoyou.AppBackend.waitUntil
import tv.fenlenia.jiaoyou.R

/** The fill-in page through its route: a random nickname and a gender are saved, then the main screen. */
@RunWith(RobolectricTestRunner::class)
class FillInfoPageTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aRandomNicknameAndAGenderAreSavedThenTheMainScreenOpens() {
        val backend = AppBackend.backend
        // The number is built from the current user count, so each run gets a fresh user; with 3
        // users it is "1380000" + 7003, that is 13800007003.
        val user = backend.userByMobile("1380000" + (7000 + backend.users.size)).first
        UserSession.update(mapOf(UserSession.KEY_UID to user.uid, UserSession.KEY_TOKEN to backend.newSession(user.uid)))
        // ARouter's internal context is set by reflection, so navigation has a context to start
        // activities from in this test.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        ARouter.getInstance().build("/activity/login_fill_info_activity")
            .withParcelable("baseinfo", BaseUserInfo(user.uid, "", 0, "")).navigation(app)
        // The intent ARouter queued builds the page, so the baseinfo parcel reaches the activity.
        val fill = Robolectric.buildActivity(FillInfoActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val nickname = fill.findViewById<EditText>(R.id.edit_nickname)
        fill.findViewById<View>(R.id.tv_change_one).performClick()
        // The random nickname comes back asynchronously, so the test waits for the field to fill.
        waitUntil("a random nickname") { nickname.text.isNotEmpty() }
        fill.findViewById<View>(R.id.rb_boy).performClick()
        fill.findViewById<View>(R.id.btn_next).performClick()

        waitUntil("the main screen") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(nickname.text.toString(), user.baseInfo.nickname)
        // The boy button is saved as gender 1, both on the backend user and in the local session.
        assertEquals(1, user.baseInfo.gender)
        assertEquals(1, UserSession.getUserGender())
    }
}
