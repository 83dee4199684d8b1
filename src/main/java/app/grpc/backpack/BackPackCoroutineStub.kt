package app.grpc.backpack

import io.grpc.Metadata

/**
 * A stub for issuing RPCs to a(n) BackPack service as suspending coroutines.
 */
public class BackPackCoroutineStub(
  channel: io.grpc.Channel,
  callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT,
) : io.grpc.kotlin.AbstractCoroutineStub<BackPackCoroutineStub>(channel, callOptions) {
  /**
   * Called by the base stub whenever a derived copy is made, such as with a deadline or other call
   * options. It must return this class, not the base type, so chained calls keep the gets method;
   * the channel is shared and never copied.
   */
  override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions): BackPackCoroutineStub = BackPackCoroutineStub(channel, callOptions)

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
  public suspend fun gets(request: app.common.proto.BackPackGetsRequest): app.grpc.backpack.BackPackResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
    channel,
    app.grpc.backpack.BackpackMethods.getGetsMethod(),
    request,
    callOptions,
    Metadata(),
  )
}
