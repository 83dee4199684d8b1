package com.velneria.config;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.EnumLite;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.Internal.EnumVerifier;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;



import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Pay$PayPageStyleRes extends GeneratedMessageLite<Pay$PayPageStyleRes, Pay$PayPageStyleRes.Builder> {
    public static final int H5_URL_FIELD_NUMBER = 2;
    private static final Pay$PayPageStyleRes DEFAULT_INSTANCE;
    private static volatile Parser<Pay$PayPageStyleRes> PARSER;
    public static final int TYPE_FIELD_NUMBER = 1;
    private String h5Url_ = "";
    private int type_;

    private Pay$PayPageStyleRes() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Pay$PayPageStyleRes, Builder> {
        // Accessor constructor used by dynamicMethod; the argument is always null.

        private Builder() {
            super(Pay$PayPageStyleRes.DEFAULT_INSTANCE);
        }

        public String getH5Url() {
            return this.instance.getH5Url();
        }

        public ByteString getH5UrlBytes() {
            return this.instance.getH5UrlBytes();
        }

        public PayPageStyle getType() {
            return this.instance.getType();
        }

        public int getTypeValue() {
            return this.instance.getTypeValue();
        }

        public Builder setType(PayPageStyle value) {
            copyOnWrite();
            ((Pay$PayPageStyleRes) this.instance).setType(value);
            return this;
        }

        public Builder setTypeValue(int value) {
            copyOnWrite();
            ((Pay$PayPageStyleRes) this.instance).setTypeValue(value);
            return this;
        }

        public Builder setH5Url(String value) {
            copyOnWrite();
            ((Pay$PayPageStyleRes) this.instance).setH5Url(value);
            return this;
        }

        public Builder setH5UrlBytes(ByteString value) {
            copyOnWrite();
            ((Pay$PayPageStyleRes) this.instance).setH5UrlBytes(value);
            return this;
        }

        public Builder clearType() {
            copyOnWrite();
            ((Pay$PayPageStyleRes) this.instance).clearType();
            return this;
        }

        public Builder clearH5Url() {
            copyOnWrite();
            ((Pay$PayPageStyleRes) this.instance).clearH5Url();
            return this;
        }
    }

    public enum PayPageStyle implements EnumLite {
        ENUM_PAY_PAGE_STYLE_CLIENT(0),
        ENUM_PAY_PAGE_STYLE_H5(1),
        UNRECOGNIZED(-1);
        
        public static final int ENUM_PAY_PAGE_STYLE_CLIENT_VALUE = 0;
        public static final int ENUM_PAY_PAGE_STYLE_H5_VALUE = 1;
        private static final EnumLiteMap<PayPageStyle> internalValueMap = new EnumLiteMap<PayPageStyle>() {
            @Override
            public PayPageStyle findValueByNumber(int number) {
                return PayPageStyle.forNumber(number);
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
        public static PayPageStyle valueOf(int value) {
            return forNumber(value);
        }

        public static PayPageStyle forNumber(int value) {
            if (value == 0) {
                return ENUM_PAY_PAGE_STYLE_CLIENT;
            }
            if (value != 1) {
                return null;
            }
            return ENUM_PAY_PAGE_STYLE_H5;
        }

        public static EnumLiteMap<PayPageStyle> internalGetValueMap() {
            return internalValueMap;
        }

        public static EnumVerifier internalGetVerifier() {
            return PayPageStyleVerifier.INSTANCE;
        }

        private PayPageStyle(int value) {
            this.value = value;
        }

        public static final class PayPageStyleVerifier implements EnumVerifier {
            public static final EnumVerifier INSTANCE = new PayPageStyleVerifier();

            private PayPageStyleVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return PayPageStyle.forNumber(number) != null;
            }
        }
    }

    public static Pay$PayPageStyleRes parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pay$PayPageStyleRes parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Pay$PayPageStyleRes parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pay$PayPageStyleRes parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Pay$PayPageStyleRes parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pay$PayPageStyleRes parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Pay$PayPageStyleRes parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Pay$PayPageStyleRes parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Pay$PayPageStyleRes parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Pay$PayPageStyleRes parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Pay$PayPageStyleRes parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Pay$PayPageStyleRes parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Pay$PayPageStyleRes prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public int getTypeValue() {
        return this.type_;
    }

    private void setTypeValue(int value) {
        this.type_ = value;
    }

    public PayPageStyle getType() {
        PayPageStyle result = PayPageStyle.forNumber(this.type_);
        return result == null ? PayPageStyle.UNRECOGNIZED : result;
    }

    private void setType(PayPageStyle value) {
        this.type_ = value.getNumber();
    }

    private void clearType() {
        this.type_ = 0;
    }

    public String getH5Url() {
        return this.h5Url_;
    }

    public ByteString getH5UrlBytes() {
        return ByteString.copyFromUtf8(this.h5Url_);
    }

    private void setH5Url(String value) {
        value.getClass();
        this.h5Url_ = value;
    }

    private void setH5UrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.h5Url_ = value.toStringUtf8();
    }

    private void clearH5Url() {
        this.h5Url_ = getDefaultInstance().getH5Url();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"type_", "h5Url_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\u0208", objects);
            case NEW_MUTABLE_INSTANCE:
                return new Pay$PayPageStyleRes();
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Pay$PayPageStyleRes.class) {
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
        Pay$PayPageStyleRes defaultInstance = new Pay$PayPageStyleRes();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Pay$PayPageStyleRes.class, defaultInstance);
    }

    public static Pay$PayPageStyleRes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Pay$PayPageStyleRes> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
