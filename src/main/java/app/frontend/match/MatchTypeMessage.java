package app.frontend.match;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velneria.frontend.match.MatchOuterClass$MatchType;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MatchTypeMessage extends GeneratedMessageLite<MatchTypeMessage, MatchTypeMessage.Builder> {
    private static final MatchTypeMessage DEFAULT_INSTANCE;
    public static final int MATCH_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<MatchTypeMessage> PARSER;
    private int matchType_;

    public static final class Builder extends GeneratedMessageLite.Builder<MatchTypeMessage, MatchTypeMessage.Builder> {
        public Builder clearMatchType() {
            copyOnWrite();
            ((MatchTypeMessage) this.instance).clearMatchType();
            return this;
        }

        public MatchOuterClass$MatchType getMatchType() {
            return ((MatchTypeMessage) this.instance).getMatchType();
        }

        public int getMatchTypeValue() {
            return ((MatchTypeMessage) this.instance).getMatchTypeValue();
        }

        public Builder setMatchType(MatchOuterClass$MatchType value) {
            copyOnWrite();
            ((MatchTypeMessage) this.instance).setMatchType(value);
            return this;
        }

        public Builder setMatchTypeValue(int value) {
            copyOnWrite();
            ((MatchTypeMessage) this.instance).setMatchTypeValue(value);
            return this;
        }

        private Builder() {
            super(MatchTypeMessage.DEFAULT_INSTANCE);
        }
    }

    private MatchTypeMessage() {
    }

    private void clearMatchType() {
        this.matchType_ = 0;
    }

    public static MatchTypeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MatchTypeMessage parseDelimitedFrom(InputStream input) throws IOException {
        return (MatchTypeMessage) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchTypeMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (MatchTypeMessage) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<MatchTypeMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMatchType(MatchOuterClass$MatchType value) {
        this.matchType_ = value.getNumber();
    }

    private void setMatchTypeValue(int value) {
        this.matchType_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MatchTypeMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the protobuf-lite runtime
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"matchType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MatchTypeMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (MatchTypeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<MatchTypeMessage>(DEFAULT_INSTANCE);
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

    public MatchOuterClass$MatchType getMatchType() {
        MatchOuterClass$MatchType result = MatchOuterClass$MatchType.forNumber(this.matchType_);
        return result == null ? MatchOuterClass$MatchType.UNRECOGNIZED : result;
    }

    public int getMatchTypeValue() {
        return this.matchType_;
    }

    public static Builder newBuilder(MatchTypeMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MatchTypeMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchTypeMessage) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchTypeMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchTypeMessage) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchTypeMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MatchTypeMessage) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchTypeMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchTypeMessage) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchTypeMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MatchTypeMessage) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchTypeMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchTypeMessage) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchTypeMessage parseFrom(InputStream input) throws IOException {
        return (MatchTypeMessage) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchTypeMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchTypeMessage) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchTypeMessage parseFrom(CodedInputStream input) throws IOException {
        return (MatchTypeMessage) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchTypeMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchTypeMessage) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        MatchTypeMessage defaultInstance = new MatchTypeMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MatchTypeMessage.class, DEFAULT_INSTANCE);
    }
}
