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

public final class ChatNoticeSettings extends GeneratedMessageLite<ChatNoticeSettings, ChatNoticeSettings.Builder> {
    public static final int CHAT_FREE_MIN_INTIMACY_FIELD_NUMBER = 3;
    public static final int MSG_CHARGE_NOTICE_FIELD_NUMBER = 4;
    public static final int MSG_GET_FIRST_CHARGE_MSG_NOTICE_FIELD_NUMBER = 7;
    public static final int MSG_NOT_REPLY_BACK_NOTICE_FIELD_NUMBER = 6;
    public static final int MSG_SEND_GIFT_NOTICE_FIELD_NUMBER = 5;
    public static final int NOT_REPLY_SECOND_MINUTES_FIELD_NUMBER = 1;
    private long chatFreeMinIntimacy_;
    private long notReplySecondMinutes_;
    private static final ChatNoticeSettings DEFAULT_INSTANCE = new ChatNoticeSettings();
    private static volatile Parser<ChatNoticeSettings> PARSER;
    private String msgChargeNotice_ = "";
    private String msgSendGiftNotice_ = "";
    private String msgNotReplyBackNotice_ = "";
    private String msgGetFirstChargeMsgNotice_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ChatNoticeSettings.class, DEFAULT_INSTANCE);
    }

    private ChatNoticeSettings() {}

    private void clearChatFreeMinIntimacy() {
        this.chatFreeMinIntimacy_ = 0;
    }

    private void clearMsgChargeNotice() {
        this.msgChargeNotice_ = getDefaultInstance().getMsgChargeNotice();
    }

    private void clearMsgGetFirstChargeMsgNotice() {
        this.msgGetFirstChargeMsgNotice_ = getDefaultInstance().getMsgGetFirstChargeMsgNotice();
    }

    private void clearMsgNotReplyBackNotice() {
        this.msgNotReplyBackNotice_ = getDefaultInstance().getMsgNotReplyBackNotice();
    }

    private void clearMsgSendGiftNotice() {
        this.msgSendGiftNotice_ = getDefaultInstance().getMsgSendGiftNotice();
    }

    private void clearNotReplySecondMinutes() {
        this.notReplySecondMinutes_ = 0;
    }

    public static ChatNoticeSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChatNoticeSettings other) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(other);
    }

    public static ChatNoticeSettings parseDelimitedFrom(InputStream input) throws IOException {
        return (ChatNoticeSettings) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatNoticeSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatNoticeSettings) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatNoticeSettings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ChatNoticeSettings) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatNoticeSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatNoticeSettings) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatNoticeSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ChatNoticeSettings) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatNoticeSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatNoticeSettings) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatNoticeSettings parseFrom(CodedInputStream input) throws IOException {
        return (ChatNoticeSettings) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatNoticeSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatNoticeSettings) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatNoticeSettings parseFrom(InputStream input) throws IOException {
        return (ChatNoticeSettings) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatNoticeSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatNoticeSettings) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatNoticeSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ChatNoticeSettings) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatNoticeSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatNoticeSettings) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<ChatNoticeSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setChatFreeMinIntimacy(long value) {
        this.chatFreeMinIntimacy_ = value;
    }

    private void setMsgChargeNotice(String value) {
        value.getClass();
        this.msgChargeNotice_ = value;
    }

    private void setMsgChargeNoticeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.msgChargeNotice_ = value.toStringUtf8();
    }

    private void setMsgGetFirstChargeMsgNotice(String value) {
        value.getClass();
        this.msgGetFirstChargeMsgNotice_ = value;
    }

    private void setMsgGetFirstChargeMsgNoticeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.msgGetFirstChargeMsgNotice_ = value.toStringUtf8();
    }

    private void setMsgNotReplyBackNotice(String value) {
        value.getClass();
        this.msgNotReplyBackNotice_ = value;
    }

    private void setMsgNotReplyBackNoticeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.msgNotReplyBackNotice_ = value.toStringUtf8();
    }

    private void setMsgSendGiftNotice(String value) {
        value.getClass();
        this.msgSendGiftNotice_ = value;
    }

    private void setMsgSendGiftNoticeBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.msgSendGiftNotice_ = value.toStringUtf8();
    }

    private void setNotReplySecondMinutes(long value) {
        this.notReplySecondMinutes_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatNoticeSettings();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the lite runtime, paired with the field names below
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0006\0\0\u0001\u0007\u0006\0\0\0\u0001\u0003\u0003\u0003\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u0208", new Object[]{"notReplySecondMinutes_", "chatFreeMinIntimacy_", "msgChargeNotice_", "msgSendGiftNotice_", "msgNotReplyBackNotice_", "msgGetFirstChargeMsgNotice_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChatNoticeSettings> prevParser = PARSER;
                if (prevParser == null) {
                    synchronized (ChatNoticeSettings.class) {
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

    public long getChatFreeMinIntimacy() {
        return this.chatFreeMinIntimacy_;
    }

    public String getMsgChargeNotice() {
        return this.msgChargeNotice_;
    }

    public ByteString getMsgChargeNoticeBytes() {
        return ByteString.copyFromUtf8(this.msgChargeNotice_);
    }

    public String getMsgGetFirstChargeMsgNotice() {
        return this.msgGetFirstChargeMsgNotice_;
    }

    public ByteString getMsgGetFirstChargeMsgNoticeBytes() {
        return ByteString.copyFromUtf8(this.msgGetFirstChargeMsgNotice_);
    }

    public String getMsgNotReplyBackNotice() {
        return this.msgNotReplyBackNotice_;
    }

    public ByteString getMsgNotReplyBackNoticeBytes() {
        return ByteString.copyFromUtf8(this.msgNotReplyBackNotice_);
    }

    public String getMsgSendGiftNotice() {
        return this.msgSendGiftNotice_;
    }

    public ByteString getMsgSendGiftNoticeBytes() {
        return ByteString.copyFromUtf8(this.msgSendGiftNotice_);
    }

    public long getNotReplySecondMinutes() {
        return this.notReplySecondMinutes_;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChatNoticeSettings, Builder> {
        private Builder() {
            super(ChatNoticeSettings.DEFAULT_INSTANCE);
        }

        public long getNotReplySecondMinutes() {
            return ((ChatNoticeSettings) this.instance).getNotReplySecondMinutes();
        }

        public Builder setNotReplySecondMinutes(long value) {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).setNotReplySecondMinutes(value);
            return this;
        }

        public Builder clearNotReplySecondMinutes() {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).clearNotReplySecondMinutes();
            return this;
        }

        public long getChatFreeMinIntimacy() {
            return ((ChatNoticeSettings) this.instance).getChatFreeMinIntimacy();
        }

        public Builder setChatFreeMinIntimacy(long value) {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).setChatFreeMinIntimacy(value);
            return this;
        }

        public Builder clearChatFreeMinIntimacy() {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).clearChatFreeMinIntimacy();
            return this;
        }

        public String getMsgChargeNotice() {
            return ((ChatNoticeSettings) this.instance).getMsgChargeNotice();
        }

        public ByteString getMsgChargeNoticeBytes() {
            return ((ChatNoticeSettings) this.instance).getMsgChargeNoticeBytes();
        }

        public Builder setMsgChargeNotice(String value) {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).setMsgChargeNotice(value);
            return this;
        }

        public Builder setMsgChargeNoticeBytes(ByteString value) {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).setMsgChargeNoticeBytes(value);
            return this;
        }

        public Builder clearMsgChargeNotice() {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).clearMsgChargeNotice();
            return this;
        }

        public String getMsgSendGiftNotice() {
            return ((ChatNoticeSettings) this.instance).getMsgSendGiftNotice();
        }

        public ByteString getMsgSendGiftNoticeBytes() {
            return ((ChatNoticeSettings) this.instance).getMsgSendGiftNoticeBytes();
        }

        public Builder setMsgSendGiftNotice(String value) {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).setMsgSendGiftNotice(value);
            return this;
        }

        public Builder setMsgSendGiftNoticeBytes(ByteString value) {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).setMsgSendGiftNoticeBytes(value);
            return this;
        }

        public Builder clearMsgSendGiftNotice() {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).clearMsgSendGiftNotice();
            return this;
        }

        public String getMsgNotReplyBackNotice() {
            return ((ChatNoticeSettings) this.instance).getMsgNotReplyBackNotice();
        }

        public ByteString getMsgNotReplyBackNoticeBytes() {
            return ((ChatNoticeSettings) this.instance).getMsgNotReplyBackNoticeBytes();
        }

        public Builder setMsgNotReplyBackNotice(String value) {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).setMsgNotReplyBackNotice(value);
            return this;
        }

        public Builder setMsgNotReplyBackNoticeBytes(ByteString value) {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).setMsgNotReplyBackNoticeBytes(value);
            return this;
        }

        public Builder clearMsgNotReplyBackNotice() {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).clearMsgNotReplyBackNotice();
            return this;
        }

        public String getMsgGetFirstChargeMsgNotice() {
            return ((ChatNoticeSettings) this.instance).getMsgGetFirstChargeMsgNotice();
        }

        public ByteString getMsgGetFirstChargeMsgNoticeBytes() {
            return ((ChatNoticeSettings) this.instance).getMsgGetFirstChargeMsgNoticeBytes();
        }

        public Builder setMsgGetFirstChargeMsgNotice(String value) {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).setMsgGetFirstChargeMsgNotice(value);
            return this;
        }

        public Builder setMsgGetFirstChargeMsgNoticeBytes(ByteString value) {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).setMsgGetFirstChargeMsgNoticeBytes(value);
            return this;
        }

        public Builder clearMsgGetFirstChargeMsgNotice() {
            copyOnWrite();
            ((ChatNoticeSettings) this.instance).clearMsgGetFirstChargeMsgNotice();
            return this;
        }
    }
}
