/*
 * Runs a transcode job through a UIControl and reports its progress to an optional
 * transcode_listen. init creates the controller and a UrlAttr and registers m_Ctrlisten. begin
 * then creates the controller's player, points it at a data source and calls prepareAsync; once
 * the player is prepared, m_Ctrlisten reports the video size and calls start. Completion and
 * errors go to the listener when one is set, and otherwise the controller is reset. After release,
 * begin and the position getters return -1 and get_state returns 0.
 */
package com.utils.base;

import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.ralrito.utils.ConstVal;
import com.ralrito.utils.LogDebug;
import com.seldavel.UIControl;

public class BaseTransCode {
    private static final String TAG = "BaseTransCode";

    /**
     * Called through m_Ctrlisten; when no listener is set, completion and errors reset the
     * controller instead.
     */
    public interface transcode_listen {
        public void onTransCodePrepared(int width, int height);
        public void onTransCodeComplete();
        public void onTransCodeErr(int what, int code);
        public void onTransCodeInfo(int what, int code);
    }

    private UIControl m_ui_ctrl = null;
    private UrlAttr m_url_attr = null;
    private transcode_listen m_listen = null;


    /**
     * Bridges controller events to transcode_listen; only prepare, completion, error and info do
     * anything, and onCtrlIsCanStart always answers true.
     */
    private ControlInterf m_Ctrlisten = new ControlInterf() {
        @Override
        public void onCtrlBufferingUpdate(int percent) {
        }

        @Override
        public void onCtrlCompletion() {
            if (m_listen != null)
            {
                m_listen.onTransCodeComplete();
            }
            else
            {
                reset_player();
            }
        }

        @Override
        public boolean onCtrlError(int what, int extra) {
            if (m_listen != null)
            {
                m_listen.onTransCodeErr(what, extra);
            }
            else
            {
                reset_player();
            }
            return true;
        }

        @Override
        public boolean onCtrlInfo(int what, int extra) {
            if (m_listen != null)
            {
                m_listen.onTransCodeInfo(what, extra);
            }
            else
            {
                // With no listener, only NTFY_BEGIN_PLAY is logged together with its extra value;
                // other info is dropped.
                if (what == ConstVal.NTFY_BEGIN_PLAY)
                {
                    LogDebug.i(TAG, "begin play============== " + extra);
                }
            }
            return true;
        }

        @Override
        public void onCtrlPrepared() {
            if (m_listen != null)
            {
                m_listen.onTransCodePrepared(m_ui_ctrl.getVideoWidth(), m_ui_ctrl.getVideoHeight());
            }
            // start is called whether or not a listener is set, so the job runs as soon as
            // preparation finishes.
            m_ui_ctrl.start();
        }

        @Override
        public void onCtrlSeekComplete() {

        }

        @Override
        public void onCtrlVideoSizeChanged(int width, int height) {

        }

        @Override
        public void onCtrlPlayerOpen(SurfaceHolder holder) {

        }

        @Override
        public void onCtrlEditInfo(int type, int id, long param1, long param2) {

        }

        @Override
        public void onCtrlSubtileInfo(int type, int streamIdx, int msgType, int msgErr) {

        }

        @Override
        public boolean onCtrlIsCanStart() {

            return true;
        }

    };

    private int reset_player()
    {
        m_ui_ctrl.reset();

        return 0;
    }

    private void set_param(int mMediaStyle, int mCodecStyle, String url, String dstSrc,
                           int nwidto, int nheito, int nfps, int nratio, int isfixfb,
                           int bVidCodecTrans, int nRangeStartTime, int nRangeEndTime)
    {
        // Writes the settings into the info object held by m_url_attr and then calls Invalid. The
        // same url is used as both the play source and the transcode source, user agent and site
        // are empty strings, and picture saving is off.
        UrlAttr.Url_Attr_Info attrInfo = m_url_attr.query_info();
        attrInfo.m_nMediaStyle = mMediaStyle;
        attrInfo.m_nCodecStyle = mCodecStyle;
        attrInfo.m_bIsSavePic = 0;
        attrInfo.m_pUrl = url;
        attrInfo.m_pUA = "";
        attrInfo.m_pSite = "";
        attrInfo.m_pTrsSrcUrl = url;
        attrInfo.m_pTrsDstUrl = dstSrc;
        attrInfo.m_nTrsWidth =  nwidto;
        attrInfo.m_nTrsHeight = nheito;
        attrInfo.m_bIsFbrConst = isfixfb;
        attrInfo.m_bVidCodecTrans = bVidCodecTrans;
        attrInfo.m_nTrsDstFps = nfps;
        attrInfo.m_nTrsCodeRate = nratio;
        attrInfo.m_nRangeStartTime = nRangeStartTime;
        attrInfo.m_nRangeEndTime = nRangeEndTime;
        m_url_attr.Invalid();
    }

    /**
     * begin returns -1 unless this has run, because it checks for the controller created here.
     */
    public int init() {
        int nrst = -1;
        m_ui_ctrl = new UIControl();
        if (null == m_ui_ctrl) {
            return nrst;
        }
        m_ui_ctrl.set_listen(m_Ctrlisten);

        m_url_attr = new UrlAttr();
        if (null == m_url_attr) {
            return nrst;
        }
        nrst = 0;

        return  nrst;
    }
    /**
     * Only the controller is released; the listener and m_url_attr stay set.
     */
    public int release() {

        if (m_ui_ctrl != null)
        {
            m_ui_ctrl.release();
            m_ui_ctrl = null;
        }

        return 0;
    }
    public int begin(int mCodecStyle, String url, String dstSrc,
                     int nwidto, int nheito, int nfps, int nratio, int isfixfb,int bVidCodecTrans,
                     int startmsec, int endmsec) {
        // On failure this returns create_ex's nonzero code. On success it returns 0 as soon as
        // preparation is requested, and the result arrives later through the listener.
        int nrst = -1;
        if (m_ui_ctrl == null) {
            return nrst;
        }
        nrst = m_ui_ctrl.create_ex(null, 3, mCodecStyle);
        if (nrst != 0) {
            LogDebug.e(TAG,  "captrans create i_err: " + nrst);
            return nrst;
        }
        // The settings must be written before setDataSource reads the URL, the attributes and the
        // start time back from m_url_attr; the media style given to create_ex is passed here too.
        set_param(3, mCodecStyle,url, dstSrc, nwidto, nheito, nfps, nratio, isfixfb, bVidCodecTrans, startmsec,endmsec);
        m_ui_ctrl.setDataSource(m_url_attr.getUrl(), m_url_attr.getAttr(), m_url_attr.getStartTime());
        m_ui_ctrl.prepareAsync();

        return nrst;
    }

    /**
     * Uses the caller's UrlAttr as it stands, with codec style 0, and leaves m_url_attr untouched.
     */
    public int begin(UrlAttr url_attr) {
        int nrst = -1;
        if (url_attr == null) {
            return nrst;
        }
        if (m_ui_ctrl == null) {
            return nrst;
        }
        nrst = m_ui_ctrl.create_ex(null, 3, 0);
        if (nrst != 0) {
            LogDebug.e(TAG, "trans create i_err: " + nrst);
            return nrst;
        }
        m_ui_ctrl.setDataSource(url_attr.getUrl(), url_attr.getAttr(), url_attr.getStartTime());
        m_ui_ctrl.prepareAsync();

        return nrst;
    }

    public int reset() {
        reset_player();
        return 0;
    }

    public int get_state() {
        // Returns 0 when there is no controller, that is before init or after release.
        if (null == m_ui_ctrl) {
            return 0;
        }
        return m_ui_ctrl.get_ctrl_state();
    }
    public void set_listen(transcode_listen listen) {
        m_listen = listen;
    }
    public int getCurrentPosition() {
        if (m_ui_ctrl == null) {
            return -1;
        }
        return m_ui_ctrl.getCurrentPosition();
    }
    public int getDuration() {
        if (m_ui_ctrl == null) {
            return -1;
        }
        return m_ui_ctrl.getDuration();
    }
    public void seekTo(int msec) {
        if (m_ui_ctrl != null) {
            m_ui_ctrl.seekTo(msec);
        }
    }
}
