/*
 * Records externally captured AAC and H.264 streams through a UIControl into the destination given
 * to begin. init stores the listener and creates the UIControl and UrlAttr. set_extra must supply
 * the AAC codec header before frames are fed, and begin configures and starts the engine before it
 * sets the recording flag. onCapAAC and onCapEs drop data until that flag is set, and onCapAAC
 * sends the stored header once ahead of the first AAC frame. Feeding, set_extra and the flag
 * updates all hold m_obj, and completion and errors reach the listener through an inner control
 * listener.
 */
package com.utils.base;

import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.ralrito.utils.LogDebug;
import com.seldavel.UIControl;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BaseEsAACRecord {
    private static final String TAG = "BaseEsAACRecording";
    private UIControl m_ui_ctrl = null;
    private UrlAttr m_url_attr = null;
    /**
     * Set only after the engine starts in begin, and cleared by reset and release; while it is
     * false, incoming frames are dropped without any error.
     */
    private boolean m_bIsRecording = false;
    private recrod_listen m_listen = null;
    /**
     * Direct copy of the AAC header made by set_extra; while recording, onCapAAC returns 3 as long
     * as it is null.
     */
    private ByteBuffer m_extra = null;
    /**
     * Tells whether the header has been sent for the current recording; pri_reset_val clears it so
     * that the next recording sends the header again.
     */
    private  boolean m_FirstAACFlag = false;
    /**
     * Stored by begin before create_ex and read on every AAC frame.
     */
    private int  m_nAACStyle = 0;
    /**
     * Public, so code outside the class can also lock on it.
     */
    public final Object m_obj = new Object();

    /**
     * the record listener
     */
    public interface recrod_listen
    {
        void onRecordErr(int error, int extern_err);

        void onRecordComplete();
    }

    /**
     * Writes fixed media, capture and color styles, the fixed url and the caller's size, sample
     * rate, destination and silence flag into the shared attribute info, then calls Invalid before
     * begin reads the url data.
     */
    private void set_param(int silence, int cap_width, int cap_height, int cap_audsapler_esrate, String dst_url)
    {
        UrlAttr.Url_Attr_Info attr = m_url_attr.query_info();
        attr.m_nMediaStyle = 5;
        attr.m_nCapStyle = 3;
        attr.m_nColorStyle = 3;
        attr.m_pUrl = "capvideo";
        attr.m_nCapWidth = cap_width;
        attr.m_nCapHeight = cap_height;
        attr.m_nCapSampleRate = cap_audsapler_esrate;
        attr.m_pTrsDstUrl = dst_url;
        attr.m_bIsSilence = silence;
        LogDebug.i(TAG, "media isSilence "+silence+" encw "+cap_width+" ench "+cap_height+" audrt"+cap_audsapler_esrate+" trasDsturl "+dst_url);
        m_url_attr.Invalid();
    }

    /**
     * start to record
     * @param style 0 mp4 ; 1, adts
     * @param silence 1: silent
     * @param cap_width : width
     * @param cap_height : height
     * @param cap_audsapler_esrate : audio sample rate
     * @param dst_url : record path
     */
    public int begin(int style, int silence, int cap_width, int cap_height, int cap_audsapler_esrate, String dst_url)
    {
        int i_ret = -1;
        if (m_ui_ctrl != null)
        {
            m_nAACStyle = style;
            // The 5 passed here is the same media style that set_param writes.
            i_ret = m_ui_ctrl.create_ex(null, 5, 0);
            if (0 != i_ret)
            {
                LogDebug.e(TAG, "captrans create i_err: " + i_ret);
            }
            else
            {
                set_param(silence, cap_width, cap_height, cap_audsapler_esrate, dst_url);
                m_ui_ctrl.setDataSource(m_url_attr.getUrl(), m_url_attr.getAttr(), m_url_attr.getStartTime());
                m_ui_ctrl.prepareAsync();

                // Waits for the prepare to finish; only a non-negative result starts the engine
                // and lets frames through, and that result is returned.
                i_ret = m_ui_ctrl.capture_sync_wait();
                if (0 <= i_ret)
                {
                    m_ui_ctrl.start();
                    // Setting the flag under m_obj keeps it from changing while onCapAAC or
                    // onCapEs is partway through a frame.
                    synchronized (m_obj)
                    {
                        m_bIsRecording = true;
                    }
                }

            }
        }
        return i_ret;
    }

    /**
     * signal the end of capture to the record engine
     */
    public int cap_eof()
    {
        if (m_ui_ctrl != null)
        {
            m_ui_ctrl.cap_eof();
        }
        return 0;
    }
    public long get_gift_sync_time()
    {
        // Returns 0 when no UIControl exists.
        return m_ui_ctrl!=null?m_ui_ctrl.get_gift_sync_time():0;
    }

    /**
     * init the record env
     */
    public int init(recrod_listen i_listen)
    {
        // Returns 0 only when a non-null listener is given; with null nothing is created, and
        // begin then returns -1.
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
     * feed captured aac data to the record engine; in adts style the 7 byte header
     * is skipped for frames whose flag is not 1
     */
    public int onCapAAC(ByteBuffer data, int isEof, int Size, long i_nSysTime, int flags)
    {
        int i_ret = 0;
        synchronized (m_obj)
        {
            if (m_bIsRecording)
            {
                // Checked on every frame, so a frame fed before set_extra returns 3 and is lost
                // instead of being sent without a header.
                if (null == m_extra)
                {
                    LogDebug.e(TAG, "begin record but, audio extra is empty");
                    i_ret = 3;
                    return i_ret;
                }
                if (m_ui_ctrl != null)
                {
                    if (!m_FirstAACFlag)
                    {
                        // The header is sent once, with time 0 and flag 1, ahead of the first
                        // frame.
                        m_ui_ctrl.cap_aac(m_extra, 0, m_extra.capacity(), 0, 1);
                        m_FirstAACFlag = true;
                    }

                    int i_ofset = 0;
                    // Worked case: in style 1, a 200-byte frame with flags 0 is sent as 193 bytes
                    // from offset 7, while a frame with flags 1, or any frame in another style, is
                    // sent whole.
                    if (m_nAACStyle == 1 && 1 != flags)
                    {
                        Size = Size-7;
                        i_ofset = 7;
                    }
                    LogDebug.i(TAG, "record aac size "+Size+" flag "+flags+" i_nSysTime "+i_nSysTime);
                    m_ui_ctrl.cap_aac(data, i_ofset, Size, i_nSysTime, flags);
                }

            }
        }
        return i_ret;
    }

    /**
     * when get h.264 callback
     */
    public void onCapEs(ByteBuffer data, int Size, long pts, long dts, int isEof)
    {
        synchronized (m_obj)
        {
            if (m_bIsRecording)
            {
                if (m_ui_ctrl!= null)
                {
                    LogDebug.i(TAG, "record h.264 == size    "+Size+" flag "+isEof+" i_nSysTime "+pts);
                    // Video frames are sent as given, with both pts and dts and no header step.
                    m_ui_ctrl.cap_h264(data,  Size, pts, dts,isEof);
                }
            }
        }
    }

    /**
     * set the aac header info to the record engine, the engine must receive aac header and,
     * then you can start this engine to record the aac data.
     */
    public int set_extra(ByteBuffer buf, int size)
    {

        synchronized (m_obj)
        {
            // A new direct buffer of exactly size bytes replaces any earlier header; buf must have
            // at least size bytes remaining, or get throws BufferUnderflowException.
            m_extra = ByteBuffer.allocateDirect(size);
            byte[] temp = new byte[size];
            buf.get(temp);
            m_extra.put(temp);
            // Rewinding m_extra puts its position back to 0 so the whole header is sent; rewinding
            // buf sets the caller's buffer back to position 0.
            m_extra.rewind();
            buf.rewind();
        }
        return 0;
    }

    private void pri_reset_val()
    {
        synchronized (m_obj)
        {
            // Clearing the header flag makes the next begin send m_extra again before its first
            // frame.
            m_FirstAACFlag = false;
            m_bIsRecording = false;
        }
    }

    /**
     * release the engine env
     */
    public int release()
    {
        // The flags are cleared first under the lock, so any frame after this point is dropped
        // before the UIControl is released.
        pri_reset_val();
        if (m_ui_ctrl != null)
        {
            m_ui_ctrl.release();
            m_ui_ctrl = null;
        }
        // The lock object is kept, so a frame that arrives after release is dropped.
        m_extra = null;
        return 0;
    }

    /**
     * reset the engine env
     */
    public int reset()
    {
        pri_reset_val();
        if (m_ui_ctrl != null)
        {
            // m_extra is kept, so a following begin can record without another set_extra.
            m_ui_ctrl.reset();
        }
        return 0;
    }

    /**
     * Passes only completion and errors to the listener; the other control events are ignored, and
     * the boolean queries answer true.
     */
    private ControlInterf m_Ctrlisten = new ControlInterf() {
        @Override
        public void onCtrlBufferingUpdate(int i_nPercent) {
        }

        @Override
        public void onCtrlCompletion() {
            if (m_listen != null)
            {
                m_listen.onRecordComplete();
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
            if (m_listen != null)
            {
                m_listen.onRecordErr(what, extra);
            }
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
