package com.app.account.login

import app.account.AccountUtils

/** The settings pages' way out of the account; the work is AccountUtils'. */
object LoginManager {

    /** Logs out at the server, then clears the session and opens the login page. */
    @JvmStatic
    fun logout() = AccountUtils.requestLogout()

    /** The account is deleted: only the local session is cleared before the login page opens. */
    @JvmStatic
    fun onAccountCancelled() = AccountUtils.logout()
}
