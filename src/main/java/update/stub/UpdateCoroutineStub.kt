/*
 * Coroutine client stub for the update service's audit check; each call runs as one suspending
 * unary RPC on the stub's channel and call options.
 */
package update.stub

import app.common.proto.BackPackGetsRequest
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

class UpdateCoroutineStub(
    channel: Channel,
    callOptions: CallOptions = CallOptions.DEFAULT,
) : AbstractCoroutineStub<UpdateCoroutineStub>(channel, callOptions) {
    /**
     * AbstractCoroutineStub calls this when it derives a copy with changed options, so each copy
     * keeps this subclass type.
     */
    override fun build(channel: Channel, callOptions: CallOptions): UpdateCoroutineStub =
        UpdateCoroutineStub(channel, callOptions)

    /**
     * Passes empty Metadata, so this call adds no headers of its own.
     */
    suspend fun checkAudit(request: BackPackGetsRequest): AuditResult {
        return ClientCalls.unaryRpc(channel, UpdateGrpc.getCheckAuditMethod(), request, callOptions, Metadata())
    }

}
