package app.user

import app.chat.account.AccountManager

/** Whether the signed-in user is banned now: while a ban runs, voice chat is off. */
object BlackListStatus {
    @JvmStatic
    fun isBlackListed(): Boolean = AccountManager.getBannedEndTime() > System.currentTimeMillis()
}
