/*
 * Adapts an EngineCon playback core to the AbstractPlayer interface and turns the core's callbacks
 * into calls on a ControlInterf listener. init checks the media and codec styles, creates the
 * MediaState, the EventHandler on a Looper and the mediaInfo holder; setDataSource stores the url,
 * creates or reuses the EngineCon, initialises it and registers m_Listener; prepareAsync then
 * loads the url, either blocking or as a pre-load. m_Listener receives numeric notifications from
 * the core and posts them as Messages to EventHandler, which runs on the chosen Looper's thread
 * and calls the ControlInterf. MediaState flags (prepared, error, prepare sent, seeking, stopped,
 * error sent) are shared by the public methods, the listener and the handler, and decide which
 * calls go through, so init must run before every other call.
 */
package com.ixnovia.player;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.interf.PlayListener;
import com.aldania.synth.STTimeSyncCb;
import com.ralrito.core.EngineCon;
import com.ralrito.utils.ConstVal;
import com.ralrito.utils.LogDebug;

import java.nio.ByteBuffer;

public class PlayerEngine extends AbstractPlayer{

    /**
     * Tag passed to every LogDebug call in this class.
     */
    private static final String TAG ="Player";

    /**
     * Message.what codes that m_Listener posts and EventHandler switches on; the literals 13, 15
     * and 16 are also used as what codes for url reload, subtitle and edit messages.
     */
    private static final int MEDIA_PREPARED = 1;
    private static final int MEDIA_PLAYBACK_COMPLETE = 2;
    private static final int MEDIA_BUFFERING_UPDATE = 3;
    private static final int MEDIA_SET_VIDEO_SIZE = 5;
    private static final int MEDIA_ERROR = 100;
    private static final int MEDIA_INFO = 200;

	/**
	 * Only meaningful while m_bIsDebug is true: set_start_time stamps it in setDataSource and
	 * stat_time logs the milliseconds elapsed since then.
	 */
	private long   m_starttime = 0;
	private boolean m_bIsDebug = true;
	/**
	 * Both styles are stored by init only after check_param accepts them; m_nMediaStyle decides
	 * between blocking and pre-loading in prepare, and m_nCodecStyle 1 selects the hardware path
	 * in stx_is_hw.
	 */
	private int m_nMediaStyle = 0;
	private int m_nCodecStyle = 0;
	/**
	 * Created in init; send_err, PlayerDoneProc and every m_Listener callback dereference it, so
	 * nothing may reach them before init succeeds.
	 */
	private EventHandler mEventHandler = null;
	private EngineCon		   m_media = null;
	/**
	 * Created in init and shared by the public methods, m_Listener and EventHandler; its flags
	 * gate is_can_proc and pri_just_err.
	 */
	private MediaState   m_mediastate = null;
	private ControlInterf  m_ctrlistener = null;

  	/**
  	 * Holds one STATE_PLAYER_* value, written only through setCurState; within this class it is
  	 * read only by stop's idle check.
  	 */
  	private int mCurrentState = STATE_PLAYER_IDLE;

  // 定义内部数据结构
  public class mediaInfo{
  		public String		m_url;
  		public String		m_attr;
  }
  /**
   * Allocated in init; setDataSource and reset_all_val write into it without a null check.
   */
  public mediaInfo 		  m_mediaInfo = null;
   // 定义内部数据结构
  public class SubTitleInfo{
      public int nType;
      public int nStreamIdx;
      public int nMsgType;
      public int nMsgErr;
  }
    // 定义内部数据结构
  public class editinfo{
      public int nType;      
      public int nId;
      public long wParam;
      public long lParam;
  }
  /**
   * Sent as arg1 of MEDIA_INFO when the core reports buffering: code 1 maps to the start value,
   * code 0 to the end value.
   */
  public static final int MEDIA_INFO_BUFFERING_START = 701;
  public static final int MEDIA_INFO_BUFFERING_END = 702; 

  /**
   * Error is 0, idle is 1 and every other state is its own bit; the code only assigns these values
   * and never combines them.
   */
  private static final int STATE_PLAYER_STATE_ERROR        = 0;
  private static final int STATE_PLAYER_IDLE               = 1;
  private static final int STATE_PLAYER_INITIALIZED        = 1 << 1;
  private static final int STATE_PLAYER_PREPARING          = 1 << 2;
  private static final int STATE_PLAYER_PREPARED           = 1 << 3;
  private static final int STATE_PLAYER_STARTED            = 1 << 4;
  private static final int STATE_PLAYER_PAUSED             = 1 << 5;
  private static final int STATE_PLAYER_STOPPED            = 1 << 6;  

  /**
   * Leaves m_mediastate, m_mediaInfo and m_ctrlistener null; init has to be called before any
   * other method.
   */
  public PlayerEngine()
  {
  		  m_starttime = 0;
  		  mEventHandler = null;
  		  m_media =	null;
  		  mCurrentState = STATE_PLAYER_IDLE;
  }

  /**
   * Returns 0 when the pair is accepted, -1 otherwise. Codec style must be 0 or 1; with 1 (the
   * hardware path) only media styles 0 and 3 pass, style 0 needing API 16 (JELLY_BEAN) and style 3
   * needing API 18 (JELLY_BEAN_MR2). For example (3, 1) on API 17 fails, (0, 1) on API 16 passes,
   * and codec style 0 accepts any media style.
   */
  private int check_param(int i_meddiastyle, int i_playCoreStyle)
  {
  	   int i_err = -1;
  	   // The do/while(false) lets each failed check break out with i_err still -1; only falling
  	   // through every check reaches the assignment of 0.
  	   do
  	   {
  	   		  if(i_playCoreStyle != 0 && 
  	   		  					i_playCoreStyle != 1)
  	   		  {
  	   		      LogDebug.e(TAG,"i_playCoreStyle fail" + i_playCoreStyle)	;  
  	   		 	break;	  
  	   		  }

  	   		  // 如果是硬解
  	   		  if(1 == i_playCoreStyle )
  	   		  {
  	   		  	if(i_meddiastyle != 0 && 
  	   		  	      i_meddiastyle != 3)
  	   		  	{
  	   		  		LogDebug.e(TAG,"hw no support mediastyle: " + i_meddiastyle);	
  	   		  		break;
  	   		  	}

  	   		  	// 硬解对系统版本有要求
  	   		  	if(i_meddiastyle == 0)
  	   		  	{
  	   		  		int ver_code = Build.VERSION.SDK_INT;
  	   		  		if(ver_code < Build.VERSION_CODES.JELLY_BEAN)
  	   		  		{
  	   		  			LogDebug.e(TAG,"hw player no support hw+ version: " + ver_code);	
  	   		  			break;
  	   		  		}
  	   		  	}
  	   		  	else if( i_meddiastyle == 3)
  	   		  	{
  	   		  		int ver_code = Build.VERSION.SDK_INT;
  	   		  		if(ver_code < Build.VERSION_CODES.JELLY_BEAN_MR2)
  	   		  		{
  	   		  			LogDebug.e(TAG,"hw player no support hw+ version: " + ver_code);	
  	   		  			break;
  	   		  		}
  	   		  	}
  	   		  }

  	   		  i_err = 0;
  	   }while(false);

  	   return i_err;
  }

  /**
   * Returns the core's result unchanged; a negative value is logged here, and prepareAsync treats
   * any non-zero value as failure.
   */
  private int prepare(String url, String attr)
  {
  	int i_err = 0;
  	// 同步模式在这里阻塞加载
  	if(ConstVal.IsSyncWaitReay(m_nMediaStyle))
  	{
  		  i_err = m_media.LoadUrl(attr, url);
  		  if(i_err < 0)
  		  {
  		    LogDebug.e(TAG,"Player LoadUrl fail");
  		  }
  	}
  	else // 非阻塞准备 预初始化
  	{
  		 i_err = m_media.LoadPre(attr,url);
  		 if(i_err < 0)
  		 {
  		   LogDebug.e(TAG,"Player LoadPre fail");
  		 }
  	}
  	
  	return i_err;
  }

  private void setCurState(int state)
  {
  	   mCurrentState = state;
  }
  private int getCurState()
  {
  	   return mCurrentState;
  }

  /**
   * True only when a core exists, the MediaState prepared flag is set and no error flag is set.
   * The prepared flag is set only by EventHandler's MEDIA_PREPARED case or by capture_sync_wait,
   * so calls gated by this check are silently ignored until preparation has been delivered.
   */
  private boolean is_can_proc()
  {
  		 boolean bret = false;
     if(null != m_media)
     {
       if(m_mediastate.stx_is_prepare() == false)
       {
       	   LogDebug.e(TAG,"Player is can proc player no prepare, " + "false");
       }
       else if(m_mediastate.stx_is_err() == true)
       {
       	   LogDebug.e(TAG,"have err, false");
       }
       else
       {
       		bret = true;
       }
     }

     return bret;
  }

  /**
   * Starts the timing baseline that stat_time later measures against, for example "play ready" and
   * "play success".
   */
  private void set_start_time()
  {
	  if(m_bIsDebug)
	  {
		  m_starttime = System.currentTimeMillis();
		  LogDebug.i(TAG,"stat_time: setDataSource starttime: " + m_starttime);		
	  }
  }

  private void stat_time(String str)
  {	  
	  if(m_bIsDebug)
	  {
		  long cur_millsec = System.currentTimeMillis();
		  LogDebug.i(TAG,"stat_time: " + str + " diff time " + (cur_millsec - m_starttime) 
				  + " curtime " + cur_millsec + " starttime " + m_starttime);
	  }		
  }

  /**
   * Codec style 1 selects the hardware path used by setDisplay and setSurface.
   */
  private boolean stx_is_hw()
  {
	  boolean is_hw =false;
	  is_hw = (m_nCodecStyle == 1) ? true:false;
	  return is_hw;
  }

    /**
     * Any break leaves i_err at -1 and ends in send_err, so an empty url reports an error; success
     * needs RegListener to return exactly 0. The core only starts loading later, in prepareAsync.
     */
    @Override
    public void setDataSource(String url, String attr, int flag)
    {
       int i_err = -1;
       do
       {
          if("".equals(url))
          {
             break;
          }

          set_start_time();
          // Clears the stored url and attribute and resets MediaState, including its error flag,
          // so a player that failed earlier can take a new source.
          reset_all_val();
          // The EngineCon is reused across sources and only created here when absent, for example
          // after release.
          if(m_media == null)
          {
             m_media = new EngineCon();
             if(m_media == null)
             {
                LogDebug.e(TAG,"Player Core Constructor fail");
                break;
             }
          }

          m_mediaInfo.m_url = url;
          m_mediaInfo.m_attr = attr;
          if(!m_media.InternalplayInit(m_nCodecStyle))
          {
             LogDebug.e(TAG,"Player init fail");
             break;
          }

          // Routes all core notifications into m_Listener, which turns them into handler messages;
          // the styles chosen in init are passed along.
          i_err = m_media.RegListener(m_Listener, m_nMediaStyle, m_nCodecStyle);
          if(i_err < 0)
          {
             LogDebug.e(TAG,"Player RegListener fail");
             break;
          }

          // Marked preparing although loading only begins when prepareAsync is called.
          setCurState(STATE_PLAYER_PREPARING);
       }while(false);

       if(i_err != 0)
       {
          send_err(i_err);
       }
    }

    /**
     * On the hardware path the holder goes to the core even before preparation; on the other path
     * the player must be prepared, and a null holder detaches the current surface instead of
     * setting one.
     */
    @Override
    public void setDisplay(SurfaceHolder holder, int width, int height, int flag)
    {
       if(stx_is_hw())
       {
          if(m_media != null)
          {
             m_media.setDisplay(holder);
          }
       }
       else
       {
          if(false == is_can_proc())
          {
             return;
          }
          if(holder == null)
          {
             m_media.DetachSurface();
          }
          else
          {
             m_media.SetSurface(holder.getSurface(), width, height, flag);
          }
       }
    }

    /**
     * Same split as setDisplay, taking a Surface directly: hardware hands it over whenever a core
     * exists, otherwise a prepared player sets it with the size and flag, or detaches it on null.
     */
    @Override
    public void setSurface(Surface surface, int width, int height, int flag)
    {
       if(stx_is_hw())
       {
          if(m_media != null)
          {
             m_media.setSurface(surface);
          }
       }
       else
       {
          if(false == is_can_proc())
          {
             return;
          }
          if(surface == null)
          {
             m_media.DetachSurface();
          }
          else
          {
             m_media.SetSurface(surface, width, height, flag);
          }
       }
    }

    /**
     * The seeking flag is raised before the core seeks so that a completion notification (what 5)
     * arriving mid-seek is dropped; EventHandler clears it when a MEDIA_INFO with arg1 69 is
     * handled.
     */
    @Override
    public void  seekTo(int msec)
    {
         if(false == is_can_proc())
         {
            return;
         } 
         m_mediastate.setSeeking(true);
         m_media.SeekTo(msec);
    }
// 精准seek
    @Override
    public void  seekToEx(int msec, int flag)
    {
         if(false == is_can_proc())
         {
            return;
         } 
         m_media.SeekToEx(msec,flag);
    }

    /**
     * Only needs a core and no error, not preparation; returns an empty string otherwise.
     */
    @Override
    public  String  getMediaInfo()
    {
        int i_err = pri_just_err();
        if(i_err < 0)
        {
          return "";
        }
         return m_media.GetAVInfo();
    }
    /**
     * If the player is not ready the loop breaks with i_err still 0, so no error is reported; only
     * a non-zero result from Play triggers send_err.
     */
    @Override
    public  void start()
    {
       int i_err = 0;
      
       do{
       		if(false == is_can_proc())
       		{
       			break;
       		}

          i_err = m_media.Play();
          if(i_err != 0)
          {
          		break;
          }

          setCurState(STATE_PLAYER_STARTED);
       }while(false);

       if(0 != i_err)
       {
       	  send_err(i_err);
       }
    }
    /**
     * A non-zero result from the core is reported through send_err; the paused state is recorded
     * only on success.
     */
    @Override
    public  void pause(boolean isSync)
    {
    	int i_err = 0;
        if(false == is_can_proc())
        {
           return;
        }  

        i_err = m_media.Pause(isSync);
        if(0 != i_err)
        {
       	  send_err(i_err);
       	}
        else
        {
        	
        	setCurState(STATE_PLAYER_PAUSED);
        }
    }

     // 当前正在运行的状态
    public  boolean    isPlaying()
    {
    	boolean bret = false;
        if(false == is_can_proc())
        {
           return bret;
        }

        bret = m_media.IsPlaying();
        return bret;
    }
    /**
     * Returns -1 while the player is not ready to process calls; otherwise the core's position.
     */
    @Override
    public  int        getCurrentPosition()
    {
    	int misecond = -1;
      if(false == is_can_proc())
      {
         return misecond;
      }

      misecond = m_media.getpos();

      return misecond;
    }

    /**
     * Returns -1 while not ready; otherwise the core's duration.
     */
    @Override
    public  int        getDuration()
    {
      if(false == is_can_proc())
      {
         return -1;
      }

      return m_media.getdur();
    }

    /**
     * Width and height both read 0 until the player is prepared and error free.
     */
    @Override
    public  int        getVideoWidth()
    {
      if(false == is_can_proc())
      {
         return 0;
      }

      return m_media.width();
    }

    @Override
    public  int        getVideoHeight()
    {
      if(false == is_can_proc())
      {
         return 0;
      }

      return m_media.height();
    }

    /**
     * Returns 0 while not ready; otherwise the core's ThumbNum result.
     */
    @Override
    public  int        ThumbNum()
    {
      if(false == is_can_proc())
      {
         return 0;
      }

      return m_media.ThumbNum();
    }

    /**
     * A non-zero core result becomes an error notification.
     */
    @Override
    public  void       io_proc(int flag)
    {
      if(false == is_can_proc())
      {
         return;
      }

      int i_err = m_media.ioproc(flag);
      if(i_err != 0)
      {
         send_err(i_err);
      }
    }

    /**
     * Ignored until the player is prepared and error free.
     */
    @Override
    public  void      setSilence(boolean m_bsilence)
    {
    	 if(false == is_can_proc())
      {
         return;
      }

      m_media.setSilence(m_bsilence);
    }
    /**
     * Does nothing without a core. Otherwise it finishes the core and drops queued messages
     * through PlayerDoneProc, then resets MediaState; playback has to start over from
     * setDataSource.
     */
    @Override
    public   void stop()
    {
     if(m_media != null)
     {
         if(getCurState() == STATE_PLAYER_IDLE)
         {
           LogDebug.i(TAG,"have stopped");
         }

         PlayerDoneProc();
         reset_val();
         // 依然可以继续使用，但是从setdatasouce重新开始
         setCurState(STATE_PLAYER_STOPPED);
     }
    }

    /**
     * Ends in the idle state even when there is no core and stop has nothing to do.
     */
    @Override
    public    void reset()
    {  
       stop();
       setCurState(STATE_PLAYER_IDLE);
    }

    /**
     * With a synchronous media style this blocks inside LoadUrl despite the name. Every failure
     * path, including an existing error, calls send_err; EventHandler passes only the first error
     * to the listener.
     */
    @Override
    public  void       prepareAsync()
    {
       int i_err = pri_just_err();
       if(i_err < 0)
       {
       	  // 已经存在错误，直接返回
       }
       else if(!"".equals(m_mediaInfo.m_url))
       {
       	 // 准备
       	 do
       	 {
       	 	i_err = prepare(m_mediaInfo.m_url,m_mediaInfo.m_attr);
       	 	if(i_err != 0)
       	 	{
       	 		 LogDebug.e(TAG,"open url fail");
       	 		 break;
       	 	}
       	 }while(false);
       }
       else
       {
          LogDebug.e(TAG,"url is empty fail");
          i_err = -1;
       }
       
     	 if(i_err != 0)
     	 {
     	 	send_err(i_err);
     	 }
       
    }

    /**
     * Stops and drops the core; MediaState, the handler and the listener stay, so a later
     * setDataSource creates a fresh EngineCon.
     */
    @Override
    public   void      release()
    {
      if(m_media != null)
      {
      	 stop();
         m_media = null;
      }
    }

    /**
     * Forwards only when pri_just_err passes; any non-zero result, from the check or the core,
     * goes to send_err.
     */
    @Override
    public void updateParam(String param)
    {
      int i_err = pri_just_err();
      if(i_err >= 0)
      {
         i_err = m_media.updateParam(param);
      }

      if(i_err != 0)
      {
         send_err(i_err);
      }
    }

    /**
     * Clears the stored source first, then resets the MediaState flags through reset_val.
     */
    private    void reset_all_val()
    {
      // 这里可以对各种变量和内部数据结构进行一些必要的重置工作
      m_mediaInfo.m_url = "";
      m_mediaInfo.m_attr = "";
      // 不含设置路径和url，其他变量都reset
      reset_val();
    }
    private    void reset_val()
    {
      // 这里可以对各种变量和内部数据结构进行一些必要的重置工作
      if(m_mediastate != null)
      {
      	m_mediastate.reset_state();
      }
    }
    /**
     * The core is finished before the handler queue is cleared so that pending prepared,
     * completion or error messages already posted are discarded; the stop flag set last makes a
     * later reload message (what 13) skip loading.
     */
    private int PlayerDoneProc()
    {
    	int i_err = 0;
    	// 停止底层，清除消息，并置停止状态
    	LogDebug.i(TAG,"Setdone");
      i_err = m_media.SetDone();
      LogDebug.i(TAG,"Setdone end");
    	mEventHandler.removeCallbacksAndMessages(null);
      LogDebug.i(TAG,"remove all msg");
      m_mediastate.stx_set_stop(true);

      return i_err;
    }
    /**
     * Returns -1 when the error flag is set or there is no core, else 0; unlike is_can_proc it
     * does not require preparation, so the capture, audio and KTV calls below work before
     * prepared.
     */
    private int pri_just_err()
    {
    	int i_err = 0;
    	if(m_mediastate.stx_is_err())
    	{
    		LogDebug.e(TAG,"have err prepareAsync direct return");
    		i_err = -1;
    	}
    	else if(m_media == null)
    	{
    		LogDebug.e(TAG,"m_media null");
    		i_err = -1;
    	}
    	
    	return i_err;
    }

    /**
     * Polls every 1 ms with no time limit until the error flag (returns -1) or the prepare-sent
     * flag set by m_Listener case 2 appears. It then does the prepare steps of EventHandler's
     * MEDIA_PREPARED case on the calling thread; because the prepared flag is set here, the queued
     * MEDIA_PREPARED message is skipped and onCtrlPrepared fires once. If already prepared it
     * returns 0 at once; an interrupt also ends the wait with 0.
     */
    @Override
    public int capture_sync_wait()
    {
        long start_millsec = System.currentTimeMillis();
        int i_err = 0;
        while(true)
        {
            boolean b_err = m_mediastate.stx_is_err();
            boolean b_send_prepare = m_mediastate.stx_is_send_prepare();
            i_err = 0;
            if(b_err)
            {
                i_err = -1;
                break;
            }
            // 已准备好，完成准备动作
            if(b_send_prepare)
            {
                if(m_mediastate.stx_is_prepare())
                {
                    break;
                }
                setCurState(STATE_PLAYER_PREPARED);
                m_media.GetMediaInfo();
                LogDebug.i(TAG," getmediainfo end");
                m_mediastate.stx_set_prepare(true);
                m_ctrlistener.onCtrlPrepared();
                break;
            }
            try
            {
                Thread.sleep(1);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
                break;
            }
        }
        LogDebug.i(TAG,"capture_sync_wait diff " + (System.currentTimeMillis() - start_millsec) + " i_err " + i_err);
        return i_err;
    }

    /**
     * Returns the pri_just_err failure code, or the core's result.
     */
    @Override
    public int first_cap(int vid_type, long pos)
    {
    	  int i_err = pri_just_err();

        if(i_err < 0)
        {
          // 出现错误直接返回
          return i_err;
        }
        i_err = m_media.firstCap(vid_type, pos);
        return i_err;
    }

    /**
     * Same pattern as the other capture calls: -1 from pri_just_err is returned as is, otherwise
     * the core's capYUV result.
     */
    @Override
    public int cap_yuv(byte[] data, int dstlen, int width, int height, long display_time)
  	{
  		int i_err = pri_just_err();
        if(i_err < 0)
        {
           return i_err;
        }
  		
  		i_err = m_media.capYUV(data,dstlen,width,height,
  						   display_time);
  		return i_err;
  	}
  	
    /**
     * Passes the buffer, length and both timestamps straight to the core once pri_just_err passes.
     */
    @Override
    public int cap_h264(ByteBuffer buffer, 
                                         int len, long dts, long pts, int flag)
    {
    	  int i_err = pri_just_err();
        if(i_err < 0)
        {
        	 return i_err;
        }
        
  		  i_err = m_media.capH264(buffer,len,
  						   dts,pts,flag);
  		   return i_err;
  	}

  	/**
  	 * Forwards AAC data with its pts difference and position after the shared error check.
  	 */
  	@Override
  	public int cap_aac(ByteBuffer buffer, 
                                         int len, int pts_diff, long pos, int flag)
  	{
  		  int i_err = pri_just_err();
        if(i_err < 0)
        {
        	 return i_err;
        }
        
  		  i_err = m_media.capAAC(buffer,len,
  						   pts_diff,pos,flag);
  		  return i_err;
  	}

    /**
     * Forwards PCM data the same way as cap_aac.
     */
    @Override
    public int cap_pcm(ByteBuffer buffer, 
                                         int len, int pts_diff, long pos, int flag)
  	{
  		int i_err = pri_just_err();
        if(i_err < 0)
        {
           return i_err;
        }
  		  i_err = m_media.capPCM(buffer,len, 
  						   pts_diff,pos,flag);
  		   return i_err;
  	}

    /**
     * Forwards an RGB buffer with its size, position and flag after the shared error check.
     */
    @Override
    public int cap_rgb(ByteBuffer buffer, 
                                         int width, int height, long pos, int flag)
  	{
  		int i_err = pri_just_err();
        if(i_err < 0)
        {
           return i_err;
        }
  		  i_err = m_media.capRGB(buffer,width, 
  						   height,pos,flag);
  		   return i_err;
  	}

  	  /**
  	   * Returns 0 on success, -1 on any failure. Failure sets the error state and MediaState error
  	   * flag, so later calls guarded by pri_just_err fail until setDataSource resets the flags.
  	   */
  	  @Override
  	  public int init(ControlInterf i_ctrlisten, int i_meddiastyle, int i_playCoreStyle)
    {
        int i_err = -1;
        setCurState(STATE_PLAYER_IDLE);

        do
        {
        	m_mediastate = new MediaState();
        	if(null == m_mediastate)
        	{
        		LogDebug.e(TAG,"m_mediastate fail");
        		break;
        	}
        	if(0 > (i_err = check_param(i_meddiastyle, i_playCoreStyle)))
        	{
        	    LogDebug.e(TAG,"check_param fail");

        		  break;
        	}
        	m_nMediaStyle = i_meddiastyle;
        	m_nCodecStyle = i_playCoreStyle;
        	// Reset to -1 because check_param just left it at 0; without this a null listener
        	// would return success.
        	i_err = -1;
        	if(null == i_ctrlisten)
        	{
        		LogDebug.e(TAG,"i_ctrlisten null");

        			break;	
        	}
          m_ctrlistener = i_ctrlisten;

          // 优先使用当前线程的looper，否则使用主线程looper
        	Looper looper;
        	// The handler, and so every listener callback, runs on the calling thread's Looper
        	// when it has one, otherwise on the main thread.
        	if ((looper = Looper.myLooper()) != null) {
        	    mEventHandler = new EventHandler(this, looper);
        	} else if ((looper = Looper.getMainLooper()) != null) {
        	    mEventHandler = new EventHandler(this, looper);
        	} else {
        	    mEventHandler = null; 
        	    break;
        	}	
         
        	i_err = -1; 
          if(null == (m_mediaInfo = new mediaInfo()))
        	{
            LogDebug.e(TAG,"playinfo fail");
        			break;
        	}
          
        	setCurState(STATE_PLAYER_INITIALIZED);

        	i_err = 0;
        }while(false);

    	    if(i_err != 0)
    		  {
    				setCurState(STATE_PLAYER_STATE_ERROR);
    				if(m_mediastate != null)
    				{
    					m_mediastate.stx_set_err(true);
    				}
    		  }
    		  return i_err;
    }
	  
    /**
     * Hands the logo buffer and its target position to the core once pri_just_err passes,
     * otherwise returns its -1.
     */
    @Override
    public int set_logo(ByteBuffer buffer, int width, int height,
                                          int dstrect_x, int dstrect_y)
    {
    	  int i_err = pri_just_err();
        if(i_err >= 0)
        {
        	LogDebug.i(TAG,"20161010 player engine set logo");
        }
        else
        {
        	return i_err;
        }
        
        i_err = m_media.setLogo(buffer, width, height, dstrect_x, dstrect_y);
  		  return i_err;
    }

    /**
     * Forwards end of stream to the core after the shared error check.
     */
    @Override
    public int set_eof()
    {
    	  int i_err = pri_just_err();
        if(i_err < 0)
        {
        	 return i_err;
        }
        
        i_err = m_media.setEOF();
    		return i_err;
    }
    /**
     * Needs only a core, not an error-free state.
     */
    @Override
    public void  set_synth_ui_cb(STTimeSyncCb i_info)
    {
    	   if(m_media != null)
        {
      	   m_media.SetSynthUiCb(i_info);
        }
    }
    /**
     * Returns -1 when pri_just_err fails, otherwise the core's video pts.
     */
    @Override
    public long     QueryVidPts() 
    {
    	   long pts = -1;
    	   int i_err = pri_just_err();
        if(i_err < 0)
        {
           return pts;
        }
        
        pts = m_media.QueryVidPts();
        return pts;
    }

    /**
     * Audio position and duration read 0 on error rather than -1.
     */
    @Override
    public long     audGetCurrent() 
    {
    	   long curpos = 0;
    	   int i_err = pri_just_err();
        if(i_err < 0)
        {
           return curpos;
        }
        
        curpos = m_media.audGetCurrent();
        return curpos;
    }
    @Override
    public long     audGetDur() 
    {
    	   long dur = 0;
    	   int i_err = pri_just_err();
        if(i_err < 0)
        {
           return dur;
        }
        
        dur = m_media.audGetDur();
        return dur;
    }
    /**
     * Each audio setting below returns -1 on error, otherwise the core's result.
     */
    @Override
    public int audSetFlag(int flag) 
    {
        int i_err = pri_just_err();
        if(i_err < 0)
        {
        	return i_err;
        }
        
        i_err = m_media.audSetFlag(flag);
    		return i_err;
    }
     @Override
     public int audSetScale(float scale, float pre) 
     {
     	  int i_err = pri_just_err();
        if(i_err < 0)
        {
        	return i_err;
        }
        
        i_err = m_media.audSetScale(scale, pre);
    		return i_err;
     }
     @Override
     public int audSetTone(float tone) 
     {
     	  int i_err = pri_just_err();
        if(i_err < 0)
        {
        	return i_err;
        }
        
        i_err = m_media.audSetTone(tone);
    		return i_err;
     }

     @Override
     public int setAudScale(int idx, float scale) 
     {
     	  int i_err = pri_just_err();
        if(i_err < 0)
        {
        	return i_err;
        }
        
        i_err = m_media.setAudScale(idx, scale);
    		return i_err;
     }

     /**
      * Returns -1 on error rather than the check's own code.
      */
     @Override
     public int getSoundIdx() 
     {
     	  int i_err = pri_just_err();
        if(i_err < 0)
        {
        	return -1;
        }
        
        return m_media.GetSoundIdx();
     }

    /**
     * The mix calls check only that a core exists, not the error flag, and return -1 without one.
     */
    @Override
    public int mixOpenChannel(int channel  , int type, int bitPerSam, int samRate, int channels) 
    {
      if(m_media != null)
      {
        return m_media.mixOpenChannel(channel  , type, bitPerSam, samRate, channels);
      }
      return -1;
    }
    @Override
    public int mixCloseChannel(int channel) 
    {
      if(m_media != null)
      {
        return m_media.mixCloseChannel(channel);
      }
      return -1;
    }
    @Override
    public int mixSetData(int channel, ByteBuffer buffer,
                                         int len, long pts_diff, int flag) 
    {
      if(m_media != null)
        {
        return m_media.mixSetData(channel, buffer,len, pts_diff,flag);
      }
      return -1;                              
    }
    @Override
    public int mixEncInit(int totalChannel, int pcmSampRate, int aacbitrate) 
    {
      if(m_media != null)
      {
        return m_media.mixEncInit(totalChannel, pcmSampRate, aacbitrate);
      }
      return -1;
    }

    @Override
    public int mixPreOpenChannel(int streamIdx)
    {
       if(m_media != null)
       {
         return m_media.mixPreOpenChannel(streamIdx);
       }
       return -1;
    }

    /**
     * Returns -1 when there is no core.
     */
    @Override
    public int SetDelayRender(int delay_millsec)
     {
      if(m_media != null)
       {
         return m_media.SetDelayRender(delay_millsec);
       }
       return -1;
     }
    @Override
    public void SetRendSyncValid()
    {
      if(m_media != null)
       {
          m_media.SetRendSyncValid();
       }
    }

    /**
     * Returns 0 when there is no core; the boolean is passed to the core as 1 or 0.
     */
    @Override
    public int setCacheVRendInfo(boolean enable, int param1, int param2, int param3)
    {
      if(m_media == null)
      {
         return 0;
      }
      return m_media.setCacheVRendInfo(enable ? 1 : 0, param1, param2, param3);
    }

    /**
     * The capture path is forwarded only when pri_just_err passes; otherwise its -1 is returned.
     */
    @Override
    public int   ScreenShot(String path)
    {
    	   int i_err = pri_just_err();
        if(i_err >= 0)
        {
        	return m_media.ScreenShot(path);
        }
        
        return i_err;
    }
    /**
     * Same guard as ScreenShot for video recording.
     */
    @Override
    public int   RecVideo(String path)
    {
      int i_err = pri_just_err();
        if(i_err >= 0)
        {
         return m_media.RecVideo(path);
        }

        return i_err;
    }
      /**
       * Requires preparation, unlike most capture calls, and reads 0 while not ready.
       */
      @Override
      public int getRendVData(ByteBuffer Vreader)
    {
       if(false == is_can_proc())
      {
         return 0;
      } 
      
      return m_media.GetRendVData(Vreader);
    }
    /**
     * Returns 0 when there is no core.
     */
    @Override
    public int   SynthRunProc()
    {
       if(m_media != null)
       {
          return m_media.SynthRunProc();
       }
       return 0;
    }
     /**
      * Third-party PCM calls share the pri_just_err guard and return the core's result.
      */
     @Override
     public int setThirdPcm(ByteBuffer buffer,int len, long time_ms, int pts_diff)
    {
      int i_err = pri_just_err();
        if(i_err < 0)
        {
          return i_err;
        }
        
        i_err = m_media.setThirdPcm(buffer, len, time_ms, pts_diff);
      return i_err;
    }
    @Override
    public int beginThirdAud(int bitPerSam, int samRate, int channels,  int orgVol)
    {
      int i_err = pri_just_err();
        if(i_err < 0)
        {
          return i_err;
        }
        
        i_err = m_media.beginThirdAud(bitPerSam, samRate, channels,  orgVol);
      return i_err;
    }
    @Override
    public int endThirdAud()
    {
      int i_err = pri_just_err();
        if(i_err < 0)
        {
          return i_err;
        }
        
        i_err = m_media.endThirdAud();
      return i_err;
    }
    /**
     * The KTV calls share the same guard; beginKTV passes the url, original volume and start
     * position on.
     */
    @Override
    public int beginKTV(String url, int orgVol, long startPos)
    {
      int i_err = pri_just_err();
        if(i_err < 0)
        {
          return i_err;
        }
        
        i_err = m_media.beginKTV(url, orgVol, startPos);
      return i_err;
    }
    @Override
    public int endKTV()
    {
      int i_err = pri_just_err();
        if(i_err < 0)
        {
          return i_err;
        }
        
        i_err = m_media.endKTV();
      return i_err;
    }
      // 是否只含有这种流
    @Override
    public  boolean JustStream(int iIsBigStream)
    {
    	   // Reports true when no core exists.
    	   boolean bjust = true;
    	   if(m_media != null)
         {
         	bjust = m_media.JustStream(iIsBigStream);
         }

         return bjust;
    }

    @Override
    public void changeToMain()
    {
         if(m_media != null)
         {
         	m_media.changeToMain();
         }
    }
    /**
     * Ignores its argument; isLooping below always returns false.
     */
    public void setLooping(boolean bloop)
    {
     
    }
    @Override
    public  int get_item_idx()
    {
      int i_err = pri_just_err();
        if(i_err >= 0)
        {
        	i_err = m_media.get_item_idx();
        }
      return i_err;
    }
    /**
     * Returns 0 when there is no core.
     */
    @Override
    public int setalpha( int alpa)
    {
      return (m_media == null)? 0: m_media.setalpha(alpa);
    }

    public boolean isLooping()
    {
      return false;
    }

   /**
    * Called by the core, possibly on another thread; it only changes MediaState flags and posts
    * Messages, leaving listener calls to EventHandler on the Looper thread. Every branch
    * dereferences mEventHandler.
    */
   public PlayListener m_Listener =  new PlayListener()
    {
    	@Override
    	public void NotifyPlayState(int what, int code)
    	{
           switch(what)
           {
           		  case 2: // 准备完成
           		  	 // Setting the prepare-sent flag before posting means repeated ready
           		  	 // notifications produce one MEDIA_PREPARED message; capture_sync_wait polls
           		  	 // the same flag.
           		  	 if(!m_mediastate.stx_is_send_prepare())
           		  	 {
           		  	  stat_time("play ready");
           		  	 	m_mediastate.stx_set_send_prepare(true);
           		  	 	Message msg = mEventHandler.obtainMessage();
           		  	 	msg.what = MEDIA_PREPARED;
           		  	 	msg.arg1 = code;
           		  	 	mEventHandler.sendMessage(msg);
           		  	 }
           		  	break;
           		  
           		  case 3: // 播放成功
           		    // The first success is posted once as MEDIA_INFO with arg1 3; later ones are
           		    // ignored until MediaState is reset.
           		    if(!m_mediastate.stx_is_play_succ())
           		  	{
           		  		 Message msg = mEventHandler.obtainMessage();
           		  		 msg.what = MEDIA_INFO;
           		  		 msg.arg1 = 3;
           		  		 mEventHandler.sendMessage(msg);
           		  		 stat_time("play success");
           		  		 m_mediastate.stx_set_play_succ(true);
           		  	}
           		  	break;

           		  case 5: // 播放结束
           		  	LogDebug.i(TAG,"COMPLETE");
           		  	// A completion that arrives while seeking is dropped so the listener does not
           		  	// see the end of playback caused by the seek itself.
           		  	if(m_mediastate.isSeeking() == true)
                    {
                    	LogDebug.i(TAG,"1128seeking not complete");
                        break;
                    }
           		  	 {
           		  	 	 Message msg = mEventHandler.obtainMessage();
           		  	 	 msg.what = MEDIA_PLAYBACK_COMPLETE;
           		  	 	 mEventHandler.sendMessage(msg);
           		  	 }
           		  	break;

           		  case 7: // notify error info
           		  	{
           		  		 send_err(code);
           		  	}
           		  	break;

                 // Codes other than 0 and 1 still post MEDIA_INFO, with arg1 left at the Message
                 // default of 0.
                 case 10: // 缓冲状态 0:结束 1:开始
           		  	 {
           		  		 Message msg = mEventHandler.obtainMessage();
           		  		 msg.what = MEDIA_INFO;
           		  		 if(code == 0)
           		  		 {
           		  		    msg.arg1 = MEDIA_INFO_BUFFERING_END;
           		  		 }
           		  		 else if(1 == code)
           		  		 {
           		  		    msg.arg1 = MEDIA_INFO_BUFFERING_START;
           		  		 }
           		  		 mEventHandler.sendMessage(msg);
           		  	 }
           		  	break;

           		  case 13: // 重新加载url，失败则报错
           		  {
           		  	// Success posts what 13 so EventHandler reloads the stored url; any other code
           		  	// becomes an error.
           		  	if(code == 0)
           		  	{
           		  	  Message msg = mEventHandler.obtainMessage();
           		  	  msg.what = 13;
           		  	  msg.arg1 = code;
           		  	  mEventHandler.sendMessage(msg);
           		  	}
           		  	else
           		  	{
           		  	  send_err(code);
           		  	}
           		  }
           		  break;

                 case 65:
                     {
                        Message msg = mEventHandler.obtainMessage();
                        msg.what = MEDIA_INFO;
                        msg.arg1 = what;
                        // Code 3 is sent as 0: (65, 3) reaches onCtrlInfo as (65, 0), while (65,
                        // 2) stays (65, 2).
                        msg.arg2 = (code == 3) ? 0 : code;
                        mEventHandler.sendMessage(msg);                        
                     }
                     break;

           		  // 透传给上层
           		  case 14:
           		  case 19:
           		  case 20:
           		  case 21:
           		  // These codes reach onCtrlInfo unchanged as (what, code); 69 also clears the
           		  // seeking flag in EventHandler.
           		  case 48:
           		  case 64:
           		  case 66:
           		  case 67:
           		  case 68:
           		  case 69:
           		  case 577:
           		  {
           		  		 Message msg = mEventHandler.obtainMessage();
           		  		 msg.what = MEDIA_INFO;
           		  		 msg.arg1 = what;
           		  		 msg.arg2 = code;
           		  		 mEventHandler.sendMessage(msg);           		  	
           		  }
           		  break;
           		  default: break;
           }
    	} 

    	@Override
    	public void NotifyEditInfo(int nType, int nId, long wParam, long lParam)
    	{                                  
           {
           		  // A new editinfo object is built per call so each queued message keeps its own
           		  // values.
           		  Message msg = mEventHandler.obtainMessage();
           		  msg.what = 16;
                    editinfo miInfo = new editinfo();
                    miInfo.nType = nType;
                    miInfo.nId = nId;
                    miInfo.wParam = wParam;
                    miInfo.lParam = lParam;
                    msg.obj = miInfo;
           		  mEventHandler.sendMessage(msg);
           }
    	} 
    	// 处理字幕信息
	    // nType : 类型  nStreamIdx : 流id  nMsgType : 消息id  nMsgErr ： 错误码
	    @Override
	    public void NotifySubtitle(int  nType,  int nStreamIdx, int nMsgType, int nMsgErr)
	    {
           {
                // A fresh SubTitleInfo per call keeps queued subtitle messages independent of
                // later callbacks.
                Message msg = mEventHandler.obtainMessage();
                msg.what = 15;
                SubTitleInfo miInfo = new SubTitleInfo();
                miInfo.nType = nType;
                miInfo.nStreamIdx = nStreamIdx;
                miInfo.nMsgType = nMsgType;
                miInfo.nMsgErr = nMsgErr;
                msg.obj = miInfo;
                mEventHandler.sendMessage(msg);
                LogDebug.i(TAG, "notify subtitle type " + nType + " idx " + nStreamIdx
                            + " msgType " + nMsgType + " msgErr " + nMsgErr);

           }
	    } 
    	@Override
    	public void NotifySurChange(int width, int height, int isLandscape)
    	{                                  
           {
           		  // Only width and height are forwarded; the landscape argument is logged nowhere
           		  // and dropped.
           		  Message msg = mEventHandler.obtainMessage();
           		  msg.what = MEDIA_SET_VIDEO_SIZE;
           		  msg.arg1 = width;
           		  msg.arg2 = height;
           		  mEventHandler.sendMessage(msg);
           		  LogDebug.i(TAG,"notify change width " + width + " height " + height);
           }
    	} 
    };	    
    /**
     * Runs on the Looper chosen in init and uses the outer PlayerEngine fields directly; the
     * stored reference serves only the null-handler check.
     */
    public class EventHandler extends Handler {

        private PlayerEngine mPlayerEngine;

        public EventHandler(PlayerEngine mp, Looper looper) {
            super(looper);
            if(mp != null)
            {
               mPlayerEngine = mp;
            }
        }
        @Override
        public void handleMessage(Message msg) {

           if(mPlayerEngine.mEventHandler == null)
           {
           	  LogDebug.w(TAG," handler null return");
           	  return;
           }

            switch(msg.what) {
            	// Skipped when capture_sync_wait already completed preparation. Media info is
            	// fetched before the prepared flag is set, so calls gated by is_can_proc stay
            	// blocked until it is read; with no listener the player stays unprepared.
            	case MEDIA_PREPARED:
            	{
            		if(m_mediastate.stx_is_prepare() == true)
            		{
                        break;
            		}
            		// 播放准备信号。进行初始化动作
            		if(m_ctrlistener != null)
                    {
                       setCurState(STATE_PLAYER_PREPARED);
            	  	   m_media.GetMediaInfo();
            	  	   LogDebug.w(TAG," getmediainfo end");
            	  		m_mediastate.stx_set_prepare(true);
                       m_ctrlistener.onCtrlPrepared();
                    }
            	  }
                return;

                case MEDIA_PLAYBACK_COMPLETE:
               	    LogDebug.i(TAG,"PLAY COMPLETE");
                    if (m_ctrlistener != null) {
                        m_ctrlistener.onCtrlCompletion();
                    }
                    return;

               case MEDIA_INFO:
                 	// 透传底层状态，seek完成时清除seek状态
                 	if (m_ctrlistener != null) 
                 	  {
                 	  	// Code 69 ends the seeking window opened by seekTo, so later completions
                 	  	// are passed on again.
                 	  	if(69 == msg.arg1)
                 		{
                           m_mediastate.setSeeking(false);
                        }
                        m_ctrlistener.onCtrlInfo(msg.arg1, msg.arg2);
                    }
                    return;

               case MEDIA_BUFFERING_UPDATE:
                  if (m_ctrlistener != null) 
                  {
                     m_ctrlistener.onCtrlBufferingUpdate(msg.arg1);
                  }
               return;
               // 字幕信息
               case 15:
               {
                  SubTitleInfo retinfo = (SubTitleInfo) msg.obj;
                  if (m_ctrlistener != null) 
                  {
                     m_ctrlistener.onCtrlSubtileInfo(retinfo.nType, 
                        retinfo.nStreamIdx,
                        retinfo.nMsgType,
                        retinfo.nMsgErr);   
                  }
                  LogDebug.i(TAG,"NTFY_SUBTITLE_MSG subtitle");
               }
               return;
               // 标签编辑信息
               case 16:
               {
                  editinfo retinfo = (editinfo) msg.obj;
                  if (m_ctrlistener != null) 
                  {
                     m_ctrlistener.onCtrlEditInfo(retinfo.nType, retinfo.nId, retinfo.wParam, retinfo.lParam);   
                  }
               }
               return;
               case MEDIA_SET_VIDEO_SIZE:
               {
                  if (m_ctrlistener != null) 
               	  {
                    m_ctrlistener.onCtrlVideoSizeChanged(msg.arg1,msg.arg2);
               	  }
               }
               return;
               // 重新加载url
               case 13:
               {
                  // Reloads the stored source only while neither stopped nor in error; a load
                  // failure goes straight to onCtrlError(-1, -1) without touching the once-only
                  // error flag.
                  if(!m_mediastate.stx_is_stop() && !m_mediastate.stx_is_err())
                  {
                  	if(m_media.LoadUrl(m_mediaInfo.m_attr, m_mediaInfo.m_url) != 0)
                  	{
                  	 m_ctrlistener.onCtrlError(-1, -1);
                  	}
                  }
               }
               return;

               case MEDIA_ERROR:
                // 错误只通知一次
               LogDebug.e(TAG, "Error (" + msg.arg1 + "," + msg.arg2 + ")");

               // Only the first error message reaches the listener; later ones are logged and
               // dropped until MediaState is reset.
               if(m_mediastate.stx_is_send_err() == false)
               {
               	m_mediastate.stx_set_send_err(true);
                 if (m_ctrlistener != null) 
                 {
                    m_ctrlistener.onCtrlError(msg.arg1, msg.arg2);
                 }
               }
                return;

                default:
                return;
            }
        }
    }

  /**
   * The error state and flag are set synchronously, so pri_just_err and is_can_proc fail at once,
   * before the queued MEDIA_ERROR reaches the listener.
   */
  private void send_err(int err)
  {
     setCurState(STATE_PLAYER_STATE_ERROR);
     //  m_mediastate 可能被重置过
     if(m_mediastate != null)
     {
        m_mediastate.stx_set_err(true);	
     }
     Message msg = mEventHandler.obtainMessage();
  	 msg.what = MEDIA_ERROR;
  	 msg.arg1 = err;
  	 if(mEventHandler != null)
  	 {
     	mEventHandler.sendMessage(msg);
     }
  }
}
