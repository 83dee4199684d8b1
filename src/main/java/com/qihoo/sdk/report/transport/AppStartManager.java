/*
 * Uploads a survival record built from the request headers. init runs once: it checks the current
 * network type and registers a listener that repeats the check on each foreground/background
 * change. handleNetworkChange does nothing in manual or safe mode and always uploads in debug
 * mode. Otherwise it uploads when nothing has been sent today or, for any from value other than
 * -101, when the send interval has expired. uploadSurvival sends under the named lock "app_start".
 * On success reset marks today as sent; on failure the header is queued in EventDispatcher at most
 * once per stored save date.
 */
package com.qihoo.sdk.report.transport;

import android.content.Context;

import com.qihoo.sdk.report.QHConfig;
import com.qihoo.sdk.report.QHStatAgent;
import com.qihoo.sdk.report.Task;
import com.qihoo.sdk.report.dispatch.EventDispatcher;
import com.qihoo.sdk.report.executor.ExecutorProvider;
import com.qihoo.sdk.report.storage.CommonUtil;
import com.qihoo.sdk.report.storage.ForegroundMonitor;
import com.qihoo.sdk.report.storage.LocalLock;
import com.qihoo.sdk.report.storage.ReportConfig;
import com.qihoo.sdk.report.storage.RequestHeaders;
import com.qihoo.sdk.report.storage.SharedPrefsUtils;
import com.qihoo.sdk.report.storage.SurvivalDateStore;

import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/**
 * Description: 处理app启动时的存活数据上报
 */
public class AppStartManager {

    /**
     * Guarded by the synchronized init, so listener registration and the first check happen only
     * once per process.
     */
    private static boolean started;

    public static void onNetworkChanged(Context context, int networkChange) {
        handleNetworkChange(context, networkChange);
    }


    private static void handleNetworkChange(Context context, int networkChange) {
        CommonUtil.logDebug("survivalFeedback", "当前网络名称：" + networkChange);
        try {
            final boolean manualMode = QHConfig.isManualMode(context);
            if (manualMode) {
                return;
            }
            if (QHConfig.isSafeModel(context)) {
                return;
            }
            if (QHConfig.isDebugMode(context)) {
                CommonUtil.logDebug("survivalFeedback", "当前开启了调试模式");
                uploadSurvival(context);
                return;
            }
            // With -101 only the per-day check applies. Any other value also triggers an upload
            // when the send interval has expired, even if a record was already sent today.
            if (networkChange == -101) {
                if (!hasSentToday(context)) {
                    uploadSurvival(context);
                }
            } else if (isSendTimeExpired(context) || !hasSentToday(context)) {
                // 上传数据
                uploadSurvival(context);
            }
        } catch (Throwable ex) {
            CommonUtil.logError("AppStartManager", "", ex);
        }
    }

    private static boolean hasSentToday(Context context) {
        return SurvivalDateStore.hasDate(context,
                SurvivalDateStore.Key.SurvivalSendDate.name());
    }

    /**
     * 上次上传时间是否已超过发送间隔
     */
    private static boolean isSendTimeExpired(Context context) {
        return SurvivalDateStore.isTimeExpired(context,
                SurvivalDateStore.Key.SurvivalSendTime.name(), ReportConfig.getSendInterval(context));
    }

    /**
     * Created lazily by uploadSurvival with double-checked locking and shared by every survival
     * task.
     */
    private static volatile ExecutorService executor;

    /**
     * 上传数据
     */
    private static void uploadSurvival(final Context context) {
        CommonUtil.logDebug("AppStartManager", "upload()");
        final Context appContext = context.getApplicationContext();
        // ReportConfig is initialised on the calling thread before the task is queued.
        // migrateOldPrefs, refresh and the lazy init of EventDispatcher and BlackListStatus run
        // inside the task, before the lock is taken.
        ReportConfig.init(appContext);

        CommonUtil.logDebug("AppStartManager", "后台活跃上传服务已启动");
        final Task task = new Task(true) {
            @Override
            public void doWork() {
                LocalLock localLock = null;
                try {
                    // 兼容老版本数据
                    SharedPrefsUtils.migrateOldPrefs(appContext);
                    ReportConfig.refresh(appContext);
                    if (!EventDispatcher.isInitialized()) {
                        EventDispatcher.init(appContext);
                    }
                    if (!BlackListStatus.isInitialized()) {
                        BlackListStatus.init(appContext);
                    }
                    // 原子锁,防止同时发起上传
                    localLock = LocalLock.acquire(appContext, "app_start");
                    if (!localLock.isAcquired()) {
                        CommonUtil.logDebug("AppStartManager", "locked");
                        return;
                    }
                    // 生成数据
                    JSONObject headerJson = RequestHeaders.buildHeaders(appContext,
                            CommonUtil.loadAppKey(appContext));
                    JSONObject object = new JSONObject();
                    object.put("header", headerJson);
                    object.put("type", 1);
                    CommonUtil.logDebug("AppStartManager", object.toString());

                    // The record is posted as {"header": ..., "type": 1}. On failure the bare
                    // header is cached as type 1 only when no SurvivalSaveDate is stored yet, and
                    // the save date is then written. This keeps repeated failures from queuing
                    // duplicate copies.
                    if (!BlackListStatus.send(appContext, object)) {
                        CommonUtil.logDebug("AppStartManager",
                                "发送失败，加入本地缓存");
                        // 本地无该时间存储信息，保存本地信息
                        if (!SurvivalDateStore.hasDate(appContext,
                                SurvivalDateStore.Key.SurvivalSaveDate.name())) {
                            EventDispatcher.dispatchWithType(appContext, headerJson, 1L, QHStatAgent.DataUploadLevel.L5);
                            SurvivalDateStore.saveDate(appContext,
                                    SurvivalDateStore.Key.SurvivalSaveDate.name());
                        }
                    } else {
                        // Only a successful send records today's SurvivalSendDate, which makes
                        // hasSentToday true for later checks.
                        reset(appContext);
                    }

                } catch (Throwable ex) {
                    // qihoo internal debug reported
                    if (CommonUtil.isFlagSet(ReportConfig.getLogFlags(), 2)) {
                        QHStatAgent.onError(appContext, CommonUtil.stackTraceOf(ex), "dcsdk");
                    }
                    CommonUtil.logError("AppStartManager", "", ex);
                } finally {
                    // 无论如何, 必须解锁
                    if (null != localLock) {
                        try {
                            localLock.release();
                            localLock.close();
                        } catch (Exception e) {
                        }
                    }
                }
            }
        };
        if (executor == null) {
            synchronized (AppStartManager.class) {
                if (executor == null) {
                    ExecutorProvider.init(appContext);
                    executor = ExecutorProvider.wrap(CommonUtil.createExecutor());
                }
            }
        }
        executor.execute(task);
    }


    /**
     * 初始化，并在状态变化时检查是否需要上传存活数据
     */
    public static synchronized void init(final Context context) {
        if (started) {
            return;
        }
        started = true;
        // The first check uses the network type that getNetworkType2 reports at init time. Later
        // checks use the value that ForegroundMonitor passes as from.
        handleNetworkChange(context, CommonUtil.getNetworkType2(context));
        ForegroundMonitor.register(context, new ForegroundMonitor.Listener() {
            @Override
            public void onForeground(boolean firstTime, int from) {
                onNetworkChanged(context, from);
            }

            @Override
            public void onBackground(boolean firstTime, int from) {
                onNetworkChanged(context, from);
            }

            @Override
            public void onIdle() {
            }
        });
    }


    public static void reset(Context context) {
        // 本地保存信息
        SurvivalDateStore.saveDate(context,
                SurvivalDateStore.Key.SurvivalSendDate.name());
        // 清除sp中存储的时间
        SurvivalDateStore.clearValue(context,
                SurvivalDateStore.Key.SurvivalSendTime.name());
    }
}
