package app.ads.proto

/**
 * A stub for issuing RPCs to a(n) ReportUser service as suspending coroutines.
 */
class ReportUserCoroutineStub constructor(
  channel: io.grpc.Channel,
  callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT
) : io.grpc.kotlin.AbstractCoroutineStub<ReportUserCoroutineStub>(channel, callOptions) {
  /**
   * Called by the base stub's withX methods (deadline, interceptors, options) to produce a new
   * stub on the same channel; this instance is never mutated, so a configured copy can be shared
   * across coroutines while the original keeps its options.
   */
  override fun build(
    channel: io.grpc.Channel,
    callOptions: io.grpc.CallOptions
  ): ReportUserCoroutineStub = ReportUserCoroutineStub(channel, callOptions)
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
  suspend fun reportUser(request: app.ads.proto.AbuseReport): app.common.proto.BackPackGetsRequest = io.grpc.kotlin.ClientCalls
    .unaryRpc(
      channel,
      app.ads.proto.ReportUserGrpc.getReportUserMethod(),
      request,
      callOptions,
      io.grpc.Metadata()
    )
}
