/*
 * A gRPC client for one unary call: getAnchorInfo sends an AnchorInfoRequest over the channel and
 * suspends until the ChatSettings reply. GET_ANCHOR_INFO names the method and serializes both
 * messages with protobuf lite.
 */
package app.chat.proto

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.MethodDescriptor
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls
import io.grpc.protobuf.lite.ProtoLiteUtils

/** Calls the chat-settings service as suspending coroutines: an anchor's prices and free media. */
class ChatSettingsStub(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) :
    AbstractCoroutineStub<ChatSettingsStub>(channel, callOptions) {

    /**
     * Lets calls such as withDeadlineAfter return a copy of this stub with the new options.
     */
    override fun build(channel: Channel, callOptions: CallOptions) = ChatSettingsStub(channel, callOptions)

    /**
     * A failed call throws StatusException, and cancelling the coroutine cancels the call.
     */
    suspend fun getAnchorInfo(request: AnchorInfoRequest): ChatSettings =
        ClientCalls.unaryRpc(channel, GET_ANCHOR_INFO, request, callOptions, Metadata())

    companion object {
        const val SERVICE_NAME = "chat.ChatSettings"

        // The full name is "chat.ChatSettings/GetAnchorInfo".
        @JvmField
        val GET_ANCHOR_INFO: MethodDescriptor<AnchorInfoRequest, ChatSettings> =
            MethodDescriptor.newBuilder<AnchorInfoRequest, ChatSettings>()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "GetAnchorInfo"))
                .setRequestMarshaller(ProtoLiteUtils.marshaller(AnchorInfoRequest.getDefaultInstance()))
                .setResponseMarshaller(ProtoLiteUtils.marshaller(ChatSettings.getDefaultInstance()))
                .build()
    }
}
