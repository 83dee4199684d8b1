/*
 * Holds the gRPC descriptor for a unary "Get" call that sends a CommonConfigRequest and receives a
 * CommonConfigGetRes. The descriptor is built on first access and cached in a shared static field,
 * so later callers get the same instance.
 */
package app.banner.proto;

import com.velneria.config.CommonConfigOuterClass$CommonConfigGetRes;

public final class CommonConfigMethods {

  /**
   * Stays null until the accessor first runs; code that reads this public field directly may still
   * see null. Volatile ensures a thread that sees it non-null also sees the fully built
   * descriptor.
   */
  public static volatile io.grpc.MethodDescriptor<CommonConfigRequest,
      CommonConfigOuterClass$CommonConfigGetRes> getCommonConfigGetMethod;

  // Lazily builds the unary descriptor once, using double-checked locking.
  public static io.grpc.MethodDescriptor<CommonConfigRequest,
      CommonConfigOuterClass$CommonConfigGetRes> getCommonConfigGetMethod() {
    io.grpc.MethodDescriptor<CommonConfigRequest, CommonConfigOuterClass$CommonConfigGetRes> getCommonConfigGetMethod;
    // Copying into the local means the fast path reads the volatile field only once.
    if ((getCommonConfigGetMethod = CommonConfigMethods.getCommonConfigGetMethod) == null) {
      synchronized (CommonConfigMethods.class) {
        // The second check under the lock keeps two threads that both saw null from each building
        // a descriptor.
        if ((getCommonConfigGetMethod = CommonConfigMethods.getCommonConfigGetMethod) == null) {
          // Both marshallers parse and serialize through protobuf-lite default instances.
          CommonConfigMethods.getCommonConfigGetMethod = getCommonConfigGetMethod =
              io.grpc.MethodDescriptor.<CommonConfigRequest, CommonConfigOuterClass$CommonConfigGetRes>newBuilder()
                  .setType(
                      io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "com.velneria.config.CommonConfig", "Get"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(
                      io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                          CommonConfigRequest.getDefaultInstance()))
                  .setResponseMarshaller(
                      io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                          CommonConfigOuterClass$CommonConfigGetRes.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getCommonConfigGetMethod;
  }

}
