/*
 * Wraps one named private SharedPreferences file for reading and writing single values. Every call
 * reopens the file by name from the stored context. When the constructor got a null context,
 * getters return their defaults (0 or an empty string where no default is passed) and setters do
 * nothing. Long values are saved as decimal strings and read back the same way.
 */
package com.qihoo.livecloud.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
    private Context mContext;
    private String mPrefName;

    /**
     * Keeps the application context rather than the one passed in, so this object does not hold on
     * to a shorter-lived context.
     */
    public PreferencesUtils(Context context, String name) {
        if (context != null) {
            mContext = context.getApplicationContext();
        }
        mPrefName = name;
    }

    public boolean getBoolean(String key, boolean def) {
        boolean result = def;
        if (mContext != null) {
            result = mContext.getSharedPreferences(mPrefName, Context.MODE_PRIVATE).getBoolean(key, def);
        }
        return result;
    }

    public int getInt(String key) {
        int result = 0;
        if (mContext != null) {
            result = mContext.getSharedPreferences(mPrefName, Context.MODE_PRIVATE).getInt(key, 0);
        }
        return result;
    }

    public int getInt(String key, int def) {
        int result = def;
        if (mContext != null) {
            result = mContext.getSharedPreferences(mPrefName, Context.MODE_PRIVATE).getInt(key, def);
        }
        return result;
    }

    /**
     * Reads the key as a string and parses it, matching putLong: a stored "42" yields 42, a
     * non-numeric string yields def, and a missing key leaves def. If getString throws, for
     * example because the key holds a real long, the value is read with getLong instead.
     */
    public long getLong(String key, long def) {
        long result = def;
        if (mContext != null) {
            SharedPreferences pref = mContext.getSharedPreferences(mPrefName, Context.MODE_PRIVATE);
            String value = null;
            try {
                value = pref.getString(key, null);
                if (value != null) {
                    try {
                        result = Long.valueOf(value).longValue();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        result = def;
                    }
                }
            } catch (Exception e) {
                result = pref.getLong(key, def);
            }
        }
        return result;
    }

    public String getString(String key) {
        String result = "";
        if (mContext != null) {
            result = mContext.getSharedPreferences(mPrefName, Context.MODE_PRIVATE).getString(key, "");
        }
        return result;
    }

    public void putBoolean(String key, boolean value) {
        if (mContext != null) {
            SharedPreferences.Editor editor = mContext.getSharedPreferences(mPrefName, Context.MODE_PRIVATE).edit();
            editor.putBoolean(key, value);
            // commit writes synchronously on the calling thread before returning.
            editor.commit();
        }
    }

    public void putInt(String key, int value) {
        if (mContext != null) {
            SharedPreferences.Editor editor = mContext.getSharedPreferences(mPrefName, Context.MODE_PRIVATE).edit();
            editor.putInt(key, value);
            editor.commit();
        }
    }

    /**
     * Stores the number as its decimal text, e.g. 42 becomes "42", which getLong parses back;
     * putLong on the editor is only reached if putString throws.
     */
    public void putLong(String key, long value) {
        if (mContext != null) {
            SharedPreferences.Editor editor = mContext.getSharedPreferences(mPrefName, Context.MODE_PRIVATE).edit();
            try {
                editor.putString(key, String.valueOf(value));
            } catch (Exception e) {
                editor.putLong(key, value);
            }
            editor.commit();
        }
    }

    public void putString(String key, String value) {
        if (mContext != null) {
            SharedPreferences.Editor editor = mContext.getSharedPreferences(mPrefName, Context.MODE_PRIVATE).edit();
            editor.putString(key, value);
            editor.commit();
        }
    }
}
