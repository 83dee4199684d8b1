/*
 * Login screen that offers a one-tap carrier login and a phone-number login, both gated by the
 * selected state of the agreement button. When the button is not selected, the agreement row
 * shakes and a tip shows, which is hidden by the shared hideGroupTask on a delay, on toggle, or on
 * destroy. A one-tap login first passes through onOneKeyLogin and OneKeyLoginHelper, then comes
 * back through onTokenResult, which sends the token to LoginViewModel and routes the outcome to
 * onLoginResult or to phone login. At creation the page also asks OpenInstall for install data and
 * stores any invite code it finds, unless one is already saved.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import com.alibaba.android.arouter.facade.annotation.Route
import com.fm.openinstall.OpenInstall
import com.fm.openinstall.listener.AppInstallListener
import com.fm.openinstall.model.AppData
import com.altaza.kotlin.ActivityViewBinding
import com.altaza.kotlin.Status
import org.json.JSONObject
import tv.fenlenia.jiaoyou.R
import tv.fenlenia.jiaoyou.databinding.ActivityLoginPageBinding
import app.media.save.HandlerUtils
import app.media.save.JumpUtils
import app.media.save.LogStub
import lib.base.utils.SpannableStringUtils
import app.media.save.ToastUtils
import app.env.AppEnv
import base.common.statusbar.ImmersionConfig
import app.ads.proto.JgLoginResponse
import app.account.AccountUtils
import app.viewmodel.UserLinkRoomComponents
import tv.fenlenia.jiaoyou.viewmodel.LoginViewModel
import tv.fenlenia.jiaoyou.onekey.OneKeyLoginHelper
import tv.fenlenia.jiaoyou.onekey.StringHashUtil
import tv.fenlenia.jiaoyou.mvp.contract.LoginCallbacks
import com.common.LoadingHelper
import app.core.env.NetworkUtils
import app.common.data.Resource
import app.core.base.BaseActivity
import app.core.agreement.config.AgreementUrls
import app.user.UserSession
import app.base.activity.ActivityStack
import app.analytics.Analytics

@Route(
    path = "/app/LoginPageActivity"
)
class LoginPageActivity : BaseActivity(), View.OnClickListener,
    LoginCallbacks, StringHashUtil {
    /**
     * Created lazily from ActivityLoginPageBinding, and used as the content view in onCreate.
     */
    private val binding by ActivityViewBinding(ActivityLoginPageBinding::class.java, this)
    private lateinit var viewModel: LoginViewModel
    /**
     * Lazy, so the spring is built on first use, in runIfAgreed or when onStop cancels it.
     */
    private val springAnimation by lazy {
        createSpring(
            binding.llAgreement,
            DynamicAnimation.TRANSLATION_X
        )
    }

    /**
     * Kept as one instance, so removeCallbacks in runIfAgreed and onDestroy can find the exact
     * Runnable that was posted.
     */
    private val hideGroupTask = Runnable { hideGroup() }

    /**
     * Builds a spring whose rest position is 0, so a view pushed off to a translation such as -100
     * springs back to its laid-out place, with medium stiffness and a high-bouncy damping ratio.
     */
    private fun <K : View> createSpring(
        view: K,
        property: FloatPropertyCompat<K>
    ): SpringAnimation {
        val springForce = SpringForce(0f)
        springForce.stiffness = SpringForce.STIFFNESS_MEDIUM
        springForce.dampingRatio = SpringForce.DAMPING_RATIO_HIGH_BOUNCY
        return SpringAnimation(view, property).setSpring(springForce)
    }

    private fun hideGroup() {
        binding.groupAgreementTip?.visibility = View.GONE
    }

    override fun immersiveConfig(): ImmersionConfig.Mode {
        return ImmersionConfig.Mode.CUSTOM_IMMERSE
    }

    // Runs the action only when the agreement is checked; otherwise shakes the agreement row and shows the tip for a while.
    private fun runIfAgreed(then: () -> Unit) {
        // Each rejected tap moves the row to -100 and lets the spring bounce it back to 0. It also
        // cancels and re-posts the hide task, so the tip stays visible until 3 seconds after the
        // last rejected tap.
        if (!binding.btnAgreement.isSelected) {
            binding.llAgreement.translationX = -100f
            springAnimation.start()
            HandlerUtils.removeCallbacks(hideGroupTask)
            HandlerUtils.postDelayed(hideGroupTask, 3_000)
            if (binding.groupAgreementTip.visibility == View.VISIBLE) {
                return
            }
            binding.groupAgreementTip.visibility = View.VISIBLE
            return
        }
        then()
    }

    /**
     * Passes whether one-tap login is usable (supported and network ready) to the binding as the
     * agreed state, and resets the helper's state only in that case. The return value is not used
     * by onCreate.
     */
    private fun checkAgreement(): Boolean {
        val supported = OneKeyLoginHelper.isSupported() && OneKeyLoginHelper.isNetworkReady()
        binding.setAgreed(supported)
        if (supported) {
            OneKeyLoginHelper.clearState()
        }
        return supported
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.btn_agreement) {
            Analytics.track(
                "A_privacy_agreement",
                "位置" to "登录-隐私协议",
                "事件类型" to "click"
            )
            // Toggles the checkbox state that runIfAgreed reads as consent. Running hideGroupTask
            // right away removes any tip left by a rejected attempt.
            binding.btnAgreement.let {
                it.isSelected = !it.isSelected
            }
            hideGroupTask.run()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model must exist before any token result arrives, because onTokenResult calls
        // loginByToken on it.
        viewModel = UserLinkRoomComponents.provideLoginViewModel(this)
        checkAgreement()
        // The presenter is set on the binding before it becomes the content view, so layout click
        // bindings can reach onOneKeyLogin and goToPhoneLogin on this activity.
        binding.setPresenter(this)
        setContentView(binding.root)
        binding.btnAgreement.setOnClickListener(this)
        binding.tvLoginAgreement.setOnClickListener(this)
        setAgreementText()
        fetchInstallData()
    }

    override fun onDestroy() {
        HandlerUtils.removeCallbacks(hideGroupTask)
        super.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        // Stops a running bounce when the page is no longer visible. hideGroupTask is left posted
        // until onDestroy.
        springAnimation.cancel()
    }

    private fun setAgreementText() {
        // Assembles the text from four string resources. Tip 1 and tip 3 get click spans that open
        // the user agreement and the privacy agreement in an in-app web page with sharing off, and
        // both are drawn in the page's privacy color.
        val agreeText: SpannableStringBuilder = SpannableStringUtils.getBuilder(AppEnv.appContext.getString(R.string.login_private_agree_tip_0))
            .append(AppEnv.appContext.getString(R.string.login_private_agree_tip_1))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    JumpUtils.H5Inner.create(AgreementUrls.userAgreement())
                        .setShare(false)
                        .build()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ResourcesCompat.getColor(
                        resources,
                        R.color.color_login_page_app_privacy, null
                    )
                }
            })
            .append(AppEnv.appContext.getString(R.string.login_private_agree_tip_2))
            .append(AppEnv.appContext.getString(R.string.login_private_agree_tip_3))
            .setClickSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    JumpUtils.H5Inner.create(AgreementUrls.userPrivacyAgreement())
                        .setShare(false)
                        .build()
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ResourcesCompat.getColor(
                        resources,
                        R.color.color_login_page_app_privacy, null
                    )
                }
            })
            .create()

        val tv = binding.tvLoginAgreement
        // Click spans only receive taps when the TextView has a LinkMovementMethod.
        tv.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight, so tapping a link span does not leave a colored background.
        tv.highlightColor = Color.TRANSPARENT
        tv.text = agreeText
    }

    private fun fetchInstallData() {
        // When an invite code is already saved, install data is not fetched, so a stored code is
        // never replaced.
        if (UserSession.hasInviteCode()) {
            return
        }
        OpenInstall.getInstall(InstallListener())
    }

    /**
     * Hides the loading shown in onTokenResult. A success that comes with a body saves the login
     * and hands off to the account status check. Any other result shows a toast that points to
     * code login and clears the agreed state.
     */
    private fun onLoginResult(resource: Resource<JgLoginResponse>) {
        LoadingHelper.dismiss()
        val body = resource.data
        if (resource.status == Status.SUCCESS && body != null) {
            AccountUtils.saveUserLoginInfo(body)
            AccountUtils.checkAccountStatus(this, body)
        } else {
            ToastUtils.showGlobalToast("获取失败，请用验证码登录")
            binding.setAgreed(false)
        }
    }

    override fun onOneKeyLogin() {
        // With no network, the tap does nothing and gives no feedback.
        if (!NetworkUtils.isNetworkAvailable()) {
            return
        }
        runIfAgreed {
            OneKeyLoginHelper.prepareLogin(this)
            OneKeyLoginHelper.startLogin(this)
        }
    }

    /**
     * Results that arrive after the page is finishing are ignored. Code 6000 with a non-empty
     * token starts the token login. Code 6002 changes nothing here, and any other code falls back
     * to phone login. The helper is prepared with null on every path past the guard.
     */
    override fun onTokenResult(code: Int, token: String?, operator: String?) {
        if (isFinishing || isDestroyed) {
            return
        }
        if (code == 6000 && !token.isNullOrEmpty()) {
            LoadingHelper.show(this)
            viewModel.loginByToken(token).observe(this) { onLoginResult(it) }
        } else if (code != 6002) {
            binding.setAgreed(false)
            goToPhoneLogin()
        }
        OneKeyLoginHelper.prepareLogin(null)
    }

    override fun goToPhoneLogin() {
        if (!NetworkUtils.isNetworkAvailable()) {
            return
        }
        // The analytics event below is recorded whether or not the agreement is accepted, but only
        // when the network is available.
        runIfAgreed {
            LoginAndRegisterActivity.start(this@LoginPageActivity)
        }
        Analytics.track(
            "A_mobile_login",
            "位置" to "登录-手机登录",
            "事件类型" to "click"
        )
    }

    companion object {
        val TAG: String = LoginPageActivity::class.java.simpleName
        const val AGREE_AGREEMENT_KEY = "agree_agreement"

        /**
         * Does nothing for a null context, or when this page is already on top, so repeated calls
         * do not stack login pages.
         */
        fun launch(context: Context?) {
            if (context == null) {
                return
            }
            if (
                ActivityStack.instance.topActivity is LoginPageActivity
            ) {
                return
            }
            val intent = Intent(context, LoginPageActivity::class.java)
            // CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so both are set.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * A nested class rather than an inner one, so the listener holds no reference to the activity.
     */
    private class InstallListener : AppInstallListener {
        override fun onInstallFinish(appData: AppData?, error: com.fm.openinstall.model.Error?) {
            LogStub.logWarning(TAG, "onInstallFinish appData = $appData error = $error")

            // Returns early when appData is null or its data is empty, which makes the later
            // non-null assertion hold.
            if (appData?.data.isNullOrEmpty()) {
                return
            }
            val data = appData!!.data
            // A payload that is not valid JSON is skipped.
            val json = try {
                JSONObject(data)
            } catch (e: org.json.JSONException) {
                return
            }
            // optString gives an empty string when the key is absent, so only a present, non-empty
            // inviteCode is saved and marked as checked.
            json.optString("inviteCode").takeIf { !it.isNullOrEmpty() }?.let {
                UserSession.saveInviteCode(it)
                UserSession.setInviteChecked(true)
            }
        }
    }
}
