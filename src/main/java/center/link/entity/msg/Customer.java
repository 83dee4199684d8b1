package center.link.entity.msg;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Customer extends GeneratedMessageLite<Customer, Customer.LinkAnchorBuilder> {

    public static final int APP_ID_FIELD_NUMBER = 1;
    public static final int APP_UID_FIELD_NUMBER = 2;
    public static final int IS_ANCHOR_FIELD_NUMBER = 3;
    public static final int LINK_UID_FIELD_NUMBER = 4;
    private static final Customer DEFAULT_INSTANCE = new Customer();
    private static volatile Parser<Customer> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(Customer.class, DEFAULT_INSTANCE);
    }

    private int appId_;
    private long appUid_;
    private boolean isAnchor_;
    private int linkUid_;

    private Customer() {
    }

    private void clearAppId() {
        this.appId_ = 0;
    }

    private void clearAppUid() {
        this.appUid_ = 0;
    }

    private void clearIsAnchor() {
        this.isAnchor_ = false;
    }

    private void clearLinkUid() {
        this.linkUid_ = 0;
    }

    public static Customer getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LinkAnchorBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Customer parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Customer parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<Customer> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAppId(int value) {
        this.appId_ = value;
    }

    private void setAppUid(long value) {
        this.appUid_ = value;
    }

    private void setIsAnchor(boolean value) {
        this.isAnchor_ = value;
    }

    private void setLinkUid(int value) {
        this.linkUid_ = value;
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Customer();
            case NEW_BUILDER:
                return new LinkAnchorBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002\u0003\u0003\u0007\u0004\u000b", new Object[]{"appId_", "appUid_", "isAnchor_", "linkUid_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Customer> parser = PARSER;
                if (parser == null) {
                    synchronized (Customer.class) {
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

    public int getAppId() {
        return this.appId_;
    }

    public long getAppUid() {
        return this.appUid_;
    }

    public boolean getIsAnchor() {
        return this.isAnchor_;
    }

    public int getLinkUid() {
        return this.linkUid_;
    }

    public static LinkAnchorBuilder newBuilder(Customer prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static Customer parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Customer parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Customer parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Customer parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Customer parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Customer parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Customer parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Customer parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Customer parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Customer parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class LinkAnchorBuilder extends GeneratedMessageLite.Builder<Customer, LinkAnchorBuilder> {
        private LinkAnchorBuilder() {
            super(Customer.DEFAULT_INSTANCE);
        }
        // Used by dynamicMethod, which passes a null marker.

        public LinkAnchorBuilder setAppId(int value) {
            copyOnWrite();
            ((Customer) this.instance).setAppId(value);
            return this;
        }

        public LinkAnchorBuilder setAppUid(long value) {
            copyOnWrite();
            ((Customer) this.instance).setAppUid(value);
            return this;
        }

        public LinkAnchorBuilder setIsAnchor(boolean value) {
            copyOnWrite();
            ((Customer) this.instance).setIsAnchor(value);
            return this;
        }

        public LinkAnchorBuilder setLinkUid(int value) {
            copyOnWrite();
            ((Customer) this.instance).setLinkUid(value);
            return this;
        }

        public LinkAnchorBuilder clearAppId() {
            copyOnWrite();
            ((Customer) this.instance).clearAppId();
            return this;
        }

        public LinkAnchorBuilder clearAppUid() {
            copyOnWrite();
            ((Customer) this.instance).clearAppUid();
            return this;
        }

        public LinkAnchorBuilder clearIsAnchor() {
            copyOnWrite();
            ((Customer) this.instance).clearIsAnchor();
            return this;
        }

        public LinkAnchorBuilder clearLinkUid() {
            copyOnWrite();
            ((Customer) this.instance).clearLinkUid();
            return this;
        }

        public int getAppId() {
            return ((Customer) this.instance).getAppId();
        }

        public long getAppUid() {
            return ((Customer) this.instance).getAppUid();
        }

        public boolean getIsAnchor() {
            return ((Customer) this.instance).getIsAnchor();
        }

        public int getLinkUid() {
            return ((Customer) this.instance).getLinkUid();
        }
    }

}
