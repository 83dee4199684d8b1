/*
 * Fetches the identity through a raw gRPC unary call on the app's shared channel and publishes the
 * answer into one LiveData. Each call of identityInfoLiveData starts a new request and returns
 * that same LiveData. Observers therefore see every answer as it arrives.
 */
package app.user.data.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ads.proto.IdentityInfo
import app.ads.proto.UserGrpc
import app.common.data.Resource
import app.common.proto.BackPackGetsRequest
import app.context.AppContextHolder
import app.rpc.client.callback.ResponseCallback
import grpc.client.GrpcException
import io.grpc.CallOptions
import io.grpc.stub.ClientCalls

/** The verified identity (name and ID number) the server holds for the user, loaded when first observed. */
class IdentityViewModel : ViewModel() {
    /**
     * No loading state is ever set, so this stays unset until the first answer.
     */
    private val identity = MutableLiveData<Resource<IdentityInfo?>>()

    fun identityInfoLiveData(): LiveData<Resource<IdentityInfo?>> {
        val channel = AppContextHolder.getChannel()
        ClientCalls.asyncUnaryCall(channel.newCall(UserGrpc.getGetCertifyInfoMethod(), CallOptions.DEFAULT), BackPackGetsRequest.getDefaultInstance(), object : ResponseCallback<IdentityInfo>(channel) {
            override fun onSuccess(response: IdentityInfo) = identity.setValue(Resource.success(response))

            // On error, the resource carries the gRPC code and message and no data.
            override fun onError(error: GrpcException, code: Int, message: String?, response: IdentityInfo?) =
                identity.setValue(Resource.error(code, null, message))
        })
        return identity
    }
}
