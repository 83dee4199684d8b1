/*
 * An immutable pair of a day's time point and user flag for a day on which a remote camera has
 * recordings; both values are fixed when the object is constructed.
 */
package com.qihoo.videocloud.godsees;

/**
 * A day with recordings on a remote camera: its time point and user flag.
 */
public class QHVCGodSeesRecordTimelineDay {
    private final long timePoint;
    private final int userFlag;

    public QHVCGodSeesRecordTimelineDay(long timePoint, int userFlag) {
        this.timePoint = timePoint;
        this.userFlag = userFlag;
    }

    public long getTimePoint() {
        return timePoint;
    }

    public int getUserFlag() {
        return userFlag;
    }
}
