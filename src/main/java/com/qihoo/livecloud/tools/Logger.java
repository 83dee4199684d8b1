package com.qihoo.livecloud.tools;

import android.util.Log;

import java.util.Locale;

/**
 * The SDK's log: messages go to the platform log while logging is enabled (enable, disable,
 * setEnabled). i, d, e, w and v take a tag and a message, or a tag, a format and its arguments;
 * f and iif write to one of the SDK's named loggers, whose id LogEntry.createLogger returns.
 */
public final class Logger {
    private static final String DEFAULT_TAG = "LiveCloud";
    /** Whether logging is on. */
    public static volatile boolean LOG_ENABLE = true;

    private Logger() {
    }

    public static void enable() {
        LOG_ENABLE = true;
    }

    public static void disable() {
        LOG_ENABLE = false;
    }

    public static void setEnabled(boolean on) {
        LOG_ENABLE = on;
    }

    public static boolean isEnabled() {
        return LOG_ENABLE;
    }

    private static void print(int priority, String tag, String msg) {
        if (LOG_ENABLE) {
            Log.println(priority, tag == null ? DEFAULT_TAG : tag, msg == null ? "null" : msg);
        }
    }

    private static String format(String fmt, Object... args) {
        if (fmt == null || args == null || args.length == 0) {
            return fmt;
        }
        try {
            return String.format(Locale.US, fmt, args);
        } catch (RuntimeException e) {
            StringBuilder sb = new StringBuilder(fmt);
            for (Object arg : args) {
                sb.append(' ').append(arg);
            }
            return sb.toString();
        }
    }

    public static void v(String tag, String msg) {
        print(Log.VERBOSE, tag, msg);
    }

    public static void v(String tag, String fmt, Object... args) {
        print(Log.VERBOSE, tag, format(fmt, args));
    }

    public static void d(String tag, String msg) {
        print(Log.DEBUG, tag, msg);
    }

    public static void d(String tag, String fmt, Object... args) {
        print(Log.DEBUG, tag, format(fmt, args));
    }

    public static void i(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void i(String tag, String fmt, Object... args) {
        print(Log.INFO, tag, format(fmt, args));
    }

    public static void w(String tag, String msg) {
        print(Log.WARN, tag, msg);
    }

    public static void w(String tag, String fmt, Object... args) {
        print(Log.WARN, tag, format(fmt, args));
    }

    public static void e(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void e(String tag, String fmt, Object... args) {
        print(Log.ERROR, tag, format(fmt, args));
    }

    /** Writes to logger id at level 0 verbose, 1 debug, 2 info, 3 warning or 4 error. */
    public static void f(int id, int level, String tag, String msg) {
        int priority = Math.max(Log.VERBOSE, Math.min(Log.ERROR, Log.VERBOSE + level));
        print(priority, tag, "[" + id + "] " + msg);
    }

    public static void f(int id, int level, String tag, String fmt, Object... args) {
        f(id, level, tag, format(fmt, args));
    }

    /** Writes an info line to logger id. */
    public static void iif(int id, String tag, String msg) {
        f(id, 2, tag, msg);
    }

    public static void debug(String msg) {
        print(Log.DEBUG, DEFAULT_TAG, msg);
    }

    public static void debug(String tag, Object msg) {
        print(Log.DEBUG, tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        print(Log.INFO, DEFAULT_TAG, msg);
    }

    public static void info(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    public static void warn(String msg) {
        print(Log.WARN, DEFAULT_TAG, msg);
    }

    public static void error(String tag, String msg) {
        print(Log.ERROR, tag, msg);
    }

    public static void log(String tag, String msg) {
        print(Log.INFO, tag, msg);
    }

    /** Logs the message with the stack trace of the given throwable. */
    public static void trace(String tag, String msg, Throwable where) {
        print(Log.DEBUG, tag, msg + '\n' + Log.getStackTraceString(where));
    }
}
