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

public final class GetIntimacyListRequest extends GeneratedMessageLite<GetIntimacyListRequest, GetIntimacyListRequest.PagingCursorBuilder> {
    private static final GetIntimacyListRequest DEFAULT_INSTANCE;
    public static final int NUM_FIELD_NUMBER = 2;
    public static final int OFFSET_FIELD_NUMBER = 1;
    private static volatile Parser<GetIntimacyListRequest> PARSER;
    private long num_;
    private long offset_;

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetIntimacyListRequest();
            case NEW_BUILDER:
                return new PagingCursorBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] objArr = new Object[]{"offset_", "num_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\u0003", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetIntimacyListRequest> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (GetIntimacyListRequest.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    private GetIntimacyListRequest() {
    }

    public long getOffset() {
        return this.offset_;
    }

    private void setOffset(long j2) {
        this.offset_ = j2;
    }

    private void clearOffset() {
        this.offset_ = 0;
    }

    public long getNum() {
        return this.num_;
    }

    private void setNum(long j2) {
        this.num_ = j2;
    }

    private void clearNum() {
        this.num_ = 0;
    }

    public static GetIntimacyListRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PagingCursorBuilder newBuilder() {
        return (PagingCursorBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static PagingCursorBuilder newBuilder(GetIntimacyListRequest getIntimacyListRequest) {
        return (PagingCursorBuilder) DEFAULT_INSTANCE.createBuilder(getIntimacyListRequest);
    }

    public static GetIntimacyListRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (GetIntimacyListRequest) parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static GetIntimacyListRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetIntimacyListRequest) parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetIntimacyListRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (GetIntimacyListRequest) parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetIntimacyListRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetIntimacyListRequest) parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetIntimacyListRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (GetIntimacyListRequest) parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static GetIntimacyListRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (GetIntimacyListRequest) parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static GetIntimacyListRequest parseFrom(InputStream inputStream) throws IOException {
        return (GetIntimacyListRequest) parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetIntimacyListRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetIntimacyListRequest) parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetIntimacyListRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (GetIntimacyListRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetIntimacyListRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetIntimacyListRequest) parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetIntimacyListRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (GetIntimacyListRequest) parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetIntimacyListRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (GetIntimacyListRequest) parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static Parser<GetIntimacyListRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GetIntimacyListRequest getIntimacyListRequest = new GetIntimacyListRequest();
        DEFAULT_INSTANCE = getIntimacyListRequest;
        GeneratedMessageLite.registerDefaultInstance(GetIntimacyListRequest.class, getIntimacyListRequest);
    }

    public static final class PagingCursorBuilder extends GeneratedMessageLite.Builder<GetIntimacyListRequest, PagingCursorBuilder> {
        // Access constructor used by dynamicMethod; the argument is always null.

        public long getOffset() {
            return ((GetIntimacyListRequest) this.instance).getOffset();
        }

        public PagingCursorBuilder setOffset(long j2) {
            copyOnWrite();
            ((GetIntimacyListRequest) this.instance).setOffset(j2);
            return this;
        }

        public PagingCursorBuilder clearOffset() {
            copyOnWrite();
            ((GetIntimacyListRequest) this.instance).clearOffset();
            return this;
        }

        public long getNum() {
            return ((GetIntimacyListRequest) this.instance).getNum();
        }

        public PagingCursorBuilder setNum(long j2) {
            copyOnWrite();
            ((GetIntimacyListRequest) this.instance).setNum(j2);
            return this;
        }

        public PagingCursorBuilder clearNum() {
            copyOnWrite();
            ((GetIntimacyListRequest) this.instance).clearNum();
            return this;
        }

        private PagingCursorBuilder() {
            super(GetIntimacyListRequest.DEFAULT_INSTANCE);
        }
    }
}
