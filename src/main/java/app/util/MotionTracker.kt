/*
 * Forwards to ProfileGuide.start with the caller's context and adds nothing of its own.
 */
package app.util

import android.content.Context
import app.feature.profile.ProfileGuide

/** After a login without a gender: opens the profile guide, whose first page asks nickname, gender and age. */
object MotionTracker {
    @JvmStatic
    fun start(context: Context) {
        ProfileGuide.start(context)
    }
}
