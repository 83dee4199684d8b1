/*
 * Drives a phone-number sign-in screen: the user picks an area code, types a phone number and a
 * verification code, requests the code over gRPC and then logs in with all three values. Two text
 * watchers re-evaluate the enabled state of the code and next buttons on every edit. Both use one
 * phone rule: at least 11 characters when the area code equals StringUtil.getCountryCode(),
 * otherwise just non-empty. A successful code request starts a CaptchaTimer whose tick and finish
 * callbacks rewrite the code button label, and isCaptchaSending keeps that button disabled in the
 * meantime. A successful login saves the account info and then checks account status; a hidden tap
 * counter reveals debug controls.
 */
package tv.fenlenia.jiaoyou.ui.activity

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
import app.ads.proto.AuthGrpc
import app.ads.proto.GetCodeResponse
import app.ads.proto.JgLoginResponse
import app.ads.proto.LoginRequest
import app.context.AppContextHolder
import grpc.client.GrpcErrorHandler
import grpc.client.GrpcException
import app.rpc.client.callback.ResponseCallback
import app.core.base.BaseActivity
import app.media.base.TextWatcherAdapter
import app.media.base.captcha.CaptchaTimer
import app.env.AppEnv
import base.common.data.LoginUtils
import app.core.env.NetworkUtils
import app.media.user.AppConfig
import base.common.statusbar.ImmersionConfig
import app.media.prefs.DebugUtils
import app.media.prefs.PrefsStore
import app.media.restrict.RestrictUtils
import app.media.save.HandlerUtils
import app.media.save.LogStub
import app.media.save.StringUtil
import app.media.save.ToastUtils
import app.media.statusbar.StatusBarUtils
import com.altaza.phonenumber.model.PhoneNumberBean
import com.altaza.views.SwitchImageButton
import com.altaza.views.TopBarView
import com.velneria.passport.`AuthOuterClass$GetCodeRequest` as GetCodeRequest
import app.chat.repo.ResourceIds
import app.account.AccountUtils
import com.network.client.callback.ApiCallback
import app.analytics.Analytics
import tv.fenlenia.jiaoyou.R
import java.util.concurrent.atomic.AtomicBoolean

class LoginAndRegisterActivity : BaseActivity(), View.OnClickListener, CaptchaTimer.CaptchaCallback {
    companion object {
        private val TAG = LoginAndRegisterActivity::class.java.simpleName
        fun getTag(): String = TAG

        /**
         * 启动实例方法
         * @param context 上下文
         */
        fun start(context: Context?) {
            // A null context is ignored, so callers can pass a possibly absent context without
            // checking it first.
            if (context == null) return
            val intent = Intent(context, LoginAndRegisterActivity::class.java)
            context.startActivity(intent)
        }
    }

    private var areaCodeTv: TextView? = null
    private var etPhone: EditText? = null
    private var captchaEditText: EditText? = null
    private var codeButton: Button? = null
    private var nextButton: Button? = null
    private var lastClickTime:Long = 0// 记录上次点击时间
    private var countryCode: String = StringUtil.getCountryCode() // 默认国家代码
    private var countryName: String = StringUtil.getDefaultString() // 默认国家名
    private var clickCount = 1 // 记录点击次数

    /**
     * Caps the phone field at 11 characters. Pasting 13 digits calls setText with the first 11 and
     * puts the cursor at 11. That setText fires this watcher again, but the length is now 11, so
     * the second pass does not truncate and the recursion ends.
     */
    private val phoneTextWatcher =  object : TextWatcherAdapter() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(sequence, start, before, count)
            if (!TextUtils.isEmpty(sequence) && sequence.toString().length > 11) {
                etPhone?.run {
                    setText(sequence?.subSequence(0, 11)?.toString())
                    setSelection(11)
                }
            }
            updateCaptchaButton() // 更新验证码按钮状态
            updateNextButton() // 更新下一步按钮状态
        }
    }

    /**
     * Unlike the phone watcher, this one applies no length limit to the code field; it only
     * refreshes both buttons.
     */
    private val captchaTextWatcher = object : TextWatcherAdapter() {
        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(sequence, start, before, count)
            updateCaptchaButton() // 更新验证码按钮状态
            updateNextButton() // 更新下一步按钮状态
        }
    }

    private val isCaptchaSending = AtomicBoolean(false) // 原子变量，用于标记验证码是否正在发送

    /**
     * The activity is the timer's callback, so the timer drives onCaptchaTick and
     * onCaptchaFinished below.
     */
    private val captchaHelper = CaptchaTimer(this)

    override fun immersionMode(): ImmersionConfig.Mode {
        return ImmersionConfig.Mode.CUSTOM_IMMERSE
    }

    /**
     * Clears the sending flag before recomputing the button, because updateCaptchaButton keeps the
     * button disabled while the flag is still set.
     */
    override fun onCaptchaFinished() {
        codeButton?.text = StringUtil.getString(R.string.login_get_captcha)
        isCaptchaSending.set(false)
        updateCaptchaButton()
    }

    /**
     * Example: with the default area code, "1380013800" (10 characters) leaves the button
     * disabled. With any other area code, "1" enables it, as long as no code is counting down.
     */
    private fun updateCaptchaButton() {
        val phone = getPhoneText()
        val isPhoneValid = if (TextUtils.equals(countryCode, StringUtil.getCountryCode())) {
            phone.length >= 11
        } else {
            !TextUtils.isEmpty(phone)
        }
        codeButton?.isEnabled = !isCaptchaSending.get() && isPhoneValid
    }

    /**
     * Needs a non-empty phone and a non-empty code, then applies the same phone rule. Unlike the
     * code button, it ignores isCaptchaSending.
     */
    private fun updateNextButton() {
        val phone = getPhoneText()
        if (TextUtils.isEmpty(phone)) {
            nextButton?.isEnabled = false
            return
        }
        val captcha = getCaptchaText()
        if (TextUtils.isEmpty(captcha)) {
            nextButton?.isEnabled = false
            return
        }
        val isPhoneValid = if (TextUtils.equals(countryCode, StringUtil.getCountryCode())) {
            phone.length >= 11
        } else {
            !TextUtils.isEmpty(phone)
        }
        nextButton?.isEnabled = isPhoneValid
    }

    /**
     * Called from the code button's click. It always requests a LOGIN-type code for the current
     * countryCode, and the analytics event is tracked right after dispatch, whatever the request's
     * outcome.
     */
    fun onResendCaptcha() {
        val phone = getPhoneText()
        requestVerifyCode(phone, GetCodeRequest.codeTypeEnum.LOGIN, countryCode)
        Analytics.track("A_mobile_login_get_code", "位置" to "手机登录-获取验证码", "事件类型" to "click")
    }

    /**
     * Cancelling first means a second successful request restarts the countdown instead of running
     * two timers. Setting the flag before the update disables the button.
     */
    private fun startCodeCountDown() {
        captchaHelper.cancel()
        captchaHelper.start(60, 1000)
        isCaptchaSending.set(true)
        updateCaptchaButton()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightMode(window, true)
        setContentView(R.layout.activity_login_register_phone)
        val topBar = findViewById<TopBarView>(ResourceIds.topBar)
        LoginUtils.setupTopBar(topBar)
        areaCodeTv = findViewById(R.id.tv_area_code)
        areaCodeTv?.setOnClickListener(this)
        etPhone = findViewById(R.id.edit_phone_number)
        etPhone?.addTextChangedListener(phoneTextWatcher)
        captchaEditText = findViewById<EditText>(R.id.edit_nickname)
        captchaEditText?.addTextChangedListener(captchaTextWatcher)
        codeButton = findViewById(R.id.tv_change_one)
        codeButton?.setOnClickListener(this)
        // Both buttons start disabled and are only enabled once the watchers see valid input.
        codeButton?.isEnabled = false
        nextButton = findViewById<Button>(R.id.btn_next)
        nextButton?.setOnClickListener(this)
        nextButton?.isEnabled = false
        // Taps less than 800 ms after the previous one raise clickCount, and a slower tap resets
        // it to 1. Example: eight taps 500 ms apart reach a count of 8, which exceeds 7 and shows
        // the switch and restart views. The next slow tap hides them again.
        findViewById<TextView>(ResourceIds.debugTrigger).setOnClickListener(View.OnClickListener {
            val now = System.currentTimeMillis()
            if (now - lastClickTime < 800) {
                clickCount++
            } else {
                clickCount = 1
            }
            lastClickTime = now
            if (clickCount > 7) {
                findViewById<SwitchImageButton>(ResourceIds.debugSwitch).visibility = View.VISIBLE
                findViewById<TextView>(ResourceIds.debugRestart).visibility = View.VISIBLE
            } else {
                findViewById<SwitchImageButton>(ResourceIds.debugSwitch).visibility = View.GONE
                findViewById<TextView>(ResourceIds.debugRestart).visibility = View.GONE
            }
        })
        // Starts CoverActivity in a new task that clears the existing one, then kills the current
        // process.
        findViewById<TextView>(ResourceIds.debugRestart).setOnClickListener {
            val intent = Intent(this@LoginAndRegisterActivity, CoverActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            Process.killProcess(Process.myPid())
        }
        // Toggles based on DebugUtils.isDebugEnabled(), not on the switch's checked state. Turning
        // it off removes both keys, while turning it on sets only key_debug_switch;
        // RestrictUtils.clear() runs in both branches.
        findViewById<SwitchImageButton>(ResourceIds.debugSwitch).setOnClickListener(View.OnClickListener {
            if (DebugUtils.isDebugEnabled()) {
                PrefsStore.remove("key_debug_switch")
                PrefsStore.remove("key_jump_restrict")
                RestrictUtils.clear()
                findViewById<SwitchImageButton>(ResourceIds.debugSwitch).isChecked = false
            } else {
                PrefsStore.putInt("key_debug_switch", 1)
                RestrictUtils.clear()
                findViewById<SwitchImageButton>(ResourceIds.debugSwitch).isChecked = true
            }
        })
        setNoticeEnabled(false)
        // Pushes the default country code into the label so the screen and countryCode agree from
        // the start.
        setAreaCode(countryCode)
        Analytics.track( "A_mobile_login_show", "手机登录页-曝光" to "show")
    }

    /**
     * Rewrites the code button's label with the seconds left on each timer tick.
     */
    override fun onCaptchaTick(secondsLeft: Int) {
        codeButton?.text = StringUtil.getString(R.string.login_captcha_time, secondsLeft)
    }

    /**
     * Returns an empty string when the view is not bound, so the validity checks never see null.
     */
    fun getPhoneText(): String {
        return etPhone?.text?.toString() ?: ""
    }

    fun getCaptchaText(): String {
        return captchaEditText?.text?.toString() ?: ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 102 is routed to the area result handler; other results are ignored
        // here.
        if (requestCode == 102) {
            handleAreaResult(resultCode, data)
        }
    }

    /**
     * The next branch re-checks phone and code even though the button state already reflects them.
     * A failing check shows a toast and returns before login runs.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next -> {
                val phone = getPhoneText()
                val captcha = getCaptchaText()
                val isPhoneValid = if (TextUtils.equals(countryCode, StringUtil.getCountryCode())) {
                    phone.length >= 11
                } else {
                    !TextUtils.isEmpty(phone)
                }
                val isCaptchaValid = !TextUtils.isEmpty(captcha)
                if (!isPhoneValid) {
                    ToastUtils.showShortToast(
                        this@LoginAndRegisterActivity,
                        StringUtil.getString(R.string.login_invalid_phonenum)
                    )
                    return
                }
                if (!isCaptchaValid) {
                    ToastUtils.showShortToast(
                        this@LoginAndRegisterActivity,
                        StringUtil.getString(R.string.login_invalid_captcha)
                    )
                    return
                }
                login(phone, captcha, countryCode)
                Analytics.track("A_mobile_login_next_step", "位置" to "手机登录-下一步", "事件类型" to "click")
            }

            R.id.tv_change_one -> {
                onResendCaptcha()
            }
        }
    }

    /**
     * Without a network, it shows a global toast and sends nothing.
     */
    fun login(phone: String, captcha: String, areacode: String) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showGlobalToast(StringUtil.getString(R.string.network_not_connect))
            return
        }
        // The captcha field's text is sent as the request's code value, next to the phone and area
        // code.
        val request = LoginRequest.newBuilder()
            .setMobile(phone)
            .setCode(captcha)
            .setMbCode(areacode)
            .build()
        // Both callbacks post their work through HandlerUtils.post rather than touching the UI
        // from the callback directly.
        AuthGrpc.newStub(AppContextHolder.getChannel()).login(
            request,
            object : ApiCallback<JgLoginResponse>() {
                override fun onSuccess(loginBody: JgLoginResponse) {
                    HandlerUtils.post(
                        Runnable {
                            // The uid is logged only when AppConfig.DEBUG is set.
                            if (AppConfig.DEBUG) {
                                LogStub.logDebug(
                                    getTag(),
                                    "login success: uid:" + loginBody.baseInfo?.uid
                                )
                            }
                            // Login info is saved before checkAccountStatus runs, so that check
                            // runs after the response has been stored.
                            AccountUtils.saveUserLoginInfo(loginBody)
                            AccountUtils.checkAccountStatus(this@LoginAndRegisterActivity, loginBody)
                        }
                    )
                }

                override fun onError(throwable: Throwable) {
                    HandlerUtils.post(
                        Runnable {
                            // Error code 1001 gets a fixed toast telling the user the account is
                            // banned, and every other error goes to GrpcErrorHandler.handleError.
                            val code =
                                GrpcErrorHandler.toErrorPair(throwable).first
                            if (code == 1001) {
                                ToastUtils.showGlobalToast("该账号因违反平台规范，已关进小黑屋，如有疑问请联系：kefu@support.example")
                            } else {
                                GrpcErrorHandler.handleError(throwable)
                            }
                        }
                    )
                }
            }
        )
    }

    /**
     * Keeps countryCode and the label in sync. It does not re-run the button updates, so their
     * state reflects the new code on the next text change.
     */
    fun setAreaCode(code: String) {
        countryCode = code
        areaCodeTv?.text = code
    }

    /**
     * Returns silently on a non-OK result, null data or a missing "bean" extra. Otherwise it takes
     * the country name and area code from the picked bean.
     */
    fun handleAreaResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        if (data == null) return

        val bean = data.getParcelableExtra<PhoneNumberBean?>("bean") ?: return
        countryName = bean.zh
        setAreaCode(bean.codes)
    }

    /**
     * Sends the phone, code type and area code in a GetCodeRequest. The countdown and the "sent"
     * toast depend only on the success callback.
     */
    fun requestVerifyCode(
        phone: String,
        codeType: GetCodeRequest.codeTypeEnum,
        area: String
    ) {
        LogStub.logDebug(TAG, "get code")
        val request = GetCodeRequest.newBuilder()
            .setMobile(phone)
            .setCodeType(codeType)
            .setMbCode(area)
            .build()
        AuthGrpc.newStub(AppContextHolder.getChannel()).getCode(
            request,
            object : ResponseCallback<GetCodeResponse>() {
                // Shows the "code sent" toast, then starts the countdown, which is what disables
                // the code button.
                override fun onSuccess(resp: GetCodeResponse) {
                    ToastUtils.showShortToast(
                        this@LoginAndRegisterActivity,
                        "验证码已发送，请查收"
                    )
                    startCodeCountDown()
                }

                override fun onFailure(
                    e: GrpcException,
                    status: Int,
                    message: String?,
                    body: GetCodeResponse?
                ) {
                }
            }
        )
    }
}
