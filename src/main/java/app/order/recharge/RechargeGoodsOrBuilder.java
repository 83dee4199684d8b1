/*
 * Read-only accessors that both RechargeGoods and its builder implement, so callers can read goods
 * fields from either.
 */
package app.order.recharge;

import com.google.protobuf.MessageLite;

public interface RechargeGoodsOrBuilder {
    long getCoinAmount();

    MessageLite getDefaultInstanceForType();

    long getGoodsId();

    String getIOSInAppProductId();

    com.google.protobuf.ByteString getIOSInAppProductIdBytes();

    long getPrice();

    boolean isInitialized();
}
