package base.core.login

import app.user.UserSession

/** A user is logged in (id and token stored); the account calls that need one check it first. */
fun loginVerify(): Boolean = UserSession.isLoggedIn()
