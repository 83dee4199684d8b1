/*
 * A gRPC Kotlin coroutine stub for the service chat.Im. It has one unary call, GetQuickReplyList,
 * which sends a BackPackGetsRequest and suspends until the QuickReplyList arrives. Both messages
 * are marshalled with protobuf lite.
 */
package app.chat

import app.common.proto.BackPackGetsRequest
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import io.grpc.protobuf.lite.ProtoLiteUtils

/** Calls the IM service's own gRPC calls as suspending coroutines: the quick replies offered in a chat. */
class ImClient(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) :
    AbstractCoroutineStub<ImClient>(channel, callOptions) {

    /**
     * Option-changing copies of the stub go through this, so each copy is a new ImClient on the
     * same channel.
     */
    override fun build(channel: Channel, callOptions: CallOptions) = ImClient(channel, callOptions)

    /**
     * The call sends empty metadata, and a failed call surfaces as an exception thrown from this
     * suspend function.
     */
    suspend fun getQuickReplyList(request: BackPackGetsRequest): QuickReplyList =
        ClientCalls.unaryRpc(channel, GET_QUICK_REPLY_LIST, request, callOptions, Metadata())

    companion object {
        const val SERVICE_NAME = "chat.Im"

        // The full method name becomes chat.Im/GetQuickReplyList. The marshallers build and parse
        // messages from each type's default instance.
        @JvmField
        val GET_QUICK_REPLY_LIST: MethodDescriptor<BackPackGetsRequest, QuickReplyList> =
            MethodDescriptor.newBuilder<BackPackGetsRequest, QuickReplyList>()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetQuickReplyList"))
                .setRequestMarshaller(ProtoLiteUtils.marshaller(BackPackGetsRequest.getDefaultInstance()))
                .setResponseMarshaller(ProtoLiteUtils.marshaller(QuickReplyList.getDefaultInstance()))
                .build()
    }
}
