/*
 * Network logging helpers that send each message both to console-style Logger levels and to a
 * dedicated file log named "android_net". The file log's numeric levels are 0 for v, 1 for d, 2
 * for i, 3 for w and 4 for e. That log is created lazily on first use and its id is cached.
 * Overloads take a plain message, a prefix rendered as "[prefix] msg", or a format string with
 * arguments passed through unchanged.
 */
package com.qihoo.videocloud.utils;

import com.qihoo.livecloud.tools.LogEntry;
import com.qihoo.livecloud.tools.Logger;

public class NetLogger {
    public static final String TAG = "QHVCNet";

    /**
     * -1 until the first log call creates the file logger.
     */
    private static int sLogNetId = -1;
    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
        Logger.f(logGetAndroidNetId(), 1, tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
        Logger.f(logGetAndroidNetId(), 4, tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
        Logger.f(logGetAndroidNetId(), 2, tag, msg);
    }

    /**
     * Creates the "android_net" logger on first call and returns the cached id afterwards.
     */
    private static int logGetAndroidNetId() {
        if (sLogNetId < 0) {
            sLogNetId = LogEntry.createLogger("android_net");
        }
        return sLogNetId;
    }

    public static void v(String tag, String msg) {
        Logger.v(tag, msg);
        Logger.f(logGetAndroidNetId(), 0, tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger.w(tag, msg);
        Logger.f(logGetAndroidNetId(), 3, tag, msg);
    }

    /**
     * A call with three String arguments binds to this prefix overload rather than the varargs
     * format one, since Java prefers the non-varargs match. Example: prefix "dns" and msg "ok" log
     * "[dns] ok".
     */
    public static void d(String tag, String prefix, String msg) {
        msg = String.format("[%s] %s", prefix, msg);
        Logger.d(tag, msg);
        Logger.f(logGetAndroidNetId(), 1, tag, msg);
    }

    public static void e(String tag, String prefix, String msg) {
        msg = String.format("[%s] %s", prefix, msg);
        Logger.e(tag, msg);
        Logger.f(logGetAndroidNetId(), 4, tag, msg);
    }

    public static void i(String tag, String prefix, String msg) {
        msg = String.format("[%s] %s", prefix, msg);
        Logger.i(tag, msg);
        Logger.f(logGetAndroidNetId(), 2, tag, msg);
    }

    public static void v(String tag, String prefix, String msg) {
        msg = String.format("[%s] %s", prefix, msg);
        Logger.v(tag, msg);
        Logger.f(logGetAndroidNetId(), 0, tag, msg);
    }

    public static void w(String tag, String prefix, String msg) {
        msg = String.format("[%s] %s", prefix, msg);
        Logger.w(tag, msg);
        Logger.f(logGetAndroidNetId(), 3, tag, msg);
    }

    /**
     * Format and arguments are passed through unformatted, so both outputs format them themselves.
     */
    public static void d(String tag, String format, Object... args) {
        Logger.d(tag, format, args);
        Logger.f(logGetAndroidNetId(), 1, tag, format, args);
    }

    public static void e(String tag, String format, Object... args) {
        Logger.e(tag, format, args);
        Logger.f(logGetAndroidNetId(), 4, tag, format, args);
    }

    public static void i(String tag, String format, Object... args) {
        Logger.i(tag, format, args);
        Logger.f(logGetAndroidNetId(), 2, tag, format, args);
    }

    public static void v(String tag, String format, Object... args) {
        Logger.v(tag, format, args);
        Logger.f(logGetAndroidNetId(), 0, tag, format, args);
    }

    public static void w(String tag, String format, Object... args) {
        Logger.w(tag, format, args);
        Logger.f(logGetAndroidNetId(), 3, tag, format, args);
    }
}
