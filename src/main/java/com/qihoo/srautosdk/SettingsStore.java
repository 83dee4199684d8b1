/*
 * Holds one process-wide handle on a private preferences file for the place and activity service's
 * longs and booleans. getInstance builds it lazily under the class lock, and every caller then
 * shares the same SharedPreferences. putLong writes through apply, so it returns before the value
 * reaches disk, while later reads in the process already see the new value.
 */
package com.qihoo.srautosdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The place and activity service's own settings and counters, in the "srauto_settings"
 * preferences.
 */
public final class SettingsStore {
    private static SettingsStore instance;
    private final SharedPreferences prefs;

    private SettingsStore(Context context) {
        prefs = context.getSharedPreferences("srauto_settings", Context.MODE_PRIVATE);
    }

    public static synchronized SettingsStore getInstance(Context context) {
        if (instance == null) {
            // The application context is kept when there is one, so the singleton does not hold an
            // activity alive; the first caller's context is the one used for good.
            instance = new SettingsStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public long getLong(String key, long defaultValue) {
        return prefs.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }
}
