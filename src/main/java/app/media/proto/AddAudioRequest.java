package app.media.proto;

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

public final class AddAudioRequest extends GeneratedMessageLite<AddAudioRequest, AddAudioRequest.AddAudioRequestBuilder> {
    public static final int DURATION_FIELD_NUMBER = 2;
    private static final AddAudioRequest DEFAULT_INSTANCE = new AddAudioRequest();
    private static volatile Parser<AddAudioRequest> PARSER = null;
    public static final int URL_FIELD_NUMBER = 1;
    private long duration_;
    private String url_ = "";

    private AddAudioRequest() {
    }

    public static AddAudioRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AddAudioRequestBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Parser<AddAudioRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void clearDuration() {
        this.duration_ = 0L;
    }

    private void clearUrl() {
        this.url_ = getDefaultInstance().getUrl();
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
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new AddAudioRequest();
            case NEW_BUILDER:
                return new AddAudioRequestBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0003", new Object[]{"url_", "duration_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<AddAudioRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (AddAudioRequest.class) {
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

    public long getDuration() {
        return this.duration_;
    }

    public String getUrl() {
        return this.url_;
    }

    public ByteString getUrlBytes() {
        return ByteString.copyFromUtf8(this.url_);
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(AddAudioRequest.class, DEFAULT_INSTANCE);
    }

    public static AddAudioRequestBuilder newBuilder(AddAudioRequest addAudioRequest) {
        return DEFAULT_INSTANCE.createBuilder(addAudioRequest);
    }

    public static final class AddAudioRequestBuilder extends GeneratedMessageLite.Builder<AddAudioRequest, AddAudioRequestBuilder> {

        public AddAudioRequestBuilder clearDuration() {
            copyOnWrite();
            ((AddAudioRequest) this.instance).clearDuration();
            return this;
        }

        public AddAudioRequestBuilder clearUrl() {
            copyOnWrite();
            ((AddAudioRequest) this.instance).clearUrl();
            return this;
        }

        public long getDuration() {
            return ((AddAudioRequest) this.instance).getDuration();
        }

        public String getUrl() {
            return ((AddAudioRequest) this.instance).getUrl();
        }

        public ByteString getUrlBytes() {
            return ((AddAudioRequest) this.instance).getUrlBytes();
        }

        public AddAudioRequestBuilder setDuration(long duration) {
            copyOnWrite();
            ((AddAudioRequest) this.instance).setDuration(duration);
            return this;
        }

        public AddAudioRequestBuilder setUrl(String url) {
            copyOnWrite();
            ((AddAudioRequest) this.instance).setUrl(url);
            return this;
        }

        public AddAudioRequestBuilder setUrlBytes(ByteString byteString) {
            copyOnWrite();
            ((AddAudioRequest) this.instance).setUrlBytes(byteString);
            return this;
        }

        private AddAudioRequestBuilder() {
            super(AddAudioRequest.DEFAULT_INSTANCE);
        }
    }

    public static AddAudioRequest parseFrom(InputStream inputStream) throws IOException {
        return (AddAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AddAudioRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (AddAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AddAudioRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (AddAudioRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static AddAudioRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (AddAudioRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static AddAudioRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (AddAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static AddAudioRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (AddAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static AddAudioRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (AddAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static AddAudioRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AddAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static AddAudioRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (AddAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static AddAudioRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AddAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
    }

    public static AddAudioRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (AddAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static AddAudioRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (AddAudioRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }
}
