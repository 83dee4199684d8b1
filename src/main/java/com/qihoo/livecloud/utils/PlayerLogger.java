/*
 * Mirrors every log call to two places: the matching Logger level method, and Logger.f, which also
 * receives a lazily created logger id and a numeric level (0 for v, 1 for d, 2 for i, 3 for w, 4
 * for e). Each overload does one of three things: it passes the text through, wraps a prefix or id
 * in brackets before the message, or forwards a format with its arguments unchanged to both sinks.
 */
package com.qihoo.livecloud.utils;

import com.qihoo.livecloud.tools.LogEntry;
import com.qihoo.livecloud.tools.Logger;

public class PlayerLogger {

    public static final String TAG = "LiveCloudPlayer";

    /**
     * Cached id for Logger.f; -1 means no logger has been created yet.
     */
    private static int sLogPlayerId = -1;

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
        Logger.f(logGetAndroidPlayerId(), 1, tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
        Logger.f(logGetAndroidPlayerId(), 4, tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
        Logger.f(logGetAndroidPlayerId(), 2, tag, msg);
    }

    /**
     * Creates the logger on first use and reuses its id afterwards; a negative id from
     * createLogger is not kept, so the next call tries again.
     */
    private static int logGetAndroidPlayerId() {
        if (sLogPlayerId < 0) {
            sLogPlayerId = LogEntry.createLogger("android_player");
        }
        return sLogPlayerId;
    }

    public static void v(String tag, String msg) {
        Logger.v(tag, msg);
        Logger.f(logGetAndroidPlayerId(), 0, tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger.w(tag, msg);
        Logger.f(logGetAndroidPlayerId(), 3, tag, msg);
    }

    /**
     * With exactly three String arguments Java picks this overload over the varargs one, so the
     * third string is treated as the message, not as a format argument.
     */
    public static void d(String tag, String prefix, String msg) {
        // Prefixes the second argument in brackets, e.g. prefix "play" and msg "start" become
        // "[play] start".
        String line = "[" + prefix + "] " + msg;
        Logger.d(tag, line);
        Logger.f(logGetAndroidPlayerId(), 1, tag, line);
    }

    public static void e(String tag, String prefix, String msg) {
        String line = "[" + prefix + "] " + msg;
        Logger.e(tag, line);
        Logger.f(logGetAndroidPlayerId(), 4, tag, line);
    }

    /**
     * A numeric second argument selects this overload, e.g. id 7 and msg "open" log "[7] open".
     */
    public static void i(String tag, long id, String msg) {
        String line = "[" + id + "] " + msg;
        Logger.i(tag, line);
        Logger.f(logGetAndroidPlayerId(), 2, tag, line);
    }

    public static void v(String tag, String prefix, String msg) {
        String line = "[" + prefix + "] " + msg;
        Logger.v(tag, line);
        Logger.f(logGetAndroidPlayerId(), 0, tag, line);
    }

    public static void w(String tag, String prefix, String msg) {
        String line = "[" + prefix + "] " + msg;
        Logger.w(tag, line);
        Logger.f(logGetAndroidPlayerId(), 3, tag, line);
    }

    /**
     * Format and arguments are handed on unformatted, so each sink applies the same format itself.
     */
    public static void d(String tag, String format, Object... args) {
        Logger.d(tag, format, args);
        Logger.f(logGetAndroidPlayerId(), 1, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        Logger.e(tag, format, args);
        Logger.f(logGetAndroidPlayerId(), 4, tag, format, args);
    }

    public static void i(String tag, String prefix, String msg) {
        String line = "[" + prefix + "] " + msg;
        Logger.i(tag, line);
        Logger.f(logGetAndroidPlayerId(), 2, tag, line);
    }

    public static void v(String tag, String format, Object... args) {
        Logger.v(tag, format, args);
        Logger.f(logGetAndroidPlayerId(), 0, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        Logger.w(tag, format, args);
        Logger.f(logGetAndroidPlayerId(), 3, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        Logger.i(tag, format, args);
        Logger.f(logGetAndroidPlayerId(), 2, tag, format, args);
    }
}
