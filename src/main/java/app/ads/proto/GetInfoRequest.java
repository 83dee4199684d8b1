package app.ads.proto;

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

public final class GetInfoRequest extends GeneratedMessageLite<GetInfoRequest, GetInfoRequest.TraceIdListBuilder> {
    private static final GetInfoRequest DEFAULT_INSTANCE = new GetInfoRequest();
    public static final int TRACE_ID_FIELD_NUMBER = 1;

    private static volatile Parser<GetInfoRequest> PARSER;

    private Internal.ProtobufList<String> traceId_ = GeneratedMessageLite.emptyProtobufList();

    private GetInfoRequest() {}

    private void addAllTraceId(Iterable<String> iterable) {
        ensureTraceIdIsMutable();
        AbstractMessageLite.addAll(iterable, this.traceId_);
    }

    private void addTraceId(String str) {
        if (str != null) {
            ensureTraceIdIsMutable();
            this.traceId_.add(str);
            return;
        }
        throw null;
    }

    private void addTraceIdBytes(ByteString byteString) {
        if (byteString != null) {
            AbstractMessageLite.checkByteStringIsUtf8(byteString);
            ensureTraceIdIsMutable();
            this.traceId_.add(byteString.toStringUtf8());
            return;
        }
        throw null;
    }

    private void clearTraceId() {
        this.traceId_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void setTraceId(int index, String str) {
        if (str != null) {
            ensureTraceIdIsMutable();
            this.traceId_.set(index, str);
            return;
        }
        throw null;
    }

    public static GetInfoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TraceIdListBuilder newBuilder() {
        return (TraceIdListBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static GetInfoRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetInfoRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<GetInfoRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void ensureTraceIdIsMutable() {
        if (!this.traceId_.isModifiable()) {
            this.traceId_ = GeneratedMessageLite.mutableCopy(this.traceId_);
        }
    }

    @Override 
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new GetInfoRequest();
            case NEW_BUILDER:
                return new TraceIdListBuilder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u021a", new Object[]{"traceId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily created with double-checked locking.
                Parser<GetInfoRequest> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (GetInfoRequest.class) {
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

    public String getTraceId(int index) {
        return this.traceId_.get(index);
    }

    public ByteString getTraceIdBytes(int index) {
        return ByteString.copyFromUtf8(this.traceId_.get(index));
    }

    public int getTraceIdCount() {
        return this.traceId_.size();
    }

    public List<String> getTraceIdList() {
        return this.traceId_;
    }

    public static TraceIdListBuilder newBuilder(GetInfoRequest getInfoRequest) {
        return (TraceIdListBuilder) DEFAULT_INSTANCE.createBuilder(getInfoRequest);
    }

    public static GetInfoRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetInfoRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static GetInfoRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static GetInfoRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static GetInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetInfoRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static GetInfoRequest parseFrom(InputStream inputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static GetInfoRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static GetInfoRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static GetInfoRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class TraceIdListBuilder extends GeneratedMessageLite.Builder<GetInfoRequest, TraceIdListBuilder> {

        private TraceIdListBuilder() {
            super(GetInfoRequest.DEFAULT_INSTANCE);
        }

        public TraceIdListBuilder addAllTraceId(Iterable<String> iterable) {
            copyOnWrite();
            ((GetInfoRequest) this.instance).addAllTraceId(iterable);
            return this;
        }

        public TraceIdListBuilder addTraceId(String str) {
            copyOnWrite();
            ((GetInfoRequest) this.instance).addTraceId(str);
            return this;
        }

        public TraceIdListBuilder addTraceIdBytes(ByteString byteString) {
            copyOnWrite();
            ((GetInfoRequest) this.instance).addTraceIdBytes(byteString);
            return this;
        }

        public TraceIdListBuilder clearTraceId() {
            copyOnWrite();
            ((GetInfoRequest) this.instance).clearTraceId();
            return this;
        }

        public String getTraceId(int index) {
            return this.instance.getTraceId(index);
        }

        public ByteString getTraceIdBytes(int index) {
            return this.instance.getTraceIdBytes(index);
        }

        public int getTraceIdCount() {
            return this.instance.getTraceIdCount();
        }

        public List<String> getTraceIdList() {
            return Collections.unmodifiableList(((GetInfoRequest) this.instance).getTraceIdList());
        }

        public TraceIdListBuilder setTraceId(int index, String str) {
            copyOnWrite();
            ((GetInfoRequest) this.instance).setTraceId(index, str);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(GetInfoRequest.class, DEFAULT_INSTANCE);
    }
}
