/*
 * Holds the settings for one media item: its URL, an optional cache URL, a preset duration, a
 * playback range, a codec style, a cache level, and the reverse and frame-accurate flags.
 * SGSinglePlayer.begin copies these into the player's URL attributes.
 */
package com.aldania.player;

public class SGPlayerInfo {

    private static final String TAG="SGPlayerInfo";

    private String m_url="";
    private int m_nPresetDur=0;
    /**
     * The range bounds apply to seeks only when the end exceeds the start; with both left at 0,
     * SGSinglePlayer passes positions through unchanged.
     */
    private int m_nRangeStart=0;
    private int m_nRangeEnd=0;
    private int m_nCodecStyle=0;
    private int m_nCacheLevel=0;
    private boolean m_bReverse=false;
    private boolean m_bFrameAccurate=false;
    /**
     * Defaults to empty; SGSinglePlayer turns on cache-file mode only when MTUtils.isValidString
     * accepts this value.
     */
    private String m_CachUrl="";


    public int getCacheLevel() {
        return m_nCacheLevel;
    }

    public String getCacheUrl() {
        return m_CachUrl;
    }

    public int getCodecStyle() {
        return m_nCodecStyle;
    }

    public boolean getFrameAccurate() {
        return m_bFrameAccurate;
    }

    public int getPresetDuration(){
        return m_nPresetDur;
    }

    public int getRangeEnd() {
        return m_nRangeEnd;
    }

    public int getRangeStart() {
        return m_nRangeStart;
    }

    public boolean getReverse() {
        return m_bReverse;
    }

    public String getUrl(){
        return m_url;
    }

    public void setCacheLevel(int i_nCacheLevel) {
        this.m_nCacheLevel = i_nCacheLevel;
    }

    public void setCacheUrl(String strCache) {
        this.m_CachUrl = strCache;
    }

    public void setCodecStyle(int i_nCodecStyle) {
        this.m_nCodecStyle = i_nCodecStyle;
    }

    public void setFrameAccurate(boolean bFrameAccurate) {
        this.m_bFrameAccurate = bFrameAccurate;
    }

    public void setPresetDuration(int i_nPresetDur){
        this.m_nPresetDur= i_nPresetDur;
    }

    public void setRangeEnd(int i_nRangeEnd) {
        this.m_nRangeEnd = i_nRangeEnd;
    }

    public void setRangeStart(int i_nRangeStart) {
        this.m_nRangeStart = i_nRangeStart;
    }

    public void setReverse(boolean bReverse) {
        this.m_bReverse = bReverse;
    }

    public void setUrl(String strUrl){
        this.m_url=strUrl;
    }
}
