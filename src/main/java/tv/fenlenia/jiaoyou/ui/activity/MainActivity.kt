/*
 * The bottom tab bar reports clicks to this activity, and selectTab is the single place that turns
 * a tab index into the bar state, the title and the fragments in main_fragment_id. The "my" page
 * is added when its tab is chosen and removed when the user leaves it. The conversation list is
 * added once and then only shown or hidden, so it keeps its state between visits. The app view
 * model's message count drives the bar's badge. The IM session is attached to this activity only
 * after a successful connect. The companion's launchers put the wanted tab in the "position"
 * extra, which onCreate and onNewIntent read.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import app.core.base.BaseActivity
import app.viewmodel.AppViewModelFactory
import app.zenrario.fragment.ConversationListFragment
import app.widget.listener.DoubleClickListener
import com.alibaba.android.arouter.facade.annotation.Route
import com.evnerix.main.MainTabView
import com.quavadex.im.ImLoginResult
import com.quavadex.im.ImManager
import com.quavadex.ui.fragment.StreamMyFragment
import com.quavadex.viewmodel.StreamAppViewModel
import tv.fenlenia.jiaoyou.R

/**
 * The main screen of users who are not anchors: home, messages and "my" behind the bottom tab bar
 * (tab 0, 1, 2; the "position" extra picks the first one shown).
 */
@Route(path = "/activity/main_activity")
class MainActivity : BaseActivity(), MainTabView.MainTabListener, DoubleClickListener {
    /**
     * Nullable because it is only found in onCreate. Every use goes through ?. so calls made
     * before then do nothing.
     */
    private var mainTabView: MainTabView? = null
    /**
     * Stays -1 until the first selectTab. After that it always holds 0, 1 or 2, because selectTab
     * rejects any other value before storing it.
     */
    var currentTab: Int = -1
        private set
    /** Counts the IM messages received (the message tab's badge) and keeps them in the conversation list. */
    private val appViewModel: StreamAppViewModel by viewModels { AppViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        mainTabView = findViewById(R.id.main_bottom_tab)
        mainTabView?.mainTabCallback = this
        mainTabView?.setMessageDoubleClickListener(this)
        appViewModel.getMessageCount().observe(this) { mainTabView?.setIMNumber(it) }
        // A launch without the extra opens the home tab (0).
        selectTab(intent.getIntExtra(KEY_POSITION, 0))
        // signed in to the IM service, the messages sent meanwhile arrive
        ImManager.connect(object : ImManager.Callback {
            override fun onSuccess(result: ImLoginResult) = ImManager.attach(this@MainActivity)
            // A failed connect is ignored here, so attach only ever runs after a successful one.
            override fun onFailure(code: Int, msg: String) {}
        })
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // An intent without the extra falls back to currentTab, so the shown tab stays as it is.
        // openHome's CLEAR_TOP|SINGLE_TOP intent arrives here, and its 0 switches the screen to
        // home.
        selectTab(intent.getIntExtra(KEY_POSITION, currentTab))
    }

    override fun onHomeTabClick() = selectTab(0)

    override fun onMessageTabClick() = selectTab(1)

    override fun onMyTabClick() = selectTab(2)

    /** A double tap on the message tab while it is shown starts it over at the top. */
    override fun onDoubleClick(view: View) {
        if (currentTab == 1) selectTab(1)
    }

    fun selectTab(tab: Int) {
        // Values outside 0..2 are ignored whole, so TAB_TITLES[tab] below can never go out of
        // bounds.
        if (tab !in 0..2) return
        currentTab = tab
        mainTabView?.setTab(tab)
        findViewById<TextView>(R.id.tv_main_title).setText(TAB_TITLES[tab])
        // The "my" tab shows the my page (profile, settings) in the tab's place.
        val my = supportFragmentManager.findFragmentByTag(TAG_MY)
        // commitNow runs the add or remove at once, so later lookups by tag, including the one in
        // showMessages, already see the result. For example, going from tab 2 to tab 1 removes the
        // my page, then shows the list.
        if (tab == 2 && my == null) {
            supportFragmentManager.beginTransaction().add(R.id.main_fragment_id, StreamMyFragment.newInstance(Bundle()), TAG_MY).commitNow()
        } else if (tab != 2 && my != null) {
            supportFragmentManager.beginTransaction().remove(my).commitNow()
        }
        showMessages(tab == 1)
    }

    /** The message tab shows the conversation list. */
    private fun showMessages(show: Boolean) {
        val page = supportFragmentManager.findFragmentByTag(MESSAGE_TAG)
        val transaction = supportFragmentManager.beginTransaction()
        when {
            page == null && show -> transaction.add(R.id.main_fragment_id, ConversationListFragment.createFragment(), MESSAGE_TAG)
            // Without a list there is nothing to hide, so the empty transaction is never
            // committed.
            page == null -> return
            show -> transaction.show(page)
            else -> transaction.hide(page)
        }
        transaction.commitNow()
    }

    companion object {
        private const val KEY_POSITION = "position"
        private const val TAG_MY = "tab_my"
        private const val MESSAGE_TAG = "MessageFragment"
        private val TAB_TITLES = intArrayOf(R.string.main_tab_home, R.string.main_tab_message, R.string.main_tab_my)

        /** Opens the main screen as the root of a fresh task (what comes after login). */
        fun start(context: Context?, tab: Int = 0) {
            if (context == null) return
            val intent = Intent(context, MainActivity::class.java).putExtra(KEY_POSITION, tab)
            // CLEAR_TASK together with NEW_TASK drops every activity of the old task, such as the
            // login screens, so back from here leaves the app.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }

        /** Back to the home tab of the main screen already open. */
        fun openHome(context: Context?) {
            if (context == null) return
            val intent = Intent(context, MainActivity::class.java).putExtra(KEY_POSITION, 0)
            // If an instance is already running, it is brought to the top and reused: the
            // activities above it are closed and the intent is delivered to onNewIntent, with no
            // new screen created.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
