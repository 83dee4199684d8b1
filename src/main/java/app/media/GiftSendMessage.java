package app.media;

import chat.entity.ChatMessageOuterClass$EnumGiftSendScene;
import chat.entity.ChatMessageOuterClass$EnumGiftType;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GiftSendMessage extends GeneratedMessageLite<GiftSendMessage, GiftSendMessage.Builder> {
    public static final int ANCHOR_INCOME_FIELD_NUMBER = 7;
    public static final int ENUM_GIFT_SEND_SCENE_FIELD_NUMBER = 10;
    public static final int GIFT_ID_FIELD_NUMBER = 11;
    public static final int GIFT_NAME_FIELD_NUMBER = 1;
    public static final int GIFT_TYPE_FIELD_NUMBER = 6;
    public static final int ICON_FIELD_NUMBER = 2;
    public static final int INTIMACY_FIELD_NUMBER = 8;

    private static volatile Parser<GiftSendMessage> PARSER = null;
    public static final int RECEIVER_TEXT_FIELD_NUMBER = 5;
    public static final int RESOURCE_FIELD_NUMBER = 3;
    public static final int SENDER_TEXT_FIELD_NUMBER = 4;
    public static final int WEBM_INFO_FIELD_NUMBER = 9;
    private static final GiftSendMessage DEFAULT_INSTANCE = new GiftSendMessage();
    private long anchorIncome_;
    private int enumGiftSendScene_;
    private long giftId_;
    private int giftType_;
    private long intimacy_;
    private WebmInfo webmInfo_;
    private String giftName_ = "";
    private String icon_ = "";
    private String resource_ = "";
    private String senderText_ = "";
    private String receiverText_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(GiftSendMessage.class, DEFAULT_INSTANCE);
    }

    private GiftSendMessage() {
    }

    private void clearAnchorIncome() {
        this.anchorIncome_ = 0L;
    }

    private void clearEnumGiftSendScene() {
        this.enumGiftSendScene_ = 0;
    }

    private void clearGiftId() {
        this.giftId_ = 0L;
    }

    private void clearGiftName() {
        this.giftName_ = getDefaultInstance().getGiftName();
    }

    private void clearGiftType() {
        this.giftType_ = 0;
    }

    private void clearIcon() {
        this.icon_ = getDefaultInstance().getIcon();
    }

    private void clearIntimacy() {
        this.intimacy_ = 0L;
    }

    private void clearReceiverText() {
        this.receiverText_ = getDefaultInstance().getReceiverText();
    }

    private void clearResource() {
        this.resource_ = getDefaultInstance().getResource();
    }

    private void clearSenderText() {
        this.senderText_ = getDefaultInstance().getSenderText();
    }

    private void clearWebmInfo() {
        this.webmInfo_ = null;
    }

    public static GiftSendMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeWebmInfo(WebmInfo webmInfo) {
        webmInfo.getClass();
        WebmInfo webmInfo2 = this.webmInfo_;
        if (webmInfo2 == null || webmInfo2 == WebmInfo.getDefaultInstance()) {
            this.webmInfo_ = webmInfo;
        } else {
            this.webmInfo_ = WebmInfo.newBuilder(this.webmInfo_).mergeFrom(webmInfo).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GiftSendMessage parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (GiftSendMessage) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GiftSendMessage parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (GiftSendMessage) parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<GiftSendMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAnchorIncome(long j) {
        this.anchorIncome_ = j;
    }

    private void setEnumGiftSendScene(ChatMessageOuterClass$EnumGiftSendScene chatMessageOuterClass$EnumGiftSendScene) {
        this.enumGiftSendScene_ = chatMessageOuterClass$EnumGiftSendScene.getNumber();
    }

    private void setEnumGiftSendSceneValue(int i) {
        this.enumGiftSendScene_ = i;
    }

    private void setGiftId(long j) {
        this.giftId_ = j;
    }

    private void setGiftName(String str) {
        str.getClass();
        this.giftName_ = str;
    }

    private void setGiftNameBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.giftName_ = byteString.toStringUtf8();
    }

    private void setGiftType(ChatMessageOuterClass$EnumGiftType chatMessageOuterClass$EnumGiftType) {
        this.giftType_ = chatMessageOuterClass$EnumGiftType.getNumber();
    }

    private void setGiftTypeValue(int i) {
        this.giftType_ = i;
    }

    private void setIcon(String str) {
        str.getClass();
        this.icon_ = str;
    }

    private void setIconBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.icon_ = byteString.toStringUtf8();
    }

    private void setIntimacy(long j) {
        this.intimacy_ = j;
    }

    private void setReceiverText(String str) {
        str.getClass();
        this.receiverText_ = str;
    }

    private void setReceiverTextBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.receiverText_ = byteString.toStringUtf8();
    }

    private void setResource(String str) {
        str.getClass();
        this.resource_ = str;
    }

    private void setResourceBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.resource_ = byteString.toStringUtf8();
    }

    private void setSenderText(String str) {
        str.getClass();
        this.senderText_ = str;
    }

    private void setSenderTextBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.senderText_ = byteString.toStringUtf8();
    }

    private void setWebmInfo(WebmInfo webmInfo) {
        webmInfo.getClass();
        this.webmInfo_ = webmInfo;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GiftSendMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout for the lite runtime, paired with the field names below
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u000b\0\0\u0001\u000b\u000b\0\0\0\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\f\u0007\u0003\b\u0003\t\t\n\f\u000b\u0003", new Object[]{"giftName_", "icon_", "resource_", "senderText_", "receiverText_", "giftType_", "anchorIncome_", "intimacy_", "webmInfo_", "enumGiftSendScene_", "giftId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GiftSendMessage> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (GiftSendMessage.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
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

    public long getAnchorIncome() {
        return this.anchorIncome_;
    }

    public ChatMessageOuterClass$EnumGiftSendScene getEnumGiftSendScene() {
        ChatMessageOuterClass$EnumGiftSendScene forNumber = ChatMessageOuterClass$EnumGiftSendScene.forNumber(this.enumGiftSendScene_);
        return forNumber == null ? ChatMessageOuterClass$EnumGiftSendScene.UNRECOGNIZED : forNumber;
    }

    public int getEnumGiftSendSceneValue() {
        return this.enumGiftSendScene_;
    }

    public long getGiftId() {
        return this.giftId_;
    }

    public String getGiftName() {
        return this.giftName_;
    }

    public ByteString getGiftNameBytes() {
        return ByteString.copyFromUtf8(this.giftName_);
    }

    public ChatMessageOuterClass$EnumGiftType getGiftType() {
        ChatMessageOuterClass$EnumGiftType forNumber = ChatMessageOuterClass$EnumGiftType.forNumber(this.giftType_);
        return forNumber == null ? ChatMessageOuterClass$EnumGiftType.UNRECOGNIZED : forNumber;
    }

    public int getGiftTypeValue() {
        return this.giftType_;
    }

    public String getIcon() {
        return this.icon_;
    }

    public ByteString getIconBytes() {
        return ByteString.copyFromUtf8(this.icon_);
    }

    public long getIntimacy() {
        return this.intimacy_;
    }

    public String getReceiverText() {
        return this.receiverText_;
    }

    public ByteString getReceiverTextBytes() {
        return ByteString.copyFromUtf8(this.receiverText_);
    }

    public String getResource() {
        return this.resource_;
    }

    public ByteString getResourceBytes() {
        return ByteString.copyFromUtf8(this.resource_);
    }

    public String getSenderText() {
        return this.senderText_;
    }

    public ByteString getSenderTextBytes() {
        return ByteString.copyFromUtf8(this.senderText_);
    }

    public WebmInfo getWebmInfo() {
        WebmInfo webmInfo = this.webmInfo_;
        return webmInfo == null ? WebmInfo.getDefaultInstance() : webmInfo;
    }

    public boolean hasWebmInfo() {
        return this.webmInfo_ != null;
    }

    public static Builder newBuilder(GiftSendMessage giftSendMessage) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(giftSendMessage);
    }

    public static GiftSendMessage parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GiftSendMessage) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GiftSendMessage parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GiftSendMessage) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GiftSendMessage parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GiftSendMessage) parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GiftSendMessage parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GiftSendMessage) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GiftSendMessage parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (GiftSendMessage) parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GiftSendMessage parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GiftSendMessage) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GiftSendMessage parseFrom(InputStream inputStream) throws IOException {
        return (GiftSendMessage) parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GiftSendMessage parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GiftSendMessage) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GiftSendMessage parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (GiftSendMessage) parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GiftSendMessage parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GiftSendMessage) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GiftSendMessage, Builder> {
        private Builder() {
            super(GiftSendMessage.DEFAULT_INSTANCE);
        }

        public long getAnchorIncome() {
            return ((GiftSendMessage) this.instance).getAnchorIncome();
        }

        public ChatMessageOuterClass$EnumGiftSendScene getEnumGiftSendScene() {
            return ((GiftSendMessage) this.instance).getEnumGiftSendScene();
        }

        public int getEnumGiftSendSceneValue() {
            return ((GiftSendMessage) this.instance).getEnumGiftSendSceneValue();
        }

        public long getGiftId() {
            return ((GiftSendMessage) this.instance).getGiftId();
        }

        public String getGiftName() {
            return ((GiftSendMessage) this.instance).getGiftName();
        }

        public ByteString getGiftNameBytes() {
            return ((GiftSendMessage) this.instance).getGiftNameBytes();
        }

        public ChatMessageOuterClass$EnumGiftType getGiftType() {
            return ((GiftSendMessage) this.instance).getGiftType();
        }

        public int getGiftTypeValue() {
            return ((GiftSendMessage) this.instance).getGiftTypeValue();
        }

        public String getIcon() {
            return ((GiftSendMessage) this.instance).getIcon();
        }

        public ByteString getIconBytes() {
            return ((GiftSendMessage) this.instance).getIconBytes();
        }

        public long getIntimacy() {
            return ((GiftSendMessage) this.instance).getIntimacy();
        }

        public String getReceiverText() {
            return ((GiftSendMessage) this.instance).getReceiverText();
        }

        public ByteString getReceiverTextBytes() {
            return ((GiftSendMessage) this.instance).getReceiverTextBytes();
        }

        public String getResource() {
            return ((GiftSendMessage) this.instance).getResource();
        }

        public ByteString getResourceBytes() {
            return ((GiftSendMessage) this.instance).getResourceBytes();
        }

        public String getSenderText() {
            return ((GiftSendMessage) this.instance).getSenderText();
        }

        public ByteString getSenderTextBytes() {
            return ((GiftSendMessage) this.instance).getSenderTextBytes();
        }

        public WebmInfo getWebmInfo() {
            return ((GiftSendMessage) this.instance).getWebmInfo();
        }

        public boolean hasWebmInfo() {
            return ((GiftSendMessage) this.instance).hasWebmInfo();
        }

        public Builder setWebmInfo(WebmInfo webmInfo) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setWebmInfo(webmInfo);
            return this;
        }

        public Builder clearAnchorIncome() {
            copyOnWrite();
            ((GiftSendMessage) this.instance).clearAnchorIncome();
            return this;
        }

        public Builder clearEnumGiftSendScene() {
            copyOnWrite();
            ((GiftSendMessage) this.instance).clearEnumGiftSendScene();
            return this;
        }

        public Builder clearGiftId() {
            copyOnWrite();
            ((GiftSendMessage) this.instance).clearGiftId();
            return this;
        }

        public Builder clearGiftName() {
            copyOnWrite();
            ((GiftSendMessage) this.instance).clearGiftName();
            return this;
        }

        public Builder clearGiftType() {
            copyOnWrite();
            ((GiftSendMessage) this.instance).clearGiftType();
            return this;
        }

        public Builder clearIcon() {
            copyOnWrite();
            ((GiftSendMessage) this.instance).clearIcon();
            return this;
        }

        public Builder clearIntimacy() {
            copyOnWrite();
            ((GiftSendMessage) this.instance).clearIntimacy();
            return this;
        }

        public Builder clearReceiverText() {
            copyOnWrite();
            ((GiftSendMessage) this.instance).clearReceiverText();
            return this;
        }

        public Builder clearResource() {
            copyOnWrite();
            ((GiftSendMessage) this.instance).clearResource();
            return this;
        }

        public Builder clearSenderText() {
            copyOnWrite();
            ((GiftSendMessage) this.instance).clearSenderText();
            return this;
        }

        public Builder clearWebmInfo() {
            copyOnWrite();
            ((GiftSendMessage) this.instance).clearWebmInfo();
            return this;
        }

        public Builder mergeWebmInfo(WebmInfo webmInfo) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).mergeWebmInfo(webmInfo);
            return this;
        }

        public Builder setAnchorIncome(long j) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setAnchorIncome(j);
            return this;
        }

        public Builder setEnumGiftSendScene(ChatMessageOuterClass$EnumGiftSendScene chatMessageOuterClass$EnumGiftSendScene) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setEnumGiftSendScene(chatMessageOuterClass$EnumGiftSendScene);
            return this;
        }

        public Builder setEnumGiftSendSceneValue(int i) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setEnumGiftSendSceneValue(i);
            return this;
        }

        public Builder setGiftId(long j) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setGiftId(j);
            return this;
        }

        public Builder setGiftName(String str) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setGiftName(str);
            return this;
        }

        public Builder setGiftNameBytes(ByteString byteString) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setGiftNameBytes(byteString);
            return this;
        }

        public Builder setGiftType(ChatMessageOuterClass$EnumGiftType chatMessageOuterClass$EnumGiftType) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setGiftType(chatMessageOuterClass$EnumGiftType);
            return this;
        }

        public Builder setGiftTypeValue(int i) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setGiftTypeValue(i);
            return this;
        }

        public Builder setIcon(String str) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setIcon(str);
            return this;
        }

        public Builder setIconBytes(ByteString byteString) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setIconBytes(byteString);
            return this;
        }

        public Builder setIntimacy(long j) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setIntimacy(j);
            return this;
        }

        public Builder setReceiverText(String str) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setReceiverText(str);
            return this;
        }

        public Builder setReceiverTextBytes(ByteString byteString) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setReceiverTextBytes(byteString);
            return this;
        }

        public Builder setResource(String str) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setResource(str);
            return this;
        }

        public Builder setResourceBytes(ByteString byteString) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setResourceBytes(byteString);
            return this;
        }

        public Builder setSenderText(String str) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setSenderText(str);
            return this;
        }

        public Builder setSenderTextBytes(ByteString byteString) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setSenderTextBytes(byteString);
            return this;
        }

        public Builder setWebmInfo(WebmInfo.Builder builder) {
            copyOnWrite();
            ((GiftSendMessage) this.instance).setWebmInfo(builder.build());
            return this;
        }
    }
}
