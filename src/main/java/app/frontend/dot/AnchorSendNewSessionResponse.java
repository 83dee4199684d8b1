package app.frontend.dot;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AnchorSendNewSessionResponse extends
        GeneratedMessageLite<AnchorSendNewSessionResponse, AnchorSendNewSessionResponse.AnchorSendNewSessionResponseBuilder> {
    private static final AnchorSendNewSessionResponse DEFAULT_INSTANCE;
    private static volatile Parser<AnchorSendNewSessionResponse> PARSER;

    static {
        DEFAULT_INSTANCE = new AnchorSendNewSessionResponse();
        GeneratedMessageLite.registerDefaultInstance(AnchorSendNewSessionResponse.class, DEFAULT_INSTANCE);
    }

    private AnchorSendNewSessionResponse() {
    }

    public static AnchorSendNewSessionResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AnchorSendNewSessionResponseBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AnchorSendNewSessionResponse parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnchorSendNewSessionResponse parseFrom(final ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<AnchorSendNewSessionResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(final MethodToInvoke method, final Object arg0,
                                      final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnchorSendNewSessionResponse();
            case NEW_BUILDER:
                return new AnchorSendNewSessionResponse.AnchorSendNewSessionResponseBuilder();
            case BUILD_MESSAGE_INFO:
                final Object[] objects = null;
                final String info =
                        "\u0000\u0000";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);

            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AnchorSendNewSessionResponse> parser = PARSER;
                if (parser == null) {
                    synchronized (AnchorSendNewSessionResponse.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(
                                            DEFAULT_INSTANCE);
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

    public static AnchorSendNewSessionResponseBuilder newBuilder(final AnchorSendNewSessionResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AnchorSendNewSessionResponse parseDelimitedFrom(final InputStream input,
                                                                  final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnchorSendNewSessionResponse parseFrom(final ByteBuffer data,
                                                         final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnchorSendNewSessionResponse parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnchorSendNewSessionResponse parseFrom(final ByteString data,
                                                         final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnchorSendNewSessionResponse parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnchorSendNewSessionResponse parseFrom(final byte[] data,
                                                         final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnchorSendNewSessionResponse parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnchorSendNewSessionResponse parseFrom(final InputStream input,
                                                         final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnchorSendNewSessionResponse parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnchorSendNewSessionResponse parseFrom(final CodedInputStream input,
                                                         final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class AnchorSendNewSessionResponseBuilder extends
            GeneratedMessageLite.Builder<
                    AnchorSendNewSessionResponse, AnchorSendNewSessionResponseBuilder> {
        private AnchorSendNewSessionResponseBuilder() {
            super(AnchorSendNewSessionResponse.DEFAULT_INSTANCE);
        }
    }
}
