/*
 * Tracks, for each segment, how many frames it produced and the frame index it starts at; the
 * offsets are kept as running sums of the earlier sizes. Entries are appended in segment order and
 * looked up by position.
 */
package com.aldania.utils;

import com.ralrito.utils.LogDebug;

import java.util.ArrayList;

public class SUFrameIdxCtrl {
    private static final String  TAG = "SUFrameIdxCtrl";
    private ArrayList<SUFrameIdxObj> m_FrameCtrlList = null;

    public SUFrameIdxCtrl() {
        m_FrameCtrlList = new ArrayList<SUFrameIdxObj>();
    }

    /**
     * For example, sizes 10, 15 and 0 give offsets 0, 10 and 25.
     */
    private void updateSegOffset(){
        int offset = 0;
        for (int i = 0; i < m_FrameCtrlList.size(); i++) {
              SUFrameIdxObj frameobj = m_FrameCtrlList.get(i);
              frameobj.set_seg_offset(offset);
              offset += frameobj.get_seg_framesize();
        }
    }

    public void addFrameIdxObj() {
        SUFrameIdxObj frameobj = new SUFrameIdxObj();
        m_FrameCtrlList.add(frameobj);
    }

    public int getFrameOffset(int i_nSegIdx) {
        // An index outside the list throws from ArrayList.get.
        SUFrameIdxObj frameobj = m_FrameCtrlList.get(i_nSegIdx);
        return frameobj.get_seg_offset();
    }

    public void release() {
        m_FrameCtrlList.clear();
        m_FrameCtrlList = null;
    }

    public void updateSegFrameSize(int i_nIdx, int i_nFrameSize) {
        SUFrameIdxObj frameobj = m_FrameCtrlList.get(i_nIdx);
        frameobj.set_seg_framesize(i_nFrameSize);
        LogDebug.i(TAG, "updateSegFrameSize " + i_nFrameSize);
        // Recomputes every offset, so later segments shift when an earlier size changes.
        updateSegOffset();
    }


}
