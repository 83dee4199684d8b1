package app.frontend.dot;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velneria.frontend.dot.CommonDotOuterClass$LinkReceivedDot$LinkMode;
import com.velneria.frontend.dot.CommonDotOuterClass$LinkReceivedDot$LinkStartBy;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkReceivedRequest extends GeneratedMessageLite<LinkReceivedRequest, LinkReceivedRequest.LinkReceivedRequestBuilder> {
    public static final int ANCHOR_FIELD_NUMBER = 5;
    public static final int LINK_MODE_FIELD_NUMBER = 3;
    public static final int LINK_START_BY_FIELD_NUMBER = 2;
    public static final int PREPARE_ID_FIELD_NUMBER = 1;
    public static final int UID_FIELD_NUMBER = 4;
    private static final LinkReceivedRequest DEFAULT_INSTANCE;
    private static volatile Parser<LinkReceivedRequest> PARSER;
    private long anchor_;
    private int linkMode_;
    private int linkStartBy_;
    private long prepareId_;
    private long uid_;

    static {
        DEFAULT_INSTANCE = new LinkReceivedRequest();
        registerDefaultInstance(LinkReceivedRequest.class, DEFAULT_INSTANCE);
    }

    private LinkReceivedRequest() {
    }

    private void clearAnchor() {
        this.anchor_ = 0;
    }

    private void clearLinkMode() {
        this.linkMode_ = 0;
    }

    private void clearLinkStartBy() {
        this.linkStartBy_ = 0;
    }

    private void clearPrepareId() {
        this.prepareId_ = 0;
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public static LinkReceivedRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LinkReceivedRequestBuilder newBuilder() {
        return (LinkReceivedRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LinkReceivedRequest parseDelimitedFrom(final InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkReceivedRequest parseFrom(final ByteBuffer data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<LinkReceivedRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAnchor(final long value) {
        this.anchor_ = value;
    }

    private void setLinkMode(final CommonDotOuterClass$LinkReceivedDot$LinkMode value) {
        this.linkMode_ = value.getNumber();
    }

    private void setLinkModeValue(final int value) {
        this.linkMode_ = value;
    }

    private void setLinkStartBy(final CommonDotOuterClass$LinkReceivedDot$LinkStartBy value) {
        this.linkStartBy_ = value.getNumber();
    }

    private void setLinkStartByValue(final int value) {
        this.linkStartBy_ = value;
    }

    private void setPrepareId(final long value) {
        this.prepareId_ = value;
    }

    private void setUid(final long value) {
        this.uid_ = value;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(final MethodToInvoke method, final Object arg0,
                                      final Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LinkReceivedRequest();
            case NEW_BUILDER:
                return new LinkReceivedRequestBuilder();
            case BUILD_MESSAGE_INFO:
                final Object[] objects = new Object[]{
                        "prepareId_",
                        "linkStartBy_",
                        "linkMode_",
                        "uid_",
                        "anchor_",};
                final String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0003\u0002\f\u0003\f"
                                + "\u0004\u0003\u0005\u0003";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LinkReceivedRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkReceivedRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public long getAnchor() {
        return anchor_;
    }

    public CommonDotOuterClass$LinkReceivedDot$LinkMode getLinkMode() {
        final CommonDotOuterClass$LinkReceivedDot$LinkMode result = CommonDotOuterClass$LinkReceivedDot$LinkMode.forNumber(linkMode_);
        return result == null ? CommonDotOuterClass$LinkReceivedDot$LinkMode.UNRECOGNIZED : result;
    }

    public int getLinkModeValue() {
        return linkMode_;
    }

    public CommonDotOuterClass$LinkReceivedDot$LinkStartBy getLinkStartBy() {
        final CommonDotOuterClass$LinkReceivedDot$LinkStartBy result = CommonDotOuterClass$LinkReceivedDot$LinkStartBy.forNumber(linkStartBy_);
        return result == null ? CommonDotOuterClass$LinkReceivedDot$LinkStartBy.UNRECOGNIZED : result;
    }

    public int getLinkStartByValue() {
        return linkStartBy_;
    }

    public long getPrepareId() {
        return prepareId_;
    }

    public long getUid() {
        return uid_;
    }

    public static LinkReceivedRequestBuilder newBuilder(final LinkReceivedRequest prototype) {
        return (LinkReceivedRequestBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LinkReceivedRequest parseDelimitedFrom(final InputStream input,
                                                         final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkReceivedRequest parseFrom(final ByteBuffer data,
                                                final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkReceivedRequest parseFrom(final ByteString data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkReceivedRequest parseFrom(final ByteString data,
                                                final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkReceivedRequest parseFrom(final byte[] data)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkReceivedRequest parseFrom(final byte[] data,
                                                final ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkReceivedRequest parseFrom(final InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkReceivedRequest parseFrom(final InputStream input,
                                                final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkReceivedRequest parseFrom(final CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkReceivedRequest parseFrom(final CodedInputStream input,
                                                final ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class LinkReceivedRequestBuilder extends
            Builder<LinkReceivedRequest, LinkReceivedRequestBuilder> {
        private LinkReceivedRequestBuilder() {
            super(LinkReceivedRequest.DEFAULT_INSTANCE);
        }

        public LinkReceivedRequestBuilder clearAnchor() {
            copyOnWrite();
            ((LinkReceivedRequest) this.instance).clearAnchor();
            return this;
        }

        public LinkReceivedRequestBuilder clearLinkMode() {
            copyOnWrite();
            ((LinkReceivedRequest) this.instance).clearLinkMode();
            return this;
        }

        public LinkReceivedRequestBuilder clearLinkStartBy() {
            copyOnWrite();
            ((LinkReceivedRequest) this.instance).clearLinkStartBy();
            return this;
        }

        public LinkReceivedRequestBuilder clearPrepareId() {
            copyOnWrite();
            ((LinkReceivedRequest) this.instance).clearPrepareId();
            return this;
        }

        public LinkReceivedRequestBuilder clearUid() {
            copyOnWrite();
            ((LinkReceivedRequest) this.instance).clearUid();
            return this;
        }

        public long getAnchor() {
            return this.instance.getAnchor();
        }

        public CommonDotOuterClass$LinkReceivedDot$LinkMode getLinkMode() {
            return this.instance.getLinkMode();
        }

        public int getLinkModeValue() {
            return this.instance.getLinkModeValue();
        }

        public CommonDotOuterClass$LinkReceivedDot$LinkStartBy getLinkStartBy() {
            return this.instance.getLinkStartBy();
        }

        public int getLinkStartByValue() {
            return this.instance.getLinkStartByValue();
        }

        public long getPrepareId() {
            return this.instance.getPrepareId();
        }

        public long getUid() {
            return this.instance.getUid();
        }

        public LinkReceivedRequestBuilder setAnchor(final long value) {
            copyOnWrite();
            ((LinkReceivedRequest) this.instance).setAnchor(value);
            return this;
        }

        public LinkReceivedRequestBuilder setLinkMode(final CommonDotOuterClass$LinkReceivedDot$LinkMode value) {
            copyOnWrite();
            ((LinkReceivedRequest) this.instance).setLinkMode(value);
            return this;
        }

        public LinkReceivedRequestBuilder setLinkModeValue(final int value) {
            copyOnWrite();
            ((LinkReceivedRequest) this.instance).setLinkModeValue(value);
            return this;
        }

        public LinkReceivedRequestBuilder setLinkStartBy(final CommonDotOuterClass$LinkReceivedDot$LinkStartBy value) {
            copyOnWrite();
            ((LinkReceivedRequest) this.instance).setLinkStartBy(value);
            return this;
        }

        public LinkReceivedRequestBuilder setLinkStartByValue(final int value) {
            copyOnWrite();
            ((LinkReceivedRequest) this.instance).setLinkStartByValue(value);
            return this;
        }

        public LinkReceivedRequestBuilder setPrepareId(final long value) {
            copyOnWrite();
            ((LinkReceivedRequest) this.instance).setPrepareId(value);
            return this;
        }

        public LinkReceivedRequestBuilder setUid(final long value) {
            copyOnWrite();
            ((LinkReceivedRequest) this.instance).setUid(value);
            return this;
        }
    }
}
