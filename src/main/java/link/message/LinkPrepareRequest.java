package link.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkPrepareRequest extends
        GeneratedMessageLite<LinkPrepareRequest, LinkPrepareRequest.LinkPrepareRequestBuilder> {
    private LinkPrepareRequest() {
    }

    public static final int LINK_PREPARE_ID_FIELD_NUMBER = 1;
    private long linkPrepareId_;

    /**
     * <code>uint64 link_prepare_id = 1;</code>
     *
     * @return The linkPrepareId.
     */
    public long getLinkPrepareId() {
        return this.linkPrepareId_;
    }

    /**
     * <code>uint64 link_prepare_id = 1;</code>
     *
     * @param value The linkPrepareId to set.
     */
    private void setLinkPrepareId(long value) {

        this.linkPrepareId_ = value;
    }

    /**
     * <code>uint64 link_prepare_id = 1;</code>
     */
    private void clearLinkPrepareId() {

        this.linkPrepareId_ = 0L;
    }

    public static LinkPrepareRequest parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return (LinkPrepareRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static LinkPrepareRequest parseFrom(ByteBuffer data,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (LinkPrepareRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkPrepareRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (LinkPrepareRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static LinkPrepareRequest parseFrom(ByteString data,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (LinkPrepareRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkPrepareRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (LinkPrepareRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static LinkPrepareRequest parseFrom(byte[] data,
                                               ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (LinkPrepareRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkPrepareRequest parseFrom(InputStream input)
            throws IOException {
        return (LinkPrepareRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static LinkPrepareRequest parseFrom(InputStream input,
                                               ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (LinkPrepareRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkPrepareRequest parseDelimitedFrom(InputStream input)
            throws IOException {
        return (LinkPrepareRequest) GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static LinkPrepareRequest parseDelimitedFrom(InputStream input,
                                                        ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (LinkPrepareRequest) GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkPrepareRequest parseFrom(CodedInputStream input)
            throws IOException {
        return (LinkPrepareRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static LinkPrepareRequest parseFrom(CodedInputStream input,
                                               ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (LinkPrepareRequest) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkPrepareRequestBuilder newBuilder() {
        return (LinkPrepareRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LinkPrepareRequestBuilder newBuilder(LinkPrepareRequest prototype) {
        return (LinkPrepareRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class LinkPrepareRequestBuilder extends
            GeneratedMessageLite.Builder<LinkPrepareRequest, LinkPrepareRequestBuilder> {
        private LinkPrepareRequestBuilder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>uint64 link_prepare_id = 1;</code>
         *
         * @return The linkPrepareId.
         */
        public long getLinkPrepareId() {
            return instance.getLinkPrepareId();
        }

        /**
         * <code>uint64 link_prepare_id = 1;</code>
         *
         * @param value The linkPrepareId to set.
         */
        public LinkPrepareRequestBuilder setLinkPrepareId(long value) {
            copyOnWrite();
            instance.setLinkPrepareId(value);
            return this;
        }

        /**
         * <code>uint64 link_prepare_id = 1;</code>
         */
        public LinkPrepareRequestBuilder clearLinkPrepareId() {
            copyOnWrite();
            instance.clearLinkPrepareId();
            return this;
        }

    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method,
                                      Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LinkPrepareRequest();
            }
            case NEW_BUILDER: {
                return new LinkPrepareRequestBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "linkPrepareId_",
                };
                // Field layout descriptor read by the lite runtime
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000" +
                                "\u0000" +
                                "\u0001\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LinkPrepareRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkPrepareRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LinkPrepareRequest>(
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


    private static final LinkPrepareRequest DEFAULT_INSTANCE;

    static {
        LinkPrepareRequest defaultInstance = new LinkPrepareRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LinkPrepareRequest.class, defaultInstance);
    }

    public static LinkPrepareRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LinkPrepareRequest> PARSER;

    public static Parser<LinkPrepareRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
