/*
 * Static helpers shared by the reporting code: package and device lookups, network classification,
 * gzip plus Base64 coding, logging, and small background tasks. The static fields act as
 * process-wide caches. Most lookups fill packageManager and packageInfo themselves on first use,
 * so calling initPackageInfo first is optional. The IMEI path runs resolveImei, then
 * waitForDeviceId and getDeviceId, and the hashed result is saved through ReportConfig. Reporting
 * runs from reportIfAllowed, which checks the config modes, to reportData and then
 * UploadScheduler. Every log call is suppressed unless QHStatAgent.isLoggingEnabled() is true.
 */
package com.qihoo.sdk.report.storage;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.qihoo.sdk.report.HttpBufferedProvider;
import com.qihoo.sdk.report.HttpBufferedResponse;
import com.qihoo.sdk.report.QHConfig;
import com.qihoo.sdk.report.QHStatAgent;
import com.qihoo.sdk.report.Task;
import com.qihoo360.ld.sdk.LDSdk;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Holds only static members, so each cache below keeps its value for the life of the process once
 * it is filled.
 */
public final class CommonUtil {

    /**
     * Shared PackageManager, set lazily by whichever method needs it first.
     */
    private static PackageManager packageManager;
    /**
     * Fetched with flags 0, so only basic fields such as versionName, versionCode and
     * applicationInfo are relied on.
     */
    private static PackageInfo packageInfo;
    /**
     * Once set, getProcessName returns this value for every later call, whatever pid is passed.
     */
    private static String processName;
    /**
     * A negative value means the uid is not resolved yet; getUid keeps retrying until a lookup
     * succeeds.
     */
    private static int uid = -1;
    /**
     * Stays null until the manifest is read once; an empty string read from the manifest is cached
     * too, so it is not read again.
     */
    private static String channel;
    /**
     * An empty string means not loaded; loadAppKey and getAppKeyOrDefault call length(), so this
     * must never become null.
     */
    private static String appKey = "";
    private static String notes = "";
    private static String androidId = "";
    /**
     * Uppercase digits, but bytesToHex lowercases its result, so callers see lowercase hex.
     */
    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();
    /**
     * Appended to the timestamp in generateId to tell apart ids made in the same millisecond.
     */
    private static long eventCounter = 0;
    /**
     * Loads both caches only when packageManager is still null; if another method already set
     * packageManager, packageInfo is loaded later by the getters that need it.
     */
    public static void initPackageInfo(Context act){
        try {
            if (packageManager == null){
                packageManager = act.getPackageManager();
                String pkgNames = act.getPackageName();
                packageInfo = packageManager.getPackageInfo(pkgNames, 0);
            }
        }catch (Throwable t){
            CommonUtil.logError("CommonUtil", "init");
        }
    }
    /**
     * Falls back to the platform default charset if the UTF-8 lookup throws; a null string still
     * throws NullPointerException from the fallback call.
     */
    public static byte[] toUtf8Bytes(String str) {
        try {
            return str.getBytes("UTF-8");
        } catch (Throwable e) {
        }
        return str.getBytes();
    }

    /**
     * Mirror of toUtf8Bytes: UTF-8 first, default charset only if that throws.
     */
    public static String bytesToUtf8(byte[] bytes) {
        try {
            return new String(bytes, "UTF-8");
        } catch (Throwable e) {
        }
        return new String(bytes);
    }

    /**
     * Checks the runtime grant state, not just the manifest; any exception counts as not granted.
     */
    public static boolean hasPermission(Context context, String permission) {

        try {
            if (packageManager == null) {

                packageManager = context.getPackageManager();
            }
            return packageManager.checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable t) {
            CommonUtil.logError("CommonUtil", "checkPermissions",t);
        }
        return false;
    }

    /**
     * Checks only the manifest's requested-permission list, so a permission declared but not
     * granted at runtime still returns true here; a missing list makes the loop throw, which is
     * caught and gives false.
     */
    public static boolean declaresPermission(Context context, String permission) {
        try {
            if (packageManager == null) {
                packageManager = context.getPackageManager();
            }
            PackageInfo info = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            for (String requested : info.requestedPermissions)
                if (permission.equals(requested)) {
                    return true;
                }
        } catch (Throwable t) {
            CommonUtil.logError("CommonUtil", "checkPermission", t);
        }
        return false;
    }

    /**
     * Requires the INTERNET grant before asking ConnectivityManager; unlike getNetworkType2, an
     * available but not yet connected network counts as usable here.
     */
    public static boolean isNetworkAvailable(Context context) {
        try {
            Context act = context.getApplicationContext();
            if (!CommonUtil.hasPermission(act, "android.permission.INTERNET")) {
                CommonUtil.logError("CommonUtil","lost----> "+"android.permission.INTERNET");
                return false;
            }
            ConnectivityManager cm = (ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                return true;
            }
            CommonUtil.logError("CommonUtil", "Network error");
            return false;
        } catch (Throwable t) {
            CommonUtil.logError("CommonUtil", "", t);
        }
        return false;
    }

    /**
     * Chains the raw lookup and the category map, e.g. an active EDGE mobile link gives
     * NETWORK_TYPE_EDGE and then category 1, and Wi-Fi stays -101 through both steps.
     */
    public static int getNetworkCategory(Context context) {
        return mapNetworkType(getNetworkType2(context));
    }

    // -101 wifi, -1 no connection, 1 2G, 2 3G, 3 4G, 0 unknown
    private static int mapNetworkType(int type) {
        // Bare numbers sit beside named constants in the same groups; any code not listed,
        // including the 0 returned for non-mobile, non-Wi-Fi links, falls through to 0.
        switch (type) {
            case -101: return -101;
            case -1: return -1;

            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case 11: return 1;

            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case 14:
            case 15:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_UMTS: return 2;

            case 13: return 3;
        }
        return 0;
    }

    /**
     * Returns -1 with no active, available and connected network, -101 for Wi-Fi, the raw
     * TelephonyManager code for mobile, and 0 for other link types or when any lookup throws.
     */
    public static int getNetworkType2(Context context) {
        int networkType = 0;

        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if (info == null || !info.isAvailable() || !info.isConnected()) {
                return -1;
            }
            final int type = info.getType();
            switch (type) {
                case ConnectivityManager.TYPE_WIFI: {
                    networkType = -101;
                    break;
                }
                case ConnectivityManager.TYPE_MOBILE: {
                    TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    networkType = telephonyManager.getNetworkType();
                    break;
                }
                default:
                    break;
            }

        } catch (Throwable t) {
            CommonUtil.logError("CommonUtil", "", t);
        }
        return networkType;
    }

    /**
     * "up" is transmitted and "dn" received bytes for this app's uid as counted by TrafficStats;
     * both stay 0 when the uid cannot be resolved, and TrafficStats values pass through unchanged,
     * including its unsupported marker.
     */
    public static HashMap<String, Long> getTrafficStats(Context context) {
        HashMap<String, Long> map = new HashMap<String, Long>();
        map.put("up", 0L);
        map.put("dn", 0L);
        int uid = getUid(context);
        if (uid < 0) {
            map.put("up", 0L);
            map.put("dn", 0L);
            return map;
        }
        long totalRxBytes = TrafficStats.getUidRxBytes(uid);
        long totalTxBytes = TrafficStats.getUidTxBytes(uid);
        map.put("up", Long.valueOf(totalTxBytes));
        map.put("dn", Long.valueOf(totalRxBytes));
        return map;
    }

    /**
     * Caches the uid only on success; after a failure the field stays -1 and the next call tries
     * the lookup again.
     */
    private static int getUid(Context context) {
        if (uid >= 0) {
            return uid;
        }
        try {
            if (packageInfo == null) {
                packageManager = context.getPackageManager();
                String pkgNames = context.getPackageName();
                packageInfo = packageManager.getPackageInfo(pkgNames, 0);
            }
            CommonUtil.uid = packageInfo.applicationInfo.uid;
        } catch (Throwable t) {
            CommonUtil.logError("CommonUtil", "", t);
        }
        return CommonUtil.uid;
    }

    /**
     * Buffers the whole stream in memory in 5 KB reads, then decodes it with charsetName; returns
     * null for a null stream or on any failure, including an unknown charset, and leaves the input
     * stream for the caller to close.
     */
    public static String readStream(InputStream is, String charsetName) {
        if (is == null) {
            return null;
        }
        ByteArrayOutputStream bout = null;
        try {
            bout = new ByteArrayOutputStream();
            byte[] buf = new byte[1024 * 5];
            int bytesReaded;
            while ((bytesReaded = is.read(buf)) != -1)
                bout.write(buf, 0, bytesReaded);
            return bout.toString(charsetName);
        } catch (Throwable t) {
        } finally {
            try {
                bout.close();
            } catch (Throwable t) {

            }

        }

        return null;
    }

    /**
     * Gzips the UTF-8 bytes, then Base64-encodes them without line breaks; a null or empty source
     * gives an empty array.
     */
    public static byte[] gzipToBase64(String source) throws Exception {
        return Base64.encode(gzipCompress(source), Base64.NO_WRAP);
    }

    public static String gzipEncodeToString(String source) throws Exception {
        return bytesToUtf8(gzipToBase64(source));
    }

    /**
     * Memory and VM errors are rethrown as a checked Exception carrying the error's name, so
     * callers handle them through their throws clause; I/O exceptions propagate unchanged.
     */
    private static byte[] gzipCompress(String source) throws Exception {
        try {
            if (source == null || source.length() == 0) {
                return new byte[0];
            }
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            GZIPOutputStream gos = new GZIPOutputStream(os);
            gos.write(toUtf8Bytes(source));
            gos.finish();
            gos.close();
            byte[] results = os.toByteArray();
            os.close();
            return results;
        } catch (OutOfMemoryError e) {
            throw new Exception("OutOfMemoryError");
        } catch (InternalError e) {
            throw new Exception("InternalError");
        } catch (StackOverflowError e) {
            throw new Exception("StackOverflowError");
        }
    }

    /**
     * A channel set on QHStatAgent takes priority each call; otherwise the DC_CHANNEL manifest
     * meta-data is read once and cached.
     */
    public static String getChannel(Context context) {
        String cc = QHStatAgent.getChannel(context);
        if (cc == null) {
            if (channel == null) {
                channel = readMetaData(context, "DC_CHANNEL");
            }
            return channel;
        }
        return cc;
    }

    /**
     * Inverse of gzipToBase64; NO_WRAP output keeps its padding, so a valid input length is a
     * multiple of 4, and e.g. a 10-byte input (10 % 4 = 2) returns "" without decoding.
     */
    public static String gunzipFromBase64(byte[] input) throws Exception {
        if (input == null || input.length == 0) {
            return "";
        } else if (input.length % 4 > 0) {
            return "";
        }

        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ByteArrayInputStream bais = new ByteArrayInputStream(Base64.decode(input, Base64.NO_WRAP));
            GZIPInputStream gis = new GZIPInputStream(bais);
            byte[] buffer = new byte[256];
            int n = 0;
            while ((n = gis.read(buffer)) >= 0) {
                baos.write(buffer, 0, n);
            }
            // Decodes the inflated bytes with the platform default charset.
            String result = baos.toString();
            try {
                gis.close();
                bais.close();
                baos.close();
            } catch (Exception e) {
            }
            return result;
        } catch (OutOfMemoryError e) {
            throw new Exception("OutOfMemoryError");
        } catch (InternalError e) {
            throw new Exception("InternalError");
        } catch (StackOverflowError e) {
            throw new Exception("StackOverflowError");
        } catch (Throwable t) {
            ReportConfig.getContext();
            if (CommonUtil.isFlagSet(ReportConfig.getFlags(), 2))
                QHStatAgent.onError(ReportConfig.getContext(), CommonUtil.stackTraceOf(t) + "\n" + new String(input), "dcsdk");
            CommonUtil.logError("CommonUtil", "", t);
        }

        return "";
    }

    public static String getContextClassName(Context context) {
        if (context == null) {
            return "";
        }
        return context.getClass().getSimpleName();
    }

    /**
     * Needs the GET_TASKS grant, then returns the short class name of the most recent task's top
     * activity; any missing piece or exception gives "". Newer platform releases report only the
     * caller's own tasks here.
     */
    public static String getTopActivityName(Context act) {
        if (act == null) {
            return "";
        }
        try {

            ActivityManager am = (ActivityManager) act.getSystemService(Context.ACTIVITY_SERVICE);
            if (!CommonUtil.hasPermission(act, "android.permission.GET_TASKS")) {
                CommonUtil.logError("CommonUtil","android.permission.GET_TASKS");
                return "";
            }
            List<ActivityManager.RunningTaskInfo> info = am.getRunningTasks(1);
            if (info == null || info.isEmpty()) {
                return "";
            }
            ActivityManager.RunningTaskInfo task = info.get(0);
            if (task == null) {
                return "";
            }
            ComponentName componentName = task.topActivity;
            return componentName == null ? "" : componentName.getShortClassName();
        } catch (Throwable t) {
            CommonUtil.logError("CommonUtil", "android.permission.GET_TASKS", t);
        }
        return "";
    }

    public static String getImei(Context context) {
        return resolveImei(context);
    }

    /**
     * Stored as a long under "local_report_policy" with default 1 and narrowed to int.
     */
    public static int getLocalReportPolicy(Context context) {
        return (int) getLongValue(context, "local_report_policy", 1L);
    }

    /**
     * Returns availMem in bytes, or -1 if the ActivityManager lookup throws.
     */
    public static long getAvailableMemory(Context context) {
        try {
            ActivityManager mi = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            mi.getMemoryInfo(outInfo);
            return outInfo.availMem;
        } catch (Throwable t) {
        }
        return -1;
    }

    /**
     * MD5 of the first signing certificate as lowercase hex, so a 16-byte digest becomes 32
     * characters; "" when there are no signatures or any step fails.
     */
    public static String getSignatureMd5(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures.length <= 0) {
                return "";
            }
            Signature signature = signatures[0];
            return CommonUtil.bytesToHex(MessageDigest.getInstance("MD5").digest(signature.toByteArray()));
        } catch (Exception e) {
            CommonUtil.logError("CommonUtil", "", e);
        }
        return "";
    }

    /**
     * Maps a few fixed operator code strings to display names; any other value, including null, is
     * returned unchanged.
     */
    public static String getOperatorName(String operator) {
        if (operator != null) {
            if (operator.equalsIgnoreCase("46000") || operator.equalsIgnoreCase("46002") || operator.equalsIgnoreCase("46007")) {
                return "中国移动";
            } else if (operator.equalsIgnoreCase("46001")) {
                return "中国联通";
            } else if (operator.equalsIgnoreCase("46003")) {
                return "中国电信";
            }
        }
        return operator;
    }

    /**
     * Returns the manifest label as a String, or "" if the lookup or the cast to String fails.
     */
    public static String getAppName(Context context) {
        try {
            if (packageManager == null) {
                packageManager = context.getPackageManager();
            }
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(context.getPackageName(), 0);
            return (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (Throwable t) {
            CommonUtil.logError("CommonUtil", "AppName", t);
        }
        return "";
    }

    /**
     * Returns "" when versionName is null or empty or when the package lookup throws.
     */
    public static String getVersionName(Context context) {
        String name = "";
        try {
            if (packageInfo == null) {
                packageManager = context.getPackageManager();
                String pkgNames = context.getPackageName();
                packageInfo = packageManager.getPackageInfo(pkgNames, 0);
            }
            name = packageInfo.versionName;
            if (name == null || name.length() <= 0) {
                return "";
            }
        } catch (Throwable t) {
            CommonUtil.logError("CommonUtil", "VersionInfo",t);
        }
        return name;
    }

    /**
     * Returns 0 for a null context or a failed lookup, so 0 cannot be told apart from a real
     * version code of 0.
     */
    public static int getVersionCode(final Context act) {
        try {
            if (null == act) {
                return 0;
            }
            if (packageInfo == null) {
                packageManager = act.getPackageManager();
                String pkgNames = act.getPackageName();
               packageInfo = packageManager.getPackageInfo(pkgNames, 0);
            }
            return packageInfo.versionCode;
        } catch (Throwable t) {
            CommonUtil.logError("CommonUtil", "getVersionCode", t);
        }
        return 0;
    }

    /**
     * Reads /proc/<pid>/cmdline as ISO-8859-1 and stops at the first NUL byte, because read()
     * returns 0 there and the loop needs a value above 0. On failure the pid text, e.g. "1234", is
     * cached instead.
     */
    public static String getProcessName(int pid) {
        if (!TextUtils.isEmpty(processName)){
            return processName;
        }
        BufferedReader reader = null;
        StringBuilder mProcessName = new StringBuilder();
       try {
           reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + pid + "/cmdline"), "iso-8859-1"));
           int c;
           while ((c = reader.read()) > 0) {
               mProcessName.append((char) c);
           }
           processName = mProcessName.toString();
       }catch (Throwable t){
           processName = String.valueOf(pid);
       }finally {
           CommonUtil.logDebug("CommonUtil", "processName: "+processName +" pid: "+pid);
           if(null != reader){
               try{
                   reader.close();
               }catch (Throwable t){
               }
           }
       }
        return processName;
    }

    /**
     * Returns "" for a null context, missing meta-data bundle, absent key or null value;
     * non-string values go through toString and trim, so integer meta-data 123 becomes "123".
     */
    private static String readMetaData(Context context, String key) {
        if (context == null) {
            return "";
        }
        try {
            if (packageManager == null) {
                packageManager = context.getPackageManager();
            }
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (appInfo == null) {
                return "";
            }
            Bundle bundle = appInfo.metaData;
            if (bundle == null) {
                return "";
            }
            if (!bundle.containsKey(key)) {
                return "";
            }
            Object object = appInfo.metaData.get(key);
            if (object == null) {
                return "";
            }
            return object.toString().trim();
        } catch (Throwable e) {
            CommonUtil.logError("CommonUtil", "Could not read " + key + " meta-data from AndroidManifest.xml.", e);
        }
        return "";
    }

    /**
     * Reads DC_APPKEY once it is needed; an empty result is not treated as loaded, so the next
     * call reads the manifest again.
     */
    public static String loadAppKey(Context context) {
        if (appKey.length() > 0) {
            return appKey;
        }
        appKey = readMetaData(context, "DC_APPKEY");
        return appKey;
    }

    /**
     * Never reads the manifest; it sees only what loadAppKey or setAppKey stored.
     */
    public static String getAppKeyOrDefault() {
        if (appKey.length() > 0) {
            return appKey;
        }
        return "DEFAULT_APPKEY";
    }

    /**
     * The key must not be null, because the other app-key methods call length() on the field.
     */
    public static void setAppKey(String key) {
        appKey = key;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void flushEvents(Context context) {
        com.qihoo.sdk.report.upload.UploadScheduler.getInstance(context).flush();
    }

    /**
     * A forced call uploads at once; otherwise an upload is scheduled after ReportConfig's report
     * interval. Failures are swallowed and reported only when bit 2 of the flags is set.
     */
    public static void reportData(Context context, boolean force) {
        try {
            if (force) {
                CommonUtil.logDebug("QHStatAgent", "immediately");
                com.qihoo.sdk.report.upload.UploadScheduler.getInstance(context).uploadNow();
                return;
            }
            long interval = ReportConfig.getReportInterval(context);
            com.qihoo.sdk.report.upload.UploadScheduler.getInstance(context).scheduleUpload(interval);
        } catch (Throwable t) {
            if (CommonUtil.isFlagSet(ReportConfig.getFlags(), 2))
                QHStatAgent.onError(context, CommonUtil.stackTraceOf(t), "dcsdk");
        }
    }

    /**
     * A saved value short-circuits everything. Otherwise the device id, android id and serial are
     * concatenated and hashed, e.g. "", "abc", "" hashes "abc". The hash is saved through
     * ReportConfig, and a debug summary is written to the QH_SDK_M2 prefs file, so later calls
     * return the saved hash.
     */
    private static String resolveImei(Context context) {
        try {
            String sImei = "";
            String savedIMEI = ReportConfig.getSavedImei2(context);
            if (!TextUtils.isEmpty(savedIMEI)) {
                return savedIMEI;
            }
            String imei = waitForDeviceId(context);
            String androidId = getAndroidId();
            String serialNo = getSerial();
            sImei = imei + androidId + serialNo;
            sImei = HashUtil.hash(sImei);
            StringBuilder sb = new StringBuilder();
            sb.append("imei="+imei).append(", ").append("androidId="+androidId).append(", ").append("serialNo="+serialNo).
                    append(", ").append("sImei2="+sImei);
            CommonUtil.logDebug("getIMEI2",sb.toString());
            ReportConfig.saveImei2(context, sImei);
            SharedPrefsUtils.putValueToFile("QH_SDK_M2",context, "M2_Info",(Object) sb.toString(),false);
          return sImei;
        } catch (Throwable t) {
            CommonUtil.logError("CommonUtil", "", t);
        }
        return "";
    }
    /**
     * Only the safe-mode branch returns null, which is the only case waitForDeviceId retries; a
     * failing or null LDSdk result becomes "".
     */
    public static String getDeviceId(Context context) {
        if (QHConfig.isSafeModel(context)){
            return null;
        }
        String imei = null;
        try {
            imei = LDSdk.getDeviceId();
        } catch (Throwable t) {
            CommonUtil.logWarn("CommonUtil","getDeviceId",t);
        }
        return imei == null ? "" : imei;
    }

    /**
     * Catches Exception only, and a null serial becomes "".
     */
    private static String getSerial(){
        String serialNo = "";
        try {
            serialNo = LDSdk.getSerial();
        }catch (Exception e){
            CommonUtil.logWarn("CommonUtil","getDeviceSerial",e);
        }
        return serialNo == null ? "" : serialNo;
    }
    /**
     * Caches a non-empty result; after a failure the cache stays empty, so the next call asks
     * LDSdk again. A null result is replaced by a fixed fallback string.
     */
    public static String getAndroidId(){
        try {
            if (!TextUtils.isEmpty(androidId)){
                return androidId;
            }
            androidId  = LDSdk.getAndroidId();
        }catch (Exception e){
            CommonUtil.logError("CommonUtil","getAndroidId",e);
        }
        return androidId == null ? "0000000000000000" : androidId;
    }
    // Retries getDeviceId() off the UI thread, sleeping 2s between attempts
    private static String waitForDeviceId(Context context){
        int timeout = QHConfig.getImeiTimeout();
        int count = 0;
        // The timeout is halved into a retry count. For example, a timeout value of 10 gives count
        // 5, so up to 6 calls are made. A 2 s sleep follows each call while the id is still null,
        // including the last one.
        count = timeout/2;
        final Looper myLooper =Looper.myLooper();
        final Looper mainLooper = Looper.getMainLooper();
        // On the main thread the loop runs exactly once with no sleep, so the UI thread is never
        // blocked here.
        boolean isUIThread = (myLooper == mainLooper);
        CommonUtil.logDebug("CommonUtil", "isUIThread="+isUIThread);
        int attempts = 0;
        String imei = null;
        do {
            imei = CommonUtil.getDeviceId(context);
            attempts++;
            if (imei == null && count > 0 && !isUIThread) {
                try {
                    Thread.sleep(2000);
                } catch (Throwable t) {
                    // do nothing
                }
            }
        } while (imei == null && attempts <= count && !isUIThread);
        return imei == null ? "" : imei;
    }

  /**
   * Returns the default on any failure from SharedPrefsUtils as well as when the key is absent.
   */
  public static long getLongValue(Context context, String key, long defaultValue) {
        try {
            return SharedPrefsUtils.getLong2(context, key, defaultValue);
        } catch (Throwable t) {
           CommonUtil.logError("CommonUtil","",t);
        }
        return defaultValue;
    }

    /**
     * Runs on the EventReporter executor, writing the value to KeyValueWriter and then to
     * RequestHeaders.
     */
    public static void recordIntEvent(final Context context, final String key, final int value){
        Task task = new Task(true) {
            @Override
            public void doWork() {
                KeyValueWriter.putInt(context, key,value);
                RequestHeaders.setInt(context, key, value);
            }
        };
        com.qihoo.sdk.report.tasks.EventReporter.getExecutor(context).execute(task);
    }

    /**
     * Queued like recordIntEvent; the header copy is keyed by the app key that loadAppKey returns
     * when the task runs.
     */
    public static void setTag(final Context context, final String tag){
        Task task = new Task(true) {
            @Override
            public void doWork() {
                KeyValueWriter.putString(context, "tag", tag);
                RequestHeaders.setString(context, CommonUtil.loadAppKey(context), "tag", tag);
            }
        };
        com.qihoo.sdk.report.tasks.EventReporter.getExecutor(context).execute(task);
    }

    /**
     * The "key" extra is added only when positive, so receivers find it absent for 0 or negative
     * keys; "value" is always added, even when null.
     */
    public static void sendValueBroadcast(Context context, String action, int key, String value) {
        Intent intent = new Intent(action);
        if (key > 0) {
            intent.putExtra("key", key);
        }
        intent.putExtra("value", value);
        context.sendBroadcast(intent);
    }

    /**
     * With core size 0, one maximum thread and an unbounded queue, a single worker is started when
     * the pool is empty and tasks run one at a time in submission order. The idle worker ends
     * after 60 ms.
     */
    public static ExecutorService createExecutor() {
        return new ThreadPoolExecutor(0, 1, 60L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }

    public static String getOsVersion(){
        String osVersion = Build.VERSION.RELEASE;
        if (QHStatAgent.isLoggingEnabled()) {
            logDebug("android_osVersion","OsVersion"+osVersion);
        }
        return osVersion;
    }
    /**
     * Writes the high nibble then the low nibble of each byte, e.g. 0xAF becomes "AF" and then
     * "af"; an empty array gives "".
     */
    public static String bytesToHex(byte[] bytes) {
        char[] hexChars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xff;
            char[] ret = HEX_DIGITS;
            hexChars[i * 2] = ret[v >>> 4];
            hexChars[i * 2 + 1] = ret[v & 0x0f];
        }
        return new String(hexChars).toLowerCase();
    }

    /**
     * Concatenates the current millis with the running counter, e.g. millis 1000 and counter 7
     * give "10007".
     */
    public static String generateId() {
        final StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(System.currentTimeMillis());
        stringBuilder.append(eventCounter++);
        return stringBuilder.toString();
    }
    /**
     * Dumps logcat in threadtime format and trims from the front after each line, so only the last
     * 30720 characters are kept. On failure it returns whatever was collected plus an error
     * marker.
     */
    public static String readLogcat() {
        String[] cmds = {"logcat", "-d", "-v", "threadtime"};
        StringBuilder builder = new StringBuilder();
        Process process = null;
        try{
            process = Runtime.getRuntime().exec(cmds);
            String line = null;
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
                if (builder.length() > 30720) {
                    builder.delete(0, builder.length() - 30720);
                }
            }
            return builder.toString();
        }
        catch (Throwable t){
        }
        finally {
            if (process != null) {
                closeQuietly(process.getOutputStream());
                closeQuietly(process.getInputStream());
                closeQuietly(process.getErrorStream());
            }
        }
        builder.append("\n[error:" + cmds.toString() + "]");
        return builder.toString();
    }
    /**
     * Tags are prefixed with "QHStatAgent_" unless they already start with "QHStatAgent", and the
     * thread id is shown in parentheses; any logging failure is swallowed.
     */
    public static void logDebug(String tag, String message){
        try{
            if (QHStatAgent.isLoggingEnabled()) {
                String threadName = Thread.currentThread().getId() + "";
                String mTag = tag.startsWith("QHStatAgent") ? tag : "QHStatAgent_" + tag;
                Log.d(mTag, "(" + threadName + ") " + message);
            }
        }catch (Throwable t){
        }
    }
    /**
     * Same tag rule as logDebug; every message gets a fixed marker prefix.
     */
    public static void logError(String tag, String message, Throwable tr){
        if (!QHStatAgent.isLoggingEnabled()) {
            return;
        }
        try{
            String mTag = tag.startsWith("QHStatAgent") ? tag : "QHStatAgent_" + tag;
            Log.e(mTag, "2.17.0_1aaf24f5 " + message, tr);
        }catch (Throwable t){

        }

    }
    /**
     * Variant without a throwable.
     */
    public static void logError(String tag, String message){
        if (!QHStatAgent.isLoggingEnabled()) {
            return;
        }
        try{
            String mTag = tag.startsWith("QHStatAgent") ? tag : "QHStatAgent_" + tag;
            Log.e(mTag, "2.17.0_1aaf24f5 " + message);
        }catch (Throwable t){

        }

    }
    /**
     * Warning-level twin of logError with the same tag and prefix rules.
     */
    public static void logWarn(String tag, String message, Throwable tr){
        if (!QHStatAgent.isLoggingEnabled()) {
            return;
        }
        try{
            String mTag = tag.startsWith("QHStatAgent") ? tag : "QHStatAgent_" + tag;
            Log.w(mTag, "2.17.0_1aaf24f5 " + message, tr);
        }catch (Throwable t){

        }

    }
    /**
     * Ignores null and swallows any close failure.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
            }
        }
    }
    /**
     * Returns "" if formatting the trace itself throws.
     */
    public static String stackTraceOf(Throwable t){
        try {
            return Log.getStackTraceString(t);
        } catch (Throwable error) {
            CommonUtil.logError("CommonUtil", "getErrorInfo",error);
        }
        return "";
    }
    /**
     * Tests one bit of value, e.g. value 4 with flagPos 2 gives 4 & 4 = 4, which is true;
     * positions above 63 are always false.
     */
    public static boolean isFlagSet(long value, int flagPos) {
        CommonUtil.logDebug("CommonUtil", "getFlag: number: " + value + " falgName: " + flagPos);
        if(flagPos > 63){
            return false;
        }
        long v = value & (1L << flagPos);

        return v > 0;
    }

    /**
     * Manual, safe and recorder modes each suppress reporting, checked in that order; only when
     * none applies does reportData run.
     */
    public static void reportIfAllowed(Context context, boolean immediately){
        try {
            if (QHConfig.isManualMode(context)) {
                CommonUtil.logDebug("isManualMode", "true");
            } else if (QHConfig.isSafeModel(context)) {
                CommonUtil.logDebug("isSafeMode", "true");
            } else if (QHConfig.isRecorderMode()) {
                CommonUtil.logDebug("isRecorderMode", "true");
            } else {
                CommonUtil.logDebug("isManualMode", "false");
                CommonUtil.reportData(context, immediately);
            }
        } catch (Throwable t) {
            if (CommonUtil.isFlagSet(ReportConfig.getFlags(), 2))
                QHStatAgent.onError(context, CommonUtil.stackTraceOf(t), "dcsdk");
        }
    }

    /**
     * Merges data into the JSON file while holding the "superProperties" LocalLock, so the read,
     * merge and write happen as one step. Stored {"a":1} with data {"a":2,"b":3} gives
     * {"a":1,"b":3} when once is true and {"a":2,"b":3} otherwise.
     */
    public static void setSuperProperties(final Context context, final JSONObject  data, final boolean once){
        Task task = new Task(false) {
            @Override
            public void doWork() {
                LocalLock lock = null;
                try {
                    lock = LocalLock.open(context, "superProperties");
                    lock.lock();
                    String mData = FileStorage.getContent(FileStorage.getFilesPath(context) +"QH_SDK_superProperties");
                    JSONObject dataObject = TextUtils.isEmpty(mData) ? new JSONObject() : new JSONObject(mData);
                    Iterator<String> keys = data.keys();
                    while (keys.hasNext()){
                        String key = keys.next();
                        if (!once){
                            dataObject.put(key,data.get(key));
                        }else{
                            if (!dataObject.has(key)){
                                dataObject.put(key,data.get(key));
                            }
                        }
                    }
                    FileStorage.writeContent(FileStorage.getFilesPath(context) +"QH_SDK_superProperties", dataObject.toString());
                }catch (Throwable t){
                    CommonUtil.logError("CommonUtil","setSuperProperties",t);
                }finally {
                    try {
                        // Unlocks before closing, and logs failures here rather than letting them
                        // escape the task.
                        if (lock != null) {
                            lock.unlock();
                            lock.close();
                        }
                    } catch (Throwable t) {
                        CommonUtil.logError("CommonUtil","fileLock unlock or close error", t);
                    }
                }
            }
        };
        com.qihoo.sdk.report.tasks.EventReporter.getExecutor(context).execute(task);
    }

    /**
     * Splits the first /proc/cpuinfo line on whitespace and joins fields from index 2, so
     * "Processor : ARMv7 rev 1" yields "ARMv7 rev 1". The second line's third field goes into
     * cpuInfos[1], but only cpuInfos[0] is returned, and "" is returned on failure.
     */
    public static String readCpuInfo() {
        String[] cpuInfos = {"", ""};
        BufferedReader br = null;
        FileReader fileReader = null;
        try {
            fileReader = new FileReader("/proc/cpuinfo");
            String[] secCpu;
            br = new BufferedReader(fileReader, 8 * 1024);
            String mCPUModel = br.readLine();
            if (mCPUModel != null) {
                secCpu = mCPUModel.split("\\s+");
                for (int i = 2; i < secCpu.length; i++) {
                    cpuInfos[0] = cpuInfos[0] + secCpu[i] + " ";
                }
                mCPUModel = br.readLine();
                secCpu = mCPUModel.split("\\s+");
                cpuInfos[1] = cpuInfos[1] + secCpu[2];
                br.close();
            }
        } catch (Throwable t) {
            CommonUtil.logError("CommonUtil", "", t);
        } finally {
            CommonUtil.closeQuietly(br);
            CommonUtil.closeQuietly(fileReader);
        }

        return cpuInfos[0].trim();
    }

    /**
     * Finds the run of frames matching currentClass.currentMethod and scans the frames after it.
     * The first frame from an "android." class or an Activity subclass gives false, and a Service
     * subclass gives true. With no match, no decisive frame, or a class that cannot be loaded, the
     * result is false.
     */
    public static boolean isCalledFromService(StackTraceElement[] bs, String currentClass, String currentMethod) {
        try {
            if (bs != null) {
                int methodCallCount = 0;
                for (int i = 0; i < bs.length; i++) {
                    StackTraceElement e = bs[i];
                    // Once a match has been seen, the count tracks the current index, so after the
                    // loop it points just past the last consecutive matching frame. For example,
                    // matches at indexes 1 and 2 followed by a caller at 3 leave 3.
                    if (methodCallCount != 0) {
                        methodCallCount = i;
                    }
                    if (e.getClassName().equals(currentClass) && e.getMethodName().equals(currentMethod)) {
                        methodCallCount = i+1;
                    } else if (methodCallCount > 0) {
                        break;
                    }
                }
                if (methodCallCount != 0) {
                    for (int i = methodCallCount; i < bs.length; i++) {
                        StackTraceElement e = bs[i];
                        if (e.getClassName().startsWith("android.")) {
                            return false;
                        } else if (Activity.class.isAssignableFrom(Class.forName(e.getClassName()))) {
                            return false;
                        } else if (Service.class.isAssignableFrom(Class.forName(e.getClassName()))) {
                            return true;
                        }
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Wi-Fi (-101), category 2 and category 3 each have their own ReportConfig interval; category
     * 1, unknown (0) and no connection (-1) use the default interval.
     */
    public static long getUploadInterval(Context context,QHStatAgent.DataUploadLevel policy){
        long interval;
        switch (CommonUtil.getNetworkCategory(context)) {
            case -101:
                interval = ReportConfig.getWifiInterval(context,policy);
                break;
            case 2:
                interval = ReportConfig.get3gInterval(context,policy);
                break;
            case 3:
                interval = ReportConfig.get4gInterval(context,policy);
                break;
            default:
                interval = ReportConfig.getDefaultInterval(context,policy);
                break;
        }
        return interval;
    }
    /**
     * Sends through the configured HttpBufferedProvider with a form-encoded content type and a
     * User-Agent carrying a random number from 0 to 99. POST bodies use data.getBytes() with the
     * default charset, and charSet only appears in the debug log. Methods other than POST and GET
     * leave the response null before it is wrapped in MotionTracker.
     */
    public static HttpURLConnection openConnection(String path, String method, String data, String charSet) throws Exception {
        CommonUtil.logDebug("CommonUtil", "makeConnection: path: " + path + " method: " + method + " data: " + data + " charset: " + charSet);
        HttpBufferedProvider provider = QHConfig.getNetworkProvider();
        HashMap<String,String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        headers.put("User-Agent", String.format(Locale.getDefault(), "dcsdk(r:%d)", new Random().nextInt(100)));
        HttpBufferedResponse response = null;
        if (method.equalsIgnoreCase("POST")){
            response = provider.doPost(path, headers, data.getBytes());
        }else if (method.equalsIgnoreCase("GET")){
            response = provider.doGet(path, headers);
        }
        return new MotionTracker(new URL(path), response);

    }
}
