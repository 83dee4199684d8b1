/*
 * Runs a login screen that offers one-key login through OneKeyLoginManager, with mobile login as
 * the fallback. Both routes first need network and then pass through checkAgreementThen. That
 * method either runs the action or shakes the agreement row and shows a tip, which
 * hideLoginTipRunnable hides after 3000 ms. A one-key attempt registers this activity as the auth
 * listener. onAuthResult then either exchanges aToken through viewModel.loginByToken, whose result
 * handleLoginResult saves or rejects, or falls back to openMobileLogin. In every branch it clears
 * the listener afterwards.
 */
package com.evnerix.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.dynamicanimation.animation.DynamicAnimation
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.altaza.kotlin.ActivityViewBinding
import com.altaza.kotlin.Status

import analytics.sdk.event.core.EventTracker

import com.common.LoadingHelper
import com.common.app.getContext
import app.core.base.BaseActivity
import com.common.constants.H5UrlConstants
import app.core.env.NetworkUtils
import com.common.network.ResourceResult
import com.common.ui.immersive.ImmersiveStyle
import app.media.save.HandlerUtils
import com.common.utils.JumpUtils
import com.common.utils.SpanUtils
import app.media.save.ToastUtils
import com.core.stack.ActivityStackManager
import com.data.entity.LoginInfo
import com.evnerix.LoginViewModelFactory
import com.evnerix.OneKeyLoginListener
import com.evnerix.OneKeyLoginManager
import com.evnerix.databinding.ActivityLoginPageBinding
import com.evnerix.login.LoginPageView
import com.evnerix.login.LoginViewModel
import com.evnerix.login.handler.LoginSuccessHandler

import tv.fenlenia.jiaoyou.R

@Route(path = "/app/LoginPageActivity")
class LoginPageActivity : BaseActivity(), View.OnClickListener, LoginPageView, OneKeyLoginListener {

    companion object {

        private val TAG = LoginPageActivity::class.java.simpleName
        private const val AGREEMENT_KEY = "agree_agreement"

        /**
         * Builds the shake animation for the agreement row by delegating to the private generic
         * builder.
         */
        fun springAnimationFor(
            activity: LoginPageActivity, view: View, property: FloatPropertyCompat<View>
        ): SpringAnimation {
            return activity.createSpringAnimation(view, property)
        }

        fun hideLoginTip(activity: LoginPageActivity) {
            activity.findViewById<LinearLayout>(R.id.ll_login_check_agreement_tip)?.let {
                it.visibility = View.GONE
            }
        }

        fun handleLoginResult(
            activity: LoginPageActivity, loginResult: ResourceResult<LoginInfo>
        ) {
            // The loading dialog is dismissed before the branch, so it closes on both outcomes.
            LoadingHelper.dismiss()
            // A SUCCESS status with null data counts as failure, so the !! below run only after
            // data was checked non-null. Failure also clears the agree flag on the binding.
            if (loginResult.status != Status.SUCCESS || loginResult.data == null) {
                ToastUtils.show("获取失败，请用验证码登录")
                activity.binding.setAgree(false)
            } else {
                LoginSuccessHandler.saveUser(loginResult.data!!)
                LoginSuccessHandler.onLoginSuccess(activity, loginResult.data!!)
            }
        }

        fun start(context: Context?) {
            if (context == null) return

            // Returns early when this screen is already the current activity, so repeated calls do
            // not stack duplicate login screens.
            if (ActivityStackManager.getInstance().currentActivity() is LoginPageActivity) return

            Intent(context, LoginPageActivity::class.java).apply {
                // CLEAR_TASK takes effect only together with FLAG_ACTIVITY_NEW_TASK, so both are
                // set to clear the existing task.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(this)
            }
        }
    }

    /**
     * Public because handleLoginResult in the companion calls setAgree on it.
     */
    val binding by ActivityViewBinding<ActivityLoginPageBinding>(ActivityLoginPageBinding::class.java, this)
    /**
     * Lazy, so the row lookup happens on first use, after setContentView has attached the layout.
     */
    private val springAnimation by lazy {
        springAnimationFor(this, findViewById<LinearLayout>(R.id.ll_check_agreement), DynamicAnimation.TRANSLATION_X)
    }

    lateinit var viewModel: LoginViewModel
    /**
     * One shared instance, so the same object can be both posted and removed through HandlerUtils.
     */
    private val hideLoginTipRunnable = Runnable {
        hideLoginTip(this@LoginPageActivity)
    }

    override fun getImmersiveStyle() = ImmersiveStyle.CUSTOM_IMMERSE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = LoginViewModelFactory.create(this)
        // Sets the binding's agree flag before the content view is attached.
        syncAgreementFlag()

        binding.setListener(this)
        // Must come before the findViewById calls below, which need the inflated layout.
        setContentView(binding.root)

        findViewById<ImageView>(R.id.btn_agreement).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_rule).setOnClickListener(this)
        setupAgreementText()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending tip-hide post so it cannot run after destroy.
        HandlerUtils.removeCallbacks(hideLoginTipRunnable)
        springAnimation.cancel()
    }

    override fun onClick(view: View?) {
        // Only btn_agreement has a branch; tv_rule clicks and any other id fall through with no
        // action.
        when (view?.id) {
            R.id.btn_agreement -> {
                EventTracker.track(
                    "A_privacy_agreement",
                    "位置" to "登录-隐私协议",
                    "事件类型" to "click",
                )

                findViewById<ImageView>(R.id.btn_agreement)?.let {
                    // The selected state is the checked state that checkAgreementThen reads. The
                    // tip is hidden on either toggle.
                    it.isSelected = !it.isSelected
                    hideLoginTipRunnable.run()
                }
            }
        }
    }

    private fun setupAgreementText() {
        // Joins four string pieces; setClickSpan follows the appends of pieces 1 and 3, which open
        // the agreement and privacy pages.
        val builder = SpanUtils.getBuilder(getContext().getString(R.string.login_private_agree_tip_0))
            .append(getContext().getString(R.string.login_private_agree_tip_1)).setClickSpan(AgreementSpan())
            .append(getContext().getString(R.string.login_private_agree_tip_2))
            .append(getContext().getString(R.string.login_private_agree_tip_3)).setClickSpan(PrivacySpan()).create()
        findViewById<TextView>(R.id.tv_rule)?.let {
            // ClickableSpan clicks are delivered only with LinkMovementMethod. The transparent
            // highlight hides the pressed background.
            it.movementMethod = LinkMovementMethod.getInstance()
            it.setHighlightColor(Color.TRANSPARENT)
            it.text = builder
        }
    }

    // Runs the action only once the agreement box is checked; otherwise nudges the row and shows the tip.
    private fun checkAgreementThen(action: () -> Unit) {
        if (findViewById<ImageView>(R.id.btn_agreement).isSelected) {
            action()
        } else {
            // Jumps the row 100 px left. The spring then pulls it back to its rest at 0,
            // overshooting because of the 0.2 damping ratio, which reads as a shake.
            findViewById<LinearLayout>(R.id.ll_check_agreement).translationX = -100f
            springAnimation.start()

            // Removing before posting makes repeated blocked taps restart the 3000 ms countdown
            // instead of queueing several hides.
            HandlerUtils.removeCallbacks(hideLoginTipRunnable)
            HandlerUtils.postDelayed(hideLoginTipRunnable, 3000)

            val tip = findViewById<LinearLayout>(R.id.ll_login_check_agreement_tip)
            if (tip.visibility == View.VISIBLE) return
            tip.visibility = View.VISIBLE
        }
    }

    /**
     * The flag is true only when the manager is both initialized and verify-enabled. preLogin
     * starts only in that case.
     */
    private fun syncAgreementFlag(): Boolean {
        val manager = OneKeyLoginManager
        val setAgreed = manager.isInitialized() && manager.isVerifyEnabled()
        binding.setAgree(setAgreed)
        if (setAgreed) {
            manager.preLogin()
        }
        return setAgreed
    }

    private fun <K : View> createSpringAnimation(
        view: K, property: FloatPropertyCompat<K>
    ) = SpringAnimation(view, property).setSpring(SpringForce(0f).apply {
        // Stiffness 1500 makes the return fast, and the low damping ratio lets it bounce several
        // times around 0.
        stiffness = 1500f
        dampingRatio = .2f
    })

    override fun onLoginClick() {
        // Without network it returns silently, with no toast or tracking.
        if (!NetworkUtils.isNetworkAvailable()) return

        checkAgreementThen {
            val manager = OneKeyLoginManager
            // The listener must be set before loginAuth so the result reaches onAuthResult.
            manager.setAuthListener(this)
            manager.loginAuth(this)
        }
    }

    override fun onAuthResult(code: Int, aToken: String?, token: String?) {
        when {
            // Only code 6000 together with a non-empty aToken leads to token login.
            code == 6000 && !aToken.isNullOrEmpty() -> {
                LoadingHelper.show(this)
                viewModel.loginByToken(aToken)
                    .observe(this, Observer { loginResult -> handleLoginResult(this, loginResult) })
            }
            // Any other code except 6002 resets the agree flag and falls back to openMobileLogin,
            // which re-checks network and agreement. Code 6002 only clears the listener.
            code != 6002 -> {
                binding.setAgree(false)
                this.openMobileLogin()
            }
        }
        OneKeyLoginManager.setAuthListener(null)
    }

    override fun openMobileLogin() {
        if (!NetworkUtils.isNetworkAvailable()) return

        checkAgreementThen { LoginAndRegisterActivity.start(this) }

        // Tracked whenever network is present, even when the agreement check blocks the launch.
        EventTracker.track(
            "A_mobile_login",
            "位置" to "登录-手机登录",
            "事件类型" to "click",
        )
    }

    class PrivacySpan : ClickableSpan() {
        override fun onClick(widget: View) {
            JumpUtils.H5Inner.create(H5UrlConstants.Sixsix.USER_PRIVATE_AGREEMENT).setShare(false).build()
        }

        /**
         * Overriding without super skips the default link color and underline, leaving plain white
         * text.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = getContext().resources.getColor(R.color.color_white_ffffff)
        }
    }

    class AgreementSpan : ClickableSpan() {
        override fun onClick(widget: View) {
            JumpUtils.H5Inner.create(H5UrlConstants.Sixsix.AGREEMENT).setShare(false).build()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = getContext().resources.getColor(R.color.color_white_ffffff)
        }
    }
}
