package lib.base.data

import app.core.env.NetworkUtils

/** Whether a login can go out from the login page: the network is up (the other login page's check). */
object LoginUtils {
    @JvmStatic
    fun checkLogin(): Boolean = NetworkUtils.isNetworkAvailable()
}
