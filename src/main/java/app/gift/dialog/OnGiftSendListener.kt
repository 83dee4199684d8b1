package app.gift.dialog

import app.gift.dialog.entity.GiftInfo

interface OnGiftSendListener {
    /**
     * 礼物赠送确认商品
     *
     * @param gift 礼物商品
     * @param count 该类商品份数
     */
    fun onGiftSend(gift: GiftInfo, count: Long)
}
