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

public final class EmptyResponse3 extends GeneratedMessageLite<EmptyResponse3, EmptyResponse3.Builder> {
    private static final EmptyResponse3 DEFAULT_INSTANCE;
    private static volatile Parser<EmptyResponse3> PARSER;

    private EmptyResponse3() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<EmptyResponse3, Builder> {
        // Marker-parameter constructor; the argument is never used

        private Builder() {
            super(EmptyResponse3.DEFAULT_INSTANCE);
        }
    }

    public static EmptyResponse3 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (EmptyResponse3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmptyResponse3 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (EmptyResponse3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmptyResponse3 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (EmptyResponse3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmptyResponse3 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (EmptyResponse3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmptyResponse3 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (EmptyResponse3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static EmptyResponse3 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (EmptyResponse3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static EmptyResponse3 parseFrom(InputStream input) throws IOException {
        return (EmptyResponse3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EmptyResponse3 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (EmptyResponse3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EmptyResponse3 parseDelimitedFrom(InputStream input) throws IOException {
        return (EmptyResponse3) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static EmptyResponse3 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (EmptyResponse3) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static EmptyResponse3 parseFrom(CodedInputStream input) throws IOException {
        return (EmptyResponse3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static EmptyResponse3 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (EmptyResponse3) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(EmptyResponse3 prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new EmptyResponse3();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<EmptyResponse3> parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyResponse3.class) {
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

    public static EmptyResponse3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<EmptyResponse3> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        EmptyResponse3 defaultInstance = new EmptyResponse3();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(EmptyResponse3.class, defaultInstance);
    }
}
