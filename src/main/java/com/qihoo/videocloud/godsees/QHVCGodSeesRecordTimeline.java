/*
 * A mutable bean for one recorded stretch on a remote camera: start time and length in
 * milliseconds, a user flag, and the count and id of its background images. It has only getters
 * and setters, so each field keeps its Java default of 0 or null until it is set. The stretch ends
 * at startMS plus durationMS; for example, a start of 60000 and a length of 30000 end at 90000.
 */
package com.qihoo.videocloud.godsees;

/**
 * One recorded stretch on a remote camera, as the app receives it: start and length (ms), user
 * flag and background image count and id.
 */
public class QHVCGodSeesRecordTimeline {
    private long startMS;
    private long durationMS;
    private int userFlag;
    private int backgroundImageNum;
    private String backgroundImageId;

    public long getStartMS() {
        return startMS;
    }

    public void setStartMS(long startMS) {
        this.startMS = startMS;
    }

    public long getDurationMS() {
        return durationMS;
    }

    public void setDurationMS(long durationMS) {
        this.durationMS = durationMS;
    }

    public int getUserFlag() {
        return userFlag;
    }

    public void setUserFlag(int userFlag) {
        this.userFlag = userFlag;
    }

    public int getBackgroundImageNum() {
        return backgroundImageNum;
    }

    public void setBackgroundImageNum(int backgroundImageNum) {
        this.backgroundImageNum = backgroundImageNum;
    }

    public String getBackgroundImageId() {
        return backgroundImageId;
    }

    public void setBackgroundImageId(String backgroundImageId) {
        this.backgroundImageId = backgroundImageId;
    }
}
