package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * The Auth service's Login request: the mobile number, the code sent to it and the area code.
 */
public final class LoginRequest extends GeneratedMessageLite<LoginRequest, LoginRequest.Builder> {
    public static final int MOBILE_FIELD_NUMBER = 1;
    public static final int CODE_FIELD_NUMBER = 2;
    public static final int MB_CODE_FIELD_NUMBER = 3;
    private static final LoginRequest DEFAULT_INSTANCE;
    private static volatile Parser<LoginRequest> PARSER;
    private String mobile_ = "";
    private String code_ = "";
    private String mbCode_ = "";

    private LoginRequest() {
    }

    public String getMobile() {
        return mobile_;
    }

    private void setMobile(String value) {
        value.getClass();
        mobile_ = value;
    }

    public String getCode() {
        return code_;
    }

    private void setCode(String value) {
        value.getClass();
        code_ = value;
    }

    public String getMbCode() {
        return mbCode_;
    }

    private void setMbCode(String value) {
        value.getClass();
        mbCode_ = value;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LoginRequest, Builder> {
        private Builder() {
            super(LoginRequest.DEFAULT_INSTANCE);
        }

        public Builder setMobile(String value) {
            copyOnWrite();
            instance.setMobile(value);
            return this;
        }

        public Builder setCode(String value) {
            copyOnWrite();
            instance.setCode(value);
            return this;
        }

        public Builder setMbCode(String value) {
            copyOnWrite();
            instance.setMbCode(value);
            return this;
        }
    }

    public static LoginRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LoginRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208",
                        new Object[]{"mobile_", "code_", "mbCode_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LoginRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LoginRequest.class) {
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

    public static LoginRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LoginRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        LoginRequest defaultInstance = new LoginRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LoginRequest.class, defaultInstance);
    }
}
