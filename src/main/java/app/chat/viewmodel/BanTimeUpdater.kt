/*
 * Shows the ban time, formatted for display, as the toast message.
 */
package app.chat.viewmodel

import app.user.ban.util.BanTimeFormatter

internal fun BaseChatViewModel.updateBanTime(time: Long) {
    toastMessage.value = BanTimeFormatter.format(time)
}
