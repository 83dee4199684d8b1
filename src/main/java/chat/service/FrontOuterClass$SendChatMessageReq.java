package chat.service;



import app.media.ImageContent;
import app.media.Receiver;
import app.media.ReceiverOrBuilder;
import app.media.ShareContent;
import app.media.TextContent;
import app.media.UrlDuration;
import app.media.VideoContent;

import chat.entity.ChatMessageOuterClass$LinkContent;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class FrontOuterClass$SendChatMessageReq extends GeneratedMessageLite<FrontOuterClass$SendChatMessageReq, FrontOuterClass$SendChatMessageReq.SendChatMessageReqBuilder> {
    public static final int AUDIO_FIELD_NUMBER = 22;
    public static final int CHANNELS_FIELD_NUMBER = 2;
    private static final FrontOuterClass$SendChatMessageReq DEFAULT_INSTANCE;
    public static final int EXTENDS_FIELD_NUMBER = 30;
    public static final int EXTRA_FIELD_NUMBER = 60;
    public static final int IMAGE_FIELD_NUMBER = 21;
    public static final int LINK_FIELD_NUMBER = 24;
    private static volatile Parser<FrontOuterClass$SendChatMessageReq> PARSER = null;
    public static final int PAY_TYPE_FIELD_NUMBER = 50;
    public static final int RECEIVERS_FIELD_NUMBER = 1;
    public static final int SHARE_FIELD_NUMBER = 20;
    public static final int TEXT_FIELD_NUMBER = 19;
    public static final int TRACE_ID_FIELD_NUMBER = 40;
    public static final int VIDEO_FIELD_NUMBER = 23;
    private Object content_;
    private int contentCase_ = 0;
    private int channelsMemoizedSerializedSize;
    private Internal.LongList channels_;
    private com.google.protobuf.Any extends_;
    private ExtraInfo extra_;
    private int payType_;
    private Internal.ProtobufList<Receiver> receivers_;
    private String traceId_;

    public enum ContentCase {
        TEXT(19),
        SHARE(20),
        IMAGE(21),
        AUDIO(22),
        VIDEO(23),
        LINK(24),
        CONTENT_NOT_SET(0);
        
        private final int value;

        private ContentCase(int value) {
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
            if (value != 24) {
                return null;
            }
            return LINK;
        }

        public int getNumber() {
            return this.value;
        }
    }

    public static final class ExtraInfo extends GeneratedMessageLite<ExtraInfo, ExtraInfo.ExtraInfoBuilder> {
        private static final ExtraInfo DEFAULT_INSTANCE;
        public static final int IS_SENSITIVE_FIELD_NUMBER = 1;
        private static volatile Parser<ExtraInfo> PARSER = null;
        private boolean isSensitive_;

        public static final class ExtraInfoBuilder extends Builder<ExtraInfo, ExtraInfoBuilder> {
            // Called by the enclosing message with a null marker.

            private ExtraInfoBuilder() {
                super(ExtraInfo.DEFAULT_INSTANCE);
            }

            public boolean getIsSensitive() {
                return ((ExtraInfo) this.instance).getIsSensitive();
            }

            public ExtraInfoBuilder setIsSensitive(boolean value) {
                copyOnWrite();
                ((ExtraInfo) this.instance).setIsSensitive(value);
                return this;
            }

            public ExtraInfoBuilder clearIsSensitive() {
                copyOnWrite();
                ((ExtraInfo) this.instance).clearIsSensitive();
                return this;
            }
        }

        static {
            ExtraInfo defaultInstance = new ExtraInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(ExtraInfo.class, defaultInstance);
        }

        private ExtraInfo() {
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

        public static ExtraInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ExtraInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ExtraInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ExtraInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ExtraInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static ExtraInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ExtraInfo parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ExtraInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ExtraInfo parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ExtraInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ExtraInfo parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static ExtraInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ExtraInfoBuilder newBuilder() {
            return (ExtraInfoBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static ExtraInfoBuilder newBuilder(ExtraInfo prototype) {
            return (ExtraInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static ExtraInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<ExtraInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new ExtraInfo();
                case NEW_BUILDER:
                    return new ExtraInfoBuilder();
                case BUILD_MESSAGE_INFO:
                    // Encoded field layout read by the protobuf runtime.
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"isSensitive_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<ExtraInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (ExtraInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
    }

    public enum PayType implements Internal.EnumLite {
        PAY_TYPE_UNSPECIFIED(0),
        PAY_TYPE_MATCHING_FREE(1),
        PAY_TYPE_MATCHING_ANCHOR_SPECIFIED(2),
        PAY_TYPE_MATCHING_FIXED(3),
        PAY_TYPE_USE_FREE_MESSAGE_CARD(4),
        UNRECOGNIZED(-1);
        
        public static final int PAY_TYPE_MATCHING_ANCHOR_SPECIFIED_VALUE = 2;
        public static final int PAY_TYPE_MATCHING_FIXED_VALUE = 3;
        public static final int PAY_TYPE_MATCHING_FREE_VALUE = 1;
        public static final int PAY_TYPE_UNSPECIFIED_VALUE = 0;
        public static final int PAY_TYPE_USE_FREE_MESSAGE_CARD_VALUE = 4;
        private static final Internal.EnumLiteMap<PayType> internalValueMap = new Internal.EnumLiteMap<PayType>() {
            @Override
            public PayType findValueByNumber(int number) {
                return PayType.forNumber(number);
            }
        };
        private final int value;

        public static final class PayTypeVerifier implements Internal.EnumVerifier {
            public static final Internal.EnumVerifier INSTANCE = new PayTypeVerifier();

            private PayTypeVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return PayType.forNumber(number) != null;
            }
        }

        public static Internal.EnumLiteMap<PayType> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PayTypeVerifier.INSTANCE;
        }

        private PayType(int value) {
            this.value = value;
        }

        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        @Deprecated
        public static PayType valueOf(int value) {
            return forNumber(value);
        }

        public static PayType forNumber(int value) {
            if (value == 0) {
                return PAY_TYPE_UNSPECIFIED;
            }
            if (value == 1) {
                return PAY_TYPE_MATCHING_FREE;
            }
            if (value == 2) {
                return PAY_TYPE_MATCHING_ANCHOR_SPECIFIED;
            }
            if (value == 3) {
                return PAY_TYPE_MATCHING_FIXED;
            }
            if (value != 4) {
                return null;
            }
            return PAY_TYPE_USE_FREE_MESSAGE_CARD;
        }

    }

    public static final class SendChatMessageReqBuilder extends Builder<FrontOuterClass$SendChatMessageReq, SendChatMessageReqBuilder> {
        // Called by the enclosing message with a null marker.

        private SendChatMessageReqBuilder() {
            super(FrontOuterClass$SendChatMessageReq.DEFAULT_INSTANCE);
        }

        public ContentCase getContentCase() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getContentCase();
        }

        public SendChatMessageReqBuilder clearContent() {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).clearContent();
            return this;
        }

        public List<Receiver> getReceiversList() {
            return Collections.unmodifiableList(((FrontOuterClass$SendChatMessageReq) this.instance).getReceiversList());
        }

        public int getReceiversCount() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getReceiversCount();
        }

        public Receiver getReceivers(int index) {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getReceivers(index);
        }

        public SendChatMessageReqBuilder setReceivers(int index, Receiver value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setReceivers(index, value);
            return this;
        }

        public SendChatMessageReqBuilder setReceivers(int index, Receiver.Builder builderForValue) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setReceivers(index, builderForValue.build());
            return this;
        }

        public SendChatMessageReqBuilder addReceivers(Receiver value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).addReceivers(value);
            return this;
        }

        public SendChatMessageReqBuilder addReceivers(int index, Receiver value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).addReceivers(index, value);
            return this;
        }

        public SendChatMessageReqBuilder addReceivers(Receiver.Builder builderForValue) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).addReceivers(builderForValue.build());
            return this;
        }

        public SendChatMessageReqBuilder addReceivers(int index, Receiver.Builder builderForValue) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).addReceivers(index, builderForValue.build());
            return this;
        }

        public SendChatMessageReqBuilder addAllReceivers(Iterable<? extends Receiver> values) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).addAllReceivers(values);
            return this;
        }

        public SendChatMessageReqBuilder clearReceivers() {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).clearReceivers();
            return this;
        }

        public SendChatMessageReqBuilder removeReceivers(int index) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).removeReceivers(index);
            return this;
        }

        public List<Long> getChannelsList() {
            return Collections.unmodifiableList(((FrontOuterClass$SendChatMessageReq) this.instance).getChannelsList());
        }

        public int getChannelsCount() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getChannelsCount();
        }

        public long getChannels(int index) {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getChannels(index);
        }

        public SendChatMessageReqBuilder setChannels(int index, long value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setChannels(index, value);
            return this;
        }

        public SendChatMessageReqBuilder addChannels(long value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).addChannels(value);
            return this;
        }

        public SendChatMessageReqBuilder addAllChannels(Iterable<? extends Long> values) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).addAllChannels(values);
            return this;
        }

        public SendChatMessageReqBuilder clearChannels() {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).clearChannels();
            return this;
        }

        public boolean hasText() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).hasText();
        }

        public TextContent getText() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getText();
        }

        public SendChatMessageReqBuilder setText(TextContent value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setText(value);
            return this;
        }

        public SendChatMessageReqBuilder setText(TextContent.Builder builderForValue) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setText(builderForValue.build());
            return this;
        }

        public SendChatMessageReqBuilder mergeText(TextContent value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).mergeText(value);
            return this;
        }

        public SendChatMessageReqBuilder clearText() {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).clearText();
            return this;
        }

        public boolean hasShare() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).hasShare();
        }

        public ShareContent getShare() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getShare();
        }

        public SendChatMessageReqBuilder setShare(ShareContent value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setShare(value);
            return this;
        }

        public SendChatMessageReqBuilder setShare(ShareContent.Builder builderForValue) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setShare(builderForValue.build());
            return this;
        }

        public SendChatMessageReqBuilder mergeShare(ShareContent value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).mergeShare(value);
            return this;
        }

        public SendChatMessageReqBuilder clearShare() {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).clearShare();
            return this;
        }

        public boolean hasImage() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).hasImage();
        }

        public ImageContent getImage() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getImage();
        }

        public SendChatMessageReqBuilder setImage(ImageContent value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setImage(value);
            return this;
        }

        public SendChatMessageReqBuilder setImage(ImageContent.ImageInfoBuilder builderForValue) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setImage(builderForValue.build());
            return this;
        }

        public SendChatMessageReqBuilder mergeImage(ImageContent value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).mergeImage(value);
            return this;
        }

        public SendChatMessageReqBuilder clearImage() {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).clearImage();
            return this;
        }

        public boolean hasAudio() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).hasAudio();
        }

        public UrlDuration getAudio() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getAudio();
        }

        public SendChatMessageReqBuilder setAudio(UrlDuration value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setAudio(value);
            return this;
        }

        public SendChatMessageReqBuilder setAudio(UrlDuration.Builder builderForValue) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setAudio(builderForValue.build());
            return this;
        }

        public SendChatMessageReqBuilder mergeAudio(UrlDuration value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).mergeAudio(value);
            return this;
        }

        public SendChatMessageReqBuilder clearAudio() {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).clearAudio();
            return this;
        }

        public boolean hasVideo() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).hasVideo();
        }

        public VideoContent getVideo() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getVideo();
        }

        public SendChatMessageReqBuilder setVideo(VideoContent value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setVideo(value);
            return this;
        }

        public SendChatMessageReqBuilder setVideo(VideoContent.Builder builderForValue) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setVideo(builderForValue.build());
            return this;
        }

        public SendChatMessageReqBuilder mergeVideo(VideoContent value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).mergeVideo(value);
            return this;
        }

        public SendChatMessageReqBuilder clearVideo() {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).clearVideo();
            return this;
        }

        public boolean hasLink() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).hasLink();
        }

        public ChatMessageOuterClass$LinkContent getLink() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getLink();
        }

        public SendChatMessageReqBuilder setLink(ChatMessageOuterClass$LinkContent value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setLink(value);
            return this;
        }

        public SendChatMessageReqBuilder setLink(ChatMessageOuterClass$LinkContent.Builder builderForValue) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setLink(builderForValue.build());
            return this;
        }

        public SendChatMessageReqBuilder mergeLink(ChatMessageOuterClass$LinkContent value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).mergeLink(value);
            return this;
        }

        public SendChatMessageReqBuilder clearLink() {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).clearLink();
            return this;
        }

        public com.google.protobuf.Any getExtends() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getExtends();
        }

        public SendChatMessageReqBuilder setExtends(com.google.protobuf.Any value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setExtends(value);
            return this;
        }

        public SendChatMessageReqBuilder setExtends(com.google.protobuf.Any.Builder builderForValue) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setExtends(builderForValue.build());
            return this;
        }

        public SendChatMessageReqBuilder mergeExtends(com.google.protobuf.Any value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).mergeExtends(value);
            return this;
        }

        public SendChatMessageReqBuilder clearExtends() {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).clearExtends();
            return this;
        }

        public boolean hasExtends() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).hasExtends();
        }

        public String getTraceId() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getTraceId();
        }

        public ByteString getTraceIdBytes() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getTraceIdBytes();
        }

        public SendChatMessageReqBuilder setTraceId(String value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setTraceId(value);
            return this;
        }

        public SendChatMessageReqBuilder setTraceIdBytes(ByteString value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setTraceIdBytes(value);
            return this;
        }

        public SendChatMessageReqBuilder clearTraceId() {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).clearTraceId();
            return this;
        }

        public int getPayTypeValue() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getPayTypeValue();
        }

        public SendChatMessageReqBuilder setPayTypeValue(int value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setPayTypeValue(value);
            return this;
        }

        public PayType getPayType() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getPayType();
        }

        public SendChatMessageReqBuilder setPayType(PayType value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setPayType(value);
            return this;
        }

        public SendChatMessageReqBuilder clearPayType() {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).clearPayType();
            return this;
        }

        public ExtraInfo getExtra() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).getExtra();
        }

        public SendChatMessageReqBuilder setExtra(ExtraInfo value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setExtra(value);
            return this;
        }

        public SendChatMessageReqBuilder setExtra(ExtraInfo.ExtraInfoBuilder builderForValue) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).setExtra(builderForValue.build());
            return this;
        }

        public SendChatMessageReqBuilder mergeExtra(ExtraInfo value) {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).mergeExtra(value);
            return this;
        }

        public SendChatMessageReqBuilder clearExtra() {
            copyOnWrite();
            ((FrontOuterClass$SendChatMessageReq) this.instance).clearExtra();
            return this;
        }

        public boolean hasExtra() {
            return ((FrontOuterClass$SendChatMessageReq) this.instance).hasExtra();
        }
    }

    private FrontOuterClass$SendChatMessageReq() {
        this.channelsMemoizedSerializedSize = -1;
        this.receivers_ = emptyProtobufList();
        this.channels_ = emptyLongList();
        this.traceId_ = "";
    }

    public ContentCase getContentCase() {
        return ContentCase.forNumber(this.contentCase_);
    }

    private void clearContent() {
        this.contentCase_ = 0;
        this.content_ = null;
    }

    public List<Receiver> getReceiversList() {
        return this.receivers_;
    }

    public List<? extends ReceiverOrBuilder> getReceiversOrBuilderList() {
        return this.receivers_;
    }

    public int getReceiversCount() {
        return this.receivers_.size();
    }

    public Receiver getReceivers(int index) {
        return this.receivers_.get(index);
    }

    public ReceiverOrBuilder getReceiversOrBuilder(int index) {
        return this.receivers_.get(index);
    }

    private void ensureReceiversIsMutable() {
        Internal.ProtobufList<Receiver> tmp = this.receivers_;
        if (!tmp.isModifiable()) {
            this.receivers_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    private void setReceivers(int index, Receiver value) {
        value.getClass();
        ensureReceiversIsMutable();
        this.receivers_.set(index, value);
    }

    private void addReceivers(Receiver value) {
        value.getClass();
        ensureReceiversIsMutable();
        this.receivers_.add(value);
    }

    private void addReceivers(int index, Receiver value) {
        value.getClass();
        ensureReceiversIsMutable();
        this.receivers_.add(index, value);
    }

    private void addAllReceivers(Iterable<? extends Receiver> values) {
        ensureReceiversIsMutable();
        AbstractMessageLite.addAll(values, this.receivers_);
    }

    private void clearReceivers() {
        this.receivers_ = emptyProtobufList();
    }

    private void removeReceivers(int index) {
        ensureReceiversIsMutable();
        this.receivers_.remove(index);
    }

    public List<Long> getChannelsList() {
        return this.channels_;
    }

    public int getChannelsCount() {
        return this.channels_.size();
    }

    public long getChannels(int index) {
        return this.channels_.getLong(index);
    }

    private void setChannels(int index, long value) {
        ensureChannelsIsMutable();
        this.channels_.setLong(index, value);
    }

    private void addChannels(long value) {
        ensureChannelsIsMutable();
        this.channels_.addLong(value);
    }

    private void addAllChannels(Iterable<? extends Long> values) {
        ensureChannelsIsMutable();
        AbstractMessageLite.addAll(values, this.channels_);
    }

    private void clearChannels() {
        this.channels_ = emptyLongList();
    }

    private void ensureChannelsIsMutable() {
        Internal.LongList tmp = this.channels_;
        if (!tmp.isModifiable()) {
            this.channels_ = GeneratedMessageLite.mutableCopy(tmp);
        }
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
        if (this.contentCase_ != 19 || this.content_ == TextContent.getDefaultInstance()) {
            this.content_ = value;
        } else {
            this.content_ = ((TextContent.Builder) TextContent.newBuilder((TextContent) this.content_).mergeFrom(value)).buildPartial();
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
        if (this.contentCase_ != 20 || this.content_ == ShareContent.getDefaultInstance()) {
            this.content_ = value;
        } else {
            this.content_ = ((ShareContent.Builder) ShareContent.newBuilder((ShareContent) this.content_).mergeFrom(value)).buildPartial();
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
        if (this.contentCase_ != 21 || this.content_ == ImageContent.getDefaultInstance()) {
            this.content_ = value;
        } else {
            this.content_ = ((ImageContent.ImageInfoBuilder) ImageContent.newBuilder((ImageContent) this.content_).mergeFrom(value)).buildPartial();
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
        if (this.contentCase_ != 22 || this.content_ == UrlDuration.getDefaultInstance()) {
            this.content_ = value;
        } else {
            this.content_ = ((UrlDuration.Builder) UrlDuration.newBuilder((UrlDuration) this.content_).mergeFrom(value)).buildPartial();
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
        if (this.contentCase_ != 23 || this.content_ == VideoContent.getDefaultInstance()) {
            this.content_ = value;
        } else {
            this.content_ = ((VideoContent.Builder) VideoContent.newBuilder((VideoContent) this.content_).mergeFrom(value)).buildPartial();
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
        if (this.contentCase_ != 24 || this.content_ == ChatMessageOuterClass$LinkContent.getDefaultInstance()) {
            this.content_ = value;
        } else {
            this.content_ = ((ChatMessageOuterClass$LinkContent.Builder) ChatMessageOuterClass$LinkContent.newBuilder((ChatMessageOuterClass$LinkContent) this.content_).mergeFrom(value)).buildPartial();
        }
        this.contentCase_ = 24;
    }

    private void clearLink() {
        if (this.contentCase_ == 24) {
            this.contentCase_ = 0;
            this.content_ = null;
        }
    }

    public com.google.protobuf.Any getExtends() {
        com.google.protobuf.Any extendsMessage = this.extends_;
        return extendsMessage == null ? com.google.protobuf.Any.getDefaultInstance() : extendsMessage;
    }

    private void setExtends(com.google.protobuf.Any value) {
        value.getClass();
        this.extends_ = value;
    }

    private void mergeExtends(com.google.protobuf.Any value) {
        value.getClass();
        com.google.protobuf.Any extendsMessage = this.extends_;
        if (extendsMessage == null || extendsMessage == com.google.protobuf.Any.getDefaultInstance()) {
            this.extends_ = value;
        } else {
            this.extends_ = com.google.protobuf.Any.newBuilder(this.extends_).mergeFrom(value).buildPartial();
        }
    }

    private void clearExtends() {
        this.extends_ = null;
    }

    public boolean hasExtends() {
        return this.extends_ != null;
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

    private void setTraceIdBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.traceId_ = value.toStringUtf8();
    }

    private void clearTraceId() {
        this.traceId_ = getDefaultInstance().getTraceId();
    }

    public int getPayTypeValue() {
        return this.payType_;
    }

    public PayType getPayType() {
        PayType result = PayType.forNumber(this.payType_);
        return result == null ? PayType.UNRECOGNIZED : result;
    }

    private void setPayTypeValue(int value) {
        this.payType_ = value;
    }

    private void setPayType(PayType value) {
        this.payType_ = value.getNumber();
    }

    private void clearPayType() {
        this.payType_ = 0;
    }

    public ExtraInfo getExtra() {
        ExtraInfo extraInfo = this.extra_;
        return extraInfo == null ? ExtraInfo.getDefaultInstance() : extraInfo;
    }

    private void setExtra(ExtraInfo value) {
        value.getClass();
        this.extra_ = value;
    }

    private void mergeExtra(ExtraInfo value) {
        value.getClass();
        ExtraInfo extraInfo = this.extra_;
        if (extraInfo == null || extraInfo == ExtraInfo.getDefaultInstance()) {
            this.extra_ = value;
        } else {
            this.extra_ = ExtraInfo.newBuilder(this.extra_).mergeFrom(value).buildPartial();
        }
    }

    private void clearExtra() {
        this.extra_ = null;
    }

    public boolean hasExtra() {
        return this.extra_ != null;
    }

    public static FrontOuterClass$SendChatMessageReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FrontOuterClass$SendChatMessageReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FrontOuterClass$SendChatMessageReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FrontOuterClass$SendChatMessageReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FrontOuterClass$SendChatMessageReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static FrontOuterClass$SendChatMessageReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static FrontOuterClass$SendChatMessageReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FrontOuterClass$SendChatMessageReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FrontOuterClass$SendChatMessageReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static FrontOuterClass$SendChatMessageReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static FrontOuterClass$SendChatMessageReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static FrontOuterClass$SendChatMessageReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SendChatMessageReqBuilder newBuilder() {
        return (SendChatMessageReqBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SendChatMessageReqBuilder newBuilder(FrontOuterClass$SendChatMessageReq prototype) {
        return (SendChatMessageReqBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static FrontOuterClass$SendChatMessageReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FrontOuterClass$SendChatMessageReq> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new FrontOuterClass$SendChatMessageReq();
            case NEW_BUILDER:
                return new SendChatMessageReqBuilder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the protobuf runtime.
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\f\u0001\u0000\u0001<\f\u0000\u0002\u0000\u0001\u001b\u0002%\u0013<\u0000\u0014<\u0000\u0015<\u0000\u0016<\u0000\u0017<\u0000\u0018<\u0000\u001e\t(\u02082\f<\t", new Object[]{"content_", "contentCase_", "receivers_", Receiver.class, "channels_", TextContent.class, ShareContent.class, ImageContent.class, UrlDuration.class, VideoContent.class, ChatMessageOuterClass$LinkContent.class, "extends_", "traceId_", "payType_", "extra_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<FrontOuterClass$SendChatMessageReq> parser = PARSER;
                if (parser == null) {
                    synchronized (FrontOuterClass$SendChatMessageReq.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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
        FrontOuterClass$SendChatMessageReq defaultInstance = new FrontOuterClass$SendChatMessageReq();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(FrontOuterClass$SendChatMessageReq.class, defaultInstance);
    }
}
