/*
 * A device-identifier record that adds a "limited" flag to the inherited OAID, VAID, AAID and
 * support fields. It converts the record to and from a JSON object keyed OAID, VAID, AAID,
 * IS_SUPPORT and IS_LIMITED.
 */
package com.qihoo360.ld.sdk;

import android.text.TextUtils;

import com.qihoo360.ld.sdk.util.LdLogger;

import org.json.JSONObject;

@Deprecated
public class DeviceIdInfo2 extends DeviceIdInfo {
    public boolean isLimited = false;

    public DeviceIdInfo2() {
    }

    public boolean isLimited() {
        return isLimited;
    }

    @Override
    public String toString() {
        JSONObject j = new JSONObject();
        try {
            j.put("OAID", OAID);
            j.put("VAID", VAID);
            j.put("AAID", AAID);
            j.put("IS_SUPPORT", isSupported);
            j.put("IS_LIMITED", isLimited);
        } catch (Exception e) {
            LdLogger.logException("DeviceInfo.toString()", e);
        }
        // If a put fails, the keys already added are still returned.
        return j.toString();
    }

    public DeviceIdInfo2(String jsonStr) {
        try {
            // A null or empty string leaves every field at its default.
            if (TextUtils.isEmpty(jsonStr)) {
                return;
            }
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Missing keys give empty strings and false rather than errors. Malformed JSON throws
            // before any field is assigned, so the object stays at its defaults.
            OAID = jsonObject.optString("OAID");
            VAID = jsonObject.optString("VAID");
            AAID = jsonObject.optString("AAID");
            isSupported = jsonObject.optBoolean("IS_SUPPORT");
            isLimited = jsonObject.optBoolean("IS_LIMITED");
        } catch (Exception e) {
            LdLogger.logException("DeviceIdInfo", e);
        }

    }
}
