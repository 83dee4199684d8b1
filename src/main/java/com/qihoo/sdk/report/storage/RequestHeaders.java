/*
 * Builds the JSON header sent with uploads. buildDailyHeaders collects app and device facts, and
 * buildHeaders adds the network type, whether the SDK runs from a service and every value stored
 * in the preferences, so setInt and setString take effect on the next header built.
 */
package com.qihoo.sdk.report.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The header every upload carries: app, device and network facts plus the values set for the app
 * key (user id, tag, counters), kept in the "QH_SDK_headers" preferences.
 */
public final class RequestHeaders {
    private static final String PREFS = "QH_SDK_headers";
    /**
     * Shared by every app key and read by each buildHeaders call.
     */
    private static volatile boolean calledFromService;

    private RequestHeaders() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setCalledFromService(Context context, boolean fromService) {
        calledFromService = fromService;
    }

    public static void setInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void setString(Context context, String appKey, String key, String value) {
        // Stored under "appKey.key" so that values of different app keys do not collide; setInt
        // stores its key as given.
        prefs(context).edit().putString(appKey + "." + key, value).apply();
    }

    /** The full header of an event upload. */
    public static JSONObject buildHeaders(Context context, String appKey) throws JSONException {
        JSONObject header = buildDailyHeaders(context, appKey);
        header.put("net", CommonUtil.getNetworkType2(context));
        header.put("svc", calledFromService ? 1 : 0);
        String prefix = appKey + ".";
        for (Map.Entry<String, ?> entry : prefs(context).getAll().entrySet()) {
            String key = entry.getKey();
            // Keys of this app key lose their prefix, so "abc.uid" becomes "uid" for appKey "abc";
            // other keys, including another app key's, go in unchanged. Stored values are put
            // last, so one named like a computed field replaces it.
            header.put(key.startsWith(prefix) ? key.substring(prefix.length()) : key, entry.getValue());
        }
        return header;
    }

    /** The header of the once-a-day upload: app and device facts only. */
    public static JSONObject buildDailyHeaders(Context context, String appKey) throws JSONException {
        JSONObject header = new JSONObject();
        header.put("appkey", appKey);
        header.put("pkg", context.getPackageName());
        header.put("ver", CommonUtil.getVersionName(context));
        header.put("vc", CommonUtil.getVersionCode(context));
        header.put("ch", CommonUtil.getChannel(context));
        header.put("os", "android");
        header.put("osv", CommonUtil.getOsVersion());
        header.put("model", Build.MODEL);
        header.put("brand", Build.BRAND);
        header.put("aid", CommonUtil.getAndroidId());
        return header;
    }
}
