/*
 * putSafe lets callers fill JSON objects without try blocks.
 */
package com.qihoo.sdk.report.storage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON helpers that never throw.
 */
public final class JsonUtil {
    private JsonUtil() {
    }

    /** Puts the value unless it is null or the put fails. */
    public static void putSafe(JSONObject object, String key, Object value) {
        // Skipping a null value keeps any existing key, where put with null would remove it.
        if (object == null || key == null || value == null) {
            return;
        }
        try {
            object.put(key, value);
        } catch (JSONException e) {
            // A failed put, such as one with a non-finite number, is logged under the key.
            CommonUtil.logError("JsonUtil", key, e);
        }
    }
}
