/*
 * Wraps the one backend call the login page needs. It emits loading, then either the response or
 * the error's code and message, as LiveData.
 */
package tv.fenlenia.jiaoyou.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.ads.proto.AuthCoroutineStub
import app.ads.proto.JgLoginResponse
import app.ads.proto.LoginToken
import app.common.data.Resource
import base.net.ChannelProvider
import grpc.client.GrpcErrorHandler

/** The login page's requests: a carrier token exchanged for a login. */
class LoginViewModel : ViewModel() {

    /**
     * Each call builds a new LiveData. The request is sent only once it has an active observer.
     */
    fun loginByToken(token: String): LiveData<Resource<JgLoginResponse>> = liveData {
        emit(Resource.loading())
        val request = LoginToken.newBuilder().setLoginToken(token).build()
        val result = try {
            // A new stub on the auth channel is made for every call.
            Resource.success(AuthCoroutineStub(ChannelProvider.authChannel()).jgLogin(request))
        } catch (e: Exception) {
            // Every exception is turned into a (code, message) pair and emitted as an error with
            // no data, so the observer always gets a final state after loading.
            val (code, message) = GrpcErrorHandler.toErrorPair(e)
            Resource.error<JgLoginResponse>(code, null, message)
        }
        emit(result)
    }
}
