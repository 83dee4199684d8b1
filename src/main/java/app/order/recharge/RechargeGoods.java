package app.order.recharge;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class RechargeGoods extends GeneratedMessageLite<RechargeGoods, RechargeGoods.RechargeGoodsBuilder> implements RechargeGoodsOrBuilder {
    public static final int COIN_AMOUNT_FIELD_NUMBER = 3;
    public static final int GOODS_ID_FIELD_NUMBER = 1;
    public static final int IOS_IN_APP_PRODUCT_ID_FIELD_NUMBER = 21;
    private static volatile Parser<RechargeGoods> PARSER;
    public static final int PRICE_FIELD_NUMBER = 2;
    private static final RechargeGoods DEFAULT_INSTANCE;
    private long coinAmount_;
    private long goodsId_;
    private String iOSInAppProductId_ = "";
    private long price_;

    private RechargeGoods() {
    }

    private void clearCoinAmount() {
        this.coinAmount_ = 0;
    }

    private void clearGoodsId() {
        this.goodsId_ = 0;
    }

    private void clearIOSInAppProductId() {
        this.iOSInAppProductId_ = getDefaultInstance().getIOSInAppProductId();
    }

    private void clearPrice() {
        this.price_ = 0;
    }

    public static RechargeGoods getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static RechargeGoodsBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static RechargeGoods parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RechargeGoods parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<RechargeGoods> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setCoinAmount(long value) {
        this.coinAmount_ = value;
    }

    private void setGoodsId(long value) {
        this.goodsId_ = value;
    }

    private void setIOSInAppProductId(String value) {
        value.getClass();
        this.iOSInAppProductId_ = value;
    }

    private void setIOSInAppProductIdBytes(com.google.protobuf.ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        this.iOSInAppProductId_ = value.toStringUtf8();
    }

    private void setPrice(long value) {
        this.price_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new RechargeGoods();
            case NEW_BUILDER:
                return new RechargeGoodsBuilder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0015\u0004\u0000\u0000\u0000\u0001\u0003\u0002\u0003\u0003\u0003\u0015\u0208", new Object[]{"goodsId_", "price_", "coinAmount_", "iOSInAppProductId_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<RechargeGoods> parser = PARSER;
                if (parser == null) {
                    synchronized (RechargeGoods.class) {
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

    @Override // app.order.recharge.RechargeGoodsOrBuilder
    public long getCoinAmount() {
        return this.coinAmount_;
    }

    @Override // app.order.recharge.RechargeGoodsOrBuilder
    public long getGoodsId() {
        return this.goodsId_;
    }

    @Override // app.order.recharge.RechargeGoodsOrBuilder
    public String getIOSInAppProductId() {
        return this.iOSInAppProductId_;
    }

    @Override // app.order.recharge.RechargeGoodsOrBuilder
    public com.google.protobuf.ByteString getIOSInAppProductIdBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(this.iOSInAppProductId_);
    }

    @Override // app.order.recharge.RechargeGoodsOrBuilder
    public long getPrice() {
        return this.price_;
    }

    public static RechargeGoodsBuilder newBuilder(RechargeGoods prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static RechargeGoods parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RechargeGoods parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
    }

    public static RechargeGoods parseFrom(com.google.protobuf.ByteString byteString) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
    }

    public static RechargeGoods parseFrom(com.google.protobuf.ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
    }

    public static RechargeGoods parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr);
    }

    public static RechargeGoods parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static RechargeGoods parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static RechargeGoods parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
    }

    public static RechargeGoods parseFrom(com.google.protobuf.CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
    }

    public static RechargeGoods parseFrom(com.google.protobuf.CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
    }

    public static final class RechargeGoodsBuilder extends GeneratedMessageLite.Builder<RechargeGoods, RechargeGoodsBuilder> implements RechargeGoodsOrBuilder {

        private RechargeGoodsBuilder() {
            super(RechargeGoods.DEFAULT_INSTANCE);
        }

        public RechargeGoodsBuilder clearCoinAmount() {
            copyOnWrite();
            ((RechargeGoods) this.instance).clearCoinAmount();
            return this;
        }

        public RechargeGoodsBuilder clearGoodsId() {
            copyOnWrite();
            ((RechargeGoods) this.instance).clearGoodsId();
            return this;
        }

        public RechargeGoodsBuilder clearIOSInAppProductId() {
            copyOnWrite();
            ((RechargeGoods) this.instance).clearIOSInAppProductId();
            return this;
        }

        public RechargeGoodsBuilder clearPrice() {
            copyOnWrite();
            ((RechargeGoods) this.instance).clearPrice();
            return this;
        }

        @Override // app.order.recharge.RechargeGoodsOrBuilder
        public long getCoinAmount() {
            return ((RechargeGoods) this.instance).getCoinAmount();
        }

        @Override // app.order.recharge.RechargeGoodsOrBuilder
        public long getGoodsId() {
            return ((RechargeGoods) this.instance).getGoodsId();
        }

        @Override // app.order.recharge.RechargeGoodsOrBuilder
        public String getIOSInAppProductId() {
            return ((RechargeGoods) this.instance).getIOSInAppProductId();
        }

        @Override // app.order.recharge.RechargeGoodsOrBuilder
        public com.google.protobuf.ByteString getIOSInAppProductIdBytes() {
            return ((RechargeGoods) this.instance).getIOSInAppProductIdBytes();
        }

        @Override // app.order.recharge.RechargeGoodsOrBuilder
        public long getPrice() {
            return ((RechargeGoods) this.instance).getPrice();
        }

        public RechargeGoodsBuilder setCoinAmount(long value) {
            copyOnWrite();
            ((RechargeGoods) this.instance).setCoinAmount(value);
            return this;
        }

        public RechargeGoodsBuilder setGoodsId(long value) {
            copyOnWrite();
            ((RechargeGoods) this.instance).setGoodsId(value);
            return this;
        }

        public RechargeGoodsBuilder setIOSInAppProductId(String value) {
            copyOnWrite();
            ((RechargeGoods) this.instance).setIOSInAppProductId(value);
            return this;
        }

        public RechargeGoodsBuilder setIOSInAppProductIdBytes(com.google.protobuf.ByteString value) {
            copyOnWrite();
            ((RechargeGoods) this.instance).setIOSInAppProductIdBytes(value);
            return this;
        }

        public RechargeGoodsBuilder setPrice(long value) {
            copyOnWrite();
            ((RechargeGoods) this.instance).setPrice(value);
            return this;
        }
    }

    static {
        RechargeGoods rechargeGoods = new RechargeGoods();
        DEFAULT_INSTANCE = rechargeGoods;
        GeneratedMessageLite.registerDefaultInstance(RechargeGoods.class, rechargeGoods);
    }
}
