package app.ads.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetIntimacyResponse extends GeneratedMessageLite<GetIntimacyResponse, GetIntimacyResponse.ScoreBuilder> {
    private static final GetIntimacyResponse DEFAULT_INSTANCE;
    private static volatile Parser<GetIntimacyResponse> PARSER;
    public static final int SCORE_FIELD_NUMBER = 1;
    private long score_;

    public static final class ScoreBuilder extends GeneratedMessageLite.Builder<GetIntimacyResponse, ScoreBuilder> {

        private ScoreBuilder() {
            super(GetIntimacyResponse.DEFAULT_INSTANCE);
        }

        public long getScore() {
            return ((GetIntimacyResponse) this.instance).getScore();
        }

        public ScoreBuilder setScore(long j) {
            copyOnWrite();
            ((GetIntimacyResponse) this.instance).setScore(j);
            return this;
        }

        public ScoreBuilder clearScore() {
            copyOnWrite();
            ((GetIntimacyResponse) this.instance).clearScore();
            return this;
        }
    }

    private void clearScore() {
        this.score_ = 0;
    }

    private GetIntimacyResponse() {
    }

    public long getScore() {
        return this.score_;
    }

    private void setScore(long j) {
        this.score_ = j;
    }

    public static GetIntimacyResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (GetIntimacyResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GetIntimacyResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetIntimacyResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetIntimacyResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GetIntimacyResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetIntimacyResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetIntimacyResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetIntimacyResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (GetIntimacyResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetIntimacyResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetIntimacyResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GetIntimacyResponse parseFrom(InputStream inputStream) throws IOException {
        return (GetIntimacyResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetIntimacyResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetIntimacyResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetIntimacyResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (GetIntimacyResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetIntimacyResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetIntimacyResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetIntimacyResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (GetIntimacyResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetIntimacyResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetIntimacyResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static ScoreBuilder newBuilder() {
        return (ScoreBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ScoreBuilder newBuilder(GetIntimacyResponse getIntimacyResponse) {
        return (ScoreBuilder) DEFAULT_INSTANCE.createBuilder(getIntimacyResponse);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetIntimacyResponse();
            case NEW_BUILDER:
                return new ScoreBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003", new Object[]{"score_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (GetIntimacyResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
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

    static {
        GetIntimacyResponse getIntimacyResponse = new GetIntimacyResponse();
        DEFAULT_INSTANCE = getIntimacyResponse;
        GeneratedMessageLite.registerDefaultInstance(GetIntimacyResponse.class, getIntimacyResponse);
    }

    public static GetIntimacyResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetIntimacyResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
