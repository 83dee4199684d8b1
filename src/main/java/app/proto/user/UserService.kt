/*
 * Wraps one gRPC channel to send profile edits and contact numbers. modifyProfile goes through the
 * generated UserGrpc stub, while modifyContactInfo starts a unary call by hand with the descriptor
 * held in the companion; both answer through the given observer.
 */
package app.proto.user

import app.ads.proto.ProfileRequest
import app.ads.proto.UserGrpc
import app.common.proto.BackPackGetsRequest
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.MethodDescriptor
import io.grpc.protobuf.lite.ProtoLiteUtils
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver

/**
 * The User service under the names the contact page calls: a profile edit (ModifyUserInfo) and
 * the contact numbers (ModifyContactInfo), both answered with the fieldless message.
 */
class UserService private constructor(private val channel: Channel) {

    fun modifyProfile(request: ProfileRequest, callback: StreamObserver<BackPackGetsRequest>) =
        UserGrpc.newStub(channel).modifyUserInfo(request, callback)

    /**
     * Each request opens a fresh call with default options, and the answer arrives on the callback
     * rather than as a return value.
     */
    fun modifyContactInfo(request: ModifyContactInfoRequest, callback: StreamObserver<BackPackGetsRequest>) =
        ClientCalls.asyncUnaryCall(channel.newCall(MODIFY_CONTACT_INFO, CallOptions.DEFAULT), request, callback)

    companion object {
        // Built once when the companion loads; the full name joins the User service's name and
        // "ModifyContactInfo" with a slash, and both marshallers come from default instances.
        @JvmField
        val MODIFY_CONTACT_INFO: MethodDescriptor<ModifyContactInfoRequest, BackPackGetsRequest> =
            MethodDescriptor.newBuilder(ProtoLiteUtils.marshaller(ModifyContactInfoRequest.getDefaultInstance()),
                ProtoLiteUtils.marshaller(BackPackGetsRequest.getDefaultInstance()))
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(UserGrpc.SERVICE_NAME, "ModifyContactInfo"))
                .build()

        @JvmStatic
        fun create(channel: Channel): UserService = UserService(channel)
    }
}
