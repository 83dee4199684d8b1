package app.chat;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class QuickReply extends GeneratedMessageLite<QuickReply, QuickReply.Builder> implements QuickReplyOrBuilder {
    public static final int CONTENT_FIELD_NUMBER = 2;
    private static final QuickReply DEFAULT_INSTANCE;
    public static final int ID_FIELD_NUMBER = 1;
    private static volatile Parser<QuickReply> PARSER;
    private String content_ = "";
    private long id_;

    private QuickReply() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<QuickReply, Builder> implements QuickReplyOrBuilder {

        private Builder() {
            super(QuickReply.DEFAULT_INSTANCE);
        }

        @Override // app.chat.QuickReplyOrBuilder
        public long getId() {
            return ((QuickReply) this.instance).getId();
        }

        public Builder setId(long value) {
            copyOnWrite();
            ((QuickReply) this.instance).setId(value);
            return this;
        }

        public Builder clearId() {
            copyOnWrite();
            ((QuickReply) this.instance).clearId();
            return this;
        }

        @Override // app.chat.QuickReplyOrBuilder
        public String getContent() {
            return ((QuickReply) this.instance).getContent();
        }

        @Override // app.chat.QuickReplyOrBuilder
        public ByteString getContentBytes() {
            return ((QuickReply) this.instance).getContentBytes();
        }

        public Builder setContent(String value) {
            copyOnWrite();
            ((QuickReply) this.instance).setContent(value);
            return this;
        }

        public Builder setContentBytes(ByteString value) {
            copyOnWrite();
            ((QuickReply) this.instance).setContentBytes(value);
            return this;
        }

        public Builder clearContent() {
            copyOnWrite();
            ((QuickReply) this.instance).clearContent();
            return this;
        }
    }

    private void setId(long value) {
        this.id_ = value;
    }

    private void clearId() {
        this.id_ = 0;
    }

    public static QuickReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void setContent(String value) {
        if (value != null) {
            this.content_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void clearContent() {
        this.content_ = getDefaultInstance().getContent();
    }

    private void setContentBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.content_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new QuickReply();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0003\u0002\u0208", new Object[]{"id_", "content_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<QuickReply> parser = PARSER;
                if (parser == null) {
                    synchronized (QuickReply.class) {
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
        QuickReply defaultInstance = new QuickReply();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(QuickReply.class, defaultInstance);
    }

    public static QuickReply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (QuickReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuickReply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (QuickReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuickReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (QuickReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuickReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (QuickReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuickReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (QuickReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static QuickReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (QuickReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static QuickReply parseFrom(InputStream input) throws IOException {
        return (QuickReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuickReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QuickReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QuickReply parseDelimitedFrom(InputStream input) throws IOException {
        return (QuickReply) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static QuickReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QuickReply) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static QuickReply parseFrom(CodedInputStream input) throws IOException {
        return (QuickReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static QuickReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (QuickReply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(QuickReply prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // app.chat.QuickReplyOrBuilder
    public long getId() {
        return this.id_;
    }

    @Override // app.chat.QuickReplyOrBuilder
    public String getContent() {
        return this.content_;
    }

    @Override // app.chat.QuickReplyOrBuilder
    public ByteString getContentBytes() {
        return ByteString.copyFromUtf8(this.content_);
    }

    public static Parser<QuickReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
