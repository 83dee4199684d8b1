/*
 * Holds the settings for one thumbnail segment. SIMulSegManager.addMedia reads the preset
 * duration, and SISingleThumb.begin copies the rest into its start request. Setters store values
 * without checks, and unset fields keep the defaults below.
 */
package com.aldania.thumb;

public class SIThumbInfo {
    private static final String TAG = "SIThumbInfo";
    /**
     * Both strings default to empty rather than null.
     */
    private String             m_url         = "";
    private String             m_path        = "";
    /**
     * Serves as the segment's time in the shared timeline until the segment reports its real
     * duration when prepared.
     */
    private int                m_nPresetDur  = 0;
    private int                m_nWidth      = 0;
    private int                m_nHeight     = 0;
    /**
     * Defaults to 1000; besides going into the start request, it is added by SIMulSegManager to
     * the final position when a segment completes.
     */
    private int                m_nImgGap     = 1000;
    /**
     * begin sends this as 1 or 0.
     */
    private boolean            m_bFrameAccurate = false;
    private int                m_nPicStyle = 0;
    /**
     * Both range bounds default to 0 and are passed through unchanged.
     */
    private int                m_nRangeStart = 0;
    private int                m_nRangeEnd   = 0;

    public boolean getFrameAccurate() {
        return m_bFrameAccurate;
    }
    public int getGap() {
        return m_nImgGap;
    }
    public int getHeight() {
        return m_nHeight;
    }
    public String getPath() {
        return m_path;
    }
    public int getPicStyle() {
        return m_nPicStyle;
    }
    public int getPresetDuration() {
        return m_nPresetDur;
    }
    public int getRangeEnd() {
        return m_nRangeEnd;
    }
    public int getRangeStart() {
        return m_nRangeStart;
    }
    public String getUrl() {
        return m_url;
    }
    public int getWidth() {
        return m_nWidth;
    }
    public void setFrameAccurate(boolean m_bFrameAccurate) {
        this.m_bFrameAccurate = m_bFrameAccurate;
    }
    public void setGap(int m_nImgGap) {
        this.m_nImgGap = m_nImgGap;
    }
    public void setHeight(int m_nHeight) {
        this.m_nHeight = m_nHeight;
    }
    public void setPath(String m_path) {
        this.m_path = m_path;
    }
    public void setPicStyle(int m_nPicStyle) {
        this.m_nPicStyle = m_nPicStyle;
    }
    public void setPresetDuration(int m_nPresetDur) {
        this.m_nPresetDur = m_nPresetDur;
    }
    public void setRangeEnd(int m_nRangeEnd) {
        this.m_nRangeEnd = m_nRangeEnd;
    }
    public void setRangeStart(int m_nRangeStart) {
        this.m_nRangeStart = m_nRangeStart;
    }
    public void setUrl(String m_url) {
        this.m_url = m_url;
    }
    public void setWidth(int m_nWidth) {
        this.m_nWidth = m_nWidth;
    }
}
