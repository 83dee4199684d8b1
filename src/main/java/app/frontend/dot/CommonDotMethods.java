/*
 * Builds the gRPC descriptors for two unary calls of one remote service, creating each once on
 * first use. Each descriptor pairs a request and response message type with protobuf-lite
 * marshallers made from their default instances. The getters use double-checked locking on the
 * class monitor over volatile fields, so threads that race on first use share one descriptor.
 * newStub wraps a channel in an async stub whose anchorSendNewSession call fetches its descriptor
 * lazily and hands the request and a response observer to ClientCalls.
 */
package app.frontend.dot;

import app.common.proto.BackPackGetsRequest;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

public final class CommonDotMethods {
    /**
     * Cache behind getLinkReceivedMethod; it is volatile so a descriptor stored inside the lock is
     * seen fully built by threads that read it without locking. It stays null until the first
     * getter call.
     */
    public static volatile MethodDescriptor<LinkReceivedRequest, BackPackGetsRequest> linkReceivedMethod;

    public static MethodDescriptor<LinkReceivedRequest, BackPackGetsRequest> getLinkReceivedMethod() {
        MethodDescriptor<LinkReceivedRequest, BackPackGetsRequest> getLinkReceivedMethod;
        // Fast path: once the descriptor is cached, the getter returns it without taking the lock.
        if ((getLinkReceivedMethod = CommonDotMethods.linkReceivedMethod) == null) {
            synchronized (CommonDotMethods.class) {
                // Re-read under the lock because another thread may have built and stored a
                // descriptor between the first check and entering the monitor; without this check
                // a second descriptor could be built.
                if ((getLinkReceivedMethod = CommonDotMethods.linkReceivedMethod) == null) {
                    // The full name is "com.velneria.frontend.dot.CommonDot/LinkReceivedDot", not the
                    // Java package, and must match the server's service and method names exactly.
                    getLinkReceivedMethod = MethodDescriptor.<LinkReceivedRequest, BackPackGetsRequest>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.frontend.dot.CommonDot", "LinkReceivedDot"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils
                                    .marshaller(LinkReceivedRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils
                                    .marshaller(BackPackGetsRequest.getDefaultInstance()))
                            .build();
                    // Published only after build() has returned, so a reader never sees a
                    // half-configured descriptor.
                    CommonDotMethods.linkReceivedMethod = getLinkReceivedMethod;
                }
            }
        }
        return getLinkReceivedMethod;
    }

    public static volatile MethodDescriptor<AnchorSendNewSessionRequest, AnchorSendNewSessionResponse> anchorSendNewSessionMethod;

    public static MethodDescriptor<AnchorSendNewSessionRequest, AnchorSendNewSessionResponse> getAnchorSendNewSessionMethod() {
        MethodDescriptor<AnchorSendNewSessionRequest, AnchorSendNewSessionResponse> getAnchorSendNewSessionMethod;
        if ((getAnchorSendNewSessionMethod = CommonDotMethods.anchorSendNewSessionMethod) == null) {
            synchronized (CommonDotMethods.class) {
                if ((getAnchorSendNewSessionMethod = CommonDotMethods.anchorSendNewSessionMethod) == null) {
                    // Same lazy pattern as the other getter, for the AnchorSendNewSessionDot
                    // method on the same service name.
                    getAnchorSendNewSessionMethod = MethodDescriptor.<AnchorSendNewSessionRequest, AnchorSendNewSessionResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.frontend.dot.CommonDot", "AnchorSendNewSessionDot"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils
                                    .marshaller(AnchorSendNewSessionRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils
                                    .marshaller(AnchorSendNewSessionResponse.getDefaultInstance()))
                            .build();
                    CommonDotMethods.anchorSendNewSessionMethod = getAnchorSendNewSessionMethod;
                }
            }
        }
        return getAnchorSendNewSessionMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static CommonDotStub newStub(Channel channel) {
        // The factory lets AbstractStub make copies of the stub with new CallOptions through
        // build, so derived stubs keep this class's type.
        return AbstractAsyncStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<CommonDotStub>() {
            @Override
            public CommonDotStub newStub(Channel channel, CallOptions callOptions) {
                return new CommonDotStub(channel, callOptions);
            }
        }, channel);
    }

    public static final class CommonDotStub extends AbstractAsyncStub<CommonDotStub> {
        public CommonDotStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected CommonDotStub build(Channel channel, CallOptions callOptions) {
            // Used when a stub is derived with changed options; a new stub is returned and the
            // original keeps its own CallOptions.
            return new CommonDotStub(channel, callOptions);
        }

        public void anchorSendNewSession(AnchorSendNewSessionRequest request,
                                         StreamObserver<AnchorSendNewSessionResponse> responseObserver) {
            // Non-blocking: it returns at once, and the observer later gets the single response
            // and completion, or an error. The descriptor is looked up on each call but built only
            // the first time.
            ClientCalls.asyncUnaryCall(
                    getChannel().newCall(CommonDotMethods.getAnchorSendNewSessionMethod(), getCallOptions()), request, responseObserver);
        }
    }
}
