/*
 * A singleton that forwards logs and events unchanged to the shared Analytics instance.
 * getInstance returns the object itself for Java callers.
 */
package analytics.sdk.event.core

import app.analytics.Analytics

/** Event tracking under the name the account and call pages use; recorded by [Analytics]. */
object EventTracker {
    @JvmStatic
    fun getInstance(): EventTracker = this

    fun record(tag: String, message: String) = Analytics.getInstance().log(tag, message)

    fun track(eventId: String, vararg properties: Pair<String, Any?>) = Analytics.getInstance().track(eventId, *properties)
}
