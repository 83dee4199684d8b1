package app.order.recharge;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * The Recharge service's PrePay answer: the pay channel's order string the payment SDK is started with.
 */
public final class PrePayResponse extends GeneratedMessageLite<PrePayResponse, PrePayResponse.Builder> {
    private static final PrePayResponse DEFAULT_INSTANCE;
    private static volatile Parser<PrePayResponse> PARSER;

    private PrePayResponse() {
    }

    private String payInfo_ = "";

    public String getPayInfo() {
        return payInfo_;
    }

    private void setPayInfo(String value) {
        value.getClass();
        payInfo_ = value;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<PrePayResponse, Builder> {
        private Builder() {
            super(PrePayResponse.DEFAULT_INSTANCE);
        }

        public Builder setPayInfo(String value) {
            copyOnWrite();
            instance.setPayInfo(value);
            return this;
        }
    }

    public static PrePayResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PrePayResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"payInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<PrePayResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (PrePayResponse.class) {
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

    public static PrePayResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PrePayResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        PrePayResponse defaultInstance = new PrePayResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(PrePayResponse.class, defaultInstance);
    }
}
