package app.ads.proto

/**
 * A stub for issuing RPCs to a(n) JobStatus service as suspending coroutines.
 */
class JobStatusCoroutineStub constructor(
  channel: io.grpc.Channel,
  callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT
) : io.grpc.kotlin.AbstractCoroutineStub<JobStatusCoroutineStub>(channel, callOptions) {
  /**
   * Each withX call from the base stub routes through here and yields a new stub on the same
   * channel; options such as a deadline on pull apply only to that copy, never to this instance.
   */
  override fun build(
    channel: io.grpc.Channel,
    callOptions: io.grpc.CallOptions
  ): JobStatusCoroutineStub = JobStatusCoroutineStub(channel, callOptions)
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
  suspend fun pull(request: app.ads.proto.LocalStatusListMessage): app.ads.proto.PullResponse = io.grpc.kotlin.ClientCalls
    .unaryRpc(
      channel,
      app.ads.proto.JobStatusGrpc.getPullMethod(),
      request,
      callOptions,
      io.grpc.Metadata()
    )
}
