// Stand-in for the video SDK's statistics core (com.qihoo.livecloud.tools.Stats), which lives in
// the native "transcore" library. It keeps what the SDK hands it (app identity, sessions and
// their events) in memory; nothing is sent anywhere, no configuration is decrypted and no package
// is whitelisted.
package com.qihoo.livecloud.tools;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Stats {
    private static Context context;
    private static String bid = "";
    private static String appVersion = "";
    private static String machineId = "";
    private static boolean cloudControl;
    private static final Map<String, List<String>> SESSIONS = Collections.synchronizedMap(new LinkedHashMap<>());

    private Stats() {
    }

    public static void coreOnAppStart(Context ctx, String businessId, String version, String mid, String controlUrl,
            boolean enableCloudControl) {
        context = ctx == null ? null : ctx.getApplicationContext();
        bid = businessId == null ? "" : businessId;
        appVersion = version == null ? "" : version;
        machineId = mid == null ? "" : mid;
        cloudControl = enableCloudControl;
    }

    public static Context getContext() {
        return context;
    }

    public static String getBid() {
        return bid;
    }

    public static String getak() {
        return "";
    }

    public static String getsk() {
        return "";
    }

    public static String getVersion() {
        return Version.getPubLibVersion();
    }

    public static String getNativeVersion() {
        return "";
    }

    /** The native library is not there. */
    public static boolean isSoLoaded() {
        return false;
    }

    public static String decryptConfig(byte[] data) {
        return null;
    }

    public static boolean localAuchCheck(String packageName) {
        return false;
    }

    public static void setCloudControlToTranscore(boolean enable) {
        cloudControl = enable;
    }

    public static void updateCloudControl(boolean enable, boolean force) {
        cloudControl = enable;
    }

    public static boolean sessionStart(String sid, String uid, String cid, Object network, String sn, Object extra) {
        if (sid == null) {
            return false;
        }
        SESSIONS.put(sid, Collections.synchronizedList(new ArrayList<>()));
        record(sid, "start uid=" + uid + " cid=" + cid + " net=" + network + " sn=" + sn + " " + extra);
        return true;
    }

    public static void sessionStop(String sid) {
        record(sid, "stop");
    }

    public static void sessionStop(String sid, Object params) {
        record(sid, "stop " + params);
    }

    public static void sessionDestroy(String sid) {
        if (sid != null) {
            SESSIONS.remove(sid);
        }
    }

    public static void userForeground(String sid) {
        record(sid, "foreground");
    }

    public static void userBackground(String sid) {
        record(sid, "background");
    }

    public static void notifyCommonStat(String sid, String name, int code, int value, Object body) {
        record(sid, name + " " + code + " " + value + " " + body);
    }

    public static void notifyAddExtParams(String sid, Object params) {
        record(sid, "ext " + params);
    }

    public static void notifyCpuGpuStatus(double cpu, double gpu) {
    }

    public static void notifyWifiQuality(int level) {
    }

    public static void notifyWithJniOrAndroid(String uid, String category, String name, String code, int value,
            Object extra) {
    }

    public static void notifyWithoutJni(String category, String name, String code, int value, Object args) {
    }

    /** The events recorded for a session, oldest first (empty when it is unknown). */
    public static List<String> getSessionEvents(String sid) {
        List<String> events = sid == null ? null : SESSIONS.get(sid);
        return events == null ? Collections.emptyList() : new ArrayList<>(events);
    }

    private static void record(String sid, String event) {
        List<String> events = sid == null ? null : SESSIONS.get(sid);
        if (events != null) {
            events.add(event);
        }
    }
}
