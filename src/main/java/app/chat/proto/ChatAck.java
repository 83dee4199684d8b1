package app.chat.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ChatAck extends GeneratedMessageLite<ChatAck, ChatAck.Builder> {
    private static volatile Parser<ChatAck> PARSER;
    private static final ChatAck DEFAULT_INSTANCE = new ChatAck();

    static {
        GeneratedMessageLite.registerDefaultInstance(ChatAck.class, DEFAULT_INSTANCE);
    }

    private ChatAck() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ChatAck, Builder> {
        private Builder() {
            super(ChatAck.DEFAULT_INSTANCE);
        }

    }

    public static ChatAck parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ChatAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatAck parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatAck parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ChatAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatAck parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatAck parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ChatAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ChatAck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ChatAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ChatAck parseFrom(InputStream input) throws IOException {
        return (ChatAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatAck parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatAck parseDelimitedFrom(InputStream input) throws IOException {
        return (ChatAck) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatAck parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatAck) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ChatAck parseFrom(CodedInputStream input) throws IOException {
        return (ChatAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ChatAck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ChatAck) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ChatAck prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ChatAck();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ChatAck> parser = PARSER;
                if (parser == null) {
                    synchronized (ChatAck.class) {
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

    public static ChatAck getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ChatAck> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
