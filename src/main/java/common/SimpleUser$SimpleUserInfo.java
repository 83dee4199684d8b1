package common;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SimpleUser$SimpleUserInfo extends GeneratedMessageLite<SimpleUser$SimpleUserInfo, SimpleUser$SimpleUserInfo.SimpleUserInfoBuilder> {
    public static final int AGE_FIELD_NUMBER = 4;
    public static final int AVATAR_FIELD_NUMBER = 3;
    public static final int GENDER_FIELD_NUMBER = 2;
    public static final int NICKNAME_FIELD_NUMBER = 1;
    private static volatile Parser<SimpleUser$SimpleUserInfo> PARSER = null;
    public static final int SOURCE_PLATFORM_FIELD_NUMBER = 5;
    private static final SimpleUser$SimpleUserInfo DEFAULT_INSTANCE = new SimpleUser$SimpleUserInfo();
    private int age_;
    private int gender_;
    private String nickname_ = "";
    private String avatar_ = "";
    private String sourcePlatform_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SimpleUser$SimpleUserInfo.class, DEFAULT_INSTANCE);
    }

    private SimpleUser$SimpleUserInfo() {
    }

    public static final class SimpleUserInfoBuilder extends GeneratedMessageLite.Builder<SimpleUser$SimpleUserInfo, SimpleUserInfoBuilder> {

        private SimpleUserInfoBuilder() {
            super(SimpleUser$SimpleUserInfo.DEFAULT_INSTANCE);
        }

        public String getNickname() {
            return ((SimpleUser$SimpleUserInfo) this.instance).getNickname();
        }

        public ByteString getNicknameBytes() {
            return ((SimpleUser$SimpleUserInfo) this.instance).getNicknameBytes();
        }

        public SimpleUserInfoBuilder setNickname(String str) {
            copyOnWrite();
            ((SimpleUser$SimpleUserInfo) this.instance).setNickname(str);
            return this;
        }

        public SimpleUserInfoBuilder setNicknameBytes(ByteString byteString) {
            copyOnWrite();
            ((SimpleUser$SimpleUserInfo) this.instance).setNicknameBytes(byteString);
            return this;
        }

        public SimpleUserInfoBuilder clearNickname() {
            copyOnWrite();
            ((SimpleUser$SimpleUserInfo) this.instance).clearNickname();
            return this;
        }

        public int getGenderValue() {
            return ((SimpleUser$SimpleUserInfo) this.instance).getGenderValue();
        }

        public SimpleUserInfoBuilder setGenderValue(int i) {
            copyOnWrite();
            ((SimpleUser$SimpleUserInfo) this.instance).setGenderValue(i);
            return this;
        }

        public GENDER getGender() {
            return ((SimpleUser$SimpleUserInfo) this.instance).getGender();
        }

        public SimpleUserInfoBuilder setGender(GENDER gender) {
            copyOnWrite();
            ((SimpleUser$SimpleUserInfo) this.instance).setGender(gender);
            return this;
        }

        public SimpleUserInfoBuilder clearGender() {
            copyOnWrite();
            ((SimpleUser$SimpleUserInfo) this.instance).clearGender();
            return this;
        }

        public String getAvatar() {
            return ((SimpleUser$SimpleUserInfo) this.instance).getAvatar();
        }

        public ByteString getAvatarBytes() {
            return ((SimpleUser$SimpleUserInfo) this.instance).getAvatarBytes();
        }

        public SimpleUserInfoBuilder setAvatar(String str) {
            copyOnWrite();
            ((SimpleUser$SimpleUserInfo) this.instance).setAvatar(str);
            return this;
        }

        public SimpleUserInfoBuilder setAvatarBytes(ByteString byteString) {
            copyOnWrite();
            ((SimpleUser$SimpleUserInfo) this.instance).setAvatarBytes(byteString);
            return this;
        }

        public SimpleUserInfoBuilder clearAvatar() {
            copyOnWrite();
            ((SimpleUser$SimpleUserInfo) this.instance).clearAvatar();
            return this;
        }

        public int getAge() {
            return ((SimpleUser$SimpleUserInfo) this.instance).getAge();
        }

        public SimpleUserInfoBuilder setAge(int i) {
            copyOnWrite();
            ((SimpleUser$SimpleUserInfo) this.instance).setAge(i);
            return this;
        }

        public SimpleUserInfoBuilder clearAge() {
            copyOnWrite();
            ((SimpleUser$SimpleUserInfo) this.instance).clearAge();
            return this;
        }

        public String getSourcePlatform() {
            return ((SimpleUser$SimpleUserInfo) this.instance).getSourcePlatform();
        }

        public ByteString getSourcePlatformBytes() {
            return ((SimpleUser$SimpleUserInfo) this.instance).getSourcePlatformBytes();
        }

        public SimpleUserInfoBuilder setSourcePlatform(String str) {
            copyOnWrite();
            ((SimpleUser$SimpleUserInfo) this.instance).setSourcePlatform(str);
            return this;
        }

        public SimpleUserInfoBuilder setSourcePlatformBytes(ByteString byteString) {
            copyOnWrite();
            ((SimpleUser$SimpleUserInfo) this.instance).setSourcePlatformBytes(byteString);
            return this;
        }

        public SimpleUserInfoBuilder clearSourcePlatform() {
            copyOnWrite();
            ((SimpleUser$SimpleUserInfo) this.instance).clearSourcePlatform();
            return this;
        }
    }

    public String getNickname() {
        return this.nickname_;
    }

    public ByteString getNicknameBytes() {
        return ByteString.copyFromUtf8(this.nickname_);
    }

    private void setNickname(String str) {
        str.getClass();
        this.nickname_ = str;
    }

    private void setNicknameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.nickname_ = byteString.toStringUtf8();
    }

    private void clearNickname() {
        this.nickname_ = getDefaultInstance().getNickname();
    }

    public int getGenderValue() {
        return this.gender_;
    }

    private void setGenderValue(int i) {
        this.gender_ = i;
    }

    public GENDER getGender() {
        GENDER forNumber = GENDER.forNumber(this.gender_);
        return forNumber == null ? GENDER.UNRECOGNIZED : forNumber;
    }

    private void setGender(GENDER gender) {
        this.gender_ = gender.getNumber();
    }

    private void clearGender() {
        this.gender_ = 0;
    }

    public String getAvatar() {
        return this.avatar_;
    }

    public ByteString getAvatarBytes() {
        return ByteString.copyFromUtf8(this.avatar_);
    }

    private void setAvatar(String str) {
        str.getClass();
        this.avatar_ = str;
    }

    private void setAvatarBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.avatar_ = byteString.toStringUtf8();
    }

    private void clearAvatar() {
        this.avatar_ = getDefaultInstance().getAvatar();
    }

    public int getAge() {
        return this.age_;
    }

    private void setAge(int i) {
        this.age_ = i;
    }

    private void clearAge() {
        this.age_ = 0;
    }

    public String getSourcePlatform() {
        return this.sourcePlatform_;
    }

    public ByteString getSourcePlatformBytes() {
        return ByteString.copyFromUtf8(this.sourcePlatform_);
    }

    private void setSourcePlatform(String str) {
        str.getClass();
        this.sourcePlatform_ = str;
    }

    private void setSourcePlatformBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.sourcePlatform_ = byteString.toStringUtf8();
    }

    private void clearSourcePlatform() {
        this.sourcePlatform_ = getDefaultInstance().getSourcePlatform();
    }

    public static SimpleUser$SimpleUserInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SimpleUserInfoBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static SimpleUserInfoBuilder newBuilder(SimpleUser$SimpleUserInfo prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static SimpleUser$SimpleUserInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (SimpleUser$SimpleUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SimpleUser$SimpleUserInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SimpleUser$SimpleUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SimpleUser$SimpleUserInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (SimpleUser$SimpleUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SimpleUser$SimpleUserInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SimpleUser$SimpleUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static SimpleUser$SimpleUserInfo parseFrom(InputStream inputStream) throws IOException {
        return (SimpleUser$SimpleUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SimpleUser$SimpleUserInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SimpleUser$SimpleUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SimpleUser$SimpleUserInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (SimpleUser$SimpleUserInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SimpleUser$SimpleUserInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SimpleUser$SimpleUserInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SimpleUser$SimpleUserInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (SimpleUser$SimpleUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SimpleUser$SimpleUserInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SimpleUser$SimpleUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static SimpleUser$SimpleUserInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SimpleUser$SimpleUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static SimpleUser$SimpleUserInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SimpleUser$SimpleUserInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static Parser<SimpleUser$SimpleUserInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SimpleUser$SimpleUserInfo();
            case NEW_BUILDER:
                return new SimpleUserInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001Ȉ\u0002\f\u0003Ȉ\u0004\u0004\u0005Ȉ", new Object[]{"nickname_", "gender_", "avatar_", "age_", "sourcePlatform_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SimpleUser$SimpleUserInfo> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (SimpleUser$SimpleUserInfo.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public enum GENDER implements Internal.EnumLite {
        GENDER_UNKNOWN(0),
        GENDER_MALE(1),
        GENDER_FEMALE(2),
        UNRECOGNIZED(-1);
        
        public static final int GENDER_FEMALE_VALUE = 2;
        public static final int GENDER_MALE_VALUE = 1;
        public static final int GENDER_UNKNOWN_VALUE = 0;
        private static final Internal.EnumLiteMap<GENDER> internalValueMap = new Internal.EnumLiteMap<GENDER>() {
            @Override
            public GENDER findValueByNumber(int i) {
                return GENDER.forNumber(i);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static GENDER valueOf(int i) {
            return forNumber(i);
        }

        public static GENDER forNumber(int i) {
            if (i == 0) {
                return GENDER_UNKNOWN;
            }
            if (i == 1) {
                return GENDER_MALE;
            }
            if (i != 2) {
                return null;
            }
            return GENDER_FEMALE;
        }

        public static Internal.EnumLiteMap<GENDER> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return GenderVerifier.INSTANCE;
        }

        public static final class GenderVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new GenderVerifier();

            private GenderVerifier() {
            }

            @Override
            public boolean isInRange(int i) {
                return GENDER.forNumber(i) != null;
            }
        }

        GENDER(int i) {
            this.value = i;
        }
    }
}
