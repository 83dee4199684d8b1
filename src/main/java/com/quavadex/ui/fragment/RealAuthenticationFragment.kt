/*
 * Runs the real-person authentication screen, which covers an avatar upload and a face
 * verification. To upload, the user is asked for permission and then taken to the photo album; the
 * chosen file comes back through NotifyCenter as an album-selected notification and is sent to the
 * view model, whose result refreshes the avatar. To verify, the screen requires an avatar and
 * network, fetches face-verify data, and starts the cloud face SDK unless the data already says
 * certified. A successful face check is confirmed on the server by agreement number, and
 * onVerifySuccess then updates the session, broadcasts the change and loads the evidence image.
 */
package com.quavadex.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.altaza.kotlin.FragmentViewBinding
import com.altaza.kotlin.Status
import com.altaza.photoandrvideo.PickFileItem
import com.altaza.utils.PhotoAlbumType
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import java.io.File
import app.ads.proto.GetConsistentInfoResponse as AvatarEvidence
import app.viewmodel.AppViewModelFactory
import app.common.arch.NavigationHelper
import kit.app.databinding.FragmentRealAuthenticationBinding
import app.common.ui.BaseFragment
import kit.common.base.prompt.PermissionPrompt
import kit.common.net.NetworkChecker
import com.common.network.ResourceResult
import kit.common.notify.NotifyCenter
import kit.common.permission.result.PermissionResult
import app.user.UserSession
import app.common.util.LogUtils
import kit.common.utils.NotifyTypes
import app.media.save.ToastUtils
import kit.feature.ui.fragment.RealAuthenticationEvents
import kit.feature.ui.fragment.RealAuthenticationListener
import kit.feature.viewmodel.RealAuthenticationViewModel
import kit.helper.PermissionRequester
import app.image.ImageLoader

class RealAuthenticationFragment : BaseFragment(), RealAuthenticationListener, NotifyCenter.Listener<Any, Any> {
    private val tag = "RealAuthenticationFragment"
    /**
     * The binding is created from the generated FragmentRealAuthenticationBinding class;
     * createView returns its root.
     */
    private val binding by FragmentViewBinding(FragmentRealAuthenticationBinding::class.java, -1, false, this)
    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.apply {
            // The layout gets this fragment as lifecycle owner and click listener, and gets the
            // view model for its bound expressions.
            lifecycleOwner = this@RealAuthenticationFragment
            listener = this@RealAuthenticationFragment
            viewModel = this@RealAuthenticationFragment.viewModel
        }.root
    }

    /**
     * viewModels resolves lazily, so reading it in createView is fine even though it is declared
     * below.
     */
    private val viewModel by viewModels<RealAuthenticationViewModel> { AppViewModelFactory }
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        ImageLoader.getInstance().load(binding.ivUserAvatar, UserSession.avatarUrl(), "user_avatar")

        // Observed with the fragment as owner, so upload results keep arriving until the fragment
        // itself is destroyed.
        viewModel.avatarUploadResult().observe(this, ::onAvatarUploaded)
        // The evidence image is only requested for users who are already authenticated; others get
        // it after onVerifySuccess.
        observeAvatarUpdates()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration in onCreate and removal in onDestroy cover the same event types, so an
        // album result that arrives while the view is rebuilt still reaches onNotify.
        RealAuthenticationEvents.types().forEach {
            NotifyCenter.getInstance().register(it.toInt(), this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        RealAuthenticationEvents.types().forEach {
            NotifyCenter.getInstance().unregister(it.toInt(), this)
        }
    }

    override fun title(): String {
        return "真人认证"
    }


    /**
     * Only the album-selected type is acted on; every other registered type is just logged.
     */
    override fun onNotify(receiveType: Int, value1: Any?, value2: Any?) {
        LogUtils.debug(tag, " notify  receiveType  = $receiveType value1 $value1  value2 =$value2")
        when (receiveType) {
            NotifyTypes.albumSelected() -> {
                // The album is shared by several screens, so value1 carries the album type and
                // only results opened by this screen are used. value2 is then taken as a list of
                // picked items, and only its first item is uploaded.
                if ((value1 as Int) == PhotoAlbumType.REAL_AUTHENTICATION_TYPE.value) {
                    @Suppress("UNCHECKED_CAST")
                    uploadAvatar((value2 as List<PickFileItem>).first())
                }
            }
        }
    }

    override fun onUploadAvatarClick() {
        // The album is opened only after the prompt's allow button and a granted permission;
        // denying does nothing.
        PermissionPrompt().show(requireActivity(), object : PermissionPrompt.Callback {
            override fun onAllow() {
                PermissionRequester.request(requireContext(), AlbumOpenListener(this@RealAuthenticationFragment))
            }

            override fun onDeny() {
            }
        });
    }


    /**
     * The checks run in order: already authenticated returns silently, a missing avatar shows a
     * toast, and no network returns before any request is made.
     */
    override fun onVerifyClick() {
        if (UserSession.isRealAuthenticated()) {
            return
        }
        if (!UserSession.hasAvatar()) {
            ToastUtils.show("请先上传头像，才能真人认证")
            return
        }
        if (!NetworkChecker.check()) {
            return
        }
        // The results are tied to the view's lifecycle, and a result that arrives after
        // isInvalid() turns true is dropped.
        viewModel.faceVerifyInfo().observe(viewLifecycleOwner) { resource ->
            if (isInvalid()) {
                return@observe
            }
            if (resource.status == Status.SUCCESS && resource.data != null) {
                val data = resource.data!!
                // If the server already reports the user as certified, the face SDK is skipped and
                // success is applied directly.
                if (data.certified){
                    onVerifySuccess()
                } else {
                    // The SDK input is built from the server's face ID, order number, app ID,
                    // version, nonce, sign and licence, plus the session user ID, in GRADE mode.
                    val request = WbCloudFaceVerifySdk.InputData(
                        data.faceId, data.orderNo, data.wbAppId, data.version,
                        data.nonce, UserSession.userId().toString(),
                        data.sign, FaceVerifyStatus.Mode.GRADE, data.keyLicence
                    )
                    launchFaceVerify(request)
                }
            } else {
                // A failed request and a success with no data both get the same retry toast.
                ToastUtils.show("真人认证失败，请重试")
            }
        }
    }



    /**
     * This is the last step after the SDK reports a successful face check; the server decides
     * whether authentication succeeds.
     */
    private fun requestVerifyByAgreement(agreementNo: String) {
        if (isInvalid()) {
            return
        }
        viewModel.verifyByAgreement(agreementNo).observe(viewLifecycleOwner, ::onAgreementVerified)
    }

    private fun onAgreementVerified(resource: ResourceResult<*>) {
        if (isInvalid()) {
            return
        }
        if (resource.status == Status.SUCCESS) {
            onVerifySuccess()
        } else {
            ToastUtils.show("真人认证失败，请重试")
        }
    }

    /**
     * Returning early for users who are not authenticated keeps the evidence request from running
     * before verification.
     */
    private fun observeAvatarUpdates() {
        if (!UserSession.isRealAuthenticated()) {
            return
        }
        viewModel.evidence().observe(this, ::onAvatarLoaded)
    }

    private fun onAvatarLoaded(resource: ResourceResult<AvatarEvidence>) {
        if (isInvalid()) {
            return
        }

        if (resource.status == Status.SUCCESS) {

            // A missing evidence URL is passed as an empty string; failed loads leave the image as
            // it was.
            ImageLoader.getInstance().load(
                binding.ivEvidence,
                resource.data?.evidenceUrl ?: "",
                "user_avatar"
            )
        }
    }

    /**
     * The picked item's file path is turned into a file Uri for the upload.
     */
    private fun uploadAvatar(itemInfo: PickFileItem) {
        if (isInvalid()) {
            return
        }
        LogUtils.info(tag,"iv_user_avatar false setCover itemIfo = ${itemInfo}")
        if (!NetworkChecker.check()) {
            return
        }
        // The loading indicator shown here is hidden in onAvatarUploaded, whatever the upload
        // status.
        showLoading()
        viewModel.uploadAvatar(Uri.fromFile(File(itemInfo.filePath)), false  )
    }

    private fun onAvatarUploaded(resource: ResourceResult<*>) {
        if (isInvalid()) {
            return
        }

        if (resource.status == Status.SUCCESS) {
            // Refreshing the binding re-evaluates the layout's expressions before the new avatar
            // URL is loaded from the session.
            binding.refresh()
            ImageLoader.getInstance().load(binding.ivUserAvatar, UserSession.avatarUrl(), "user_avatar")

        }

        hideLoading()
    }


    /**
     * These bundle options are passed to the SDK's initSdk together with the serialized input.
     */
    private fun launchFaceVerify(request: WbCloudFaceVerifySdk.InputData) {
        val bundle = Bundle()
        bundle.putSerializable("inputData", request)
        bundle.putBoolean("showSuccessPage", false)
        bundle.putBoolean("showFailPage", false)
        bundle.putString("colorMode", "white")
        bundle.putString("customerTipsInUpload", "已提交审核，请等待结果")
        bundle.putInt("uiType", 1)
        bundle.putString("compareType", "idCard")
        bundle.putBoolean("videoUpload", false)
        bundle.putBoolean("videoCheck", false)
        bundle.putBoolean("playVoice", false)
        val activity = activity
        // If the fragment has no activity, the SDK is not started and the user gets no message.
        if (activity != null) {
            WbCloudFaceVerifySdk.getInstance()
                .initSdk(activity, bundle, FaceLoginListener(activity, this, request))
        }
    }

    /**
     * The session flag is set before the broadcast, so listeners to the realAuthChanged
     * notification see the new state, and the evidence observer can now pass its check.
     */
    private fun onVerifySuccess() {
        ToastUtils.show("真人认证成功")
        UserSession.setRealAuthenticated(true)
        NotifyCenter.getInstance().post(NotifyTypes.realAuthChanged(), null, null)
        binding.refresh()
        observeAvatarUpdates()
    }

    /**
     * A named class rather than a lambda, passed to PermissionRequester as the result callback.
     */
    private class AlbumOpenListener(private val fragment: RealAuthenticationFragment) : (PermissionResult) -> Unit {
        override fun invoke(value: PermissionResult): Unit = handleResult(value)

        private fun handleResult(value: PermissionResult) {
            // Only a state of 1 opens the album; any other state does nothing.
            if (value.state() == 1) {
                NavigationHelper.toPhotoAlbum(
                    fragment.findNavController(), false,
                    1, 1, PhotoAlbumType.REAL_AUTHENTICATION_TYPE.value
                )
            }
        }
    }

    /**
     * Holds the activity, fragment and input so that a successful SDK login can start the verify
     * step with the same data.
     */
    private class FaceLoginListener(
        private val activity: FragmentActivity,
        private val fragment: RealAuthenticationFragment,
        private val input: WbCloudFaceVerifySdk.InputData
    ) : WbCloudFaceVerifyLoginListener {

        override fun onLoginSuccess() {
            WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(activity, FaceVerifyListener(fragment, input))
        }

        /**
         * A failed login shows the retry toast and logs the error's domain, code, description and
         * reason when present.
         */
        override fun onLoginFailed(error: WbFaceError?) {
            LogUtils.error(fragment.tag, "onLoginFailed!")
            ToastUtils.show("真人认证失败，请重试")
            if (error != null) {
                LogUtils.error(
                    fragment.tag, "登录失败！domain=" + error.domain
                            + " ;code= " + error.code + ";desc=" + error
                        .desc + ";reason=" + error
                        .reason
                )
            } else {
                LogUtils.error(fragment.tag, "sdk返回error为空！")
            }
        }

        /**
         * Receives the final face check result; on success it hands off to the server confirmation
         * rather than marking success itself.
         */
        private class FaceVerifyListener(
            private val fragment: RealAuthenticationFragment,
            private val input: WbCloudFaceVerifySdk.InputData
        ) : WbCloudFaceVerifyResultListener {

            override fun onFinish(result: WbFaceVerifyResult) {
                if (result.isSuccess) {
                    LogUtils.debug(
                        fragment.tag, "刷脸成功! Sign=" + result
                            .sign + ";liveRate=" + result.liveRate + "; similarity=" + result
                            .similarity + "; riskInfo=" + result.riskInfo
                    )
                    // The agreement number comes from the same InputData that started this
                    // verification.
                    val faceLiveSign = input.agreementNo
                    fragment.requestVerifyByAgreement(faceLiveSign)
                } else {
                    val error: WbFaceError? = result.error
                    if (error != null) {
                        LogUtils.error(
                            fragment.tag, "验证失败！domain=" + error
                                .domain + "; code= " + error.code + ";desc=" + error
                                .desc + ";reason=" + error.reason
                        )
                        // For this error domain the live rate and similarity are also logged, as
                        // they matter for failed comparisons.
                        if (error.domain == "WBFaceErrorDomainCompareServer") {
                            LogUtils.debug(
                                fragment.tag, "对比失败，liveRate=" + result
                                    .liveRate + "; similarity=" + result.similarity
                            )
                        }
                    }
                    // Every failed result shows the same toast, whether or not the SDK supplied an
                    // error.
                    ToastUtils.show("真人认证失败，请重试")
                }
            }
        }
    }

}
