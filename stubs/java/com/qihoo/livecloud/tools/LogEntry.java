// Stand-in for the video SDK's native log engine (com.qihoo.livecloud.tools.LogEntry), which lives
// in the native "transcore" library. Named loggers get ids; their lines go to the platform log
// through Logger; no log files are written, so there are none to list or upload.
package com.qihoo.livecloud.tools;

import android.content.Context;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LogEntry {
    private static final Map<String, Integer> LOGGERS = new ConcurrentHashMap<>();
    private static File logDir;

    private LogEntry() {
    }

    public static synchronized int createLogger(String name) {
        Integer id = LOGGERS.get(name);
        if (id == null) {
            id = LOGGERS.size() + 1;
            LOGGERS.put(name, id);
        }
        return id;
    }

    public static int logGetPlayerId() {
        return createLogger("player");
    }

    public static int logGetTransportId() {
        return createLogger("transport");
    }

    public static void logStart(Context context) {
        if (context != null) {
            logDir = new File(context.getFilesDir(), "livecloud_log");
        }
    }

    public static void userLogStart() {
    }

    public static void logSetLogCb(LogPrintCallBack callBack) {
    }

    public static void logSetLogLevel(int loggerId, int level) {
    }

    public static void setKeyLogLevel(int level) {
    }

    public static String getLogDir() {
        return logDir == null ? "" : logDir.getAbsolutePath();
    }

    public static File[] getLogFiles() {
        return new File[0];
    }

    public static String[] getLogFiles(int max) {
        return new String[0];
    }
}
