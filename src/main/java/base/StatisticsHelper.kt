/*
 * Forwards an event name, unchanged, to the app's Analytics tracker.
 */
package base

import app.analytics.Analytics

/** A click on a home banner, to the statistics. */
object StatisticsHelper {
    fun track(event: String) = Analytics.getInstance().track(event)
}
