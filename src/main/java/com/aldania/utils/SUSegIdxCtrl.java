/*
 * Counts segments and tracks which one is playing, keeping the playing index below the count.
 */
package com.aldania.utils;

import com.ralrito.utils.LogDebug;

public class SUSegIdxCtrl {
    private static final String TAG = "SUSegIdxCtrl";
    private int                 m_nSegIdx = 0;
    private int                 m_nSegCnt = 0;
    private int                 m_nPlayingIdx = 0;

    public boolean IsCompleteEofSeg() {
        // With no segments this is true, since 0 >= -1.
        return  (m_nPlayingIdx >= (m_nSegCnt-1)) ?true:false;
    }

    public boolean IsPlayingCurSeg(int i_nSegIdx) {
        return (i_nSegIdx == m_nPlayingIdx) ?true:false;
    }

    public boolean IsSegValid(int i_nSegIdx) {
        // Only the upper bound is tested, so a negative index returns true.
        return (i_nSegIdx <= (m_nSegCnt - 1))?true:false;
    }

    public void UpdatePlayingIdx(int i_nIdx) {
        m_nPlayingIdx = i_nIdx;
        LogDebug.i(TAG, "update Idx segCnt " + m_nSegCnt + " playingIdx " + m_nPlayingIdx);
        // The log above shows the value before clamping; for example, with 3 segments an index of
        // 5 is stored as 2.
        if (m_nPlayingIdx >= m_nSegCnt)
            m_nPlayingIdx = m_nSegCnt-1;
    }

    /**
     * m_nSegIdx and m_nSegCnt both start at 0 and move together here, so calling getSegIdx before
     * this gives the index the next segment will get.
     */
    public void addSegIdx() {
        m_nSegIdx++;
        m_nSegCnt = m_nSegIdx;
    }

    public int getPlayingIdx() {
        return m_nPlayingIdx;
    }

    public int getSegCnt() {
        return m_nSegCnt;
    }

    public int getSegIdx() {
        return m_nSegIdx;
    }
}
