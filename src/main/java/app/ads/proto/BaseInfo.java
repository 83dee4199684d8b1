package app.ads.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class BaseInfo extends GeneratedMessageLite<BaseInfo, BaseInfo.Builder> {
    public static final int AGE_FIELD_NUMBER = 5;
    public static final int AVATAR_FIELD_NUMBER = 3;
    private static final BaseInfo DEFAULT_INSTANCE;
    public static final int GENDER_FIELD_NUMBER = 4;
    public static final int NICKNAME_FIELD_NUMBER = 2;
    private static volatile Parser<BaseInfo> PARSER = null;
    public static final int UID_FIELD_NUMBER = 1;
    private int age_;
    private String avatar_ = "";
    private int gender_;
    private String nickname_ = "";
    private long uid_;

    private BaseInfo() {
    }

    private void clearAge() {
        this.age_ = 0;
    }

    private void clearAvatar() {
        this.avatar_ = getDefaultInstance().getAvatar();
    }

    private void clearGender() {
        this.gender_ = 0;
    }

    private void clearNickname() {
        this.nickname_ = getDefaultInstance().getNickname();
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public static BaseInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BaseInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BaseInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<BaseInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAge(int value) {
        this.age_ = value;
    }

    private void setAvatar(String value) {
        value.getClass();
        this.avatar_ = value;
    }

    private void setAvatarBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.avatar_ = byteString.toStringUtf8();
    }

    private void setGender(int value) {
        this.gender_ = value;
    }

    private void setNickname(String value) {
        value.getClass();
        this.nickname_ = value;
    }

    private void setNicknameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.nickname_ = byteString.toStringUtf8();
    }

    private void setUid(long value) {
        this.uid_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BaseInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0005\0\0\u0001\u0005\u0005\0\0\0\u0001\u0003\u0002\u0208\u0003\u0208\u0004\u000b\u0005\u000b", new Object[]{"uid_", "nickname_", "avatar_", "gender_", "age_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BaseInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (BaseInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public int getAge() {
        return this.age_;
    }

    public String getAvatar() {
        return this.avatar_;
    }

    public ByteString getAvatarBytes() {
        return ByteString.copyFromUtf8(this.avatar_);
    }

    public int getGender() {
        return this.gender_;
    }

    public String getNickname() {
        return this.nickname_;
    }

    public ByteString getNicknameBytes() {
        return ByteString.copyFromUtf8(this.nickname_);
    }

    public long getUid() {
        return this.uid_;
    }

    public static Builder newBuilder(BaseInfo prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BaseInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BaseInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BaseInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BaseInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BaseInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BaseInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BaseInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BaseInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BaseInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BaseInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        BaseInfo defaultInstance = new BaseInfo();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BaseInfo.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BaseInfo, Builder> {
        private Builder() {
            super(BaseInfo.DEFAULT_INSTANCE);
        }

        public Builder clearAge() {
            copyOnWrite();
            ((BaseInfo) this.instance).clearAge();
            return this;
        }

        public Builder clearAvatar() {
            copyOnWrite();
            ((BaseInfo) this.instance).clearAvatar();
            return this;
        }

        public Builder clearGender() {
            copyOnWrite();
            ((BaseInfo) this.instance).clearGender();
            return this;
        }

        public Builder clearNickname() {
            copyOnWrite();
            ((BaseInfo) this.instance).clearNickname();
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            ((BaseInfo) this.instance).clearUid();
            return this;
        }

        public int getAge() {
            return this.instance.getAge();
        }

        public String getAvatar() {
            return this.instance.getAvatar();
        }

        public ByteString getAvatarBytes() {
            return this.instance.getAvatarBytes();
        }

        public int getGender() {
            return this.instance.getGender();
        }

        public String getNickname() {
            return this.instance.getNickname();
        }

        public ByteString getNicknameBytes() {
            return this.instance.getNicknameBytes();
        }

        public long getUid() {
            return this.instance.getUid();
        }

        public Builder setAge(int value) {
            copyOnWrite();
            ((BaseInfo) this.instance).setAge(value);
            return this;
        }

        public Builder setAvatar(String value) {
            copyOnWrite();
            ((BaseInfo) this.instance).setAvatar(value);
            return this;
        }

        public Builder setAvatarBytes(ByteString value) {
            copyOnWrite();
            ((BaseInfo) this.instance).setAvatarBytes(value);
            return this;
        }

        public Builder setGender(int value) {
            copyOnWrite();
            ((BaseInfo) this.instance).setGender(value);
            return this;
        }

        public Builder setNickname(String value) {
            copyOnWrite();
            ((BaseInfo) this.instance).setNickname(value);
            return this;
        }

        public Builder setNicknameBytes(ByteString value) {
            copyOnWrite();
            ((BaseInfo) this.instance).setNicknameBytes(value);
            return this;
        }

        public Builder setUid(long value) {
            copyOnWrite();
            ((BaseInfo) this.instance).setUid(value);
            return this;
        }
    }
}
