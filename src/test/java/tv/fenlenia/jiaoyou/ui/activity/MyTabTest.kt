/*
 * Opens MainActivity for a user who is not an anchor, switches to the my tab and checks that its
 * rows start SettingActivity and ProfileEditActivity. It then checks that leaving the tab removes
 * those rows from the view tree.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.view.View
import app.user.UserSession
import com.evnerix.main.MainTabItemView
import com.evnerix.main.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.R

/** The main screen's "my" tab leads to the profile pages: edit profile and settings. */
@RunWith(RobolectricTestRunner::class)
class MyTabTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theMyTabOpensEditProfileAndSettings() {
        // ARouter's internal context is set by reflection, as in FillInfoPageTest, so route
        // navigation from the my page has a context.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        UserSession.update(mapOf(UserSession.KEY_UID to 7L, UserSession.KEY_TOKEN to "t", UserSession.KEY_ANCHOR to false))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<MainTabItemView>(R.id.bottom_tab_my).performClick()

        main.findViewById<View>(R.id.me_row_settings).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        main.findViewById<View>(R.id.me_row_edit_profile).performClick()
        assertEquals(ProfileEditActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Another tab takes the my page away.
        main.findViewById<MainTabItemView>(R.id.bottom_tab_home).performClick()
        // Choosing another tab removes the my page's views rather than hiding them, so the lookup
        // returns null.
        assertEquals(null, main.findViewById<View>(R.id.me_row_settings))
    }
}
