package app.banner.proto;

import h.f0.d.q;

public final class FirstPageBannerMethods {

  public static volatile io.grpc.MethodDescriptor<q,
      FirstPageBannerResponse> getFirstPageBannerMethod;

  // Lazily builds the unary descriptor once, using double-checked locking.
  public static io.grpc.MethodDescriptor<q,
      FirstPageBannerResponse> getFirstPageBannerMethod() {
    // Reads the volatile field once into a local so the fast path does one volatile read and
    // returns the same instance it tested.
    io.grpc.MethodDescriptor<q, FirstPageBannerResponse> getFirstPageBannerMethod;
    if ((getFirstPageBannerMethod = FirstPageBannerMethods.getFirstPageBannerMethod) == null) {
      synchronized (FirstPageBannerMethods.class) {
        // Second check inside the lock stops two racing threads from each building and publishing
        // a separate descriptor.
        if ((getFirstPageBannerMethod = FirstPageBannerMethods.getFirstPageBannerMethod) == null) {
          FirstPageBannerMethods.getFirstPageBannerMethod = getFirstPageBannerMethod =
              io.grpc.MethodDescriptor.<q, FirstPageBannerResponse>g()
                  .f(
                      io.grpc.MethodDescriptor.MethodType.UNARY)
                  .b(io.grpc.MethodDescriptor.b(
                      "com.velneria.config.Banner", "GetFirstPageBanner"))
                  .e(true)
                  .c(
                      j.a.j1.a.b_2.b(
                          q.getDefaultInstance()))
                  .d(
                      j.a.j1.a.b_2.b(
                          FirstPageBannerResponse.getDefaultInstance()))
                  .a();
        }
      }
    }
    return getFirstPageBannerMethod;
  }

}
