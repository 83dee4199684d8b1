package app.grpc.access;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AccessRequest extends GeneratedMessageLite<AccessRequest, AccessRequest.Builder> {
    public static final int NUM_FIELD_NUMBER = 2;
    public static final int OFFSET_FIELD_NUMBER = 1;
    private static final AccessRequest DEFAULT_INSTANCE = new AccessRequest();
    private static volatile Parser<AccessRequest> PARSER = null;
    private int num_;
    private int offset_;

    public static final class Builder extends GeneratedMessageLite.Builder<AccessRequest, Builder> {
        public int getNum() {
            return ((AccessRequest) this.instance).getNum();
        }

        public int getOffset() {
            return ((AccessRequest) this.instance).getOffset();
        }

        public Builder clearNum() {
            copyOnWrite();
            ((AccessRequest) this.instance).clearNum();
            return this;
        }

        public Builder clearOffset() {
            copyOnWrite();
            ((AccessRequest) this.instance).clearOffset();
            return this;
        }

        public Builder setNum(int value) {
            copyOnWrite();
            ((AccessRequest) this.instance).setNum(value);
            return this;
        }

        public Builder setOffset(int value) {
            copyOnWrite();
            ((AccessRequest) this.instance).setOffset(value);
            return this;
        }

        private Builder() {
            super(AccessRequest.DEFAULT_INSTANCE);
        }
    }

    private AccessRequest() {}

    private void clearNum() {
        this.num_ = 0;
    }

    private void clearOffset() {
        this.offset_ = 0;
    }

    public static AccessRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    private void setNum(int value) {
        this.num_ = value;
    }

    private void setOffset(int value) {
        this.offset_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AccessRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout for offset_ (1) and num_ (2)
                Object[] objects = new Object[]{"offset_", "num_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u000b\u0002\u000b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AccessRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (AccessRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            DefaultInstanceBasedParser<AccessRequest> newParser = new DefaultInstanceBasedParser<AccessRequest>(DEFAULT_INSTANCE);
                            parser = newParser;
                            PARSER = newParser;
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

    public int getNum() {
        return this.num_;
    }

    public int getOffset() {
        return this.offset_;
    }

    public static Builder newBuilder(AccessRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AccessRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (AccessRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AccessRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AccessRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AccessRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (AccessRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AccessRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AccessRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccessRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (AccessRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AccessRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AccessRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccessRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AccessRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AccessRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AccessRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AccessRequest parseFrom(InputStream input) throws IOException {
        return (AccessRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AccessRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AccessRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AccessRequest parseFrom(CodedInputStream input) throws IOException {
        return (AccessRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AccessRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (AccessRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Parser<AccessRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AccessRequest.class, DEFAULT_INSTANCE);
    }
}
