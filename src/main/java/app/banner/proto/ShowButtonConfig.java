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

public final class ShowButtonConfig extends GeneratedMessageLite<ShowButtonConfig, ShowButtonConfig.ShowButtonConfigBuilder> {
    public static final int IS_SHOW_BUTTON_FIELD_NUMBER = 1;
    private static final ShowButtonConfig DEFAULT_INSTANCE;
    private static volatile Parser<ShowButtonConfig> PARSER;
    private boolean isShowButton_;

    private ShowButtonConfig() {
    }

    private void clearIsShowButton() {
        this.isShowButton_ = false;
    }

    public static ShowButtonConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ShowButtonConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ShowButtonConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ShowButtonConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ShowButtonConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setIsShowButton(boolean value) {
        this.isShowButton_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ShowButtonConfig();
            case NEW_BUILDER:
                return new ShowButtonConfigBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"isShowButton_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created parser, double-checked under the class lock
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (ShowButtonConfig.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            DefaultInstanceBasedParser<ShowButtonConfig> defaultParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class ShowButtonConfigBuilder extends GeneratedMessageLite.Builder<ShowButtonConfig, ShowButtonConfigBuilder> {
        private ShowButtonConfigBuilder() {
            super(ShowButtonConfig.DEFAULT_INSTANCE);
        }

        public boolean getIsShowButton() {
            return ((ShowButtonConfig) this.instance).getIsShowButton();
        }

        public ShowButtonConfigBuilder setIsShowButton(boolean value) {
            copyOnWrite();
            ((ShowButtonConfig) this.instance).setIsShowButton(value);
            return this;
        }

        public ShowButtonConfigBuilder clearIsShowButton() {
            copyOnWrite();
            ((ShowButtonConfig) this.instance).clearIsShowButton();
            return this;
        }
    }

    public boolean getIsShowButton() {
        return this.isShowButton_;
    }

    public static ShowButtonConfigBuilder newBuilder(ShowButtonConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static ShowButtonConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ShowButtonConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ShowButtonConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ShowButtonConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ShowButtonConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ShowButtonConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ShowButtonConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ShowButtonConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ShowButtonConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ShowButtonConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        ShowButtonConfig showButtonConfig = new ShowButtonConfig();
        DEFAULT_INSTANCE = showButtonConfig;
        GeneratedMessageLite.registerDefaultInstance(ShowButtonConfig.class, showButtonConfig);
    }
}
