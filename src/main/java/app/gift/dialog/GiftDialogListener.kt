/*
 * Joins the retry, send, no-balance and send-click callbacks, adding a per-gift click for the gift
 * pages.
 */
package app.gift.dialog

import android.view.View
import app.gift.dialog.entity.GiftInfo
import app.gift.listener.OnRetryListener

interface GiftDialogListener : OnRetryListener, OnGiftSendListener, OnNoBalanceListener,
    OnSendClickListener {
    /**
     *  礼物点击监听器
     *  @param position 礼物在页面的位置
     *  @param gift 礼物信息
     **/
    fun onGiftClick(position: Int, view: View, gift: GiftInfo)
}
