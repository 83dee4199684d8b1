/*
 * Wraps the app's version name from AppConfig in a new ExtraInfo on every call.
 */
package app.info

import app.media.user.AppConfig

/** The app's build facts the backend calls carry; [ExtraInfo.versionName] is the version name. */
object ExtraInfoHelper {
    class ExtraInfo(@JvmField val versionName: String)

    @JvmStatic
    fun getExtraInfo(): ExtraInfo = ExtraInfo(AppConfig.getVersionName())
}
