package app.ads.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velneria.passport.MsgReplyInfoOuterClass$MsgReplyStatus;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class TraceReply extends GeneratedMessageLite<TraceReply, TraceReply.Builder> implements ReplyInfoOrBuilder {
    public static final int MSG_REPLY_STATUS_FIELD_NUMBER = 2;
    private static volatile Parser<TraceReply> PARSER;
    public static final int TRACE_ID_FIELD_NUMBER = 1;
    private int msgReplyStatus_;
    private String traceId_ = "";
    private static final TraceReply DEFAULT_INSTANCE = new TraceReply();

    public static final class Builder extends GeneratedMessageLite.Builder<TraceReply, Builder> implements ReplyInfoOrBuilder {
        // Synthetic-access constructor; the marker argument is not used.

        public Builder clearMsgReplyStatus() {
            copyOnWrite();
            ((TraceReply) this.instance).clearMsgReplyStatus();
            return this;
        }

        public Builder clearTraceId() {
            copyOnWrite();
            ((TraceReply) this.instance).clearTraceId();
            return this;
        }

        @Override // app.ads.proto.ReplyInfoOrBuilder
        public MsgReplyInfoOuterClass$MsgReplyStatus getMsgReplyStatus() {
            return ((TraceReply) this.instance).getMsgReplyStatus();
        }

        @Override // app.ads.proto.ReplyInfoOrBuilder
        public int getMsgReplyStatusValue() {
            return ((TraceReply) this.instance).getMsgReplyStatusValue();
        }

        @Override // app.ads.proto.ReplyInfoOrBuilder
        public String getTraceId() {
            return ((TraceReply) this.instance).getTraceId();
        }

        @Override // app.ads.proto.ReplyInfoOrBuilder
        public ByteString getTraceIdBytes() {
            return ((TraceReply) this.instance).getTraceIdBytes();
        }

        public Builder setMsgReplyStatus(MsgReplyInfoOuterClass$MsgReplyStatus msgReplyInfoOuterClass$MsgReplyStatus) {
            copyOnWrite();
            ((TraceReply) this.instance).setMsgReplyStatus(msgReplyInfoOuterClass$MsgReplyStatus);
            return this;
        }

        public Builder setMsgReplyStatusValue(int i2) {
            copyOnWrite();
            ((TraceReply) this.instance).setMsgReplyStatusValue(i2);
            return this;
        }

        public Builder setTraceId(String str) {
            copyOnWrite();
            ((TraceReply) this.instance).setTraceId(str);
            return this;
        }

        public Builder setTraceIdBytes(ByteString byteString) {
            copyOnWrite();
            ((TraceReply) this.instance).setTraceIdBytes(byteString);
            return this;
        }

        private Builder() {
            super(TraceReply.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(TraceReply.class, DEFAULT_INSTANCE);
    }

    private TraceReply() {
    }

    private void clearMsgReplyStatus() {
        this.msgReplyStatus_ = 0;
    }

    private void clearTraceId() {
        this.traceId_ = getDefaultInstance().getTraceId();
    }

    public static TraceReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TraceReply parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TraceReply parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<TraceReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMsgReplyStatus(MsgReplyInfoOuterClass$MsgReplyStatus msgReplyInfoOuterClass$MsgReplyStatus) {
        this.msgReplyStatus_ = msgReplyInfoOuterClass$MsgReplyStatus.getNumber();
    }

    private void setMsgReplyStatusValue(int i2) {
        this.msgReplyStatus_ = i2;
    }

    private void setTraceId(String str) {
        Objects.requireNonNull(str);
        this.traceId_ = str;
    }

    private void setTraceIdBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.traceId_ = byteString.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new TraceReply();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\f", new Object[]{"traceId_", "msgReplyStatus_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TraceReply> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (TraceReply.class) {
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

    @Override // app.ads.proto.ReplyInfoOrBuilder
    public MsgReplyInfoOuterClass$MsgReplyStatus getMsgReplyStatus() {
        MsgReplyInfoOuterClass$MsgReplyStatus forNumber = MsgReplyInfoOuterClass$MsgReplyStatus.forNumber(this.msgReplyStatus_);
        return forNumber == null ? MsgReplyInfoOuterClass$MsgReplyStatus.UNRECOGNIZED : forNumber;
    }

    @Override // app.ads.proto.ReplyInfoOrBuilder
    public int getMsgReplyStatusValue() {
        return this.msgReplyStatus_;
    }

    @Override // app.ads.proto.ReplyInfoOrBuilder
    public String getTraceId() {
        return this.traceId_;
    }

    @Override // app.ads.proto.ReplyInfoOrBuilder
    public ByteString getTraceIdBytes() {
        return ByteString.copyFromUtf8(this.traceId_);
    }

    public static Builder newBuilder(TraceReply traceReply) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(traceReply);
    }

    public static TraceReply parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TraceReply parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static TraceReply parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static TraceReply parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static TraceReply parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static TraceReply parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static TraceReply parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static TraceReply parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static TraceReply parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static TraceReply parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
