package app.order.recharge;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.velneria.order.PayCenterOuterClass$PayChan;
import com.velneria.order.PayCenterOuterClass$PayScene;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PayOrderInfo extends GeneratedMessageLite<PayOrderInfo, PayOrderInfo.Builder> {
  public static final int BIZ_ORDER_ID_FIELD_NUMBER = 2;
  private static final PayOrderInfo DEFAULT_INSTANCE;
  private static volatile Parser<PayOrderInfo> PARSER = null;
  public static final int PAY_CHAN_FIELD_NUMBER = 11;
  public static final int PAY_SCENE_FIELD_NUMBER = 12;
  public static final int UID_FIELD_NUMBER = 1;
  private long bizOrderId_;
  private int payChan_;
  private int payScene_;
  private long uid_;

  public static final class Builder extends GeneratedMessageLite.Builder<PayOrderInfo, Builder> {

    public Builder clearBizOrderId() {
      copyOnWrite();
      ((PayOrderInfo) this.instance).clearBizOrderId();
      return this;
    }

    public Builder clearPayChan() {
      copyOnWrite();
      ((PayOrderInfo) this.instance).clearPayChan();
      return this;
    }

    public Builder clearPayScene() {
      copyOnWrite();
      ((PayOrderInfo) this.instance).clearPayScene();
      return this;
    }

    public Builder clearUid() {
      copyOnWrite();
      ((PayOrderInfo) this.instance).clearUid();
      return this;
    }

    public long getBizOrderId() {
      return ((PayOrderInfo) this.instance).getBizOrderId();
    }

    public PayCenterOuterClass$PayChan getPayChan() {
      return ((PayOrderInfo) this.instance).getPayChan();
    }

    public int getPayChanValue() {
      return ((PayOrderInfo) this.instance).getPayChanValue();
    }

    public PayCenterOuterClass$PayScene getPayScene() {
      return ((PayOrderInfo) this.instance).getPayScene();
    }

    public int getPaySceneValue() {
      return ((PayOrderInfo) this.instance).getPaySceneValue();
    }

    public long getUid() {
      return ((PayOrderInfo) this.instance).getUid();
    }

    public Builder setBizOrderId(long value) {
      copyOnWrite();
      ((PayOrderInfo) this.instance).setBizOrderId(value);
      return this;
    }

    public Builder setPayChan(PayCenterOuterClass$PayChan value) {
      copyOnWrite();
      ((PayOrderInfo) this.instance).setPayChan(value);
      return this;
    }

    public Builder setPayChanValue(int value) {
      copyOnWrite();
      ((PayOrderInfo) this.instance).setPayChanValue(value);
      return this;
    }

    public Builder setPayScene(PayCenterOuterClass$PayScene value) {
      copyOnWrite();
      ((PayOrderInfo) this.instance).setPayScene(value);
      return this;
    }

    public Builder setPaySceneValue(int value) {
      copyOnWrite();
      ((PayOrderInfo) this.instance).setPaySceneValue(value);
      return this;
    }

    public Builder setUid(long value) {
      copyOnWrite();
      ((PayOrderInfo) this.instance).setUid(value);
      return this;
    }

    private Builder() {
      super(PayOrderInfo.DEFAULT_INSTANCE);
    }
  }

  static {
    PayOrderInfo payOrderInfo = new PayOrderInfo();
    DEFAULT_INSTANCE = payOrderInfo;
    GeneratedMessageLite.registerDefaultInstance(PayOrderInfo.class, payOrderInfo);
  }

  private PayOrderInfo() {
  }

  private void clearBizOrderId() {
    this.bizOrderId_ = 0;
  }

  private void clearPayChan() {
    this.payChan_ = 0;
  }

  private void clearPayScene() {
    this.payScene_ = 0;
  }

  private void clearUid() {
    this.uid_ = 0;
  }

  public static PayOrderInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(PayOrderInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static PayOrderInfo parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static PayOrderInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
  }

  public static PayOrderInfo parseFrom(ByteBuffer bb) throws InvalidProtocolBufferException {
    return (PayOrderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bb);
  }

  public static PayOrderInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (PayOrderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PayOrderInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (PayOrderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PayOrderInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (PayOrderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static PayOrderInfo parseFrom(CodedInputStream input) throws IOException {
    return (PayOrderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PayOrderInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (PayOrderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
  }

  public static PayOrderInfo parseFrom(InputStream input) throws IOException {
    return (PayOrderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static PayOrderInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (PayOrderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
  }

  public static PayOrderInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (PayOrderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static PayOrderInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (PayOrderInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public static Parser<PayOrderInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setBizOrderId(long value) {
    this.bizOrderId_ = value;
  }

  private void setPayChan(PayCenterOuterClass$PayChan value) {
    this.payChan_ = value.getNumber();
  }

  private void setPayChanValue(int value) {
    this.payChan_ = value;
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
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case BUILD_MESSAGE_INFO:
        // encoded field layout used by the schema-based parser
        return newMessageInfo(DEFAULT_INSTANCE, "\0\u0004\0\0\u0001\f\u0004\0\0\0\u0001\u0003\u0002\u0003\u000b\f\f\f", new Object[]{"uid_", "bizOrderId_", "payChan_", "payScene_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // lazily create the shared parser with double-checked locking
        Parser<PayOrderInfo> obj = PARSER;
        if (obj == null) {
          synchronized (PayOrderInfo.class) {
            obj = PARSER;
            if (obj == null) {
              obj = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = obj;
            }
          }
        }
        return obj;
      case GET_MEMOIZED_IS_INITIALIZED:
        return Byte.valueOf((byte) 1);
      case NEW_BUILDER:
        return new Builder();
      case NEW_MUTABLE_INSTANCE:
        return new PayOrderInfo();
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public long getBizOrderId() {
    return this.bizOrderId_;
  }

  public PayCenterOuterClass$PayChan getPayChan() {
    PayCenterOuterClass$PayChan result = PayCenterOuterClass$PayChan.forNumber(this.payChan_);
    return result == null ? PayCenterOuterClass$PayChan.UNRECOGNIZED : result;
  }

  public int getPayChanValue() {
    return this.payChan_;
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
}
