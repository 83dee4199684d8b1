/*
 * Amounts on success are Long values; an error carries a numeric code and an optional message.
 */
package com.common.imchat

/** The answer of a balance check: the call's price and the minimum balance it needs, or why not. */
interface BalanceCheckListener {
    fun onSuccess(price: Long, minBalance: Long)

    fun onCancel()

    fun onError(code: Int, msg: String?)
}
