/*
 * Pairs one segment's frame count with its starting frame index; SUFrameIdxCtrl sets the offset
 * from the sizes of the earlier entries.
 */
package com.aldania.utils;

public class SUFrameIdxObj {
    private static final String  TAG = "SUFrameIdxObj";
    private int                  m_nSegFrameSize = 0;
    /**
     * Stays at 0 until the controller recomputes the offsets.
     */
    private int                  m_nSegFrameOffset = 0;

    public int get_seg_framesize() {
        return m_nSegFrameSize;
    }
    public int get_seg_offset() {
        return m_nSegFrameOffset;
    }

    public void set_seg_framesize(int i_size) {
        m_nSegFrameSize = i_size;
    }

    public void set_seg_offset(int i_seg_offset) {
        m_nSegFrameOffset = i_seg_offset;
    }


}
