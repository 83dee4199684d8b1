package com.qihoo.livecloud.utils;

import org.json.JSONObject;

/**
 * Reads a value from a JSON object, with a default when it is missing or of another type.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    public static int getJsonInt(JSONObject object, String key, int defaultValue) {
        return object == null ? defaultValue : object.optInt(key, defaultValue);
    }

    public static String getJsonString(JSONObject object, String key) {
        return object == null ? "" : object.optString(key, "");
    }
}
