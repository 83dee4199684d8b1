/*
 * The callbacks PayManager.pay invokes on the main thread when a payment ends.
 */
package app.bridge.pay

/** How a payment ended. */
interface PayResultListener {
    fun onPayFailed(message: String)

    fun onPayCancel()

    fun onPaySuccess()
}
