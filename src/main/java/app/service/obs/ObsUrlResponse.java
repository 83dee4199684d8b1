package app.service.obs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/**
 * The object-storage service address the backend names.
 */
public final class ObsUrlResponse extends GeneratedMessageLite<ObsUrlResponse, ObsUrlResponse.Builder> {
    private static final ObsUrlResponse DEFAULT_INSTANCE;
    private static volatile Parser<ObsUrlResponse> PARSER;

    private ObsUrlResponse() {
    }

    private String obsUrl_ = "";

    public String getObsUrl() {
        return obsUrl_;
    }

    private void setObsUrl(String value) {
        value.getClass();
        obsUrl_ = value;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ObsUrlResponse, Builder> {
        private Builder() {
            super(ObsUrlResponse.DEFAULT_INSTANCE);
        }

        public Builder setObsUrl(String value) {
            copyOnWrite();
            instance.setObsUrl(value);
            return this;
        }
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ObsUrlResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208", new Object[]{"obsUrl_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ObsUrlResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (ObsUrlResponse.class) {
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

    public static ObsUrlResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ObsUrlResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        ObsUrlResponse defaultInstance = new ObsUrlResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ObsUrlResponse.class, defaultInstance);
    }
}
