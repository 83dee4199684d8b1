package app.order.recharge;

import com.google.protobuf.Timestamp;
import com.velneria.order.PayCenterOuterClass$PayChan;
import com.velneria.order.PayCenterOuterClass$PayScene;
import com.velneria.order.RechargeOuterClass$CoinSendStatus;
import com.velneria.order.RechargeOuterClass$RechargeOrderStatus;
import com.velneria.order.RechargeOuterClass$RechargePayStatus;

public final class RechargeOrder extends
    com.google.protobuf.GeneratedMessageLite<
        RechargeOrder, RechargeOrder.Builder> {
  private RechargeOrder() {
    payOrderId_ = "";
    extend_ = "";
  }
  public static final int CREATE_AT_FIELD_NUMBER = 1;
  private Timestamp createAt_;
  /**
   * <pre>
   *订单创建时间
   * </pre>
   *
   * <code>Timestamp create_at = 1;</code>
   */
  public boolean hasCreateAt() {
    return createAt_ != null;
  }
  /**
   * <pre>
   *订单创建时间
   * </pre>
   *
   * <code>Timestamp create_at = 1;</code>
   */
  public Timestamp getCreateAt() {
    return createAt_ == null ? Timestamp.getDefaultInstance() : createAt_;
  }
  /**
   * <pre>
   *订单创建时间
   * </pre>
   *
   * <code>Timestamp create_at = 1;</code>
   */
  private void setCreateAt(Timestamp value) {
    value.getClass();
    createAt_ = value;
    
  }
  /**
   * <pre>
   *订单创建时间
   * </pre>
   *
   * <code>Timestamp create_at = 1;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeCreateAt(Timestamp value) {
    value.getClass();
    if (createAt_ != null &&
        createAt_ != Timestamp.getDefaultInstance()) {
      createAt_ =
        Timestamp.newBuilder(createAt_).mergeFrom(value).buildPartial();
    } else {
      createAt_ = value;
    }
    
  }
  /**
   * <pre>
   *订单创建时间
   * </pre>
   *
   * <code>Timestamp create_at = 1;</code>
   */
  private void clearCreateAt() {  createAt_ = null;
    
  }

  public static final int UPDATE_AT_FIELD_NUMBER = 2;
  private Timestamp updateAt_;
  /**
   * <pre>
   *订单更新时间
   * </pre>
   *
   * <code>Timestamp update_at = 2;</code>
   */
  public boolean hasUpdateAt() {
    return updateAt_ != null;
  }
  /**
   * <pre>
   *订单更新时间
   * </pre>
   *
   * <code>Timestamp update_at = 2;</code>
   */
  public Timestamp getUpdateAt() {
    return updateAt_ == null ? Timestamp.getDefaultInstance() : updateAt_;
  }
  /**
   * <pre>
   *订单更新时间
   * </pre>
   *
   * <code>Timestamp update_at = 2;</code>
   */
  private void setUpdateAt(Timestamp value) {
    value.getClass();
    updateAt_ = value;
    
  }
  /**
   * <pre>
   *订单更新时间
   * </pre>
   *
   * <code>Timestamp update_at = 2;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergeUpdateAt(Timestamp value) {
    value.getClass();
    if (updateAt_ != null &&
        updateAt_ != Timestamp.getDefaultInstance()) {
      updateAt_ =
        Timestamp.newBuilder(updateAt_).mergeFrom(value).buildPartial();
    } else {
      updateAt_ = value;
    }
    
  }
  /**
   * <pre>
   *订单更新时间
   * </pre>
   *
   * <code>Timestamp update_at = 2;</code>
   */
  private void clearUpdateAt() {  updateAt_ = null;
    
  }

  public static final int UID_FIELD_NUMBER = 3;
  private long uid_;
  /**
   * <pre>
   *订单所属用户ID
   * </pre>
   *
   * <code>uint64 uid = 3;</code>
   */
  public long getUid() {
    return uid_;
  }
  /**
   * <pre>
   *订单所属用户ID
   * </pre>
   *
   * <code>uint64 uid = 3;</code>
   */
  private void setUid(long value) {
    
    uid_ = value;
  }
  /**
   * <pre>
   *订单所属用户ID
   * </pre>
   *
   * <code>uint64 uid = 3;</code>
   */
  private void clearUid() {
    
    uid_ = 0L;
  }

  public static final int BIZ_ORDER_ID_FIELD_NUMBER = 5;
  private long bizOrderId_;
  /**
   * <pre>
   *业务侧订单ID
   * </pre>
   *
   * <code>uint64 biz_order_id = 5;</code>
   */
  public long getBizOrderId() {
    return bizOrderId_;
  }
  /**
   * <pre>
   *业务侧订单ID
   * </pre>
   *
   * <code>uint64 biz_order_id = 5;</code>
   */
  private void setBizOrderId(long value) {
    
    bizOrderId_ = value;
  }
  /**
   * <pre>
   *业务侧订单ID
   * </pre>
   *
   * <code>uint64 biz_order_id = 5;</code>
   */
  private void clearBizOrderId() {
    
    bizOrderId_ = 0L;
  }

  public static final int PAY_ORDER_ID_FIELD_NUMBER = 6;
  private String payOrderId_;
  /**
   * <pre>
   *支付订单ID
   * </pre>
   *
   * <code>string pay_order_id = 6;</code>
   */
  public String getPayOrderId() {
    return payOrderId_;
  }
  /**
   * <pre>
   *支付订单ID
   * </pre>
   *
   * <code>string pay_order_id = 6;</code>
   */
  public com.google.protobuf.ByteString
      getPayOrderIdBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(payOrderId_);
  }
  /**
   * <pre>
   *支付订单ID
   * </pre>
   *
   * <code>string pay_order_id = 6;</code>
   */
  private void setPayOrderId(
      String value) {
    value.getClass();
  
    payOrderId_ = value;
  }
  /**
   * <pre>
   *支付订单ID
   * </pre>
   *
   * <code>string pay_order_id = 6;</code>
   */
  private void clearPayOrderId() {
    
    payOrderId_ = getDefaultInstance().getPayOrderId();
  }
  /**
   * <pre>
   *支付订单ID
   * </pre>
   *
   * <code>string pay_order_id = 6;</code>
   */
  private void setPayOrderIdBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    payOrderId_ = value.toStringUtf8();
    
  }

  public static final int ORDER_STATUS_FIELD_NUMBER = 10;
  private int orderStatus_;
  /**
   * <pre>
   *充值订单状态
   * </pre>
   *
   * <code>RechargeOrderStatus order_status = 10;</code>
   */
  public int getOrderStatusValue() {
    return orderStatus_;
  }
  /**
   * <pre>
   *充值订单状态
   * </pre>
   *
   * <code>RechargeOrderStatus order_status = 10;</code>
   */
  public RechargeOuterClass$RechargeOrderStatus getOrderStatus() {
    RechargeOuterClass$RechargeOrderStatus result = RechargeOuterClass$RechargeOrderStatus.forNumber(orderStatus_);
    return result == null ? RechargeOuterClass$RechargeOrderStatus.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   *充值订单状态
   * </pre>
   *
   * <code>RechargeOrderStatus order_status = 10;</code>
   */
  private void setOrderStatusValue(int value) {
      orderStatus_ = value;
  }
  /**
   * <pre>
   *充值订单状态
   * </pre>
   *
   * <code>RechargeOrderStatus order_status = 10;</code>
   */
  private void setOrderStatus(RechargeOuterClass$RechargeOrderStatus value) {
    orderStatus_ = value.getNumber();
    
  }
  /**
   * <pre>
   *充值订单状态
   * </pre>
   *
   * <code>RechargeOrderStatus order_status = 10;</code>
   */
  private void clearOrderStatus() {
    
    orderStatus_ = 0;
  }

  public static final int PAY_STATUS_FIELD_NUMBER = 11;
  private int payStatus_;
  /**
   * <pre>
   *充值订单支付状态
   * </pre>
   *
   * <code>RechargePayStatus pay_status = 11;</code>
   */
  public int getPayStatusValue() {
    return payStatus_;
  }
  /**
   * <pre>
   *充值订单支付状态
   * </pre>
   *
   * <code>RechargePayStatus pay_status = 11;</code>
   */
  public RechargeOuterClass$RechargePayStatus getPayStatus() {
    RechargeOuterClass$RechargePayStatus result = RechargeOuterClass$RechargePayStatus.forNumber(payStatus_);
    return result == null ? RechargeOuterClass$RechargePayStatus.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   *充值订单支付状态
   * </pre>
   *
   * <code>RechargePayStatus pay_status = 11;</code>
   */
  private void setPayStatusValue(int value) {
      payStatus_ = value;
  }
  /**
   * <pre>
   *充值订单支付状态
   * </pre>
   *
   * <code>RechargePayStatus pay_status = 11;</code>
   */
  private void setPayStatus(RechargeOuterClass$RechargePayStatus value) {
    payStatus_ = value.getNumber();
    
  }
  /**
   * <pre>
   *充值订单支付状态
   * </pre>
   *
   * <code>RechargePayStatus pay_status = 11;</code>
   */
  private void clearPayStatus() {
    
    payStatus_ = 0;
  }

  public static final int PAY_TIME_FIELD_NUMBER = 12;
  private Timestamp payTime_;
  /**
   * <pre>
   *充值订单支付时间
   * </pre>
   *
   * <code>Timestamp pay_time = 12;</code>
   */
  public boolean hasPayTime() {
    return payTime_ != null;
  }
  /**
   * <pre>
   *充值订单支付时间
   * </pre>
   *
   * <code>Timestamp pay_time = 12;</code>
   */
  public Timestamp getPayTime() {
    return payTime_ == null ? Timestamp.getDefaultInstance() : payTime_;
  }
  /**
   * <pre>
   *充值订单支付时间
   * </pre>
   *
   * <code>Timestamp pay_time = 12;</code>
   */
  private void setPayTime(Timestamp value) {
    value.getClass();
    payTime_ = value;
    
  }
  /**
   * <pre>
   *充值订单支付时间
   * </pre>
   *
   * <code>Timestamp pay_time = 12;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePayTime(Timestamp value) {
    value.getClass();
    if (payTime_ != null &&
        payTime_ != Timestamp.getDefaultInstance()) {
      payTime_ =
        Timestamp.newBuilder(payTime_).mergeFrom(value).buildPartial();
    } else {
      payTime_ = value;
    }
    
  }
  /**
   * <pre>
   *充值订单支付时间
   * </pre>
   *
   * <code>Timestamp pay_time = 12;</code>
   */
  private void clearPayTime() {  payTime_ = null;
    
  }

  public static final int PAY_TIMEOUT_FIELD_NUMBER = 13;
  private Timestamp payTimeout_;
  /**
   * <pre>
   *充值订单支付过期时间
   * </pre>
   *
   * <code>Timestamp pay_timeout = 13;</code>
   */
  public boolean hasPayTimeout() {
    return payTimeout_ != null;
  }
  /**
   * <pre>
   *充值订单支付过期时间
   * </pre>
   *
   * <code>Timestamp pay_timeout = 13;</code>
   */
  public Timestamp getPayTimeout() {
    return payTimeout_ == null ? Timestamp.getDefaultInstance() : payTimeout_;
  }
  /**
   * <pre>
   *充值订单支付过期时间
   * </pre>
   *
   * <code>Timestamp pay_timeout = 13;</code>
   */
  private void setPayTimeout(Timestamp value) {
    value.getClass();
    payTimeout_ = value;
    
  }
  /**
   * <pre>
   *充值订单支付过期时间
   * </pre>
   *
   * <code>Timestamp pay_timeout = 13;</code>
   */
  @SuppressWarnings("ReferenceEquality")
  private void mergePayTimeout(Timestamp value) {
    value.getClass();
    if (payTimeout_ != null &&
        payTimeout_ != Timestamp.getDefaultInstance()) {
      payTimeout_ =
        Timestamp.newBuilder(payTimeout_).mergeFrom(value).buildPartial();
    } else {
      payTimeout_ = value;
    }
    
  }
  /**
   * <pre>
   *充值订单支付过期时间
   * </pre>
   *
   * <code>Timestamp pay_timeout = 13;</code>
   */
  private void clearPayTimeout() {  payTimeout_ = null;
    
  }

  public static final int PRICE_ORIGIN_FIELD_NUMBER = 21;
  private long priceOrigin_;
  /**
   * <pre>
   *原始订单金额
   * </pre>
   *
   * <code>uint64 price_origin = 21;</code>
   */
  public long getPriceOrigin() {
    return priceOrigin_;
  }
  /**
   * <pre>
   *原始订单金额
   * </pre>
   *
   * <code>uint64 price_origin = 21;</code>
   */
  private void setPriceOrigin(long value) {
    
    priceOrigin_ = value;
  }
  /**
   * <pre>
   *原始订单金额
   * </pre>
   *
   * <code>uint64 price_origin = 21;</code>
   */
  private void clearPriceOrigin() {
    
    priceOrigin_ = 0L;
  }

  public static final int PRICE_DISCOUNT_FIELD_NUMBER = 22;
  private long priceDiscount_;
  /**
   * <pre>
   *订单优惠金额
   * </pre>
   *
   * <code>uint64 price_discount = 22;</code>
   */
  public long getPriceDiscount() {
    return priceDiscount_;
  }
  /**
   * <pre>
   *订单优惠金额
   * </pre>
   *
   * <code>uint64 price_discount = 22;</code>
   */
  private void setPriceDiscount(long value) {
    
    priceDiscount_ = value;
  }
  /**
   * <pre>
   *订单优惠金额
   * </pre>
   *
   * <code>uint64 price_discount = 22;</code>
   */
  private void clearPriceDiscount() {
    
    priceDiscount_ = 0L;
  }

  public static final int PRICE_PAYMENT_FIELD_NUMBER = 23;
  private long pricePayment_;
  /**
   * <pre>
   *实际支付金额
   * </pre>
   *
   * <code>uint64 price_payment = 23;</code>
   */
  public long getPricePayment() {
    return pricePayment_;
  }
  /**
   * <pre>
   *实际支付金额
   * </pre>
   *
   * <code>uint64 price_payment = 23;</code>
   */
  private void setPricePayment(long value) {
    
    pricePayment_ = value;
  }
  /**
   * <pre>
   *实际支付金额
   * </pre>
   *
   * <code>uint64 price_payment = 23;</code>
   */
  private void clearPricePayment() {
    
    pricePayment_ = 0L;
  }

  public static final int COIN_AMOUNT_ORIGIN_FIELD_NUMBER = 24;
  private long coinAmountOrigin_;
  /**
   * <pre>
   *基础金币数量
   * </pre>
   *
   * <code>uint64 coin_amount_origin = 24;</code>
   */
  public long getCoinAmountOrigin() {
    return coinAmountOrigin_;
  }
  /**
   * <pre>
   *基础金币数量
   * </pre>
   *
   * <code>uint64 coin_amount_origin = 24;</code>
   */
  private void setCoinAmountOrigin(long value) {
    
    coinAmountOrigin_ = value;
  }
  /**
   * <pre>
   *基础金币数量
   * </pre>
   *
   * <code>uint64 coin_amount_origin = 24;</code>
   */
  private void clearCoinAmountOrigin() {
    
    coinAmountOrigin_ = 0L;
  }

  public static final int COIN_AMOUNT_REBATE_FIELD_NUMBER = 25;
  private long coinAmountRebate_;
  /**
   * <pre>
   *返利金币数量
   * </pre>
   *
   * <code>uint64 coin_amount_rebate = 25;</code>
   */
  public long getCoinAmountRebate() {
    return coinAmountRebate_;
  }
  /**
   * <pre>
   *返利金币数量
   * </pre>
   *
   * <code>uint64 coin_amount_rebate = 25;</code>
   */
  private void setCoinAmountRebate(long value) {
    
    coinAmountRebate_ = value;
  }
  /**
   * <pre>
   *返利金币数量
   * </pre>
   *
   * <code>uint64 coin_amount_rebate = 25;</code>
   */
  private void clearCoinAmountRebate() {
    
    coinAmountRebate_ = 0L;
  }

  public static final int COIN_AMOUNT_TOTAL_FIELD_NUMBER = 26;
  private long coinAmountTotal_;
  /**
   * <pre>
   *充值总金币数
   * </pre>
   *
   * <code>uint64 coin_amount_total = 26;</code>
   */
  public long getCoinAmountTotal() {
    return coinAmountTotal_;
  }
  /**
   * <pre>
   *充值总金币数
   * </pre>
   *
   * <code>uint64 coin_amount_total = 26;</code>
   */
  private void setCoinAmountTotal(long value) {
    
    coinAmountTotal_ = value;
  }
  /**
   * <pre>
   *充值总金币数
   * </pre>
   *
   * <code>uint64 coin_amount_total = 26;</code>
   */
  private void clearCoinAmountTotal() {
    
    coinAmountTotal_ = 0L;
  }

  public static final int PAY_CHAN_FIELD_NUMBER = 31;
  private int payChan_;
  /**
   * <pre>
   *发起支付支付渠道
   * </pre>
   *
   * <code>PayChan pay_chan = 31;</code>
   */
  public int getPayChanValue() {
    return payChan_;
  }
  /**
   * <pre>
   *发起支付支付渠道
   * </pre>
   *
   * <code>PayChan pay_chan = 31;</code>
   */
  public PayCenterOuterClass$PayChan getPayChan() {
    PayCenterOuterClass$PayChan result = PayCenterOuterClass$PayChan.forNumber(payChan_);
    return result == null ? PayCenterOuterClass$PayChan.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   *发起支付支付渠道
   * </pre>
   *
   * <code>PayChan pay_chan = 31;</code>
   */
  private void setPayChanValue(int value) {
      payChan_ = value;
  }
  /**
   * <pre>
   *发起支付支付渠道
   * </pre>
   *
   * <code>PayChan pay_chan = 31;</code>
   */
  private void setPayChan(PayCenterOuterClass$PayChan value) {
    payChan_ = value.getNumber();
    
  }
  /**
   * <pre>
   *发起支付支付渠道
   * </pre>
   *
   * <code>PayChan pay_chan = 31;</code>
   */
  private void clearPayChan() {
    
    payChan_ = 0;
  }

  public static final int PAY_SCENE_FIELD_NUMBER = 32;
  private int payScene_;
  /**
   * <pre>
   *发起支付支付场景
   * </pre>
   *
   * <code>PayScene pay_scene = 32;</code>
   */
  public int getPaySceneValue() {
    return payScene_;
  }
  /**
   * <pre>
   *发起支付支付场景
   * </pre>
   *
   * <code>PayScene pay_scene = 32;</code>
   */
  public PayCenterOuterClass$PayScene getPayScene() {
    PayCenterOuterClass$PayScene result = PayCenterOuterClass$PayScene.forNumber(payScene_);
    return result == null ? PayCenterOuterClass$PayScene.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   *发起支付支付场景
   * </pre>
   *
   * <code>PayScene pay_scene = 32;</code>
   */
  private void setPaySceneValue(int value) {
      payScene_ = value;
  }
  /**
   * <pre>
   *发起支付支付场景
   * </pre>
   *
   * <code>PayScene pay_scene = 32;</code>
   */
  private void setPayScene(PayCenterOuterClass$PayScene value) {
    payScene_ = value.getNumber();
    
  }
  /**
   * <pre>
   *发起支付支付场景
   * </pre>
   *
   * <code>PayScene pay_scene = 32;</code>
   */
  private void clearPayScene() {
    
    payScene_ = 0;
  }

  public static final int COIN_SEND_STATUS_FIELD_NUMBER = 51;
  private int coinSendStatus_;
  /**
   * <pre>
   *金币发送状态
   * </pre>
   *
   * <code>CoinSendStatus coin_send_status = 51;</code>
   */
  public int getCoinSendStatusValue() {
    return coinSendStatus_;
  }
  /**
   * <pre>
   *金币发送状态
   * </pre>
   *
   * <code>CoinSendStatus coin_send_status = 51;</code>
   */
  public RechargeOuterClass$CoinSendStatus getCoinSendStatus() {
    RechargeOuterClass$CoinSendStatus result = RechargeOuterClass$CoinSendStatus.forNumber(coinSendStatus_);
    return result == null ? RechargeOuterClass$CoinSendStatus.UNRECOGNIZED : result;
  }
  /**
   * <pre>
   *金币发送状态
   * </pre>
   *
   * <code>CoinSendStatus coin_send_status = 51;</code>
   */
  private void setCoinSendStatusValue(int value) {
      coinSendStatus_ = value;
  }
  /**
   * <pre>
   *金币发送状态
   * </pre>
   *
   * <code>CoinSendStatus coin_send_status = 51;</code>
   */
  private void setCoinSendStatus(RechargeOuterClass$CoinSendStatus value) {
    coinSendStatus_ = value.getNumber();
    
  }
  /**
   * <pre>
   *金币发送状态
   * </pre>
   *
   * <code>CoinSendStatus coin_send_status = 51;</code>
   */
  private void clearCoinSendStatus() {
    
    coinSendStatus_ = 0;
  }

  public static final int EXTEND_FIELD_NUMBER = 99;
  private String extend_;
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>string extend = 99;</code>
   */
  public String getExtend() {
    return extend_;
  }
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>string extend = 99;</code>
   */
  public com.google.protobuf.ByteString
      getExtendBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(extend_);
  }
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>string extend = 99;</code>
   */
  private void setExtend(
      String value) {
    value.getClass();
  
    extend_ = value;
  }
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>string extend = 99;</code>
   */
  private void clearExtend() {
    
    extend_ = getDefaultInstance().getExtend();
  }
  /**
   * <pre>
   * 扩展字段
   * </pre>
   *
   * <code>string extend = 99;</code>
   */
  private void setExtendBytes(
      com.google.protobuf.ByteString value) {
    checkByteStringIsUtf8(value);
    extend_ = value.toStringUtf8();
    
  }

  public static RechargeOrder parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RechargeOrder parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RechargeOrder parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RechargeOrder parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RechargeOrder parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RechargeOrder parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RechargeOrder parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RechargeOrder parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RechargeOrder parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RechargeOrder parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RechargeOrder parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RechargeOrder parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(RechargeOrder prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        RechargeOrder, Builder> {
    // Construct using app.order.recharge.RechargeOrder.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *订单创建时间
     * </pre>
     *
     * <code>Timestamp create_at = 1;</code>
     */
    public boolean hasCreateAt() {
      return instance.hasCreateAt();
    }
    /**
     * <pre>
     *订单创建时间
     * </pre>
     *
     * <code>Timestamp create_at = 1;</code>
     */
    public Timestamp getCreateAt() {
      return instance.getCreateAt();
    }
    /**
     * <pre>
     *订单创建时间
     * </pre>
     *
     * <code>Timestamp create_at = 1;</code>
     */
    public Builder setCreateAt(Timestamp value) {
      copyOnWrite();
      instance.setCreateAt(value);
      return this;
      }
    /**
     * <pre>
     *订单创建时间
     * </pre>
     *
     * <code>Timestamp create_at = 1;</code>
     */
    public Builder setCreateAt(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setCreateAt(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *订单创建时间
     * </pre>
     *
     * <code>Timestamp create_at = 1;</code>
     */
    public Builder mergeCreateAt(Timestamp value) {
      copyOnWrite();
      instance.mergeCreateAt(value);
      return this;
    }
    /**
     * <pre>
     *订单创建时间
     * </pre>
     *
     * <code>Timestamp create_at = 1;</code>
     */
    public Builder clearCreateAt() {  copyOnWrite();
      instance.clearCreateAt();
      return this;
    }

    /**
     * <pre>
     *订单更新时间
     * </pre>
     *
     * <code>Timestamp update_at = 2;</code>
     */
    public boolean hasUpdateAt() {
      return instance.hasUpdateAt();
    }
    /**
     * <pre>
     *订单更新时间
     * </pre>
     *
     * <code>Timestamp update_at = 2;</code>
     */
    public Timestamp getUpdateAt() {
      return instance.getUpdateAt();
    }
    /**
     * <pre>
     *订单更新时间
     * </pre>
     *
     * <code>Timestamp update_at = 2;</code>
     */
    public Builder setUpdateAt(Timestamp value) {
      copyOnWrite();
      instance.setUpdateAt(value);
      return this;
      }
    /**
     * <pre>
     *订单更新时间
     * </pre>
     *
     * <code>Timestamp update_at = 2;</code>
     */
    public Builder setUpdateAt(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setUpdateAt(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *订单更新时间
     * </pre>
     *
     * <code>Timestamp update_at = 2;</code>
     */
    public Builder mergeUpdateAt(Timestamp value) {
      copyOnWrite();
      instance.mergeUpdateAt(value);
      return this;
    }
    /**
     * <pre>
     *订单更新时间
     * </pre>
     *
     * <code>Timestamp update_at = 2;</code>
     */
    public Builder clearUpdateAt() {  copyOnWrite();
      instance.clearUpdateAt();
      return this;
    }

    /**
     * <pre>
     *订单所属用户ID
     * </pre>
     *
     * <code>uint64 uid = 3;</code>
     */
    public long getUid() {
      return instance.getUid();
    }
    /**
     * <pre>
     *订单所属用户ID
     * </pre>
     *
     * <code>uint64 uid = 3;</code>
     */
    public Builder setUid(long value) {
      copyOnWrite();
      instance.setUid(value);
      return this;
    }
    /**
     * <pre>
     *订单所属用户ID
     * </pre>
     *
     * <code>uint64 uid = 3;</code>
     */
    public Builder clearUid() {
      copyOnWrite();
      instance.clearUid();
      return this;
    }

    /**
     * <pre>
     *业务侧订单ID
     * </pre>
     *
     * <code>uint64 biz_order_id = 5;</code>
     */
    public long getBizOrderId() {
      return instance.getBizOrderId();
    }
    /**
     * <pre>
     *业务侧订单ID
     * </pre>
     *
     * <code>uint64 biz_order_id = 5;</code>
     */
    public Builder setBizOrderId(long value) {
      copyOnWrite();
      instance.setBizOrderId(value);
      return this;
    }
    /**
     * <pre>
     *业务侧订单ID
     * </pre>
     *
     * <code>uint64 biz_order_id = 5;</code>
     */
    public Builder clearBizOrderId() {
      copyOnWrite();
      instance.clearBizOrderId();
      return this;
    }

    /**
     * <pre>
     *支付订单ID
     * </pre>
     *
     * <code>string pay_order_id = 6;</code>
     */
    public String getPayOrderId() {
      return instance.getPayOrderId();
    }
    /**
     * <pre>
     *支付订单ID
     * </pre>
     *
     * <code>string pay_order_id = 6;</code>
     */
    public com.google.protobuf.ByteString
        getPayOrderIdBytes() {
      return instance.getPayOrderIdBytes();
    }
    /**
     * <pre>
     *支付订单ID
     * </pre>
     *
     * <code>string pay_order_id = 6;</code>
     */
    public Builder setPayOrderId(
        String value) {
      copyOnWrite();
      instance.setPayOrderId(value);
      return this;
    }
    /**
     * <pre>
     *支付订单ID
     * </pre>
     *
     * <code>string pay_order_id = 6;</code>
     */
    public Builder clearPayOrderId() {
      copyOnWrite();
      instance.clearPayOrderId();
      return this;
    }
    /**
     * <pre>
     *支付订单ID
     * </pre>
     *
     * <code>string pay_order_id = 6;</code>
     */
    public Builder setPayOrderIdBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPayOrderIdBytes(value);
      return this;
    }

    /**
     * <pre>
     *充值订单状态
     * </pre>
     *
     * <code>RechargeOrderStatus order_status = 10;</code>
     */
    public int getOrderStatusValue() {
      return instance.getOrderStatusValue();
    }
    /**
     * <pre>
     *充值订单状态
     * </pre>
     *
     * <code>RechargeOrderStatus order_status = 10;</code>
     */
    public Builder setOrderStatusValue(int value) {
      copyOnWrite();
      instance.setOrderStatusValue(value);
      return this;
    }
    /**
     * <pre>
     *充值订单状态
     * </pre>
     *
     * <code>RechargeOrderStatus order_status = 10;</code>
     */
    public RechargeOuterClass$RechargeOrderStatus getOrderStatus() {
      return instance.getOrderStatus();
    }
    /**
     * <pre>
     *充值订单状态
     * </pre>
     *
     * <code>RechargeOrderStatus order_status = 10;</code>
     */
    public Builder setOrderStatus(RechargeOuterClass$RechargeOrderStatus value) {
      copyOnWrite();
      instance.setOrderStatus(value);
      return this;
    }
    /**
     * <pre>
     *充值订单状态
     * </pre>
     *
     * <code>RechargeOrderStatus order_status = 10;</code>
     */
    public Builder clearOrderStatus() {
      copyOnWrite();
      instance.clearOrderStatus();
      return this;
    }

    /**
     * <pre>
     *充值订单支付状态
     * </pre>
     *
     * <code>RechargePayStatus pay_status = 11;</code>
     */
    public int getPayStatusValue() {
      return instance.getPayStatusValue();
    }
    /**
     * <pre>
     *充值订单支付状态
     * </pre>
     *
     * <code>RechargePayStatus pay_status = 11;</code>
     */
    public Builder setPayStatusValue(int value) {
      copyOnWrite();
      instance.setPayStatusValue(value);
      return this;
    }
    /**
     * <pre>
     *充值订单支付状态
     * </pre>
     *
     * <code>RechargePayStatus pay_status = 11;</code>
     */
    public RechargeOuterClass$RechargePayStatus getPayStatus() {
      return instance.getPayStatus();
    }
    /**
     * <pre>
     *充值订单支付状态
     * </pre>
     *
     * <code>RechargePayStatus pay_status = 11;</code>
     */
    public Builder setPayStatus(RechargeOuterClass$RechargePayStatus value) {
      copyOnWrite();
      instance.setPayStatus(value);
      return this;
    }
    /**
     * <pre>
     *充值订单支付状态
     * </pre>
     *
     * <code>RechargePayStatus pay_status = 11;</code>
     */
    public Builder clearPayStatus() {
      copyOnWrite();
      instance.clearPayStatus();
      return this;
    }

    /**
     * <pre>
     *充值订单支付时间
     * </pre>
     *
     * <code>Timestamp pay_time = 12;</code>
     */
    public boolean hasPayTime() {
      return instance.hasPayTime();
    }
    /**
     * <pre>
     *充值订单支付时间
     * </pre>
     *
     * <code>Timestamp pay_time = 12;</code>
     */
    public Timestamp getPayTime() {
      return instance.getPayTime();
    }
    /**
     * <pre>
     *充值订单支付时间
     * </pre>
     *
     * <code>Timestamp pay_time = 12;</code>
     */
    public Builder setPayTime(Timestamp value) {
      copyOnWrite();
      instance.setPayTime(value);
      return this;
      }
    /**
     * <pre>
     *充值订单支付时间
     * </pre>
     *
     * <code>Timestamp pay_time = 12;</code>
     */
    public Builder setPayTime(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setPayTime(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *充值订单支付时间
     * </pre>
     *
     * <code>Timestamp pay_time = 12;</code>
     */
    public Builder mergePayTime(Timestamp value) {
      copyOnWrite();
      instance.mergePayTime(value);
      return this;
    }
    /**
     * <pre>
     *充值订单支付时间
     * </pre>
     *
     * <code>Timestamp pay_time = 12;</code>
     */
    public Builder clearPayTime() {  copyOnWrite();
      instance.clearPayTime();
      return this;
    }

    /**
     * <pre>
     *充值订单支付过期时间
     * </pre>
     *
     * <code>Timestamp pay_timeout = 13;</code>
     */
    public boolean hasPayTimeout() {
      return instance.hasPayTimeout();
    }
    /**
     * <pre>
     *充值订单支付过期时间
     * </pre>
     *
     * <code>Timestamp pay_timeout = 13;</code>
     */
    public Timestamp getPayTimeout() {
      return instance.getPayTimeout();
    }
    /**
     * <pre>
     *充值订单支付过期时间
     * </pre>
     *
     * <code>Timestamp pay_timeout = 13;</code>
     */
    public Builder setPayTimeout(Timestamp value) {
      copyOnWrite();
      instance.setPayTimeout(value);
      return this;
      }
    /**
     * <pre>
     *充值订单支付过期时间
     * </pre>
     *
     * <code>Timestamp pay_timeout = 13;</code>
     */
    public Builder setPayTimeout(
        Timestamp.Builder builderForValue) {
      copyOnWrite();
      instance.setPayTimeout(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *充值订单支付过期时间
     * </pre>
     *
     * <code>Timestamp pay_timeout = 13;</code>
     */
    public Builder mergePayTimeout(Timestamp value) {
      copyOnWrite();
      instance.mergePayTimeout(value);
      return this;
    }
    /**
     * <pre>
     *充值订单支付过期时间
     * </pre>
     *
     * <code>Timestamp pay_timeout = 13;</code>
     */
    public Builder clearPayTimeout() {  copyOnWrite();
      instance.clearPayTimeout();
      return this;
    }

    /**
     * <pre>
     *原始订单金额
     * </pre>
     *
     * <code>uint64 price_origin = 21;</code>
     */
    public long getPriceOrigin() {
      return instance.getPriceOrigin();
    }
    /**
     * <pre>
     *原始订单金额
     * </pre>
     *
     * <code>uint64 price_origin = 21;</code>
     */
    public Builder setPriceOrigin(long value) {
      copyOnWrite();
      instance.setPriceOrigin(value);
      return this;
    }
    /**
     * <pre>
     *原始订单金额
     * </pre>
     *
     * <code>uint64 price_origin = 21;</code>
     */
    public Builder clearPriceOrigin() {
      copyOnWrite();
      instance.clearPriceOrigin();
      return this;
    }

    /**
     * <pre>
     *订单优惠金额
     * </pre>
     *
     * <code>uint64 price_discount = 22;</code>
     */
    public long getPriceDiscount() {
      return instance.getPriceDiscount();
    }
    /**
     * <pre>
     *订单优惠金额
     * </pre>
     *
     * <code>uint64 price_discount = 22;</code>
     */
    public Builder setPriceDiscount(long value) {
      copyOnWrite();
      instance.setPriceDiscount(value);
      return this;
    }
    /**
     * <pre>
     *订单优惠金额
     * </pre>
     *
     * <code>uint64 price_discount = 22;</code>
     */
    public Builder clearPriceDiscount() {
      copyOnWrite();
      instance.clearPriceDiscount();
      return this;
    }

    /**
     * <pre>
     *实际支付金额
     * </pre>
     *
     * <code>uint64 price_payment = 23;</code>
     */
    public long getPricePayment() {
      return instance.getPricePayment();
    }
    /**
     * <pre>
     *实际支付金额
     * </pre>
     *
     * <code>uint64 price_payment = 23;</code>
     */
    public Builder setPricePayment(long value) {
      copyOnWrite();
      instance.setPricePayment(value);
      return this;
    }
    /**
     * <pre>
     *实际支付金额
     * </pre>
     *
     * <code>uint64 price_payment = 23;</code>
     */
    public Builder clearPricePayment() {
      copyOnWrite();
      instance.clearPricePayment();
      return this;
    }

    /**
     * <pre>
     *基础金币数量
     * </pre>
     *
     * <code>uint64 coin_amount_origin = 24;</code>
     */
    public long getCoinAmountOrigin() {
      return instance.getCoinAmountOrigin();
    }
    /**
     * <pre>
     *基础金币数量
     * </pre>
     *
     * <code>uint64 coin_amount_origin = 24;</code>
     */
    public Builder setCoinAmountOrigin(long value) {
      copyOnWrite();
      instance.setCoinAmountOrigin(value);
      return this;
    }
    /**
     * <pre>
     *基础金币数量
     * </pre>
     *
     * <code>uint64 coin_amount_origin = 24;</code>
     */
    public Builder clearCoinAmountOrigin() {
      copyOnWrite();
      instance.clearCoinAmountOrigin();
      return this;
    }

    /**
     * <pre>
     *返利金币数量
     * </pre>
     *
     * <code>uint64 coin_amount_rebate = 25;</code>
     */
    public long getCoinAmountRebate() {
      return instance.getCoinAmountRebate();
    }
    /**
     * <pre>
     *返利金币数量
     * </pre>
     *
     * <code>uint64 coin_amount_rebate = 25;</code>
     */
    public Builder setCoinAmountRebate(long value) {
      copyOnWrite();
      instance.setCoinAmountRebate(value);
      return this;
    }
    /**
     * <pre>
     *返利金币数量
     * </pre>
     *
     * <code>uint64 coin_amount_rebate = 25;</code>
     */
    public Builder clearCoinAmountRebate() {
      copyOnWrite();
      instance.clearCoinAmountRebate();
      return this;
    }

    /**
     * <pre>
     *充值总金币数
     * </pre>
     *
     * <code>uint64 coin_amount_total = 26;</code>
     */
    public long getCoinAmountTotal() {
      return instance.getCoinAmountTotal();
    }
    /**
     * <pre>
     *充值总金币数
     * </pre>
     *
     * <code>uint64 coin_amount_total = 26;</code>
     */
    public Builder setCoinAmountTotal(long value) {
      copyOnWrite();
      instance.setCoinAmountTotal(value);
      return this;
    }
    /**
     * <pre>
     *充值总金币数
     * </pre>
     *
     * <code>uint64 coin_amount_total = 26;</code>
     */
    public Builder clearCoinAmountTotal() {
      copyOnWrite();
      instance.clearCoinAmountTotal();
      return this;
    }

    /**
     * <pre>
     *发起支付支付渠道
     * </pre>
     *
     * <code>PayChan pay_chan = 31;</code>
     */
    public int getPayChanValue() {
      return instance.getPayChanValue();
    }
    /**
     * <pre>
     *发起支付支付渠道
     * </pre>
     *
     * <code>PayChan pay_chan = 31;</code>
     */
    public Builder setPayChanValue(int value) {
      copyOnWrite();
      instance.setPayChanValue(value);
      return this;
    }
    /**
     * <pre>
     *发起支付支付渠道
     * </pre>
     *
     * <code>PayChan pay_chan = 31;</code>
     */
    public PayCenterOuterClass$PayChan getPayChan() {
      return instance.getPayChan();
    }
    /**
     * <pre>
     *发起支付支付渠道
     * </pre>
     *
     * <code>PayChan pay_chan = 31;</code>
     */
    public Builder setPayChan(PayCenterOuterClass$PayChan value) {
      copyOnWrite();
      instance.setPayChan(value);
      return this;
    }
    /**
     * <pre>
     *发起支付支付渠道
     * </pre>
     *
     * <code>PayChan pay_chan = 31;</code>
     */
    public Builder clearPayChan() {
      copyOnWrite();
      instance.clearPayChan();
      return this;
    }

    /**
     * <pre>
     *发起支付支付场景
     * </pre>
     *
     * <code>PayScene pay_scene = 32;</code>
     */
    public int getPaySceneValue() {
      return instance.getPaySceneValue();
    }
    /**
     * <pre>
     *发起支付支付场景
     * </pre>
     *
     * <code>PayScene pay_scene = 32;</code>
     */
    public Builder setPaySceneValue(int value) {
      copyOnWrite();
      instance.setPaySceneValue(value);
      return this;
    }
    /**
     * <pre>
     *发起支付支付场景
     * </pre>
     *
     * <code>PayScene pay_scene = 32;</code>
     */
    public PayCenterOuterClass$PayScene getPayScene() {
      return instance.getPayScene();
    }
    /**
     * <pre>
     *发起支付支付场景
     * </pre>
     *
     * <code>PayScene pay_scene = 32;</code>
     */
    public Builder setPayScene(PayCenterOuterClass$PayScene value) {
      copyOnWrite();
      instance.setPayScene(value);
      return this;
    }
    /**
     * <pre>
     *发起支付支付场景
     * </pre>
     *
     * <code>PayScene pay_scene = 32;</code>
     */
    public Builder clearPayScene() {
      copyOnWrite();
      instance.clearPayScene();
      return this;
    }

    /**
     * <pre>
     *金币发送状态
     * </pre>
     *
     * <code>CoinSendStatus coin_send_status = 51;</code>
     */
    public int getCoinSendStatusValue() {
      return instance.getCoinSendStatusValue();
    }
    /**
     * <pre>
     *金币发送状态
     * </pre>
     *
     * <code>CoinSendStatus coin_send_status = 51;</code>
     */
    public Builder setCoinSendStatusValue(int value) {
      copyOnWrite();
      instance.setCoinSendStatusValue(value);
      return this;
    }
    /**
     * <pre>
     *金币发送状态
     * </pre>
     *
     * <code>CoinSendStatus coin_send_status = 51;</code>
     */
    public RechargeOuterClass$CoinSendStatus getCoinSendStatus() {
      return instance.getCoinSendStatus();
    }
    /**
     * <pre>
     *金币发送状态
     * </pre>
     *
     * <code>CoinSendStatus coin_send_status = 51;</code>
     */
    public Builder setCoinSendStatus(RechargeOuterClass$CoinSendStatus value) {
      copyOnWrite();
      instance.setCoinSendStatus(value);
      return this;
    }
    /**
     * <pre>
     *金币发送状态
     * </pre>
     *
     * <code>CoinSendStatus coin_send_status = 51;</code>
     */
    public Builder clearCoinSendStatus() {
      copyOnWrite();
      instance.clearCoinSendStatus();
      return this;
    }

    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string extend = 99;</code>
     */
    public String getExtend() {
      return instance.getExtend();
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string extend = 99;</code>
     */
    public com.google.protobuf.ByteString
        getExtendBytes() {
      return instance.getExtendBytes();
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string extend = 99;</code>
     */
    public Builder setExtend(
        String value) {
      copyOnWrite();
      instance.setExtend(value);
      return this;
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string extend = 99;</code>
     */
    public Builder clearExtend() {
      copyOnWrite();
      instance.clearExtend();
      return this;
    }
    /**
     * <pre>
     * 扩展字段
     * </pre>
     *
     * <code>string extend = 99;</code>
     */
    public Builder setExtendBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setExtendBytes(value);
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  public final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new RechargeOrder();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "createAt_",
            "updateAt_",
            "uid_",
            "bizOrderId_",
            "payOrderId_",
            "orderStatus_",
            "payStatus_",
            "payTime_",
            "payTimeout_",
            "priceOrigin_",
            "priceDiscount_",
            "pricePayment_",
            "coinAmountOrigin_",
            "coinAmountRebate_",
            "coinAmountTotal_",
            "payChan_",
            "payScene_",
            "coinSendStatus_",
            "extend_",
          };
          String info =
              "\u0000\u0013\u0000\u0000\u0001c\u0013\u0000\u0000\u0000\u0001\t\u0002\t\u0003" +
              "\u0003\u0005\u0003\u0006\u0208\n\f\u000b\f\f\t\r\t\u0015\u0003\u0016\u0003\u0017" +
              "\u0003\u0018\u0003\u0019\u0003\u001a\u0003\u001f\f \f3\fc\u0208";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<RechargeOrder> parser = PARSER;
        if (parser == null) {
          synchronized (RechargeOrder.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<RechargeOrder>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final RechargeOrder DEFAULT_INSTANCE;
  static {
    RechargeOrder defaultInstance = new RechargeOrder();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      RechargeOrder.class, defaultInstance);
  }

  public static RechargeOrder getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<RechargeOrder> PARSER;

  public static com.google.protobuf.Parser<RechargeOrder> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
