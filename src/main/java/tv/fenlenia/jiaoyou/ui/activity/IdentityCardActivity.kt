/*
 * Collects a real name and ID card number, checks them locally, and asks the server through
 * verifyBegin whether the user is already certified. If not, the response fields become the SDK
 * InputData. The face-verify SDK is then initialised and, after its login succeeds, started with a
 * FaceVerifyResultListener that calls uploadOrder, whose verifyRet call confirms the order. Both
 * confirmation paths set the UserSession flag, post a notice event, lock the inputs and fill them
 * from the view model. Views are changed from network callbacks through mainHandler, and submit
 * disables the next button until a failure or the face branch re-enables it.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.user.data.viewmodel.IdentityViewModel
import app.viewmodel.UserLinkRoomComponents
import com.altaza.kotlin.Status
import com.altaza.views.TopBarView
import com.altaza.views.common.ViewLoading
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk.InputData
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import app.core.base.BaseActivity
import app.media.base.TextWatcherAdapter
import base.common.display.metrics.DensityUtils
import base.common.event.EventCenter
import lib.common.log.FaceLogger
import app.core.env.NetworkUtils
import app.common.data.Resource
import app.user.UserSession
import app.media.statusbar.StatusBarUtils
import base.common.statusbar.ImmersionConfig
import app.media.save.DeviceUtils
import base.common.util.IdCardValidator
import app.media.save.LogStub
import lib.common.util.NoticeDefines
import app.media.save.StringUtil
import app.media.save.ToastUtils
import app.ads.proto.IdentityInfo
import app.ads.proto.OrderNoMessage
import app.ads.proto.UserGrpc
import app.ads.proto.VerifyBeginRequest
import app.ads.proto.VerifyBeginResponse
import app.ads.proto.VerifyRetResponse
import grpc.client.GrpcException
import app.rpc.client.callback.ResponseCallback
import app.context.AppContextHolder
import tv.fenlenia.jiaoyou.R

class IdentityCardActivity : BaseActivity(), View.OnClickListener {

    private var realNameEdit: EditText? = null
    private var idCardEdit: EditText? = null
    private var nextButton: Button? = null
    private var verifySuccessText: TextView? = null
    private var verifyIcon: ImageView? = null
    private var verifyTipGroup: Group? = null

    /**
     * Shown while a gRPC call is in flight and hidden in each callback; it is assigned in
     * onCreate, so methods touching it must run after that.
     */
    lateinit var loading_view: ViewLoading
    private lateinit var viewModel: IdentityViewModel
    /**
     * Taken from the bind_third extra that start() sets, defaulting to true.
     */
    private var bindThird = true

    /**
     * Main-looper handler used to run UI work from the gRPC callbacks.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    override fun immersionMode(): ImmersionConfig.Mode {
        return ImmersionConfig.Mode.TOP_BAR_IMMERSE
    }

    /**
     * 申请Token
     */
    private fun verifyRealName() {
        // No request is sent without a connection; the button that submit disabled is re-enabled
        // here so the user can retry.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showGlobalToast(StringUtil.getString(R.string.network_not_connect))
            nextButton?.isEnabled = true
            return
        }

        loading_view.visibility = View.VISIBLE
        val name: String = getRealName()
        val idCardNo: String = getIdCardNum()
        val channel = AppContextHolder.getChannel()
        UserGrpc.newStub(channel).verifyBegin(
            VerifyBeginRequest.newBuilder()
                .setIdCard(idCardNo)
                .setName(name)
                .build(),
            object : ResponseCallback<VerifyBeginResponse>(channel) {
                override fun onSuccess(response: VerifyBeginResponse) {
                    // Only a false certified flag starts a face check; true means the server
                    // already holds a verification for this user.
                    if (!response.certified) {
                        // 1、未认证，进行认证流程



                        val faceId =response.faceId
                        val orderNo =response.orderNo
                        val appId =response.wbAppId
                        val sign =response.sign
                        val nonce =response.nonce
                        val version =response.version
                        val ticket =response.keyLicence

                        // Values are passed by position, and most are strings, so swapping two
                        // response fields would still compile; the user id is the session id
                        // converted to a string.
                        val inputData =
                            InputData(
                                faceId,
                                orderNo,
                                appId,
                                version,
                                nonce,
                                UserSession.getUserId().toString(),
                                sign,
                                FaceVerifyStatus.Mode.GRADE,
                                ticket,
                            )

                        // Loading is hidden and the button re-enabled before the SDK starts, so a
                        // later SDK failure leaves the form usable.
                        mainHandler.post {
                            loading_view.visibility = View.GONE
                            nextButton?.isEnabled = true
                        }
                        // Called directly from the callback, not through mainHandler.
                        startFaceVerify(inputData)
                    } else {
                        // 2、重复认证
                        LogStub.logDebug(TAG, "实名验证成功")
                        // These views are posted to mainHandler, as in the other branch.
                        mainHandler.post {
                            // Same end state as a successful verifyRet in uploadOrder: session
                            // flag, notice event, locked form filled from the view model.
                            loading_view.visibility = View.GONE
                            UserSession.setRealNameVerified(true)
                            EventCenter.getDefault().post(NoticeDefines.getID23(), null, null)
                            applyVerifiedState()
                            observeViewModel()
                            ToastUtils.showShortToast(
                                this@IdentityCardActivity,
                                "实名认证成功"
                            )
                        }
                    }
                }

                // errorCode and errorMsg are not shown; only the loading view and the button are
                // reset.
                override fun onError(
                    exception: GrpcException,
                    errorCode: Int,
                    errorMsg: String?,
                    response: VerifyBeginResponse?,
                ) {
                    // 1、失败报error
                    mainHandler.post {
                        loading_view.visibility = View.GONE
                        nextButton?.isEnabled = true
                    }
                }

            },
        )
    }

    /**
     * Checks the name first, then whether an ID number is present, then IdCardValidator, and shows
     * one toast for the first failure only. For example, a filled name with an empty ID number
     * gives the empty-ID toast. Input is not trimmed, so a name of a single space passes.
     */
    private fun checkInput(): Boolean {
        val name = getRealName()
        val idCardNum = getIdCardNum()
        LogStub.logDebug(TAG, "check name and id!")
        if (name.isNotEmpty()) {
            if (idCardNum.isNotEmpty()) {
                if (IdCardValidator.isValid(idCardNum).not()) {
                    ToastUtils.showGlobalToast("身份证号错误")
                    return false
                }
            } else {
                ToastUtils.showGlobalToast("身份证号不能为空，请重新填写")
                return false
            }
        } else {
            ToastUtils.showGlobalToast("姓名不能为空，请重新填写")
            return false
        }

        return true
    }

    /**
     * 提交信息，进行验证
     */
    private fun submit() {
        if (!checkInput()) {
            return
        }

        // The button is disabled only for valid input, which blocks a second verifyBegin while one
        // is pending.
        nextButton?.isEnabled = false
        verifyRealName()
    }

    override fun onClick(v: View?) {
        // A null view returns early; a tap on the root view hides the keyboard.
        when (v?.id ?: return) {
            R.id.btn_next -> submit()
            R.id.view_root -> DeviceUtils.hideSoftInput(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarTransparent(window, true)

        // Without a launch intent the screen closes before any view is set up.
        intent ?: run {
            finish()
            return
        }

        // viewModel must be set before observeViewModel runs, which can happen at the end of
        // onCreate.
        viewModel = UserLinkRoomComponents.createViewModel(this)
        bindThird = intent.getBooleanExtra("bind_third", true)
        setContentView(R.layout.activity_indentity_card)
        val topBar = findViewById<TopBarView>(R.id.title)
        topBar.setTitle(StringUtil.getString(R.string.login_identity_verify))
        topBar.visibility = View.VISIBLE
        realNameEdit = findViewById<EditText>(R.id.edit_realname)
        realNameEdit?.addTextChangedListener(realNameWatcher)
        idCardEdit = findViewById<EditText>(R.id.edit_identity_cardnum)
        idCardEdit?.addTextChangedListener(idCardWatcher)
        nextButton = findViewById<Button>(R.id.btn_next)
        nextButton?.setOnClickListener(this)
        val root = findViewById<View>(R.id.view_root)
        root.setOnClickListener(this)
        loading_view = findViewById<ViewLoading>(R.id.loading_view)
        loading_view.hideCancel = false
        verifyIcon = findViewById(R.id.real_name_verify_icon)
        verifySuccessText = findViewById(R.id.real_name_verify_success_text)
        verifyTipGroup = findViewById(R.id.real_name_verify_tip_and_btn)
        setNoticeEnabled(false)
        // A user already marked verified sees the locked, filled form at once instead of the input
        // flow.
        if (UserSession.isRealNameVerified()) {
            applyVerifiedState()
            observeViewModel()
        }
    }

    /**
     * Each call registers an observer tied to this activity's lifecycle; on SUCCESS the fields get
     * name and idNo, or empty text when the data or a field is null.
     */
    private fun observeViewModel() {
        viewModel.identityInfoLiveData()
            .observe(this) { res: Resource<IdentityInfo?> ->
                if (res.status == Status.SUCCESS) {
                    if (realNameEdit != null) {
                        realNameEdit?.setText(res.data?.name ?: "")
                    }
                    if (idCardEdit != null) {
                        idCardEdit?.setText(res.data?.idNo ?: "")
                    }
                }
            }
    }

    private fun refreshInputState() {
    }

    private fun getIdCardNum(): String {
        // Returns an empty string when the view is missing or has no text, so checkInput only
        // needs to test for emptiness.
        idCardEdit ?: return ""
        return idCardEdit!!.getText()?.toString() ?: ""
    }

    private fun getRealName(): String {
        realNameEdit ?: return ""
        return realNameEdit!!.getText()?.toString() ?: ""
    }

    /**
     * Moves the icon to a 96 dp top margin, shows the success text, hides the tip group and
     * disables both fields so verified data cannot be edited.
     */
    private fun applyVerifiedState() {
        val params = verifyIcon?.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = DensityUtils.dpToPx(96)
        verifyIcon?.layoutParams = params
        verifySuccessText?.visibility = View.VISIBLE
        verifyTipGroup?.visibility = View.GONE
        realNameEdit?.isEnabled = false
        idCardEdit?.isEnabled = false
    }

    private fun startFaceVerify(inputData: InputData) {
        // The Bundle carries the InputData under the inputData key plus display and capture
        // options; the SDK's own success and fail pages are off, so the user gets feedback only
        // through this app's toasts.
        val data = Bundle()
        data.putSerializable("inputData", inputData)
        data.putBoolean("showSuccessPage", false)
        data.putBoolean("showFailPage", false)
        data.putString("colorMode", "white")
        data.putString(
            "customerTipsInUpload",
            "已提交审核，请等待结果"
        )
        data.putInt("uiType", 1)
        data.putString("compareType", "idCard")
        data.putBoolean("videoUpload", false)
        data.putBoolean("videoCheck", false)
        data.putBoolean("playVoice", false)
        val wbCloudFaceVerifySdk = WbCloudFaceVerifySdk.getInstance()
        // initSdk runs a login step first; verification itself starts only from onLoginSuccess.
        wbCloudFaceVerifySdk.initSdk(
            this,
            data,
            object : WbCloudFaceVerifyLoginListener {
                override fun onLoginSuccess() {
                    // The listener receives inputData so its order number reaches uploadOrder
                    // after a successful result.
                    val wbCloudFaceVerifySdk = WbCloudFaceVerifySdk.getInstance()
                    wbCloudFaceVerifySdk.startWbFaceVerifySdk(
                        this@IdentityCardActivity,
                        FaceVerifyResultListener(this@IdentityCardActivity, inputData),
                    )
                }

                override fun onLoginFailed(error: WbFaceError?) {
                    FaceLogger.log(TAG, "onLoginFailed!")
                    // A null error gives the generic failure toast; otherwise the SDK's desc text
                    // is shown.
                    if (error == null) {
                        FaceLogger.log(TAG, "sdk返回error为空！")
                        ToastUtils.showGlobalToast(
                            StringUtil.getString(R.string.face_verify_fail),
                        )
                    } else {
                        FaceLogger.log(
                            TAG,
                            "登录失败！domain=" + error.domain + " ;code= " + error.code + ";desc=" + error.desc + ";reason=" + error.reason
                        )
                        if (error.domain.equals("WBFaceErrorDomainParams")
                        ) {
                            ToastUtils.showGlobalToast(error.desc)
                        } else {
                            ToastUtils.showGlobalToast(error.desc)
                        }
                    }
                }
            }
        )
    }

    /**
     * Confirms a finished face check with the server by order number; it is called from
     * FaceVerifyResultListener and, unlike verifyRealName, leaves the next button alone.
     */
    internal fun uploadOrder(orderNo: String) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.showGlobalToast(StringUtil.getString(R.string.network_not_connect))
            return
        }
        loading_view.visibility = View.VISIBLE

        val channel = AppContextHolder.getChannel()
        UserGrpc.newStub(channel).verifyRet(
            OrderNoMessage.newBuilder().setOrderNo(orderNo).build(),
            object : ResponseCallback<VerifyRetResponse>(channel) {
                override fun onSuccess(result: VerifyRetResponse) {
                    mainHandler.post {
                        loading_view.visibility = View.GONE
                    }
                    // A false isSuccess leaves the form editable and only shows a toast.
                    if (result.isSuccess) {
                        UserSession.setRealNameVerified(true)
                        EventCenter.getDefault().post(NoticeDefines.getID23(), null, null)
                        mainHandler.post {
                            observeViewModel()
                            applyVerifiedState()
                        }
                    } else {
                        LogStub.logDebug(TAG, "上报失败")
                        ToastUtils.showGlobalToast(getString(R.string.verify_real_name_fail))
                    }
                }

                override fun onError(
                    exception: GrpcException,
                    errorCode: Int,
                    errorMsg: String?,
                    response: VerifyRetResponse?,
                ) {
                    // Errors are only logged with errorMsg; no toast is shown.
                    mainHandler.post {
                        loading_view.visibility = View.GONE
                    }
                    LogStub.logInfo(TAG, "上报失败 errorMsg=$errorMsg")
                }
            },
        )
    }

    /**
     * Both watchers call refreshInputState on every text change.
     */
    private val realNameWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            refreshInputState()
        }
    }

    private val idCardWatcher: TextWatcherAdapter = object : TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            refreshInputState()
        }
    }

    companion object {
        internal val TAG = IdentityCardActivity::class.java.simpleName
        /**
         * A null context does nothing; bindThird travels as the bind_third extra read in onCreate.
         */
        fun start(context: Context?, bindThird: Boolean) {
            context ?: return
            val starter = Intent(context, IdentityCardActivity::class.java)
            starter.putExtra("bind_third", bindThird)
            context.startActivity(starter)
        }
    }
}
