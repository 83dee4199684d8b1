/*
 * Shows the about screen: a top bar, a version label, and entries that open rule pages, agreement
 * pages and the website. The version label shows the version code or the version name, depending
 * on AppFlags.showVersionCode. Tapping that label five times, with at most 500 ms between taps,
 * reveals a hidden row that holds the debug switch. The tap time and tap count live in the
 * companion object, so every instance of this activity shares them. The debug switch keeps its
 * state in PrefsStore, and each page entry goes through goWebActivity or a plain ACTION_VIEW
 * intent.
 */
package com.evnerix.main.profile.about

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.altaza.views.TopBarView

import app.core.agreement.config.AgreementUrls
import app.core.base.BaseActivity
import app.common.base.MessageHandler as TapHandler
import app.core.env.AppFlags
import app.media.restrict.RestrictUtils
import app.media.prefs.DebugUtils
import app.media.prefs.PrefsStore
import app.media.statusbar.StatusBarUtils as StatusBar
import app.core.ui.ConcreteTopBarHolder
import app.core.util.ResourceUtils
import app.media.save.ToastUtils
import app.core.util.WebPageLauncher
import app.main.web.WebUrls

import tv.fenlenia.jiaoyou.R

@Route(path = "/app/AboutUsActivity")
class AboutUsActivity : BaseActivity(), View.OnClickListener, TapHandler.MessageCallback {

    private var mTopBar: TopBarView? = null

    private var mVersionTxt: TextView? = null
    /**
     * Passes this activity as the callback; every tap on the version label posts message 0 to this
     * handler.
     */
    private val mHandler = TapHandler(this)

    // Debug mode
    private var debug_switch: ImageView? = null
    /**
     * The row that holds the debug switch; onClick makes it visible on the fifth quick tap.
     */
    private var goto_debug_switch: LinearLayout? = null

    override fun getTopBarStyle(): ConcreteTopBarHolder.Style = ConcreteTopBarHolder.Style.TOP_BAR_IMMERSE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBar.setLightMode(window, true)
        setContentView(R.layout.activity_about_us)

        mTopBar = findViewById<TopBarView>(R.id.about_us_topbar).apply {
            setTitle(ResourceUtils.getString(R.string.about_fenlenia))
        }

        mVersionTxt = findViewById(R.id.about_us_version)
        mVersionTxt?.setOnClickListener(this)
        // Both branches use the same version_info format, and only the argument differs: an Int
        // code or a String name.
        mVersionTxt?.text = if (AppFlags.showVersionCode) {
            ResourceUtils.formatString(R.string.version_info, getVersionCode())
        } else {
            ResourceUtils.formatString(R.string.version_info, getVersionName())
        }

        debug_switch = findViewById(R.id.debug_mode_switch)
        goto_debug_switch = findViewById(R.id.ll_goto_debug_switch)
    }

    /**
     * Gets the app's versionCode, or -1 if the package cannot be found.
     */
    fun getVersionCode(): Int {
        try {
            // Flags 0 asks for no extra package data, since only the version fields are read.
            val pi = packageManager.getPackageInfo(packageName, 0)
            return pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return -1
        }

    }

    /**
     * Gets the app's versionName, or an empty string if the package cannot be found.
     */
    fun getVersionName(): String {
        var versionName = ""
        try {
            val pi: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            versionName = pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        return versionName
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.about_us_version -> {
                val curTime = System.currentTimeMillis()
                // Taps at most 500 ms apart extend the streak. A longer gap starts a new streak at
                // 1, and so does the very first tap, when sLastClickTime is still 0. Example: taps
                // at 0, 300, 600, 900 and 1200 ms give counts 1 to 5, with toasts for 3, 2 and 1
                // taps remaining, and the fifth tap reveals the row.
                if (curTime - sLastClickTime <= 500L) {
                    /* Count consecutive quick taps. */
                    sClickTimeCount++
                    /* Reveal the debug switch once five quick taps are reached. */
                    if (sClickTimeCount < 5) {
                        ToastUtils.showToast(
                            this,
                            "还差" + (5 - sClickTimeCount) + "次将开启日志模式",
                            false
                        )
                    } else {
                        // Taps after the fifth keep sClickTimeCount growing and land here again,
                        // repeating the toast while the row stays visible.
                        ToastUtils.showToast(this, "已开启日志模式", false)
                        goto_debug_switch?.visibility = View.VISIBLE
                    }
                } else {
                    // Resets to 1, not 0, because this tap counts as the first of the new streak.
                    sClickTimeCount = 1
                    ToastUtils.showToast(this, "连击5次将开启日志模式", false)
                }
                // Removing any pending message before posting keeps at most one message 0 queued,
                // always 2 s after the latest tap.
                mHandler.removeMessages(0)
                mHandler.sendEmptyMessageDelayed(0, 2000L)
                // Saved after the check, so the next tap is compared with this tap and not with
                // the first tap of the streak.
                sLastClickTime = curTime
            }
            else -> {
            }
        }
    }

    override fun handleMessage(msg: Message?) {
    }

    /**
     * The view argument is unused; these entries differ only in the URL and title they pass to
     * goWebActivity.
     */
    fun onClickSpecificationListener(view: View?) = goWebActivity(
        url = WebUrls.getSpecificationUrl(),
        title = ResourceUtils.getString(R.string.me_specification_break)
    )

    fun onClickWenMingListener(view: View?) = goWebActivity(
        url = WebUrls.getCivilizationRuleUrl(),
        title = ResourceUtils.getString(R.string.me_civilization_rule)
    )

    fun onClickSheQuListener(view: View?) = goWebActivity(
        url = WebUrls.getCommunityRuleUrl(),
        title = ResourceUtils.getString(R.string.me_community_rule)
    )

    fun onClickUserProtocolListener(view: View?) = goWebActivity(
        url = AgreementUrls.userProtocolUrl,
        title = ResourceUtils.getString(R.string.me_user_protocol)
    )

    fun onClickPrivacyProtocolListener(view: View?) = goWebActivity(
        url = AgreementUrls.privacyProtocolUrl,
        title = ResourceUtils.getString(R.string.me_privacy_protocol)
    )

    /**
     * Opens the URL in the in-app web page with the given title, and calls setOptionEnabled(false)
     * before launching.
     */
    private fun goWebActivity(url: String, title: String) {
        WebPageLauncher
            .forUrl(url)
            .title(title)
            .setOptionEnabled(false)
            .launch()
    }

    /**
     * Opens the official website.
     */
    fun onClickToWebSiteListener(view: View?) {
        try {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // An implicit ACTION_VIEW intent hands the site to any app that can show it. If no app
            // can, startActivity throws ActivityNotFoundException, and the catch shows the
            // me_no_chrome message instead.
            intent.data = Uri.parse(WebUrls.getWebsiteUrl())
            startActivity(intent)
        } catch (exception: Exception) {
            ToastUtils.showMessage(this, ResourceUtils.getString(R.string.me_no_chrome))
        }
    }

    /**
     * Toggles debug mode.
     */
    fun onClickDebugSwitch(view: View?) {
        // Enabled state is the presence of "key_debug_switch" in PrefsStore; turning off removes
        // the key rather than writing 0, and both branches refresh config so the new state is
        // picked up.
        if (DebugUtils.isDebugEnabled()) {
            // The icon is set to the state being switched to, not to the current state.
            debug_switch?.setImageResource(R.drawable.icon_toggle_off_bingbing)
            PrefsStore.remove("key_debug_switch")
            RestrictUtils.clear()
        } else {
            debug_switch?.setImageResource(R.drawable.icon_toggle_on_bingbing)
            PrefsStore.putInt("key_debug_switch", 1)
            RestrictUtils.clear()
        }
    }

    companion object {
        /**
         * These fields belong to the class, not the instance, so a streak survives recreating the
         * activity; a long gap between taps resets it.
         */
        private var sLastClickTime: Long = 0
        private var sClickTimeCount: Int = 0
    }

}
