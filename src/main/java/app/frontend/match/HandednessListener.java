package app.frontend.match;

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

public final class HandednessListener extends GeneratedMessageLite<HandednessListener, HandednessListener.Builder> {
    private static final HandednessListener DEFAULT_INSTANCE;
    public static final int DOT_FREQUENT_FIELD_NUMBER = 3;
    public static final int MATCHING_TIMEOUT_FIELD_NUMBER = 4;
    public static final int MATCH_PRICE_FIELD_NUMBER = 2;
    private static volatile Parser<HandednessListener> PARSER;
    public static final int RESOURCE_URL_FIELD_NUMBER = 1;
    public static final int START_ID_FIELD_NUMBER = 5;
    private long dotFrequent_;
    private long matchPrice_;
    private long matchingTimeout_;
    private String resourceUrl_ = "";
    private long startId_;

    public static final class Builder extends GeneratedMessageLite.Builder<HandednessListener, Builder> {

        private Builder() {
            super(HandednessListener.DEFAULT_INSTANCE);
        }

        public String getResourceUrl() {
            return ((HandednessListener) this.instance).getResourceUrl();
        }

        public Builder setResourceUrl(String value) {
            copyOnWrite();
            ((HandednessListener) this.instance).setResourceUrl(value);
            return this;
        }

        public Builder clearResourceUrl() {
            copyOnWrite();
            ((HandednessListener) this.instance).clearResourceUrl();
            return this;
        }

        public ByteString getResourceUrlBytes() {
            return ((HandednessListener) this.instance).getResourceUrlBytes();
        }

        public Builder setResourceUrlBytes(ByteString value) {
            copyOnWrite();
            ((HandednessListener) this.instance).setResourceUrlBytes(value);
            return this;
        }

        public long getMatchPrice() {
            return ((HandednessListener) this.instance).getMatchPrice();
        }

        public Builder setMatchPrice(long value) {
            copyOnWrite();
            ((HandednessListener) this.instance).setMatchPrice(value);
            return this;
        }

        public Builder clearMatchPrice() {
            copyOnWrite();
            ((HandednessListener) this.instance).clearMatchPrice();
            return this;
        }

        public long getDotFrequent() {
            return ((HandednessListener) this.instance).getDotFrequent();
        }

        public Builder setDotFrequent(long value) {
            copyOnWrite();
            ((HandednessListener) this.instance).setDotFrequent(value);
            return this;
        }

        public Builder clearDotFrequent() {
            copyOnWrite();
            ((HandednessListener) this.instance).clearDotFrequent();
            return this;
        }

        public long getMatchingTimeout() {
            return ((HandednessListener) this.instance).getMatchingTimeout();
        }

        public Builder setMatchingTimeout(long value) {
            copyOnWrite();
            ((HandednessListener) this.instance).setMatchingTimeout(value);
            return this;
        }

        public Builder clearMatchingTimeout() {
            copyOnWrite();
            ((HandednessListener) this.instance).clearMatchingTimeout();
            return this;
        }

        public long getStartId() {
            return ((HandednessListener) this.instance).getStartId();
        }

        public Builder setStartId(long value) {
            copyOnWrite();
            ((HandednessListener) this.instance).setStartId(value);
            return this;
        }

        public Builder clearStartId() {
            copyOnWrite();
            ((HandednessListener) this.instance).clearStartId();
            return this;
        }
    }

    private HandednessListener() {}

    private void clearResourceUrl() {
        this.resourceUrl_ = getDefaultInstance().getResourceUrl();
    }

    public String getResourceUrl() {
        return this.resourceUrl_;
    }

    private void setResourceUrl(String value) {
        if (value != null) {
            this.resourceUrl_ = value;
            return;
        }
        throw new NullPointerException();
    }

    public ByteString getResourceUrlBytes() {
        return ByteString.copyFromUtf8(this.resourceUrl_);
    }

    private void setResourceUrlBytes(ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        this.resourceUrl_ = value.toStringUtf8();
    }

    private void setMatchPrice(long value) {
        this.matchPrice_ = value;
    }

    private void clearMatchPrice() {
        this.matchPrice_ = 0;
    }

    private void setDotFrequent(long value) {
        this.dotFrequent_ = value;
    }

    private void clearDotFrequent() {
        this.dotFrequent_ = 0;
    }

    private void setMatchingTimeout(long value) {
        this.matchingTimeout_ = value;
    }

    private void clearMatchingTimeout() {
        this.matchingTimeout_ = 0;
    }

    private void setStartId(long value) {
        this.startId_ = value;
    }

    private void clearStartId() {
        this.startId_ = 0;
    }

    public static HandednessListener parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (HandednessListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HandednessListener parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HandednessListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HandednessListener parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (HandednessListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HandednessListener parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HandednessListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HandednessListener parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (HandednessListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static HandednessListener parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (HandednessListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static HandednessListener parseFrom(InputStream input) throws IOException {
        return (HandednessListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HandednessListener parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HandednessListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HandednessListener parseDelimitedFrom(InputStream input) throws IOException {
        return (HandednessListener) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static HandednessListener parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HandednessListener) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static HandednessListener parseFrom(CodedInputStream input) throws IOException {
        return (HandednessListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static HandednessListener parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (HandednessListener) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(HandednessListener prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Parser messageParser;
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new HandednessListener();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\u0003\u0003\u0003\u0004\u0003\u0005\u0003", new Object[]{"resourceUrl_", "matchPrice_", "dotFrequent_", "matchingTimeout_", "startId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (HandednessListener.class) {
                        messageParser = PARSER;
                        if (messageParser == null) {
                            messageParser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = messageParser;
                        }
                    }
                }
                return messageParser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return Byte.valueOf((byte) 1);
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        HandednessListener defaultInstance = new HandednessListener();
        DEFAULT_INSTANCE = defaultInstance;
        registerDefaultInstance(HandednessListener.class, defaultInstance);
    }

    public long getMatchPrice() {
        return this.matchPrice_;
    }

    public long getDotFrequent() {
        return this.dotFrequent_;
    }

    public long getMatchingTimeout() {
        return this.matchingTimeout_;
    }

    public long getStartId() {
        return this.startId_;
    }

    public static HandednessListener getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HandednessListener> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
