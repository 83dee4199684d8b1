/*
 * Builds the gRPC descriptors for the link service's two unary calls by hand. Each is made on
 * first use and then reused, and both come from unary, so they differ only in method name and
 * request type.
 */
package link.message;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * The link service's calls that place a call: Launch dials a user ({@link LinkLaunch}: who, audio or
 * video, how the call was started), Route asks for a call from a page ({@link LinkRoute}: who, the
 * mode, where from). Each answers the prepared link's id ({@link LinkPrepare}).
 */
public final class LinkPrepareMethods {
    /**
     * Each full method name is this name, a slash and the method name, as generateFullMethodName
     * joins them.
     */
    public static final String SERVICE_NAME = "com.velneria.link.Link";

    /**
     * Marked volatile so that the double-checked locking below publishes only a fully built
     * descriptor to other threads.
     */
    private static volatile MethodDescriptor<LinkLaunch, LinkPrepare> launchMethod;
    private static volatile MethodDescriptor<LinkRoute, LinkPrepare> routeMethod;

    private LinkPrepareMethods() {
    }

    /**
     * The default instances only give the marshallers their message types.
     */
    private static <Req extends com.google.protobuf.MessageLite> MethodDescriptor<Req, LinkPrepare> unary(String name, Req request) {
        return MethodDescriptor.<Req, LinkPrepare>newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, name))
                .setRequestMarshaller(ProtoLiteUtils.marshaller(request))
                .setResponseMarshaller(ProtoLiteUtils.marshaller(LinkPrepare.getDefaultInstance()))
                .build();
    }

    public static MethodDescriptor<LinkLaunch, LinkPrepare> getLaunchMethod() {
        if (launchMethod == null) {
            synchronized (LinkPrepareMethods.class) {
                // Checked again under the class lock, so two threads arriving together build only
                // one descriptor.
                if (launchMethod == null) launchMethod = unary("Launch", LinkLaunch.getDefaultInstance());
            }
        }
        return launchMethod;
    }

    public static MethodDescriptor<LinkRoute, LinkPrepare> getRouteMethod() {
        if (routeMethod == null) {
            synchronized (LinkPrepareMethods.class) {
                if (routeMethod == null) routeMethod = unary("Route", LinkRoute.getDefaultInstance());
            }
        }
        return routeMethod;
    }
}
