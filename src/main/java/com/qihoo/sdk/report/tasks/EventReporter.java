package com.qihoo.sdk.report.tasks;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Bundle;

import com.qihoo.sdk.report.AbTestTag;
import com.qihoo.sdk.report.QHConfig;
import com.qihoo.sdk.report.QHStatAgent;
import com.qihoo.sdk.report.dispatch.EventDispatcher;
import com.qihoo.sdk.report.executor.ExecutorProvider;
import com.qihoo.sdk.report.storage.CommonUtil;
import com.qihoo.sdk.report.storage.EventBuilder;
import com.qihoo.sdk.report.storage.ReportConfig;
import com.qihoo.sdk.report.storage.RequestHeaders;
import com.qihoo.sdk.report.storage.SharedPrefsUtils;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * Description: 该类用于处理自定义事件上报的情况
 */
public class EventReporter {

    /**
     * Created lazily through double-checked locking. The field is volatile so other threads see a
     * fully built executor. Being single-threaded, it runs tasks one after another in submission
     * order. NetworkCheck queues its probes here as well.
     */
    private static volatile ExecutorService executor;

    public static ExecutorService getExecutor(Context context) {
        if (executor == null) {
            synchronized (EventReporter.class) {
                if (executor == null) {
                    ExecutorProvider.init(context);
                    executor = ExecutorProvider.wrap(Executors.newSingleThreadExecutor());
                }
            }
        }
        return executor;
    }

    public static ThreadLocal<Bundle> bundleHolder = new ThreadLocal<>();

    /**
     * 用于处理自定义事件上报的情况
     */
    public static void onEvent(Context context, final String eid, final String label, final Map<String, Object> acl, final int nid, final QHStatAgent.DataUploadLevel level, final QHStatAgent.SamplingPlan samplingPlan, final String sid, final AbTestTag abTestTag) {
        // level is read before the try block, so a null level throws to the caller. Failures after
        // that point are caught and only logged.
        CommonUtil.logDebug("Event",
                "onEvent:" + eid + ",DataUploadLevel:" + level.name());
        QHStatAgent.init(context);
        final Context appContext = ReportConfig.getAppContext(context);
        final boolean fromActivity = context instanceof Activity;
        final boolean fromService = !fromActivity && context instanceof Service;

        // The stack is captured only when the context is neither an Activity nor a Service.
        // isCalledFromService then inspects it to decide whether QHStatAgent.onEvent was reached
        // from a service. It has to be taken here, on the calling thread.
        final StackTraceElement[] stacks =
                fromActivity || fromService ? null : Thread.currentThread()
                        .getStackTrace();
        // Wall-clock time of the call, passed to EventBuilder as the event time.
        final long uptime = System.currentTimeMillis();
        // Event ids starting with "$" skip the check on feature 16. Other ids are dropped when
        // that feature is off, and so is any event that the sampling plan does not select.
        try {
            // check settings
            if (!ReportConfig.getSettings(appContext).isFeatureEnabled(16) &&
                    !eid.startsWith("$")) {
                CommonUtil.logWarn("Event", "Qdas SDK  "
                                + "没有开通'自定义事件'权限，如需开通，请联系数据中心", null
                );
                return;
            }
            boolean shouldReport = ReportConfig.isSampled(appContext, samplingPlan.name());
            if (!shouldReport) {
                CommonUtil.logWarn("Event", "Qdas SDK  "
                                + "'自定义事件'设置了'采样'，如有问题，请联系数据中心", null
                );
                return;
            }
            CommonUtil.logDebug("Event",
                    "SamplingPlan:" + samplingPlan.name() + ",shouldReport:" + shouldReport);
            RequestHeaders.setCalledFromService(appContext, fromService ||
                    CommonUtil.isCalledFromService(stacks, QHStatAgent.class.getName(),
                            "onEvent")
            );

            // build data and dispatch
            final JSONObject data = EventBuilder.build(appContext, eid, label, acl, nid, sid, abTestTag, uptime);
            // The event is always queued at level L5, whatever level was passed. level only
            // decides whether an immediate upload is also requested below.
            EventDispatcher.dispatch(appContext, data, true, QHStatAgent.DataUploadLevel.L5);

            // An immediate upload is requested for L9 events, and also in debug mode whenever the
            // network is available.
            if (level == QHStatAgent.DataUploadLevel.L9 || (QHConfig.isDebugMode(appContext) &&
                    CommonUtil.isNetworkAvailable(appContext))) {
                SharedPrefsUtils.setUploadImmediately(appContext, "L9");
                CommonUtil.reportIfAllowed(appContext, true);
            }

        } catch (Throwable ex) {
            // qihoo internal debug reported
            try {
                // Failures are sent back through QHStatAgent.onError only when log flag 2 is set.
                // Any error raised while reporting is swallowed, so onEvent never throws from this
                // point.
                if (CommonUtil.isFlagSet(ReportConfig.getLogFlags(), 2)) {
                    QHStatAgent.onError(appContext, CommonUtil.stackTraceOf(ex), "dcsdk");
                }
                CommonUtil.logError("Event", "", ex);
            } catch (Throwable ex2) {
            }

        }

    }
}
