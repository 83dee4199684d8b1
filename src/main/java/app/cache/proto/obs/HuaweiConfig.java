package app.cache.proto.obs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * The object-storage credentials and target the prepare call hands out: keys, security token, endpoint and bucket.
 */
public final class HuaweiConfig extends GeneratedMessageLite<HuaweiConfig, HuaweiConfig.Builder> {
    private static final HuaweiConfig DEFAULT_INSTANCE;
    private static volatile Parser<HuaweiConfig> PARSER;

    private HuaweiConfig() {
    }

    private String ak_ = "";

    public String getAk() {
        return ak_;
    }

    private void setAk(String value) {
        value.getClass();
        ak_ = value;
    }

    private String sk_ = "";

    public String getSk() {
        return sk_;
    }

    private void setSk(String value) {
        value.getClass();
        sk_ = value;
    }

    private String token_ = "";

    public String getToken() {
        return token_;
    }

    private void setToken(String value) {
        value.getClass();
        token_ = value;
    }

    private String endpoint_ = "";

    public String getEndpoint() {
        return endpoint_;
    }

    private void setEndpoint(String value) {
        value.getClass();
        endpoint_ = value;
    }

    private String bucket_ = "";

    public String getBucket() {
        return bucket_;
    }

    private void setBucket(String value) {
        value.getClass();
        bucket_ = value;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<HuaweiConfig, Builder> {
        private Builder() {
            super(HuaweiConfig.DEFAULT_INSTANCE);
        }

        public Builder setAk(String value) {
            copyOnWrite();
            instance.setAk(value);
            return this;
        }

        public Builder setSk(String value) {
            copyOnWrite();
            instance.setSk(value);
            return this;
        }

        public Builder setToken(String value) {
            copyOnWrite();
            instance.setToken(value);
            return this;
        }

        public Builder setEndpoint(String value) {
            copyOnWrite();
            instance.setEndpoint(value);
            return this;
        }

        public Builder setBucket(String value) {
            copyOnWrite();
            instance.setBucket(value);
            return this;
        }
    }

    public static HuaweiConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(HuaweiConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HuaweiConfig();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208", new Object[]{"ak_", "sk_", "token_", "endpoint_", "bucket_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<HuaweiConfig> parser = PARSER;
                if (parser == null) {
                    synchronized (HuaweiConfig.class) {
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

    public static HuaweiConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HuaweiConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        HuaweiConfig defaultInstance = new HuaweiConfig();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(HuaweiConfig.class, defaultInstance);
    }
}
