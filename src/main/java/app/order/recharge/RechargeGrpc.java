/*
 * Client-side gRPC bindings for a recharge service with two unary calls, one that creates an order
 * and one that requests prepay data. Each call's MethodDescriptor is built lazily, once, and
 * cached in a volatile static field. The stub fetches that descriptor on every call, opens a new
 * call on its channel with its own call options, and hands the single response or error to the
 * caller's StreamObserver. Requests and responses are encoded by protobuf-lite marshallers built
 * from each message's default instance.
 */
package app.order.recharge;

import io.grpc.MethodDescriptor;
import io.grpc.stub.ClientCalls;

public final class RechargeGrpc {
    /**
     * Cached descriptors, null until the matching getter first runs.
     */
    public static volatile MethodDescriptor<CreateOrderRequest, CashierInfo> getCreateOrderMethod;
    public static volatile MethodDescriptor<PayOrderInfo, PrePayResponse> getPrePayMethod;

    /**
     * Double-checked locking: once the descriptor is built, the volatile read skips the lock, and
     * the second read inside the lock stops two racing threads from each building and publishing a
     * descriptor.
     */
    public static MethodDescriptor<CreateOrderRequest, CashierInfo> getCreateOrderMethod() {
        MethodDescriptor<CreateOrderRequest, CashierInfo> rpcMethod = getCreateOrderMethod;
        if (rpcMethod == null) {
            synchronized (RechargeGrpc.class) {
                rpcMethod = getCreateOrderMethod;
                if (rpcMethod == null) {
                    // Full name is "com.velneria.order.Recharge/CreateOrder"; it must match the
                    // server's service and method names exactly, or the server cannot route the
                    // call.
                    rpcMethod = MethodDescriptor.<CreateOrderRequest, CashierInfo>newBuilder().setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.order.Recharge", "CreateOrder")).setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(CreateOrderRequest.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(CashierInfo.getDefaultInstance())).build();
                    // Assigned only after build() returns, so other threads reading the volatile
                    // field never see a half-built descriptor.
                    getCreateOrderMethod = rpcMethod;
                }
            }
        }
        return rpcMethod;
    }

    public static MethodDescriptor<PayOrderInfo, PrePayResponse> getPrePayMethod() {
        MethodDescriptor<PayOrderInfo, PrePayResponse> rpcMethod = getPrePayMethod;
        if (rpcMethod == null) {
            synchronized (RechargeGrpc.class) {
                rpcMethod = getPrePayMethod;
                if (rpcMethod == null) {
                    // Same lazy pattern as above; full name is "com.velneria.order.Recharge/PrePay".
                    rpcMethod = MethodDescriptor.<PayOrderInfo, PrePayResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.order.Recharge", "PrePay")).setSampledToLocalTracing(true)
                            .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PayOrderInfo.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PrePayResponse.getDefaultInstance())).build();
                    getPrePayMethod = rpcMethod;
                }
            }
        }
        return rpcMethod;
    }

    /**
     * The factory lets AbstractStub create fresh RechargeStub instances for the given channel.
     */
    public static RechargeStub newStub(io.grpc.Channel channel) {
        return io.grpc.stub.AbstractAsyncStub.newStub(new io.grpc.stub.AbstractStub.StubFactory<RechargeStub>() {
            @Override
            public RechargeStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                return new RechargeStub(channel, callOptions);
            }
        }, channel);
    }

    public static final class RechargeStub extends io.grpc.stub.AbstractAsyncStub<RechargeStub> {
        public RechargeStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        @Override
        protected RechargeStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            // Called by AbstractStub when call options change, so each option change yields a new
            // stub and leaves this one untouched.
            return new RechargeStub(channel, callOptions);
        }

        public void createOrder(CreateOrderRequest request, io.grpc.stub.StreamObserver<CashierInfo> responseObserver) {
            // Returns at once without blocking; the reply arrives through responseObserver as
            // onNext then onCompleted, or as a single onError.
            ClientCalls.asyncUnaryCall(getChannel().newCall(RechargeGrpc.getCreateOrderMethod(), getCallOptions()), request, responseObserver);
        }

        public void prePay(PayOrderInfo request, io.grpc.stub.StreamObserver<PrePayResponse> responseObserver) {
            // Same flow as createOrder, with PayOrderInfo in and PrePayResponse out.
            ClientCalls.asyncUnaryCall(getChannel().newCall(RechargeGrpc.getPrePayMethod(), getCallOptions()), request, responseObserver);
        }
    }
}
