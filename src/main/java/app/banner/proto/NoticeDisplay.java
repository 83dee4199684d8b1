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

public final class NoticeDisplay extends GeneratedMessageLite<NoticeDisplay, NoticeDisplay.Builder> {
    public static final int DURATION_FIELD_NUMBER = 1;
    public static final int NOTICE_TEXT_FIELD_NUMBER = 2;
    private int duration_;
    private static final NoticeDisplay DEFAULT_INSTANCE = new NoticeDisplay();
    private static volatile Parser<NoticeDisplay> PARSER;
    private String noticeText_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(NoticeDisplay.class, DEFAULT_INSTANCE);
    }

    private NoticeDisplay() {}

    private void clearDuration() {
        this.duration_ = 0;
    }

    private void clearNoticeText() {
        this.noticeText_ = getDefaultInstance().getNoticeText();
    }

    public static NoticeDisplay getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(NoticeDisplay other) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(other);
    }

    public static NoticeDisplay parseDelimitedFrom(InputStream input) throws IOException {
        return (NoticeDisplay) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static NoticeDisplay parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NoticeDisplay) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NoticeDisplay parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (NoticeDisplay) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NoticeDisplay parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NoticeDisplay) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NoticeDisplay parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (NoticeDisplay) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NoticeDisplay parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NoticeDisplay) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static NoticeDisplay parseFrom(CodedInputStream input) throws IOException {
        return (NoticeDisplay) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NoticeDisplay parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NoticeDisplay) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NoticeDisplay parseFrom(InputStream input) throws IOException {
        return (NoticeDisplay) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static NoticeDisplay parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (NoticeDisplay) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static NoticeDisplay parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (NoticeDisplay) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static NoticeDisplay parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (NoticeDisplay) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<NoticeDisplay> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDuration(int value) {
        this.duration_ = value;
    }

    private void setNoticeText(String value) {
        value.getClass();
        this.noticeText_ = value;
    }

    private void setNoticeTextBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.noticeText_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new NoticeDisplay();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the lite runtime, paired with the field names below
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u000b\u0002\u0208", new Object[]{"duration_", "noticeText_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<NoticeDisplay> prevParser = PARSER;
                if (prevParser == null) {
                    synchronized (NoticeDisplay.class) {
                        prevParser = PARSER;
                        if (prevParser == null) {
                            prevParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = prevParser;
                        }
                    }
                }
                return prevParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getDuration() {
        return this.duration_;
    }

    public String getNoticeText() {
        return this.noticeText_;
    }

    public ByteString getNoticeTextBytes() {
        return ByteString.copyFromUtf8(this.noticeText_);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<NoticeDisplay, Builder> {
        private Builder() {
            super(NoticeDisplay.DEFAULT_INSTANCE);
        }

        public int getDuration() {
            return ((NoticeDisplay) this.instance).getDuration();
        }

        public Builder setDuration(int value) {
            copyOnWrite();
            ((NoticeDisplay) this.instance).setDuration(value);
            return this;
        }

        public Builder clearDuration() {
            copyOnWrite();
            ((NoticeDisplay) this.instance).clearDuration();
            return this;
        }

        public String getNoticeText() {
            return ((NoticeDisplay) this.instance).getNoticeText();
        }

        public ByteString getNoticeTextBytes() {
            return ((NoticeDisplay) this.instance).getNoticeTextBytes();
        }

        public Builder setNoticeText(String value) {
            copyOnWrite();
            ((NoticeDisplay) this.instance).setNoticeText(value);
            return this;
        }

        public Builder setNoticeTextBytes(ByteString value) {
            copyOnWrite();
            ((NoticeDisplay) this.instance).setNoticeTextBytes(value);
            return this;
        }

        public Builder clearNoticeText() {
            copyOnWrite();
            ((NoticeDisplay) this.instance).clearNoticeText();
            return this;
        }
    }
}
