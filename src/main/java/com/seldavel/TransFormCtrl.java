/*
 * Drives two UIControl players over one SurfaceHolder and switches between them: a play player,
 * created with media type 0, that loops a start–end range, and an edit player used for seeking and
 * thumbnails. init must run before prepare, which feeds both players, and setDisplay then attaches
 * one of them. Each player reports through its own MediaListen, which updates the shared width,
 * height, prepare count and state and forwards events to the TransFormInterf listener. With equal
 * codecs a switch detaches one player and attaches the other directly; otherwise the listener gets
 * onCtrlProcSurface, and the next setDisplay attaches the player whose codec it names.
 */
package com.seldavel;

import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.interf.MediaUIlisten;
import com.interf.TransFormInterf;
import com.ralrito.utils.LogDebug;

import java.lang.ref.WeakReference;

///////////////////////预览和播放切换

public class TransFormCtrl 
{
	private static final String TAG = "transformctrl";
	/**
	 * Per-player callback adapter; as an inner class it reads and changes the outer controller's
	 * fields directly, and reaches its owner and player through weak references, which must still
	 * be live when a callback fires.
	 */
	public class MediaListen implements ControlInterf
	{
		public WeakReference<TransFormCtrl> m_parent_ref = null;
		public WeakReference<UIControl> m_child_ref = null;
		
		/**
		 * 0 marks the play player and 2 thumbnail media; it also picks the codec get_codec_style
		 * returns, with 0 giving the play codec and any other value the edit codec.
		 */
		private int m_nMediaType = 0;
		public MediaListen(TransFormCtrl ctrl, UIControl ui_ctrl, int nMediaType)
		{
			this.m_parent_ref = new WeakReference<TransFormCtrl>(ctrl);
			this.m_child_ref = new WeakReference<UIControl>(ui_ctrl);
		
			this.m_nMediaType = nMediaType;
		}
		
		@Override
		public void onCtrlPlayerOpen(SurfaceHolder holder) 
		{
		}

		@Override
		public void onCtrlVideoSizeChanged(int nWidth, int nHeight)
		{
			TransFormCtrl par_ctrl = this.m_parent_ref.get();
			int nCodecStyle = par_ctrl.get_codec_style(this.m_nMediaType);
			// The stored size is what start_proc later uses when it attaches the display.
			if (par_ctrl.get_width() != nWidth || par_ctrl.get_height() != nHeight)
			{
                par_ctrl.set_width(nWidth);
                par_ctrl.set_height(nHeight);
			}
			
			if ( m_ui_listen != null)
				m_ui_listen.onCtrlVideoSizeChanged(nCodecStyle, nWidth, nHeight);
			// The size change is always forwarded, but layout is requested only for a positive
			// size, so a 0×0 report lays nothing out.
			if ( m_ui_listen != null && nWidth > 0 && nHeight > 0 )
			{
				m_ui_listen.onCtrlLayOut(nCodecStyle, nWidth, nHeight);
			}
			
            LogDebug.i(TAG, "20160330 video size changed width " + nWidth + " height " + nHeight);
		};

		@Override
		public void onCtrlPrepared() 
		{
			
			TransFormCtrl par_ctrl = this.m_parent_ref.get();
			UIControl ui_ctrl = this.m_child_ref.get();
			
			int nStyle =  par_ctrl.get_cur_style(); 
			int Width = ui_ctrl.getVideoWidth();
			int Height = ui_ctrl.getVideoHeight();
	     	if (m_ui_listen == null)
	     	{	
	     		return ;
	     	}
	     		
	     	// thumbnail media
	     	if (m_nMediaType == 2)
	     	{
	     		par_ctrl.set_thumb_num(ui_ctrl.ThumbNum());
	     	}
	     	
			// Size comes from the player that just prepared, so whichever of the two reports last
			// sets the stored width and height.
			if (par_ctrl.get_width() != Width || par_ctrl.get_height() != Height)
			{
                par_ctrl.set_width(Width);
                par_ctrl.set_height(Height);
			}
	     	
	     	// Both players add to one counter; the prepared state and callback wait for the second
	     	// report.
	     	par_ctrl.add_prepare_cnt();
	     	if (par_ctrl.is_callback_prepare())
	     	{
	     		set_state(2);
	     		m_ui_listen.onCtrlPrepared(par_ctrl.get_codec_style(this.m_nMediaType));
	     	}
	     	
			int codecstyle = par_ctrl.get_codec_style(this.m_nMediaType); 
	     	// Surface handling is requested only from the player matching the current style: style
	     	// 0 with the play player, or style 1 with an edit player of type 1 or 2. For example,
	     	// prefer 1 with edit type 2 triggers it from the edit player's report but not from the
	     	// play player's.
	     	if (nStyle == 0 && this.m_nMediaType == 0)
	     	{	
	     		m_ui_listen.onCtrlProcSurface(codecstyle);
	     	}
	     	
	     	if (nStyle == 1 && (this.m_nMediaType == 2 || this.m_nMediaType == 1))
	     	{
		     	m_ui_listen.onCtrlProcSurface(codecstyle);
	     	}

	     	LogDebug.i(TAG, "20160523 layout codecStyle " + codecstyle + " width " + Width + " height " + Height);
	     	// Layout is requested on every prepare report, before both players are ready and even
	     	// with a zero size.
	     	m_ui_listen.onCtrlLayOut(codecstyle, Width, Height);
		}
			

		@Override
		public void onCtrlSeekComplete() 
		{	
		}

		@Override
		public void onCtrlCompletion() 
		{	
			TransFormCtrl par_ctrl = this.m_parent_ref.get();
			UIControl ui_ctrl = this.m_child_ref.get();
			// loop the play media over the selected range
			if (this.m_nMediaType == 0)
			{
				// When the play player finishes it seeks back to the stored range and starts
				// again, so preview loops; other players stay at the end.
				ui_ctrl.seekToEx(par_ctrl.get_play_start(), par_ctrl.get_play_end());
				ui_ctrl.start();
				LogDebug.i(TAG, "20160330  onCtrlCompletion");
			}
		}

		@Override
		public void onCtrlSubtileInfo(int type, int streamIdx, int msgType, int msgErr) 
		{	
		}

		@Override
		public void onCtrlBufferingUpdate(int percent)
		{	
		}

		@Override
		public boolean onCtrlError(int nWhat, int nExtra) 
		{
			// State 4 records the error; the method returns true in every case.
			set_state(4);
			if (m_ui_listen != null)
				m_ui_listen.onCtrlError(nWhat, nExtra);
			return true;
		}

		@Override
		public boolean onCtrlInfo(int nWhat, int nExtra) 
		{	
			return true;
		}

		@Override
		public boolean onCtrlIsCanStart() 
		{
			TransFormCtrl par_ctrl = this.m_parent_ref.get();
			// This callback uses m_ui_listen without a null check, so set_listen must have been
			// called before a player asks.
			return m_ui_listen.onCtrlIsCanStart(par_ctrl.get_codec_style(this.m_nMediaType));
		}

		@Override
		public void onCtrlEditInfo(int nCodecStyle, int from, long lSpacTime,
				long lReserved2) 
		{
			if( m_ui_listen != null)
			    m_ui_listen.onCtrlEditInfo(nCodecStyle, from, lSpacTime, lReserved2);
		}	
	}	
	
	///////////////////////// 主要成员变量
	private UIControl m_play_ctrl = null;
	private ControlInterf m_play_listen = null;
	
	private UIControl m_edit_ctrl = null;
	private ControlInterf m_edit_listen = null;
	
	/**
	 * Last holder given to setDisplay; start_proc attaches whichever player it starts to this
	 * surface.
	 */
	private SurfaceHolder  m_holder = null;
	private TransFormInterf m_ui_listen = null;
	
	/////////////// 辅助变量
	private int m_nEditSeekTime = 0;
	/**
	 * Range the play player loops over, set by editor_play and used by start_proc and
	 * onCtrlCompletion.
	 */
	private int m_nPlayStartTime = 0;
	private int m_nPlayEndTime = 0;

	/**
	 * 0 means the play player is active, 1 the edit player; seeded from the prefer setting in
	 * prepare and changed by the trans_ methods.
	 */
	private int m_nCurStyle = 0;
	private int m_nWidth = 0;
	private int m_nHeight = 0;

	private int m_nThumbNum = 0;
	private int m_nPrepareCnt = 0;
	private int m_play_codec = 0;
	private int m_edit_codec = 0;

	/**
	 * 0 after reset, 1 after prepare, 2 once both players are prepared, 4 after an error.
	 */
	private int m_state = 0;
	
	/////////////// private function
	private void reset_val()
	{
		// Only size, prepare count and state are cleared; play range, edit seek, current style and
		// codecs survive a reset.
		this.m_nWidth = 0;
		this.m_nHeight = 0;
		m_nPrepareCnt = 0;
		set_state(0);
	}
	
	public int get_state()
	{
		return m_state;
	}
	
	private void set_state(int nState)
	{
		m_state = nState;
	}
	private void set_play_start(int seek)
	{
		this.m_nPlayStartTime = seek;
	}
	
	private int get_play_start()
	{
		return this.m_nPlayStartTime;
	}
	
	private void set_play_end(int val)
	{
		this.m_nPlayEndTime = val;
	}
	
	private int get_play_end()
	{
		return this.m_nPlayEndTime;
	}
	
	private void set_edit_seek(int seek)
	{
		this.m_nEditSeekTime = seek;
	}
	
	private int get_edit_seek()
	{
		return this.m_nEditSeekTime;
	}

	private void set_cur_style(int nStyle)
	{
		this.m_nCurStyle = nStyle;
	}
	
	private int get_cur_style()
	{
		return this.m_nCurStyle;
	}

	// both media have reported prepared
	private boolean is_callback_prepare ()
	{
		// Exactly 2, not at least 2, so the prepared callback fires once per reset cycle.
		if (this.m_nPrepareCnt == 2)
		{
			return true;
		}
		
		return false;
	}
	
	private void add_prepare_cnt()
	{
		this.m_nPrepareCnt ++ ;
	}
	
	private void set_width(int width)
	{
		this.m_nWidth = width;
	}
	
	public int get_width()
	{
		return this.m_nWidth;
	}
	
    private void set_height(int height)
	{
		this.m_nHeight = height;
	}
   
	public int get_height()
	{
		return this.m_nHeight;
	}
	
    private void set_thumb_num(int thumb_num)
	{
		this.m_nThumbNum = thumb_num;
	}
   
	/**
	 * Equal codecs let both players share the one surface and be swapped here directly.
	 */
	private boolean is_codec_match()
	{
		if (this.m_play_codec == this.m_edit_codec)
		{
			return true;
		}
    	
    	return false;
	}
	
	private int get_codec_style(int mediastyle)
	{
		if (mediastyle == 0)
		{
			return m_play_codec  ;
		}
		
		return m_edit_codec ;
	}
	
	/**
	 * Used only when codecs differ: returns the player not selected by codecStyle.
	 */
	private UIControl unmatch_get_passive_ctrl(int codecstyle)
	{
		if (unmatch_get_atcive_ctrl(codecstyle) == m_play_ctrl)
		{
			return m_edit_ctrl;
		}
		
		return m_play_ctrl;
	}
	
    /**
     * Identity check; any control other than the play player, null included, yields the edit
     * codec.
     */
    private int get_codec_style(UIControl ui)
    {
    	if (ui == m_play_ctrl)
    	{
    		return m_play_codec;
    	}
    	
    	return m_edit_codec ;
    }
    
    /**
     * A codec equal to the play codec selects the play player and any other value the edit player,
     * so an unknown codec falls to edit.
     */
    private UIControl unmatch_get_atcive_ctrl(int codecStyle)
    {
    	int code_style = codecStyle;
    	UIControl ui_ctrl = null;
    	if (code_style == this.m_play_codec)
    	{
    		ui_ctrl = this.m_play_ctrl;
    		LogDebug.i(TAG, "20160519 unmath active ctrl is play");
    	}
    	else
    	{
       		ui_ctrl = this.m_edit_ctrl;
    		LogDebug.i(TAG, "20160519 unmath active ctrl is edit");
    	}
    	
    	return ui_ctrl;
    }
	 
    private UIControl match_get_passive_ctrl()
    {
    	if (match_get_atcive_ctrl() == m_play_ctrl)
    	{
    		return m_edit_ctrl;
    	}
    	
    	return m_play_ctrl;
    }
    
	/**
	 * With matching codecs the active player follows the current style rather than a codec.
	 */
	private UIControl match_get_atcive_ctrl()
	{
    	int mediastyle = get_cur_style();
    	UIControl ui_ctrl = null;
    	if (mediastyle == 0)
    	{
    		ui_ctrl = this.m_play_ctrl;
    		LogDebug.i(TAG, "20160519 math active ctrl is play");
    	}
    	else
    	{
       		ui_ctrl = this.m_edit_ctrl;
    		LogDebug.i(TAG, "20160519 math active ctrl is edit");
    	}
    	
    	return ui_ctrl;
	}
	
	/**
	 * Returns null after release, which the public getters turn into 0.
	 */
	private UIControl get_cur_ctrl()
	{
    	int mediastyle = get_cur_style();
    	if (mediastyle == 0)
    	{
    		return this.m_play_ctrl;
    	}
    	
    	return m_edit_ctrl;
	}

	/**
	 * After pausing and turning io_proc off, the player is detached by passing a null holder and
	 * zero size; start_proc is its counterpart.
	 */
	private void pause_proc(UIControl ui_ctrl)
	{
		ui_ctrl.pause();
		ui_ctrl.io_proc(0);
		ui_ctrl.setDisplay(get_codec_style(ui_ctrl), null, 0, 0, 0);
	}
	
	/**
	 * Attaches m_holder at the stored size, then repositions: the play player to its loop range
	 * with seekToEx, the edit player to the stored edit seek.
	 */
	private void start_proc(UIControl ui_ctrl)
	{
		ui_ctrl.start();
		ui_ctrl.io_proc(1);
		ui_ctrl.setDisplay(get_codec_style(ui_ctrl), m_holder, 0, get_width(), get_height());
		if (ui_ctrl == m_play_ctrl)
		{
		    ui_ctrl.seekToEx(get_play_start(), get_play_end());
		}
		else
		{
			ui_ctrl.seekTo(get_edit_seek());
		}
	}
	
	/**
	 * val1 is stored first so start_proc, now or in a later setDisplay, seeks the edit player
	 * there. The style becomes 1 in both branches, so in the unmatched case the next setDisplay
	 * for the edit codec does the swap.
	 */
	private int trans_play2edit(int val1, int val2)
	{
		LogDebug.i(TAG, "20160519 trans play--->edit begin======");
		set_edit_seek(val1);  //  play最后的值填充到edit中
		if(is_codec_match())
		{
			pause_proc(m_play_ctrl);
			start_proc(m_edit_ctrl);
		}
		else
		{
			m_ui_listen.onCtrlProcSurface(this.m_edit_codec);
		}

		set_cur_style(1);
		LogDebug.i(TAG, "20160519 trans play--->edit end==========");
		
		return 0;
	}
	
	/**
	 * val1 and val2 become the loop range, e.g. editor_play(5000, 9000) makes the play player
	 * seekToEx(5000, 9000) on start and again on each completion.
	 */
	private int trans_edit2play(int val1, int val2)
	{
		LogDebug.i(TAG, "20160519 trans edit--->play bengin");
		set_play_start(val1);
		set_play_end(val2);

		if(is_codec_match())
		{
			pause_proc(m_edit_ctrl);
			start_proc(m_play_ctrl);
		}
		else
		{	
			m_ui_listen.onCtrlProcSurface(this.m_play_codec);
		}

		set_cur_style(0);
		LogDebug.i(TAG, "20160519 trans edit--->play end");
		return 0;
	}
	
	/////////////// function about parameter、about set_listen and init uictrl

	public int init( int stream_or_file )
	{
		// The edit player is created first with the caller's media type; the play player follows,
		// with type 0, only if that returned 0 or more.
		int ret = create_edit_media(stream_or_file);
		if (ret >= 0)
		{
			ret = create_play_media(0);
		}
		
		return ret;
	}
	
	private int create_play_media(int mediastyle)
	{
		int ret = -1;
		this.m_play_ctrl = new UIControl() ;
		if (this.m_play_ctrl != null)
		{
			this.m_play_listen = new MediaListen(this, this.m_play_ctrl, mediastyle);
			if(this.m_play_listen != null)
			{
				this.m_play_ctrl.set_listen(this.m_play_listen);
				ret = 0;
			}	
		}
		
		return ret;
	}
	
	private int create_edit_media (int mediastyle)
	{
		int ret = -1;
		this.m_edit_ctrl = new UIControl() ;
		if (this.m_edit_ctrl != null)
		{
			this.m_edit_listen = new MediaListen(this, this.m_edit_ctrl, mediastyle);
			if(this.m_edit_listen != null)
			{
				this.m_edit_ctrl.set_listen(this.m_edit_listen);
				ret = 0;
			}	
		}
		
		return ret;
	}
	
	/**
	 * Each player gets the empty m_MediaListener, its URL and attribute JSON, and prepares
	 * asynchronously; the result arrives later through onCtrlPrepared.
	 */
	private int set_data_source( UIControl ctrlex, int codecstyle, TransFormParam param, int nStyle) 
	{
		ctrlex.create_ex(m_MediaListener, nStyle, codecstyle);
		ctrlex.setDataSource(getUrl(codecstyle,param), getAttr(nStyle, param), 0);
		ctrlex.prepareAsync();

		return 0;
	}
	
	private String getUrl(int codex, TransFormParam param)
	{
		String url = "";
		// Codec 2 takes the URL as is; any other codec wraps it in JSON, so "a.mp4" becomes
		// {"PLAYURL":"a.mp4"}.
		if ( codex == 2)
		{
			url = param.get_url();
		}
		else
		{
			url = "{\"PLAYURL\":"+"\"" + param.get_url() +"\"}";
		}
		
		return url;
	}
	
	/**
	 * Every value, numbers included, is written as a quoted string with no escaping; with default
	 * parameters and style 0 it starts {"MEDIASTYLE":"0", and ends
	 * "TRSWIDTH":"90","TRSHEIGHT":"90"}.
	 */
	private String getAttr(int nStyle, TransFormParam param)
	{
		String strJson = "{\"MEDIASTYLE\":"+ "\"" +nStyle +"\",";
		
		strJson += "\"TRSSRCURL\":"+ "\"" + param.get_trs_url() +"\",";
		strJson += "\"TRSPICPATH\":"+ "\"" + param.get_picpath() +"\",";
		
		strJson += "\"STARTTIME\":"+ "\"" + param.get_start_time() +"\",";
		strJson += "\"ENDTIME\":"+ "\"" + param.get_end_time()+"\",";
		
		strJson += "\"IMGGAP\":"+ "\"" + param.get_thumb_gap() +"\",";
		
		strJson += "\"CACHELEVEL\":"+ "\"" + param.get_cache_level() +"\",";

		strJson += "\"TRSWIDTH\":"+ "\"" + param.get_trs_width() +"\",";
		strJson += "\"TRSHEIGHT\":"+ "\"" + param.get_trs_height()+"\"";
		
		strJson += "}";
		return strJson;
		
	}
	
	/**
	 * Lifecycle hooks handed to every create_ex call; each body is empty.
	 */
	public MediaUIlisten m_MediaListener = new MediaUIlisten()
	{
		public void MediaProcBeginProc(int nStyle )
		{	
		}
		
		public void MediaProcEndProc(int nStyle)
		{	
		}
		
		public void MediaCreateEndProc(int nStyle)
		{
		}
		
		public void MediaDoneEndProc(int nStyle)
		{
		}
		
		public void MediaPauseBeginProc(int nStyle)
		{
		}
		
		public void MediaPauseEndProc(int nStyle)
		{	
		}
    };
	
	public TransFormCtrl()
	{	
	}
	
	/**
	 * A null listener is refused with -1 and any listener already set is kept.
	 */
	public int set_listen(TransFormInterf ui_listen)
	{
	
		if (ui_listen == null)
		{
			return -1;
		}
		
		this.m_ui_listen = ui_listen;

		return 0;
	}
	/////////////// operation	
	public int getDuration()
	{
		// Queries whichever player the current style selects; after release both are null and 0 is
		// returned.
		UIControl ui_ctrl = get_cur_ctrl();
		if (ui_ctrl == null)
		{
			return 0;
		}
		
		return ui_ctrl.getDuration();
	}
	
	public int getCurrentPosition()
	{
		UIControl ui_ctrl = get_cur_ctrl();
		if(ui_ctrl == null)
		{
			return 0;
		}
		
		return ui_ctrl.getCurrentPosition();
	}
	
	/**
	 * start resumes the active player in either style, while play and pause act only in play style
	 * and do nothing while editing.
	 */
	public int start()
	{
		UIControl ui_ctrl = get_cur_ctrl();
		if (ui_ctrl != null )
		{
		    ui_ctrl.start();
		}
		
		return 0;
		
	}
	public int play()
	{ 
		if (get_cur_style() == 0)
		{
			if(this.m_play_ctrl != null)
			{	
			    this.m_play_ctrl.start();
			}
		}
		
		return 0;
		
	}
	public int pause()
	{	
		if (get_cur_style() == 0)
		{
			if(this.m_play_ctrl != null)
			{	
			    this.m_play_ctrl.pause();
			}
		}
		
		return 0;
	}
	/**
	 * Already editing: store the position and seek the edit player directly; otherwise switch from
	 * play to edit at val1.
	 */
	public int editor_seek(int val1, int val2)
	{
		int ret = 0;
		if (1 == get_cur_style())
		{
			set_edit_seek(val1);
			this.m_edit_ctrl.seekTo(val1);
		}
		else
		{
			ret = trans_play2edit(val1, val2);
		}
		
		return ret;
	}
	
	/**
	 * Switches from edit to play with range val1 to val2; in play style nothing happens and 0 is
	 * returned.
	 */
	public int editor_play(int val1, int val2)
	{
		int ret = 0;
		
		if (1 == get_cur_style())
		{
			ret = trans_edit2play(val1, val2);
		}

		return ret;
	}

	public int ThumbNum() 
	{
		return this.m_nThumbNum;	
	}
	
	/**
	 * Counters are cleared first so the next prepare cycle counts both players from zero.
	 */
	public int reset()
	{
		reset_val();
		if(this.m_play_ctrl != null)
		{
		    this.m_play_ctrl.reset();
		}
		
		if (this.m_edit_ctrl != null)
		{
		    this.m_edit_ctrl.reset();
		}
		
		return 0;
	}
	
	/**
	 * Both players are released and dropped; init must run again before prepare.
	 */
	public int release()
	{
        if (this.m_play_ctrl != null)
        {
        	this.m_play_ctrl.release();
        	this.m_play_ctrl = null;
        }
        
        if (this.m_edit_ctrl != null)
        {
        	this.m_edit_ctrl.release();
        	this.m_edit_ctrl = null;
        }
 		
		return 0;
	}

	
    public int prepare(TransFormParam param)
    {
    	int ret = 0;
    	
    	//param 中定义播放预览参数，当前那一个工作起来，即初始化时设置 
    	this.m_nCurStyle = param.get_prefer();
    	this.m_play_codec = param.get_play_codec();
    	this.m_edit_codec = param.get_edit_codec();
    
    	// The play player always gets media style 0 and the edit player the parameter's edit media
    	// type; both prepare asynchronously and state 1 marks this.
    	set_data_source(this.m_play_ctrl, this.m_play_codec, param, 0);
    	set_data_source(this.m_edit_ctrl, this.m_edit_codec, param, param.get_edit_mediatype());
    	
    	set_state(1);
    	
    	return ret;
    	
    }
 
    /**
     * Every holder, null included, replaces m_holder; null only pauses and detaches the active
     * player. With matching codecs the active player follows the current style and the codec
     * argument is not consulted; otherwise the player whose codec equals the argument becomes
     * active. The passive player is detached before the active one is attached.
     */
    public void setDisplay(int codec, SurfaceHolder holder, int nStyle, int width, int height) 
	{
		this.m_holder = holder;
		
		UIControl ui_ctrl = null; 
		if (is_codec_match())
		{
			if (holder == null)
			{
				pause_proc(match_get_atcive_ctrl());
			}
			else
			{
				ui_ctrl = match_get_atcive_ctrl();
				pause_proc(match_get_passive_ctrl());
				start_proc(ui_ctrl);
			}
		}
		else
		{
			if (holder == null)
			{
				pause_proc(unmatch_get_atcive_ctrl(codec));
			}
			else
			{
				ui_ctrl = unmatch_get_atcive_ctrl(codec);
				pause_proc(unmatch_get_passive_ctrl(codec));
				start_proc(ui_ctrl);
			}
		}	
	}

}
