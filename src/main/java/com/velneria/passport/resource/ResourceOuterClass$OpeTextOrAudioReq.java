package com.velneria.passport.resource;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;



import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ResourceOuterClass$OpeTextOrAudioReq extends GeneratedMessageLite<ResourceOuterClass$OpeTextOrAudioReq, ResourceOuterClass$OpeTextOrAudioReq.OpeTextOrAudioReqBuilder> {
    public static final int ENUM_OPE_TYPE_FIELD_NUMBER = 2;
    private static final ResourceOuterClass$OpeTextOrAudioReq DEFAULT_INSTANCE;
    private static volatile Parser<ResourceOuterClass$OpeTextOrAudioReq> PARSER;
    public static final int RESOURCE_ID_FIELD_NUMBER = 1;
    private int enumOpeType_;
    private long resourceId_;

    public enum EnumOpeType implements Internal.EnumLite {
        ENUM_OPE_TYPE_DEL(0),
        UNRECOGNIZED(-1);
        
        public static final int ENUM_OPE_TYPE_DEL_VALUE = 0;
        private static final Internal.EnumLiteMap<EnumOpeType> internalValueMap = new Internal.EnumLiteMap<EnumOpeType>() {
            @Override
            public EnumOpeType findValueByNumber(int number) {
                return EnumOpeType.forNumber(number);
            }
        };
        private final int value;

        public static final class EnumOpeTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new EnumOpeTypeVerifier();

            private EnumOpeTypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return EnumOpeType.forNumber(number) != null;
            }
        }

        @Deprecated
        public static EnumOpeType valueOf(int value) {
            return forNumber(value);
        }

        public static EnumOpeType forNumber(int value) {
            if (value != 0) {
                return null;
            }
            return ENUM_OPE_TYPE_DEL;
        }

        public static Internal.EnumLiteMap<EnumOpeType> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return EnumOpeTypeVerifier.INSTANCE;
        }

        private EnumOpeType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public static final class OpeTextOrAudioReqBuilder extends GeneratedMessageLite.Builder<ResourceOuterClass$OpeTextOrAudioReq, OpeTextOrAudioReqBuilder> {

        private OpeTextOrAudioReqBuilder() {
            super(ResourceOuterClass$OpeTextOrAudioReq.DEFAULT_INSTANCE);
        }

        public long getResourceId() {
            return this.instance.getResourceId();
        }

        public OpeTextOrAudioReqBuilder setResourceId(long value) {
            copyOnWrite();
            ((ResourceOuterClass$OpeTextOrAudioReq) this.instance).setResourceId(value);
            return this;
        }

        public OpeTextOrAudioReqBuilder clearResourceId() {
            copyOnWrite();
            ((ResourceOuterClass$OpeTextOrAudioReq) this.instance).clearResourceId();
            return this;
        }

        public int getEnumOpeTypeValue() {
            return this.instance.getEnumOpeTypeValue();
        }

        public OpeTextOrAudioReqBuilder setEnumOpeTypeValue(int value) {
            copyOnWrite();
            ((ResourceOuterClass$OpeTextOrAudioReq) this.instance).setEnumOpeTypeValue(value);
            return this;
        }

        public EnumOpeType getEnumOpeType() {
            return this.instance.getEnumOpeType();
        }

        public OpeTextOrAudioReqBuilder setEnumOpeType(EnumOpeType value) {
            copyOnWrite();
            ((ResourceOuterClass$OpeTextOrAudioReq) this.instance).setEnumOpeType(value);
            return this;
        }

        public OpeTextOrAudioReqBuilder clearEnumOpeType() {
            copyOnWrite();
            ((ResourceOuterClass$OpeTextOrAudioReq) this.instance).clearEnumOpeType();
            return this;
        }
    }

    private ResourceOuterClass$OpeTextOrAudioReq() {
    }

    public long getResourceId() {
        return this.resourceId_;
    }

    private void setResourceId(long value) {
        this.resourceId_ = value;
    }

    private void clearResourceId() {
        this.resourceId_ = 0;
    }

    public int getEnumOpeTypeValue() {
        return this.enumOpeType_;
    }

    private void setEnumOpeTypeValue(int value) {
        this.enumOpeType_ = value;
    }

    public EnumOpeType getEnumOpeType() {
        EnumOpeType result = EnumOpeType.forNumber(this.enumOpeType_);
        if (result == null) {
            return EnumOpeType.UNRECOGNIZED;
        }
        return result;
    }

    private void setEnumOpeType(EnumOpeType value) {
        this.enumOpeType_ = value.getNumber();
    }

    private void clearEnumOpeType() {
        this.enumOpeType_ = 0;
    }

    public static ResourceOuterClass$OpeTextOrAudioReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourceOuterClass$OpeTextOrAudioReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourceOuterClass$OpeTextOrAudioReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourceOuterClass$OpeTextOrAudioReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourceOuterClass$OpeTextOrAudioReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourceOuterClass$OpeTextOrAudioReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourceOuterClass$OpeTextOrAudioReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourceOuterClass$OpeTextOrAudioReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResourceOuterClass$OpeTextOrAudioReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourceOuterClass$OpeTextOrAudioReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResourceOuterClass$OpeTextOrAudioReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourceOuterClass$OpeTextOrAudioReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OpeTextOrAudioReqBuilder newBuilder() {
        return (OpeTextOrAudioReqBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static OpeTextOrAudioReqBuilder newBuilder(ResourceOuterClass$OpeTextOrAudioReq prototype) {
        return (OpeTextOrAudioReqBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ResourceOuterClass$OpeTextOrAudioReq();
            case NEW_BUILDER:
                return new OpeTextOrAudioReqBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0003\u0002\f", new Object[]{"resourceId_", "enumOpeType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ResourceOuterClass$OpeTextOrAudioReq> parser = PARSER;
                if (parser == null) {
                    synchronized (ResourceOuterClass$OpeTextOrAudioReq.class) {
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

    static {
        ResourceOuterClass$OpeTextOrAudioReq defaultInstance = new ResourceOuterClass$OpeTextOrAudioReq();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ResourceOuterClass$OpeTextOrAudioReq.class, defaultInstance);
    }

    public static ResourceOuterClass$OpeTextOrAudioReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ResourceOuterClass$OpeTextOrAudioReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
