package app.chat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CanClickTtlMessage extends GeneratedMessageLite<CanClickTtlMessage, CanClickTtlMessage.Builder> {
    public static final int CAN_CLICK_TTL_FIELD_NUMBER = 1;
    private static final CanClickTtlMessage DEFAULT_INSTANCE;
    private static volatile Parser<CanClickTtlMessage> PARSER;
    private int canClickTtl_;

    private CanClickTtlMessage() {
    }

    private void clearCanClickTtl() {
        this.canClickTtl_ = 0;
    }

    public static CanClickTtlMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CanClickTtlMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CanClickTtlMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CanClickTtlMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CanClickTtlMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CanClickTtlMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CanClickTtlMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CanClickTtlMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CanClickTtlMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CanClickTtlMessage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CanClickTtlMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CanClickTtlMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CanClickTtlMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(CanClickTtlMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<CanClickTtlMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public int getCanClickTtl() {
        return this.canClickTtl_;
    }

    private void setCanClickTtl(int value) {
        this.canClickTtl_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CanClickTtlMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", new Object[]{"canClickTtl_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CanClickTtlMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (CanClickTtlMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        CanClickTtlMessage canClickTtlMessage = new CanClickTtlMessage();
        DEFAULT_INSTANCE = canClickTtlMessage;
        GeneratedMessageLite.registerDefaultInstance(CanClickTtlMessage.class, canClickTtlMessage);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CanClickTtlMessage, CanClickTtlMessage.Builder> {
        private Builder() {
            super(CanClickTtlMessage.DEFAULT_INSTANCE);
        }


        public int getCanClickTtl() {
            return this.instance.getCanClickTtl();
        }

        public Builder setCanClickTtl(int value) {
            copyOnWrite();
            ((CanClickTtlMessage) this.instance).setCanClickTtl(value);
            return this;
        }

        public Builder clearCanClickTtl() {
            copyOnWrite();
            ((CanClickTtlMessage) this.instance).clearCanClickTtl();
            return this;
        }
    }
}
