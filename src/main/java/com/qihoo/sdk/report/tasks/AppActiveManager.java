/*
 * Drives app activation reporting. init stores the context, picks a scheduling strategy by the ad
 * mode and has it call uploadAppActive, which queues an ActiveUploadTask on a single-worker
 * executor. The check methods here read preference timestamps (first call, activation success,
 * success with device id, retain sent), so each report stops once it has succeeded. Activation
 * data becomes JSON, is AES-encrypted, Base64-encoded and posted with a CRC32 of the ciphertext.
 * The retain report reuses the ad event body and also logs a one-time $retain1 event.
 */
package com.qihoo.sdk.report.tasks;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.qihoo.sdk.report.QHConfig;
import com.qihoo.sdk.report.QHStatAgent;
import com.qihoo.sdk.report.executor.ExecutorProvider;
import com.qihoo.sdk.report.storage.CommonUtil;
import com.qihoo.sdk.report.storage.IdUtil;
import com.qihoo.sdk.report.storage.Md5Util;
import com.qihoo.sdk.report.storage.ReportConfig;
import com.qihoo.sdk.report.storage.SharedPrefsUtils;

import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * 1. sdk集成后 启动节点进行激活
 * 2. 第一次启动后 第二天补发一次retain上报。 retain1事件也上报一次。
 * 3. 上报成功后 sp中记录成功和时间。
 */
public class AppActiveManager {

    /**
     * Set by init and read by every preference, network and device call here, so these methods
     * rely on init having run.
     */
    public static Context context;

    // 用于区分开始时间
    public static String DEFAULT_SESSION = "DEFAULT_SESSION";


    private static volatile ExecutorService executor;

    // 开始服务
    public static UploadScheduler strategy;

    /**
     * Sends ttimes 0, the same value uploadWithDeviceId uses when the id is present at its first
     * check.
     */
    public static void uploadActive(String url) throws Exception {
        int uflag = 0;
        uploadActiveData(uflag, url);
    }

    /**
     * Locks on every call instead of double-checking. The pool has one worker, so tasks queued by
     * repeated callbacks run one after another.
     */
    private static ExecutorService getExecutor(Context context) {

        synchronized (AppActiveManager.class) {
            if (executor == null) {
                ExecutorService singleThreadExecutor =
                        new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<Runnable>());
                ExecutorProvider.init(context);
                executor = ExecutorProvider.wrap(singleThreadExecutor);
            }
        }
        return executor;
    }

    public static void uploadAppActive() {
        CommonUtil.logDebug("AppActiveManager", "app active upload ");
        getExecutor(context).submit(new ActiveUploadTask());
    }

    /**
     * True only if not in manual or safe mode, the network is up, no retain report has been
     * recorded and today is exactly one calendar day after the first call.
     */
    public static boolean checkRetainPeriod() {
        // 手动模式下不走保留策略
        if (QHConfig.isManualMode(context)) {
            CommonUtil.logDebug("AppActiveManager", "checkRetainPeriod now is manual mode");
            return false;
        }
        // 安全模式下不走保留策略
        if (QHConfig.isSafeModel(context)) {
            CommonUtil.logDebug("AppActiveManager", "checkRetainPeriod now is safe mode");
            return false;
        }
        // 没有网络不走保留策略
        if (!CommonUtil.isNetworkAvailable(context)) {
            CommonUtil.logDebug("AppActiveManager", "checkRetainPeriod network is not available ");
            return false;
        }
        // 已经上报过保留日志。判断次日 并且有保留次数
        long value = SharedPrefsUtils.getLong2(context, "KEY_UPLOAD_RETAIN_TIME", 0L);
        if (value > 0) {
            CommonUtil.logDebug("AppActiveManager", "checkRetainPeriod has upload Retain log ");
            return false;
        }

        long firstCallTime = SharedPrefsUtils.getLong2(context, "KEY_FIRST_CALL_TIME", 0L);
        long current = System.currentTimeMillis();
        // Each day number adds the raw zone offset, which ignores daylight saving, then divides by
        // 86,400,000 ms. A first call at 23:30 local and a check at 00:10 the next day differ by
        // 1, though only 40 minutes passed.
        long currentDay = (current + TimeZone.getDefault().getRawOffset()) / (1000 * 60 * 60 * 24);
        long firstCallDay = (firstCallTime + TimeZone.getDefault().getRawOffset()) / (1000 * 60 * 60 * 24);
        // Only a difference of exactly 1 passes. If the app is not opened on that next day, retain
        // is never sent. If no first call time is stored, firstCallDay is 0 and the check fails.
        boolean isNextDay = currentDay - firstCallDay == 1;
        CommonUtil.logDebug("AppActiveManager", "isNotSameDay: " + isNextDay);
        return isNextDay;
    }

    /**
     * Waits for identifiers for up to five passes and then sends anyway. A pass stops early when a
     * device id exists and an activation with it already succeeded, or when the OAID is non-empty.
     * Otherwise it sleeps 1 s, so the wait is about 5 s at most.
     */
    public static void uploadRetain() {
        // 等待imei或oaid，最多尝试5次
        for (int k = 0; k < 5; k++) {
            try {
                CommonUtil.logDebug("AppActiveManager", "currentTime: " + k);
                String oaid = IdUtil.getOaid();

                boolean hasImei = false;
                String imei = CommonUtil.getDeviceId(context);
                if (!TextUtils.isEmpty(imei)) {
                    // 已经上报过imei
                    long duration = SharedPrefsUtils.getLong2(context, "KEY_UPLOAD_HAS_IMEI_SUCCESS_TIME", 0L);
                    hasImei = duration > 0;
                    if (hasImei) {
                        CommonUtil.logDebug("AppActiveManager", "checkPeriodWithImei has upload success with imei ");
                        // has imei
                        CommonUtil.logDebug("AppActiveManager", "imei is not null  break");
                        break;
                    }
                }

                // 没有oaid 睡眠1000ms
                if (TextUtils.isEmpty(oaid)) {
                    CommonUtil.logDebug("AppActiveManager", "oaid is null sleep 1000 毫秒");
                    Thread.sleep(1000);
                    continue;
                }

                CommonUtil.logDebug("AppActiveManager", "oaid   is not null  break");
                break;
            } catch (Throwable ignore) {
                CommonUtil.logError("AppActiveManager", "uploadReatin.getOAID()", ignore);
            }
        }
        try {
            String logContent = AdvEventUploader.buildAdvParams(context, "$retain1");
            postData(logContent, ReportConfig.advEventUrl);
            // 记录以下保留激活上传结束后数据
            SharedPrefsUtils.putValue(context, "KEY_UPLOAD_RETAIN_TIME", System.currentTimeMillis());
            CommonUtil.logDebug("AppActiveManager", "upload Reatin  log success");

            // $retain1事件仅第一次存在日志上报，满足条件多次请求时，不再多次上报
            boolean hasQdasRetainEvent = SharedPrefsUtils.getBoolean2(context, "KEY_RETAIN_QDAS_EVENT_FLAG", false);
            if (!hasQdasRetainEvent) {
                // qdas上报事件
                QHStatAgent.onEvent(context, "$retain1", "", 1,
                        QHStatAgent.DataUploadLevel.L9, QHStatAgent.SamplingPlan.NONE);
                SharedPrefsUtils.putValue(context, "KEY_RETAIN_QDAS_EVENT_FLAG", true);
            }
        } catch (Throwable ignore) {
            CommonUtil.logError("AppActiveManager", "uploadReatin", ignore);
        }

    }

    // 最多等待5次deviceId，之后无论是否获取到都上报
    public static void uploadWithDeviceId() throws Exception {
        // i runs from 0 to 5 and each miss sleeps 2 s, so the upload starts within about 10 s
        // whether the id arrived or not. i goes out as ttimes: an id found after two sleeps sends
        // ttimes 2.
        for (int i = 0; i <= 5; i++) {
            if (isImeiReady() || i == 5) {
                // Upload errors are not caught here; they leave runTask, and ActiveUploadTask's
                // finally still releases the lock.
                uploadActiveData(i, ReportConfig.activeUrl);
                break;
            }
            try {
                CommonUtil.logDebug("AppActiveManager", "not get deviceId sleep 2000ms");
                Thread.sleep(2000);

            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Gate for resending activation with the device id. It makes the same mode checks as canUpload
     * but is keyed on the device-id success time, and the network is checked only after that
     * preference read.
     */
    public static boolean checkPeriodWithImei() {
        // 手动模式下不走保留联网端判断
        if (QHConfig.isManualMode(context)) {
            CommonUtil.logDebug("AppActiveManager", "checkPeriodWithImei now is manual mode");
            return false;
        }
        // 安全模式下不走保留联网端判断
        if (QHConfig.isSafeModel(context)) {
            CommonUtil.logDebug("AppActiveManager", "checkPeriodWithImei now is safe mode");
            return false;
        }

        // 已经带imei上报成功过
        long value = SharedPrefsUtils.getLong2(context, "KEY_UPLOAD_HAS_IMEI_SUCCESS_TIME", 0L);
        if (value > 0) {
            CommonUtil.logDebug("AppActiveManager", "checkPeriodWithImei has upload success with imei ");
            return false;
        }

        if (!CommonUtil.isNetworkAvailable(context)) {
            CommonUtil.logDebug("AppActiveManager", "checkPeriodWithImei network is not available ");
            return false;
        }
        return true;
    }

    public static boolean hasImei() {
        return isImeiReady();
    }

    private static boolean isImeiReady() {
        String imei = CommonUtil.getDeviceId(context);
        boolean ready = !TextUtils.isEmpty(imei);
        return ready;
    }

    /**
     * Any error during setup is logged and swallowed, so a failed init can leave no strategy
     * scheduled and no uploads.
     */
    public static void init(final Context context) {
        try {
            DEFAULT_SESSION = UUID.randomUUID().toString();
            AppActiveManager.context = context;
            // Adv的服务
            if (QHConfig.getAdverActiveMode() == 1) {
                strategy = new AdvActiveStrategy();
            } else {
                strategy = new ChatEventIds();
            }
            // 开始策略 后台调用
            strategy.schedule(AppActiveManager.context, new Callback() {
                @Override
                public void onCallback() {
                    CommonUtil.logDebug("AppActiveManager", "iAdvService.callBack");
                    AppActiveManager.uploadAppActive();
                }
            });

        } catch (Throwable ignore) {
            CommonUtil.logError("AppActiveManager", "init", ignore);
        }
    }

    /**
     * Keeps only the earliest timestamp, which the day check in checkRetainPeriod and the atime
     * field in buildActiveJson depend on.
     */
    public static void recordFirstCall() {
        // 已经记录过首次调用时间
        long value = SharedPrefsUtils.getLong2(context, "KEY_FIRST_CALL_TIME", 0L);
        if (value > 0) {
            CommonUtil.logDebug("AppActiveManager", "has write first call time ");
            return;
        }
        SharedPrefsUtils.putValue(context, "KEY_FIRST_CALL_TIME", System.currentTimeMillis());
    }

    /**
     * True only while no activation has ever succeeded; the checks run in the order manual mode,
     * safe mode, stored success time, then network.
     */
    public static boolean canUpload() {
        // 手动模式下不走激活
        if (QHConfig.isManualMode(context)) {
            CommonUtil.logDebug("AppActiveManager", "now is manual mode");
            return false;
        }

        // 安全模式下不走激活
        if (QHConfig.isSafeModel(context)) {
            CommonUtil.logDebug("AppActiveManager", "now is safe mode ");
            return false;
        }

        // 初次启动判断是否上报过
        long value = SharedPrefsUtils.getLong2(context, "KEY_UPLOAD_SUCCESS_TIME", 0L);
        if (value > 0) {
            CommonUtil.logDebug("AppActiveManager", "has upload success ");
            return false;
        }
        // 没有网络不走激活
        if (!CommonUtil.isNetworkAvailable(context)) {
            CommonUtil.logDebug("AppActiveManager", "network is not available");
            return false;
        }
        return true;
    }

    /**
     * Encrypts the UTF-8 bytes with AES in CBC mode with PKCS5 padding and returns the ciphertext
     * Base64-encoded without line breaks. On any exception it logs and returns null.
     */
    private static byte[] encrypt(String content) {
        byte[] keys = new byte[0];
        try {
            keys = Base64.decode("aUsyJnpDMjI2eVU0YVM1MQ==".getBytes("UTF-8"), Base64.NO_WRAP); // 密钥

            IvParameterSpec zeroIv = new IvParameterSpec(keys);
            SecretKeySpec key = new SecretKeySpec(keys, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);
            byte[] encryptedData = cipher.doFinal(content.getBytes("UTF-8")); // 加密

            // 对数据 base64
            return Base64.encode(encryptedData, Base64.NO_WRAP);
        } catch (Exception e) {
            // 这里几乎返回 null 的概率为 0
            CommonUtil.logError("AppActiveManager", "encrypt", e);
        }
        return null;
    }

    private static void uploadActiveData(int uflag, String url) throws Exception {
        JSONObject params = buildActiveJson(uflag);
        // Read before sending, so the device-id success time below is set only when this request
        // really carried imei_md5.
        boolean hasImei = !TextUtils.isEmpty(params.optString("imei_md5", null));

        byte[] data = encrypt(params.toString());

        String dataEncrypt = new String(data, "UTF-8");
        CRC32 crc32 = new CRC32();
        // Base64 output is ASCII, so default-charset bytes equal the UTF-8 bytes. getValue yields
        // the unsigned 32-bit CRC as a decimal number for r.
        crc32.update(dataEncrypt.getBytes());
        String body = "k=" + CommonUtil.loadAppKey(context)
                + "&c=" + dataEncrypt
                + "&t=a"
                + "&r=" + crc32.getValue()
                + "&dc_token=" + DEFAULT_SESSION
                + "&rt=" + System.currentTimeMillis();

        postData(body, url);

        // Both timestamps are written only after postData succeeds. A thrown exception leaves them
        // unset, so canUpload or checkPeriodWithImei allow a retry later.
        if (hasImei) {
            SharedPrefsUtils.putValue(context, "KEY_UPLOAD_HAS_IMEI_SUCCESS_TIME", System.currentTimeMillis());
        }

        // 记录以下激活数据
        SharedPrefsUtils.putValue(context, "KEY_UPLOAD_SUCCESS_TIME", System.currentTimeMillis());
        CommonUtil.logDebug("AppActiveManager", "upload app active log success");
    }

    /**
     * Same contract as sendAdvEvent: only HTTP 200 passes, and anything else is logged and
     * rethrown wrapped.
     */
    private static void postData(String body, String url) throws Exception {
        HttpURLConnection conn = null;
        try {
            conn = CommonUtil.openConnection(url, "POST", body, "UTF-8");
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {

            } else {
                throw new Exception("upload failed");
            }
        } catch (Throwable ignore) {
            CommonUtil.logError("AppActiveManager", "readFromPath", ignore);
            throw new Exception(ignore);
        } finally {
            if (conn != null) {
                CommonUtil.closeQuietly(conn.getInputStream());
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * Fallbacks: channel becomes "DEFAULT_CHANNEL" when empty, and imei_md5 appears only when a
     * device id exists. screen is added only when a WindowManager is returned. atime is the
     * current time if no first call was recorded, and itime and utime stay 0 if the package lookup
     * fails.
     */
    private static JSONObject buildActiveJson(int uflag) throws Exception {
        JSONObject params = new JSONObject();
        String channel = CommonUtil.getChannel(context);
        params.put("channel", TextUtils.isEmpty(channel) ? "DEFAULT_CHANNEL" : channel);
        String oaid = IdUtil.getOaid();
        params.put("oaid", oaid);
        params.put("appkey", CommonUtil.loadAppKey(context));
        String imei = CommonUtil.getDeviceId(context);
        if (!TextUtils.isEmpty(imei)) {
            params.put("imei_md5", Md5Util.md5(imei));
        }
        params.put("androidid", CommonUtil.getAndroidId());

        params.put("versionName", CommonUtil.getVersionName(context));
        params.put("fingerprint", Build.FINGERPRINT);
        params.put("brand", Build.BRAND);
        params.put("model", Build.MODEL);
        params.put("mf", Build.MANUFACTURER);
        params.put("osVersion", CommonUtil.getOsVersion());
        // The wait count that uploadWithDeviceId passes, 0 to 5, or 0 from uploadActive.
        params.put("ttimes", uflag);
        params.put("lang", Locale.getDefault().getLanguage());

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            params.put("screen", dm.widthPixels + "x" + dm.heightPixels);
        }

        params.put("pkg", context.getPackageName());
        long atime = SharedPrefsUtils.getLong2(context, "KEY_FIRST_CALL_TIME", System.currentTimeMillis());
        params.put("atime", atime);

        long installTime = 0L;
        long updateTime = 0L;
        try {
            PackageManager pm = context.getApplicationContext().getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            installTime = packageInfo.firstInstallTime;
            updateTime = packageInfo.lastUpdateTime;
        } catch (Throwable e) {
            CommonUtil.logError("AppActiveManager", "app time", e);
        }
        params.put("itime", installTime);
        params.put("utime", updateTime);
        params.put("os", "android");

        params.put("m2", CommonUtil.getImei(context));

        return params;
    }

}
