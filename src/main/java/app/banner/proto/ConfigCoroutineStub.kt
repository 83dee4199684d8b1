package app.banner.proto

import io.grpc.Metadata

/**
 * A stub for issuing RPCs to a(n) Config service as suspending coroutines.
 */
public class ConfigCoroutineStub(
  channel: io.grpc.Channel,
  callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT,
) : io.grpc.kotlin.AbstractCoroutineStub<ConfigCoroutineStub>(channel, callOptions) {
  /**
   * Returns a new stub of this type whenever call options change, such as an added deadline or
   * executor. Keeping the concrete type lets getPayPageStyle survive chaining; the underlying
   * channel is reused, so closing it affects every copy made here.
   */
  override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions): ConfigCoroutineStub = ConfigCoroutineStub(channel, callOptions)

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
  public suspend fun getPayPageStyle(request: app.banner.proto.SourceMessage): com.velneria.config.`Pay$PayPageStyleRes` = io.grpc.kotlin.ClientCalls.unaryRpc(
    channel,
    app.banner.proto.PayPageStyleMethods.getGetPayPageStyleMethod(),
    request,
    callOptions,
    Metadata(),
  )
}
