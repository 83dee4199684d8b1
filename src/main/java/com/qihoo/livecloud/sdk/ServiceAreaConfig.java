/*
 * Builds the server URLs the SDK contacts (cloud control, schedule, license, signature and
 * blacklist) from one shared area code. Each getter picks a fixed host when the area is "cn", and
 * otherwise fills the area into a host template. The schedule, license and signature getters then
 * read the cloud-control config JSON and prefer its "net" dispatch entry when present. Because
 * nothing is cached, calling setCurrentArea changes every URL returned afterwards.
 */
package com.qihoo.livecloud.sdk;

import android.text.TextUtils;

import com.qihoo.livecloud.tools.CloudControlManager;
import com.qihoo.livecloud.tools.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceAreaConfig {

    public static final String AREA_CHINA = "cn";
    /**
     * Shared by every getter. A null value makes them throw NullPointerException at
     * currentArea.equals.
     */
    private static String currentArea = AREA_CHINA;


    /**
     * 实时云控制服务器地址
     */
    public static final String QHVC_COMMON_VIDEOCLOUD_CC_URL = "https://cloudcontrol.cloud.example/sdk";
    public static final String QHVC_COMMON_VIDEOCLOUD_CC_URL_UNIVERSAL = "https://%s-cloudcontrol.cloud.example/sdk";

    public static final String QHVCNET_RELEASE_SCHEUDLE_SERVER_URL = "http://schedule.cloud.example/";
    public static final String QHVCNET_RELEASE_SCHEUDLE_SERVER_URL_UNIVERSAL = "http://%s-schedule.cloud.example/";

    public static final String QHVCNET_RELEASE_LICENCE_SERVER_URL = "https://license.cloud.example";
    public static final String QHVCNET_RELEASE_LICENCE_SERVER_URL_UNIVERSAL = "https://%s-license.cloud.example";

    public static final String QHVCNET_RELEASE_SIGNATURE_SERVER_URL = "https://signature.cloud.example";
    public static final String QHVCNET_RELEASE_SIGNATURE_SERVER_URL_UNIVERSAL = "https://%s-license.cloud.example";

    public static final String QHVC_COMMON_BLACKLIST_URL = "http://sdk.cloud.example";
    public static final String QHVC_COMMON_BLACKLIST_URL_UNIVERSAL = "https://%s-sdk.cloud.example";

    public static final String QHVCNET_MQTT_SERVER_URL_DEFAULT = "https://mqtt.cloud.example";
    public static final String QHVCNET_MQTT_SERVER_URL_DEFAULT_US = "https://%s-mqtt.cloud.example";

    public static String getCurrentArea() {
        return currentArea;
    }

    /**
     * The value is not validated. Any code other than "cn", including mixed case such as "CN",
     * selects the template branch.
     */
    public static void setCurrentArea(String area) {
        currentArea = area;
    }


    /**
     * Starts from the area-derived default, then overrides it with net.license_dispatch_service
     * from the cloud-control config when that value is non-empty.
     */
    public static final String getLicenceServerUrl() {
        String licenceServerUrl;
        if (currentArea.equals(AREA_CHINA)) {
            licenceServerUrl = QHVCNET_RELEASE_LICENCE_SERVER_URL;
        } else {
            licenceServerUrl = String.format(QHVCNET_RELEASE_LICENCE_SERVER_URL_UNIVERSAL, currentArea);
        }
        //当CloudControl配置是有效的时候，用此配置
        JSONObject configJsonWraper = null;
        try {
            // A malformed config or a missing "net" object makes these calls throw JSONException.
            // The exception is caught below, so the area default is returned.
            configJsonWraper = new JSONObject(CloudControlManager.getInstance().getConfigJson());
            JSONObject configJson = configJsonWraper.getJSONObject("net");
            if (configJson != null) {
                // optString yields an empty string for an absent key, so TextUtils.isEmpty sends
                // that case to the default branch rather than returning "".
                String dispatchService = configJson.optString("license_dispatch_service");
                if (!TextUtils.isEmpty(dispatchService)) {
                    licenceServerUrl = dispatchService;
                    Logger.v("Logger", "getLicenceServerUrl:" + licenceServerUrl);
                } else {
                    Logger.v("Logger", "getLicenceServerUrl(default):" + licenceServerUrl);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return licenceServerUrl;
    }

    /**
     * Unlike the schedule, license and signature getters, this one has no config override; only
     * the area decides the result.
     */
    public static final String getCloudControlURL() {
        String CloudControlURL;
        if (currentArea.equals(AREA_CHINA)) {
            CloudControlURL = QHVC_COMMON_VIDEOCLOUD_CC_URL;
        } else {
            CloudControlURL = String.format(QHVC_COMMON_VIDEOCLOUD_CC_URL_UNIVERSAL, currentArea);
        }
        return CloudControlURL;
    }

    /**
     * Like getCloudControlURL, this depends only on the area. For example, "cn" gives the plain
     * http host, while any other area gives an https host prefixed with the area code.
     */
    public static final String getBlacklistURL() {
        String blacklistUrl;
        if (currentArea.equals(AREA_CHINA)) {
            blacklistUrl = QHVC_COMMON_BLACKLIST_URL;
        } else {
            blacklistUrl = String.format(QHVC_COMMON_BLACKLIST_URL_UNIVERSAL, currentArea);
        }
        return blacklistUrl;
    }

    public static final String getScheduleUrl() {
        String scheduleUrl;
        if (currentArea.equals(AREA_CHINA)) {
            scheduleUrl = QHVCNET_RELEASE_SCHEUDLE_SERVER_URL;
        } else {
            scheduleUrl = String.format(QHVCNET_RELEASE_SCHEUDLE_SERVER_URL_UNIVERSAL, currentArea);
        }
        //当CloudControl配置是有效的时候，用此配置
        JSONObject configJsonWraper = null;
        try {
            configJsonWraper = new JSONObject(CloudControlManager.getInstance().getConfigJson());
            // getJSONObject throws when "net" is absent. The throw skips the override and leaves
            // the area default in scheduleUrl.
            JSONObject configJson = configJsonWraper.getJSONObject("net");
            if (configJson != null) {
                String dispatchService = configJson.optString("relay_dispatch_service");
                if (!TextUtils.isEmpty(dispatchService)) {
                    scheduleUrl = dispatchService;
                    Logger.v("Logger", "getScheduleUrl:" + scheduleUrl);
                } else {
                    Logger.v("Logger", "getScheduleUrl(default):" + scheduleUrl);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return scheduleUrl;
    }


    /**
     * Uses the same default-then-override flow, keyed on net.ll_dispatch_service. A non-empty
     * config value replaces the area-derived URL whatever the area is.
     */
    public static final String getNetSignatureServerURL() {
        String netSignatureURL;
        if (currentArea.equals(AREA_CHINA)) {
            netSignatureURL = QHVCNET_RELEASE_SIGNATURE_SERVER_URL;
        } else {
            netSignatureURL = String.format(QHVCNET_RELEASE_SIGNATURE_SERVER_URL_UNIVERSAL, currentArea);
        }
        //当CloudControl配置是有效的时候，用此配置
        JSONObject configJsonWraper = null;
        try {
            // Any JSONException here is only printed, and the caller still receives the area
            // default.
            configJsonWraper = new JSONObject(CloudControlManager.getInstance().getConfigJson());
            JSONObject configJson = configJsonWraper.getJSONObject("net");
            if (configJson != null) {
                String dispatchService = configJson.optString("ll_dispatch_service");
                if (!TextUtils.isEmpty(dispatchService)) {
                    netSignatureURL = dispatchService;
                    Logger.v("Logger", "getnetSignatureServerURL:" + netSignatureURL);
                } else {
                    Logger.v("Logger", "getnetSignatureServerURL(default)" + netSignatureURL);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return netSignatureURL;

    }
}
