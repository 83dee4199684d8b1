package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velneria.passport.Dispatch$JobStatusEnum;
import com.velneria.passport.Dispatch$JobTypeEnum;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class DispatchJob extends GeneratedMessageLite<DispatchJob, DispatchJob.Builder> implements DispatchJobOrBuilder {
    private static final DispatchJob DEFAULT_INSTANCE;
    public static final int JOB_STATUS_FIELD_NUMBER = 2;
    public static final int JOB_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<DispatchJob> PARSER;
    private int jobStatus_;
    private int jobType_;

    public static final class Builder extends GeneratedMessageLite.Builder<DispatchJob, Builder> implements DispatchJobOrBuilder {
        // Used by dynamicMethod's NEW_BUILDER case.

        private Builder() {
            super(DispatchJob.DEFAULT_INSTANCE);
        }

        @Override
        public int getJobTypeValue() {
            return ((DispatchJob) this.instance).getJobTypeValue();
        }

        public Builder setJobTypeValue(int value) {
            copyOnWrite();
            ((DispatchJob) this.instance).setJobTypeValue(value);
            return this;
        }

        @Override
        public Dispatch$JobTypeEnum getJobType() {
            return ((DispatchJob) this.instance).getJobType();
        }

        public Builder setJobType(Dispatch$JobTypeEnum value) {
            copyOnWrite();
            ((DispatchJob) this.instance).setJobType(value);
            return this;
        }

        public Builder clearJobType() {
            copyOnWrite();
            ((DispatchJob) this.instance).clearJobType();
            return this;
        }

        @Override
        public int getJobStatusValue() {
            return ((DispatchJob) this.instance).getJobStatusValue();
        }

        public Builder setJobStatusValue(int value) {
            copyOnWrite();
            ((DispatchJob) this.instance).setJobStatusValue(value);
            return this;
        }

        @Override
        public Dispatch$JobStatusEnum getJobStatus() {
            return ((DispatchJob) this.instance).getJobStatus();
        }

        public Builder setJobStatus(Dispatch$JobStatusEnum value) {
            copyOnWrite();
            ((DispatchJob) this.instance).setJobStatus(value);
            return this;
        }

        public Builder clearJobStatus() {
            copyOnWrite();
            ((DispatchJob) this.instance).clearJobStatus();
            return this;
        }
    }

    private DispatchJob() {
    }

    @Override
    public int getJobTypeValue() {
        return this.jobType_;
    }

    private void setJobTypeValue(int value) {
        this.jobType_ = value;
    }

    @Override
    public Dispatch$JobTypeEnum getJobType() {
        Dispatch$JobTypeEnum result = Dispatch$JobTypeEnum.forNumber(this.jobType_);
        return result == null ? Dispatch$JobTypeEnum.UNRECOGNIZED : result;
    }

    private void setJobType(Dispatch$JobTypeEnum value) {
        this.jobType_ = value.getNumber();
    }

    private void clearJobType() {
        this.jobType_ = 0;
    }

    @Override
    public int getJobStatusValue() {
        return this.jobStatus_;
    }

    private void setJobStatusValue(int value) {
        this.jobStatus_ = value;
    }

    @Override
    public Dispatch$JobStatusEnum getJobStatus() {
        Dispatch$JobStatusEnum result = Dispatch$JobStatusEnum.forNumber(this.jobStatus_);
        return result == null ? Dispatch$JobStatusEnum.UNRECOGNIZED : result;
    }

    private void setJobStatus(Dispatch$JobStatusEnum value) {
        this.jobStatus_ = value.getNumber();
    }

    private void clearJobStatus() {
        this.jobStatus_ = 0;
    }

    public static DispatchJob getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DispatchJob> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static DispatchJob parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (DispatchJob) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DispatchJob parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DispatchJob) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DispatchJob parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (DispatchJob) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DispatchJob parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DispatchJob) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DispatchJob parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (DispatchJob) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static DispatchJob parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (DispatchJob) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static DispatchJob parseFrom(InputStream input) throws IOException {
        return (DispatchJob) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DispatchJob parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DispatchJob) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DispatchJob parseDelimitedFrom(InputStream input) throws IOException {
        return (DispatchJob) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static DispatchJob parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DispatchJob) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static DispatchJob parseFrom(CodedInputStream input) throws IOException {
        return (DispatchJob) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static DispatchJob parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (DispatchJob) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(DispatchJob prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DispatchJob();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\f", new Object[]{"jobType_", "jobStatus_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<DispatchJob> parser = PARSER;
                if (parser == null) {
                    synchronized (DispatchJob.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DispatchJob defaultInstance = new DispatchJob();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(DispatchJob.class, defaultInstance);
    }
}
