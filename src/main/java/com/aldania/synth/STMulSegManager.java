/*
 * Plays a list of segments one after another as one timeline. addMedia builds an STSingleMedia per
 * segment and registers its preset duration and a frame entry with the time and frame controllers.
 * It also gives the segment three callback wrappers that remember its index. begin starts segment
 * 0, and each onComplete starts the next one. The wrappers add the segment's start offset to local
 * times and its frame offset to frame indices before forwarding to the listeners set here. All
 * three listeners must be set before begin, and set_aud_mix and set_mainref must come before
 * addMedia to reach a segment.
 */
package com.aldania.synth;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.interf.pcm_cap_interf;
import com.aldania.utils.SUFrameIdxCtrl;
import com.aldania.utils.SUSegIdxCtrl;
import com.aldania.utils.SUTimeCtrl;
import com.ralrito.utils.ConstVal;
import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class STMulSegManager {
    private static final String TAG = "STMulSegManager";

    private SUSegIdxCtrl m_seg_ctrl = null;
    private SUTimeCtrl m_time_ctrl = null;
    private SUFrameIdxCtrl m_frame_ctrl = null;
    private Surface m_surface = null;
    private SurfaceTexture m_surfaceTexture = null;
    private boolean m_bAudMix = false;
    private boolean m_bMainRef = false;
    private boolean m_bTransition = false;
    private int m_codecStyle = 0;
    private STTimeSyncCb m_timesync_listen = null;
    private pcm_cap_interf m_pcm_listen = null;
    private STMultSegListen m_synth_listen = null;
    private ArrayList<STSingleMedia> m_nMulSegList = null;

    /*latest frame index reported by VidRenderTime*/
    private int m_nFrameIdx = 0;

    /**
     * Kept so that each later segment gets the same render cache settings when it reports
     * NTFY_PLAY_SUCCESS.
     */
    private boolean m_IsCacheVRend = false;
    private int m_VRendWidth = 180;
    private int m_VRendHeight = 320;
    private int m_VRendPixFmt = ImageFormat.NV21;
    //latest render time mapped onto the whole segment timeline
    private long m_seg_ref_time = 0;
    /**
     * Once set, every segment that later reports NTFY_BEGIN_PLAY is switched to main as well, not
     * only the one playing now.
     */
    private boolean m_bChangeToMain = false;

    public STMulSegManager() {
        m_nMulSegList = new ArrayList<STSingleMedia>();
        m_seg_ctrl = new SUSegIdxCtrl();
        m_time_ctrl = new SUTimeCtrl();
        m_frame_ctrl = new SUFrameIdxCtrl();
    }

    private STSingleMedia getPlayingMedia() {
        return getSingleMedia(m_seg_ctrl.getPlayingIdx());
    }

    /**
     * Returns null when the list is empty or the index is at or past its size, so callers must
     * check before using the result.
     */
    private STSingleMedia getSingleMedia(int nSegIdx) {
        STSingleMedia synth = null;
        if (m_nMulSegList.size() > 0 && nSegIdx < m_nMulSegList.size()) {
            synth = m_nMulSegList.get(nSegIdx);
        }
        return synth;
    }

    public  void   SetRendSyncValid()
    {
        STSingleMedia synther = getPlayingMedia();
        if (null != synther) {
            synther.SetRendSyncValid();
        }
    }

    /**
     * Runs one step on the playing segment only, or returns -1 when no segment is playing.
     */
    public int SynthRunProc()
    {
        STSingleMedia synther = getPlayingMedia();
        if (null != synther) {
            return synther.SynthRunProc();
        }
        return -1;
    }
    /**
     * A null synthInfo is ignored. The time and frame entries are added in the same call as the
     * list entry, so position n means the same segment in all three.
     */
    public void addMedia(STSynthInfo synthInfo) {

        if (null != synthInfo) {
            STSingleMedia synth = new STSingleMedia(synthInfo.getSynthStyle());
            m_time_ctrl.addTimeObj(synthInfo.getPresetDuration());
            m_frame_ctrl.addFrameIdxObj();
            // The index is read before addSegIdx is called, so the list entry and its three
            // callbacks share the same index.
            int nIdx = m_seg_ctrl.getSegIdx();
            synth.setSegIdx(nIdx);
            synth.setSynthInfo(synthInfo);
            // The flags are copied when the segment is added, so changing them afterwards does not
            // reach segments already added.
            synth.set_audmix(is_aud_mix());
            synth.set_mainref(is_main_ref());
            synth.set_pcm_listen(new pcm_cap_cb_im(nIdx));
            synth.set_synth_listen(new MediaSynthListenIm(nIdx));
            synth.set_timesync_listen(new STTimeSyncCbIm(nIdx));
            m_seg_ctrl.addSegIdx();
            m_nMulSegList.add(synth);
        }
    }

    /**
     * Returns -1 if any of the three listeners is missing or no segment was added. Otherwise it
     * makes segment 0 the playing one and returns that segment's begin result.
     */
    public int begin(int codec_style) {

        int nRet = -1;
        boolean bRet = false;

        if (null == m_timesync_listen
                || null == m_pcm_listen
                || null == m_synth_listen) {

            bRet = false;
            LogDebug.e(TAG, "listen null");
        } else {

            bRet = true;
        }

        if (bRet) {

            m_codecStyle = codec_style;
            if (m_nMulSegList.size() > 0) {

                m_seg_ctrl.UpdatePlayingIdx( 0);
                STSingleMedia synth = getPlayingMedia();
                nRet = synth.begin(m_codecStyle);
            }
        }

        return nRet;
    }

    public void changeToMain() {

        m_bChangeToMain = true;
        STSingleMedia synth = getPlayingMedia();
        if (synth != null) {
            synth.changeToMain();;
        }
    }

    public int getCodecStyle() {
        return m_codecStyle;
    }

    /**
     * Maps the playing segment's local position onto the joined timeline. For example, position
     * 1500 in a segment whose start offset is 4000 gives 5500. A negative local position, or no
     * playing segment, returns -1.
     */
    public int getCurrentPosition() {

        int nRet = -1;
        STSingleMedia synth = getPlayingMedia();
        if (null != synth) {

            int nId = synth.getCurrentPosition();
            if (nId >= 0) {

                nRet = nId + m_time_ctrl.getSegStartOffset(m_seg_ctrl.getPlayingIdx());
            }
        }

        return nRet;
    }

    public int getDuration() {
        return m_time_ctrl.getDuration();
    }

    public  long get_segs_ref_time() {

        return  m_seg_ref_time;
    }
    public boolean is_aud_mix() {
        return m_bAudMix;
    }

    public boolean is_main_ref() {
        return m_bMainRef;
    }

    public boolean is_transition() {
        return m_bTransition;
    }

    /**
     * Leaves the list, time controller and frame controller null, so no other method here can be
     * called afterwards. m_seg_ctrl is left as it is.
     */
    public void release() {

        int nLen = m_nMulSegList.size();
        for (int i = 0; i < nLen; i++) {

            STSingleMedia synth = m_nMulSegList.get(i);
            synth.release();
        }
        m_nMulSegList.clear();
        m_nMulSegList = null;

        if (null != m_time_ctrl) {

            m_time_ctrl.release();;
            m_time_ctrl = null;
        }

        if (null != m_frame_ctrl) {

            m_frame_ctrl.release();
            m_frame_ctrl = null;
        }
    }

    /**
     * Resets every segment but leaves the playing index and the time and frame records unchanged.
     */
    public void reset() {

        int nLen = m_nMulSegList.size();
        for (int i = 0; i < nLen; i++) {

            STSingleMedia synth = m_nMulSegList.get(i);
            synth.reset();
        }
    }

    /**
     * set cache vrend info on the playing segment and keep it for later segments
     */
    public void setCacheVRendInfo(boolean isCache, int nWidth, int nHeight, int pixFmt) {
        STSingleMedia synth = getPlayingMedia();
        if (synth != null) {
            synth.setCacheVRendInfo(isCache, nWidth, nHeight, pixFmt);
        }

        m_IsCacheVRend = isCache;
        m_VRendWidth = nWidth;
        m_VRendHeight = nHeight;
        m_VRendPixFmt = pixFmt;
    }

    /**
     * The surface is also kept for the next segment, which onComplete and the NTFY_BEGIN_PLAY
     * notice hand it to.
     */
    public void setSurface(Surface sur) {
        m_surface = sur;
        STSingleMedia synth = getPlayingMedia();
        if (synth != null) {
            synth.setSurface(m_surface);
        }
        LogDebug.i(TAG, "setSurface m_nSegIdx " + m_seg_ctrl.getPlayingIdx());
    }

    public void setSurfaceTexture(SurfaceTexture st) {
        m_surfaceTexture = st;
        STSingleMedia synth = getPlayingMedia();
        if (synth != null) {
            synth.setSurfaceTexture(st);
        }
        LogDebug.i(TAG, "setSurface m_nSegIdx " + m_seg_ctrl.getPlayingIdx());
    }

    public void set_aud_mix(boolean bAudMix) {
        m_bAudMix = bAudMix;
    }

    public void set_mainref(boolean bMainRef) {
        m_bMainRef = bMainRef;
    }

    public void set_pcm_listen(pcm_cap_interf listen) {
        m_pcm_listen = listen;
    }

    public void set_synth_listen(STMultSegListen listen) {
        m_synth_listen = listen;
    }

    public void set_timesync_listen(STTimeSyncCb timesync_listen) {

        m_timesync_listen = timesync_listen;
    }

    public void set_transition(boolean bTransition) {
        m_bTransition = bTransition;
    }

    /**
     * Forwards one segment's PCM callbacks, moving each timestamp by the segment's start offset.
     * For example, with an offset of 4000, timestamp 250 is passed on as 4250.
     */
    public class pcm_cap_cb_im implements pcm_cap_interf {

        private int m_nSegIdx = 0;

        public pcm_cap_cb_im(int nSegIdx) {

            m_nSegIdx = nSegIdx;
        }

        @Override
        public int onCapPCM(ByteBuffer buffer, int size, long timestamp, int flags) {

            int offset = m_time_ctrl.getSegStartOffset(m_nSegIdx);

            LogDebug.i(TAG, "curIdx " + m_nSegIdx
                    + " segoffset " + offset
                    + " curTime " + timestamp);

            return m_pcm_listen.onCapPCM(buffer, size, offset + timestamp, flags);
        }

        @Override
        public int onErr(int error) {

            return m_pcm_listen.onErr(error);
        }

        @Override
        public int onPCMInfoReady(int channel, int samplerate, int samplefmt) {

            int err = m_pcm_listen.onPCMInfoReady(channel, samplerate, samplefmt);
            LogDebug.i(TAG, "pcm info " + "channels " + channel + " samplert " + samplerate
                    + " bits " + samplefmt);
            return err;
        }
    }

    /**
     * Forwards one segment's sync queries with its local times moved onto the joined timeline.
     * GetReferenceTime is passed through unchanged because it takes no time.
     */
    public class STTimeSyncCbIm implements STTimeSyncCb {

        private int m_nSegIdx = 0;

        public STTimeSyncCbIm(int nSegIdx) {

            m_nSegIdx = nSegIdx;
        }

        @Override
        public long  GetReferenceTime(int clock_type) {

            return  m_timesync_listen.GetReferenceTime(clock_type);
        }

        @Override
        public int GetSpeedTempo(long curTime)
        {
            long ts = m_time_ctrl.getSegStartOffset(m_nSegIdx) + curTime;
            return m_timesync_listen.GetSpeedTempo(ts);
        }

        @Override
        public int GetSpeedTempoRatio(long curTime)
        {
            long ts = m_time_ctrl.getSegStartOffset(m_nSegIdx) + curTime;
            return m_timesync_listen.GetSpeedTempoRatio(ts);
        }

        @Override
        public int IsRend(long apts, int type) {

            long ts = m_time_ctrl.getSegStartOffset(m_nSegIdx) + apts;

            return m_timesync_listen.IsRend(ts, type);
        }

        /**
         * Turns local values into timeline values. With a frame offset of 120 and an offset of
         * 4000, frame 5 at curTime 300 becomes frame 125 at 4300, and pts moves by the same
         * offset.
         */
        @Override
        public int VidRenderTime(int frameIdx, long curTime, long pts) {

            m_nFrameIdx = frameIdx;

            int offset = m_time_ctrl.getSegStartOffset(m_nSegIdx);
            int frameOffset = m_frame_ctrl.getFrameOffset(m_nSegIdx);
            int idx = frameOffset + frameIdx;

            long ts = curTime + offset;
            long _pts = pts + offset;

            LogDebug.i(TAG, "the " + hashCode() + " i_nSegIdx " + m_nSegIdx
                    + " curTime " + curTime
                    + " segoff " + offset
                    + " timeoff " + offset
                    + " segsTime " + ts);

            // Recorded whether or not this manager is the main reference, so get_segs_ref_time
            // always has the latest timeline time.
            m_seg_ref_time = ts;

            int retSyncRend = 0;
            // Only the main reference forwards render timing; any other instance returns 0.
            if (is_main_ref() == false) {
                retSyncRend = 0;
            } else {

                retSyncRend = m_timesync_listen.VidRenderTime(idx, ts, _pts);
            }

            return retSyncRend;
        }
    }

    public class MediaSynthListenIm implements STSingleListen {

        private int m_nSegIdx = 0;

        public MediaSynthListenIm(int nSegIdx) {
            m_nSegIdx = nSegIdx;
        }


        /**
         * Raises a segment's recorded duration to the position it actually reached. For example,
         * with a duration of 3000 and curPos 3040, the time becomes 3040, and a last frame index
         * of 90 sets the frame count to 91. Later offsets are then based on real playback.
         */
        private void  pri_update_time(int i_segidx, int curPos) {

            //a segment that played longer than its recorded duration gets its time and frame count updated
            int dura = m_time_ctrl.getSegDuration(i_segidx);
            if ( curPos > dura) {

                LogDebug.i(TAG, "complete seg curPos " + curPos
                        + " > duration " + dura
                        + " so update ");
                m_time_ctrl.updateTime(i_segidx, curPos);

                m_frame_ctrl.updateSegFrameSize(i_segidx, m_nFrameIdx + 1);
            }
        }

        @Override
        public void onComplete() {

            STSingleMedia playSynther = getPlayingMedia();
            m_synth_listen.onSegComplete(m_nSegIdx);
            // Uses the playing segment rather than m_nSegIdx; the two are the same as long as only
            // the playing segment reports completion.
            pri_update_time(m_nSegIdx, playSynther.getCurrentPosition());

            playSynther.reset();

            if (m_seg_ctrl.IsCompleteEofSeg()) {

                m_synth_listen.onSegTotalComplete();
            } else {

                int curIdx = m_seg_ctrl.getPlayingIdx();
                int nIdx = curIdx + 1;
                LogDebug.i(TAG, "onPlayerComplete curIdx " + (nIdx - 1) + " next_idx " + nIdx );

                STSingleMedia nextSynther = getSingleMedia(nIdx);
                int nRet = nextSynther.begin(m_codecStyle);
                // If the next segment fails to begin, onErr is sent with its index and -1, -1, and
                // the playing index stays on the finished segment.
                if (nRet < 0) {

                    m_synth_listen.onErr(nIdx, -1, -1);
                } else {

                    nextSynther.setSurface(m_surface);
                    nextSynther.setSurfaceTexture(m_surfaceTexture);
                    // The playing index moves only after the next segment has begun and has the
                    // stored surface and texture.
                    m_seg_ctrl.UpdatePlayingIdx(nIdx);
                }
            }
        }

        @Override
        public void onPrepared(int width, int height) {

            m_synth_listen.onSegPrepared(m_nSegIdx, width, height);

            STSingleMedia synther = getPlayingMedia();
            m_time_ctrl.updateTime(m_nSegIdx, synther.getDuration());
        }

        @Override
        public void onErr(int what, int extra) {

            m_synth_listen.onErr(m_nSegIdx, what, extra);
        }

        @Override
        public void onInfo(int what, int extra) {

            m_synth_listen.onSegInfo(m_nSegIdx, what, extra);
            // NTFY_PLAY_SUCCESS runs on into default, which only breaks, so the missing break has
            // no effect.
            switch (what) {
                case ConstVal.NTFY_BEGIN_PLAY:
                {
                    STSingleMedia synther = getPlayingMedia();
                    if (synther != null) {
                        synther.setSurface(m_surface);
                        if (m_bChangeToMain) {
                            synther.changeToMain();
                        }
                    }
                }
                break;
                case ConstVal.NTFY_PLAY_SUCCESS:
                {

                    STSingleMedia synther = getPlayingMedia();
                    if (synther != null) {
                        synther.setCacheVRendInfo(m_IsCacheVRend, m_VRendWidth, m_VRendHeight, m_VRendPixFmt);
                    }
                }
                default:
                    break;
            }
        }

        @Override
        public void onQuerySurface() {

            m_synth_listen.onQuerySurface(m_nSegIdx);
            LogDebug.i(TAG, "onQuerySurface m_nSegIdx " + m_nSegIdx);
        }

        @Override
        public void onRendVideoData(ByteBuffer buffer, int width, int height, int format) {

            m_synth_listen.onRendVideoData(m_nSegIdx, buffer, width, height, format);
        }
    }
}
