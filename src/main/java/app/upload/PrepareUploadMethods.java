/*
 * Lazily builds and caches one gRPC unary method descriptor whose requests are UploadRequest and
 * whose responses are PrepareUploadRequest, both carried by protobuf-lite marshallers; every
 * caller gets the same shared instance.
 */
package app.upload;

import io.grpc.MethodDescriptor;

public final class PrepareUploadMethods {
    public static volatile MethodDescriptor<UploadRequest, PrepareUploadRequest> prepareUploadMethod;

    public static MethodDescriptor<UploadRequest, PrepareUploadRequest> getPrepareUploadMethod() {
        // The volatile field is read once into a local, so the common already-built path skips
        // locking.
        MethodDescriptor<UploadRequest, PrepareUploadRequest> methodDescriptor = prepareUploadMethod;
        if (methodDescriptor == null) {
            synchronized (PrepareUploadMethods.class) {
                // Re-read under the lock because another thread may have built the descriptor
                // after the first check.
                methodDescriptor = prepareUploadMethod;
                if (methodDescriptor == null) {
                    MethodDescriptor.Builder builder = MethodDescriptor.<UploadRequest, PrepareUploadRequest>newBuilder();
                    builder.setType(MethodDescriptor.MethodType.UNARY);
                    builder.setFullMethodName(MethodDescriptor.generateFullMethodName("center.obs.service.obsObject", "prepareUpload"));
                    builder.setSampledToLocalTracing(true);
                    builder.setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(UploadRequest.getDefaultInstance()));
                    builder.setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(PrepareUploadRequest.getDefaultInstance()));
                    methodDescriptor = builder.build();
                    // Stored only after build() returns, so readers of the volatile field never
                    // see a half-built descriptor.
                    prepareUploadMethod = methodDescriptor;
                }
            }
        }
        return methodDescriptor;
    }
}
