/*
 * Public fields for one recorded stretch, filled in by the native core, with read-only getters.
 * Unlike QHVCGodSeesRecordTimeline, it also carries the day's time point and a record type. Fields
 * are written directly, so nothing is checked or derived, and any value left unset stays 0 or
 * null.
 */
package com.qihoo.videocloud.godsees;

/**
 * One recorded stretch on a remote camera as the native core reports it: start and length (ms),
 * the day's time point, user flag, record type and background image count and id.
 */
public class QHVCNetGodSeesRecordTimeline {
    public long startMS;
    public long durationMS;
    public long timePoint;
    public int userFlag;
    public int recordType;
    public int backgroundImageNum;
    public String backgroundImageId;

    public long getStartMS() {
        return startMS;
    }

    public long getDurationMS() {
        return durationMS;
    }

    public long getTimePoint() {
        return timePoint;
    }

    public int getUserFlag() {
        return userFlag;
    }

    public int getRecordType() {
        return recordType;
    }

    public int getBackgroundImageNum() {
        return backgroundImageNum;
    }

    public String getBackgroundImageId() {
        return backgroundImageId;
    }
}
