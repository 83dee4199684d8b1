package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserIntimacy extends GeneratedMessageLite<UserIntimacy, UserIntimacy.Builder> implements IntimacyInfoOrBuilder {
    private static final UserIntimacy DEFAULT_INSTANCE;
    public static final int INTIMACY_FIELD_NUMBER = 2;
    private static volatile Parser<UserIntimacy> PARSER = null;
    public static final int USER_INFO_FIELD_NUMBER = 1;
    private long intimacy_;
    private BaseInfo userInfo_;

    public static final class Builder extends GeneratedMessageLite.Builder<UserIntimacy, Builder> implements IntimacyInfoOrBuilder {
        // Used by dynamicMethod's NEW_BUILDER case.

        private Builder() {
            super(UserIntimacy.DEFAULT_INSTANCE);
        }

        public Builder setUserInfo(BaseInfo value) {
            copyOnWrite();
            ((UserIntimacy) this.instance).setUserInfo(value);
            return this;
        }

        public Builder setUserInfo(BaseInfo.Builder builderForValue) {
            copyOnWrite();
            ((UserIntimacy) this.instance).setUserInfo(builderForValue.build());
            return this;
        }

        public Builder mergeUserInfo(BaseInfo value) {
            copyOnWrite();
            ((UserIntimacy) this.instance).mergeUserInfo(value);
            return this;
        }

        public Builder clearUserInfo() {
            copyOnWrite();
            ((UserIntimacy) this.instance).clearUserInfo();
            return this;
        }

        public Builder setIntimacy(long value) {
            copyOnWrite();
            ((UserIntimacy) this.instance).setIntimacy(value);
            return this;
        }

        public Builder clearIntimacy() {
            copyOnWrite();
            ((UserIntimacy) this.instance).clearIntimacy();
            return this;
        }

        @Override
        public boolean hasUserInfo() {
            return ((UserIntimacy) this.instance).hasUserInfo();
        }

        @Override
        public BaseInfo getUserInfo() {
            return ((UserIntimacy) this.instance).getUserInfo();
        }

        @Override
        public long getIntimacy() {
            return ((UserIntimacy) this.instance).getIntimacy();
        }
    }

    private UserIntimacy() {
    }

    @Override
    public boolean hasUserInfo() {
        return this.userInfo_ != null;
    }

    @Override
    public BaseInfo getUserInfo() {
        return this.userInfo_ == null ? BaseInfo.getDefaultInstance() : this.userInfo_;
    }

    private void setUserInfo(BaseInfo value) {
        value.getClass();
        this.userInfo_ = value;
    }

    private void mergeUserInfo(BaseInfo value) {
        value.getClass();
        if (this.userInfo_ == null || this.userInfo_ == BaseInfo.getDefaultInstance()) {
            this.userInfo_ = value;
        } else {
            this.userInfo_ = (BaseInfo) ((BaseInfo.Builder) BaseInfo.newBuilder(this.userInfo_).mergeFrom(value)).buildPartial();
        }
    }

    private void clearUserInfo() {
        this.userInfo_ = null;
    }

    @Override
    public long getIntimacy() {
        return this.intimacy_;
    }

    private void setIntimacy(long value) {
        this.intimacy_ = value;
    }

    private void clearIntimacy() {
        this.intimacy_ = 0;
    }

    public static UserIntimacy getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UserIntimacy> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static UserIntimacy parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UserIntimacy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserIntimacy parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserIntimacy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserIntimacy parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UserIntimacy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserIntimacy parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserIntimacy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserIntimacy parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UserIntimacy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserIntimacy parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserIntimacy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserIntimacy parseFrom(InputStream input) throws IOException {
        return (UserIntimacy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserIntimacy parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserIntimacy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserIntimacy parseDelimitedFrom(InputStream input) throws IOException {
        return (UserIntimacy) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserIntimacy parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserIntimacy) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserIntimacy parseFrom(CodedInputStream input) throws IOException {
        return (UserIntimacy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserIntimacy parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (UserIntimacy) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UserIntimacy prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserIntimacy();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\u0003", new Object[]{"userInfo_", "intimacy_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserIntimacy> parser = PARSER;
                if (parser == null) {
                    synchronized (UserIntimacy.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        UserIntimacy defaultInstance = new UserIntimacy();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UserIntimacy.class, defaultInstance);
    }
}
