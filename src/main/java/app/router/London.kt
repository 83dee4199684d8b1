/*
 * Logs one analytics event for each outside link the app receives.
 */
package app.router

import android.app.Activity
import android.net.Uri
import app.analytics.Analytics

/** Entry of an outside link into the app: records which page it asks for and where it came from ("from"). */
object London {
    @JvmStatic
    fun handleUri(activity: Activity, uri: Uri) {
        // Path or "from" may be null when the link lacks them; "page" is the receiving activity's
        // simple class name.
        Analytics.getInstance().track("A_deeplink_open", "path" to uri.path, "from" to uri.getQueryParameter("from"), "page" to activity.javaClass.simpleName)
    }
}
