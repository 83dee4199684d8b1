package center.obs.config;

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

public final class ObsCredentials extends GeneratedMessageLite<ObsCredentials, ObsCredentials.Builder> {
    public static final int AK_FIELD_NUMBER = 1;
    public static final int BUCKET_FIELD_NUMBER = 5;

    private static final ObsCredentials DEFAULT_INSTANCE = new ObsCredentials();
    public static final int ENDPOINT_FIELD_NUMBER = 4;
    private static volatile Parser<ObsCredentials> PARSER = null;
    public static final int SK_FIELD_NUMBER = 2;
    public static final int TOKEN_FIELD_NUMBER = 3;
    private String ak_ = "";
    private String bucket_ = "";
    private String endpoint_ = "";
    private String sk_ = "";
    private String token_ = "";

    private ObsCredentials() {
    }

    public String getAk() {
        return this.ak_;
    }

    public ByteString getAkBytes() {
        return ByteString.copyFromUtf8(this.ak_);
    }

    private void setAk(String value) {
        value.getClass();
        this.ak_ = value;
    }

    private void clearAk() {
        this.ak_ = getDefaultInstance().getAk();
    }

    private void setAkBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.ak_ = value.toStringUtf8();
    }

    public String getSk() {
        return this.sk_;
    }

    public ByteString getSkBytes() {
        return ByteString.copyFromUtf8(this.sk_);
    }

    private void setSk(String value) {
        value.getClass();
        this.sk_ = value;
    }

    private void clearSk() {
        this.sk_ = getDefaultInstance().getSk();
    }

    private void setSkBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.sk_ = value.toStringUtf8();
    }

    public String getToken() {
        return this.token_;
    }

    public ByteString getTokenBytes() {
        return ByteString.copyFromUtf8(this.token_);
    }

    private void setToken(String value) {
        value.getClass();
        this.token_ = value;
    }

    private void clearToken() {
        this.token_ = getDefaultInstance().getToken();
    }

    private void setTokenBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.token_ = value.toStringUtf8();
    }

    public String getEndpoint() {
        return this.endpoint_;
    }

    public ByteString getEndpointBytes() {
        return ByteString.copyFromUtf8(this.endpoint_);
    }

    private void setEndpoint(String value) {
        value.getClass();
        this.endpoint_ = value;
    }

    private void clearEndpoint() {
        this.endpoint_ = getDefaultInstance().getEndpoint();
    }

    private void setEndpointBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.endpoint_ = value.toStringUtf8();
    }

    public String getBucket() {
        return this.bucket_;
    }

    public ByteString getBucketBytes() {
        return ByteString.copyFromUtf8(this.bucket_);
    }

    private void setBucket(String value) {
        value.getClass();
        this.bucket_ = value;
    }

    private void clearBucket() {
        this.bucket_ = getDefaultInstance().getBucket();
    }

    private void setBucketBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.bucket_ = value.toStringUtf8();
    }

    public static ObsCredentials parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ObsCredentials) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObsCredentials parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ObsCredentials) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObsCredentials parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ObsCredentials) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObsCredentials parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ObsCredentials) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObsCredentials parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ObsCredentials) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static ObsCredentials parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ObsCredentials) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static ObsCredentials parseFrom(InputStream input) throws IOException {
        return (ObsCredentials) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObsCredentials parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ObsCredentials) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObsCredentials parseDelimitedFrom(InputStream input) throws IOException {
        return (ObsCredentials) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static ObsCredentials parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ObsCredentials) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static ObsCredentials parseFrom(CodedInputStream input) throws IOException {
        return (ObsCredentials) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static ObsCredentials parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ObsCredentials) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(ObsCredentials prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ObsCredentials, Builder> {
        private Builder() {
            super(ObsCredentials.DEFAULT_INSTANCE);
        }

        public String getAk() {
            return ((ObsCredentials) this.instance).getAk();
        }

        public ByteString getAkBytes() {
            return ((ObsCredentials) this.instance).getAkBytes();
        }

        public Builder setAk(String value) {
            copyOnWrite();
            ((ObsCredentials) this.instance).setAk(value);
            return this;
        }

        public Builder clearAk() {
            copyOnWrite();
            ((ObsCredentials) this.instance).clearAk();
            return this;
        }

        public Builder setAkBytes(ByteString value) {
            copyOnWrite();
            ((ObsCredentials) this.instance).setAkBytes(value);
            return this;
        }

        public String getSk() {
            return ((ObsCredentials) this.instance).getSk();
        }

        public ByteString getSkBytes() {
            return ((ObsCredentials) this.instance).getSkBytes();
        }

        public Builder setSk(String value) {
            copyOnWrite();
            ((ObsCredentials) this.instance).setSk(value);
            return this;
        }

        public Builder clearSk() {
            copyOnWrite();
            ((ObsCredentials) this.instance).clearSk();
            return this;
        }

        public Builder setSkBytes(ByteString value) {
            copyOnWrite();
            ((ObsCredentials) this.instance).setSkBytes(value);
            return this;
        }

        public String getToken() {
            return ((ObsCredentials) this.instance).getToken();
        }

        public ByteString getTokenBytes() {
            return ((ObsCredentials) this.instance).getTokenBytes();
        }

        public Builder setToken(String value) {
            copyOnWrite();
            ((ObsCredentials) this.instance).setToken(value);
            return this;
        }

        public Builder clearToken() {
            copyOnWrite();
            ((ObsCredentials) this.instance).clearToken();
            return this;
        }

        public Builder setTokenBytes(ByteString value) {
            copyOnWrite();
            ((ObsCredentials) this.instance).setTokenBytes(value);
            return this;
        }

        public String getEndpoint() {
            return ((ObsCredentials) this.instance).getEndpoint();
        }

        public ByteString getEndpointBytes() {
            return ((ObsCredentials) this.instance).getEndpointBytes();
        }

        public Builder setEndpoint(String value) {
            copyOnWrite();
            ((ObsCredentials) this.instance).setEndpoint(value);
            return this;
        }

        public Builder clearEndpoint() {
            copyOnWrite();
            ((ObsCredentials) this.instance).clearEndpoint();
            return this;
        }

        public Builder setEndpointBytes(ByteString value) {
            copyOnWrite();
            ((ObsCredentials) this.instance).setEndpointBytes(value);
            return this;
        }

        public String getBucket() {
            return ((ObsCredentials) this.instance).getBucket();
        }

        public ByteString getBucketBytes() {
            return ((ObsCredentials) this.instance).getBucketBytes();
        }

        public Builder setBucket(String value) {
            copyOnWrite();
            ((ObsCredentials) this.instance).setBucket(value);
            return this;
        }

        public Builder clearBucket() {
            copyOnWrite();
            ((ObsCredentials) this.instance).clearBucket();
            return this;
        }

        public Builder setBucketBytes(ByteString value) {
            copyOnWrite();
            ((ObsCredentials) this.instance).setBucketBytes(value);
            return this;
        }
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new ObsCredentials();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Encoded field layout read by the protobuf runtime
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ\u0003Ȉ\u0004Ȉ\u0005Ȉ", new Object[]{"ak_", "sk_", "token_", "endpoint_", "bucket_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<ObsCredentials> parser = PARSER;
                if (parser == null) {
                    synchronized (ObsCredentials.class) {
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
        GeneratedMessageLite.registerDefaultInstance(ObsCredentials.class, DEFAULT_INSTANCE);
    }

    public static ObsCredentials getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ObsCredentials> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
