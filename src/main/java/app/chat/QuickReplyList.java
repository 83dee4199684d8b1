package app.chat;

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

public final class QuickReplyList extends GeneratedMessageLite<QuickReplyList, QuickReplyList.Builder> {
    private static final QuickReplyList DEFAULT_INSTANCE;
    public static final int QUICK_REPLIES_FIELD_NUMBER = 1;
    private static volatile Parser<QuickReplyList> PARSER;
    private Internal.ProtobufList<QuickReply> quickReplies_ = emptyProtobufList();

    private QuickReplyList() {
    }

    private void addAllQuickReplies(Iterable<? extends QuickReply> values) {
        ensureQuickRepliesIsMutable();
        AbstractMessageLite.addAll(values, (List) this.quickReplies_);
    }

    private void addQuickReplies(QuickReply value) {
        if (value != null) {
            ensureQuickRepliesIsMutable();
            this.quickReplies_.add(value);
            return;
        }
        throw new NullPointerException();
    }

    private void addQuickReplies(int index, QuickReply value) {
        if (value != null) {
            ensureQuickRepliesIsMutable();
            this.quickReplies_.add(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void clearQuickReplies() {
        this.quickReplies_ = emptyProtobufList();
    }

    private void ensureQuickRepliesIsMutable() {
        Internal.ProtobufList<QuickReply> tmp = this.quickReplies_;
        if (!tmp.isModifiable()) {
            this.quickReplies_ = GeneratedMessageLite.mutableCopy(tmp);
        }
    }

    public static QuickReplyList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<QuickReplyList, Builder> {

        private Builder() {
            super(QuickReplyList.DEFAULT_INSTANCE);
        }

        public List<QuickReply> getQuickRepliesList() {
            return Collections.unmodifiableList(((QuickReplyList) this.instance).getQuickRepliesList());
        }

        public int getQuickRepliesCount() {
            return ((QuickReplyList) this.instance).getQuickRepliesCount();
        }

        public QuickReply getQuickReplies(int index) {
            return ((QuickReplyList) this.instance).getQuickReplies(index);
        }

        public Builder setQuickReplies(int index, QuickReply value) {
            copyOnWrite();
            ((QuickReplyList) this.instance).setQuickReplies(index, value);
            return this;
        }

        public Builder setQuickReplies(int index, QuickReply.Builder builderForValue) {
            copyOnWrite();
            ((QuickReplyList) this.instance).setQuickReplies(index, builderForValue.build());
            return this;
        }

        public Builder addQuickReplies(QuickReply value) {
            copyOnWrite();
            ((QuickReplyList) this.instance).addQuickReplies(value);
            return this;
        }

        public Builder addQuickReplies(int index, QuickReply value) {
            copyOnWrite();
            ((QuickReplyList) this.instance).addQuickReplies(index, value);
            return this;
        }

        public Builder addQuickReplies(QuickReply.Builder builderForValue) {
            copyOnWrite();
            ((QuickReplyList) this.instance).addQuickReplies(builderForValue.build());
            return this;
        }

        public Builder addQuickReplies(int index, QuickReply.Builder builderForValue) {
            copyOnWrite();
            ((QuickReplyList) this.instance).addQuickReplies(index, builderForValue.build());
            return this;
        }

        public Builder addAllQuickReplies(Iterable<? extends QuickReply> values) {
            copyOnWrite();
            ((QuickReplyList) this.instance).addAllQuickReplies(values);
            return this;
        }

        public Builder clearQuickReplies() {
            copyOnWrite();
            ((QuickReplyList) this.instance).clearQuickReplies();
            return this;
        }

        public Builder removeQuickReplies(int index) {
            copyOnWrite();
            ((QuickReplyList) this.instance).removeQuickReplies(index);
            return this;
        }
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new QuickReplyList();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0001\0\0\u0001\u0001\u0001\0\u0001\0\u0001\u001b", new Object[]{"quickReplies_", QuickReply.class});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<QuickReplyList> parser = PARSER;
                if (parser == null) {
                    synchronized (QuickReplyList.class) {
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

    static {
        QuickReplyList defaultInstance = new QuickReplyList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(QuickReplyList.class, defaultInstance);
    }

    public static QuickReplyList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (QuickReplyList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuickReplyList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (QuickReplyList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuickReplyList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (QuickReplyList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuickReplyList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (QuickReplyList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuickReplyList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (QuickReplyList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuickReplyList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (QuickReplyList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuickReplyList parseFrom(InputStream input) throws IOException {
        return (QuickReplyList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuickReplyList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QuickReplyList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QuickReplyList parseDelimitedFrom(InputStream input) throws IOException {
        return (QuickReplyList) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QuickReplyList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QuickReplyList) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QuickReplyList parseFrom(CodedInputStream input) throws IOException {
        return (QuickReplyList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuickReplyList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QuickReplyList) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(QuickReplyList prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public List<QuickReply> getQuickRepliesList() {
        return this.quickReplies_;
    }

    public List<? extends QuickReplyOrBuilder> getQuickRepliesOrBuilderList() {
        return this.quickReplies_;
    }

    public int getQuickRepliesCount() {
        return this.quickReplies_.size();
    }

    public QuickReply getQuickReplies(int index) {
        return this.quickReplies_.get(index);
    }

    public QuickReplyOrBuilder getQuickRepliesOrBuilder(int index) {
        return this.quickReplies_.get(index);
    }

    private void setQuickReplies(int index, QuickReply value) {
        if (value != null) {
            ensureQuickRepliesIsMutable();
            this.quickReplies_.set(index, value);
            return;
        }
        throw new NullPointerException();
    }

    private void removeQuickReplies(int index) {
        ensureQuickRepliesIsMutable();
        this.quickReplies_.remove(index);
    }

    public static Parser<QuickReplyList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
