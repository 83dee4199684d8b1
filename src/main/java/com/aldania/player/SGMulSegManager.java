/*
 * Plays an ordered list of media segments as one continuous timeline, with one SGSinglePlayer per
 * segment. addMedia registers each segment with the time, frame and segment-index controllers, and
 * gives its player a listener and a time callback that are tagged with that segment's index. begin
 * and seekTo map a global millisecond position to a segment and an offset through SUTimeCtrl, then
 * start or seek that player. Callbacks in SGMediaListen move playback forward: a finished segment
 * is reset, the next is started or released for rendering, and the playing index advances.
 * STTimeSyncCbIm shifts each segment's local timestamps and frame indices by that segment's start
 * offsets before passing them to the UI time callback.
 */
package com.aldania.player;

import android.view.Surface;

import com.aldania.synth.STTimeSyncCb;
import com.aldania.utils.SUFrameIdxCtrl;
import com.aldania.utils.SUSegIdxCtrl;
import com.aldania.utils.SUTimeCtrl;
import com.ralrito.utils.ConstVal;
import com.ralrito.utils.LogDebug;
import com.utils.base.BasePlayer;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class SGMulSegManager {
    private static final String TAG = "SGMulSegManager";
    /**
     * Passed to every begin call and set again in onPlayerPrepared, so a segment that starts later
     * keeps the current mute state.
     */
    private boolean m_bSilence = false;
    /**
     * Starts true; pause and resume change it. onPlayerPrepared and the NTFY_PLAY_SUCCESS case
     * read it, so a segment that starts while paused stays paused.
     */
    private boolean m_bIsPlaying = true;
    /**
     * Kept so that segments taking over later can be bound to the same surface in pri_render_next
     * and pri_surface_proc.
     */
    private Surface m_surface = null;
    /**
     * Applied to each segment again when it reports prepared.
     */
    private float m_aud_scale = 1.0f;

    private SUSegIdxCtrl m_seg_ctrl = null;
    private SGPlayerListen m_ui_listen = null;
    private SUTimeCtrl m_time_ctrl = null;

    /**
     * addMedia appends here in the same call that registers the time and frame entries, so a list
     * position matches the segment index the controllers use.
     */
    private ArrayList<SGSinglePlayer> m_mediacapList = null;
    private STTimeSyncCb m_ui_time_cb = null;

    /**
     * Last local frame index reported through any segment's VidRenderTime. pri_update_time stores
     * it plus one as the frame count of a segment that has completed.
     */
    private int m_nFrameIdx = 0;
    private SUFrameIdxCtrl m_frame_ctrl = null;

    /**
     * Public defaults for render caching. The playing segment gets them at once; every other
     * segment receives them on NTFY_PLAY_SUCCESS.
     */
    public boolean m_IsCacheVRend = false;
    public int m_VRendWidth = 180;
    public int m_VRendHeight = 320;
    public int m_VRendPixFmt = 17;

    /**
     * When true, the next segment is opened when demuxing ends (NTFY_PRE_OPEN_NEXT) and only
     * released for rendering on completion. When false, the next segment is opened only after the
     * current one completes.
     */
    private boolean m_bFlowPlay = true;

    public SGMulSegManager() {
        m_mediacapList = new ArrayList<>();
        m_time_ctrl = new SUTimeCtrl();
        m_seg_ctrl = new SUSegIdxCtrl();
        m_frame_ctrl = new SUFrameIdxCtrl();
    }

    private boolean IsFlowPlay() {
        return m_bFlowPlay;
    }

    /**
     * An out-of-range index gives a null player, so the style stays 0 and the segment counts as
     * software-decoded.
     */
    private boolean IsSoftCodec(int i_nIdx) {
        int nCodecStyle = 0;
        SGSinglePlayer player = getSegFromIdx(i_nIdx);
        if (player != null) {
            nCodecStyle = player.getCodecStyle();
        }
        // codec style 0 is the software codec
        if (nCodecStyle == 0) {
            return true;
        }

        return false;
    }

    private void UpdateIdx(int i_nIdx) {
        m_seg_ctrl.UpdatePlayingIdx(i_nIdx);
    }

    /***
     * m_mediacapList results
     * @param i_nIdx
     * @return
     */
    private SGSinglePlayer getSegFromIdx(int i_nIdx) {
        // Null is returned only when the index reaches the count kept by m_seg_ctrl. The list
        // lookup depends on the list and that count growing together in addMedia.
        int nSegCnt = m_seg_ctrl.getSegCnt();
        if (i_nIdx >= nSegCnt) {
            LogDebug.e(TAG, " getSegFromIdx i_nIdx " + i_nIdx + " > segcnt " + nSegCnt);
            return null;
        }
        return m_mediacapList.get(i_nIdx);
    }

    private int pri_begin(SGSinglePlayer i_player, int i_nOffset) {
        // Every start goes through here, so each segment begins with the current silence flag.
        return i_player.begin(i_nOffset, m_bSilence);
    }

    /**
     * Clamps into the range 0 to the total duration. With a duration of 30000, an input of -5
     * gives 0 and an input of 40000 gives 30000.
     */
    private int pri_correct_seek_pos(int i_nPos) {
        int nPos = i_nPos;
        int nDur = m_time_ctrl.getDuration();
        if (i_nPos < 0) {
            LogDebug.i(TAG, "begine start_pos not correct, set zero " + i_nPos);
            nPos = 0;
        }

        if (nPos > nDur) {
            LogDebug.i(TAG, "begine start_pos " + nPos + " > dur set dur " + nDur);
            nPos = nDur;
        }
        return nPos;
    }

    private int pri_seek_proc(int i_nPos, boolean i_bBegin) {
        int nPos = pri_correct_seek_pos(i_nPos);
        // The getSegIdx and getSegPos calls below read the result of this lookup, so they must
        // come after it. A negative result is returned unchanged.
        int nSegRet = m_time_ctrl.getSegFromTime(nPos);
        int nRet = -1;
        if (nSegRet < 0) {
            LogDebug.e(TAG, "seekto pos fail");
            return nSegRet;
        }

        int nSegIdx = m_time_ctrl.getSegIdx();
        if (nSegIdx < 0) {
            return nSegRet;
        }

        int nSegOff = m_time_ctrl.getSegPos();
        int nCurIdx = m_seg_ctrl.getPlayingIdx();
        // Either the target lies in the segment now playing, or playback must switch to another
        // segment.
        if (IsSeekCurSeg(nCurIdx, nSegIdx) == true) {
            SGSinglePlayer player = getSegFromIdx(nSegIdx);
            if (player != null) {
                // From begin, the current player is restarted at the offset inside the segment.
                if (i_bBegin) {
                    nRet = pri_begin(player, nSegOff);
                    if (nRet < 0) {
                        return nRet;
                    }
                } else {
                    // From seekTo, all later segments are reset first, which drops one that flow
                    // play may already have pre-opened. The lookup result is returned, not the
                    // result of seekTo.
                    int nNextIdx = nSegIdx + 1;
                    pri_total_reset_from_idx(nNextIdx);
                    LogDebug.i(TAG, "pri_total_reset_from_idx next seg " + nNextIdx);

                    player.seekTo(nSegOff);
                    nRet = nSegRet;
                }

                LogDebug.i(TAG, "seek the current segment idx " + nSegIdx + " off " + nSegOff);
                return nRet;
            }
        } else {
            // The playing index is updated before the new player starts, so its callbacks pass
            // IsPlayingSeg. For example, if the lookup gives segment 2 at offset 4000 while
            // segment 0 plays, every player is reset, the UI is told about segment 2, and segment
            // 2 begins at 4000.
            UpdateIdx(nSegIdx);
            pri_totoal_reset();
            if (m_ui_listen != null) {
                m_ui_listen.onSeekAnotherSeg(nSegIdx);
            }
            SGSinglePlayer player = getSegFromIdx(nSegIdx);
            if (player != null) {
                nRet = pri_begin(player, nSegOff);
                if (nRet < 0) {
                    return nRet;
                }
                LogDebug.i(TAG, "seek the another segment idx " + nSegIdx + " current segment idx " + nCurIdx + " off " + nSegOff);
                return nRet;
            }
        }

        // Reached only when no player exists for the target index.
        return -1;
    }

    /**
     * Resets the players from i_nIdx to the end of the list; it does nothing when i_nIdx is past
     * the end.
     */
    private void pri_total_reset_from_idx(int i_nIdx) {
        int nSegCnt = m_mediacapList.size();

        if (i_nIdx >= nSegCnt) {
            return;
        }

        int nBeg = i_nIdx;
        for (int i = nBeg; i < nSegCnt; i++) {
            SGSinglePlayer player = getSegFromIdx(i);
            player.reset();
            LogDebug.i(TAG, "20171019 pri_total_reset_from_idx i " + i);
        }
    }

    /**
     * Resets every player, including the one playing.
     */
    private void pri_totoal_reset() {
        for (int i = 0; i < m_mediacapList.size(); i++) {
            SGSinglePlayer player = getSegFromIdx(i);
            player.reset();
        }
    }

    /**
     * @param i_prop
     * @brief 添加media一个元数据到簇
     */
    public void addMedia(SGPlayerInfo i_prop) {
        // A null entry is ignored, and no segment index is used up.
        if (i_prop == null) {
            return;
        }

        // The preset duration gives this segment a place on the timeline until a prepare or
        // completion reports the real length.
        m_time_ctrl.addTimeObj(i_prop.getPresetDuration());
        m_frame_ctrl.addFrameIdxObj();

        SGSinglePlayer player = new SGSinglePlayer();
        player.setPlayerInfo(i_prop);
        // Both callbacks capture the index reported before addSegIdx runs, so each one keeps the
        // identity of its own segment.
        player.setMediaListen(new SGMediaListen(m_seg_ctrl.getSegIdx()));
        player.set_time_ctrl_cb(new STTimeSyncCbIm(m_seg_ctrl.getSegIdx()));
        m_mediacapList.add(player);
        m_seg_ctrl.addSegIdx();
    }

    /***
     * begin to play single file form specific pos
     * @param i_nPos ms time stamp
     */
    public int begin(int i_nPos) {
        int nRet = pri_seek_proc(i_nPos, true);
        if (nRet < 0) {
            LogDebug.e(TAG, "seek proc error");
        }

        return nRet;
    }

    /**
     * Global position is the segment's start offset plus the player's local position. For example,
     * 10000 + 2500 gives 12500. The result is -1 when there is no player or the local position is
     * negative.
     */
    public int getCurrentPosition() {
        int nPosition = -1;
        int nIdx = m_seg_ctrl.getPlayingIdx();
        SGSinglePlayer player = getSegFromIdx(nIdx);
        if (player == null) {
            return nPosition;
        }

        int nCurPos = player.getCurrentPosition();
        if (nCurPos >= 0) {
            int nOffSet = m_time_ctrl.getSegStartOffset(nIdx);
            nPosition = nOffSet + nCurPos;
        }
        return nPosition;
    }

    /***
     * get all the category of media stream duration
     * @return
     */
    public int getDuration() {
        return m_time_ctrl.getDuration();
    }

    /**
     * The flag changes only when a player exists; otherwise nothing changes and -1 is returned.
     */
    public int pause() {
        int nRet = -1;
        if (getSegFromIdx(m_seg_ctrl.getPlayingIdx()) != null) {
            m_bIsPlaying = false;
            nRet = getSegFromIdx(m_seg_ctrl.getPlayingIdx()).pause();
        }
        return nRet;
    }

    /**
     * Releases the players, then nulls the list and the time and frame controllers, so release
     * must be the last call on this object.
     */
    public void release() {
        if (m_mediacapList != null) {
            for (int i = 0; i < m_mediacapList.size(); i++) {
                SGSinglePlayer player = m_mediacapList.get(i);
                if (player != null) {
                    player.release();
                }
            }
            m_mediacapList.clear();
            m_mediacapList = null;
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

    public void reset() {
        pri_totoal_reset();
    }

    /**
     * Returns 0 without changing the flag when there is no playing player.
     */
    public int resume() {
        int nRet = 0;
        if (getSegFromIdx(m_seg_ctrl.getPlayingIdx()) != null) {
            m_bIsPlaying = true;
            nRet = getSegFromIdx(m_seg_ctrl.getPlayingIdx()).resume();
        }

        return nRet;
    }

    /***
     * 从其他SEG中定位
     * @param i_pos
     * @return
     */
    public int seekTo(int i_pos) {
        LogDebug.i(TAG, "seekTo " + i_pos);
        return pri_seek_proc(i_pos, false);
    }

    /**
     * The stored value also reaches later segments through onPlayerPrepared.
     */
    public int setAudScale(float i_fScaleVlm) {
        m_aud_scale = i_fScaleVlm;
        SGSinglePlayer player = getSegFromIdx(m_seg_ctrl.getPlayingIdx());
        if (player != null) {
            player.setAudScale(i_fScaleVlm);
        }
        return 0;
    }

    /***
     * 设置视频渲染缓存信息
     * @param i_bCache
     * @param i_nWidth
     * @param i_nHeight
     * @param i_nPixFmt
     */
    public void setCacheVRendInfo(boolean i_bCache, int i_nWidth, int i_nHeight, int i_nPixFmt) {
        // Only the playing segment gets the settings here; the others get them on
        // NTFY_PLAY_SUCCESS.
        SGSinglePlayer player = getSegFromIdx(m_seg_ctrl.getPlayingIdx());
        if (player != null) {
            player.setCacheVRendInfo(i_bCache, i_nWidth, i_nHeight, i_nPixFmt);
        }

        m_IsCacheVRend = i_bCache;
        m_VRendWidth = i_nWidth;
        m_VRendHeight = i_nHeight;
        m_VRendPixFmt = i_nPixFmt;
    }

    /***
     * 单一流播放或是多流播放
     * @param i_bFlowPlay
     */
    public void setFlowPlay(boolean i_bFlowPlay) {
        m_bFlowPlay = i_bFlowPlay;
    }

    /**
     * Later segments get the flag through pri_begin and onPlayerPrepared.
     */
    public void setSilence(boolean i_bSilence) {
        m_bSilence = i_bSilence;
        SGSinglePlayer player = getSegFromIdx(m_seg_ctrl.getPlayingIdx());
        if (player != null) {
            player.setSilence(m_bSilence);
        }
    }

    /**
     * Later segments are bound in pri_render_next or pri_surface_proc.
     */
    public void setSurface(Surface i_surface) {
        m_surface = i_surface;
        SGSinglePlayer player = getSegFromIdx(m_seg_ctrl.getPlayingIdx());
        if (player != null) {
            player.setSurface(m_surface);
        }
    }

    public void set_listen(SGPlayerListen i_listen) {
        m_ui_listen = i_listen;
    }

    public void set_time_ctrl_cb(STTimeSyncCb i_cb) {
        m_ui_time_cb = i_cb;
    }

    private boolean IsSeekCurSeg(int i_nCurIdx, int i_nSegIdx) {
        if (i_nCurIdx == i_nSegIdx) {
            return true;
        }

        return false;
    }

    /**
     * One instance exists per segment and m_nCurIdx never changes. Callbacks can come from a
     * segment that is not playing, such as one pre-opened under flow play, so several handlers
     * check IsPlayingSeg.
     */
    public class SGMediaListen implements BasePlayer.player_listen {
        private int m_nCurIdx = 0;

        public SGMediaListen(int i_nIdx) {
            m_nCurIdx = i_nIdx;
        }

        private boolean IsPlayingSeg() {
            return m_seg_ctrl.IsPlayingCurSeg(m_nCurIdx);
        }

        /**
         * Starts the next segment from offset 0 and reports a failure under that segment's index.
         * In flow play, setDelayRender is called with 0 here, and with 1 in pri_render_next when
         * the segment takes over.
         */
        private int pri_begin_next(int nNextIdx) {
            SGSinglePlayer player = getSegFromIdx(nNextIdx);

            int nRet = pri_begin(player, 0);
            if (nRet < 0) {
                pri_err(nNextIdx, -1, -1);
                return -1;
            }

            LogDebug.i(TAG, "demuxend begin next seg setDelayRender start nNextIdx " + nNextIdx);

            if (IsFlowPlay()) {
                player.setDelayRender(0);
            }

            return 0;
        }

        /**
         * Returns 0 without doing anything when there is no valid next segment. Resetting first
         * discards any earlier start of the following players.
         */
        private int pri_begin_next_player() {
            int nNextIdx = m_nCurIdx + 1;
            int nRet = 0;

            if (m_seg_ctrl.IsSegValid(nNextIdx)) {
                LogDebug.i(TAG, "20171031 flow play yes, demux begin nextplayer " + nNextIdx);

                //总复位接下来的播放器
                pri_total_reset_from_idx(nNextIdx);

                nRet = pri_begin_next(nNextIdx);
            }
            return nRet;
        }

        private void pri_complete_proc() {
            if (m_ui_listen != null) {
                m_ui_listen.onSegTotalComplete();
            }

            LogDebug.i(TAG, "eof ui callback");
        }

        private void pri_err(int what, int extra) {
            if (m_ui_listen != null) {
                m_ui_listen.onErr(m_nCurIdx, what, extra);
            }
        }

        /***
         *  往下一个播放器渲染
         */
        private void pri_render_next() {
            // Uses the playing index, not m_nCurIdx. It runs before UpdateIdx in onPlayerComplete,
            // so playing index + 1 is the segment taking over.
            int nIdx = m_seg_ctrl.getPlayingIdx();
            int nNextIdx = nIdx + 1;

            LogDebug.i(TAG, "onPlayerComplete setDelayRender end set delayrender end idx " + nNextIdx);

            SGSinglePlayer playerNext = getSegFromIdx(nNextIdx);

            playerNext.setDelayRender(1);

            // Only hardware-decoded segments are resumed and bound to the surface here.
            if (!IsSoftCodec(nNextIdx)) {
                playerNext.resume();

                //绑定surface
                playerNext.setSurface(m_surface);
            }
        }

        private void pri_surface_proc() {
            // The codec check uses this listener's segment, but the surface is bound to the player
            // at the playing index.
            SGSinglePlayer player = getSegFromIdx(m_seg_ctrl.getPlayingIdx());

            //绑定surface
            if (!IsSoftCodec(m_nCurIdx)) {
                player.setSurface(m_surface);
            } else {
                // A software segment that asks for a surface while it is not playing is reported
                // as an error.
                if (!IsPlayingSeg()) {
                    LogDebug.e(TAG, "onQuerySurface error m_nCurIdx " + m_nCurIdx + " playingidx " + m_seg_ctrl.getPlayingIdx());
                    pri_err(-1, -1);
                    return;
                }

                player.setSurface(m_surface);
                // With no surface held, the UI is asked to provide one for this segment.
                if (m_surface == null
                        && m_ui_listen != null) {
                    m_ui_listen.onQuerySurface(m_nCurIdx);
                }
            }
        }

        /***
         * 更新时间到时间管理器
         * @param i_nIdx
         * @param i_nCurPos
         */
        private void pri_update_time(int i_nIdx, int i_nCurPos) {
            // The stored duration only grows. For example, if 10000 is stored and 10240 is
            // reported, it becomes 10240 and the segment's frame count is set to m_nFrameIdx + 1.
            int nDur = m_time_ctrl.getSegDuration(i_nIdx);
            if (i_nCurPos > nDur) {
                LogDebug.i(TAG, "complete seg curPos " + i_nCurPos + " > duration " + nDur + " so update ");
                m_time_ctrl.updateTime(i_nIdx, i_nCurPos);

                m_frame_ctrl.updateSegFrameSize(i_nIdx, (m_nFrameIdx + 1));
            }
        }

        @Override
        public void onPlayerBuffering(int i_nPercent) {
            if (m_ui_listen != null) {
                m_ui_listen.onPlayerBuffering(i_nPercent);
            }
        }

        @Override
        public void onPlayerComplete() {
            // Order: notify the UI, correct the duration, check that this is the playing segment,
            // then either finish or hand off and advance the index.
            SGSinglePlayer player = getSegFromIdx(m_nCurIdx);
            LogDebug.i(TAG, "20171031 onPlayerComplete m_nCurIdx " + m_nCurIdx + " reset player curPos " + player.getCurrentPosition());

            if (m_ui_listen != null) {
                m_ui_listen.onSegComplete(m_nCurIdx);
            }

            //update time
            //刷新时间
            pri_update_time(m_nCurIdx, player.getCurrentPosition());

            //检查compleate 是否是当前播放器
            if (!IsPlayingSeg()) {
                LogDebug.e(TAG, "onPlayerComplete playing error m_nCurIdx " + m_nCurIdx + " playingidx " + m_seg_ctrl.getPlayingIdx());
                pri_err(-1, -1);
                return;
            }

            LogDebug.i(TAG, "onPlayerComplete curIdx " + m_nCurIdx + " playingIdx " + m_seg_ctrl.getPlayingIdx());

            //complete
            if (m_seg_ctrl.IsCompleteEofSeg()) {
                pri_complete_proc();
            } else {
                //reset complete segment
                player.reset();
                // Flow play already started the next segment on demux end, so here it is only
                // released for rendering.
                if (IsFlowPlay()) {
                    //render next yuv
                    pri_render_next();
                } else {
                    //打开下一个媒体流
                    int nRet = pri_begin_next_player();
                    if (nRet < 0) {
                        LogDebug.i(TAG, "pri_begin_next_player begin next fail");
                    } else {
                        LogDebug.i(TAG, "flow play no, after pre complete, begin next");
                    }
                }

                //update idx
                UpdateIdx(m_seg_ctrl.getPlayingIdx() + 1);
            }
        }

        @Override
        public void onPlayerErr(int what, int extra) {
            pri_err(what, extra);
        }

        @Override
        public void onPlayerInfo(int what, int extra) {
            if (m_ui_listen != null) {
                m_ui_listen.onSegInfo(m_nCurIdx, what, extra);
            }

            // NTFY_PLAY_SUCCESS applies the cached render settings and matches this segment to the
            // paused or playing flag. NTFY_PRE_OPEN_NEXT pre-opens the next segment, but only
            // under flow play.
            switch (what) {
                // video rendering start
                case ConstVal.NTFY_PLAY_SUCCESS: {
                    SGSinglePlayer player = getSegFromIdx(m_nCurIdx);
                    player.setCacheVRendInfo(m_IsCacheVRend, m_VRendWidth, m_VRendHeight, m_VRendPixFmt);

                    if (m_bIsPlaying == false) {
                        getSegFromIdx(m_nCurIdx).pause();
                    } else {
                        getSegFromIdx(m_nCurIdx).resume();
                    }
                }
                break;
                // demux end
                case ConstVal.NTFY_PRE_OPEN_NEXT: {
                    if (IsFlowPlay()) {
                        pri_begin_next_player();
                    } else {
                        LogDebug.i(TAG, "20171031 flow play no, demux not begin nextplayer, delay complete");
                    }
                }
                break;
                default:
                    break;
            }
        }

        @Override
        public void onPlayerPrepared(int i_width, int i_height) {
            if (m_ui_listen != null) {
                m_ui_listen.onSegPrepared(m_nCurIdx, i_width, i_height);
            }

            //获得时间
            if (IsPlayingSeg()) {
                // Only the playing segment records its prepared duration here; a pre-opened
                // segment is corrected later by pri_update_time.
                m_time_ctrl.updateTime(m_nCurIdx, getSegFromIdx(m_nCurIdx).getDuration());
            }

            SGSinglePlayer player = getSegFromIdx(m_nCurIdx);
            //set audio scale
            player.setAudScale(m_aud_scale);
            //reset silence
            player.setSilence(m_bSilence);

            //pause
            if (m_bIsPlaying == false) {
                // Keeps a segment that prepares while paused from playing on.
                player.try_pause();
            }
            LogDebug.i(TAG, "20171031 idx " + m_nCurIdx + " width " + i_width + " height " + i_height);
        }

        @Override
        public void onQuerySurface() {
            //统一查询surface
            pri_surface_proc();
        }

        @Override
        public void onRendVideoData(ByteBuffer i_buffer, int i_nWidth, int i_nHeight, int i_nPixFmt) {
            if (m_ui_listen != null) {
                m_ui_listen.onRendVideoData(m_nCurIdx, i_buffer, i_nWidth, i_nHeight, i_nPixFmt);
            }
        }

        /**
         * Takes an explicit index so that a failure to start the next segment is reported under
         * that segment's index, not this listener's.
         */
        private void pri_err(int i_nIdx, int what, int extra) {
            if (m_ui_listen != null) {
                m_ui_listen.onErr(i_nIdx, what, extra);
            }
        }
    }

    /**
     * One instance exists per segment. It converts that segment's local timing into global values
     * for the UI callback.
     */
    public class STTimeSyncCbIm implements STTimeSyncCb {

        private int m_nIdx = 0;

        public STTimeSyncCbIm(int i_nIdx) {
            m_nIdx = i_nIdx;
        }

        @Override
        public int GetSpeedTempo(long i_pts_ms) {
            // Without a UI callback, 100 is returned.
            if (m_ui_time_cb == null) {
                return 100;
            }
            // Segment-local pts plus the segment start offset; for example, 500 + 10000 gives
            // 10500.
            long timePts_ms = i_pts_ms + (long) m_time_ctrl.getSegStartOffset(m_nIdx);
            return m_ui_time_cb.GetSpeedTempo(timePts_ms);
        }

        @Override
        public int GetSpeedTempoRatio(long i_pts_ms) {
            if (m_ui_time_cb == null) {
                return 100;
            }
            long timePts_ms = i_pts_ms + (long) m_time_ctrl.getSegStartOffset(m_nIdx);
            return m_ui_time_cb.GetSpeedTempoRatio(timePts_ms);
        }

        @Override
        public long GetReferenceTime(int i_nDecodeFrameIndex) {
            // Always 0; IsRend below is likewise always 0.
            return 0;
        }

        @Override
        public int VidRenderTime(int i_nFrameIdx, long i_start, long i_end) {
            if (m_ui_time_cb == null) {
                return 0;
            }
            // Stores the raw local index before any offset, because pri_update_time turns it into
            // a frame count.
            m_nFrameIdx = i_nFrameIdx;

            int timeOff_ms = m_time_ctrl.getSegStartOffset(m_nIdx);
            int frameOff = m_frame_ctrl.getFrameOffset(m_nIdx);
            // For example, a frame offset of 300 and a local index of 12 give 312; timestamps are
            // shifted by the time offset in the same way.
            i_nFrameIdx += frameOff;

            i_start += (long) timeOff_ms;
            i_end += (long) timeOff_ms;
            return m_ui_time_cb.VidRenderTime(i_nFrameIdx, i_start, i_end);
        }

        @Override
        public int IsRend(long i_pts_ms, int i_nVideoDecFrameIndex) {
            return 0;
        }
    }
}
