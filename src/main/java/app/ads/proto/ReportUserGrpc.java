/*
 * Builds the ReportUser method descriptor once, on first use, and hands out async stubs. A stub's
 * report call sends one AbuseReport and delivers the reply or the error to an observer.
 */
package app.ads.proto;

import app.common.proto.BackPackGetsRequest;
import io.grpc.CallOptions;
import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.AbstractAsyncStub;
import io.grpc.stub.ClientCalls;
import io.grpc.stub.StreamObserver;

/**
 * Holds the method descriptor of the user-report service: one abuse report in, nothing back.
 */
public final class ReportUserGrpc {

    public static final String SERVICE_NAME = "com.velneria.passport.ReportUser";

    /**
     * Null until first requested; it is volatile so that the unlocked read in the getter sees a
     * fully built descriptor.
     */
    private static volatile MethodDescriptor<AbuseReport, BackPackGetsRequest> reportUserMethod;

    private ReportUserGrpc() {
    }

    /**
     * Double-checked: a fast read without the lock, then a second check under the class lock, so
     * two first callers build one descriptor between them, not two.
     */
    public static MethodDescriptor<AbuseReport, BackPackGetsRequest> getReportUserMethod() {
        MethodDescriptor<AbuseReport, BackPackGetsRequest> method = reportUserMethod;
        if (method == null) {
            synchronized (ReportUserGrpc.class) {
                method = reportUserMethod;
                if (method == null) {
                    // The full name becomes "com.velneria.passport.ReportUser/ReportUser"; the
                    // default instances only supply the marshallers.
                    reportUserMethod = method = MethodDescriptor.<AbuseReport, BackPackGetsRequest>newBuilder()
                            .setType(MethodDescriptor.MethodType.UNARY)
                            .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE_NAME, "ReportUser"))
                            .setSampledToLocalTracing(true)
                            .setRequestMarshaller(ProtoLiteUtils.marshaller(AbuseReport.getDefaultInstance()))
                            .setResponseMarshaller(ProtoLiteUtils.marshaller(BackPackGetsRequest.getDefaultInstance()))
                            .build();
                }
            }
        }
        return method;
    }

    public static ReportUserStub newStub(Channel channel) {
        // The constructor reference serves as the stub factory, which is also used whenever call
        // options change.
        return AbstractAsyncStub.newStub(ReportUserStub::new, channel);
    }

    /** The asynchronous stub: the answer or error arrives through the observer. */
    public static final class ReportUserStub extends AbstractAsyncStub<ReportUserStub> {
        private ReportUserStub(Channel channel, CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Returns at once; the answer or the failure reaches responseObserver later.
         */
        public void report(AbuseReport request, StreamObserver<BackPackGetsRequest> responseObserver) {
            ClientCalls.asyncUnaryCall(getChannel().newCall(getReportUserMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * Gives a copy on the same channel with new options, as withDeadline and similar calls
         * require.
         */
        @Override
        protected ReportUserStub build(Channel channel, CallOptions callOptions) {
            return new ReportUserStub(channel, callOptions);
        }
    }
}
