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

public final class MatchingTypeResponse extends GeneratedMessageLite<MatchingTypeResponse, MatchingTypeResponse.MatchingTypeResponseBuilder> {
    public static final int MATCHING_TYPE_FIELD_NUMBER = 1;
    private static final MatchingTypeResponse DEFAULT_INSTANCE = new MatchingTypeResponse();
    private static volatile Parser<MatchingTypeResponse> PARSER;
    private int matchingType_;

    private MatchingTypeResponse() {
    }

    private void clearMatchingType() {
        this.matchingType_ = 0;
    }

    public static MatchingTypeResponse getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MatchingTypeResponseBuilder newBuilder() {
        return (MatchingTypeResponseBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MatchingTypeResponse parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MatchingTypeResponse parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<MatchingTypeResponse> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMatchingType(Client$MatchingType matchingType) {
        this.matchingType_ = matchingType.getNumber();
    }

    private void setMatchingTypeValue(int value) {
        this.matchingType_ = value;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(MatchingTypeResponse.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object otherArgument) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MatchingTypeResponse();
            case NEW_BUILDER:
                return new MatchingTypeResponseBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] fields = {"matchingType_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", fields);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<MatchingTypeResponse> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (MatchingTypeResponse.class) {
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

    public static MatchingTypeResponseBuilder newBuilder(MatchingTypeResponse matchingTypeResponse) {
        return (MatchingTypeResponseBuilder) DEFAULT_INSTANCE.createBuilder(matchingTypeResponse);
    }

    public static MatchingTypeResponse parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MatchingTypeResponse parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static MatchingTypeResponse parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MatchingTypeResponse parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MatchingTypeResponse parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static MatchingTypeResponse parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static MatchingTypeResponse parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MatchingTypeResponse parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MatchingTypeResponse parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MatchingTypeResponse parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class MatchingTypeResponseBuilder extends GeneratedMessageLite.Builder<MatchingTypeResponse, MatchingTypeResponseBuilder> {
        public Client$MatchingType getMatchingType() {
            return this.instance.getMatchingType();
        }

        public int getMatchingTypeValue() {
            return this.instance.getMatchingTypeValue();
        }

        private MatchingTypeResponseBuilder() {
            super(MatchingTypeResponse.DEFAULT_INSTANCE);
        }

        public MatchingTypeResponseBuilder clearMatchingType() {
            copyOnWrite();
            ((MatchingTypeResponse) this.instance).clearMatchingType();
            return this;
        }

        public MatchingTypeResponseBuilder setMatchingType(Client$MatchingType matchingType) {
            copyOnWrite();
            ((MatchingTypeResponse) this.instance).setMatchingType(matchingType);
            return this;
        }

        public MatchingTypeResponseBuilder setMatchingTypeValue(int value) {
            copyOnWrite();
            ((MatchingTypeResponse) this.instance).setMatchingTypeValue(value);
            return this;
        }
    }
}
