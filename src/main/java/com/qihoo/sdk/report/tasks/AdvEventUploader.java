/*
 * Sends ad events directly to ReportConfig.advEventUrl as a POST body, apart from the regular
 * event pipeline. uploadAdvEvent queues a task on a lazily built single-thread executor. That task
 * drops the event in manual or safe mode, when ad reporting is off or when there is no network,
 * and otherwise calls sendAdvEvent up to three times. buildAdvParams builds the body, and
 * AppActiveManager's retain report uses it too.
 */
package com.qihoo.sdk.report.tasks;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qihoo.sdk.report.QHConfig;
import com.qihoo.sdk.report.Task;
import com.qihoo.sdk.report.config.ControlFlag;
import com.qihoo.sdk.report.executor.ExecutorProvider;
import com.qihoo.sdk.report.storage.CommonUtil;
import com.qihoo.sdk.report.storage.IdUtil;
import com.qihoo.sdk.report.storage.Md5Util;
import com.qihoo.sdk.report.storage.ReportConfig;
import com.qihoo.sdk.report.storage.SharedPrefsUtils;

import java.net.HttpURLConnection;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 广告上传事件的上报，绕过道qdas，单独http上报。
 */
public final class AdvEventUploader {

    /**
     * Built once by getExecutor with double-checked locking; volatile makes the published
     * reference visible to other threads.
     */
    private static volatile ExecutorService executor;

    /**
     * Core size 0, a maximum of 1 and an unbounded queue give at most one worker, so events are
     * sent one at a time in submit order. The lock object is EventReporter.class, not this class.
     */
    private static ExecutorService getExecutor(Context context) {
        if (executor == null) {
            synchronized (EventReporter.class) {
                if (executor == null) {
                    ExecutorService singleThreadExecutor =
                            new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<Runnable>());
                    ExecutorProvider.init(context);
                    executor = ExecutorProvider.wrap(singleThreadExecutor);
                }
            }
        }
        return executor;
    }

    public static void uploadAdvEvent(final Context context, final String event) {

         Task mOrderCheckTask = new Task(false) {
            @Override
            public void runTask() {

                // 如果手动集成，不做任何动作
                if (QHConfig.isManualMode(context)) {
                    return;
                }

                // 如果安全模式，不做任何动作
                if (QHConfig.isSafeModel(context)) {
                    return;
                }

                // 是否开启了广告上传事件的模式
                if (!QHConfig.isAdverActiveEnable()) {
                    CommonUtil.logDebug("AdvEventManager", "");
                    return;
                }

                // 是否有网络
                if (!CommonUtil.isNetworkAvailable(context)) {
                    CommonUtil.logDebug("AdvEventManager", "network is not availale");
                    return;
                }

                // 开始上传Adv event 上传
                for (int k = 0; k < 3; k++) {
                    try {
                        sendAdvEvent(context, event);
                        CommonUtil.logDebug("AdvEventManager",
                                "upload adver event " + event + " succcess");
                        break;
                    } catch (Throwable ignored) {
                        CommonUtil.logError("AdvEventManager", "onEvent", ignored);
                        // An interrupt during the sleep is swallowed and the loop goes on to the
                        // next attempt.
                        try {
                            if (k == 0) {
                                Thread.sleep(1000L);
                                CommonUtil.logDebug("AdvEventManager", "sleep: 1000毫秒");
                            }
                            if (k == 1) {
                                Thread.sleep(3000L);
                                CommonUtil.logDebug("AdvEventManager", "sleep: 3000毫秒");
                            }
                        } catch (Throwable ignore) {
                        }
                    }
                }
            }
        };

        getExecutor(context).execute(mOrderCheckTask);
    }

    /**
     * Only HTTP 200 counts as success. Any other code or I/O error is logged and rethrown wrapped
     * in an Exception, and uploadAdvEvent's retry loop catches it.
     */
    public static void sendAdvEvent(Context context, String eventName) throws Exception {
        String params = buildAdvParams(context, eventName);
        HttpURLConnection conn = null;
        try {
            conn = CommonUtil.openConnection(ReportConfig.advEventUrl, "POST", params, "UTF-8");
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {

            } else {
                throw new Exception("upload failed");
            }
        } catch (Throwable ignore) {
            CommonUtil.logError("AdvEventManager", "readFromPath", ignore);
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
     * Builds key=value pairs joined by '&'. Values are appended as they are, so a value that
     * contains '&' or '=' becomes part of the raw string.
     */
    public static String buildAdvParams(Context context, String eventName) {
        ControlFlag controlFlag = ReportConfig.getControlFlag(context);
        StringBuilder builder = new StringBuilder();
        builder.append("appkey=" + CommonUtil.loadAppKey(context));
        builder.append("&oaid=" + IdUtil.getOaid());

        builder.append("&androidid=" + CommonUtil.getAndroidId());

        // The device id is sent only as its MD5 hash and is left out when empty.
        String imei = CommonUtil.getDeviceId(context);
        if (!TextUtils.isEmpty(imei)) {
            builder.append("&imei_md5=" + Md5Util.md5(imei));
        }

        //os
        builder.append("&os=0");

        //vc
        builder.append("&vc=2.17.0_1aaf24f5");

        // model
        if (controlFlag.isEnabled(0)) {
            String model = Build.MODEL;
            if (model.length() <= 20) {
                builder.append("&model=" + model);
            }
        }

        // mf
        if (controlFlag.isEnabled(5)) {
            String mf = Build.MANUFACTURER;
            if (mf.length() <= 20) {
                builder.append("&mf=" + mf);
            }
        }

        // br
        if (controlFlag.isEnabled(4)) {
            String brand = Build.BRAND;
            if (brand.length() <= 20) {
                builder.append("&br=" + brand);
            }
        }

        builder.append("&ch=" + CommonUtil.getChannel(context));
        builder.append("&osVersion=" + CommonUtil.getOsVersion());
        builder.append("&pkg=" + context.getPackageName());

        // If no uid is stored, string concatenation writes the text "u=null".
        String uid = SharedPrefsUtils.getString2(context, "uid", null);
        builder.append("&u=" + uid);
        builder.append("&event_name=" + eventName);
        // The per-run session id that AppActiveManager.init generates; before init it still holds
        // the text "DEFAULT_SESSION".
        builder.append("&dc_token=" + AppActiveManager.DEFAULT_SESSION);

        String params = builder.toString();
        return params;
    }

}
