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

public final class GetUserOnlineStatusRequest extends
        GeneratedMessageLite<GetUserOnlineStatusRequest, GetUserOnlineStatusRequest.Builder> {
    private GetUserOnlineStatusRequest() {
    }

    public static final int UID_FIELD_NUMBER = 1;
    private static final GetUserOnlineStatusRequest DEFAULT_INSTANCE;
    private static volatile Parser<GetUserOnlineStatusRequest> PARSER;
    private int uidMemoizedSerializedSize = -1;
    private Internal.LongList uid_ = GeneratedMessageLite.emptyLongList();

    static {
        DEFAULT_INSTANCE = new GetUserOnlineStatusRequest();
        GeneratedMessageLite.registerDefaultInstance(GetUserOnlineStatusRequest.class, DEFAULT_INSTANCE);
    }

    public static GetUserOnlineStatusRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<GetUserOnlineStatusRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void addAllUid(Iterable<? extends Long> values) {
        ensureUidIsMutable();
        AbstractMessageLite.addAll(values, this.uid_);
    }

    private void addUid(long value) {
        ensureUidIsMutable();
        this.uid_.addLong(value);
    }

    private void clearUid() {
        this.uid_ = GeneratedMessageLite.emptyLongList();
    }

    private void ensureUidIsMutable() {
        Internal.LongList tmp = this.uid_;
        if (!tmp.isModifiable()) {
            this.uid_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static GetUserOnlineStatusRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetUserOnlineStatusRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                data);
    }

    private void setUid(int index, long value) {
        ensureUidIsMutable();
        this.uid_.setLong(index, value);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetUserOnlineStatusRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001&", new Object[]{"uid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetUserOnlineStatusRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetUserOnlineStatusRequest.class) {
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

    public long getUid(int index) {
        return this.uid_.getLong(index);
    }

    public int getUidCount() {
        return this.uid_.size();
    }

    public List<Long> getUidList() {
        return this.uid_;
    }

    public static Builder newBuilder(GetUserOnlineStatusRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GetUserOnlineStatusRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetUserOnlineStatusRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetUserOnlineStatusRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetUserOnlineStatusRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetUserOnlineStatusRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetUserOnlineStatusRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetUserOnlineStatusRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetUserOnlineStatusRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetUserOnlineStatusRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetUserOnlineStatusRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetUserOnlineStatusRequest, Builder> {
        private Builder() {
            super(GetUserOnlineStatusRequest.DEFAULT_INSTANCE);
        }

        public Builder addAllUid(Iterable<? extends Long> values) {
            copyOnWrite();
            ((GetUserOnlineStatusRequest) this.instance).addAllUid(values);
            return this;
        }

        public Builder addUid(long value) {
            copyOnWrite();
            ((GetUserOnlineStatusRequest) this.instance).addUid(value);
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            ((GetUserOnlineStatusRequest) this.instance).clearUid();
            return this;
        }

        public long getUid(int index) {
            return ((GetUserOnlineStatusRequest) this.instance).getUid(index);
        }

        public int getUidCount() {
            return ((GetUserOnlineStatusRequest) this.instance).getUidCount();
        }

        public List<Long> getUidList() {
            return Collections.unmodifiableList(((GetUserOnlineStatusRequest) this.instance).getUidList());
        }

        public Builder setUid(int index, long value) {
            copyOnWrite();
            ((GetUserOnlineStatusRequest) this.instance).setUid(index, value);
            return this;
        }

    }
}
