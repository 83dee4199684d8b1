/*
 * Collects a real name and ID card number, checks them locally, and submits them over gRPC for
 * real-name verification. If the server reports the user as already certified, the screen switches
 * straight to its verified state. Otherwise the response fields are packed into an input object
 * and launchFaceSdk starts a face step; a passing result is sent back through reportOrder. Both
 * success paths set the session's verified flag, post a realNameVerified event, lock the inputs
 * and observe the view model's identity info to refill the fields. Every view visibility change
 * made inside an RPC callback is posted to mainHandler.
 */
package com.evnerix.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer

import com.altaza.kotlin.Status
import com.altaza.views.TopBarView
import com.altaza.views.common.ViewLoading
import com.webank.facelight.process.FaceVerifyStatus

import app.user.UserSession
import base.common.util.IdCardValidator
import app.core.util.ResourceUtils
import app.media.save.ToastUtils
import app.media.save.KeyboardUtils
import app.common.util.LogUtils
import base.common.util.EventKeys
import com.common.network.ResourceResult
import app.common.base.SimpleTextWatcher
import app.core.base.BaseActivity
import base.common.log.Logger
import app.core.env.NetworkUtils
import base.common.event.EventDispatcher
import app.media.statusbar.StatusBarUtils
import base.common.display.metrics.DensityUtils
import base.common.style.TopBarConfig
import base.proto.user.ReportRequest
import base.proto.user.ReportResponse
import base.proto.user.UserInfo
import base.proto.user.RealNameRequest
import base.proto.user.RealNameResponse
import base.proto.user.UserServiceGrpc
import base.rpc.client.RpcError
import app.net.rpc.callback.RpcCallback
import base.transport.grpc.GrpcChannels
import base.viewmodel.ViewModels
import base.viewmodel.identity.IdentityViewModel

import tv.fenlenia.jiaoyou.R

class IdentityCardActivity : BaseActivity(), View.OnClickListener {
    private var realNameEdit: EditText? = null

    private var idCardEdit: EditText? = null

    private var nextButton: Button? = null

    private var verifySuccessText: TextView? = null

    private var verifyIcon: ImageView? = null

    private var tipAndButtonGroup: Group? = null

    /**
     * Assigned in onCreate only after the intent check passes, so an activity finished for a
     * missing intent never initialises it.
     */
    private lateinit var viewModel: IdentityViewModel

    private var bindThird = true

    /**
     * Set non-cancelable in onCreate. It is shown before each RPC and hidden in every callback
     * branch, but never shown when the network check returns early.
     */
    lateinit var loading_view: ViewLoading

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarStyle(window, true)
        val intent = intent
        // Returning before setContentView leaves every view field null and viewModel unset, which
        // is harmless because finish() ends the screen.
        if (intent == null) {
            finish()
            return
        }
        viewModel = ViewModels.getIdentityViewModel(this)
        // The extra defaults to true when the launcher did not set it, matching the default of the
        // field.
        bindThird = intent.getBooleanExtra("bind_third", true)
        setContentView(R.layout.activity_indentity_card)
        findViewById<TopBarView>(R.id.title).apply {
            setTitle(ResourceUtils.getString(R.string.login_identity_verify))
            visibility = View.VISIBLE
        }

        realNameEdit = findViewById<EditText>(R.id.edit_realname)?.apply {
            addTextChangedListener(nameWatcher)
        }
        idCardEdit = findViewById<EditText>(R.id.edit_identity_cardnum)?.apply {
            addTextChangedListener(idWatcher)
        }
        nextButton = findViewById<Button>(R.id.btn_next)?.apply {
            setOnClickListener(this@IdentityCardActivity)
        }
        // A tap anywhere on the root view goes through onClick and only hides the soft keyboard.
        findViewById<View>(R.id.view_root).setOnClickListener(this)
        loading_view = findViewById(R.id.loading_view)
        loading_view.apply {
            cancelable = false
        }
        verifyIcon = findViewById<ImageView>(R.id.real_name_verify_icon)
        verifySuccessText = findViewById<TextView>(R.id.real_name_verify_success_text)
        tipAndButtonGroup = findViewById<Group>(R.id.real_name_verify_tip_and_btn)

        setTopBarVisible(false)
        // A user already verified in the session opens in the locked verified state, and the
        // observer fills the disabled fields from the view model instead of leaving them blank.
        if (UserSession.isRealNameVerified()) {
            showVerifiedState()
            observeResultLiveData()
        }

    }

    override fun getTopBarStyle(): TopBarConfig.Style {
        return TopBarConfig.Style.TOP_BAR_IMMERSE
    }

    private fun onNextClicked() {
        // Validation failures toast and return here, so the button stays enabled for another try.
        if (!validateInput()) return

        // Disabling the button blocks repeat submits while the request is in flight. The
        // no-network branch and onError re-enable it, and so does the face-step branch of
        // onSuccess before the SDK starts.
        nextButton?.isEnabled = false
        submitRealNameVerify()

    }

    /**
     * Called from onCreate and from both success paths. It moves the icon down to 96dp, shows the
     * success text, hides the tip-and-button group, and disables both inputs so the shown values
     * cannot be edited.
     */
    private fun showVerifiedState() {
        // 调整 icon 位置
        val params = verifyIcon?.layoutParams as ConstraintLayout.LayoutParams
        // The cast assumes the icon sits directly in a ConstraintLayout, because the margin is
        // applied through ConstraintLayout.LayoutParams.
        params.topMargin = DensityUtils.dpToPx(96)
        verifyIcon?.layoutParams = params

        verifySuccessText?.visibility = View.VISIBLE
        tipAndButtonGroup?.visibility = View.GONE
        realNameEdit?.isEnabled = false
        idCardEdit?.isEnabled = false
    }

    /**
     * A missing view or null text becomes an empty string, so validateInput reports it as an empty
     * field rather than crashing.
     */
    private fun getRealNameText(): String {
        return realNameEdit?.text?.toString() ?: ""
    }

    private fun getIdCardText(): String {
        return idCardEdit?.text?.toString() ?: ""
    }

    override fun onClick(v: View?) {
        // A null view makes the elvis return early, so neither branch runs.
        when (v?.id ?: return) {
            R.id.btn_next -> onNextClicked()
            R.id.view_root -> KeyboardUtils.hideSoftInput(this)
        }
    }

    private fun validateInput(): Boolean {
        val name = getRealNameText()
        val idCard = getIdCardText()
        LogUtils.d(TAG, "check name and id!")
        // The checks run in order and only the first failure is toasted. For example, an empty
        // name with an empty ID shows only the name message, and a filled name with a malformed ID
        // shows only the ID-format message.
        return when {
            name.isEmpty() -> {
                ToastUtils.show("姓名不能为空，请重新填写")
                false
            }
            idCard.isEmpty() -> {
                ToastUtils.show("身份证号不能为空，请重新填写")
                false
            }
            !IdCardValidator.isValidIdCard(idCard) -> {
                ToastUtils.show("身份证号错误")
                false
            }
            else -> true
        }
    }

    /**
     * The observer is tied to this activity's lifecycle and refills the inputs each time the
     * identity info emits.
     */
    private fun observeResultLiveData() {
        viewModel.getIdentityInfo().observe(this, Observer {
            fillUserInfo(it)
        })
    }

    private fun onInputChanged() {
    }

    private fun fillUserInfo(result: ResourceResult<UserInfo>) {
        // Loading and error emissions are ignored, and null name or ID data in a success result
        // clears the matching field to an empty string.
        if (result.status() == Status.SUCCESS) {
            realNameEdit?.setText(result.data()?.name ?: "")
            idCardEdit?.setText(result.data()?.idNo ?: "")
        }
    }

    private val nameWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            onInputChanged()
        }
    }

    private val idWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            onInputChanged()
        }
    }

    /**
     * 提交实名认证
     */
    private fun submitRealNameVerify() {
        // Without a connection nothing is sent, and the button is re-enabled here because
        // onNextClicked disabled it.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(ResourceUtils.getString(R.string.network_not_connect))
            nextButton?.isEnabled = true
            return
        }
        loading_view.visibility = View.VISIBLE
        val realName = getRealNameText()
        val idCardNum = getIdCardText()
        val request = RealNameRequest.newBuilder()
            .setIdCard(idCardNum)
            .setName(realName)
            .build()
        val context = GrpcChannels.getChannel()
        UserServiceGrpc.newStub(context).verifyRealName(request, object : RpcCallback<RealNameResponse>(context) {
            override fun onError(error: RpcError, status: Int, errorMsg: String?, data: RealNameResponse?) {
                mainHandler.post {
                    loading_view.visibility = View.GONE
                    nextButton?.isEnabled = true
                }
                // A null or empty server message falls back to the generic verify-failure string.
                ToastUtils.show(
                    if (TextUtils.isEmpty(errorMsg)) {
                        ResourceUtils.getString(R.string.verify_real_name_fail)
                    } else {
                        errorMsg
                    }
                )
            }

            override fun onSuccess(response: RealNameResponse) {
                // A certified response skips the face step entirely and finishes on the main
                // thread with the same steps reportOrder's success path takes.
                if (response.certified) {
                    LogUtils.d(TAG, "实名验证成功")
                    mainHandler.post {
                        loading_view.visibility = View.GONE
                        UserSession.setRealNameVerified(true)
                        EventDispatcher.getInstance().post(EventKeys.realNameVerified(), null, null)
                        showVerifiedState()
                        observeResultLiveData()
                        ToastUtils.showInContext(this@IdentityCardActivity, "实名认证成功")
                    }
                    return
                }

                // Everything the face step needs except the user ID comes from this response, so
                // the submit must succeed before launchFaceSdk can run.
                val faceId = response.faceId
                val reportOrderNo = response.orderNo
                val faceAppid = response.wbAppId
                val faceSign = response.sign
                val faceNonce = response.nonce
                val version = response.version
                val faceLicence = response.keyLicence

                // The current user ID is converted to a string and passed together with
                // FaceVerifyStatus.Mode.GRADE and the response fields.
                val input = k.x0.a.l.b.a(
                    faceId,
                    reportOrderNo,
                    faceAppid,
                    version,
                    faceNonce,
                    UserSession.getUserId().toString(),
                    faceSign,
                    FaceVerifyStatus.Mode.GRADE,
                    faceLicence
                )

                // The loading view is hidden and the button re-enabled before the face step
                // starts, so a failed or abandoned face step leaves the form ready to submit
                // again.
                mainHandler.post {
                    loading_view.visibility = View.GONE
                    nextButton?.isEnabled = true
                }

                launchFaceSdk(input)
            }
        })
    }

    /**
     * 刷脸成功后上报订单号
     */
    private fun reportOrder(faceUploadOrderNo: String) {
        // Unlike submit, this path has no button to restore. A lost connection only shows a toast,
        // and no report is sent.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(ResourceUtils.getString(R.string.network_not_connect))
            return
        }
        loading_view.visibility = View.VISIBLE
        val request = ReportRequest.newBuilder()
            .setOrderNo(faceUploadOrderNo)
            .build()
        val context = GrpcChannels.getChannel()
        UserServiceGrpc.newStub(context).reportFaceVerify(request, object : RpcCallback<ReportResponse>(context) {
            override fun onError(error: RpcError, status: Int, errorMsg: String?, data: ReportResponse?) {
                mainHandler.post {
                    loading_view.visibility = View.GONE
                }
                ToastUtils.show(
                    if (TextUtils.isEmpty(errorMsg)) {
                        ResourceUtils.getString(R.string.verify_real_name_fail)
                    } else {
                        errorMsg
                    }
                )
                LogUtils.e(TAG, "上报失败 errorMsg=$errorMsg")
            }

            override fun onSuccess(response: ReportResponse) {
                mainHandler.post {
                    loading_view.visibility = View.GONE
                }
                // Only a true flag marks the user verified. A false flag logs and toasts a failure
                // and leaves the form as it was.
                val isSuccess = response.isSuccess
                if (isSuccess) {
                    UserSession.setRealNameVerified(true)
                    EventDispatcher.getInstance().post(EventKeys.realNameVerified(), null, null)
                    // The session flag and the event are set on the calling thread, and only the
                    // view work is posted to the main thread.
                    mainHandler.post {
                        observeResultLiveData()
                        showVerifiedState()
                    }
                } else {
                    LogUtils.d(TAG, "上报失败")
                    ToastUtils.show(getString(R.string.verify_real_name_fail))
                }
            }
        })
    }

    /**
     * 启动刷脸 SDK
     */
    private fun launchFaceSdk(input: k.x0.a.l.b.a) {
        // Success and failure pages, video upload, video check and voice are all turned off. The
        // input object travels under the "inputData" key.
        val initParams = Bundle().apply {
            putSerializable("inputData", input)
            putBoolean("showSuccessPage", false)
            putBoolean("showFailPage", false)
            putString("colorMode", "white")
            putString("customerTipsInUpload", "已提交审核，请等待结果")
            putInt("uiType", 1)
            putString("compareType", "idCard")
            putBoolean("videoUpload", false)
            putBoolean("videoCheck", false)
            putBoolean("playVoice", false)
        }

        // The callback object's a override logs the error's four fields and toasts its b() text.
        // When the error is null it toasts face_verify_fail instead.
        k.x0.a.l.b.a().b(this, initParams, object : k.x0.a.l.c.a {
            override fun a(error: k.x0.a.l.d.a?) {
                Logger.log(TAG, "onLoginFailed!")
                if (error != null) {
                    Logger.log(
                        TAG,
                        "登录失败！domain=" + error.c() + " ;code= " + error.a() + ";desc=" + error.b() + ";reason=" + error.d()
                    )
                    when (error.c()) {
                        "WBFaceErrorDomainParams" -> {
                            ToastUtils.show(error.b())
                        }
                        else -> {
                            ToastUtils.show(error.b())
                        }
                    }
                } else {
                    Logger.log(TAG, "sdk返回error为空！")
                    ToastUtils.show(ResourceUtils.getString(R.string.face_verify_fail))
                }
            }

            // The b override calls c on a new instance with this activity and a second callback,
            // whose a override handles the result.
            override fun b() {
                k.x0.a.l.b.a().c(
                    this@IdentityCardActivity,
                    object : k.x0.a.l.c.b {

                        override fun a(result: k.x0.a.l.d.b) {
                            // When f() is true the code logs the result fields, toasts success and
                            // reports input.b through reportOrder. Otherwise it toasts the error's
                            // b() text, or face_verify_fail if there is no error.
                            if (result.f()) {
                                Logger.log(
                                    TAG, "刷脸成功! Sign=" + result.d() +
                                            ";liveRate=" + result.b() + "; similarity=" + result.e() + "; riskInfo=" + result.c()
                                )
                                ToastUtils.show(ResourceUtils.getString(R.string.face_verify_success))
                                reportOrder(input.b)
                            } else {
                                val error = result.a()
                                if (null != error) {
                                    Logger.log(
                                        TAG,
                                        "验证失败！domain=" + error.c() + "; code= " + error.a() + ";desc=" + error.b() + ";reason=" + error.d()
                                    )
                                    // Only this domain gets an extra log line with the result's
                                    // b() and e() values. The toast is the same for all domains.
                                    if (error.c() == "WBFaceErrorDomainCompareServer") {
                                        Logger.log(
                                            TAG,
                                            "对比失败，liveRate=" + result.b() + "; similarity=" + result.e()
                                        )
                                    }
                                    ToastUtils.show(error.b())
                                } else {
                                    ToastUtils.show(ResourceUtils.getString(R.string.face_verify_fail))
                                }
                            }
                        }
                    }
                )
            }
        })


    }

    companion object {
        private val TAG: String = IdentityCardActivity::class.java.simpleName

        /**
         * A null context returns silently. The flag is stored under the same "bind_third" key that
         * onCreate reads.
         */
        fun start(context: Context?, bindThird: Boolean) {
            context ?: return
            val intent = Intent(context, IdentityCardActivity::class.java)
            intent.putExtra("bind_third", bindThird)
            context.startActivity(intent)
        }
    }

    /**
     * The handler is created with the instance and bound to the main looper, so RPC callbacks can
     * post view updates through it from any thread.
     */
    val mainHandler: Handler = Handler(Looper.getMainLooper())
}
