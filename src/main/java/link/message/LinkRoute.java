package link.message;

import center.link.entity.LinkOuterClass$Link$MODE;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import center.link.entity.msg.Customer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkRoute extends
        GeneratedMessageLite<LinkRoute, LinkRoute.LinkRouteBuilder> {
    private LinkRoute() {
        this.from_ = "";
    }

    public static final int ANCHOR_FIELD_NUMBER = 1;
    public static final int MODE_FIELD_NUMBER = 2;
    public static final int FROM_FIELD_NUMBER = 4;
    private Customer anchor_;
    private int mode_;
    private String from_;

    public boolean hasAnchor() {
        return this.anchor_ != null;
    }

    public Customer getAnchor() {
        return this.anchor_ == null ? Customer.getDefaultInstance() : this.anchor_;
    }

    private void setAnchor(Customer Customer) {
        Customer.getClass();
        this.anchor_ = Customer;
    }

    private void mergeAnchor(Customer Customer) {
        Customer.getClass();
        if (this.anchor_ != null && this.anchor_ != Customer.getDefaultInstance()) {
            this.anchor_ = ((Customer.LinkAnchorBuilder) Customer.newBuilder(this.anchor_)).mergeFrom(Customer).buildPartial();
        } else {
            this.anchor_ = Customer;
        }
    }

    private void clearAnchor() {
        this.anchor_ = null;
    }

    public int getModeValue() {
        return this.mode_;
    }

    public LinkOuterClass$Link$MODE getMode() {
        LinkOuterClass$Link$MODE mode = LinkOuterClass$Link$MODE.forNumber(this.mode_);
        return mode == null ? LinkOuterClass$Link$MODE.UNRECOGNIZED : mode;
    }

    private void setModeValue(int value) {
        this.mode_ = value;
    }

    private void setMode(LinkOuterClass$Link$MODE value) {
        this.mode_ = value.getNumber();
    }

    private void clearMode() {
        this.mode_ = 0;
    }

    public String getFrom() {
        return this.from_;
    }

    public ByteString getFromBytes() {
        return ByteString.copyFromUtf8(this.from_);
    }

    private void setFrom(String value) {
        value.getClass();
        this.from_ = value;
    }

    private void setFromBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.from_ = value.toStringUtf8();
    }

    private void clearFrom() {
        this.from_ = getDefaultInstance().getFrom();
    }

    public static LinkRoute parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return (LinkRoute) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static LinkRoute parseFrom(ByteBuffer data,
                                      ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (LinkRoute) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkRoute parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (LinkRoute) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static LinkRoute parseFrom(ByteString data,
                                      ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (LinkRoute) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkRoute parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (LinkRoute) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static LinkRoute parseFrom(byte[] data,
                                      ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (LinkRoute) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkRoute parseFrom(InputStream input)
            throws IOException {
        return (LinkRoute) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static LinkRoute parseFrom(InputStream input,
                                      ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (LinkRoute) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkRoute parseDelimitedFrom(InputStream input)
            throws IOException {
        return (LinkRoute) GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static LinkRoute parseDelimitedFrom(InputStream input,
                                               ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (LinkRoute) GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkRoute parseFrom(CodedInputStream input)
            throws IOException {
        return (LinkRoute) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static LinkRoute parseFrom(CodedInputStream input,
                                      ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return (LinkRoute) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkRouteBuilder newBuilder() {
        return (LinkRouteBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LinkRouteBuilder newBuilder(LinkRoute prototype) {
        return (LinkRouteBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class LinkRouteBuilder extends
            GeneratedMessageLite.Builder<LinkRoute, LinkRouteBuilder> {
        private LinkRouteBuilder() {
            super(DEFAULT_INSTANCE);
        }


        public boolean hasAnchor() {
            return instance.hasAnchor();
        }

        public Customer getAnchor() {
            return instance.getAnchor();
        }

        public LinkRouteBuilder setAnchor(Customer
                                                  value) {
            copyOnWrite();
            instance.setAnchor(value);
            return this;
        }

        public LinkRouteBuilder setAnchor(
                Customer.LinkAnchorBuilder builderForValue) {
            copyOnWrite();
            instance.setAnchor(builderForValue.build());
            return this;
        }

        public LinkRouteBuilder mergeAnchor(Customer value) {
            copyOnWrite();
            instance.mergeAnchor(value);
            return this;
        }

        public LinkRouteBuilder clearAnchor() {
            copyOnWrite();
            instance.clearAnchor();
            return this;
        }


        public int getModeValue() {
            return instance.getModeValue();
        }

        public LinkRouteBuilder setModeValue(int value) {
            copyOnWrite();
            instance.setModeValue(value);
            return this;
        }

        public LinkOuterClass$Link$MODE getMode() {
            return instance.getMode();
        }

        public LinkRouteBuilder setMode(LinkOuterClass$Link$MODE value) {
            copyOnWrite();
            instance.setMode(value);
            return this;
        }

        public LinkRouteBuilder clearMode() {
            copyOnWrite();
            instance.clearMode();
            return this;
        }


        /**
         * <code>string from = 4;</code>
         */
        public String getFrom() {
            return instance.getFrom();
        }

        /**
         * <code>string from = 4;</code>
         */
        public ByteString getFromBytes() {
            return instance.getFromBytes();
        }

        /**
         * <code>string from = 4;</code>
         */
        public LinkRouteBuilder setFrom(String value) {
            copyOnWrite();
            instance.setFrom(value);
            return this;
        }

        /**
         * <code>string from = 4;</code>
         */
        public LinkRouteBuilder setFromBytes(ByteString value) {
            copyOnWrite();
            instance.setFromBytes(value);
            return this;
        }

        /**
         * <code>string from = 4;</code>
         */
        public LinkRouteBuilder clearFrom() {
            copyOnWrite();
            instance.clearFrom();
            return this;
        }


    }

    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(MethodToInvoke method,
                                      Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new LinkRoute();
            }
            case NEW_BUILDER: {
                return new LinkRouteBuilder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "anchor_",
                        "mode_",
                        "from_",
                };
                // Field layout descriptor read by the lite runtime
                String info =
                        "\u0000\u0003\u0000\u0000\u0001\u0004\u0003\u0000\u0000\u0000\u0001\t\u0002" +
                                "\f\u0004\u0208";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<LinkRoute> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkRoute.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<LinkRoute>(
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


    private static final LinkRoute DEFAULT_INSTANCE;

    static {
        LinkRoute defaultInstance = new LinkRoute();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                LinkRoute.class, defaultInstance);
    }

    public static LinkRoute getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<LinkRoute> PARSER;

    public static Parser<LinkRoute> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
