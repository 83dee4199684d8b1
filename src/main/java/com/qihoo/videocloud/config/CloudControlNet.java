/*
 * Reads the "net" section of a cloud-control JSON string into a set of integer flags plus an
 * operator string, each with a built-in default. fromJsonStr starts from the defaults and
 * overwrites only the keys it recognises, logging and counting the rest. If "net" sets enable to
 * 0, or the JSON fails to parse, the caller gets the defaults, or whatever was assigned before the
 * error. getNetCloudCtrolJsonStr separately extracts the raw "net" object as a string.
 */
package com.qihoo.videocloud.config;

import android.text.TextUtils;

import com.qihoo.videocloud.utils.NetLogger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudControlNet {
    public final static String TAG = "net";

    /**
     * The initial values below are what callers see whenever a key is absent, the section is
     * disabled, or parsing fails.
     */
    private int enable_p2p = 0;
    private int p2p_coverage = 0;
    private String p2p_operators = "1:1:1";
    private int p2p_upload_net_type = 0;

    private int enable_localserver = 1;
    private int enable_preload_cache = 1;
    private int enable_persistence = 1;

    private int first_localserver_then_p2p = 1;
    private int enable_proxy_url = 1;
    private int notify_original_url = 0;

    /**
     * Never returns null, so callers can read the getters without checking.
     */
    public static CloudControlNet fromJsonStr(String jsonStr) {
        CloudControlNet result = new CloudControlNet();

        if (TextUtils.isEmpty(jsonStr)) {
            return result;
        }

        try {
            JSONObject resultJson = new JSONObject(jsonStr);
            // getJSONObject throws when "net" is absent or not an object; the catch below then
            // returns the defaults.
            JSONObject netObj = resultJson.getJSONObject("net");
            if (netObj != null) {
                if (netObj.has("enable")) {
                    int enable = netObj.getInt("enable");
                    // A disabled section ignores every other key, e.g.
                    // {"net":{"enable":0,"enable_p2p":1}} still yields enable_p2p 0.
                    if (enable == 0) {
                        return result;
                    }
                }

                // Both counters are used only for the log line. "enable" itself falls into the
                // unmatched branch, so {"enable":1,"enable_p2p":1} logs 2 keys with 1 not matched.
                int allkeycount = 0;
                int notMatchCount = 0;
                Iterator<?> iterator = netObj.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    allkeycount++;

                    if (key.equals("enable_localserver")) {
                        result.enable_localserver = netObj.getInt(key);
                    } else if (key.equals("enable_preload_cache")) {
                        result.enable_preload_cache = netObj.getInt(key);
                    } else if (key.equals("enable_persistence")) {
                        result.enable_persistence = netObj.getInt(key);
                    } else if (key.equals("enable_p2p")) {
                        result.enable_p2p = netObj.getInt(key);
                    } else if (key.equals("p2p_coverage")) {
                        result.p2p_coverage = netObj.getInt(key);
                    } else if (key.equals("p2p_operators")) {
                        result.p2p_operators = netObj.getString(key);
                    } else if (key.equals("p2p_upload_net_type")) {
                        result.p2p_upload_net_type = netObj.getInt(key);
                    } else if (key.equals("first_localserver_then_p2p")) {
                        result.first_localserver_then_p2p = netObj.getInt(key);
                    } else if (key.equals("enable_proxy_url")) {
                        result.enable_proxy_url = netObj.getInt(key);
                    } else if (key.equals("notify_original_url")) {
                        result.notify_original_url = netObj.getInt(key);
                    } else {
                        notMatchCount++;
                        NetLogger.v(TAG, "net json not match key =  " + key);
                    }
                }
                NetLogger.v(TAG, "net json all obj count " + allkeycount + " not match count " + notMatchCount);
                NetLogger.v(TAG, result.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the "net" object serialised again, or null if the input is empty, cannot be parsed,
     * or has no "net" object (optJSONObject then gives null and the resulting exception is
     * caught).
     */
    public static String getNetCloudCtrolJsonStr(String jsonStr) {
        String valueNet = null;
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject json = new JSONObject(jsonStr);
                valueNet = json.optJSONObject("net").toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return valueNet;
    }

    public int getEnableLocalserver() {
        return enable_localserver;
    }
    public int getEnablePreloadCache() {
        return enable_preload_cache;
    }
    public int getEnablePersistence() {
        return enable_persistence;
    }
    public int getEnableP2P() {
        return enable_p2p;
    }
    public int getP2PCoverage() {
        return p2p_coverage;
    }
    public String getP2POperators() {
        return p2p_operators;
    }
    public int getP2PUploadNetType() {
        return p2p_upload_net_type;
    }
    public int getFirstLocalserverThenP2P() {
        return first_localserver_then_p2p;
    }
    public int getEnableProxyUrl() {
        return enable_proxy_url;
    }
    public int getNotifyOriginalUrl() {
        return notify_original_url;
    }

    /**
     * Used by fromJsonStr to log the parsed result.
     */
    @Override
    public String toString() {
        return "CloudControlNet{" +
                "enable_p2p=" + enable_p2p +
                ", p2p_coverage=" + p2p_coverage +
                ", p2p_operators='" + p2p_operators + '\'' +
                ", p2p_upload_net_type=" + p2p_upload_net_type +
                ", enable_localserver=" + enable_localserver +
                ", enable_preload_cache=" + enable_preload_cache +
                ", enable_persistence=" + enable_persistence +
                ", first_localserver_then_p2p=" + first_localserver_then_p2p +
                ", enable_proxy_url=" + enable_proxy_url +
                ", notify_original_url=" + notify_original_url +
                '}';
    }
}
