package app.order.recharge;

import com.google.protobuf.Parser;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;

public final class RechargePageResponse extends
    com.google.protobuf.GeneratedMessageLite<
        RechargePageResponse, RechargePageResponse.RechargePageResponseBuilder> {
  private RechargePageResponse() {
    rechargeGoodsList_ = emptyProtobufList();
  }
  public static final int LEFT_COIN_AMOUNT_FIELD_NUMBER = 1;
  private long leftCoinAmount_;
  /**
   * <pre>
   *余额
   * </pre>
   *
   * <code>uint64 left_coin_amount = 1;</code>
   *
   * @return The leftCoinAmount.
   */
  public long getLeftCoinAmount() {
    return leftCoinAmount_;
  }
  /**
   * <pre>
   *余额
   * </pre>
   *
   * <code>uint64 left_coin_amount = 1;</code>
   *
   * @param value The leftCoinAmount to set.
   */
  private void setLeftCoinAmount(long value) {

    leftCoinAmount_ = value;
  }
  /**
   * <pre>
   *余额
   * </pre>
   *
   * <code>uint64 left_coin_amount = 1;</code>
   */
  private void clearLeftCoinAmount() {

    leftCoinAmount_ = 0L;
  }

  public static final int RECHARGE_GOODS_LIST_FIELD_NUMBER = 2;
  private Internal.ProtobufList<RechargeGoods> rechargeGoodsList_;
  /**
   * <pre>
   *充值商品列表
   * </pre>
   *
   * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
   */
  public java.util.List<RechargeGoods> getRechargeGoodsListList() {
    return rechargeGoodsList_;
  }
  /**
   * <pre>
   *充值商品列表
   * </pre>
   *
   * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
   */
  public java.util.List<? extends RechargeGoodsOrBuilder>
      getRechargeGoodsListOrBuilderList() {
    return rechargeGoodsList_;
  }
  /**
   * <pre>
   *充值商品列表
   * </pre>
   *
   * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
   */
  public int getRechargeGoodsListCount() {
    return rechargeGoodsList_.size();
  }
  /**
   * <pre>
   *充值商品列表
   * </pre>
   *
   * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
   */
  public RechargeGoods getRechargeGoodsList(int index) {
    return rechargeGoodsList_.get(index);
  }
  /**
   * <pre>
   *充值商品列表
   * </pre>
   *
   * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
   */
  public RechargeGoodsOrBuilder getRechargeGoodsListOrBuilder(
      int index) {
    return rechargeGoodsList_.get(index);
  }
  private void ensureRechargeGoodsListIsMutable() {
    Internal.ProtobufList<RechargeGoods> tmp =
        rechargeGoodsList_;
    if (!tmp.isModifiable()) {
      rechargeGoodsList_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
    }
  }
  /**
   * <pre>
   *充值商品列表
   * </pre>
   *
   * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
   */
  private void setRechargeGoodsList(
      int index, RechargeGoods value) {
    value.getClass();
    ensureRechargeGoodsListIsMutable();
    rechargeGoodsList_.set(index, value);
  }
  /**
   * <pre>
   *充值商品列表
   * </pre>
   *
   * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
   */
  private void addRechargeGoodsList(RechargeGoods value) {
    value.getClass();
    ensureRechargeGoodsListIsMutable();
    rechargeGoodsList_.add(value);
  }
  /**
   * <pre>
   *充值商品列表
   * </pre>
   *
   * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
   */
  private void addRechargeGoodsList(
      int index, RechargeGoods value) {
    value.getClass();
    ensureRechargeGoodsListIsMutable();
    rechargeGoodsList_.add(index, value);
  }
  /**
   * <pre>
   *充值商品列表
   * </pre>
   *
   * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
   */
  private void addAllRechargeGoodsList(
      Iterable<? extends RechargeGoods> values) {
    ensureRechargeGoodsListIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, rechargeGoodsList_);
  }
  /**
   * <pre>
   *充值商品列表
   * </pre>
   *
   * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
   */
  private void clearRechargeGoodsList() {
    rechargeGoodsList_ = emptyProtobufList();
  }
  /**
   * <pre>
   *充值商品列表
   * </pre>
   *
   * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
   */
  private void removeRechargeGoodsList(int index) {
    ensureRechargeGoodsListIsMutable();
    rechargeGoodsList_.remove(index);
  }

  public static RechargePageResponse parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RechargePageResponse parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RechargePageResponse parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RechargePageResponse parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RechargePageResponse parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static RechargePageResponse parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static RechargePageResponse parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RechargePageResponse parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RechargePageResponse parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static RechargePageResponse parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static RechargePageResponse parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static RechargePageResponse parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static RechargePageResponse.RechargePageResponseBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
  public static RechargePageResponse.RechargePageResponseBuilder newBuilder(
      RechargePageResponse prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class RechargePageResponseBuilder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
          RechargePageResponse, RechargePageResponseBuilder> {
    // Construct using RechargePageResponse.newBuilder()
    private RechargePageResponseBuilder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     *余额
     * </pre>
     *
     * <code>uint64 left_coin_amount = 1;</code>
     *
     * @return The leftCoinAmount.
     */
    public long getLeftCoinAmount() {
      return instance.getLeftCoinAmount();
    }
    /**
     * <pre>
     *余额
     * </pre>
     *
     * <code>uint64 left_coin_amount = 1;</code>
     *
     * @param value The leftCoinAmount to set.
     * @return This builder for chaining.
     */
    public RechargePageResponseBuilder setLeftCoinAmount(long value) {
      copyOnWrite();
      instance.setLeftCoinAmount(value);
      return this;
    }
    /**
     * <pre>
     *余额
     * </pre>
     *
     * <code>uint64 left_coin_amount = 1;</code>
     *
     * @return This builder for chaining.
     */
    public RechargePageResponseBuilder clearLeftCoinAmount() {
      copyOnWrite();
      instance.clearLeftCoinAmount();
      return this;
    }

    /**
     * <pre>
     *充值商品列表
     * </pre>
     *
     * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
     */
    public java.util.List<RechargeGoods> getRechargeGoodsListList() {
      return java.util.Collections.unmodifiableList(
          instance.getRechargeGoodsListList());
    }
    /**
     * <pre>
     *充值商品列表
     * </pre>
     *
     * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
     */
    public int getRechargeGoodsListCount() {
      return instance.getRechargeGoodsListCount();
    }/**
     * <pre>
     *充值商品列表
     * </pre>
     *
     * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
     */
    public RechargeGoods getRechargeGoodsList(int index) {
      return instance.getRechargeGoodsList(index);
    }
    /**
     * <pre>
     *充值商品列表
     * </pre>
     *
     * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
     */
    public RechargePageResponseBuilder setRechargeGoodsList(
        int index, RechargeGoods value) {
      copyOnWrite();
      instance.setRechargeGoodsList(index, value);
      return this;
    }
    /**
     * <pre>
     *充值商品列表
     * </pre>
     *
     * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
     */
    public RechargePageResponseBuilder setRechargeGoodsList(
        int index, RechargeGoods.RechargeGoodsBuilder builderForValue) {
      copyOnWrite();
      instance.setRechargeGoodsList(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *充值商品列表
     * </pre>
     *
     * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
     */
    public RechargePageResponseBuilder addRechargeGoodsList(RechargeGoods value) {
      copyOnWrite();
      instance.addRechargeGoodsList(value);
      return this;
    }
    /**
     * <pre>
     *充值商品列表
     * </pre>
     *
     * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
     */
    public RechargePageResponseBuilder addRechargeGoodsList(
        int index, RechargeGoods value) {
      copyOnWrite();
      instance.addRechargeGoodsList(index, value);
      return this;
    }
    /**
     * <pre>
     *充值商品列表
     * </pre>
     *
     * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
     */
    public RechargePageResponseBuilder addRechargeGoodsList(
        RechargeGoods.RechargeGoodsBuilder builderForValue) {
      copyOnWrite();
      instance.addRechargeGoodsList(builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *充值商品列表
     * </pre>
     *
     * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
     */
    public RechargePageResponseBuilder addRechargeGoodsList(
        int index, RechargeGoods.RechargeGoodsBuilder builderForValue) {
      copyOnWrite();
      instance.addRechargeGoodsList(index, builderForValue.build());
      return this;
    }
    /**
     * <pre>
     *充值商品列表
     * </pre>
     *
     * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
     */
    public RechargePageResponseBuilder addAllRechargeGoodsList(
        Iterable<? extends RechargeGoods> values) {
      copyOnWrite();
      instance.addAllRechargeGoodsList(values);
      return this;
    }
    /**
     * <pre>
     *充值商品列表
     * </pre>
     *
     * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
     */
    public RechargePageResponseBuilder clearRechargeGoodsList() {
      copyOnWrite();
      instance.clearRechargeGoodsList();
      return this;
    }
    /**
     * <pre>
     *充值商品列表
     * </pre>
     *
     * <code>repeated .RechargeGoods recharge_goods_list = 2; </code>
     */
    public RechargePageResponseBuilder removeRechargeGoodsList(int index) {
      copyOnWrite();
      instance.removeRechargeGoodsList(index);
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
        return new RechargePageResponse();
      }
      case NEW_BUILDER: {
        return new RechargePageResponseBuilder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[] {
          "leftCoinAmount_",
          "rechargeGoodsList_",
          RechargeGoods.class,
        };
        String info =
            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u0003\u0002"
                + "\u001b";
        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<RechargePageResponse> parser = PARSER;
        if (parser == null) {
          synchronized (RechargePageResponse.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<RechargePageResponse>(DEFAULT_INSTANCE);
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


  private static final RechargePageResponse DEFAULT_INSTANCE;
  static {
    RechargePageResponse defaultInstance = new RechargePageResponse();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        RechargePageResponse.class, defaultInstance);
  }

  public static RechargePageResponse getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<RechargePageResponse> PARSER;

  public static Parser<RechargePageResponse> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
