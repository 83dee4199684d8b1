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

public final class AnchorInfoMessage extends GeneratedMessageLite<AnchorInfoMessage, AnchorInfoMessage.Builder> {
    public static final int ANCHOR_UID_FIELD_NUMBER = 1;
    public static final int APP_ID_FIELD_NUMBER = 2;
    private static final AnchorInfoMessage DEFAULT_INSTANCE;
    private static volatile Parser<AnchorInfoMessage> PARSER;
    private long anchorUid_;
    private int appId_;

    private AnchorInfoMessage() {
    }

    private void clearAnchorUid() {
        this.anchorUid_ = 0;
    }

    private void clearAppId() {
        this.appId_ = 0;
    }

    public static AnchorInfoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AnchorInfoMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnchorInfoMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnchorInfoMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnchorInfoMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnchorInfoMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnchorInfoMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnchorInfoMessage parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnchorInfoMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnchorInfoMessage parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnchorInfoMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnchorInfoMessage parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnchorInfoMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AnchorInfoMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Parser<AnchorInfoMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public long getAnchorUid() {
        return this.anchorUid_;
    }

    public int getAppId() {
        return this.appId_;
    }

    private void setAnchorUid(long value) {
        this.anchorUid_ = value;
    }

    private void setAppId(int value) {
        this.appId_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnchorInfoMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\u000b", new Object[]{"anchorUid_", "appId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AnchorInfoMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (AnchorInfoMessage.class) {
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
        AnchorInfoMessage anchorInfoMessage = new AnchorInfoMessage();
        DEFAULT_INSTANCE = anchorInfoMessage;
        GeneratedMessageLite.registerDefaultInstance(AnchorInfoMessage.class, anchorInfoMessage);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnchorInfoMessage, AnchorInfoMessage.Builder> {
        private Builder() {
            super(AnchorInfoMessage.DEFAULT_INSTANCE);
        }


        public long getAnchorUid() {
            return this.instance.getAnchorUid();
        }

        public Builder setAnchorUid(long value) {
            copyOnWrite();
            ((AnchorInfoMessage) this.instance).setAnchorUid(value);
            return this;
        }

        public Builder clearAnchorUid() {
            copyOnWrite();
            ((AnchorInfoMessage) this.instance).clearAnchorUid();
            return this;
        }

        public int getAppId() {
            return this.instance.getAppId();
        }

        public Builder setAppId(int value) {
            copyOnWrite();
            ((AnchorInfoMessage) this.instance).setAppId(value);
            return this;
        }

        public Builder clearAppId() {
            copyOnWrite();
            ((AnchorInfoMessage) this.instance).clearAppId();
            return this;
        }
    }
}
