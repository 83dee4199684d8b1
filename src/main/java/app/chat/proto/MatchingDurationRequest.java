package app.chat.proto;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MatchingDurationRequest extends GeneratedMessageLite<MatchingDurationRequest, MatchingDurationRequest.MatchingDurationRequestBuilder> {
    public static final int MATCHING_DURATION_FIELD_NUMBER = 1;
    private static final MatchingDurationRequest DEFAULT_INSTANCE = new MatchingDurationRequest();
    private static volatile Parser<MatchingDurationRequest> PARSER;
    private int matchingDuration_;

    private MatchingDurationRequest() {
    }

    private void clearMatchingDuration() {
        this.matchingDuration_ = 0;
    }

    public static MatchingDurationRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MatchingDurationRequestBuilder newBuilder() {
        return (MatchingDurationRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static MatchingDurationRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MatchingDurationRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<MatchingDurationRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setMatchingDuration(int value) {
        this.matchingDuration_ = value;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(MatchingDurationRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object argument, Object otherArgument) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new MatchingDurationRequest();
            case NEW_BUILDER:
                return new MatchingDurationRequestBuilder();
            case BUILD_MESSAGE_INFO:
                Object[] fields = {"matchingDuration_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", fields);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Lazily create the parser with double-checked locking
                Parser<MatchingDurationRequest> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (MatchingDurationRequest.class) {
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

    public int getMatchingDuration() {
        return this.matchingDuration_;
    }

    public static MatchingDurationRequestBuilder newBuilder(MatchingDurationRequest matchingDurationRequest) {
        return (MatchingDurationRequestBuilder) DEFAULT_INSTANCE.createBuilder(matchingDurationRequest);
    }

    public static MatchingDurationRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MatchingDurationRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static MatchingDurationRequest parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static MatchingDurationRequest parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static MatchingDurationRequest parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
    }

    public static MatchingDurationRequest parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistryLite);
    }

    public static MatchingDurationRequest parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static MatchingDurationRequest parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static MatchingDurationRequest parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static MatchingDurationRequest parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class MatchingDurationRequestBuilder extends GeneratedMessageLite.Builder<MatchingDurationRequest, MatchingDurationRequestBuilder> {
        public int getMatchingDuration() {
            return this.instance.getMatchingDuration();
        }

        private MatchingDurationRequestBuilder() {
            super(MatchingDurationRequest.DEFAULT_INSTANCE);
        }

        public MatchingDurationRequestBuilder clearMatchingDuration() {
            copyOnWrite();
            ((MatchingDurationRequest) this.instance).clearMatchingDuration();
            return this;
        }

        public MatchingDurationRequestBuilder setMatchingDuration(int value) {
            copyOnWrite();
            ((MatchingDurationRequest) this.instance).setMatchingDuration(value);
            return this;
        }
    }
}
