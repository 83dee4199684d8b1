package app.ads.proto

/**
 * A stub for issuing RPCs to a(n) MsgReplyInfo service as suspending coroutines.
 */
class MsgReplyInfoCoroutineStub constructor(
  channel: io.grpc.Channel,
  callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT
) : io.grpc.kotlin.AbstractCoroutineStub<MsgReplyInfoCoroutineStub>(channel, callOptions) {
  /**
   * The base stub uses this to create modified copies when call options change; the channel is
   * shared, not reopened, so deriving many stubs for getInfo costs no extra connection and leaves
   * this one untouched.
   */
  override fun build(
    channel: io.grpc.Channel,
    callOptions: io.grpc.CallOptions
  ): MsgReplyInfoCoroutineStub = MsgReplyInfoCoroutineStub(channel, callOptions)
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
  suspend fun getInfo(request: app.ads.proto.GetInfoRequest): app.ads.proto.ReplyInfoList = io.grpc.kotlin.ClientCalls
    .unaryRpc(
      channel,
      app.ads.proto.MsgReplyInfoGrpc.getGetInfoMethod(),
      request,
      callOptions,
      io.grpc.Metadata()
    )
}
