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

public final class AnchorSendNewSessionRequest extends
        GeneratedMessageLite<AnchorSendNewSessionRequest, AnchorSendNewSessionRequest.AnchorSendNewSessionRequestBuilder> {
    public static final int OPPOSITE_UID_FIELD_NUMBER = 1;
    private static final AnchorSendNewSessionRequest DEFAULT_INSTANCE;
    private static volatile Parser<AnchorSendNewSessionRequest> PARSER;
    private long oppositeUid_;

    static {
        DEFAULT_INSTANCE = new AnchorSendNewSessionRequest();
        GeneratedMessageLite.registerDefaultInstance(AnchorSendNewSessionRequest.class, DEFAULT_INSTANCE);
    }

    private AnchorSendNewSessionRequest() {
    }

    private void clearOppositeUid() {
        oppositeUid_ = 0L;
    }

    public static AnchorSendNewSessionRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AnchorSendNewSessionRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static AnchorSendNewSessionRequest parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static AnchorSendNewSessionRequest parseFrom(final ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<AnchorSendNewSessionRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setOppositeUid(final long value) {
        oppositeUid_ = value;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(final MethodToInvoke method, final Object arg0,
                                      final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new AnchorSendNewSessionRequest();
            case NEW_BUILDER:
                return new AnchorSendNewSessionRequest.AnchorSendNewSessionRequestBuilder();
            case BUILD_MESSAGE_INFO:
                final Object[] objects = new Object[]{
                        "oppositeUid_",};
                final String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0003";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AnchorSendNewSessionRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (AnchorSendNewSessionRequest.class) {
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

    /**
     * <code>uint64 opposite_uid = 1;</code>
     *
     * @return The oppositeUid.
     */
    public long getOppositeUid() {
        return oppositeUid_;
    }

    public static AnchorSendNewSessionRequestBuilder newBuilder(final AnchorSendNewSessionRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static AnchorSendNewSessionRequest parseDelimitedFrom(final InputStream input,
                                                                 final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnchorSendNewSessionRequest parseFrom(final ByteBuffer data,
                                                        final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnchorSendNewSessionRequest parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnchorSendNewSessionRequest parseFrom(final ByteString data,
                                                        final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnchorSendNewSessionRequest parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AnchorSendNewSessionRequest parseFrom(final byte[] data,
                                                        final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static AnchorSendNewSessionRequest parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnchorSendNewSessionRequest parseFrom(final InputStream input,
                                                        final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static AnchorSendNewSessionRequest parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static AnchorSendNewSessionRequest parseFrom(final CodedInputStream input,
                                                        final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class AnchorSendNewSessionRequestBuilder extends
            GeneratedMessageLite.Builder<
                    AnchorSendNewSessionRequest, AnchorSendNewSessionRequestBuilder> {
        private AnchorSendNewSessionRequestBuilder() {
            super(AnchorSendNewSessionRequest.DEFAULT_INSTANCE);
        }

        /**
         * <code>uint64 opposite_uid = 1;</code>
         *
         * @return This builder for chaining.
         */
        public AnchorSendNewSessionRequestBuilder clearOppositeUid() {
            copyOnWrite();
            ((AnchorSendNewSessionRequest) instance).clearOppositeUid();
            return this;
        }

        /**
         * <code>uint64 opposite_uid = 1;</code>
         *
         * @return The oppositeUid.
         */
        public long getOppositeUid() {
            return instance.getOppositeUid();
        }

        /**
         * <code>uint64 opposite_uid = 1;</code>
         *
         * @param value The oppositeUid to set.
         * @return This builder for chaining.
         */
        public AnchorSendNewSessionRequestBuilder setOppositeUid(long value) {
            copyOnWrite();
            ((AnchorSendNewSessionRequest) instance).setOppositeUid(value);
            return this;
        }
    }
}
