/*
 * Wraps six unary Match RPCs as suspending functions over one shared channel and set of call
 * options. Each method passes its request, its method descriptor from MatchGrpc, those options and
 * a fresh empty Metadata to ClientCalls.unaryRpc. That call suspends until the server's single
 * reply arrives, or throws if the call fails. The stub keeps no state between calls, so the code
 * sets no order for them.
 */
package app.frontend.match

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

/* suspend - 暂停、中止、悬挂  A stub for making RPCs to Match */
class MatchCoroutineStub(channel: Channel, callOptions: CallOptions = CallOptions.DEFAULT) :
    AbstractCoroutineStub<MatchCoroutineStub>(channel, callOptions) {

    /**
     * Lets base-class methods such as withDeadline return a new stub of this type instead of the
     * base type.
     */
    override fun build(channel: Channel, option: CallOptions) = MatchCoroutineStub(channel, option)

    suspend fun manStart(request: MatchTypeMessage) : HandednessListener =
        ClientCalls.unaryRpc(
            channel,
            MatchGrpc.getManStartMethod(),
            request,
            callOptions,
            Metadata()
        )

    suspend fun womanStart(request: MultiFaceGeometryListener) : MatchingConfig =
        ClientCalls.unaryRpc(
            channel,
            MatchGrpc.getWomanStartMethod(),
            request,
            callOptions,
            Metadata()
        )

    suspend fun getOne(request: FaceEffectListener) : MatchUserInfo =
        ClientCalls.unaryRpc(
            channel,
            MatchGrpc.getGetOneMethod(),
            request,
            callOptions,
            Metadata()
        )

    /**
     * Takes the same request type as getOne but uses a different method descriptor, so the server
     * route decides which reply comes back.
     */
    suspend fun pull(request: FaceEffectListener) : MatchStatus =
        ClientCalls.unaryRpc(
            channel,
            MatchGrpc.getPullMethod(),
            request,
            callOptions,
            Metadata()
        )

    suspend fun manQuit(request: MatchStartRequest) : EmptyMessage =
        ClientCalls.unaryRpc(
            channel,
            MatchGrpc.getManQuitMethod(),
            request,
            callOptions,
            Metadata()
        )

    suspend fun womanQuit(request: MatchRequest) : EmptyMatchMessage =
        ClientCalls.unaryRpc(
            channel,
            MatchGrpc.getWomanQuitMethod(),
            request,
            callOptions,
            Metadata()
        )
}
