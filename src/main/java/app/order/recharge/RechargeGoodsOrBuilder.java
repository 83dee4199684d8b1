package app.order.recharge;

import h.f0.d.t0;

/**
 * Shared by RechargeGoods and its builder, so getters work on either.
 */
public interface RechargeGoodsOrBuilder {
    long getCoinAmount();

    t0 getDefaultInstanceForType();

    long getGoodsId();

    String getIOSInAppProductId();

    h.f0.d.k_2 getIOSInAppProductIdBytes();

    long getPrice();

    boolean isInitialized();
}
