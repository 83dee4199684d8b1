package app.banner.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class NoticeTextConfig extends GeneratedMessageLite<NoticeTextConfig, NoticeTextConfig.NoticeTextConfigBuilder> {
    public static final int NOTICE_TEXT_FIELD_NUMBER = 1;
    private static final NoticeTextConfig DEFAULT_INSTANCE;
    private static volatile Parser<NoticeTextConfig> PARSER;
    private String noticeText_ = "";

    private NoticeTextConfig() {
    }

    private void clearNoticeText() {
        this.noticeText_ = getDefaultInstance().getNoticeText();
    }

    public static NoticeTextConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static NoticeTextConfigBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static NoticeTextConfig parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NoticeTextConfig parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<NoticeTextConfig> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setNoticeText(String value) {
        Objects.requireNonNull(value);
        this.noticeText_ = value;
    }

    private void setNoticeTextBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.noticeText_ = value.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeTextConfig();
            case NEW_BUILDER:
                return new NoticeTextConfigBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"noticeText_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created parser, double-checked under the class lock
                Parser messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (NoticeTextConfig.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            DefaultInstanceBasedParser<NoticeTextConfig> defaultParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static final class NoticeTextConfigBuilder extends GeneratedMessageLite.Builder<NoticeTextConfig, NoticeTextConfigBuilder> {
        private NoticeTextConfigBuilder() {
            super(NoticeTextConfig.DEFAULT_INSTANCE);
        }

        public String getNoticeText() {
            return ((NoticeTextConfig) this.instance).getNoticeText();
        }

        public NoticeTextConfigBuilder setNoticeText(String value) {
            copyOnWrite();
            ((NoticeTextConfig) this.instance).setNoticeText(value);
            return this;
        }

        public NoticeTextConfigBuilder clearNoticeText() {
            copyOnWrite();
            ((NoticeTextConfig) this.instance).clearNoticeText();
            return this;
        }

        public ByteString getNoticeTextBytes() {
            return ((NoticeTextConfig) this.instance).getNoticeTextBytes();
        }

        public NoticeTextConfigBuilder setNoticeTextBytes(ByteString value) {
            copyOnWrite();
            ((NoticeTextConfig) this.instance).setNoticeTextBytes(value);
            return this;
        }
    }

    public String getNoticeText() {
        return this.noticeText_;
    }

    public ByteString getNoticeTextBytes() {
        return ByteString.copyFromUtf8(this.noticeText_);
    }

    public static NoticeTextConfigBuilder newBuilder(NoticeTextConfig prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static NoticeTextConfig parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NoticeTextConfig parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NoticeTextConfig parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NoticeTextConfig parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NoticeTextConfig parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NoticeTextConfig parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NoticeTextConfig parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NoticeTextConfig parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NoticeTextConfig parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NoticeTextConfig parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        NoticeTextConfig noticeTextConfig = new NoticeTextConfig();
        DEFAULT_INSTANCE = noticeTextConfig;
        GeneratedMessageLite.registerDefaultInstance(NoticeTextConfig.class, noticeTextConfig);
    }
}
