package app.order.recharge;

import io.grpc.MethodDescriptor;
import io.grpc.stub.ClientCalls;

public final class RechargeGrpc {
    public static volatile MethodDescriptor<CreateOrderRequest, CashierInfo> getCreateOrderMethod;
    public static volatile MethodDescriptor<PayOrderInfo, PrePayResponse> getPrePayMethod;

    /**
     * Double-checked lazy init: the field is volatile so an unlocked read sees a fully built
     * descriptor, and the re-read under the lock stops two threads from each building one.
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
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.order.Recharge", "CreateOrder")).e(true)
                            .c(j.a.j1.a.b_2.b(CreateOrderRequest.getDefaultInstance())).d(j.a.j1.a.b_2.b(CashierInfo.getDefaultInstance())).build();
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
                            .setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.order.Recharge", "PrePay")).e(true)
                            .c(j.a.j1.a.b_2.b(PayOrderInfo.getDefaultInstance())).d(j.a.j1.a.b_2.b(PrePayResponse.getDefaultInstance())).build();
                    getPrePayMethod = rpcMethod;
                }
            }
        }
        return rpcMethod;
    }

    public static RechargeStub newStub(j.a.e_2 channel) {
        return j.a.k1.a.c(new j.a.k1.b_2.a<RechargeStub>() {
            @Override
            public RechargeStub a(j.a.e_2 channel, j.a.d_2 callOptions) {
                return new RechargeStub(channel, callOptions);
            }
        }, channel);
    }

    public static final class RechargeStub extends j.a.k1.a<RechargeStub> {
        public RechargeStub(j.a.e_2 channel, j.a.d_2 callOptions) {
            super(channel, callOptions);
        }

        public void createOrder(CreateOrderRequest request, j.a.k1.f_2<CashierInfo> responseObserver) {
            // Each call fetches the cached descriptor, so only the first call pays for building
            // it.
            ClientCalls.a(b().h(RechargeGrpc.getCreateOrderMethod(), a()), request, responseObserver);
        }

        public void prePay(PayOrderInfo request, j.a.k1.f_2<PrePayResponse> responseObserver) {
            ClientCalls.a(b().h(RechargeGrpc.getPrePayMethod(), a()), request, responseObserver);
        }
    }
}
