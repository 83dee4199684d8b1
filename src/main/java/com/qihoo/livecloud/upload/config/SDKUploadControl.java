/*
 * Builds upload settings from a cloud-control JSON string by reading its "upload" object key by
 * key into public fields that start with built-in defaults. fromJsonString is the only method that
 * parses. The getters then expose the values, some adjusted: the retry count plus one, the host
 * list split on commas, and positive flags as booleans. The static defaultDomain is shared by all
 * instances and replaces the host list whenever parsing yields no usable domain.
 */
package com.qihoo.livecloud.upload.config;

import android.text.TextUtils;

import com.qihoo.livecloud.upload.utils.UploadLogger;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKUploadControl {

    public static final String TAG = "NewCloudControl";
    /**
     * Shared fallback host list, applied only when it is non-empty and the parsed JSON supplied no
     * usable domain.
     */
    public static String defaultDomain = "";
    public int enable = 1;
    public int maxTime = 20;
    public int maxRetry = 3;
    public int queueNum = 3;
    public int fileSizeThreshhold = 1024;
    /**
     * Comma-separated host names, which getCandidateNames splits.
     */
    public String candidateNames = "up.oss.upload.example";
    public int useHttps = 0;
    public int enableSpeedTest = 0;
    public int speedEnable = 1;
    public int speedMax = 0;


    /**
     * Always returns an instance, never null. Empty input, a missing "upload" object or malformed
     * JSON leave the defaults in place. A JSONException thrown partway through the loop keeps the
     * fields already assigned and leaves the rest at their defaults. Example:
     * {"upload":{"threads":5,"speed_max":8000}} gives queueNum 5 and speedMax 1000.
     */
    public static SDKUploadControl fromJsonString(String jsonStr) {
        SDKUploadControl sdkUploadControl = new SDKUploadControl();

        boolean hasDomain = false;

        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                JSONObject jb = new JSONObject(jsonStr);
                JSONObject jobj = jb.getJSONObject("upload");
                if (jobj != null) {
                    // With enable 0 the key loop is skipped entirely, so every field keeps its
                    // default, including the host list unless defaultDomain replaces it below.
                    if (jobj.has("enable") && jobj.getInt("enable") == 0) {
                        UploadLogger.v(TAG, "SDKUploadControl enable = 0 return " + sdkUploadControl.toString());
                    } else {
                        int varCount = 0;
                        int matchCount = 0;
                        int notMatch = 0;
                        Iterator<String> iterator = jobj.keys();
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            varCount++;
                            if (key.equals("domain")) {
                                String domain = jobj.getString(key);
                                // An empty value or the text "null" in any letter case is ignored,
                                // which keeps the previous host list and allows the defaultDomain
                                // fallback.
                                if (!TextUtils.isEmpty(domain) && !domain.equalsIgnoreCase("null")) {
                                    sdkUploadControl.candidateNames = domain;
                                    hasDomain = true;
                                }
                            } else if (key.equals("upload_size_threshhold")) {
                                sdkUploadControl.fileSizeThreshhold = jobj.getInt(key);
                            } else if (key.equals("threads")) {
                                sdkUploadControl.queueNum = jobj.getInt(key);
                            } else if (key.equals("upload_max_retry")) {
                                sdkUploadControl.maxRetry = jobj.getInt(key);
                            } else if (key.equals("upload_max_time")) {
                                sdkUploadControl.maxTime = jobj.getInt(key);
                            } else if (key.equals("use_https")) {
                                sdkUploadControl.useHttps = jobj.getInt(key);
                            } else if (key.equals("enable")) {
                                sdkUploadControl.enable = jobj.getInt(key);
                            } else if (key.equals("enable_speed_test")) {
                                sdkUploadControl.enableSpeedTest = jobj.getInt(key);
                            } else if (key.equals("speed_max")) {
                                sdkUploadControl.speedMax = jobj.getInt(key) / 8; //比特换算为字节
                            } else if (key.equals("speed_enable")) {
                                sdkUploadControl.speedEnable = jobj.getInt(key);
                            } else {
                                notMatch++;
                                UploadLogger.v(TAG, "upload json not match key =  " + key);
                                continue;
                            }
                            matchCount++;
                        }
                        // varCount counts every key in the JSON object, while getVarCount counts
                        // the fields listed by toString, so the log compares the two.
                        UploadLogger.v(TAG, "upload json all obj count  " + varCount
                                + " var count " + sdkUploadControl.getVarCount()
                                + " match count " + matchCount
                                + " not match count " + notMatch);
                        UploadLogger.v(TAG, sdkUploadControl.toString());
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Runs after the try block, so the fallback also applies after a parse error.
        if (!hasDomain && !TextUtils.isEmpty(defaultDomain)) {
            sdkUploadControl.candidateNames = defaultDomain;
        }

        return sdkUploadControl;
    }

    public boolean getEnableSpeedTest() {
        return enableSpeedTest > 0;
    }

    public int getFileSizeThreshhold() {
        return fileSizeThreshhold;
    }

    /**
     * Example: "a.test,b.test" yields ["a.test","b.test"]. No trimming is done, so spaces after
     * commas stay in the names. An empty list returns null rather than an empty array.
     */
    public String[] getCandidateNames() {
        if (TextUtils.isEmpty(candidateNames)) {
            return null;
        }
        return candidateNames.split(",");
    }

    /**
     * Returns the total number of attempts, the configured retries plus the first try, so the
     * default 3 gives 4.
     */
    public int getMaxRetry() {
        return maxRetry + 1;
    }

    public int getQueueNum() {
        return queueNum;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public int getUseHttps() {
        return useHttps;
    }

    public boolean getSpeedEnable() {
        return speedEnable > 0;
    }

    public int getSpeedMax() {
        return speedMax;
    }

    public void setCandidateNames(String candidateNames) {
        this.candidateNames = candidateNames;
    }

    @Override
    public String toString() {
        return "SDKUploadControl{"
                + "enable=" + enable
                + ", maxTime=" + maxTime
                + ", maxRetry=" + maxRetry
                + ", queueNum=" + queueNum
                + ", fileSizeThreshhold=" + fileSizeThreshhold
                + ", candidateNames='" + candidateNames + '\''
                + ", useHttps=" + useHttps
                + ", enableSpeedTest=" + enableSpeedTest
                + ", speedMax=" + speedMax
                + '}';
    }

    /**
     * Counts the '=' characters in toString, one per listed field, which gives nine with the
     * defaults. An '=' inside candidateNames would add to the count. If anything throws, the count
     * reached so far is returned.
     */
    public int getVarCount() {
        int count = 0;
        try {
            String text = toString();
            Pattern pt = Pattern.compile("=");
            Matcher mc = pt.matcher(text);
            while (mc.find()) {
                count++;
            }
        } catch (Throwable e) {
        }
        return count;
    }
}
