/*
 * Drives a UIControl in an editing mode that produces thumbnail images, turning its control
 * callbacks into calls on an edit_thumb_cb. The constructor creates the UIControl and registers
 * the inner listener. set_listen must be called before begin, which otherwise logs and returns -1;
 * begin then creates the engine, sets the data source from the caller's UrlAttr and prepares
 * asynchronously. When preparation finishes, the inner listener reports the video size and starts
 * the engine. Each edit-info event then becomes an image callback with a position relative to the
 * first pts, and completion and errors are passed on.
 */
package com.utils.base;

import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.ralrito.utils.LogDebug;
import com.seldavel.UIControl;

/**
 * 编辑时，缩率图
 */

public class BaseEditThumb {
    private static final String TAG = "BaseEditThumb";
    private UIControl m_ui_ctrl = null;

    private edit_thumb_cb m_listen = null;
    /**
     * Origin of the reported image positions; -1 means none has been taken yet.
     */
    private long m_first_pts = -1;
    /**
     * Last position reported, pts minus m_first_pts; getCurrentPosition narrows it to int. For
     * example, a pts of 5000 after a first pts of 2000 gives 3000.
     */
    private long m_cur_pos = 0;

    public BaseEditThumb()
    {
        m_ui_ctrl = new UIControl();
        m_ui_ctrl.set_listen(m_inner_ctrlisten);
    }


    public interface edit_thumb_cb
    {
        void onImageReady(int kind,long pos);
        void onErr(int what,int extra);
        void onPrepared(int vidwidth,int vidinfo);
        void onComplete();
    }

    public void set_listen(edit_thumb_cb listen)
    {
        m_listen = listen;
    }

    /*
    type: editor type, passed to create_ex
    attr: url_attr value
     */
    public int begin(int type, UrlAttr attr)
    {
        int i_ret = -1;

        if (m_listen == null) {
            LogDebug.e(TAG, "listen null");
            return i_ret;
        }
        // 4 is passed as the mode and the caller's type as the editor type; a non-zero result is
        // logged and returned without setting a data source.
        i_ret = m_ui_ctrl.create_ex(null,4,type);
        if (0 != i_ret)
        {
            LogDebug.e(TAG, "create i_err: " + i_ret);
        }
        else
        {
            m_ui_ctrl.setDataSource(attr.getUrl(), attr.getAttr(), attr.getStartTime());
            m_ui_ctrl.prepareAsync();
        }
        return i_ret;
    }

    public int getCurrentPosition()
    {
        return (int)m_cur_pos;
    }

    public int getDuration()
    {
        return m_ui_ctrl.getDuration();
    }

    public int release()
    {
        if (m_ui_ctrl != null)
        {
            m_ui_ctrl.release();
            m_ui_ctrl = null;
        }
        m_inner_ctrlisten = null;
        return 0;

    }
    public int reset()
    {
        if (m_ui_ctrl != null)
        {
            m_ui_ctrl.reset();
        }
        // m_cur_pos is not cleared here, so getCurrentPosition keeps the last position until a new
        // image arrives.
        m_first_pts = -1;
        return 0;

    }

    private ControlInterf m_inner_ctrlisten = new ControlInterf() {
        @Override
        public void onCtrlBufferingUpdate(int i_nPercent) {
        }

        @Override
        public void onCtrlCompletion() {
            if (m_listen != null)
            {
                LogDebug.i(TAG,"20170609 complete");
                m_listen.onComplete();
            }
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
            m_listen.onErr(what, extra);
            return true;
        }

        @Override
        public void onCtrlPrepared() {
            // The size is read once preparation has finished and is given to the listener; only
            // after that is the engine started.
            int width = m_ui_ctrl.getVideoWidth();
            int height = m_ui_ctrl.getVideoHeight();
            m_listen.onPrepared(width,height);
            LogDebug.i(TAG,"20170609 prepared width "+width+" height "+height);
            m_ui_ctrl.start();
        }

        @Override
        public void onCtrlEditInfo(int index, int kind, long pts, long pos) {
            // The first pts seen becomes the origin, so the first image reports position 0. It is
            // cleared by reset, so a new begin after reset takes a new origin.
            if(m_first_pts == -1){
                m_first_pts = pts;
            }

            m_cur_pos = pts - m_first_pts;
			m_listen.onImageReady(kind, m_cur_pos);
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
