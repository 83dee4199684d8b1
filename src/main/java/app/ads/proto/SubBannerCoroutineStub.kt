package app.ads.proto

/**
 * A stub for issuing RPCs to a(n) SubBanner service as suspending coroutines.
 */
class SubBannerCoroutineStub constructor(
  channel: io.grpc.Channel,
  callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT
) : io.grpc.kotlin.AbstractCoroutineStub<SubBannerCoroutineStub>(channel, callOptions) {
  /**
   * The base stub invokes this from its withX helpers to build a copy carrying updated call
   * options; returning the concrete type keeps getMarginalPair callable on the result without a
   * cast, and the receiver stays unchanged.
   */
  override fun build(
    channel: io.grpc.Channel,
    callOptions: io.grpc.CallOptions
  ): SubBannerCoroutineStub = SubBannerCoroutineStub(channel, callOptions)
  /**
   * Executes this RPC and returns the response message, suspending until the RPC completes
   * with [`Status.OK`][io.grpc.Status].  If the RPC completes with another status, a
   * corresponding
   * [io.grpc.StatusException] is thrown.  If this coroutine is cancelled, the RPC is also cancelled
   * with the corresponding exception as a cause.
   *
   * @param request The request message to send to the server.
   *
   * @return The single response from the server.
   */
  suspend fun getMarginalPair(request: app.ads.proto.MarginalPairRequest): app.ads.proto.UserInfoList = io.grpc.kotlin.ClientCalls
    .unaryRpc(
      channel,
      app.ads.proto.SubBannerGrpc.getMarginalPairMethod(),
      request,
      callOptions,
      io.grpc.Metadata()
    )
}
