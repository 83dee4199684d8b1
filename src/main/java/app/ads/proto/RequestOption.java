package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RequestOption extends GeneratedMessageLite<RequestOption, RequestOption.Builder> {
    private static final RequestOption DEFAULT_INSTANCE;
    private static volatile Parser<RequestOption> PARSER = null;
    public static final int WITH_PROFILE_FIELD_NUMBER = 1;
    private boolean withProfile_;

    private RequestOption() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<RequestOption, Builder> {
        // Marker-parameter constructor; the argument is never used

        private Builder() {
            super(RequestOption.DEFAULT_INSTANCE);
        }

        public Builder clearWithProfile() {
            copyOnWrite();
            ((RequestOption) this.instance).clearWithProfile();
            return this;
        }

        public boolean getWithProfile() {
            return ((RequestOption) this.instance).getWithProfile();
        }

        public Builder setWithProfile(boolean value) {
            copyOnWrite();
            ((RequestOption) this.instance).setWithProfile(value);
            return this;
        }
    }

    public boolean getWithProfile() {
        return this.withProfile_;
    }

    private void setWithProfile(boolean value) {
        this.withProfile_ = value;
    }

    private void clearWithProfile() {
        this.withProfile_ = false;
    }

    public static RequestOption parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (RequestOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RequestOption parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RequestOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RequestOption parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (RequestOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RequestOption parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RequestOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RequestOption parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (RequestOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static RequestOption parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (RequestOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static RequestOption parseFrom(InputStream input) throws IOException {
        return (RequestOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RequestOption parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RequestOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RequestOption parseDelimitedFrom(InputStream input) throws IOException {
        return (RequestOption) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static RequestOption parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RequestOption) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static RequestOption parseFrom(CodedInputStream input) throws IOException {
        return (RequestOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static RequestOption parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (RequestOption) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(RequestOption prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RequestOption();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"withProfile_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RequestOption> parser = PARSER;
                if (parser == null) {
                    synchronized (RequestOption.class) {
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

    public static RequestOption getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<RequestOption> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        RequestOption defaultInstance = new RequestOption();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(RequestOption.class, defaultInstance);
    }
}
