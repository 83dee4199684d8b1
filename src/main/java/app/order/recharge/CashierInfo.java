package app.order.recharge;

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

public final class CashierInfo extends GeneratedMessageLite<CashierInfo, CashierInfo.Builder> {
  private static final CashierInfo DEFAULT_INSTANCE;
  public static final int CASHIER_DESK_URL_FIELD_NUMBER = 10;
  private static volatile Parser<CashierInfo> PARSER;
  public static final int RECHARGE_ORDER_DETAIL_FIELD_NUMBER = 1;
  private String cashierDeskUrl_;
  private RechargeOrder rechargeOrderDetail_;

  public static final class Builder extends GeneratedMessageLite.Builder<CashierInfo, Builder> {

    public Builder clearCashierDeskUrl() {
      copyOnWrite();
      ((CashierInfo) this.instance).clearCashierDeskUrl();
      return this;
    }

    public Builder clearRechargeOrderDetail() {
      copyOnWrite();
      ((CashierInfo) this.instance).clearRechargeOrderDetail();
      return this;
    }

    public String getCashierDeskUrl() {
      return ((CashierInfo) this.instance).getCashierDeskUrl();
    }

    public ByteString getCashierDeskUrlBytes() {
      return ((CashierInfo) this.instance).getCashierDeskUrlBytes();
    }

    public RechargeOrder getRechargeOrderDetail() {
      return ((CashierInfo) this.instance).getRechargeOrderDetail();
    }

    public boolean hasRechargeOrderDetail() {
      return ((CashierInfo) this.instance).hasRechargeOrderDetail();
    }

    public Builder mergeRechargeOrderDetail(RechargeOrder value) {
      copyOnWrite();
      ((CashierInfo) this.instance).mergeRechargeOrderDetail(value);
      return this;
    }

    public Builder setCashierDeskUrl(String value) {
      copyOnWrite();
      ((CashierInfo) this.instance).setCashierDeskUrl(value);
      return this;
    }

    public Builder setCashierDeskUrlBytes(ByteString value) {
      copyOnWrite();
      ((CashierInfo) this.instance).setCashierDeskUrlBytes(value);
      return this;
    }

    public Builder setRechargeOrderDetail(RechargeOrder.Builder builderForValue) {
      copyOnWrite();
      ((CashierInfo) this.instance).setRechargeOrderDetail(builderForValue.build());
      return this;
    }

    public Builder setRechargeOrderDetail(RechargeOrder value) {
      copyOnWrite();
      ((CashierInfo) this.instance).setRechargeOrderDetail(value);
      return this;
    }

    private Builder() {
      super(CashierInfo.DEFAULT_INSTANCE);
    }
  }

  static {
    CashierInfo defaultInstance = new CashierInfo();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(CashierInfo.class, defaultInstance);
  }

  private CashierInfo() {
    this.cashierDeskUrl_ = "";
  }

  private void clearCashierDeskUrl() {
    this.cashierDeskUrl_ = getDefaultInstance().getCashierDeskUrl();
  }

  private void clearRechargeOrderDetail() {
    this.rechargeOrderDetail_ = null;
  }

  public static CashierInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeRechargeOrderDetail(RechargeOrder value) {
    value.getClass();
    RechargeOrder rechargeOrder = this.rechargeOrderDetail_;
    if (rechargeOrder == null || rechargeOrder == RechargeOrder.getDefaultInstance()) {
      this.rechargeOrderDetail_ = value;
    } else {
      this.rechargeOrderDetail_ = RechargeOrder.newBuilder(this.rechargeOrderDetail_).mergeFrom(value).buildPartial();
    }
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(CashierInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static CashierInfo parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }

  public static CashierInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
  }

  public static CashierInfo parseFrom(ByteBuffer bb) throws InvalidProtocolBufferException {
    return (CashierInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bb);
  }

  public static CashierInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CashierInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CashierInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return (CashierInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CashierInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return (CashierInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static CashierInfo parseFrom(CodedInputStream input) throws IOException {
    return (CashierInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CashierInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (CashierInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
  }

  public static CashierInfo parseFrom(InputStream input) throws IOException {
    return (CashierInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }

  public static CashierInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistryLite) throws IOException {
    return (CashierInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistryLite);
  }

  public static CashierInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return (CashierInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }

  public static CashierInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
    return (CashierInfo) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
  }

  public static Parser<CashierInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setCashierDeskUrl(String value) {
    value.getClass();
    this.cashierDeskUrl_ = value;
  }

  private void setCashierDeskUrlBytes(ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    this.cashierDeskUrl_ = value.toStringUtf8();
  }

  private void setRechargeOrderDetail(RechargeOrder value) {
    value.getClass();
    this.rechargeOrderDetail_ = value;
  }

  @Override
  public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
    switch (method) {
      case BUILD_MESSAGE_INFO:
        // encoded field layout used by the schema-based parser
        return newMessageInfo(DEFAULT_INSTANCE, "\0\u0002\0\0\u0001\n\u0002\0\0\0\u0001\t\n\u0208", new Object[]{"rechargeOrderDetail_", "cashierDeskUrl_"});
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        // lazily create the shared parser with double-checked locking
        Parser<CashierInfo> obj = PARSER;
        if (obj == null) {
          synchronized (CashierInfo.class) {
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
        return new CashierInfo();
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public String getCashierDeskUrl() {
    return this.cashierDeskUrl_;
  }

  public ByteString getCashierDeskUrlBytes() {
    return ByteString.copyFromUtf8(this.cashierDeskUrl_);
  }

  public RechargeOrder getRechargeOrderDetail() {
    RechargeOrder rechargeOrder = this.rechargeOrderDetail_;
    return rechargeOrder == null ? RechargeOrder.getDefaultInstance() : rechargeOrder;
  }

  public boolean hasRechargeOrderDetail() {
    return this.rechargeOrderDetail_ != null;
  }
}
