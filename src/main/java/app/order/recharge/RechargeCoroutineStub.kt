/*
 * Coroutine client for recharge orders: prePay and createOrder each make one unary gRPC call,
 * using method descriptors from RechargeGrpc and this stub's channel and options, with no extra
 * headers. The stub enforces no order between the two calls.
 */
package app.order.recharge

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

class RechargeCoroutineStub @JvmOverloads constructor(
  channel: Channel,
  callOptions: CallOptions = CallOptions.DEFAULT
) : AbstractCoroutineStub<RechargeCoroutineStub>(channel, callOptions) {
  /**
   * Used by the base class to build option-modified copies of the same stub type.
   */
  override fun build(channel: Channel, callOptions: CallOptions): RechargeCoroutineStub =
      RechargeCoroutineStub(channel, callOptions)

  /**
   * <pre>
   *创建充值订单
   * </pre>
   */
  suspend fun prePay(request: PayOrderInfo): PrePayResponse = ClientCalls.unaryRpc(
    channel,
    RechargeGrpc.getPrePayMethod(),
    request,
    callOptions,
    Metadata()
  )

  /**
   * <pre>
   *获取充值订单参数
   * </pre>
   */
  suspend fun createOrder(request: CreateOrderRequest): CashierInfo = ClientCalls.unaryRpc(
    channel,
    RechargeGrpc.getCreateOrderMethod(),
    request,
    callOptions,
    Metadata()
  )
}
