/*
 * Writes through android.util.Log under the tag LDSdk only while the public static enabled is
 * true. Each method checks the flag on every call, so switching it on or off takes effect from the
 * next message.
 */
package com.qihoo360.ld.sdk.util;

import android.util.Log;

/**
 * The device-id SDK's log; quiet until enabled is set (LDConfig.enableLog).
 */
public final class LdLogger {
    private static final String TAG = "LDSdk";
    public static boolean enabled = false;

    private LdLogger() {
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }

    public static void logException(String where, Throwable t) {
        if (enabled) {
            Log.e(TAG, where, t);
        }
    }
}
