package chat.entity;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import common.SimpleUser$SimpleUserInfo;

/** The receiving side of a ChatMessage: uid = 1, app_id = 2, simple_user_info = 3. */
public final class ChatReceiver extends GeneratedMessageLite<ChatReceiver, ChatReceiver.Builder> {
    public static final int UID_FIELD_NUMBER = 1;
    public static final int APP_ID_FIELD_NUMBER = 2;
    public static final int SIMPLE_USER_INFO_FIELD_NUMBER = 3;
    private static final ChatReceiver DEFAULT_INSTANCE;
    private static volatile Parser<ChatReceiver> PARSER;
    private long uid_;
    private long appId_;
    private SimpleUser$SimpleUserInfo simpleUserInfo_;

    static {
        ChatReceiver defaultInstance = new ChatReceiver();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChatReceiver.class, defaultInstance);
    }

    private ChatReceiver() {
    }

    public long getUid() {
        return uid_;
    }

    private void setUid(long value) {
        uid_ = value;
    }

    public long getAppId() {
        return appId_;
    }

    private void setAppId(long value) {
        appId_ = value;
    }

    public boolean hasSimpleUserInfo() {
        return simpleUserInfo_ != null;
    }

    public SimpleUser$SimpleUserInfo getSimpleUserInfo() {
        return simpleUserInfo_ == null ? SimpleUser$SimpleUserInfo.getDefaultInstance() : simpleUserInfo_;
    }

    private void setSimpleUserInfo(SimpleUser$SimpleUserInfo value) {
        value.getClass();
        simpleUserInfo_ = value;
    }

    public static ChatReceiver getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChatReceiver prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ChatReceiver parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ChatReceiver> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatReceiver();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"uid_", "appId_", "simpleUserInfo_"};
                String info = "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003\u0002\u0002\u0003\t";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<ChatReceiver> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatReceiver.class) {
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

    public static final class Builder extends GeneratedMessageLite.Builder<ChatReceiver, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public long getUid() {
            return instance.getUid();
        }

        public Builder setUid(long value) {
            copyOnWrite();
            instance.setUid(value);
            return this;
        }

        public long getAppId() {
            return instance.getAppId();
        }

        public Builder setAppId(long value) {
            copyOnWrite();
            instance.setAppId(value);
            return this;
        }

        public SimpleUser$SimpleUserInfo getSimpleUserInfo() {
            return instance.getSimpleUserInfo();
        }

        public Builder setSimpleUserInfo(SimpleUser$SimpleUserInfo value) {
            copyOnWrite();
            instance.setSimpleUserInfo(value);
            return this;
        }
    }
}
