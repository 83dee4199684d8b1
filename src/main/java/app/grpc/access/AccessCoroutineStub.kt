package app.grpc.access

import io.grpc.Metadata

/**
 * A stub for issuing RPCs to a(n) Access service as suspending coroutines.
 */
public class AccessCoroutineStub(
  channel: io.grpc.Channel,
  callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT,
) : io.grpc.kotlin.AbstractCoroutineStub<AccessCoroutineStub>(channel, callOptions) {
  /**
   * Used by the base stub to produce copies carrying altered call options. It has to return this
   * class so getAccessList stays available after chaining; the descriptor comes from AccessGrpc in
   * the frontend package, not this stub's own package.
   */
  override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions): AccessCoroutineStub = AccessCoroutineStub(channel, callOptions)

  /**
   * Executes this RPC and returns the response message, suspending until the RPC completes
   * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
   * corresponding
   * [StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
   * with the corresponding exception as a cause.
   *
   * @param request The request message to send to the server.
   *
   * @return The single response from the server.
   */
  public suspend fun getAccessList(request: app.grpc.access.AccessRequest): app.grpc.access.HistoryPage = io.grpc.kotlin.ClientCalls.unaryRpc(
    channel,
    app.grpc.access.AccessMethods.getGetAccessListMethod(),
    request,
    callOptions,
    Metadata(),
  )
}
