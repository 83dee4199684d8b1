package link.prepare;

import center.link.entity.LinkOuterClass$Link$MODE;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import common.SimpleUser$SimpleUserInfo;

import center.link.entity.msg.Customer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Objects;

public final class LinkPrepareRequest extends GeneratedMessageLite<LinkPrepareRequest, LinkPrepareRequest.Builder> {
    public static final int CUSTOMER_FIELD_NUMBER = 3;
    private static final LinkPrepareRequest DEFAULT_INSTANCE = new LinkPrepareRequest();
    public static final int LINK_PREPARE_ID_FIELD_NUMBER = 1;
    public static final int MODE_FIELD_NUMBER = 2;
    private static volatile Parser<LinkPrepareRequest> PARSER = null;
    public static final int USER_INFO_FIELD_NUMBER = 4;
    private Customer customer_;
    private long linkPrepareId_;
    private int mode_;
    private SimpleUser$SimpleUserInfo userInfo_;

    public static final class Builder extends GeneratedMessageLite.Builder<LinkPrepareRequest, Builder> {
        // The marker argument is ignored.

        public Builder clearCustomer() {
            copyOnWrite();
            ((LinkPrepareRequest) this.instance).clearCustomer();
            return this;
        }

        public Builder clearLinkPrepareId() {
            copyOnWrite();
            ((LinkPrepareRequest) this.instance).clearLinkPrepareId();
            return this;
        }

        public Builder clearMode() {
            copyOnWrite();
            ((LinkPrepareRequest) this.instance).clearMode();
            return this;
        }

        public Builder clearUserInfo() {
            copyOnWrite();
            ((LinkPrepareRequest) this.instance).clearUserInfo();
            return this;
        }

        public Customer getCustomer() {
            return this.instance.getCustomer();
        }

        public long getLinkPrepareId() {
            return this.instance.getLinkPrepareId();
        }

        public LinkOuterClass$Link$MODE getMode() {
            return this.instance.getMode();
        }

        public int getModeValue() {
            return this.instance.getModeValue();
        }

        public SimpleUser$SimpleUserInfo getUserInfo() {
            return this.instance.getUserInfo();
        }

        public boolean hasCustomer() {
            return this.instance.hasCustomer();
        }

        public boolean hasUserInfo() {
            return this.instance.hasUserInfo();
        }

        public Builder mergeCustomer(Customer value) {
            copyOnWrite();
            ((LinkPrepareRequest) this.instance).mergeCustomer(value);
            return this;
        }

        public Builder mergeUserInfo(SimpleUser$SimpleUserInfo value) {
            copyOnWrite();
            ((LinkPrepareRequest) this.instance).mergeUserInfo(value);
            return this;
        }

        public Builder setCustomer(Customer value) {
            copyOnWrite();
            ((LinkPrepareRequest) this.instance).setCustomer(value);
            return this;
        }

        public Builder setLinkPrepareId(long value) {
            copyOnWrite();
            ((LinkPrepareRequest) this.instance).setLinkPrepareId(value);
            return this;
        }

        public Builder setMode(LinkOuterClass$Link$MODE value) {
            copyOnWrite();
            ((LinkPrepareRequest) this.instance).setMode(value);
            return this;
        }

        public Builder setModeValue(int value) {
            copyOnWrite();
            ((LinkPrepareRequest) this.instance).setModeValue(value);
            return this;
        }

        public Builder setUserInfo(SimpleUser$SimpleUserInfo value) {
            copyOnWrite();
            ((LinkPrepareRequest) this.instance).setUserInfo(value);
            return this;
        }

        private Builder() {
            super(LinkPrepareRequest.DEFAULT_INSTANCE);
        }

        public Builder setCustomer(Customer.LinkAnchorBuilder builder) {
            copyOnWrite();
            ((LinkPrepareRequest) this.instance).setCustomer(builder.build());
            return this;
        }

        public Builder setUserInfo(SimpleUser$SimpleUserInfo.SimpleUserInfoBuilder builder) {
            copyOnWrite();
            ((LinkPrepareRequest) this.instance).setUserInfo(builder.build());
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(LinkPrepareRequest.class, DEFAULT_INSTANCE);
    }

    private LinkPrepareRequest() {
    }

    private void clearCustomer() {
        this.customer_ = null;
    }

    private void clearLinkPrepareId() {
        this.linkPrepareId_ = 0;
    }

    private void clearMode() {
        this.mode_ = 0;
    }

    private void clearUserInfo() {
        this.userInfo_ = null;
    }

    public static LinkPrepareRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeCustomer(Customer value) {
        Objects.requireNonNull(value);
        Customer customer = this.customer_;
        if (customer == null || customer == Customer.getDefaultInstance()) {
            this.customer_ = value;
        } else {
            this.customer_ = Customer.newBuilder(this.customer_).mergeFrom(value).buildPartial();
        }
    }

    private void mergeUserInfo(SimpleUser$SimpleUserInfo value) {
        Objects.requireNonNull(value);
        SimpleUser$SimpleUserInfo userInfo = this.userInfo_;
        if (userInfo == null || userInfo == SimpleUser$SimpleUserInfo.getDefaultInstance()) {
            this.userInfo_ = value;
        } else {
            this.userInfo_ = SimpleUser$SimpleUserInfo.newBuilder(this.userInfo_).mergeFrom(value).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static LinkPrepareRequest parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkPrepareRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<LinkPrepareRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCustomer(Customer value) {
        Objects.requireNonNull(value);
        this.customer_ = value;
    }

    private void setLinkPrepareId(long value) {
        this.linkPrepareId_ = value;
    }

    private void setMode(LinkOuterClass$Link$MODE value) {
        this.mode_ = value.getNumber();
    }

    private void setModeValue(int value) {
        this.mode_ = value;
    }

    private void setUserInfo(SimpleUser$SimpleUserInfo value) {
        Objects.requireNonNull(value);
        this.userInfo_ = value;
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LinkPrepareRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0003\u0002\f\u0003\t\u0004\t", new Object[]{"linkPrepareId_", "mode_", "customer_", "userInfo_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LinkPrepareRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkPrepareRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

    public Customer getCustomer() {
        Customer customer = this.customer_;
        return customer == null ? Customer.getDefaultInstance() : customer;
    }

    public long getLinkPrepareId() {
        return this.linkPrepareId_;
    }

    public LinkOuterClass$Link$MODE getMode() {
        LinkOuterClass$Link$MODE result = LinkOuterClass$Link$MODE.forNumber(this.mode_);
        return result == null ? LinkOuterClass$Link$MODE.UNRECOGNIZED : result;
    }

    public int getModeValue() {
        return this.mode_;
    }

    public SimpleUser$SimpleUserInfo getUserInfo() {
        SimpleUser$SimpleUserInfo userInfo = this.userInfo_;
        return userInfo == null ? SimpleUser$SimpleUserInfo.getDefaultInstance() : userInfo;
    }

    public boolean hasCustomer() {
        return this.customer_ != null;
    }

    public boolean hasUserInfo() {
        return this.userInfo_ != null;
    }

    public static Builder newBuilder(LinkPrepareRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static LinkPrepareRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkPrepareRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkPrepareRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkPrepareRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkPrepareRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkPrepareRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkPrepareRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkPrepareRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkPrepareRequest parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkPrepareRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
}
