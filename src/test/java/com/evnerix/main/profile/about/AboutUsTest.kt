/*
 * Checks the about page as reached from settings. openAboutFromSettings points ARouter at this
 * test's application, navigates to settings and taps the about row. It then builds each activity
 * from the intent Robolectric recorded instead of launching. One test compares the version line
 * with the package's versionName and follows the user-protocol link. The other taps the version to
 * reveal the debug switch and toggles it, reading the state through DebugUtils.
 */
package com.evnerix.main.profile.about

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.gift.web.H5Urls
import app.media.prefs.DebugUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.altaza.dispatch.ActivityH5Inner
import com.evnerix.main.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tv.fenlenia.jiaoyou.R

/** About us, opened from the settings screen: the version, the agreements, and the hidden log switch. */
@RunWith(RobolectricTestRunner::class)
class AboutUsTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun openAboutFromSettings(): AboutUsActivity {
        // Sets ARouter's static mContext to this test's application, so navigation records intents
        // on the same application whose started activities are read below.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        ARouter.getInstance().build("/app/SettingActivity").navigation(app)
        // Robolectric records started activities without running them, so settings and then about
        // are each built from the latest recorded intent.
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        settings.findViewById<View>(R.id.ll_about).performClick()
        return Robolectric.buildActivity(AboutUsActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
    }

    @Test
    fun showsTheVersionAndOpensTheAgreements() {
        val about = openAboutFromSettings()
        val version = app.packageManager.getPackageInfo(app.packageName, 0).versionName
        // The expected text is the version_info resource formatted with the package's versionName.
        assertEquals(app.getString(R.string.version_info, version), about.findViewById<TextView>(R.id.about_us_version).text.toString())

        about.findViewById<View>(R.id.tv_about_user_protocol).performClick()
        // Idles the main looper so any work the click posted runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity.let {
            assertEquals(ActivityH5Inner::class.java.name, it.component!!.className)
            // The H5 screen is given its address in the "URL" extra and its heading in the "title"
            // extra.
            assertEquals(H5Urls.userProtocolUrl, it.getStringExtra("URL"))
            assertEquals(app.getString(R.string.me_user_protocol), it.getStringExtra("title"))
        }
    }

    @Test
    fun fiveQuickTapsOnTheVersionRevealTheLogSwitch() {
        val about = openAboutFromSettings()
        val version = about.findViewById<View>(R.id.about_us_version)
        val switchRow = about.findViewById<View>(R.id.ll_goto_debug_switch)
        // Four taps leave the row hidden and the fifth reveals it, so the threshold is exactly
        // five. The taps come back to back, well inside any timing window.
        repeat(4) { version.performClick() }
        assertEquals(View.GONE, switchRow.visibility)
        version.performClick()
        assertEquals(View.VISIBLE, switchRow.visibility)

        // Each click flips the debug state: on, then off again, which leaves it off for later
        // tests.
        about.findViewById<View>(R.id.debug_mode_switch).performClick()
        assertTrue(DebugUtils.isDebugEnabled())
        about.findViewById<View>(R.id.debug_mode_switch).performClick()
        assertFalse(DebugUtils.isDebugEnabled())
    }
}
