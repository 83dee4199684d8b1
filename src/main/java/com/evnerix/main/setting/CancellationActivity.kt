/*
 * Shows an account-cancellation notice where confirming only works once a 15-step countdown has
 * ended and the agreement toggle is selected. onCreate builds the views, sets the confirm button's
 * colour and starts CountdownHelper, whose tick and finish callbacks rewrite the button text and
 * clear the countingDown flag. Clicks go through onClick: toggling agreement recolours the button,
 * and confirm opens a CancelAccountDialog whose confirm sends the unsubscribe request. Success
 * calls LoginManager.onAccountCancelled, and failure toasts the server message or a generic retry
 * text.
 */
package com.evnerix.main.setting

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import app.common.proto.BackPackGetsRequest as UnsubscribeMessage
import app.ads.proto.UserGrpc
import base.net.ChannelProvider
import com.app.account.login.LoginManager
import app.core.base.BaseActivity
import com.common.base.countdown.CountdownHelper
import com.common.base.dialog.cancel.CancelAccountDialog
import app.core.env.NetworkUtils
import com.common.dialog.ConfirmDialog
import app.media.user.AppConfig
import app.media.statusbar.StatusBarUtils
import base.common.statusbar.ImmersionConfig
import app.common.util.LogUtils
import app.core.util.ResourceUtils
import app.media.save.ToastUtils
import app.network.request.RequestError
import com.network.client.callback.ApiCallback
import com.altaza.views.TopBarView
import app.env.AppEnv
import java.util.concurrent.atomic.AtomicBoolean
import tv.fenlenia.jiaoyou.R

@Route(path = "/app/CancellationActivity")
class CancellationActivity : BaseActivity(), View.OnClickListener, CountdownHelper.Listener {

    override fun immersionMode(): ImmersionConfig.Mode = ImmersionConfig.Mode.TOP_BAR_IMMERSE

    private var topBarView: TopBarView? = null
    private var tipView: TextView? = null
    private var agreementButton: ImageView? = null
    private var confirmButton: TextView? = null
    private var cancelButton: TextView? = null

    private var agreed = false
    private var cancelDialog: CancelAccountDialog? = null
    /**
     * Gate read by both updateConfirmButton and onConfirmClicked. startCountdown sets it true and
     * only onCountdownFinished sets it false, so confirm does nothing for the whole countdown.
     */
    private val countingDown = AtomicBoolean(false)
    /**
     * The activity passes itself as the listener, so onCountdownTick and onCountdownFinished below
     * are this helper's callbacks.
     */
    private val countdown = CountdownHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setLightMode(window, true)
        setContentView(R.layout.activity_cancellation)
        initViews()
        // Runs before startCountdown, so countingDown is still false here. The button still turns
        // grey because agreed starts false and the agreement view starts unselected.
        updateConfirmButton()
        startCountdown()
    }

    private fun initViews() {
        topBarView = findViewById<TopBarView>(R.id.tb_top_bar).apply {
            setTitle(ResourceUtils.getString(R.string.cancellation_instructions))
        }
        tipView = findViewById(R.id.tv_cancellation_tip)
        agreementButton = findViewById<ImageView>(R.id.btn_agreement).apply {
            setOnClickListener(this@CancellationActivity)
            isSelected = agreed
        }
        confirmButton = findViewById<TextView?>(R.id.tv_confirm)?.apply {
            setOnClickListener(this@CancellationActivity)
            // Shows 15 straight away to match the count passed in startCountdown, so the text is
            // right before the first tick arrives.
            text = ResourceUtils.getString(R.string.setting_cancellation_confirm_countdown, 15)
        }
        cancelButton = findViewById<TextView?>(R.id.tv_cancel)?.apply {
            setOnClickListener(this@CancellationActivity)
        }
    }

    private fun startCountdown() {
        // Cancels any earlier run before starting, so calling this again does not leave two
        // countdowns driving the same button text.
        countdown.cancel()
        countdown.start(15, 1000)
        countingDown.set(true)
    }

    override fun onCountdownTick(secondsLeft: Int) {
        confirmButton?.text = ResourceUtils.getString(R.string.setting_cancellation_confirm_countdown, secondsLeft)
    }

    override fun onCountdownFinished() {
        countingDown.set(false)
        confirmButton?.text = ResourceUtils.getString(R.string.setting_cancellation_confirm)
        // Recolours now that the flag is false. The button turns pink only if agreement was
        // already selected; otherwise it stays grey until the toggle is tapped.
        updateConfirmButton()
    }

    private fun updateConfirmButton() {
        val agreement = agreementButton ?: return
        // Grey while either condition holds. For example, if agreement is selected with 10 seconds
        // left, the button stays grey until onCountdownFinished calls this again.
        if (countingDown.get() || !agreement.isSelected) {
            confirmButton?.background = ContextCompat.getDrawable(this, R.drawable.shape_rectangle_bebebe_corner8)
        } else {
            confirmButton?.background = ContextCompat.getDrawable(baseContext, R.drawable.shape_rectangle_pink_corner8_2)
        }
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        when (v.id) {
            R.id.btn_agreement -> {
                agreementButton?.apply {
                    // Flips the selection state that both the button colour and onConfirmClicked
                    // read.
                    isSelected = !isSelected
                    updateConfirmButton()
                }
            }
            R.id.tv_cancel -> {
                finish()
            }
            R.id.tv_confirm -> {
                onConfirmClicked()
            }
            else -> {
            }
        }
    }

    private fun onConfirmClicked() {
        // Returns silently during the countdown with no toast. After the countdown, an unselected
        // agreement shows the agree tip instead.
        if (agreementButton == null || countingDown.get()) {
            return
        }
        if (agreementButton?.isSelected == true) {
            showCancelDialog()
        } else {
            ToastUtils.showTip(baseContext, ResourceUtils.getString(R.string.cancellation_agree_tip))
        }
    }

    private fun showCancelDialog() {
        // Reuses a dialog that is still held rather than building a second one. Both callbacks
        // null the field, so the next confirm builds a fresh dialog.
        cancelDialog?.let {
            it.showDialog()
            return
        }

        cancelDialog = CancelAccountDialog(this)
        cancelDialog?.setCallback(object : ConfirmDialog.Callback() {
            override fun onCancel() {
                cancelDialog?.dismissDialog()
                cancelDialog = null
            }

            override fun onConfirm() {
                cancelDialog?.dismissDialog()
                cancelDialog = null
                // The dialog is dismissed and cleared before the request, so a failed request
                // leaves no dialog open and confirm can be pressed again.
                requestCancelAccount()
            }

            override fun onResult(o: Any?) {
            }

        })
        cancelDialog?.showDialog()
    }

    private fun requestCancelAccount() {
        // With no connection, the request is never sent and only a toast is shown.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(ResourceUtils.getString(R.string.network_not_connect))
            return
        }
        // The callback gets the context from AppEnv rather than this activity.
        val context = AppEnv.getContext()
        UserGrpc.newStub(ChannelProvider.mainChannel()).unsubscribe(UnsubscribeMessage.getDefaultInstance(), object : ApiCallback<UnsubscribeMessage>(context) {
            override fun onSuccess(response: UnsubscribeMessage) {
                ToastUtils.show(ResourceUtils.getString(R.string.text_cancellation))
                logoutAfterCancel()
            }

            override fun onFailure(error: RequestError, errorCode: Int, errorMsg: String?, response: UnsubscribeMessage?) {
                // The error code and message are logged only when AppConfig.DEBUG is set. The
                // toast is shown in every build.
                if (AppConfig.DEBUG) {
                    LogUtils.e("MyFragment", "unsubscribe failture :onFailure:errno:$errorCode:errMsg:$errorMsg")
                }
                ToastUtils.show(
                    if (TextUtils.isEmpty(errorMsg)) ResourceUtils.getString(R.string.request_failure_retry) else errorMsg!!
                )
            }
        })
    }

    private fun logoutAfterCancel() {
        LoginManager.onAccountCancelled()
    }

    companion object
}
