package link.prepare;

import center.link.entity.LinkOuterClass$Link$MODE;

import center.link.entity.msg.Customer;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import common.SimpleUser$SimpleUserInfo;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkPrepare extends GeneratedMessageLite<LinkPrepare, LinkPrepare.Builder> {
    public static final int CUSTOMER_FIELD_NUMBER = 3;

    private static final LinkPrepare DEFAULT_INSTANCE = new LinkPrepare();
    public static final int LINK_PREPARE_ID_FIELD_NUMBER = 1;
    public static final int MODE_FIELD_NUMBER = 2;
    private static volatile Parser<LinkPrepare> PARSER;
    public static final int USER_INFO_FIELD_NUMBER = 4;
    private Customer customer_;
    private long linkPrepareId_;
    private int mode_;
    private SimpleUser$SimpleUserInfo userInfo_;

    public static final class Builder extends GeneratedMessageLite.Builder<LinkPrepare, Builder> {
        // Only called from dynamicMethod with a null marker

        private Builder() {
            super(LinkPrepare.DEFAULT_INSTANCE);
        }

        public Builder setLinkPrepareId(long value) {
            copyOnWrite();
            ((LinkPrepare) this.instance).setLinkPrepareId(value);
            return this;
        }

        public Builder clearLinkPrepareId() {
            copyOnWrite();
            ((LinkPrepare) this.instance).clearLinkPrepareId();
            return this;
        }

        public long getLinkPrepareId() {
            return ((LinkPrepare) this.instance).getLinkPrepareId();
        }

        public Builder setMode(LinkOuterClass$Link$MODE value) {
            copyOnWrite();
            ((LinkPrepare) this.instance).setMode(value);
            return this;
        }

        public Builder setModeValue(int value) {
            copyOnWrite();
            ((LinkPrepare) this.instance).setModeValue(value);
            return this;
        }

        public Builder clearMode() {
            copyOnWrite();
            ((LinkPrepare) this.instance).clearMode();
            return this;
        }

        public LinkOuterClass$Link$MODE getMode() {
            return ((LinkPrepare) this.instance).getMode();
        }

        public int getModeValue() {
            return ((LinkPrepare) this.instance).getModeValue();
        }

        public Builder setCustomer(Customer value) {
            copyOnWrite();
            ((LinkPrepare) this.instance).setCustomer(value);
            return this;
        }

        public Builder setCustomer(Customer.LinkAnchorBuilder builderForValue) {
            copyOnWrite();
            ((LinkPrepare) this.instance).setCustomer(builderForValue.build());
            return this;
        }

        public Builder mergeCustomer(Customer value) {
            copyOnWrite();
            ((LinkPrepare) this.instance).mergeCustomer(value);
            return this;
        }

        public Builder clearCustomer() {
            copyOnWrite();
            ((LinkPrepare) this.instance).clearCustomer();
            return this;
        }

        public boolean hasCustomer() {
            return ((LinkPrepare) this.instance).hasCustomer();
        }

        public Customer getCustomer() {
            return ((LinkPrepare) this.instance).getCustomer();
        }

        public Builder setUserInfo(SimpleUser$SimpleUserInfo value) {
            copyOnWrite();
            ((LinkPrepare) this.instance).setUserInfo(value);
            return this;
        }

        public Builder setUserInfo(SimpleUser$SimpleUserInfo.SimpleUserInfoBuilder builderForValue) {
            copyOnWrite();
            ((LinkPrepare) this.instance).setUserInfo(builderForValue.build());
            return this;
        }

        public Builder mergeUserInfo(SimpleUser$SimpleUserInfo value) {
            copyOnWrite();
            ((LinkPrepare) this.instance).mergeUserInfo(value);
            return this;
        }

        public Builder clearUserInfo() {
            copyOnWrite();
            ((LinkPrepare) this.instance).clearUserInfo();
            return this;
        }

        public boolean hasUserInfo() {
            return ((LinkPrepare) this.instance).hasUserInfo();
        }

        public SimpleUser$SimpleUserInfo getUserInfo() {
            return ((LinkPrepare) this.instance).getUserInfo();
        }
    }

    private LinkPrepare() {
    }

    public long getLinkPrepareId() {
        return this.linkPrepareId_;
    }

    private void setLinkPrepareId(long value) {
        this.linkPrepareId_ = value;
    }

    private void clearLinkPrepareId() {
        this.linkPrepareId_ = 0;
    }

    public int getModeValue() {
        return this.mode_;
    }

    private void setModeValue(int value) {
        this.mode_ = value;
    }

    public LinkOuterClass$Link$MODE getMode() {
        LinkOuterClass$Link$MODE result = LinkOuterClass$Link$MODE.forNumber(this.mode_);
        if (result != null) {
            return result;
        }
        return LinkOuterClass$Link$MODE.UNRECOGNIZED;
    }

    private void setMode(LinkOuterClass$Link$MODE value) {
        this.mode_ = value.getNumber();
    }

    private void clearMode() {
        this.mode_ = 0;
    }

    public boolean hasCustomer() {
        return this.customer_ != null;
    }

    public Customer getCustomer() {
        Customer customer = this.customer_;
        return customer == null ? Customer.getDefaultInstance() : customer;
    }

    private void setCustomer(Customer value) {
        value.getClass();
        this.customer_ = value;
    }

    private void mergeCustomer(Customer value) {
        value.getClass();
        Customer customer = this.customer_;
        if (customer == null || customer == Customer.getDefaultInstance()) {
            this.customer_ = value;
        } else {
            this.customer_ = Customer.newBuilder(this.customer_).mergeFrom(value).buildPartial();
        }
    }

    private void clearCustomer() {
        this.customer_ = null;
    }

    public boolean hasUserInfo() {
        return this.userInfo_ != null;
    }

    public SimpleUser$SimpleUserInfo getUserInfo() {
        SimpleUser$SimpleUserInfo userInfo = this.userInfo_;
        return userInfo == null ? SimpleUser$SimpleUserInfo.getDefaultInstance() : userInfo;
    }

    private void setUserInfo(SimpleUser$SimpleUserInfo value) {
        value.getClass();
        this.userInfo_ = value;
    }

    private void mergeUserInfo(SimpleUser$SimpleUserInfo value) {
        value.getClass();
        SimpleUser$SimpleUserInfo userInfo = this.userInfo_;
        if (userInfo == null || userInfo == SimpleUser$SimpleUserInfo.getDefaultInstance()) {
            this.userInfo_ = value;
        } else {
            this.userInfo_ = SimpleUser$SimpleUserInfo.newBuilder(this.userInfo_).mergeFrom(value).buildPartial();
        }
    }

    private void clearUserInfo() {
        this.userInfo_ = null;
    }

    public static LinkPrepare getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LinkPrepare parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (LinkPrepare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkPrepare parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LinkPrepare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkPrepare parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (LinkPrepare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkPrepare parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LinkPrepare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkPrepare parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LinkPrepare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkPrepare parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LinkPrepare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkPrepare parseFrom(InputStream input) throws IOException {
        return (LinkPrepare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkPrepare parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LinkPrepare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkPrepare parseDelimitedFrom(InputStream input) throws IOException {
        return (LinkPrepare) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkPrepare parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LinkPrepare) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkPrepare parseFrom(CodedInputStream input) throws IOException {
        return (LinkPrepare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkPrepare parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LinkPrepare) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LinkPrepare prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LinkPrepare();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0003\u0002\f\u0003\t\u0004\t", new Object[]{"linkPrepareId_", "mode_", "customer_", "userInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LinkPrepare> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkPrepare.class) {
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

    static {
        GeneratedMessageLite.registerDefaultInstance(LinkPrepare.class, DEFAULT_INSTANCE);
    }

    public static Parser<LinkPrepare> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
