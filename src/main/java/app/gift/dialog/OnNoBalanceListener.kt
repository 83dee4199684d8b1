/*
 * Recharge callback for when the balance is too low.
 */
package app.gift.dialog

interface OnNoBalanceListener {
    /**
     * 余额不足 点击充值
     */
    fun onNoBalance(lack: Boolean)
}
