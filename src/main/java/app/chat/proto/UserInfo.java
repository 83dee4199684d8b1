package app.chat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserInfo extends
        GeneratedMessageLite<UserInfo, UserInfo.Builder> implements
        UserInfoOrBuilder {
    private UserInfo() {
        avatar_ = "";
        nickname_ = "";
    }

    public static final int UID_FIELD_NUMBER = 1;
    private long uid_;

    @Override
    public long getUid() {
        return uid_;
    }

    private void setUid(long value) {

        uid_ = value;
    }

    private void clearUid() {

        uid_ = 0L;
    }

    public static final int AVATAR_FIELD_NUMBER = 2;
    private String avatar_;

    @Override
    public String getAvatar() {
        return avatar_;
    }

    @Override
    public com.google.protobuf.ByteString
    getAvatarBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(avatar_);
    }

    private void setAvatar(
            String value) {
        value.getClass();

        avatar_ = value;
    }

    private void clearAvatar() {

        avatar_ = getDefaultInstance().getAvatar();
    }

    private void setAvatarBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        avatar_ = value.toStringUtf8();
    }

    public static final int NICKNAME_FIELD_NUMBER = 3;
    private String nickname_;

    @Override
    public String getNickname() {
        return nickname_;
    }

    @Override
    public com.google.protobuf.ByteString
    getNicknameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(nickname_);
    }

    private void setNickname(
            String value) {
        value.getClass();

        nickname_ = value;
    }

    private void clearNickname() {

        nickname_ = getDefaultInstance().getNickname();
    }

    private void setNicknameBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);

        nickname_ = value.toStringUtf8();
    }

    public static UserInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserInfo parseFrom(InputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(UserInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    UserInfo, Builder> implements
            UserInfoOrBuilder {
        // Construct using app.chat.proto.UserInfo.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        @Override
        public long getUid() {
            return instance.getUid();
        }

        public Builder setUid(long value) {
            copyOnWrite();
            instance.setUid(value);
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            instance.clearUid();
            return this;
        }

        @Override
        public String getAvatar() {
            return instance.getAvatar();
        }

        @Override
        public com.google.protobuf.ByteString
        getAvatarBytes() {
            return instance.getAvatarBytes();
        }

        public Builder setAvatar(
                String value) {
            copyOnWrite();
            instance.setAvatar(value);
            return this;
        }

        public Builder clearAvatar() {
            copyOnWrite();
            instance.clearAvatar();
            return this;
        }

        public Builder setAvatarBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAvatarBytes(value);
            return this;
        }

        @Override
        public String getNickname() {
            return instance.getNickname();
        }

        @Override
        public com.google.protobuf.ByteString
        getNicknameBytes() {
            return instance.getNicknameBytes();
        }

        public Builder setNickname(
                String value) {
            copyOnWrite();
            instance.setNickname(value);
            return this;
        }

        public Builder clearNickname() {
            copyOnWrite();
            instance.clearNickname();
            return this;
        }

        public Builder setNicknameBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setNicknameBytes(value);
            return this;
        }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserInfo();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "uid_",
                        "avatar_",
                        "nickname_",
                };
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0003" +
                                "\u0002\u0208\u0003\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<UserInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (UserInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<UserInfo>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final UserInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new UserInfo();
        GeneratedMessageLite.registerDefaultInstance(
                UserInfo.class, DEFAULT_INSTANCE);
    }

    public static UserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<UserInfo> PARSER;

    public static com.google.protobuf.Parser<UserInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
