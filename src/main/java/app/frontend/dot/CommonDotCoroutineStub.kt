/*
 * Exposes CommonDot's unary RPC as a suspending function: it sends the request with the stub's
 * channel, call options and empty headers through ClientCalls.unaryRpc, and resumes with the one
 * reply.
 */
package app.frontend.dot

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

/* suspend - 暂停、中止、悬挂  A stub for making RPCs to CommonDot */
class CommonDotCoroutineStub(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) :
    AbstractCoroutineStub<CommonDotCoroutineStub>(channel, callOptions) {

    /**
     * The base stub calls this to copy itself when call options change.
     */
    override fun build(channel: Channel, option: CallOptions) = CommonDotCoroutineStub(channel, option)

    suspend fun linkReceivedDot(request: LinkReceivedRequest) : app.common.proto.BackPackGetsRequest =
        ClientCalls.unaryRpc(
            channel,
            CommonDotMethods.getLinkReceivedMethod(),
            request,
            callOptions,
            Metadata()
        )

}
