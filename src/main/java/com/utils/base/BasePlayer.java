/*
 * Wraps a native-style UIControl player behind a simpler start/stop API and turns its control
 * events into player_listen callbacks. init creates the control, registers m_Ctrlisten, creates
 * the UrlAttr and starts a worker MTThread; begin then creates the decoder, sets the data source
 * and calls prepareAsync. When the control reports it is prepared, the listener sets the time-sync
 * callback and starts playback. An info event with what 3 schedules a RendDataTask on the worker
 * thread, and it copies rendered frames into mRendBuffer; what 5 or completion removes that task.
 * With no listener set, errors and completion reset the player instead of being reported.
 */
package com.utils.base;

import android.graphics.ImageFormat;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.interf.audio_cap_interf;
import com.interf.pcm_cap_interf;
import com.welsatix.thread.MTThread;
import com.aldania.synth.STTimeSyncCb;
import com.ralrito.utils.ConstVal;
import com.ralrito.utils.LogDebug;
import com.seldavel.UIControl;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BasePlayer {

	private static final String		TAG = "BasePlayer";

	/**
	 * Callbacks fed from m_Ctrlisten; onQuerySurface fires only for a 0x0 size change, and
	 * onRendVideoData receives mRendBuffer with the cached width, height and format.
	 */
	public interface player_listen {
		void onPlayerPrepared(int width, int height);

		void onPlayerComplete();

		void onPlayerInfo(int what, int extra);

		void onPlayerErr(int what, int extra);

		void onPlayerBuffering(int nPercent);

		void onQuerySurface();

		void onRendVideoData(ByteBuffer buffer, int nVideoWidth,
				int nVideoHeight, int nVideoColorFormat);
	}

	private UIControl m_ui_ctrl = null;
	private UrlAttr m_url_attr = null;
	private int m_nCodecStyle = 0;
	private Surface	m_surface = null;
	private STTimeSyncCb	m_timesync_cb = null;

	/**
	 * Allocated lazily on the first info event with what 3, sized width*height*3/2; with the
	 * defaults 180*320*3/2 gives 86400 bytes.
	 */
	public ByteBuffer mRendBuffer = null;
	private RendDataTask m_RendDataTask;
	private MTThread m_GetRendDataThread;
	/**
	 * Written by setCacheVRendInfo and read when sizing mRendBuffer and when reporting frames.
	 */
	public boolean mIsCacheVRend = false;
	public int mCacheVRendWidth = 180;
	public int mCacheVRendHeight = 320;
	public int mCacheVRendPixFmt = ImageFormat.NV21;

	private player_listen m_listen = null;

	/**
	 * Installed into the control on prepare; speed queries go to m_timesync_cb, or return 100 when
	 * none is set, while GetReferenceTime and IsRend always answer 0.
	 */
	public STTimeSyncCb m_inner_synth_cb = new STTimeSyncCb() {
		@Override
		public int GetSpeedTempo(long time) {
			if (m_timesync_cb != null) {
				return m_timesync_cb.GetSpeedTempo(time);
			}
			return 100;
		}

		@Override
		public int GetSpeedTempoRatio(long time) {
			if (m_timesync_cb != null) {
				return m_timesync_cb.GetSpeedTempoRatio(time);
			}
			return 100;
		}

		@Override
		public long GetReferenceTime(int i) {
			return 0;
		}

		@Override
		public int VidRenderTime(int i, long renderTime, long realTime) {
			int ret = 0;
			if (m_timesync_cb != null) {
				ret = m_timesync_cb.VidRenderTime(i, renderTime, realTime);
			}

			LogDebug.i(TAG,"hashcode rendtime " + hashCode() +" renderTime " + renderTime);
			return ret;
		}

		@Override
		public int IsRend(long pts, int flag) {
			return 0;
		}
	};

	/**
	 * Registered with the control in init; every event from the control reaches this class through
	 * here.
	 */
	private ControlInterf m_Ctrlisten = new ControlInterf() {

		@Override
		public void onCtrlSeekComplete() {

		}

		@Override
		public void onCtrlPrepared() {
			// The synth callback and the listener's size notice come before start, so both are in
			// place when playback begins.
			m_ui_ctrl.set_synth_ui_cb(m_inner_synth_cb);
			if (m_listen != null) {
				LogDebug.i(TAG,"20170609 prepared hash " + hashCode());
				m_listen.onPlayerPrepared(m_ui_ctrl.getVideoWidth(),
						m_ui_ctrl.getVideoHeight());
			}
			m_ui_ctrl.start();
		}

		@Override
		public boolean onCtrlIsCanStart() {
			return true;
		}

		@Override
		public void onCtrlCompletion() {
			// Polling stops before completion is reported; with no listener the player resets
			// itself.
			if(m_GetRendDataThread != null) {
				m_GetRendDataThread.removeTask(m_RendDataTask);
				m_RendDataTask = null;
			}

			if (m_listen != null) {
				m_listen.onPlayerComplete();
			} else {
				reset_player();
			}
		}

		@Override
		public void onCtrlBufferingUpdate(int percent) {
			if (m_listen != null) {
				m_listen.onPlayerBuffering(percent);
			}
		}

		@Override
		public void onCtrlSubtileInfo(int type, int streamIdx, int msgType,
				int msgErr) {

		}

		@Override
		public void onCtrlVideoSizeChanged(int width, int height) {
			// Only a 0x0 size asks the listener for a surface; other sizes are ignored.
			if (width == 0 && height == 0) {
				if (m_listen != null) {
					m_listen.onQuerySurface();
				}
			}
		}

		@Override
		public void onCtrlEditInfo(int type, int id, long param1,
				long param2) {

		}

		@Override
		public boolean onCtrlInfo(int what, int extra) {
			if (m_listen != null) {
				LogDebug.i(TAG,"20170609 ctrInfo hash " + hashCode());
				m_listen.onPlayerInfo(what, extra);
				if (3 == what) {

					// start polling rendered video frames
					if(m_RendDataTask == null) {
						// Allocated only while null, so its size follows the cache dimensions in
						// force at first allocation.
						if(mRendBuffer == null){
							// A direct buffer in native byte order is what the control's
							// getRendVData fills.
							mRendBuffer = ByteBuffer.allocateDirect(mCacheVRendWidth * mCacheVRendHeight * 3 / 2);
							mRendBuffer.order(ByteOrder.nativeOrder());
							mRendBuffer.position(0);
						}

						m_RendDataTask = new RendDataTask(BasePlayer.this);
						m_GetRendDataThread.addTask(m_RendDataTask);
						m_GetRendDataThread.setSleepTime(5);
					}

				} else if(5 == what) {
						if(m_GetRendDataThread != null) {
							m_GetRendDataThread.removeTask(m_RendDataTask);
							m_RendDataTask = null;
						}
				}
			} else {
				// Without a listener, a begin-play notice with extra 0 attaches the surface saved
				// by pre_begin.
				if (ConstVal.NTFY_BEGIN_PLAY == what) {
					{
						LogDebug.i(TAG,"begin play============== " + extra);
						if (extra == 0) {
							m_ui_ctrl.setSurface(m_nCodecStyle, m_surface, 0, 0,
									0);
						}
					}
				}
			}
			return true;
		}

		@Override
		public boolean onCtrlError(int what, int extra) {
			if (m_listen != null) {
				m_listen.onPlayerErr(what, extra);
			} else {
				reset_player();
			}
			return true;
		}

		@Override
		public void onCtrlPlayerOpen(SurfaceHolder surfaceholder) {

		}

	};

	/**
	 * Runs on m_GetRendDataThread; the weak reference lets a collected player make each run a
	 * no-op, and frames are reported only when getRendVData returns a positive count.
	 */
	public class RendDataTask implements Runnable {

		private WeakReference<BasePlayer> mBasePlayer;

		public RendDataTask(BasePlayer basePlayer) {

			mBasePlayer = new WeakReference<BasePlayer>(basePlayer);
		}

		@Override
		public void run() {
			BasePlayer player = mBasePlayer.get();

			if (player != null) {

				if(player.getRendVData(player.mRendBuffer) > 0) {
					if (m_listen != null) {
						m_listen.onRendVideoData(mRendBuffer, mCacheVRendWidth,
								mCacheVRendHeight, mCacheVRendPixFmt);
					}
				}

			}
		}
	}

	/**
	 * Shared by reset and release: drops the polling task so the worker stops touching
	 * mRendBuffer.
	 */
	private void pri_reset_val(){

		if(m_RendDataTask != null) {
			m_GetRendDataThread.removeTask(m_RendDataTask);
			m_RendDataTask = null;
		}
	}

	/**
	 * The surface is detached before the control is reset, using the stored codec style.
	 */
	private int reset_player() {
		m_ui_ctrl.setSurface(m_nCodecStyle, null, 0, 0, 0);
		m_ui_ctrl.reset();
		return 0;
	}

	/**
	 * Fills the UrlAttr info in place with an empty UA and site, then calls Invalid on it before
	 * begin reads the URL, attributes and start time.
	 */
	private void set_param(int nMediaStyle, int nCodecStyle, String pUrl,
 int nCacheLevel, int nStartSeekTime) {
		UrlAttr.Url_Attr_Info attr = m_url_attr.query_info();
		attr.m_nMediaStyle = nMediaStyle;
		attr.m_nCodecStyle = nCodecStyle;
		attr.m_pUrl = pUrl;
		attr.m_pUA = "";
		attr.m_pSite = "";
		attr.m_nStartSeekTime = nStartSeekTime;
		attr.m_nCacheLevel = nCacheLevel;

		m_url_attr.Invalid();
	}

	/**
	 * Returns -1 if init has not run; otherwise it keeps the codec style and surface for later
	 * setSurface and begin-play handling and returns the create_ex result.
	 */
	private int pre_begin(int nCodecStyle, Surface surface) {
		int i_err = 0;
		if (null == m_ui_ctrl) {
			return -1;
		}

		m_nCodecStyle = nCodecStyle;
		m_surface = surface;
		i_err = m_ui_ctrl.create_ex(null, 0,
				nCodecStyle);
		if (i_err != 0) {
			LogDebug.e(TAG,"baseplayer create i_err: " + i_err);
		}
		return i_err;
	}

	/**
	 * Must run before begin; returns 0 once the control, UrlAttr and worker thread exist.
	 */
	public int init() {
		int i_err = -1;

		m_ui_ctrl = new UIControl();
		if (m_ui_ctrl != null) {
			m_ui_ctrl.set_listen(m_Ctrlisten);

			m_url_attr = new UrlAttr();
			if (m_url_attr != null) {
				m_GetRendDataThread = new MTThread();

				if(m_GetRendDataThread != null){
					m_GetRendDataThread.begin();
					i_err = 0;
				}
			}
		}

		return i_err;
	}


	/**
	 * Order matters: the task is removed before its thread is released, and the thread before the
	 * control. init must run again before reuse.
	 */
	public int release() {
		pri_reset_val();

		if(mRendBuffer != null){
			mRendBuffer = null;
		}

		if(m_GetRendDataThread != null) {
			m_GetRendDataThread.release();
			m_GetRendDataThread = null;
		}

		if (m_ui_ctrl != null) {
			m_ui_ctrl.release();
			m_ui_ctrl = null;
		}

		return 0;
	}


	/**
	 * Unlike release, this keeps the control and worker thread, so begin may follow without init.
	 */
	public int reset() {
		pri_reset_val();

		reset_player();
		return 0;
	}

	public void set_time_ctrl_cb(STTimeSyncCb cb) {
		m_timesync_cb = cb;
	}

	public void set_listen(player_listen listen) {
		m_listen = listen;
	}

	/**
	 * Playback proceeds only when i_err is not negative; a negative result from pre_begin skips
	 * the data source and prepare.
	 */
	public int begin(int nCodecStyle, String pUrl, Surface surface,
			int nCacheLevel, int nStartSeekTime) {
		int i_err = pre_begin(nCodecStyle,surface);
	    if(i_err >= 0) {
	    	set_param(0, nCodecStyle, pUrl, nCacheLevel,
	    			nStartSeekTime);

	    	m_ui_ctrl.setDataSource(m_url_attr.getUrl(), m_url_attr.getAttr(), m_url_attr.getStartTime());
	    	m_ui_ctrl.prepareAsync();
	    }

	    return i_err;
	}

	/**
	 * Starts from position 0.
	 */
	public int begin(int nCodecStyle, String pUrl, Surface surface,
			int nCacheLevel) {
		return begin(nCodecStyle, pUrl, surface, nCacheLevel, 0);
	}

	/**
	 * Uses the caller's UrlAttr directly; set_param is skipped and m_url_attr is left unchanged.
	 */
	public int begin(int nCodecStyle, Surface surface, UrlAttr url_attr) {
		int i_err = pre_begin(nCodecStyle,surface);
	    if(i_err >= 0) {
	    	m_ui_ctrl.setDataSource(url_attr.getUrl(), url_attr.getAttr(), url_attr.getStartTime());
	    	m_ui_ctrl.prepareAsync();
	    }

	    return i_err;
	}

	/**
	 * Reports 0 when there is no control.
	 */
	public int get_state() {
		int state = 0;
		if (null != m_ui_ctrl) {
			state = m_ui_ctrl.get_ctrl_state();
		}
		return state;
	}

	public int pause() {
		if (m_ui_ctrl != null) {
			return m_ui_ctrl.pause();
		}
		return -1;
	}

	public int getDuration() {
		if (null == m_ui_ctrl) {
			return -1;
		}
		return m_ui_ctrl.getDuration();
	}

	public int getCurrentPosition() {
		if (null == m_ui_ctrl) {
			return -1;
		}
		return m_ui_ctrl.getCurrentPosition();
	}

	public int seekTo(int msec) {
		if (null != m_ui_ctrl) {
			return m_ui_ctrl.seekTo(msec);
		}
		return -1;
	}

	/**
	 * Returns 0 whether or not a control exists.
	 */
	public int resume() {
		if (m_ui_ctrl != null) {
			m_ui_ctrl.resume();
		}
		return 0;
	}

	/**
	 * The surface is stored only when a control exists, and it is applied with the codec style
	 * from the last begin.
	 */
	public void setSurface(Surface surface) {
		if (m_ui_ctrl != null) {
			m_surface = surface;
			m_ui_ctrl.setSurface(m_nCodecStyle, surface, 0, 0, 0);
		}
	}

	public int setSilence(boolean bIsMute) {
		if (null == m_ui_ctrl) {
			return -1;
		}
		return m_ui_ctrl.setSilence(bIsMute);
	}

	public int setalpha(int alpha) {
		if (null == m_ui_ctrl) {
			return -1;
		}
		return m_ui_ctrl.setalpha(alpha);
	}

	public int open_player_query(int nPeriod, audio_cap_interf audio_cap,
			pcm_cap_interf pcm_cap) {
		if (null == m_ui_ctrl) {
			return -1;
		}
		return m_ui_ctrl.open_player_query(nPeriod, audio_cap, pcm_cap);
	}

	public void close_player_query() {
		if (null == m_ui_ctrl) {
			return;
		}
		m_ui_ctrl.close_player_query();
	}

	public int setAudScale(float scale) {
		if (null == m_ui_ctrl) {
			return -1;
		}
		return m_ui_ctrl.setAudScale(0, scale);
	}

	public int try_pause() {
		if (null == m_ui_ctrl) {
			return -1;
		}
		return m_ui_ctrl.try_pause();
	}

	/**
	 * Returns 0 without a control, so RendDataTask reports no frame.
	 */
	public int getRendVData(ByteBuffer byteBuffer) {
		if (null != m_ui_ctrl) {
			return m_ui_ctrl.getRendVData(byteBuffer);
		}
		return 0;
	}

	/**
	 * Fields change only when a control exists; otherwise nothing is stored and 0 is returned.
	 */
	public int setCacheVRendInfo(boolean bIsCacheVRend, int nCacheWidth,
			int nCacheHeight, int nCacheFormat){
		if (null != m_ui_ctrl) {
			mIsCacheVRend = bIsCacheVRend;
			mCacheVRendWidth = nCacheWidth;
			mCacheVRendHeight = nCacheHeight;
			mCacheVRendPixFmt = nCacheFormat;
			return m_ui_ctrl.setCacheVRendInfo(bIsCacheVRend, nCacheWidth,
					nCacheHeight, nCacheFormat);
		}
		return 0;
	}

	/**
	 * Returns -1 when there is no control.
	 */
	public long QueryVidPts() {
		if (m_ui_ctrl != null) {
			return m_ui_ctrl.QueryVidPts();
		}
		return -1;
	}

	public int SetDelayRender(int iFlag) {
		if (m_ui_ctrl == null) {
			return -1;
		}
		return m_ui_ctrl.SetDelayRender(iFlag);
	}
}
