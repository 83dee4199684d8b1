package app.media;

import chat.entity.ChatMessageOuterClass$IntimacyPrivilege;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class NoticeContent extends GeneratedMessageLite<NoticeContent, NoticeContent.IntimacyMessageBuilder> {
    public static final int INTIMACY_FIELD_NUMBER = 2;
    public static final int INTIMACY_PRIVILEGE_FIELD_NUMBER = 3;
    public static final int TEXT_FIELD_NUMBER = 1;
    private static final NoticeContent DEFAULT_INSTANCE;
    private static volatile Parser<NoticeContent> PARSER;
    private long intimacy_;
    private int intimacyPrivilege_;
    private String text_ = "";

    public static final class IntimacyMessageBuilder extends GeneratedMessageLite.Builder<NoticeContent, IntimacyMessageBuilder> {

        private IntimacyMessageBuilder() {
            super(NoticeContent.DEFAULT_INSTANCE);
        }

        public IntimacyMessageBuilder setText(String value) {
            copyOnWrite();
            ((NoticeContent) this.instance).setText(value);
            return this;
        }

        public String getText() {
            return this.instance.getText();
        }

        public ByteString getTextBytes() {
            return this.instance.getTextBytes();
        }

        public IntimacyMessageBuilder clearText() {
            copyOnWrite();
            ((NoticeContent) this.instance).clearText();
            return this;
        }

        public IntimacyMessageBuilder setTextBytes(ByteString value) {
            copyOnWrite();
            ((NoticeContent) this.instance).setTextBytes(value);
            return this;
        }

        public long getIntimacy() {
            return this.instance.getIntimacy();
        }

        public IntimacyMessageBuilder setIntimacy(long value) {
            copyOnWrite();
            ((NoticeContent) this.instance).setIntimacy(value);
            return this;
        }

        public IntimacyMessageBuilder clearIntimacy() {
            copyOnWrite();
            ((NoticeContent) this.instance).clearIntimacy();
            return this;
        }

        public int getIntimacyPrivilegeValue() {
            return this.instance.getIntimacyPrivilegeValue();
        }

        public IntimacyMessageBuilder setIntimacyPrivilegeValue(int value) {
            copyOnWrite();
            ((NoticeContent) this.instance).setIntimacyPrivilegeValue(value);
            return this;
        }

        public ChatMessageOuterClass$IntimacyPrivilege getIntimacyPrivilege() {
            return this.instance.getIntimacyPrivilege();
        }

        public IntimacyMessageBuilder setIntimacyPrivilege(ChatMessageOuterClass$IntimacyPrivilege value) {
            copyOnWrite();
            ((NoticeContent) this.instance).setIntimacyPrivilege(value);
            return this;
        }

        public IntimacyMessageBuilder clearIntimacyPrivilege() {
            copyOnWrite();
            ((NoticeContent) this.instance).clearIntimacyPrivilege();
            return this;
        }
    }

    private void setText(String value) {
        value.getClass();
        this.text_ = value;
    }

    private void clearText() {
        this.text_ = getDefaultInstance().getText();
    }

    private void setTextBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.text_ = value.toStringUtf8();
    }

    private void setIntimacy(long value) {
        this.intimacy_ = value;
    }

    private void clearIntimacy() {
        this.intimacy_ = 0;
    }

    private void setIntimacyPrivilegeValue(int value) {
        this.intimacyPrivilege_ = value;
    }

    private void setIntimacyPrivilege(ChatMessageOuterClass$IntimacyPrivilege value) {
        this.intimacyPrivilege_ = value.getNumber();
    }

    private void clearIntimacyPrivilege() {
        this.intimacyPrivilege_ = 0;
    }

    private NoticeContent() {
    }

    public String getText() {
        return this.text_;
    }

    public ByteString getTextBytes() {
        return ByteString.copyFromUtf8(this.text_);
    }

    public long getIntimacy() {
        return this.intimacy_;
    }

    public int getIntimacyPrivilegeValue() {
        return this.intimacyPrivilege_;
    }

    public ChatMessageOuterClass$IntimacyPrivilege getIntimacyPrivilege() {
        ChatMessageOuterClass$IntimacyPrivilege result = ChatMessageOuterClass$IntimacyPrivilege.forNumber(this.intimacyPrivilege_);
        return result == null ? ChatMessageOuterClass$IntimacyPrivilege.UNRECOGNIZED : result;
    }

    public static NoticeContent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NoticeContent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NoticeContent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NoticeContent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NoticeContent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NoticeContent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NoticeContent parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NoticeContent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NoticeContent parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NoticeContent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NoticeContent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NoticeContent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static IntimacyMessageBuilder newBuilder() {
        return (IntimacyMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static IntimacyMessageBuilder newBuilder(NoticeContent prototype) {
        return (IntimacyMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeContent();
            case NEW_BUILDER:
                return new IntimacyMessageBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0003\u0003\f", new Object[]{"text_", "intimacy_", "intimacyPrivilege_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NoticeContent> parser = PARSER;
                if (parser == null) {
                    synchronized (NoticeContent.class) {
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
        NoticeContent defaultInstance = new NoticeContent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(NoticeContent.class, defaultInstance);
    }

    public static NoticeContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<NoticeContent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
