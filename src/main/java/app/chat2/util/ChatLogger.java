/*
 * Writes info-level chat lines to Logcat under one fixed tag; the class has only static members.
 */
package app.chat2.util;

import android.util.Log;

/** Info lines of the chat and its pages. */
public final class ChatLogger {
    private static final String TAG = "ChatLogger";

    private ChatLogger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }
}
