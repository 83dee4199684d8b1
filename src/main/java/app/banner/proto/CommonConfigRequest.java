package app.banner.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velneria.config.CommonConfigOuterClass$CommonConfigType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CommonConfigRequest extends GeneratedMessageLite<CommonConfigRequest, CommonConfigRequest.CommonConfigBuilder> {
    public static final int COMMON_CONFIG_TYPE_FIELD_NUMBER = 1;
    private static final CommonConfigRequest DEFAULT_INSTANCE;
    private static volatile Parser<CommonConfigRequest> PARSER;
    private int commonConfigType_;

    private CommonConfigRequest() {
    }

    private void clearCommonConfigType() {
        this.commonConfigType_ = 0;
    }

    public static CommonConfigRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CommonConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CommonConfigRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CommonConfigRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<CommonConfigRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCommonConfigType(CommonConfigOuterClass$CommonConfigType value) {
        this.commonConfigType_ = value.getNumber();
    }

    private void setCommonConfigTypeValue(int value) {
        this.commonConfigType_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CommonConfigRequest();
            case NEW_BUILDER:
                return new CommonConfigBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"commonConfigType_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created parser, double-checked under the class lock
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (CommonConfigRequest.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            DefaultInstanceBasedParser<CommonConfigRequest> defaultParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = defaultParser;
                            messageParser = defaultParser;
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

    public static final class CommonConfigBuilder extends GeneratedMessageLite.Builder<CommonConfigRequest, CommonConfigBuilder> {
        private CommonConfigBuilder() {
            super(CommonConfigRequest.DEFAULT_INSTANCE);
        }

        public CommonConfigOuterClass$CommonConfigType getCommonConfigType() {
            return ((CommonConfigRequest) this.instance).getCommonConfigType();
        }

        public CommonConfigBuilder setCommonConfigType(CommonConfigOuterClass$CommonConfigType value) {
            copyOnWrite();
            ((CommonConfigRequest) this.instance).setCommonConfigType(value);
            return this;
        }

        public CommonConfigBuilder clearCommonConfigType() {
            copyOnWrite();
            ((CommonConfigRequest) this.instance).clearCommonConfigType();
            return this;
        }

        public int getCommonConfigTypeValue() {
            return ((CommonConfigRequest) this.instance).getCommonConfigTypeValue();
        }

        public CommonConfigBuilder setCommonConfigTypeValue(int value) {
            copyOnWrite();
            ((CommonConfigRequest) this.instance).setCommonConfigTypeValue(value);
            return this;
        }
    }

    public CommonConfigOuterClass$CommonConfigType getCommonConfigType() {
        CommonConfigOuterClass$CommonConfigType result = CommonConfigOuterClass$CommonConfigType.forNumber(this.commonConfigType_);
        return result == null ? CommonConfigOuterClass$CommonConfigType.UNRECOGNIZED : result;
    }

    public int getCommonConfigTypeValue() {
        return this.commonConfigType_;
    }

    public static CommonConfigBuilder newBuilder(CommonConfigRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CommonConfigRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommonConfigRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommonConfigRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommonConfigRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommonConfigRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CommonConfigRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommonConfigRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CommonConfigRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommonConfigRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CommonConfigRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        CommonConfigRequest commonConfigRequest = new CommonConfigRequest();
        DEFAULT_INSTANCE = commonConfigRequest;
        GeneratedMessageLite.registerDefaultInstance(CommonConfigRequest.class, commonConfigRequest);
    }
}
