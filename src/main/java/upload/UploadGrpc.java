/*
 * Provides the client side of a gRPC upload service with two unary calls, one sending a
 * FeedbackRequest under the name HelpAndReport and one sending a LogRequest under the name Log.
 * Each method descriptor is built lazily, at most once, under the class lock, using protobuf-lite
 * marshallers seeded from each message's default instance. newStub wraps a channel in an
 * UploadStub, whose two methods fetch the matching descriptor, open a call with the stub's call
 * options and pass the request and observer to an async unary call.
 */
package upload;

import io.grpc.stub.ClientCalls;

public final class UploadGrpc {

  // Lazily created method descriptors, guarded by the class lock.
  public static volatile io.grpc.MethodDescriptor<upload.FeedbackRequest,
      upload.FeedbackResponse> getHelpAndReportMethod;

  public static io.grpc.MethodDescriptor<upload.FeedbackRequest,
      upload.FeedbackResponse> getHelpAndReportMethod() {
    // The volatile field is read once into this local, so the common path where the descriptor
    // already exists takes no lock.
    io.grpc.MethodDescriptor<upload.FeedbackRequest, upload.FeedbackResponse> getHelpAndReportMethod;
    if ((getHelpAndReportMethod = UploadGrpc.getHelpAndReportMethod) == null) {
      synchronized (UploadGrpc.class) {
        // Checking again inside the lock stops two threads that both saw null from each building a
        // descriptor.
        if ((getHelpAndReportMethod = UploadGrpc.getHelpAndReportMethod) == null) {
          // Assigning the field and the local together lets the return use the built descriptor
          // without reading the volatile field again.
          UploadGrpc.getHelpAndReportMethod = getHelpAndReportMethod =
              io.grpc.MethodDescriptor.<upload.FeedbackRequest, upload.FeedbackResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("com.velneria.upload.Upload", "HelpAndReport"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      upload.FeedbackRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      upload.FeedbackResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getHelpAndReportMethod;
  }

  /**
   * Holds null until getLogMethod first runs, then the shared descriptor for the Log call.
   */
  public static volatile io.grpc.MethodDescriptor<upload.LogRequest,
          upload.LogResponse> getLogMethod;

  public static io.grpc.MethodDescriptor<upload.LogRequest,
      upload.LogResponse> getLogMethod() {
    io.grpc.MethodDescriptor<upload.LogRequest, upload.LogResponse> getLogMethod;
    if ((getLogMethod = UploadGrpc.getLogMethod) == null) {
      synchronized (UploadGrpc.class) {
        if ((getLogMethod = UploadGrpc.getLogMethod) == null) {
          // The full name joins the service name and "Log" with a slash, and it must match the
          // server's method for the call to be routed.
          UploadGrpc.getLogMethod = getLogMethod =
              io.grpc.MethodDescriptor.<upload.LogRequest, upload.LogResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("com.velneria.upload.Upload", "Log"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      upload.LogRequest.getDefaultInstance()))
              .setResponseMarshaller(
                  io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                      upload.LogResponse.getDefaultInstance()))
              .build();
        }
      }
    }
    return getLogMethod;
  }

  /**
   * Creates a new async stub for the service
   */
  public static UploadStub newStub(io.grpc.Channel channel) {
    // The factory gives the library a way to create UploadStub instances bound to the channel with
    // default call options.
    return io.grpc.stub.AbstractAsyncStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<UploadStub>() {
          @Override
          public UploadStub newStub(
              io.grpc.Channel channel,
              io.grpc.CallOptions callOptions) {
            return new UploadStub(channel, callOptions);
          }
        }, channel);
  }

  public static final class UploadStub extends io.grpc.stub.AbstractAsyncStub<UploadStub> {
    public UploadStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * The stub's with methods, such as withDeadline, call this to produce a copy carrying the
     * changed options.
     */
    @Override
    protected UploadStub build(
        io.grpc.Channel channel,
        io.grpc.CallOptions callOptions) {
      return new UploadStub(channel, callOptions);
    }

    /**
     * <pre>
     * 帮助和反馈
     * </pre>
     */
    public void feedback(upload.FeedbackRequest request,
        io.grpc.stub.StreamObserver<upload.FeedbackResponse> responseObserver) {
      // Returns at once, and the response or error arrives later on responseObserver.
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getHelpAndReportMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * <pre>
     * 数据上报
     * </pre>
     */
    public void log(upload.LogRequest request,
                             io.grpc.stub.StreamObserver<upload.LogResponse> responseObserver) {
      // Like feedback, but it uses the Log descriptor, so the request is encoded as a LogRequest
      // and the reply decoded as an empty LogResponse.
      ClientCalls.asyncUnaryCall(
              getChannel().newCall(getLogMethod(), getCallOptions()), request, responseObserver);
    }
  }
}
