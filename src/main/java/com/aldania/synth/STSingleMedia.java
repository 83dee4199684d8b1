/*
 * Holds one segment: a playback engine chosen from the style flags, plus the segment's info and
 * index. begin turns the info into URL attributes for the engine, and the other methods forward to
 * the engine. setSynthInfo must be called before begin, and the listener and flag setters are
 * passed straight to the engine.
 */
package com.aldania.synth;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.interf.pcm_cap_interf;
import com.ralrito.utils.LogDebug;
import com.utils.base.BaseMediaSynth;
import com.utils.base.UrlAttr;

public class STSingleMedia {
    private static final String TAG = "STSingleMedia";
    private int m_nSegIdx = 0;
    private STSynthInfo m_info = null;
    private STAbstractSynth m_synth_vt = null;

    public void SetRendSyncValid() {
        m_synth_vt.SetRendSyncValid();
    }

    public int SynthRunProc() {
        return m_synth_vt.SynthRunProc();
    }

    /**
     * SYNTH_STYLE_MEDIA is tested first, so a style with both bits set gets a BaseMediaSynth. If
     * neither bit is set, m_synth_vt stays null.
     */
    public STSingleMedia(int i_synth_style) {

        if ((i_synth_style & STAbstractSynth.SYNTH_STYLE_MEDIA) != 0) {
            m_synth_vt = new BaseMediaSynth(i_synth_style);
        } else if ((i_synth_style & STAbstractSynth.SYNTH_STYLE_IMAGE) != 0) {
            m_synth_vt = new STSynthImageTimer();
        }
    }

    /**
     * Fills the attributes from m_info, turning each boolean into 1 or 0. The main reference flag
     * is read from the engine, so set_mainref must come before begin for it to count. A negative
     * engine result is logged and returned unchanged.
     */
    public int begin(int codec_style) {

        UrlAttr urlAttr = new UrlAttr();
        UrlAttr.Url_Attr_Info urlAttrInfo = urlAttr.query_info();

        urlAttrInfo.m_pUrl = m_info.getUrl();
        urlAttrInfo.m_nMediaStyle = 10;
        if (m_synth_vt.is_main_ref()) {

            urlAttrInfo.m_bSynthMainRef = 1;
        } else {

            urlAttrInfo.m_bSynthMainRef = 0;
        }

        if (m_info.getReverse()) {
            urlAttrInfo.m_bReverseMedia = 1;
        } else {
            urlAttrInfo.m_bReverseMedia = 0;
        }
        urlAttrInfo.m_nRangeStartTime = m_info.getRangeStart();
        urlAttrInfo.m_nRangeEndTime = m_info.getRangeEnd();

        if (m_info.getFrameAccurate()) {

            urlAttrInfo.m_bFrameAccurate = 1;
        } else {

            urlAttrInfo.m_bFrameAccurate = 0;
        }

        int nRet = m_synth_vt.begin(codec_style, urlAttr, m_info);
        if (nRet < 0) {
            LogDebug.e(TAG, "begin err");
        }
        return nRet;
    }

    /**
     * Marks the engine as main reference before asking it to switch, so the engine sees the new
     * flag while changeToMain runs.
     */
    public void changeToMain() {
        m_synth_vt.set_mainref(true);
        m_synth_vt.changeToMain();
    }

    public int getCurrentPosition() {
        return m_synth_vt.getCurrentPosition();
    }

    public int getDuration() {
        return m_synth_vt.getDuration();
    }

    public int getSegIdx() {
        return m_nSegIdx;
    }
    public boolean is_main_ref() {

        return m_synth_vt.is_main_ref();
    }

    /**
     * Safe to call twice: the engine is released once and then set to null, and 0 is returned
     * either way.
     */
    public int release() {

        if (null != m_synth_vt) {
            m_synth_vt.release();;
            m_synth_vt = null;
        }
        return 0;
    }

    public int reset() {
        return m_synth_vt.reset();
    }

    public void setCacheVRendInfo(boolean isCacheVRend, int width, int height, int pixFmt) {
        m_synth_vt.setCacheVRendInfo(isCacheVRend, width, height, pixFmt);
    }

    public void setSegIdx(int nSegIdx) {
        m_nSegIdx = nSegIdx;
    }

    public void setSurface(Surface sur) {
        m_synth_vt.setSurface(sur);
    }

    public void setSurfaceTexture(SurfaceTexture st) {
        m_synth_vt.setSurfaceTexture(st);
    }

    public void setSynthInfo(STSynthInfo info) {
        m_info = info;
    }

    public void set_audmix(boolean bAudMix) {
        m_synth_vt.set_audmix(bAudMix);
    }

    public void set_mainref(boolean bMainRef) {
        m_synth_vt.set_mainref(bMainRef);
    }

    public void set_pcm_listen(pcm_cap_interf listen) {
        m_synth_vt.set_pcm_listen(listen);
    }

    /*add listen*/
    public void set_synth_listen(STSingleListen listen) {
        m_synth_vt.set_synth_listen(listen);
    }

    public void set_timesync_listen(STTimeSyncCb timesync_listen) {
        m_synth_vt.set_timesync_listen(timesync_listen);
    }

}
