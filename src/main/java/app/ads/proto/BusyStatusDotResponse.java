package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BusyStatusDotResponse extends GeneratedMessageLite<BusyStatusDotResponse, BusyStatusDotResponse.Builder> {
    public static final int CHECK_DURATION_FIELD_NUMBER = 1;
    private static final BusyStatusDotResponse DEFAULT_INSTANCE = new BusyStatusDotResponse();
    private static volatile Parser<BusyStatusDotResponse> PARSER = null;
    public static final int RELATION_NUMS_FIELD_NUMBER = 2;
    private int checkDuration_;
    private int relationNums_;

    private BusyStatusDotResponse() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BusyStatusDotResponse, BusyStatusDotResponse.Builder> {

        private Builder() {
            super(BusyStatusDotResponse.DEFAULT_INSTANCE);
        }

        public Builder setCheckDuration(int value) {
            copyOnWrite();
            ((BusyStatusDotResponse) this.instance).setCheckDuration(value);
            return this;
        }

        public Builder clearCheckDuration() {
            copyOnWrite();
            ((BusyStatusDotResponse) this.instance).clearCheckDuration();
            return this;
        }

        public int getCheckDuration() {
            return this.instance.getCheckDuration();
        }

        public Builder setRelationNums(int value) {
            copyOnWrite();
            ((BusyStatusDotResponse) this.instance).setRelationNums(value);
            return this;
        }

        public Builder clearRelationNums() {
            copyOnWrite();
            ((BusyStatusDotResponse) this.instance).clearRelationNums();
            return this;
        }

        public int getRelationNums() {
            return this.instance.getRelationNums();
        }
    }

    private void setCheckDuration(int value) {
        this.checkDuration_ = value;
    }

    private void clearCheckDuration() {
        this.checkDuration_ = 0;
    }

    public int getCheckDuration() {
        return this.checkDuration_;
    }

    private void setRelationNums(int value) {
        this.relationNums_ = value;
    }

    private void clearRelationNums() {
        this.relationNums_ = 0;
    }

    public int getRelationNums() {
        return this.relationNums_;
    }

    public static BusyStatusDotResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BusyStatusDotResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BusyStatusDotResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BusyStatusDotResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BusyStatusDotResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BusyStatusDotResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BusyStatusDotResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BusyStatusDotResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BusyStatusDotResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BusyStatusDotResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BusyStatusDotResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BusyStatusDotResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(BusyStatusDotResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BusyStatusDotResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BusyStatusDotResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object obj = null;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BusyStatusDotResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"checkDuration_", "relationNums_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BusyStatusDotResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (BusyStatusDotResponse.class) {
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
                return obj;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(BusyStatusDotResponse.class, DEFAULT_INSTANCE);
    }
}
