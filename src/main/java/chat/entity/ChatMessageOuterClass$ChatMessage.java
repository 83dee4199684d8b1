package chat.entity;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.Timestamp;




import app.media.GiftSendMessage;
import app.media.ImageContent;
import app.media.NoticeContent;
import app.media.ShareContent;
import app.media.TextContent;
import app.media.UrlDuration;
import app.media.VideoContent;

import com.google.protobuf.Any;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChatMessageOuterClass$ChatMessage extends GeneratedMessageLite<ChatMessageOuterClass$ChatMessage, ChatMessageOuterClass$ChatMessage.Builder> {
    public static final int AMOUNT_FIELD_NUMBER = 2;
    public static final int AUDIO_FIELD_NUMBER = 22;
    public static final int EXTENDS_FIELD_NUMBER = 30;
    public static final int EXTRA_FIELD_NUMBER = 60;
    public static final int FREE_REASON_FIELD_NUMBER = 8;
    public static final int FROM_SYSTEM_FIELD_NUMBER = 4;
    public static final int GIFT_FIELD_NUMBER = 25;
    public static final int IMAGE_FIELD_NUMBER = 21;
    public static final int INNER_PUSH_FIELD_NUMBER = 40;
    public static final int INTIMACY_FIELD_NUMBER = 6;
    public static final int LINK_FIELD_NUMBER = 24;
    public static final int NOTICE_FIELD_NUMBER = 26;
    private static volatile Parser<ChatMessageOuterClass$ChatMessage> PARSER = null;
    public static final int RECEIVER_FIELD_NUMBER = 5;
    public static final int SENDER_FIELD_NUMBER = 1;
    public static final int SENT_AT_FIELD_NUMBER = 10;
    public static final int SHARE_FIELD_NUMBER = 20;
    public static final int TEXT_FIELD_NUMBER = 19;
    public static final int TRACE_ID_FIELD_NUMBER = 3;
    public static final int USER_COST_AMOUNT_FIELD_NUMBER = 7;
    public static final int VIDEO_FIELD_NUMBER = 23;
    private static final ChatMessageOuterClass$ChatMessage DEFAULT_INSTANCE;
    private long amount_;
    private Object content_;
    private Any extends_;
    private Extra extra_;
    private int freeReason_;
    private boolean fromSystem_;
    private boolean innerPush_;
    private long intimacy_;
    private ChatReceiver receiver_;
    private ChatSender sender_;
    private Timestamp sentAt_;
    private long userCostAmount_;
    private int contentCase_ = 0;
    private String traceId_ = "";

    public enum ContentCase {
        TEXT(19),
        SHARE(20),
        IMAGE(21),
        AUDIO(22),
        VIDEO(23),
        LINK(24),
        GIFT(25),
        NOTICE(26),
        CONTENT_NOT_SET(0);
        
        private final int value;

        ContentCase(int value) {
            this.value = value;
        }

        @Deprecated
        public static ContentCase valueOf(int value) {
            return forNumber(value);
        }

        public static ContentCase forNumber(int value) {
            if (value == 0) {
                return CONTENT_NOT_SET;
            }
            if (value == 19) {
                return TEXT;
            }
            if (value == 20) {
                return SHARE;
            }
            if (value == 21) {
                return IMAGE;
            }
            if (value == 22) {
                return AUDIO;
            }
            if (value == 23) {
                return VIDEO;
            }
            if (value == 24) {
                return LINK;
            }
            if (value == 25) {
                return GIFT;
            }
            if (value != 26) {
                return null;
            }
            return NOTICE;
        }

        public int getNumber() {
            return this.value;
        }
    }

    private ChatMessageOuterClass$ChatMessage() {
    }

    public ContentCase getContentCase() {
        return ContentCase.forNumber(this.contentCase_);
    }

    private void clearContent() {
        this.contentCase_ = 0;
        this.content_ = null;
    }

    public boolean hasSender() {
        return this.sender_ != null;
    }

    private void clearSender() {
        this.sender_ = null;
    }

    public long getAmount() {
        return this.amount_;
    }

    private void setAmount(long value) {
        this.amount_ = value;
    }

    private void clearAmount() {
        this.amount_ = 0L;
    }

    public String getTraceId() {
        return this.traceId_;
    }

    public ByteString getTraceIdBytes() {
        return ByteString.copyFromUtf8(this.traceId_);
    }

    private void setTraceId(String value) {
        value.getClass();
        this.traceId_ = value;
    }

    private void clearTraceId() {
        this.traceId_ = getDefaultInstance().getTraceId();
    }

    private void setTraceIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.traceId_ = value.toStringUtf8();
    }

    public boolean getFromSystem() {
        return this.fromSystem_;
    }

    private void setFromSystem(boolean value) {
        this.fromSystem_ = value;
    }

    private void clearFromSystem() {
        this.fromSystem_ = false;
    }

    public boolean hasReceiver() {
        return this.receiver_ != null;
    }

    private void clearReceiver() {
        this.receiver_ = null;
    }

    public long getIntimacy() {
        return this.intimacy_;
    }

    private void setIntimacy(long value) {
        this.intimacy_ = value;
    }

    private void clearIntimacy() {
        this.intimacy_ = 0L;
    }

    public long getUserCostAmount() {
        return this.userCostAmount_;
    }

    private void setUserCostAmount(long value) {
        this.userCostAmount_ = value;
    }

    private void clearUserCostAmount() {
        this.userCostAmount_ = 0L;
    }

    public int getFreeReasonValue() {
        return this.freeReason_;
    }

    private void setFreeReasonValue(int value) {
        this.freeReason_ = value;
    }

    public FreeReason getFreeReason() {
        FreeReason result = FreeReason.forNumber(this.freeReason_);
        return result == null ? FreeReason.UNRECOGNIZED : result;
    }

    private void setFreeReason(FreeReason value) {
        this.freeReason_ = value.getNumber();
    }

    private void clearFreeReason() {
        this.freeReason_ = 0;
    }

    public boolean hasSentAt() {
        return this.sentAt_ != null;
    }

    private void clearSentAt() {
        this.sentAt_ = null;
    }

    public boolean hasText() {
        return this.contentCase_ == 19;
    }

    public TextContent getText() {
        if (this.contentCase_ == 19) {
            return (TextContent) this.content_;
        }
        return TextContent.getDefaultInstance();
    }

    private void setText(TextContent value) {
        value.getClass();
        this.content_ = value;
        this.contentCase_ = 19;
    }

    private void mergeText(TextContent value) {
        value.getClass();
        if (this.contentCase_ == 19 && this.content_ != TextContent.getDefaultInstance()) {
            this.content_ = TextContent.newBuilder((TextContent) this.content_).mergeFrom(value).buildPartial();
        } else {
            this.content_ = value;
        }
        this.contentCase_ = 19;
    }

    private void clearText() {
        if (this.contentCase_ == 19) {
            this.contentCase_ = 0;
            this.content_ = null;
        }
    }

    public boolean hasShare() {
        return this.contentCase_ == 20;
    }

    public ShareContent getShare() {
        if (this.contentCase_ == 20) {
            return (ShareContent) this.content_;
        }
        return ShareContent.getDefaultInstance();
    }

    private void setShare(ShareContent value) {
        value.getClass();
        this.content_ = value;
        this.contentCase_ = 20;
    }

    private void mergeShare(ShareContent value) {
        value.getClass();
        if (this.contentCase_ == 20 && this.content_ != ShareContent.getDefaultInstance()) {
            this.content_ = ShareContent.newBuilder((ShareContent) this.content_).mergeFrom(value).buildPartial();
        } else {
            this.content_ = value;
        }
        this.contentCase_ = 20;
    }

    private void clearShare() {
        if (this.contentCase_ == 20) {
            this.contentCase_ = 0;
            this.content_ = null;
        }
    }

    public boolean hasImage() {
        return this.contentCase_ == 21;
    }

    public ImageContent getImage() {
        if (this.contentCase_ == 21) {
            return (ImageContent) this.content_;
        }
        return ImageContent.getDefaultInstance();
    }

    private void setImage(ImageContent value) {
        value.getClass();
        this.content_ = value;
        this.contentCase_ = 21;
    }

    private void mergeImage(ImageContent value) {
        value.getClass();
        if (this.contentCase_ == 21 && this.content_ != ImageContent.getDefaultInstance()) {
            this.content_ = ImageContent.newBuilder((ImageContent) this.content_).mergeFrom(value).buildPartial();
        } else {
            this.content_ = value;
        }
        this.contentCase_ = 21;
    }

    private void clearImage() {
        if (this.contentCase_ == 21) {
            this.contentCase_ = 0;
            this.content_ = null;
        }
    }

    public boolean hasAudio() {
        return this.contentCase_ == 22;
    }

    public UrlDuration getAudio() {
        if (this.contentCase_ == 22) {
            return (UrlDuration) this.content_;
        }
        return UrlDuration.getDefaultInstance();
    }

    private void setAudio(UrlDuration value) {
        value.getClass();
        this.content_ = value;
        this.contentCase_ = 22;
    }

    private void mergeAudio(UrlDuration value) {
        value.getClass();
        if (this.contentCase_ == 22 && this.content_ != UrlDuration.getDefaultInstance()) {
            this.content_ = UrlDuration.newBuilder((UrlDuration) this.content_).mergeFrom(value).buildPartial();
        } else {
            this.content_ = value;
        }
        this.contentCase_ = 22;
    }

    private void clearAudio() {
        if (this.contentCase_ == 22) {
            this.contentCase_ = 0;
            this.content_ = null;
        }
    }

    public boolean hasVideo() {
        return this.contentCase_ == 23;
    }

    public VideoContent getVideo() {
        if (this.contentCase_ == 23) {
            return (VideoContent) this.content_;
        }
        return VideoContent.getDefaultInstance();
    }

    private void setVideo(VideoContent value) {
        value.getClass();
        this.content_ = value;
        this.contentCase_ = 23;
    }

    private void mergeVideo(VideoContent value) {
        value.getClass();
        if (this.contentCase_ == 23 && this.content_ != VideoContent.getDefaultInstance()) {
            this.content_ = VideoContent.newBuilder((VideoContent) this.content_).mergeFrom(value).buildPartial();
        } else {
            this.content_ = value;
        }
        this.contentCase_ = 23;
    }

    private void clearVideo() {
        if (this.contentCase_ == 23) {
            this.contentCase_ = 0;
            this.content_ = null;
        }
    }

    public boolean hasLink() {
        return this.contentCase_ == 24;
    }

    public ChatMessageOuterClass$LinkContent getLink() {
        if (this.contentCase_ == 24) {
            return (ChatMessageOuterClass$LinkContent) this.content_;
        }
        return ChatMessageOuterClass$LinkContent.getDefaultInstance();
    }

    private void setLink(ChatMessageOuterClass$LinkContent value) {
        value.getClass();
        this.content_ = value;
        this.contentCase_ = 24;
    }

    private void mergeLink(ChatMessageOuterClass$LinkContent value) {
        value.getClass();
        if (this.contentCase_ == 24 && this.content_ != ChatMessageOuterClass$LinkContent.getDefaultInstance()) {
            this.content_ = ChatMessageOuterClass$LinkContent.newBuilder((ChatMessageOuterClass$LinkContent) this.content_).mergeFrom(value).buildPartial();
        } else {
            this.content_ = value;
        }
        this.contentCase_ = 24;
    }

    private void clearLink() {
        if (this.contentCase_ == 24) {
            this.contentCase_ = 0;
            this.content_ = null;
        }
    }

    public boolean hasGift() {
        return this.contentCase_ == 25;
    }

    public GiftSendMessage getGift() {
        if (this.contentCase_ == 25) {
            return (GiftSendMessage) this.content_;
        }
        return GiftSendMessage.getDefaultInstance();
    }

    private void setGift(GiftSendMessage value) {
        value.getClass();
        this.content_ = value;
        this.contentCase_ = 25;
    }

    private void mergeGift(GiftSendMessage value) {
        value.getClass();
        if (this.contentCase_ == 25 && this.content_ != GiftSendMessage.getDefaultInstance()) {
            this.content_ = GiftSendMessage.newBuilder((GiftSendMessage) this.content_).mergeFrom(value).buildPartial();
        } else {
            this.content_ = value;
        }
        this.contentCase_ = 25;
    }

    private void clearGift() {
        if (this.contentCase_ == 25) {
            this.contentCase_ = 0;
            this.content_ = null;
        }
    }

    public boolean hasNotice() {
        return this.contentCase_ == 26;
    }

    public NoticeContent getNotice() {
        if (this.contentCase_ == 26) {
            return (NoticeContent) this.content_;
        }
        return NoticeContent.getDefaultInstance();
    }

    private void setNotice(NoticeContent value) {
        value.getClass();
        this.content_ = value;
        this.contentCase_ = 26;
    }

    private void mergeNotice(NoticeContent value) {
        value.getClass();
        if (this.contentCase_ == 26 && this.content_ != NoticeContent.getDefaultInstance()) {
            this.content_ = NoticeContent.newBuilder((NoticeContent) this.content_).mergeFrom(value).buildPartial();
        } else {
            this.content_ = value;
        }
        this.contentCase_ = 26;
    }

    private void clearNotice() {
        if (this.contentCase_ == 26) {
            this.contentCase_ = 0;
            this.content_ = null;
        }
    }

    public boolean hasExtends() {
        return this.extends_ != null;
    }

    public Any getExtends() {
        Any extendsMessage = this.extends_;
        return extendsMessage == null ? Any.getDefaultInstance() : extendsMessage;
    }

    private void setExtends(Any value) {
        value.getClass();
        this.extends_ = value;
    }

    private void mergeExtends(Any value) {
        value.getClass();
        Any extendsMessage = this.extends_;
        if (extendsMessage == null || extendsMessage == Any.getDefaultInstance()) {
            this.extends_ = value;
        } else {
            this.extends_ = Any.newBuilder(this.extends_).mergeFrom(value).buildPartial();
        }
    }

    private void clearExtends() {
        this.extends_ = null;
    }

    public boolean getInnerPush() {
        return this.innerPush_;
    }

    private void setInnerPush(boolean value) {
        this.innerPush_ = value;
    }

    private void clearInnerPush() {
        this.innerPush_ = false;
    }

    public boolean hasExtra() {
        return this.extra_ != null;
    }

    public Extra getExtra() {
        Extra extra = this.extra_;
        return extra == null ? Extra.getDefaultInstance() : extra;
    }

    private void setExtra(Extra value) {
        value.getClass();
        this.extra_ = value;
    }

    private void mergeExtra(Extra value) {
        value.getClass();
        Extra extra = this.extra_;
        if (extra == null || extra == Extra.getDefaultInstance()) {
            this.extra_ = value;
        } else {
            this.extra_ = Extra.newBuilder(this.extra_).mergeFrom(value).buildPartial();
        }
    }

    private void clearExtra() {
        this.extra_ = null;
    }

    public static ChatMessageOuterClass$ChatMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ChatMessageOuterClass$ChatMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatMessageOuterClass$ChatMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatMessageOuterClass$ChatMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatMessageOuterClass$ChatMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ChatMessageOuterClass$ChatMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatMessageOuterClass$ChatMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatMessageOuterClass$ChatMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatMessageOuterClass$ChatMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ChatMessageOuterClass$ChatMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatMessageOuterClass$ChatMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatMessageOuterClass$ChatMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatMessageOuterClass$ChatMessage parseFrom(InputStream input) throws IOException {
        return (ChatMessageOuterClass$ChatMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatMessageOuterClass$ChatMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatMessageOuterClass$ChatMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatMessageOuterClass$ChatMessage parseDelimitedFrom(InputStream input) throws IOException {
        return (ChatMessageOuterClass$ChatMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatMessageOuterClass$ChatMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatMessageOuterClass$ChatMessage) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatMessageOuterClass$ChatMessage parseFrom(CodedInputStream input) throws IOException {
        return (ChatMessageOuterClass$ChatMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatMessageOuterClass$ChatMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatMessageOuterClass$ChatMessage) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChatMessageOuterClass$ChatMessage prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatMessageOuterClass$ChatMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout, followed by the field names and oneof message classes it refers to.
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0014\u0001\u0000\u0001<\u0014\u0000\u0000\u0000\u0001\t\u0002\u0002\u0003Ȉ\u0004\u0007\u0005\t\u0006\u0003\u0007\u0002\b\f\n\t\u0013<\u0000\u0014<\u0000\u0015<\u0000\u0016<\u0000\u0017<\u0000\u0018<\u0000\u0019<\u0000\u001a<\u0000\u001e\t(\u0007<\t", new Object[]{"content_", "contentCase_", "sender_", "amount_", "traceId_", "fromSystem_", "receiver_", "intimacy_", "userCostAmount_", "freeReason_", "sentAt_", TextContent.class, ShareContent.class, ImageContent.class, UrlDuration.class, VideoContent.class, ChatMessageOuterClass$LinkContent.class, GiftSendMessage.class, NoticeContent.class, "extends_", "innerPush_", "extra_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChatMessageOuterClass$ChatMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatMessageOuterClass$ChatMessage.class) {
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

    static {
        ChatMessageOuterClass$ChatMessage defaultInstance = new ChatMessageOuterClass$ChatMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ChatMessageOuterClass$ChatMessage.class, defaultInstance);
    }

    public enum FreeReason implements Internal.EnumLite {
        FREE_REASON_UNSPECIFIED(0),
        FREE_REASON_INTIMACY_PRIVILEGE(1),
        FREE_REASON_INTIMACY_HEART_UP_FREE(2),
        FREE_REASON_ZERO_PRICE(3),
        FREE_REASON_SYSTEM_SEND(4),
        FREE_REASON_MATCHING(5),
        UNRECOGNIZED(-1);
        
        public static final int FREE_REASON_INTIMACY_HEART_UP_FREE_VALUE = 2;
        public static final int FREE_REASON_INTIMACY_PRIVILEGE_VALUE = 1;
        public static final int FREE_REASON_MATCHING_VALUE = 5;
        public static final int FREE_REASON_SYSTEM_SEND_VALUE = 4;
        public static final int FREE_REASON_UNSPECIFIED_VALUE = 0;
        public static final int FREE_REASON_ZERO_PRICE_VALUE = 3;
        private static final Internal.EnumLiteMap<FreeReason> internalValueMap = new Internal.EnumLiteMap<FreeReason>() {
            @Override
            public FreeReason findValueByNumber(int number) {
                return FreeReason.forNumber(number);
            }
        };
        private final int value;

        @Deprecated
        public static FreeReason valueOf(int value) {
            return forNumber(value);
        }

        public static final class FreeReasonVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new FreeReasonVerifier();

            private FreeReasonVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return FreeReason.forNumber(number) != null;
            }
        }

        public static FreeReason forNumber(int value) {
            switch (value) {
                case 0:
                    return FREE_REASON_UNSPECIFIED;
                case 1:
                    return FREE_REASON_INTIMACY_PRIVILEGE;
                case 2:
                    return FREE_REASON_INTIMACY_HEART_UP_FREE;
                case 3:
                    return FREE_REASON_ZERO_PRICE;
                case 4:
                    return FREE_REASON_SYSTEM_SEND;
                case 5:
                    return FREE_REASON_MATCHING;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<FreeReason> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return FreeReasonVerifier.INSTANCE;
        }

        FreeReason(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
    }

    public static final class Extra extends GeneratedMessageLite<Extra, Extra.ExtraBuilder> {
        private static final Extra DEFAULT_INSTANCE;
        public static final int IS_SENSITIVE_FIELD_NUMBER = 1;
        private static volatile Parser<Extra> PARSER;
        private boolean isSensitive_;

        static {
            Extra extra = new Extra();
            DEFAULT_INSTANCE = extra;
            GeneratedMessageLite.registerDefaultInstance(Extra.class, extra);
        }

        private Extra() {
        }

        public boolean getIsSensitive() {
            return this.isSensitive_;
        }

        private void setIsSensitive(boolean value) {
            this.isSensitive_ = value;
        }

        private void clearIsSensitive() {
            this.isSensitive_ = false;
        }

        public static Extra parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Extra parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Extra parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Extra parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Extra parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static Extra parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Extra parseFrom(InputStream input) throws IOException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Extra parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Extra parseDelimitedFrom(InputStream input) throws IOException {
            return (Extra) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Extra parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Extra) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Extra parseFrom(CodedInputStream input) throws IOException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static Extra parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return (Extra) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ExtraBuilder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static ExtraBuilder newBuilder(Extra prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class ExtraBuilder extends GeneratedMessageLite.Builder<Extra, ExtraBuilder> {
            // Constructor reached from dynamicMethod with a null token.

            public boolean getIsSensitive() {
                return ((Extra) this.instance).getIsSensitive();
            }

            public ExtraBuilder setIsSensitive(boolean value) {
                copyOnWrite();
                ((Extra) this.instance).setIsSensitive(value);
                return this;
            }

            public ExtraBuilder clearIsSensitive() {
                copyOnWrite();
                ((Extra) this.instance).clearIsSensitive();
                return this;
            }

            private ExtraBuilder() {
                super(Extra.DEFAULT_INSTANCE);
            }
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new Extra();
                case NEW_BUILDER:
                    return new ExtraBuilder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"isSensitive_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<Extra> parser = PARSER;
                    if (parser == null) {
                        synchronized (Extra.class) {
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

        public static Extra getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<Extra> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public Timestamp getSentAt() {
        Timestamp timestamp = this.sentAt_;
        return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
    }

    public ChatSender getSender() {
        ChatSender chatSender = this.sender_;
        return chatSender == null ? ChatSender.getDefaultInstance() : chatSender;
    }

    private void setSender(ChatSender value) {
        value.getClass();
        this.sender_ = value;
    }

    private void mergeSender(ChatSender value) {
        value.getClass();
        ChatSender chatSender = this.sender_;
        if (chatSender == null || chatSender == ChatSender.getDefaultInstance()) {
            this.sender_ = value;
        } else {
            this.sender_ = ChatSender.newBuilder(this.sender_).mergeFrom(value).buildPartial();
        }
    }

    public ChatReceiver getReceiver() {
        ChatReceiver chatReceiver = this.receiver_;
        return chatReceiver == null ? ChatReceiver.getDefaultInstance() : chatReceiver;
    }

    private void setReceiver(ChatReceiver value) {
        value.getClass();
        this.receiver_ = value;
    }

    private void mergeReceiver(ChatReceiver value) {
        value.getClass();
        ChatReceiver chatReceiver = this.receiver_;
        if (chatReceiver == null || chatReceiver == ChatReceiver.getDefaultInstance()) {
            this.receiver_ = value;
        } else {
            this.receiver_ = ChatReceiver.newBuilder(this.receiver_).mergeFrom(value).buildPartial();
        }
    }

    private void setSentAt(Timestamp value) {
        value.getClass();
        this.sentAt_ = value;
    }

    private void mergeSentAt(Timestamp value) {
        value.getClass();
        Timestamp timestamp = this.sentAt_;
        if (timestamp == null || timestamp == Timestamp.getDefaultInstance()) {
            this.sentAt_ = value;
        } else {
            this.sentAt_ = Timestamp.newBuilder(this.sentAt_).mergeFrom(value).buildPartial();
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChatMessageOuterClass$ChatMessage, Builder> {
        // Constructor reached from dynamicMethod with a null token.

        private Builder() {
            super(ChatMessageOuterClass$ChatMessage.DEFAULT_INSTANCE);
        }

        public ContentCase getContentCase() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getContentCase();
        }

        public Builder clearContent() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearContent();
            return this;
        }

        public boolean hasSender() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).hasSender();
        }

        public ChatSender getSender() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getSender();
        }

        public Builder setSender(ChatSender value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setSender(value);
            return this;
        }

        public Builder setSender(ChatSender.Builder builderForValue) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setSender(builderForValue.build());
            return this;
        }

        public Builder mergeSender(ChatSender value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).mergeSender(value);
            return this;
        }

        public Builder clearSender() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearSender();
            return this;
        }

        public long getAmount() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getAmount();
        }

        public Builder setAmount(long value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setAmount(value);
            return this;
        }

        public Builder clearAmount() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearAmount();
            return this;
        }

        public String getTraceId() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getTraceId();
        }

        public ByteString getTraceIdBytes() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getTraceIdBytes();
        }

        public Builder setTraceId(String value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setTraceId(value);
            return this;
        }

        public Builder clearTraceId() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearTraceId();
            return this;
        }

        public Builder setTraceIdBytes(ByteString value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setTraceIdBytes(value);
            return this;
        }

        public boolean getFromSystem() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getFromSystem();
        }

        public Builder setFromSystem(boolean value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setFromSystem(value);
            return this;
        }

        public Builder clearFromSystem() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearFromSystem();
            return this;
        }

        public boolean hasReceiver() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).hasReceiver();
        }

        public ChatReceiver getReceiver() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getReceiver();
        }

        public Builder setReceiver(ChatReceiver value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setReceiver(value);
            return this;
        }

        public Builder setReceiver(ChatReceiver.Builder builderForValue) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setReceiver(builderForValue.build());
            return this;
        }

        public Builder mergeReceiver(ChatReceiver value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).mergeReceiver(value);
            return this;
        }

        public Builder clearReceiver() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearReceiver();
            return this;
        }

        public long getIntimacy() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getIntimacy();
        }

        public Builder setIntimacy(long value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setIntimacy(value);
            return this;
        }

        public Builder clearIntimacy() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearIntimacy();
            return this;
        }

        public long getUserCostAmount() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getUserCostAmount();
        }

        public Builder setUserCostAmount(long value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setUserCostAmount(value);
            return this;
        }

        public Builder clearUserCostAmount() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearUserCostAmount();
            return this;
        }

        public int getFreeReasonValue() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getFreeReasonValue();
        }

        public Builder setFreeReasonValue(int value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setFreeReasonValue(value);
            return this;
        }

        public FreeReason getFreeReason() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getFreeReason();
        }

        public Builder setFreeReason(FreeReason value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setFreeReason(value);
            return this;
        }

        public Builder clearFreeReason() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearFreeReason();
            return this;
        }

        public boolean hasSentAt() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).hasSentAt();
        }

        public Timestamp getSentAt() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getSentAt();
        }

        public Builder setSentAt(Timestamp value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setSentAt(value);
            return this;
        }

        public Builder setSentAt(Timestamp.Builder builderForValue) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setSentAt(builderForValue.build());
            return this;
        }

        public Builder mergeSentAt(Timestamp value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).mergeSentAt(value);
            return this;
        }

        public Builder clearSentAt() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearSentAt();
            return this;
        }

        public boolean hasText() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).hasText();
        }

        public TextContent getText() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getText();
        }

        public Builder setText(TextContent value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setText(value);
            return this;
        }

        public Builder setText(TextContent.Builder builderForValue) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setText(builderForValue.build());
            return this;
        }

        public Builder mergeText(TextContent value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).mergeText(value);
            return this;
        }

        public Builder clearText() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearText();
            return this;
        }

        public boolean hasShare() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).hasShare();
        }

        public ShareContent getShare() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getShare();
        }

        public Builder setShare(ShareContent value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setShare(value);
            return this;
        }

        public Builder setShare(ShareContent.Builder builderForValue) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setShare(builderForValue.build());
            return this;
        }

        public Builder mergeShare(ShareContent value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).mergeShare(value);
            return this;
        }

        public Builder clearShare() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearShare();
            return this;
        }

        public boolean hasImage() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).hasImage();
        }

        public ImageContent getImage() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getImage();
        }

        public Builder setImage(ImageContent value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setImage(value);
            return this;
        }

        public Builder setImage(ImageContent.ImageInfoBuilder builderForValue) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setImage(builderForValue.build());
            return this;
        }

        public Builder mergeImage(ImageContent value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).mergeImage(value);
            return this;
        }

        public Builder clearImage() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearImage();
            return this;
        }

        public boolean hasAudio() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).hasAudio();
        }

        public UrlDuration getAudio() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getAudio();
        }

        public Builder setAudio(UrlDuration value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setAudio(value);
            return this;
        }

        public Builder setAudio(UrlDuration.Builder builderForValue) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setAudio(builderForValue.build());
            return this;
        }

        public Builder mergeAudio(UrlDuration value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).mergeAudio(value);
            return this;
        }

        public Builder clearAudio() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearAudio();
            return this;
        }

        public boolean hasVideo() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).hasVideo();
        }

        public VideoContent getVideo() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getVideo();
        }

        public Builder setVideo(VideoContent value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setVideo(value);
            return this;
        }

        public Builder setVideo(VideoContent.Builder builderForValue) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setVideo(builderForValue.build());
            return this;
        }

        public Builder mergeVideo(VideoContent value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).mergeVideo(value);
            return this;
        }

        public Builder clearVideo() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearVideo();
            return this;
        }

        public boolean hasLink() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).hasLink();
        }

        public ChatMessageOuterClass$LinkContent getLink() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getLink();
        }

        public Builder setLink(ChatMessageOuterClass$LinkContent value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setLink(value);
            return this;
        }

        public Builder setLink(ChatMessageOuterClass$LinkContent.Builder builderForValue) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setLink(builderForValue.build());
            return this;
        }

        public Builder mergeLink(ChatMessageOuterClass$LinkContent value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).mergeLink(value);
            return this;
        }

        public Builder clearLink() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearLink();
            return this;
        }

        public boolean hasGift() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).hasGift();
        }

        public GiftSendMessage getGift() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getGift();
        }

        public Builder setGift(GiftSendMessage value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setGift(value);
            return this;
        }

        public Builder setGift(GiftSendMessage.Builder builderForValue) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setGift(builderForValue.build());
            return this;
        }

        public Builder mergeGift(GiftSendMessage value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).mergeGift(value);
            return this;
        }

        public Builder clearGift() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearGift();
            return this;
        }

        public boolean hasNotice() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).hasNotice();
        }

        public NoticeContent getNotice() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getNotice();
        }

        public Builder setNotice(NoticeContent value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setNotice(value);
            return this;
        }

        public Builder setNotice(NoticeContent.IntimacyMessageBuilder builderForValue) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setNotice(builderForValue.build());
            return this;
        }

        public Builder mergeNotice(NoticeContent value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).mergeNotice(value);
            return this;
        }

        public Builder clearNotice() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearNotice();
            return this;
        }

        public boolean hasExtends() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).hasExtends();
        }

        public Any getExtends() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getExtends();
        }

        public Builder setExtends(Any value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setExtends(value);
            return this;
        }

        public Builder setExtends(Any.Builder builderForValue) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setExtends(builderForValue.build());
            return this;
        }

        public Builder mergeExtends(Any value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).mergeExtends(value);
            return this;
        }

        public Builder clearExtends() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearExtends();
            return this;
        }

        public boolean getInnerPush() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getInnerPush();
        }

        public Builder setInnerPush(boolean value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setInnerPush(value);
            return this;
        }

        public Builder clearInnerPush() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearInnerPush();
            return this;
        }

        public boolean hasExtra() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).hasExtra();
        }

        public Extra getExtra() {
            return ((ChatMessageOuterClass$ChatMessage) this.instance).getExtra();
        }

        public Builder setExtra(Extra value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setExtra(value);
            return this;
        }

        public Builder setExtra(Extra.ExtraBuilder builderForValue) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).setExtra(builderForValue.build());
            return this;
        }

        public Builder mergeExtra(Extra value) {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).mergeExtra(value);
            return this;
        }

        public Builder clearExtra() {
            copyOnWrite();
            ((ChatMessageOuterClass$ChatMessage) this.instance).clearExtra();
            return this;
        }
    }

    public static ChatMessageOuterClass$ChatMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChatMessageOuterClass$ChatMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
