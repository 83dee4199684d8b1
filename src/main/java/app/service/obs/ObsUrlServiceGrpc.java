/*
 * Client side of the object-storage address service: a unary method descriptor built lazily once,
 * and a stub that starts an asynchronous call with it on a given channel.
 */
package app.service.obs;

import app.common.proto.BackPackGetsRequest;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

/**
 * The service that names the object-storage service's address: an empty request in, the address back.
 */
public final class ObsUrlServiceGrpc {

    public static final String SERVICE_NAME = "app.service.obs.ObsUrlService";

    private static volatile MethodDescriptor<BackPackGetsRequest, ObsUrlResponse> fetchObsUrlMethod;

    private ObsUrlServiceGrpc() {
    }

    /**
     * Double-checked locking: the volatile field is read once outside the lock and again inside
     * it, so the descriptor is built at most once even when threads race. Its full name is
     * "app.service.obs.ObsUrlService/FetchObsUrl".
     */
    public static MethodDescriptor<BackPackGetsRequest, ObsUrlResponse> getFetchObsUrlMethod() {
        MethodDescriptor<BackPackGetsRequest, ObsUrlResponse> method = fetchObsUrlMethod;
        if (method == null) {
            synchronized (ObsUrlServiceGrpc.class) {
                method = fetchObsUrlMethod;
                if (method == null) {
                    fetchObsUrlMethod = method = MethodDescriptor.<BackPackGetsRequest, ObsUrlResponse>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "FetchObsUrl"))
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(BackPackGetsRequest.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(ObsUrlResponse.getDefaultInstance()))
                            .build();
                }
            }
        }
        return method;
    }

    public static ObsUrlServiceStub newStub(Channel channel) {
        return new ObsUrlServiceStub(channel);
    }

    /**
     * Holds the channel only to open calls on it; it neither creates nor shuts down the channel.
     */
    public static final class ObsUrlServiceStub {
        private final Channel channel;

        private ObsUrlServiceStub(Channel channel) {
            this.channel = channel;
        }

        public void fetchObsUrl(BackPackGetsRequest request, StreamObserver<ObsUrlResponse> observer) {
            // Each call is a new ClientCall with default options; either the address or the
            // failure reaches the observer.
            ClientCalls.asyncUnaryCall(channel.newCall(getFetchObsUrlMethod(), io.grpc.CallOptions.DEFAULT), request, observer);
        }
    }
}
