// Stand-in for the carrier one-key login SDK (quicklogin): this machine has no SIM and no carrier
// network, so its log goes to logcat when enabled.
package quicklogin.base.util;

import android.util.Log;

public final class Logger {
    private static final String TAG = "QuickLogin";
    private static volatile boolean enabled = false;

    private Logger() {
    }

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void debug(String msg) {
        if (enabled) Log.d(TAG, msg);
    }

    public static void info(String msg) {
        if (enabled) Log.i(TAG, msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }
}
