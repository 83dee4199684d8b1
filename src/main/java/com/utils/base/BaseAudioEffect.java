/*
 * Wraps one UIControl as an audio-effect capture session and passes its encoded AAC output to a
 * caller's listener. init must run first: it stores the listener, creates the UIControl, registers
 * an inner control listener and creates the UrlAttr that begin later fills. open_audio_cap hands
 * the inner audio_cap_interf to the UIControl, and its callbacks pass AAC frames, codec extra data
 * and errors on to the listener. begin creates the engine, sets its data source from the UrlAttr,
 * waits for capture sync and then starts it. While no UIControl exists, before init or after
 * release, the other methods return -1 or do nothing.
 */
package com.utils.base;

import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.interf.audio_cap_interf;
import com.interf.pcm_cap_interf;
import com.ralrito.utils.LogDebug;
import com.seldavel.UIControl;

import java.nio.ByteBuffer;

/**
 * the base class for audio effect capture, provide the basic function.
 */

public class BaseAudioEffect {
    private static final String TAG = "BaseAudioEffect";
    private UIControl m_ui_ctrl = null;
    private UrlAttr m_url_attr = null;
    /**
     * Set by init; the capture callbacks read it on each call and skip forwarding while it is
     * null.
     */
    private aud_effect_listen m_listen = null;

    /**
     * audio effect listenner to receive the audio cap info
     */
    public interface aud_effect_listen
    {
        int onCapAAC(ByteBuffer output, int i_nSize, long i_nSysTime, int flags);
        int onExtraReady(ByteBuffer csd0, int i_nSize);
        int onErr(int i_err, int extern_err);
    }

    /**
     * Adapter handed to the UIControl by open_audio_cap; it ignores the listener's return values
     * and returns 0 to the engine.
     */
    private audio_cap_interf m_cap_interf = new audio_cap_interf()
    {
        @Override
        public int onCapAAC(ByteBuffer output, int i_nSize, long i_nSysTime, int flags) {
            if (m_listen != null)
            {
                m_listen.onCapAAC(output, i_nSize, i_nSysTime, flags);
            }
            return 0;
        }

        @Override
        public int onExtraReady(ByteBuffer csd0, int i_nSize) {
            if (m_listen != null)
            {
                m_listen.onExtraReady(csd0, i_nSize);
            }
            return  0;
        }

        @Override
        public int onErr(int i_err) {
            if (m_listen != null)
            {
                // The engine reports a single error code, so the listener gets it as both the main
                // and the extra error.
                m_listen.onErr(i_err, i_err);
            }
            return 0;
        }
    };

    /**
     * Writes the style, the fixed url and the tempo values into the shared attribute info in
     * place, then calls Invalid, before begin reads the url, attr and start time.
     */
    private void set_param(int style, int tempo, int density)
    {
        UrlAttr.Url_Attr_Info attr = m_url_attr.query_info();
        attr.m_nMediaStyle = style; //audio effect
        attr.m_pUrl = "audioeffect";
        attr.m_nSpeedTempo = tempo;
        attr.m_nSpeedDenominator = density;
        m_url_attr.Invalid();
    }

    /**
     * start to record the audio
     * @return 0 success
     */
    public int begin(int i_nTempo, int i_nDenominator)
    {
        int i_ret = -1;
        if (m_ui_ctrl != null)
        {
            // The 6 passed here is the same media style that set_param writes below; a non-zero
            // result ends begin and is returned.
            i_ret = m_ui_ctrl.create_ex(null, 6, 0);
            if (0 != i_ret)
            {
                LogDebug.e(TAG, "captrans create i_err: " + i_ret);
            }
            else
            {
                set_param(6, i_nTempo, i_nDenominator);
                // set_param must run before this call, because getUrl, getAttr and getStartTime
                // read the values it has just written.
                m_ui_ctrl.setDataSource(m_url_attr.getUrl(), m_url_attr.getAttr(), m_url_attr.getStartTime());
                m_ui_ctrl.prepareAsync();

                // Blocks until the engine answers the asynchronous prepare; a non-negative result
                // starts capture, a negative one is returned without starting, and either way it
                // becomes begin's result.
                i_ret = m_ui_ctrl.capture_sync_wait();
                if (0 <= i_ret)
                {
                    m_ui_ctrl.start();
                }

            }
        }
        return i_ret;
    }

    /**
     * set the pitch toward the audio
     * @param fSemitone float value
     * @return 0 success
     */
    public int audCapSetTone(float fSemitone)
    {
        // Returns -1 when no UIControl exists, otherwise the engine's own result.
        return m_ui_ctrl!=null?m_ui_ctrl.audCapSetTone(fSemitone):-1;
    }

    /**
     * close the audio record
     */
    public void close_audio_cap()
    {
        if (m_ui_ctrl != null)
        {
            m_ui_ctrl.close_audio_cap();
        }
    }

    /**
     * init the env for audio record
     */
    public int init(aud_effect_listen i_listen)
    {
        // Returns 0 only when a non-null listener is given; with null nothing is created, so the
        // later calls keep returning -1.
        int i_ret = -1;
        m_listen = i_listen;
        if (m_listen != null)
        {
            m_ui_ctrl = new UIControl();
            if (m_ui_ctrl != null)
            {
                m_ui_ctrl.set_listen(m_Ctrlisten);
                m_url_attr = new UrlAttr();
                if (m_url_attr != null)
                {
                    i_ret = 0;
                }
            }
        }
        return i_ret;

    }

    /**
     * open the audio cap
     */
    public int open_audio_cap(boolean isUseInnerPcm, int i_nSampleRate, int i_nChannelCount, int i_nBitRate, int i_nAacType, int i_nCfgGainVal, int i_is_hard_soft)
    {
        int i_ret = -1;
        if (m_ui_ctrl != null)
        {
            // The engine receives m_cap_interf rather than the caller's listener, so all AAC
            // output passes through the forwarding adapter.
            i_ret = m_ui_ctrl.open_audio_cap(isUseInnerPcm, m_cap_interf, i_nSampleRate, i_nChannelCount, i_nBitRate, i_nAacType, i_nCfgGainVal, i_is_hard_soft);
        }
        return i_ret;

    }

    /**
     * release the resource
     */
    public int release()
    {
        if (m_ui_ctrl != null)
        {
            m_ui_ctrl.release();
            // Clearing the reference sends every later call down its no-UIControl branch until
            // init runs again; m_url_attr and the listener are kept.
            m_ui_ctrl = null;
        }
        return 0;

    }

    public int reset()
    {
        if (m_ui_ctrl != null)
        {
            m_ui_ctrl.reset();
        }
        return 0;

    }

    public int set_mute(boolean is_mute)
    {
        int i_ret = -1;
        if (m_ui_ctrl != null )
        {
            // 0 means only that a UIControl existed; the result of setMute is not checked.
            i_ret = 0;
            m_ui_ctrl.setMute(is_mute);
        }
        return i_ret;
    }

    public int set_pcm_listen(pcm_cap_interf i_listen)
    {
        return m_ui_ctrl!=null?m_ui_ctrl.set_pcm_listen(i_listen):-1;
    }
    /**
     * Registered in init; it ignores control events, logs errors without passing them to the
     * listener, and answers true to the boolean queries.
     */
    private ControlInterf m_Ctrlisten = new ControlInterf() {
        @Override
        public void onCtrlBufferingUpdate(int i_nPercent) {
        }

        @Override
        public void onCtrlCompletion() {

        }

        @Override
        public void onCtrlSeekComplete() {

        }

        @Override
        public void onCtrlSubtileInfo(int type, int streamIdx, int msgType, int msgErr) {

        }

        @Override
        public void onCtrlVideoSizeChanged(int width, int height) {

        }

        @Override
        public boolean onCtrlInfo(int what, int extra) {
            return true;
        }

        @Override
        public boolean onCtrlError(int what, int extra) {
            LogDebug.e(TAG,"onCtrlError" );
            return true;
        }

        @Override
        public void onCtrlPrepared() {

        }

        @Override
        public void onCtrlEditInfo(int type, int id, long param1, long param2) {

        }

        @Override
        public void onCtrlPlayerOpen(SurfaceHolder holder) {

        }

        @Override
        public boolean onCtrlIsCanStart() {
            return true;
        }

    };

}
