package app.banner.proto

import io.grpc.Metadata

/**
 * A stub for issuing RPCs to a(n) CommonConfig service as suspending coroutines.
 */
public class CommonConfigCoroutineStub(
  channel: io.grpc.Channel,
  callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT,
) : io.grpc.kotlin.AbstractCoroutineStub<CommonConfigCoroutineStub>(channel, callOptions) {
  /**
   * The base stub calls this for every derived copy with new call options, so it must construct
   * this exact class. Otherwise chained configuration would lose the get method. Each call sends
   * fresh, empty Metadata, so any headers must come from interceptors or options.
   */
  override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions): CommonConfigCoroutineStub = CommonConfigCoroutineStub(channel, callOptions)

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
  public suspend fun `get`(request: app.banner.proto.CommonConfigRequest): com.velneria.config.`CommonConfigOuterClass$CommonConfigGetRes` = io.grpc.kotlin.ClientCalls.unaryRpc(
    channel,
    app.banner.proto.CommonConfigMethods.getCommonConfigGetMethod(),
    request,
    callOptions,
    Metadata(),
  )
}
