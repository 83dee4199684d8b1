/*
 * Sends tagged log lines to the shared analytics log. One instance is created when the class
 * loads, and get and getInstance both return it.
 */
package app.bridge;

import app.analytics.Analytics;

/** Lines about a bridge call (pay steps and the like), kept in the analytics log. */
public final class DataLogger {
    private static final DataLogger INSTANCE = new DataLogger();

    public static DataLogger get() {
        return INSTANCE;
    }

    public static DataLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Analytics.getInstance().log(tag, message);
    }
}
