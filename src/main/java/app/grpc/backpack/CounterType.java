package app.grpc.backpack;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velneria.backpack.Backpack$ItemCommonCounterType;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CounterType extends GeneratedMessageLite<CounterType, CounterType.Builder> {
    public static final int ITEM_COMMON_COUNTER_TYPE_FIELD_NUMBER = 1;
    private static final CounterType DEFAULT_INSTANCE = new CounterType();
    private static volatile Parser<CounterType> PARSER;
    private int itemCommonCounterType_;


    public static final class Builder extends GeneratedMessageLite.Builder<CounterType, CounterType.Builder> {

        public Builder clearItemCommonCounterType() {
            copyOnWrite();
            ((CounterType) this.instance).clearItemCommonCounterType();
            return this;
        }

        public Backpack$ItemCommonCounterType getItemCommonCounterType() {
            return ((CounterType) this.instance).getItemCommonCounterType();
        }

        public int getItemCommonCounterTypeValue() {
            return ((CounterType) this.instance).getItemCommonCounterTypeValue();
        }

        public Builder setItemCommonCounterType(Backpack$ItemCommonCounterType itemCommonCounterType) {
            copyOnWrite();
            ((CounterType) this.instance).setItemCommonCounterType(itemCommonCounterType);
            return this;
        }

        public Builder setItemCommonCounterTypeValue(int i) {
            copyOnWrite();
            ((CounterType) this.instance).setItemCommonCounterTypeValue(i);
            return this;
        }

        private Builder() {
            super(CounterType.DEFAULT_INSTANCE);
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CounterType.class, DEFAULT_INSTANCE);
    }

    private CounterType() {
    }

    private void clearItemCommonCounterType() {
        this.itemCommonCounterType_ = 0;
    }

    public static CounterType getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CounterType parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CounterType parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<CounterType> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setItemCommonCounterType(Backpack$ItemCommonCounterType itemCommonCounterType) {
        this.itemCommonCounterType_ = itemCommonCounterType.getNumber();
    }

    private void setItemCommonCounterTypeValue(int i) {
        this.itemCommonCounterType_ = i;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
        switch (methodToInvoke) {
            case NEW_MUTABLE_INSTANCE:
                return new CounterType();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\f", new Object[]{"itemCommonCounterType_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CounterType> messageParser = PARSER;
                if (messageParser == null) {
                    synchronized (CounterType.class) {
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

    public Backpack$ItemCommonCounterType getItemCommonCounterType() {
        Backpack$ItemCommonCounterType forNumber = Backpack$ItemCommonCounterType.forNumber(this.itemCommonCounterType_);
        return forNumber == null ? Backpack$ItemCommonCounterType.UNRECOGNIZED : forNumber;
    }

    public int getItemCommonCounterTypeValue() {
        return this.itemCommonCounterType_;
    }

    public static Builder newBuilder(CounterType counterType) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(counterType);
    }

    public static CounterType parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CounterType parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static CounterType parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static CounterType parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static CounterType parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static CounterType parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static CounterType parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CounterType parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static CounterType parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static CounterType parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }
}
