/*
 * Declares read accessors for a gift record. Each text field has a String getter and a ByteString
 * getter, and each enum field has an enum getter and an int getter for its raw number.
 */
package app.gift;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.velneria.gift.GiftOuterClass$EnumGiftGroup;
import com.velneria.gift.GiftOuterClass$EnumGiftType;
import com.velneria.gift.GiftOuterClass$GiftInfo;

public interface GiftInfoOrBuilder {

    MessageLite getDefaultInstanceForType();

    String getGiftName(); // 礼物名称
    ByteString getGiftNameBytes(); // 礼物名称

    GiftOuterClass$EnumGiftType getType(); // 礼物类型
    int getTypeValue(); // 礼物类型

    long getPrice(); // 礼物价格

    String getIcon(); // 礼物图片
    ByteString getIconBytes(); // 礼物图片

    long getIntimacy(); // 亲密度
    long getLimitTimes(); // 次数上限

    GiftOuterClass$EnumGiftGroup getGroup();
    int getGroupValue();
    String getGroupName();
    ByteString getGroupNameBytes();

    String getResource(); // 礼物资源
    ByteString getResourceBytes(); // 礼物资源

    GiftWebm getGiftWebm();
    /**
     * Lets callers tell a present webm value apart from an absent one.
     */
    boolean hasGiftWebm();

    long getGiftId();

    GiftOuterClass$GiftInfo.Purchase_limit getPurchaseLimit();
    /**
     * Raw number behind getPurchaseLimit.
     */
    int getPurchaseLimitValue();

    long getDiscountPrice(); // 折扣价

    boolean isInitialized();
}
