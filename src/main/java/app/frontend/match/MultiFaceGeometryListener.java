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

public final class MultiFaceGeometryListener extends GeneratedMessageLite<MultiFaceGeometryListener, MultiFaceGeometryListener.Builder> {
    private static final MultiFaceGeometryListener DEFAULT_INSTANCE;
    public static final int MATCH_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<MultiFaceGeometryListener> PARSER;
    private int matchType_;

    public static final class Builder extends GeneratedMessageLite.Builder<MultiFaceGeometryListener, Builder> {

        private Builder() {
            super(MultiFaceGeometryListener.DEFAULT_INSTANCE);
        }

        public MatchOuterClass$MatchType getMatchType() {
            return ((MultiFaceGeometryListener) this.instance).getMatchType();
        }

        public Builder setMatchType(MatchOuterClass$MatchType value) {
            copyOnWrite();
            ((MultiFaceGeometryListener) this.instance).setMatchType(value);
            return this;
        }

        public Builder clearMatchType() {
            copyOnWrite();
            ((MultiFaceGeometryListener) this.instance).clearMatchType();
            return this;
        }

        public int getMatchTypeValue() {
            return ((MultiFaceGeometryListener) this.instance).getMatchTypeValue();
        }

        public Builder setMatchTypeValue(int value) {
            copyOnWrite();
            ((MultiFaceGeometryListener) this.instance).setMatchTypeValue(value);
            return this;
        }
    }

    private MultiFaceGeometryListener() {}

    private void clearMatchType() {
        this.matchType_ = 0;
    }

    public int getMatchTypeValue() {
        return this.matchType_;
    }

    private void setMatchTypeValue(int value) {
        this.matchType_ = value;
    }

    public MatchOuterClass$MatchType getMatchType() {
        MatchOuterClass$MatchType result = MatchOuterClass$MatchType.forNumber(this.matchType_);
        return result == null ? MatchOuterClass$MatchType.UNRECOGNIZED : result;
    }

    private void setMatchType(MatchOuterClass$MatchType value) {
        this.matchType_ = value.getNumber();
    }

    public static MultiFaceGeometryListener parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (MultiFaceGeometryListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MultiFaceGeometryListener parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MultiFaceGeometryListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MultiFaceGeometryListener parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MultiFaceGeometryListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MultiFaceGeometryListener parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MultiFaceGeometryListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MultiFaceGeometryListener parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MultiFaceGeometryListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MultiFaceGeometryListener parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MultiFaceGeometryListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MultiFaceGeometryListener parseFrom(InputStream input) throws IOException {
        return (MultiFaceGeometryListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MultiFaceGeometryListener parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MultiFaceGeometryListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MultiFaceGeometryListener parseDelimitedFrom(InputStream input) throws IOException {
        return (MultiFaceGeometryListener) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MultiFaceGeometryListener parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MultiFaceGeometryListener) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MultiFaceGeometryListener parseFrom(CodedInputStream input) throws IOException {
        return (MultiFaceGeometryListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MultiFaceGeometryListener parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MultiFaceGeometryListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MultiFaceGeometryListener prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser messageParser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MultiFaceGeometryListener();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"matchType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (MultiFaceGeometryListener.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        MultiFaceGeometryListener defaultInstance = new MultiFaceGeometryListener();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(MultiFaceGeometryListener.class, defaultInstance);
    }

    public static MultiFaceGeometryListener getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MultiFaceGeometryListener> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
