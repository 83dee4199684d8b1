/*
 * Lazily builds and caches the gRPC descriptor for a unary call that sends a DeviceNameRequest and
 * receives a RechargePageResponse, each marshalled as a protobuf-lite message through its default
 * instance.
 */
package app.order.recharge;

public final class RechargePageInitMethods {
  /**
   * Volatile, so a thread that reads a non-null value also sees the fully built descriptor.
   */
  public static volatile io.grpc.MethodDescriptor<DeviceNameRequest,
      RechargePageResponse> rechargePageInitMethod;

  public static io.grpc.MethodDescriptor<DeviceNameRequest,
      RechargePageResponse> getRechargePageInitMethod() {
    io.grpc.MethodDescriptor<DeviceNameRequest, RechargePageResponse> getRechargePageInitMethod;
    // Lock-free fast path: once the descriptor is cached, later calls return it without
    // synchronizing.
    if ((getRechargePageInitMethod = rechargePageInitMethod) == null) {
      synchronized (RechargePageInitMethods.class) {
        // Checked again under the lock, so two racing first callers build only one descriptor.
        if ((getRechargePageInitMethod = rechargePageInitMethod) == null) {
          rechargePageInitMethod = getRechargePageInitMethod =
              io.grpc.MethodDescriptor.<DeviceNameRequest, RechargePageResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velneria.order.Common", "RechargePageInit"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  DeviceNameRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  RechargePageResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getRechargePageInitMethod;
  }
}
