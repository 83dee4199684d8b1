/*
 * Wraps a PlayerControl in a small integer state machine, so each public call is accepted only in
 * the states and media or codec styles that suit it. The caller runs create or create_ex, then
 * setDataSource, prepareAsync and start, in that order. The state moves to prepared, rendering or
 * error only when PlayerControl calls back into the internal m_playCtrlisten, which also forwards
 * each callback to the listener given through set_listen. Most other methods check the controller,
 * the state and the media style recorded at creation. If a check fails they log and return a
 * failure value (-1, 0, false or null); otherwise they delegate to PlayerControl, to an audio
 * capture object or to an audio query object. Captured audio and H.264 timestamps also go to a
 * CapSyncTime, which get_gift_sync_time reads back.
 */
package com.seldavel;

import android.os.Build;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.norratro.norraTroCtrl;
import com.norratro.audioPlayerQuery;
import com.ixnovia.player.PlayerControl;
import com.interf.ControlInterf;
import com.interf.MediaUIlisten;
import com.interf.audio_cap_interf;
import com.interf.pcm_cap_interf;
import com.aldania.synth.STTimeSyncCb;
import com.ralrito.utils.ConstVal;
import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;

public class UIControl
{
	/**
	 * Created lazily by create_ex and kept across stop and reset; only release sets it back to
	 * null.
	 */
	private PlayerControl m_contrl = null;
	
	/**
	 * Set by set_listen and cleared by release; m_playCtrlisten forwards controller events to it,
	 * and start asks it whether starting is allowed.
	 */
	private ControlInterf m_uictrlisten = null;
	
	// 0 idle, 1 source set / preparing, 2 prepared, 3 rendering, 4 error
	private int m_state = 0;
	
	private static final String TAG = "UIControl";
	
	/**
	 * Codec style from create_ex; setDisplay and setSurface must receive the same value, and
	 * values 1 and 2 change what onCtrlPrepared does.
	 */
	private int m_nCodecStyle = 0;
	
	/**
	 * Start position from setDataSource, used once by FirstStartProc when the codec style is 2 and
	 * then zeroed.
	 */
	private int m_nRecordTime = 0;
	
	/**
	 * Media style from create_ex that the gates compare: 0 for player calls, 5 for cap_* calls, 6
	 * for audio effects, 8 for mix* calls, 10 for synth calls, and 9 accepted beside others for
	 * alpha and third-audio calls.
	 */
	private int m_nMediaStyle = 0;
	
	/**
	 * True from create_ex until the first successful start.
	 */
	private boolean m_bIsFirstStart = true;
	
	
	/**
	 * Timestamp record fed by cap_pcm, cap_aac and cap_h264 and read by get_gift_sync_time.
	 */
	private CapSyncTime m_sync_time = null; 
	
	/**
	 * Audio query opened by open_player_query and released by close_player_query.
	 */
	private audioPlayerQuery m_aud_query = null;
	/**
	 * Audio capture object from open_audio_cap; setMute, audCapSetTone, audSetEffect and
	 * set_pcm_listen route to it.
	 */
	private norraTroCtrl m_aud_cap = null;
	
	/**
	 * Starts idle and builds the sync-time holder; the PlayerControl itself is created later, by
	 * create_ex.
	 */
	public UIControl()
	{
		set_state(0);
		m_sync_time = new CapSyncTime();	
	}
	
	/**
	 * Runs its body once per create_ex, after the first start that passes its checks. For codec
	 * style 2 it seeks to the record time saved by setDataSource and zeroes it; for other codec
	 * styles it only clears the flag. Example: setDataSource with 5000 and codec style 2 makes the
	 * first start call seekTo(5000), and a second start skips the seek.
	 */
	private void FirstStartProc()
	{
		if(m_bIsFirstStart == true)
		{
			if(m_nCodecStyle==2)
			{
				m_contrl.seekTo(m_nRecordTime);
				m_nRecordTime = 0;
			}
			m_bIsFirstStart = false;
		}
	}
	
	private int get_state()
	{
		return m_state;
	}
	
	/**
	 * Gate for the mix* calls: returns 0 only when the controller exists, the media style is 8,
	 * the codec style is 0 and the state is at least 2 (state 4 passes too). Any other case logs
	 * and returns -1.
	 */
	private int just_mixer()
	{
		int iErr = -1;
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "set_alpha contrl null");
			return iErr;
		}
		
		if(m_nMediaStyle!=8)
		{
			LogDebug.i(TAG, "m_nMediaStyle is not mixer"+m_nMediaStyle);
			return iErr;
		}
		
		if(m_nCodecStyle != 0)
		{
			LogDebug.i(TAG, "set_alpha err m_nCodecStyle "+m_nCodecStyle);
			return iErr;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 2)
		{
			LogDebug.e(TAG, "setDisplay state return "+m_state);
			return iErr;
		}
		
		return 0;
	}
	
	/**
	 * Builds a new audioPlayerQuery, attaches both listeners before open, and opens it on the
	 * controller's item index and the given sound index, returning the open result as is. Its only
	 * caller runs it after pri_just_player has passed, because m_contrl is used here without a
	 * null check.
	 */
	private int pri_aud_query_create(int nSndIdx,audio_cap_interf ui_listen,pcm_cap_interf pcm_listen)
	{
		int iErr = 0;
		
		m_aud_query = new audioPlayerQuery();
		if(m_aud_query==null)
		{
			return -1;
		}
		
		m_aud_query.set_ui_listen(ui_listen);
		m_aud_query.set_pcm_listen(pcm_listen);
		iErr = m_aud_query.open(m_contrl.get_item_idx(),nSndIdx);
		return iErr;
	}
	
	/**
	 * Gate for the audio-effect and KTV calls: 0 when the state is at least 2 and the media style
	 * is 6, else -1. It does not test m_contrl; states 2 and above are set only from the
	 * controller's callbacks, and release returns the state to 0.
	 */
	private int pri_just_aud_effect()
	{
		int iState = get_state();
		if(iState < 2)
		{
			LogDebug.e(TAG,"audeffect state is < prepared curState: "+iState);
			return -1;
		}
		
		if(m_nMediaStyle!=6)
		{
			LogDebug.e(TAG,"audeffect m_nMediaStyle: is not captrans "+m_nMediaStyle);
			return -1;
		}
		
		return 0;
	}
	
	
	/**
	 * Same gate as pri_just_aud_effect, but media style 9 is accepted as well as 6; used by the
	 * third-audio calls.
	 */
	private int pri_just_aud_pcm()
	{
		int iState = get_state();
		if(iState < 2)
		{
			LogDebug.e(TAG,"audeffect state is < prepared curState: "+iState);
			return -1;
		}
		
		// The empty branch accepts 6 and 9; every other style falls to the else and fails.
		if(m_nMediaStyle==6
			||m_nMediaStyle==9)
		{}
		else
		{
			LogDebug.e(TAG,"m_nMediaStyle: is not valid "+m_nMediaStyle);
			return -1;
		}
		
		return 0;
	}
	
	/**
	 * Gate for the cap_* inputs and set_logo: the state is at least 2 and the media style is 5.
	 */
	private int pri_just_cap()
	{
		int iState = get_state();
		if(iState < 2)
		{
			LogDebug.e(TAG,"cap state is < prepared curState: "+iState);
			return -1;
		}
		
		if(m_nMediaStyle!=5)
		{
			LogDebug.e(TAG,"cap m_nMediaStyle: is not captrans "+m_nMediaStyle);
			return -1;
		}
		
		return 0;
	}
	
	/**
	 * Gate for the player-only calls: the state is at least 2 and the media style is 0.
	 */
	private int pri_just_player()
	{
		int iState = get_state();
		if(iState < 2)
		{
			LogDebug.e(TAG,"player state is < prepared curState: "+iState);
			return -1;
		}
		
		if(m_nMediaStyle!=0)
		{
			LogDebug.e(TAG,"audeffect m_nMediaStyle: is not captrans "+m_nMediaStyle);
			return -1;
		}
		
		return 0;
	}
	
	
	/**
	 * m_state is written only through this method, both from the lifecycle methods and from the
	 * callback object below.
	 */
	private void set_state(int state)
	{	
		m_state = state;
	}
	
	/**
	 * Callback object handed to PlayerControl in create_ex, and the only place the state becomes
	 * 2, 3 or 4. It forwards each event to m_uictrlisten when one is set. With no listener, error
	 * and info events return true and leave the state unchanged, and onCtrlIsCanStart returns
	 * false.
	 */
	private ControlInterf m_playCtrlisten = new ControlInterf() 
	{
		
		@Override
		public void onCtrlBufferingUpdate(int percent) 
		{
			if(m_uictrlisten!=null)
			{
				m_uictrlisten.onCtrlBufferingUpdate(percent);
			}
		}

		@Override
		public void onCtrlCompletion() 
		{
			if(m_uictrlisten!=null)
			{
				m_uictrlisten.onCtrlCompletion();
			}
		}
		
		@Override
		public void onCtrlEditInfo(int type,int id,long param1,long param2)
		{
			if(m_uictrlisten!=null)
			{
				m_uictrlisten.onCtrlEditInfo(type, id, param1, param2);
			}
		}

		// State 4 is not below 2 or 3, so after an error the prepared-state checks elsewhere still
		// pass and calls keep reaching the controller.
		@Override
		public boolean onCtrlError(int what, int extra) 
		{
			
			if(m_uictrlisten==null)
			{
				return true;
			}
			
			set_state(4);
			
			return m_uictrlisten.onCtrlError(what, extra);
		}

		@Override
		public boolean onCtrlInfo(int what, int extra) 
		{
			if(m_uictrlisten==null)
			{
				return true;
			}

			// 3: video rendering started
			if(what==3)
			{
				set_state(3);
			}
			
			return m_uictrlisten.onCtrlInfo(what, extra);
		}

		@Override
		public boolean onCtrlIsCanStart()
		{
			if(m_uictrlisten==null)
			{
				return false;
			}
			
			return m_uictrlisten.onCtrlIsCanStart();
		}

		@Override
		public void onCtrlPlayerOpen(SurfaceHolder holder)
		{
			if(m_uictrlisten!=null)
			{
				m_uictrlisten.onCtrlPlayerOpen(holder);
			}
		}

		// Sets state 2 before notifying, so listener code can already call the methods that need a
		// prepared state. Codec styles 1 and 2 also report a size change of 0 by 0. Codec style 2
		// then moves straight to state 3, and on API levels below 17 it sends the rendering-start
		// info to the listener itself. Example: codec style 0 ends in state 2; codec style 2 ends
		// in state 3.
		@Override
		public void onCtrlPrepared() 
		{
			LogDebug.i(TAG, "20161010 set state prepared!");
			set_state(2);
			if(m_uictrlisten!=null)
			{
				m_uictrlisten.onCtrlPrepared();
			}
			
			if(m_nCodecStyle==1
				||m_nCodecStyle==2)
			{}
			else
			{
				return;
			}		
			
			if(m_uictrlisten!=null)
			{
				m_uictrlisten.onCtrlVideoSizeChanged(0, 0);
			}
			
			
			if(m_nCodecStyle==2)
			{
				set_state(3);
				if(m_uictrlisten!=null&&Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
				{
					// Goes straight to m_uictrlisten rather than through onCtrlInfo above, because
					// the state was already set to 3 just before.
					m_uictrlisten.onCtrlInfo(3,0);
				}
			}
		}

		@Override
		public void onCtrlSeekComplete() 
		{
			if(m_uictrlisten!=null)
			{
				m_uictrlisten.onCtrlSeekComplete();
			}
		}

		@Override
		public void onCtrlSubtileInfo(int type, int streamIdx, int msgType, int msgErr) 
		{
			if(m_uictrlisten!=null)
			{
				m_uictrlisten.onCtrlSubtileInfo(type, streamIdx, msgType, msgErr);
			}
		}

		@Override
		public void onCtrlVideoSizeChanged(int width, int height) 
		{
			if(m_uictrlisten!=null)
			{
				m_uictrlisten.onCtrlVideoSizeChanged(width, height);
			}
		}
	};
	
	/**
	 * Shorthand for create_ex with media style 0.
	 */
	public int create(MediaUIlisten listen,int i_nCodecStyle)
	{
		return create_ex(listen,0,i_nCodecStyle);
	}
	
	/**
	 * Accepted only in state 0 and leaves the state unchanged. It reuses the existing
	 * PlayerControl after stop or reset, and builds a new one only on first use or after release.
	 * The media and codec styles saved here drive every later gate, and the first-start flag is
	 * set again. Returns the value of PlayerControl.PlayerCreate, negative on failure, and passes
	 * the same value through on success.
	 */
	public int create_ex(MediaUIlisten listen,int i_nMediaIdx,int i_nCodecStyle)
	{	
		LogDebug.i(TAG, "PlayerCreate");
		
		int iState = get_state();
		if(iState!=0)
		{
			LogDebug.e(TAG, "PlayerCreate state is no idle! curState: "+iState);
			LogDebug.i(TAG, "PlayerCreate end");
			return -1;
		}
		
		if(m_contrl==null)
		{
			m_contrl = new PlayerControl();
			LogDebug.i(TAG, "player control create!");
		}
		
		if(m_contrl==null)
		{
			LogDebug.i(TAG, "PlayerCreate end");
			return -1;
		}
		
		m_nMediaStyle = i_nMediaIdx;
		m_nCodecStyle = i_nCodecStyle;
		m_bIsFirstStart = true;
		// release nulls m_sync_time, so it is rebuilt here before any cap_* call can use it.
		if(m_sync_time==null)
		{
			m_sync_time = new CapSyncTime();
		}
        
		int iAddr = m_contrl.PlayerCreate(listen,m_playCtrlisten,i_nMediaIdx,i_nCodecStyle);
		if(iAddr<0)
		{
			LogDebug.i(TAG, "ctrl create fail");
			LogDebug.i(TAG, "PlayerCreate end");
			return iAddr;
		}

		LogDebug.i(TAG, "PlayerCreate end");
        return iAddr;
	}
	
	/**
	 * Passes a SurfaceHolder to the controller only when the controller exists,
	 * ConstVal.IsSetSurface accepts the media style, the codec style matches the one from
	 * create_ex and the state is at least 2. Each failed check just logs and returns, so the
	 * caller gets no error. Example: after creation with codec style 1, a call with codec style 0
	 * is ignored.
	 */
	public void setDisplay(int i_nCodecStyle,SurfaceHolder sh,int i_nWidth,int i_nHeight,int i_nFlag)
	{
		if(sh!=null)
		{
			LogDebug.i(TAG, "setDisplay i_nCodecStyle "+i_nCodecStyle+" holder "+sh.hashCode());
		}
		else
		{
			LogDebug.i(TAG, "setDisplay i_nCodecStyle "+i_nCodecStyle+" holder null ");
		}
		
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "setDisplay contrl null");
			return;
		}
		
		if(!ConstVal.IsSetSurface(m_nMediaStyle))
		{
			LogDebug.i(TAG, "m_nMediaStyle is not support setSurface "+m_nMediaStyle);
			return;
		}
		
		if(m_nCodecStyle!=i_nCodecStyle)
		{
			LogDebug.i(TAG, "20150616 setDisplay m_nCodecStyle "+m_nCodecStyle+" != i_nCodecStyle "+i_nCodecStyle);
			return;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 2)
		{
			LogDebug.e(TAG, "setDisplay state return "+m_state);
			return;
		}
		
		m_contrl.setDisplay(sh,i_nWidth,i_nHeight,i_nFlag);
		LogDebug.i(TAG, "setDisplay end");
	}
	
	/**
	 * Same checks as setDisplay, for a Surface instead of a holder.
	 */
	public void setSurface(int i_nCodecStyle,Surface sh,int i_nWidth,int i_nHeight,int i_nFlag)
	{
		if(sh!=null)
		{
			LogDebug.i(TAG, "setDisplay i_nCodecStyle "+i_nCodecStyle+" surface "+sh.hashCode());
		}
		else
		{
			LogDebug.i(TAG, "setDisplay i_nCodecStyle "+i_nCodecStyle+" surface null ");
		}
		
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "setDisplay contrl null");
			return;
		}
		
		if(!ConstVal.IsSetSurface(m_nMediaStyle))
		{
			LogDebug.i(TAG, "m_nMediaStyle is not support setSurface "+m_nMediaStyle);
			return;
		}
		
		if(m_nCodecStyle!=i_nCodecStyle)
		{
			LogDebug.i(TAG, "20150616 setDisplay m_nCodecStyle "+m_nCodecStyle+" != i_nCodecStyle "+i_nCodecStyle);
			return;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 2)
		{
			LogDebug.e(TAG, "setDisplay state return "+m_state);
			return;
		}
		
		m_contrl.setSurface(sh,i_nWidth,i_nHeight,i_nFlag);
		LogDebug.i(TAG, "setDisplay end");
	}
	
	/**
	 * Only while idle, reports the holder to the listener through onCtrlPlayerOpen; in other
	 * states, or with no listener, it does nothing. The codec-style argument is not read.
	 */
	public void surfaceCreated(int i_nCodecStyle,SurfaceHolder sh)
	{
		int nCurStata = get_state();
		
		if(nCurStata==0
			&&m_uictrlisten!=null)
		{
			m_uictrlisten.onCtrlPlayerOpen(sh);
		}
	}
	
	/**
	 * Accepted only in state 0 with a controller, so create_ex must run first. It stores the
	 * record time for the seek on the first start and moves to state 1.
	 */
	public void setDataSource(String path,String cfgfile,int i_nRecordTime)
	{	
		LogDebug.i(TAG, "setDataSource");
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "setdatasource contrl null");
			return;
		}
		
		int nState = get_state();
		if(nState != 0)
		{
			LogDebug.e(TAG, "setDataSource state is no idle");
			return;
		}
		
		m_nRecordTime = i_nRecordTime;
		
		m_contrl.setDataSource(path, cfgfile,i_nRecordTime);
		
		set_state(1);
		
		LogDebug.i(TAG, "setDataSource end");
	}
	
	/**
	 * Needs a state other than idle, that is, a call after setDataSource. It sets state 1 after
	 * the call; state 2 comes only from onCtrlPrepared.
	 */
	public void prepareAsync()
	{
		LogDebug.i(TAG, "prepareAsync");
		
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "prepareAsync contrl null");
			return;
		}
		
		int nState = get_state();
		if(nState == 0)
		{
			LogDebug.e(TAG, "prepareAsync state is idle err");
			return;
		}
		
	    m_contrl.prepareAsync();
    	
	    
		set_state(1);
		LogDebug.i(TAG, "prepareAsync end");
	}
	
	/**
	 * Requires state 2 or above and a listener from set_listen, since onCtrlIsCanStart is called
	 * on it without a null check. The listener can refuse the start; once the controller has
	 * started, FirstStartProc applies the saved seek a single time.
	 */
	public void start()
	{
		LogDebug.i(TAG, "start");
		
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "start contrl null");
			return;
		}
		
		int nState = get_state();
		if(nState < 2)
		{
			LogDebug.e(TAG, "start state err "+m_state);
			return;
		}
		
		boolean bIsCanStart = m_uictrlisten.onCtrlIsCanStart();
		if(!bIsCanStart)
		{
			LogDebug.e(TAG, "onCtrlIsCanStart false no start!");
			return ;
		}
		
		m_contrl.start();
		FirstStartProc();
		LogDebug.i(TAG, "start end");
	}
	
	/**
	 * Returns to state 0 but keeps the controller and the listener, so the next session begins
	 * again with create_ex; with no controller nothing changes.
	 */
	public void stop()
	{
		LogDebug.i(TAG, "stop");
		
		if(m_contrl!=null)
		{
			m_contrl.stop();
			set_state(0);
		}
		LogDebug.i(TAG, "stop end");
		return;
	}
	
	//return 0 normal
	public int pause()
	{
		LogDebug.i(TAG, "pause");
		
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "pause contrl null");
			return -1;
		}
		
		int nState = get_state();
		if(nState < 2)
		{
			LogDebug.e(TAG, "pause state err "+m_state);
			return -1;
		}
		
		// Passes false where try_pause passes true; otherwise the two methods run the same checks
		// and return the same values.
		m_contrl.pause(false);
		LogDebug.i(TAG, "pause end");
		return 0;
	}
	
	//return 0 normal
	public int try_pause()
	{
		LogDebug.i(TAG, "try_pause");
		
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "try_pause contrl null");
			return -1;
		}
		
		int nState = get_state();
		if(nState < 2)
		{
			LogDebug.e(TAG, "try_pause state err "+m_state);
			return -1;
		}
		
		m_contrl.pause(true);
		LogDebug.i(TAG, "try_pause end");
		return 0;
	}
	
	//return 0 normal
	public int resume()
	{
		LogDebug.i(TAG, "resume");
		
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "resume contrl null");
			return -1;
		}
		
		int nState = get_state();
		if(nState < 2)
		{
			LogDebug.e(TAG, "resume state err "+m_state);
			return -1;
		}
		
		// Resumes through the controller's start, skipping both the listener's onCtrlIsCanStart
		// check and the FirstStartProc step that start runs.
		m_contrl.start();
		LogDebug.i(TAG, "pause end");
		return 0;
	}
	
	/**
	 * Resets the controller and the sync-time holder and returns to state 0, keeping both objects
	 * and the listener for reuse by create_ex.
	 */
	public void reset()
	{
		LogDebug.i(TAG, "reset");
		
		if(m_contrl!=null)
		{
			m_contrl.reset();
			LogDebug.i(TAG, "reset enter! set idle state");
			set_state(0);
		}
		
		if(m_sync_time!=null)
		{
			m_sync_time.reset();
		}
		
		LogDebug.i(TAG, "reset end");
	}
	
	/**
	 * After this call, m_sync_time is null until create_ex makes a new one, so the cap_pcm,
	 * cap_aac, cap_h264 and get_gift_sync_time calls would throw if made before then.
	 */
	public void release()
	{
		LogDebug.i(TAG, "release");
		
		if(m_contrl!=null)
		{
			m_contrl.release();
			
			set_state(0);
			
			// Dropping the listener here means set_listen must be called again before the next
			// start.
			m_uictrlisten = null;
			m_contrl = null;
		}
		
		if(m_sync_time!=null)
		{	
			m_sync_time.release();
			m_sync_time = null;
		}
		
		LogDebug.i(TAG, "release end");
	}
	
	/**
	 * Sets the target of every forwarded callback and of the start check; release clears it.
	 */
	public void set_listen(ControlInterf listen)
	{
		m_uictrlisten = listen;
	}
	
	/**
	 * Allowed for media style 0 or 9 with codec style 0 in state 2 or above. It returns 0 after
	 * forwarding without reading a result, and -1 when any check fails.
	 */
	public int setalpha(int i_nAlpha)
	{
		int iErr = -1;
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "set_alpha contrl null");
			return iErr;
		}
		
		if(m_nMediaStyle!=0
			&&m_nMediaStyle!=9)
		{
			LogDebug.i(TAG, "m_nMediaStyle is not valid "+m_nMediaStyle);
			return iErr;
		}
		
		if(m_nCodecStyle != 0)
		{
			LogDebug.i(TAG, "set_alpha err m_nCodecStyle "+m_nCodecStyle);
			return iErr;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 2)
		{
			LogDebug.e(TAG, "setDisplay state return "+m_state);
			return iErr;
		}
		
		m_contrl.setalpha(i_nAlpha);
		
		return 0;
	}
	
	/**
	 * Checks only the controller, not the state or the style, and returns the controller's result.
	 */
	public int setCacheVRendInfo(boolean bEnable,int i_nNum,int i_nWidth,int i_nHeight)
	{
		int iErr = -1;
		
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "SetDelayRender contrl null");
			return iErr;
		}
		
		iErr = m_contrl.setCacheVRendInfo(bEnable,i_nNum,i_nWidth,i_nHeight);
		return iErr;
	}
	
	/**
	 * Same check as setCacheVRendInfo; the controller fills the caller's buffer and its result is
	 * returned.
	 */
	public int getRendVData(ByteBuffer i_buffer)
	{
		int iErr = -1;
		
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "SetDelayRender contrl null");
			return iErr;
		}
		
		iErr = m_contrl.getRendVData(i_buffer);
		return iErr;
	}
	
	
	/**
	 * Needs media style 0 but no particular state; returns 0 after forwarding, and -1 when there
	 * is no controller or the style differs.
	 */
	public int SetDelayRender(int iDelay)
	{
		int iErr = -1;
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "SetDelayRender contrl null");
			return iErr;
		}
		
		if(m_nMediaStyle!=0)
		{
			LogDebug.i(TAG, "m_nMediaStyle is not player "+m_nMediaStyle);
			return iErr;
		}
		
		m_contrl.SetDelayRender(iDelay);
		
		return 0;
	}
	
	
	/**
	 * Returns null when there is no controller or the state is below 2.
	 */
	public String getMediaInfo() 
	{
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "getSoundIdx contrl null");
			return null;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 2)
		{
			LogDebug.e(TAG, "getSoundIdx state err "+m_state);
			return null;
		}
		
		return  m_contrl.getMediaInfo();
		
	}
	
	/**
	 * Needs state 3 or 4, which is stricter than getDuration; before rendering starts it returns
	 * -1.
	 */
	public int getCurrentPosition() 
	{
		if(m_contrl==null)
		{
			return -1;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 3)
		{
			return -1;
		}
		
		return  m_contrl.getCurrentPosition();
	}

	public int getDuration() 
	{
		if(m_contrl==null)
		{
			return -1;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 2)
		{
			return -1;
		}
		
		return  m_contrl.getDuration();
	}
	
	/**
	 * Returns false without asking the controller when there is no controller or the state is
	 * below 2.
	 */
	public boolean JustStream(int iTime)
	{
		if(m_contrl==null
			||get_state() < 2)
		{
			return false;
		}
		
		return m_contrl.JustStream(iTime);
	}
	
	/**
	 * -1 means there is no controller or the state is below 2.
	 */
	public int getSoundIdx() 
	{
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "getSoundIdx contrl null");
			return -1;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 2)
		{
			LogDebug.e(TAG, "getSoundIdx state err "+m_state);
			return -1;
		}
		return m_contrl.getSoundIdx();
	}
	
	/**
	 * Failed checks return 0, not -1, so 0 also stands for an unknown width; getVideoHeight does
	 * the same.
	 */
	public int getVideoWidth() 
	{
		LogDebug.i(TAG, "getVideoWidth");
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "seekTo contrl null");
			return 0;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 2)
		{
			LogDebug.e(TAG, "seekTo state err "+m_state);
			return 0;
		}
		
		int iWidth;
		
		iWidth = m_contrl.getVideoWidth();
		return iWidth;
	}

	public int getVideoHeight() 
	{
		LogDebug.i(TAG, "getVideoHeight");
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "seekTo contrl null");
			return 0;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 2)
		{
			LogDebug.e(TAG, "seekTo state err "+m_state);
			return 0;
		}
		
		int iHeight;
		
		iHeight = m_contrl.getVideoHeight();
		return iHeight;
	}
	
	
	/**
	 * Returns 0 as soon as the call is forwarded, and -1 when there is no controller or the state
	 * is below 2.
	 */
	public int seekTo(int iSeekTo) 
	{
		LogDebug.i(TAG, "seekTo");
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "seekTo contrl null");
			return -1;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 2)
		{
			LogDebug.e(TAG, "seekTo state err "+m_state);
			return -1;
		}
		
		m_contrl.seekTo(iSeekTo);
		LogDebug.i(TAG, "seekTo end");
		return 0;
	}
	
	/**
	 * Forwards to the controller without null or state checks and returns -1 whatever the
	 * controller does.
	 */
	public int seekToEx(int iSeekTo,int nIsKeyFrame) 
	{
		LogDebug.e(TAG, "not support seekToEx");
		m_contrl.seekToEx(iSeekTo,nIsKeyFrame);
		return -1;
	}
	
	/**
	 * Standard gate: a controller exists and the state is 2 or above; returns 0 after forwarding.
	 */
	public int setSilence(boolean i_bSilemce) 
	{
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "setSilence contrl null");
			return -1;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 2)
		{
			LogDebug.e(TAG, "setSilence state err "+m_state);
			return -1;
		}
		
		m_contrl.setSilence(i_bSilemce);
		
		LogDebug.i(TAG, "seekToEx end");
		return 0;
	}
	
	/**
	 * Only for media style 0 in state 2 or above; a failed gate returns its -1 unchanged,
	 * otherwise the query's open result is returned.
	 */
	public int open_player_query(int nSndIdx,audio_cap_interf ui_listen,pcm_cap_interf pcm_listen)
	{
		int iErr = 0;
		int iState = pri_just_player();
		
		if(iState < 0)
		{
			return iState;
		}
		
		iErr = pri_aud_query_create(nSndIdx,ui_listen,pcm_listen);
		
		return iErr;
	}
	
	/**
	 * Releases and clears m_aud_query; a second call finds null and does nothing.
	 */
	public void close_player_query()
	{
		if(m_aud_query!=null)
		{
			m_aud_query.release();
			m_aud_query = null;
		}
	}
	
	/**
	 * For media style 6 in state 2 or above. The new capture object is stored in m_aud_cap before
	 * init, so close_audio_cap can release it even when init or open fails. init runs on the
	 * controller's item index, then the UI listener is set, then open; a negative init result is
	 * returned before open is tried.
	 */
	public int open_audio_cap(boolean bEnable,audio_cap_interf ui_listen,int i_nWaterType,int i_nFlag,int i_nDstSampleRate,int i_nDstBitRate,int i_nDstChannel,int i_nVolume)
	{
		int iErr = 0;
		
		int iState = pri_just_aud_effect();
		if(iState < 0)
		{
			return iState;
		}
		
		norraTroCtrl aud_cap = new norraTroCtrl();
		m_aud_cap = aud_cap;
		if(aud_cap==null)
		{
			return -1;
		}
		
		iErr = aud_cap.init(m_contrl.get_item_idx(),bEnable,i_nWaterType,i_nFlag,i_nDstSampleRate,i_nDstBitRate,i_nDstChannel,i_nVolume);
		if(iErr<0)
		{
			return iErr;
		}
		aud_cap.set_ui_listen(ui_listen);
		
		iErr = aud_cap.open();
		
		return iErr;
	}
	
	public void close_audio_cap()
	{
		if(m_aud_cap!=null)
		{
			m_aud_cap.release();
			m_aud_cap = null;
		}
	}
	
	/**
	 * Calls m_aud_cap without a null check, so open_audio_cap must have run first.
	 */
	public int set_pcm_listen(pcm_cap_interf pcm_listen)
	{
		int iErr = 0;
		
		int iState = pri_just_aud_effect();
		if(iState < 0)
		{
			return iState;
		}
		
		iErr = m_aud_cap.set_pcm_listen(pcm_listen);
		return iErr;
	}
	
	/**
	 * Goes to the capture object and returns -1 when open_audio_cap has not run.
	 */
	public int setMute(boolean bEnable)
	{
		int iErr = 0;
		int iState = pri_just_aud_effect();
		if(iState < 0)
		{
			return iState;
		}
		
		if(m_aud_cap==null)
		{
			return -1;
		}
		
		iErr = m_aud_cap.setMute(bEnable);
		return iErr;
	}
	
	/**
	 * Routes to the capture object, ignores its result and returns 0; audSetTone below goes to the
	 * controller instead.
	 */
	public int audCapSetTone(float f_nTone)
	{
		int iErr = 0;
		int iState = pri_just_aud_effect();
		if(iState < 0)
		{
			return iState;
		}
		
		if(m_aud_cap==null)
		{
			 return -1;
		}
		
		m_aud_cap.audCapSetTone(f_nTone);
		return iErr;
	}
	
	public int audSetTone(float nTone)
	{
		int iErr = 0;
		int iState = pri_just_aud_effect();
		if(iState < 0)
		{
			return iState;
		}
		
		iErr = m_contrl.audSetTone(nTone);
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl audSetTone fail");
		}
		
		return iErr;
	}
	
	/**
	 * Returns 0 when the effect gate fails, so a failure reads the same as a real position of 0;
	 * audGetDur behaves the same way.
	 */
	public long audGetCurrent()
	{
		int iState = pri_just_aud_effect();
		if(iState < 0)
		{
			return 0;
		}
		
		long lCurrentMs = m_contrl.audGetCurrent();
		if(iState<0)
		{
			LogDebug.i(TAG, "ctrl audGetCurrent fail");
		}
		
		return lCurrentMs;
	}
	
	public long audGetDur()
	{
		int iState = pri_just_aud_effect();
		if(iState < 0)
		{
			return 0;
		}
		
		long lCurrentMs = m_contrl.audGetDur();
		if(iState<0)
		{
			LogDebug.i(TAG, "ctrl audGetDur fail");
		}
		
		return lCurrentMs;
	}
	
	/**
	 * Effect gate, then the controller's result is returned; negative values are also logged.
	 */
	public int beginKTV(String sPath,int i_nMode,long lPosition)
	{
		int iErr = 0;
		int iState = pri_just_aud_effect();
		if(iState < 0)
		{
			return iState;
		}
		
		iErr = m_contrl.beginKTV(sPath,i_nMode,lPosition);
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl beginKTV fail");
		}
		
		return iErr;
	}
	
	public int endKTV()
	{
		int iErr = 0;
		int iState = pri_just_aud_effect();
		if(iState < 0)
		{
			return iState;
		}
		
		iErr = m_contrl.endKTV();
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl endKTV fail");
		}
		
		return iErr;
	}
	
	public int audSetScale(float nLeft,float nRight)
	{
		int iErr = 0;
		int iState = pri_just_aud_effect();
		if(iState < 0)
		{
			return iState;
		}
		
		iErr = m_contrl.audSetScale(nLeft,nRight);
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl audSetScale fail");
		}
		
		return iErr;
	}
	
	/**
	 * Has its own gate, state 2 or above with media style 8 or 0, rather than the effect style 6
	 * that audSetScale needs.
	 */
	public int setAudScale(int nIdx,float fScale)
	{
		int iErr = -1;
		int iState = get_state();
		if(iState < 2)
		{
			LogDebug.e(TAG,"state is < prepared curState: "+iState);
			return iErr;
		}
		
		if(m_nMediaStyle!=8
			&&m_nMediaStyle!=0)
		{
			LogDebug.e(TAG,"m_nMediaStyle: is not captrans "+m_nMediaStyle);
			return iErr;
		}
		
		iErr = m_contrl.setAudScale(nIdx,fScale);
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl audSetScale fail");
		}
		
		return iErr;
	}
	
	public int audSetFlag(int i_nFlag)
	{
		int iErr = 0;
		int iState = pri_just_aud_effect();
		if(iState < 0)
		{
			return iState;
		}
		
		iErr = m_contrl.audSetFlag(i_nFlag);
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl audSetFlag fail");
		}
		
		return iErr;
	}
	
	/**
	 * Like audCapSetTone, it needs the capture object, ignores its result and returns 0.
	 */
	public int audSetEffect(int nEffect,float nValue)
	{
		int iErr = 0;
		int iState = pri_just_aud_effect();
		if(iState < 0)
		{
			return iState;
		}
		
		if(m_aud_cap==null)
		{
			return -1;
		}
		
		m_aud_cap.audSetEffect(nEffect,nValue);
		return iErr;
	}
	
	/**
	 * Needs state 3 or 4 and returns 0 when a check fails; ScreenShot uses the same rules.
	 */
	public int RecVideo(String filepath)
	{
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "RecVideo contrl null");
			return 0;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 3)
		{
			LogDebug.e(TAG, "RecVideo state err "+m_state);
			return 0;
		}
		
		return m_contrl.RecVideo(filepath);
	}
	
	public int ScreenShot(String filepath)
	{
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "ScreenShot contrl null");
			return 0;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 3)
		{
			LogDebug.e(TAG, "ScreenShot state err "+m_state);
			return 0;
		}
		
		return m_contrl.ScreenShot(filepath);
	}
	
	/**
	 * Player gate; returns -1 when it fails.
	 */
	public long QueryVidPts()
	{
		int iState = pri_just_player();
		if(iState < 0)
		{
			return -1;
		}
		
		return m_contrl.QueryVidPts();
	}
	
	
	/**
	 * Checks only the state, not the controller or the media style; cap_eof below makes the same
	 * call.
	 */
	public int set_eof()
	{
		int iErr = 0;
		
		int iState = get_state();
		if(iState < 2)
		{
			LogDebug.e(TAG,"state is < prepared curState: "+iState);
			return -1;
		}
		
		iErr = m_contrl.set_eof();
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl cap_eof fail");
		}
		
		return iErr;
	}
	
	public int cap_eof()
	{
		return set_eof();
	}
	
	/**
	 * Capture gate (media style 5). Unlike cap_pcm, cap_aac and cap_h264, it does not record its
	 * timestamp in m_sync_time.
	 */
	public int cap_yuv(byte[] bt,int nSize,int nWidht,int nHeight,long lPts)
	{
		int iErr = 0;
		
		int iState = pri_just_cap();
		if(iState < 0)
		{
			return iState;
		}
		
		iErr = m_contrl.cap_yuv(bt,nSize,nWidht,nHeight,lPts);
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl cap_yuv fail");
		}
		
		return iErr;
	}
	
	public int cap_pcm(ByteBuffer bt,int nSize,int nId,long lPts,int nFlag) 
	{
		int iErr = 0;
		
		int iState = pri_just_cap();
		if(iState < 0)
		{
			return iState;
		}
		
		// Audio timestamps are recorded with type 1 before forwarding, so get_gift_sync_time sees
		// them even when the controller then fails.
		m_sync_time.set_cap_time(lPts, 1, nFlag);
		iErr = m_contrl.cap_pcm(bt,nSize,nId,lPts,nFlag);
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl cap_aac fail");
		}
		
		return iErr;
	}

	public int cap_aac(ByteBuffer bt,int nSize,int nId,long lPts,int nFlag)
	{
		int iErr = 0;
		
		int iState = pri_just_cap();
		if(iState < 0)
		{
			return iState;
		}
		
		// Same recording as cap_pcm, also with type 1.
		m_sync_time.set_cap_time(lPts, 1, nFlag);
		iErr = m_contrl.cap_aac(bt,nSize,nId,lPts,nFlag);
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl cap_aac fail");
		}
		
		return iErr;
	}
	
	public int cap_h264(ByteBuffer bt,int nSize,long lPts,long lDts,int nFlag) 
	{
		int iErr = 0;
		
		int iState = pri_just_cap();
		if(iState < 0)
		{
			return iState;
		}
		
		// Video timestamps are recorded with type 0.
		m_sync_time.set_cap_time(lPts, 0, nFlag);
		iErr = m_contrl.cap_h264(bt,nSize,lPts,lDts,nFlag);
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl cap_h264 fail");
		}
		
		return iErr;
	}
	
	//nSize byte lenth
	public int cap_rgb(ByteBuffer bt,int nSize,int nId,long lPts,int nFlag) 
	{
		int iErr = 0;
		
		int iState = pri_just_cap();
		if(iState < 0)
		{
			return iState;
		}
		
		// Forwards without touching m_sync_time, like cap_yuv.
		iErr = m_contrl.cap_rgb(bt,nSize,nId,lPts,nFlag);
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl cap_rgb fail");
		}
		
		return iErr;
	}
	
	/**
	 * Uses the capture gate as well, so a logo can be set only for media style 5 once the state is
	 * 2 or above.
	 */
	public int set_logo(ByteBuffer bt,int nSize,int nWidth,int nHeight,int nFlag) 
	{
		int iErr = 0;
		
		int iState = pri_just_cap();
		if(iState < 0)
		{
			return iState;
		}
		LogDebug.i(TAG, "20161010 ctrl set logo");
		iErr = m_contrl.set_logo(bt,nSize,nWidth,nHeight,nFlag);
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl cap_h264 fail");
		}
		
		return iErr;
	}
	
	
	//audio mixer interface
	public int mixEncInit(int i_nFrameSamleCoung,int i_nSampleRate,int i_nBitRate)
	{
		int iErr = 0;
		
		int iState = just_mixer();
		if(iState < 0)
		{
			return iState;
		}
		
		// The controller's result is not read, and 0 is returned once the mixer gate passes;
		// mixOpenChannel does the same, while mixSetData, mixCloseChannel and mixPreOpenChannel
		// return the controller's value.
		m_contrl.mixEncInit(i_nFrameSamleCoung,i_nSampleRate,i_nBitRate);
		
		return iErr;
	}
	
	public int mixOpenChannel(int i_nChannel,int i_nSampleRate,int i_nOutVolume,int iFlag,int lPts)
	{
		int iErr = 0;
		
		int iState = just_mixer();
		if(iState < 0)
		{
			return iState;
		}
		
		m_contrl.mixOpenChannel(i_nChannel,i_nSampleRate,i_nOutVolume,iFlag,lPts);
		
		return iErr;
	}
	
	public int mixSetData(int i_nChannel,ByteBuffer pBuffer,int i_nSize,long i_lTimeMs,int i_nSampleRate)
	{
		int iErr = 0;
		
		int iState = just_mixer();
		if(iState < 0)
		{
			return iState;
		}
		
		iErr = m_contrl.mixSetData(i_nChannel,pBuffer,i_nSize,i_lTimeMs,i_nSampleRate);
		
		return iErr;
	}
	
	public int mixCloseChannel(int i_nChannel)
	{
		int iErr = 0;
		
		int iState = just_mixer();
		if(iState < 0)
		{
			return iState;
		}
		
		iErr = m_contrl.mixCloseChannel(i_nChannel);
		
		return iErr;
	}
	
	public int mixPreOpenChannel(int i_nChannel)
	{
		int iErr = 0;
		
		int iState = just_mixer();
		if(iState < 0)
		{
			return iState;
		}
		
		iErr = m_contrl.mixPreOpenChannel(i_nChannel);
		
		return iErr;
	}
	
	
	
	/**
	 * Forwards the free-buffer count only in state 2 or above.
	 */
	public void io_proc(int i_nFreeBuffer)
	{
		LogDebug.i(TAG, "io proc");
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "io proc contrl null");
			return;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 2)
		{
			LogDebug.e(TAG, "io proc state err "+m_state);
			return;
		}
		
		m_contrl.io_proc(i_nFreeBuffer);
		
		LogDebug.i(TAG, "io proc end");
	}
	
	/**
	 * Needs state 2 or above, unlike setDataSource, which needs the idle state.
	 */
	public void updateParam(String strValue)
	{
		LogDebug.i(TAG, "setDataSource");
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "setdatasource contrl null");
			return;
		}
		
		int nState = get_state();
		if(nState < 2)
		{
			LogDebug.e(TAG, "upParam state is < prepared "+m_state);
			return;
		}
		
		m_contrl.updateParam(strValue);
		
		LogDebug.i(TAG, "setDataSource end");		
	}
	
	
	
	/**
	 * Returns 0 when there is no controller or the state is below 2.
	 */
	public int ThumbNum()
	{
		if(m_contrl==null)
		{
			return 0;
		}
		
		int nCurStata = get_state();
		if(nCurStata < 2)
		{
			return 0;
		}
		
		return m_contrl.ThumbNum();
	}
	
	/**
	 * Requires a controller, as m_contrl is used without a null check; negative indices are logged
	 * and still returned.
	 */
	public int get_item_idx()
	{
		int i_idx = m_contrl.get_item_idx();
		if(i_idx<0)
		{
			LogDebug.i(TAG, "ctrl get_item_idx fail");
		}
		return i_idx;
	}
	
	/**
	 * Reads the value CapSyncTime keeps from the cap_pcm, cap_aac and cap_h264 timestamps; reset
	 * also resets that holder.
	 */
	public long get_gift_sync_time()
	{
		return m_sync_time.get_cap_time();
	}
	
	
	/**
	 * Exposes the raw state value, 0 to 4.
	 */
	public int get_ctrl_state()
	{
		return get_state();
	}
	
	//页面行为同步等待
	public int capture_sync_wait()
	{
		LogDebug.i(TAG, "capture_sync_wait");
		int iErr = -1;
		if(m_contrl==null)
		{
			LogDebug.e(TAG, "prepareAsync contrl null");
			return iErr;
		}
		
		int nState = get_state();
		if(nState == 0)
		{
			LogDebug.e(TAG, "prepareAsync state is idle err");
			return iErr;
		}
		
		// ConstVal.IsSyncWaitReay decides which media styles may wait; the controller's wait
		// result is logged and returned.
		if(!ConstVal.IsSyncWaitReay(m_nMediaStyle))
		{
			LogDebug.e(TAG, "capture_sync_wait fail m_nMediaStyle "+m_nMediaStyle);
			return iErr;
		}
		
		iErr = m_contrl.capture_sync_wait();
		
		LogDebug.i(TAG, "capture_sync_wait end i_err "+iErr);
		return iErr;

	}
	
	/**
	 * The third-audio calls use pri_just_aud_pcm, so they work for media style 6 or 9 in state 2
	 * or above.
	 */
	public int setThirdPcm(ByteBuffer bt,int nSize,long lPts,int nFlag)
	{
		int iErr = 0;
		int iState = pri_just_aud_pcm();
		if(iState < 0)
		{
			return iState;
		}
		
		iErr = m_contrl.setThirdPcm(bt,nSize,lPts,nFlag);
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl beginKTV fail");
		}
		
		return iErr;
	}
	
	public int beginThirdAud(int nChannel,int nSampleRate,int nVolume,int nFlag)
	{
		int iErr = 0;
		int iState = pri_just_aud_pcm();
		if(iState < 0)
		{
			return iState;
		}
		
		iErr = m_contrl.beginThirdAud(nChannel,nSampleRate,nVolume,nFlag);
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl beginKTV fail");
		}
		
		return iErr;
	}
	
	public int endThirdAud()
	{
		int iErr = 0;
		int iState = pri_just_aud_pcm();
		if(iState < 0)
		{
			return iState;
		}
		
		iErr = m_contrl.endThirdAud();
		if(iErr<0)
		{
			LogDebug.i(TAG, "ctrl beginKTV fail");
		}
		
		return iErr;
	}
	
	/**
	 * Returns 3 when there is no controller or the state is below 3, -1 for any media style other
	 * than 10, and otherwise the controller's value.
	 */
	public int SynthRunProc()
	{
		if(m_contrl==null)
		{
			return 3;
		}
		
		if(get_state() < 3)
		{
			return 3;
		}
		
		if(m_nMediaStyle!=10)
		{
			LogDebug.e(TAG, "m_nMediaStyle is not valid"+m_nMediaStyle);
			return -1;
		}
		
		return m_contrl.SynthRunProc();
	}
	
	/**
	 * Needs media style 10 in state 2 or above, while SetRendSyncValid below needs state 3 or
	 * above.
	 */
	public void changeToMain()
	{
		if(m_contrl==null)
		{
			return;
		}
		
		if(get_state() < 2)
		{
			return;
		}
		
		if(m_nMediaStyle!=10)
		{
			LogDebug.e(TAG, "m_nMediaStyle is not valid"+m_nMediaStyle);
			return;
		}
		
		m_contrl.changeToMain();
	}
	
	public void SetRendSyncValid()
	{
		if(m_contrl==null)
		{
			return;
		}
		
		if(get_state() < 3)
		{
			return;
		}
		
		if(m_nMediaStyle!=10)
		{
			LogDebug.e(TAG, "m_nMediaStyle is not valid"+m_nMediaStyle);
			return;
		}
		
		m_contrl.SetRendSyncValid();
	}
	
	/**
	 * Needs state 2 or above but accepts any media style; otherwise the callback is dropped
	 * without a log.
	 */
	public void set_synth_ui_cb(STTimeSyncCb listen)
	{
		if(m_contrl==null)
		{
			return;
		}
		
		if(get_state() < 2)
		{
			return;
		}
		
		m_contrl.set_synth_ui_cb(listen);
		
	}
	
	
}
