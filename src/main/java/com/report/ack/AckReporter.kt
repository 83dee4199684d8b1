/*
 * A flag checked under the object's lock makes repeated or concurrent start calls track the event
 * just once.
 */
package com.report.ack

import app.analytics.Analytics
import app.user.UserSession

/** Reports once per process that the signed-in user's main screen is up. */
object AckReporter {
    private var started = false

    @JvmStatic
    @Synchronized
    fun start() {
        if (started) return
        started = true
        // The user id is read at the first call only.
        Analytics.getInstance().track("A_main_ack", "uid" to UserSession.getUserId())
    }
}
