package link.prepare;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class LinkGiftProgress extends GeneratedMessageLite<LinkGiftProgress, LinkGiftProgress.Builder> {
    private static final LinkGiftProgress DEFAULT_INSTANCE = new LinkGiftProgress();
    public static final int INCREASE_AMOUNT_FIELD_NUMBER = 3;
    public static final int INTIMACY_FIELD_NUMBER = 6;
    public static final int IS_END_FIELD_NUMBER = 4;
    public static final int LINK_ID_FIELD_NUMBER = 1;
    private static volatile Parser<LinkGiftProgress> PARSER = null;
    public static final int TOTAL_AMOUNT_FIELD_NUMBER = 2;
    public static final int TOTAL_GIFT_AMOUNT_FIELD_NUMBER = 5;
    private int increaseAmount_;
    private long intimacy_;
    private boolean isEnd_;
    private long linkId_;
    private int totalAmount_;
    private int totalGiftAmount_;

    public static final class Builder extends GeneratedMessageLite.Builder<LinkGiftProgress, Builder> {
        // Only called from dynamicMethod with a null marker

        private Builder() {
            super(LinkGiftProgress.DEFAULT_INSTANCE);
        }

        public Builder setLinkId(long value) {
            copyOnWrite();
            ((LinkGiftProgress) this.instance).setLinkId(value);
            return this;
        }

        public Builder clearLinkId() {
            copyOnWrite();
            ((LinkGiftProgress) this.instance).clearLinkId();
            return this;
        }

        public Builder setTotalAmount(int value) {
            copyOnWrite();
            ((LinkGiftProgress) this.instance).setTotalAmount(value);
            return this;
        }

        public Builder clearTotalAmount() {
            copyOnWrite();
            ((LinkGiftProgress) this.instance).clearTotalAmount();
            return this;
        }

        public Builder setIncreaseAmount(int value) {
            copyOnWrite();
            ((LinkGiftProgress) this.instance).setIncreaseAmount(value);
            return this;
        }

        public Builder clearIncreaseAmount() {
            copyOnWrite();
            ((LinkGiftProgress) this.instance).clearIncreaseAmount();
            return this;
        }

        public Builder setIsEnd(boolean value) {
            copyOnWrite();
            ((LinkGiftProgress) this.instance).setIsEnd(value);
            return this;
        }

        public Builder clearIsEnd() {
            copyOnWrite();
            ((LinkGiftProgress) this.instance).clearIsEnd();
            return this;
        }

        public Builder setTotalGiftAmount(int value) {
            copyOnWrite();
            ((LinkGiftProgress) this.instance).setTotalGiftAmount(value);
            return this;
        }

        public Builder clearTotalGiftAmount() {
            copyOnWrite();
            ((LinkGiftProgress) this.instance).clearTotalGiftAmount();
            return this;
        }

        public long getLinkId() {
            return ((LinkGiftProgress) this.instance).getLinkId();
        }

        public int getTotalAmount() {
            return ((LinkGiftProgress) this.instance).getTotalAmount();
        }

        public int getIncreaseAmount() {
            return ((LinkGiftProgress) this.instance).getIncreaseAmount();
        }

        public boolean getIsEnd() {
            return ((LinkGiftProgress) this.instance).getIsEnd();
        }

        public int getTotalGiftAmount() {
            return ((LinkGiftProgress) this.instance).getTotalGiftAmount();
        }

        public Builder setIntimacy(long value) {
            copyOnWrite();
            ((LinkGiftProgress) this.instance).setIntimacy(value);
            return this;
        }

        public Builder clearIntimacy() {
            copyOnWrite();
            ((LinkGiftProgress) this.instance).clearIntimacy();
            return this;
        }

        public long getIntimacy() {
            return ((LinkGiftProgress) this.instance).getIntimacy();
        }
    }

    private LinkGiftProgress() {
    }

    public long getLinkId() {
        return this.linkId_;
    }

    private void setLinkId(long value) {
        this.linkId_ = value;
    }

    private void clearLinkId() {
        this.linkId_ = 0;
    }

    public int getTotalAmount() {
        return this.totalAmount_;
    }

    private void setTotalAmount(int value) {
        this.totalAmount_ = value;
    }

    private void clearTotalAmount() {
        this.totalAmount_ = 0;
    }

    public int getIncreaseAmount() {
        return this.increaseAmount_;
    }

    private void setIncreaseAmount(int value) {
        this.increaseAmount_ = value;
    }

    private void clearIncreaseAmount() {
        this.increaseAmount_ = 0;
    }

    public boolean getIsEnd() {
        return this.isEnd_;
    }

    private void setIsEnd(boolean value) {
        this.isEnd_ = value;
    }

    private void clearIsEnd() {
        this.isEnd_ = false;
    }

    public int getTotalGiftAmount() {
        return this.totalGiftAmount_;
    }

    private void setTotalGiftAmount(int value) {
        this.totalGiftAmount_ = value;
    }

    private void clearTotalGiftAmount() {
        this.totalGiftAmount_ = 0;
    }

    public long getIntimacy() {
        return this.intimacy_;
    }

    private void setIntimacy(long value) {
        this.intimacy_ = value;
    }

    private void clearIntimacy() {
        this.intimacy_ = 0;
    }

    public static LinkGiftProgress getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static LinkGiftProgress parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (LinkGiftProgress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkGiftProgress parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LinkGiftProgress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkGiftProgress parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (LinkGiftProgress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkGiftProgress parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LinkGiftProgress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkGiftProgress parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (LinkGiftProgress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LinkGiftProgress parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (LinkGiftProgress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LinkGiftProgress parseFrom(InputStream input) throws IOException {
        return (LinkGiftProgress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkGiftProgress parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LinkGiftProgress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkGiftProgress parseDelimitedFrom(InputStream input) throws IOException {
        return (LinkGiftProgress) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkGiftProgress parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LinkGiftProgress) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LinkGiftProgress parseFrom(CodedInputStream input) throws IOException {
        return (LinkGiftProgress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LinkGiftProgress parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (LinkGiftProgress) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LinkGiftProgress prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LinkGiftProgress();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0003\u0002\u0004\u0003\u0004\u0004\u0007\u0005\u0004\u0006\u0003", new Object[]{"linkId_", "totalAmount_", "increaseAmount_", "isEnd_", "totalGiftAmount_", "intimacy_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LinkGiftProgress> parser = PARSER;
                if (parser == null) {
                    synchronized (LinkGiftProgress.class) {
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
        GeneratedMessageLite.registerDefaultInstance(LinkGiftProgress.class, DEFAULT_INSTANCE);
    }

    public static Parser<LinkGiftProgress> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
