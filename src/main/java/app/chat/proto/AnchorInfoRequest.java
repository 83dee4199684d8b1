package app.chat.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

/** Asks for an anchor's chat settings (prices, free media): app_id = 1, anchor_uid = 2. */
public final class AnchorInfoRequest extends GeneratedMessageLite<AnchorInfoRequest, AnchorInfoRequest.Builder> {
    private static final AnchorInfoRequest DEFAULT_INSTANCE;
    private static volatile Parser<AnchorInfoRequest> PARSER;
    private long appId_;
    private long anchorUid_;

    static {
        AnchorInfoRequest defaultInstance = new AnchorInfoRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(AnchorInfoRequest.class, defaultInstance);
    }

    private AnchorInfoRequest() {
    }

    public long getAppId() {
        return appId_;
    }

    public long getAnchorUid() {
        return anchorUid_;
    }

    public static AnchorInfoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnchorInfoRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"appId_", "anchorUid_"};
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<AnchorInfoRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (AnchorInfoRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<AnchorInfoRequest, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder setAppId(long value) {
            copyOnWrite();
            instance.appId_ = value;
            return this;
        }

        public Builder setAnchorUid(long value) {
            copyOnWrite();
            instance.anchorUid_ = value;
            return this;
        }
    }
}
