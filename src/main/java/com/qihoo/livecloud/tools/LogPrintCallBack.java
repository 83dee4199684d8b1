package com.qihoo.livecloud.tools;

/**
 * Receives each line the native log engine prints: the logger id, the level and the text.
 */
public interface LogPrintCallBack {
    void logPrint(int logId, int logLevel, String tag);
}
