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

public final class BatchGetLeastHeatUpRecordRequest extends GeneratedMessageLite<BatchGetLeastHeatUpRecordRequest, BatchGetLeastHeatUpRecordRequest.Builder> {
    private static final BatchGetLeastHeatUpRecordRequest DEFAULT_INSTANCE;
    private static volatile Parser<BatchGetLeastHeatUpRecordRequest> PARSER = null;
    public static final int UIDS_FIELD_NUMBER = 1;
    private int uidsMemoizedSerializedSize = -1;
    private Internal.LongList uids_ = GeneratedMessageLite.emptyLongList();

    private BatchGetLeastHeatUpRecordRequest() {
    }

    private void addAllUids(Iterable<? extends Long> values) {
        ensureUidsIsMutable();
        AbstractMessageLite.addAll(values, this.uids_);
    }

    private void addUids(long value) {
        ensureUidsIsMutable();
        this.uids_.addLong(value);
    }

    private void clearUids() {
        this.uids_ = GeneratedMessageLite.emptyLongList();
    }

    private void ensureUidsIsMutable() {
        Internal.LongList tmp = this.uids_;
        if (!tmp.isModifiable()) {
            this.uids_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static BatchGetLeastHeatUpRecordRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static BatchGetLeastHeatUpRecordRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static BatchGetLeastHeatUpRecordRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<BatchGetLeastHeatUpRecordRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setUids(int index, long value) {
        ensureUidsIsMutable();
        this.uids_.setLong(index, value);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new BatchGetLeastHeatUpRecordRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001&", new Object[]{"uids_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<BatchGetLeastHeatUpRecordRequest> tmp = PARSER;
                if (tmp == null) {
                    synchronized (BatchGetLeastHeatUpRecordRequest.class) {
                        tmp = PARSER;
                        if (tmp == null) {
                            tmp = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = tmp;
                        }
                    }
                }
                return tmp;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getUids(int index) {
        return this.uids_.getLong(index);
    }

    public int getUidsCount() {
        return this.uids_.size();
    }

    public List<Long> getUidsList() {
        return this.uids_;
    }

    public static Builder newBuilder(BatchGetLeastHeatUpRecordRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static BatchGetLeastHeatUpRecordRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatchGetLeastHeatUpRecordRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatchGetLeastHeatUpRecordRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BatchGetLeastHeatUpRecordRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatchGetLeastHeatUpRecordRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static BatchGetLeastHeatUpRecordRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static BatchGetLeastHeatUpRecordRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BatchGetLeastHeatUpRecordRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static BatchGetLeastHeatUpRecordRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static BatchGetLeastHeatUpRecordRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        BatchGetLeastHeatUpRecordRequest defaultInstance = new BatchGetLeastHeatUpRecordRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(BatchGetLeastHeatUpRecordRequest.class, defaultInstance);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<BatchGetLeastHeatUpRecordRequest, Builder> {
        private Builder() {
            super(BatchGetLeastHeatUpRecordRequest.DEFAULT_INSTANCE);
        }

        public Builder addAllUids(Iterable<? extends Long> values) {
            copyOnWrite();
            ((BatchGetLeastHeatUpRecordRequest) this.instance).addAllUids(values);
            return this;
        }

        public Builder addUids(long value) {
            copyOnWrite();
            ((BatchGetLeastHeatUpRecordRequest) this.instance).addUids(value);
            return this;
        }

        public Builder clearUids() {
            copyOnWrite();
            ((BatchGetLeastHeatUpRecordRequest) this.instance).clearUids();
            return this;
        }

        public long getUids(int index) {
            return this.instance.getUids(index);
        }

        public int getUidsCount() {
            return this.instance.getUidsCount();
        }

        public List<Long> getUidsList() {
            return Collections.unmodifiableList(((BatchGetLeastHeatUpRecordRequest) this.instance).getUidsList());
        }

        public Builder setUids(int index, long value) {
            copyOnWrite();
            ((BatchGetLeastHeatUpRecordRequest) this.instance).setUids(index, value);
            return this;
        }
    }
}
