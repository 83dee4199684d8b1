package app.gift;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GiftResource extends GeneratedMessageLite<GiftResource, GiftResource.Builder> implements GiftResourceOrBuilder {
    private static final GiftResource DEFAULT_INSTANCE = new GiftResource();
    public static final int GIFT_ID_FIELD_NUMBER = 1;
    public static final int GIFT_WEBM_FIELD_NUMBER = 7;
    private static volatile Parser<GiftResource> PARSER = null;
    public static final int ICON_FIELD_NUMBER = 6;
    private long giftId_;
    private GiftWebm giftWebm_;
    private String icon_ = "";

    public static final class Builder extends GeneratedMessageLite.Builder<GiftResource, GiftResource.Builder> implements GiftResourceOrBuilder {

        public Builder clearGiftId() {
            copyOnWrite();
            ((GiftResource) this.instance).clearGiftId();
            return this;
        }

        public Builder clearGiftWebm() {
            copyOnWrite();
            ((GiftResource) this.instance).clearGiftWebm();
            return this;
        }

        public Builder clearIcon() {
            copyOnWrite();
            ((GiftResource) this.instance).clearIcon();
            return this;
        }

        @Override
        public long getGiftId() {
            return ((GiftResource) this.instance).getGiftId();
        }

        @Override
        public GiftWebm getGiftWebm() {
            return ((GiftResource) this.instance).getGiftWebm();
        }

        @Override
        public String getIcon() {
            return ((GiftResource) this.instance).getIcon();
        }

        @Override
        public ByteString getIconBytes() {
            return ((GiftResource) this.instance).getIconBytes();
        }

        @Override
        public boolean hasGiftWebm() {
            return ((GiftResource) this.instance).hasGiftWebm();
        }

        public Builder mergeGiftWebm(GiftWebm value) {
            copyOnWrite();
            ((GiftResource) this.instance).mergeGiftWebm(value);
            return this;
        }

        public Builder setGiftId(long value) {
            copyOnWrite();
            ((GiftResource) this.instance).setGiftId(value);
            return this;
        }

        public Builder setGiftWebm(GiftWebm.Builder builderForValue) {
            copyOnWrite();
            ((GiftResource) this.instance).setGiftWebm((GiftWebm) builderForValue.build());
            return this;
        }

        public Builder setGiftWebm(GiftWebm value) {
            copyOnWrite();
            ((GiftResource) this.instance).setGiftWebm(value);
            return this;
        }

        public Builder setIcon(String value) {
            copyOnWrite();
            ((GiftResource) this.instance).setIcon(value);
            return this;
        }

        public Builder setIconBytes(ByteString value) {
            copyOnWrite();
            ((GiftResource) this.instance).setIconBytes(value);
            return this;
        }

        private Builder() {
            super(GiftResource.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(GiftResource.class, DEFAULT_INSTANCE);
    }

    private GiftResource() {
    }

    private void clearGiftId() {
        this.giftId_ = 0;
    }

    private void clearGiftWebm() {
        this.giftWebm_ = null;
    }

    private void clearIcon() {
        this.icon_ = getDefaultInstance().getIcon();
    }

    public static GiftResource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeGiftWebm(GiftWebm value) {
        if (value != null) {
            if (this.giftWebm_ == null || this.giftWebm_ == GiftWebm.getDefaultInstance()) {
                this.giftWebm_ = value;
                return;
            } else {
                this.giftWebm_ = (GiftWebm) ((GiftWebm.Builder) GiftWebm.newBuilder(this.giftWebm_).mergeFrom(value)).buildPartial();
                return;
            }
        }
        throw new NullPointerException();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GiftResource prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static GiftResource parseDelimitedFrom(InputStream input) throws IOException {
        return (GiftResource) parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftResource parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftResource) parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftResource parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (GiftResource) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftResource parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftResource) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftResource parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GiftResource) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftResource parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftResource) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GiftResource parseFrom(CodedInputStream input) throws IOException {
        return (GiftResource) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftResource parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftResource) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftResource parseFrom(InputStream input) throws IOException {
        return (GiftResource) parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GiftResource parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GiftResource) parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GiftResource parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GiftResource) parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GiftResource parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GiftResource) parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Parser<GiftResource> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setGiftId(long value) {
        this.giftId_ = value;
    }

    private void setGiftWebm(GiftWebm value) {
        if (value != null) {
            this.giftWebm_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setIcon(String value) {
        if (value != null) {
            this.icon_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setIconBytes(ByteString value) {
        if (value != null) {
            AbstractMessageLite.checkByteStringIsUtf8(value);
            this.icon_ = value.toStringUtf8();
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GiftResource();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\0\u0003\0\0\u0001\u0007\u0003\0\0\0\u0001\u0003\u0006\u0208\u0007\t", new Object[]{"giftId_", "icon_", "giftWebm_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GiftResource> parser = PARSER;
                if (parser == null) {
                    synchronized (GiftResource.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case NEW_BUILDER:
                return new Builder();
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public long getGiftId() {
        return this.giftId_;
    }

    @Override
    public GiftWebm getGiftWebm() {
        return this.giftWebm_ == null ? GiftWebm.getDefaultInstance() : this.giftWebm_;
    }

    @Override
    public String getIcon() {
        return this.icon_;
    }

    @Override
    public ByteString getIconBytes() {
        return ByteString.copyFromUtf8(this.icon_);
    }

    @Override
    public boolean hasGiftWebm() {
        return this.giftWebm_ != null;
    }
}
