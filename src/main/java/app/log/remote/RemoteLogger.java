/*
 * Forwards tagged log lines to the shared Analytics instance. report with two arguments does the
 * same as log. The five-argument report also passes on the method, the line and the source.
 */
package app.log.remote;

import app.analytics.Analytics;

/** Diagnostic lines that go to the analytics log (which uploads them). */
public final class RemoteLogger {
    private static final RemoteLogger INSTANCE = new RemoteLogger();

    public static RemoteLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Analytics.getInstance().log(tag, message);
    }

    public void report(String tag, String message) {
        log(tag, message);
    }

    /** A line with where it came from: the class, the method and its line. */
    public void report(String tag, String method, int line, String source, String message) {
        Analytics.getInstance().log(tag, method, line, source, message);
    }
}
