/*
 * Answers connectivity questions from ConnectivityManager's active NetworkInfo. Every boolean
 * check ends in isConnected, so all its aliases give the same answer for the same context.
 * getNetworkType reads the same active network and maps its type to a short label.
 */
package app.core.env;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import tv.fenlenia.jiaoyou.BaseApplication;

/** Whether the device has a network connection, and of which kind. */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork(Context context) {
        // A null context falls back to the application instance, which the no-argument
        // isNetworkAvailable relies on.
        Context ctx = context != null ? context : BaseApplication.getInstance();
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isConnected(context);
    }

    public static boolean isNetworkAvailable() {
        return isConnected(null);
    }

    public static boolean isNetworkConnected(Context context) {
        return isConnected(context);
    }

    public static boolean isAvailable(Context context) {
        return isConnected(context);
    }

    /** "wifi", "mobile", "other" or "none". */
    public static String getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A missing active network and one not yet connected both read as "none", matching what
        // isConnected answers.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "wifi";
            case ConnectivityManager.TYPE_MOBILE:
                return "mobile";
            default:
                return "other";
        }
    }
}
