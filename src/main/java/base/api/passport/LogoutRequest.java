package base.api.passport;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * The Auth service's Logout request: it ends the session whose token the call carries (no fields).
 */
public final class LogoutRequest extends GeneratedMessageLite<LogoutRequest, LogoutRequest.Builder> {
    private static final LogoutRequest DEFAULT_INSTANCE;
    private static volatile Parser<LogoutRequest> PARSER;

    private LogoutRequest() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LogoutRequest, Builder> {
        private Builder() {
            super(LogoutRequest.DEFAULT_INSTANCE);
        }
    }

    public static LogoutRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LogoutRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LogoutRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LogoutRequest.class) {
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

    public static LogoutRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LogoutRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        LogoutRequest defaultInstance = new LogoutRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(LogoutRequest.class, defaultInstance);
    }
}
