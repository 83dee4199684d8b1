package app.banner.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PopNoticeConfig extends GeneratedMessageLite<PopNoticeConfig, PopNoticeConfig.PopNoticeConfigBuilder> {
    public static final int IS_POP_NOTICE_FIELD_NUMBER = 1;
    private static final PopNoticeConfig DEFAULT_INSTANCE;
    private static volatile Parser<PopNoticeConfig> PARSER;
    private boolean isPopNotice_;

    private PopNoticeConfig() {
    }

    private void clearIsPopNotice() {
        this.isPopNotice_ = false;
    }

    public static PopNoticeConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PopNoticeConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static PopNoticeConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static PopNoticeConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<PopNoticeConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIsPopNotice(boolean value) {
        this.isPopNotice_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new PopNoticeConfig();
            case NEW_BUILDER:
                return new PopNoticeConfigBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"isPopNotice_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created parser, double-checked under the class lock
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (PopNoticeConfig.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            DefaultInstanceBasedParser<PopNoticeConfig> defaultParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class PopNoticeConfigBuilder extends GeneratedMessageLite.Builder<PopNoticeConfig, PopNoticeConfigBuilder> {
        private PopNoticeConfigBuilder() {
            super(PopNoticeConfig.DEFAULT_INSTANCE);
        }

        public boolean getIsPopNotice() {
            return ((PopNoticeConfig) this.instance).getIsPopNotice();
        }

        public PopNoticeConfigBuilder setIsPopNotice(boolean value) {
            copyOnWrite();
            ((PopNoticeConfig) this.instance).setIsPopNotice(value);
            return this;
        }

        public PopNoticeConfigBuilder clearIsPopNotice() {
            copyOnWrite();
            ((PopNoticeConfig) this.instance).clearIsPopNotice();
            return this;
        }
    }

    public boolean getIsPopNotice() {
        return this.isPopNotice_;
    }

    public static PopNoticeConfigBuilder newBuilder(PopNoticeConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static PopNoticeConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PopNoticeConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PopNoticeConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PopNoticeConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PopNoticeConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static PopNoticeConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static PopNoticeConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PopNoticeConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static PopNoticeConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static PopNoticeConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        PopNoticeConfig popNoticeConfig = new PopNoticeConfig();
        DEFAULT_INSTANCE = popNoticeConfig;
        GeneratedMessageLite.registerDefaultInstance(PopNoticeConfig.class, popNoticeConfig);
    }
}
