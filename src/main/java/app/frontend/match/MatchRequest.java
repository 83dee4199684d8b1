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

public final class MatchRequest extends GeneratedMessageLite<MatchRequest, MatchRequest.Builder> {
    private static final MatchRequest DEFAULT_INSTANCE;
    public static final int MATCH_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<MatchRequest> PARSER;
    public static final int START_ID_FIELD_NUMBER = 2;
    private int matchType_;
    private long startId_;

    public static final class Builder extends GeneratedMessageLite.Builder<MatchRequest, MatchRequest.Builder> {
        public Builder clearMatchType() {
            copyOnWrite();
            ((MatchRequest) this.instance).clearMatchType();
            return this;
        }

        public Builder clearStartId() {
            copyOnWrite();
            ((MatchRequest) this.instance).clearStartId();
            return this;
        }

        public MatchOuterClass$MatchType getMatchType() {
            return ((MatchRequest) this.instance).getMatchType();
        }

        public int getMatchTypeValue() {
            return ((MatchRequest) this.instance).getMatchTypeValue();
        }

        public long getStartId() {
            return ((MatchRequest) this.instance).getStartId();
        }

        public Builder setMatchType(MatchOuterClass$MatchType value) {
            copyOnWrite();
            ((MatchRequest) this.instance).setMatchType(value);
            return this;
        }

        public Builder setMatchTypeValue(int value) {
            copyOnWrite();
            ((MatchRequest) this.instance).setMatchTypeValue(value);
            return this;
        }

        public Builder setStartId(long value) {
            copyOnWrite();
            ((MatchRequest) this.instance).setStartId(value);
            return this;
        }

        private Builder() {
            super(MatchRequest.DEFAULT_INSTANCE);
        }
    }

    private MatchRequest() {
    }

    private void clearMatchType() {
        this.matchType_ = 0;
    }

    private void clearStartId() {
        this.startId_ = 0;
    }

    public static MatchRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MatchRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (MatchRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (MatchRequest) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<MatchRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMatchType(MatchOuterClass$MatchType value) {
        this.matchType_ = value.getNumber();
    }

    private void setMatchTypeValue(int value) {
        this.matchType_ = value;
    }

    private void setStartId(long value) {
        this.startId_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MatchRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the protobuf-lite runtime
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0003", new Object[]{"matchType_", "startId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MatchRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (MatchRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<MatchRequest>(DEFAULT_INSTANCE);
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

    public long getStartId() {
        return this.startId_;
    }

    public static Builder newBuilder(MatchRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static MatchRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchRequest) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MatchRequest) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MatchRequest) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchRequest) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchRequest parseFrom(InputStream input) throws IOException {
        return (MatchRequest) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchRequest) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchRequest parseFrom(CodedInputStream input) throws IOException {
        return (MatchRequest) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchRequest) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        MatchRequest defaultInstance = new MatchRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MatchRequest.class, DEFAULT_INSTANCE);
    }
}
