package app.gift.dialog

import app.env.AppEnv

object GiftHelper {
    /** Gifts carry prices: they are not offered while the chat settings hide costs. */
    @JvmStatic
    fun canShowGift(): Boolean = !AppEnv.hideCost
}
