/*
 * Maps the "common" object of the config JSON onto public int fields that start with defaults, so
 * any key absent from the JSON keeps its default. A "common.enable" of 0 returns all defaults
 * untouched, and unknown keys are only counted and logged. getVarCount and toString feed only the
 * diagnostic log lines.
 */
package com.qihoo.livecloud.tools;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class CloudControlTrans {
    public int dns_cache_enable = 1;// 开启dns缓存功能

    /**
     * Default 300000; overwritten as given by the JSON key "dns_cache_timeout".
     */
    public int dns_cache_seconds = 5 * 60 * 1000; // dns缓存时间

    public int time_adjust_threshold = 200; // 时间校准阈值

    public int no_stats_upload = 0; // 不上传统计日志

    @Deprecated
    public int upload_dump = 0; // 上传dump

    public int write_file_log = 0; // 写本地文件

    public int upload_java_crash = 0; // 上报java崩溃

    public int upload_c_crash = 0; // 上报crash崩溃

    public static final String TAG = "NewCloudControl";

    public int enable_authenticate = 0;

    public int authenticate_delay = 120;

    public int enable = 1;

    /**
     * Null or empty input, or JSON without "common", returns the defaults. JSON keys mostly match
     * field names, except "use_dns_cache" sets dns_cache_enable and "dns_cache_timeout" sets
     * dns_cache_seconds. If a value can't be read as an int, the exception ends the loop and the
     * object comes back with only the keys read before it applied.
     */
    public static CloudControlTrans fromJsonString(String json) {
        CloudControlTrans cfg = new CloudControlTrans();
        if (TextUtils.isEmpty(json)) {
            return cfg;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);

            JSONObject commonJson = jsonObject.optJSONObject("common");
            if (commonJson != null) {
                // Checked before the loop, so a disabled config ignores every other key.
                if (commonJson.has("enable") && commonJson.getInt("enable") == 0) {
                    Logger.i(TAG, "CloudControlTrans enable = 0 return " + cfg.toString());
                    return cfg;
                }
                Iterator<String> keys = commonJson.keys();
                // The three counters serve only the summary log below.
                int cckCount = 0;
                int cckNmCount = 0;
                int allCount = 0;
                // Each key sets only its own field, so the order in which org.json yields keys
                // doesn't change the result.
                while (keys.hasNext()) {
                    String key = keys.next();
                    allCount++;
                    if (key.equals("use_dns_cache")) {
                        cfg.dns_cache_enable = commonJson.getInt(key);
                        ++cckCount;
                    } else if (key.equals("dns_cache_timeout")) {
                        cfg.dns_cache_seconds = commonJson.getInt(key);
                        ++cckCount;
                    } else if (key.equals("time_adjust_threshold")) {
                        cfg.time_adjust_threshold = commonJson.getInt(key);
                        ++cckCount;
                    } else if (key.equals("no_stats_upload")) {
                        cfg.no_stats_upload = commonJson.getInt(key);
                        ++cckCount;
                    } else if (key.equals("upload_dump")) {
                        cfg.upload_dump = commonJson.getInt(key);
                        ++cckCount;
                    } else if (key.equals("upload_java_crash")) {
                        cfg.upload_java_crash = commonJson.getInt(key);
                        ++cckCount;
                    } else if (key.equals("upload_c_crash")) {
                        cfg.upload_c_crash = commonJson.getInt(key);
                        ++cckCount;
                    } else if (key.equals("write_file_log")) {
                        cfg.write_file_log = commonJson.getInt(key);
                        ++cckCount;
                    } else if (key.equals("enable_authenticate")) {
                        cfg.enable_authenticate = commonJson.getInt(key);
                        ++cckCount;
                    } else if (key.equals("authenticate_delay")) {
                        cfg.authenticate_delay = commonJson.getInt(key);
                        ++cckCount;
                    } else if (key.equals("enable")) {
                        // An "enable" reaching here is nonzero, since 0 returned above.
                        cfg.enable = commonJson.getInt(key);
                        ++cckCount;
                    } else {
                        ++cckNmCount;
                        Logger.v(TAG, "not match key =  " + key);
                    }
                }
                Logger.v(TAG, "comm json all obj count " + allCount + " var count "
                        + cfg.getVarCount() + " match count " + cckCount + " not match count "
                        + cckNmCount);
                Logger.v(TAG, cfg.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cfg;
    }

    /**
     * Counts '=' in toString, one per listed field: currently 9, since toString omits
     * enable_authenticate and authenticate_delay. Adding a field to toString raises this count.
     */
    public int getVarCount() {
        int count = 0;
        try {
            String text = this.toString();
            Pattern p = Pattern.compile("=");
            Matcher m = p.matcher(text);
            while (m.find()) {
                ++count;
            }
        } catch (Throwable t) {
        }

        return count;
    }

    @Override
    public String toString() {
        // Feeds getVarCount, so each field listed here must contribute exactly one '='.
        return "CloudControlTrans{" + "dns_cache_enable=" + dns_cache_enable + ", dns_cache_seconds=" + dns_cache_seconds + ", time_adjust_threshold=" + time_adjust_threshold
                + ", no_stats_upload=" + no_stats_upload + ", upload_dump=" + upload_dump + ", write_file_log=" + write_file_log + ", upload_java_crash=" + upload_java_crash
                + ", upload_c_crash=" + upload_c_crash + ", enable=" + enable + '}';
    }
}
