/*
 * Client-side gRPC binding for one unary call that sends a BackPackGetsRequest and gets back a
 * RecordList. getRecordMethod builds the method descriptor with protobuf-lite marshallers on first
 * use and caches it in a static field. newStub wraps a Channel in an async RecordStub, whose
 * getRecord starts the call and hands the single reply or the error to a StreamObserver.
 */
package app.link.messages;

import app.common.proto.BackPackGetsRequest;

import io.grpc.MethodDescriptor;
import io.grpc.stub.ClientCalls;

import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.AbstractStub.StubFactory;
import io.grpc.stub.StreamObserver;

public final class RecordGrpc {
    public static volatile MethodDescriptor<BackPackGetsRequest, RecordList> recordMethod;

    public static MethodDescriptor<BackPackGetsRequest, RecordList> getRecordMethod() {
        // The volatile field is read once into a local, so a descriptor that is already cached
        // costs one volatile read and no lock.
        MethodDescriptor<BackPackGetsRequest, RecordList> getRecordMethod = recordMethod;
        if (getRecordMethod == null) {
            synchronized (RecordGrpc.class) {
                // Re-reading under the lock means two threads that both saw null build only one
                // descriptor.
                getRecordMethod = recordMethod;
                if (getRecordMethod == null) {
                    getRecordMethod = MethodDescriptor.<BackPackGetsRequest, RecordList>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .setFullMethodName(io.grpc.MethodDescriptor.generateFullMethodName("com.velneria.link.Link", "GetRecord"))
                        .setSampledToLocalTracing(true)
                        .setRequestMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(BackPackGetsRequest.getDefaultInstance()))
                        .setResponseMarshaller(io.grpc.protobuf.lite.ProtoLiteUtils.marshaller(RecordList.getDefaultInstance()))
                        .build();
                    // The descriptor is stored only after build() has finished, so readers never
                    // see a half-built one.
                    recordMethod = getRecordMethod;
                }
            }
        }
        return getRecordMethod;
    }

    public static RecordStub newStub(Channel channel) {
        return io.grpc.stub.AbstractAsyncStub.newStub(new StubFactory<RecordStub>() {
            @Override
            public RecordStub newStub(Channel channel, CallOptions callOptions) {
                return new RecordStub(channel, callOptions);
            }
        }, channel);
    }

    public static final class RecordStub extends AbstractAsyncStub<RecordStub> {
        public RecordStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * The stub base class calls this to make copies with changed call options on the same
         * channel.
         */
        @Override
        protected RecordStub build(Channel channel, CallOptions callOptions) {
            return new RecordStub(channel, callOptions);
        }

        public void getRecord(BackPackGetsRequest request, StreamObserver<RecordList> responseObserver) {
            // The call returns at once; the reply comes later to the observer as onNext then
            // onCompleted, or as onError.
            ClientCalls.asyncUnaryCall(getChannel()
                .newCall(RecordGrpc.getRecordMethod(), getCallOptions()), request, responseObserver);
        }
    }
}
