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

public final class GetUserCardInfoRequest extends GeneratedMessageLite<GetUserCardInfoRequest, GetUserCardInfoRequest.Builder> {
    public static final int APP_ID_FIELD_NUMBER = 1;
    private static final GetUserCardInfoRequest DEFAULT_INSTANCE;
    private static volatile Parser<GetUserCardInfoRequest> PARSER = null;
    public static final int UID_FIELD_NUMBER = 2;
    private long appId_;
    private long uid_;

    private GetUserCardInfoRequest() {
    }

    public static final class Builder extends GeneratedMessageLite.Builder<GetUserCardInfoRequest, Builder> {
        // Marker-parameter constructor; the argument is never used

        private Builder() {
            super(GetUserCardInfoRequest.DEFAULT_INSTANCE);
        }

        public Builder clearAppId() {
            copyOnWrite();
            ((GetUserCardInfoRequest) this.instance).clearAppId();
            return this;
        }

        public long getAppId() {
            return ((GetUserCardInfoRequest) this.instance).getAppId();
        }

        public Builder setAppId(long value) {
            copyOnWrite();
            ((GetUserCardInfoRequest) this.instance).setAppId(value);
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            ((GetUserCardInfoRequest) this.instance).clearUid();
            return this;
        }

        public long getUid() {
            return ((GetUserCardInfoRequest) this.instance).getUid();
        }

        public Builder setUid(long value) {
            copyOnWrite();
            ((GetUserCardInfoRequest) this.instance).setUid(value);
            return this;
        }
    }

    public long getAppId() {
        return this.appId_;
    }

    private void setAppId(long value) {
        this.appId_ = value;
    }

    private void clearAppId() {
        this.appId_ = 0;
    }

    public long getUid() {
        return this.uid_;
    }

    private void setUid(long value) {
        this.uid_ = value;
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public static GetUserCardInfoRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (GetUserCardInfoRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetUserCardInfoRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetUserCardInfoRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetUserCardInfoRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (GetUserCardInfoRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetUserCardInfoRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetUserCardInfoRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetUserCardInfoRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (GetUserCardInfoRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static GetUserCardInfoRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (GetUserCardInfoRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static GetUserCardInfoRequest parseFrom(InputStream input) throws IOException {
        return (GetUserCardInfoRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetUserCardInfoRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetUserCardInfoRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetUserCardInfoRequest parseDelimitedFrom(InputStream input) throws IOException {
        return (GetUserCardInfoRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static GetUserCardInfoRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetUserCardInfoRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static GetUserCardInfoRequest parseFrom(CodedInputStream input) throws IOException {
        return (GetUserCardInfoRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static GetUserCardInfoRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (GetUserCardInfoRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(GetUserCardInfoRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new GetUserCardInfoRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"appId_", "uid_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0003\u0002\u0003", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<GetUserCardInfoRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (GetUserCardInfoRequest.class) {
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

    public static GetUserCardInfoRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<GetUserCardInfoRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static {
        GetUserCardInfoRequest defaultInstance = new GetUserCardInfoRequest();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(GetUserCardInfoRequest.class, defaultInstance);
    }
}
