package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velneria.passport.AuthOuterClass$ENUM_CHARGE_POP_STYLE;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class JgLoginResponse extends GeneratedMessageLite<JgLoginResponse, JgLoginResponse.Builder> {
    public static final int BASE_INFO_FIELD_NUMBER = 2;
    public static final int CENTER_SIGN_FIELD_NUMBER = 5;
    public static final int CENTER_TOKEN_FIELD_NUMBER = 4;
    private static final JgLoginResponse DEFAULT_INSTANCE;
    public static final int ENUM_CHARGE_POP_STYLE_FIELD_NUMBER = 7;
    public static final int MUTED_INFO_FIELD_NUMBER = 6;
    private static volatile Parser<JgLoginResponse> PARSER = null;
    public static final int SIGN_FIELD_NUMBER = 3;
    public static final int TOKEN_FIELD_NUMBER = 1;
    public static final int USER_STATUS_FIELD_NUMBER = 8;
    private BaseInfo baseInfo_;
    private String centerSign_ = "";
    private String centerToken_ = "";
    private int enumChargePopStyle_;
    private MuteNotice mutedInfo_;
    private String sign_ = "";
    private String token_ = "";
    private UserStatus userStatus_;

    public static final class Builder extends GeneratedMessageLite.Builder<JgLoginResponse, Builder> {
        private Builder() {
            super(JgLoginResponse.DEFAULT_INSTANCE);
        }


        public BaseInfo getBaseInfo() {
            return ((JgLoginResponse) this.instance).getBaseInfo();
        }

        public String getCenterSign() {
            return ((JgLoginResponse) this.instance).getCenterSign();
        }

        public ByteString getCenterSignBytes() {
            return ((JgLoginResponse) this.instance).getCenterSignBytes();
        }

        public String getCenterToken() {
            return ((JgLoginResponse) this.instance).getCenterToken();
        }

        public ByteString getCenterTokenBytes() {
            return ((JgLoginResponse) this.instance).getCenterTokenBytes();
        }

        public AuthOuterClass$ENUM_CHARGE_POP_STYLE getEnumChargePopStyle() {
            return ((JgLoginResponse) this.instance).getEnumChargePopStyle();
        }

        public int getEnumChargePopStyleValue() {
            return ((JgLoginResponse) this.instance).getEnumChargePopStyleValue();
        }

        public MuteNotice getMutedInfo() {
            return ((JgLoginResponse) this.instance).getMutedInfo();
        }

        public String getSign() {
            return ((JgLoginResponse) this.instance).getSign();
        }

        public ByteString getSignBytes() {
            return ((JgLoginResponse) this.instance).getSignBytes();
        }

        public String getToken() {
            return ((JgLoginResponse) this.instance).getToken();
        }

        public ByteString getTokenBytes() {
            return ((JgLoginResponse) this.instance).getTokenBytes();
        }

        public UserStatus getUserStatus() {
            return ((JgLoginResponse) this.instance).getUserStatus();
        }

        public boolean hasBaseInfo() {
            return ((JgLoginResponse) this.instance).hasBaseInfo();
        }

        public boolean hasMutedInfo() {
            return ((JgLoginResponse) this.instance).hasMutedInfo();
        }

        public boolean hasUserStatus() {
            return ((JgLoginResponse) this.instance).hasUserStatus();
        }

        public Builder clearBaseInfo() {
            copyOnWrite();
            ((JgLoginResponse) this.instance).clearBaseInfo();
            return this;
        }

        public Builder clearCenterSign() {
            copyOnWrite();
            ((JgLoginResponse) this.instance).clearCenterSign();
            return this;
        }

        public Builder clearCenterToken() {
            copyOnWrite();
            ((JgLoginResponse) this.instance).clearCenterToken();
            return this;
        }

        public Builder clearEnumChargePopStyle() {
            copyOnWrite();
            ((JgLoginResponse) this.instance).clearEnumChargePopStyle();
            return this;
        }

        public Builder clearMutedInfo() {
            copyOnWrite();
            ((JgLoginResponse) this.instance).clearMutedInfo();
            return this;
        }

        public Builder clearSign() {
            copyOnWrite();
            ((JgLoginResponse) this.instance).clearSign();
            return this;
        }

        public Builder clearToken() {
            copyOnWrite();
            ((JgLoginResponse) this.instance).clearToken();
            return this;
        }

        public Builder clearUserStatus() {
            copyOnWrite();
            ((JgLoginResponse) this.instance).clearUserStatus();
            return this;
        }

        public Builder mergeBaseInfo(BaseInfo value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).mergeBaseInfo(value);
            return this;
        }

        public Builder mergeMutedInfo(MuteNotice value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).mergeMutedInfo(value);
            return this;
        }

        public Builder mergeUserStatus(UserStatus value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).mergeUserStatus(value);
            return this;
        }

        public Builder setBaseInfo(BaseInfo value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setBaseInfo(value);
            return this;
        }

        public Builder setCenterSign(String value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setCenterSign(value);
            return this;
        }

        public Builder setCenterSignBytes(ByteString value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setCenterSignBytes(value);
            return this;
        }

        public Builder setCenterToken(String value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setCenterToken(value);
            return this;
        }

        public Builder setCenterTokenBytes(ByteString value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setCenterTokenBytes(value);
            return this;
        }

        public Builder setEnumChargePopStyle(AuthOuterClass$ENUM_CHARGE_POP_STYLE value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setEnumChargePopStyle(value);
            return this;
        }

        public Builder setEnumChargePopStyleValue(int value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setEnumChargePopStyleValue(value);
            return this;
        }

        public Builder setMutedInfo(MuteNotice value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setMutedInfo(value);
            return this;
        }

        public Builder setSign(String value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setSign(value);
            return this;
        }

        public Builder setSignBytes(ByteString value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setSignBytes(value);
            return this;
        }

        public Builder setToken(String value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setToken(value);
            return this;
        }

        public Builder setTokenBytes(ByteString value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setTokenBytes(value);
            return this;
        }

        public Builder setUserStatus(UserStatus value) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setUserStatus(value);
            return this;
        }

        public Builder setBaseInfo(BaseInfo.Builder builderForValue) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setBaseInfo((BaseInfo) builderForValue.build());
            return this;
        }

        public Builder setMutedInfo(MuteNotice.Builder builderForValue) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setMutedInfo((MuteNotice) builderForValue.build());
            return this;
        }

        public Builder setUserStatus(UserStatus.Builder builderForValue) {
            copyOnWrite();
            ((JgLoginResponse) this.instance).setUserStatus((UserStatus) builderForValue.build());
            return this;
        }
    }

    static {
        JgLoginResponse defaultInstance = new JgLoginResponse();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(JgLoginResponse.class, defaultInstance);
    }

    private JgLoginResponse() {
    }

    public String getToken() {
        return this.token_;
    }

    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(this.token_);
    }

    private void setToken(String value) {
        value.getClass();
        this.token_ = value;
    }

    private void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    private void setTokenBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.token_ = value.toStringUtf8();
    }

    public boolean hasBaseInfo() {
        return this.baseInfo_ != null;
    }

    public BaseInfo getBaseInfo() {
        BaseInfo baseInfo = this.baseInfo_;
        return baseInfo == null ? BaseInfo.getDefaultInstance() : baseInfo;
    }

    private void setBaseInfo(BaseInfo value) {
        value.getClass();
        this.baseInfo_ = value;
    }

    private void clearBaseInfo() {
        this.baseInfo_ = null;
    }

    private void mergeBaseInfo(BaseInfo value) {
        value.getClass();
        BaseInfo baseInfo = this.baseInfo_;
        if (baseInfo == null || baseInfo == BaseInfo.getDefaultInstance()) {
            this.baseInfo_ = value;
        } else {
            this.baseInfo_ = (BaseInfo) ((BaseInfo.Builder) BaseInfo.newBuilder(this.baseInfo_).mergeFrom(value)).buildPartial();
        }
    }

    public String getSign() {
        return this.sign_;
    }

    public ByteString getSignBytes() {
        return ByteString.copyFromUtf8(this.sign_);
    }

    private void setSign(String value) {
        value.getClass();
        this.sign_ = value;
    }

    private void clearSign() {
        this.sign_ = getDefaultInstance().getSign();
    }

    private void setSignBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.sign_ = value.toStringUtf8();
    }

    public String getCenterToken() {
        return this.centerToken_;
    }

    public ByteString getCenterTokenBytes() {
        return ByteString.copyFromUtf8(this.centerToken_);
    }

    private void setCenterToken(String value) {
        value.getClass();
        this.centerToken_ = value;
    }

    private void clearCenterToken() {
        this.centerToken_ = getDefaultInstance().getCenterToken();
    }

    private void setCenterTokenBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.centerToken_ = value.toStringUtf8();
    }

    public String getCenterSign() {
        return this.centerSign_;
    }

    public ByteString getCenterSignBytes() {
        return ByteString.copyFromUtf8(this.centerSign_);
    }

    private void setCenterSign(String value) {
        value.getClass();
        this.centerSign_ = value;
    }

    private void clearCenterSign() {
        this.centerSign_ = getDefaultInstance().getCenterSign();
    }

    private void setCenterSignBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.centerSign_ = value.toStringUtf8();
    }

    public boolean hasMutedInfo() {
        return this.mutedInfo_ != null;
    }

    public MuteNotice getMutedInfo() {
        MuteNotice muteNotice = this.mutedInfo_;
        return muteNotice == null ? MuteNotice.getDefaultInstance() : muteNotice;
    }

    private void setMutedInfo(MuteNotice value) {
        value.getClass();
        this.mutedInfo_ = value;
    }

    private void clearMutedInfo() {
        this.mutedInfo_ = null;
    }

    private void mergeMutedInfo(MuteNotice value) {
        value.getClass();
        MuteNotice muteNotice = this.mutedInfo_;
        if (muteNotice == null || muteNotice == MuteNotice.getDefaultInstance()) {
            this.mutedInfo_ = value;
        } else {
            this.mutedInfo_ = (MuteNotice) ((MuteNotice.Builder) MuteNotice.newBuilder(this.mutedInfo_).mergeFrom(value)).buildPartial();
        }
    }

    public int getEnumChargePopStyleValue() {
        return this.enumChargePopStyle_;
    }

    public AuthOuterClass$ENUM_CHARGE_POP_STYLE getEnumChargePopStyle() {
        AuthOuterClass$ENUM_CHARGE_POP_STYLE result = AuthOuterClass$ENUM_CHARGE_POP_STYLE.forNumber(this.enumChargePopStyle_);
        return result == null ? AuthOuterClass$ENUM_CHARGE_POP_STYLE.UNRECOGNIZED : result;
    }

    private void setEnumChargePopStyleValue(int value) {
        this.enumChargePopStyle_ = value;
    }

    private void setEnumChargePopStyle(AuthOuterClass$ENUM_CHARGE_POP_STYLE value) {
        this.enumChargePopStyle_ = value.getNumber();
    }

    private void clearEnumChargePopStyle() {
        this.enumChargePopStyle_ = 0;
    }

    public boolean hasUserStatus() {
        return this.userStatus_ != null;
    }

    public UserStatus getUserStatus() {
        UserStatus userStatus = this.userStatus_;
        return userStatus == null ? UserStatus.getDefaultInstance() : userStatus;
    }

    private void setUserStatus(UserStatus value) {
        value.getClass();
        this.userStatus_ = value;
    }

    private void clearUserStatus() {
        this.userStatus_ = null;
    }

    private void mergeUserStatus(UserStatus value) {
        value.getClass();
        UserStatus userStatus = this.userStatus_;
        if (userStatus == null || userStatus == UserStatus.getDefaultInstance()) {
            this.userStatus_ = value;
        } else {
            this.userStatus_ = (UserStatus) ((UserStatus.Builder) UserStatus.newBuilder(this.userStatus_).mergeFrom(value)).buildPartial();
        }
    }

    public static JgLoginResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (JgLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static JgLoginResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (JgLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static JgLoginResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (JgLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static JgLoginResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (JgLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static JgLoginResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (JgLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static JgLoginResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (JgLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static JgLoginResponse parseFrom(InputStream input) throws IOException {
        return (JgLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static JgLoginResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (JgLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static JgLoginResponse parseDelimitedFrom(InputStream input) throws IOException {
        return (JgLoginResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static JgLoginResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (JgLoginResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static JgLoginResponse parseFrom(CodedInputStream input) throws IOException {
        return (JgLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static JgLoginResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (JgLoginResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(JgLoginResponse prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new JgLoginResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"token_", "baseInfo_", "sign_", "centerToken_", "centerSign_", "mutedInfo_", "enumChargePopStyle_", "userStatus_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001Ȉ\u0002\t\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006\t\u0007\f\b\t", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<JgLoginResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (JgLoginResponse.class) {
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

    public static JgLoginResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<JgLoginResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
