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

public final class UserStatus extends GeneratedMessageLite<UserStatus, UserStatus.Builder> {
    private static final UserStatus DEFAULT_INSTANCE;
    public static final int GENDER_SET_FIELD_NUMBER = 1;
    public static final int REGISTERED_FIELD_NUMBER = 2;
    public static final int CERTIFIED_FIELD_NUMBER = 3;
    public static final int BIND_CODE_INFO_FIELD_NUMBER = 4;
    public static final int IS_CONSISTENT_FIELD_NUMBER = 5;
    public static final int IS_BOUND_FIELD_NUMBER = 6;
    public static final int IS_SET_AVATAR_FIELD_NUMBER = 7;
    public static final int IS_DISUSE_FIELD_NUMBER = 8;
    public static final int DISUSE_FINISHED_LEFT_DAYS_FIELD_NUMBER = 9;
    public static final int IS_YOUNG_MODE_FIELD_NUMBER = 10;
    private BindCodeInfo bindCodeInfo_;
    private int disuseFinishedLeftDays_;
    private boolean genderSet_;
    private boolean registered_;
    private boolean certified_;
    private boolean isConsistent_;
    private boolean isBound_;
    private boolean isSetAvatar_;
    private boolean isDisuse_;
    private boolean isYoungMode_;
    private static volatile Parser<UserStatus> PARSER;

    private UserStatus() {
    }

    public boolean getGenderSet() {
        return this.genderSet_;
    }

    private void setGenderSet(boolean value) {
        this.genderSet_ = value;
    }

    private void clearGenderSet() {
        this.genderSet_ = false;
    }

    public boolean getRegistered() {
        return this.registered_;
    }

    private void setRegistered(boolean value) {
        this.registered_ = value;
    }

    private void clearRegistered() {
        this.registered_ = false;
    }

    public boolean getCertified() {
        return this.certified_;
    }

    private void setCertified(boolean value) {
        this.certified_ = value;
    }

    private void clearCertified() {
        this.certified_ = false;
    }

    public BindCodeInfo getBindCodeInfo() {
        return this.bindCodeInfo_ == null ? BindCodeInfo.getDefaultInstance() : this.bindCodeInfo_;
    }

    private void setBindCodeInfo(BindCodeInfo value) {
        value.getClass();
        this.bindCodeInfo_ = value;
    }

    private void clearBindCodeInfo() {
        this.bindCodeInfo_ = null;
    }

    private void mergeBindCodeInfo(BindCodeInfo value) {
        value.getClass();
        if (this.bindCodeInfo_ != null && this.bindCodeInfo_ != BindCodeInfo.getDefaultInstance()) {
            this.bindCodeInfo_ = BindCodeInfo.newBuilder(this.bindCodeInfo_).mergeFrom(value).buildPartial();
        } else {
            this.bindCodeInfo_ = value;
        }

    }

    public boolean hasBindCodeInfo() {
        return this.bindCodeInfo_ != null;
    }

    public boolean getIsConsistent() {
        return this.isConsistent_;
    }

    private void setIsConsistent(boolean value) {
        this.isConsistent_ = value;
    }

    private void clearIsConsistent() {
        this.isConsistent_ = false;
    }

    public boolean getIsBound() {
        return this.isBound_;
    }

    private void setIsBound(boolean value) {
        this.isBound_ = value;
    }

    private void clearIsBound() {
        this.isBound_ = false;
    }

    public boolean getIsSetAvatar() {
        return this.isSetAvatar_;
    }

    private void setIsSetAvatar(boolean value) {
        this.isSetAvatar_ = value;
    }

    private void clearIsSetAvatar() {
        this.isSetAvatar_ = false;
    }

    public boolean getIsDisuse() {
        return this.isDisuse_;
    }

    private void setIsDisuse(boolean value) {
        this.isDisuse_ = value;
    }

    private void clearIsDisuse() {
        this.isDisuse_ = false;
    }

    public int getDisuseFinishedLeftDays() {
        return this.disuseFinishedLeftDays_;
    }

    private void setDisuseFinishedLeftDays(int value) {
        this.disuseFinishedLeftDays_ = value;
    }

    private void clearDisuseFinishedLeftDays() {
        this.disuseFinishedLeftDays_ = 0;
    }

    public boolean getIsYoungMode() {
        return this.isYoungMode_;
    }

    private void setIsYoungMode(boolean value) {
        this.isYoungMode_ = value;
    }

    private void clearIsYoungMode() {
        this.isYoungMode_ = false;
    }

    public static UserStatus parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserStatus parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserStatus parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserStatus parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserStatus parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static UserStatus parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static UserStatus parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserStatus parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserStatus parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static UserStatus parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserStatus parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static UserStatus parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static UserStatus.Builder newBuilder() {
        return (UserStatus.Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static UserStatus.Builder newBuilder(UserStatus prototype) {
        return (UserStatus.Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static UserStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UserStatus> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new UserStatus();
            case NEW_BUILDER:
                return new UserStatus.Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"genderSet_", "registered_", "certified_", "bindCodeInfo_", "isConsistent_", "isBound_", "isSetAvatar_", "isDisuse_", "disuseFinishedLeftDays_", "isYoungMode_"};
                String info = "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0007\u0002\u0007\u0003\u0007\u0004\t\u0005\u0007\u0006\u0007\u0007\u0007\b\u0007\t\u000b\n\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UserStatus> parser = PARSER;
                if (parser == null) {
                    synchronized(UserStatus.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte)1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        DEFAULT_INSTANCE = new UserStatus();
        GeneratedMessageLite.registerDefaultInstance(UserStatus.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UserStatus, UserStatus.Builder> {
        private Builder() {
            super(UserStatus.DEFAULT_INSTANCE);
        }

        public boolean getGenderSet() {
            return this.instance.getGenderSet();
        }

        public UserStatus.Builder setGenderSet(boolean value) {
            this.copyOnWrite();
            ((UserStatus)this.instance).setGenderSet(value);
            return this;
        }

        public UserStatus.Builder clearGenderSet() {
            this.copyOnWrite();
            ((UserStatus)this.instance).clearGenderSet();
            return this;
        }

        public boolean getRegistered() {
            return this.instance.getRegistered();
        }

        public UserStatus.Builder setRegistered(boolean value) {
            this.copyOnWrite();
            ((UserStatus)this.instance).setRegistered(value);
            return this;
        }

        public UserStatus.Builder clearRegistered() {
            this.copyOnWrite();
            ((UserStatus)this.instance).clearRegistered();
            return this;
        }

        public boolean getCertified() {
            return this.instance.getCertified();
        }

        public UserStatus.Builder setCertified(boolean value) {
            this.copyOnWrite();
            ((UserStatus)this.instance).setCertified(value);
            return this;
        }

        public UserStatus.Builder clearCertified() {
            this.copyOnWrite();
            ((UserStatus)this.instance).clearCertified();
            return this;
        }

        public BindCodeInfo getBindCodeInfo() {
            return this.instance.getBindCodeInfo();
        }

        public UserStatus.Builder setBindCodeInfo(BindCodeInfo value) {
            this.copyOnWrite();
            ((UserStatus)this.instance).setBindCodeInfo(value);
            return this;
        }

        public UserStatus.Builder setBindCodeInfo(BindCodeInfo.BindCodeBuilder builderForValue) {
            this.copyOnWrite();
            ((UserStatus)this.instance).setBindCodeInfo(builderForValue.build());
            return this;
        }

        public UserStatus.Builder mergeBindCodeInfo(BindCodeInfo value) {
            this.copyOnWrite();
            ((UserStatus)this.instance).mergeBindCodeInfo(value);
            return this;
        }

        public UserStatus.Builder clearBindCodeInfo() {
            this.copyOnWrite();
            ((UserStatus)this.instance).clearBindCodeInfo();
            return this;
        }

        public boolean hasBindCodeInfo() {
            return this.instance.hasBindCodeInfo();
        }

        public boolean getIsConsistent() {
            return this.instance.getIsConsistent();
        }

        public UserStatus.Builder setIsConsistent(boolean value) {
            this.copyOnWrite();
            ((UserStatus)this.instance).setIsConsistent(value);
            return this;
        }

        public UserStatus.Builder clearIsConsistent() {
            this.copyOnWrite();
            ((UserStatus)this.instance).clearIsConsistent();
            return this;
        }

        public boolean getIsBound() {
            return this.instance.getIsBound();
        }

        public UserStatus.Builder setIsBound(boolean value) {
            this.copyOnWrite();
            ((UserStatus)this.instance).setIsBound(value);
            return this;
        }

        public UserStatus.Builder clearIsBound() {
            this.copyOnWrite();
            ((UserStatus)this.instance).clearIsBound();
            return this;
        }

        public boolean getIsSetAvatar() {
            return this.instance.getIsSetAvatar();
        }

        public UserStatus.Builder setIsSetAvatar(boolean value) {
            this.copyOnWrite();
            ((UserStatus)this.instance).setIsSetAvatar(value);
            return this;
        }

        public UserStatus.Builder clearIsSetAvatar() {
            this.copyOnWrite();
            ((UserStatus)this.instance).clearIsSetAvatar();
            return this;
        }

        public boolean getIsDisuse() {
            return this.instance.getIsDisuse();
        }

        public UserStatus.Builder setIsDisuse(boolean value) {
            this.copyOnWrite();
            ((UserStatus)this.instance).setIsDisuse(value);
            return this;
        }

        public UserStatus.Builder clearIsDisuse() {
            this.copyOnWrite();
            ((UserStatus)this.instance).clearIsDisuse();
            return this;
        }

        public int getDisuseFinishedLeftDays() {
            return this.instance.getDisuseFinishedLeftDays();
        }

        public UserStatus.Builder setDisuseFinishedLeftDays(int value) {
            this.copyOnWrite();
            ((UserStatus)this.instance).setDisuseFinishedLeftDays(value);
            return this;
        }

        public UserStatus.Builder clearDisuseFinishedLeftDays() {
            this.copyOnWrite();
            ((UserStatus)this.instance).clearDisuseFinishedLeftDays();
            return this;
        }

        public boolean getIsYoungMode() {
            return this.instance.getIsYoungMode();
        }

        public UserStatus.Builder setIsYoungMode(boolean value) {
            this.copyOnWrite();
            ((UserStatus)this.instance).setIsYoungMode(value);
            return this;
        }

        public UserStatus.Builder clearIsYoungMode() {
            this.copyOnWrite();
            ((UserStatus)this.instance).clearIsYoungMode();
            return this;
        }
    }
}
