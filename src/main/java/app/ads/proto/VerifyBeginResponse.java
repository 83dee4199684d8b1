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

public final class VerifyBeginResponse extends GeneratedMessageLite<VerifyBeginResponse, VerifyBeginResponse.Builder> {
    public static final int CERTIFIED_FIELD_NUMBER = 8;
    private static final VerifyBeginResponse DEFAULT_INSTANCE;
    public static final int FACE_ID_FIELD_NUMBER = 1;
    public static final int KEY_LICENCE_FIELD_NUMBER = 7;
    public static final int NONCE_FIELD_NUMBER = 5;
    public static final int ORDER_NO_FIELD_NUMBER = 2;
    private static volatile Parser<VerifyBeginResponse> PARSER = null;
    public static final int SIGN_FIELD_NUMBER = 4;
    public static final int VERSION_FIELD_NUMBER = 6;
    public static final int WB_APP_ID_FIELD_NUMBER = 3;
    private boolean certified_;
    private String faceId_ = "";
    private String orderNo_ = "";
    private String wbAppId_ = "";
    private String sign_ = "";
    private String nonce_ = "";
    private String version_ = "";
    private String keyLicence_ = "";

    static {
        VerifyBeginResponse verifyBeginResponse = new VerifyBeginResponse();
        DEFAULT_INSTANCE = verifyBeginResponse;
        GeneratedMessageLite.registerDefaultInstance(VerifyBeginResponse.class, verifyBeginResponse);
    }

    private VerifyBeginResponse() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VerifyBeginResponse, Builder> {

        private Builder() {
            super(VerifyBeginResponse.DEFAULT_INSTANCE);
        }

        public String getFaceId() {
            return this.instance.getFaceId();
        }

        public ByteString getFaceIdBytes() {
            return this.instance.getFaceIdBytes();
        }

        public Builder setFaceId(String value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setFaceId(value);
            return this;
        }

        public Builder setFaceIdBytes(ByteString value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setFaceIdBytes(value);
            return this;
        }

        public Builder clearFaceId() {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).clearFaceId();
            return this;
        }

        public String getOrderNo() {
            return this.instance.getOrderNo();
        }

        public ByteString getOrderNoBytes() {
            return this.instance.getOrderNoBytes();
        }

        public Builder setOrderNo(String value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setOrderNo(value);
            return this;
        }

        public Builder setOrderNoBytes(ByteString value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setOrderNoBytes(value);
            return this;
        }

        public Builder clearOrderNo() {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).clearOrderNo();
            return this;
        }

        public String getWbAppId() {
            return this.instance.getWbAppId();
        }

        public ByteString getWbAppIdBytes() {
            return this.instance.getWbAppIdBytes();
        }

        public Builder setWbAppId(String value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setWbAppId(value);
            return this;
        }

        public Builder setWbAppIdBytes(ByteString value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setWbAppIdBytes(value);
            return this;
        }

        public Builder clearWbAppId() {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).clearWbAppId();
            return this;
        }

        public String getSign() {
            return this.instance.getSign();
        }

        public ByteString getSignBytes() {
            return this.instance.getSignBytes();
        }

        public Builder setSign(String value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setSign(value);
            return this;
        }

        public Builder setSignBytes(ByteString value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setSignBytes(value);
            return this;
        }

        public Builder clearSign() {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).clearSign();
            return this;
        }

        public String getNonce() {
            return this.instance.getNonce();
        }

        public ByteString getNonceBytes() {
            return this.instance.getNonceBytes();
        }

        public Builder setNonce(String value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setNonce(value);
            return this;
        }

        public Builder setNonceBytes(ByteString value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setNonceBytes(value);
            return this;
        }

        public Builder clearNonce() {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).clearNonce();
            return this;
        }

        public String getVersion() {
            return this.instance.getVersion();
        }

        public ByteString getVersionBytes() {
            return this.instance.getVersionBytes();
        }

        public Builder setVersion(String value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setVersion(value);
            return this;
        }

        public Builder setVersionBytes(ByteString value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setVersionBytes(value);
            return this;
        }

        public Builder clearVersion() {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).clearVersion();
            return this;
        }

        public String getKeyLicence() {
            return this.instance.getKeyLicence();
        }

        public ByteString getKeyLicenceBytes() {
            return this.instance.getKeyLicenceBytes();
        }

        public Builder setKeyLicence(String value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setKeyLicence(value);
            return this;
        }

        public Builder setKeyLicenceBytes(ByteString value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setKeyLicenceBytes(value);
            return this;
        }

        public Builder clearKeyLicence() {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).clearKeyLicence();
            return this;
        }

        public boolean getCertified() {
            return this.instance.getCertified();
        }

        public Builder setCertified(boolean value) {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).setCertified(value);
            return this;
        }

        public Builder clearCertified() {
            copyOnWrite();
            ((VerifyBeginResponse)this.instance).clearCertified();
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VerifyBeginResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ\b\u0007", new Object[]{"faceId_", "orderNo_", "wbAppId_", "sign_", "nonce_", "version_", "keyLicence_", "certified_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<VerifyBeginResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (VerifyBeginResponse.class) {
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

    public String getFaceId() {
        return this.faceId_;
    }

    public ByteString getFaceIdBytes() {
        return ByteString.copyFromUtf8(this.faceId_);
    }

    private void setFaceId(String value) {
        value.getClass();
        this.faceId_ = value;
    }

    private void setFaceIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.faceId_ = value.toStringUtf8();
    }

    private void clearFaceId() {
        this.faceId_ = getDefaultInstance().getFaceId();
    }

    public String getOrderNo() {
        return this.orderNo_;
    }

    public ByteString getOrderNoBytes() {
        return ByteString.copyFromUtf8(this.orderNo_);
    }

    private void setOrderNo(String value) {
        value.getClass();
        this.orderNo_ = value;
    }

    private void setOrderNoBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.orderNo_ = value.toStringUtf8();
    }

    private void clearOrderNo() {
        this.orderNo_ = getDefaultInstance().getOrderNo();
    }

    public String getWbAppId() {
        return this.wbAppId_;
    }

    public ByteString getWbAppIdBytes() {
        return ByteString.copyFromUtf8(this.wbAppId_);
    }

    private void setWbAppId(String value) {
        value.getClass();
        this.wbAppId_ = value;
    }

    private void setWbAppIdBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.wbAppId_ = value.toStringUtf8();
    }

    private void clearWbAppId() {
        this.wbAppId_ = getDefaultInstance().getWbAppId();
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

    private void setSignBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.sign_ = value.toStringUtf8();
    }

    private void clearSign() {
        this.sign_ = getDefaultInstance().getSign();
    }

    public String getNonce() {
        return this.nonce_;
    }

    public ByteString getNonceBytes() {
        return ByteString.copyFromUtf8(this.nonce_);
    }

    private void setNonce(String value) {
        value.getClass();
        this.nonce_ = value;
    }

    private void setNonceBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.nonce_ = value.toStringUtf8();
    }

    private void clearNonce() {
        this.nonce_ = getDefaultInstance().getNonce();
    }

    public String getVersion() {
        return this.version_;
    }

    public ByteString getVersionBytes() {
        return ByteString.copyFromUtf8(this.version_);
    }

    private void setVersion(String value) {
        value.getClass();
        this.version_ = value;
    }

    private void setVersionBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.version_ = value.toStringUtf8();
    }

    private void clearVersion() {
        this.version_ = getDefaultInstance().getVersion();
    }

    public String getKeyLicence() {
        return this.keyLicence_;
    }

    public ByteString getKeyLicenceBytes() {
        return ByteString.copyFromUtf8(this.keyLicence_);
    }

    private void setKeyLicence(String value) {
        value.getClass();
        this.keyLicence_ = value;
    }

    private void setKeyLicenceBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.keyLicence_ = value.toStringUtf8();
    }

    private void clearKeyLicence() {
        this.keyLicence_ = getDefaultInstance().getKeyLicence();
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

    public static VerifyBeginResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<VerifyBeginResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(VerifyBeginResponse prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static VerifyBeginResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VerifyBeginResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VerifyBeginResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VerifyBeginResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VerifyBeginResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static VerifyBeginResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VerifyBeginResponse parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VerifyBeginResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VerifyBeginResponse parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static VerifyBeginResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static VerifyBeginResponse parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static VerifyBeginResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
