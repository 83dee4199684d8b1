/*
 * Hosts the app's three main tabs in one container and reacts to incoming link requests. The tab
 * bar and Launcher.start call selectTab, which reuses or adds the tab fragment by tag, hides the
 * previous one and shows the new one in one transaction. Two event ids from the event bus are sent
 * to startWaitAnswerLink or startCallLink. Each turns the notification into a LinkReceiverInfo,
 * asks for link permissions and opens StreamLinkRoomActivity. onCreate registers listeners,
 * requests permissions, builds the tab bar and runs a one-time init that the companion's
 * initialized flag guards; onDestroy undoes the listeners and pending runnables.
 */
package com.quavadex.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import center.link.entity.`LinkOuterClass$Link$MODE` as LinkMode
import link.prepare.LinkPrepare as LinkCallNotify
import link.prepare.LinkPrepare as WaitAnswerNotify
import com.abc.LinkType
import app.base.activity.ActivityStack as ActivityStackManager
import com.base.check.SettingChecker
import app.media.user.AppConfig
import com.base.dialog.setting.guide.SettingGuideDialog
import app.event.EventBus as EventManager
import base.common.statusbar.ImmersionConfig
import com.base.location.LocationHelper
import com.base.model.LinkReceiverInfo
import app.media.statusbar.StatusBarUtils
import app.core.base.BaseActivity
import app.common.ui.BaseFragment
import permission.util.PermissionUtils
import com.base.util.EventCodes
import app.media.save.HandlerUtils
import app.common.util.LogUtils
import com.report.ReportManager
import com.report.ack.AckReporter
import com.stats.core.StatisticsManager
import com.quavadex.im.ImLoginResult
import com.quavadex.im.ImManager
import tv.fenlenia.jiaoyou.util.upgrade.P2PService
import com.quavadex.ui.activity.StreamLinkRoomActivity
import app.zenrario.fragment.StreamHomeFragment
import com.quavadex.ui.fragment.StreamMessageFragment
import com.quavadex.ui.fragment.StreamMyFragment
import tv.fenlenia.jiaoyou.ui.view.StreamMainTabItemView
import tv.fenlenia.jiaoyou.ui.view.StreamMainTabView
import com.quavadex.viewmodel.StreamAppViewModel
import app.viewmodel.AppViewModelFactory as StreamAppViewModelFactory
import java.util.HashMap
import tracker.page.core.lifecycle.api.PageTracker
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.ui.activity.AnchorMatchingPage

/**
 * Gets tab clicks from the tab bar, double taps on a tab item and event bus messages, all handled
 * on this activity.
 */
class StreamMainActivity : BaseActivity(), StreamMainTabView.MainTabCallback, StreamMainTabItemView.DoubleTapListener, EventManager.MessageListener<Any, Any> {
    /**
     * Requested together under request code 1 in onCreate, separately from the location request.
     */
    private val permissions = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE", "android.permission.VIBRATE", "android.permission.INTERNET")
    private var mainTabView: StreamMainTabView? = null

    private val viewModel: StreamAppViewModel by viewModels { StreamAppViewModelFactory }//定义StreamAppViewModel() 顶层viewModel

    /**
     * Tab indices used across this class: 0 is home, 1 is message, 2 is my.
     */
    override fun onMessageTab() {
        selectTab(1)
    }
    override fun onMyTab() {
        selectTab(2)
    }
    override fun onOrderTab() {
        selectTab(0)
    }
    @JvmName("appViewModel") // the delegated property above has the getViewModel() name on the JVM
    fun getViewModel() = viewModel

    override fun getImmersionMode(): ImmersionConfig.Mode {
        return ImmersionConfig.Mode.CUSTOM_IMMERSE
    }

    companion object Launcher {
        /**
         * Lives in the companion, so it survives activity recreation: the delayed init below runs
         * once per process even if the activity is created again.
         */
        var initialized = false
        /**
         * This class has no onNewIntent, so the position extra is read only in onCreate. With an
         * existing instance on the stack, CLEAR_TOP brings it forward and drops the screens above
         * it; otherwise CLEAR_TASK with NEW_TASK starts the activity in a fresh task.
         */
        fun start(packageContext: Context, tab: Int) {
            var intent = Intent(packageContext, StreamMainActivity::class.java);
            //传递主界面的tab 标识
            intent.putExtra("position", tab);
            val currentActivity = ActivityStackManager.getInstance().getActivity(StreamMainActivity::class.java)
            if (currentActivity != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            packageContext.startActivity(intent)
        }
    }

    /**
     * Both notification imports alias the same LinkPrepare class, so the type checks cannot tell
     * the events apart; the event id alone picks the flow. Data of any other type, and any other
     * id, is ignored.
     */
    override fun onMessage(eventId: Int, data: Any?, extra: Any?) {
        when (eventId) {
            EventCodes.getWaitAnswerEvent() -> if (data is WaitAnswerNotify){
                HandlerUtils.runOnUiThread({startWaitAnswerLink(data)})
            }
            EventCodes.getLinkCallEvent() -> if(data is LinkCallNotify){
                HandlerUtils.runOnUiThread{startCallLink(data)}
            }
            else -> {

            }
        }
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setTransparentStatusBar(window, true)
        setContentView(R.layout.stream_activity_main)
        // The same StreamEventIds list is removed in onDestroy, so both loops must keep iterating
        // the same ids or a listener is left behind.
        val conversationEvents = StreamEventIds.getEventIds()
        for (event in conversationEvents) {
            EventManager.getInstance().addListener(event, this)
        }
        requestLocationPermission()
        ActivityCompat.requestPermissions(this, permissions, 1)
        if (!SettingChecker.isEnabled(this)) {
            SettingGuideDialog.show(this)
        }
        getViewModel().getMessageCount().observe(this,{
            num->mainTabView?.setIMNumber(num)
        })
        getViewModel().refreshMessageCount()
        mainTabView = findViewById(R.id.main_bottom_tab)
        mainTabView?.mainTabCallback = this
        mainTabView?.setMessageDoubleClickListener(this)
        // The matching page gets the content root view and follows this activity's lifecycle
        // through the observer.
        lifecycle.addObserver(AnchorMatchingPage(this, findViewById(android.R.id.content)))
        // With no position extra the home tab, index 0, is shown.
        selectTab(intent.getIntExtra("position", 0))
        startP2PService()

        // initStatistics runs at once, while the IM connect waits 2000 ms. Removing initRunnable
        // before posting keeps at most one copy of it pending.
        if (!initialized) {
            initStatistics()
            HandlerUtils.removeCallbacks(initRunnable)
            HandlerUtils.postDelayed(initRunnable, 2000)
            initialized = true
        }
        AckReporter.start()
        // Upload runs 1000 ms after creation, and this runnable is not cancelled in onDestroy.
        HandlerUtils.postDelayed(Runnable { ReportManager.upload() }, 1000)
        PageTracker.register(this)
        getViewModel().startRoleAutoUpdate()
        getViewModel().checkBindPhoneSms()
        getViewModel().bindPushUid(this)
    }

    /**
     * Cancels the delayed refresh and IM connect, because both runnables reference this activity
     * and its fragments.
     */
    override fun onDestroy() {
        PageTracker.unregister()
        super.onDestroy()
        HandlerUtils.removeCallbacks(refreshRunnable)
        val conversationEvents = StreamEventIds.getEventIds()
        for (event in conversationEvents) {
            EventManager.getInstance().removeListener(event, this)
        }
        HandlerUtils.removeCallbacks(initRunnable)
    }

    /**
     * Only the message tab reacts to a double tap; on the other tabs, or before any tab is
     * selected, nothing happens.
     */
    override fun onDoubleTap(view: View) {
        if (currentFragment == null) {
            return
        }
        if (currentFragment is StreamMessageFragment) {
            (currentFragment as StreamMessageFragment).onTabDoubleTap()
        }
    }

    /**
     * Statistics get the version name and channel as common parameters on top of its own init.
     */
    fun initStatistics() {
        StatisticsManager.getInstance().init()
        val hashMap = HashMap<String, String>()
        hashMap["appver"] = AppConfig.getVersionName()
        hashMap["channel"] = AppConfig.getChannel()
        StatisticsManager.getInstance().setCommonParams(hashMap)
    }

    // 初始化IM connection
    private val initRunnable: Runnable = Runnable {
        // After a successful connect the IM manager is attached to this activity; a failure is
        // ignored, and nothing retries it.
        ImManager.connect(object : ImManager.Callback {
            override fun onSuccess(result: ImLoginResult) {
                ImManager.attach(this@StreamMainActivity)
            }

            override fun onFailure(code: Int, msg: String) {}
        })
    }
    /**
     * Posted by selectTab when the home tab is tapped again while it is already showing.
     */
    private val refreshRunnable: Runnable = Runnable {
        LogUtils.d("MainActivity", "StreamHomeFragment refresh")
        homeFragment?.refresh(true)
    }

    private var homeFragment: StreamHomeFragment? = null
    private var messageFragment: StreamMessageFragment? = null
    private var myFragment: StreamMyFragment? = null

    /**
     * Stays at -1 until the first selectTab call.
     */
    private var currentTab : Int =  -1
    private var currentFragment: BaseFragment? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 106 goes to the my tab; if that fragment was never created, the result is
        // dropped.
        if (requestCode == 106) {
            myFragment?.handleActivityResult(resultCode, data)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Clearing the bundle means a recreated activity gets no saved fragment state, so
        // selectTab in onCreate finds no tagged fragments and builds the tabs afresh.
        outState.clear()
    }

    //处理响应的线聊扭来的聊天请求 格式转换为工程默认格式
    fun startWaitAnswerLink(msg: WaitAnswerNotify) {
        // Marks the request as a wait-answer link. isVideo is true only for MODE_VIDEO, and gender
        // is passed as its enum ordinal.
        val receiver = LinkReceiverInfo(msg.linkPrepareId, LinkType.TYPE_LINK_WAIT_ANSWER.value, msg.customer.appUid, true, isVideo = msg.mode == LinkMode.MODE_VIDEO, age = msg.userInfo.age, gender = msg.userInfo.gender.ordinal, nickname = msg.userInfo.nickname, avatar = msg.userInfo.avatar)
        val permissionUtils = PermissionUtils()
        // Permissions are asked from whichever activity is on top, not necessarily this one, and
        // the room starts from there. With no current activity nothing happens.
        ActivityStackManager.getInstance().currentActivity()?.let {
            permissionUtils.requestLinkPermissions(it, object : PermissionUtils.Callback() {
                override fun onGranted() {
                    val bundle = Bundle()
                    bundle.putSerializable("key_receiver", receiver)
                    // The room reads the receiver back from the key_receiver entry.
                    StreamLinkRoomActivity.Launcher.start(it,bundle)
                }

                // A refused permission ends the flow with no message.
                override fun onDenied() {
                }
            })
        }
    }

    //处理响应的即时情聊扭来的聊天请求 格式转换为工程默认格式
    fun startCallLink(msg: LinkCallNotify) {
        // Same flow as startWaitAnswerLink except that the link type is TYPE_LINK_CALL.
        val receiver = LinkReceiverInfo(msg.linkPrepareId, LinkType.TYPE_LINK_CALL.value, msg.customer.appUid, true, isVideo = msg.mode == LinkMode.MODE_VIDEO, age = msg.userInfo.age, gender = msg.userInfo.gender.ordinal, nickname = msg.userInfo.nickname, avatar = msg.userInfo.avatar)
        val permissionUtils = PermissionUtils()
        ActivityStackManager.getInstance().currentActivity()?.let {
            permissionUtils.requestLinkPermissions(it, object : PermissionUtils.Callback() {
                override fun onGranted() {
                    val bundle = Bundle()
                    bundle.putSerializable("key_receiver", receiver)
                    StreamLinkRoomActivity.Launcher.start(it, bundle)
                }

                override fun onDenied() {
                }
            })
        }
    }

    /**
     * 请求定位权限
     */
    fun requestLocationPermission() {
        // Location tracking starts only once fine location is granted; a denial is only logged,
        // and only in debug builds.
        PermissionUtils().requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, object : PermissionUtils.Callback() {
            override fun onGranted() {
                LocationHelper.startLocation()
            }

            override fun onDenied() {
                if (AppConfig.DEBUG) {
                    LogUtils.e("MainActivity", "请求定位权限失败")
                }
            }
        })
    }

    fun setCurrentFragment(mFragment: BaseFragment?) {
        currentFragment = mFragment
    }

    /**
     * Tags let fragments the FragmentManager already holds be reused instead of added twice.
     * Example: going from tab 0 to 1 for the first time hides home, adds the message fragment and
     * makes it current. Going back to 0 hides the message fragment and shows the existing home
     * fragment.
     */
    fun selectTab(tab: Int) {
        currentTab = tab
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        when(tab) {
            0 -> {
                homeFragment = fragmentManager.findFragmentByTag("StreamHomeFragment") as StreamHomeFragment?
                hideCurrentFragment(fragmentTransaction, homeFragment)
                if (homeFragment == null) {
                    homeFragment = StreamHomeFragment.newInstance()
                    fragmentTransaction.add(R.id.main_fragment_id, homeFragment!!, "StreamHomeFragment")
                } else {
                    fragmentTransaction.show(homeFragment!!)
                }
                // currentFragment equals homeFragment only when home was already showing, so a
                // second tap on home schedules a refresh 200 ms later. Removing the pending
                // refresh first means quick repeated taps refresh only once.
                if ((currentFragment != null) && (currentFragment == homeFragment)) {
                    HandlerUtils.removeCallbacks(refreshRunnable)
                    HandlerUtils.postDelayed(refreshRunnable, 200)
                }
                setCurrentFragment(homeFragment)
            }
            1 -> {
                messageFragment = fragmentManager.findFragmentByTag("MessageFragment") as StreamMessageFragment?
                hideCurrentFragment(fragmentTransaction, messageFragment)
                // The let block only wraps the null check, so the new fragment is stored in the
                // field before being added.
                messageFragment.let {
                    if(messageFragment == null){
                        messageFragment = StreamMessageFragment()
                        fragmentTransaction.add(R.id.main_fragment_id, messageFragment!!, "MessageFragment")
                    }else{
                        fragmentTransaction.show(messageFragment!!)
                    }
                }
                setCurrentFragment(messageFragment)

            }
            2-> {
                myFragment = fragmentManager.findFragmentByTag("MyFragment") as StreamMyFragment?
                hideCurrentFragment(fragmentTransaction, myFragment)
                if(myFragment == null){
                    myFragment = StreamMyFragment.newInstance(Bundle())
                    fragmentTransaction.add(R.id.main_fragment_id, myFragment!!, "MyFragment")
                }else{
                    fragmentTransaction.show(myFragment!!)
                }
                setCurrentFragment(myFragment)
            }
        }
        // commitAllowingStateLoss lets a tab switch that comes after state saving go through
        // instead of throwing, at the cost of that change not being saved.
        fragmentTransaction.commitAllowingStateLoss()
        mainTabView?.setTab(tab)
    }

    /**
     * Nothing is hidden when the target is already current, so selecting the same tab again keeps
     * it visible.
     */
    private  fun hideCurrentFragment(transaction: FragmentTransaction, targetFragment: BaseFragment?) {
        if ((currentFragment != null) && (currentFragment != targetFragment)) {
            transaction.hide(currentFragment!!)
        }
    }

    fun startP2PService() {
        val intent = Intent(AppConfig.getContext(), P2PService::class.java)
        // From Android O the service must be started as a foreground service; older versions use a
        // plain start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent)
        } else {
            startService(intent)
        }
    }
}
