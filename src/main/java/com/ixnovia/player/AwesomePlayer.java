/*
 * Adapts android.media.MediaPlayer to the AbstractPlayer API and forwards its callbacks to a
 * ControlInterf listener. init builds a main-looper handler and a MediaState and stores the
 * listener; setDataSource creates the MediaPlayer lazily and registers this object for its
 * callbacks; onPrepared then marks the state prepared. Control and query calls pass through
 * is_can_proc, so before preparation or after an error they are ignored or return -1 or 0. Errors
 * from MediaPlayer and from setDataSource both end in onErrProc.
 */
package com.ixnovia.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.aldania.synth.STTimeSyncCb;
import com.ralrito.utils.LogDebug;

import java.io.IOException;
import java.nio.ByteBuffer;

public class AwesomePlayer extends AbstractPlayer implements
		MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnVideoSizeChangedListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnSeekCompleteListener,
		MediaPlayer.OnInfoListener {
	/**
	 * Stays null until init passes all its checks; each callback skips forwarding while it is
	 * null.
	 */
	private ControlInterf m_ctrlistener = null;
	private MediaState m_playstate = null;
	/**
	 * Created lazily by setDataSource and set back to null by release, so the next setDataSource
	 * builds a fresh MediaPlayer.
	 */
	private MediaPlayer m_player = null;
	private EventHandler mEventHandler = null;
	/**
	 * True after SetDelayRender(0); start then passes its checks but does not start MediaPlayer.
	 */
	private boolean m_bIsDelayRender = false;
	private static final int PLAYER_ERROR = 100;
	private static final String TAG = "player";

	public AwesomePlayer() {
		m_ctrlistener = null;
	};

	/**
	 * True only with a player, a prepared state and no error flag; each failed check breaks out of
	 * the do/while(false) to return false.
	 */
	private boolean is_can_proc() {
		boolean is_proc = false;

		do {
			if (null == m_player) {
				break;
			}

			if (false == m_playstate.stx_is_prepare()) {
				LogDebug.e(TAG, "Player is can proc player no prepare, false");
				break;
			}

			if (m_playstate.stx_is_err()) {
				LogDebug.e(TAG, "have err, false");
				break;
			}

			is_proc = true;

		} while (false);

		return is_proc;
	}

	//错误处理
	private boolean onErrProc(int what, int extra) {
		boolean handled = false;

		if (null != m_playstate) {
			m_playstate.stx_set_err(true);
		}

		if (null != m_ctrlistener) {
			handled = m_ctrlistener.onCtrlError(what, extra);
		}

		return handled;
	}
	//发送错误消息
	private void send_err(int err) {
		if (null != m_playstate) {
			m_playstate.stx_set_err(true);
		}

		Message msg = mEventHandler.obtainMessage();
		msg.what = PLAYER_ERROR;
		msg.arg1 = err;
		if (null != mEventHandler) {
			mEventHandler.sendMessage(msg);
		}
	}
	//设置播放模式
	@Override
	public int SetDelayRender(int mode) {
		// Mode 0 turns delayed rendering on and any other value turns it off; for example
		// SetDelayRender(1) lets the next start begin playback.
		if (0 == mode)
		{
			m_bIsDelayRender = true;
		} else {
			m_bIsDelayRender = false;
		}
		return 0;
	}
	//播放器播放的当前位置
	@Override
	public int getCurrentPosition() {
		// -1 means no player, not yet prepared, or error flag set; the width and height getters
		// use 0 for the same cases.
		if (!is_can_proc())
			return -1;
		return m_player.getCurrentPosition();
	}

	@Override
	public int getDuration() {
		if (!is_can_proc())
			return -1;
		return m_player.getDuration();
	}
	//视频的高
	@Override
	public int getVideoHeight() {
		if (!is_can_proc())
			return 0;

		return m_player.getVideoHeight();
	}
	//视频的宽
	@Override
	public int getVideoWidth() {
		if (!is_can_proc())
			return 0;

		return m_player.getVideoWidth();
	}
	//初始化内核
	@Override
	public int init(ControlInterf listener, int m_type, int core) {
		// Each check breaks out with err -1: a main looper must exist, m_type must be 0, core must
		// be 2 and the listener non-null. For example init(l, 0, 1) returns -1 and leaves
		// m_ctrlistener unset.
		int err = 0;

		do {

			// Binding the handler to the main looper makes handleMessage run on the main thread
			// whatever thread called init.
			Looper looper = Looper.getMainLooper();// 得到主线程的Looper
			if (looper != null) {
				// 在主线程接收消息
				mEventHandler = new EventHandler(this, looper);
			} else {
				mEventHandler = null;
				err = -1;
				break;
			}

			m_playstate = new MediaState();
			if (null == m_playstate) {
				LogDebug.e(TAG, "m_playstate fail");
				err = -1;
				break;
			}

			//判断内核类型
			if (0 != m_type) {
				LogDebug.e(TAG, "media style fail" + m_type);
				err = -1;
				break;
			}

			if (2 != core) {
				LogDebug.e(TAG, "CoreStyle fail" + core);
				err = -1;
				break;
			}

			if (null == listener) {
				LogDebug.e(TAG, "i_ctrlisten null");
				err = -1;
				break;
			}

			m_ctrlistener = listener;
		} while (false);

		// A failed init leaves the error flag set, so prepareAsync, setDisplay and setSurface
		// refuse until a reset clears it.
		if (0 != err) {
			if (null != m_playstate) {
				m_playstate.stx_set_err(true);
			}
		}

		return err;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// 回调更新进度条
		if (null != m_ctrlistener) {
			m_ctrlistener.onCtrlBufferingUpdate(percent);
		}
	}

	/**
	 * Only the complete flag is set; prepare stays true, so seekTo and start still pass
	 * is_can_proc after playback ends.
	 */
	@Override
	public void onCompletion(MediaPlayer mp) {
		// 结束回调
		if (null != m_playstate) {
			m_playstate.stx_set_complete(true);
		}

		if (null != m_ctrlistener) {
			m_ctrlistener.onCtrlCompletion();
		}

	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// 错误回调
		return onErrProc(what, extra);
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// 其他信息回调
		if (null != m_ctrlistener) {
			return m_ctrlistener.onCtrlInfo(what, extra);
		}

		return false;
	}

	/**
	 * The only place the prepare flag becomes true, which is what lets is_can_proc pass.
	 */
	@Override
	public void onPrepared(MediaPlayer mp) {
		// 准备就绪的回调
		if (null != m_playstate) {
			m_playstate.stx_set_prepare(true);
		}

		if (null != m_ctrlistener) {
			m_ctrlistener.onCtrlPrepared();
		}

	}

	@Override
	public void onSeekComplete(MediaPlayer mp) {
		// seek完成的回调
		if (null != m_ctrlistener) {
			m_ctrlistener.onCtrlSeekComplete();
		}
	}

	@Override
	public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
		// 视频显示的大小
		if (null != m_ctrlistener) {
			m_ctrlistener.onCtrlVideoSizeChanged(width, height);
		}
	}
	
	//暂停
	@Override
	public void pause(boolean is_pause) {
		// The is_pause argument is ignored: every accepted call pauses MediaPlayer.
		if (!is_can_proc())
			return;

		LogDebug.i(TAG, "pause");

		m_player.pause();
	}

  //设置准备
	@Override
	public void prepareAsync() {
		// Reads m_playstate first, so init must have run; success arrives later through
		// onPrepared, failure through onError.
		if (m_playstate.stx_is_err()) {
			LogDebug.e(TAG, "prepare err");
			return;
		}

		if (null == m_player) {
			LogDebug.e(TAG, "m_player null");
			return;
		}

		m_player.prepareAsync();
	}

	@Override
	public void release() {
		if (null != m_playstate) {
			m_playstate.reset_state();
		}

		if (null != m_player) {
			m_player.release();

			m_player = null;
		}
	}

	@Override
	public void reset() {
		if (null != m_playstate) {
			m_playstate.reset_state();
		}

		if (null != m_player) {
			m_player.reset();
		}
	}

	@Override
	public void seekTo(int msec) {
		if (!is_can_proc())
			return;

		m_player.seekTo(msec);

	}

	@Override
	public void setDataSource(String path, String bparam, int mode) {
		// Only path is used; bparam and mode are ignored. If setDataSource throws, the listeners
		// after it stay unregistered though the error listener already is, and the exception
		// becomes a posted error through send_err(-1).
		int err = 0;
		// 播放器为null重新实例化播放器
		if (null == m_player) {
			m_player = new MediaPlayer();
			if (null == m_player) {
				LogDebug.e(TAG, "Player Core Constructor fail");
				err = -1;
			}
		}

		do {
			if (0 != err)
				break;

			try {
				m_player.setOnErrorListener(this);
				// 设置播放路径
				m_player.setDataSource(path);
				m_player.setOnPreparedListener(this);
				m_player.setOnCompletionListener(this);
				m_player.setOnBufferingUpdateListener(this);
				m_player.setOnInfoListener(this);
				m_player.setOnSeekCompleteListener(this);
				m_player.setOnVideoSizeChangedListener(this);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
				err = -1;
			} catch (SecurityException e) {
				e.printStackTrace();
				err = -1;
			} catch (IllegalStateException e) {
				e.printStackTrace();
				err = -1;
			} catch (IOException e) {
				e.printStackTrace();
				err = -1;
			}
		} while (false);

		if (0 != err) {
			send_err(-1);
		}

	}

	@Override
	public void setDisplay(SurfaceHolder holder, int w, int h, int flag) {
		if (m_playstate.stx_is_err()) {
			LogDebug.e(TAG, "prepare err");
			return;
		}

		if (null == m_player) {
			LogDebug.e(TAG, "m_player null");
			return;
		}

		if (null == holder) {
			LogDebug.i(TAG, "awesome setDisplay null");
		} else {
			LogDebug.i(TAG, "awesome setDisplay holder " + holder.hashCode());
		}

		m_player.setDisplay(holder);
	}

	@Override
	public void setSurface(Surface s, int w, int h, int flag) {
		if (m_playstate.stx_is_err()) {
			LogDebug.e(TAG, "prepare err");
			return;
		}

		if (null == m_player) {
			LogDebug.e(TAG, "m_player null");
			return;
		}

		if (null == s) {
			LogDebug.i(TAG, "awesome setSurface null");
		} else {
			LogDebug.i(TAG, "awesome setDisplay holder " + s.hashCode());
		}

		m_player.setSurface(s);
	}

	@Override
	public void start() {
		if (!is_can_proc())
			return;

		LogDebug.i(TAG, "start");

		if (!m_bIsDelayRender) {
			m_player.start();
		}

	}

	@Override
	public void stop() {
		if (null != m_playstate) {
			m_playstate.reset_state();
		}

		if (null != m_player) {
			m_player.stop();
		}

	}

	// 用来接收Message 继承Handler
	public class EventHandler extends Handler {

		private AwesomePlayer mPlayer;

		public EventHandler(AwesomePlayer mediaPlayer, Looper looper) {
			super(looper);// 为消息处理器绑定消息处理线程looper
			mPlayer = mediaPlayer;
		}

		@Override
		public void handleMessage(Message msg) {
			if (mPlayer.mEventHandler == null) {
				LogDebug.w(TAG, " handler null return");
				return;
			}

			switch (msg.what) {
			case PLAYER_ERROR:
				LogDebug.e(TAG, "Error (" + msg.arg1 + "," + msg.arg2 + ")");
				// send_err leaves arg2 unset, so extra arrives here as 0.
				AwesomePlayer.this.onErrProc(msg.arg1, msg.arg2);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * This override and all the ones below it do nothing beyond returning true, 0, 0L or null.
	 */
	@Override
	public boolean JustStream(int flag) {
		return true;
	}

	@Override
	public long QueryVidPts() {
		return 0L;
	}

	@Override
	public int RecVideo(String file) {
		return 0;
	}

	@Override
	public int ScreenShot(String file) {
		return 0;
	}

	@Override
	public void SetRendSyncValid() {
	}

	@Override
	public int SynthRunProc() {
		return 0;
	}

	@Override
	public int ThumbNum() {
		return 0;
	}

	@Override
	public long audGetCurrent() {
		return 0L;
	}

	@Override
	public long audGetDur() {
		return 0L;
	}

	@Override
	public int audSetFlag(int flag) {
		return 0;
	}

	@Override
	public int audSetScale(float vol, float scale) {
		return 0;
	}

	@Override
	public int audSetTone(float tone) {
		return 0;
	}

	@Override
	public int beginKTV(String glog, int type, long flag) {
		return 0;
	}

	@Override
	public int beginThirdAud(int format, int sample_rate, int channels, int format_priv) {
		return 0;
	}

	@Override
	public int cap_aac(ByteBuffer data, int size, int eof, long pts, int rot) {
		return 0;
	}

	@Override
	public int cap_h264(ByteBuffer data, int w, long size, long pts, int eof) {
		return 0;
	}

	@Override
	public int cap_pcm(ByteBuffer data, int spl, int eof, long pts, int vol) {
		return 0;
	}

	@Override
	public int cap_rgb(ByteBuffer rgb, int w, int h, long pts, int requestid) {
		return 0;
	}

	@Override
	public int cap_yuv(byte[] yuv, int w, int h, int angle, long pts) {
		return 0;
	}

	@Override
	public int capture_sync_wait() {
		return 0;
	}

	@Override
	public void changeToMain() {
	}

	@Override
	public int endKTV() {
		return 0;
	}

	@Override
	public int endThirdAud() {
		return 0;
	}

	@Override
	public int first_cap(int type, long pts) {
		return 0;
	}

	@Override
	public String getMediaInfo() {
		return null;
	}

	@Override
	public int getSoundIdx() {
		return 0;
	}

	@Override
	public int get_item_idx() {
		return 0;
	}

	@Override
	public void io_proc(int flag) {
	}

	@Override
	public int mixCloseChannel(int nchn) {
		return 0;
	}

	@Override
	public int mixEncInit(int nchn, int enc_bps, int bps) {
		return 0;
	}

	@Override
	public int mixOpenChannel(int nchn, int smpl_rate, int chns, int bps, int frmsmpl) {
		return 0;
	}

	@Override
	public int mixPreOpenChannel(int nchn) {
		return 0;
	}

	@Override
	public int mixSetData(int nchn, ByteBuffer data, int size, long pts, int valid) {
		return 0;
	}

	@Override
	public void seekToEx(int to, int flag) {
	}

	@Override
	public int setAudScale(int pool, float scale) {
		return 0;
	}

	@Override
	public void setSilence(boolean is_sil) {
	}

	@Override
	public int setThirdPcm(ByteBuffer smpl, int sample_rate, long pts, int eof) {
		return 0;
	}

	@Override
	public int set_eof() {
		return 0;
	}

	@Override
	public int set_logo(ByteBuffer logo, int w, int h, int rot, int fmt) {
		return 0;
	}

	@Override
	public void set_synth_ui_cb(STTimeSyncCb tmcb) {
	}

	@Override
	public int setalpha(int alpha) {
		return 0;
	}

	@Override
	public void updateParam(String func) {
	}
}
