/*
 * Exercises MainActivity for a user who is not an anchor. openMainActivity(false) starts it, and
 * clicking the bottom tabs switches the title and selection. openHomeTab starts it again with
 * position 0. The message tab's unread badge caps its text and hides while its own tab is selected
 * or its count is zero.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.widget.TextView
import app.user.UserSession
import app.zenrario.fragment.openHomeTab
import app.zenrario.fragment.openMainActivity
import com.evnerix.main.MainTabItemView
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

/** The user main screen: opened for users who are not anchors, switching its three tabs. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aUserWhoIsNotAnAnchorGetsTheMainScreenAndSwitchesTabs() {
        UserSession.update(mapOf(UserSession.KEY_UID to 7L, UserSession.KEY_TOKEN to "t", UserSession.KEY_ANCHOR to false))
        val current = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // openMainActivity starts from the current activity, so the intent is read from that
        // activity's shadow rather than the application's.
        openMainActivity(false)
        val intent = shadowOf(current).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val title = main.findViewById<TextView>(R.id.tv_main_title)
        assertEquals("首页", title.text.toString())
        main.findViewById<MainTabItemView>(R.id.bottom_tab_message).performClick()
        // Tabs are counted from 0 for home, so the message tab is index 1.
        assertEquals(1, main.currentTab)
        assertEquals("消息", title.text.toString())
        assertTrue(main.findViewById<MainTabItemView>(R.id.bottom_tab_message).isSelected)
        assertFalse(main.findViewById<MainTabItemView>(R.id.bottom_tab_home).isSelected)

        openHomeTab()
        val home = shadowOf(main).nextStartedActivity
        // The position extra of 0 selects the home tab when the screen handles the intent.
        assertEquals(0, home.getIntExtra("position", -1))
    }

    @Test
    fun theMessageTabShowsItsUnreadCountWhileAnotherTabIsSelected() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val message = main.findViewById<MainTabItemView>(R.id.bottom_tab_message)
        val dot = message.findViewById<TextView>(R.id.tv_reddot_num)
        // 150 is above 99, so the badge text is capped at "99+".
        message.setRedDotNum(150)
        assertEquals("99+", dot.text.toString())
        assertEquals(android.view.View.VISIBLE, dot.visibility)
        // Selecting tab 1, the message tab itself, hides the badge; selecting another tab shows it
        // again.
        main.selectTab(1)
        assertEquals(android.view.View.INVISIBLE, dot.visibility)
        main.selectTab(2)
        assertEquals(android.view.View.VISIBLE, dot.visibility)
        // A count of zero hides the badge even while another tab is selected.
        message.setRedDotNum(0)
        assertEquals(android.view.View.INVISIBLE, dot.visibility)
    }
}
