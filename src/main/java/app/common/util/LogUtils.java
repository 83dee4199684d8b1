/*
 * Thin static wrappers over android.util.Log at the debug, info and error levels, with longer
 * aliases that delegate to the short names.
 */
package app.common.util;

import android.util.Log;

/** Logcat with a tag; the long and short names log at the same levels. */
public final class LogUtils {
    private LogUtils() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null tag or message into the text "null", so Log never receives
        // null.
        Log.d(String.valueOf(tag), String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        d(tag, msg);
    }

    public static void log(String tag, String msg) {
        d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(String.valueOf(tag), String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(String.valueOf(tag), String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        e(tag, msg);
    }
}
