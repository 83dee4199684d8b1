/*
 * Client-side coroutine stub for the gift service: each suspend method sends one request as a
 * unary gRPC call on the stub's channel and suspends until the single reply arrives. All three
 * calls reuse the stub's call options and send a fresh, empty Metadata, so no per-call headers are
 * added here.
 */
package app.gift

import app.common.proto.BackPackGetsRequest
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

class GiftCoroutineStub @JvmOverloads constructor(
  channel: Channel,
  callOptions: CallOptions = CallOptions.DEFAULT
) : AbstractCoroutineStub<GiftCoroutineStub>(channel, callOptions) {
  /**
   * The base class calls this when options such as a deadline are changed, so such changes yield a
   * new stub instead of altering this one.
   */
  override fun build(channel: Channel, callOptions: CallOptions): GiftCoroutineStub = GiftCoroutineStub(channel, callOptions)

  /**
   * <pre>
   *告诉房主、观众使用什么样的礼物
   * </pre>
   */
  suspend fun sendGift(request: SendGiftRequest): BackPackGetsRequest = ClientCalls.unaryRpc(
    channel,
    GiftMethods.getSendGiftMethod(),
    request,
    callOptions,
    Metadata()
  )

  /**
   * <pre>
   *获取礼物信息列表
   * </pre>
   */
  suspend fun getGiftList(request: GiftListRequest): GiftGroupsReply = ClientCalls.unaryRpc(
    channel,
    GiftMethods.getGetGiftListMethod(),
    request,
    callOptions,
    Metadata()
  )

  /**
   * <pre>
   * 动画资源检查：删除无效资源
   * </pre>
   */
  suspend fun resourcePreCheck(request: BackPackGetsRequest): GiftResourceList = ClientCalls.unaryRpc(
    channel,
    GiftMethods.getResourcePreCheckMethod(),
    request,
    callOptions,
    Metadata()
  )
}
