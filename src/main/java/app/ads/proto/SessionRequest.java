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

public final class SessionRequest extends GeneratedMessageLite<SessionRequest, SessionRequest.Builder> {
    public static final int ANCHOR_FIELD_NUMBER = 4;
    public static final int APP_ID_FIELD_NUMBER = 3;
    private static final SessionRequest DEFAULT_INSTANCE;
    public static final int OPTION_FIELD_NUMBER = 2;
    private static volatile Parser<SessionRequest> PARSER = null;
    public static final int UID_FIELD_NUMBER = 1;
    private long anchor_;
    private int appId_;
    private RequestOption option_;
    private long uid_;

    public static final class Builder extends GeneratedMessageLite.Builder<SessionRequest, Builder> {
        // Access constructor used when dynamicMethod creates a new builder.

        public Builder clearAnchor() {
            copyOnWrite();
            ((SessionRequest) this.instance).clearAnchor();
            return this;
        }

        public Builder clearAppId() {
            copyOnWrite();
            ((SessionRequest) this.instance).clearAppId();
            return this;
        }

        public Builder clearOption() {
            copyOnWrite();
            ((SessionRequest) this.instance).clearOption();
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            ((SessionRequest) this.instance).clearUid();
            return this;
        }

        public long getAnchor() {
            return ((SessionRequest) this.instance).getAnchor();
        }

        public int getAppId() {
            return ((SessionRequest) this.instance).getAppId();
        }

        public RequestOption getOption() {
            return ((SessionRequest) this.instance).getOption();
        }

        public long getUid() {
            return ((SessionRequest) this.instance).getUid();
        }

        public boolean hasOption() {
            return ((SessionRequest) this.instance).hasOption();
        }

        public Builder mergeOption(RequestOption requestOption) {
            copyOnWrite();
            ((SessionRequest) this.instance).mergeOption(requestOption);
            return this;
        }

        public Builder setAnchor(long j) {
            copyOnWrite();
            ((SessionRequest) this.instance).setAnchor(j);
            return this;
        }

        public Builder setAppId(int i) {
            copyOnWrite();
            ((SessionRequest) this.instance).setAppId(i);
            return this;
        }

        public Builder setOption(RequestOption requestOption) {
            copyOnWrite();
            ((SessionRequest) this.instance).setOption(requestOption);
            return this;
        }

        public Builder setUid(long j) {
            copyOnWrite();
            ((SessionRequest) this.instance).setUid(j);
            return this;
        }

        private Builder() {
            super(SessionRequest.DEFAULT_INSTANCE);
        }

        public Builder setOption(RequestOption.Builder builder) {
            copyOnWrite();
            ((SessionRequest) this.instance).setOption(builder.build());
            return this;
        }
    }

    static {
        SessionRequest sessionRequest = new SessionRequest();
        DEFAULT_INSTANCE = sessionRequest;
        GeneratedMessageLite.registerDefaultInstance(SessionRequest.class, sessionRequest);
    }

    private SessionRequest() {
    }

    private void clearAnchor() {
        this.anchor_ = 0;
    }

    private void clearAppId() {
        this.appId_ = 0;
    }

    private void clearOption() {
        this.option_ = null;
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public static SessionRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private void mergeOption(RequestOption requestOption) {
        requestOption.getClass();
        RequestOption requestOption2 = this.option_;
        if (requestOption2 == null || requestOption2 == RequestOption.getDefaultInstance()) {
            this.option_ = requestOption;
        } else {
            this.option_ = RequestOption.newBuilder(this.option_).mergeFrom(requestOption).buildPartial();
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SessionRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return (SessionRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SessionRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return (SessionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<SessionRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAnchor(long j) {
        this.anchor_ = j;
    }

    private void setAppId(int i) {
        this.appId_ = i;
    }

    private void setOption(RequestOption requestOption) {
        requestOption.getClass();
        this.option_ = requestOption;
    }

    private void setUid(long j) {
        this.uid_ = j;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new SessionRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0003\u0002\t\u0003\u000b\u0004\u0003", new Object[]{"uid_", "option_", "appId_", "anchor_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                Parser<SessionRequest> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (SessionRequest.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public long getAnchor() {
        return this.anchor_;
    }

    public int getAppId() {
        return this.appId_;
    }

    public RequestOption getOption() {
        RequestOption requestOption = this.option_;
        return requestOption == null ? RequestOption.getDefaultInstance() : requestOption;
    }

    public long getUid() {
        return this.uid_;
    }

    public boolean hasOption() {
        return this.option_ != null;
    }

    public static Builder newBuilder(SessionRequest sessionRequest) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(sessionRequest);
    }

    public static SessionRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SessionRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SessionRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SessionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static SessionRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return (SessionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static SessionRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SessionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static SessionRequest parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return (SessionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static SessionRequest parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return (SessionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static SessionRequest parseFrom(InputStream inputStream) throws IOException {
        return (SessionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static SessionRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SessionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static SessionRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return (SessionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static SessionRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return (SessionRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
