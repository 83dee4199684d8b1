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

public final class MatchStartRequest extends GeneratedMessageLite<MatchStartRequest, MatchStartRequest.Builder> {
    private static final MatchStartRequest DEFAULT_INSTANCE;
    public static final int MATCH_TYPE_FIELD_NUMBER = 1;
    private static volatile Parser<MatchStartRequest> PARSER;
    public static final int START_ID_FIELD_NUMBER = 2;
    private int matchType_;
    private long startId_;

    private MatchStartRequest() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MatchStartRequest, Builder> {

        private Builder() {
            super(MatchStartRequest.DEFAULT_INSTANCE);
        }

        public int getMatchTypeValue() {
            return ((MatchStartRequest) this.instance).getMatchTypeValue();
        }

        public Builder setMatchTypeValue(int value) {
            copyOnWrite();
            ((MatchStartRequest) this.instance).setMatchTypeValue(value);
            return this;
        }

        public MatchOuterClass$MatchType getMatchType() {
            return ((MatchStartRequest) this.instance).getMatchType();
        }

        public Builder setMatchType(MatchOuterClass$MatchType value) {
            copyOnWrite();
            ((MatchStartRequest) this.instance).setMatchType(value);
            return this;
        }

        public Builder clearMatchType() {
            copyOnWrite();
            ((MatchStartRequest) this.instance).clearMatchType();
            return this;
        }

        public long getStartId() {
            return ((MatchStartRequest) this.instance).getStartId();
        }

        public Builder setStartId(long value) {
            copyOnWrite();
            ((MatchStartRequest) this.instance).setStartId(value);
            return this;
        }

        public Builder clearStartId() {
            copyOnWrite();
            ((MatchStartRequest) this.instance).clearStartId();
            return this;
        }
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

    private void clearMatchType() {
        this.matchType_ = 0;
    }

    public long getStartId() {
        return this.startId_;
    }

    private void setStartId(long value) {
        this.startId_ = value;
    }

    private void clearStartId() {
        this.startId_ = 0L;
    }

    public static MatchStartRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (MatchStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchStartRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchStartRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (MatchStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchStartRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchStartRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (MatchStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MatchStartRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (MatchStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static MatchStartRequest parseFrom(InputStream input) throws IOException {
        return (MatchStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchStartRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchStartRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (MatchStartRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchStartRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchStartRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static MatchStartRequest parseFrom(CodedInputStream input) throws IOException {
        return (MatchStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static MatchStartRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (MatchStartRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(MatchStartRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new MatchStartRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"matchType_", "startId_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0003", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<MatchStartRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (MatchStartRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        MatchStartRequest defaultInstance = new MatchStartRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MatchStartRequest.class, defaultInstance);
    }

    public static MatchStartRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<MatchStartRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
