package com.qihoo.videocloud;

import android.os.Looper;
import android.text.TextUtils;
import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.play.callback.ILiveCloudDisplay;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.videocloud.view.QHVCTextureView;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class QHVCPlayer implements IQHVCPlayerAdvanced,PlayerCallback{
	// for soft and hard decode
	private static boolean m264HwDecodeFailed;
	/**
	 * These flags are static, so a hardware decode failure seen by one player is visible to every
	 * player in the process. They are set only when the encoded URL and the channel id are both
	 * non-empty, and only for the codecs "h264" and "hevc".
	 */
	private static boolean m265HwDecodeFailed;

	private String mChannelId;
	private ILiveCloudDisplay mCurrentDisplay;
	private IQHVCPlayerAdvanced.OnRecordListener mOnRecordListener;
	private String mPlayUrl;
	private PlayerControl mPlayerControl;
	private String mSessionId;
	private String mSessionIdInitValue;//用于统计sessionId的生成

	// for time statistics
	private long mStatBeginTick;

	// for tag player object in log output
	private String mObjTag = "";

	// for state mark
	private volatile int mCurrentState = 0;
	private final ReentrantLock mPlayerLock = new ReentrantLock();
	private long mPlayerId = 0L;
	private String mStreamType = "all";
	private volatile boolean mHwDecode = false;//添加解码模式的标志位；

	//判断是否是h265  播放统计使用
	private int mIsHevc = 0;

	private boolean mFormatNotSupport = false;
	private boolean mInBackground = false;

	//for player MultiSpeed playing Info
	private float mPlayBackRate = 1.0F;

	// for MSG_STATUS_SEEK
	private int mSeekTo = 0;

	// for first frame
	private boolean mFirstFrame;
	private volatile boolean onlyAudioPlay;
	private volatile boolean audioReadyMsgReceive;
	private volatile boolean isPlayComplete;
	private boolean mIsFirstFrame;
	private long mAverageBitrate;
	private long mAverageFps;
	public Map<String, Object> mMediaInfoMap; //用于统计，标记视频信息
	public Map<String, Object> mStatsMap; //用于统计，标记统计信息
	// for player video rotate
	private int mPropertyRotate;
	private EventHandler mEventHandler;
	private ListenerInfo mListenerInfo;
	private PreStartStatus mPreStartStatus;

	// Handles a message from the native player: logs it and forwards it to the listeners;
	// falls back to soft decoding when hardware decoding fails.
	public void onPlayerMsgHandle(long playerId, int command, long para1, final long para2, int user) {
		// Unlisted commands are only logged at debug level.
		switch (command) {
		case -992: // JPLAYER_MSG_AUDIO_IS_READY
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_AUDIO_IS_READY para1: " + para1);
			//设置播放速度
			if (!isDefaultPlayBackRate(mPlayBackRate)) {
				PlayerLogger.i("QHVCPlayer", mObjTag, "receive audio is ready, set playback rate: " + mPlayBackRate);
				// mPlayerControl is always read under mPlayerLock and null-checked before use.
				mPlayerLock.lock();
				try {
					if (mPlayerControl != null) {
						mPlayerControl.setPlayBackRate(mPlayBackRate);
					}
				} finally {
					mPlayerLock.unlock();
				}
			}

			audioReadyMsgReceive = true;
			// para1 of zero, or a stream type of "audio", means audio-only playback. In that case
			// state 2 moves to 3 here without waiting for a video-ready message.
			if (0L != para1 && !TextUtils.equals(mStreamType, "audio")) {
				onlyAudioPlay = false;
			} else {
				onlyAudioPlay = true;
				if (mCurrentState == 2) {
					setCurState(3);
					mPlayerLock.lock();
					try {
						if (mPlayerControl != null) {
							mPlayerControl.playSound();
						}
					} finally {
						mPlayerLock.unlock();
					}
					//Stats
					reportPlayStart();
					PlayerLogger.i("QHVCPlayer", mObjTag, "mIsHevc=" + mIsHevc);
					if ( mIsHevc == 1 ) {
						mListenerInfo.onInfoSafeCall(2007, 20004);
					}
				}
			}
			break;
		case -920: // JPLAYER_MSG_FAILED_HEVCPLAYBACK
			PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_FAILED_HEVCPLAYBACK");
			if( mIsHevc == 1 ) {
				mListenerInfo.onInfoSafeCall(2007, 20005);
			}
			// A restart happens only when an event handler exists. The posted task stops the
			// session, and the delayed task restarts it in a fresh native engine.
			if (mEventHandler != null) {
				postMsg(new Runnable() {
					@Override
					public void run() {
						PlayerLogger.i("QHVCPlayer", mObjTag,"stop play h265");
						statsSessionStop(mSessionId, false, mHwDecode, mMediaInfoMap, mStatsMap, mAverageBitrate, mAverageFps);
						mCurrentDisplay.stopRender();
						try {
							stop(0);
						} catch ( IllegalStateException e ) {
							Logger.e("QHVCPlayer", e.getMessage());
						}
					}
				});
				// This task runs no sooner than 2500 ms after being posted.
				postDelayedMsg(new Runnable() {
					@Override
					public void run() {
						synchronized (QHVCPlayer.this) {
							mPreStartStatus.isNeedStartNativeEngine = true;
							mPreStartStatus.isAlreadySetSurface = false;
							mPreStartStatus.isInternalReStart = true;
						}
						resumePlay();
					}
				}, 2500L);
			}
			break;
		case -899: // JPLAYER_MSG_BUSY
			PlayerLogger.d("QHVCPlayer", mObjTag, "JPLAYER_MSG_BUSY");
			break;
		case -800: // JPLAYER_MSG_HW_DECODER_IS_NOT_SUPPORT
			PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_HW_DECODER_IS_NOT_SUPPORT" + " playerId=" + playerId + " para1=" + para1 +" para2="+para2);
			// 强制切软
			String encodedUrl;//urlencode 后的字符串
			// If encoding fails, the URL becomes empty. That skips both the 403 stat report and
			// the per-codec failure flags below.
			try {
				encodedUrl = URLEncoder.encode(mPlayUrl, "utf-8");
			} catch (UnsupportedEncodingException exce) {
				PlayerLogger.e("QHVCPlayer", exce.getMessage());
				encodedUrl = "";
			}

			// Stats Code Info: 403
			if ( !TextUtils.isEmpty(encodedUrl) && !TextUtils.isEmpty(mChannelId)) {
				String codec = "";
				String videoFormat = (String) getMediaInformation().get("video_format");
				if (videoFormat != null) {
					codec = videoFormat;
				}
				String hwdecoderName = getHwDecoderName();//硬解码器名称
				String body = "b_url="+encodedUrl+"&b_ishevc="+mIsHevc+"&codec="+codec;
				if(!TextUtils.isEmpty(hwdecoderName)) {
					body = body+"&hwdecoder="+hwdecoderName;
				}
				// para2 is narrowed to int to serve as the stat code.
				Stats.notifyCommonStat(mSessionId, "hwdecodefail", 403, (int) para2, body);
				// Other codecs are reported but leave both static flags unchanged.
				if (TextUtils.equals(codec, "h264")) {
					m264HwDecodeFailed = true;
				} else if (TextUtils.equals(codec, "hevc")) {
					m265HwDecodeFailed = true;
				}
			}

			postMsg(new Runnable(){
				@Override
				public void run() {
					PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_HW_DECODER_IS_NOT_SUPPORT stop");
					// The position is read before stop(0) runs. If para2 is -807, playback resumes
					// from the current position; otherwise it resumes from the previous seek
					// target.
					int seekValue = mSeekTo;
					// -807: audio and video out of sync, restart from the current position
					if ( para2 == -807L ) {
						seekValue = getCurrentPosition();
					}
					statsSessionStop(mSessionId, false, mHwDecode, mMediaInfoMap, mStatsMap, mAverageBitrate, mAverageFps);
					try {
						stop(0);
					}catch ( IllegalStateException e ) {
						Logger.e("QHVCPlayer", e.getMessage());
					}
					try {
						// 10: soft decode mode
						setDecoderMode(10);
						PlayerLogger.i("QHVCPlayer", mObjTag, "QHVCPlayer setDecoderMode(LIVECLOUD_SOFT_DECODE_MODE) seekValue = "+seekValue);
						// While in the background, rendering is disabled before the restart, so
						// the soft-decode session does not draw.
						if(mInBackground){
							try {
								disableRender(true);
							}catch (IllegalStateException e){
								Logger.e("QHVCPlayer", e.getMessage());
							}
							PlayerLogger.i("QHVCPlayer", mObjTag, "QHVCPlayer setInBackground(true)");
						}
						//用于区分真正的硬解失败统计
						mSeekTo = seekValue;//进行软解播放定位
						// The suffix keeps the soft-decode retry in its own stats session. For
						// example, an initial value "abc" becomes "abc__hw_failed".
						mSessionId = mSessionIdInitValue + "__hw_failed";
						statsSessionStart(mSessionId);
						// The restart flags are changed under the monitor of this player, the same
						// as on the HEVC failure path.
						synchronized (QHVCPlayer.this) {
							mPreStartStatus.isNeedStartNativeEngine = true;
							mPreStartStatus.isAlreadySetSurface = false;
							mPreStartStatus.isInternalReStart = true;
						}
						PlayerLogger.i("QHVCPlayer", mObjTag, "QHVCPlayer JPLAYER_MSG_HW_DECODER_IS_NOT_SUPPORT ----> query surface ---> restart");
						// 发一个消息(112)来重设surface，这里重新走一遍初启逻辑
						sendMsg(112);
					} catch ( IllegalStateException exception ) {
						Logger.e("QHVCPlayer", exception.getMessage());
					}
				}
			});
			break;
		case -700: // JPLAYER_MSG_DVRENDER_RESETSURFACE
			PlayerLogger.d("QHVCPlayer", mObjTag, "JPLAYER_MSG_DVRENDER_RESETSURFACE playerId=" +  playerId +" para1=" + para1 +" para2="+para2);
			mListenerInfo.onInfoSafeCall(2014, 20001);
			break;
		case -601: // JPLAYER_MSG_FILE_PROPERTY_ROTATE
			mPropertyRotate = (int) para1;
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_FILE_PROPERTY_ROTATE mPropertyRotate="+mPropertyRotate);
			break;
		case -500: // JPLAYER_MSG_RECORD_SUCCUSS
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_RECORD_SUCCUSS playerId=" + playerId);
			if (null != mOnRecordListener) {
				mOnRecordListener.onRecordSuccess();
			}
			break;
		case 10: // JPLAYER_MSG_START_SUCCESS
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_START_SUCCESS");

			mListenerInfo.onInfoSafeCall(2017, 20001);
			break;
		case -979: // JPLAYER_MSG_SESSION_CLOSED
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_SESSION_CLOSED");
			mListenerInfo.onInfoSafeCall(2004, 20001);
			break;
		case -978: // JPLAYER_MSG_SESSION_CONNECTED
			PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_SESSION_CONNECTED");
			break;
		case -1001: // JPLAYER_MSG_NO_INIT_FAIL
			PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_NO_INIT_FAIL");
			// A -930 error sets this flag and has already reported error 1003. The next -1001 is
			// swallowed once and the flag is cleared, so the caller does not get a second error.
			if (mFormatNotSupport) {
				mFormatNotSupport = false; // do NOT report error when the format is not supported.
				return;
			}
			setCurState(-1);
			mListenerInfo.onErrorSafeCall(1002, 10004);
			break;
		case -1000: // JPLAYER_MSG_SUBSCRIBE_FAILED
			PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_SUBSCRIBE_FAILED");
			setCurState(-1);
			mListenerInfo.onErrorSafeCall(1002, 10007);
			break;
		case -999: // JPLAYER_MSG_VIDEO_IS_READY
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_VIDEO_IS_READY. para1: " + para1);
			// In normal playback, video-ready is what moves state 2 to 3. If audio-only had been
			// assumed, the first video frame clears that flag and starts rendering only while
			// playing.
			if (!onlyAudioPlay) {
				if (mCurrentState == 2) {
					setCurState(3);
					if (this.mCurrentDisplay != null) {
						PlayerLogger.i("QHVCPlayer", mObjTag, "startRender playerId : " + mPlayerId);
						// startRender is called at most once while mFirstFrame stays true.
						if (!mFirstFrame) {
							this.mCurrentDisplay.startRender();
							mFirstFrame = true;
						}
					}
					mPlayerLock.lock();
					try {
						if (mPlayerControl != null) {
							mPlayerControl.playSound();
						}
					} finally {
						mPlayerLock.unlock();
					}
					//Stats
					reportPlayStart();
					PlayerLogger.i("QHVCPlayer", mObjTag, "mIsHevc=" + mIsHevc);
					if ( mIsHevc == 1 ) {
						mListenerInfo.onInfoSafeCall(2007, 20004);
					}
				}
				break;
			}
			onlyAudioPlay = false;
			if (isPlaying() && this.mCurrentDisplay != null) {
				PlayerLogger.i("QHVCPlayer", mObjTag, "startRender playerId : " + mPlayerId);
				if (!mFirstFrame) {
					this.mCurrentDisplay.startRender();
					mFirstFrame = true;
				}
			}
			break;
		case -998: // JPLAYER_MSG_VIDEO_RESOLUTION
			PlayerLogger.d("QHVCPlayer", mObjTag, "JPLAYER_MSG_VIDEO_RESOLUTION");
			break;
		case -997: // JPLAYER_MSG_AUDIO_IS_SILENT
			PlayerLogger.d("QHVCPlayer", mObjTag, "JPLAYER_MSG_AUDIO_IS_SILENT");
			break;
		case -996: // JPLAYER_MSG_STATUS_UPDATE
			PlayerLogger.v("QHVCPlayer", mObjTag, "JPLAYER_MSG_STATUS_UPDATE=" + playerId +" command=" + command + " para1=" + para1 +" para2="+para2 + " user=" + user);
			replayStatusUpdate(para1, para2, user);
			break;
		case -995: // video resolution changed
			int videoRatioWidth = (int) para1;
			int videoRatioHeight = (int) para2;
			try {
				// The view ratio is set only when the handler runs on the main looper, and any
				// exception from it is swallowed. For example, 1920x1080 gives about 1.778. A
				// height of 0 yields a non-finite float, not an exception. The size listener is
				// always called.
				if (mEventHandler != null && mEventHandler.getLooper() == Looper.getMainLooper()) {
					if ( mCurrentDisplay!=null && mCurrentDisplay instanceof QHVCTextureView ) {
						((QHVCTextureView) mCurrentDisplay).setVideoRatio(videoRatioWidth * 1.0f / videoRatioHeight);
					}
				}
			} catch (Exception e) {
			}
			mListenerInfo.onVideoSizeChangedSafeCall(videoRatioWidth, videoRatioHeight);
			break;
		case -994: // JPLAYER_MSG_DVRENDER
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_DVRENDER playerId="+playerId+" para1="+para1+" para2="+para2);
			// para1 values 1 to 4 map to info codes 2010 to 2013. Any other value is ignored.
			if (para1 == 1L) {
				PlayerLogger.w("QHVCPlayer", mObjTag, "JPLAYER_MSG_DVRENDER QUERY_SURFACE");
				mListenerInfo.onInfoSafeCall(2010, 20001);
			} else if (para1 == 2L) {
				mListenerInfo.onInfoSafeCall(2011, 20001);
			} else if (para1 == 3L) {
				// First-frame info 2012 is sent once. The log shows the milliseconds since
				// mStatBeginTick.
				if ( mIsFirstFrame == false ) {
					PlayerLogger.i("QHVCPlayer", mObjTag, "first frame render time=" + (System.currentTimeMillis() - mStatBeginTick) + ", url=" + mPlayUrl);
					mIsFirstFrame = true;
					mListenerInfo.onInfoSafeCall(2012, 20001);
				}
			} else if ( para1 == 4L ) {
				mListenerInfo.onInfoSafeCall(2013, 20001);
			}
			break;
		case -975: // JPLAYER_MSG_CONNECT_FAILED
			// para1 0 maps to 10006, 1 maps to 10009, and any other value maps to 10000.
			setCurState(-1);
			PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_CONNECT_FAILED. para1: " + para1 + " param2: " + para2);
			if (para1 == 0L) {
				mListenerInfo.onErrorSafeCall(1002, 10006);
			} else if (para1 == 1L) {
				mListenerInfo.onErrorSafeCall(1002, 10009);
			} else {
				mListenerInfo.onErrorSafeCall(1002, 10000);
			}
			break;
		case -974: // JPLAYER_MSG_CONNECT_COMPLETE
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_CONNECT_COMPLETE");
			// The native position packs two ints: the high 32 bits are the progress and the low 32
			// bits are the total. For example, 0x0000001000000020 gives pro 16 and total 32. Those
			// values are only logged; the listener gets the duration for both arguments, so it
			// reports 100%.
			if (( mCurrentState == 3 )&&(isVod())){
				//get  handle progress 100%.
				mPlayerLock.lock();
				long progresslong = 0;
				try {
					if (mPlayerControl != null) {
						progresslong = mPlayerControl.getPosition();
					}
				} finally {
					mPlayerLock.unlock();
				}
				if ( progresslong != 0) {
					int pro = (int)(progresslong >> 32);
					int total = (int)progresslong;
					PlayerLogger.i("QHVCPlayer", mObjTag, "msg complete. onProgressChange total : " + total + " pro : " + pro);
				}
				PlayerLogger.i("QHVCPlayer", mObjTag, "msg complete. vod. handle progress 100%");
				int d = getDuration();
				mListenerInfo.setOnProgressChangeSafeCall(d, d);
			}

			setCurState(6);

			if (!isPlayComplete) {
				isPlayComplete = true;
				// prevent onCompletion called multiple times
				mListenerInfo.onCompletionSafeCall();
			}
			break;
		case -973: // JPLAYER_MSG_CONNECT_INBACKGOURND
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_CONNECT_INBACKGOURND");
			mListenerInfo.onInfoSafeCall(2005, 20001);
			break;
		case -972: // JPLAYER_MSG_STATUS_SEEK
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_STATUS_SEEK. "+ para1);
			// Only a para1 of -1 reports info 2009.
			if ( para1 == -1L ) {
				mListenerInfo.onInfoSafeCall(2009, 20001);
			}
			break;
		case -950: // JPLAYER_MSG_STARTBUFFERING
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_STARTBUFFERING");
			// Buffering start and stop are dropped unless the state is 3.
			if ( mCurrentState != 3 ) {
				return;
			}
			internalBufferingEventStart();
			break;
		case -949: // JPLAYER_MSG_STOPBUFFERING
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_STOPBUFFERING");
			if ( mCurrentState != 3 ) {
				return;
			}
			internalBufferingEventStop();
			break;
		case -948: // JPLAYER_MSG_FILE_OPEN
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_FILE_OPEN. para1=" + para1 +  " para2=" + para2);
			mListenerInfo.onInfoSafeCall(2019, 20001);
			break;
		case -931: // JPLAYER_MSG_ERROR_FILENOTOPEN
			PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_ERROR_FILENOTOPEN playerId=" + playerId + " command=" + command + " para1=" + para1 +" para2="+para2 + " user=" + user);
			// para1 is narrowed to int to serve as the error extra.
			mListenerInfo.onErrorSafeCall(1004, (int) para1);
			break;
		case -930: // JPLAYER_MSG_ERROR_FORMATNOTSUPPORT
			setCurState(-1);
			PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_ERROR_FORMATNOTSUPPORT");
			mFormatNotSupport = true;
			mListenerInfo.onErrorSafeCall(1003, (int) para1);
			break;
		case -929: // JPLAYER_MSG_VIDEOCACHE
			PlayerLogger.d("QHVCPlayer", mObjTag, "JPLAYER_MSG_VIDEOCACHE playerId=" + playerId + " para1=" + para1);
			if ( para1 == 1L ) {
				mListenerInfo.onInfoSafeCall(2006, 20002);
			} else {
				PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_VIDEOCACHE FAILED");
				mListenerInfo.onInfoSafeCall(2006, 20003);
			}
			break;
		default:
			PlayerLogger.d("QHVCPlayer", mObjTag, "JPLAYER_MSG_OTHER playerId=" + playerId +" command=" + command + " para1=" + para1 +" para2="+para2 + " user=" + user);
			break;
		}
	}

}
