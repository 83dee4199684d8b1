package link.prepare;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkTimeout extends
        GeneratedMessageLite<LinkTimeout, LinkTimeout.Builder> {
    private LinkTimeout() {
    }
    public static final int LINK_PREPARE_ID_FIELD_NUMBER = 1;
    private long linkPrepareId_;
    /**
     * @return The linkPrepareId.
     */
    public long getLinkPrepareId() {
        return linkPrepareId_;
    }
    /**
     * @param value The linkPrepareId to set.
     */
    private void setLinkPrepareId(long value) {

        linkPrepareId_ = value;
    }
    private void clearLinkPrepareId() {

        linkPrepareId_ = 0L;
    }

    public static final int IS_TIMEOUT_FIELD_NUMBER = 2;
    private boolean isTimeout_;
    /**
     * @return The isTimeout.
     */
    public boolean getIsTimeout() {
        return isTimeout_;
    }
    /**
     * @param value The isTimeout to set.
     */
    private void setIsTimeout(boolean value) {

        isTimeout_ = value;
    }
    private void clearIsTimeout() {

        isTimeout_ = false;
    }

    public static LinkTimeout parseFrom(
            ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LinkTimeout parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LinkTimeout parseFrom(ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LinkTimeout parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LinkTimeout parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static LinkTimeout parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static LinkTimeout parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LinkTimeout parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LinkTimeout parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LinkTimeout parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static LinkTimeout parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static LinkTimeout parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(LinkTimeout prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    LinkTimeout, Builder> {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * @return The linkPrepareId.
         */
        public long getLinkPrepareId() {
            return instance.getLinkPrepareId();
        }
        /**
         * @param value The linkPrepareId to set.
         * @return This builder for chaining.
         */
        public Builder setLinkPrepareId(long value) {
            copyOnWrite();
            instance.setLinkPrepareId(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearLinkPrepareId() {
            copyOnWrite();
            instance.clearLinkPrepareId();
            return this;
        }

        /**
         * @return The isTimeout.
         */
        public boolean getIsTimeout() {
            return instance.getIsTimeout();
        }
        /**
         * @param value The isTimeout to set.
         * @return This builder for chaining.
         */
        public Builder setIsTimeout(boolean value) {
            copyOnWrite();
            instance.setIsTimeout(value);
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearIsTimeout() {
            copyOnWrite();
            instance.clearIsTimeout();
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LinkTimeout();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "linkPrepareId_",
                        "isTimeout_",
                };
                // Encoded field layout read by the lite runtime.
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002" +
                                "\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LinkTimeout> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkTimeout.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<
                                            LinkTimeout>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final LinkTimeout DEFAULT_INSTANCE;
    static {
        LinkTimeout defaultInstance = new LinkTimeout();

        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LinkTimeout.class, defaultInstance);
    }

    public static LinkTimeout getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LinkTimeout> PARSER;

    public static Parser<LinkTimeout> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
