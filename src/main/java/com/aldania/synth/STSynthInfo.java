/*
 * Holds the settings for one synth segment: URL, preset duration, range start and end, frame
 * accuracy, reverse, synth style, original-sound removal and an image listener. Values are stored
 * exactly as given, with no checks, and read back by the synth classes at begin.
 */
package com.aldania.synth;

import com.aldania.image.IMSynthListen;

public class STSynthInfo {
    private static final String TAG = "STSynthInfo";

    /**
     * Starts as an empty string, so getUrl returns null only after setUrl(null).
     */
    private String     m_url = "";
    private int        m_nPresetDur = 0;
    private int        m_nRangeStart = 0;
    private int        m_nRangeEnd = 0;
    private boolean    m_bFrameAccurate = false;
    /**
     * STSynthImageTimer.begin hands this listener to its IMSynthTimer before starting it.
     */
    private IMSynthListen m_imglisten = null;
    private boolean    m_bReverse = false;
    /**
     * Defaults to 1, unlike the other numeric settings, which start at 0.
     */
    private int        m_nSyntStyle = 1;
    private boolean    m_bRemoveOriSound = false;

    public STSynthInfo() {
    }

    public void setUrl(String url) {
        m_url = url;
    }
    public String getUrl() {
        return m_url;
    }

    public void setPresetDuration(int duration) {
        m_nPresetDur = duration;
    }
    public int getPresetDuration() {
        return m_nPresetDur;
    }

    public void setRangeStart(int start) {
        m_nRangeStart = start;
    }
    public int getRangeStart() {
        return m_nRangeStart;
    }

    public void setRangeEnd(int end) {
        m_nRangeEnd = end;
    }
    public int getRangeEnd() {
        return m_nRangeEnd;
    }

    public void setFrameAccurate(boolean bAccurate) {
        m_bFrameAccurate = bAccurate;
    }
    public boolean getFrameAccurate() {
        return m_bFrameAccurate;
    }

    public void setImgListen(IMSynthListen listen) {
        m_imglisten = listen;
    }
    public IMSynthListen getImgListen() {
        return m_imglisten;
    }

    public void setReverse(boolean bReverse) {
        m_bReverse = bReverse;
    }

    public boolean getReverse() {
        return m_bReverse;
    }

    public void setSynthStyle(int nStyle) {
        m_nSyntStyle = nStyle;
    }

    public int getSynthStyle() {
        return m_nSyntStyle;
    }

    public void setRemoveOriSound(boolean bRemove) {
        m_bRemoveOriSound = bRemove;
    }

    public boolean IsRemoveOriSound() {
        return m_bRemoveOriSound;
    }


}
