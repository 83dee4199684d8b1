/*
 * Plays a list of media segments one after another to make thumbnails, and reports them to one
 * listener as a single timeline. addMedia registers each segment with three parallel controllers
 * (times, frame offsets and segment indexes) and with an SISingleThumb whose callback object
 * remembers its list position. begin starts the segment at the playing index. Each completion
 * callback records that segment's time and image count, resets it and begins the next segment,
 * until the last one reports total completion. set_listen must come before begin.
 */
package com.aldania.thumb;

import com.aldania.utils.SUFrameIdxCtrl;
import com.aldania.utils.SUSegIdxCtrl;
import com.aldania.utils.SUTimeCtrl;
import com.ralrito.utils.LogDebug;
import com.utils.base.BaseEditThumb;

import java.util.ArrayList;

public class SIMulSegManager {
    private static final String TAG = "SIMulSegManager";
    /**
     * Kept from begin so that segments started later from onComplete use the same codec style.
     */
    private int m_codecStyle = 0;
    private SUSegIdxCtrl m_seg_ctrl = null;
    private SIThumbListen m_ui_listen = null;
    private SUTimeCtrl m_time_ctrl = null;
    private ArrayList<SISingleThumb> m_thumb_list = null;
    /**
     * Count of images reported by onImageReady across all segments; every callback object shares
     * it, and nothing here resets it.
     */
    private int m_nFrameIdx = 0;
    private SUFrameIdxCtrl m_frame_ctrl = null;

    public SIMulSegManager() {
        m_thumb_list = new ArrayList<SISingleThumb>();
        m_time_ctrl = new SUTimeCtrl();
        m_seg_ctrl = new SUSegIdxCtrl();
        m_frame_ctrl = new SUFrameIdxCtrl();
    }

    public void addMedia(SIThumbInfo i_info) {
        if (i_info == null)
            return;

        m_time_ctrl.addTimeObj(i_info.getPresetDuration());
        m_frame_ctrl.addFrameIdxObj();
        //add the idx
        SISingleThumb single = new SISingleThumb();
        single.setThumbInfo(i_info);
        // The index is read before addSegIdx, so the first media gets 0 and the second gets 1,
        // matching each one's position in m_thumb_list.
        single.set_listen(new edit_thumb_in(m_seg_ctrl.getSegIdx()));
        m_thumb_list.add(single);
        m_seg_ctrl.addSegIdx();
    }

    /**
     * Returns -1 without starting anything when no listener is set, since every callback reports
     * to it.
     */
    public int begin(int i_codecStyle) {
        if (m_ui_listen == null)
            return -1;

        m_codecStyle = i_codecStyle;
        return pri_begin(m_seg_ctrl.getPlayingIdx());
    }

    private SISingleThumb getSegFromIdx(int i_nIdx) {
        int segCnt = m_seg_ctrl.getSegCnt();
        // Only the upper bound is checked; callers pass indexes taken from m_seg_ctrl or from the
        // list size.
        if (i_nIdx >= segCnt) {
            LogDebug.e("SIMulSegManager", " getSegFromIdx i_nIdx " + i_nIdx + " > segcnt " + segCnt);
            return null;
        }

        return m_thumb_list.get(i_nIdx);
    }

    private SISingleThumb getPlayingIdx() {
        return getSegFromIdx(m_seg_ctrl.getPlayingIdx());
    }

    private int pri_begin(int i_next_idx) {
        // Passes the segment's frame offset so that its image numbering continues after the
        // earlier segments.
        return getSegFromIdx(i_next_idx).begin(m_codecStyle,m_frame_ctrl.getFrameOffset(i_next_idx));
    }

    private void pri_totoal_reset() {
        for (int i = 0; i < m_thumb_list.size(); i++) {
            getSegFromIdx(i).reset();
        }
    }

    /**
     * Non-static, so each instance reads and updates the manager's shared controllers and
     * m_nFrameIdx; m_nCurIdx fixes which segment it reports for.
     */
    public class edit_thumb_in implements BaseEditThumb.edit_thumb_cb {
        private int m_nCurIdx = 0;

        public edit_thumb_in(int i_nIdx) {
            m_nCurIdx = i_nIdx;
        }

        public void onPrepared(int nVideoCount, int nAudioCount) {
            m_ui_listen.onSegPrepared(m_nCurIdx, nVideoCount, nAudioCount);
            //add the duration to arr
            SISingleThumb single = getSegFromIdx(m_nCurIdx);
            // Replaces the preset duration given in addMedia with the duration the opened segment
            // reports.
            m_time_ctrl.updateTime(m_nCurIdx, single.getDuration());
        }

        public void onComplete() {
            SISingleThumb single = getSegFromIdx(m_nCurIdx);
            m_ui_listen.onSegComplete(m_nCurIdx);
            m_time_ctrl.updateTime(m_nCurIdx,single.getCurrentPosition()+single.getGap());
            //update the frame
            m_frame_ctrl.updateSegFrameSize(m_nCurIdx,m_nFrameIdx);
            single.reset();
            // True once the playing index has reached the last segment.
            if (m_seg_ctrl.IsCompleteEofSeg()) {
                //call the complete end
                m_ui_listen.onSegTotalComplete();
            } else {
                int next_idx = m_seg_ctrl.getPlayingIdx() + 1;
                LogDebug.i("SIMulSegManager", "onPlayerComplete curIdx " + (next_idx - 1) + " next_idx " + next_idx);
                // On failure the playing index is not advanced, and the error carries the next
                // index with -1 codes.
                if (pri_begin(next_idx) < 0) {
                    m_ui_listen.onErr(next_idx, -1, -1);
                    return;
                }

                m_seg_ctrl.UpdatePlayingIdx(next_idx);
            }
        }

        public void onImageReady(int idx, long nTime) {
            long offset = m_time_ctrl.getSegStartOffset(m_nCurIdx);
            // For example, a segment offset of 5000 and a pts of 200 give 5200 on the shared
            // timeline.
            long time  = offset + nTime;
            LogDebug.i("SIMulSegManager", " curIdx " +m_nCurIdx + " frameidx "  + idx  + " timeoff " + offset + " time " + time + " i_name_idx " + idx + " pts " + nTime);
            m_ui_listen.onThumbReady(m_nCurIdx,idx,time);
            m_nFrameIdx++;
        }

        public void onErr(int idx, int err) {
            m_ui_listen.onErr(m_nCurIdx, idx, err);
        }
    }

    public int getCurrentPosition() {
        SISingleThumb playing_idx = getPlayingIdx();
        if (playing_idx != null) {
            // The method returns -1 when no segment is at the playing index, for example before
            // any addMedia.
            return playing_idx.getCurrentPosition() + m_time_ctrl.getSegStartOffset(m_seg_ctrl.getPlayingIdx());
        }

        return -1;
    }

    public int getDuration() {
        return m_time_ctrl.getDuration();
    }

    public void set_listen(SIThumbListen i_listen) {
        m_ui_listen = i_listen;
    }

    /**
     * Sets the thumb list and two controllers to null, so no other method can run after it.
     */
    public void release() {
        if (m_thumb_list != null) {
            int segcnt = m_thumb_list.size();
            for (int i = 0; i < segcnt; i++) {
                BaseEditThumb single = m_thumb_list.get(i);
                if (single != null)
                    single.release();
            }
            m_thumb_list.clear();
            m_thumb_list = null;
        }

        if (m_time_ctrl != null) {
            m_time_ctrl.release();
            m_time_ctrl = null;
        }

        if (m_frame_ctrl != null) {
            m_frame_ctrl.release();
            m_frame_ctrl = null;
        }
    }

    /**
     * Resets each segment but leaves the playing index, the times and the frame offsets as they
     * are.
     */
    public void reset() {
        pri_totoal_reset();
    }
}
