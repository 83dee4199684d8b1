package app.ads.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal.ProtobufList;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ReplyInfoList extends GeneratedMessageLite<ReplyInfoList, ReplyInfoList.Builder> {
    private static volatile Parser<ReplyInfoList> PARSER;
    public static final int REPLY_INFO_ITEMS_FIELD_NUMBER = 1;
    private static final ReplyInfoList DEFAULT_INSTANCE = new ReplyInfoList();
    private ProtobufList<TraceReply> replyInfoItems_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ReplyInfoList.class, DEFAULT_INSTANCE);
    }

    public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<ReplyInfoList, Builder> {

        public Builder addAllReplyInfoItems(Iterable<? extends TraceReply> values) {
            copyOnWrite();
            ((ReplyInfoList) this.instance).addAllReplyInfoItems(values);
            return this;
        }

        public Builder addReplyInfoItems(TraceReply value) {
            copyOnWrite();
            ((ReplyInfoList) this.instance).addReplyInfoItems(value);
            return this;
        }

        public Builder clearReplyInfoItems() {
            copyOnWrite();
            ((ReplyInfoList) this.instance).clearReplyInfoItems();
            return this;
        }

        public TraceReply getReplyInfoItems(int index) {
            return ((ReplyInfoList) this.instance).getReplyInfoItems(index);
        }

        public int getReplyInfoItemsCount() {
            return ((ReplyInfoList) this.instance).getReplyInfoItemsCount();
        }

        public List<TraceReply> getReplyInfoItemsList() {
            return Collections.unmodifiableList(((ReplyInfoList) this.instance).getReplyInfoItemsList());
        }

        public Builder removeReplyInfoItems(int index) {
            copyOnWrite();
            ((ReplyInfoList) this.instance).removeReplyInfoItems(index);
            return this;
        }

        public Builder setReplyInfoItems(int index, TraceReply value) {
            copyOnWrite();
            ((ReplyInfoList) this.instance).setReplyInfoItems(index, value);
            return this;
        }

        private Builder() {
            super(ReplyInfoList.DEFAULT_INSTANCE);
        }

        public Builder addReplyInfoItems(int index, TraceReply value) {
            copyOnWrite();
            ((ReplyInfoList) this.instance).addReplyInfoItems(index, value);
            return this;
        }

        public Builder setReplyInfoItems(int index, TraceReply.Builder builderForValue) {
            copyOnWrite();
            ((ReplyInfoList) this.instance).setReplyInfoItems(index, builderForValue.build());
            return this;
        }

        public Builder addReplyInfoItems(TraceReply.Builder builderForValue) {
            copyOnWrite();
            ((ReplyInfoList) this.instance).addReplyInfoItems(builderForValue.build());
            return this;
        }

        public Builder addReplyInfoItems(int index, TraceReply.Builder builderForValue) {
            copyOnWrite();
            ((ReplyInfoList) this.instance).addReplyInfoItems(index, builderForValue.build());
            return this;
        }
    }

    private ReplyInfoList() {
    }

    private void addAllReplyInfoItems(Iterable<? extends TraceReply> values) {
        ensureReplyInfoItemsIsMutable();
        AbstractMessageLite.addAll(values, this.replyInfoItems_);
    }

    private void addReplyInfoItems(TraceReply value) {
        value.getClass();
        ensureReplyInfoItemsIsMutable();
        this.replyInfoItems_.add(value);
    }

    private void addReplyInfoItems(int index, TraceReply value) {
        value.getClass();
        ensureReplyInfoItemsIsMutable();
        this.replyInfoItems_.add(index, value);
    }

    private void clearReplyInfoItems() {
        this.replyInfoItems_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureReplyInfoItemsIsMutable() {
        ProtobufList<TraceReply> tmp = this.replyInfoItems_;
        if (!tmp.isModifiable()) {
            this.replyInfoItems_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static ReplyInfoList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) ((com.google.protobuf.GeneratedMessageLite.Builder) DEFAULT_INSTANCE.createBuilder());
    }

    public static ReplyInfoList parseDelimitedFrom(InputStream input) throws IOException {
        return (ReplyInfoList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ReplyInfoList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ReplyInfoList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<ReplyInfoList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void removeReplyInfoItems(int index) {
        ensureReplyInfoItemsIsMutable();
        this.replyInfoItems_.remove(index);
    }

    private void setReplyInfoItems(int index, TraceReply value) {
        value.getClass();
        ensureReplyInfoItemsIsMutable();
        this.replyInfoItems_.set(index, value);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ReplyInfoList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = new Object[]{"replyInfoItems_", TraceReply.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ReplyInfoList> parser = PARSER;
                if (parser == null) {
                    synchronized (ReplyInfoList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public TraceReply getReplyInfoItems(int index) {
        return (TraceReply) this.replyInfoItems_.get(index);
    }

    public int getReplyInfoItemsCount() {
        return this.replyInfoItems_.size();
    }

    public List<TraceReply> getReplyInfoItemsList() {
        return this.replyInfoItems_;
    }

    public ReplyInfoOrBuilder getReplyInfoItemsOrBuilder(int index) {
        return (ReplyInfoOrBuilder) this.replyInfoItems_.get(index);
    }

    public List<? extends ReplyInfoOrBuilder> getReplyInfoItemsOrBuilderList() {
        return this.replyInfoItems_;
    }

    public static Builder newBuilder(ReplyInfoList prototype) {
        return (Builder) ((com.google.protobuf.GeneratedMessageLite.Builder) DEFAULT_INSTANCE.createBuilder(prototype));
    }

    public static ReplyInfoList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ReplyInfoList) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReplyInfoList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ReplyInfoList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReplyInfoList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ReplyInfoList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReplyInfoList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ReplyInfoList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReplyInfoList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ReplyInfoList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ReplyInfoList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ReplyInfoList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ReplyInfoList parseFrom(InputStream input) throws IOException {
        return (ReplyInfoList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ReplyInfoList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ReplyInfoList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ReplyInfoList parseFrom(CodedInputStream input) throws IOException {
        return (ReplyInfoList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ReplyInfoList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ReplyInfoList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
