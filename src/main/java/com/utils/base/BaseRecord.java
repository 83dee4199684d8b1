/*
 * Feeds captured video and audio into a UIControl session for recording or transcoding, and passes
 * its error and completion events on to a listener supplied by the caller. init must run first: it
 * builds the controller and UrlAttr and registers the internal ControlInterf. A begin method then
 * creates, configures, prepares and starts the controller and sets the recording flag, after which
 * the onCap methods forward frames; before that, or after reset or release, they drop frames and
 * return 0. The recording flag, the AAC first-frame flag and the stored audio extra are shared
 * across threads under the m_obj lock.
 */
package com.utils.base;

import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.ralrito.utils.LogDebug;
import com.seldavel.UIControl;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class BaseRecord 
{
	private static final String TAG = "BaseRecord";

	
	/**
	 * Created in init and set to null in release; every method that uses it checks for null first.
	 */
	private UIControl m_ui_ctrl = null;
	
    /**
     * Gate for the onCap methods; it is set only after start in a begin method and cleared by
     * pri_reset_val, always under m_obj.
     */
    private boolean         m_bIsRecording          = false;
	
	/**
	 * Both methods are called from the m_Ctrlisten bridge when the controller reports an error or
	 * completion.
	 */
	public interface record_listen
	{
		public void onRecordErr(int what, int extra);
		public void onRecordComplete();
	}
	
	private record_listen m_listen = null;
	
	/**
	 * Direct-buffer copy of the audio configuration made by set_extra; onCapAAC refuses data until
	 * it is set, release drops it and reset keeps it.
	 */
	private ByteBuffer m_extra = null;
	/**
	 * Set once the extra has been sent ahead of the first AAC frame, and cleared on reset and
	 * release so that a new session sends it again.
	 */
	private boolean m_FirstAACFlag = false;
	/**
	 * Compared with 1 in onCapAAC to decide whether frames carry a 7-byte ADTS header to strip.
	 */
	private int m_nAACStyle = 0;
	/**
	 * Public lock guarding the recording flag, the AAC flag and m_extra; frames are forwarded
	 * inside it, so none is passed on while those fields change.
	 */
	public final Object   m_obj    = new Object();
	
	private UrlAttr m_url_attr = null;
	private int m_nAVFormat = 0;
	
	
	/**
	 * Used by both reset and release; because the flag is cleared under the lock, capture calls
	 * that arrive afterwards drop their data.
	 */
	private void pri_reset_val()
	{
		synchronized (m_obj) 
		{
			m_FirstAACFlag = false;
			m_bIsRecording = false;
		}
		
	}
	
	/**
	 * Fills the shared UrlAttr info with the caller's sizes, rate and destination under the fixed
	 * source name capvideo, then calls Invalid before begin_h264_aac reads url, attr and start
	 * time from it. Requires init to have created m_url_attr.
	 */
	private void set_param(int nIsSilence, int nCapWidth, int nCapHeight, int nCapSampleRate, String pTransDesUrl)
	{
		UrlAttr.Url_Attr_Info info = m_url_attr.query_info();
		info.m_nMediaStyle = 5;
		info.m_nCapStyle = 3;
		info.m_nColorStyle = 3;
		info.m_pUrl = "capvideo";
		info.m_nCapWidth  = nCapWidth; 
		info.m_nCapHeight = nCapHeight;
		info.m_nCapSampleRate = nCapSampleRate;
		info.m_pTrsDstUrl = pTransDesUrl;
		info.m_bIsSilence = nIsSilence;
		
		LogDebug.i(TAG, "media isSilence "+nIsSilence+" encw "+nCapWidth+" ench "+nCapHeight+" audrt"+nCapSampleRate+" trasDsturl "+pTransDesUrl);
		m_url_attr.Invalid();
	}
	
	/**
	 * create_ex must return 0, set_param fills the source, then the controller is prepared and
	 * waited on with capture_sync_wait. A negative wait result is returned without start, which
	 * leaves recording off; otherwise the controller starts, the flag is set and the non-negative
	 * wait result is returned. Returns -1 if init has not run.
	 */
	public int begin_h264_aac(int nAACStyle, int nIsSilence, int nCapWidth, int nCapHeight, int nCapSampleRate, String pTransDesUrl)
	{
		int i_err = -1;
        
        if(m_ui_ctrl == null)
            return i_err;
        
        m_nAACStyle = nAACStyle;
        
        i_err = m_ui_ctrl.create_ex(null, 5, 0);
        
        if (i_err != 0) {
            LogDebug.e(TAG, "captrans create i_err: " + i_err);
            return i_err;
        }
        
        
        
        set_param(nIsSilence, nCapWidth, nCapHeight, nCapSampleRate, pTransDesUrl);
        m_ui_ctrl.setDataSource(m_url_attr.getUrl(), m_url_attr.getAttr(), m_url_attr.getStartTime());
        m_ui_ctrl.prepareAsync();
        
        i_err = m_ui_ctrl.capture_sync_wait();
        
        if(i_err < 0)
        	return i_err;
        
        m_ui_ctrl.start();
        synchronized (m_obj) 
        {
        	m_bIsRecording = true;
        }
        
        return i_err;
	}
	
	//用在转码, 将转码过程中采集到的数据 对文件进行合并的命令
	public int cap_eof()
	{
		// Returns 0 whether or not a controller exists.
		if(m_ui_ctrl != null)
			m_ui_ctrl.cap_eof();
		return 0;
	}
	
	//用来点播的
	public int begin(String attr, int nAVFormat, int nAACStyle)
	{
		int i_err = -1;
        
        if(m_ui_ctrl == null)
            return i_err;
        
        m_nAVFormat = nAVFormat;
        m_nAACStyle = nAACStyle;
		
		i_err = m_ui_ctrl.create_ex(null, 5, 0);
		
		if (i_err != 0) {
            LogDebug.e(TAG, "captrans create i_err: " + i_err);
            return i_err;
        }
		
		// The source is a fixed JSON string, and the caller's attr is passed unchanged with start
		// time 0; the other steps match begin_h264_aac.
		m_ui_ctrl.setDataSource("{\"PLAYURL\":\"capvideo\"}", attr, 0);
		m_ui_ctrl.prepareAsync();
        
        i_err = m_ui_ctrl.capture_sync_wait();
        
        if(i_err < 0)
        	return i_err;
        
        m_ui_ctrl.start();
        synchronized (m_obj) 
        {
        	m_bIsRecording = true;
        }
		return i_err;
	}
	
	/**
	 * Same sequence as begin_h264_aac, but url, attr and start time come from the caller's
	 * UrlAttr, which must not be null.
	 */
	public int begin(int nAACStyle, UrlAttr oUrlAttr)
	{
		int i_err = -1;
        
        if(m_ui_ctrl == null)
            return i_err;
        
        m_nAACStyle = nAACStyle;
		
		i_err = m_ui_ctrl.create_ex(null, 5, 0);
		
		if (i_err != 0) {
            LogDebug.e(TAG, "captrans create i_err: " + i_err);
            return i_err;
        }
		
		m_ui_ctrl.setDataSource(oUrlAttr.getUrl(), oUrlAttr.getAttr(), oUrlAttr.getStartTime());
		m_ui_ctrl.prepareAsync();
        
        i_err = m_ui_ctrl.capture_sync_wait();
        
        if(i_err < 0)
        	return i_err;
        
        m_ui_ctrl.start();
        synchronized (m_obj) 
        {
        	m_bIsRecording = true;
        }
		return i_err;
	}
	

	/**
	 * Must run before any begin. A null listener returns -1 before the controller is created;
	 * otherwise it returns 0 once the controller, with m_Ctrlisten registered, and the UrlAttr
	 * exist.
	 */
	public int init(record_listen listen)
	{
		m_listen = listen;
		
		if (null == m_listen)
			return -1;
		else {
			m_ui_ctrl = new UIControl();
			
			if (null == m_ui_ctrl)
				return -1;
			else {
				m_ui_ctrl.set_listen(m_Ctrlisten);
			}
			
			m_url_attr = new UrlAttr();
			
			if(null == m_url_attr)
				return -1;
		}
		
		return 0;
	}
	
	/**
	 * Flags are cleared before the controller is released and dropped, so begin returns -1 until
	 * init runs again.
	 */
	public int release()
	{	
		pri_reset_val();
		if (null != m_ui_ctrl)
		{
			m_ui_ctrl.release();
			m_ui_ctrl = null;
		}
		
		m_extra = null;
		
		return 0;
	}
	
	/**
	 * Unlike release, keeps the controller, so begin can be called again.
	 */
	public int reset()
	{
		pri_reset_val();
		if (null != m_ui_ctrl) {
			m_ui_ctrl.reset();
		}
		
		return 0;
	}
	
	/**
	 * Frames outside a started session are dropped with return 0, the same value as a forwarded
	 * frame.
	 */
	public int onCapYUV(byte[] data, int nOffset, int len, int i_flag, long i_nSysTime)
	{
		synchronized (m_obj) 
		{
            if(m_bIsRecording == false)
                return 0;
	        if(null != m_ui_ctrl)
	        {
	        	m_ui_ctrl.cap_yuv(data, nOffset, len, i_flag, i_nSysTime);
	        }
        }
		return 0;
	}
	
	public int onCapRGB(ByteBuffer data, int nOffset, int len, long i_nSysTime, int i_flag)
	{
		synchronized (m_obj) 
        {
            if(m_bIsRecording == false)
                return 0;
	        if(null != m_ui_ctrl)
	        {
	        	m_ui_ctrl.cap_rgb(data, nOffset, len, i_nSysTime, i_flag);
	        }
        }
		
		return 0;
	}
	
	/**
	 * A zero size returns -1 before the recording check, so it is reported even when not
	 * recording.
	 */
	public int onCapPCM(ByteBuffer data, int nOffset, int size, long i_nSysTime, int i_flag)
	{
		if (size == 0) {
			LogDebug.i(TAG, "size "+size);
			return -1;
		}
		
		
		synchronized (m_obj) 
        {
			if(m_bIsRecording == false)
                return 0;
			
	        if(null != m_ui_ctrl)
	        {
	        	m_ui_ctrl.cap_pcm(data, nOffset, size, i_nSysTime, i_flag);
	        }
        }
		
		return 0;
	}
	/**
	 * Needs only init, not a running session; returns the controller's result, or -1 without one.
	 */
	public int set_logo(ByteBuffer data, int nSencesLeftOffsetPre, int nSencesTopOffsetPre, int nSurfaceWidth, int nSurfaceHeight)
	{
        if(null != m_ui_ctrl)
            return m_ui_ctrl.set_logo(data, nSencesLeftOffsetPre, nSencesTopOffsetPre, nSurfaceWidth, nSurfaceHeight);
        return -1;
	} 
	
	/**
	 * Copies size bytes from extra's current position into a new direct buffer and then rewinds
	 * both. If fewer than size bytes remain, get throws BufferUnderflowException. A second call
	 * replaces the stored copy.
	 */
	public int set_extra(ByteBuffer extra, int size)
	{
		synchronized (m_obj) 
		{
			m_extra = ByteBuffer.allocateDirect(size);
			byte[] resultant = new byte[size];
			extra.get(resultant);
			
			m_extra.put(resultant);
			
	 		((Buffer) m_extra).rewind();
	 		((Buffer) extra).rewind();
		}
		
		return 0;
	}
	
	/**
	 * Before the first frame of a session, the stored extra is sent with time 0 and flag 1.
	 * Returns 3 without set_extra, -1 for a zero size.
	 */
	public int onCapAAC(ByteBuffer data, int offset, int size, long i_nSysTime, int i_flag)
	{
		if (size == 0) {
			LogDebug.i(TAG, "size "+size);
			return -1;
		}
		
		
		synchronized (m_obj) 
        {
			if(m_bIsRecording == false)
                return 0;
			if(null == m_extra)
			{
				LogDebug.e(TAG, "begin record but, audio extra is empty");
				return 3;
			}
	        if(null != m_ui_ctrl)
	        {
	        	int align = 0;
	        	
	        	// Frames with flag 1 keep their bytes; in style 1 the others skip the header, so
	        	// size 207 at offset 0 becomes 200 bytes starting at offset 7.
	        	if(m_nAACStyle == 1 && (1 != i_flag))
	        	{
	        		//去掉7字节 adts头
	        		align = 7;
	        		size -= align;
	        	}
        		if(!m_FirstAACFlag)
        		{
        			m_ui_ctrl.cap_aac(m_extra, 0, m_extra.capacity(), 0, 1);
        			m_FirstAACFlag = true;
        		}
	        	
	        	LogDebug.i(TAG, "record aac size "+ size + " flag "+ i_flag+" i_nSysTime "+i_nSysTime);
	        	
	        	m_ui_ctrl.cap_aac(data, offset + align, size, i_nSysTime, i_flag);
	        }
        }
		
		return 0;
	}
	/**
	 * Both len and nSize go to the controller, but only len is checked: a zero len returns -1.
	 */
	public int onCapEs(ByteBuffer data, int len, long i_nSysTime, long nSize, int i_flag)
	{	
		if (len == 0) {
			LogDebug.i(TAG, "size "+len);
			return -1;
		}
		
		
		synchronized (m_obj) 
		{
			if(m_bIsRecording == false)
                return 0;

	        if(null != m_ui_ctrl)
	        {
	        	LogDebug.i(TAG, "record h.264 == size "+ "   " + len + " flag "+ i_flag+" i_nSysTime "+i_nSysTime);
	        	m_ui_ctrl.cap_h264(data, len, i_nSysTime, nSize, i_flag);
	        }
        }
		
		return 0;
	}
	
    /**
     * Exists from construction, before init registers it. Only error and completion reach the
     * owner's listener, other events are ignored, and onCtrlIsCanStart always allows the start.
     */
    private ControlInterf m_Ctrlisten = new ControlInterf() {
		
		@Override
		public void onCtrlVideoSizeChanged(int width, int height) {
			
		}
		
		@Override
		public void onCtrlSubtileInfo(int type, int streamIdx, int msgType, int msgErr) {
			
		}
		
		@Override
		public void onCtrlSeekComplete() {
			
		}
		
		@Override
		public void onCtrlPrepared() {
			
		}
		
		@Override
		public void onCtrlPlayerOpen(SurfaceHolder holder) {
			
		}
		
		@Override
		public boolean onCtrlIsCanStart() {
			return true;
		}
		
		@Override
		public boolean onCtrlInfo(int what, int extra) {
			return true;
		}
		
		@Override
		public boolean onCtrlError(int what, int extra) {
			// Returns true whether or not a listener is set.
			if(null != m_listen)
	        {
				m_listen.onRecordErr(what, extra);
	        }
			return true;
		}
		
		@Override
		public void onCtrlEditInfo(int type, int id, long param1, long param2) {
		}
		
		@Override
		public void onCtrlCompletion() {
			if(null != m_listen)
	        {
				m_listen.onRecordComplete();
	        }
		}
		
		@Override
		public void onCtrlBufferingUpdate(int percent) {
			
		}
	};
	
	public long get_gift_sync_time()
	{
		// Returns 0 when there is no controller.
		if(null != m_ui_ctrl)
			return m_ui_ctrl.get_gift_sync_time();
		else
			return 0;
	}
	
	
}
