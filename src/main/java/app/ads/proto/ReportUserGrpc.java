package app.ads.proto;

import app.common.proto.BackPackGetsRequest;
import io.grpc.MethodDescriptor;
import io.grpc.protobuf.lite.ProtoLiteUtils;

/**
 * Holds the method descriptor of the user-report service: one abuse report in, nothing back.
 */
public final class ReportUserGrpc {

    public static final String SERVICE_NAME = "com.velneria.passport.ReportUser";

    private static volatile MethodDescriptor<AbuseReport, BackPackGetsRequest> reportUserMethod;

    private ReportUserGrpc() {
    }

    public static MethodDescriptor<AbuseReport, BackPackGetsRequest> getReportUserMethod() {
        MethodDescriptor<AbuseReport, BackPackGetsRequest> method = reportUserMethod;
        if (method == null) {
            synchronized (ReportUserGrpc.class) {
                method = reportUserMethod;
                if (method == null) {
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
}
