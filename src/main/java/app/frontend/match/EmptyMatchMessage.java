package app.frontend.match;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class EmptyMatchMessage extends GeneratedMessageLite<EmptyMatchMessage, EmptyMatchMessage.Builder> {
    private static final EmptyMatchMessage DEFAULT_INSTANCE;
    private static volatile Parser<EmptyMatchMessage> PARSER;

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyMatchMessage, EmptyMatchMessage.Builder> {
        private Builder() {
            super(EmptyMatchMessage.DEFAULT_INSTANCE);
        }
    }

    private EmptyMatchMessage() {
    }

    public static EmptyMatchMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static EmptyMatchMessage parseDelimitedFrom(InputStream input) throws IOException {
        return (EmptyMatchMessage) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EmptyMatchMessage parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (EmptyMatchMessage) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<EmptyMatchMessage> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyMatchMessage();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the protobuf-lite runtime (no fields)
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EmptyMatchMessage> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMatchMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<EmptyMatchMessage>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder(EmptyMatchMessage prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static EmptyMatchMessage parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (EmptyMatchMessage) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EmptyMatchMessage parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (EmptyMatchMessage) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmptyMatchMessage parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (EmptyMatchMessage) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmptyMatchMessage parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (EmptyMatchMessage) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmptyMatchMessage parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (EmptyMatchMessage) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmptyMatchMessage parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (EmptyMatchMessage) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmptyMatchMessage parseFrom(InputStream input) throws IOException {
        return (EmptyMatchMessage) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EmptyMatchMessage parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (EmptyMatchMessage) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EmptyMatchMessage parseFrom(CodedInputStream input) throws IOException {
        return (EmptyMatchMessage) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EmptyMatchMessage parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (EmptyMatchMessage) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        EmptyMatchMessage defaultInstance = new EmptyMatchMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(EmptyMatchMessage.class, DEFAULT_INSTANCE);
    }
}
