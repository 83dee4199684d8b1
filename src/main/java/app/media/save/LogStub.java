/*
 * Gives callers such as DeviceUtils a logging API that produces no output. The caller still
 * evaluates each argument, so a message built by string concatenation is computed before the call
 * and then dropped.
 */
package app.media.save;

import java.util.Hashtable;

// Logging is disabled: every method is a no-op
public class LogStub {
    public static final Hashtable<String, Long> timestamps = new Hashtable<>();

    public static final void logTag(String logType) {
    }

    public static void e(String tag, String msg) {
    }

    public static void d(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void logT(String tag, String msg, Throwable t) {
    }

    public static void e(String tag, String msg, Throwable t) {
    }

    public static void logFormatted(String tag, Object... objects) {
    }

    public static void logDebug(String tag, String msg) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logWarning(String tag, String msg) {
    }

    public static void logErrorWithThrowable(String tag, String msg, Throwable t) {
    }

    public static void logThrowable(String tag, String msg, Throwable t) {
    }
}
