/*
 * Runs an audio mixing session on a UIControl created as media style 8. Callers open channels,
 * feed PCM and set encoder parameters through the mix methods, and a BaseGainAAC attached to the
 * control's item index relays encoded output to aud_mix_listen. The order is init, then optionally
 * setPCMListenPreBegin, then either begin overload. The mix methods work only after pri_post_begin
 * sets the valid flag under m_obj. When PCM output is requested, a BaseGainPCM on the same item
 * index relays PCM frames to the caller's pcm_cap_interf.
 */
package com.utils.base;

import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.interf.pcm_cap_interf;
import com.ralrito.utils.LogDebug;
import com.seldavel.UIControl;

import java.nio.ByteBuffer;

public class BaseAudMixer {
	/**
	 * These go out as err_code in onErr: ERR_MIXER for control errors and ERR_GAIN_AAC for
	 * BaseGainAAC errors. The source's own code is not passed on.
	 */
	public static final int ERR_MIXER = -1;
	public static final int ERR_GAIN_AAC = -2;
	
	private static final String TAG = "BaseAudMixer";
	/**
	 * Only setPCMListenPreBegin sets this, and nothing clears it. Once set, every later begin
	 * opens a PCM reader and every pri_reset closes it.
	 */
	private boolean m_bOutPcm = false;
	
	public interface aud_mix_listen{
		public int onErr(int err_code, int argv);
		public int onCapAAC(ByteBuffer bufferData, int c_length, long c_pts, int result);
		public int onExtraReady(ByteBuffer src_data, int len);
		public int onComplete();
	}
	
	/**
	 * m_ui_pcm_listen is read at each callback, so each method returns 0 while none is set.
	 * onPCMInfoReady also logs the format.
	 */
	public class pcm_cap_interfim implements pcm_cap_interf{
		
		@Override
		public int onCapPCM(ByteBuffer bufferData, int size, long pts,int flag) {
			int i_err = 0;
			if(m_ui_pcm_listen != null){
				i_err = m_ui_pcm_listen.onCapPCM(bufferData, size, pts,flag);
			}		
			return i_err;
		}
		
		@Override
		public int onErr(int err_code) {
			int i_err = 0;
			if(m_ui_pcm_listen != null){
				i_err = m_ui_pcm_listen.onErr(err_code);
			}	
			return i_err;
		}
		
		@Override
		public int onPCMInfoReady(int channels, int sampleRate, int bitsPerSample) {
			int i_err = 0;
			if(m_ui_pcm_listen != null){
				i_err = m_ui_pcm_listen.onPCMInfoReady(channels, sampleRate, bitsPerSample);
			}	
			LogDebug.i(TAG, "pcm info channels " + channels +
					" samplert " + sampleRate + " bits " + bitsPerSample);
			return i_err;
		}
	}
	
	private  UIControl m_ui_ctrl = null;
	private  aud_mix_listen m_listen = null;
	private final Object m_obj = new Object();
	private  boolean m_bIsValid = false;

	private UrlAttr m_url_attr = null;
	private BaseGainAAC m_gain_aac = null;
	/**
	 * Replaces the reader's error code with ERR_GAIN_AAC and keeps argv. Each callback returns 0
	 * whatever the listener returns.
	 */
	private  BaseGainAAC.gain_aac_cb m_aac_cb = new  BaseGainAAC.gain_aac_cb() {
		@Override
		public int onErr(int err_code, int argv) {
			if(m_listen != null)
				m_listen.onErr(ERR_GAIN_AAC, argv);

			return 0;
		}
		
		@Override
		public int onCapAAC(ByteBuffer bufferData, int c_length, long c_pts, int result) {
			if(m_listen != null)
				m_listen.onCapAAC(bufferData, c_length, c_pts, result);

			return 0;
		}
		
		@Override
		public int onExtraReady(ByteBuffer src_data, int len) {
			if(m_listen != null)
				m_listen.onExtraReady(src_data, len);
			return 0;
		}
	};
	
	private pcm_cap_interf m_ui_pcm_listen = null;	
	private BaseGainPCM   m_gain_pcm = null;
	
	private ControlInterf m_Ctrlisten = new ControlInterf() {

		@Override
		public void onCtrlPrepared() {
			
		}

		@Override
		public void onCtrlCompletion() {
			if(m_listen!=null)
				m_listen.onComplete();
		}

		@Override
		public boolean onCtrlError(int what, int extra) {
			// what is dropped; only extra reaches the listener, under ERR_MIXER.
			if(m_listen!=null)
				m_listen.onErr(ERR_MIXER, extra);

			return true;
		}

		@Override
		public boolean onCtrlInfo(int what, int extra) {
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
	
	private void close_pcm_query(){
		if(m_gain_pcm != null){
			m_gain_pcm.release();
			m_gain_pcm = null;
		}
	}
	
	/**
	 * Reads the control's current item index, the same one the AAC reader uses, and attaches the
	 * PCM reader there. pri_post_begin does not check the result.
	 */
	private int open_pcm_query(){
		int item_idx = 0;
		int i_err = 0;
		item_idx = m_ui_ctrl.get_item_idx();
		m_gain_pcm = new BaseGainPCM();
		if(m_gain_pcm == null)
			return -1;
		
		i_err = m_gain_pcm.begin(item_idx
		,new pcm_cap_interfim());
		return i_err;
	}
	
	/**
	 * Clearing the flag first makes mix calls return -1 before the readers are released.
	 */
	private void pri_reset(){
		synchronized(m_obj){
			m_bIsValid = false;
		}

		if(m_gain_aac != null){
			m_gain_aac.release();
			m_gain_aac = null;
		}
		
		if(m_bOutPcm == true)
		{
			close_pcm_query();
		}
		
		return;
	}

	private int pri_pre_begin(int nMediaStyle){
		int i_err = 0;
		if(m_ui_ctrl == null)
			return -1;
		
		i_err = m_ui_ctrl.create_ex(null,nMediaStyle, 0);
		if(i_err != 0){
			LogDebug.e(TAG,"captrans create i_err: "+ i_err);
			return i_err;
		}
		
		return i_err;
	}
	
	/**
	 * A negative capture_sync_wait result is returned unchanged. On success the control is started
	 * and the AAC reader is attached. If that attach fails, its error is returned with the flag
	 * still false. The flag is set last, so mix calls only reach a started control that has its
	 * AAC reader.
	 */
	private int pri_post_begin(UrlAttr url_attr){
		int i_err = 0;
		int nCap = 0;
		int item_idx = 0;
		m_ui_ctrl.setDataSource(url_attr.getUrl(), url_attr.getAttr(), url_attr.getStartTime());
		m_ui_ctrl.prepareAsync();
		nCap = m_ui_ctrl.capture_sync_wait();
		if(nCap >= 0){
			m_ui_ctrl.start();
			item_idx = m_ui_ctrl.get_item_idx();
			m_gain_aac = new BaseGainAAC();
			if(m_gain_aac == null)
				return -1;
			i_err = m_gain_aac.begin(item_idx, m_aac_cb);
			if(i_err < 0){
				return i_err;
			}
			if(m_bOutPcm == true)
			{
				open_pcm_query();
			}
			
			synchronized(m_obj){
				m_bIsValid = true;
			}	
			return i_err;
		}

		return nCap;
	}
	
	/**
	 * Needs init to have created m_url_attr. Fills in the style and the fixed source name, then
	 * calls Invalid on the attributes.
	 */
	private void set_param(int nMediaStyle){
		UrlAttr.Url_Attr_Info info=m_url_attr.query_info();
		info.m_nMediaStyle = nMediaStyle;
		info.m_pUrl = "audmix";
		m_url_attr.Invalid();
		return;
	}
	
	public int begin(){
		int i_err = 0;
		// media style 8: audio mixer
		i_err = pri_pre_begin(8);
		if(i_err != 0){
			return i_err;
		}
		
		set_param(8);
		i_err =  pri_post_begin(m_url_attr);
		
		return i_err;
	}
	
	/**
	 * Uses the caller's attributes as given, without set_param, so their style and source come
	 * from the caller while the session is still created as style 8.
	 */
	public int begin(UrlAttr url_attr){
		int i_err = 0;
		i_err = pri_pre_begin(8);
		if(i_err != 0){
			return i_err;
		}

		i_err =  pri_post_begin(url_attr);
		return i_err;
	}
	
	public int init(aud_mix_listen lis){
		// Stored before the null check, so a null listener clears it and returns -1 with no
		// control.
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
	
    public int reset(){
    	pri_reset();
    	
    	if(m_ui_ctrl != null){
    		m_ui_ctrl.reset();
    	}
    	return 0;
    }
    
    /**
     * After release the lock object stays, so later mix calls return -1.
     */
    public int release(){
    	
    	pri_reset();
    	
    	if(m_ui_ctrl != null){
    		m_ui_ctrl.release();
    		m_ui_ctrl = null;
    	}
    	
    	return 0;
    }
    
   /**
    * Not gated by the valid flag. It only needs a control, so it returns -1 before init or after
    * release.
    */
   public int set_eof(){
    	if(m_ui_ctrl == null)
    		return -1;
    	return m_ui_ctrl.set_eof();
    }
   
   public int mixSetData(int channel,ByteBuffer pcm_data,int pcm_len,long pts,int channels){

	   // Forwards only while a session is valid and a control exists, and returns the control's
	   // value. Otherwise it returns -1. The other mix methods follow the same pattern.
	   synchronized(m_obj){
			if(m_bIsValid){
				if(m_ui_ctrl != null){
					int nRet =  m_ui_ctrl.mixSetData(channel, pcm_data, pcm_len, pts, channels);
					if(nRet < 0)
						return nRet;
					else
						return nRet;
				}
			}
		}
	   
	  return -1;
   }
   
   public int mixEncInit(int aac_style,int channels,int sample_rate){
	   synchronized(m_obj){
			if(m_bIsValid && m_ui_ctrl != null){
				return m_ui_ctrl.mixEncInit(aac_style, channels, sample_rate);
			}
		}
	   return -1;
   }

   public int mixOpenChannel(int channel,int sampl_leng,int channels,int bytes,int timestamp){
	   synchronized(m_obj){
			if(m_bIsValid){
				if(m_ui_ctrl != null){
					int nRet =  m_ui_ctrl.mixOpenChannel(channel, sampl_leng, channels, bytes, timestamp);
					if(nRet < 0)
						return nRet;
					{
						return nRet;
					}
				}
			}
		}
	   return -1;
   }
   
   public int mixPreOpenChannel(int channel){
 	   synchronized(m_obj){
 			if(m_bIsValid){
 				if(m_ui_ctrl != null){
 					int nRet =  m_ui_ctrl.mixPreOpenChannel(channel);
 					if(nRet < 0)
 						return nRet;
 					{
 						return nRet;
 					}
 				}
 			}
 		}
 	   return -1;
    }
   
   public int mixCloseChannel(int channel){
 	   synchronized(m_obj){
 			if(m_bIsValid){
 				if(m_ui_ctrl != null){
 					int nRet =  m_ui_ctrl.mixCloseChannel(channel);
 					if(nRet < 0)
 						return nRet;
 					{
 						return nRet;
 					}
 				}
 			}
 		}
 	   return -1;
    }
   
   public int setAudScale(int channel,float fScale){
 	   synchronized(m_obj){
 			if(m_bIsValid){
 				if(m_ui_ctrl != null){
 					int nRet =  m_ui_ctrl.setAudScale(channel, fScale);
 					if(nRet < 0)
 						return nRet;
 					{
 						return nRet;
 					}
 				}
 			}
 		}
 	   return -1;
    }
   
   /**
    * Must be called before begin, because the PCM reader is opened in pri_post_begin. The listener
    * itself is read on each callback, so it can be swapped later.
    */
   public void setPCMListenPreBegin(pcm_cap_interf listen)
   {
	   m_ui_pcm_listen = listen;
	   m_bOutPcm = true;
   }
}
