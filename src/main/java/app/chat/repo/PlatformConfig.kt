/*
 * Keeps both keys as given; getPlatformName is open, and this class itself gives no name.
 */
package app.chat.repo

/** The IM platform's settings: the app id, a second key, and the platform name the app signs in on. */
open class PlatformConfig(val appId: String, val appKey: String) {
    open fun getPlatformName(): String = ""
}
