/*
 * Holds one media item's settings: URL, preset duration, range bounds, a reverse flag and a synth
 * style. Values are stored as given with no checks, and the getters return the fields unchanged.
 */
package com.aldania.utils;

public class SUMediaInfo {
    private static final String TAG = "SUMediaInfo";
    /**
     * Defaults are an empty URL, zero duration and range, and no reverse.
     */
    private String      m_url       = "";
    private int         m_nPresetDur = 0;
    private int         m_nRangeStart= 0;
    private int         m_nRangeEnd  = 0;
    private boolean     m_bReverse   = false;
    /**
     * Synth style defaults to 1, not 0 like the other ints.
     */
    private int         m_nSyntStyle = 1;

    public int getPresetDuration() {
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
    public int getSynthStyle(){
        return m_nSyntStyle;
    }
    public String getUrl() {
        return m_url;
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
    public void setReverse(boolean m_bReverse) {
        this.m_bReverse = m_bReverse;
    }
    public void setSynthStyle(int m_nSyntStyle) {
        this.m_nSyntStyle = m_nSyntStyle;
    }
    public void setUrl(String m_url) {
        this.m_url = m_url;
    }


}
