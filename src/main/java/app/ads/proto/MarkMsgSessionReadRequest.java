package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MarkMsgSessionReadRequest extends GeneratedMessageLite<MarkMsgSessionReadRequest, MarkMsgSessionReadRequest.ReadReceiptBuilder> {
    public static final int MSG_READ_TIME_FIELD_NUMBER = 2;
    private static final MarkMsgSessionReadRequest DEFAULT_INSTANCE = new MarkMsgSessionReadRequest();
    private static volatile Parser<MarkMsgSessionReadRequest> PARSER = null;
    public static final int UID_FIELD_NUMBER = 1;

    private long msgReadTime_;
    private long uid_;

    private MarkMsgSessionReadRequest() {}

    private void clearMsgReadTime() {
        this.msgReadTime_ = 0;
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public static MarkMsgSessionReadRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ReadReceiptBuilder newBuilder() {
        return (ReadReceiptBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MarkMsgSessionReadRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MarkMsgSessionReadRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<MarkMsgSessionReadRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMsgReadTime(long msgReadTime) {
        this.msgReadTime_ = msgReadTime;
    }

    private void setUid(long uid) {
        this.uid_ = uid;
    }

    @Override 
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MarkMsgSessionReadRequest();
            case NEW_BUILDER:
                return new ReadReceiptBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\u0003", new Object[]{"uid_", "msgReadTime_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created with double-checked locking.
                Parser<MarkMsgSessionReadRequest> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (MarkMsgSessionReadRequest.class) {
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

    public long getMsgReadTime() {
        return this.msgReadTime_;
    }

    public long getUid() {
        return this.uid_;
    }

    public static ReadReceiptBuilder newBuilder(MarkMsgSessionReadRequest markMsgSessionReadRequest) {
        return (ReadReceiptBuilder) DEFAULT_INSTANCE.createBuilder(markMsgSessionReadRequest);
    }

    public static MarkMsgSessionReadRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MarkMsgSessionReadRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static MarkMsgSessionReadRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MarkMsgSessionReadRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MarkMsgSessionReadRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static MarkMsgSessionReadRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static MarkMsgSessionReadRequest parseFrom(InputStream inputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MarkMsgSessionReadRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MarkMsgSessionReadRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MarkMsgSessionReadRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class ReadReceiptBuilder extends GeneratedMessageLite.Builder<MarkMsgSessionReadRequest, ReadReceiptBuilder> {

        private ReadReceiptBuilder() {
            super(MarkMsgSessionReadRequest.DEFAULT_INSTANCE);
        }

        public ReadReceiptBuilder clearMsgReadTime() {
            copyOnWrite();
            ((MarkMsgSessionReadRequest) this.instance).clearMsgReadTime();
            return this;
        }

        public ReadReceiptBuilder clearUid() {
            copyOnWrite();
            ((MarkMsgSessionReadRequest) this.instance).clearUid();
            return this;
        }

        public long getMsgReadTime() {
            return this.instance.getMsgReadTime();
        }

        public long getUid() {
            return this.instance.getUid();
        }

        public ReadReceiptBuilder setMsgReadTime(long msgReadTime) {
            copyOnWrite();
            ((MarkMsgSessionReadRequest) this.instance).setMsgReadTime(msgReadTime);
            return this;
        }

        public ReadReceiptBuilder setUid(long uid) {
            copyOnWrite();
            ((MarkMsgSessionReadRequest) this.instance).setUid(uid);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(MarkMsgSessionReadRequest.class, DEFAULT_INSTANCE);
    }
}
