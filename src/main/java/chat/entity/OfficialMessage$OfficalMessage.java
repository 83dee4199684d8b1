package chat.entity;

import com.google.protobuf.GeneratedMessageLite;


import app.media.LinkPreview;
import app.media.TextContent;

import app.media.UserProfile;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class OfficialMessage$OfficalMessage extends
        GeneratedMessageLite<OfficialMessage$OfficalMessage, OfficialMessage$OfficalMessage.OfficialMessageBuilder> {
    private OfficialMessage$OfficalMessage() {
        traceId_ = "";
    }

    // Holds either the text or the image content, selected by contentCase_
    private int contentCase_ = 0;

    private Object content_;

    public enum ContentCase {
        TEXT_CONTENT(20),
        IMAGE_CONTENT(21),
        CONTENT_NOT_SET(0);
        private final int value;

        ContentCase(int value) {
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
                case 20:
                    return TEXT_CONTENT;
                case 21:
                    return IMAGE_CONTENT;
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


    public ContentCase getContentCase() {
        return ContentCase.forNumber(contentCase_);
    }

    private void clearContent() {
        contentCase_ = 0;
        content_ = null;
    }

    public static final int SENDER_FIELD_NUMBER = 1;
    private UserProfile sender_;

    /**
     * @return Whether the sender field is set.
     */
    public boolean hasSender() {
        return sender_ != null;
    }

    /**
     * @return The sender.
     */
    public UserProfile getSender() {
        return sender_ == null ? UserProfile.getDefaultInstance() : sender_;
    }

    private void setSender(UserProfile value) {
        value.getClass();
        sender_ = value;
    }

    private void mergeSender(UserProfile value) {
        value.getClass();
        if (sender_ != null &&
                sender_ != UserProfile.getDefaultInstance()) {
            sender_ =
                    UserProfile.newBuilder(sender_).mergeFrom(value).buildPartial();
        } else {
            sender_ = value;
        }
    }

    private void clearSender() {
        sender_ = null;
    }

    public static final int TRACE_ID_FIELD_NUMBER = 2;
    private String traceId_;

    /**
     * @return The traceId.
     */
    public String getTraceId() {
        return traceId_;
    }

    /**
     * @return The bytes for traceId.
     */
    public ByteString getTraceIdBytes() {
        return ByteString.copyFromUtf8(traceId_);
    }

    /**
     * @param value The traceId to set.
     */
    private void setTraceId(
            String value) {
        value.getClass();

        traceId_ = value;
    }

    private void clearTraceId() {

        traceId_ = getDefaultInstance().getTraceId();
    }

    /**
     * @param value The bytes for traceId to set.
     */
    private void setTraceIdBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);

        traceId_ = value.toStringUtf8();
    }

    public static final int SEND_AT_FIELD_NUMBER = 10;
    private Timestamp sendAt_;

    /**
     * @return Whether the sendAt field is set.
     */
    public boolean hasSendAt() {
        return sendAt_ != null;
    }

    /**
     * @return The sendAt.
     */
    public Timestamp getSendAt() {
        return sendAt_ == null ? Timestamp.getDefaultInstance() : sendAt_;
    }

    private void setSendAt(Timestamp value) {
        value.getClass();
        sendAt_ = value;
    }

    private void mergeSendAt(Timestamp value) {
        value.getClass();
        if (sendAt_ != null &&
                sendAt_ != Timestamp.getDefaultInstance()) {
            sendAt_ =
                    Timestamp.newBuilder(sendAt_).mergeFrom(value).buildPartial();
        } else {
            sendAt_ = value;
        }
    }

    private void clearSendAt() {
        sendAt_ = null;
    }

    public static final int TEXT_CONTENT_FIELD_NUMBER = 20;

    /**
     * @return Whether the textContent field is set.
     */
    public boolean hasTextContent() {
        return contentCase_ == 20;
    }

    /**
     * @return The textContent.
     */
    public TextContent getTextContent() {
        if (contentCase_ == 20) {
            return (TextContent) content_;
        }
        return TextContent.getDefaultInstance();
    }

    private void setTextContent(TextContent value) {
        value.getClass();
        content_ = value;
        contentCase_ = 20;
    }

    private void mergeTextContent(TextContent value) {
        value.getClass();
        if (contentCase_ == 20
                && content_ != TextContent.getDefaultInstance()) {
            content_ = TextContent.newBuilder((TextContent) content_)
                    .mergeFrom(value).buildPartial();
        } else {
            content_ = value;
        }
        contentCase_ = 20;
    }

    private void clearTextContent() {
        if (contentCase_ == 20) {
            contentCase_ = 0;
            content_ = null;
        }
    }

    public static final int IMAGE_CONTENT_FIELD_NUMBER = 21;

    /**
     * @return Whether the imageContent field is set.
     */
    public boolean hasImageContent() {
        return contentCase_ == 21;
    }

    /**
     * @return The imageContent.
     */
    public LinkPreview getImageContent() {
        if (contentCase_ == 21) {
            return (LinkPreview) content_;
        }
        return LinkPreview.getDefaultInstance();
    }

    private void setImageContent(LinkPreview value) {
        value.getClass();
        content_ = value;
        contentCase_ = 21;
    }

    private void mergeImageContent(LinkPreview value) {
        value.getClass();
        if (contentCase_ == 21
                && content_ != LinkPreview.getDefaultInstance()) {
            content_ = LinkPreview.newBuilder((LinkPreview) content_)
                    .mergeFrom(value).buildPartial();
        } else {
            content_ = value;
        }
        contentCase_ = 21;
    }

    private void clearImageContent() {
        if (contentCase_ == 21) {
            contentCase_ = 0;
            content_ = null;
        }
    }

    public static final int JUMP_INFO_FIELD_NUMBER = 30;
    private JumpInfo jumpInfo_;

    /**
     * @return Whether the jumpInfo field is set.
     */
    public boolean hasJumpInfo() {
        return jumpInfo_ != null;
    }

    /**
     * @return The jumpInfo.
     */
    public JumpInfo getJumpInfo() {
        return jumpInfo_ == null ? JumpInfo.getDefaultInstance() : jumpInfo_;
    }

    private void setJumpInfo(JumpInfo value) {
        value.getClass();
        jumpInfo_ = value;
    }

    private void mergeJumpInfo(JumpInfo value) {
        value.getClass();
        if (jumpInfo_ != null &&
                jumpInfo_ != JumpInfo.getDefaultInstance()) {
            jumpInfo_ =
                    JumpInfo.newBuilder(jumpInfo_).mergeFrom(value).buildPartial();
        } else {
            jumpInfo_ = value;
        }
    }

    private void clearJumpInfo() {
        jumpInfo_ = null;
    }

    public static final int INNER_PUSH_FIELD_NUMBER = 40;
    private boolean innerPush_;

    /**
     * @return The innerPush.
     */
    public boolean getInnerPush() {
        return innerPush_;
    }

    /**
     * @param value The innerPush to set.
     */
    private void setInnerPush(boolean value) {

        innerPush_ = value;
    }

    private void clearInnerPush() {

        innerPush_ = false;
    }

    public static OfficialMessage$OfficalMessage parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OfficialMessage$OfficalMessage parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OfficialMessage$OfficalMessage parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OfficialMessage$OfficalMessage parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OfficialMessage$OfficalMessage parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static OfficialMessage$OfficalMessage parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static OfficialMessage$OfficalMessage parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OfficialMessage$OfficalMessage parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OfficialMessage$OfficalMessage parseDelimitedFrom(InputStream input)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static OfficialMessage$OfficalMessage parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OfficialMessage$OfficalMessage parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static OfficialMessage$OfficalMessage parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static OfficialMessageBuilder newBuilder() {
        return (OfficialMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static OfficialMessageBuilder newBuilder(OfficialMessage$OfficalMessage prototype) {
        return (OfficialMessageBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public final static class OfficialMessageBuilder extends
            GeneratedMessageLite.Builder<OfficialMessage$OfficalMessage, OfficialMessageBuilder> {
        private OfficialMessageBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return Whether the sender field is set.
         */
        public boolean hasSender() {
            return instance.hasSender();
        }

        /**
         * @return The sender.
         */
        public UserProfile getSender() {
            return instance.getSender();
        }

        public OfficialMessageBuilder setSender(UserProfile value) {
            copyOnWrite();
            ((OfficialMessage$OfficalMessage) instance).setSender(value);
            return this;
        }

        public OfficialMessageBuilder setSender(
                UserProfile.Builder builderForValue) {
            copyOnWrite();
            instance.setSender(builderForValue.build());
            return this;
        }

        public OfficialMessageBuilder mergeSender(UserProfile value) {
            copyOnWrite();
            instance.mergeSender(value);
            return this;
        }

        public OfficialMessageBuilder clearSender() {
            copyOnWrite();
            instance.clearSender();
            return this;
        }

        /**
         * @return The traceId.
         */
        public String getTraceId() {
            return instance.getTraceId();
        }

        /**
         * @return The bytes for traceId.
         */
        public ByteString getTraceIdBytes() {
            return instance.getTraceIdBytes();
        }

        /**
         * @param value The traceId to set.
         */
        public OfficialMessageBuilder setTraceId(
                String value) {
            copyOnWrite();
            instance.setTraceId(value);
            return this;
        }

        public OfficialMessageBuilder clearTraceId() {
            copyOnWrite();
            instance.clearTraceId();
            return this;
        }

        /**
         * @param value The bytes for traceId to set.
         */
        public OfficialMessageBuilder setTraceIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTraceIdBytes(value);
            return this;
        }

        /**
         * @return Whether the sendAt field is set.
         */
        public boolean hasSendAt() {
            return instance.hasSendAt();
        }

        /**
         * @return The sendAt.
         */
        public Timestamp getSendAt() {
            return instance.getSendAt();
        }

        public OfficialMessageBuilder setSendAt(Timestamp value) {
            copyOnWrite();
            ((OfficialMessage$OfficalMessage) instance).setSendAt(value);
            return this;
        }

        public OfficialMessageBuilder setSendAt(
                Timestamp.Builder builderForValue) {
            copyOnWrite();
            instance.setSendAt(builderForValue.build());
            return this;
        }

        public OfficialMessageBuilder mergeSendAt(Timestamp value) {
            copyOnWrite();
            instance.mergeSendAt(value);
            return this;
        }

        public OfficialMessageBuilder clearSendAt() {
            copyOnWrite();
            instance.clearSendAt();
            return this;
        }

        /**
         * @return Whether the textContent field is set.
         */
        public boolean hasTextContent() {
            return instance.hasTextContent();
        }

        /**
         * @return The textContent.
         */
        public TextContent getTextContent() {
            return instance.getTextContent();
        }

        public OfficialMessageBuilder setTextContent(TextContent value) {
            copyOnWrite();
            ((OfficialMessage$OfficalMessage) instance).setTextContent(value);
            return this;
        }

        public OfficialMessageBuilder setTextContent(
                TextContent.Builder builderForValue) {
            copyOnWrite();
            instance.setTextContent(builderForValue.build());
            return this;
        }

        public OfficialMessageBuilder mergeTextContent(TextContent value) {
            copyOnWrite();
            instance.mergeTextContent(value);
            return this;
        }

        public OfficialMessageBuilder clearTextContent() {
            copyOnWrite();
            instance.clearTextContent();
            return this;
        }

        /**
         * @return Whether the imageContent field is set.
         */
        public boolean hasImageContent() {
            return instance.hasImageContent();
        }

        /**
         * @return The imageContent.
         */
        public LinkPreview getImageContent() {
            return instance.getImageContent();
        }

        public OfficialMessageBuilder setImageContent(LinkPreview value) {
            copyOnWrite();
            ((OfficialMessage$OfficalMessage) instance).setImageContent(value);
            return this;
        }

        public OfficialMessageBuilder setImageContent(
                LinkPreview.Builder builderForValue) {
            copyOnWrite();
            instance.setImageContent(builderForValue.build());
            return this;
        }

        public OfficialMessageBuilder mergeImageContent(LinkPreview value) {
            copyOnWrite();
            instance.mergeImageContent(value);
            return this;
        }

        public OfficialMessageBuilder clearImageContent() {
            copyOnWrite();
            instance.clearImageContent();
            return this;
        }

        /**
         * @return Whether the jumpInfo field is set.
         */
        public boolean hasJumpInfo() {
            return instance.hasJumpInfo();
        }

        /**
         * @return The jumpInfo.
         */
        public JumpInfo getJumpInfo() {
            return instance.getJumpInfo();
        }

        public OfficialMessageBuilder setJumpInfo(JumpInfo value) {
            copyOnWrite();
            ((OfficialMessage$OfficalMessage) instance).setJumpInfo(value);
            return this;
        }

        public OfficialMessageBuilder setJumpInfo(
                JumpInfo.Builder builderForValue) {
            copyOnWrite();
            instance.setJumpInfo(builderForValue.build());
            return this;
        }

        public OfficialMessageBuilder mergeJumpInfo(JumpInfo value) {
            copyOnWrite();
            instance.mergeJumpInfo(value);
            return this;
        }

        public OfficialMessageBuilder clearJumpInfo() {
            copyOnWrite();
            instance.clearJumpInfo();
            return this;
        }

        /**
         * @return The innerPush.
         */
        public boolean getInnerPush() {
            return instance.getInnerPush();
        }

        /**
         * @param value The innerPush to set.
         */
        public OfficialMessageBuilder setInnerPush(boolean value) {
            copyOnWrite();
            instance.setInnerPush(value);
            return this;
        }

        public OfficialMessageBuilder clearInnerPush() {
            copyOnWrite();
            instance.clearInnerPush();
            return this;
        }

        public ContentCase getContentCase() {
            return instance.getContentCase();
        }

        public OfficialMessageBuilder clearContent() {
            copyOnWrite();
            instance.clearContent();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new OfficialMessage$OfficalMessage();
            }
            case NEW_BUILDER: {
                return new OfficialMessageBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "content_",
                        "contentCase_",
                        "sender_",
                        "traceId_",
                        "sendAt_",
                        TextContent.class,
                        LinkPreview.class,
                        "jumpInfo_",
                        "innerPush_",
                };
                String info =
                        "\u0000\u0007\u0001\u0000\u0001(\u0007\u0000\u0000\u0000\u0001\t\u0002\u0208\n" +
                                "\t\u0014<\u0000\u0015<\u0000\u001e\t(\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<OfficialMessage$OfficalMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (OfficialMessage$OfficalMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<OfficialMessage$OfficalMessage>(DEFAULT_INSTANCE);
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


    private static final OfficialMessage$OfficalMessage DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new OfficialMessage$OfficalMessage();
        GeneratedMessageLite.registerDefaultInstance(OfficialMessage$OfficalMessage.class, DEFAULT_INSTANCE);
    }

    public static OfficialMessage$OfficalMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<OfficialMessage$OfficalMessage> PARSER;

    public static Parser<OfficialMessage$OfficalMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
