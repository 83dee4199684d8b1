package app.chat.gift;

import center.link.message.notice.Violation$NoticeStyle;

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

public final class TimedNotice extends GeneratedMessageLite<TimedNotice, TimedNotice.TimedNoticeBuilder> {
    public static final int DURATION_FIELD_NUMBER = 3;
    public static final int END_TIME_FIELD_NUMBER = 2;
    public static final int LINK_ID_FIELD_NUMBER = 4;
    public static final int MSG_FIELD_NUMBER = 6;
    public static final int NOTICE_STYLE_FIELD_NUMBER = 5;
    public static final int START_TIME_FIELD_NUMBER = 1;
    private long duration_;
    private long endTime_;
    private long linkId_;
    private int noticeStyle_;
    private long startTime_;
    private String msg_ = "";
    private static final TimedNotice DEFAULT_INSTANCE = new TimedNotice();
    private static volatile Parser<TimedNotice> PARSER;

    public static final class TimedNoticeBuilder extends GeneratedMessageLite.Builder<TimedNotice, TimedNoticeBuilder> {

        public TimedNoticeBuilder clearDuration() {
            copyOnWrite();
            ((TimedNotice) instance).clearDuration();
            return this;
        }

        public TimedNoticeBuilder clearEndTime() {
            copyOnWrite();
            ((TimedNotice) instance).clearEndTime();
            return this;
        }

        public TimedNoticeBuilder clearLinkId() {
            copyOnWrite();
            ((TimedNotice) instance).clearLinkId();
            return this;
        }

        public TimedNoticeBuilder clearMsg() {
            copyOnWrite();
            ((TimedNotice) instance).clearMsg();
            return this;
        }

        public TimedNoticeBuilder clearNoticeStyle() {
            copyOnWrite();
            ((TimedNotice) instance).clearNoticeStyle();
            return this;
        }

        public TimedNoticeBuilder clearStartTime() {
            copyOnWrite();
            ((TimedNotice) instance).clearStartTime();
            return this;
        }

        public long getDuration() {
            return instance.getDuration();
        }

        public long getEndTime() {
            return instance.getEndTime();
        }

        public long getLinkId() {
            return instance.getLinkId();
        }

        public String getMsg() {
            return instance.getMsg();
        }

        public ByteString getMsgBytes() {
            return instance.getMsgBytes();
        }

        public Violation$NoticeStyle getNoticeStyle() {
            return instance.getNoticeStyle();
        }

        public int getNoticeStyleValue() {
            return instance.getNoticeStyleValue();
        }

        public long getStartTime() {
            return instance.getStartTime();
        }

        public TimedNoticeBuilder setDuration(long duration) {
            copyOnWrite();
            ((TimedNotice) instance).setDuration(duration);
            return this;
        }

        public TimedNoticeBuilder setEndTime(long endTime) {
            copyOnWrite();
            ((TimedNotice) instance).setEndTime(endTime);
            return this;
        }

        public TimedNoticeBuilder setLinkId(long linkId) {
            copyOnWrite();
            ((TimedNotice) instance).setLinkId(linkId);
            return this;
        }

        public TimedNoticeBuilder setMsg(String str) {
            copyOnWrite();
            ((TimedNotice) instance).setMsg(str);
            return this;
        }

        public TimedNoticeBuilder setMsgBytes(ByteString byteString) {
            copyOnWrite();
            ((TimedNotice) instance).setMsgBytes(byteString);
            return this;
        }

        public TimedNoticeBuilder setNoticeStyle(Violation$NoticeStyle noticeStyle) {
            copyOnWrite();
            ((TimedNotice) instance).setNoticeStyle(noticeStyle);
            return this;
        }

        public TimedNoticeBuilder setNoticeStyleValue(int value) {
            copyOnWrite();
            ((TimedNotice) instance).setNoticeStyleValue(value);
            return this;
        }

        public TimedNoticeBuilder setStartTime(long startTime) {
            copyOnWrite();
            ((TimedNotice) instance).setStartTime(startTime);
            return this;
        }

        private TimedNoticeBuilder() {
            super(TimedNotice.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TimedNotice.class, DEFAULT_INSTANCE);
    }

    private TimedNotice() {
    }

    private void clearDuration() {
        this.duration_ = 0L;
    }

    private void clearEndTime() {
        this.endTime_ = 0L;
    }

    private void clearLinkId() {
        this.linkId_ = 0L;
    }

    private void clearMsg() {
        this.msg_ = getDefaultInstance().getMsg();
    }

    private void clearNoticeStyle() {
        this.noticeStyle_ = 0;
    }

    private void clearStartTime() {
        this.startTime_ = 0L;
    }

    public static TimedNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TimedNoticeBuilder newBuilder() {
        return (TimedNoticeBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TimedNotice parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TimedNotice parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<TimedNotice> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDuration(long duration) {
        this.duration_ = duration;
    }

    private void setEndTime(long endTime) {
        this.endTime_ = endTime;
    }

    private void setLinkId(long linkId) {
        this.linkId_ = linkId;
    }

    private void setMsg(String str) {
        str.getClass();
        this.msg_ = str;
    }

    private void setMsgBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.msg_ = byteString.toStringUtf8();
    }

    private void setNoticeStyle(Violation$NoticeStyle noticeStyle) {
        this.noticeStyle_ = noticeStyle.getNumber();
    }

    private void setNoticeStyleValue(int value) {
        this.noticeStyle_ = value;
    }

    private void setStartTime(long startTime) {
        this.startTime_ = startTime;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TimedNotice();
            case NEW_BUILDER:
                return new TimedNoticeBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0003\u0003\u0004\u0003\u0005\f\u0006\u0208", new Object[]{"startTime_", "endTime_", "duration_", "linkId_", "noticeStyle_", "msg_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TimedNotice> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (TimedNotice.class) {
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

    public long getDuration() {
        return this.duration_;
    }

    public long getEndTime() {
        return this.endTime_;
    }

    public long getLinkId() {
        return this.linkId_;
    }

    public String getMsg() {
        return this.msg_;
    }

    public ByteString getMsgBytes() {
        return ByteString.copyFromUtf8(this.msg_);
    }

    public Violation$NoticeStyle getNoticeStyle() {
        Violation$NoticeStyle forNumber = Violation$NoticeStyle.forNumber(this.noticeStyle_);
        return forNumber == null ? Violation$NoticeStyle.UNRECOGNIZED : forNumber;
    }

    public int getNoticeStyleValue() {
        return this.noticeStyle_;
    }

    public long getStartTime() {
        return this.startTime_;
    }

    public static TimedNoticeBuilder newBuilder(TimedNotice timedNotice) {
        return (TimedNoticeBuilder) DEFAULT_INSTANCE.createBuilder(timedNotice);
    }

    public static TimedNotice parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TimedNotice parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static TimedNotice parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static TimedNotice parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TimedNotice parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static TimedNotice parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static TimedNotice parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TimedNotice parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TimedNotice parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static TimedNotice parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
