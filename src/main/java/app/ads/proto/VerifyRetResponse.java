package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VerifyRetResponse extends
        GeneratedMessageLite<VerifyRetResponse, VerifyRetResponse.Builder> {
    public static final int IS_SUCCESS_FIELD_NUMBER = 1;
    private static final VerifyRetResponse DEFAULT_INSTANCE;
    private static volatile Parser<VerifyRetResponse> PARSER;

    private boolean isSuccess_;

    private VerifyRetResponse() {
    }

    public static Parser<VerifyRetResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    @Override
    // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new VerifyRetResponse();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007", new Object[]{"isSuccess_"});
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Lazily create the shared parser (double-checked locking)
                Parser<VerifyRetResponse> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (VerifyRetResponse.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            DefaultInstanceBasedParser<VerifyRetResponse> defaultParser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            messageParser = defaultParser;
                            PARSER = defaultParser;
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


    public static VerifyRetResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(VerifyRetResponse prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }


    public static VerifyRetResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static VerifyRetResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static VerifyRetResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static VerifyRetResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static VerifyRetResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static VerifyRetResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static VerifyRetResponse parseFrom(InputStream inputStream) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VerifyRetResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static VerifyRetResponse parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static VerifyRetResponse parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static VerifyRetResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static VerifyRetResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public boolean getIsSuccess() {
        return this.isSuccess_;
    }

    private void setIsSuccess(boolean z) {
        this.isSuccess_ = z;
    }

    private void clearIsSuccess() {
        this.isSuccess_ = false;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VerifyRetResponse, Builder> {
        private Builder() {
            super(VerifyRetResponse.DEFAULT_INSTANCE);
        }


        public boolean getIsSuccess() {
            return ((VerifyRetResponse) this.instance).getIsSuccess();
        }


        public Builder setIsSuccess(boolean z) {
            copyOnWrite();
            ((VerifyRetResponse) this.instance).setIsSuccess(z);
            return this;
        }


        public Builder clearIsSuccess() {
            copyOnWrite();
            ((VerifyRetResponse) this.instance).clearIsSuccess();
            return this;
        }

    }

    static {
        VerifyRetResponse verifyRetResponse = new VerifyRetResponse();
        DEFAULT_INSTANCE = verifyRetResponse;
        GeneratedMessageLite.registerDefaultInstance(VerifyRetResponse.class, verifyRetResponse);
    }
}
