package com.qihoo.videocloud.utils;

import com.qihoo.livecloud.tools.LogEntry;
import com.qihoo.livecloud.tools.Logger;

/**
 * Every call writes both to Logger and to a file log named "android_net". The numeric levels are 0
 * for v, 1 for d, 2 for i, 3 for w and 4 for e.
 */
public class NetLogger {
    public static final String TAG = "QHVCNet";

    private static int sLogNetId = -1;
    public static void d(String what, String format) {
        Logger.d(what, format);
        Logger.f(logGetAndroidNetId(), 1, what, format);
    }

    public static void e(String what, String format) {
        Logger.e(what, format);
        Logger.f(logGetAndroidNetId(), 4, what, format);
    }

    public static void i(String what, String format) {
        Logger.i(what, format);
        Logger.f(logGetAndroidNetId(), 2, what, format);
    }

    /**
     * Created lazily on first use. It is not synchronized, so concurrent first calls may each
     * create a logger.
     */
    private static int logGetAndroidNetId() {
        if (sLogNetId < 0) {
            sLogNetId = LogEntry.createLogger("android_net");
        }
        return sLogNetId;
    }

    public static void v(String what, String format) {
        Logger.v(what, format);
        Logger.f(logGetAndroidNetId(), 0, what, format);
    }

    public static void w(String what, String format) {
        Logger.w(what, format);
        Logger.f(logGetAndroidNetId(), 3, what, format);
    }

    /**
     * Prefixes the message with the bracketed argument; for example, ("x","conn","open") logs
     * "[conn] open".
     */
    public static void d(String what, String arg1, String format) {
        format = String.format("[%s] %s", arg1, format);
        Logger.d(what, format);
        Logger.f(logGetAndroidNetId(), 1, what, format);
    }

    public static void e(String what, String arg1, String format) {
        format = String.format("[%s] %s", arg1, format);
        Logger.e(what, format);
        Logger.f(logGetAndroidNetId(), 4, what, format);
    }

    public static void i(String what, String arg1, String format) {
        format = String.format("[%s] %s", arg1, format);
        Logger.i(what, format);
        Logger.f(logGetAndroidNetId(), 2, what, format);
    }

    public static void v(String what, String arg1, String format) {
        format = String.format("[%s] %s", arg1, format);
        Logger.v(what, format);
        Logger.f(logGetAndroidNetId(), 0, what, format);
    }

    public static void w(String what, String arg1, String format) {
        format = String.format("[%s] %s", arg1, format);
        Logger.w(what, format);
        Logger.f(logGetAndroidNetId(), 3, what, format);
    }

    /**
     * The format and arguments are passed on unformatted to both sinks.
     */
    public static void d(String what, String format, Object... args) {
        Logger.d(what, format, args);
        Logger.f(logGetAndroidNetId(), 1, what, format, args);
    }

    public static void e(String what, String format, Object... args) {
        Logger.e(what, format, args);
        Logger.f(logGetAndroidNetId(), 4, what, format, args);
    }

    public static void i(String what, String format, Object... args) {
        Logger.i(what, format, args);
        Logger.f(logGetAndroidNetId(), 2, what, format, args);
    }

    public static void v(String what, String format, Object... args) {
        Logger.v(what, format, args);
        Logger.f(logGetAndroidNetId(), 0, what, format, args);
    }

    public static void w(String what, String format, Object... args) {
        Logger.w(what, format, args);
        Logger.f(logGetAndroidNetId(), 3, what, format, args);
    }
}
