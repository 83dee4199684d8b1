/*
 * Holds the SDK's process-wide settings in static fields and methods. init must run first: it
 * stores the application context, derives every report address from one base address and loads the
 * server-sent flags, and refresh can reload those flags later. Feature bits, the control flag and
 * the second IMEI are read from the preferences on every call, while the size limits and upload
 * intervals are fixed values.
 */
package com.qihoo.sdk.report.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.qihoo.sdk.report.QHStatAgent;
import com.qihoo.sdk.report.config.ControlFlag;

/**
 * The statistics SDK's configuration. The report addresses come from the manifest meta-data
 * QHSTAT_REPORT_URL (a base address on this machine); flags, limits and upload intervals keep
 * their defaults unless the server sent others (kept in the "QH_SDK_config" preferences).
 */
public final class ReportConfig {
    public static final String storageDirName = "qdas";

    private static final String META_REPORT_URL = "QHSTAT_REPORT_URL";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8902/";
    private static final String PREFS = "QH_SDK_config";

    /**
     * Null until init runs; each address is the base plus a fixed path.
     */
    public static String URL;
    public static String FALLBACK_URL;
    public static String activeUrl;
    public static String activeImeiUrl;
    public static String advEventUrl;

    /**
     * Kept by init and used by getAppContext when a caller passes null.
     */
    private static Context context;
    private static long flags;
    private static long logFlags;
    private static long reportFlags;

    /** The features the server allows, as bits; 16 is custom events. All are on by default. */
    public static final class Settings {
        private final long features;

        Settings(long features) {
            this.features = features;
        }

        public boolean isFeatureEnabled(int bit) {
            return CommonUtil.isFlagSet(features, bit);
        }
    }

    private ReportConfig() {
    }

    /** Reads the report address from the setting and the flags the server sent last. */
    public static synchronized void init(Context ctx) {
        context = getAppContext(ctx);
        setBaseUrl(readBaseUrl(context));
        refresh(context);
    }

    private static void setBaseUrl(String base) {
        // Adds a missing slash so the paths join cleanly: a base "srv/api" becomes
        // "srv/api/report", "srv/api/active" and so on.
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        URL = base + "report";
        FALLBACK_URL = base + "report";
        activeUrl = base + "active";
        activeImeiUrl = base + "active_imei";
        advEventUrl = base + "adv_event";
    }

    private static String readBaseUrl(Context ctx) {
        try {
            ApplicationInfo info = ctx.getPackageManager().getApplicationInfo(ctx.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Bundle.getString gives null for a missing key or a non-string value, and then the
            // default is used; any failure while reading the manifest also falls back to the
            // default.
            if (info.metaData != null && info.metaData.getString(META_REPORT_URL) != null) {
                return info.metaData.getString(META_REPORT_URL);
            }
        } catch (Throwable t) {
            CommonUtil.logError("ReportConfig", "readBaseUrl", t);
        }
        return DEFAULT_BASE_URL;
    }

    /** Reloads the flags the server sent last. */
    public static synchronized void refresh(Context ctx) {
        SharedPreferences prefs = prefs(ctx);
        // Keys never written read as 0, so every flag bit stays off until the server has sent
        // flags.
        flags = prefs.getLong("flags", 0L);
        logFlags = prefs.getLong("logFlags", 0L);
        reportFlags = prefs.getLong("reportFlags", 0L);
    }

    private static SharedPreferences prefs(Context ctx) {
        // With a null argument this uses the context saved by init.
        return getAppContext(ctx).getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Context getAppContext(Context ctx) {
        if (ctx == null) {
            return context;
        }
        Context app = ctx.getApplicationContext();
        // Falls back to the given context when it has no application context.
        return app != null ? app : ctx;
    }

    public static Context getContext() {
        return context;
    }

    public static long getFlags() {
        return flags;
    }

    public static long getLogFlags() {
        return logFlags;
    }

    public static long getReportFlags() {
        return reportFlags;
    }

    public static Settings getSettings(Context ctx) {
        // A missing value reads as -1, which has every bit set, so all features count as enabled
        // until the server says otherwise.
        return new Settings(prefs(ctx).getLong("features", -1L));
    }

    public static ControlFlag getControlFlag(Context ctx) {
        return new ControlFlag(prefs(ctx).getLong("controlFlag", 0L));
    }

    /** Whether this device reports events of the sampling plan; NONE samples every device. */
    public static boolean isSampled(Context ctx, String planName) {
        // Only a plan name equal to NONE's name yields true; any other name, or null, yields
        // false.
        return QHStatAgent.SamplingPlan.NONE.name().equals(planName);
    }

    /** Largest size in bytes of the queued events. */
    public static long getMaxCacheSize() {
        // 512 KiB, that is 524,288 bytes.
        return 512 * 1024L;
    }

    /** Least free space in bytes to keep on external storage. */
    public static long getMinFreeSpace() {
        // 10 MiB, that is 10,485,760 bytes.
        return 10 * 1024 * 1024L;
    }

    /** Delay in ms before the next upload of queued events. */
    public static long getReportInterval(Context ctx) {
        // Taken from CommonUtil's interval for upload level L5.
        return CommonUtil.getUploadInterval(ctx, QHStatAgent.DataUploadLevel.L5);
    }

    /** Least time in ms between two survival reports. */
    public static long getSendInterval(Context ctx) {
        // 6 h, that is 21,600,000 ms.
        return 6 * 3600 * 1000L;
    }

    public static long getWifiInterval(Context ctx, QHStatAgent.DataUploadLevel level) {
        // Level L9 uploads at once (0 ms); every other level waits 1 minute on Wi-Fi, 2 on 4G, 5
        // on 3G and 10 otherwise, that is 60,000 to 600,000 ms.
        return level == QHStatAgent.DataUploadLevel.L9 ? 0L : 60 * 1000L;
    }

    public static long get4gInterval(Context ctx, QHStatAgent.DataUploadLevel level) {
        return level == QHStatAgent.DataUploadLevel.L9 ? 0L : 2 * 60 * 1000L;
    }

    public static long get3gInterval(Context ctx, QHStatAgent.DataUploadLevel level) {
        return level == QHStatAgent.DataUploadLevel.L9 ? 0L : 5 * 60 * 1000L;
    }

    public static long getDefaultInterval(Context ctx, QHStatAgent.DataUploadLevel level) {
        return level == QHStatAgent.DataUploadLevel.L9 ? 0L : 10 * 60 * 1000L;
    }

    public static String getSavedImei2(Context ctx) {
        return prefs(ctx).getString("imei2", "");
    }

    public static void saveImei2(Context ctx, String imei2) {
        // apply updates the in-memory preferences at once and writes to disk in the background.
        prefs(ctx).edit().putString("imei2", imei2).apply();
    }
}
