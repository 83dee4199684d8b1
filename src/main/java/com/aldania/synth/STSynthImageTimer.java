/*
 * Runs a timer-based image synth, IMSynthTimer, one frame per SynthRunProc step and can supply
 * silent PCM alongside it. In main-ref mode begin starts a BaseThreadPool worker whose onProc
 * calls SynthRunProc. Each processed frame's time is then reported to the time-sync callback and
 * used as the PTS for silent PCM. Outside main-ref mode steps are paced by the time-sync
 * callback's IsRend answer. When audio mixing is on, SUSilencePCM sends its PCM through an inner
 * adapter to the UI PCM listener, and its speed queries go to the time-sync callback. The
 * main-ref, time-sync, PCM-listener and audio-mix settings must be made before begin, because
 * begin reads them to decide on the thread and the silence source.
 */
package com.aldania.synth;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.interf.pcm_cap_interf;
import com.aldania.image.IMSynthTimer;
import com.aldania.utils.SUSilencePCM;
import com.aldania.utils.SUSpeedCb;
import com.ralrito.utils.LogDebug;
import com.utils.base.UrlAttr;
import com.utils.thread.BaseThreadPool;

import java.nio.ByteBuffer;

public class STSynthImageTimer extends STAbstractSynth {
    private static final String TAG = "STSynthImageTimer";

    private static final int IMG_MSG_COMPLETE          = 2;
    private static final int IMG_MSG_ERR               = 3;

    private boolean              m_bMainRef = false;
    private STTimeSyncCb         m_timesync_cb = null;
    private STSingleListen       m_ui_synth_listen = null;
    private BaseThreadPool       m_thread = null;
    private IMSynthTimer         m_synth_img = null;
    private SUSilencePCM         m_silenc_pcm = null;
    private boolean              m_bReady = false;
    private boolean              m_bSendComplete = false;
    /**
     * Gates both the creation of the silence source in init_aud_silence and the forwarding done by
     * the inner PCM adapter.
     */
    private boolean              m_bAudMix = false;
    private pcm_cap_interf       m_ui_pcm_listen = null;
    private EventHandler         mEventHandler = null;
    /**
     * Sits between SUSilencePCM and the UI PCM listener. PCM info and buffers are forwarded only
     * while audio mixing is on; otherwise 0 is returned and the data goes nowhere.
     */
    private pcm_cap_interf       m_inner_pcm_interf = new pcm_cap_interf() {
        @Override
        public int onPCMInfoReady(int nChannels, int nSamplerate, int bits) {
            int nRet = 0;
            if (is_aud_mix()) {
                nRet = m_ui_pcm_listen.onPCMInfoReady(nChannels, nSamplerate, bits);
            }

            LogDebug.i(TAG, "pcm info channels " + nChannels + " samplert " + nSamplerate + " bits " + bits);
            return nRet;
        }

        @Override
        public int onCapPCM(ByteBuffer pcm_buf, int nLen, long lPTS, int nFlag) {
            int nRet = 0;
            do {
                if (!is_aud_mix()) {
                    break;
                }

                nRet = m_ui_pcm_listen.onCapPCM(pcm_buf, nLen, lPTS, nFlag);
            }
            while (false);

            return nRet;
        }

        // Unlike the other two callbacks, errors are forwarded whether or not audio mixing is on.
        @Override
        public int onErr(int err_id) {
            return m_ui_pcm_listen.onErr(err_id);
        }
    };
    /**
     * Sends the silence source's tempo queries to the time-sync callback, so silent PCM follows
     * the same speed as the rest of playback.
     */
    private SUSpeedCb            m_inner_speed_interf = new SUSpeedCb() {
        @Override
        public int GetSpeedTempo(long lPTS) {
            return m_timesync_cb.GetSpeedTempo(lPTS);
        }

        @Override
        public int GetSpeedTempoRatio(long lPTS) {
            return m_timesync_cb.GetSpeedTempoRatio(lPTS);
        }
    };

    /**
     * Each onProc call runs one SynthRunProc step and returns its result to the pool. Only
     * negative results are logged, and a result of 3 passes silently.
     */
    public class thread_im implements BaseThreadPool.thread_pool_listen {
        @Override
        public int onProc() {
            int nRet = SynthRunProc();
            if (nRet != 3) {
                if (nRet < 0) {
                    LogDebug.e(TAG, "run proc fail");
                }
            }

            return nRet;
        }

        public thread_im() {
        }
    }

    public class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IMG_MSG_COMPLETE: {
                    if(m_ui_synth_listen != null) {
                        m_ui_synth_listen.onComplete();
                    }
                    break;
                }
                case IMG_MSG_ERR: {
                    if(m_ui_synth_listen != null) {
                        m_ui_synth_listen.onErr(-1, -1);
                    }
                    break;
                }
            }
        }
    }


    /**
     * The synth is always an IMSynthTimer, and the handler binds to the constructing thread's
     * looper.
     */
    public STSynthImageTimer() {
        m_synth_img = new IMSynthTimer();
        pri_init_handler();
    }

    @Override
    public int SynthRunProc() {
        int ret = 3;

        // Until begin succeeds, or after clean(), the initial 3 is returned.
        if(isReady()) {
            do {
                if (is_main_ref()) {
                }
                else {
                    // An answer of 3 skips this step: no frame is processed, no silent PCM is
                    // queried, and 3 is returned.
                    ret = m_timesync_cb.IsRend(m_synth_img.getPreRendTime(), 0);
                    if (ret == 3) {
                        LogDebug.i(TAG, "20171018 IsRend would block ");
                        break;
                    }
                }

                ret = m_synth_img.procFrame();
                // A frame result of 1 marks the end; completion is posted only once per begin
                // cycle.
                if(ret == 1) {
                    if(!isSendComplete()) {
                        pri_send_msg(IMG_MSG_COMPLETE);
                        sendComplete(true);
                    }
                    // end of stream is reported as 3, not as the frame result
                    ret = 3;
                    break;
                }

                // On error the step stops before any PCM is queried, and the negative result is
                // returned.
                if(ret < 0) {
                    pri_send_msg(IMG_MSG_ERR);
                    break;
                }

                // lPTS stays 0 unless the frame result is 0 in main-ref mode. For example, with
                // getCurTime 400 the callback receives VidRenderTime(idx, 400, 400) and silence is
                // queried at 400. Main-ref mode therefore needs a time-sync callback set.
                long lPTS = 0;
                if (ret == 0 && is_main_ref()) {
                    lPTS = m_synth_img.getCurTime();
                    m_timesync_cb.VidRenderTime(m_synth_img.getFrameIdx(), lPTS, lPTS);
                }

                // The silence source exists only if begin created it with audio mixing on and both
                // listeners set.
                if (m_silenc_pcm != null) {
                    m_silenc_pcm.queryPCM(lPTS);
                }
            }while (false);
        }
        return ret;
    }

    @Override
    public int begin(final int eff_idx, UrlAttr url_attr, final STSynthInfo synth_info) {
        int ret;

        do {
            m_synth_img.setImgListen(synth_info.getImgListen());

            ret = m_synth_img.begin();
            if(ret < 0) {

                break;
            }

            // The worker starts before setReady(true); any step it runs first just returns 3.
            if (is_main_ref()) {
                m_thread = new BaseThreadPool();
                m_thread.start(new thread_im());
            }


            // A -1 from init_aud_silence does not change ret, so begin still succeeds without a
            // silence source.
            init_aud_silence();

            setReady(true);
        }while (false);

        return ret;
    }

    @Override
    public int getCurrentPosition() {
        return m_synth_img.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return m_synth_img.getDuration();
    }

    @Override
    public boolean is_main_ref() {
        return m_bMainRef;
    }

    @Override
    public int release() {
        clean();
        if(m_synth_img != null) {
            m_synth_img.release();
            m_synth_img = null;
        }
        return 0;
    }

    @Override
    public int reset() {
        clean();
        if(m_synth_img != null) {
            m_synth_img.reset();
        }
        return 0;
    }

    @Override
    public void SetRendSyncValid() {
        return;
    }

    @Override
    public void set_mainref(boolean bref) {
        m_bMainRef = bref;
    }
    @Override
    public void changeToMain() {
    }

    @Override
    public void set_synth_listen(STSingleListen listen) {
        m_ui_synth_listen = listen;
    }

    @Override
    public void set_timesync_listen(STTimeSyncCb timesync_cb) {
        m_timesync_cb = timesync_cb;
    }

    /**
     * Nothing is drawn to a Surface or SurfaceTexture by this synth, so both setters ignore their
     * argument.
     */
    @Override
    public void setSurface(Surface surface) {
    }


    @Override
    public void setSurfaceTexture(SurfaceTexture surText) {
    }


    /**
     * Must be set before begin, or init_aud_silence returns -1 and no silent PCM is produced.
     */
    @Override
    public void set_pcm_listen(pcm_cap_interf listen) {
        m_ui_pcm_listen = listen;
    }
    /**
     * Read at begin to decide on silence creation, and on every PCM callback to decide on
     * forwarding.
     */
    @Override
    public void set_audmix(boolean bmix) {
        m_bAudMix = bmix;
    }

    private boolean isReady() {
        return m_bReady;
    }

    private void setReady(boolean bready) {
        m_bReady = bready;
    }

    private boolean isSendComplete() {
        return m_bSendComplete;
    }

    private void sendComplete(boolean bsend) {
        m_bSendComplete = bsend;
    }

    private boolean is_aud_mix() {
        return m_bAudMix;
    }


    /**
     * Prefers the calling thread's looper and falls back to the main looper.
     */
    private void pri_init_handler() {
        Looper looper;
        if ((looper = Looper.myLooper()) != null) {
            mEventHandler = new EventHandler(looper);
        }
        else if ((looper = Looper.getMainLooper()) != null) {
            mEventHandler = new EventHandler(looper);
        }
        else {
            mEventHandler = null;
        }
    }

    /**
     * Posting is asynchronous, so the listener runs later on the handler's looper thread.
     */
    private void pri_send_msg(int msg_id) {
        Message m = mEventHandler.obtainMessage();
        m.what = msg_id;
        if (mEventHandler != null) {
            mEventHandler.sendMessage(m);
        }
    }

    /**
     * The worker thread goes first, then the flags are cleared and pending complete or error
     * messages are dropped.
     */
    private void clean() {
        if(m_thread != null) {
            m_thread.release();
            m_thread = null;
        }

        setReady(false);
        sendComplete(false);
        mEventHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns -1 when either the PCM listener or the time-sync callback is missing. It returns 0
     * otherwise, including when audio mixing is off and nothing is created.
     */
    private int init_aud_silence() {
        int ret = 0;

        do {
            if (m_ui_pcm_listen == null || m_timesync_cb == null) {
                ret = -1;
                LogDebug.e(TAG, "listen null not create aud silence");
                break;
            }

            if (is_aud_mix()) {
                m_silenc_pcm = new SUSilencePCM();
                m_silenc_pcm.setPcmListen(m_inner_pcm_interf);
                m_silenc_pcm.setSpeedListen(m_inner_speed_interf);
            }
        }while (false);

        return ret;
    }
}
