package app.ads.proto

/**
 * A stub for issuing RPCs to a(n) Auth service as suspending coroutines.
 */
class AuthCoroutineStub constructor(
  channel: io.grpc.Channel,
  callOptions: io.grpc.CallOptions = io.grpc.CallOptions.DEFAULT
) : io.grpc.kotlin.AbstractCoroutineStub<AuthCoroutineStub>(channel, callOptions) {
  /**
   * The base stub calls this whenever options change, returning a fresh stub with the new call
   * options; the caller's original instance keeps its settings, so per-call deadlines or
   * credentials on jgLogin never leak into other logins sharing it.
   */
  override fun build(
    channel: io.grpc.Channel,
    callOptions: io.grpc.CallOptions
  ): AuthCoroutineStub = AuthCoroutineStub(channel, callOptions)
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
  suspend fun jgLogin(request: app.ads.proto.LoginToken): app.ads.proto.JgLoginResponse = io.grpc.kotlin.ClientCalls
    .unaryRpc(
      channel,
      app.ads.proto.AuthGrpc.getJgLoginMethod(),
      request,
      callOptions,
      io.grpc.Metadata()
    )
}
