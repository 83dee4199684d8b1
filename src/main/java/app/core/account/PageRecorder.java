/*
 * Logs a "page" analytics event with the activity's simple class name, the url, the page key and
 * the host suffix. A null activity, key or suffix is sent as an empty string, while a null url
 * logs nothing at all.
 */
package app.core.account;

import android.app.Activity;

import app.analytics.Analytics;

/** Records each page an H5 host shows (url, page key and the allowed host suffix it matched). */
public final class PageRecorder {
    private PageRecorder() {
    }

    public static void record(Activity activity, String url, String pageKey, String hostSuffix) {
        if (url == null) {
            return;
        }
        Analytics.getInstance().log("page", activity == null ? "" : activity.getClass().getSimpleName(), url,
                pageKey == null ? "" : pageKey, hostSuffix == null ? "" : hostSuffix);
    }
}
