/*
 * Writes strings and ints into one private preferences file; write and putString do the same
 * thing.
 */
package com.qihoo.sdk.report.storage;

import android.content.Context;

/**
 * Small values the SDK keeps for itself (last good address, tag, user id, counters), in the
 * "QH_SDK_values" preferences.
 */
public final class KeyValueWriter {
    private static final String PREFS = "QH_SDK_values";

    private KeyValueWriter() {
    }

    public static void write(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putString(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // later read in this process sees the value before it is saved.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }
}
