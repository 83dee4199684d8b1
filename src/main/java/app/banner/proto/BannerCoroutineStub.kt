package app.banner.proto

import io.grpc.Metadata

/**
 * A stub for issuing RPCs to a(n) Banner service as suspending coroutines.
 */
public class BannerCoroutineStub(
  channel: io.grpc.Channel,
  callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT,
) : io.grpc.kotlin.AbstractCoroutineStub<BannerCoroutineStub>(channel, callOptions) {
  /**
   * Invoked by the base stub to make copies with changed call options, for example a deadline.
   * Returning this concrete class keeps getFirstPageBanner reachable after chaining; the method
   * descriptor is taken from BannerGrpc, which sits in another package.
   */
  override fun build(channel: io.grpc.Channel, callOptions: io.grpc.CallOptions): BannerCoroutineStub = BannerCoroutineStub(channel, callOptions)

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
  public suspend fun getFirstPageBanner(request: app.common.proto.BackPackGetsRequest): app.banner.proto.FirstPageBannerResponse = io.grpc.kotlin.ClientCalls.unaryRpc(
    channel,
    app.banner.proto.FirstPageBannerMethods.getGetFirstPageBannerMethod(),
    request,
    callOptions,
    Metadata(),
  )
}
