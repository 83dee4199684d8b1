/*
 * Adds per-object data to STMulSegManager for STSynthManager: a magic index used for lookup, an
 * inner index that names its mixer channel, an offset onto the shared timeline, a looping flag,
 * and whether its mixer channel is open.
 */
package com.aldania.synth;

public class STSynthObj extends STMulSegManager {
    static private final String TAG = "STSynthObj";
    private int m_nMagicIdx = 0;
    private int m_nInnerIdx = 0;
    /**
     * Added to object-local times to get shared-timeline times; looping restarts set it, and
     * changeToMain raises it.
     */
    private long  m_nTimeOffset = 0;
    private boolean m_bLooping = false;
    private boolean m_bMixOpen = false;


    public int getInnderIdx() {
        return m_nInnerIdx;
    }

    public boolean getLooping() {
        return m_bLooping;
    }

    public int getMagicIdx() {
        return m_nMagicIdx;
    }

    public boolean getMixOpen() {
        return m_bMixOpen;
    }

    public long get_time_offset() {
        return m_nTimeOffset;
    }

    public long getSegsRefTime() {
        return super.get_segs_ref_time();
    }

    public void setInnerIdx(int nInnerIdx) {
        m_nInnerIdx = nInnerIdx;
    }

    public void setLooping(boolean bLooping) {
        m_bLooping = bLooping;
    }

    public void setMagicIdx(int nMagicIdx) {
        m_nMagicIdx = nMagicIdx;
    }

    public void setMixOpen(boolean bMixOpen) {
        m_bMixOpen = bMixOpen;
    }

    public void set_time_offset(long timeOffset) {
        m_nTimeOffset = timeOffset;
    }
}
