package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * The Auth service's answer to GetCode: the code went out (it carries no fields).
 */
public final class GetCodeResponse extends GeneratedMessageLite<GetCodeResponse, GetCodeResponse.Builder> {
    private static final GetCodeResponse DEFAULT_INSTANCE;
    private static volatile Parser<GetCodeResponse> PARSER;

    private GetCodeResponse() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetCodeResponse, Builder> {
        private Builder() {
            super(GetCodeResponse.DEFAULT_INSTANCE);
        }
    }

    public static GetCodeResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetCodeResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetCodeResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (GetCodeResponse.class) {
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

    public static GetCodeResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetCodeResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GetCodeResponse defaultInstance = new GetCodeResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GetCodeResponse.class, defaultInstance);
    }
}
