/*
 * The answer comes back through the listener rather than as a return value, so it may arrive
 * later.
 */
package com.altaza.imchat

import com.common.imchat.BalanceCheckListener

/** What the chat module asks of the app's screens: whether the user's coins cover a call with [uid]. */
interface ImChatViewCallback {
    fun checkBalance(appId: Int, uid: Long, type: TYPE, listener: BalanceCheckListener)
}
