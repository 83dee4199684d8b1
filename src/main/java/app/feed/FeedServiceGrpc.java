/*
 * Client-side gRPC bindings for a feed service with two unary calls: one sends a Pagination and
 * gets a FeedResponse, the other sends a PageRequest and gets a FeedResponse2. newStub wraps a
 * Channel in a FeedServiceStub. Each stub method fetches its method descriptor from the matching
 * static getter, opens a call on the stub's channel with its call options, and passes the request
 * and observer to ClientCalls.asyncUnaryCall. The two descriptor fields are shared static state,
 * filled on first use and reused by every stub after that.
 */
package app.feed;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

public final class FeedServiceGrpc {
    /**
     * Written only inside the synchronized block of its getter; volatile, so a thread that reads a
     * non-null value outside the lock sees a fully built descriptor.
     */
    public static volatile MethodDescriptor<Pagination, FeedResponse> getNearMethod;
    public static volatile MethodDescriptor<PageRequest, FeedResponse2> getRecommendMethod;

    public static final class FeedServiceStub extends AbstractAsyncStub<FeedServiceStub> {
        /**
         * Returns at once; the FeedResponse or the error reaches responseObserver later.
         */
        public void getNear(Pagination request, StreamObserver<FeedResponse> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(FeedServiceGrpc.getGetNearMethod(), getCallOptions()), request, responseObserver);
        }

        public void getRecommend(PageRequest request, StreamObserver<FeedResponse2> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(FeedServiceGrpc.getGetRecommendMethod(), getCallOptions()), request, responseObserver);
        }

        public FeedServiceStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected FeedServiceStub build(Channel channel, CallOptions callOptions) {
            return new FeedServiceStub(channel, callOptions);
        }
    }

    // Descriptors are built lazily once, double-checked under the class lock.
    public static MethodDescriptor<Pagination, FeedResponse> getGetNearMethod() {
        MethodDescriptor<Pagination, FeedResponse> tmp = getNearMethod;
        // The volatile field is read once into a local, so the reference that was null-checked is
        // the same one returned.
        MethodDescriptor<Pagination, FeedResponse> getNearMethod2 = tmp;
        if (tmp == null) {
            synchronized (FeedServiceGrpc.class) {
                MethodDescriptor<Pagination, FeedResponse> tmp2 = getNearMethod;
                getNearMethod2 = tmp2;
                // Another thread may have built the descriptor between the first read and taking
                // the lock; checking again keeps one shared instance.
                if (tmp2 == null) {
                    // Each marshaller is built from a message type's default instance and handles
                    // that type for this call.
                    MethodDescriptor tmp3 = MethodDescriptor.<Pagination, FeedResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("com.velneria.feed.FeedService", "GetNear")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Pagination.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(FeedResponse.getDefaultInstance())).build();
                    getNearMethod2 = tmp3;
                    // Published only after the descriptor is fully built.
                    getNearMethod = tmp3;
                }
            }
        }
        return getNearMethod2;
    }

    public static MethodDescriptor<PageRequest, FeedResponse2> getGetRecommendMethod() {
        MethodDescriptor<PageRequest, FeedResponse2> tmp = getRecommendMethod;
        MethodDescriptor<PageRequest, FeedResponse2> getRecommendMethod2 = tmp;
        if (tmp == null) {
            synchronized (FeedServiceGrpc.class) {
                MethodDescriptor<PageRequest, FeedResponse2> tmp2 = getRecommendMethod;
                getRecommendMethod2 = tmp2;
                if (tmp2 == null) {
                    // Same steps as GetNear; only the method name and the message types differ.
                    MethodDescriptor tmp3 = MethodDescriptor.<PageRequest, FeedResponse2>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("com.velneria.feed.FeedService", "GetRecommend")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PageRequest.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(FeedResponse2.getDefaultInstance())).build();
                    getRecommendMethod2 = tmp3;
                    getRecommendMethod = tmp3;
                }
            }
        }
        return getRecommendMethod2;
    }

    public static FeedServiceStub newStub(Channel channel) {
        // This factory lets AbstractAsyncStub.newStub create the stub with default call options.
        return io.grpc.stub.AbstractAsyncStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<FeedServiceStub>() {
            @Override
            public FeedServiceStub newStub(Channel channel, CallOptions callOptions) {
                return new FeedServiceStub(channel, callOptions);
            }
        }, channel);
    }
}
