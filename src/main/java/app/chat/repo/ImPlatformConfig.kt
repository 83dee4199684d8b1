/*
 * Builds a PlatformConfig from the app id and an empty string, naming the platform from
 * UserSession.
 */
package app.chat.repo

import app.user.UserSession

class ImPlatformConfig(app_id: String) : PlatformConfig(app_id, "") {

    override fun getPlatformName(): String {
        return UserSession.getPlatformName()
    }
}
