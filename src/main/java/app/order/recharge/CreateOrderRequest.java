package app.order.recharge;

import com.google.protobuf.GeneratedMessageLite;
import com.velneria.order.CommonOuterClass$DeviceName;
import com.velneria.order.PayCenterOuterClass$PayScene;

import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ExtensionRegistryLite;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class CreateOrderRequest extends GeneratedMessageLite<CreateOrderRequest, CreateOrderRequest.Builder> {
    public static final int DEVICE_NAME_FIELD_NUMBER = 1;
    public static final int GOODS_ID_FIELD_NUMBER = 6;
    public static final int PAY_SCENE_FIELD_NUMBER = 7;
    public static final int UID_FIELD_NUMBER = 5;
    private static final CreateOrderRequest DEFAULT_INSTANCE = new CreateOrderRequest();
    private static volatile Parser<CreateOrderRequest> PARSER;
    private int deviceName_;
    private long goodsId_;
    private int payScene_;
    private long uid_;

    private CreateOrderRequest() {
    }

    private void clearDeviceName() {
        this.deviceName_ = 0;
    }

    private void clearGoodsId() {
        this.goodsId_ = 0;
    }

    private void clearPayScene() {
        this.payScene_ = 0;
    }

    private void clearUid() {
        this.uid_ = 0;
    }

    public static CreateOrderRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static CreateOrderRequest parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static CreateOrderRequest parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
    }

    public static Parser<CreateOrderRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setDeviceName(CommonOuterClass$DeviceName value) {
        this.deviceName_ = value.getNumber();
    }

    private void setDeviceNameValue(int value) {
        this.deviceName_ = value;
    }

    private void setGoodsId(long value) {
        this.goodsId_ = value;
    }

    private void setPayScene(PayCenterOuterClass$PayScene value) {
        this.payScene_ = value.getNumber();
    }

    private void setPaySceneValue(int value) {
        this.payScene_ = value;
    }

    private void setUid(long value) {
        this.uid_ = value;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new CreateOrderRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0007\u0004\u0000\u0000\u0000\u0001\f\u0005\u0003\u0006\u0003\u0007\f", new Object[]{"deviceName_", "uid_", "goodsId_", "payScene_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<CreateOrderRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (CreateOrderRequest.class) {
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

    public CommonOuterClass$DeviceName getDeviceName() {
        CommonOuterClass$DeviceName result = CommonOuterClass$DeviceName.forNumber(this.deviceName_);
        return result == null ? CommonOuterClass$DeviceName.UNRECOGNIZED : result;
    }

    public int getDeviceNameValue() {
        return this.deviceName_;
    }

    public long getGoodsId() {
        return this.goodsId_;
    }

    public PayCenterOuterClass$PayScene getPayScene() {
        PayCenterOuterClass$PayScene result = PayCenterOuterClass$PayScene.forNumber(this.payScene_);
        return result == null ? PayCenterOuterClass$PayScene.UNRECOGNIZED : result;
    }

    public int getPaySceneValue() {
        return this.payScene_;
    }

    public long getUid() {
        return this.uid_;
    }

    public static Builder newBuilder(CreateOrderRequest prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static CreateOrderRequest parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static CreateOrderRequest parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistry);
    }

    public static CreateOrderRequest parseFrom(com.google.protobuf.ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateOrderRequest parseFrom(com.google.protobuf.ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateOrderRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static CreateOrderRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static CreateOrderRequest parseFrom(InputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateOrderRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static CreateOrderRequest parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static CreateOrderRequest parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static final class Builder extends GeneratedMessageLite.Builder<CreateOrderRequest, Builder> {

        private Builder() {
            super(CreateOrderRequest.DEFAULT_INSTANCE);
        }

        public Builder clearDeviceName() {
            copyOnWrite();
            ((CreateOrderRequest) this.instance).clearDeviceName();
            return this;
        }

        public Builder clearGoodsId() {
            copyOnWrite();
            ((CreateOrderRequest) this.instance).clearGoodsId();
            return this;
        }

        public Builder clearPayScene() {
            copyOnWrite();
            ((CreateOrderRequest) this.instance).clearPayScene();
            return this;
        }

        public Builder clearUid() {
            copyOnWrite();
            ((CreateOrderRequest) this.instance).clearUid();
            return this;
        }

        public CommonOuterClass$DeviceName getDeviceName() {
            return ((CreateOrderRequest) this.instance).getDeviceName();
        }

        public int getDeviceNameValue() {
            return ((CreateOrderRequest) this.instance).getDeviceNameValue();
        }

        public long getGoodsId() {
            return ((CreateOrderRequest) this.instance).getGoodsId();
        }

        public PayCenterOuterClass$PayScene getPayScene() {
            return ((CreateOrderRequest) this.instance).getPayScene();
        }

        public int getPaySceneValue() {
            return ((CreateOrderRequest) this.instance).getPaySceneValue();
        }

        public long getUid() {
            return ((CreateOrderRequest) this.instance).getUid();
        }

        public Builder setDeviceName(CommonOuterClass$DeviceName value) {
            copyOnWrite();
            ((CreateOrderRequest) this.instance).setDeviceName(value);
            return this;
        }

        public Builder setDeviceNameValue(int value) {
            copyOnWrite();
            ((CreateOrderRequest) this.instance).setDeviceNameValue(value);
            return this;
        }

        public Builder setGoodsId(long value) {
            copyOnWrite();
            ((CreateOrderRequest) this.instance).setGoodsId(value);
            return this;
        }

        public Builder setPayScene(PayCenterOuterClass$PayScene value) {
            copyOnWrite();
            ((CreateOrderRequest) this.instance).setPayScene(value);
            return this;
        }

        public Builder setPaySceneValue(int value) {
            copyOnWrite();
            ((CreateOrderRequest) this.instance).setPaySceneValue(value);
            return this;
        }

        public Builder setUid(long value) {
            copyOnWrite();
            ((CreateOrderRequest) this.instance).setUid(value);
            return this;
        }
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(CreateOrderRequest.class, DEFAULT_INSTANCE);
    }
}
