package kit.feature.viewmodel

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.proto.GetConsistentInfoResponse
import app.ads.proto.OrderNoMessage
import app.ads.proto.UserCoroutineStub
import app.ads.proto.VerifyBeginRequest
import app.ads.proto.VerifyBeginResponse
import app.chat2.ApplicationScope
import app.common.proto.BackPackGetsRequest
import com.evnerix.login.UploadHeadViewModel
import com.common.network.ResourceResult
import kotlinx.coroutines.launch

/**
 * The real-person check: the user's avatar is uploaded, a check against it is begun on the server, and the
 * face check's order is reported back; once passed, the evidence picture can be read.
 */
class RealAuthenticationViewModel : ViewModel() {
    /** The avatar's upload and save, as the registration's avatar page does them. */
    private val avatar = UploadHeadViewModel()

    private fun user() = UserCoroutineStub(ApplicationScope.getScope())

    fun avatarUploadResult(): LiveData<ResourceResult<*>> = avatar.requestState()

    /** The picture at [uri] (a file) goes to object storage and becomes the user's avatar. */
    fun uploadAvatar(uri: Uri, showLoading: Boolean) = avatar.uploadAvatar(uri.path.orEmpty(), showLoading)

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
