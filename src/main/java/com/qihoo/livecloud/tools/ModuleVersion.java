/*
 * Keeps the version strings of eight SDK modules in static fields and mirrors them into the
 * preferences store named by SP_NAME. init creates the PreferencesUtils once and reloads all eight
 * values from it. Each setter updates its field and also writes to the store, but only after init
 * has created it. A setter called before init therefore changes memory only, and the next init
 * replaces that value with the stored one. All members are static, so instances carry no state.
 */
package com.qihoo.livecloud.tools;

import android.content.Context;

import com.qihoo.livecloud.utils.PreferencesUtils;

public class ModuleVersion {
    /**
     * Name of the preferences store; each KEY_ constant below names one module's entry in it.
     */
    private static final String SP_NAME = "livecloud.database.module_version";
    private static final String KEY_TOOLS_VERSION = "tools_version";
    private static final String KEY_PLAYER_VERSION = "player_version";
    private static final String KEY_LOCALSERVER_VERSION = "localserver_version";
    private static final String KEY_RECORDER_VERSION = "recorder_version";
    private static final String KEY_SCREENCAST_VERSION = "screencast_version";
    private static final String KEY_HOSTIN_VERSION = "hostin_version";
    private static final String KEY_INTERACT_VERSION = "interact_version";
    private static final String KEY_VIDEOEDIT_VERSION = "videoedit_version";

    /**
     * In-memory copies served by the getters; they stay empty until a setter or init fills them.
     */
    private static String toolsVersion = "";
    private static String playerVersion = "";
    private static String localServerVersion = "";
    private static String recorderVersion = "";
    private static String screenCastVersion = "";
    private static String hostinVersion = "";
    private static String interactVersion = "";
    private static String videoEditorVersion = "";

    private static Context mContext;
    /**
     * Null until the first init; every setter tests it to decide whether to persist the new value.
     */
    private static PreferencesUtils preferencesUtils = null;


    public ModuleVersion() {
    }

    public static String getToolsVersion() {
        return toolsVersion;
    }

    public static void setToolsVersion(String version) {
        toolsVersion = version;
        // Skipped before init, so the value is not stored, and a later init overwrites it; every
        // setter below follows the same pattern.
        if (null != preferencesUtils) {
            preferencesUtils.putString(KEY_TOOLS_VERSION, version);
        }
    }

    public static String getPlayerVersion() {
        return playerVersion;
    }

    public static void setPlayerVersion(String version) {
        playerVersion = version;
        if (null != preferencesUtils) {
            preferencesUtils.putString(KEY_PLAYER_VERSION, version);
        }
    }

    public static String getLocalServerVersion() {
        return localServerVersion;
    }

    public static void setLocalServerVersion(String version) {
        localServerVersion = version;
        if (null != preferencesUtils) {
            preferencesUtils.putString(KEY_LOCALSERVER_VERSION, version);
        }
    }

    public static String getRecorderVersion() {
        return recorderVersion;
    }

    public static void setRecorderVersion(String version) {
        recorderVersion = version;
        if (null != preferencesUtils) {
            preferencesUtils.putString(KEY_RECORDER_VERSION, version);
        }
    }

    public static String getScreenCastVersion() {
        return screenCastVersion;
    }

    public static void setScreenCastVersion(String version) {
        screenCastVersion = version;
        if (null != preferencesUtils) {
            preferencesUtils.putString(KEY_SCREENCAST_VERSION, version);
        }
    }

    public static String getHostinVersion() {
        return hostinVersion;
    }

    public static void setHostinVersion(String version) {
        hostinVersion = version;
        if (null != preferencesUtils) {
            preferencesUtils.putString(KEY_HOSTIN_VERSION, version);
        }
    }

    public static String getInteractVersion() {
        return interactVersion;
    }

    public static void setInteractVersion(String version) {
        interactVersion = version;
        if (null != preferencesUtils) {
            preferencesUtils.putString(KEY_INTERACT_VERSION, version);
        }
    }

    public static String getVideoEditorVersion() {
        return videoEditorVersion;
    }

    public static void setVideoEditorVersion(String version) {
        videoEditorVersion = version;
        if (null != preferencesUtils) {
            preferencesUtils.putString(KEY_VIDEOEDIT_VERSION, version);
        }
    }

    public static void init(Context context) {
        mContext = context;
        // Created only on the first call; later calls reuse it, even when given another context,
        // and only reload the values.
        if (null == preferencesUtils) {
            preferencesUtils = new PreferencesUtils(context, SP_NAME);
        }
        // Replaces any value set before init with the one read from the store.
        toolsVersion = preferencesUtils.getString(KEY_TOOLS_VERSION);
        playerVersion = preferencesUtils.getString(KEY_PLAYER_VERSION);
        localServerVersion = preferencesUtils.getString(KEY_LOCALSERVER_VERSION);
        recorderVersion = preferencesUtils.getString(KEY_RECORDER_VERSION);
        screenCastVersion = preferencesUtils.getString(KEY_SCREENCAST_VERSION);
        hostinVersion = preferencesUtils.getString(KEY_HOSTIN_VERSION);
        interactVersion = preferencesUtils.getString(KEY_INTERACT_VERSION);
        videoEditorVersion = preferencesUtils.getString(KEY_VIDEOEDIT_VERSION);
    }
}
