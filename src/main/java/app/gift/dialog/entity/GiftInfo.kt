package app.gift.dialog.entity

import com.velneria.gift.`GiftOuterClass$EnumGiftType` as EnumGiftType

/**
 * A gift on the panel, as the server lists it: its price is in tenths of a coin (the panel checks
 * a balance against price / 10), [intimacy] what one gift adds to the pair's intimacy.
 */
data class GiftInfo(
    val giftId: Long,
    val name: String,
    val icon: String,
    val price: Long,
    val type: EnumGiftType,
    val intimacy: Long = 0,
) {
    /** The price as the panel's intimacy line reads it (shown divided by 100). */
    val priceCents: Long get() = price
}
