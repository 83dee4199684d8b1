/*
 * Callback for the dialog's send action.
 */
package app.gift.dialog

interface OnSendClickListener {
    fun onSendClick()
}
