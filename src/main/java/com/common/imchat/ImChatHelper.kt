/*
 * The field is volatile, so a callback set on one thread is seen on others; callers of
 * obtainViewCallback must handle null.
 */
package com.common.imchat

import com.altaza.imchat.ImChatViewCallback

/** Holds the chat module's view callback, which the app's host screen hands in; null until it does. */
object ImChatHelper {
    @Volatile
    private var viewCallback: ImChatViewCallback? = null

    @JvmStatic
    fun setViewCallback(callback: ImChatViewCallback?) {
        viewCallback = callback
    }

    @JvmStatic
    fun obtainViewCallback(): ImChatViewCallback? = viewCallback
}
