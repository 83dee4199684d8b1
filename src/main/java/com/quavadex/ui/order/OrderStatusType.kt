/*
 * Maps each order status to display text, as a two-part pair or one full-screen string, and to a
 * background drawable loaded through the application context.
 */
package com.quavadex.ui.order

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.common.context.AppContext
import tv.fenlenia.jiaoyou.R

enum class OrderStatusType {
    MAINTAIN,
    MATCHING,
    CONNECTED_ING,
    NO_PROMISE;

    /**
     * Uses only the argument, not the constant it is called on; the second part is a suffix, and
     * it is empty for MAINTAIN.
     */
    fun getTypeTodMsg(orderStatusType: OrderStatusType): Pair<String, String> = when (orderStatusType) {
        MAINTAIN -> Pair("请保持在摄像头前", "")
        MATCHING -> Pair("正在匹配中", "...")
        CONNECTED_ING -> Pair("正在接通中", "...")
        NO_PROMISE -> Pair("无答应", "重新匹配")
    }

    /**
     * Looks up the drawable on each call rather than caching it, and returns a nullable Drawable
     * that callers must handle.
     */
    fun getBackgroundColor(orderStatusType: OrderStatusType): Drawable? = when (orderStatusType) {
        MAINTAIN -> ContextCompat.getDrawable(AppContext.get(), R.drawable.drawable_order_maintain)
        MATCHING -> ContextCompat.getDrawable(AppContext.get(), R.drawable.drawable_order_matching)
        CONNECTED_ING -> ContextCompat.getDrawable(AppContext.get(), R.drawable.drawable_order_conected_ing)
        NO_PROMISE -> ContextCompat.getDrawable(AppContext.get(), R.drawable.drawable_order_no_promise)
    }

    fun getFullScreenTypeToMsg(orderStatusType: OrderStatusType): String = when (orderStatusType) {
        MAINTAIN -> "请保持在摄像头前  "
        MATCHING -> "正在匹配中..."
        CONNECTED_ING -> "正在接通中..."
        NO_PROMISE -> "无答应重新匹配"
    }
}
