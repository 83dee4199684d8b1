/*
 * Supplies the gRPC method descriptor for a unary call that takes an AccessRequest and returns a
 * HistoryPage, built lazily and cached in one shared static field.
 */
package app.grpc.access;

import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

public final class AccessMethods {
    /**
     * Volatile so that a thread seeing a non-null value also sees the fully built descriptor; it
     * stays null until the first getter call.
     */
    public static volatile MethodDescriptor<AccessRequest, HistoryPage> getAccessListMethod;

    // Builds the unary GetAccessList descriptor once, with double-checked locking.
    public static MethodDescriptor<AccessRequest, HistoryPage> getGetAccessListMethod() {
        MethodDescriptor<AccessRequest, HistoryPage> m = getAccessListMethod;
        if (m == null) {
            synchronized (AccessMethods.class) {
                // Read again under the lock because another thread may have built and stored the
                // descriptor while this one waited.
                m = getAccessListMethod;
                if (m == null) {
                    m = MethodDescriptor.<AccessRequest, HistoryPage>newBuilder().setType(MethodDescriptor.MethodType.UNARY).setFullMethodName(MethodDescriptor.generateFullMethodName("com.velneria.frontend.access.Access", "GetAccessList")).setSampledToLocalTracing(true).setRequestMarshaller(ProtoLiteUtils.marshaller(AccessRequest.getDefaultInstance())).setResponseMarshaller(ProtoLiteUtils.marshaller(HistoryPage.getDefaultInstance())).build();
                    getAccessListMethod = m;
                }
            }
        }
        return m;
    }
}
