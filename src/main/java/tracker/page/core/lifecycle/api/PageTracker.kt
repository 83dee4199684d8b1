/*
 * Holds one page name, so the hide event reports the page that the show event reported.
 */
package tracker.page.core.lifecycle.api

import android.app.Activity
import app.analytics.Analytics

/** Page views: the tracked page is shown from [register] until [unregister]. */
object PageTracker {
    private var page: String? = null

    @JvmStatic
    fun register(activity: Activity) {
        page = activity.javaClass.simpleName
        Analytics.getInstance().track("A_page_show", "page" to page)
    }

    @JvmStatic
    fun unregister() {
        // A repeated unregister sends nothing; a second register replaces the name without sending
        // a hide.
        page?.let { Analytics.getInstance().track("A_page_hide", "page" to it) }
        page = null
    }
}
