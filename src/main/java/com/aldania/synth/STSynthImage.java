/*
 * Plays an image synth one frame per SynthRunProc call and reports completion, errors and surface
 * requests to an STSingleListen. begin takes the URL from the UrlAttr, starts the image synth and
 * marks this object ready. Until then SynthRunProc does nothing. Outside main-ref mode each step
 * first asks the time-sync callback whether the next frame's pre-render time may be drawn.
 * Listener calls are posted through an EventHandler, so they run on the looper captured at
 * construction, not on the thread calling SynthRunProc. clean(), run by reset and release, clears
 * the ready and completion flags so a new begin cycle starts fresh.
 */
package com.aldania.synth;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;

import com.interf.pcm_cap_interf;
import com.aldania.image.IMAbstractSynth;
import com.aldania.image.IMSynthDemo;
import com.ralrito.utils.LogDebug;
import com.utils.base.UrlAttr;

public class STSynthImage extends STAbstractSynth {
    private static final String TAG = "STSynthImage";

    /**
     * IMG_MSG_PREPARE is accepted by the handler but triggers no listener call.
     */
    private static final int IMG_MSG_PREPARE           = 0;
    private static final int IMG_MSG_QUERY_SURFACE     = 1;
    private static final int IMG_MSG_COMPLETE          = 2;
    private static final int IMG_MSG_ERR               = 3;

    private int                  m_img_style = 0;
    private boolean              m_bMainRef = false;
    private STTimeSyncCb         m_timesync_cb = null;
    private STSingleListen       m_ui_synth_listen = null;
    private IMAbstractSynth      m_synth_img = null;
    /**
     * Set after the first completion message so onComplete is posted once per begin cycle; clean()
     * clears it.
     */
    private boolean              m_bSendComplete = false;
    private boolean              m_bReady = false;
    private EventHandler         mEventHandler = null;


    /**
     * Each message id maps to one listener callback, and a message that arrives while no listener
     * is set is dropped.
     */
    public class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case IMG_MSG_PREPARE: {
                    break;
                }
                case IMG_MSG_QUERY_SURFACE: {
                    if(m_ui_synth_listen != null) {
                        m_ui_synth_listen.onQuerySurface();
                    }
                    break;
                }
                case IMG_MSG_COMPLETE: {
                    if(m_ui_synth_listen != null) {
                        m_ui_synth_listen.onComplete();
                    }
                    break;
                }
                case IMG_MSG_ERR: {
                    if(m_ui_synth_listen != null) {
                        // Errors carry no detail; the listener always receives -1, -1.
                        m_ui_synth_listen.onErr(-1, -1);
                    }
                    break;
                }
            }
        }
    }


    /**
     * The handler is created here, so callbacks go to this thread's looper. For example, style
     * 0x11 gives 0x11 & 0x10 = 0x10 and creates the demo synth, while 0x01 gives 0 and m_synth_img
     * stays null.
     */
    public STSynthImage(int img_style) {
        // style bit 0x10 selects the demo image synth
        if((img_style & 0x10) != 0) {
            m_synth_img = new IMSynthDemo();
        }

        pri_init_handler();
        m_img_style = img_style;
    }

    @Override
    public int SynthRunProc() {
        int ret = 3;

        // While not ready (before begin succeeds, or after reset or release) the initial 3 is
        // returned unchanged.
        if(isReady()) {
            // At end of stream no frame is processed; completion is posted only on the first EOF
            // step and ret stays 3.
            if(m_synth_img.isEOF()) {
                if(!isSendComplete()) {
                    pri_send_msg(IMG_MSG_COMPLETE);
                    sendComplete(true);
                }
            } else {
                // In main-ref mode the time-sync check is skipped and the frame is processed at
                // once.
                if (is_main_ref()) {
                }else {
                    // An answer of 3 leaves the frame unprocessed this step and is returned as is.
                    ret = m_timesync_cb.IsRend(m_synth_img.getPreRendTime(), 0);
                    if (ret == 3) {
                        return ret;
                    }
                }

                ret = m_synth_img.procFrame();
                // A negative result posts an error and is still returned to the caller unchanged.
                if(ret < 0) {
                    pri_send_msg(IMG_MSG_ERR);
                }

                // A procFrame result of 3 is reported as 5, so it stays distinct from the 3
                // returned for not ready, EOF or a blocked render check. A surface query is posted
                // to the listener.
                if(ret == 3) {
                    ret = 5;
                    LogDebug.i(TAG, "no main ref no surface wait return echo");
                    pri_send_msg(IMG_MSG_QUERY_SURFACE);
                }
            }
        }
        return ret;
    }

    @Override
    public int begin(final int eff_idx, UrlAttr url_attr, final STSynthInfo synth_info) {
        int ret;

        do {
            if (is_main_ref()) {
				ret = 0;
				LogDebug.e(TAG, "now not support main ref, after add");
				break;
            }
			else {
                UrlAttr.Url_Attr_Info url_attr_info = url_attr.query_info();
                // A negative result leaves the object not ready and is passed back to the caller.
                ret = m_synth_img.begin(url_attr_info.m_pUrl);
                if(ret < 0) {
                    break;
                }
                setReady(true);
            }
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

    /**
     * clean() runs first so no queued complete or error message reaches the listener after the
     * synth is released.
     */
    @Override
    public int release() {
        clean();
        if(m_synth_img != null) {
            m_synth_img.release();
            m_synth_img = null;
        }
        return 0;
    }

    /**
     * After reset the object is no longer ready, so begin must run again before frames are
     * processed.
     */
    @Override
    public int reset() {
        clean();
        m_synth_img.reset();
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
    public void set_synth_listen(STSingleListen listen) {
        m_ui_synth_listen = listen;
    }

    @Override
    public void set_timesync_listen(STTimeSyncCb timesync_cb) {
        m_timesync_cb = timesync_cb;
    }

    /**
     * The image synth draws through the SurfaceTexture given to setSurfaceTexture, so a plain
     * Surface is ignored.
     */
    @Override
    public void setSurface(Surface surface) {
        return;
    }

    @Override
    public void set_pcm_listen(pcm_cap_interf listen) {
        return;
    }

    @Override
    public void set_audmix(boolean bmix) {
        return;
    }

    @Override
    public void setSurfaceTexture(SurfaceTexture surText) {
        m_synth_img.setSurfaceTexture(surText);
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
     * Posting is asynchronous: the listener is called later on the handler's looper thread.
     */
    private void pri_send_msg(int msg_id) {
        Message m = mEventHandler.obtainMessage();
        m.what = msg_id;
        if (mEventHandler != null) {
            mEventHandler.sendMessage(m);
        }
    }

    /**
     * Removing every pending message keeps a complete or error from an earlier run from arriving
     * after reset.
     */
    private void clean() {
        sendComplete(false);
        setReady(false);
        mEventHandler.removeCallbacksAndMessages(null);
    }
}
