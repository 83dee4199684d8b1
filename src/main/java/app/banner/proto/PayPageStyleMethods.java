/*
 * Lazily builds and caches one shared gRPC descriptor for a unary call that sends a SourceMessage
 * and receives a pay page style response, with protobuf-lite marshallers made from each type's
 * default instance.
 */
package app.banner.proto;

import com.velneria.config.Pay$PayPageStyleRes;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class PayPageStyleMethods {
    /**
     * Stays null until the first getGetPayPageStyleMethod call; volatile so other threads see the
     * finished descriptor.
     */
    public static volatile MethodDescriptor<SourceMessage, Pay$PayPageStyleRes> payPageStyleMethod;

    // Builds the unary call descriptor once, double-checked under the class lock
    public static MethodDescriptor<SourceMessage, Pay$PayPageStyleRes> getGetPayPageStyleMethod() {
        MethodDescriptor<SourceMessage, Pay$PayPageStyleRes> methodDescriptor = payPageStyleMethod;
        if (methodDescriptor == null) {
            synchronized (PayPageStyleMethods.class) {
                // Re-read under the lock, since another thread may have built the descriptor after
                // the first check.
                methodDescriptor = payPageStyleMethod;
                if (methodDescriptor == null) {
                    // The full name comes out as "com.velneria.config.Config/GetPayPageStyle".
                    methodDescriptor = MethodDescriptor.<SourceMessage, Pay$PayPageStyleRes>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.config.Config", "GetPayPageStyle")).setSampledToLocalTracing(true).setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(SourceMessage.getDefaultInstance())).setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(Pay$PayPageStyleRes.getDefaultInstance())).build();
                    // Published only after build() returns, so readers never see a partial
                    // descriptor.
                    payPageStyleMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }
}
