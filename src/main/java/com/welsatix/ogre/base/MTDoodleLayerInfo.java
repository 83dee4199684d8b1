/*
 * Holds the JSON-mapped data of a doodle layer: a version, shared device info, an initInfo string
 * and layer settings. The static deserialInfo and serialInfo go through MTJSONUtils and return
 * null on invalid input or failure.
 */
package com.welsatix.ogre.base;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.utils.MTLog;
import com.welsatix.utils.MTUtils;

public class MTDoodleLayerInfo {
    private static final String TAG = "MTDoodleLayerInfo";

    /**
     * Text that fails MTUtils.isValidString returns null unparsed. A parse exception is printed
     * and logged, and it also yields null.
     */
    public static MTDoodleLayerInfo deserialInfo(String jsonText) {
        MTDoodleLayerInfo obj = null;
        if (!MTUtils.isValidString(jsonText)) return obj;
        try {
            obj = MTJSONUtils.fromJson(jsonText, MTDoodleLayerInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "deserialInfo failed");
        }
        return obj;
    }
    /**
     * A null info gives null, and a toJson call that throws is logged and also gives null.
     */
    public static String serialInfo(MTDoodleLayerInfo info) {
        if (null == info) return null;

        String serialText = null;
        try {
            serialText = MTJSONUtils.toJson(info);
        } catch (Exception e) {
            e.printStackTrace();
            MTLog.e(TAG, "serialInfo failed");
        }
        return serialText;
    }

    public String version = "1.0";
    public MTDeviceInfo deviceInfo;
    /**
     * initInfo starts as an empty string rather than null, while deviceInfo and settings start
     * null.
     */
    public String initInfo = "";
    public MTLayerSettings settings;

    public MTDeviceInfo getDeviceInfo() {
        return deviceInfo;
    }
    public String getInitInfo() {
        return initInfo;
    }
    public MTLayerSettings getSettings() {
        return settings;
    }
    public String getVersion() {
        return version;
    }

    public void setDeviceInfo(MTDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
    public void setInitInfo(String initInfo) {
        this.initInfo = initInfo;
    }
    public void setSettings(MTLayerSettings settings) {
        this.settings = settings;
    }
    public void setVersion(String version) {
        this.version = version;
    }
}
