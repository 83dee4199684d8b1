/*
 * Describes one unary RPC, Pull, which takes a LocalStatusListMessage and returns a PullResponse,
 * both marshalled as protobuf-lite messages from their default instances; the descriptor is built
 * on first request and then reused.
 */
package app.ads.proto;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class JobStatusGrpc {

    public static volatile MethodDescriptor<LocalStatusListMessage, PullResponse> pullMethod;

    public static MethodDescriptor<LocalStatusListMessage, PullResponse> getPullMethod() {
        MethodDescriptor<LocalStatusListMessage, PullResponse> methodDescriptor = pullMethod;
        // Double-checked locking: the volatile field is read once into a local, then rechecked
        // under the class lock so concurrent first callers build only one descriptor.
        if (methodDescriptor == null) {
            synchronized (JobStatusGrpc.class) {
                methodDescriptor = pullMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor<LocalStatusListMessage, PullResponse> descriptor = MethodDescriptor.<LocalStatusListMessage, PullResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.passport.JobStatus", "Pull")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(LocalStatusListMessage.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PullResponse.getDefaultInstance())).build();
                    pullMethod = descriptor;
                    methodDescriptor = descriptor;
                }
            }
        }
        return methodDescriptor;
    }
}
