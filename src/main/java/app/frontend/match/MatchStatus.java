package app.frontend.match;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MatchStatus extends GeneratedMessageLite<MatchStatus, MatchStatus.Builder> {
    private static final MatchStatus DEFAULT_INSTANCE;
    public static final int IS_MATCHING_FIELD_NUMBER = 2;
    private static volatile Parser<MatchStatus> PARSER;
    private boolean isMatching_;

    public static final class Builder extends GeneratedMessageLite.Builder<MatchStatus, MatchStatus.Builder> {
        public Builder clearIsMatching() {
            copyOnWrite();
            ((MatchStatus) this.instance).clearIsMatching();
            return this;
        }

        public boolean getIsMatching() {
            return ((MatchStatus) this.instance).getIsMatching();
        }

        public Builder setIsMatching(boolean value) {
            copyOnWrite();
            ((MatchStatus) this.instance).setIsMatching(value);
            return this;
        }

        private Builder() {
            super(MatchStatus.DEFAULT_INSTANCE);
        }
    }

    private MatchStatus() {
    }

    private void clearIsMatching() {
        this.isMatching_ = false;
    }

    public static MatchStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MatchStatus parseDelimitedFrom(InputStream input) throws IOException {
        return (MatchStatus) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (MatchStatus) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<MatchStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIsMatching(boolean value) {
        this.isMatching_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MatchStatus();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the protobuf-lite runtime
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0002\u0002\u0001\u0000\u0000\u0000\u0002\u0007", new Object[]{"isMatching_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MatchStatus> parser = PARSER;
                if (parser == null) {
                    synchronized (MatchStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<MatchStatus>(DEFAULT_INSTANCE);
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

    public boolean getIsMatching() {
        return this.isMatching_;
    }

    public static Builder newBuilder(MatchStatus prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MatchStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchStatus) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchStatus) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MatchStatus) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchStatus) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MatchStatus) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchStatus) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchStatus parseFrom(InputStream input) throws IOException {
        return (MatchStatus) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchStatus) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchStatus parseFrom(CodedInputStream input) throws IOException {
        return (MatchStatus) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchStatus) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        MatchStatus defaultInstance = new MatchStatus();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MatchStatus.class, defaultInstance);
    }
}
