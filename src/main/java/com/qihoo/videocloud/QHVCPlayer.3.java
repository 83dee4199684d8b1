package com.qihoo.videocloud;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.text.TextUtils;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import com.qihoo.livecloud.config.PlayerSettings;
import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.play.callback.ILiveCloudDisplay;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.livecloud.play.jni.JPlayer;
import com.qihoo.livecloud.sdk.QHVCSdkConfig;
import com.qihoo.livecloud.settings.GPWebrtcSettings;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.livecloud.view.elgcore.SurfaceTextureEGLSurface;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class QHVCPlayer implements IQHVCPlayerAdvanced, PlayerCallback {

	private String mObjTag = "";

	// 播放流程相关变量
	private volatile int mCurrentState = 0; // 设置默认状态UNINIT

	private ListenerInfo mListenerInfo;
	private final ReentrantLock mPlayerLock = new ReentrantLock();
	/**
	 * Guards mEventHandler, so messages are not posted to a handler that is being replaced.
	 */
	private final ReentrantLock mHandlerLock = new ReentrantLock();

	private EventHandler mEventHandler;
	private Context mContext;
	private PlayerControl mPlayerControl;
	private String mPlayUrl;

	private long mPlayerId = 0;

	private PlayerSettings mPlayerSettings = null;

	private QHVCSdkConfig mConfig;
	private String mChannelId;
	private String mSessionId;
	private String mHttpHeader;
	private String mSn;

	private String decryptKey;
	private int decryptType;

	private int videoWidth;
	private int videoHeight;

	private int mDecodeMode = 10; // 解码模式, 11 时尝试硬解
	private volatile boolean mHwDecode = false; // 是否使用硬解码
	private int mHwDecodeType = 1;
	private static volatile boolean mIsSetLent265SoPath = false; // 标识已经指定过 lent sdk so path
	private static boolean m264HwDecodeFailed = false; // h264 硬解码异常导致没硬解到，当存在异常，app 活动期间不再走硬解流程，直接走软解
	private static boolean m265HwDecodeFailed = false;

	private int mPlayMode = 1;

	private boolean firstSetDisplay;

	private ILiveCloudDisplay mCurrentDisplay;
	private boolean mAddToGroup = false;
	private int mGroup = 0;
	private boolean mMute = false;
	private int mTransportProtocol = -1;
	private boolean mInBackground = false;
	private ByteBuffer mAACByteBuffer = null;
	private Surface mSurfaceRead;
	private SurfaceTexture mSurfaceTextCache;
	private long mAverageBitrate;
	private long mAverageFps;
	public Map<String, Object> mStatsMap;
	private int mEnableAnalyzeSei;

	private void setDecoderMode(int decode_mode) {
		// Resets to 10 first, so the requested mode only applies when settings ask for hardware
		// decoding and the device enables at least one of h264 or h265.
		mDecodeMode = 10;
		if (null != mPlayerSettings && mPlayerSettings.getUse_hw_decode() == 1) {
			int h264 = GPWebrtcSettings.getInstance().getEnableLiveHwDecodeH264();
			int h265 = GPWebrtcSettings.getInstance().getEnableLiveHwDecodeH265();
			if (h264 != 0 || h265 != 0) { // 至少h264 和 h265 一个可以,才设置
				mDecodeMode = decode_mode;
			}
		}
	}

	private void setAppContext(Context context) {
		PlayerControl.setAppContext(context);
	}

	private void setUseHw(PlayerControl playerControl, String sessionId) {
		String packageName = "";
		try {
			packageName = mContext.getPackageManager()
					.getPackageInfo(mContext.getPackageName(), 0).packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		PlayerLogger.d("QHVCPlayer", mObjTag, "packageName=" + packageName);
		// Bit 0 enables h264 hardware decoding and bit 1 enables h265. For example, both codecs
		// enabled and neither failed gives 0b11 = 3, and only h265 gives 0b10.
		int hwDecodeFlag = 0;

		if (mDecodeMode == 11) { // 硬解
			// h264
			if (GPWebrtcSettings.getInstance().getEnableLiveHwDecodeH264() != 0) { // 在开启列表中
				// The failure flags are static, so one h264 failure disables hardware decoding for
				// every later player in the process.
				if (!m264HwDecodeFailed) {
					hwDecodeFlag |= 1;
				} else {
					PlayerLogger.w("QHVCPlayer", mObjTag, "app lifecycle h264 already hw decode failed. not try");
				}
			} else {
				PlayerLogger.w("QHVCPlayer", mObjTag, "device in h264 blacklist. " + Build.BRAND
						+ "_" + Build.MODEL);
			}
			// h265
			if (GPWebrtcSettings.getInstance().getEnableLiveHwDecodeH265() != 0) { // 在开启列表中
				if (!m265HwDecodeFailed) {
					hwDecodeFlag |= 0x2;
				} else {
					PlayerLogger.w("QHVCPlayer", mObjTag, "app lifecycle h265 already hw decode failed. not try");
				}
			} else {
				PlayerLogger.w("QHVCPlayer", mObjTag,  "device in h265 blacklist. " + Build.BRAND
						+ "_" + Build.MODEL);
			}
		}
		PlayerLogger.i("QHVCPlayer", mObjTag, "hw decode flag: 0b" + Integer.toBinaryString(hwDecodeFlag));
		if (playerControl != null) {
			if (!TextUtils.isEmpty(sessionId)) {
				Stats.notifyCommonStat(sessionId, "decodemd", 402, 0, "b_hwdecode=" + (hwDecodeFlag != 0? "1":"0"));
			}
			// Updated only when playerControl is non-null; otherwise the previous value stays.
			mHwDecode = hwDecodeFlag != 0;
			playerControl.setUseHwDecoderPriority(hwDecodeFlag, mHwDecodeType, packageName);
		}
	}

	private void setUseLent265dec(PlayerControl playerControl, long playerId, boolean isCallInit){
		if(playerId == 0 || playerControl == null) return;
		int flag = 0;
		if(isCallInit){
			if(mPlayerSettings != null){
				flag = mPlayerSettings.getUse_lent265decode();
			}

			if (flag != 0){
				if(QHVCLentCodec.supportLent265dec(mContext)){
					flag = 1;
				} else {
					flag = 0;
					// Only starts the download; this player still gets flag 0, and a later init
					// can pick up the installed decoder.
					QHVCLentCodec.downloadAndInstall(mContext);
				}
			}
		}

		PlayerLogger.i("QHVCPlayer", mObjTag, "setUseLent265dec playerId: "+playerId+" flags: "+flag);

		mPlayerLock.lock();
		try {
			if (playerId != 0 && flag == 1){
				// This flag is static, so the so path is set once per process for every player. If
				// the in-apk path comes back empty, the flag stays false and the next call
				// retries.
				if (!mIsSetLent265SoPath){
					String lentSoPath;
					if(QHVCLentCodec.isLentSoInApk(mContext)){
						lentSoPath = QHVCLentCodec.getLentSoInstallPath(mContext);
						if (!TextUtils.isEmpty(lentSoPath)){
							mPlayerControl.setUseLent265SoPath(playerId, lentSoPath);
							mIsSetLent265SoPath = true;
						}
					} else {
						lentSoPath = QHVCLentCodec.getPluginDir() + "lenthevcdec" + File.separator;
						mPlayerControl.setUseLent265SoPath(playerId, lentSoPath);
						mIsSetLent265SoPath = true;
					}
				}
				// Runs with flag 1 even when no so path could be set on this call.
				mPlayerControl.setUseLent265dec(playerId, flag);
			}
		} finally {
			mPlayerLock.unlock();
		}
	}

	private void setUseQy265dec(PlayerControl playerControl, long playerId, boolean isCallInit){
		if(playerId == 0 || playerControl == null) return;
		int flag = 0;
		if (isCallInit){
			if(mPlayerSettings != null){
				flag = mPlayerSettings.getUse_qy265dec();
			}

			if (flag != 0){
				if(QHVCQyCodec.supportQy265dec(mContext)){
					flag = 1;
				} else {
					flag = 0;
					QHVCQyCodec.downloadAndInstall(mContext);
				}
			}
		}

		PlayerLogger.i("QHVCPlayer", mObjTag, "setUseQy265dec playerId: "+playerId+" flags: "+flag);

		mPlayerLock.lock();
		try {
			if (playerId != 0){
				mPlayerControl.setUseQy265dec(playerId, flag);
			}
		} finally {
			mPlayerLock.unlock();
		}

	}

	private void rtmpLive() {
		PlayerLogger.i("QHVCPlayer", mObjTag, "rtmpLive");

		mPlayerLock.lock();
		try {
			if (mPlayerControl != null) {
				long player_id = mPlayerControl.openVideoUrl(mPlayUrl);
				PlayerLogger.i("QHVCPlayer", mObjTag, "openVideoUrl playerId : " + player_id);

				// Sent before the playerId check, so it goes out even when openVideoUrl returns 0.
				sendMsg(105, 2000, 20001);
				// The lock is reentrant, so setPlayerId can take mPlayerLock again while rtmpLive
				// holds it.
				this.setPlayerId(player_id);
				if (mPlayerSettings != null) {
					mPlayerControl.playerSetting(mPlayerSettings);
				}

				mPlayerControl.setCallback(this);

				// A zero id ends the call here, after setPlayerId(0) and setCallback, so the later
				// options are not applied and startLive is never called.
				if (player_id == 0) {
					return;
				}
				if(!TextUtils.isEmpty(decryptKey)){
					mPlayerControl.setDecryptKey(player_id, decryptKey, decryptType);
				}
				if (previewDurationMillis > 0){ // 预览时长
					mPlayerControl.setPreviewDuration(player_id, previewDurationMillis);
				}

				if(mTransportProtocol != -1) {
					mPlayerControl.setTransport(mTransportProtocol);
				}
				if(!TextUtils.isEmpty(mHttpHeader)){
					mPlayerControl.setHttpHeader(player_id, mHttpHeader);
				}
				// 1. 设置 SEI支持
				mPlayerControl.enableAnalyzeSei(player_id, mEnableAnalyzeSei);
				// 2. 设置 surface
				if(mSurfaceRead != null){
					mPlayerControl.setSurface("openVideoUrl_startNativePlayerEngine", player_id, mSurfaceRead);
				}
				Map<String, Object> optionsMap = null;
				// The packet callback option is requested only when a listener is registered;
				// otherwise startLive gets a null map.
				if (mListenerInfo.onPacketListener != null) {
					optionsMap = new HashMap<>();
					optionsMap.put("start_live_param_set_packet_callback", 1);
				}
				// 3. startLive
				mPlayerControl.startLive(optionsMap);
			}
		} finally {
			mPlayerLock.unlock();
		}
	}

	private void setPlayerId(long playerId) {
		PlayerLogger.i("QHVCPlayer", mObjTag, "setPlayerId playerId=" + playerId);
		mPlayerLock.lock();
		try {
			if (mPlayerControl != null) {
				mPlayerControl.setPlayerId(playerId);
				PlayerLogger.i("QHVCPlayer", mObjTag, "setPlayerId mMute= " + mMute);
				mPlayerControl.setMute(mMute);
			}
			// Runs before mPlayerId is updated. The codec calls below then use the new id.
			setUseHw(mPlayerControl, mSessionId);
			this.mPlayerId = playerId;

			// With false, this sends flag 0 to the native player, so the qy265 decoder stays off
			// until a call made with true.
			setUseQy265dec(mPlayerControl, mPlayerId, false); // 中间态
			// With false, flag stays 0 and the guarded block below is skipped, so this call only
			// logs.
			setUseLent265dec(mPlayerControl, mPlayerId, false); // 中间态

			mPlayerControl.setStreamType(cStreamType());
		} finally {
			mPlayerLock.unlock();
		}
		// 开始播放
		if (firstSetDisplay) {
			// The display gets the handle only on the first id after a display is set, outside the
			// lock.
			if (mCurrentDisplay != null) {
				mCurrentDisplay.setHandle(mPlayerId);
			}
			firstSetDisplay = false;
		}

		// An IllegalStateException here is logged and swallowed, so the group join and play mode
		// below still apply.
		try {
			disableRender(mInBackground);
		} catch (IllegalStateException e) {
			Logger.e("QHVCPlayer", e.getMessage());
		}
		if (mAddToGroup) {
			// A group join requested before an id existed is done here once. The flag is cleared
			// before the call.
			mAddToGroup = false;
			addToGroup(mGroup);
		}
		// The result is ignored; 1007 only means the id or control is missing.
		setPlayMode(mPlayMode);
	}

	private void setSurfaceSync(String from, long playerId, Surface surface){
		mPlayerLock.lock();
		try {
			JPlayer.setSurface(from, playerId, surface);
		} finally {
			mPlayerLock.unlock();
		}
		// The native engine start check runs only for a non-null surface and outside the player
		// lock.
		if (surface != null){
			checkIfStartNativeEngine("setSurfaceSync");
		}
	}

	// 0 success. 1007 player not init.
	private int setPlayMode(int mode) {
		PlayerLogger.i("QHVCPlayer", mObjTag, "setPlayMode mode=" + mode);
		mPlayerLock.lock();
		try {
			if (mPlayerId != 0 && mPlayerControl != null) {
				mPlayerControl.setPlayMode(mPlayMode);
				return 0;
			}
			PlayerLogger.w("QHVCPlayer", mObjTag, "player not init.");
			return 1007;
		} finally {
			mPlayerLock.unlock();
		}
	}

	private int previewDurationMillis = 0;
	private void setPreviewDurationMillis(int duration){
		previewDurationMillis = duration;
	}

	/**
	 * Returns the input unchanged for angle 0. Otherwise it recycles the input when a new bitmap
	 * is produced, so callers must use only the returned bitmap.
	 */
	private Bitmap rotaingBitmap(int angle, Bitmap bitmap) {
		//rotate image
		if (angle == 0) return bitmap;
		PlayerLogger.i("QHVCPlayer", mObjTag, "rotaing bitmap. rotate=" + angle);
		Matrix matrixRotate = new Matrix();
		matrixRotate.postRotate(angle);
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
				matrixRotate, true);
		if (result != bitmap) {
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
		return result;
	}
	private void startRecordAAC() {
		PlayerLogger.i("QHVCPlayer", mObjTag, "startRecordAAC");
		if (mAACByteBuffer == null) {
			// Allocated once as a 40 * 1024 = 40960 byte direct buffer and reused by later
			// recordings. The same size is passed to startRecordAAC.
			mAACByteBuffer = ByteBuffer.allocateDirect(40 * 1024);
		}
		try {
			if (mPlayerControl != null && mPlayerId != 0){
				mPlayerControl.startRecordAAC(mAACByteBuffer, 40 * 1024, System.currentTimeMillis());
			}
		}catch (Exception e){
			PlayerLogger.e("QHVCPlayer", e.getMessage());
		}
	}

	private void setCurState(int curState){
		// Any value not listed is stored as is but logged as UNINIT.
		mCurrentState = curState;
		String stateDesc = "UNINIT";
		switch (mCurrentState){
			case 1:
				stateDesc = "IDLE";
				break;
			case 2:
				stateDesc = "PREPARING";
				break;
			case 3:
				stateDesc = "PLAYING";
				break;
			case 4:
				stateDesc = "PAUSED";
				break;
			case 5:
				stateDesc = "STOP";
				break;
			case 6:
				stateDesc = "COMPLETED";
				break;
			case -1:
				stateDesc = "ERROR";
				break;
		}
		PlayerLogger.i("QHVCPlayer", mObjTag, "CurState=" + stateDesc);
	}

	private void statsCount(String key) {
		if (mStatsMap != null) {
			Integer count = (Integer)mStatsMap.get(key);
			if (count != null) {
				count++;
				mStatsMap.put(key, count);
			} else {
				// The first hit of a key stores 1. Nothing is counted while mStatsMap is null.
				mStatsMap.put(key, 1);
			}
		}
	}

	private void statsLiveFixedTime() {
		Map liveFixedStats = new HashMap();
		Map<String, Object> mediaInformation = getMediaInformation();
		if (mediaInformation != null && !mediaInformation.isEmpty()) {
			Integer vbr = (Integer)mediaInformation.get("bitrate");
			if (vbr != null && vbr > 0) {
				liveFixedStats.put("vbr", vbr.toString());
			} else {
				// The average is divided by 1000 when the media info has no positive bitrate. For
				// example, 1500000 becomes "1500".
				liveFixedStats.put("vbr", Long.toString(mAverageBitrate / 1000));
			}

			Integer abr = (Integer)mediaInformation.get("audio_bitrate");
			if (abr != null && abr > 0) {
				liveFixedStats.put("abr", abr.toString());
			} else {
				liveFixedStats.put("abr", "0");
			}

			Integer fps = (Integer)mediaInformation.get("video_fps");
			if (fps != null && fps > 0) {
				liveFixedStats.put("fps", fps.toString());
			} else {
				liveFixedStats.put("fps", Long.toString(mAverageFps));
			}

			Integer width = (Integer)mediaInformation.get("video_width");
			Integer height = (Integer)mediaInformation.get("video_height");
			if (width != null && height != null) {
				liveFixedStats.put("wh", width.toString() + "x" + height.toString());
			} else {
				liveFixedStats.put("wh", "0x0");
			}

			String fmt = (String)mediaInformation.get("video_format");
			if (fmt != null) {
				liveFixedStats.put("codec", fmt);
			} else {
				liveFixedStats.put("codec", "");
			}
		}
		// Sent even when the media info is null or empty, with an empty map.
		Stats.notifyCommonStat(mSessionId, "live_info", 411, 0, liveFixedStats);
	}

	private void statsSessionStart(String startKey) {
		Map<String, String> extra = new HashMap<>();
		extra.put("module", "player");
		extra.put("sdk_ver", getVersion());
		extra.put("so_ver", getNativeVersion());
		// mConfig must be set before this runs.
		Stats.sessionStart(startKey, mConfig.getUserId(), mChannelId, mConfig.getNetworkType(), mSn, extra);
	}

	private void sendMsg(int what){
		sendMsg(what, 0, 0, null);
	}
	private void sendMsgDelayed(int what, long delay){
		mHandlerLock.lock();
		try {
			if (mEventHandler != null){
				mEventHandler.sendEmptyMessageDelayed(what, delay);
			}
		} finally {
			mHandlerLock.unlock();
		}
	}

	private SurfaceTextureEGLSurface mSurfaceTextureEGLSurface;
	/**
	 * 通过 EGL surface 截图，结果通过 postMsg 回调给 listener
	 * @param listener 截图结果回调
	 */
	private void snapshotWithSwapSurface(final QHVCSnapshotListener listener) {
		// Only state 3 (PLAYING) or 4 (PAUSED) can snapshot. Any other state fails at once on the
		// caller's thread.
		if (mCurrentState != 3 && mCurrentState != 4) {
			PlayerLogger.i("QHVCPlayer", mObjTag, "snapshot egl_surface state=" + mCurrentState);
			listener.onError(1007, "当前播放器状态无效");
			return;
		}
		if (mSurfaceTextureEGLSurface != null) {
			mSurfaceTextureEGLSurface.snapshot(new SurfaceTextureEGLSurface.SurfaceTextureSnapshotListener() {
				@Override
				public void onError(final int errCode, final String msg) {
					PlayerLogger.i("QHVCPlayer", mObjTag, "snapshot egl_surface err=" + errCode + ", msg=" + msg);
					postMsg(new Runnable() {
						@Override
						public void run() {
							listener.onError(errCode, msg);
						}
					});
				}

				@Override
				public void onSuccess(Bitmap bitmap) {
					PlayerLogger.i("QHVCPlayer", mObjTag, "snapshot egl_surface bitmap=" + bitmap);

					long startTime = System.currentTimeMillis();
					Matrix matrix;

					if (mCurrentDisplay != null && mCurrentDisplay instanceof View) {
						matrix = getTransformMatrix((View)mCurrentDisplay);
					} else {
						matrix = getTransformMatrix(null);
					}
					if (matrix != null) {
						// Creates a transformed copy; the bitmap from the EGL surface is not
						// recycled here.
						bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
					}

					PlayerLogger.d("QHVCPlayer", mObjTag, "snapshot egl_surface transform bitmap=" + bitmap + ", time=" + (System.currentTimeMillis() - startTime));

					PlayerLogger.d("QHVCPlayer", mObjTag, "snapshot egl_surface scale bitmap=" + bitmap + ", time=" + (System.currentTimeMillis() - startTime));

					final Bitmap finalBitmap = bitmap;
					postMsg(new Runnable() {
						@Override
						public void run() {
							listener.onSuccess(finalBitmap);
						}
					});
				}
			});
			// When paused, no new frame arrives, so the cached SurfaceTexture frame is fed in to
			// trigger the pending snapshot.
			if (mCurrentState == 4) {
				mSurfaceTextureEGLSurface.onFrameAvailable(mSurfaceTextCache);
			}
		} else {
			PlayerLogger.i("QHVCPlayer", mObjTag, "snapshot egl_surface not support");
			listener.onError(1007, null);
		}
	}

	private boolean snapshotWithTextureView(final QHVCSnapshotListener listener) {
		if (mCurrentDisplay != null && mCurrentDisplay instanceof TextureView) {

			int contentWidth = videoWidth;
			int contentHeight = videoHeight;

			int angle = getPropertyRotate();
			PlayerLogger.i("QHVCPlayer", mObjTag, "snapshot video source rotate=" + angle);

			// The TextureView shows the rotated frame, so width and height swap. For example,
			// 1280x720 at 90 degrees is read as 720x1280 and then rotated by the angle.
			if (angle == 90 || angle == 270) {
				contentWidth = videoHeight;
				contentHeight = videoWidth;
			}

			final TextureView textureView = (TextureView) mCurrentDisplay;
			long startTime = System.currentTimeMillis();

			Bitmap bitmap = textureView.getBitmap(contentWidth, contentHeight);

			if (bitmap != null) {
				final Bitmap result = rotaingBitmap(angle, bitmap);
				PlayerLogger.i("QHVCPlayer", mObjTag, "snapshot texture_view bitmap=" + result + ", time=" + (System.currentTimeMillis() - startTime));
				if (result != null) {
					postMsg(new Runnable() {
						@Override
						public void run() {
							listener.onSuccess(result);
						}
					});
					return true;
				}
			}
		}
		// False means no result was posted: the display is not a TextureView or getBitmap returned
		// null.
		return false;
	}

}
