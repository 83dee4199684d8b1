/*
 * Holds fixed build identifiers as constants plus two process-wide switches, DEBUG and SAVELOG,
 * that start false and are changed through their setters or directly, since the fields are public.
 */
package com.welsatix.utils;

public class MTBuildConfig {
    public static final String APPLICATION_ID = "com.welsatix";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1050015;
    public static final String VERSION_NAME = "1.0.5.015";

    private static final String TAG = "MTBuildConfig";

    /**
     * 控制调试日志输出，为false时不输出调试日志
     */
    public static boolean DEBUG = false;
    public static boolean SAVELOG = false;

    /**
     * 控制调试日志输出，为false时不输出调试日志
     *
     * @param debug 控制调试日志输出，为false时不输出调试日志
     */
    public static void setDebug(boolean debug) {
        DEBUG = debug;
    }

    /**
     * 控制是否保存日志
     *
     * @param saveLog 是否保存日志
     */
    public static void setSaveLog(boolean saveLog) {
        SAVELOG = saveLog;
    }
}
