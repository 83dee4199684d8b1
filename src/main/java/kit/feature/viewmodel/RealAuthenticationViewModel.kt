package kit.feature.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.proto.BaseInfo
import app.ads.proto.GetConsistentInfoResponse
import app.ads.proto.MatchProfile
import app.ads.proto.OrderNoMessage
import app.ads.proto.ProfileRequest
import app.ads.proto.UserCoroutineStub
import app.ads.proto.UserGrpc
import app.ads.proto.VerifyBeginRequest
import app.ads.proto.VerifyBeginResponse
import app.chat2.ApplicationScope
import app.common.proto.BackPackGetsRequest
import app.context.AppContextHolder
import app.obs.ObsUtils
import app.obs.UploadError2
import app.obs.callback.UploadCallback
import app.obs.model.UploadResponse
import app.rpc.client.callback.ResponseCallback
import app.user.UserSession
import com.common.network.ResourceResult
import grpc.client.GrpcException
import kotlinx.coroutines.launch

/**
 * The real-person check: the user's avatar is uploaded, a check against it is begun on the server, and the
 * face check's order is reported back; once passed, the evidence picture can be read.
 */
class RealAuthenticationViewModel : ViewModel() {
    private val avatarUploadResult = MutableLiveData<ResourceResult<*>>()

    private fun user() = UserCoroutineStub(ApplicationScope.getScope())

    fun avatarUploadResult(): LiveData<ResourceResult<*>> = avatarUploadResult

    /** The picture at [uri] (a file) goes to object storage and becomes the user's avatar. */
    fun uploadAvatar(uri: Uri, showLoading: Boolean) {
        if (showLoading) avatarUploadResult.value = ResourceResult.loading<Any>()
        ObsUtils.uploadAvatar(uri.path, object : UploadCallback<UploadResponse>() {
            override fun onSuccess(response: UploadResponse) = saveAvatar(response.url)

            override fun onFailure(error: UploadError2?, errno: Int, errMsg: String?, response: UploadResponse?) {
                avatarUploadResult.postValue(ResourceResult.error<Any>(RuntimeException(errMsg)))
            }
        })
    }

    private fun saveAvatar(url: String) {
        val request = ProfileRequest.newBuilder().addKey("avatar")
            .setBaseInfo(BaseInfo.newBuilder().setAvatar(url)).setProfile(MatchProfile.newBuilder()).build()
        UserGrpc.newStub(AppContextHolder.getChannel()).modifyUserInfo(request, object : ResponseCallback<BackPackGetsRequest>() {
            override fun onSuccess(response: BackPackGetsRequest) {
                UserSession.update(mapOf(UserSession.KEY_AVATAR to url))
                avatarUploadResult.value = ResourceResult.of(url)
            }

            override fun onFailure(error: GrpcException, code: Int, message: String?, response: BackPackGetsRequest?) {
                avatarUploadResult.value = ResourceResult.error<Any>(error)
            }
        })
    }

    /** Begins a check against the avatar: the face check's session, or certified when it was passed before. */
    fun faceVerifyInfo(): LiveData<ResourceResult<VerifyBeginResponse>> = request {
        user().verifyBegin(VerifyBeginRequest.newBuilder().setIsConsistentVerify(true).build())
    }

    /** Reports the face check of order [agreementNo]; an error when the server does not pass it. */
    fun verifyByAgreement(agreementNo: String): LiveData<ResourceResult<*>> = request {
        val answer = user().verifyRet(OrderNoMessage.newBuilder().setOrderNo(agreementNo).build())
        if (!answer.isSuccess) throw IllegalStateException("the real-person check did not pass")
        answer
    }

    /** The picture the passed check was made against. */
    fun evidence(): LiveData<ResourceResult<GetConsistentInfoResponse>> = request {
        user().getConsistentInfo(BackPackGetsRequest.getDefaultInstance())
    }

    private fun <T> request(call: suspend () -> T): LiveData<ResourceResult<T>> {
        val result = MutableLiveData<ResourceResult<T>>()
        viewModelScope.launch {
            result.value = try {
                ResourceResult.of(call())
            } catch (e: Exception) {
                ResourceResult.error(e)
            }
        }
        return result
    }
}
