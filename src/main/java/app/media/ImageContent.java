package app.media;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ImageContent extends GeneratedMessageLite<ImageContent, ImageContent.ImageInfoBuilder> {
    public static final int SIZE_FIELD_NUMBER = 3;
    public static final int THUMB_URL_FIELD_NUMBER = 2;
    public static final int URL_FIELD_NUMBER = 1;
    private static final ImageContent DEFAULT_INSTANCE;
    private static volatile Parser<ImageContent> PARSER;
    private MediaSize size_;
    private String url_ = "";
    private String thumbUrl_ = "";

    public static final class ImageInfoBuilder extends GeneratedMessageLite.Builder<ImageContent, ImageInfoBuilder> {

        private ImageInfoBuilder() {
            super(ImageContent.DEFAULT_INSTANCE);
        }

        public ImageInfoBuilder setUrl(String value) {
            copyOnWrite();
            ((ImageContent) this.instance).setUrl(value);
            return this;
        }

        public String getUrl() {
            return this.instance.getUrl();
        }

        public ByteString getUrlBytes() {
            return this.instance.getUrlBytes();
        }

        public ImageInfoBuilder clearUrl() {
            copyOnWrite();
            ((ImageContent) this.instance).clearUrl();
            return this;
        }

        public ImageInfoBuilder setUrlBytes(ByteString value) {
            copyOnWrite();
            ((ImageContent) this.instance).setUrlBytes(value);
            return this;
        }

        public ImageInfoBuilder setThumbUrl(String value) {
            copyOnWrite();
            ((ImageContent) this.instance).setThumbUrl(value);
            return this;
        }

        public String getThumbUrl() {
            return this.instance.getThumbUrl();
        }

        public ByteString getThumbUrlBytes() {
            return this.instance.getThumbUrlBytes();
        }

        public ImageInfoBuilder clearThumbUrl() {
            copyOnWrite();
            ((ImageContent) this.instance).clearThumbUrl();
            return this;
        }

        public ImageInfoBuilder setThumbUrlBytes(ByteString value) {
            copyOnWrite();
            ((ImageContent) this.instance).setThumbUrlBytes(value);
            return this;
        }

        public boolean hasSize() {
            return this.instance.hasSize();
        }

        public MediaSize getSize() {
            return this.instance.getSize();
        }

        public ImageInfoBuilder setSize(MediaSize value) {
            copyOnWrite();
            ((ImageContent) this.instance).setSize(value);
            return this;
        }

        public ImageInfoBuilder setSize(MediaSize.SizeBuilder builderForValue) {
            copyOnWrite();
            ((ImageContent) this.instance).setSize(builderForValue.build());
            return this;
        }

        public ImageInfoBuilder mergeSize(MediaSize value) {
            copyOnWrite();
            ((ImageContent) this.instance).mergeSize(value);
            return this;
        }

        public ImageInfoBuilder clearSize() {
            copyOnWrite();
            ((ImageContent) this.instance).clearSize();
            return this;
        }
    }

    public static final class MediaSize extends GeneratedMessageLite<MediaSize, MediaSize.SizeBuilder> {
        public static final int HEIGHT_FIELD_NUMBER = 2;
        public static final int WIDTH_FIELD_NUMBER = 1;
        private static final MediaSize DEFAULT_INSTANCE;
        private static volatile Parser<MediaSize> PARSER;
        private long height_;
        private long width_;

        public static final class SizeBuilder extends GeneratedMessageLite.Builder<MediaSize, SizeBuilder> {

            private SizeBuilder() {
                super(MediaSize.DEFAULT_INSTANCE);
            }

            public long getWidth() {
                return this.instance.getWidth();
            }

            public SizeBuilder setWidth(long value) {
                copyOnWrite();
                ((MediaSize) this.instance).setWidth(value);
                return this;
            }

            public SizeBuilder clearWidth() {
                copyOnWrite();
                ((MediaSize) this.instance).clearWidth();
                return this;
            }

            public long getHeight() {
                return this.instance.getHeight();
            }

            public SizeBuilder setHeight(long value) {
                copyOnWrite();
                ((MediaSize) this.instance).setHeight(value);
                return this;
            }

            public SizeBuilder clearHeight() {
                copyOnWrite();
                ((MediaSize) this.instance).clearHeight();
                return this;
            }
        }

        private MediaSize() {
        }

        private void setWidth(long value) {
            this.width_ = value;
        }

        private void clearWidth() {
            this.width_ = 0;
        }

        private void setHeight(long value) {
            this.height_ = value;
        }

        private void clearHeight() {
            this.height_ = 0;
        }

        public long getWidth() {
            return this.width_;
        }

        public long getHeight() {
            return this.height_;
        }

        public static MediaSize parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MediaSize parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MediaSize parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MediaSize parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MediaSize parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static MediaSize parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MediaSize parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MediaSize parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MediaSize parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MediaSize parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MediaSize parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static MediaSize parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SizeBuilder newBuilder() {
            return (SizeBuilder) DEFAULT_INSTANCE.createBuilder();
        }

        public static SizeBuilder newBuilder(MediaSize prototype) {
            return (SizeBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new MediaSize();
                case NEW_BUILDER:
                    return new SizeBuilder();
                case BUILD_MESSAGE_INFO:
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002\u0002", new Object[]{"width_", "height_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<MediaSize> parser = PARSER;
                    if (parser == null) {
                        synchronized (MediaSize.class) {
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

        static {
            MediaSize defaultInstance = new MediaSize();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(MediaSize.class, defaultInstance);
        }

        public static MediaSize getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<MediaSize> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    private ImageContent() {
    }

    public String getUrl() {
        return this.url_;
    }

    private void setUrl(String value) {
        value.getClass();
        this.url_ = value;
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    private void setUrlBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.url_ = value.toStringUtf8();
    }

    public String getThumbUrl() {
        return this.thumbUrl_;
    }

    private void setThumbUrl(String value) {
        value.getClass();
        this.thumbUrl_ = value;
    }

    private void clearThumbUrl() {
        this.thumbUrl_ = getDefaultInstance().getThumbUrl();
    }

    public ByteString getThumbUrlBytes() {
        return ByteString.copyFromUtf8(this.thumbUrl_);
    }

    private void setThumbUrlBytes(ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.thumbUrl_ = value.toStringUtf8();
    }

    public boolean hasSize() {
        return this.size_ != null;
    }

    public MediaSize getSize() {
        MediaSize mediaSize = this.size_;
        return mediaSize == null ? MediaSize.getDefaultInstance() : mediaSize;
    }

    private void setSize(MediaSize value) {
        value.getClass();
        this.size_ = value;
    }

    private void mergeSize(MediaSize value) {
        value.getClass();
        MediaSize mediaSize = this.size_;
        if (mediaSize == null || mediaSize == MediaSize.getDefaultInstance()) {
            this.size_ = value;
        } else {
            this.size_ = MediaSize.newBuilder(this.size_).mergeFrom(value).buildPartial();
        }
    }

    private void clearSize() {
        this.size_ = null;
    }

    public static ImageContent parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ImageContent parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ImageContent parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ImageContent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ImageContent parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ImageContent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ImageContent parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ImageContent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ImageContent parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ImageContent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ImageContent parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ImageContent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ImageInfoBuilder newBuilder() {
        return (ImageInfoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ImageInfoBuilder newBuilder(ImageContent prototype) {
        return (ImageInfoBuilder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ImageContent();
            case NEW_BUILDER:
                return new ImageInfoBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\t", new Object[]{"url_", "thumbUrl_", "size_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ImageContent> parser = PARSER;
                if (parser == null) {
                    synchronized (ImageContent.class) {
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

    static {
        ImageContent defaultInstance = new ImageContent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ImageContent.class, defaultInstance);
    }

    public static ImageContent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ImageContent> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
