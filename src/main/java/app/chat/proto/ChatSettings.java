package app.chat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChatSettings extends GeneratedMessageLite<ChatSettings, ChatSettings.Builder> {
    public static final int CHAT_IMG_FIELD_NUMBER = 2;
    public static final int CHAT_TEXT_FIELD_NUMBER = 1;
    public static final int CHAT_VOICE_FIELD_NUMBER = 3;
    public static final int HAVE_FREE_AUDIO_FIELD_NUMBER = 8;
    public static final int HAVE_FREE_VIDEO_FIELD_NUMBER = 9;
    public static final int IS_SHOW_CONTACT_FIELD_NUMBER = 6;
    public static final int LINK_AUDIO_FIELD_NUMBER = 4;
    public static final int LINK_VIDEO_FIELD_NUMBER = 5;
    private static volatile Parser<ChatSettings> PARSER = null;
    public static final int SEND_FREE_CHAT_FIELD_NUMBER = 7;
    public static final int TOP_NOTICE_TEXT_FIELD_NUMBER = 10;
    private MediaContent chatImg_;
    private MediaContent chatText_;
    private MediaContent chatVoice_;
    private boolean haveFreeAudio_;
    private boolean haveFreeVideo_;
    private boolean isShowContact_;
    private MediaContent linkAudio_;
    private MediaContent linkVideo_;
    private boolean sendFreeChat_;
    private static final ChatSettings DEFAULT_INSTANCE = new ChatSettings();
    private String topNoticeText_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(ChatSettings.class, DEFAULT_INSTANCE);
    }

    private ChatSettings() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChatSettings, Builder> {
        private Builder() {
            super(ChatSettings.DEFAULT_INSTANCE);
        }


        public MediaContent getChatText() {
            return ((ChatSettings) this.instance).getChatText();
        }

        public Builder setChatText(MediaContent value) {
            copyOnWrite();
            ((ChatSettings) this.instance).setChatText(value);
            return this;
        }

        public Builder setChatText(MediaContent.Builder builderForValue) {
            copyOnWrite();
            ((ChatSettings) this.instance).setChatText(builderForValue.build());
            return this;
        }

        public Builder mergeChatText(MediaContent value) {
            copyOnWrite();
            ((ChatSettings) this.instance).mergeChatText(value);
            return this;
        }

        public Builder clearChatText() {
            copyOnWrite();
            ((ChatSettings) this.instance).clearChatText();
            return this;
        }

        public boolean hasChatText() {
            return ((ChatSettings) this.instance).hasChatText();
        }

        public MediaContent getChatImg() {
            return ((ChatSettings) this.instance).getChatImg();
        }

        public Builder setChatImg(MediaContent value) {
            copyOnWrite();
            ((ChatSettings) this.instance).setChatImg(value);
            return this;
        }

        public Builder setChatImg(MediaContent.Builder builderForValue) {
            copyOnWrite();
            ((ChatSettings) this.instance).setChatImg(builderForValue.build());
            return this;
        }

        public Builder mergeChatImg(MediaContent value) {
            copyOnWrite();
            ((ChatSettings) this.instance).mergeChatImg(value);
            return this;
        }

        public Builder clearChatImg() {
            copyOnWrite();
            ((ChatSettings) this.instance).clearChatImg();
            return this;
        }

        public boolean hasChatImg() {
            return ((ChatSettings) this.instance).hasChatImg();
        }

        public MediaContent getChatVoice() {
            return ((ChatSettings) this.instance).getChatVoice();
        }

        public Builder setChatVoice(MediaContent value) {
            copyOnWrite();
            ((ChatSettings) this.instance).setChatVoice(value);
            return this;
        }

        public Builder setChatVoice(MediaContent.Builder builderForValue) {
            copyOnWrite();
            ((ChatSettings) this.instance).setChatVoice(builderForValue.build());
            return this;
        }

        public Builder mergeChatVoice(MediaContent value) {
            copyOnWrite();
            ((ChatSettings) this.instance).mergeChatVoice(value);
            return this;
        }

        public Builder clearChatVoice() {
            copyOnWrite();
            ((ChatSettings) this.instance).clearChatVoice();
            return this;
        }

        public boolean hasChatVoice() {
            return ((ChatSettings) this.instance).hasChatVoice();
        }

        public MediaContent getLinkAudio() {
            return ((ChatSettings) this.instance).getLinkAudio();
        }

        public Builder setLinkAudio(MediaContent value) {
            copyOnWrite();
            ((ChatSettings) this.instance).setLinkAudio(value);
            return this;
        }

        public Builder setLinkAudio(MediaContent.Builder builderForValue) {
            copyOnWrite();
            ((ChatSettings) this.instance).setLinkAudio(builderForValue.build());
            return this;
        }

        public Builder mergeLinkAudio(MediaContent value) {
            copyOnWrite();
            ((ChatSettings) this.instance).mergeLinkAudio(value);
            return this;
        }

        public Builder clearLinkAudio() {
            copyOnWrite();
            ((ChatSettings) this.instance).clearLinkAudio();
            return this;
        }

        public boolean hasLinkAudio() {
            return ((ChatSettings) this.instance).hasLinkAudio();
        }

        public MediaContent getLinkVideo() {
            return ((ChatSettings) this.instance).getLinkVideo();
        }

        public Builder setLinkVideo(MediaContent value) {
            copyOnWrite();
            ((ChatSettings) this.instance).setLinkVideo(value);
            return this;
        }

        public Builder setLinkVideo(MediaContent.Builder builderForValue) {
            copyOnWrite();
            ((ChatSettings) this.instance).setLinkVideo(builderForValue.build());
            return this;
        }

        public Builder mergeLinkVideo(MediaContent value) {
            copyOnWrite();
            ((ChatSettings) this.instance).mergeLinkVideo(value);
            return this;
        }

        public Builder clearLinkVideo() {
            copyOnWrite();
            ((ChatSettings) this.instance).clearLinkVideo();
            return this;
        }

        public boolean hasLinkVideo() {
            return ((ChatSettings) this.instance).hasLinkVideo();
        }

        public boolean getIsShowContact() {
            return ((ChatSettings) this.instance).getIsShowContact();
        }

        public Builder setIsShowContact(boolean value) {
            copyOnWrite();
            ((ChatSettings) this.instance).setIsShowContact(value);
            return this;
        }

        public Builder clearIsShowContact() {
            copyOnWrite();
            ((ChatSettings) this.instance).clearIsShowContact();
            return this;
        }

        public boolean getSendFreeChat() {
            return ((ChatSettings) this.instance).getSendFreeChat();
        }

        public Builder setSendFreeChat(boolean value) {
            copyOnWrite();
            ((ChatSettings) this.instance).setSendFreeChat(value);
            return this;
        }

        public Builder clearSendFreeChat() {
            copyOnWrite();
            ((ChatSettings) this.instance).clearSendFreeChat();
            return this;
        }

        public boolean getHaveFreeAudio() {
            return ((ChatSettings) this.instance).getHaveFreeAudio();
        }

        public Builder setHaveFreeAudio(boolean value) {
            copyOnWrite();
            ((ChatSettings) this.instance).setHaveFreeAudio(value);
            return this;
        }

        public Builder clearHaveFreeAudio() {
            copyOnWrite();
            ((ChatSettings) this.instance).clearHaveFreeAudio();
            return this;
        }

        public boolean getHaveFreeVideo() {
            return ((ChatSettings) this.instance).getHaveFreeVideo();
        }

        public Builder setHaveFreeVideo(boolean value) {
            copyOnWrite();
            ((ChatSettings) this.instance).setHaveFreeVideo(value);
            return this;
        }

        public Builder clearHaveFreeVideo() {
            copyOnWrite();
            ((ChatSettings) this.instance).clearHaveFreeVideo();
            return this;
        }

        public String getTopNoticeText() {
            return ((ChatSettings) this.instance).getTopNoticeText();
        }

        public ByteString getTopNoticeTextBytes() {
            return ((ChatSettings) this.instance).getTopNoticeTextBytes();
        }

        public Builder setTopNoticeText(String value) {
            copyOnWrite();
            ((ChatSettings) this.instance).setTopNoticeText(value);
            return this;
        }

        public Builder setTopNoticeTextBytes(ByteString value) {
            copyOnWrite();
            ((ChatSettings) this.instance).setTopNoticeTextBytes(value);
            return this;
        }

        public Builder clearTopNoticeText() {
            copyOnWrite();
            ((ChatSettings) this.instance).clearTopNoticeText();
            return this;
        }
    }

    public boolean hasChatText() {
        return this.chatText_ != null;
    }

    public MediaContent getChatText() {
        MediaContent mediaContent = this.chatText_;
        return mediaContent == null ? MediaContent.getDefaultInstance() : mediaContent;
    }

    private void setChatText(MediaContent value) {
        value.getClass();
        this.chatText_ = value;
    }

    private void mergeChatText(MediaContent value) {
        value.getClass();
        MediaContent mediaContent = this.chatText_;
        if (mediaContent != null && mediaContent != MediaContent.getDefaultInstance()) {
            this.chatText_ = MediaContent.newBuilder(this.chatText_).mergeFrom(value).buildPartial();
        } else {
            this.chatText_ = value;
        }
    }

    private void clearChatText() {
        this.chatText_ = null;
    }

    public boolean hasChatImg() {
        return this.chatImg_ != null;
    }

    public MediaContent getChatImg() {
        MediaContent mediaContent = this.chatImg_;
        return mediaContent == null ? MediaContent.getDefaultInstance() : mediaContent;
    }

    private void setChatImg(MediaContent value) {
        value.getClass();
        this.chatImg_ = value;
    }

    private void mergeChatImg(MediaContent value) {
        value.getClass();
        MediaContent mediaContent = this.chatImg_;
        if (mediaContent != null && mediaContent != MediaContent.getDefaultInstance()) {
            this.chatImg_ = MediaContent.newBuilder(this.chatImg_).mergeFrom(value).buildPartial();
        } else {
            this.chatImg_ = value;
        }
    }

    private void clearChatImg() {
        this.chatImg_ = null;
    }

    public boolean hasChatVoice() {
        return this.chatVoice_ != null;
    }

    public MediaContent getChatVoice() {
        MediaContent mediaContent = this.chatVoice_;
        return mediaContent == null ? MediaContent.getDefaultInstance() : mediaContent;
    }

    private void setChatVoice(MediaContent value) {
        value.getClass();
        this.chatVoice_ = value;
    }

    private void mergeChatVoice(MediaContent value) {
        value.getClass();
        MediaContent mediaContent = this.chatVoice_;
        if (mediaContent != null && mediaContent != MediaContent.getDefaultInstance()) {
            this.chatVoice_ = MediaContent.newBuilder(this.chatVoice_).mergeFrom(value).buildPartial();
        } else {
            this.chatVoice_ = value;
        }
    }

    private void clearChatVoice() {
        this.chatVoice_ = null;
    }

    public boolean hasLinkAudio() {
        return this.linkAudio_ != null;
    }

    public MediaContent getLinkAudio() {
        MediaContent mediaContent = this.linkAudio_;
        return mediaContent == null ? MediaContent.getDefaultInstance() : mediaContent;
    }

    private void setLinkAudio(MediaContent value) {
        value.getClass();
        this.linkAudio_ = value;
    }

    private void mergeLinkAudio(MediaContent value) {
        value.getClass();
        MediaContent mediaContent = this.linkAudio_;
        if (mediaContent != null && mediaContent != MediaContent.getDefaultInstance()) {
            this.linkAudio_ = MediaContent.newBuilder(this.linkAudio_).mergeFrom(value).buildPartial();
        } else {
            this.linkAudio_ = value;
        }
    }

    private void clearLinkAudio() {
        this.linkAudio_ = null;
    }

    public boolean hasLinkVideo() {
        return this.linkVideo_ != null;
    }

    public MediaContent getLinkVideo() {
        MediaContent mediaContent = this.linkVideo_;
        return mediaContent == null ? MediaContent.getDefaultInstance() : mediaContent;
    }

    private void setLinkVideo(MediaContent value) {
        value.getClass();
        this.linkVideo_ = value;
    }

    private void mergeLinkVideo(MediaContent value) {
        value.getClass();
        MediaContent mediaContent = this.linkVideo_;
        if (mediaContent != null && mediaContent != MediaContent.getDefaultInstance()) {
            this.linkVideo_ = MediaContent.newBuilder(this.linkVideo_).mergeFrom(value).buildPartial();
        } else {
            this.linkVideo_ = value;
        }
    }

    private void clearLinkVideo() {
        this.linkVideo_ = null;
    }

    public boolean getIsShowContact() {
        return this.isShowContact_;
    }

    private void setIsShowContact(boolean value) {
        this.isShowContact_ = value;
    }

    private void clearIsShowContact() {
        this.isShowContact_ = false;
    }

    public boolean getSendFreeChat() {
        return this.sendFreeChat_;
    }

    private void setSendFreeChat(boolean value) {
        this.sendFreeChat_ = value;
    }

    private void clearSendFreeChat() {
        this.sendFreeChat_ = false;
    }

    public boolean getHaveFreeAudio() {
        return this.haveFreeAudio_;
    }

    private void setHaveFreeAudio(boolean value) {
        this.haveFreeAudio_ = value;
    }

    private void clearHaveFreeAudio() {
        this.haveFreeAudio_ = false;
    }

    public boolean getHaveFreeVideo() {
        return this.haveFreeVideo_;
    }

    private void setHaveFreeVideo(boolean value) {
        this.haveFreeVideo_ = value;
    }

    private void clearHaveFreeVideo() {
        this.haveFreeVideo_ = false;
    }

    public String getTopNoticeText() {
        return this.topNoticeText_;
    }

    public ByteString getTopNoticeTextBytes() {
        return ByteString.copyFromUtf8(this.topNoticeText_);
    }

    private void setTopNoticeText(String value) {
        value.getClass();
        this.topNoticeText_ = value;
    }

    private void setTopNoticeTextBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.topNoticeText_ = value.toStringUtf8();
    }

    private void clearTopNoticeText() {
        this.topNoticeText_ = getDefaultInstance().getTopNoticeText();
    }

    public static ChatSettings parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ChatSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatSettings parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatSettings parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ChatSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatSettings parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatSettings parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ChatSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatSettings parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatSettings parseFrom(InputStream input) throws IOException {
        return (ChatSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatSettings parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatSettings parseDelimitedFrom(InputStream input) throws IOException {
        return (ChatSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatSettings parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatSettings) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatSettings parseFrom(CodedInputStream input) throws IOException {
        return (ChatSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatSettings parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatSettings) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChatSettings prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatSettings();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"chatText_", "chatImg_", "chatVoice_", "linkAudio_", "linkVideo_", "isShowContact_", "sendFreeChat_", "haveFreeAudio_", "haveFreeVideo_", "topNoticeText_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\t\u0002\t\u0003\t\u0004\t\u0005\t\u0006\u0007\u0007\u0007\b\u0007\t\u0007\n\u0208", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChatSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public static ChatSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChatSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
