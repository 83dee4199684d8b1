/*
 * Wraps SharedPreferences for the SDK. Keys go by default to the file "QH_SDK_UserData" suffixed
 * with the app key from CommonUtil.loadAppKey. migrateOldPrefs copies three legacy unsuffixed
 * files into that keyed default file, one time per file. Writes commit synchronously. Failures
 * return the caller's default or false, and are also reported through QHStatAgent.onError when
 * report flag 3 is set. The upload-immediately helpers keep a flag in the same default file, where
 * any non-empty value counts as set.
 */
package com.qihoo.sdk.report.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qihoo.sdk.report.QHStatAgent;

import java.util.Map;

public final class SharedPrefsUtils {

    public static void migrateOldPrefs(Context context) {
        try {
            String updateFlag;
            SharedPreferences prefs;
            for (String fileName : new String[]{"QH_SDK_UserData", "QH_SDK_ReportPolicy",
                    "QH_SDK_TIMES"}) {
                // The done-marker key for each legacy file is read from the keyed default file, so
                // a completed migration is remembered per app key.
                String tag = "KEY_SP_UPDATE_TAG".concat(String.valueOf(fileName));
                updateFlag = getString2(context, tag, null);
                prefs = getPreferences(context, fileName, false);
                SharedPreferences newPrefs = getPreferences(context, null, true);
                SharedPreferences.Editor editor = newPrefs.edit();
                // 本文件已经升级
                if (updateFlag != null) {
                    continue;
                }
                for (Map.Entry<String, ?> ent : prefs.getAll()
                        .entrySet()) {
                    Object v = ent.getValue();
                    String key = ent.getKey();
                    // Only the five scalar types are copied; other value types, such as string
                    // sets, are dropped.
                    if (v instanceof String) {
                        editor.putString(key, (String) v);
                    } else if (v instanceof Integer) {
                        editor.putInt(key, ((Integer) v).intValue());
                    } else if (v instanceof Long) {
                        editor.putLong(key, ((Long) v).longValue());
                    } else if (v instanceof Float) {
                        editor.putFloat(key, ((Float) v).floatValue());
                    } else if (v instanceof Boolean) {
                        editor.putBoolean(key,
                                ((Boolean) v).booleanValue());
                    }
                    // The done-marker is written only inside the entry loop, so an empty legacy
                    // file is never marked and is re-checked on every call.
                    editor.putString(tag, "Y");
                }
                boolean ok = editor.commit();
                if (!ok) {
                    if (CommonUtil.isFlagSet(ReportConfig.getReportFlags(), 3)) {
                        QHStatAgent
                                .onError(context,
                                        "升级SharedPreferences失败",
                                        "dcsdk");
                    }
                    CommonUtil.logError("SPUtils",
                            "升级SharedPreferences失败");
                }
            }
        } catch (Throwable e) {
        }
    }

    public synchronized static void setUploadImmediately(Context context, String status) {
        SharedPrefsUtils
                .putValue(
                        context,
                        "KEY_SP_NEED_UPLOAD_IMMEDIATELY",
                        status);
    }


    /**
     * With a null name and app key "abc", the result is "QH_SDK_UserDataabc".
     */
    private static String getPrefsFileName(Context context, String fileName) {
        if (fileName == null) {
            fileName = "QH_SDK_UserData";
        }
        return fileName + CommonUtil.loadAppKey(context);
    }


    /**
     * Any non-empty stored status counts as set; clearUploadImmediately removes the key to reset
     * it.
     */
    public synchronized static boolean needUploadImmediately(Context context) {
        return !TextUtils.isEmpty(SharedPrefsUtils
                .getString2(
                        context,
                        "KEY_SP_NEED_UPLOAD_IMMEDIATELY",
                        ""));
    }


    public synchronized static void clearUploadImmediately(Context context) {
        SharedPrefsUtils.removeValue(context,
                "KEY_SP_NEED_UPLOAD_IMMEDIATELY");
    }


    private static SharedPreferences getPreferences(Context context, String name, boolean withAppKey) {
        if (name == null) {
            name = "QH_SDK_UserData";
        }
        // With withAppKey false, the name is used as is, which is how migration reaches the legacy
        // unsuffixed files.
        String prefsFileName = !withAppKey ? name : getPrefsFileName(context, name);
        return ReportConfig
                .getAppContext(context)
                .getSharedPreferences(prefsFileName,
                        Context.MODE_PRIVATE);
    }


    /**
     * 保存基础数据,统一处理异常
     */
    public static void putValue(Context context, String key, Object value) {
        putValueToFile(null, context, key, value, true);
    }

    /**
     * 保存基础数据,统一处理异常
     */
    public static void putValueToFile(String fileName, Context context, String key,
                                      Object value, boolean withAppKey) {
        putValueImpl(context, fileName, key, value, withAppKey);
    }

    private static boolean putValueImpl(Context context, String fileName, String key,
                                        Object value, boolean withAppKey) {
        CommonUtil.logDebug("SPUtils",
                "putValue: fileName: " + fileName + " key: " + key + " value: " + value
                        + " withAppKey: " + withAppKey);
        try {
            SharedPreferences settings = getPreferences(context, fileName, withAppKey);
            SharedPreferences.Editor editor = settings.edit();
            // Under SharedPreferences rules, storing a null string removes the key.
            if (value == null) {
                editor.putString(key, null);
            } else if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                editor.putString(key, value.toString());
            }
            // commit blocks until the write is on disk and returns false if it failed.
            return editor.commit();
        } catch (Throwable t) {
            if (CommonUtil.isFlagSet(ReportConfig.getReportFlags(), 3)) {
                QHStatAgent.onError(context, CommonUtil.stackTraceOf(t), "dcsdk");
            }
            CommonUtil.logError("SPUtils", "", t);
        }
        return false;
    }

    public static String getString2(Context context, String key, String defaultValue) {
        return getStringFromFile(null, context, key, defaultValue, true);
    }

    public static String getStringFromFile(String fileName, Context context, String key,
                                           String defaultValue, boolean withAppKey) {
        CommonUtil.logDebug(
                "SPUtils",
                "getString fileName: " + fileName + " context: " + context + " key: " + key
                        + " default: " + defaultValue + " useAppKey:" + withAppKey);
        try {
            SharedPreferences prefs = getPreferences(context, fileName, withAppKey);
            // A value stored under this key with a non-string type throws ClassCastException,
            // which is caught, so the default is returned.
            return prefs.getString(key, defaultValue);
        } catch (Throwable e) {
            if (CommonUtil.isFlagSet(ReportConfig.getReportFlags(), 3)) {
                QHStatAgent.onError(context, CommonUtil.stackTraceOf(e), "dcsdk");
            }
            return defaultValue;
        }
    }

    public static Long getLong2(Context context, String key, Long defaultValue) {
        CommonUtil.logDebug(
                "SPUtils",
                "getString fileName: " + null + " context: " + context + " key: " + key
                        + " default: " + defaultValue + " useAppKey:" + true);
        try {
            SharedPreferences prefs = getPreferences(context, null, true);
            // Unboxing a null default throws inside the try block, so a null default comes back as
            // null only when the lookup fails that way; a type mismatch likewise falls back to the
            // default.
            return prefs.getLong(key, defaultValue);
        } catch (Throwable e) {
            if (CommonUtil.isFlagSet(ReportConfig.getReportFlags(), 3)) {
                QHStatAgent.onError(context, CommonUtil.stackTraceOf(e), "dcsdk");
            }
            return defaultValue;
        }
    }

    public static Boolean getBoolean2(Context context, String key, Boolean defaultObject) {
        CommonUtil.logDebug(
                "SPUtils",
                "getBoolean fileName: " + null + "key: " + key + " defaultObject: "
                        + defaultObject + " useAppKey： " + true);
        try {
            SharedPreferences prefs = getPreferences(context, null, true);
            // As with getLong2, a null default or a non-boolean stored value ends in the catch
            // block and returns the default.
            return prefs.getBoolean(key, defaultObject);
        } catch (Throwable e) {
            if (CommonUtil.isFlagSet(ReportConfig.getReportFlags(), 3)) {
                QHStatAgent.onError(context, CommonUtil.stackTraceOf(e), "dcsdk");
            }
            return defaultObject;
        }
    }

    /**
     * 删除自定义值
     */
    public static boolean removeValue(Context context, String key) {
        CommonUtil.logDebug("SPUtils", "removeValue: fileName: " + null + " key: "
                + key + " useAppKey: " + true);
        boolean resultCode = false;
        // Unlike the other accessors, this one has no try/catch, so failures while opening the
        // preferences reach the caller.
        SharedPreferences settings = getPreferences(context, null, true);
        // Returns false both when the key was absent and when the commit failed.
        if (settings.contains(key)) {
            SharedPreferences.Editor editor = settings.edit();
            editor.remove(key);
            resultCode = editor.commit();
        }
        return resultCode;
    }
}
