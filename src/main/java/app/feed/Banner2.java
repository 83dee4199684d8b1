package app.feed;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Banner2 extends GeneratedMessageLite<Banner2, Banner2.Builder> implements BannerOrBuilder {
    public static final int IMG_FIELD_NUMBER = 1;
    public static final int URL_FIELD_NUMBER = 2;
    private static final Banner2 DEFAULT_INSTANCE = new Banner2();
    private static volatile Parser<Banner2> PARSER;
    private String img_ = "";
    private String url_ = "";

    private Banner2() {
    }

    @Override // app.feed.BannerOrBuilder
    public String getImg() {
        return this.img_;
    }

    @Override // app.feed.BannerOrBuilder
    public ByteString getImgBytes() {
        return ByteString.copyFromUtf8(this.img_);
    }

    private void setImg(String value) {
        if (value != null) {
            this.img_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setImgBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.img_ = value.toStringUtf8();
    }

    private void clearImg() {
        this.img_ = getDefaultInstance().getImg();
    }

    @Override // app.feed.BannerOrBuilder
    public String getUrl() {
        return this.url_;
    }

    @Override // app.feed.BannerOrBuilder
    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    private void setUrl(String value) {
        if (value != null) {
            this.url_ = value;
            return;
        }
        throw new NullPointerException();
    }

    private void setUrlBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.url_ = value.toStringUtf8();
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    public static Banner2 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Banner2 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Banner2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Banner2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Banner2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Banner2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Banner2 parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Banner2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Banner2 parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Banner2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Banner2 parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Banner2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Banner2, Builder> implements BannerOrBuilder {

        private Builder() {
            super(Banner2.DEFAULT_INSTANCE);
        }

        @Override // app.feed.BannerOrBuilder
        public String getImg() {
            return this.instance.getImg();
        }

        @Override // app.feed.BannerOrBuilder
        public ByteString getImgBytes() {
            return this.instance.getImgBytes();
        }

        public Builder setImg(String value) {
            copyOnWrite();
            ((Banner2) this.instance).setImg(value);
            return this;
        }

        public Builder setImgBytes(ByteString value) {
            copyOnWrite();
            ((Banner2) this.instance).setImgBytes(value);
            return this;
        }

        public Builder clearImg() {
            copyOnWrite();
            ((Banner2) this.instance).clearImg();
            return this;
        }

        @Override // app.feed.BannerOrBuilder
        public String getUrl() {
            return this.instance.getUrl();
        }

        @Override // app.feed.BannerOrBuilder
        public ByteString getUrlBytes() {
            return this.instance.getUrlBytes();
        }

        public Builder setUrl(String value) {
            copyOnWrite();
            ((Banner2) this.instance).setUrl(value);
            return this;
        }

        public Builder setUrlBytes(ByteString value) {
            copyOnWrite();
            ((Banner2) this.instance).setUrlBytes(value);
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            ((Banner2) this.instance).clearUrl();
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Banner2();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\u0208\u0002\u0208", new Object[]{"img_", "url_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<Banner2> parser = PARSER;
                if (parser == null) {
                    synchronized (Banner2.class) {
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

    public static Builder newBuilder(Banner2 prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(Banner2.class, DEFAULT_INSTANCE);
    }

    public static Banner2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Banner2> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
