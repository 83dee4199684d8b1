/*
 * Supplies the gRPC descriptor for the unary Gets call, which sends a BackPackGetsRequest and
 * receives a BackPackResponse, each encoded by a protobuf-lite marshaller. The descriptor is built
 * on first use and cached in a shared static field.
 */
package app.grpc.backpack;

import app.common.proto.BackPackGetsRequest;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class BackpackMethods {

    /**
     * Volatile, so a thread that reads a non-null value also sees the fully built descriptor.
     */
    public static volatile MethodDescriptor<BackPackGetsRequest, BackPackResponse> getsMethod;

    public static MethodDescriptor<BackPackGetsRequest, BackPackResponse> getGetsMethod() {
        MethodDescriptor<BackPackGetsRequest, BackPackResponse> getGetsMethod = BackpackMethods.getsMethod;
        // Built lazily once, guarded by double-checked locking.
        if (getGetsMethod == null) {
            synchronized (BackpackMethods.class) {
                // Read again under the lock because another thread may have stored a descriptor
                // after the first check.
                getGetsMethod = BackpackMethods.getsMethod;
                if (getGetsMethod == null) {
                    // Unary call with an BackPackGetsRequest request; the full name joins service and method as
                    // "com.velneria.backpack.BackPack/Gets" and must match the server's.
                    MethodDescriptor methodDescriptor = MethodDescriptor.<BackPackGetsRequest, BackPackResponse>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.backpack.BackPack", "Gets")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(BackPackGetsRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(BackPackResponse.getDefaultInstance())).build();
                    // Stored only after build() returns, so readers never see a partly configured
                    // descriptor.
                    BackpackMethods.getsMethod = methodDescriptor;
                    getGetsMethod = methodDescriptor;
                }
            }
        }
        return getGetsMethod;
    }
}
