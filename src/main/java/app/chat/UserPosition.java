package app.chat;

import chat.service.FrontOuterClass$enum_position;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * 用户位置信息
 * </pre>
 */
public final class UserPosition extends
        GeneratedMessageLite<UserPosition, UserPosition.Builder> implements UserPositionOrBuilder {
    private static final UserPosition DEFAULT_INSTANCE;
    /**
     * <pre>
     * 位置信息结束
     * </pre>
     * <p>
     * <code>.chat.service.enum_position enum_position_end = 4;</code>
     */
    public static final int ENUM_POSITION_END_FIELD_NUMBER = 4;
    /**
     * <pre>
     * 位置信息开始
     * </pre>
     * <p>
     * <code>.chat.service.enum_position enum_position_start = 3;</code>
     */
    public static final int ENUM_POSITION_START_FIELD_NUMBER = 3;
    private static volatile Parser<UserPosition> PARSER;
    /**
     * <pre>
     * 用户uid
     * </pre>
     * <p>
     * <code>int64 uid = 1;</code>
     */
    public static final int UID_FIELD_NUMBER = 1;
    /**
     * <pre>
     * 用户的客户端appid
     * </pre>
     * <p>
     * <code>int32 user_app_id = 2;</code>
     */
    public static final int USER_APP_ID_FIELD_NUMBER = 2;
    private int enumPositionEnd_;
    private int enumPositionStart_;
    private long uid_;
    private int userAppId_;

    static {
        UserPosition defaultInstance = new UserPosition();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(UserPosition.class, defaultInstance);
    }

    private UserPosition() {
    }

    private void clearEnumPositionEnd() {
        this.enumPositionEnd_ = 0;
    }

    private void clearEnumPositionStart() {
        this.enumPositionStart_ = 0;
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    private void clearUserAppId() {
        this.userAppId_ = 0;
    }

    public static UserPosition getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UserPosition prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UserPosition parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserPosition parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserPosition parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserPosition parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserPosition parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserPosition parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserPosition parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserPosition parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserPosition parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserPosition parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserPosition parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserPosition parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<UserPosition> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setEnumPositionEnd(FrontOuterClass$enum_position value) {
        this.enumPositionEnd_ = value.getNumber();
    }

    private void setEnumPositionEndValue(int value) {
        this.enumPositionEnd_ = value;
    }

    private void setEnumPositionStart(FrontOuterClass$enum_position value) {
        this.enumPositionStart_ = value.getNumber();
    }

    private void setEnumPositionStartValue(int value) {
        this.enumPositionStart_ = value;
    }

    private void setUid(long value) {
        this.uid_ = value;
    }

    private void setUserAppId(int value) {
        this.userAppId_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserPosition();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0003\u0002\u000b\u0003\f\u0004\f", new Object[]{"uid_", "userAppId_", "enumPositionStart_", "enumPositionEnd_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserPosition> parser = PARSER;
                if (parser == null) {
                    synchronized (UserPosition.class) {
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

    @Override // app.chat.UserPositionOrBuilder
    public FrontOuterClass$enum_position getEnumPositionEnd() {
        FrontOuterClass$enum_position result = FrontOuterClass$enum_position.forNumber(this.enumPositionEnd_);
        return result == null ? FrontOuterClass$enum_position.UNRECOGNIZED : result;
    }

    @Override // app.chat.UserPositionOrBuilder
    public int getEnumPositionEndValue() {
        return this.enumPositionEnd_;
    }

    @Override // app.chat.UserPositionOrBuilder
    public FrontOuterClass$enum_position getEnumPositionStart() {
        FrontOuterClass$enum_position result = FrontOuterClass$enum_position.forNumber(this.enumPositionStart_);
        return result == null ? FrontOuterClass$enum_position.UNRECOGNIZED : result;
    }

    @Override // app.chat.UserPositionOrBuilder
    public int getEnumPositionStartValue() {
        return this.enumPositionStart_;
    }

    @Override // app.chat.UserPositionOrBuilder
    public long getUid() {
        return this.uid_;
    }

    @Override // app.chat.UserPositionOrBuilder
    public int getUserAppId() {
        return this.userAppId_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserPosition, Builder> implements UserPositionOrBuilder {
        private Builder() {
            super(UserPosition.DEFAULT_INSTANCE);
        }

        public Builder clearEnumPositionEnd() {
            copyOnWrite();
            ((UserPosition) this.instance).clearEnumPositionEnd();
            return this;
        }

        public Builder clearEnumPositionStart() {
            copyOnWrite();
            ((UserPosition) this.instance).clearEnumPositionStart();
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            ((UserPosition) this.instance).clearUid();
            return this;
        }

        public Builder clearUserAppId() {
            copyOnWrite();
            ((UserPosition) this.instance).clearUserAppId();
            return this;
        }

        @Override // app.chat.UserPositionOrBuilder
        public FrontOuterClass$enum_position getEnumPositionEnd() {
            return ((UserPosition) this.instance).getEnumPositionEnd();
        }

        @Override // app.chat.UserPositionOrBuilder
        public int getEnumPositionEndValue() {
            return ((UserPosition) this.instance).getEnumPositionEndValue();
        }

        @Override // app.chat.UserPositionOrBuilder
        public FrontOuterClass$enum_position getEnumPositionStart() {
            return ((UserPosition) this.instance).getEnumPositionStart();
        }

        @Override // app.chat.UserPositionOrBuilder
        public int getEnumPositionStartValue() {
            return ((UserPosition) this.instance).getEnumPositionStartValue();
        }

        @Override // app.chat.UserPositionOrBuilder
        public long getUid() {
            return ((UserPosition) this.instance).getUid();
        }

        @Override // app.chat.UserPositionOrBuilder
        public int getUserAppId() {
            return ((UserPosition) this.instance).getUserAppId();
        }

        public Builder setEnumPositionEnd(FrontOuterClass$enum_position value) {
            copyOnWrite();
            ((UserPosition) this.instance).setEnumPositionEnd(value);
            return this;
        }

        public Builder setEnumPositionEndValue(int value) {
            copyOnWrite();
            ((UserPosition) this.instance).setEnumPositionEndValue(value);
            return this;
        }

        public Builder setEnumPositionStart(FrontOuterClass$enum_position value) {
            copyOnWrite();
            ((UserPosition) this.instance).setEnumPositionStart(value);
            return this;
        }

        public Builder setEnumPositionStartValue(int value) {
            copyOnWrite();
            ((UserPosition) this.instance).setEnumPositionStartValue(value);
            return this;
        }

        public Builder setUid(long value) {
            copyOnWrite();
            ((UserPosition) this.instance).setUid(value);
            return this;
        }

        public Builder setUserAppId(int value) {
            copyOnWrite();
            ((UserPosition) this.instance).setUserAppId(value);
            return this;
        }
    }
}
