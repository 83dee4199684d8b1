package app.chat.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.velneria.anchor.Client$MatchingType;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MatchingTypeRequest extends GeneratedMessageLite<MatchingTypeRequest, MatchingTypeRequest.MatchingTypeRequestBuilder> {
    public static final int MATCHING_TYPE_FIELD_NUMBER = 1;
    private static final MatchingTypeRequest DEFAULT_INSTANCE = new MatchingTypeRequest();
    private static volatile Parser<MatchingTypeRequest> PARSER;
    private int matchingType_;

    private MatchingTypeRequest() {
    }

    private void clearMatchingType() {
        this.matchingType_ = 0;
    }

    public static MatchingTypeRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MatchingTypeRequestBuilder newBuilder() {
        return (MatchingTypeRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MatchingTypeRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MatchingTypeRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<MatchingTypeRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMatchingType(Client$MatchingType matchingType) {
        this.matchingType_ = matchingType.getNumber();
    }

    private void setMatchingTypeValue(int value) {
        this.matchingType_ = value;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(MatchingTypeRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object otherArgument) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MatchingTypeRequest();
            case NEW_BUILDER:
                return new MatchingTypeRequestBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] fields = {"matchingType_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", fields);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<MatchingTypeRequest> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (MatchingTypeRequest.class) {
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

    public Client$MatchingType getMatchingType() {
        Client$MatchingType forNumber = Client$MatchingType.forNumber(this.matchingType_);
        return forNumber == null ? Client$MatchingType.UNRECOGNIZED : forNumber;
    }

    public int getMatchingTypeValue() {
        return this.matchingType_;
    }

    public static MatchingTypeRequestBuilder newBuilder(MatchingTypeRequest matchingTypeRequest) {
        return (MatchingTypeRequestBuilder) DEFAULT_INSTANCE.createBuilder(matchingTypeRequest);
    }

    public static MatchingTypeRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MatchingTypeRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static MatchingTypeRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MatchingTypeRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MatchingTypeRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static MatchingTypeRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static MatchingTypeRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MatchingTypeRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MatchingTypeRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MatchingTypeRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class MatchingTypeRequestBuilder extends GeneratedMessageLite.Builder<MatchingTypeRequest, MatchingTypeRequestBuilder> {
        public Client$MatchingType getMatchingType() {
            return this.instance.getMatchingType();
        }

        public int getMatchingTypeValue() {
            return this.instance.getMatchingTypeValue();
        }

        private MatchingTypeRequestBuilder() {
            super(MatchingTypeRequest.DEFAULT_INSTANCE);
        }

        public MatchingTypeRequestBuilder clearMatchingType() {
            copyOnWrite();
            ((MatchingTypeRequest) this.instance).clearMatchingType();
            return this;
        }

        public MatchingTypeRequestBuilder setMatchingType(Client$MatchingType matchingType) {
            copyOnWrite();
            ((MatchingTypeRequest) this.instance).setMatchingType(matchingType);
            return this;
        }

        public MatchingTypeRequestBuilder setMatchingTypeValue(int value) {
            copyOnWrite();
            ((MatchingTypeRequest) this.instance).setMatchingTypeValue(value);
            return this;
        }
    }
}
