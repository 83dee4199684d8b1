/*
 * Called when the user taps retry after a failed load.
 */
package app.gift.listener

/** The retry button of a panel whose load failed. */
interface OnRetryListener {
    fun onRetry()
}
