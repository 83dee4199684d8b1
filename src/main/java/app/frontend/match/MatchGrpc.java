/*
 * Builds each match method descriptor on first use and caches it in a static field, so every
 * caller shares one instance. All six are unary calls whose full names join SERVICE_NAME and the
 * method name. Their protobuf-lite marshallers come from the message types' default instances. The
 * getters use double-checked locking on the class object.
 */
package app.frontend.match;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Holds the method descriptors of the match service: men and women enter the match pool, a man
 * draws one waiting woman, either side polls whether it is still matching, and each leaves again.
 */
public final class MatchGrpc {

    public static final String SERVICE_NAME = "com.velneria.frontend.match.Match";

    /**
     * Volatile, so a thread that sees a non-null descriptor also sees it fully built, without
     * taking the lock.
     */
    private static volatile MethodDescriptor<MatchTypeMessage, HandednessListener> manStartMethod;
    private static volatile MethodDescriptor<MultiFaceGeometryListener, MatchingConfig> womanStartMethod;
    private static volatile MethodDescriptor<FaceEffectListener, MatchUserInfo> getOneMethod;
    private static volatile MethodDescriptor<FaceEffectListener, MatchStatus> pullMethod;
    private static volatile MethodDescriptor<MatchStartRequest, EmptyMessage> manQuitMethod;
    private static volatile MethodDescriptor<MatchRequest, EmptyMatchMessage> womanQuitMethod;

    private MatchGrpc() {
    }

    /**
     * This is the only place descriptors are built. For GetOne, generateFullMethodName gives
     * SERVICE_NAME, a slash, then GetOne, which is the name gRPC routes by. Each call is marked
     * for local tracing sampling.
     */
    private static <Req extends com.google.protobuf.MessageLite, Resp extends com.google.protobuf.MessageLite>
            MethodDescriptor<Req, Resp> unary(String name, Req request, Resp response) {
        return MethodDescriptor.<Req, Resp>newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, name))
                .setSampledToLocalTracing(true)
                .setRequestMarshaller(ProtoLiteUtils.marshaller(request))
                .setResponseMarshaller(ProtoLiteUtils.marshaller(response))
                .build();
    }

    public static MethodDescriptor<MatchTypeMessage, HandednessListener> getManStartMethod() {
        // The unlocked check keeps every call after the first free of locking.
        if (manStartMethod == null) {
            synchronized (MatchGrpc.class) {
                // Checked again under the lock, so two threads that both saw null build the
                // descriptor only once.
                if (manStartMethod == null) {
                    manStartMethod = unary("ManStart", MatchTypeMessage.getDefaultInstance(), HandednessListener.getDefaultInstance());
                }
            }
        }
        return manStartMethod;
    }

    public static MethodDescriptor<MultiFaceGeometryListener, MatchingConfig> getWomanStartMethod() {
        if (womanStartMethod == null) {
            synchronized (MatchGrpc.class) {
                if (womanStartMethod == null) {
                    womanStartMethod = unary("WomanStart", MultiFaceGeometryListener.getDefaultInstance(), MatchingConfig.getDefaultInstance());
                }
            }
        }
        return womanStartMethod;
    }

    /**
     * GetOne and Pull take the same request type and differ only in name and reply.
     */
    public static MethodDescriptor<FaceEffectListener, MatchUserInfo> getGetOneMethod() {
        if (getOneMethod == null) {
            synchronized (MatchGrpc.class) {
                if (getOneMethod == null) {
                    getOneMethod = unary("GetOne", FaceEffectListener.getDefaultInstance(), MatchUserInfo.getDefaultInstance());
                }
            }
        }
        return getOneMethod;
    }

    public static MethodDescriptor<FaceEffectListener, MatchStatus> getPullMethod() {
        if (pullMethod == null) {
            synchronized (MatchGrpc.class) {
                if (pullMethod == null) {
                    pullMethod = unary("Pull", FaceEffectListener.getDefaultInstance(), MatchStatus.getDefaultInstance());
                }
            }
        }
        return pullMethod;
    }

    /**
     * ManQuit's request type is MatchStartRequest, not the type that ManStart takes.
     */
    public static MethodDescriptor<MatchStartRequest, EmptyMessage> getManQuitMethod() {
        if (manQuitMethod == null) {
            synchronized (MatchGrpc.class) {
                if (manQuitMethod == null) {
                    manQuitMethod = unary("ManQuit", MatchStartRequest.getDefaultInstance(), EmptyMessage.getDefaultInstance());
                }
            }
        }
        return manQuitMethod;
    }

    /**
     * If building throws, the field stays null, so the next call tries again.
     */
    public static MethodDescriptor<MatchRequest, EmptyMatchMessage> getWomanQuitMethod() {
        if (womanQuitMethod == null) {
            synchronized (MatchGrpc.class) {
                if (womanQuitMethod == null) {
                    womanQuitMethod = unary("WomanQuit", MatchRequest.getDefaultInstance(), EmptyMatchMessage.getDefaultInstance());
                }
            }
        }
        return womanQuitMethod;
    }
}
