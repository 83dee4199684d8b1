package com.velneria.passport;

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

public final class AuthOuterClass$GetCodeRequest
extends GeneratedMessageLite<AuthOuterClass$GetCodeRequest, AuthOuterClass$GetCodeRequest.Builder> {
    public static final int CODE_TYPE_FIELD_NUMBER = 2;
    private static final AuthOuterClass$GetCodeRequest DEFAULT_INSTANCE;
    public static final int MB_CODE_FIELD_NUMBER = 3;
    public static final int MOBILE_FIELD_NUMBER = 1;
    private static volatile Parser<AuthOuterClass$GetCodeRequest> PARSER;
    private int codeType_;
    private String mbCode_;
    private String mobile_;

    static {
        AuthOuterClass$GetCodeRequest authOuterClass$GetCodeRequest;
        DEFAULT_INSTANCE = authOuterClass$GetCodeRequest = new AuthOuterClass$GetCodeRequest();
        GeneratedMessageLite.registerDefaultInstance(AuthOuterClass$GetCodeRequest.class, authOuterClass$GetCodeRequest);
    }

    private AuthOuterClass$GetCodeRequest() {
        this.mobile_ = "";
        this.mbCode_ = "";
    }

    private void clearCodeType() {
        this.codeType_ = 0;
    }

    private void clearMbCode() {
        this.mbCode_ = AuthOuterClass$GetCodeRequest.getDefaultInstance().getMbCode();
    }

    private void clearMobile() {
        this.mobile_ = AuthOuterClass$GetCodeRequest.getDefaultInstance().getMobile();
    }

    public static AuthOuterClass$GetCodeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(AuthOuterClass$GetCodeRequest prototype) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AuthOuterClass$GetCodeRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (AuthOuterClass$GetCodeRequest)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AuthOuterClass$GetCodeRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (AuthOuterClass$GetCodeRequest)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AuthOuterClass$GetCodeRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (AuthOuterClass$GetCodeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AuthOuterClass$GetCodeRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AuthOuterClass$GetCodeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AuthOuterClass$GetCodeRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (AuthOuterClass$GetCodeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AuthOuterClass$GetCodeRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (AuthOuterClass$GetCodeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static AuthOuterClass$GetCodeRequest parseFrom(InputStream inputStream) throws IOException {
        return (AuthOuterClass$GetCodeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AuthOuterClass$GetCodeRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (AuthOuterClass$GetCodeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AuthOuterClass$GetCodeRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (AuthOuterClass$GetCodeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static AuthOuterClass$GetCodeRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AuthOuterClass$GetCodeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static AuthOuterClass$GetCodeRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return (AuthOuterClass$GetCodeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static AuthOuterClass$GetCodeRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AuthOuterClass$GetCodeRequest)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static Parser<AuthOuterClass$GetCodeRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCodeType(codeTypeEnum app_ads_proto_BuilderToken ) {
        this.codeType_ = app_ads_proto_BuilderToken.getNumber();
    }

    private void setCodeTypeValue(int n) {
        this.codeType_ = n;
    }

    private void setMbCode(String string) {
        string.getClass();
        this.mbCode_ = string;
    }

    private void setMbCodeBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.mbCode_ = byteString.toStringUtf8();
    }

    private void setMobile(String string) {
        string.getClass();
        this.mobile_ = string;
    }

    private void setMobileBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.mobile_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            default: {
                throw new UnsupportedOperationException();
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // lazily created, double-checked
                Parser<AuthOuterClass$GetCodeRequest> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (AuthOuterClass$GetCodeRequest.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{"mobile_", "codeType_", "mbCode_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\f\u0003\u0208", objects);
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case NEW_MUTABLE_INSTANCE: 
        }
        return new AuthOuterClass$GetCodeRequest();
    }

    public codeTypeEnum getCodeType() {
        codeTypeEnum found;
        codeTypeEnum result = found = codeTypeEnum.forNumber(this.codeType_);
        if (found == null) {
            result = codeTypeEnum.UNRECOGNIZED;
        }
        return result;
    }

    public int getCodeTypeValue() {
        return this.codeType_;
    }

    public String getMbCode() {
        return this.mbCode_;
    }

    public ByteString getMbCodeBytes() {
        return ByteString.copyFromUtf8(this.mbCode_);
    }

    public String getMobile() {
        return this.mobile_;
    }

    public ByteString getMobileBytes() {
        return ByteString.copyFromUtf8(this.mobile_);
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<AuthOuterClass$GetCodeRequest, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }

        public Builder clearCodeType() {
            this.copyOnWrite();
            ((AuthOuterClass$GetCodeRequest)this.instance).clearCodeType();
            return this;
        }

        public Builder clearMbCode() {
            this.copyOnWrite();
            ((AuthOuterClass$GetCodeRequest)this.instance).clearMbCode();
            return this;
        }

        public Builder clearMobile() {
            this.copyOnWrite();
            ((AuthOuterClass$GetCodeRequest)this.instance).clearMobile();
            return this;
        }

        public codeTypeEnum getCodeType() {
            return ((AuthOuterClass$GetCodeRequest)this.instance).getCodeType();
        }

        public int getCodeTypeValue() {
            return ((AuthOuterClass$GetCodeRequest)this.instance).getCodeTypeValue();
        }

        public String getMbCode() {
            return ((AuthOuterClass$GetCodeRequest)this.instance).getMbCode();
        }

        public ByteString getMbCodeBytes() {
            return ((AuthOuterClass$GetCodeRequest)this.instance).getMbCodeBytes();
        }

        public String getMobile() {
            return ((AuthOuterClass$GetCodeRequest)this.instance).getMobile();
        }

        public ByteString getMobileBytes() {
            return ((AuthOuterClass$GetCodeRequest)this.instance).getMobileBytes();
        }

        public Builder setCodeType(codeTypeEnum app_ads_proto_BuilderToken ) {
            this.copyOnWrite();
            ((AuthOuterClass$GetCodeRequest)this.instance).setCodeType(app_ads_proto_BuilderToken);
            return this;
        }

        public Builder setCodeTypeValue(int n) {
            this.copyOnWrite();
            ((AuthOuterClass$GetCodeRequest)this.instance).setCodeTypeValue(n);
            return this;
        }

        public Builder setMbCode(String string) {
            this.copyOnWrite();
            ((AuthOuterClass$GetCodeRequest)this.instance).setMbCode(string);
            return this;
        }

        public Builder setMbCodeBytes(ByteString byteString) {
            this.copyOnWrite();
            ((AuthOuterClass$GetCodeRequest)this.instance).setMbCodeBytes(byteString);
            return this;
        }

        public Builder setMobile(String string) {
            this.copyOnWrite();
            ((AuthOuterClass$GetCodeRequest)this.instance).setMobile(string);
            return this;
        }

        public Builder setMobileBytes(ByteString byteString) {
            this.copyOnWrite();
            ((AuthOuterClass$GetCodeRequest)this.instance).setMobileBytes(byteString);
            return this;
        }
    }

    public static enum codeTypeEnum implements Internal.EnumLite
    {
        LOGIN(0),
        UNRECOGNIZED(-1);

        public static final int LOGIN_VALUE = 0;
        private static final Internal.EnumLiteMap<codeTypeEnum> internalValueMap = new Internal.EnumLiteMap<codeTypeEnum>(){

            @Override
            public codeTypeEnum findValueByNumber(int n) {
                return codeTypeEnum.forNumber(n);
            }
        };
        private final int value;

        private codeTypeEnum(int n) {
            this.value = n;
        }

        public static codeTypeEnum forNumber(int n) {
            if (n != 0) {
                return null;
            }
            return LOGIN;
        }

        public static Internal.EnumLiteMap<codeTypeEnum> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return RangeVerifier.INSTANCE;
        }

        @Deprecated
        public static codeTypeEnum valueOf(int n) {
            return codeTypeEnum.forNumber(n);
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        public static final class RangeVerifier
        implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new RangeVerifier();

            private RangeVerifier() {
            }

            @Override
            public boolean isInRange(int n) {
                return codeTypeEnum.forNumber(n) != null;
            }
        }
    }

}
