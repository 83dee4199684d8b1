package app.common.user

import app.user.UserSession

/** The name part of the app gives [UserSession]. */
typealias UserManager = UserSession
