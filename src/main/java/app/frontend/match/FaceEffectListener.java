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

public final class FaceEffectListener extends GeneratedMessageLite<FaceEffectListener, FaceEffectListener.Builder> {
    private static final FaceEffectListener DEFAULT_INSTANCE;
    public static final int MATCH_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<FaceEffectListener> PARSER;
    public static final int START_ID_FIELD_NUMBER = 2;
    private int matchType_;
    private long startId_;

    public static final class Builder extends GeneratedMessageLite.Builder<FaceEffectListener, Builder> {

        private Builder() {
            super(FaceEffectListener.DEFAULT_INSTANCE);
        }

        public MatchOuterClass$MatchType getMatchType() {
            return ((FaceEffectListener) this.instance).getMatchType();
        }

        public Builder setMatchType(MatchOuterClass$MatchType value) {
            copyOnWrite();
            ((FaceEffectListener) this.instance).setMatchType(value);
            return this;
        }

        public Builder clearMatchType() {
            copyOnWrite();
            ((FaceEffectListener) this.instance).clearMatchType();
            return this;
        }

        public int getMatchTypeValue() {
            return ((FaceEffectListener) this.instance).getMatchTypeValue();
        }

        public Builder setMatchTypeValue(int value) {
            copyOnWrite();
            ((FaceEffectListener) this.instance).setMatchTypeValue(value);
            return this;
        }

        public long getStartId() {
            return ((FaceEffectListener) this.instance).getStartId();
        }

        public Builder setStartId(long value) {
            copyOnWrite();
            ((FaceEffectListener) this.instance).setStartId(value);
            return this;
        }

        public Builder clearStartId() {
            copyOnWrite();
            ((FaceEffectListener) this.instance).clearStartId();
            return this;
        }
    }

    private FaceEffectListener() {}

    private void clearMatchType() {
        this.matchType_ = 0;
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

    private void setStartId(long value) {
        this.startId_ = value;
    }

    private void clearStartId() {
        this.startId_ = 0;
    }

    public static FaceEffectListener parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (FaceEffectListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FaceEffectListener parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (FaceEffectListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FaceEffectListener parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (FaceEffectListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FaceEffectListener parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (FaceEffectListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FaceEffectListener parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (FaceEffectListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FaceEffectListener parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (FaceEffectListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FaceEffectListener parseFrom(InputStream input) throws IOException {
        return (FaceEffectListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FaceEffectListener parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (FaceEffectListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FaceEffectListener parseDelimitedFrom(InputStream input) throws IOException {
        return (FaceEffectListener) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FaceEffectListener parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (FaceEffectListener) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FaceEffectListener parseFrom(CodedInputStream input) throws IOException {
        return (FaceEffectListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FaceEffectListener parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (FaceEffectListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(FaceEffectListener prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser messageParser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FaceEffectListener();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0003", new Object[]{"matchType_", "startId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (FaceEffectListener.class) {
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
        FaceEffectListener defaultInstance = new FaceEffectListener();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(FaceEffectListener.class, defaultInstance);
    }

    public int getMatchTypeValue() {
        return this.matchType_;
    }

    public long getStartId() {
        return this.startId_;
    }

    public static FaceEffectListener getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FaceEffectListener> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
