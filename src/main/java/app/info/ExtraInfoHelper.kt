package app.info

import app.media.user.AppConfig

/** The app's build facts the backend calls carry; [ExtraInfo.f] is the version name. */
object ExtraInfoHelper {
    class ExtraInfo(@JvmField val f: String)

    @JvmStatic
    fun getExtraInfo(): ExtraInfo = ExtraInfo(AppConfig.getVersionName())
}
