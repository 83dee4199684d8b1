/*
 * Runs an audio analysis session on a UIControl and forwards PCM from the caller to it. init
 * creates the control and URL attributes and hooks up the callback object. beginSync then creates
 * the session as media style 9, sets its source, waits for capture and starts it, and only then
 * sets the valid flag. The PCM methods forward under m_obj only while that flag is set and return
 * 0 otherwise. Control info 577 reaches the listener as onFqImpulse, and errors reach it as onErr.
 */
package com.utils.base;

import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.ralrito.utils.LogDebug;
import com.seldavel.UIControl;

import java.nio.ByteBuffer;

public class BaseAudAnalyse {
	private static final String TAG = "BaseAudAnalyse";
	/**
	 * beginSync returns this when init has not created a control, and it is passed as the first
	 * beginThirdAud argument.
	 */
	private static final int S_IGNORE_FLAG = -1;
	public interface aud_analyse_listen
	{
		public int onFqImpulse(int fval);
		public int onErr(int err_code, int db);
	}
	
	private  UIControl m_ui_ctrl = null;
	private  aud_analyse_listen m_listen = null;
	private final Object m_obj = new Object();
	/**
	 * m_obj guards this flag, so a PCM call that holds the lock finishes before pri_reset can
	 * clear it.
	 */
	private  boolean m_bIsValid = false;

	private UrlAttr m_url_attr = null;
	private ControlInterf m_Ctrlisten = new ControlInterf() {
		@Override
		public void onCtrlPrepared() {
			
		}

		@Override
		public void onCtrlCompletion() {
			
		}

		@Override
		public boolean onCtrlError(int what, int extra) {
			// what and extra pass through unchanged as err_code and db.
			if(m_listen!=null)
				m_listen.onErr(what, extra);
			return true;
		}

		@Override
		public boolean onCtrlInfo(int what, int extra) {
			// 577: audio frequency impulse notification
			if((what == 577)&&(m_listen!=null)) {
				LogDebug.i(TAG, "NTFY_AUD_FQ_IMPULSE fqval: " + extra);
				m_listen.onFqImpulse(extra);
			}

			return true;
		}

		@Override
		public void onCtrlSeekComplete() {
			
		}

		@Override
		public boolean onCtrlIsCanStart() {
			return true;
		}

		@Override
		public void onCtrlVideoSizeChanged(int width, int height) {
			
		}

		@Override
		public void onCtrlSubtileInfo(int type, int streamIdx, int msgType, int msgErr) {
			
		}

		@Override
		public void onCtrlPlayerOpen(SurfaceHolder holder) {
			
		}

		@Override
		public void onCtrlEditInfo(int type, int result, long param1, long param2) {
			
		}

		@Override
		public void onCtrlBufferingUpdate(int percent) {
			
		}
	};
	
	private void pri_reset(){
		synchronized(m_obj){
			m_bIsValid = false;
		}

	}


	private void set_param(int nMediaStyle){
		UrlAttr.Url_Attr_Info info=m_url_attr.query_info();
		info.m_nMediaStyle = nMediaStyle;
		info.m_pUrl = "audioanalyse";
		m_url_attr.Invalid();
		return;
	}
	
	/**
	 * Any nonzero create_ex result is returned at once. A negative capture_sync_wait result is
	 * returned with the flag left false, so the PCM methods keep returning 0.
	 */
	public int beginSync(){
		int i_err = S_IGNORE_FLAG;
		if(m_ui_ctrl == null)
			return i_err;
		// media style 9: audio analyse
		i_err = m_ui_ctrl.create_ex(null,9, 0);
		if(i_err != 0){
			LogDebug.e(TAG, "captrans create i_err: "+ i_err);
			return i_err;
		}
		
		set_param(9);
		m_ui_ctrl.setDataSource(m_url_attr.getUrl(), m_url_attr.getAttr(), m_url_attr.getStartTime());
		m_ui_ctrl.prepareAsync();
		i_err = m_ui_ctrl.capture_sync_wait();
		if(i_err >= 0){
			m_ui_ctrl.start();
			
			synchronized(m_obj){
				m_bIsValid = true;
			}	
		}

		return i_err;
	}

	public int closePcmAnalyse(){
		synchronized(m_obj){
			if(m_bIsValid){
				return m_ui_ctrl.endThirdAud();
			}
			return 0;
		}

	}
	

	/**
	 * The listener is stored before its null check, so a null listener clears it and returns -1
	 * without building a control.
	 */
	public int init(aud_analyse_listen lis){
		m_listen = lis;
		if(lis == null){
			return -1;
		}

		m_ui_ctrl = new UIControl();

		if(m_ui_ctrl == null){
			return -1;
		}

		m_ui_ctrl.set_listen(m_Ctrlisten);

		m_url_attr = new  UrlAttr();
		if(m_url_attr == null){
			return -1;
		}
		return 0;
	}
	
	public int openPcmAnalyse(int nSamplertKey,int nChannelNum,int nByte){
		synchronized(m_obj){
			if(m_bIsValid){
				return m_ui_ctrl.beginThirdAud(S_IGNORE_FLAG,nSamplertKey,nChannelNum,nByte);
			}
			return 0;
		}

	}
	
	public int procPcmAnalyse(ByteBuffer pcmBuf,int leng,long pts,int n_flags){
		synchronized(m_obj){
			if(m_bIsValid){
				return m_ui_ctrl.setThirdPcm(pcmBuf, leng, pts, n_flags);
			}
            return 0;
		}

	}
	
	public int setFqThres(int nThes){
		synchronized(m_obj){
			if(m_bIsValid){
				return m_ui_ctrl.setalpha(nThes);
			}
            return 0;
		}

	}
    /**
     * After release the lock object stays, so a later PCM call returns 0.
     */
    public int release(){
    	
    	// After this m_ui_ctrl is null, so beginSync returns -1 until init runs again.
    	pri_reset();
    	
    	if(m_ui_ctrl != null){
    		m_ui_ctrl.release();
    		m_ui_ctrl = null;
    	}
    	
    	return 0;
    }
    

    public int reset(){
    	// The control is kept, so beginSync can run again without another init.
    	pri_reset();
    	
    	if(m_ui_ctrl != null){
    		m_ui_ctrl.reset();
    	}
    	return 0;
    }
	
	
}
