package app.media;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UrlDuration extends GeneratedMessageLite<UrlDuration, UrlDuration.Builder> {
    public static final int DURATION_FIELD_NUMBER = 2;
    private static final UrlDuration DEFAULT_INSTANCE = new UrlDuration();
    private static volatile Parser<UrlDuration> PARSER = null;
    public static final int URL_FIELD_NUMBER = 1;
    private long duration_;
    private String url_ = "";

    // Lets the protobuf runtime look up the default instance by class.
    static {
        GeneratedMessageLite.registerDefaultInstance(UrlDuration.class, DEFAULT_INSTANCE);
    }

    private UrlDuration() {
    }

    private void clearDuration() {
        this.duration_ = 0;
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
    }

    public static UrlDuration getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static UrlDuration parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UrlDuration parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<UrlDuration> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDuration(long duration) {
        this.duration_ = duration;
    }

    private void setUrl(String url) {
        url.getClass();
        this.url_ = url;
    }

    private void setUrlBytes(ByteString byteString) {
        AbstractMessageLite.checkByteStringIsUtf8(byteString);
        this.url_ = byteString.toStringUtf8();
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object otherArgument) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new UrlDuration();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0002", new Object[]{"url_", "duration_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<UrlDuration> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (UrlDuration.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getDuration() {
        return this.duration_;
    }

    public String getUrl() {
        return this.url_;
    }

    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    public static Builder newBuilder(UrlDuration urlDuration) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(urlDuration);
    }

    public static UrlDuration parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static UrlDuration parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static UrlDuration parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static UrlDuration parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static UrlDuration parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static UrlDuration parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static UrlDuration parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static UrlDuration parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static UrlDuration parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static UrlDuration parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<UrlDuration, Builder> {
        private Builder() {
            super(UrlDuration.DEFAULT_INSTANCE);
        }

        public Builder clearDuration() {
            copyOnWrite();
            ((UrlDuration) this.instance).clearDuration();
            return this;
        }

        public Builder clearUrl() {
            copyOnWrite();
            ((UrlDuration) this.instance).clearUrl();
            return this;
        }

        public long getDuration() {
            return this.instance.getDuration();
        }

        public String getUrl() {
            return this.instance.getUrl();
        }

        public ByteString getUrlBytes() {
            return this.instance.getUrlBytes();
        }

        public Builder setDuration(long duration) {
            copyOnWrite();
            ((UrlDuration) this.instance).setDuration(duration);
            return this;
        }

        public Builder setUrl(String url) {
            copyOnWrite();
            ((UrlDuration) this.instance).setUrl(url);
            return this;
        }

        public Builder setUrlBytes(ByteString byteString) {
            copyOnWrite();
            ((UrlDuration) this.instance).setUrlBytes(byteString);
            return this;
        }

        // Used by dynamicMethod to create a builder from outside this class.
    }
}
