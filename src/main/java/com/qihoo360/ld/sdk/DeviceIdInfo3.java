/*
 * Extends the limited-flag device record with a FROM number. It serializes and parses the same
 * JSON keys plus FROM.
 */
package com.qihoo360.ld.sdk;

import android.text.TextUtils;

import com.qihoo360.ld.sdk.util.LdLogger;

import org.json.JSONObject;

public class DeviceIdInfo3 extends DeviceIdInfo2 {
    /**
     * Defaults to 0 when built with the no-argument constructor, but to 1 when parsed from JSON
     * that lacks FROM.
     */
    public int from;

    public DeviceIdInfo3() {
    }

    public int getFrom() {
        return from;
    }

    @Override
    public String toString() {
        JSONObject j = new JSONObject();
        try {
            j.put("OAID", OAID);
            j.put("VAID", VAID);
            j.put("AAID", AAID);
            j.put("IS_SUPPORT", isSupported);
            j.put("IS_LIMITED", isLimited());
            j.put("FROM", from);
        } catch (Exception e) {
            LdLogger.logException("DeviceIdInfo3.toString()", e);
        }
        return j.toString();
    }

    /**
     * The implicit parent constructor takes no arguments, so every field, including the inherited
     * ones, is parsed again here.
     */
    public DeviceIdInfo3(String jsonStr) {
        try {
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(jsonStr);
            OAID = jsonObject.optString("OAID");
            VAID = jsonObject.optString("VAID");
            AAID = jsonObject.optString("AAID");
            isSupported = jsonObject.optBoolean("IS_SUPPORT");
            isLimited = jsonObject.optBoolean("IS_LIMITED");
            // A missing or non-numeric FROM falls back to 1.
            from = jsonObject.optInt("FROM", 1);
        } catch (Exception e) {
            LdLogger.logException("DeviceIdInfo3", e);
        }

    }
}
