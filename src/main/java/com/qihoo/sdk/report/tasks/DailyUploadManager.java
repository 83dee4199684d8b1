/*
 * Sends a header report at most once per calendar day. init stores the application context,
 * registers a foreground/background listener that calls scheduleUpload, and submits a first task
 * right away. Every task runs on one shared executor and takes the named LocalLock
 * "dailyUploadHeader", so at most one upload runs at a time. Under the lock, shouldUploadToday
 * compares today with the time stored under KEY_LAST_UPLOAD_TIME, and doUpload posts the
 * gzip-encoded header JSON. The time is written only after an HTTP 200, which lets a failed day be
 * retried on the next transition. init must run first, because every other method reads mContext.
 */
package com.qihoo.sdk.report.tasks;

import android.content.Context;

import com.qihoo.sdk.report.QHConfig;
import com.qihoo.sdk.report.Task;
import com.qihoo.sdk.report.storage.CommonUtil;
import com.qihoo.sdk.report.storage.ForegroundMonitor;
import com.qihoo.sdk.report.storage.IdUtil;
import com.qihoo.sdk.report.storage.JsonUtil;
import com.qihoo.sdk.report.storage.LocalLock;
import com.qihoo.sdk.report.storage.ReportConfig;
import com.qihoo.sdk.report.storage.RequestHeaders;
import com.qihoo.sdk.report.storage.SharedPrefsUtils;

import java.net.HttpURLConnection;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public final class DailyUploadManager {

    private static final String TAG = "DailyUploadManager";
    /**
     * Holds the application context set by init; it stays null until then, and the checks and the
     * upload all pass it on.
     */
    private static Context mContext;
    private static ExecutorService executor = CommonUtil.createExecutor();

    public static void scheduleUpload() {
        submitUploadTask();
    }

    public static Context getContext() {
        return mContext;
    }

    /**
     * 今天不曾上传过header，且网络可用
     */
    public static boolean shouldUploadToday() {
        // Returns true only when the mode, safe-mode and network checks all pass and the stored
        // upload time falls on a different local day from now.
        if (QHConfig.isManualMode(mContext)) {
            CommonUtil.logDebug(TAG, "now is manual mode");
            return false;
        }

        if (QHConfig.isSafeModel(mContext)) {
            CommonUtil.logDebug(TAG, "now is safe mode");
            return false;
        }

        if (!CommonUtil.isNetworkAvailable(mContext)) {
            CommonUtil.logDebug(TAG, "network is not available");
            return false;
        }
        long lastReportTime = SharedPrefsUtils.getLong2(mContext, "KEY_LAST_UPLOAD_TIME", 0L);

        // Day index = (epoch millis + raw zone offset) / 86,400,000. In UTC+8 (offset 28,800,000),
        // 23:00 local and 01:00 the next local day give indices one apart. A missing key (0) gives
        // index 0, so a first run always counts as a new day. Daylight saving is not taken into
        // account because getRawOffset excludes it.
        long nowRound = (System.currentTimeMillis() + TimeZone.getDefault().getRawOffset()) / (24 * 3600 * 1000);
        long lastRound = (lastReportTime + TimeZone.getDefault().getRawOffset()) / (24 * 3600 * 1000);
        boolean isSameDay = nowRound != lastRound;

        CommonUtil.logDebug(TAG, "isSameDay: " + isSameDay);
        return isSameDay;
    }

    public static void doUpload() throws Exception {
        // The body is form-encoded as "p=spg&k=<app key>&content=<gzip-encoded JSON>", with oaid
        // added to the daily headers. Only status 200 counts as success. Any failure is logged,
        // wrapped in an Exception and rethrown to the task, which logs it again.
        final JSONObject headerJson = RequestHeaders.buildDailyHeaders(mContext, CommonUtil.loadAppKey(mContext));
        JsonUtil.putSafe(headerJson, "oaid", IdUtil.getOaid());
        CommonUtil.logDebug(TAG, "headerJson: " + headerJson.toString());
        String requestBody = "p=spg";
        requestBody += "&k=" + CommonUtil.loadAppKey(mContext);
        requestBody += "&content=" + CommonUtil.gzipEncodeToString(headerJson.toString());
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = CommonUtil.openConnection(ReportConfig.URL, "POST", requestBody, "UTF-8");
            int statusCode = urlConnection.getResponseCode();
            if (statusCode != HttpURLConnection.HTTP_OK) {
                throw new Exception("upload failed");
            }
            SharedPrefsUtils.putValue(mContext, "KEY_LAST_UPLOAD_TIME", System.currentTimeMillis());
        } catch (Throwable ex) {
            CommonUtil.logError(TAG, "readFromPath", ex);
            throw new Exception(ex);
        } finally {
            if (urlConnection != null) {
                CommonUtil.closeQuietly(urlConnection.getInputStream());
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    private static void submitUploadTask() {
        Task uploadTask = new Task(false) {
            @Override
            public void doWork() {
                // Without the lock, listener callbacks that arrive together could post the same
                // day's header twice. The lock is released and closed in finally on every path,
                // including an early return when it was not acquired.
                LocalLock localLock = null;
                try {
                    // 线程安全处理
                    localLock = LocalLock.acquire(getContext(), "dailyUploadHeader");
                    if (!localLock.isAcquired()) {
                        CommonUtil.logDebug(TAG, "dailyUploadHeader is uploading  ");
                        return;
                    }
                    if (shouldUploadToday()) {
                        doUpload();
                    }
                } catch (Throwable ex) {
                    CommonUtil.logError(TAG, "upload", ex);
                } finally {
                    if (null != localLock) {
                        localLock.release();
                        localLock.close();
                    }
                }
            }
        };
        executor.submit(uploadTask);
    }

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        // The application context is stored instead of the caller's, so an Activity passed in is
        // not held by this static field.
        mContext = context.getApplicationContext();
        ForegroundMonitor.register(mContext, new ForegroundMonitor.Listener() {
            @Override
            public void onForeground(boolean firstTime, int from) {
                scheduleUpload();
            }

            @Override
            public void onBackground(boolean firstTime, int from) {
                scheduleUpload();
            }

            @Override
            public void onIdle() {

            }
        });
        submitUploadTask();
    }
}
