package com.qihoo.videocloud.utils;

import android.text.TextUtils;

import org.json.JSONObject;

public class QHVCToolUtils {

    public static String jsonObjectConvertToString(JSONObject json) {
        return json == null ? null : json.toString();
    }

    /**
     * Accepts only String and Integer; null, other types, empty strings and unparsable text all
     * yield defaultVal.
     */
    public static int objectToInt(Object s, int defaultVal) {
        int v = defaultVal;
        try {
            if (s instanceof String) {
                if (!TextUtils.isEmpty((String) s)) {
                    v = Integer.parseInt((String) s);
                }
            } else if(s instanceof Integer){
                v = (int) s;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }

    /**
     * Returns null for null or malformed JSON instead of throwing.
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
