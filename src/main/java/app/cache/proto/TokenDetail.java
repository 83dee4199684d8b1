package app.cache.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * The session token an object-storage request is authorised with.
 */
public final class TokenDetail extends GeneratedMessageLite<TokenDetail, TokenDetail.Builder> {
    private static final TokenDetail DEFAULT_INSTANCE;
    private static volatile Parser<TokenDetail> PARSER;

    private TokenDetail() {
    }

    private String token_ = "";

    public String getToken() {
        return token_;
    }

    private void setToken(String value) {
        value.getClass();
        token_ = value;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TokenDetail, Builder> {
        private Builder() {
            super(TokenDetail.DEFAULT_INSTANCE);
        }

        public Builder setToken(String value) {
            copyOnWrite();
            instance.setToken(value);
            return this;
        }
    }

    public static TokenDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(TokenDetail prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TokenDetail();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"token_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TokenDetail> parser = PARSER;
                if (parser == null) {
                    synchronized (TokenDetail.class) {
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

    public static TokenDetail getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TokenDetail> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        TokenDetail defaultInstance = new TokenDetail();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(TokenDetail.class, defaultInstance);
    }
}
