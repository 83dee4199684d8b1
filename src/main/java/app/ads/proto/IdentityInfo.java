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

public final class IdentityInfo extends GeneratedMessageLite<IdentityInfo, IdentityInfo.Builder> {
    public static final int ID_NO_FIELD_NUMBER = 1;
    public static final int NAME_FIELD_NUMBER = 2;
    private static volatile Parser<IdentityInfo> PARSER;
    private static final IdentityInfo DEFAULT_INSTANCE = new IdentityInfo();
    private String idNo_ = "";
    private String name_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(IdentityInfo.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<IdentityInfo, Builder> {

        public Builder clearIdNo() {
            copyOnWrite();
            ((IdentityInfo) this.instance).clearIdNo();
            return this;
        }

        public Builder clearName() {
            copyOnWrite();
            ((IdentityInfo) this.instance).clearName();
            return this;
        }

        public String getIdNo() {
            return ((IdentityInfo) this.instance).getIdNo();
        }

        public ByteString getIdNoBytes() {
            return ((IdentityInfo) this.instance).getIdNoBytes();
        }

        public String getName() {
            return ((IdentityInfo) this.instance).getName();
        }

        public ByteString getNameBytes() {
            return ((IdentityInfo) this.instance).getNameBytes();
        }

        public Builder setIdNo(String value) {
            copyOnWrite();
            ((IdentityInfo) this.instance).setIdNo(value);
            return this;
        }

        public Builder setIdNoBytes(ByteString value) {
            copyOnWrite();
            ((IdentityInfo) this.instance).setIdNoBytes(value);
            return this;
        }

        public Builder setName(String value) {
            copyOnWrite();
            ((IdentityInfo) this.instance).setName(value);
            return this;
        }

        public Builder setNameBytes(ByteString value) {
            copyOnWrite();
            ((IdentityInfo) this.instance).setNameBytes(value);
            return this;
        }

        private Builder() {
            super(IdentityInfo.DEFAULT_INSTANCE);
        }
    }

    private IdentityInfo() {
    }

    private void clearIdNo() {
        this.idNo_ = getDefaultInstance().getIdNo();
    }

    private void clearName() {
        this.name_ = getDefaultInstance().getName();
    }

    public static IdentityInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) ((com.google.protobuf.GeneratedMessageLite.Builder) DEFAULT_INSTANCE.createBuilder());
    }

    public static IdentityInfo parseDelimitedFrom(InputStream input) throws IOException {
        return (IdentityInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static IdentityInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (IdentityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<IdentityInfo> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIdNo(String value) {
        value.getClass();
        this.idNo_ = value;
    }

    private void setIdNoBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.idNo_ = value.toStringUtf8();
    }

    private void setName(String value) {
        value.getClass();
        this.name_ = value;
    }

    private void setNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.name_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new IdentityInfo();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"idNo_", "name_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<IdentityInfo> parser = PARSER;
                if (parser == null) {
                    synchronized (IdentityInfo.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public String getIdNo() {
        return this.idNo_;
    }

    public ByteString getIdNoBytes() {
        return ByteString.copyFromUtf8(this.idNo_);
    }

    public String getName() {
        return this.name_;
    }

    public ByteString getNameBytes() {
        return ByteString.copyFromUtf8(this.name_);
    }

    public static Builder newBuilder(IdentityInfo prototype) {
        return (Builder) ((com.google.protobuf.GeneratedMessageLite.Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static IdentityInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IdentityInfo) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdentityInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IdentityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdentityInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (IdentityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdentityInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IdentityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdentityInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (IdentityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static IdentityInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (IdentityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static IdentityInfo parseFrom(InputStream input) throws IOException {
        return (IdentityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdentityInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IdentityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IdentityInfo parseFrom(CodedInputStream input) throws IOException {
        return (IdentityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static IdentityInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (IdentityInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
