package com.velneria.config;

import com.google.protobuf.GeneratedMessageLite;

import app.banner.proto.ChatNoticeSettings;
import app.banner.proto.NoticeDisplay;
import app.banner.proto.NoticeTextConfig;
import app.banner.proto.PopNoticeConfig;
import app.banner.proto.ShowButtonConfig;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CommonConfigOuterClass$CommonConfigGetRes extends
        GeneratedMessageLite<CommonConfigOuterClass$CommonConfigGetRes, CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder> {
    private CommonConfigOuterClass$CommonConfigGetRes() {
    }

    public enum ContentCase {
        COMMON_CONFIG_CHAT_PAGE_NOT_REPLY_NOTICE(2),
        COMMON_CONFIG_YOUNG_MODE_CONFIG(3),
        COMMON_CONFIG_INVITE_BUTTON(4),
        COMMON_CONFIG_DISPATCH_TTL(5),
        COMMON_CONFIG_SENSITIVE_WORD(6),
        CONTENT_NOT_SET(0);
        private final int value;

        private ContentCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ContentCase valueOf(int value) {
            return forNumber(value);
        }

        public static ContentCase forNumber(int value) {
            switch (value) {
                case 2:
                    return COMMON_CONFIG_CHAT_PAGE_NOT_REPLY_NOTICE;
                case 3:
                    return COMMON_CONFIG_YOUNG_MODE_CONFIG;
                case 4:
                    return COMMON_CONFIG_INVITE_BUTTON;
                case 5:
                    return COMMON_CONFIG_DISPATCH_TTL;
                case 6:
                    return COMMON_CONFIG_SENSITIVE_WORD;
                case 0:
                    return CONTENT_NOT_SET;
                default:
                    return null;
            }
        }

        public int getNumber() {
            return this.value;
        }
    }

    private int contentCase_ = 0;
    private Object content_;

    public ContentCase getContentCase() {
        return ContentCase.forNumber(this.contentCase_);
    }

    private void clearContent() {
        this.contentCase_ = 0;
        this.content_ = null;
    }

    public static final int COMMON_CONFIG_TYPE_FIELD_NUMBER = 1;
    private int commonConfigType_;

    /**
     * @return The enum numeric value on the wire for type.
     */
    public int getCommonConfigTypeValue() {
        return commonConfigType_;
    }

    /**
     * @return The type.
     */
    public CommonConfigOuterClass$CommonConfigType getCommonConfigType() {
        CommonConfigOuterClass$CommonConfigType result =
                CommonConfigOuterClass$CommonConfigType.forNumber(commonConfigType_);
        return result == null ? CommonConfigOuterClass$CommonConfigType.UNRECOGNIZED : result;
    }

    /**
     * @param value The enum numeric value on the wire for type to set.
     */
    private void setCommonConfigTypeValue(int value) {
        commonConfigType_ = value;
    }

    /**
     * @param value The type to set.
     */
    private void setCommonConfigType(CommonConfigOuterClass$CommonConfigType value) {
        commonConfigType_ = value.getNumber();

    }

    private void clearCommonConfigType() {

        commonConfigType_ = 0;
    }

    public static final int COMMON_CONFIG_CHAT_PAGE_NOT_REPLY_NOTICE_FIELD_NUMBER = 2;

    /**
     * @return Whether the commonConfigChatPageNotReplyNotice field is set.
     */
    public boolean hasCommonConfigChatPageNotReplyNotice() {
        return contentCase_ == 2;
    }

    /**
     * @return The commonConfigChatPageNotReplyNotice.
     */
    public ChatNoticeSettings getCommonConfigChatPageNotReplyNotice() {
        if (contentCase_ == 2) {
            return (ChatNoticeSettings) content_;
        }
        return ChatNoticeSettings.getDefaultInstance();
    }

    private void setCommonConfigChatPageNotReplyNotice(ChatNoticeSettings value) {
        value.getClass();
        content_ = value;
        contentCase_ = 2;
    }

    private void mergeCommonConfigChatPageNotReplyNotice(ChatNoticeSettings value) {
        value.getClass();
        if (contentCase_ == 2 && content_ != ChatNoticeSettings.getDefaultInstance()) {
            content_ = ChatNoticeSettings.newBuilder((ChatNoticeSettings) content_)
                    .mergeFrom(value).buildPartial();
        } else {
            content_ = value;
        }
        contentCase_ = 2;
    }

    private void clearCommonConfigChatPageNotReplyNotice() {
        if (contentCase_ == 2) {
            contentCase_ = 0;
            content_ = null;
        }
    }

    public static final int COMMON_CONFIG_YOUNG_MODE_CONFIG_FIELD_NUMBER = 3;

    /**
     * @return Whether the commonConfigYoungModeConfig field is set.
     */
    public boolean hasCommonConfigYoungModeConfig() {
        return contentCase_ == 3;
    }

    /**
     * @return The commonConfigYoungModeConfig.
     */
    public PopNoticeConfig getCommonConfigYoungModeConfig() {
        if (contentCase_ == 3) {
            return (PopNoticeConfig) content_;
        }
        return PopNoticeConfig.getDefaultInstance();
    }

    private void setCommonConfigYoungModeConfig(PopNoticeConfig value) {
        value.getClass();
        content_ = value;
        contentCase_ = 3;
    }

    private void mergeCommonConfigYoungModeConfig(PopNoticeConfig value) {
        value.getClass();
        if (contentCase_ == 3 &&
                content_ != PopNoticeConfig.getDefaultInstance()) {
            content_ = PopNoticeConfig.newBuilder((PopNoticeConfig) content_)
                    .mergeFrom(value).buildPartial();
        } else {
            content_ = value;
        }
        contentCase_ = 3;
    }

    private void clearCommonConfigYoungModeConfig() {
        if (contentCase_ == 3) {
            contentCase_ = 0;
            content_ = null;
        }
    }

    public static final int COMMON_CONFIG_INVITE_BUTTON_FIELD_NUMBER = 4;

    /**
     * @return Whether the commonConfigInviteButton field is set.
     */
    public boolean hasCommonConfigInviteButton() {
        return contentCase_ == 4;
    }

    /**
     * @return The commonConfigInviteButton.
     */
    public ShowButtonConfig getCommonConfigInviteButton() {
        if (contentCase_ == 4) {
            return (ShowButtonConfig) content_;
        }
        return ShowButtonConfig.getDefaultInstance();
    }

    private void setCommonConfigInviteButton(ShowButtonConfig value) {
        value.getClass();
        content_ = value;
        contentCase_ = 4;
    }

    private void mergeCommonConfigInviteButton(ShowButtonConfig value) {
        value.getClass();
        if (contentCase_ == 4 &&
                content_ != ShowButtonConfig.getDefaultInstance()) {
            content_ = ShowButtonConfig.newBuilder((ShowButtonConfig) content_)
                    .mergeFrom(value).buildPartial();
        } else {
            content_ = value;
        }
        contentCase_ = 4;
    }

    private void clearCommonConfigInviteButton() {
        if (contentCase_ == 4) {
            contentCase_ = 0;
            content_ = null;
        }
    }

    public static final int COMMON_CONFIG_DISPATCH_TTL_FIELD_NUMBER = 5;

    /**
     * @return Whether the commonConfigDispatchTtl field is set.
     */
    public boolean hasCommonConfigDispatchTtl() {
        return contentCase_ == 5;
    }

    /**
     * @return The commonConfigDispatchTtl.
     */
    public NoticeDisplay getCommonConfigDispatchTtl() {
        if (contentCase_ == 5) {
            return (NoticeDisplay) content_;
        }
        return NoticeDisplay.getDefaultInstance();
    }

    private void setCommonConfigDispatchTtl(NoticeDisplay value) {
        value.getClass();
        content_ = value;
        contentCase_ = 5;
    }

    private void mergeCommonConfigDispatchTtl(NoticeDisplay value) {
        value.getClass();
        if (contentCase_ == 5 &&
                content_ != NoticeDisplay.getDefaultInstance()) {
            content_ = NoticeDisplay.newBuilder((NoticeDisplay) content_)
                    .mergeFrom(value).buildPartial();
        } else {
            content_ = value;
        }
        contentCase_ = 5;
    }

    private void clearCommonConfigDispatchTtl() {
        if (contentCase_ == 5) {
            contentCase_ = 0;
            content_ = null;
        }
    }

    public static final int COMMON_CONFIG_SENSITIVE_WORD_FIELD_NUMBER = 6;

    /**
     * @return Whether the commonConfigSensitiveWord field is set.
     */
    public boolean hasCommonConfigSensitiveWord() {
        return contentCase_ == 6;
    }

    /**
     * @return The commonConfigSensitiveWord.
     */
    public NoticeTextConfig getCommonConfigSensitiveWord() {
        if (contentCase_ == 6) {
            return (NoticeTextConfig) content_;
        }
        return NoticeTextConfig.getDefaultInstance();
    }

    private void setCommonConfigSensitiveWord(NoticeTextConfig value) {
        value.getClass();
        content_ = value;
        contentCase_ = 6;
    }

    private void mergeCommonConfigSensitiveWord(NoticeTextConfig value) {
        value.getClass();
        if (contentCase_ == 6 &&
                content_ != NoticeTextConfig.getDefaultInstance()) {
            content_ = NoticeTextConfig.newBuilder((NoticeTextConfig) content_)
                    .mergeFrom(value).buildPartial();
        } else {
            content_ = value;
        }
        contentCase_ = 6;
    }

    private void clearCommonConfigSensitiveWord() {
        if (contentCase_ == 6) {
            contentCase_ = 0;
            content_ = null;
        }
    }

    public static CommonConfigOuterClass$CommonConfigGetRes parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CommonConfigOuterClass$CommonConfigGetRes parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommonConfigOuterClass$CommonConfigGetRes parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CommonConfigOuterClass$CommonConfigGetRes parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommonConfigOuterClass$CommonConfigGetRes parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static CommonConfigOuterClass$CommonConfigGetRes parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CommonConfigOuterClass$CommonConfigGetRes parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CommonConfigOuterClass$CommonConfigGetRes parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommonConfigOuterClass$CommonConfigGetRes parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CommonConfigOuterClass$CommonConfigGetRes parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommonConfigOuterClass$CommonConfigGetRes parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static CommonConfigOuterClass$CommonConfigGetRes parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder newBuilder() {
        return (CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder newBuilder(CommonConfigOuterClass$CommonConfigGetRes prototype) {
        return (CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class CommonConfigGetResBuilder extends
            GeneratedMessageLite.Builder<
                    CommonConfigOuterClass$CommonConfigGetRes, CommonConfigGetResBuilder> {
        private CommonConfigGetResBuilder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * @return The enum numeric value on the wire for type.
         */
        public int getCommonConfigTypeValue() {
            return instance.getCommonConfigTypeValue();
        }

        /**
         * @param value The commonConfigType to set.
         * @return This builder for chaining.
         */
        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder setCommonConfigTypeValue(int value) {
            copyOnWrite();
            instance.setCommonConfigTypeValue(value);
            return this;
        }

        /**
         * @return The type.
         */
        public CommonConfigOuterClass$CommonConfigType getCommonConfigType() {
            return instance.getCommonConfigType();
        }

        /**
         * @param value The type to set.
         * @return This builder for chaining.
         */
        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder setCommonConfigType(CommonConfigOuterClass$CommonConfigType value) {
            copyOnWrite();
            instance.setCommonConfigType(value);
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder clearCommonConfigType() {
            copyOnWrite();
            instance.clearCommonConfigType();
            return this;
        }

        /**
         * @return Whether the commonConfigChatPageNotReplyNotice field is set.
         */
        public boolean hasCommonConfigChatPageNotReplyNotice() {
            return instance.hasCommonConfigChatPageNotReplyNotice();
        }

        /**
         * @return The commonConfigChatPageNotReplyNotice.
         */
        public ChatNoticeSettings getCommonConfigChatPageNotReplyNotice() {
            return instance.getCommonConfigChatPageNotReplyNotice();
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder setCommonConfigChatPageNotReplyNotice(ChatNoticeSettings value) {
            copyOnWrite();
            instance.setCommonConfigChatPageNotReplyNotice(value);
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder setCommonConfigChatPageNotReplyNotice(
                ChatNoticeSettings.Builder builderForValue) {
            copyOnWrite();
            instance.setCommonConfigChatPageNotReplyNotice(builderForValue.build());
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder mergeCommonConfigChatPageNotReplyNotice(ChatNoticeSettings value) {
            copyOnWrite();
            instance.mergeCommonConfigChatPageNotReplyNotice(value);
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder clearCommonConfigChatPageNotReplyNotice() {
            copyOnWrite();
            instance.clearCommonConfigChatPageNotReplyNotice();
            return this;
        }

        /**
         * @return Whether the commonConfigYoungModeConfig field is set.
         */
        public boolean hasCommonConfigYoungModeConfig() {
            return instance.hasCommonConfigYoungModeConfig();
        }

        /**
         * @return The commonConfigYoungModeConfig.
         */
        public PopNoticeConfig getCommonConfigYoungModeConfig() {
            return instance.getCommonConfigYoungModeConfig();
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder setCommonConfigYoungModeConfig(PopNoticeConfig value) {
            copyOnWrite();
            instance.setCommonConfigYoungModeConfig(value);
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder setCommonConfigYoungModeConfig(
                PopNoticeConfig.PopNoticeConfigBuilder builderForValue) {
            copyOnWrite();
            instance.setCommonConfigYoungModeConfig(builderForValue.build());
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder mergeCommonConfigYoungModeConfig(PopNoticeConfig value) {
            copyOnWrite();
            instance.mergeCommonConfigYoungModeConfig(value);
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder clearCommonConfigYoungModeConfig() {
            copyOnWrite();
            instance.clearCommonConfigYoungModeConfig();
            return this;
        }

        /**
         * @return Whether the commonConfigInviteButton field is set.
         */
        public boolean hasCommonConfigInviteButton() {
            return instance.hasCommonConfigInviteButton();
        }

        /**
         * @return The commonConfigInviteButton.
         */
        public ShowButtonConfig getCommonConfigInviteButton() {
            return instance.getCommonConfigInviteButton();
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder setCommonConfigInviteButton(ShowButtonConfig value) {
            copyOnWrite();
            instance.setCommonConfigInviteButton(value);
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder setCommonConfigInviteButton(
                ShowButtonConfig.ShowButtonConfigBuilder builderForValue) {
            copyOnWrite();
            instance.setCommonConfigInviteButton(builderForValue.build());
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder mergeCommonConfigInviteButton(ShowButtonConfig value) {
            copyOnWrite();
            instance.mergeCommonConfigInviteButton(value);
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder clearCommonConfigInviteButton() {
            copyOnWrite();
            instance.clearCommonConfigInviteButton();
            return this;
        }

        /**
         * @return Whether the commonConfigDispatchTtl field is set.
         */
        public boolean hasCommonConfigDispatchTtl() {
            return instance.hasCommonConfigDispatchTtl();
        }

        /**
         * @return The commonConfigDispatchTtl.
         */
        public NoticeDisplay getCommonConfigDispatchTtl() {
            return instance.getCommonConfigDispatchTtl();
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder setCommonConfigDispatchTtl(NoticeDisplay value) {
            copyOnWrite();
            instance.setCommonConfigDispatchTtl(value);
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder setCommonConfigDispatchTtl(
                NoticeDisplay.Builder builderForValue) {
            copyOnWrite();
            instance.setCommonConfigDispatchTtl(builderForValue.build());
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder mergeCommonConfigDispatchTtl(NoticeDisplay value) {
            copyOnWrite();
            instance.mergeCommonConfigDispatchTtl(value);
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder clearCommonConfigDispatchTtl() {
            copyOnWrite();
            instance.clearCommonConfigDispatchTtl();
            return this;
        }

        /**
         * @return Whether the commonConfigSensitiveWord field is set.
         */
        public boolean hasCommonConfigSensitiveWord() {
            return instance.hasCommonConfigSensitiveWord();
        }

        /**
         * @return The commonConfigSensitiveWord.
         */
        public NoticeTextConfig getCommonConfigSensitiveWord() {
            return instance.getCommonConfigSensitiveWord();
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder setCommonConfigSensitiveWord(NoticeTextConfig value) {
            copyOnWrite();
            instance.setCommonConfigSensitiveWord(value);
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder setCommonConfigSensitiveWord(
                NoticeTextConfig.NoticeTextConfigBuilder builderForValue) {
            copyOnWrite();
            instance.setCommonConfigSensitiveWord(builderForValue.build());
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder mergeCommonConfigSensitiveWord(NoticeTextConfig value) {
            copyOnWrite();
            instance.mergeCommonConfigSensitiveWord(value);
            return this;
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder clearCommonConfigSensitiveWord() {
            copyOnWrite();
            instance.clearCommonConfigSensitiveWord();
            return this;
        }

        public ContentCase getContentCase() {
            return instance.getContentCase();
        }

        public CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder clearContent() {
            copyOnWrite();
            instance.clearContent();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new CommonConfigOuterClass$CommonConfigGetRes();
            }
            case NEW_BUILDER: {
                return new CommonConfigOuterClass$CommonConfigGetRes.CommonConfigGetResBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "content_",
                        "contentCase_",
                        "commonConfigType_",
                        ChatNoticeSettings.class,
                        PopNoticeConfig.class,
                        ShowButtonConfig.class,
                        NoticeDisplay.class,
                        NoticeTextConfig.class,
                };
                String info =
                        "\u0000\u0006\u0001\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000c\u0002" +
                                "<\u0000\u0003<\u0000\u0004<\u0000\u0005<\u0000\u0006<\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<CommonConfigOuterClass$CommonConfigGetRes> parser = PARSER;
                if (parser == null) {
                    synchronized (CommonConfigOuterClass$CommonConfigGetRes.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<CommonConfigOuterClass$CommonConfigGetRes>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final CommonConfigOuterClass$CommonConfigGetRes DEFAULT_INSTANCE;

    static {
        CommonConfigOuterClass$CommonConfigGetRes defaultInstance = new CommonConfigOuterClass$CommonConfigGetRes();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(CommonConfigOuterClass$CommonConfigGetRes.class, defaultInstance);
    }

    public static CommonConfigOuterClass$CommonConfigGetRes getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<CommonConfigOuterClass$CommonConfigGetRes> PARSER;

    public static Parser<CommonConfigOuterClass$CommonConfigGetRes> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
