/*
 * Runs a two-step chain. uploadAvatar() sends the file through ObsUtils, and its success calls
 * saveAvatar() with the returned url, which asks the user service to change the avatar.
 * requestState reports loading, success or error for the whole chain. avatarUrl gets the new
 * address only after the profile change succeeds, once the local session has been updated.
 */
package com.evnerix.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.proto.BaseInfo
import app.ads.proto.MatchProfile
import app.ads.proto.ProfileRequest
import app.ads.proto.UserGrpc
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

/** The avatar page's upload: the picked picture goes to object storage, its address becomes the user's avatar. */
class UploadHeadViewModel : ViewModel() {
    private val avatarUrl = MutableLiveData<String>()
    private val requestState = MutableLiveData<ResourceResult<*>>()

    fun avatarUrl(): LiveData<String> = avatarUrl

    fun requestState(): LiveData<ResourceResult<*>> = requestState

    fun uploadAvatar(path: String, showLoading: Boolean = true) {
        // With showLoading false, no loading state is set, but observers still see the final
        // success or error.
        if (showLoading) requestState.value = ResourceResult.loading<Any>()
        ObsUtils.uploadAvatar(path, object : UploadCallback<UploadResponse>() {
            override fun onSuccess(response: UploadResponse) = saveAvatar(response.url)

            override fun onFailure(error: UploadError2?, errno: Int, errMsg: String?, response: UploadResponse?) {
                // postValue may be called from any thread. An absent errMsg gives an exception
                // with a null message.
                requestState.postValue(ResourceResult.error<Any>(RuntimeException(errMsg)))
            }
        })
    }

    private fun saveAvatar(url: String) {
        // addKey("avatar") names the one field being changed; the profile part is sent empty.
        val request = ProfileRequest.newBuilder().addKey("avatar")
            .setBaseInfo(BaseInfo.newBuilder().setAvatar(url)).setProfile(MatchProfile.newBuilder()).build()
        UserGrpc.newStub(AppContextHolder.getChannel()).modifyUserInfo(request, object : ResponseCallback<BackPackGetsRequest>() {
            override fun onSuccess(response: BackPackGetsRequest) {
                // The session is updated before either LiveData, so observers of both already find
                // the new avatar in UserSession. setValue is used here, so this callback has to
                // arrive on the main thread.
                UserSession.update(mapOf(UserSession.KEY_AVATAR to url))
                requestState.value = ResourceResult.of(url)
                avatarUrl.value = url
            }

            override fun onFailure(error: GrpcException, code: Int, message: String?, response: BackPackGetsRequest?) {
                requestState.value = ResourceResult.error<Any>(error)
            }
        })
    }
}
