/*
 * Adapts a UIControl playback engine to the STAbstractSynth contract. begin() creates the control
 * and prepares the source asynchronously, and control callbacks then drive the lifecycle. The
 * prepared event detects the streams and starts playback. Info events install the time-sync
 * callback, open PCM capture and start polling rendered video frames on an MTThread. PCM reaches
 * the caller's listener only when audio mixing is on and the original sound is not discarded, and
 * a silence generator feeds it when there is no audio or the audio is removed.
 */
package com.utils.base;

import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.interf.ControlInterf;
import com.interf.pcm_cap_interf;
import com.welsatix.thread.MTThread;
import com.aldania.synth.STAbstractSynth;
import com.aldania.synth.STSingleListen;
import com.aldania.synth.STSynthInfo;
import com.aldania.synth.STTimeSyncCb;
import com.aldania.utils.SUSilencePCM;
import com.aldania.utils.SUSpeedCb;
import com.ralrito.utils.ConstVal;
import com.ralrito.utils.LogDebug;
import com.seldavel.UIControl;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BaseMediaSynth extends STAbstractSynth {
	private final static String TAG = "BaseMediaSynth";
	private UIControl m_ui_ctrl = null;
	private int m_nCodecStyle = 0;
	private Surface m_surface = null;
	private BaseGainPCM m_gain_pcm = null;
	private STTimeSyncCb m_timesync_cb = null;
	private pcm_cap_interf m_ui_pcm_listen = null;
	private STSingleListen m_ui_synth_listen = null;
	private SUSilencePCM m_silenc_pcm = null;
	private boolean m_bVidStream = true;
	private boolean m_bAudStream = true;
	private boolean m_bAudMix = false;
	private boolean m_bMainRef = false;

	/**
	 * Lock for m_is_run_vaild; SynthRunProc holds it across the control call, so
	 * set_run_valid(false) waits until any running pass finishes.
	 */
	private Object m_sync = new Object();
	private boolean m_is_run_vaild = false;
	public boolean mIsCacheVRend = false;/* 是否开启拿渲染后的数据，默认关闭 */
	private MTThread m_GetRendDataThread;
	private RendDataTask m_RendDataTask;
	public ByteBuffer mRendBuffer = null;/* 对应格式的渲染数据 */
	public int mCacheVRendWidth = 180;/* 对应渲染buffer宽 */
	public int mCacheVRendHeight = 320;/* 对应渲染buffer高 */
	public int mCacheVRendPixFmt = ImageFormat.NV21;/* 对应渲染buffer format */

	/**
	 * Nulls the field after release, so the second call made by reset followed by release does
	 * nothing.
	 */
	private void close_pcm_query() {
		if (m_gain_pcm != null) {
			m_gain_pcm.release();
			m_gain_pcm = null;
		}
	}

	private boolean is_aud_mix() {
		return m_bAudMix;
	}

	/**
	 * Given to the silence generator so that generated silence follows the same speed tempo as the
	 * caller's time-sync callback, which begin requires to be non-null.
	 */
	private SUSpeedCb m_inner_speed_interf = new SUSpeedCb() {

		@Override
		public int GetSpeedTempo(long pts) {
			return m_timesync_cb.GetSpeedTempo(pts);
		}

		@Override
		public int GetSpeedTempoRatio(long pts) {
			return m_timesync_cb.GetSpeedTempoRatio(pts);
		}

	};

	/**
	 * Installed on the control only when NTFY_BEGIN_PLAY arrives; until then the control does not
	 * use it.
	 */
	public STTimeSyncCb m_inner_synth_cb = new STTimeSyncCb() {

		@Override
		public int IsRend(long pts, int type) {

			// A main-reference synth always renders and never asks the caller's time sync.
			if (is_main_ref()) {
				return 0;
			}
			// type 1 is the video stream; only ask the time sync when there is no video stream
			if (type == 1 && m_bVidStream) {
				return 0;
			}
			return m_timesync_cb.IsRend(pts, type);
		}

		@Override
		public int GetSpeedTempo(long pts) {
			return m_timesync_cb.GetSpeedTempo(pts);
		}

		@Override
		public int GetSpeedTempoRatio(long pts) {
			return m_timesync_cb.GetSpeedTempoRatio(pts);
		}

		@Override
		public long GetReferenceTime(int type) {
			return m_timesync_cb.GetReferenceTime(type);
		}

		@Override
		public int VidRenderTime(int width_, long pts, long time_) {
			// Each rendered video frame pushes its pts into the silence generator, so silent audio
			// advances with the video.
			if (m_silenc_pcm != null) {
				m_silenc_pcm.queryPCM(pts);
			}
			return m_timesync_cb.VidRenderTime(width_, pts, time_);
		}
	};

	/**
	 * Copied from STSynthInfo in begin; pri_just_sound derives m_bDiscardOriSound from it once the
	 * stream layout is known.
	 */
	private boolean m_bRemoveOriSound = false;
	private boolean m_bDiscardOriSound = false;
	/**
	 * Registered with the control in the constructor; every engine event arrives here.
	 */
	private ControlInterf m_inner_ctrlisten = new ControlInterf() {
		@Override
		public void onCtrlCompletion() {

			// Stops frame polling at the end of playback; the thread itself stays alive until
			// release.
			if (m_GetRendDataThread != null) {
				m_GetRendDataThread.removeTask(m_RendDataTask);
				m_RendDataTask = null;
			}
			if (m_ui_synth_listen != null) {
				LogDebug.i(TAG, "20170609 complete");
				m_ui_synth_listen.onComplete();
			}
		}

		@Override
		public boolean onCtrlError(int what_, int extra_) {
			pri_err(what_, extra_);
			return true;
		}

		private void pri_err(int what_, int extra_) {
			if (m_ui_synth_listen != null)
				m_ui_synth_listen.onErr(what_, extra_);
		}

		@Override
		public boolean onCtrlInfo(int what, int extra) {
			// The synth callback and PCM capture are set up only when a synth listener exists,
			// which begin already requires.
			if (m_ui_synth_listen != null) {
				if (m_ui_synth_listen != null) {
					LogDebug.i(TAG, "20170609 ctrInfo hash " + hashCode());
					m_ui_synth_listen.onInfo(what, extra);
				}
				pri_set_synth_cb(what);
				pri_open_query_pcm(what);
			}
			// info 3: start polling the rendered video data
			if (3 == what
					&& m_RendDataTask == null) {
				// Allocated once and reused: the size is taken from the dimensions current at the
				// first info 3, for example 180 × 320 × 3 / 2 = 86400 bytes. Later
				// setCacheVRendInfo calls do not resize it.
				if (null == mRendBuffer) {
					mRendBuffer = ByteBuffer.allocateDirect(mCacheVRendWidth
							* mCacheVRendHeight * 3 / 2);
					mRendBuffer.order(ByteOrder.nativeOrder());
					mRendBuffer.position(0);
				}
				// Polled repeatedly by the worker thread until onCtrlCompletion or reset_info
				// removes the task.
				m_RendDataTask = new RendDataTask(BaseMediaSynth.this);
				m_GetRendDataThread.addTask(m_RendDataTask);
				m_GetRendDataThread.setSleepTime(5);
			}
			return true;
		}

		// PCM capture is opened only on info 3 and only when an audio stream exists; a negative
		// result is reported as onErr(-1, -1).
		private void pri_open_query_pcm(int what) {
			if (3 == what && m_bAudStream) {
				int ret = open_pcm_query();
				if (ret < 0) {
					pri_err(-1, -1);
					LogDebug.e(TAG, "open pcm query err");
				}

			}
		}

		// Besides installing the callback, this enables SynthRunProc, which returns 3 until then.
		private void pri_set_synth_cb(int what) {
			if (ConstVal.NTFY_BEGIN_PLAY == what) {
				m_ui_ctrl.set_synth_ui_cb(m_inner_synth_cb);
				set_run_valid(true);
				LogDebug.i(TAG, "set synth cb");
			}
		}

		@Override
		public void onCtrlPlayerOpen(SurfaceHolder holder) {

		}

		@Override
		public void onCtrlVideoSizeChanged(int width, int height) {
			// 处理改变大小

			if (0 == width && 0 == height) {
				// A 0×0 size asks the listener to supply a surface again.
				if (m_ui_synth_listen != null)
					m_ui_synth_listen.onQuerySurface();
			}
		}

		@Override
		public boolean onCtrlIsCanStart() {
			return true;
		}

		@Override
		public void onCtrlBufferingUpdate(int percent) {

		}

		@Override
		public void onCtrlSeekComplete() {

		}

		@Override
		public void onCtrlPrepared() {

			// The stream flags must be set before pri_just_sound, which reads m_bAudStream.
			// start() runs even when no listener is set.
			if (m_ui_synth_listen != null) {
				int video_width = m_ui_ctrl.getVideoWidth();
				int video_height = m_ui_ctrl.getVideoHeight();

				// 1: video stream, 2: audio stream
				m_bVidStream = m_ui_ctrl.JustStream(1);
				m_bAudStream = m_ui_ctrl.JustStream(2);
				pri_just_sound();
				m_ui_synth_listen.onPrepared(video_width, video_height);
				LogDebug.i(TAG, "20170609 prepared width " + video_width
						+ " height " + video_height);
			}
			// start play model
			m_ui_ctrl.start();
		}

		@Override
		public void onCtrlEditInfo(int type, int id, long param1, long param2) {

		}

		@Override
		public void onCtrlSubtileInfo(int type,
				int streamIdx,
				int msgType,
				int msgErr) {

		}

	};

	/**
	 * Gate for PCM going to the caller: data and format info are dropped, with 0 returned, when
	 * discard is set or mixing is off. Errors are always forwarded.
	 */
	public class pcm_cap_interfim implements pcm_cap_interf {
		private boolean m_bDiscard = false;

		public pcm_cap_interfim(boolean bdiscard) {
			m_bDiscard = bdiscard;

		}

		@Override
		public int onCapPCM(ByteBuffer bytes_, int size_, long pts_, int flag_) {
			return m_bDiscard || !is_aud_mix() ? 0 : m_ui_pcm_listen.onCapPCM(bytes_, size_,
					pts_, flag_);
		}

		@Override
		public int onPCMInfoReady(int nchannum_, int sample_rate_, int bit_fmt_) {
			int nret = m_bDiscard || !is_aud_mix() ? 0 : m_ui_pcm_listen.onPCMInfoReady(
					nchannum_, sample_rate_, bit_fmt_);
			LogDebug.i(TAG, "pcm info channels " + nchannum_ + " samplert "
					+ sample_rate_ + " bits " + bit_fmt_);
			return nret;
		}

		@Override
		public int onErr(int err_code) {

			return m_ui_pcm_listen.onErr(err_code);
		}

	}

	/**
	 * Starts PCM capture for the control's current item; returns the begin result, where a
	 * negative value means failure.
	 */
	private int open_pcm_query() {
		// get file idx
		int nidx = m_ui_ctrl.get_item_idx();
		m_gain_pcm = new BaseGainPCM();
		return null == m_gain_pcm ? -1 : m_gain_pcm.begin(nidx,
				new pcm_cap_interfim(m_bDiscardOriSound));

	}

	/**
	 * Example: audio present and removal requested gives discard = true and silence; no audio
	 * stream gives discard = false and silence. Audio kept gives no generator, leaving
	 * m_silenc_pcm null.
	 */
	private int pri_just_sound() {
		if (m_bAudStream) {
			if (m_bRemoveOriSound) {
				m_bDiscardOriSound = true;
			} else {
				m_bDiscardOriSound = false;
			}
		} else {
			m_bDiscardOriSound = false;
		}
		// silence is generated when there is no audio stream or the original sound is removed
		boolean bSilence = (!m_bAudStream || m_bDiscardOriSound);
		LogDebug.i(TAG, "m_bAudStream " + m_bAudStream
				+ " m_bRemoveOriSound " + m_bRemoveOriSound
				+ " m_bDiscardOriSound " + m_bDiscardOriSound + " bSilence "
				+ bSilence);
		// Cleared first so a generator from an earlier prepare is not kept when silence is no
		// longer needed.
		m_silenc_pcm = null;
		if (bSilence) {
			m_silenc_pcm = new SUSilencePCM();
			m_silenc_pcm
					.setPcmListen(new BaseMediaSynth.pcm_cap_interfim(false));
			m_silenc_pcm.setSpeedListen(m_inner_speed_interf);
		}
		return 0;
	}

	/**
	 * Only creates the control and attaches the listener; the codec style used for the surface is
	 * stored later by begin.
	 */
	public BaseMediaSynth(int codec_style_) {
		super();
		m_ui_ctrl = new UIControl();
		m_ui_ctrl.set_listen(m_inner_ctrlisten);
	}

	/**
	 * Returns -1 without doing anything unless the synth, PCM and time-sync listeners were all
	 * set. It returns the create_ex code otherwise, and 0 means prepareAsync was issued and
	 * onCtrlPrepared will follow. The polling thread is started even when creation fails.
	 */
	@Override
	public int begin(int set_style_page, UrlAttr attr, STSynthInfo sinfo) {

		int ncreate = -1;
		if (m_ui_synth_listen != null && m_ui_pcm_listen != null
				&& m_timesync_cb != null) {

			m_bRemoveOriSound = sinfo.IsRemoveOriSound();
			m_GetRendDataThread = new MTThread();
			if (null != m_GetRendDataThread) {
				m_GetRendDataThread.begin();
			}

			m_nCodecStyle = set_style_page;
			ncreate = m_ui_ctrl.create_ex(null,
					10, set_style_page);
			if (0 != ncreate) {
				LogDebug.e(TAG, "create i_err: " + ncreate);
			} else {
				// add data source
				m_ui_ctrl.setDataSource(attr.getUrl(), attr.getAttr(),
						attr.getStartTime());
				m_ui_ctrl.prepareAsync();
			}
		}

		return ncreate;
	}

	/**
	 * Stops polling and running and closes PCM capture, but keeps the thread and render buffer for
	 * a later begin.
	 */
	@Override
	public int reset() {
		reset_info();
		set_run_valid(false);
		if (m_ui_ctrl != null) {
			close_pcm_query();
			m_ui_ctrl.reset();
		}
		return 0;
	}

	/**
	 * reset_info must run before the thread is released, because it removes the task from that
	 * thread.
	 */
	@Override
	public int release() {
		reset_info();
		if (mRendBuffer != null) {
			mRendBuffer = null;
		}
		if (m_GetRendDataThread != null) {
			m_GetRendDataThread.release();
			m_GetRendDataThread = null;
		}
		set_run_valid(false);
		if (m_ui_ctrl != null) {
			// close pcm sound query
			close_pcm_query();
			// close control
			m_ui_ctrl.release();
			m_ui_ctrl = null;
		}
		m_inner_ctrlisten = null;
		return 0;
	}

	/**
	 * m_RendDataTask is only created through m_GetRendDataThread, so the thread is non-null
	 * whenever the task is.
	 */
	private void reset_info() {
		if (m_RendDataTask != null) {
			m_GetRendDataThread.removeTask(m_RendDataTask);
			m_RendDataTask = null;
		}
	}

	@Override
	public int getCurrentPosition() {
		return m_ui_ctrl.getCurrentPosition();
	}

	@Override
	public int getDuration() {
		return m_ui_ctrl.getDuration();
	}

	@Override
	public boolean is_main_ref() {
		return m_bMainRef;
	}

	@Override
	public void set_audmix(boolean baudmix_) {
		m_bAudMix = baudmix_;
	}

	@Override
	public void set_pcm_listen(pcm_cap_interf ui_pcm_ctrl_) {
		m_ui_pcm_listen = ui_pcm_ctrl_;
	}

	@Override
	public void set_synth_listen(STSingleListen ui_synth_listen_) {
		m_ui_synth_listen = ui_synth_listen_;
	}

	@Override
	public void set_timesync_listen(STTimeSyncCb timesync_cb_) {
		m_timesync_cb = timesync_cb_;
	}

	@Override
	public void set_mainref(boolean mainref) {
		m_bMainRef = mainref;
	}

	private void set_run_valid(boolean valid_) {
		synchronized (m_sync) {
			m_is_run_vaild = valid_;
		}
	}

	@Override
	public int SynthRunProc() {
		int sync_style;
		synchronized (m_sync) {
			if (m_is_run_vaild) {
				sync_style = m_ui_ctrl.SynthRunProc();
			} else {
				// 3 is returned while the synth is not running, before begin play and after reset
				// or release.
				sync_style = 3;
			}
		}

		return sync_style;
	}

	@Override
	public void SetRendSyncValid() {
		m_ui_ctrl.SetRendSyncValid();
	}

	@Override
	public void changeToMain() {
		m_ui_ctrl.changeToMain();
	}

	/**
	 * 设置绘画载体。
	 * 
	 * @param surface
	 *            绘画载体
	 */
	@Override
	public void setSurface(Surface surface) {
		m_surface = surface;
		m_ui_ctrl.setSurface(m_nCodecStyle, m_surface, 0, 0, 0);

	}

	@Override
	public void setSurfaceTexture(SurfaceTexture texture) {
	}

	/**
	 * Holds the synth weakly so a queued task does not keep it alive; it reports a frame only when
	 * the control filled the buffer with a positive count.
	 */
	public class RendDataTask implements Runnable {
		private WeakReference<BaseMediaSynth> mBaseMediaSynth;

		public RendDataTask(BaseMediaSynth mSynth) {
			mBaseMediaSynth = new WeakReference<BaseMediaSynth>(mSynth);
		}

		@Override
		public void run() {
			BaseMediaSynth mSynth = mBaseMediaSynth.get();
			if (mSynth != null) {
				if (mSynth.getRendVData(mSynth.mRendBuffer) > 0) {
					if (m_ui_synth_listen != null) {
						m_ui_synth_listen.onRendVideoData(mRendBuffer,
								mCacheVRendWidth, mCacheVRendHeight,
								mCacheVRendPixFmt);
					}
				}
			}
		}

	}

	/**
	 * Returns 0 once the control is released, so the polling task skips the callback.
	 */
	public int getRendVData(ByteBuffer bVideoData) {
		if (m_ui_ctrl != null) {
			return m_ui_ctrl.getRendVData(bVideoData);
		}
		return 0;
	}

	/**
	 * Updates the fields and passes them to the control; an already allocated mRendBuffer keeps
	 * its old size.
	 */
	@Override
	public void setCacheVRendInfo(boolean isCacheVRend, int width, int height,
			int pixFmt) {
		this.mIsCacheVRend = isCacheVRend;
		this.mCacheVRendWidth = width;
		this.mCacheVRendHeight = height;
		this.mCacheVRendPixFmt = pixFmt;
		m_ui_ctrl.setCacheVRendInfo(mIsCacheVRend, mCacheVRendWidth,
				mCacheVRendHeight, mCacheVRendPixFmt);
	}

}
