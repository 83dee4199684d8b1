/*
 * Client-side gRPC plumbing for an update service, built from two unary call descriptors: one
 * sends an UpdateRequest and expects a VersionInfo, the other sends a BackPackGetsRequest and
 * expects an AuditResult. Each descriptor is built on first use and cached in a volatile static
 * field. newStub wraps a Channel in an asynchronous UpdateStub, whose checkUpdate starts a call
 * with the cached update descriptor, the stub's channel and its call options, and hands the result
 * to the caller's StreamObserver.
 */
package update.stub;

import io.grpc.stub.ClientCalls;

public final class UpdateGrpc {

  /**
   * Null until getCheckUpdateMethod first runs; volatile so threads reading it without the lock
   * see a fully built descriptor.
   */
  public static volatile io.grpc.MethodDescriptor<update.stub.UpdateRequest,
      update.stub.VersionInfo> checkUpdateMethod;
  public static volatile io.grpc.MethodDescriptor<app.common.proto.BackPackGetsRequest,
      update.stub.AuditResult> checkAuditMethod;


  public static io.grpc.MethodDescriptor<update.stub.UpdateRequest,
      update.stub.VersionInfo> getCheckUpdateMethod() {
    io.grpc.MethodDescriptor<update.stub.UpdateRequest, update.stub.VersionInfo> getCheckUpdateMethod;
    // Double-checked locking: once the field is set, the unlocked read returns at once. The second
    // read inside the lock stops two threads that both saw null from each building a descriptor.
    // The local copy makes the method return exactly the value it checked.
    if ((getCheckUpdateMethod = UpdateGrpc.checkUpdateMethod) == null) {
      synchronized (UpdateGrpc.class) {
        if ((getCheckUpdateMethod = UpdateGrpc.checkUpdateMethod) == null) {
          // generateFullMethodName joins service and method names with a slash. The marshallers
          // use the lite default instances as templates for encoding requests and decoding
          // replies.
          UpdateGrpc.checkUpdateMethod = getCheckUpdateMethod =
              io.grpc.MethodDescriptor.<update.stub.UpdateRequest, update.stub.VersionInfo>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velneria.update.Update", "CheckUpdate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  update.stub.UpdateRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  update.stub.VersionInfo.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCheckUpdateMethod;
  }

  public static io.grpc.MethodDescriptor<app.common.proto.BackPackGetsRequest,
      update.stub.AuditResult> getCheckAuditMethod() {
    io.grpc.MethodDescriptor<app.common.proto.BackPackGetsRequest, update.stub.AuditResult> getCheckAuditMethod;
    // Same lazy scheme as getCheckUpdateMethod under the same UpdateGrpc.class lock, so first-time
    // creation of either descriptor briefly blocks the other.
    if ((getCheckAuditMethod = UpdateGrpc.checkAuditMethod) == null) {
      synchronized (UpdateGrpc.class) {
        if ((getCheckAuditMethod = UpdateGrpc.checkAuditMethod) == null) {
          UpdateGrpc.checkAuditMethod = getCheckAuditMethod =
              io.grpc.MethodDescriptor.<app.common.proto.BackPackGetsRequest, update.stub.AuditResult>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName(
                  "com.velneria.update.Update", "CheckAudit"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(
                  app.common.proto.BackPackGetsRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(update.stub.AuditResult.getDefaultInstance()))
              .build();
        }
      }
    }
    return getCheckAuditMethod;
  }


  /**
   * The anonymous factory lets AbstractStub create the first UpdateStub bound to this channel with
   * default call options.
   */
  public static UpdateStub newStub(io.grpc.Channel channel) {
    return UpdateStub.newStub(
        new io.grpc.stub.AbstractStub.StubFactory<UpdateStub>() {
          @Override
          public UpdateStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new UpdateStub(channel, callOptions);
          }
        }, channel);
  }

  public static final class UpdateStub extends io.grpc.stub.AbstractAsyncStub<UpdateStub> {
    public UpdateStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * AbstractStub calls this from its with-style methods, such as withDeadline, to make a copy
     * carrying new call options; the original stub keeps its own.
     */
    @Override
    protected UpdateStub build(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
        return new UpdateStub(channel, callOptions);
    }

    /**
     * asyncUnaryCall starts the call and returns without waiting. The reply reaches
     * responseObserver through onNext and then onCompleted, and failures arrive through onError.
     * Each call opens a new ClientCall.
     */
    public void checkUpdate(update.stub.UpdateRequest request,
                            io.grpc.stub.StreamObserver<update.stub.VersionInfo> responseObserver) {
      // b() and a() are the stub's inherited channel and call options
      ClientCalls.asyncUnaryCall(
          getChannel().newCall(getCheckUpdateMethod(), getCallOptions()), request, responseObserver);
    }

  }

}
