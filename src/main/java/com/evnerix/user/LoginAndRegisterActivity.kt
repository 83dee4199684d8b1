/*
 * Runs the phone-number sign-in screen: the user enters a phone number and a second field, asks
 * the server for a code, then submits both to log in. Two text watchers and the countdown
 * callbacks feed into shared refresh methods that enable or disable the code and next buttons. The
 * captchaPending flag and the countdown timer together lock the code button from a successful code
 * request until the countdown finishes. Both network calls go through PassportApi with RpcCallback
 * results, and a successful login is handed to LoginManager. A hidden tap sequence reveals debug
 * controls that write prefs and restart the process.
 */
package com.evnerix.user

import analytics.sdk.event.core.EventTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.altaza.phonenumber.model.PhoneNumberBean
import com.altaza.views.SwitchImageButton
import com.altaza.views.TopBarView
import com.velneria.passport.AuthOuterClass
import com.evnerix.cover.CoverActivity
import app.media.user.AppConfig
import common.base.debug.DebugEnvironment
import base.common.statusbar.ImmersionConfig
import app.core.env.NetworkUtils
import common.base.prefs.DebugPrefs
import common.base.prefs.Prefs
import app.media.statusbar.StatusBarUtils
import common.base.topbar.TopBarUtils
import app.core.base.BaseActivity
import app.common.base.SimpleTextWatcher
import common.base.ui.timer.CountdownTimer
import app.common.util.LogUtils
import app.core.util.ResourceUtils
import app.media.save.ToastUtils
import common.core.env.Passport
import app.home.ViewIds
import com.app.account.login.LoginManager
import common.passport.api.GetCodeResponse
import common.passport.api.LoginRequest
import common.passport.api.LoginResponse
import common.passport.api.PassportApi
import base.rpc.client.RpcError
import app.net.rpc.callback.RpcCallback
import java.util.concurrent.atomic.AtomicBoolean
import tv.fenlenia.jiaoyou.R

class LoginAndRegisterActivity : BaseActivity(), View.OnClickListener, CountdownTimer.Callback {

    companion object {
        val TAG: String = LoginAndRegisterActivity::class.java.simpleName

        /**
         * Does nothing when the context is null; otherwise starts this screen with a plain intent
         * and no extra flags.
         */
        fun startLoginActivity(context: Context?) {
            context ?: return
            context.startActivity(Intent(context, LoginAndRegisterActivity::class.java))
        }
    }

    private var tvAreaCode: TextView? = null

    private var phoneNumberEdit: EditText? = null
    private var nicknameEdit: EditText? = null
    private var captchaButton: Button? = null
    private var nextButton: Button? = null

    /**
     * Starts from the default area code, which is also the key that switches the phone-length rule
     * between 11 characters and merely non-empty.
     */
    private var areaCode: String? = ResourceUtils.getDefaultAreaCode()
    private var areaName: String? = ResourceUtils.getDefaultAreaName()

    /**
     * Starts at 1 and lastTapTime at 0, so the first tap always falls outside the 800 ms window
     * and resets the count to 1.
     */
    private var debugTapCount = 1
    private var lastTapTime = 0L

    private val phoneTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            if (!TextUtils.isEmpty(s)) {
                // Caps input at 11 characters, so a pasted 13-digit value keeps only its first 11.
                // setText fires this watcher again, but that pass sees length 11 and does not
                // trim.
                if (s.toString().length > 11) {
                    phoneNumberEdit?.apply {
                        setText(s?.subSequence(0, 11)?.toString())
                        setSelection(11)
                    }

                }
            }
            // Both buttons are refreshed on every change, including the re-entrant pass caused by
            // trimming.
            refreshCaptchaButtonState()
            refreshNextButtonState()
        }
    }

    private val nicknameTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            refreshCaptchaButtonState()
            refreshNextButtonState()
        }
    }

    /**
     * Is true from the start of a countdown until onCountdownFinish. While it is set,
     * refreshCaptchaButtonState keeps the code button disabled whatever the phone field holds.
     */
    private val captchaPending = AtomicBoolean(false)

    private val captchaTimer = CountdownTimer(this)

    // More than 7 taps, each within 800 ms of the last, reveal the debug controls
    private fun onDebugTapClick(view: View) {
        val now = System.currentTimeMillis()
        // Eight taps in a row, each under 800 ms after the previous one, bring the count to 8 and
        // show the controls. Any slower tap resets the count to 1 and hides them again.
        if (now - lastTapTime < 800) {
            debugTapCount++
        } else {
            debugTapCount = 1
        }
        lastTapTime = now
        if (debugTapCount > 7) {
            findViewById<SwitchImageButton>(ViewIds.debug_switch).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tv_restart).visibility = View.VISIBLE
        } else {
            findViewById<SwitchImageButton>(ViewIds.debug_switch).visibility = View.GONE
            findViewById<TextView>(ViewIds.tv_restart).visibility = View.GONE
        }

    }

    private fun onRestartClick(view: View) {
        // Starts the cover screen in a fresh, cleared task, then kills this process, so the app
        // comes back up and reads the debug prefs from scratch.
        this.startActivity(Intent(this, CoverActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        })
        Process.killProcess(Process.myPid())
    }

    private fun toggleDebugSwitch(view: View) {
        // Turning the switch off removes both debug keys, but turning it on writes only
        // key_debug_switch. The environment is refreshed after each write so it reads the new pref
        // values.
        if (DebugPrefs.isDebugSwitchOn()) {
            Prefs.remove("key_debug_switch")
            Prefs.remove("key_jump_restrict")
            DebugEnvironment.INSTANCE.refresh()
            findViewById<SwitchImageButton>(ViewIds.debug_switch).isChecked = false
        } else {
            Prefs.putInt("key_debug_switch", 1)
            DebugEnvironment.INSTANCE.refresh()
            findViewById<SwitchImageButton>(ViewIds.debug_switch).isChecked = true
        }
    }

    override fun getImmersionMode(): ImmersionConfig.Mode {
        return ImmersionConfig.Mode.CUSTOM_IMMERSE
    }

    private fun getNickname(): String {
        return nicknameEdit?.text?.toString().orEmpty()
    }

    private fun getPhoneNumber(): String {
        return phoneNumberEdit?.text?.toString().orEmpty()
    }

    private fun setAreaCode(s: String?) {
        areaCode = s
        tvAreaCode?.text = s
    }

    private fun refreshCaptchaButtonState() {
        val phoneNum = getPhoneNumber()
        // With the default area code, the number needs at least 11 characters; the watcher cap
        // makes that exactly 11. Any other area code only needs a non-empty number.
        val isValidPhoneNum = when {
            TextUtils.equals(areaCode, ResourceUtils.getDefaultAreaCode()) -> phoneNum.length >= 11
            else -> !TextUtils.isEmpty(phoneNum)
        }
        captchaButton?.isEnabled = !captchaPending.get() && isValidPhoneNum
    }

    private fun refreshNextButtonState() {
        val phoneNum = getPhoneNumber()
        val nickname = getNickname()
        // Checks run in order: an empty phone field, then an empty nickname field, each disable
        // the button; only then does the area-code length rule decide.
        when {
            TextUtils.isEmpty(phoneNum) -> {
                nextButton?.isEnabled = false
            }
            TextUtils.isEmpty(nickname) -> {
                nextButton?.isEnabled = false
            }
            TextUtils.equals(areaCode, ResourceUtils.getDefaultAreaCode()) -> {
                nextButton?.isEnabled = phoneNum.length >= 11
            }
            else -> {
                nextButton?.isEnabled = true
            }
        }

    }

    private fun requestCaptcha() {
        // areaCode is force-unwrapped here, so it must be non-null by the time a code is
        // requested.
        requestVerificationCode(
                getPhoneNumber(), AuthOuterClass.GetCodeRequest.codeTypeEnum.LOGIN, areaCode!!)

        EventTracker.track("A_mobile_login_get_code", "位置" to "手机登录-获取验证码", "事件类型" to "click")
    }

    override fun onCountdownFinish() {
        captchaButton?.text = ResourceUtils.getString(R.string.login_get_captcha)
        // Clears the lock before refreshing, so the button re-enables only if the current phone
        // number still passes the length rule.
        captchaPending.set(false)
        refreshCaptchaButtonState()
    }

    override fun onCountdownTick(secondsLeft: Int) {
        captchaButton?.text = ResourceUtils.getString(R.string.login_captcha_time, secondsLeft)
    }

    private fun startCountdown() {
        // Cancels any running countdown first, so a second successful request restarts the timer
        // instead of running two at once.
        captchaTimer.cancel()
        captchaTimer.start(60, 1000)
        // The flag is set after the timer starts and before the refresh, so the refresh sees it
        // and disables the button right away.
        captchaPending.set(true)
        refreshCaptchaButtonState()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 102 is handled, and all other results are ignored.
            102 -> onPhoneNumberPicked(resultCode, data)
        }

    }

    private fun onPhoneNumberPicked(resultCode: Int, data: Intent?) {
        // Returns without a change if the pick was cancelled, carried no data or had no "bean"
        // extra.
        if (resultCode != Activity.RESULT_OK) return
        data ?: return
        val dataBean = data.getParcelableExtra<PhoneNumberBean>("bean") ?: return

        areaName = dataBean.zh
        areaCode = dataBean.codes
        // Also updates the area-code label. The button states are not refreshed here, so they
        // follow the new area rule only after the next text change.
        setAreaCode(areaCode)
    }

    override fun onClick(v: View?) {
        val id = v?.id ?: return
        when (id) {
            R.id.btn_next -> {
                val phone = phoneNumberEdit?.text?.toString().orEmpty()
                val nickname = nicknameEdit?.text?.toString().orEmpty()
                // Repeats the phone rule from refreshCaptchaButtonState, so the click is checked
                // again even though the button state already reflects it.
                val isValidPhoneNum = when {
                    TextUtils.equals(areaCode, ResourceUtils.getDefaultAreaCode()) -> phone.length >= 11
                    else -> !TextUtils.isEmpty(phone)
                }
                val isValidNickname = !TextUtils.isEmpty(nickname)
                when {
                    !isValidPhoneNum -> {
                        ToastUtils.show(this, ResourceUtils.getString(R.string.login_invalid_phonenum))
                    }
                    !isValidNickname -> {
                        ToastUtils.show(this, ResourceUtils.getString(R.string.login_invalid_captcha))
                    }
                    else -> {
                        // The text of nicknameEdit is passed as the code argument of
                        // loginWithCode.
                        loginWithCode(phone, nickname, areaCode!!)
                        EventTracker.track("A_mobile_login_next_step", "位置" to "手机登录-下一步", "事件类型" to "click")
                    }
                }
            }
            R.id.tv_change_one -> {
                requestCaptcha()
            }
        }
    }

    fun requestVerificationCode(mobile: String, codeType: AuthOuterClass.GetCodeRequest.codeTypeEnum,
            mb_code: String) {
        LogUtils.debug(TAG, "get code")
        // Stops with a global toast before anything is built when there is no connection, so no
        // request and no countdown happen offline.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showGlobal(ResourceUtils.getString(R.string.network_not_connect))
            return
        }
        val req = AuthOuterClass.GetCodeRequest.newBuilder().apply {
            setMobile(mobile)
            setCodeType(codeType)
            setMbCode(mb_code)
        }.build()
        val api = PassportApi.create(Passport.get())
        api.getCode(req, object : RpcCallback<GetCodeResponse>() {
            override fun onSuccess(res: GetCodeResponse) {
                ToastUtils.show(this@LoginAndRegisterActivity, "验证码已发送，请查收")
                // The countdown, and with it the button lock, starts only after the server
                // confirms; a failed request leaves the button usable.
                startCountdown()
            }

            override fun onFailure(err: RpcError, errNo: Int, errMsg: String?, res: GetCodeResponse?) {
                if (AppConfig.DEBUG) {
                    LogUtils.error(TAG, "get code failture :onFailure:" + "errno:" + errNo + ":" + "errMsg:" + errMsg)
                }
                // Shows the server's error message when there is one, and falls back to the
                // generic retry text when it is empty or null.
                ToastUtils.showGlobal(if (TextUtils.isEmpty(errMsg)) ResourceUtils.getString(R.string.request_failure_retry) else errMsg)
            }
        })
    }

    fun loginWithCode(mobile: String, code: String, mb_code: String) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showGlobal(ResourceUtils.getString(R.string.network_not_connect))
            return
        }
        val loginRequest = LoginRequest.newBuilder().apply {
            setMobile(mobile)
            setCode(code)
            setMbCode(mb_code)
        }.build()
        val api = PassportApi.create(Passport.get())
        api.login(loginRequest, object : RpcCallback<LoginResponse>() {
            override fun onSuccess(res: LoginResponse) {
                if (AppConfig.DEBUG) {
                    LogUtils.debug(TAG, "login success: " + "uid:" + res.baseInfo?.uid)
                }
                // Saves the login info before calling onLoginSuccess, so the session data is
                // stored before control passes on from this screen.
                LoginManager.INSTANCE.saveLoginInfo(res)
                LoginManager.INSTANCE.onLoginSuccess(this@LoginAndRegisterActivity, res)
            }

            override fun onFailure(err: RpcError, errNo: Int, errMsg: String?, res: LoginResponse?) {
                // Failure handling matches the code request: a global toast with either the server
                // message or the retry text.
                ToastUtils.showGlobal(if (TextUtils.isEmpty(errMsg)) ResourceUtils.getString(R.string.request_failure_retry) else errMsg)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightMode(window, true)
        setContentView(R.layout.activity_login_register_phone)
        TopBarUtils.fitStatusBar(findViewById<TopBarView>(ViewIds.top_bar))
        // Each view lookup is null-safe, so a missing view leaves its field null and the refresh
        // methods skip it.
        tvAreaCode = findViewById<TextView>(R.id.tv_area_code)?.apply {
            setOnClickListener(this@LoginAndRegisterActivity)
        }
        phoneNumberEdit = findViewById<EditText>(R.id.edit_phone_number)?.apply {
            addTextChangedListener(phoneTextWatcher)
        }
        nicknameEdit = findViewById<EditText>(R.id.edit_nickname)?.apply {
            addTextChangedListener(nicknameTextWatcher)
        }

        captchaButton = findViewById<Button>(R.id.tv_change_one)?.apply {
            setOnClickListener(this@LoginAndRegisterActivity)
            // Both buttons start disabled, and only the text watchers enable them as input
            // arrives.
            isEnabled = false
        }
        nextButton = findViewById<Button>(R.id.btn_next)?.apply {
            setOnClickListener(this@LoginAndRegisterActivity)
            isEnabled = false
        }

        // debugSwitch
        findViewById<TextView>(ViewIds.tv_debug_entry).setOnClickListener { onDebugTapClick(it) }
        findViewById<TextView>(ViewIds.tv_restart).setOnClickListener { onRestartClick(it) }
        findViewById<SwitchImageButton>(ViewIds.debug_switch).setOnClickListener { toggleDebugSwitch(it) }

        setSwipeBackEnabled(false)
        // Puts the starting area code into the label, because the field's initial value is never
        // shown until this call.
        setAreaCode(areaCode)

        EventTracker.track("A_mobile_login_show", "手机登录页-曝光" to "show")
    }
}
