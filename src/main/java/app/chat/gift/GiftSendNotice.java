package app.chat.gift;

import app.media.WebmInfo;

import chat.entity.ChatMessageOuterClass$EnumGiftSendScene;
import chat.entity.ChatMessageOuterClass$EnumGiftType;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GiftSendNotice extends GeneratedMessageLite<GiftSendNotice, GiftSendNotice.Builder> {
    public static final int ANCHOR_INCOME_FIELD_NUMBER = 8;
    public static final int ENUM_GIFT_SEND_SCENE_FIELD_NUMBER = 12;
    public static final int GIFT_ID_FIELD_NUMBER = 3;
    public static final int GIFT_NAME_FIELD_NUMBER = 4;
    public static final int GIFT_TYPE_FIELD_NUMBER = 6;
    public static final int ICON_FIELD_NUMBER = 5;
    public static final int INTIMACY_FIELD_NUMBER = 10;
    public static final int LINK_ID_FIELD_NUMBER = 11;
    public static final int NUM_FIELD_NUMBER = 13;
    private static volatile Parser<GiftSendNotice> PARSER = null;
    public static final int RECEIVER_FIELD_NUMBER = 2;
    public static final int SENDER_FIELD_NUMBER = 1;
    public static final int TOTAL_ANCHOR_INCOME_FIELD_NUMBER = 9;
    public static final int WEBM_INFO_FIELD_NUMBER = 7;
    private static final GiftSendNotice DEFAULT_INSTANCE = new GiftSendNotice();
    private long anchorIncome_;
    private int enumGiftSendScene_;
    private long giftId_;
    private String giftName_ = "";
    private int giftType_;
    private String icon_ = "";
    private long intimacy_;
    private long linkId_;
    private int num_;
    private UserProfile receiver_;
    private UserProfile sender_;
    private long totalAnchorIncome_;
    private WebmInfo webmInfo_;

    private GiftSendNotice() {
    }

    public UserProfile getSender() {
        return this.sender_ == null ? UserProfile.getDefaultInstance() : this.sender_;
    }

    private void setSender(UserProfile value) {
        value.getClass();
        this.sender_ = value;
    }

    private void clearSender() {
        this.sender_ = null;
    }

    public UserProfile getReceiver() {
        return this.receiver_ == null ? UserProfile.getDefaultInstance() : this.receiver_;
    }

    private void setReceiver(UserProfile value) {
        value.getClass();
        this.receiver_ = value;
    }

    private void clearReceiver() {
        this.receiver_ = null;
    }

    public long getGiftId() {
        return this.giftId_;
    }

    private void setGiftId(long value) {
        this.giftId_ = value;
    }

    private void clearGiftId() {
        this.giftId_ = 0;
    }

    public String getGiftName() {
        return this.giftName_;
    }

    public ByteString getGiftNameBytes() {
        return ByteString.copyFromUtf8(this.giftName_);
    }

    private void setGiftName(String value) {
        value.getClass();
        this.giftName_ = value;
    }

    private void clearGiftName() {
        this.giftName_ = getDefaultInstance().getGiftName();
    }

    private void setGiftNameBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.giftName_ = value.toStringUtf8();
    }

    public String getIcon() {
        return this.icon_;
    }

    public ByteString getIconBytes() {
        return ByteString.copyFromUtf8(this.icon_);
    }

    private void setIcon(String value) {
        value.getClass();
        this.icon_ = value;
    }

    private void clearIcon() {
        this.icon_ = getDefaultInstance().getIcon();
    }

    private void setIconBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.icon_ = value.toStringUtf8();
    }

    public int getGiftTypeValue() {
        return this.giftType_;
    }

    public ChatMessageOuterClass$EnumGiftType getGiftType() {
        ChatMessageOuterClass$EnumGiftType result = ChatMessageOuterClass$EnumGiftType.forNumber(this.giftType_);
        return result == null ? ChatMessageOuterClass$EnumGiftType.UNRECOGNIZED : result;
    }

    private void setGiftTypeValue(int value) {
        this.giftType_ = value;
    }

    private void setGiftType(ChatMessageOuterClass$EnumGiftType value) {
        this.giftType_ = value.getNumber();
    }

    private void clearGiftType() {
        this.giftType_ = 0;
    }

    public WebmInfo getWebmInfo() {
        return this.webmInfo_ == null ? WebmInfo.getDefaultInstance() : this.webmInfo_;
    }

    private void setWebmInfo(WebmInfo value) {
        value.getClass();
        this.webmInfo_ = value;
    }

    private void clearWebmInfo() {
        this.webmInfo_ = null;
    }

    public long getAnchorIncome() {
        return this.anchorIncome_;
    }

    private void setAnchorIncome(long value) {
        this.anchorIncome_ = value;
    }

    private void clearAnchorIncome() {
        this.anchorIncome_ = 0;
    }

    public long getTotalAnchorIncome() {
        return this.totalAnchorIncome_;
    }

    private void setTotalAnchorIncome(long value) {
        this.totalAnchorIncome_ = value;
    }

    private void clearTotalAnchorIncome() {
        this.totalAnchorIncome_ = 0;
    }

    public long getIntimacy() {
        return this.intimacy_;
    }

    private void setIntimacy(long value) {
        this.intimacy_ = value;
    }

    private void clearIntimacy() {
        this.intimacy_ = 0;
    }

    public long getLinkId() {
        return this.linkId_;
    }

    private void setLinkId(long value) {
        this.linkId_ = value;
    }

    private void clearLinkId() {
        this.linkId_ = 0;
    }

    public int getEnumGiftSendSceneValue() {
        return this.enumGiftSendScene_;
    }

    public ChatMessageOuterClass$EnumGiftSendScene getEnumGiftSendScene() {
        ChatMessageOuterClass$EnumGiftSendScene result = ChatMessageOuterClass$EnumGiftSendScene.forNumber(this.enumGiftSendScene_);
        return result == null ? ChatMessageOuterClass$EnumGiftSendScene.UNRECOGNIZED : result;
    }

    private void setEnumGiftSendSceneValue(int value) {
        this.enumGiftSendScene_ = value;
    }

    private void setEnumGiftSendScene(ChatMessageOuterClass$EnumGiftSendScene value) {
        this.enumGiftSendScene_ = value.getNumber();
    }

    private void clearEnumGiftSendScene() {
        this.enumGiftSendScene_ = 0;
    }

    public int getNum() {
        return this.num_;
    }

    private void setNum(int value) {
        this.num_ = value;
    }

    private void clearNum() {
        this.num_ = 0;
    }

    public static GiftSendNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (GiftSendNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftSendNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftSendNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftSendNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GiftSendNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftSendNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftSendNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftSendNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GiftSendNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftSendNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftSendNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftSendNotice parseFrom(InputStream input) throws IOException {
        return (GiftSendNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftSendNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftSendNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftSendNotice parseDelimitedFrom(InputStream input) throws IOException {
        return (GiftSendNotice) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftSendNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftSendNotice) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftSendNotice parseFrom(CodedInputStream input) throws IOException {
        return (GiftSendNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftSendNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftSendNotice) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GiftSendNotice prototype) {
        return (Builder) ((Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public boolean hasSender() {
        return this.sender_ != null;
    }

    public boolean hasReceiver() {
        return this.receiver_ != null;
    }

    public boolean hasWebmInfo() {
        return this.webmInfo_ != null;
    }

    private void mergeSender(UserProfile value) {
        value.getClass();
        if (this.sender_ == null || this.sender_ == UserProfile.getDefaultInstance()) {
            this.sender_ = value;
        } else {
            this.sender_ = (UserProfile) ((UserProfile.Builder) UserProfile.newBuilder(this.sender_).mergeFrom(value)).buildPartial();
        }
    }

    private void mergeReceiver(UserProfile value) {
        value.getClass();
        if (this.receiver_ == null || this.receiver_ == UserProfile.getDefaultInstance()) {
            this.receiver_ = value;
        } else {
            this.receiver_ = (UserProfile) ((UserProfile.Builder) UserProfile.newBuilder(this.receiver_).mergeFrom(value)).buildPartial();
        }
    }

    private void mergeWebmInfo(WebmInfo value) {
        value.getClass();
        if (this.webmInfo_ == null || this.webmInfo_ == WebmInfo.getDefaultInstance()) {
            this.webmInfo_ = value;
        } else {
            this.webmInfo_ = (WebmInfo) ((WebmInfo.Builder) WebmInfo.newBuilder(this.webmInfo_).mergeFrom(value)).buildPartial();
        }
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GiftSendNotice();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\t\u0002\t\u0003\u0003\u0004\u0208\u0005\u0208\u0006\f\u0007\t\b\u0003\t\u0003\n\u0003\u000b\u0003\f\f\r\u0004", new Object[]{"sender_", "receiver_", "giftId_", "giftName_", "icon_", "giftType_", "webmInfo_", "anchorIncome_", "totalAnchorIncome_", "intimacy_", "linkId_", "enumGiftSendScene_", "num_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GiftSendNotice> parser = PARSER;
                if (parser == null) {
                    synchronized (GiftSendNotice.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(GiftSendNotice.class, DEFAULT_INSTANCE);
    }

    public static GiftSendNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GiftSendNotice> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GiftSendNotice, Builder> {
        private Builder() {
            super(GiftSendNotice.DEFAULT_INSTANCE);
        }

        public Builder clearAnchorIncome() {
            copyOnWrite();
            this.instance.clearAnchorIncome();
            return this;
        }

        public Builder clearEnumGiftSendScene() {
            copyOnWrite();
            this.instance.clearEnumGiftSendScene();
            return this;
        }

        public Builder clearGiftId() {
            copyOnWrite();
            this.instance.clearGiftId();
            return this;
        }

        public Builder clearGiftName() {
            copyOnWrite();
            this.instance.clearGiftName();
            return this;
        }

        public Builder clearGiftType() {
            copyOnWrite();
            this.instance.clearGiftType();
            return this;
        }

        public Builder clearIcon() {
            copyOnWrite();
            this.instance.clearIcon();
            return this;
        }

        public Builder clearIntimacy() {
            copyOnWrite();
            this.instance.clearIntimacy();
            return this;
        }

        public Builder clearLinkId() {
            copyOnWrite();
            this.instance.clearLinkId();
            return this;
        }

        public Builder clearNum() {
            copyOnWrite();
            this.instance.clearNum();
            return this;
        }

        public Builder clearReceiver() {
            copyOnWrite();
            this.instance.clearReceiver();
            return this;
        }

        public Builder clearSender() {
            copyOnWrite();
            this.instance.clearSender();
            return this;
        }

        public Builder clearTotalAnchorIncome() {
            copyOnWrite();
            this.instance.clearTotalAnchorIncome();
            return this;
        }

        public Builder clearWebmInfo() {
            copyOnWrite();
            this.instance.clearWebmInfo();
            return this;
        }

        public long getAnchorIncome() {
            return this.instance.getAnchorIncome();
        }

        public ChatMessageOuterClass$EnumGiftSendScene getEnumGiftSendScene() {
            return this.instance.getEnumGiftSendScene();
        }

        public int getEnumGiftSendSceneValue() {
            return this.instance.getEnumGiftSendSceneValue();
        }

        public long getGiftId() {
            return this.instance.getGiftId();
        }

        public String getGiftName() {
            return this.instance.getGiftName();
        }

        public ByteString getGiftNameBytes() {
            return this.instance.getGiftNameBytes();
        }

        public ChatMessageOuterClass$EnumGiftType getGiftType() {
            return this.instance.getGiftType();
        }

        public int getGiftTypeValue() {
            return this.instance.getGiftTypeValue();
        }

        public String getIcon() {
            return this.instance.getIcon();
        }

        public ByteString getIconBytes() {
            return this.instance.getIconBytes();
        }

        public long getIntimacy() {
            return this.instance.getIntimacy();
        }

        public long getLinkId() {
            return this.instance.getLinkId();
        }

        public int getNum() {
            return this.instance.getNum();
        }

        public UserProfile getReceiver() {
            return this.instance.getReceiver();
        }

        public UserProfile getSender() {
            return this.instance.getSender();
        }

        public long getTotalAnchorIncome() {
            return this.instance.getTotalAnchorIncome();
        }

        public WebmInfo getWebmInfo() {
            return this.instance.getWebmInfo();
        }

        public boolean hasReceiver() {
            return this.instance.hasReceiver();
        }

        public boolean hasSender() {
            return this.instance.hasSender();
        }

        public boolean hasWebmInfo() {
            return this.instance.hasWebmInfo();
        }

        public Builder mergeReceiver(UserProfile value) {
            copyOnWrite();
            this.instance.mergeReceiver(value);
            return this;
        }

        public Builder mergeSender(UserProfile value) {
            copyOnWrite();
            this.instance.mergeSender(value);
            return this;
        }

        public Builder mergeWebmInfo(WebmInfo value) {
            copyOnWrite();
            this.instance.mergeWebmInfo(value);
            return this;
        }

        public Builder setAnchorIncome(long value) {
            copyOnWrite();
            this.instance.setAnchorIncome(value);
            return this;
        }

        public Builder setEnumGiftSendScene(ChatMessageOuterClass$EnumGiftSendScene value) {
            copyOnWrite();
            this.instance.setEnumGiftSendScene(value);
            return this;
        }

        public Builder setEnumGiftSendSceneValue(int value) {
            copyOnWrite();
            this.instance.setEnumGiftSendSceneValue(value);
            return this;
        }

        public Builder setGiftId(long value) {
            copyOnWrite();
            this.instance.setGiftId(value);
            return this;
        }

        public Builder setGiftName(String value) {
            copyOnWrite();
            this.instance.setGiftName(value);
            return this;
        }

        public Builder setGiftNameBytes(ByteString value) {
            copyOnWrite();
            this.instance.setGiftNameBytes(value);
            return this;
        }

        public Builder setGiftType(ChatMessageOuterClass$EnumGiftType value) {
            copyOnWrite();
            this.instance.setGiftType(value);
            return this;
        }

        public Builder setGiftTypeValue(int value) {
            copyOnWrite();
            this.instance.setGiftTypeValue(value);
            return this;
        }

        public Builder setIcon(String value) {
            copyOnWrite();
            this.instance.setIcon(value);
            return this;
        }

        public Builder setIconBytes(ByteString value) {
            copyOnWrite();
            this.instance.setIconBytes(value);
            return this;
        }

        public Builder setIntimacy(long value) {
            copyOnWrite();
            this.instance.setIntimacy(value);
            return this;
        }

        public Builder setLinkId(long value) {
            copyOnWrite();
            this.instance.setLinkId(value);
            return this;
        }

        public Builder setNum(int value) {
            copyOnWrite();
            this.instance.setNum(value);
            return this;
        }

        public Builder setReceiver(UserProfile value) {
            copyOnWrite();
            this.instance.setReceiver(value);
            return this;
        }

        public Builder setSender(UserProfile value) {
            copyOnWrite();
            this.instance.setSender(value);
            return this;
        }

        public Builder setTotalAnchorIncome(long value) {
            copyOnWrite();
            this.instance.setTotalAnchorIncome(value);
            return this;
        }

        public Builder setWebmInfo(WebmInfo value) {
            copyOnWrite();
            this.instance.setWebmInfo(value);
            return this;
        }

        public Builder setReceiver(UserProfile.Builder builderForValue) {
            copyOnWrite();
            this.instance.setReceiver(builderForValue.build());
            return this;
        }

        public Builder setSender(UserProfile.Builder builderForValue) {
            copyOnWrite();
            this.instance.setSender(builderForValue.build());
            return this;
        }

        public Builder setWebmInfo(WebmInfo.Builder builderForValue) {
            copyOnWrite();
            this.instance.setWebmInfo(builderForValue.build());
            return this;
        }
    }
}
