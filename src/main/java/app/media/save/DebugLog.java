/*
 * Sends debug and error messages to the Android log, but only after AppEnv.initialized is set;
 * messages sent before that are dropped and not queued.
 */
package app.media.save;

import android.util.Log;

import app.env.AppEnv;

import java.util.Hashtable;

public class DebugLog {

    public static final Hashtable<String, Long> timestamps = new Hashtable<>();

    public static void logDebug(String tag, String msg) {
        if (!AppEnv.initialized) {
            return;
        }

        Log.d(tag, msg);
    }

    public static void logError(String tag, String msg) {
        if (!AppEnv.initialized) {
            return;
        }

        Log.e(tag, msg);
    }
}
