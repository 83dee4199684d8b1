/*
 * Null-tolerant conversions between JSON, strings and ints that return null or a default instead
 * of throwing.
 */
package com.qihoo.videocloud.utils;

import android.text.TextUtils;

import org.json.JSONObject;

public class QHVCToolUtils {

    public static String jsonObjectConvertToString(JSONObject json) {
        return json == null ? null : json.toString();
    }

    /**
     * Handles only String and Integer: "42" gives 42, while "abc", "", null or a Long all give
     * defaultVal, and parse errors are caught.
     */
    public static int objectToInt(Object value, int defaultVal) {
        int result = defaultVal;
        try {
            if (value instanceof String) {
                if (!TextUtils.isEmpty((String) value)) {
                    result = Integer.parseInt((String) value);
                }
            } else if(value instanceof Integer){
                result = (int) value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns null for null or malformed JSON text.
     */
    public static JSONObject stringConvertToJSONObject(String s) {
        try {
            return new JSONObject(s);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
