package center.link.entity.msg;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CurrencyAmount extends GeneratedMessageLite<CurrencyAmount, CurrencyAmount.Builder> {

    public static final int AMOUNT_FIELD_NUMBER = 2;
    public static final int UNIT_FIELD_NUMBER = 1;
    private static final CurrencyAmount DEFAULT_INSTANCE = new CurrencyAmount();
    private static volatile Parser<CurrencyAmount> PARSER;

    static {
        GeneratedMessageLite.registerDefaultInstance(CurrencyAmount.class, DEFAULT_INSTANCE);
    }

    private int amount_;
    private String unit_ = "";

    private CurrencyAmount() {
    }

    private void clearAmount() {
        this.amount_ = 0;
    }

    private void clearUnit() {
        this.unit_ = getDefaultInstance().getUnit();
    }

    public static CurrencyAmount getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static CurrencyAmount.Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CurrencyAmount parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrencyAmount parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Parser<CurrencyAmount> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAmount(int value) {
        this.amount_ = value;
    }

    private void setUnit(String value) {
        value.getClass();
        this.unit_ = value;
    }

    private void setUnitBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.unit_ = value.toStringUtf8();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CurrencyAmount();
            case NEW_BUILDER:
                return new CurrencyAmount.Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u0004", new Object[]{"unit_", "amount_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CurrencyAmount> parser = PARSER;
                if (parser == null) {
                    synchronized (CurrencyAmount.class) {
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

    public int getAmount() {
        return this.amount_;
    }

    public String getUnit() {
        return this.unit_;
    }

    public ByteString getUnitBytes() {
        return ByteString.copyFromUtf8(this.unit_);
    }

    public static CurrencyAmount.Builder newBuilder(CurrencyAmount prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CurrencyAmount parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CurrencyAmount parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CurrencyAmount parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CurrencyAmount parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CurrencyAmount parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CurrencyAmount parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CurrencyAmount parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrencyAmount parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CurrencyAmount parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CurrencyAmount parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CurrencyAmount, CurrencyAmount.Builder> {
        private Builder() {
            super(CurrencyAmount.DEFAULT_INSTANCE);
        }
        // Used by dynamicMethod, which passes a null marker.

        public Builder setUnit(String value) {
            copyOnWrite();
            ((CurrencyAmount) this.instance).setUnit(value);
            return this;
        }

        public Builder setUnitBytes(ByteString value) {
            copyOnWrite();
            ((CurrencyAmount) this.instance).setUnitBytes(value);
            return this;
        }

        public Builder setAmount(int value) {
            copyOnWrite();
            ((CurrencyAmount) this.instance).setAmount(value);
            return this;
        }

        public Builder clearUnit() {
            copyOnWrite();
            ((CurrencyAmount) this.instance).clearUnit();
            return this;
        }

        public Builder clearAmount() {
            copyOnWrite();
            ((CurrencyAmount) this.instance).clearAmount();
            return this;
        }

        public int getAmount() {
            return ((CurrencyAmount) this.instance).getAmount();
        }

        public String getUnit() {
            return ((CurrencyAmount) this.instance).getUnit();
        }

        public ByteString getUnitBytes() {
            return ((CurrencyAmount) this.instance).getUnitBytes();
        }
    }

}
