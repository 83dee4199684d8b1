/*
 * Holds the logging switches that QHVCSdk reads during init and updateDebugUtils: whether logs are
 * written, plus per-module integer levels. Each setter returns this, so calls chain, e.g. new
 * DebugUtils().setWriteLogs(true).setPlayerLogLevel(2).
 */
package com.qihoo.livecloud.sdk;

/**
 * 功能：log相关工具类
 */
public class DebugUtils {
    /**
     * When false, QHVCSdk.logInit neither enables Logger nor calls LogEntry.logStart, and the
     * transport and player levels are not applied at init.
     */
    private boolean writeLogs = false;
    /**
     * The transport and player levels go to LogEntry.logSetLogLevel in logInit only when writeLogs
     * is true, but updateDebugUtils applies them in every case.
     */
    private int transportLogLevel = 1;
    private int playerLogLevel = 1;
    private int netLogLevel = 1;
    /**
     * Unlike the other levels, this one is passed to LogEntry.setKeyLogLevel in logInit whether or
     * not writeLogs is set.
     */
    private int keyLogLevel = 2;

    public int getKeyLogLevel() {
        return keyLogLevel;
    }

    public int getNetLogLevel() {
        return netLogLevel;
    }

    public int getPlayerLogLevel() {
        return playerLogLevel;
    }

    public int getTransportLogLevel() {
        return transportLogLevel;
    }

    public boolean isWriteLogs() {
        return writeLogs;
    }

    public DebugUtils setKeyLogLevel(int keyLogLevel) {
        this.keyLogLevel = keyLogLevel;
        return this;
    }

    public DebugUtils setNetLogLevel(int netLogLevel) {
        this.netLogLevel = netLogLevel;
        return this;
    }

    public DebugUtils setPlayerLogLevel(int playerLogLevel) {
        this.playerLogLevel = playerLogLevel;
        return this;
    }

    public DebugUtils setTransportLogLevel(int transportLogLevel) {
        this.transportLogLevel = transportLogLevel;
        return this;
    }

    public DebugUtils setWriteLogs(boolean writeLogs) {
        this.writeLogs = writeLogs;
        return this;
    }

    @Override
    public String toString() {
        return "DebugUtils{" +
                "writeLogs=" + writeLogs +
                ", transportLogLevel=" + transportLogLevel +
                ", playerLogLevel=" + playerLogLevel +
                '}';
    }
}
