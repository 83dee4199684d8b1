/*
 * Keeps several synth objects on one shared timeline and sends their PCM into one audio mixer. A
 * single main reference object sets the reference time, and the other objects are stepped after
 * it. addSynth gives each object an inner index and three callback objects. These callbacks share
 * m_main_ref_time, the list, the mixer and the speed manager. When a render time is reported, it
 * is moved onto the shared timeline by the object's offset; then the other tracks run under m_sync
 * and UI frames are drawn at the set frame rate. init_aac_info creates the mixer, and release()
 * ends the render loops and releases the objects, mixer and speed manager.
 */
package com.aldania.synth;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.interf.pcm_cap_interf;
import com.aldania.utils.SUSegIdxCtrl;
import com.aldania.utils.SUSpeedInfo;
import com.aldania.utils.SUSpeedManager;
import com.ralrito.utils.LogDebug;
import com.utils.base.BaseAudMixer;
import com.utils.base.UrlAttr;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class STSynthManager {
	static final private String TAG = "STSynthManager";

    /**
     * Holds the non-main objects, which traverseTrack steps in list order. Adds and removes go
     * through m_sync, and release() sets the list to null.
     */
    private ArrayList<STSynthObj> m_weak_synth_list = null;
    /**
     * get_synth_from_magic checks this object first. addSynth or changeToMain replaces it.
     * getCurrentPosition and getDuration report its values.
     */
    private STSynthObj m_main_ref_obj = null;
    /**
     * Hands out inner indices: addSynth reads getSegIdx and then advances with addSegIdx, so each
     * added object gets the next value.
     */
    private SUSegIdxCtrl m_inner_magic_ctrl = null;
    private BaseAudMixer m_mix_ctrl = null;
    private STSynthListen m_ui_synth_cb = null;
    private BaseAudMixer.aud_mix_listen m_ui_aac_cb = null;
    private SUSpeedManager m_speed_manager = null;
    private STFrRateDraw m_fr_draw = null;

    /**
     * Current shared-timeline reference time; -1 until VidRenderTime or changeToMain sets it.
     * IsRend, GetReferenceTime, the frame pacer and looping restarts all read it.
     */
    private long m_main_ref_time = - 1;
    private int m_nChannels = 1;
    private int m_nAudSampleRt = 44100;
    private int m_aac_style = 1;
    /**
     * Stop flag that release() sets first; the loops in traverseTrack and settledFbrEnc check it
     * to exit.
     */
    private boolean m_bJoin = false;


    private Object m_sync = new Object(); //guards the weak synth list

    // private fields for transition
    private boolean m_bTransition = false;
    /**
     * Number of transition completions after which pri_real_stop reports 5 instead of 1.
     */
    private int m_nTransCnt = 0;
    /**
     * Returned by getDuration while transition mode is on.
     */
    private int m_nTransDuration = 0;
    /**
     * Counts transition-object completions and is only ever incremented.
     */
    private int m_nTotalIdx = 0;


    /**
     * Frame pacer: tells whether the next frame slot, counted from the first time it sees, has
     * been reached.
     */
    static public class STFrRateDraw {
        private int m_nFrameRate = 30;
        private int m_nFrameIdx = 0;
        private long  m_nStartTime = 0;
        private long m_nSumTime = 0;
        private boolean m_bFirstFlag = false;

        static private final String TAG = "STFrRateDraw";

        public void setFrameRate(int frameRate) {
            m_nFrameRate = frameRate;
        }

        /**
         * The first call stores refTime as the start. Slot n lies at start + n*1000/frameRate,
         * using integer division. If that slot is at or before refTime, the index advances and
         * true is returned; otherwise false is returned and the index stays. Example at 30 fps
         * from 1000: the slots are 1000, 1033, 1066 and 1100, so with refTime 1070 three calls
         * pass and the fourth returns false. frameRate must not be zero.
         */
        public boolean IsDrawJust(long refTime) {
            boolean i_err = true;
            if(!m_bFirstFlag) {
                m_nStartTime = refTime;
                m_bFirstFlag = true;
                LogDebug.i(TAG, "first time " + m_nStartTime);
            }

            m_nSumTime = m_nStartTime + (m_nFrameIdx * 1000) / m_nFrameRate;
            if (m_nSumTime <= refTime) {
                ++m_nFrameIdx;
            } else {
                i_err = false;
            }

            LogDebug.i(TAG, "isDraw " + i_err + " refTime " + refTime + " curTime " + m_nSumTime);
            return i_err;

        }
        /**
         * Slot time from the last IsDrawJust call, including a slot that was not yet due.
         */
        public long getTime() {
            return m_nSumTime;
        }
    }



    /**
     * Moves an object-local time onto the shared timeline by adding the object's offset; e.g.
     * local 200 with offset 5000 gives 5200.
     */
    private long get_join_time(STSynthObj obj, long time) {
        return time  + obj.get_time_offset();
    }

    /**
     * Checks the main reference first, then the list, and returns null when neither has the magic
     * index. The list is null after release().
     */
    private  STSynthObj get_synth_from_magic(int magicIdx) {
    	STSynthObj obj = null;
    	
    	if(m_main_ref_obj != null && m_main_ref_obj.getMagicIdx() == magicIdx) {
    		obj = m_main_ref_obj;
    	} else {
            for (int i = 0; i < m_weak_synth_list.size(); ++i) {
                obj = m_weak_synth_list.get(i);
                if (obj.getMagicIdx() == magicIdx) {
                    return obj;
                }
            }
            obj = null;
    	}

        return obj;    	
    }

    /**
     * Time-sync callback bound to one object through a WeakReference, so it does not keep that
     * object reachable; once the reference is cleared, each method returns a default. The magic
     * and inner indices are copied when it is constructed.
     */
    public class STTimeSyncCbIm implements STTimeSyncCb {
        private int m_nMagicIdx = 0;
        private int m_nInnerIdx = 0;
        private WeakReference<STSynthObj> m_obj = null;

        public STTimeSyncCbIm(STSynthObj obj) {
            m_obj = new WeakReference<STSynthObj>(obj);
            obj = m_obj.get();
            if(obj != null) {
                m_nMagicIdx = obj.getMagicIdx();
                m_nInnerIdx = obj.getInnderIdx();
            }
        }

        /**
         * Draws every frame slot that the speed-mapped reference time has passed, calling VidDraw
         * with each slot time. It stops on join, when the bound object is no longer registered, at
         * the first slot not yet due, or on a negative VidDraw result, which it returns.
         */
        private int settledFbrEnc() {
            int i_rend_jmp = 0;
            do {
                if(m_bJoin || get_synth_from_magic(m_nMagicIdx) == null) {
                    break;
                }

                long curTime = m_speed_manager.getSpeedMapTime(m_main_ref_time);
                boolean bFbrTime = m_fr_draw.IsDrawJust(curTime);

                if(bFbrTime) {
                    i_rend_jmp = m_ui_synth_cb.VidDraw(m_fr_draw.getTime());
                    if(i_rend_jmp < 0) {
                        break;
                    }
                } else {
                    break;
                }

            } while(true);

            return i_rend_jmp;
        }

        /**
         * Calls each list member's SynthRunProc until it returns 3 or a negative value. A negative
         * result is reported to the UI with the member's magic index and this callback's inner
         * index, and it ends the traversal. The caller holds m_sync.
         */
        private int traverseTrack() {
            int sz = m_weak_synth_list.size();
            int i_rend_jmp = 0;
            for (int i = 0; i < sz; ++i) {
                STSynthObj member = m_weak_synth_list.get(i);
                if(m_bJoin) {
                    break;
                }

                while (true) {
                    if (m_bJoin) {
                        break;
                    }
                    i_rend_jmp = member.SynthRunProc();
                    if (i_rend_jmp < 0) {
                        m_ui_synth_cb.onErr(member.getMagicIdx(), m_nInnerIdx, -1, -1);
                        break;
                    }

                    if (i_rend_jmp == 3) {
                        break;
                    }
                }

                if (i_rend_jmp < 0) {
                    break;
                }
            }
            return i_rend_jmp;
        }

        /**
         * Returns 0 when the object's time on the shared timeline is at or before the reference
         * time. It returns 3 otherwise, or when the object is gone. Example: offset 1000, time 400
         * and reference 1500 give 1400, so the result is 0.
         */
        @Override
        public int IsRend(long llTime, int nSegIdx) {
            STSynthObj obj = m_obj.get();
            if(obj == null) {
                return 3;
            }

            llTime = get_join_time(obj, llTime);
            int i_rend_jmp = 3;
            if(llTime <= m_main_ref_time) {
                i_rend_jmp = 0;
            }
            LogDebug.i(TAG, "isrend time " + llTime + " reftime " + m_main_ref_time + " i_err " + i_rend_jmp + " magicidx " + m_nMagicIdx);

            return i_rend_jmp;
        }

        /**
         * The reported render time plus the offset is stored as m_main_ref_time before anything
         * reads it, so the tracks and the frame pacer that follow run against the new value. Any
         * negative step result is returned; otherwise the result is 0.
         */
        @Override
        public int VidRenderTime(int nSegIdx, long llRenderTime, long llPtsTime) {
            STSynthObj obj = m_obj.get();
            if(obj == null) {
                LogDebug.e(TAG, "vidRenderTime err");
                return -1;
            }

            //1 record reference time;
            m_main_ref_time = get_join_time(obj, llRenderTime);

            //2 pass the render time to the ui listener;
            m_ui_synth_cb.VidRenderTime(llRenderTime);

            //3 run the other tracks, then draw at the frame rate.
            synchronized (m_sync) {
                int i_rend_jmp = traverseTrack();
                if(i_rend_jmp < 0) {
                    return i_rend_jmp;
                }

                i_rend_jmp = settledFbrEnc();

                if(i_rend_jmp < 0) {
                    return i_rend_jmp;
                }
            }
            return 0;
        }

        /**
         * Tempo numerator from the speed manager at the shared-timeline time; 100 if the object is
         * gone.
         */
        @Override
        public int GetSpeedTempo(long llTime) {
            int nTempo = 100;
            STSynthObj obj = m_obj.get();
            if(obj == null) {
                return nTempo;
            }
            llTime = get_join_time(obj, llTime);
            nTempo = m_speed_manager.getNumerator(llTime);

            return nTempo;
        }

        /**
         * Same lookup as GetSpeedTempo, but for the denominator.
         */
        @Override
        public int GetSpeedTempoRatio(long llTime) {
            int nTempo = 100;
            STSynthObj obj = m_obj.get();
            if(obj == null) {
                return nTempo;
            }
            llTime = get_join_time(obj, llTime);
            nTempo = m_speed_manager.getDenominator(llTime);

            return nTempo;
        }

        /**
         * The segment index is ignored, so every segment gets the same reference time.
         */
        @Override
        public long GetReferenceTime(int nSegIdx) {
            return m_main_ref_time;
        }
    }





    /**
     * Segment-event callback for one object. It forwards events to the UI with the object's magic
     * and inner indices. On total completion it either restarts a looping object or reports a
     * completion flag.
     */
    public class MediaSynthListenIm implements STMultSegListen {
        private int m_nMagicIdx = 0;
        private int m_nInnerIdx = 0;
        private WeakReference<STSynthObj> m_obj = null;

        public MediaSynthListenIm(STSynthObj obj) {
            m_obj = new WeakReference<STSynthObj>(obj);
            obj = m_obj.get();
            if(obj != null) {
                m_nMagicIdx = obj.getMagicIdx();
                m_nInnerIdx = obj.getInnderIdx();
            }
        }

        /**
         * Picks the completion flag. In transition mode, a transition object gives 1, or 5 once
         * its increment brings m_nTotalIdx to m_nTransCnt, and a main reference gives 0. Outside
         * transition mode, the main reference gives 4. Any other case gives 2. Example: with
         * m_nTransCnt 3, the third transition completion gives 5.
         */
        private int pri_real_stop(STSynthObj obj) {
            int nFlag = 2;

            if(m_bTransition) {
                if(obj.is_transition()) {
                    nFlag = 1;
                    ++ m_nTotalIdx;
                    if(m_nTotalIdx >= m_nTransCnt) {
                        nFlag = 5;

                    }
                } else if(obj.is_main_ref()) {
                    nFlag = 0;
                }
            } else {
                if (obj.is_main_ref()) {
                    nFlag = 4;
                }
            }

            LogDebug.i(TAG, "totol complete nFlag: " + nFlag);
            return nFlag;
        }

        @Override
        public void onErr(int nType, int errNo, int errStatus) {
            m_ui_synth_cb.onErr(m_nMagicIdx, m_nInnerIdx, errNo, errStatus);
        }

        @Override
        public void onQuerySurface(int nType) {
            m_ui_synth_cb.onQuerySurface(m_nMagicIdx, m_nInnerIdx);
        }

        @Override
        public void onRendVideoData(int nType, ByteBuffer data, int nSize, int flag, int nTimeStampUs) {
            m_ui_synth_cb.onRendVideoData(nType, data, nSize, flag, nTimeStampUs);
        }

        @Override
        public void onSegComplete(int nSegIdx) {
            m_ui_synth_cb.onSegComplete(m_nMagicIdx, nSegIdx);
            LogDebug.i(TAG, "onSegComplete magicIdx " + m_nMagicIdx + " segIdx " + nSegIdx);
        }

        @Override
        public void onSegInfo(int nSegIdx, int nType, int nInfo) {
            m_ui_synth_cb.onInfo(m_nMagicIdx, m_nInnerIdx, nType, nInfo);
        }

        @Override
        public void onSegPrepared(int nSegIdx, int width, int height) {
            m_ui_synth_cb.onPrepared(m_nMagicIdx, nSegIdx, width, height);
        }

        /**
         * A looping object restarts with its offset set to the current reference time, so its
         * local time 0 falls at the present point; e.g. reference 12000 maps local 0 to 12000.
         * Otherwise the flag goes to the UI, and a flag with bit 4 set (4 or 5) also marks end of
         * stream on the mixer.
         */
        @Override
        public void onSegTotalComplete() {
            STSynthObj obj = m_obj.get();
            int nFlag = 2;

            if(obj != null) {
                LogDebug.i(TAG, "total complete");
                if(obj.getLooping()) {
                    obj.reset();
                    obj.set_time_offset(m_main_ref_time);
                    if(obj.begin(obj.getCodecStyle()) < 0) {
                        m_ui_synth_cb.onErr(m_nMagicIdx, m_nInnerIdx, -1, -1);
                    }
                } else {
                    nFlag = pri_real_stop(obj);

                    if( (nFlag & 4) != 0 && m_mix_ctrl != null) {
                        m_mix_ctrl.set_eof();
                    }
                    m_ui_synth_cb.onTotalComplete(m_nMagicIdx, nFlag);
                }
            }
        }
    }

    /**
     * PCM capture callback for one object: it sends decoded audio into the mixer channel named by
     * the object's inner index.
     */
    public class pcm_cap_cb_im implements pcm_cap_interf {

        private int m_nMagicIdx = 0;
        private int m_nInnerIdx = 0;
        private WeakReference<STSynthObj> m_obj = null;

        public pcm_cap_cb_im(STSynthObj obj) {
            m_obj = new WeakReference<STSynthObj>(obj);
            obj = m_obj.get();
            if(obj != null) {
                m_nMagicIdx = obj.getMagicIdx();
                m_nInnerIdx = obj.getInnderIdx();
            }
        }

        /**
         * The capture time is moved onto the shared timeline and then through the speed map before
         * the data goes to the mixer. With no mixer or a cleared object, the data is dropped and 0
         * is returned. A negative mixer result is reported to the UI and returned.
         */
        @Override
        public int onCapPCM(ByteBuffer data, int nSize, long nTime, int nFlag) {
            int nJmp = 0;
            if(m_mix_ctrl == null) {
                return 0;
            }

            STSynthObj  obj = m_obj.get();
            if(obj == null) {
                return 0;
            }

            //time re-adjust
            long endTime = get_join_time(obj, nTime);
            long filterTime = m_speed_manager.getSpeedMapTime(endTime);
            LogDebug.i(TAG, "i_nTime " + nTime + " endTime time " + endTime +  " filterTime " + filterTime + " magicIdx " + m_nMagicIdx);
            nJmp = m_mix_ctrl.mixSetData(m_nInnerIdx, data, nSize, filterTime, nFlag);
            if(nJmp < 0) {
                m_ui_synth_cb.onErr(m_nMagicIdx, m_nInnerIdx, -1, -1);
            }

            return nJmp;
        }

        @Override
        public int onErr(int nErr) {
            m_ui_synth_cb.onErr(m_nMagicIdx, m_nInnerIdx, -1, -1);
            return 0;
        }


        /**
         * Opens the object's mixer channel on the first format report, using the reported channel
         * count, sample rate and bit depth. The mix-open flag is set whatever the open returned,
         * so later reports for the same object skip the open.
         */
        @Override
        public int onPCMInfoReady(int channelCount, int nSampleRate,  int nBits) {
            int nJmp = 0;
            if(m_mix_ctrl != null) {
                STSynthObj  obj = m_obj.get();
                if(obj == null) {
                    return 0;
                }
                if(!obj.getMixOpen()) {
                    nJmp = m_mix_ctrl.mixOpenChannel(m_nInnerIdx, 1, channelCount, nSampleRate, nBits);
                    if (nJmp < 0) {
                        m_ui_synth_cb.onErr(m_nMagicIdx, m_nInnerIdx, -1, -1);
                    }

                    obj.setMixOpen(true);
                    LogDebug.i(TAG, "mixOpenChannel " + m_nInnerIdx + " channels " + channelCount + " samplert " + nSampleRate + " bits " + nBits);
                }
            }

            LogDebug.i(TAG, "pcm info channels " + channelCount + " samplert " + nSampleRate + " bits " + nBits);

            return nJmp;
        }
    }

	/**
	 * After construction only the list, index counter, speed manager and pacer exist;
	 * init_aac_info creates the mixer.
	 */
	public STSynthManager() {
		m_weak_synth_list = new ArrayList<STSynthObj>();
        m_inner_magic_ctrl = new SUSegIdxCtrl();
        m_speed_manager = new SUSpeedManager();
        m_fr_draw = new STFrRateDraw();
	}

    /**
     * A main reference object must already be registered.
     */
    public void setCacheVRendInfo(boolean bCacheVidRend, int nVidWidth, int nVidHeight, int nVidPixelFormat) {
        m_main_ref_obj.setCacheVRendInfo(bCacheVidRend, nVidWidth, nVidHeight, nVidPixelFormat);
    }

    public void SetRendSyncValid(int magicIdx) {
        STMulSegManager obj = get_synth_from_magic(magicIdx);
        if(obj != null) {
            obj.SetRendSyncValid();
        }
    }

    public void setFrameRate(int nFrameRate) {
        m_fr_draw.setFrameRate(nFrameRate);
    }

    /**
     * Builds the mixer in three steps: init with the UI listener, begin with a new UrlAttr whose
     * style, url and mix-total fields are filled in, then encoder init with the stored style,
     * channels and rate. Each step runs only if the one before returned a non-negative value, and
     * the first negative result is returned. Each call creates a new mixer.
     */
    private int init_aud_mixer() {
        int nJmp = 0;
        m_mix_ctrl = new BaseAudMixer();
        nJmp = m_mix_ctrl.init(m_ui_aac_cb);
        if(nJmp >= 0) {
            UrlAttr urlAttr = new UrlAttr();
            UrlAttr.Url_Attr_Info url_attr = urlAttr.query_info();
            url_attr.m_nMediaStyle = 8;
            url_attr.m_pUrl = "audmix";
            url_attr.m_bAudMixTotal = 1;
            nJmp = m_mix_ctrl.begin(urlAttr);
            if(nJmp >= 0) {
                nJmp = m_mix_ctrl.mixEncInit(m_aac_style, m_nChannels, m_nAudSampleRt);
            }
        }

        return nJmp;
    }




	// audio mix setup.
	public int init_aac_info(int nAudStyle, int nChannel, int nSampleRt, BaseAudMixer.aud_mix_listen ui_aac_cb) {
        // Stores the format settings before init_aud_mixer reads them.
        int nJmp = 0;
        m_aac_style = nAudStyle;
        m_nChannels = nChannel;
        m_nAudSampleRt = nSampleRt;
        m_ui_aac_cb = ui_aac_cb;

        nJmp = init_aud_mixer();
        return nJmp;
    }

    public int createSpeed() {
        return m_speed_manager.createSpeed();
    }

    public void addSpeedInfo(SUSpeedInfo speedInfo) {
        m_speed_manager.addUiSpeedInfo(speedInfo);
    }

    /**
     * Sets m_bJoin first so the running render loops exit. It then releases the main reference and
     * each list member, and drops the list, mixer and speed manager.
     */
    public void release() {
		m_bJoin = true;

		LogDebug.i(TAG, "20171020 release enter");
        if(m_main_ref_obj != null) {
            m_main_ref_obj.release();
            m_main_ref_obj = null;
        }
        int idx = m_weak_synth_list.size();

        for(int i = 0; i < idx; ++ i) {
            STSynthObj obj = m_weak_synth_list.get(i);
            obj.release();
        }

        m_weak_synth_list.clear();
        m_weak_synth_list = null;

        if(m_mix_ctrl != null) {
            m_mix_ctrl.release();
            m_mix_ctrl = null;
        }

        if(m_speed_manager != null) {
            m_speed_manager.release();
            m_speed_manager = null;
        }
    }


    /**
     * Null is ignored. The inner index is set before the three callbacks are built, because each
     * callback copies it in its constructor; the magic index must already be set for the same
     * reason. A main-ref object becomes m_main_ref_obj and replaces any earlier one; other objects
     * join the list under m_sync.
     */
    public void addSynth(STSynthObj obj) {
	    if(obj == null) {
	        return;
        }
        obj.setInnerIdx(m_inner_magic_ctrl.getSegIdx());
	    m_inner_magic_ctrl.addSegIdx();

        obj.set_pcm_listen(new pcm_cap_cb_im(obj));
        obj.set_synth_listen(new MediaSynthListenIm(obj));
	    obj.set_timesync_listen(new STTimeSyncCbIm(obj));

        if(obj.is_main_ref()) {
            m_main_ref_obj = obj;
            LogDebug.i(TAG, "addobj is main ref obj");
        } else {
            synchronized (m_sync) {
                m_weak_synth_list.add(obj);
                LogDebug.i(TAG, "addobj m_weak_synth_list add obj");
            }
        }

    }

    public void setSurface(int magicIdx, Surface surface) {
        STMulSegManager obj = get_synth_from_magic(magicIdx);
        if(obj != null) {
            obj.setSurface(surface);
        }
    }

    public void setSurfaceTexture(int magicIdx, SurfaceTexture surfaceTexture) {
        STMulSegManager obj = get_synth_from_magic(magicIdx);
        if(obj != null) {
            obj.setSurfaceTexture(surfaceTexture);
        }
    }

    /**
     * For an audio-mixing object, the mixer channel for its inner index is pre-opened before the
     * object starts. An unknown magic index returns 0.
     */
    public int begin(int magicIdx, int periodMs) {
        int nJmp = 0;
        STSynthObj obj = get_synth_from_magic(magicIdx);
        if(obj != null) {
            if(obj.is_aud_mix() && m_mix_ctrl != null) {
                m_mix_ctrl.mixPreOpenChannel(obj.getInnderIdx());
            }

            nJmp = obj.begin(periodMs);
        }

        return nJmp;
    }

    /**
     * Closes the object's mixer channel, then releases the object. A main reference is cleared
     * directly, and list entries with the magic index are released and removed under m_sync. An
     * unknown index does nothing.
     */
    public void remove(int magicIdx) {
        STSynthObj obj = get_synth_from_magic(magicIdx);

        if(obj != null) {
            if(m_mix_ctrl != null) {
                m_mix_ctrl.mixCloseChannel(obj.getInnderIdx());
            }

            if(m_main_ref_obj != null && m_main_ref_obj.getMagicIdx() == magicIdx) {
                m_main_ref_obj.release();
                m_main_ref_obj = null;
            } else{
                synchronized (m_sync) {
                    for(int i = 0; i < m_weak_synth_list.size(); ++i) {
                        obj = m_weak_synth_list.get(i);
                        if(magicIdx == obj.getMagicIdx()){
                            obj.release();
                            m_weak_synth_list.remove(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only audio-mixing objects are scaled, and only when a mixer exists; otherwise the result is
     * 0.
     */
    public int setAudScale(int magicIdx, float scale) {
        int nJmp = 0;
        STSynthObj obj = get_synth_from_magic(magicIdx);
        if(obj != null) {
            if(obj.is_aud_mix() && m_mix_ctrl != null) {
                nJmp = m_mix_ctrl.setAudScale(obj.getInnderIdx(), scale);
            }
        }

        return nJmp;
    }

    /**
     * Main reference position moved onto the shared timeline; e.g. position 3000 with offset 2000
     * reports 5000. A -1 position, or a missing main reference, gives -1.
     */
    public int getCurrentPosition() {
        int nTime = -1;
        if(m_main_ref_obj != null) {
            nTime = m_main_ref_obj.getCurrentPosition();
            if(nTime != -1) {
                nTime = (int) get_join_time(m_main_ref_obj, nTime);
            }
        }

        return nTime;
    }

    /**
     * In transition mode, the transition duration that was set is returned instead of the main
     * reference's own duration.
     */
    public int getDuration() {
        int nDuration = -1;
        if(m_bTransition) {
            return m_nTransDuration;
        }

        if(m_main_ref_obj != null) {
            nDuration = m_main_ref_obj.getDuration();
        }

        return nDuration;
    }

	// listener for synth events back to the ui.
	public void set_ui_synth_listen(STSynthListen listen) {
        m_ui_synth_cb = listen;
	}

	// speed info
	public int set_speed_info(boolean bClear, long denomSrc, long denomDest, int nSpeedMap, int nOrgMap) {
        // Only a clear request has an effect: the map is replaced by this single entry and
        // rebuilt. Without bClear nothing changes, and 0 is returned.
        if(bClear) {
            m_speed_manager.clear();
            SUSpeedInfo info = new SUSpeedInfo(denomSrc, denomDest, nSpeedMap, nOrgMap);
            m_speed_manager.addUiSpeedInfo(info);
            m_speed_manager.createSpeed();
        }
        return 0;
	}


    /**
     * Switches the completion flags and getDuration to transition mode.
     */
    public void setTransition(boolean bTransition) {
        m_bTransition = bTransition;
    }

    /**
     * Completion count at which the transition flag changes from 1 to 5.
     */
    public void setMainTotalCnt(int totalCnt) {
        m_nTransCnt = totalCnt;
    }

    /**
     * Promotes a registered object to main reference. Its segment reference time on the shared
     * timeline is compared with m_main_ref_time. If the reference is ahead, the gap is added to
     * the object's offset so the two line up; otherwise the reference time moves to the object's
     * time. Example: reference 10000 and object 9400 raise the offset by 600. An unknown index
     * returns -1.
     */
    public int changeToMain(int magicIdx) {
        int nJmp = 0;
        long objTime = -1;
        STSynthObj obj = get_synth_from_magic(magicIdx);
        if(obj == null) {
            LogDebug.e(TAG, "changeToMain obj null");
            return -1;
        }

        objTime = get_join_time(obj, obj.getSegsRefTime());
        synchronized (m_sync) {
            m_weak_synth_list.remove(obj);
        }
        m_main_ref_obj = obj;
        LogDebug.i(TAG, "obj reference time " + objTime + " main ref time " + m_main_ref_time);

        long diffTime = 0;
        if(m_main_ref_time > objTime) {
            diffTime = m_main_ref_time - objTime;
        } else {
            m_main_ref_time = objTime;
        }

        m_main_ref_obj.set_time_offset(m_main_ref_obj.get_time_offset() + diffTime);

        m_main_ref_obj.set_mainref(true);
        m_main_ref_obj.changeToMain();

        return nJmp;
    }

    public void setTransDurtion(int duration) {
        m_nTransDuration = duration;
    }
}
