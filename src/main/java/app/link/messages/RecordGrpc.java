package app.link.messages;

import h.f0.d.q;

import io.grpc.MethodDescriptor;
import io.grpc.stub.ClientCalls;

import j.a.CallOptions;
import j.a.Channel;
import j.a.j1.a.ProtoLiteUtils;
import j.a.k1.AbstractAsyncStub;
import j.a.k1.AbstractStub.StubFactory;
import j.a.k1.StreamObserver;

public final class RecordGrpc {
    public static volatile MethodDescriptor<q, RecordList> recordMethod;

    public static MethodDescriptor<q, RecordList> getRecordMethod() {
        // Read the volatile field once into a local, so the common path after setup costs a single
        // volatile read.
        MethodDescriptor<q, RecordList> getRecordMethod = recordMethod;
        if (getRecordMethod == null) {
            synchronized (RecordGrpc.class) {
                // Re-read under the lock, because another thread may have built and published the
                // descriptor while this one waited.
                getRecordMethod = recordMethod;
                if (getRecordMethod == null) {
                    getRecordMethod = MethodDescriptor.<q, RecordList>newBuilder()
                        .setType(MethodDescriptor.MethodType.UNARY)
                        .b(MethodDescriptor.generateFullMethodName("com.velneria.link.Link", "GetRecord"))
                        .e(true)
                        .c(ProtoLiteUtils.b(q.getDefaultInstance()))
                        .d(ProtoLiteUtils.b(RecordList.getDefaultInstance()))
                        .build();
                    // Publish only after build() returns, so readers of the volatile field never
                    // see a half-built descriptor.
                    recordMethod = getRecordMethod;
                }
            }
        }
        return getRecordMethod;
    }

    public static RecordStub newStub(Channel channel) {
        return RecordStub.newStub(new StubFactory<RecordStub>() {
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

        public void getRecord(q request, StreamObserver<RecordList> responseObserver) {
            ClientCalls.a(b()
                .newCall(RecordGrpc.getRecordMethod(), a()), request, responseObserver);
        }
    }
}
