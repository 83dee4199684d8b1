/*
 * Holds the gRPC descriptor for the unary "GetFirstPageBanner" call, which sends a
 * BackPackGetsRequest and receives a FirstPageBannerResponse. It is built once on first access and
 * then shared.
 */
package app.banner.proto;

import app.common.proto.BackPackGetsRequest;

public final class FirstPageBannerMethods {

  /**
   * Null until getGetFirstPageBannerMethod first runs, so read it through that accessor. The
   * accessor's name has an extra "Get" compared with this field.
   */
  public static volatile io.grpc.MethodDescriptor<BackPackGetsRequest,
      FirstPageBannerResponse> getFirstPageBannerMethod;

  // Lazily builds the unary descriptor once, using double-checked locking.
  public static io.grpc.MethodDescriptor<BackPackGetsRequest,
      FirstPageBannerResponse> getGetFirstPageBannerMethod() {
    io.grpc.MethodDescriptor<BackPackGetsRequest, FirstPageBannerResponse> getFirstPageBannerMethod;
    // The volatile field is read once into the local, so the common path takes no lock.
    if ((getFirstPageBannerMethod = FirstPageBannerMethods.getFirstPageBannerMethod) == null) {
      synchronized (FirstPageBannerMethods.class) {
        // Rechecking under the lock means only the first thread to get here builds the descriptor.
        if ((getFirstPageBannerMethod = FirstPageBannerMethods.getFirstPageBannerMethod) == null) {
          // The field and the local are assigned together, so the return below yields the new
          // descriptor.
          FirstPageBannerMethods.getFirstPageBannerMethod = getFirstPageBannerMethod =
              io.grpc.MethodDescriptor.<BackPackGetsRequest, FirstPageBannerResponse>newBuilder()
                  .setType(
                      io.grpc.MethodDescriptor.MethodType.UNARY)
                  .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                      "com.velneria.config.Banner", "GetFirstPageBanner"))
                  .setSampledToLocalTracing(true)
                  .setRequestMarshaller(
                      io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                          BackPackGetsRequest.getDefaultInstance()))
                  .setResponseMarshaller(
                      io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                          FirstPageBannerResponse.getDefaultInstance()))
                  .build();
        }
      }
    }
    return getFirstPageBannerMethod;
  }

}
