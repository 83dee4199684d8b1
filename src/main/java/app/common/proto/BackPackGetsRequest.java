package app.common.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * The fieldless message the services take or return where a call carries no data (the role of
 * google.protobuf.Empty).
 */
public final class BackPackGetsRequest extends GeneratedMessageLite<BackPackGetsRequest, BackPackGetsRequest.Builder> {
    private static final BackPackGetsRequest DEFAULT_INSTANCE;
    private static volatile Parser<BackPackGetsRequest> PARSER;

    private BackPackGetsRequest() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BackPackGetsRequest, Builder> {
        private Builder() {
            super(BackPackGetsRequest.DEFAULT_INSTANCE);
        }
    }

    public static BackPackGetsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BackPackGetsRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BackPackGetsRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (BackPackGetsRequest.class) {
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

    public static BackPackGetsRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<BackPackGetsRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        BackPackGetsRequest defaultInstance = new BackPackGetsRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BackPackGetsRequest.class, defaultInstance);
    }
}
