/*
 * Coroutine client for the recharge page setup: rechargePageInit sends a DeviceNameRequest as one
 * unary gRPC call and suspends until the RechargePageResponse arrives.
 */
package app.order.recharge

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.Metadata
import io.grpc.kotlin.AbstractCoroutineStub
import io.grpc.kotlin.ClientCalls

/**
 * If no call options are given, CallOptions.DEFAULT is used.
 */
class CommonCoroutineStub @JvmOverloads constructor(
  channel: Channel,
  callOptions: CallOptions = CallOptions.DEFAULT
) : AbstractCoroutineStub<CommonCoroutineStub>(channel, callOptions) {
  /**
   * Keeps copies made with new options typed as this stub.
   */
  override fun build(channel: Channel, callOptions: CallOptions): CommonCoroutineStub =
      CommonCoroutineStub(channel, callOptions)

  /**
   * <pre>
   *充值中心初始化信息
   * </pre>
   */
  suspend fun rechargePageInit(request: DeviceNameRequest): RechargePageResponse = ClientCalls.unaryRpc(
    channel,
    RechargePageInitMethods.getRechargePageInitMethod(),
    request,
    callOptions,
    Metadata()
  )
}
