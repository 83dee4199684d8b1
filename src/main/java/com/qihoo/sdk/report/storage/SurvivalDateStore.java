/*
 * Records per key either the day something last happened or a time in ms, and answers whether it
 * happened today or longer ago than a given interval.
 */
package com.qihoo.sdk.report.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * When the survival report was last saved and sent: a day (yyyyMMdd, local time) or a time in ms
 * per key, in the "QH_SDK_survival" preferences.
 */
public final class SurvivalDateStore {
    public enum Key { SurvivalSaveDate, SurvivalSendDate, SurvivalSendTime }

    private static final String PREFS = "QH_SDK_survival";

    private SurvivalDateStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String today() {
        // A fresh formatter is made on each call because SimpleDateFormat instances must not be
        // shared between threads without locking; the day uses the default time zone, and
        // Locale.US keeps the digits ASCII.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    /** Whether the key holds today's date. */
    public static boolean hasDate(Context context, String key) {
        return today().equals(prefs(context).getString(key, null));
    }

    public static void saveDate(Context context, String key) {
        prefs(context).edit().putString(key, today()).apply();
    }

    public static void clearValue(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** Whether more than interval ms passed since the time the key holds; false when it holds none. */
    public static boolean isTimeExpired(Context context, String key, long interval) {
        long time = prefs(context).getLong(key, 0L);
        // A missing or zero time means none and gives false; for a time t saved under the key and
        // an interval of 1000, the result turns true only once now exceeds t + 1000.
        return time > 0 && System.currentTimeMillis() - time > interval;
    }
}
