/*
 * init is the call that sets up the SDK. setUserId calls it itself, while onEvent and onError hand
 * their events to EventReporter without calling it. init runs once per process under the class
 * lock, with the application context, and starts the parts in a fixed order. onError catches every
 * throw, so a failing report never reaches its caller.
 */
package com.qihoo.sdk.report;

import android.content.Context;
import android.util.Log;

import com.qihoo.sdk.report.dispatch.EventDispatcher;
import com.qihoo.sdk.report.storage.CommonUtil;
import com.qihoo.sdk.report.storage.KeyValueWriter;
import com.qihoo.sdk.report.storage.ReportConfig;
import com.qihoo.sdk.report.storage.RequestHeaders;
import com.qihoo.sdk.report.tasks.AppActiveManager;
import com.qihoo.sdk.report.tasks.DailyUploadManager;
import com.qihoo.sdk.report.tasks.EventReporter;
import com.qihoo.sdk.report.transport.AppStartManager;
import com.qihoo360.ld.sdk.LDSdk;

import java.util.HashMap;
import java.util.Map;

/**
 * The statistics SDK's entry: init starts the configuration, the event queue and the daily,
 * survival and activation uploads once per process; onEvent and onError queue events, which
 * are uploaded to the report address of the configuration.
 */
public final class QHStatAgent {
    /** How soon an event is uploaded: L5 with the next scheduled upload, L9 at once. */
    public enum DataUploadLevel { L5, L9 }

    /** Which share of the devices reports an event; NONE means every device. */
    public enum SamplingPlan { NONE }

    private static final String TAG = "QHStatAgent";
    private static boolean initialized;
    /**
     * Only set and read through the accessors below; starts false.
     */
    private static boolean loggingEnabled;

    private QHStatAgent() {
    }

    public static synchronized void init(Context context) {
        // A null context is ignored without setting the flag, so a later call with a context still
        // initializes.
        if (initialized || context == null) {
            return;
        }
        // Falls back to the given context when getApplicationContext returns null.
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The flag is set before the parts start, so a nested call to init from one of them
        // returns at once.
        initialized = true;
        // These run in this order on the calling thread while it holds the class lock.
        LDSdk.init(appContext);
        ReportConfig.init(appContext);
        EventDispatcher.init(appContext);
        AppStartManager.init(appContext);
        DailyUploadManager.init(appContext);
        AppActiveManager.init(appContext);
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    /** The channel the app was given at init, or null to read it from the manifest. */
    public static String getChannel(Context context) {
        return null;
    }

    /** Ties the following events to the signed-in user. */
    public static void setUserId(Context context, String userId) {
        // Calls init first so the configuration exists before the id is stored; a repeat call
        // returns at once.
        init(context);
        Context appContext = ReportConfig.getAppContext(context);
        // The id is stored twice: in the SDK's preferences and in the request headers for this app
        // key.
        KeyValueWriter.putString(appContext, "userId", userId);
        RequestHeaders.setString(appContext, CommonUtil.loadAppKey(appContext), "userId", userId);
    }

    public static void onEvent(Context context, String eventId, String label, int count, DataUploadLevel level,
            SamplingPlan plan) {
        // No attributes; count, level and plan come from the caller.
        EventReporter.onEvent(context, eventId, label, null, count, level, plan, null, null);
    }

    /** Queues an error report: the message (a stack trace) under the given tag. */
    public static void onError(Context context, String message, String tag) {
        if (context == null) {
            return;
        }
        try {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("msg", message);
            attributes.put("tag", tag);
            // The tag serves as both label and attribute; an error always counts 1 and waits for
            // the scheduled upload (L5).
            EventReporter.onEvent(context, "$error", tag, attributes, 1, DataUploadLevel.L5, SamplingPlan.NONE,
                    null, null);
        } catch (Throwable t) {
            // Any throw, including one from EventReporter, is logged and goes no further.
            Log.w(TAG, "onError", t);
        }
    }
}
