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

public final class ResourceOuterClass$OpePhotoReq extends GeneratedMessageLite<ResourceOuterClass$OpePhotoReq, ResourceOuterClass$OpePhotoReq.OpePhotoReqBuilder> {
    public static final int ENUM_OPE_TYPE_FIELD_NUMBER = 2;
    private static final ResourceOuterClass$OpePhotoReq DEFAULT_INSTANCE;
    private static volatile Parser<ResourceOuterClass$OpePhotoReq> PARSER;
    public static final int RESOURCE_ID_FIELD_NUMBER = 1;
    private int enumOpeType_;
    private long resourceId_;

    public enum EnumOpeType implements Internal.EnumLite {
        ENUM_OPE_TYPE_DEL(0),
        ENUM_OPE_TYPE_SET_COVER(1),
        ENUM_OPE_TYPE_SET_BELL(2),
        ENUM_OPE_TYPE_SET_COVER_AND_BELL(3),
        UNRECOGNIZED(-1);
        
        public static final int ENUM_OPE_TYPE_DEL_VALUE = 0;
        public static final int ENUM_OPE_TYPE_SET_BELL_VALUE = 2;
        public static final int ENUM_OPE_TYPE_SET_COVER_AND_BELL_VALUE = 3;
        public static final int ENUM_OPE_TYPE_SET_COVER_VALUE = 1;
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
            if (value == 0) {
                return ENUM_OPE_TYPE_DEL;
            }
            if (value == 1) {
                return ENUM_OPE_TYPE_SET_COVER;
            }
            if (value == 2) {
                return ENUM_OPE_TYPE_SET_BELL;
            }
            if (value != 3) {
                return null;
            }
            return ENUM_OPE_TYPE_SET_COVER_AND_BELL;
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

    public static final class OpePhotoReqBuilder extends GeneratedMessageLite.Builder<ResourceOuterClass$OpePhotoReq, OpePhotoReqBuilder> {

        private OpePhotoReqBuilder() {
            super(ResourceOuterClass$OpePhotoReq.DEFAULT_INSTANCE);
        }

        public long getResourceId() {
            return this.instance.getResourceId();
        }

        public OpePhotoReqBuilder setResourceId(long value) {
            copyOnWrite();
            ((ResourceOuterClass$OpePhotoReq) this.instance).setResourceId(value);
            return this;
        }

        public OpePhotoReqBuilder clearResourceId() {
            copyOnWrite();
            ((ResourceOuterClass$OpePhotoReq) this.instance).clearResourceId();
            return this;
        }

        public int getEnumOpeTypeValue() {
            return this.instance.getEnumOpeTypeValue();
        }

        public OpePhotoReqBuilder setEnumOpeTypeValue(int value) {
            copyOnWrite();
            ((ResourceOuterClass$OpePhotoReq) this.instance).setEnumOpeTypeValue(value);
            return this;
        }

        public EnumOpeType getEnumOpeType() {
            return this.instance.getEnumOpeType();
        }

        public OpePhotoReqBuilder setEnumOpeType(EnumOpeType value) {
            copyOnWrite();
            ((ResourceOuterClass$OpePhotoReq) this.instance).setEnumOpeType(value);
            return this;
        }

        public OpePhotoReqBuilder clearEnumOpeType() {
            copyOnWrite();
            ((ResourceOuterClass$OpePhotoReq) this.instance).clearEnumOpeType();
            return this;
        }
    }

    private ResourceOuterClass$OpePhotoReq() {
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

    public static ResourceOuterClass$OpePhotoReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourceOuterClass$OpePhotoReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourceOuterClass$OpePhotoReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourceOuterClass$OpePhotoReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourceOuterClass$OpePhotoReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ResourceOuterClass$OpePhotoReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ResourceOuterClass$OpePhotoReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourceOuterClass$OpePhotoReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResourceOuterClass$OpePhotoReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourceOuterClass$OpePhotoReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ResourceOuterClass$OpePhotoReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ResourceOuterClass$OpePhotoReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OpePhotoReqBuilder newBuilder() {
        return (OpePhotoReqBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static OpePhotoReqBuilder newBuilder(ResourceOuterClass$OpePhotoReq prototype) {
        return (OpePhotoReqBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ResourceOuterClass$OpePhotoReq();
            case NEW_BUILDER:
                return new OpePhotoReqBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0003\u0002\f", new Object[]{"resourceId_", "enumOpeType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ResourceOuterClass$OpePhotoReq> parser = PARSER;
                if (parser == null) {
                    synchronized (ResourceOuterClass$OpePhotoReq.class) {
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
        ResourceOuterClass$OpePhotoReq defaultInstance = new ResourceOuterClass$OpePhotoReq();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ResourceOuterClass$OpePhotoReq.class, defaultInstance);
    }

    public static ResourceOuterClass$OpePhotoReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ResourceOuterClass$OpePhotoReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
