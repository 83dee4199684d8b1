package app.anchor;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserProfile extends
        GeneratedMessageLite<UserProfile,
                UserProfile.UserProfileBuilder> {
    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>int64 uid = 1;</code>
     */
    public static final int UID_FIELD_NUMBER = 1;
    /**
     * <pre>
     * 头像
     * </pre>
     *
     * <code>string avatar = 2;</code>
     */
    public static final int AVATAR_FIELD_NUMBER = 2;
    private static final UserProfile DEFAULT_INSTANCE;
    private static volatile Parser<UserProfile> PARSER;

    static {
        DEFAULT_INSTANCE = new UserProfile();
        registerDefaultInstance(UserProfile.class, DEFAULT_INSTANCE);
    }

    private String avatar_;
    private long uid_;

    private UserProfile() {
        avatar_ = "";
    }

    private void clearAvatar() {
        avatar_ = getDefaultInstance().getAvatar();
    }

    private void clearUid() {
        uid_ = 0L;
    }

    public static UserProfile getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static UserProfileBuilder newBuilder() {
        return (UserProfileBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UserProfile parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserProfile parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<UserProfile> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAvatar(String value) {
        value.getClass();
        avatar_ = value;
    }

    private void setAvatarBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        avatar_ = value.toStringUtf8();
    }

    private void setUid(long value) {
        uid_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new UserProfile();
            }
            case NEW_BUILDER: {
                return new UserProfileBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "uid_",
                        "avatar_",
                };
                String info = "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003" +
                        "\u0002\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<UserProfile> parser = PARSER;
                if (parser == null) {
                    synchronized (UserProfile.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<UserProfile>(
                                            DEFAULT_INSTANCE);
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

    /**
     * <pre>
     * 头像
     * </pre>
     *
     * <code>string avatar = 2;</code>
     *
     * @return The avatar.
     */
    public String getAvatar() {
        return avatar_;
    }

    /**
     * <pre>
     * 头像
     * </pre>
     *
     * <code>string avatar = 2;</code>
     *
     * @return The bytes for avatar.
     */
    public ByteString getAvatarBytes() {
        return ByteString.copyFromUtf8(avatar_);
    }

    /**
     * <pre>
     * 用户ID
     * </pre>
     *
     * <code>int64 uid = 1;</code>
     *
     * @return The uid.
     */
    public long getUid() {
        return uid_;
    }

    public static UserProfileBuilder newBuilder(UserProfile prototype) {
        return (UserProfileBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UserProfile parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserProfile parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserProfile parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserProfile parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserProfile parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserProfile parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserProfile parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserProfile parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserProfile parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserProfile parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class UserProfileBuilder extends
            GeneratedMessageLite.Builder<UserProfile, UserProfile.UserProfileBuilder> {
        // Construct using app.anchor.UserProfile.newBuilder()
        private UserProfileBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * <pre>
         * 头像
         * </pre>
         *
         * <code>string avatar = 2;</code>
         *
         * @return This builder for chaining.
         */
        public UserProfileBuilder clearAvatar() {
            copyOnWrite();
            ((UserProfile) instance).clearAvatar();
            return this;
        }

        /**
         * <pre>
         * 用户ID
         * </pre>
         *
         * <code>int64 uid = 1;</code>
         *
         * @return This builder for chaining.
         */
        public UserProfileBuilder clearUid() {
            copyOnWrite();
            ((UserProfile) instance).clearUid();
            return this;
        }

        /**
         * <pre>
         * 头像
         * </pre>
         *
         * <code>string avatar = 2;</code>
         *
         * @return The avatar.
         */
        public String getAvatar() {
            return instance.getAvatar();
        }

        /**
         * <pre>
         * 头像
         * </pre>
         *
         * <code>string avatar = 2;</code>
         *
         * @return The bytes for avatar.
         */
        public ByteString getAvatarBytes() {
            return instance.getAvatarBytes();
        }

        /**
         * <pre>
         * 用户ID
         * </pre>
         *
         * <code>int64 uid = 1;</code>
         *
         * @return The uid.
         */
        public long getUid() {
            return instance.getUid();
        }

        /**
         * <pre>
         * 头像
         * </pre>
         *
         * <code>string avatar = 2;</code>
         *
         * @param value The avatar to set.
         * @return This builder for chaining.
         */
        public UserProfileBuilder setAvatar(String value) {
            copyOnWrite();
            ((UserProfile) instance).setAvatar(value);
            return this;
        }

        /**
         * <pre>
         * 头像
         * </pre>
         *
         * <code>string avatar = 2;</code>
         *
         * @param value The bytes for avatar to set.
         * @return This builder for chaining.
         */
        public UserProfileBuilder setAvatarBytes(ByteString value) {
            copyOnWrite();
            ((UserProfile) instance).setAvatarBytes(value);
            return this;
        }

        /**
         * <pre>
         * 用户ID
         * </pre>
         *
         * <code>int64 uid = 1;</code>
         *
         * @param value The uid to set.
         * @return This builder for chaining.
         */
        public UserProfileBuilder setUid(long value) {
            copyOnWrite();
            ((UserProfile) instance).setUid(value);
            return this;
        }
    }
}
