/*
 * Clears the ban toast by setting the toast message to null.
 */
package app.chat.viewmodel

internal fun BaseChatViewModel.clearBanStatus() {
    toastMessage.value = null
}
