/*
 * Plays live and on-demand video through a native engine (PlayerControl) behind the
 * IQHVCPlayerAdvanced interface, and reports state, errors and statistics to the app.
 * setDataSource stores the source and options, loads the cloud player settings and moves to state
 * 1. prepareAsync opens a statistics session and either asks the Schedule service for a play
 * address or uses sn directly. checkIfStartNativeEngine waits until three things hold:
 * prepareAsync has run, scheduling is done, and a surface is set (or the stream is audio only). It
 * then posts MSG_PLAYER_PREPARE so the app calls start, and start opens the engine through
 * relayPlay, replay or rtmpLive. Engine callbacks arrive in onPlayerMsg and are queued to
 * EventHandler, where onPlayerMsgHandle moves mCurrentState and calls the listeners in
 * ListenerInfo. mPlayerLock guards the engine handle and mHandlerLock guards the handler; VOD
 * resolution switching opens a second engine through QHVCResolutionMgr and swaps it in.
 */
package com.qihoo.videocloud;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.text.TextUtils;
import android.view.Surface;
import com.qihoo.livecloud.config.PlayerSettings;
import com.qihoo.livecloud.play.AudioInfo;
import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.play.callback.ILiveCloudDisplay;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.livecloud.recorder.hc.QHVCRecorderSDK;
import com.qihoo.livecloud.sdk.QHVCSdk;
import com.qihoo.livecloud.sdk.QHVCSdkConfig;
import com.qihoo.livecloud.tools.ModuleVersion;
import com.qihoo.livecloud.tools.Schedule;
import com.qihoo.livecloud.tools.ScheduleCallBack;
import com.qihoo.livecloud.tools.ServerAddrs;
import com.qihoo.livecloud.tools.Version;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.livecloud.view.elgcore.SurfaceTextureEGLSurface;
import com.qihoo.videocloud.resolution.QHVCPlayMonitor;
import com.qihoo.videocloud.resolution.QHVCResolutionMgr;
import com.qihoo.videocloud.subtitle.QHVCSubtitleManager;
import java.nio.ByteBuffer;
import java.util.Hashtable;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;
import android.os.Handler;
import com.qihoo.livecloud.tools.CloudControlManager;
import com.qihoo.livecloud.tools.LocalSoLoadManager;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.Stats;
import java.util.HashMap;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.view.TextureView;
import android.view.View;
import com.qihoo.livecloud.play.jni.JPlayer;
import com.qihoo.livecloud.settings.GPWebrtcSettings;
import java.io.File;
import com.qihoo.videocloud.view.QHVCTextureView;
import android.graphics.RectF;
import com.qihoo.videocloud.model.MediaInformation;
import android.os.Message;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import com.qihoo.livecloud.tools.MD5;
import java.util.Random;
import com.qihoo.livecloud.authentication.QHVCAppAuth;
import com.qihoo.livecloud.play.RecordConfig;
import com.qihoo.livecloud.play.VideoRecordConfig;
import java.util.ArrayList;
import java.util.Arrays;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Serves as the public player object and also as the PlayerCallback that the native engine reports
 * to. onPlayerMsg, onMessage, onSeiMeta and the other callbacks arrive on engine threads; each is
 * handled in place or queued to EventHandler. mCurrentState uses -1 error, 0 uninit, 1 idle (data
 * source set), 2 preparing, 3 playing, 4 paused, 5 stopped and 6 completed, and most public
 * methods check it before they touch the engine. Settings given before the engine exists (mute,
 * group, background, play mode, display) are kept in fields and pushed to the engine in
 * setPlayerId.
 */
public class QHVCPlayer implements IQHVCPlayerAdvanced, PlayerCallback {

	/**
	 * Gates for starting the native engine. The fields are volatile because the schedule callback
	 * and the caller's thread both set and read them. toString leaves out isInternalReStart.
	 */
	// ------------------------ pre start
	public class PreStartStatus {
		/**
		 * Set by the hardware-decode and HEVC failure recovery paths. checkIfStartNativeEngine
		 * then calls start() itself instead of posting MSG_PLAYER_PREPARE, because the app has
		 * already called start once and will not call it again.
		 */
		public volatile boolean isInternalReStart = false;
		/**
		 * Cleared once a start has been triggered, so later gate checks from another trigger only
		 * log. start() also clears it, and the recovery paths set it back to true.
		 */
		public volatile boolean isNeedStartNativeEngine = true;
		/**
		 * setDataSource initialises this to !isNeedSchedule(), so VOD and unscheduled live start
		 * out as ready. A scheduled live source only becomes ready when the schedule callback
		 * reports event 4.
		 */
		public volatile boolean isScheduleSuc = false;
		/**
		 * Set by prepareAsync on both of its paths. Without it, a schedule result or a surface
		 * arriving early does not start the engine.
		 */
		public volatile boolean isCallPrepareAsync = false;
		/**
		 * Set when setSurface receives a non-null texture. The
		 * MSG_PLAYER_CHECK_IF_TRIGGER_QUERY_SURFACE loop checks it and stops asking the app for a
		 * surface.
		 */
		public volatile boolean isAlreadySetSurface = false;

		/**
		 * Private, so the outer player's constructor is where the single instance per player is
		 * made.
		 */
		private PreStartStatus() {}

		@Override
		public String toString() {
			return "PreStartStatus{isNeedStartNativeEngine=" + isNeedStartNativeEngine + ", isScheduleSuc="
					+ isScheduleSuc + ", isCallPrepareAsync=" + isCallPrepareAsync + ", isAlreadySetSurface="
					+ isAlreadySetSurface + "}";
		}
	}

	private static final String TAG                        = "QHVCPlayer";
	private static final String VERSION_2                  = "2.5.3.20112301";

	//状态
	private static final int    STATE_ERROR                = -1;
	/**
	 * Code below mostly compares mCurrentState with the bare numbers of these constants (for
	 * example 3 for playing and 4 for paused) rather than with their names, so a renumbering here
	 * would not carry through.
	 */
	private static final int    STATE_UNINIT               = 0;
	private static final int    STATE_IDLE                 = 1;
	private static final int    STATE_PREPARING            = 2;
	private static final int    STATE_PLAYING              = 3;
	private static final int    STATE_PAUSED               = 4;
	private static final int    STATE_STOP                 = 5;
	private static final int    STATE_COMPLETED            = 6;
	/**
	 * What values of EventHandler.handleMessage. MSG_PLAYER_NOTIFY carries a PlayerMsg as obj, and
	 * the others carry their data in arg1 and arg2.
	 */
	private static final int MSG_PLAYER_NOTIFY             = 100;
	private static final int MSG_PLAYER_PREPARE            = 101;
	private static final int MSG_PLAYER_PROGRESS_CHANGE    = 102;
	private static final int MSG_PLAYER_COMPLETE           = 103;
	private static final int MSG_PLAYER_CACHE              = 104;
	private static final int MSG_PLAYER_INFO               = 105;
	private static final int MSG_PLAYER_ERROR              = 106;
	/**
	 * Has the same value, 107, as PLAYER_GET_AUDIO_VOLUME, and the handler's switch processes it
	 * through the audio volume poll case.
	 */
	private static final int MSG_PLAYER_AUDIO_VOLUME_HEIGHT = 107;
	private static final int MSG_PLAYER_FIRST_SCREEN_SWITCH_RESOLUTION_CHECK = 108;
	private static final int MSG_PLAYER_AUTO_SWITCH_RESOLUTION_CHECK = 109;
	/**
	 * Has the same value, 110, as QHVC_MESSAGE_SWITCH_STATE_PREPARE_TIMEOUT. The delayed message
	 * posted once the second player opens therefore runs switchResolutionDo, which performs the
	 * actual swap, and removing either constant removes the other.
	 */
	private static final int MSG_PLAYER_SWITCH_DO = 110;
	private static final int MSG_PLAYER_MONITOR_AV_SYNC = 111;
	private static final int MSG_PLAYER_CHECK_IF_TRIGGER_QUERY_SURFACE = 112;
	/**
	 * Added after switch_buffering_first to time the first adaptive check. With
	 * switch_buffering_first at 2000, the first-screen check runs at 2000 ms and the auto check at
	 * 5500 ms.
	 */
	private static final int AUTO_SWITCH_CHECK_DELAY = 3500;
	public static final int FILTER_MODE_USER = 0;
	public static final int FILTER_MODE_CLOUD = 1;
	/**
	 * isDefaultPlayBackRate uses the band 0.95 to 1.05 around 1.0, which matches this width.
	 */
	public static final float FLOAT_EPSINON = 0.05f;
	public static final float PLAYBACK_RATE_DEFAULT = 1.0f;
	/**
	 * These hold the same text as the literal map keys that relayPlay, replay and rtmpLive pass to
	 * the engine.
	 */
	private static final String JNI_RELAY_PARAM_SRC_OUTSIDE = "relay_param_src_outside";
	private static final String JNI_START_LIVE_PARAM_SET_PACKET_CALLBACK = "start_live_param_set_packet_callback";
	/**
	 * Appended to mSessionIdInitValue to open a separate statistics session. The hardware-failure
	 * restart uses __hw_failed, the HEVC-failure restart uses __hevc_failed, and each switched
	 * engine brings its own session id.
	 */
	public static final String SESSION_ID_SUFFIX_SWITCH = "__switch";
	public static final String SESSION_ID_SUFFIX_HW_FAILED = "__hw_failed";
	public static final String SESSION_ID_SUFFIX_HEVC_FAILED = "__hevc_failed";
	/**
	 * Key read from mStatsMap by statsSessionStop. That method reports it once and then removes
	 * it, so it does not carry into the next session.
	 */
	public static final String KEY_STATS_SWITCH_FAILED_REASON_INT = "swi_er";
	/**
	 * Reason codes passed to switchResolutionStopInternal and on into QHVCResolutionMgr.destory:
	 * user stop -1, pause -3, seek -4, stop -5, rate change -6, and -100 for completion or a
	 * paused second player.
	 */
	public static final int SWI_ERR_CLOSE_BY_USER = -1;
	public static final int SWI_ERR_INVALID_PARAM = -2;
	public static final int SWI_ERR_PAUSE = -3;
	public static final int SWI_ERR_SEEK = -4;
	public static final int SWI_ERR_STOP = -5;
	public static final int SWI_ERR_PLAYBACK_RATE = -6;
	public static final int SWI_ERR_OPEN_TIMEOUT = -7;
	public static final int SWI_ERR_SECOND_PLAYER_OPEN_FAILED = -8;
	public static final int SWI_ERR_OTHER = -100;
	// Arms the one-shot first-screen check handled by MSG_PLAYER_FIRST_SCREEN_SWITCH_RESOLUTION_CHECK.
	private volatile boolean mIsSwitchFastCheck = true;
	/**
	 * Set whenever a running switch is stopped and cleared on a successful swap. While it is set,
	 * the auto check aims one index further up, if one exists.
	 */
	private volatile boolean mIsPrevSwitchFailed = false;
	/**
	 * Counts auto-switch attempts aimed at the highest index. After two attempts, the auto check
	 * stops trying that index until a switch to a lower index resets the count.
	 */
	private int mLastIndexSwitchTryCount = 0;
	/**
	 * The listener given to the switch in progress or to setResolutionAdapt.
	 * switchResolutionStopInternal, switchResolutionSuccess and both adaptive checks read it.
	 */
	private volatile IQHVCPlayerAdvanced.QHVCSwitchResolutionListener switchResolutionListener;
	
	//---PlayerControl---
	private PlayerControl   mPlayerControl;//播放器
	// -1 stops the progress timer, and only 3 and 4 let it report.
	// 播放流程相关变量
	// Volatile so isPlaying/isPaused can read it without taking mPlayerLock. 3 means playing and 4
	// means paused.
	// for state mark
	private volatile int mCurrentState = STATE_UNINIT;
	// Guards mPlayerControl and mPlayerId. mHandlerLock separately guards the event handler and
	// its thread.
	// Guards mPlayerControl and mPlayerId wherever they are touched from callbacks.
	// Guards access to mPlayerControl from the handler thread.
	private final ReentrantLock mPlayerLock             = new ReentrantLock();
	// Guards mEventHandler, so messages are not posted to a handler that is being replaced.
	// Guards rescheduling of the audio volume poll (PLAYER_GET_AUDIO_VOLUME).
	private final ReentrantLock mHandlerLock            = new ReentrantLock();
	/**
	 * 0 means no native player is open; stop() resets it to 0 and setPlayerId or a switch sets it.
	 * getHandle narrows it to int, and most ListenerInfo callbacks are dropped while that handle
	 * is 0.
	 */
	private long 			mPlayerId                   = 0;//播放器引擎对象id
	/**
	 * Holds the application context only, so the player does not keep a shorter-lived context
	 * alive.
	 */
	private Context 		mContext; 					//上下文引用
	/**
	 * Global SDK configuration. When it is null the constructor returns early, before the handler,
	 * listener holder and pre-start status are created.
	 */
	private QHVCSdkConfig 	mConfig; 					// 账号信息
	// 0 delivers buffering events at once. A positive value delays the start event by that many
	// ms.
	// delay ms for sure stall start
	private int             bufferingEventNotifyDelayMS = 0;
	/**
	 * True only after the delayed start runnable has run. While bufferingEventNotifyDelayMS is
	 * positive, progress and stop events are forwarded only when this is true.
	 */
	private boolean         isBufferingEventNotify      = false;
	//统计
	private static final String KEY_STATS_RECORD_COUNT_INT 				= "rec";
	private static final String KEY_STATS_RECORD_FAILED_COUNT_INT 		= "rec_er";
	private static final String KEY_STATS_SEEK_COUNT_INT 				= "seek";
	private static final String KEY_STATS_AUTO_SWITCH_COUNT_INT 		= "sra";
	private static final String KEY_STATS_AUTO_SWITCH_FAILED_COUNT_INT 	= "sra_er";
	private static final String KEY_STATS_HAND_SWITCH_COUNT_INT 		= "srm";
	private static final String KEY_STATS_HAND_SWITCH_FAILED_COUNT_INT 	= "srm_er";
	private static final String KEY_STATS_CREATE_NATIVE_INST_COUNT_INT	= "seq";
	/**
	 * Hashtable is synchronized for multi-threaded stats updates, but it rejects null keys and
	 * values.
	 */
	//用于统计，标记视频信息
	public Map<String, Object>      mStatsMap                       = new Hashtable<>();
	/**
	 * Snapshot of getMediaInformation taken at play start and after a switch. statsSessionStop
	 * uses it for duration, bitrate, fps, size and codec.
	 */
	public Map<String, Object>      mMediaInfoMap                   = null;
	/************************************************** 线程参数 ***********************************************/
	//---handler---
	private EventHandler    				mEventHandler;          //事件回调
	/**
	 * Created only when neither the constructing thread nor the main thread has a Looper; release
	 * and finalize quit its looper.
	 */
	private HandlerThread   				mHandlerThread;         //事件任务线程
	/**
	 * Handled by EventHandler, which calls statsLiveFixedTime and then re-posts the message.
	 */
	private static final int MSG_STATS_LIVE = 200;
	/**
	 * Same 60000 ms as the literal the MSG_STATS_LIVE case uses to re-post.
	 */
	private static final long STATS_LIVE_DELAY = 60000;
	//用于统计sessionId的生成
	// for time statistics
	private long                    mStatBeginTick;

	// Tag of current object, use for debug message.
	// for tag player object in log output
	private String                  mObjTag                         = "";

	/**
	 * Tracks an open buffering phase reported through -996 status updates. replayStatusUpdate
	 * opens it on status 1, sends progress while it is open, and closes it on status 0.
	 */
	private boolean                 mBufferingUpdate                = false;
	/**
	 * The mute wanted by the app. setPlayerId, the end of a buffering stop and a completed switch
	 * apply it again, because a new or reopened engine does not keep it.
	 */
	private boolean                 mMute                           = false;
	/**
	 * Viewport passed to the EGL surface. getTransformMatrix falls back to the view's size when
	 * width or height is not positive.
	 */
	private int                     mSurfaceX;
	private int                     mSurfaceY;
	private int                     mSurfaceWidth;
	private int                     mSurfaceHeight;
	/**
	 * Volatile because recorder callbacks and the buffering callbacks read it. It is true between
	 * a startRecorder that returned 0 and stopRecorder, and a true value blocks resolution
	 * switches.
	 */
	private volatile boolean        isRecording;
	private static final String     VIDEO_FORMAT_H265               = "hevc";
	private static final String     VIDEO_FORMAT_H264               = "h264";
	/**
	 * Encode type sent to the scheduler. The schedule_encode_type option may replace it with
	 * "h264" or "h265"; any other value is ignored.
	 */
	private String                  mScheduleEncodeType             = "h265";
	/** 调度地址 */
	private String                  mScheduleUrl                    = "http://g2.live.360.cn/";
	/**
	 * Picks the open path in start(): 2 calls relayPlay, and any other value calls replayProxy for
	 * VOD or rtmpLive for live. The schedule result sets it; otherwise prepareAsync sets 2 when
	 * the app writes the stream and 8 when it does not.
	 */
	private int                     mReturnProto                    = 8;
	/**
	 * Address actually opened. It is the schedule result for scheduled live and sn otherwise; a
	 * switch replaces it with the second player's url.
	 */
	private String                  mPlayUrl;
	/**
	 * 0 is live and 1 is VOD, as read by isLive and isVod. Any other value is neither, so
	 * position, duration and the timer report nothing.
	 */
	private int                     mPlayType;
	private String                  mHttpHeader;
	/**
	 * VOD sources of different resolutions, from the multi-source setDataSource. mSourceIndex
	 * selects the current one, and the adaptive checks step towards higher indexes.
	 */
	private String[]                mSource;
	/**
	 * Index into mSource of the source now playing. It changes only when switchResolutionDoImpl
	 * swaps players.
	 */
	private volatile int            mSourceIndex;
	/**
	 * Target index of the switch in progress. It is copied into mSourceIndex only when the swap is
	 * done, so a failed switch leaves the current index alone.
	 */
	private volatile int            mSourceIndexCache;
	/**
	 * Reflection wrapper around an optional network module. setDataSource creates it, and every
	 * method falls back to a default when the module classes are missing.
	 */
	private NetHelper               mNetHelper;
	private Map<Integer, Integer>   mDistorParam;
	/** 参数 */
	private String                  mSn;
	/**
	 * Current statistics session id. prepareAsync makes one when the app supplies none, and the
	 * recovery paths and switches replace it.
	 */
	private String                  mSessionId;
	/**
	 * Session id as it stood at prepareAsync. The failure suffixes are appended to this value so
	 * every derived session shares the same base.
	 */
	private String                  mSessionIdInitValue;
	// 设置默认状态UNINIT
	private ListenerInfo            mListenerInfo;
	private String                  mSign;
	private String                  mChannelId;
	/**
	 * cStreamType maps this to the engine's stream type. "audio" also lets the engine start
	 * without waiting for a surface.
	 */
	private String                  mStreamType                     = "all";                              // 取流类型 audio:仅拉取音频流,video:仅拉取视频流,all:同时拉取音频视频流
	/**
	 * 10 requests soft decoding and 11 requests hardware decoding. setDecoderMode stores 11 only
	 * when the cloud settings enable hardware decoding and the device allows at least one of h264
	 * and h265.
	 */
	private int                     mDecodeMode                     = 10;
	// 解码模式, 11 时尝试硬解
	private volatile boolean        mHwDecode                       = false;
	// 1 by default. It becomes 0 when the settings enable ffmpeg hardware decoding.
	// 是否使用硬解码
	private int                     mHwDecodeType                   = 1;
	/**
	 * Static, so a hardware-decode failure recorded by one player is seen by every player in the
	 * process.
	 */
	// 标识已经指定过 lent sdk so path
	// for soft and hard decode
	private static boolean          m264HwDecodeFailed;
	// h264 硬解码异常导致没硬解到，当存在异常，app 活动期间不再走硬解流程，直接走软解
	// These flags are static, so a hardware decode failure seen by one player is visible to every
	// player in the process. They are set only when the encoded URL and the channel id are both
	// non-empty, and only for the codecs "h264" and "hevc".
	private static boolean          m265HwDecodeFailed;
	//添加解码模式的标志位；
	//判断是否是h265  播放统计使用
	private int                     mIsHevc                         = 0;
	/**
	 * True from an HEVC-failure restart until stop(). In the schedule callback it only changes the
	 * tag passed to checkIfStartNativeEngine.
	 */
	private boolean                 mFailedHevcplayback             = false;
	/**
	 * Passed to the schedule request and not changed anywhere in this class.
	 */
	private int                     mDelaySecond                    = 0;
	/**
	 * Scaling used by getTransformMatrix: 0 shrinks one side so the whole frame fits, and 1 grows
	 * one side so the frame fills the view. The renderMode option accepts 0 to 2.
	 */
	private int                     mRenderMode                     = 0;
	// player mode
	private int                     mPlayMode                       = 1;
	/**
	 * Passed to the engine when positive. The previewDuration option sets it only for live
	 * (playType 0).
	 */
	private int                     previewDurationMillis           = 0;//播放时长
	private int                     previewLoopTimes                = -1; // 循环播放次数
	/**
	 * Set when addToGroup is called before an engine control exists; setPlayerId replays
	 * addToGroup with mGroup and clears it.
	 */
	private boolean                 mAddToGroup                     = false;
	private int                     mGroup                          = 0;

	/**
	 * Set by -930 (format not supported). The next -1001 then clears it and reports no second
	 * error.
	 */
	private boolean                 mFormatNotSupport               = false; // format not support, can not play
	/**
	 * -1 leaves the engine's default transport. The transport_protocol option accepts only 0, 1 or
	 * 2.
	 */
	private int                     mTransportProtocol              = -1;
	// 播放器是否处于后台
	private boolean                 mInBackground                   = false;

	//for player MultiSpeed playing Info
	private float                   mPlayBackRate                   = 1.0f;
	// for MSG_STATUS_SEEK
	private int                     mSeekTo                         = 0;
	private boolean                 mSeekToAccurate                 = false;
	// /是否精确seek
	private boolean                 mIsSeek                         = false;
	/**
	 * Actions waiting for the first frame on the swap surface. reportPlayStart runs them all and
	 * clears the list.
	 */
	private List<Runnable>          mUseSwapSurfaceRunnables;        // 替换surface的runnbables
	/**
	 * When true, setSurface sends decoded frames through SurfaceTextureEGLSurface instead of
	 * giving the app's texture to the engine directly. Filters, subtitles, hardware recording and
	 * snapshots need that path; stop() resets it.
	 */
	private boolean                 mUseSwapSurface                 = false;

	/**
	 * Direct buffer shared with the engine for AAC frames. It is allocated once, the engine fills
	 * it, and onMessage reads it when arg1 is 1.
	 */
	private ByteBuffer        mAACByteBuffer      = null;
	/**
	 * Same 40 * 1024 bytes that startRecordAAC allocates and passes to the engine.
	 */
	private final int                AAC_BUFFER_SIZE     = 40960;
	private IQHVCPlayerAdvanced.SurfaceRenderListener      mSurfaceRenderListener;
	/**
	 * Created lazily by setSurface on the swap path and released in stop(). It carries filter,
	 * viewport, subtitle, undistort, record-surface and snapshot work.
	 */
	private SurfaceTextureEGLSurface mSurfaceTextureEGLSurface;
	/**
	 * Read by initPlayerControl on each start to take or release the screen wake lock.
	 */
	private boolean               mScreenOnWhilePlaying   = false;
	private PowerManager.WakeLock mWakeLock               = null;
	// for first frame
	private boolean				mFirstFrame           = false;
	/**
	 * Keeps the first-frame info (2012) to one report per prepare; prepareAsync resets it.
	 */
	private boolean				mIsFirstFrame         = false;
	private IQHVCPlayerAdvanced.OnRecordListener  		mOnRecordListener;
	/**
	 * Used only for hardware recording. startRecorder sets it and the hardware branch of
	 * stopRecorder clears it.
	 */
	public QHVCRecorderSDK        mRecorderSDK;
	/**
	 * Decided by isUseHdRedord for mp4 recordings. It selects between the engine recorder and
	 * QHVCRecorderSDK in both startRecorder and stopRecorder.
	 */
	private boolean               mUseHdRedord            = false;
	private String                  mHlsReferer;
	private String                  decryptKey;
	/**
	 * Passed with decryptKey to the engine. The key is applied only when it is not empty.
	 */
	private int                     decryptType                     = 0;
	/**
	 * 1 or 0, from the enableAnalyzeSei option, and passed to the engine at every open.
	 */
	private int                     mEnableAnalyzeSei               = 0;
	/**
	 * 1 means the app writes the stream through writeStream. It makes prepareAsync choose the
	 * relay protocol (2), and relayPlay then marks the open with relay_param_src_outside.
	 */
	private int                     mSrcOutSide                     = 0;

	//音量高度相关
	public AudioInfo mAudioInfo;

	/**
	 * Resource ids parallel to mSource. The switch swap gives the matching rid and url to
	 * mNetHelper.
	 */
	private String                  mSourceRids[];
	private static final int DATA_SOURCE_TYPE_NONE = 0;
	private static final int DATA_SOURCE_TYPE_AUDIO = 1;
	private static final int DATA_SOURCE_TYPE_VIDEO = 2;

	/**
	 * Set on -992 when the stream has no video or is audio only. -999 then only clears it and
	 * starts rendering instead of moving the state.
	 */
	private volatile boolean onlyAudioPlay = false;
	private volatile boolean audioReadyMsgReceive = false;
	private volatile boolean videoReadyMsgReceive = false;
	/**
	 * Set on completion so onCompletion fires once; start and seeks clear it. The adaptive checks
	 * also stop while it is set.
	 */
	private volatile boolean isPlayComplete = false;

	/**
	 * AV sync poll period in ms. Each MSG_PLAYER_MONITOR_AV_SYNC re-posts itself after this delay.
	 */
	private int avSyncStatisticsInterval = 1000;
	/**
	 * How long, in ms, the AV difference must stay above the threshold before info 2018 is
	 * reported. Settings below 3000 are refused.
	 */
	private int avSyncStatisticsDuration = 10000;
	/**
	 * AV difference in ms counted as out of sync. Settings below 100 keep 300.
	 */
	private int avDiffWarningThreshold = 300;
	/**
	 * Start of the current over-threshold run, in ms. It is reset whenever the difference drops
	 * back or a report is sent.
	 */
	private long avSyncStatisticsStartTime = 0;
	/**
	 * Difference from the previous poll. A report needs both this and the current poll above the
	 * threshold.
	 */
	private int avSyncLastAvDiff = 0;

	/**
	 * Width after the sample aspect ratio is applied in onPlayerMsg, so it is the display width
	 * rather than the coded width.
	 */
	private int videoWidth;
	private int videoHeight;
	/**
	 * Sample aspect ratio from -991. It is applied to the width only when both parts are positive.
	 */
	private int mSarNum = 0;
	private int mSarDen = 0;
	/**
	 * Last averages from onUpdateStatus. Statistics fall back to them when the media information
	 * has no positive bitrate or fps.
	 */
	private long mAverageBitrate = 0;
	private long mAverageFps = 0;

	public QHVCPlayMonitor mPlayMonitor;
	// 统计相关字段声明
	public QHVCResolutionMgr mResolutionMgr;
	// 自适应
	private volatile boolean isResolutionAdapt = false;

	/**
	 * Surface handed to the engine. It wraps either the app's texture or the EGL surface's own
	 * texture, and is released in stop() and when the texture is replaced.
	 */
	private Surface mSurfaceRead = null;
	/**
	 * Last non-null texture from the app. It is compared to spot a new texture, reused by snapshot
	 * to reattach, and fed to the EGL surface to redraw while paused.
	 */
	private SurfaceTexture mSurfaceTextCache = null;
	/**
	 * Last texture passed to setSurface. It lets a repeated null texture return early.
	 */
	private SurfaceTexture mSurfaceTextureCheck = null;

	/**
	 * Set when snapshot moves to the swap surface while paused. When the new EGL texture appears,
	 * a seek to the current position is issued and the flag is cleared.
	 */
	private AtomicBoolean mSnapPausing = new AtomicBoolean(false);
	/**
	 * While true, onFirstFrameAvailable skips reportPlayStart, so a surface change made for a
	 * snapshot is not reported as a new play start.
	 */
	private AtomicBoolean mSnapSwithSurface = new AtomicBoolean(false);
	/**
	 * Set at the end of release(); after that, setSurface ignores every texture.
	 */
	public boolean mReleasePlayer = false;
	private QHVCSubtitleManager mQHVCSubtitleManager = new QHVCSubtitleManager();
	//---timer for play head and buffer percentage---
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;

	// 延迟通知缓冲开始事件
	private Runnable delayBufferingEventStartRunable = new Runnable() {
		// Runs on the handler thread bufferingEventNotifyDelayMS after the buffering start.
		// internalBufferingEventStop removes it if the stall ends first, so stalls shorter than
		// the delay produce no events.
		@Override
		public void run() {
			PlayerLogger.i(TAG, mObjTag, "buffering start event. notify delay: " + bufferingEventNotifyDelayMS);
			isBufferingEventNotify = true;
			mListenerInfo.onBufferingEventStartSafeCall();
		}
	};

	/**
	 * Keeps the application context, reads the global config and schedule URL, and picks the
	 * looper for events. The handler, listener holder, monitor, resolution manager and pre-start
	 * status are created only when the config exists.
	 */
	public QHVCPlayer(Context context) {
		// The identity hash of this object becomes mObjTag, which prefixes every later log line so
		// several players can be told apart.
		PlayerLogger.i(TAG, mObjTag = "" + super.hashCode(), "QHVCPlayer construction");
		Version.check("2.0.3.0");

		ModuleVersion.setPlayerVersion(getVersion());
		// Only the application context is stored, and it is also passed to PlayerControl as the
		// process-wide context.
		mContext = context.getApplicationContext();
		// 设置全局APP Context
		setAppContext(mContext);

		mConfig = QHVCSdk.getInstance().getConfig();
		// Returning here leaves mEventHandler, mListenerInfo and mPreStartStatus null. Most public
		// methods use them without a null check.
		if( mConfig == null ) {
			PlayerLogger.e(TAG, mObjTag, "global config not init!" );
			return;
		}
		// 调度接口地址（可由外部指定，否则使用默认值）
		String url_tmp = mConfig.getScheduleUrl();
		// A configured schedule URL replaces the built-in default; the scheduleUrl option in
		// setDataSource can replace it again.
		if ( !TextUtils.isEmpty(url_tmp) ) {
			mScheduleUrl = url_tmp;
			PlayerLogger.i(TAG, mObjTag, "schedule url: " + mScheduleUrl );
		}

		// Events go to the constructing thread's looper if it has one, otherwise to the main
		// looper. A private HandlerThread is started only when neither exists, so listener
		// callbacks usually run on the thread that built the player.
		Looper looper = Looper.myLooper();
		if (looper == null) {
			looper = Looper.getMainLooper();
			if (looper == null) {
				mHandlerThread = new HandlerThread("QHVCPlayerEventThread", Process.THREAD_PRIORITY_FOREGROUND);
				mHandlerThread.start();
				looper = mHandlerThread.getLooper();
			}
		}
		// All listener callbacks and timed checks are dispatched through this handler, and
		// release() sets it to null.
		mEventHandler = new EventHandler(looper);
		mListenerInfo = new ListenerInfo(this);

		mPlayMonitor = new QHVCPlayMonitor();
		mResolutionMgr = new QHVCResolutionMgr();
		mPreStartStatus = new PreStartStatus();
	}


	/**
	 * Maps the stream type to the engine's code: "audio" gives 0, "video" gives 1, and anything
	 * else, including the default "all", gives 2.
	 */
	private int cStreamType()
	{
		if (mStreamType.equals("audio"))
		{
			return 0;
		}
		else if (mStreamType.equals("video"))
		{
			return 1;
		}
		else
		{
			return 2;
		}
	}

	/**
	 * Start gate, called from prepareAsync, the schedule callback, setSurfaceSync and the surface
	 * query loop. It acts only when prepareAsync has run, scheduling is done and no start has been
	 * triggered yet. It then needs a surface, unless the stream is audio only, and otherwise
	 * starts polling for one.
	 */
	private void checkIfStartNativeEngine(String tag) {
		if (mPreStartStatus.isCallPrepareAsync && mPreStartStatus.isScheduleSuc) {
			if (mPreStartStatus.isNeedStartNativeEngine) {
				// A surface exists, so the engine can open with video output.
				if (mSurfaceRead != null) {
					
					// The flag is cleared before anything is dispatched, so a later trigger only
					// reaches the "already notify start" log.
					mPreStartStatus.isNeedStartNativeEngine = false;
					// Recovery restart: the app will not call start again, so start() is called
					// here directly.
					if (mPreStartStatus.isInternalReStart) {
						mPreStartStatus.isInternalReStart = false;
						PlayerLogger.i(TAG, mObjTag, "[" + tag + "] checkIfStartNativeEngine -- internal restart");
						start();
					} else {
						// The app is told it is prepared only while the state is 2; it is expected
						// to call start() from onPrepared.
						if (mCurrentState == STATE_PREPARING) {
							PlayerLogger.i(TAG, mObjTag, "[" + tag + "] checkIfStartNativeEngine -- notify start native player engine");
							sendMsg(MSG_PLAYER_PREPARE);
						} else {
							PlayerLogger.i(TAG, mObjTag, "[" + tag + "] checkIfStartNativeEngine. mCurrentState = " + mCurrentState);
						}
					}
				} else {
					// Audio-only playback has no surface to wait for, so it takes the same start
					// steps as the surface branch.
					if (TextUtils.equals(mStreamType, "audio")) {
						// 纯音频播放，无需等待surface
						mPreStartStatus.isNeedStartNativeEngine = false;
						if (mPreStartStatus.isInternalReStart) {
							mPreStartStatus.isInternalReStart = false;
							PlayerLogger.i(TAG, mObjTag, "[" + tag + "] checkIfStartNativeEngine -- internal restart");
							start();
						} else {
							if (mCurrentState == STATE_PREPARING) {
								PlayerLogger.i(TAG, mObjTag, "[" + tag + "] checkIfStartNativeEngine -- notify start native player engine");
								sendMsg(MSG_PLAYER_PREPARE);
							} else {
								PlayerLogger.i(TAG, mObjTag, "[" + tag + "] checkIfStartNativeEngine. mCurrentState = " + mCurrentState);
							}
						}
					} else {
						PlayerLogger.i(TAG, mObjTag, "[" + tag + "] checkIfStartNativeEngine. surface = " + mSurfaceRead);
						// The engine is not started without a surface. The query loop asks the app
						// for one (info 2010) every 50 ms until a texture arrives.
						sendMsg(MSG_PLAYER_CHECK_IF_TRIGGER_QUERY_SURFACE);
					}
				}
			} else {
				PlayerLogger.i(TAG, mObjTag, "[" + tag + "] checkIfStartNativeEngine. already notify start");
			}
		} else {
			// The gate is not open yet; whichever trigger completes it later calls this method
			// again.
			PlayerLogger.i(TAG, mObjTag, "[" + tag + "] checkIfStartNativeEngine. param not ready. " +
					mPreStartStatus.toString() + " surface = " + mSurfaceRead);
		}
	}

	/**
	 * Asks the Schedule service for a live play address with the session id, sign, encode type and
	 * stream type. The callback fills mReturnProto, mPlayUrl and mIsHevc on success, and reports
	 * error 1001/10002 on failure.
	 */
	private void doPrepare(final int playType) {
		Schedule.scheduleDoscheduling(mSessionId, mScheduleUrl, mDelaySecond,
				"0", null, 0, 1,
				null, null, mSign,
				mScheduleEncodeType, "sd", mStreamType,
				new ScheduleCallBack() {

					@Override
					public void scheduleState(int event, int arg, String sid,
											  ServerAddrs serverAddress) {
						PlayerLogger.i(TAG, mObjTag, "enent=" + event + " sid=" + sid + " serverAddress: " + (serverAddress != null ? serverAddress.toString() : " null"));

						// Event 4 with an address is the success case; other events without an
						// address are only logged, except event 5.
						if (event == 4
								&& serverAddress != null) {
							PlayerLogger.d(TAG, serverAddress.toString());

							// The schedule result decides the open path in start() (protocol), the
							// address, and whether the stream is HEVC.
							mReturnProto   = serverAddress.getProto();
							mPlayUrl       = serverAddress.getMainAddr();
							mIsHevc        = serverAddress.getIsH265();

							// The state is set to 2 before the gate runs, because
							// checkIfStartNativeEngine posts prepare only in state 2.
							setCurState(STATE_PREPARING);

							// Scheduling done; the gate may now start the engine once the other
							// conditions hold.
							mPreStartStatus.isScheduleSuc = true;

							if (mFailedHevcplayback) {
								checkIfStartNativeEngine("scheduleSucCallback_FailedHevcplayback");
							} else {
								checkIfStartNativeEngine("scheduleSucCallback");
							}
						} else if (event == 5) {
							setCurState(STATE_ERROR);
							sendMsg(MSG_PLAYER_ERROR, 1001, 10002);
						}
					}

				});
	}

	/**
	 * Every display given to setDisplay, compared by identity in find. release() clears it and
	 * sets it to null.
	 */
	private LinkedList<ILiveCloudDisplay> mDisplayList = null;//渲染视图
	/**
	 * Display that renders and receives the engine handle. setDisplay changes it and stops
	 * rendering on the one it replaces.
	 */
	private ILiveCloudDisplay mCurrentDisplay;
	/**
	 * True when a display must receive the handle once an engine opens. setPlayerId hands it over
	 * and clears the flag; stop() and resumePlay set it again.
	 */
	private boolean firstSetDisplay = false;
	//---视频滤镜---
	private boolean                 mUseFilter                      = false;
	private float                   mBrightnessValue                = 0.0f;
	private float                   mContrastValue                  = 1.0f;
	private float                   mSaturationValue                = 1.0f;
	private boolean                 mEnableUndistort                = false;
	private int                     mDistortType                    = 0;
	//用于统计，标记统计信息
	// for player video rotate
	private int                     mPropertyRotate                 = 0;
	/**
	 * Lets writeStream log the arrival time of the first audio or video packet once per prepare.
	 */
	private boolean                 mFirstWriteStream               = true;
	private PreStartStatus          mPreStartStatus;

	/**
	 * Identity search over mDisplayList. The list is read into a local for the null and size
	 * check, then locked and searched through the field.
	 */
	private boolean find(ILiveCloudDisplay display) {
		boolean found = false;
		LinkedList<ILiveCloudDisplay> displayList = mDisplayList;
		if (displayList != null && displayList.size() > 0) {
			// Locked because releaseDisplayList can clear the list from another call.
			synchronized (mDisplayList) {
				for (ILiveCloudDisplay item : mDisplayList) {
					if (item == display) {
						found = true;
						break;
					}
				}
				return found;
			}
		}
		return found;
	}

	/**
	 * Creates the engine control if needed (the same object is kept across restarts), sets user,
	 * channel, sn and session ids, and applies the screen-on setting. The wake lock is taken when
	 * screen-on is set and released when it has been turned off. The playType argument is only
	 * logged.
	 */
	private void initPlayerControl(int playType) {
		PlayerLogger.i(TAG, mObjTag, "initPlayerControl playType=" + playTypeStr(playType));
		mPlayerLock.lock();
		try {
			// The control is reused after stop(); only release() and a resolution swap replace it.
			if (null == mPlayerControl) {
				mPlayerControl = new PlayerControl();
			}

            mPlayerControl.setUid(mConfig.getUserId());
            mPlayerControl.setCid(mChannelId);
            mPlayerControl.setSN(mSn);
            mPlayerControl.setSid(mSessionId);

            // A single wake lock is created once and acquired only if not already held, so
            // repeated starts do not stack acquisitions.
            if (mScreenOnWhilePlaying == true)
            {
            	if (mWakeLock == null) {
            		mWakeLock = ((PowerManager)mContext.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            	}
            	if (!mWakeLock.isHeld()) {
            		mWakeLock.acquire();
            	}
            }
            else if (mWakeLock != null && mWakeLock.isHeld())
            {
            	mWakeLock.release();
            }
		} catch (Exception e) {
			PlayerLogger.e(TAG, e.getMessage());
		} finally {
			mPlayerLock.unlock();
		}
	}

	private static final int    PLAYER_HW_FLAG_H264                 = 1;
	private static final int    PLAYER_HW_FLAG_H265                 = 2;


	/**
	 * Cloud settings parsed at setDataSource. When parsing returns null, the previous settings are
	 * kept.
	 */
	private PlayerSettings mPlayerSettings = null;
	/**
	 * Static, so the lent codec library path is given to the engine once per process. Later
	 * players skip that call.
	 */
	private static volatile boolean mIsSetLent265SoPath = false;


    /**
     * Returns -1 when no native player is open; otherwise it returns the engine's answer.
     */
    private int getUseQy265dec() {
		mPlayerLock.lock();
		try {
			if (mPlayerId == 0 || mPlayerControl == null)
				return -1;
			return mPlayerControl.getUseQy265dec(mPlayerId);
		} finally {
			mPlayerLock.unlock();
		}
	}

	private int getUseLent265dec() {
		mPlayerLock.lock();
		try {
			if (mPlayerId == 0 || mPlayerControl == null)
				return -1;
			return mPlayerControl.getUseLent265dec(mPlayerId);
		} finally {
			mPlayerLock.unlock();
		}
	}


	/**
	 * Fills the caller's AudioInfo from the open engine. It returns -1 when no native player is
	 * open, and ListenerInfo logs that case.
	 */
	private int  getAudioInfo(AudioInfo audioInfo) {
		mPlayerLock.lock();
		try {
			if (mPlayerControl != null && mPlayerId != 0) {
				return mPlayerControl.getAudioInfo(mPlayerId, audioInfo);
			}

			return -1;
		} finally {
			mPlayerLock.unlock();
		}
	}

	/**
	 * Narrows the 64-bit engine id to the int handle the listeners receive. While it is 0, most
	 * ListenerInfo calls are dropped.
	 */
	private int getHandle() {
		return (int) mPlayerId;
	}
	
	/**
	 * Native engine version; statsSessionStart reports it as so_ver.
	 */
	public static String getNativeVersion(){
		return PlayerControl.getNativeVersion();
	}

    private static final int BUFFER_UPDATE_INTERNAL = 1000;

    private static final int LIVE_SWITCH_RESOLUTION_CHECK_INTERVAL_MS = 60 * 1000;

    /**
     * Loads the four native libraries ahead of the first player, so their load time is not paid
     * during prepare.
     */
    public static void preLoad() {
        LocalSoLoadManager.getInstance().loadSo("transcore", "viewer", "ffmpeg", "jplayer");
    }

    // Loads the cloud-configured player settings before the url is played.
    private void initPlayerSetting(int sessionID, int seekToTime, int failedHevcplayback) {
        // sessionID is the cloudControlMode option, limited to 1 to 3, and picks which part of the
        // cloud config is parsed.
        PlayerSettings tempSettings = PlayerSettings.fromJsonStr(
                CloudControlManager.getInstance().getConfigJson(), sessionID);
        if (tempSettings != null) {
            mPlayerSettings = tempSettings;
        }

        if (mPlayerSettings != null) {
            // Cloud filter values apply only in filter mode 1. Mode 0 leaves the values to
            // setFilterValues from the app.
            if (mPlayerSettings.getFilter_enable() == 1) {
                if (mPlayerSettings.getFilter_mode() == 1) {
                    // The filter is turned on only when all three values are inside their ranges.
                    // Brightness 0.4, for example, turns it off even if contrast and saturation
                    // are valid.
                    float filterBrightness = mPlayerSettings.getFilter_brightness();
                    float filterContrast = mPlayerSettings.getFilter_contrast();
                    float filterSaturation = mPlayerSettings.getFilter_saturation();
                    // the filter is used only when all values lie in the accepted ranges
                    if (filterBrightness < -0.2F || filterBrightness > 0.35F
                            || filterContrast < 0.9F || filterContrast > 1.6F
                            || filterSaturation < 0.15F || filterSaturation > 2.0F) {
                        mUseFilter = false;
                    } else {
                        mUseFilter = true;
                        mBrightnessValue = mPlayerSettings.getFilter_brightness();
                        mContrastValue = mPlayerSettings.getFilter_contrast();
                        mSaturationValue = mPlayerSettings.getFilter_saturation();
                    }
                }
            }

            // A threshold below 100 keeps the default of 300 ms.
            if (mPlayerSettings.getAv_diff_warning_threshold() >= 100) {
                avDiffWarningThreshold = mPlayerSettings.getAv_diff_warning_threshold();
            } else {
                PlayerLogger.w(TAG, mObjTag,
                        "invalid av_diff_warning_threshold = "
                                + mPlayerSettings.getAv_diff_warning_threshold()
                                + ", must > 100");
            }
            // A duration below 3000 keeps the default of 10000 ms.
            if (mPlayerSettings.getAv_sync_statistics_duration() >= 3000) {
                avSyncStatisticsDuration = mPlayerSettings.getAv_sync_statistics_duration();
            } else {
                PlayerLogger.w(TAG, mObjTag,
                        "invalid av_sync_statistics_duration = "
                                + mPlayerSettings.getAv_sync_statistics_duration()
                                + ", must > 3000");
            }
            // Hardware decode type 0 is then passed to the engine by setUseHw instead of the
            // default 1.
            if (mPlayerSettings.getUse_ffmpeg_hw_decode() == 1) {
                mHwDecodeType = 0;
            }
        }

        // failedHevcplayback receives the decodeMode option here. 10 forces soft decoding, and any
        // other value requests 11, which setDecoderMode keeps only if the settings and device
        // allow it.
        if (failedHevcplayback == 10) {
            setDecoderMode(10);
        } else {
            setDecoderMode(11);
        }
        // A positive seekToTime (the max_analyze_duration option) replaces the settings' max
        // analyze duration; 0 keeps the cloud value.
        if (seekToTime > 0) {
            if (mPlayerSettings != null) {
                mPlayerSettings.setMax_analyze_duration(seekToTime);
            }
        }
    }

    //---Playback Timer Schedule for play head updating---
    private void initTimer() {
        // One timer and one task per player, created on the first replay (VOD open) and cancelled
        // by stop() or by the task when the state is -1. It runs every 1000 ms on the Timer's
        // thread.
        if (mTimer == null) {
            PlayerLogger.i(TAG, mObjTag, "initTimer");
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            // The task runs off the handler thread, so it reads the engine under mPlayerLock and
            // hands its results to the listeners through sendMsg.
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // In error state the task cancels the timer itself. In other states except
                    // playing and paused it only skips this tick.
                    if (mCurrentState == -1) {
                        PlayerLogger.d(TAG, mObjTag, "drop run");
                        unInitTimer();
                        return;
                    }

                    // 播放、暂停状态
                    if (mCurrentState != 3 && mCurrentState != 4) {
                        return;
                    }

                    // 非回放
                    if (!isVod()) {
                        return;
                    }

                    // 更新播放头
                    if (null != mPlayerControl && mCurrentState == 3) {
                        long progressData = 0;
                        mPlayerLock.lock();
                        try {
                            if (null != mPlayerControl) {
                                progressData = mPlayerControl.getPosition();
                            }
                        } finally {
                            mPlayerLock.unlock();
                        }

                        if (progressData != 0) {
                            // getPosition packs the position into the high 32 bits and the
                            // duration into the low 32 bits. For example, (10000L << 32) | 120000
                            // gives progress 10000 and duration 120000.
                            int progress = (int) (progressData >> 32);
                            int duration = (int) progressData;
                            if (duration > 0) {
                                PlayerLogger.d(TAG, mObjTag, "[" + Thread.currentThread().getName() + "] onProgressChange duration : " + duration + " progress : " + progress);
                                sendMsg(MSG_PLAYER_PROGRESS_CHANGE, duration, progress);
                                QHVCPlayMonitor playMonitor = mPlayMonitor;
                                if (playMonitor != null) {
                                    playMonitor.stat(QHVCPlayMonitor.STAT_PLAY_POSITION, duration, progress, null);
                                }
                            }
                        }
                    }

                    // 更新缓冲头
                    if (mPlayerControl != null) {
                        // The buffer position is the play position plus the cached length, as a
                        // percentage of the duration. With duration 120000, position 30000 and
                        // cache 6000 the result is 36000 * 100 / 120000 = 30.
                        int duration = getDuration();
                        int current = getCurrentPosition();
                        long cacheDuration = -1;
                        if (mNetHelper != null) {
                            cacheDuration = mNetHelper.getCacheDuration();
                        } else {
                            mPlayerLock.lock();
                            try {
                                if (mPlayerControl != null) {
                                    cacheDuration = mPlayerControl.getCacheDuration();
                                }
                            } finally {
                                mPlayerLock.unlock();
                            }
                        }

                        // No update is sent until position, duration and cache are all known, so
                        // the first ticks of a play send nothing.
                        if (duration != 0 && current != 0 && cacheDuration > 0) {
                            PlayerLogger.d(TAG, mObjTag, "duration: " + duration
                                    + " current position: " + current + " cacheDuration: " + cacheDuration);
                            int percent = (current + (int) cacheDuration) * 100 / duration;
                            // Cache past the end would give more than 100, so the value is
                            // clamped.
                            if (percent > 100) {
                                percent = 100;
                            }
                            sendMsg(MSG_PLAYER_CACHE, percent, 0);
                            QHVCPlayMonitor playMonitor = mPlayMonitor;
                            if (playMonitor != null) {
                                playMonitor.stat(QHVCPlayMonitor.STAT_CACHE_SIZE, (int) cacheDuration, 0, null);
                            }
                        }
                    }
                }
            };
            try {
                // If the Timer has already been cancelled, scheduling throws; the exception is
                // logged and no progress is reported.
                mTimer.scheduleAtFixedRate(mTimerTask, 0, BUFFER_UPDATE_INTERNAL);
            } catch (Exception e) {
                Logger.w(TAG, mObjTag, "initTimer scheduleAtFixedRate exception = " + e.getMessage());
            }
        }
    }

    /**
     * With a notify delay, progress goes out only after the delayed start event has been sent, so
     * listeners never see progress without a start.
     */
    private void internalBufferingEventProgress(final int progress) {
        if (bufferingEventNotifyDelayMS > 0) {
            if (isBufferingEventNotify) {
                mListenerInfo.onBufferingEventProgressSafeCall(progress);
            }
        } else {
            mListenerInfo.onBufferingEventProgressSafeCall(progress);
        }
    }

    /**
     * With a positive delay the start event is deferred. For a delay of 500 ms, a stall that ends
     * after 300 ms is never reported.
     */
    private void internalBufferingEventStart() {
        if (bufferingEventNotifyDelayMS > 0) {
            postDelayedMsg(delayBufferingEventStartRunable, bufferingEventNotifyDelayMS);
        } else {
            mListenerInfo.onBufferingEventStartSafeCall();
        }
    }

    /**
     * Stop is reported only if a start was. The flag is then reset and any pending start runnable
     * removed, so the next stall waits its full delay again.
     */
    private void internalBufferingEventStop() {
        if (bufferingEventNotifyDelayMS > 0) {
            if (isBufferingEventNotify) {
                mListenerInfo.onBufferingEventStopSafeCall();
            }
            isBufferingEventNotify = false;
            removeHandlerCallback(delayBufferingEventStartRunable);
        } else {
            mListenerInfo.onBufferingEventStopSafeCall();
        }
    }

    /**
     * True when the caller runs on the handler's looper. switchResolutionStopInternal uses it to
     * destroy the resolution manager in place rather than posting.
     */
    private boolean isEventHandlerThread() {
        mHandlerLock.lock();
        try {
            if (mEventHandler != null && mEventHandler.getLooper() == Looper.myLooper()) {
                return true;
            }
        } finally {
            mHandlerLock.unlock();
        }
        return false;
    }

    /**
     * Only type 0 is live; isVod tests for 1.
     */
    private boolean isLive() {
        return mPlayType == 0;
    }

    /**
     * VOD never schedules. Live schedules only when sn is set and Schedule.scheduleIsNecessary
     * accepts it.
     */
    private boolean isNeedSchedule() {
        if (isVod()) {
            return false;
        }
        boolean need = false;
        if (!TextUtils.isEmpty(mSn)) {
            need = Schedule.scheduleIsNecessary(mSn);
            PlayerLogger.i(TAG, mObjTag, "need schedule=" + need);
        }
        return need;
    }

    private boolean isUseFilter() {
        return mUseFilter;
    }

    private boolean isVod() {
        return mPlayType == 1;
    }

    /**
     * Front-of-queue post, used so a resolution manager is destroyed before any queued switch
     * message can run.
     */
    private void postAtFrontOfQueueMsg(Runnable action) {
        mHandlerLock.lock();
        try {
            if (null != mEventHandler) {
                mEventHandler.postAtFrontOfQueue(action);
            }
        } finally {
            mHandlerLock.unlock();
        }
    }

    /**
     * Every post helper drops the action silently once release() has set the handler to null.
     */
    private void postDelayedMsg(Runnable action, long delayMillis) {
        mHandlerLock.lock();
        try {
            if (null != mEventHandler) {
                mEventHandler.postDelayed(action, delayMillis);
            }
        } finally {
            mHandlerLock.unlock();
        }
    }

    private void postMsg(Runnable action) {
        postDelayedMsg(action, 0);
    }

    /**
     * Opens a live player over the relay protocol (mReturnProto 2), then applies settings,
     * decryption, callback, preview, transport, SEI and surface before startLive. start() calls it
     * while holding mPlayerLock, and the lock is reentrant.
     */
    private void relayPlay() {
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null) {
                PlayerLogger.i(TAG, mObjTag,
                        "replay play. mIsHevc=" + mIsHevc
                                + " srcOutSide=" + mSrcOutSide
                                + " onPacketListener=" + mListenerInfo.onPacketListener);
                Map<String, Object> relayParams = null;
                // When the app writes the stream itself, the engine is told the source is outside.
                if (mSrcOutSide == 1) {
                    relayParams = new HashMap<>();
                    relayParams.put("relay_param_src_outside", 1);
                }
                // A zero id means the live player could not be opened. The state moves to -1 and
                // MSG_PLAYER_ERROR is sent instead of starting.
                long id = mPlayerControl.openLivePlayer(0, 0, mIsHevc, relayParams);
                // Info 2000/20001 is sent only after a successful open here, unlike rtmpLive,
                // which sends it before checking the id.
                if (id != 0) {
                    sendMsg(MSG_PLAYER_INFO, 2000, 20001);

                    // setPlayerId comes first because it pushes mute, hardware decode, stream
                    // type, display handle, background, group and play mode into the new engine.
                    setPlayerId(id);

                    if (null != mPlayerSettings) {
                        mPlayerControl.playerSetting(mPlayerSettings);
                    }

                    if (!TextUtils.isEmpty(decryptKey)) {
                        mPlayerControl.setDecryptKey(id, decryptKey, decryptType);
                    }

                    // Engine callbacks are routed to onPlayerMsg and the other PlayerCallback
                    // methods only from this point.
                    mPlayerControl.setCallback(this);
                    if (previewDurationMillis > 0) {
                        mPlayerControl.setPreviewDuration(id, previewDurationMillis);
                    }

                    if (mTransportProtocol != -1) {
                        mPlayerControl.setTransport(mTransportProtocol);
                    }

                    mPlayerControl.enableAnalyzeSei(id, mEnableAnalyzeSei);
                    if (null != mSurfaceRead) {
                        // A surface set before the open is given to the engine here; later
                        // surfaces go through setSurfaceSync.
                        mPlayerControl.setSurface("openLivePlayer_startNativePlayerEngine", id, mSurfaceRead);
                    }

                    Map<String, Object> livePlayerParams = null;
                    if (mListenerInfo.onPacketListener != null) {
                        livePlayerParams = new HashMap<>();
                        livePlayerParams.put("start_live_param_set_packet_callback", 1);
                    }
                    // With a packet listener set, the engine is asked to call onPacketCallBack for
                    // each packet.
                    mPlayerControl.startLive(livePlayerParams);
                } else {
                    setCurState(-1);
                    sendMsg(MSG_PLAYER_ERROR, 1002, 10005);
                }
            }
        } finally {
            mPlayerLock.unlock();
        }
    }

    /**
     * Checks the list again inside its own lock, so two callers cannot both clear it.
     */
    private void releaseDisplayList() {
        if (mDisplayList != null) {
            synchronized (mDisplayList) {
                if (mDisplayList != null) {
                    mDisplayList.clear();
                    mDisplayList = null;
                }
            }
        }
    }

    private void removeHandlerCallback(Runnable r) {
        mHandlerLock.lock();
        try {
            if (null != mEventHandler) {
                mEventHandler.removeCallbacks(r);
            }
        } finally {
            mHandlerLock.unlock();
        }

    }

    private void removeHandlerMsg(int what) {
        mHandlerLock.lock();
        try {
            if (null != mEventHandler) {
                mEventHandler.removeMessages(what);
            }
        } finally {
            mHandlerLock.unlock();
        }
    }

    /**
     * VOD open through openHls, starting at seekToTime with mSeekToAccurate. The timer starts
     * first so progress is reported as soon as the engine plays. When the returned id is 0, only
     * the id, settings and callback are applied and nothing starts; no error is reported from
     * here.
     */
    private void replay(int seekToTime) {

        PlayerLogger.i(TAG, mObjTag, "replay. seekTo=" + seekToTime);

        initTimer();

        mPlayerLock.lock();
        try {
            if (mPlayerControl != null) {
                // The third argument is the start position taken from mSeekTo. That is 0 unless
                // the position option or an earlier seek set it.
                long id = mPlayerControl.openHls(mPlayUrl, 1, seekToTime, true
                        , mSeekToAccurate ? 1 : 0);

                // The id is applied even when it is 0, which also resets mPlayerId to 0.
                setPlayerId(id);

                if (null != mPlayerSettings) {
                    mPlayerControl.playerSetting(mPlayerSettings);
                }

                mPlayerControl.setCallback(this);
                if (id != 0) {
                    if (!TextUtils.isEmpty(decryptKey)) {
                        mPlayerControl.setDecryptKey(id, decryptKey, decryptType);
                    }
                    if (!TextUtils.isEmpty(mHlsReferer)) {
                        mPlayerControl.setReferer(id, mHlsReferer);
                    }

                    if (!TextUtils.isEmpty(mHttpHeader)) {
                        mPlayerControl.setHttpHeader(id, mHttpHeader);
                    }

                    if (previewDurationMillis > 0) {
                        mPlayerControl.setPreviewDuration(id, previewDurationMillis);
                    }
                    mPlayerControl.enableAnalyzeSei(id, mEnableAnalyzeSei);

                    if (null != mSurfaceRead) {
                        mPlayerControl.setSurface("openHls_startNativePlayerEngine", id, mSurfaceRead);
                    }

                    Map<String, Object> livePlayerParams = null;
                    if (mListenerInfo.onPacketListener != null) {
                        livePlayerParams = new HashMap<>();
                        livePlayerParams.put("start_live_param_set_packet_callback", 1);
                    }
                    mPlayerControl.startLive(livePlayerParams);

                }
                PlayerLogger.i(TAG, mObjTag, "open hls playerId=" + id + " seekto=" + seekToTime);

            }
        } catch (Exception e) {
            PlayerLogger.e(TAG, e.getMessage());
        } finally {
            mPlayerLock.unlock();
        }
    }

    /**
     * When the network module knows a p2p vendor for sn, it is added to the session's statistics
     * before the VOD open.
     */
    private void replayProxy(int seekToTime) {
        if (mNetHelper != null) {
            String p2pKey = mNetHelper.getP2pVendorByUrl(mSn);
            if (!TextUtils.isEmpty(p2pKey)) {
                Map<String, String> extParams = new HashMap<>();
                extParams.put("p2p_key", p2pKey);
                Stats.notifyAddExtParams(mSessionId, extParams);
            }
        }
        replay(seekToTime);
    }

    /**
     * Handles -996 status updates: loaded is para1, total is para2 and status is the user field.
     * Status 1 opens a buffering phase or reports its progress, and status 0 closes it and
     * completes a pending seek. For example, loaded 512 of 1024 gives progress 50.
     */
    private void replayStatusUpdate(long loaded, long total, int status) {
        // buffering update event
        int percent = 0;

        //buffer status update
        if (status == 1 && mBufferingUpdate) {
            // Progress stays 0 unless both counts are positive, so an unknown total reports 0
            // rather than dividing by 0.
            if (total > 0 && loaded > 0) {
                percent = (int) (loaded * 100 / total);
            }
            if (percent > 100) {
                percent = 100;
            }
            PlayerLogger.v(TAG, mObjTag, "buffering event. progress: " + percent);
            internalBufferingEventProgress(percent);
            // buffering state not changed
            return;
        } else if (status == 1) {
            // First status 1 of a phase: the start is recorded in the monitor and the buffering
            // start event is sent.
            mBufferingUpdate = true;
            PlayerLogger.i(TAG, mObjTag, "buffering event. START");
            QHVCPlayMonitor playMonitor = mPlayMonitor;
            if (playMonitor != null) {
                playMonitor.stat(QHVCPlayMonitor.STAT_PLAYER_BUFFERING, 0, 0, null);
            }
            internalBufferingEventStart();
        }

        // A status 0 without an open phase is ignored.
        if (status == 0 && mBufferingUpdate) {
            mBufferingUpdate = false;
            PlayerLogger.i(TAG, mObjTag, "buffering event. STOP");
            QHVCPlayMonitor playMonitor = mPlayMonitor;
            if (playMonitor != null) {
                playMonitor.stat(QHVCPlayMonitor.STAT_PLAYER_BUFFERING, 1, 0, null);
            }

            internalBufferingEventStop();
            // A seek is completed when its buffering ends; seekTo and liveFlushBuffer set mIsSeek.
            if (mIsSeek) {
                mIsSeek = false;
                mListenerInfo.onSeekCompleteSafeCall();
            }
        }
    }

    /**
     * Reports the play start (info 2001) and starts the timed checks: live statistics every 60 s,
     * or the adaptive resolution checks for VOD, plus the AV sync monitor. On the swap-surface
     * path it waits until the EGL surface has its first frame, and onFirstFrameAvailable calls it
     * again then.
     */
    private void reportPlayStart() {
        // Waiting path: -999 arrives before the first frame is drawn, so nothing is reported yet.
        if (mSurfaceTextureEGLSurface != null
                && !mSurfaceTextureEGLSurface.isFirstFrameAvailable()) {
            PlayerLogger.i(TAG, mObjTag, "QHVCPlayer reportPlayStart wait");
        } else {
            // The engine's actual decoder choice replaces the requested one, so mHwDecode reflects
            // what really runs.
            mPlayerLock.lock();
            try {
                if (mPlayerControl != null) {
                    int useHw = mPlayerControl.getUseHwDecoder();
                    if (useHw == 1) {
                        mHwDecode = true;
                    } else {
                        mHwDecode = false;
                    }
                }
            } finally {
                mPlayerLock.unlock();
            }

            // Info 2001 reaches the app here.
            mListenerInfo.onInfoSafeCall(2001, 20001);

            PlayerLogger.i(TAG, mObjTag, "QHVCPlayer reportPlayStart mCallback.onInfo");

            // report the video decode pixel format
            mMediaInfoMap = getMediaInformation();
            // The pixel format goes to statistics only when a session exists and the engine
            // reported a non-empty string.
            Object vidcodecName;
            if (!TextUtils.isEmpty(mSessionId)) {
                if ((vidcodecName = mMediaInfoMap.get("video_decode_pix_format")) != null) {
                    if (vidcodecName instanceof String) {
                        String vidcodecNameString = (String)vidcodecName;
                        if (!TextUtils.isEmpty(vidcodecNameString)) {
                            Stats.notifyCommonStat(mSessionId, "video_format", 412, 0, "vdec_pix_fmt=" + vidcodecNameString);
                        }
                    }
                }
            }

            if (isLive()) {
                // Any pending MSG_STATS_LIVE is removed first, so each play start leaves exactly one
                // resolution check queued, 60 s later.
                removeHandlerMsg(MSG_STATS_LIVE);
                sendMsgDelayed(MSG_STATS_LIVE, LIVE_SWITCH_RESOLUTION_CHECK_INTERVAL_MS);
            } else if (isVod() && isResolutionAdapt) {

                // switch_buffering_first from the settings; 0 when there are no settings.
                int delay = 0;
                if (mPlayerSettings != null) {
                    delay = mPlayerSettings.getSwitch_buffering_first();
                }
                PlayerLogger.i(TAG, mObjTag, "QHVCPlayer send msg for first screen switch resolution " + "check. switch_buffering_first = " + delay);
                // Adaptive VOD sends the first-screen check after switch_buffering_first ms and the
                // auto-switch check 3500 ms after that. For example, 2000 gives the first at 2000 ms
                // and the second at 5500 ms. A value of 0 sends only the auto-switch check, at 3500 ms.
                if (delay != 0) {
                    sendMsgDelayed(MSG_PLAYER_FIRST_SCREEN_SWITCH_RESOLUTION_CHECK, delay);
                    delay += AUTO_SWITCH_CHECK_DELAY;
                    sendMsgDelayed(MSG_PLAYER_AUTO_SWITCH_RESOLUTION_CHECK, delay);
                } else {
                    sendMsgDelayed(MSG_PLAYER_AUTO_SWITCH_RESOLUTION_CHECK, AUTO_SWITCH_CHECK_DELAY);
                }

            }
            // Starts the AV sync poll, which then re-posts itself every avSyncStatisticsInterval
            // ms.
            sendMsg(MSG_PLAYER_MONITOR_AV_SYNC);
        }

        //notify runnable
        if (mUseSwapSurfaceRunnables != null) {
            // Actions queued by useSwapSurface run on every call, including the waiting one, and
            // the list is emptied.
            for (Runnable runnable : mUseSwapSurfaceRunnables) {
                runnable.run();
            }
            mUseSwapSurfaceRunnables.clear();
        }
    }

    /**
     * Second half of HEVC-failure recovery, run 2500 ms after the stop: opens a new statistics
     * session with the __hevc_failed suffix and schedules again. doPrepare runs only for HEVC
     * streams.
     */
    private void resumePlay() {

        PlayerLogger.i(TAG, mObjTag, "resume play h264 mIsHevc=" + mIsHevc);
        // Built from mSessionIdInitValue, so repeated recoveries do not keep adding suffixes.
        mSessionId = mSessionIdInitValue + "__hevc_failed";
        statsSessionStart(mSessionId);

        firstSetDisplay = true;
        mFirstFrame = false;
        mFailedHevcplayback = true;
        // The schedule request asks for mScheduleEncodeType; for a stream that was not HEVC
        // nothing is rescheduled here.
        if (mIsHevc == 1) {
            doPrepare(1);
        }
    }

	/**
	 * The result is 10 unless the settings enable hardware decoding and the device allows h264 or
	 * h265 hardware decoding. For example, use_hw_decode 1 with h264 allowed and decode_mode 11
	 * stores 11; without settings it stores 10 whatever is asked.
	 */
	private void setDecoderMode(int decode_mode) {
		mDecodeMode = 10;
		// The requested mode counts only when the cloud settings allow hardware decoding.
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

	/**
	 * Builds the hardware decode bit mask: 1 for h264 and 2 for h265, each only when the device
	 * allows it and it has not failed before in this process. With both allowed and neither failed
	 * the mask is 3; after an h265 failure it is 1. The mask, decode type and package name go to
	 * the engine.
	 */
	private void setUseHw(PlayerControl playerControl, String sessionId) {
		String packageName = "";
		try {
			packageName = mContext.getPackageManager()
					.getPackageInfo(mContext.getPackageName(), 0).packageName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		PlayerLogger.d("QHVCPlayer", mObjTag, "packageName=" + packageName);
		int hwDecodeFlag = 0;

		// Only mode 11 builds a mask, so soft mode always sends 0.
		if (mDecodeMode == 11) { // 硬解
			// h264
			if (GPWebrtcSettings.getInstance().getEnableLiveHwDecodeH264() != 0) { // 在开启列表中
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
		// The mask is logged in binary, so 3 appears as 0b11.
		PlayerLogger.i("QHVCPlayer", mObjTag, "hw decode flag: 0b" + Integer.toBinaryString(hwDecodeFlag));
		if (playerControl != null) {
			if (!TextUtils.isEmpty(sessionId)) {
				Stats.notifyCommonStat(sessionId, "decodemd", 402, 0, "b_hwdecode=" + (hwDecodeFlag != 0? "1":"0"));
			}
			// mHwDecode is set only when a control is passed, and any bit counts as hardware
			// decoding.
			mHwDecode = hwDecodeFlag != 0;
			// sessionId only labels the statistics; the engine receives the mask.
			playerControl.setUseHwDecoderPriority(hwDecodeFlag, mHwDecodeType, packageName);
		}
	}

	/**
	 * Enables the lent HEVC decoder in the engine. When isCallInit is false, as in both callers
	 * here, the flag stays 0 and the locked block does nothing beyond logging.
	 */
	private void setUseLent265dec(PlayerControl playerControl, long playerId, boolean isCallInit){
		if(playerId == 0 || playerControl == null) return;
		int flag = 0;
		// With isCallInit true the settings choose the decoder. A device without the codec gets 0
		// now, and an install is started for later plays.
		if(isCallInit){
			if(mPlayerSettings != null){
				flag = mPlayerSettings.getUse_lent265decode();
			}

			if (flag != 0){
				// When the codec is not present, the install runs and this play keeps 0.
				if(QHVCLentCodec.supportLent265dec(mContext)){
					flag = 1;
				} else {
					flag = 0;
					QHVCLentCodec.downloadAndInstall(mContext);
				}
			}
		}

		PlayerLogger.i("QHVCPlayer", mObjTag, "setUseLent265dec playerId: "+playerId+" flags: "+flag);

		mPlayerLock.lock();
		try {
			// The library path is needed only when the decoder is really enabled.
			if (playerId != 0 && flag == 1){
				// The path is given to the engine once per process; later players only set the
				// flag.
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
				mPlayerControl.setUseLent265dec(playerId, flag);
			}
		} finally {
			mPlayerLock.unlock();
		}
	}

	/**
	 * Sets the qy HEVC decoder flag in the engine. When isCallInit is false the flag stays 0, so
	 * the engine is told 0; the call goes through mPlayerControl with the given playerId.
	 */
	private void setUseQy265dec(PlayerControl playerControl, long playerId, boolean isCallInit){
		if(playerId == 0 || playerControl == null) return;
		int flag = 0;
		// As with the lent decoder, a missing codec gives 0 and starts an install.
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
			// playerControl is checked above, but the call uses mPlayerControl.
			if (playerId != 0){
				mPlayerControl.setUseQy265dec(playerId, flag);
			}
		} finally {
			mPlayerLock.unlock();
		}

	}

	/**
	 * Opens a live URL directly, without the relay protocol, and then configures and starts the
	 * engine like relayPlay. Info 2000 is sent before the id is checked, and an id of 0 returns
	 * quietly after the callback is set.
	 */
	private void rtmpLive() {
		PlayerLogger.i("QHVCPlayer", mObjTag, "rtmpLive");

		mPlayerLock.lock();
		try {
			if (mPlayerControl != null) {
				// mPlayUrl is the schedule result or sn.
				long player_id = mPlayerControl.openVideoUrl(mPlayUrl);
				PlayerLogger.i("QHVCPlayer", mObjTag, "openVideoUrl playerId : " + player_id);

				// Info 2000/20001 is queued here even when the open fails.
				sendMsg(MSG_PLAYER_INFO, 2000, 20001);
				this.setPlayerId(player_id);
				if (mPlayerSettings != null) {
					mPlayerControl.playerSetting(mPlayerSettings);
				}

				mPlayerControl.setCallback(this);

				// A failed open leaves mPlayerId at 0 and the state at 2; no error is reported
				// from here.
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

	/**
	 * Makes a newly opened engine id current and reapplies everything the app set before the open:
	 * mute, hardware decode mask, codec flags, stream type, display handle, background, group and
	 * play mode. It runs under mPlayerLock, nested inside the caller's hold.
	 */
	private void setPlayerId(long playerId) {
		PlayerLogger.i("QHVCPlayer", mObjTag, "setPlayerId playerId=" + playerId);
		mPlayerLock.lock();
		try {
			if (mPlayerControl != null) {
				mPlayerControl.setPlayerId(playerId);
				PlayerLogger.i("QHVCPlayer", mObjTag, "setPlayerId mMute= " + mMute);
				mPlayerControl.setMute(mMute);
			}
			// Runs even when the control is null; setUseHw then only logs and computes nothing.
			setUseHw(mPlayerControl, mSessionId);
			// The id is stored before the codec setters, because they take it as an argument.
			this.mPlayerId = playerId;

			// Both calls pass isCallInit false, so the qy flag is sent as 0 and the lent setter
			// does nothing.
			setUseQy265dec(mPlayerControl, mPlayerId, false); // 中间态
			setUseLent265dec(mPlayerControl, mPlayerId, false); // 中间态

			mPlayerControl.setStreamType(cStreamType());
		} finally {
			mPlayerLock.unlock();
		}
		// 开始播放
		if (firstSetDisplay) {
			// A display set before the open gets the handle now, and only once.
			if (mCurrentDisplay != null) {
				mCurrentDisplay.setHandle(mPlayerId);
			}
			firstSetDisplay = false;
		}

		// Pushes the stored background state to the new engine. With no session id it returns
		// 1007, but the engine still gets the flag.
		try {
			disableRender(mInBackground);
		} catch (IllegalStateException e) {
			Logger.e("QHVCPlayer", e.getMessage());
		}
		// Replays a group join requested before a control existed.
		if (mAddToGroup) {
			mAddToGroup = false;
			addToGroup(mGroup);
		}
		// Applies the stored play mode to the new engine.
		setPlayMode(mPlayMode);
	}

	/**
	 * Hands the surface to the engine through the static JPlayer call under mPlayerLock. A
	 * non-null surface then re-runs the start gate, so a surface arriving last starts the engine.
	 */
	private void setSurfaceSync(String from, long playerId, Surface surface){
		mPlayerLock.lock();
		try {
			JPlayer.setSurface(from, playerId, surface);
		} finally {
			mPlayerLock.unlock();
		}
		// The gate runs outside the lock, because it may call start(), which takes the lock
		// itself.
		if (surface != null){
			checkIfStartNativeEngine("setSurfaceSync");
		}
	}

	// 0 success. 1007 player not init.
	private int setPlayMode(int mode) {
		// The engine receives the field mPlayMode; mode is only logged. Returns 0 on success and
		// 1007 when no engine is open.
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
	/**
	 * Sets the field only; rtmpLive, relayPlay and replay read it at the next open.
	 */
	private void setPreviewDurationMillis(int duration){
		previewDurationMillis = duration;
	}

	/**
	 * Returns a rotated copy and recycles the input when a new bitmap was made, so the caller must
	 * use only the returned bitmap. An angle of 0 returns the input unchanged.
	 */
	private Bitmap rotaingBitmap(int angle, Bitmap bitmap) {
		//rotate image
		if (angle == 0) return bitmap;
		PlayerLogger.i("QHVCPlayer", mObjTag, "rotaing bitmap. rotate=" + angle);
		Matrix matrixRotate = new Matrix();
		matrixRotate.postRotate(angle);
		Bitmap result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
				matrixRotate, true);
		// createBitmap can return the same bitmap, which must not be recycled.
		if (result != bitmap) {
			if (!bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
		return result;
	}
	/**
	 * Allocates the shared AAC buffer once and asks the open engine to fill it. Frames are then
	 * announced through onMessage with arg1 1, and nothing is recorded when no engine is open.
	 */
	private void startRecordAAC() {
		PlayerLogger.i("QHVCPlayer", mObjTag, "startRecordAAC");
		// The same buffer lives for the player's life, so the address the engine holds stays valid
		// across stops and restarts.
		if (mAACByteBuffer == null) {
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

	/**
	 * Sets the state and logs its name; any value outside -1 to 6 is logged as UNINIT. It does not
	 * check which transitions are allowed.
	 */
	private void setCurState(int curState){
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

	/**
	 * Increments an integer counter in mStatsMap: a missing key becomes 1, and 1 becomes 2 on the
	 * next call. statsSessionStop reads the counters.
	 */
	private void statsCount(String key) {
		if (mStatsMap != null) {
			Integer count = (Integer)mStatsMap.get(key);
			// A value that is not an Integer would fail the cast above.
			if (count != null) {
				count++;
				mStatsMap.put(key, count);
			} else {
				mStatsMap.put(key, 1);
			}
		}
	}

	/**
	 * Sends live stream information (video and audio bitrate, fps, size and codec) as stat 411.
	 * The media information comes first and the onUpdateStatus averages are the fallback; with no
	 * open engine an empty map is sent.
	 */
	private void statsLiveFixedTime() {
		Map liveFixedStats = new HashMap();
		Map<String, Object> mediaInformation = getMediaInformation();
		// getMediaInformation always has real_play_url, so this test passes even when the engine
		// was not queried.
		if (mediaInformation != null && !mediaInformation.isEmpty()) {
			Integer vbr = (Integer)mediaInformation.get("bitrate");
			if (vbr != null && vbr > 0) {
				liveFixedStats.put("vbr", vbr.toString());
			} else {
				// The fallback bitrate is divided by 1000, so 1500000 is reported as "1500".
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
		// Runs every 60000 ms while MSG_STATS_LIVE keeps re-posting, under the current session id.
		Stats.notifyCommonStat(mSessionId, "live_info", 411, 0, liveFixedStats);
	}

	/**
	 * Opens a statistics session with module, SDK and native versions, user, channel, network type
	 * and sn. Each recovery or switch opens its own session.
	 */
	private void statsSessionStart(String startKey) {
		Map<String, String> extra = new HashMap<>();
		extra.put("module", "player");
		extra.put("sdk_ver", getVersion());
		extra.put("so_ver", getNativeVersion());
		Stats.sessionStart(startKey, mConfig.getUserId(), mChannelId, mConfig.getNetworkType(), mSn, extra);
	}

	/**
	 * Every sendMsg variant goes through the four-argument form, which takes mHandlerLock and
	 * drops the message once the handler is gone.
	 */
	private void sendMsg(int what){
		sendMsg(what, 0, 0, null);
	}
	/**
	 * Empty delayed message, used for the timed checks. It is dropped when the handler is null.
	 */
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
	/**
	 * 通过 EGL surface 截图，结果通过 postMsg 回调给 listener
	 * @param listener 截图结果回调
	 */
	private void snapshotWithSwapSurface(final QHVCSnapshotListener listener) {
		// Snapshots are valid only while playing or paused; other states fail at once with 1007.
		if (mCurrentState != 3 && mCurrentState != 4) {
			PlayerLogger.i("QHVCPlayer", mObjTag, "snapshot egl_surface state=" + mCurrentState);
			listener.onError(1007, "当前播放器状态无效");
			return;
		}
		// The EGL surface captures the next frame it draws. Both results are posted to the handler
		// thread, so the listener runs there.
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

					// The bitmap is transformed with the same matrix the display uses, so the
					// snapshot matches what is on screen, including rotation and aspect.
					if (mCurrentDisplay != null && mCurrentDisplay instanceof View) {
						matrix = getTransformMatrix((View)mCurrentDisplay);
					} else {
						matrix = getTransformMatrix(null);
					}
					// getTransformMatrix returns null before the video size is known; the raw
					// bitmap is then returned.
					if (matrix != null) {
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
			// While paused no new frame arrives, so the cached texture is fed to the EGL surface
			// to make it draw one frame.
			if (mCurrentState == 4) {
				mSurfaceTextureEGLSurface.onFrameAvailable(mSurfaceTextCache);
			}
		} else {
			PlayerLogger.i("QHVCPlayer", mObjTag, "snapshot egl_surface not support");
			listener.onError(1007, null);
		}
	}

	/**
	 * Fast snapshot path: when the display is a TextureView, its bitmap is read at video size and
	 * rotated. Returns false when the display is not a TextureView or no bitmap is produced, so
	 * the caller falls back to the swap surface.
	 */
	private boolean snapshotWithTextureView(final QHVCSnapshotListener listener) {
		if (mCurrentDisplay != null && mCurrentDisplay instanceof TextureView) {

			int contentWidth = videoWidth;
			int contentHeight = videoHeight;

			int angle = getPropertyRotate();
			PlayerLogger.i("QHVCPlayer", mObjTag, "snapshot video source rotate=" + angle);

			// For a 90 or 270 rotation the requested size swaps, so 1920x1080 content is read as
			// 1080x1920.
			if (angle == 90 || angle == 270) {
				contentWidth = videoHeight;
				contentHeight = videoWidth;
			}

			final TextureView textureView = (TextureView) mCurrentDisplay;
			long startTime = System.currentTimeMillis();

			// The read happens on the calling thread; only the success callback is posted.
			Bitmap bitmap = textureView.getBitmap(contentWidth, contentHeight);

			// A null bitmap falls through to false, and the listener hears nothing from this path.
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
		return false;
	}

    /**
     * Same value as PLAYBACK_RATE_DEFAULT and the initial mPlayBackRate.
     */
    private final static float DEFAULT_PLAYBACK_RATE = 1.0f;

    /**
     * Public state codes for the app's side; they do not match the internal STATE_ constants.
     */
    public static final int QHVCPLAYER_STATE_IDLE = 0;	// default state
    /**
     * Written into mCurrentState by switchResolutionDoImpl. There, 4 is the value start() treats
     * as paused, which sends start() down its resume path.
     */
    public static final int QHVCPLAYER_STATE_PLAYING = 4;

    // message ids
    private final static int QHVC_MESSAGE_SWITCH_STATE_PREPARE_TIMEOUT = 110;

    /**
     * Static, so it can close a session with explicit values instead of this player's fields. Keys
     * missing from the maps are sent as "0", or "" for codec. A successful close sends seq "last",
     * and a failed one sends the created-instance count. With a null mediaInfoMap the media keys
     * are left out entirely.
     */
    public static void statsSessionStop(String sessionId, boolean success, boolean hwDecode, Map<String, Object> mediaInfoMap, Map<String, Object> statsMap, long avgBitrate, long avgFps) {

        /*
        "abr" 音频码率  "codec" 视频编码 "du"播放时长
        "fps"	视频帧率 "wh" 分辨率	"rec_er"	下载失败次数
        "seek"	为所有 seek 次数 "vbr" 视频码率 "rec" 下载次数
        */

        Map<String, String> statsParamsMap = new HashMap<String, String>();
        // All media keys come from getMediaInformation's map; wrong types fall back like missing
        // keys.
        if (mediaInfoMap != null) {

            Object durationObj = mediaInfoMap.get("video_duration");
            if (durationObj != null && (durationObj instanceof Integer)) {
                statsParamsMap.put("du", durationObj.toString());
            } else {
                statsParamsMap.put("du", "0");
            }

            Object videoBitrateObj = mediaInfoMap.get("bitrate");
            if (videoBitrateObj != null && (videoBitrateObj instanceof Integer) && ((Integer) videoBitrateObj > 0)) {
                statsParamsMap.put("vbr", videoBitrateObj.toString());
            } else {
                statsParamsMap.put("vbr", Long.toString(avgBitrate / 1000));
            }

            Object audioBitrateObj = mediaInfoMap.get("audio_bitrate");
            if (audioBitrateObj != null && (audioBitrateObj instanceof Integer) && ((Integer) audioBitrateObj > 0)) {
                statsParamsMap.put("abr", audioBitrateObj.toString());
            } else {
                statsParamsMap.put("abr", "0");
            }

            Object videoFpsObj = mediaInfoMap.get("video_fps");
            if (videoFpsObj != null && (videoFpsObj instanceof Integer) && ((Integer) videoFpsObj > 0)) {
                statsParamsMap.put("fps", videoFpsObj.toString());
            } else {
                statsParamsMap.put("fps", Long.toString(avgFps));
            }

            Object videoWidthObj = mediaInfoMap.get("video_width");
            Object videoHeightObj = mediaInfoMap.get("video_height");
            if (videoWidthObj != null && videoHeightObj != null && (videoWidthObj instanceof Integer) && (videoHeightObj instanceof Integer)) {
                statsParamsMap.put("wh", videoWidthObj.toString() + "x" + videoHeightObj.toString());
            } else {
                statsParamsMap.put("wh", "0x0");
            }

            Object videoCodecObj = mediaInfoMap.get("video_format");
            if (videoCodecObj != null && (videoCodecObj instanceof String)) {
                statsParamsMap.put("codec", videoCodecObj.toString());
            } else {
                statsParamsMap.put("codec", "");
            }
        }

        // Counters come from statsCount; a null statsMap leaves out every counter and seq.
        if (statsMap != null) {
            Object seekObj = statsMap.get("seek");
            if (seekObj != null && (seekObj instanceof Integer)) {
                statsParamsMap.put("seek", seekObj.toString());
            } else {
                statsParamsMap.put("seek", "0");
            }

            Object recordCountObj = statsMap.get("rec");
            if (recordCountObj != null && (recordCountObj instanceof Integer)) {
                statsParamsMap.put("rec", recordCountObj.toString());
            } else {
                statsParamsMap.put("rec", "0");
            }

            Object recordErrCountObj = statsMap.get("rec_er");
            if (recordErrCountObj != null && (recordErrCountObj instanceof Integer)) {
                statsParamsMap.put("rec_er", recordErrCountObj.toString());
            } else {
                statsParamsMap.put("rec_er", "0");
            }

            // A failed close reports how many native instances were created (seq), while a
            // successful one marks the session as the last.
            if (!success) {
                Object seqObj = statsMap.get("seq");
                if (seqObj != null && (seqObj instanceof Integer)) {
                    statsParamsMap.put("seq", seqObj.toString());
                } else {
                    statsParamsMap.put("seq", "0");
                }
            } else {
                statsParamsMap.put("seq", "last");  // 此时seq参数只能为last
            }

            Object sraObj = statsMap.get("sra");
            if (sraObj != null && (sraObj instanceof Integer)) {
                statsParamsMap.put("sra", sraObj.toString());
            } else {
                statsParamsMap.put("sra", "0");
            }

            Object sraErrObj = statsMap.get("sra_er");
            if (sraErrObj != null && (sraErrObj instanceof Integer)) {
                statsParamsMap.put("sra_er", sraErrObj.toString());
            } else {
                statsParamsMap.put("sra_er", "0");
            }

            Object srmObj = statsMap.get("srm");
            if (srmObj != null && (srmObj instanceof Integer)) {
                statsParamsMap.put("srm", srmObj.toString());
            } else {
                statsParamsMap.put("srm", "0");
            }

            Object srmErrObj = statsMap.get("srm_er");
            if (srmErrObj != null && (srmErrObj instanceof Integer)) {
                statsParamsMap.put("srm_er", srmErrObj.toString());
            } else {
                statsParamsMap.put("srm_er", "0");
            }

            // swi_er is sent once and removed, so the next session does not report it again.
            Object swiErroBuyObj = statsMap.get("swi_er");
            if (swiErroBuyObj != null && (swiErroBuyObj instanceof Integer)) {
                statsParamsMap.put("swi_er", swiErroBuyObj.toString());
                try {
                    // The map may not allow removal; the value has already been sent.
                    statsMap.remove("swi_er");
                } catch (UnsupportedOperationException e) {
                    // 统计Map可能不可修改
                }

            }
        }

        if (hwDecode) {
            statsParamsMap.put("hw", "1");
        } else {
            statsParamsMap.put("hw", "0");
        }

        Stats.sessionStop(sessionId, statsParamsMap);
    }

    /**
     * 分辨率切换统计
     */
    private void statsSwitch(boolean sw_auto, String sw_fg) {
        // Reports a switch as stat 410: sw_auto 1 for adaptive and 0 for manual. sw_fg is "1" from
        // the first-screen check and "2" from the auto check and manual switches.
        Map<String, String> statsMap = new HashMap<String, String>();
        if (sw_auto) {
            statsMap.put("sw_auto", "1");
        } else {
            statsMap.put("sw_auto", "0");
        }
        statsMap.put("sw_fg", sw_fg);

        Stats.notifyCommonStat(mSessionId, "switch", 410, 0, statsMap);
    }

    /*
     * 停止录制AAC格式音频
     */
    private void stopRecordAAC() {
        // Stops AAC frames from the open engine. The shared buffer stays allocated for a later
        // start.
        PlayerLogger.i(TAG, mObjTag, "stopRecordAAC");
        try {
            if (mPlayerControl != null && mPlayerId != 0) {
                mPlayerControl.stopRecordAAC();
            }
        } catch (Exception e) {
            PlayerLogger.e(TAG, e.getMessage());
        }
    }

    /**
     * 在错误或用户调stop时停止分辨率切换，每次停止时都要将Player的缓存流程恢复
     *
     * @param reason 切换失败原因
     * @return 0
     */

    private int switchResolutionStopInternal(final int reason) {
        // Nothing to do when there is no manager or no switch is running, and 0 is returned
        // without counting a failure.
        if (mResolutionMgr == null) {
            return 0;
        }
        if (mResolutionMgr.isUnStart()) {
            return 0;
        }
        PlayerLogger.i(TAG, mObjTag, "stop switch rsolution. reason: " + reason);

        // Makes the next auto check aim one index higher.
        mIsPrevSwitchFailed = true;

        // The failure counts as adaptive or manual depending on the current mode.
        statsCount(isResolutionAdapt ? "sra_er" : "srm_er");

        // Removes the pending delayed swap (message 110), so it cannot run after the stop.
        removeHandlerMsg(QHVC_MESSAGE_SWITCH_STATE_PREPARE_TIMEOUT);
        if (mResolutionMgr != null && !mResolutionMgr.isUnStart()) {
            mResolutionMgr.updateStatus(8);
            // The manager is destroyed on the handler thread: directly when already there,
            // otherwise at the front of the queue, before any other pending message.
            if (isEventHandlerThread()) {
                mResolutionMgr.destory(reason);
            } else {
                postAtFrontOfQueueMsg(new Runnable() {
                    @Override
                    public void run() {
                        mResolutionMgr.destory(reason);
                    }
                });
            }
        }

        if (mPlayMonitor != null) {
            mPlayMonitor.resetStat();
        }

        // The listener hears -2 with the reason, whoever stopped the switch.
        if (switchResolutionListener != null) {
            switchResolutionListener.onError(-2, "stop reason: " + reason);
        }

        //恢复当前播放器的缓存流程
        mPlayerLock.lock();
        // switchResolutionImpl paused caching on the current player; it is resumed so playback
        // continues normally.
        try {
            if (mPlayerControl != null) {
                int ret = mPlayerControl.resumeCache();
                PlayerLogger.i(TAG, mObjTag, "id: " + mPlayerId + " resumme cache ret: " + ret);
            }
        } finally {
            mPlayerLock.unlock();
        }
        return 0;
    }

    /*
     * 分辨率切换入口
     * index 分辨率地址索引
     * isAdapt 是否为自适应切换
     */
    private void switchResolutionImpl(int index, QHVCSwitchResolutionListener listener, boolean isAdapt, boolean monitorCheck) {
        // Validates the request, pauses caching on the current player to get a switch point, and
        // hands off to switchResolutionImplP2pConvertUrl. Errors are reported to the listener with
        // -1, or -2 when caching cannot stop.
        PlayerLogger.i(TAG, mObjTag, "switch resolution impl. index: " + index + " isAdapt: " + isAdapt);

        // Any switch attempt disables the one-shot first-screen check.
        mIsSwitchFastCheck = false;

        // Hardware decoding blocks switching, and every auto check also skips while it is on.
        if (mHwDecode) {
            PlayerLogger.i(TAG, mObjTag, "failed. not support hw decode");
            if (listener != null) {
                listener.onError(-1, "not support hw decode");
            }
            return;
        }

        // The index must be inside mSource and differ from the current one; otherwise "invalid
        // param" is reported.
        if (mSource != null && index >= 0 && index <= mSource.length - 1 && mSourceIndex != index) {
            if (!isPlaying()) {
                PlayerLogger.i(TAG, mObjTag, "failed. player not in playing...");
                if (listener != null) {
                    listener.onError(-1, "player not in playing...");
                }
                return;
            }

            // The monitor can veto a switch it judges unneeded; the listener gets -1 with an empty
            // message.
            if (mPlayMonitor != null && !mPlayMonitor.needSwitchResolution(mContext, isAdapt, monitorCheck)) {
                PlayerLogger.i(TAG, mObjTag, "failed. not need switch");
                if (listener != null) {
                    listener.onError(-1, "");
                }
                return;
            }

            // Only one switch at a time; a running switch rejects the new one.
            if (mResolutionMgr != null && !mResolutionMgr.isUnStart()) {
                PlayerLogger.i(TAG, mObjTag, "failed. switch resolution doing...");
                if (listener != null) {
                    listener.onError(-1, "switch resolution doing...");
                }
                return;
            }

            if (listener != null) {
                listener.onPrepare();
            }

            // Read before caching stops, so the manual switch point is based on where playback
            // was.
            int currentPosition = getCurrentPosition();
            long[] stopTimestamp = new long[1];
            long cacheDuration;
            int stopCacheRet;

            // 停止当前播放器的缓存，并取得停止时的时间戳
            mPlayerLock.lock();
            // Caching stops at a timestamp the second player can start from, and the cache length
            // shows how far ahead the current player has buffered.
            try {
                cacheDuration = mPlayerControl != null ? mPlayerControl.getCacheDuration() : 0;
                stopCacheRet = mPlayerControl.stopCache(stopTimestamp, 1);
            } finally {
                mPlayerLock.unlock();
            }
            PlayerLogger.i(TAG, mObjTag, "stop cache. ret: " + stopCacheRet + " timestamp: " + stopTimestamp[0]);

            // Adaptive switches start at the stop timestamp when it is valid, or at the play
            // position otherwise.
            if (isAdapt) {
                if (stopCacheRet == 0) {
                    if (stopTimestamp[0] >= 0) {
                        switchResolutionImplP2pConvertUrl(index, listener, (int) stopTimestamp[0], 0);
                    } else {
                        switchResolutionImplP2pConvertUrl(index, listener, getCurrentPosition(), 0);
                    }
                } else {
                    if (listener != null) {
                        listener.onError(-2, "stop cache failed! " + stopCacheRet);
                    }
                    if (mPlayMonitor != null) {
                        mPlayMonitor.resetStat();
                    }
                }
            } else {
                // 切流点为当前位置之后按播放速率换算的5秒
                int switchOffset = (int) (mPlayBackRate * 5000.0f);
                // Manual switches start 5 s of play time ahead, scaled by the rate. At 1.5x the
                // offset is 7500 ms: with 9000 ms cached the switch is at position + 7500, and
                // with 4000 cached it is at the current position.
                if (cacheDuration > switchOffset) {
                    switchResolutionImplP2pConvertUrl(index, listener, currentPosition + switchOffset, 0);
                } else {
                    switchResolutionImplP2pConvertUrl(index, listener, currentPosition, 0);
                }
            }
            return;
        }

        PlayerLogger.i(TAG, mObjTag, "switch failed. invalid param source = " + mSource + ", index = " + index + ", currentIndex = " + mSourceIndex);
        if (listener != null) {
            listener.onError(-1, "invalid param");
        }
    }

    /*
     * 分辨率切换
     * index 分辨率地址索引
     * switchPos 切流点
     * switchTimeMillis 切流等待时长
     */
    private void switchResolutionImplP2pConvertUrl(int index, QHVCSwitchResolutionListener listener, int switchPos, final long switchTimeMillis) {
        // Only the upper bound is checked here; switchResolutionImpl checked both.
        if (index > mSource.length - 1) {
            PlayerLogger.i(TAG, mObjTag, "switchResolutionBeginProxy index error!!!");
            return;
        }
        String url = mSource[index];

        switchResolutionStart(index, listener, switchPos, switchTimeMillis, url);
    }

    /*
     * 开始分辨率切换
     * index 分辨率地址索引
     * listener 切换前后的回调方法
     * switchPos 切流点
     * switchTimeMillis 距离当前时间点的切流等待时长
     * url 要切换到的url地址
     */
    private void switchResolutionStart(final int index, final QHVCSwitchResolutionListener listener, final int switchPos, final long switchTimeMillis, final String url) {
        // Counts the attempt, stores the target index and listener, and starts the resolution
        // manager, which opens a second player at switchPos. When it reports the player open, the
        // swap is delayed until playback reaches that position.
        statsCount(isResolutionAdapt ? "sra" : "srm");

        PlayerLogger.i(TAG, mObjTag, "switch begin. index: " + index + " curPos: " + getCurrentPosition() + " switchPos: " + switchPos + " switchTimeMillis: " + switchTimeMillis);

        // The index moves into mSourceIndex only when the swap succeeds.
        mSourceIndexCache = index;
        switchResolutionListener = listener;

        // The manager gets the base session id and the playback rate, so the second player's
        // session and timing match this player.
        mResolutionMgr.switchResolution(mContext, QHVCPlayer.this, mConfig, mChannelId, mSessionIdInitValue, mPlayerSettings, index, url, switchPos, new QHVCResolutionMgr.OnSwitchListener() {
            @Override
            public void onError(int code, String message) {
                switchResolutionError(code, message);
            }

            @Override
            public void onPlayerOpened(long playerId, PlayerControl playerCtrl, int pos, String sessionId) {
                // Each opened second player counts as another native instance for the seq
                // statistic.
                statsCount("seq");

                // Status 5 is what switchResolutionDo waits for before swapping.
                if (mResolutionMgr != null) {
                    mResolutionMgr.updateStatus(5);
                }
                // Neither paused nor playing (for example stopped or completed) fails the switch.
                if (mEventHandler != null && mPlayerControl != null) {
                    if (isPaused()) { //如果当前状态是暂停状态，停止分辨率切换
                        switchResolutionStopInternal(-100);
                    }
                    else if (isPlaying()) {
                        // Delay until the current player reaches the second player's start, in
                        // play time converted to wall time. Second player at 65000, current at
                        // 60000, rate 2.0 gives 5000 / 2 = 2500 ms.
                        long currentPos = getCurrentPosition();
                        // A negative delay means playback has already passed the point, so the
                        // swap is sent at once.
                        long needDelay = pos - currentPos;
                        if (!isDefaultPlayBackRate(mPlayBackRate)) {
                            PlayerLogger.i(TAG, mObjTag, "playback rate: " + mPlayBackRate + " old delay: " + needDelay);
                            needDelay = (int) (needDelay / mPlayBackRate);
                        }
                        PlayerLogger.i(TAG, mObjTag, "second player pos: " + pos + " current pos: " + currentPos + "real switch delay: " + needDelay);

                        // Message 110 is handled as MSG_PLAYER_SWITCH_DO, so this delay decides
                        // when the actual swap happens.
                        if (needDelay > 0)
                            sendMsgDelayed(QHVC_MESSAGE_SWITCH_STATE_PREPARE_TIMEOUT, needDelay);
                        else
                            sendMsgDelayed(QHVC_MESSAGE_SWITCH_STATE_PREPARE_TIMEOUT, 0);
                    } else {
                        switchResolutionError(-1, "");
                    }

                } else {
                    switchResolutionError(-1, "");
                }
            }

        }, isResolutionAdapt, switchTimeMillis, mPlayBackRate);
    }

    private void switchResolutionError(int errorCode, String msg) {
        PlayerLogger.i(TAG, mObjTag, "switch resolution failed. " + errorCode + " " + msg);

        // 需要放在检测是否是非开始状态的前面
        if (mResolutionMgr != null && !mResolutionMgr.isUnStart()) {
            // Must run before the manager's state changes, because switchResolutionStopInternal
            // does nothing once the manager is back in its unstarted state.
            switchResolutionStopInternal(-100);
        }

        // Feeds the failure to the monitor so its next switch decision takes it into account.
        if (mPlayMonitor != null) {
            // 重置判断
            mPlayMonitor.stat(QHVCPlayMonitor.STAT_PLAYER_SWITCH_RESULT, -1, 0, null);
        }
    }

    /**
     * Completes a swap: clears the failure mark, resets the manager, applies the rate and
     * refreshes media information when the rate is within the default band, and tells the
     * listener. The url is compared with the current source only for logging.
     */
    private void switchResolutionSuccess(int errorCode, String url) {
        PlayerLogger.i(TAG, mObjTag, "switch resolution suc. idx:" + mSourceIndex + " url: " + mSource[mSourceIndex]);
        // The comparison is only logged; a mismatch does not change the result.
        if (url == null || !url.equals(mSource[mSourceIndex])) {
            PlayerLogger.i(TAG, mObjTag, "switch resolution success. url not match!!!");
        }

        // A successful switch lets the auto check go back to single steps.
        mIsPrevSwitchFailed = false;

        if (mResolutionMgr != null) {
            mResolutionMgr.updateStatus(7);
        }
        if (mResolutionMgr != null) {
            mResolutionMgr.resetValue();
        }

        // The rate is pushed to the new engine only when it lies within the default band.
        if (isDefaultPlayBackRate(mPlayBackRate)) {
            mPlayerLock.lock();
            try {
                if (mPlayerControl != null) {
                    mPlayerControl.setPlayBackRate(mPlayBackRate);
                    mMediaInfoMap = getMediaInformation();
                }
            } finally {
                mPlayerLock.unlock();
            }
        }

        // onStart and onSuccess are called back to back, after the swap has already happened.
        if (switchResolutionListener != null) {
            switchResolutionListener.onStart();//切换分辨率成功
            switchResolutionListener.onSuccess(mSourceIndex, mSource[mSourceIndex]);
        }
        if (mPlayMonitor != null) {
            mPlayMonitor.stat(QHVCPlayMonitor.STAT_PLAYER_SWITCH_RESULT, 0, 0, null);
        }
    }

    /**
     * Swaps in the second player under mPlayerLock. It mutes and pauses the current player, closes
     * its stats session, takes over the second control, id and session, resumes through start(),
     * seeks if positions differ by more than 200 ms, and restores the surface, mute and
     * background. The old control is closed on a new thread. Returns -1 when the second player is
     * incomplete or playback is not playing.
     */
    private int switchResolutionDoImpl() {
        mPlayerLock.lock();
        try {
            Logger.i(TAG, mObjTag, "switch resolution begin");

            // Second player data comes from the manager; every field must be present.
            QHVCResolutionMgr.SecondPlayerInfo secondPlayer = mResolutionMgr.getSecondPlayer();
            long secondPlayerId = secondPlayer.playerId;
            PlayerControl secondPlayerCtrl = secondPlayer.control;
            int secondPlayerPos = secondPlayer.position;
            String secondPlayerUrl = secondPlayer.url;
            String secondPlayerSessionId = secondPlayer.sessionId;

            if (mPlayerControl == null || secondPlayerId == 0 || secondPlayerCtrl == null || secondPlayerUrl == null) {
                return -1;
            }

            // A pause or stop between scheduling and now aborts the swap.
            if (!isPlaying()) {
                return -1;
            }

            // The position is taken before the pause, so the new player can be aligned to it.
            int currentPosition = getCurrentPosition();
            boolean currentMute = mMute;
            // Muted during the swap; the mute the app wants is restored once the new player runs.
            mPlayerControl.setMute(true);

            // pause(-1) pauses the old player; start() later resumes the new one through pause(0).
            mPlayerControl.pause(-1);//拉暂停
            // A QHVCTextureView display holds its surface, so the swap does not flash an empty
            // frame.
            if (mCurrentDisplay instanceof QHVCTextureView) {
                ((QHVCTextureView) mCurrentDisplay).pauseSurface();
            }

            // The old player's session closes as failed with its averages, and the averages are
            // reset for the new session.
            if (!TextUtils.isEmpty(mSessionId)) {
                statsSessionStop(mSessionId, false, mHwDecode, mMediaInfoMap, mStatsMap, mAverageBitrate, mAverageFps);
                mAverageBitrate = 0;
                mAverageFps = 0;
            }
            // The old control is kept only so it can be closed after the swap.
            PlayerControl cacheFirstPlayerCtrl = mPlayerControl;

            // 赋值
            mPlayerControl = secondPlayerCtrl;
            // The manager's callback is removed before this player's callback is installed, so the
            // second player's events come here only from now on.
            secondPlayerCtrl.setCallback(null);

            mPlayerId = secondPlayerId;
            mPlayerControl.setCallback(QHVCPlayer.this);  // set callback on playerid changed

            mSessionId = secondPlayerSessionId;

            // The display takes the new engine handle and renders from it.
            mCurrentDisplay.setHandle(mPlayerId);

            // set play mode
            setPlayMode(mPlayMode);

            // The new url becomes the current one, so real_play_url and later statistics follow
            // the switch.
            mPlayUrl = secondPlayerUrl;

            mPlayerControl.setMute(currentMute);
            mMute = currentMute;

            // The switch target becomes the current index only here, after the swap succeeded.
            mSourceIndex = mSourceIndexCache;

            // mSn字段对应不上
            if (mSourceIndex >= 0 && mSourceIndex < mSourceRids.length) {
                // sn follows the new source, so p2p lookups and cancellation use it.
                mSn = mSource[mSourceIndex];
            }
            // Tells the network module which rid and url now play, so cache lengths come from the
            // right source.
            if (mNetHelper != null && mSourceRids != null && mSourceIndex >= 0 && mSourceIndex < mSourceRids.length) {
                mNetHelper.setDataSource(mSourceRids[mSourceIndex], mSource[mSourceIndex]);
            }

            // Sets 4 so that start() takes its resume branch, which for VOD calls pause(0) and
            // sets the state to 3.
            mCurrentState = QHVCPLAYER_STATE_PLAYING;
            // Calls the full start(), including the auth check; its return value is not checked
            // here.
            start();//拉起

            if (currentPosition >= 0) {
                int seekDiff = secondPlayerPos - currentPosition;
                // 播放位置相差超过200ms，则seek到合适的位置
                if (Math.abs(seekDiff) > 200) {
                    // A difference of, for example, 350 ms (second at 60350, current at 60000)
                    // leads to a seek back to 60000.
                    Logger.e(TAG, mObjTag, "do seekTo. position: " + currentPosition + " second player position: " + secondPlayerPos + " diff: " + seekDiff);
                    mPlayerControl.seekTo(currentPosition, true);
                }
            }

            // Releases the surface held above, now that the new engine draws into it.
            if (mCurrentDisplay instanceof QHVCTextureView) {
                ((QHVCTextureView) mCurrentDisplay).resumeSurface();
            }
            // A background player must stay background on the new engine.
            if (mInBackground) {
                mPlayerControl.setInBackground(mInBackground);
            }
            PlayerLogger.d(TAG, mObjTag, "second player playing... index = " + mSourceIndex);

            // 在新线程中关闭切换前的播放器
            new Thread(new Runnable() {
                // Closing the old engine can block, so it runs on its own thread. It takes
                // mPlayerLock and waits until this method releases it.
                @Override
                public void run() {
                    mPlayerLock.lock();
                    try {
                        if (cacheFirstPlayerCtrl != null) {
                            PlayerLogger.d(TAG, mObjTag, "release switch. first player close: " + String.valueOf(cacheFirstPlayerCtrl));
                            cacheFirstPlayerCtrl.close(0);
                        }
                    } finally {
                        mPlayerLock.unlock();
                    }
                }
            }).start();

            Logger.i(TAG, mObjTag, "switch resolution end");
        } finally {
            mPlayerLock.unlock();
        }
        return 0;
    }

    /**
     * Runs when message 110 fires. The swap is done only when the manager reports status 5; other
     * statuses are left alone. Status 6 is set first, so a second copy of the message cannot swap
     * twice.
     */
    private void switchResolutionDo() {
        PlayerLogger.d(TAG, mObjTag, "switch resolution do");

        if (mPlayerControl == null) {
            return;
        }
        if (mResolutionMgr == null) {
            return;
        }

        // Status from the manager; only 5 (second player opened) leads to a swap.
        int currentSwiStatus = mResolutionMgr.getSwitchStatus();

        if (currentSwiStatus == 5) {
            removeHandlerMsg(QHVC_MESSAGE_SWITCH_STATE_PREPARE_TIMEOUT);
            mResolutionMgr.updateStatus(6);

            // A swap is refused while not playing, in background or recording, and the switch then
            // ends as an error.
            if (!isPlaying() || mInBackground || isRecording) {
                switchResolutionError(-1, "real switch error. invalid state");
                return;
            } else {
                // 目前switchResolutionDoImpl已经完全同步
                // 此处直接同步方式调用
                int ret = switchResolutionDoImpl();
                // Success or failure is reported right after, on the handler thread.
                if (ret == 0) {
                    switchResolutionSuccess(0, mPlayUrl);
                } else {
                    switchResolutionError(-1, "real switch error");
                }
            }
        }
    }

    /**
     * Cancels both the timer and its task and clears the fields, so the next replay builds new
     * ones. It is called from stop() and from the task itself.
     */
    private void unInitTimer() {
        if (mTimer != null) {
            PlayerLogger.i(TAG, mObjTag, "unInitTimer");
            mTimer.cancel();
            mTimer = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * Joins an engine group when the cloud settings allow it (open_addgroup 1). Without a control
     * the group is stored and joined in setPlayerId. Always returns 0.
     */
    @Override
    public int addToGroup(int group) {
        PlayerLogger.i("QHVCPlayer", mObjTag, "call addToGroup=" + group);
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null) {
                if (mPlayerSettings != null && mPlayerSettings.getOpen_addgroup() == 1) {
                    PlayerLogger.i("QHVCPlayer", mObjTag, "do addToGroup=" + group);
                    mPlayerControl.addToGroup(group);
                }
            } else {
                mAddToGroup = true;
                mGroup = group;
            }
        } finally {
            mPlayerLock.unlock();
        }

        return 0;
    }

    /**
     * Sets the engine's background flag and reports foreground or background to statistics.
     * Returns 1007 when no engine is open, or when there is no session id, though the engine flag
     * is set in that second case.
     */
    @Override
    public int disableRender(boolean inBackground) {
        PlayerLogger.i("QHVCPlayer", mObjTag, "disableRender=" + inBackground);
        mPlayerLock.lock();
        try {
            // The background flag is stored only once the engine is open; setPlayerId reapplies
            // the stored value on each open.
            if (mPlayerControl == null || mPlayerId == 0L) {
                PlayerLogger.w("QHVCPlayer", mObjTag, "player not init.");
                return 1007;
            }
            mInBackground = inBackground;
            mPlayerControl.setInBackground(inBackground);
            // Without a session there is nothing to report the change to.
            if (TextUtils.isEmpty(mSessionId)) {
                return 1007;
            }
            if (mInBackground) {
                Stats.userBackground(mSessionId);
            } else {
                Stats.userForeground(mSessionId);
            }
        } finally {
            mPlayerLock.unlock();
        }
        return 0;
    }

    /**
     * Turns the engine's buffering logic on or off. Returns 1007 until an engine is open; the
     * setting is not stored for later.
     */
    @Override
    public int enableBufferingLogic(boolean on) {
        int ret = 1007;
        PlayerLogger.i("QHVCPlayer", mObjTag, "enableBufferingLogic enable=" + on);
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null && mPlayerId != 0) {
                mPlayerControl.enableBufferingLogic(mPlayerId, on ? 1 : 0);
                ret = 0;
            } else {
                PlayerLogger.w("QHVCPlayer", mObjTag,
                        "enableBufferingLogic set fail. native engine not start!");
            }
        } finally {
            mPlayerLock.unlock();
        }
        return ret;
    }

    /**
     * 开启全景
     */
    @Override
    public void enableUndistort(boolean enable) {
        // Stored so the EGL surface created later by setSurface gets the same setting.
        mEnableUndistort = enable;
        if (mSurfaceTextureEGLSurface != null) {
            mSurfaceTextureEGLSurface.enableUndistort(enable);
        }
    }

    /**
     * Same handler teardown as release(): pending messages are removed, a private looper is quit,
     * and the handler is dropped.
     */
    @Override
    public void finalize() {
        mHandlerLock.lock();
        try {
            if (mEventHandler != null) {
                mEventHandler.removeCallbacksAndMessages(null);
                if (mHandlerThread != null) {
                    Looper looper = mEventHandler.getLooper();
                    if (looper != Looper.getMainLooper()) {
                        looper.quit();
                    }
                    mHandlerThread = null;
                }
                mEventHandler = null;
            }
        } finally {
            mHandlerLock.unlock();
        }
    }

    /**
     * 获取缓冲时长
     *
     * @return 缓冲时长
     */
    @Override
    public long getCacheDuration() {
        // Read without mPlayerLock; an exception from the engine is logged and 0 is returned.
        long cacheDuration = 0;
        try {
            if (mPlayerControl != null) {
                cacheDuration = mPlayerControl.getCacheDuration();
            }
        } catch (Exception e) {
            PlayerLogger.w("QHVCPlayer", mObjTag, "getCacheDuration = " + e.getMessage());
        }
        PlayerLogger.d("QHVCPlayer", mObjTag, "getCacheDuration = " + cacheDuration);

        return cacheDuration;
    }

    /**
     * VOD only: the high 32 bits of the packed position. Live, or a packed value of 0, returns 0.
     */
    @Override
    public int getCurrentPosition() {
        PlayerLogger.d("QHVCPlayer", mObjTag, "getCurrentPosition");
        if (isVod()) {
            mPlayerLock.lock();
            long position = 0;
            try {
                if (mPlayerControl != null) {
                    position = mPlayerControl.getPosition();
                }
            } finally {
                mPlayerLock.unlock();
            }
            if (position != 0) {
                return (int) (position >> 32);
            }
        }
        return 0;
    }

    /**
     * 获取流的绝对时间戳
     */
    @Override
    public long getCurrentStreamTime() {
        // Absolute stream timestamp from the engine; 0 when no control exists.
        PlayerLogger.d("QHVCPlayer", mObjTag, "getCurrentStreamTime");
        long currentTimestamp = 0;

        mPlayerLock.lock();
        try {
            if (mPlayerControl != null) {
                currentTimestamp = mPlayerControl.getcurrentstreamtime();
            }
        } finally {
            mPlayerLock.unlock();
        }
        return currentTimestamp;
    }

    /**
     * 获取解码模式
     */
    @Override
    public int getDecoderMode() {
        // Once a control exists, the engine's actual choice decides 11 or 10; before that the
        // requested mDecodeMode is returned.
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null) {
                return mPlayerControl.getUseHwDecoder() == 1? 11 : 10;
            }
        } finally {
            mPlayerLock.unlock();
        }
        return mDecodeMode;
    }

    /**
     * VOD only: the low 32 bits of the packed position. (10000L << 32) | 120000 gives 120000.
     */
    @Override
    public int getDuration() {
        PlayerLogger.d("QHVCPlayer", mObjTag, "getDuration");
        if (isVod()) {
            mPlayerLock.lock();
            long position = 0;
            try {
                if (mPlayerControl != null) {
                    position = mPlayerControl.getPosition();
                }
            } finally {
                mPlayerLock.unlock();
            }
            if (position != 0) {
                return (int) (position);
            }
        }
        return 0;
    }

    /**
     * 获取硬解码器名称
     */
    public String getHwDecoderName() {

        // Read without mPlayerLock; an empty string is returned when no control exists.
        if(mPlayerControl == null){
            return "";
        }

        return mPlayerControl.getHwDecoderName();
    }

    /**
     * 获取直播流的实时时间戳
     */
    @Override
    public long getLiveCurrentTimestamp() {
        // Live only: the raw value from getPosition, not split into halves as VOD does. VOD
        // returns 0.
        PlayerLogger.d("QHVCPlayer", "getLiveCurrentPosition");
        long position = 0;
        if (isLive()) {
            mPlayerLock.lock();
            try {
                if (mPlayerControl != null) {
                    position = mPlayerControl.getPosition();
                }
            } finally {
                mPlayerLock.unlock();
            }
        }
        return position;
    }

    /**
     * Returns a fresh map on each call. Media keys are present only when an engine is open,
     * real_play_url is always present, and p2p keys appear for VOD when the network module answers
     * 0.
     */
    @Override
    public Map<String, Object> getMediaInformation() {
        Map<String, Object> map = new HashMap<>();
        boolean querySuccess = false;
        MediaInformation info = new MediaInformation();
        mPlayerLock.lock();
        try {
            // The query runs under the lock; the map is filled afterwards from the local copy.
            if (mPlayerControl != null && mPlayerId != 0) {
                mPlayerControl.getMediaInformation(mPlayerId, info);
                querySuccess = true;
            }
        } finally {
            mPlayerLock.unlock();
        }
        // video_duration calls getDuration, which takes the lock again, so it stays outside the
        // locked block.
        if (querySuccess) {
            map.put("video_duration", getDuration());
            map.put("video_width", info.getVideoWidth());
            map.put("video_height", info.getVideoHeight());
            map.put("video_fps", info.getVideoFps());
            map.put("video_format", info.getVideoDecodeName());
            map.put("video_decode_pix_format", info.getVideoDecodePixFmt());
            map.put("audio_format", info.getAudioDecodeName());
            map.put("audio_channel", info.getAudioChannel());
            map.put("audio_sample_rate", info.getAudioSampleRate());
            map.put("bitrate", info.getBitrate());
            map.put("audio_bitrate", info.getAudioBitrate());
        }
        map.put("real_play_url", mPlayUrl);
        // p2p data exists only for VOD with a network helper.
        if (mNetHelper != null && mPlayType == 1) {
            P2pTaskInfo p2pTaskInfo = new P2pTaskInfo();
            int ret = mNetHelper.getP2pTaskInfo(mSn, p2pTaskInfo);
            if (ret == 0) {
                map.put("p2ptask_download_speed", p2pTaskInfo.downSpeed);
                map.put("p2ptask_p2p_download_speed", p2pTaskInfo.p2pDownSpeed);
                map.put("p2ptask_cdn_download_speed", p2pTaskInfo.cdnDownSpeed);
                map.put("p2ptask_p2p_download_size", p2pTaskInfo.p2pDownSize);
                map.put("p2ptask_cnd_download_size", p2pTaskInfo.cdnDownSize);
                map.put("p2ptask_cache_size", p2pTaskInfo.cachedSize);
                map.put("p2ptask_total_size", p2pTaskInfo.totalSize);
                map.put("p2ptask_cache_finish", p2pTaskInfo.cacheFinish);
            }
        }
        return map;
    }

    /**
     * The full 64-bit id; listeners get the int form from getHandle.
     */
    @Override
    public long getPlayerId() {
        return mPlayerId;
    }

    @Override
    public int getPropertyRotate() {
        return mPropertyRotate;
    }

    public boolean getRecordingState() {
        return isRecording;
    }

    @Override
    public int getRenderMode() {
        return mRenderMode;
    }

    /**
     * Builds the matrix that maps the view rectangle to where the video is drawn: aspect fit (mode
     * 0) or fill (mode 1), scaled and then rotated by the file rotation. For a 1080x1920 view with
     * 1920x1080 video in mode 0, the drawn area is 1080x608, centred 656 from the top. Returns
     * null before the video size is known.
     */
    public Matrix getTransformMatrix(View view) {
        // Both sizes must be zero for this test to return null.
        if (videoWidth == 0 && videoHeight == 0) {
            return null;
        }
        // Width over height; the name aside, this is the display ratio after the SAR adjustment
        // made in onPlayerMsg.
        float videoSAR = (float) videoWidth / videoHeight;
        int degrees = mPropertyRotate;
        int viewX = mSurfaceX, viewY = mSurfaceY, viewWidth = mSurfaceWidth, viewHeight = mSurfaceHeight;
        // A viewport set through setSurfaceViewport wins; otherwise the given view's size is used.
        if (viewWidth <= 0 || viewHeight <= 0) {
            if (view != null) {
                viewWidth = view.getWidth();
                viewHeight = view.getHeight();
            }
        }
        // A 90 or 270 rotation swaps both the ratio and the view sides, so the fit is computed in
        // the video's own orientation.
        if (degrees == 90 || degrees == 270) {
            videoSAR = 1f / videoSAR;
            int temp = viewHeight;
            viewHeight = viewWidth;
            viewWidth = temp;
        }
        int dispWidth = viewWidth;
        int dispHeight = viewHeight;

        // Fit: the side that is too long is shortened. 1080/1920 = 0.5625 is below 1.778, so the
        // height becomes 1080 / 1.778 + 0.5 = 608.
        if (mRenderMode == 0) {
            float displayAspectRatio = (float) viewWidth / (float) viewHeight;
            if (displayAspectRatio > videoSAR) {
                dispWidth = (int) (viewHeight * videoSAR + 0.5f);
            } else {
                dispHeight = (int) (viewWidth / videoSAR + 0.5f);
            }
        } else if (mRenderMode == 1) {
            // Fill: the side that is too short is lengthened. The same view gives width 1920 *
            // 1.778 + 0.5 = 3413, wider than the view.
            float displayAspectRatio = (float) viewWidth / viewHeight;
            if (displayAspectRatio < videoSAR) {
                dispWidth = (int) (viewHeight * videoSAR + 0.5f);
            } else {
                dispHeight = (int) (viewWidth / videoSAR + 0.5f);
            }
        }

        // The view rectangle and the drawn rectangle centred inside it feed setRectToRect below.
        RectF previewRect = new RectF(viewX, viewY, viewWidth, viewHeight);
        RectF surfaceDimensions = new RectF(viewX + (previewRect.width() - dispWidth) / 2.0f, viewY + (previewRect.height() - dispHeight) / 2.0f, viewX
            + (previewRect.width() - dispWidth) / 2.0f + dispWidth, viewY + (previewRect.height() - dispHeight) / 2.0f + dispHeight);

        PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer getTransformMatrix previewRect [%f, %f, %f, %f]",
            previewRect.left, previewRect.top, previewRect.right, previewRect.bottom);
        PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer getTransformMatrix surfaceDimensions [%f, %f, %f, %f]",
            surfaceDimensions.left, surfaceDimensions.top, surfaceDimensions.right, surfaceDimensions.bottom);

        // The larger of the two video-to-view ratios is applied after the rect mapping.
        float scaleX = (float)videoWidth / previewRect.width();
        float scaleY = (float)videoHeight / previewRect.height();
        float maxScaleWrap = Math.max(scaleX, scaleY);
        try {
            Matrix matrix = new Matrix();
            // A view's own matrix is copied first, but setRectToRect below replaces the matrix
            // contents.
            if (view != null) {
                Matrix viewMatrix = view.getMatrix();
                if (viewMatrix != null) {
                    PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer getTransformMatrix rawMatrix=" + viewMatrix);
                    matrix.set(viewMatrix);
                }
            }
            // Rotation is applied last, around the view centre, so the rotated frame stays
            // centred.
            matrix.setRectToRect(previewRect, surfaceDimensions, Matrix.ScaleToFit.FILL);
            matrix.postScale(maxScaleWrap, maxScaleWrap);
            matrix.postRotate(degrees, previewRect.centerX(), previewRect.centerY());

            PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer getTransformMatrix " + matrix);
            return matrix;
        } catch(Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    /**
     * Returns -1 when no engine is open; otherwise the engine's volume.
     */
    @Override
    public float getVolume() {
        mPlayerLock.lock();
        float volume = -1f;
        try {
            if (mPlayerId != 0 && mPlayerControl != null) {
                volume = mPlayerControl.getVolume();
            }
        } finally {
            mPlayerLock.unlock();
        }
        return volume;
    }

    /**
     * 是否开启 sei 解析
     */
    public boolean isEnableAnalyzeSei() {
        // True when the enableAnalyzeSei option was true at setDataSource.
        return mEnableAnalyzeSei == 1;
    }

    /**
     * Returns the stored value, which is also the one to be applied to an engine not yet open.
     */
    @Override
    public boolean isMute() {
        return mMute;
    }

    /**
     * 是否处于暂停状态
     */
    @Override
    public boolean isPaused() {
        PlayerLogger.d("QHVCPlayer", mObjTag, "isPaused");
        return mCurrentState == 4;
    }

    /**
     * 是否处于播放状态
     */
    @Override
    public boolean isPlaying() {
        PlayerLogger.d("QHVCPlayer", mObjTag, "isPlaying");
        return mCurrentState == 3;
    }

    /**
     * 是否使用硬编码对直播流进行录制
     */
    public boolean isUseHdRedord(int width, int height) {
        // Hardware recording needs cloud settings with use_hw_record set, a device allowed to
        // hardware-encode h264, and API 19 or newer.
        if (null == mPlayerSettings) {
            return false;
        }

        int blackListSupport = GPWebrtcSettings.getInstance().getEnableLiveHwEncodeH264();
        int useHwRecord = mPlayerSettings.getUse_hw_record();
        // At least 360 by 640 in either orientation. 720x1280 fits, and 320x568 does not.
        boolean sizeFit = (width >= 360 && height >= 640) || (height >= 360 && width >= 640);

        PlayerLogger.i("QHVCPlayer", mObjTag, "use_hw_record=" + useHwRecord + " --blackListSupport: " + blackListSupport + "-- Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT + "--sizeFit:" + sizeFit + "--width:" + width + "--heigth:" + height);
        // With hardware decoding the size is not checked; soft decoding also needs the size to
        // fit.
        if(getDecoderMode() == 11){
            return useHwRecord != 0 && blackListSupport != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        }else{
            return useHwRecord != 0 && blackListSupport != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && sizeFit;
        }
    }

    /**
     * flush直播流的缓冲区
     */
    public int liveFlushBuffer() {

        // Only preparing, playing, paused and completed can flush; other states return 1007.
        if (mCurrentState == -1
                || mCurrentState == 0
                || mCurrentState == 1
                || mCurrentState == 5) {
            PlayerLogger.e("QHVCPlayer", mObjTag, "[liveFlushBuffer] invalid status = " + mCurrentState);
            return 1007;
        }
        boolean succ = false;
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null) {

                // Marks a seek, so the end of the next buffering phase reports seek complete.
                mIsSeek = true;
                // seek 完成后恢复为播放状态
                if (mCurrentState == 6) {
                    setCurState(3);
                }
                isPlayComplete = false;
                if (mSurfaceTextureEGLSurface != null) {
                    // The flush runs only with an EGL surface. The GL thread manager is locked so
                    // the render thread does not draw while the codec flushes; without the surface
                    // it returns 1007.
                    synchronized (mSurfaceTextureEGLSurface.getGLThreadManager()) {
                        int seekReturn = mPlayerControl.seekTo(0, true);
                        PlayerLogger.i("QHVCPlayer", mObjTag, "liveFlushBuffer seekReturn=" + seekReturn);
                        mSurfaceTextureEGLSurface.notifyMediaCodecFlush();
                        succ = true;
                    }
                }
            }
        } finally {
            mPlayerLock.unlock();
        }

        if(succ){
            if(mPlayMonitor != null){
                mPlayMonitor.stat(QHVCPlayMonitor.STAT_SEEK,0,0,null);
            }
            // Like a seek, a flush stops any running resolution switch with reason -4.
            switchResolutionStopInternal(-4);
        }

        return succ?0:1007;

    }

    /**
     * Runs on the engine's thread and goes straight to the listener without the handler.
     */
    @Override
    public void onCustomizeSeiMeta(long playerId, byte[] uuid, byte[] data) {
        PlayerLogger.d("QHVCPlayer", mObjTag, "onCustomizeSeiMeta playerId=" + playerId + " uuid_len=" +
            (uuid != null ? uuid.length : 0) + " data_len=" + (data != null ? data.length : 0));
        mListenerInfo.onCustomizeSeiMetaSafeCall(uuid, data);
    }

    /**
     * Engine side channel: arg1 1 announces an AAC frame of arg3 bytes in the shared buffer, with
     * format in what and sample rate in arg2. The frame goes to the PCM listener and, when
     * hardware recording runs, to the recorder with the stream's audio format.
     */
    @Override
    public void onMessage(long playerID, int what, int arg1, int arg2, int arg3, long obj, long pts) {
        // Only AAC frames are handled; other arg1 values are ignored.
        if (1 == arg1) {
            if (mAACByteBuffer != null) {
                mListenerInfo.onAudioFrameDataSafeCall(what, arg2, arg3, mAACByteBuffer, pts);
                if (mAudioInfo == null) {
                    mAudioInfo = new AudioInfo();
                }
                try {
                    if (mPlayerControl != null) {
                        mPlayerControl.getAudioInfo(playerID, mAudioInfo);
                    }

                    // The recorder gets the same bytes; audio info is refreshed each frame so
                    // channel, bit depth and sample rate follow the stream.
                    if (mRecorderSDK != null) {
                        mRecorderSDK.writeAudioData(mAACByteBuffer, arg3, pts, mAudioInfo.getChannel(), mAudioInfo.getBitsPerSample(),
                                mAudioInfo.getSampleRate());
                    }
                } catch (Exception e) {
                    PlayerLogger.d("QHVCPlayer", mObjTag, "audio aac data callback. e = " + e.getMessage());
                }
            }
        }
    }

    /**
     * With a packet listener its return value goes back to the engine; without one the media type
     * is returned unchanged.
     */
    @Override
    public long onPacketCallBack(long playerID, long size, long mediaType) {
        if (mListenerInfo != null && mListenerInfo.onPacketListener != null) {
            return mListenerInfo.onPacketListener.onPacket(getHandle(), size, mediaType);
        }
        return mediaType;
    }

    /**
     * An inner, non-static class, so it needs a QHVCPlayer instance. It is filled by
     * mNetHelper.getP2pTaskInfo.
     */
	// Filled field by field in NetHelper.getP2pTaskInfo; fields not reported by the native
	// TaskInfo keep their old values.
	public class P2pTaskInfo {
        public long downSpeed;
        public long p2pDownSpeed;
        public long cdnDownSpeed;
        public long p2pDownSize;
        public long cdnDownSize;
        public long cachedSize;
        public long totalSize;
        public boolean cacheFinish;

        @Override
        public String toString() {
            return "TaskInfo{" +
                    "downSpeed=" + downSpeed +
                    ", p2pDownSpeed=" + p2pDownSpeed +
                    ", cdnDownSpeed=" + cdnDownSpeed +
                    ", p2pDownSize=" + p2pDownSize +
                    ", cdnDownSize=" + cdnDownSize +
                    ", cachedSize=" + cachedSize +
                    ", totalSize=" + totalSize +
                    ", cacheFinish=" + cacheFinish +
                    '}';
        }
    }

	// Carries the arguments of one player callback to the handler thread as the obj of message
	// MSG_PLAYER_NOTIFY.
	public static class PlayerMsg {
        public long playerId;
        public int command;
        public long para1;
        public long para2;
        public int user;

        public PlayerMsg(long mPlayerId, int command, long para1, long para2, int user) {
            this.playerId = mPlayerId;
            this.command = command;
            this.para1 = para1;
            this.para2 = para2;
            this.user = user;
        }
    }

    /**
     * Engine message entry point, run on an engine thread. A few messages are filtered, the sample
     * aspect ratio (-991) is only stored, size changes (-995) are corrected and queued at the
     * front, and everything else is queued in order as MSG_PLAYER_NOTIFY for onPlayerMsgHandle.
     */
    @Override
    public void onPlayerMsg(long playerId, int command, long para1, long para2, int user) {
        // Drop -999 unless the state is 2, and drop -996 while the state is 6
        boolean filter;
        filter = false;
        // Video ready matters only while preparing here, so -999 in other states never reaches the
        // handler.
        if (command == -999 && mCurrentState != 2) {
            filter = true;
        }
        // Status updates after completion are dropped, so no buffering events follow onCompletion.
        if (command == -996 && mCurrentState == 6) {
            filter = true;
        }

        if (!filter) {
            mHandlerLock.lock();
            try {
                if (mEventHandler != null) {
                    // -991 is stored and not forwarded, so it applies to the next size change.
                    if (command == -991) {
                        mSarNum = (int) para1;
                        mSarDen = (int) para2;
                        PlayerLogger.i(QHVCPlayer.class.getSimpleName(), mObjTag, "JPLAYER_MSG_VIDEO_SAR mSarNum=" + mSarNum + " mSarDen=" + mSarDen);
                    } else if (command == -995) {
                        // The raw size goes to the EGL surface before the SAR correction below.
                        videoWidth = (int) para1;
                        videoHeight = (int) para2;
                        if (mSurfaceTextureEGLSurface != null) {
                            mSurfaceTextureEGLSurface.setVideoWxH(videoWidth, videoHeight);
                        }

                        PlayerLogger.i(QHVCPlayer.class.getSimpleName(), mObjTag, "JPLAYER_MSG_VIDEO_SIZE_CHANGE videoWidth=" + videoWidth + " videoHeight=" + videoHeight);

                        // Apply the sample aspect ratio to the reported width
                        if (mSarNum > 0 && mSarDen > 0) {
                            // Worked example: 1440x1080 with SAR 4:3 gives width 1440 * 4 / 3 =
                            // 1920.
                            videoWidth = videoWidth * mSarNum / mSarDen;
                        }

                        Message msg = mEventHandler.obtainMessage(MSG_PLAYER_NOTIFY, new PlayerMsg(playerId, command, videoWidth, videoHeight, user));
                        // A size change goes ahead of queued messages, so views resize before the
                        // frames that follow.
                        mEventHandler.sendMessageAtFrontOfQueue(msg);
                    } else {
                        // All other messages keep their order on the handler thread.
                        Message msg = mEventHandler.obtainMessage(MSG_PLAYER_NOTIFY, new PlayerMsg(playerId, command, para1, para2, user));
                        msg.sendToTarget();
                    }

                } else {
                    PlayerLogger.d(QHVCPlayer.class.getSimpleName(), mObjTag, "event handler is null. filter msg. playerId=" + playerId + " command=" + command + " para1=" + para1 + " para2=" + para2 + " user=" + user);
                }
            } finally {
                mHandlerLock.unlock();
            }
        }
    }

	// Handles a message from the native player: logs it and forwards it to the listeners;
	// falls back to soft decoding when hardware decoding fails.
	public void onPlayerMsgHandle(long playerId, int command, long para1, final long para2, int user) {
		// Runs on the handler thread, in the order onPlayerMsg queued the messages. Each case
		// names its engine message in a comment and maps it to a state change, listener call or
		// recovery.
		switch (command) {
		// Audio ready: applies a pending rate and decides whether the stream is audio only. For
		// audio only, playback starts here and does not wait for -999.
		case -992: // JPLAYER_MSG_AUDIO_IS_READY
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_AUDIO_IS_READY para1: " + para1);
			//设置播放速度
			if (!isDefaultPlayBackRate(mPlayBackRate)) {
				PlayerLogger.i("QHVCPlayer", mObjTag, "receive audio is ready, set playback rate: " + mPlayBackRate);
				mPlayerLock.lock();
				try {
					if (mPlayerControl != null) {
						mPlayerControl.setPlayBackRate(mPlayBackRate);
					}
				} finally {
					mPlayerLock.unlock();
				}
			}

			// Reset by stop(); this flag only records that the message came.
			audioReadyMsgReceive = true;
			// A nonzero para1 with a stream type other than "audio" means video is expected, and
			// -999 will start playback.
			if (0L != para1 && !TextUtils.equals(mStreamType, "audio")) {
				onlyAudioPlay = false;
			} else {
				onlyAudioPlay = true;
				// Audio-only start: the same steps as -999, without the render calls.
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
		// HEVC playback failed: the current play is stopped on the handler thread, and 2500 ms
		// later resumePlay opens a new session and reschedules. The restart flags make the gate
		// call start() itself.
		case -920: // JPLAYER_MSG_FAILED_HEVCPLAYBACK
			PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_FAILED_HEVCPLAYBACK");
			if( mIsHevc == 1 ) {
				mListenerInfo.onInfoSafeCall(2007, 20005);
			}
			// Without a handler nothing is posted, so no recovery happens.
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
				// The 2500 ms delay lets the stop above run first; the posts are processed in
				// order on the handler.
				postDelayedMsg(new Runnable() {
					@Override
					public void run() {
						// Synchronized on the player, like setSurface and stop, so the flags
						// change as a group relative to surface handling.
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
		// Hardware decoder failed: the failure is recorded in statistics and in the static codec
		// flags, then playback stops and restarts with soft decoding from a chosen position. The
		// restart asks for a surface again through the query loop.
		case -800: // JPLAYER_MSG_HW_DECODER_IS_NOT_SUPPORT
			PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_HW_DECODER_IS_NOT_SUPPORT" + " playerId=" + playerId + " para1=" + para1 +" para2="+para2);
			// 强制切软
			String encodedUrl;//urlencode 后的字符串
			try {
				// The URL is encoded for the statistics body; if encoding fails it is empty and
				// the codec is not marked as failed.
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
				Stats.notifyCommonStat(mSessionId, "hwdecodefail", 403, (int) para2, body);
				// The process-wide flags make setUseHw skip that codec for every later player.
				if (TextUtils.equals(codec, "h264")) {
					m264HwDecodeFailed = true;
				} else if (TextUtils.equals(codec, "hevc")) {
					m265HwDecodeFailed = true;
				}
			}

			// The stop and restart run later on the handler thread, after the statistics report.
			postMsg(new Runnable(){
				@Override
				public void run() {
					PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_HW_DECODER_IS_NOT_SUPPORT stop");
					// By default the restart resumes at mSeekTo, the last seek or the start
					// position option.
					int seekValue = mSeekTo;
					// -807: audio and video out of sync, restart from the current position
					if ( para2 == -807L ) {
						// Read before stop(), which closes the engine and makes later positions 0.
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
						// Soft mode 10 is stored; setUseHw then sends mask 0 at the next open.
						PlayerLogger.i("QHVCPlayer", mObjTag, "QHVCPlayer setDecoderMode(LIVECLOUD_SOFT_DECODE_MODE) seekValue = "+seekValue);
						// A background player is marked again; the engine is closed at this point,
						// so disableRender returns 1007 and only the stored state remains.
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
						// The restart gets its own statistics session, so hardware failures are
						// counted apart from normal plays.
						mSessionId = mSessionIdInitValue + "__hw_failed";
						statsSessionStart(mSessionId);
						// Same grouped flag reset as the HEVC path; together they route the next
						// gate check to start().
						synchronized (QHVCPlayer.this) {
							mPreStartStatus.isNeedStartNativeEngine = true;
							mPreStartStatus.isAlreadySetSurface = false;
							mPreStartStatus.isInternalReStart = true;
						}
						PlayerLogger.i("QHVCPlayer", mObjTag, "QHVCPlayer JPLAYER_MSG_HW_DECODER_IS_NOT_SUPPORT ----> query surface ---> restart");
						// 发一个消息(112)来重设surface，这里重新走一遍初启逻辑
						sendMsg(MSG_PLAYER_CHECK_IF_TRIGGER_QUERY_SURFACE);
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
		// Rotation from the file metadata, in degrees. getTransformMatrix, snapshots and recording
		// orientation read it.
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
		// Info 2017 tells the app the engine started.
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
		// Engine not initialised. It is reported as error 1002/10004, unless a format error was
		// just reported.
		case -1001: // JPLAYER_MSG_NO_INIT_FAIL
			PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_NO_INIT_FAIL");
			// The format error already went to onError; this one is swallowed once.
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
		// Video ready: in state 2 playback starts (state 3, render, sound, play start report).
		// When audio-only playback is already running, rendering simply starts.
		case -999: // JPLAYER_MSG_VIDEO_IS_READY
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_VIDEO_IS_READY. para1: " + para1);
			// Normal case: audio ready found video, so video ready starts playback.
			if (!onlyAudioPlay) {
				if (mCurrentState == 2) {
					setCurState(3);
					if (this.mCurrentDisplay != null) {
						PlayerLogger.i("QHVCPlayer", mObjTag, "startRender playerId : " + mPlayerId);
						// Rendering starts once per play; stop() resets mFirstFrame.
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
			// Reached when -992 marked the stream audio only. onPlayerMsg drops -999 outside state
			// 2, so this runs only when the state is 2 at queue time but 3 by now.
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
		// Size change; the width here is already SAR corrected.
		case -995: // video resolution changed
			int videoRatioWidth = (int) para1;
			int videoRatioHeight = (int) para2;
			try {
				// A QHVCTextureView is adjusted only when events run on the main looper, because
				// views must be touched on that thread.
				if (mEventHandler != null && mEventHandler.getLooper() == Looper.getMainLooper()) {
					if ( mCurrentDisplay!=null && mCurrentDisplay instanceof QHVCTextureView ) {
						((QHVCTextureView) mCurrentDisplay).setVideoRatio(videoRatioWidth * 1.0f / videoRatioHeight);
					}
				}
			} catch (Exception e) {
			}
			// Listeners get the corrected size even when the view was not adjusted.
			mListenerInfo.onVideoSizeChangedSafeCall(videoRatioWidth, videoRatioHeight);
			break;
		// Render events: para1 1 asks for a surface (2010), 2 and 4 give infos 2011 and 2013, and
		// 3 is the first frame (2012), reported once per prepare.
		case -994: // JPLAYER_MSG_DVRENDER
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_DVRENDER playerId="+playerId+" para1="+para1+" para2="+para2);
			if (para1 == 1L) {
				PlayerLogger.w("QHVCPlayer", mObjTag, "JPLAYER_MSG_DVRENDER QUERY_SURFACE");
				mListenerInfo.onInfoSafeCall(2010, 20001);
			} else if (para1 == 2L) {
				mListenerInfo.onInfoSafeCall(2011, 20001);
			} else if (para1 == 3L) {
				// The first frame may already have been reported by the EGL path's
				// onFirstFrameAvailable.
				if ( mIsFirstFrame == false ) {
					PlayerLogger.i("QHVCPlayer", mObjTag, "first frame render time=" + (System.currentTimeMillis() - mStatBeginTick) + ", url=" + mPlayUrl);
					mIsFirstFrame = true;
					mListenerInfo.onInfoSafeCall(2012, 20001);
				}
			} else if ( para1 == 4L ) {
				mListenerInfo.onInfoSafeCall(2013, 20001);
			}
			break;
		// Connection failed: the state becomes -1, and para1 picks the error extra: 0 gives 10006,
		// 1 gives 10009, anything else 10000.
		case -975: // JPLAYER_MSG_CONNECT_FAILED
			setCurState(-1);
			PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_CONNECT_FAILED. para1: " + para1 + " param2: " + para2);
			// Only the extra code depends on para1; every case is error 1002.
			if (para1 == 0L) {
				mListenerInfo.onErrorSafeCall(1002, 10006);
			} else if (para1 == 1L) {
				mListenerInfo.onErrorSafeCall(1002, 10009);
			} else {
				mListenerInfo.onErrorSafeCall(1002, 10000);
			}
			break;
		// Playback completed: VOD pushes a last progress of duration over duration, then the state
		// becomes 6 and completion is reported once.
		case -974: // JPLAYER_MSG_CONNECT_COMPLETE
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_CONNECT_COMPLETE");
			// Final progress only for VOD that was playing, so the bar reaches its end.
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
				int duration = getDuration();
				mListenerInfo.setOnProgressChangeSafeCall(duration, duration);
			}

			// State 6 lets start() and seekTo replay from the end.
			setCurState(6);

			// Reset by start, seekTo and liveFlushBuffer; until then, repeated completion messages
			// are not reported again.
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
			if ( para1 == -1L ) {
				mListenerInfo.onInfoSafeCall(2009, 20001);
			}
			break;
		// Engine buffering start; ignored unless playing, and subject to the notify delay.
		case -950: // JPLAYER_MSG_STARTBUFFERING
			PlayerLogger.i("QHVCPlayer", mObjTag, "JPLAYER_MSG_STARTBUFFERING");
			// Buffering before playback starts is not reported.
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
		// File not opened: reported as 1004 with para1 as extra, without changing the state.
		case -931: // JPLAYER_MSG_ERROR_FILENOTOPEN
			PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_ERROR_FILENOTOPEN playerId=" + playerId + " command=" + command + " para1=" + para1 +" para2="+para2 + " user=" + user);
			mListenerInfo.onErrorSafeCall(1004, (int) para1);
			break;
		// Format not supported: the state becomes -1 and the error is 1003. The flag suppresses
		// the -1001 error that may follow.
		case -930: // JPLAYER_MSG_ERROR_FORMATNOTSUPPORT
			setCurState(-1);
			PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_ERROR_FORMATNOTSUPPORT");
			mFormatNotSupport = true;
			mListenerInfo.onErrorSafeCall(1003, (int) para1);
			break;
		// Video cache result: para1 1 is success (2006/20002), anything else is failure
		// (2006/20003).
		case -929: // JPLAYER_MSG_VIDEOCACHE
			PlayerLogger.d("QHVCPlayer", mObjTag, "JPLAYER_MSG_VIDEOCACHE playerId=" + playerId + " para1=" + para1);
			if ( para1 == 1L ) {
				mListenerInfo.onInfoSafeCall(2006, 20002);
			} else {
				PlayerLogger.e("QHVCPlayer", mObjTag, "JPLAYER_MSG_VIDEOCACHE FAILED");
				mListenerInfo.onInfoSafeCall(2006, 20003);
			}
			break;
		// Unknown messages are only logged.
		default:
			PlayerLogger.d("QHVCPlayer", mObjTag, "JPLAYER_MSG_OTHER playerId=" + playerId +" command=" + command + " para1=" + para1 +" para2="+para2 + " user=" + user);
			break;
		}
	}
    /**
     * Filter ranges, scaled in setFilterValues: brightness -2 / 10 = -0.2 and 35 / 100 = 0.35,
     * contrast 0.9 to 1.6, saturation 0.15 to 2.0. These match the ranges initPlayerSetting
     * applies to cloud values.
     */
    private static final int MIN_BRIGHTNESS_VALUE = -2;
    private static final int MAX_BRIGHTNESS_VALUE = 35;
    private static final int MIN_CONTRAST_VALUE = 90;
    private static final int MAX_CONTRAST_VALUE = 160;
    private static final int MIN_SATURATION_VALUE = 15;
    private static final int MAX_SATURATION_VALUE = 200;

    /**
     * Same value, 107, as MSG_PLAYER_AUDIO_VOLUME_HEIGHT; the handler case below is the volume
     * poll.
     */
    private static final int PLAYER_GET_AUDIO_VOLUME = 107;

    /**
     * Compared with the settings' filter_enable; 0 means filtering is off.
     */
    private static final int DISABLE = 0;

    /**
     * VOD only; valid while playing or completed (pausing twice is also accepted). Pauses the
     * engine, moves to state 4 and stops any running resolution switch with -3. Returns 0 when no
     * control exists as well.
     */
    @Override
    public int pause() {
        PlayerLogger.i(TAG, mObjTag, "pause");
        if (isLive()) {
            PlayerLogger.e(TAG, mObjTag, "live not support 'pause()'");
            return 1007;
        }
        // Refused in error, preparing, uninit, idle and stopped.
        if (mCurrentState == -1
                || mCurrentState == 2
                || mCurrentState == 0
                || mCurrentState == 1
                || mCurrentState == 5) {
            PlayerLogger.e(TAG, mObjTag, "[pause] invalid status = " + mCurrentState);
            return 1007;
        }

        boolean called = false;
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null) {
                mPlayerControl.pause(-1);
                called = true;
                setCurState(4);
            }
        } finally {
            mPlayerLock.unlock();
        }
        // Switching is cancelled only when the engine really paused.
        if (called) {
            switchResolutionStopInternal(-3);
        }
        return 0;
    }

    /**
     * Pauses hardware recording, if it is running. Buffering start calls this, and buffering stop
     * resumes it.
     */
    public void pauseRecord() {
        if (mRecorderSDK != null && mRecorderSDK.isRecording()) {
            mRecorderSDK.pauseRecording();
        }
    }

    /**
     * Starts preparation. It sets up a session id and statistics, then either schedules (live with
     * a schedulable sn) or takes sn as the URL and runs the start gate. Always returns 0;
     * completion arrives as onPrepared or onError.
     */
    @Override
    public int prepareAsync() {
        PlayerLogger.i(TAG, mObjTag, "prepareAsync");
        mStatBeginTick = System.currentTimeMillis();
        mFirstWriteStream = true;
        mIsFirstFrame = false;
        // A session id from the sessionId option is kept; otherwise it is the MD5 of the time and
        // a random number.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = MD5.encryptMD5(System.currentTimeMillis()
                    + String.valueOf(new Random().nextInt()));
        }
        mSessionIdInitValue = mSessionId;
        statsSessionStart(mSessionId);
        // Scheduling sets the state to 2 in its callback, so the state here stays 1 until the
        // schedule answers.
        if (isNeedSchedule()) {
            mPreStartStatus.isCallPrepareAsync = true;
            doPrepare(0);
        } else {
            PlayerLogger.d(TAG, mObjTag, "isNeedSchedule not mCallback");
            // Without scheduling, sn is the address to open.
            mPlayUrl = mSn;
            // An app-fed stream is opened through the relay path (protocol 2); everything else
            // uses 8, which selects replay or rtmpLive.
            if (mSrcOutSide == 1) {
                mReturnProto = 2;
            } else {
                mReturnProto = 8;
            }
            setCurState(2);
            mPreStartStatus.isCallPrepareAsync = true;
            checkIfStartNativeEngine("prepareAsync");
        }
        return 0;
    }

    /**
     * Tears the player down. It cancels p2p tasks, removes the handler so nothing more is
     * dispatched, releases the wake lock, stops the engine if not stopped, closes the statistics
     * session as successful, and clears displays, subtitles and listeners. After this, setSurface
     * ignores every texture.
     */
    @Override
    public void release() {
        PlayerLogger.i(TAG, mObjTag, "release");
        // Each source of a multi-source VOD and the current sn are cancelled in the network
        // module.
        if (mSource != null && mSource.length > 0 && mNetHelper != null) {
            for (int i = 0; i < mSource.length; i++) {
                mNetHelper.cancelP2pTask(mSource[i]);
            }
        }

        if (!TextUtils.isEmpty(mSn) && mNetHelper != null) {
            mNetHelper.cancelP2pTask(mSn);
        }

        // The handler goes first, so callbacks from the stop below are not delivered.
        mHandlerLock.lock();
        try {
            if (mEventHandler != null) {
                mEventHandler.removeCallbacksAndMessages(null);
                if (mHandlerThread != null) {
                    Looper looper = mEventHandler.getLooper();
                    if (looper != Looper.getMainLooper()) {
                        looper.quit();
                    }
                    mHandlerThread = null;
                }
                mEventHandler = null;
            }
        } finally {
            mHandlerLock.unlock();
        }

        mPlayerLock.lock();
        // 如果中途中断了,释放WakeLock
        if (mWakeLock != null && mWakeLock.isHeld()) {
            // Any wake lock still held is released.
            mWakeLock.release();
        }
        mScreenOnWhilePlaying = false;
        try {
            if (mPlayerControl != null) {
                // stop() is called inside mPlayerLock; the lock is reentrant.
                if (mCurrentState != 5) {
                    PlayerLogger.w(TAG, mObjTag, "before release not call stop?");
                    stop();
                }
                mPlayerControl = null;
            }
        } finally {
            mPlayerLock.unlock();
        }

        // Scheduling resources go with the session; the session closes as successful (seq "last").
        if (!TextUtils.isEmpty(mSessionId)) {
            Schedule.scheduleDestroy(mSessionId);
            statsSessionStop(mSessionId, true, mHwDecode, mMediaInfoMap, mStatsMap, mAverageBitrate, mAverageFps);
        }
        // State 0, so later calls that check the state treat the player as uninitialised.
        setCurState(0);
        releaseDisplayList();
        mQHVCSubtitleManager.setPlayer(null);
        mQHVCSubtitleManager.destory();
        mCurrentDisplay = null;
        mUseSwapSurface = false;
        mOnRecordListener = null;
        mPlayBackRate = 1.0f;
        mSurfaceRenderListener = null;
        // mReleasePlayer only blocks setSurface; other methods do not check it.
        mReleasePlayer = true;
    }

    public void resumerRecord() {
        if (mRecorderSDK != null && mRecorderSDK.isRecording()) {
            mRecorderSDK.resumeRecording();
        }
    }

    /**
     * Inexact seek; see the two-argument form.
     */
    @Override
    public int seekTo(int position) {
        return seekTo(position, false);
    }

    /**
     * Maps appid to the channel id and timestamp to the sign, with no schedule URL.
     */
    @Override
    public int setDataSource(int type, String sn, String appid,
                             String timestamp, Map<String, Object> params) {
        return setDataSource(type, null, sn, appid, timestamp, params);
    }


    /**
     * Adds or selects a display. The first display gets the engine handle now, or at the next
     * open. A new display replaces the current one, which stops rendering, and the new one starts
     * rendering if the first frame has been shown. Setting the current display again does nothing.
     */
    @Override
    public void setDisplay(ILiveCloudDisplay display) {
        PlayerLogger.i(TAG, mObjTag, "setDisplay");
        if (display == null) {
            PlayerLogger.i(TAG, mObjTag, "display is null");
            return;
        } else if (mDisplayList == null) {
            mDisplayList = new LinkedList<ILiveCloudDisplay>();
        }

        // First display: it is added and made current. The handle goes over now if an engine is
        // open, otherwise setPlayerId gives it later.
        if (mCurrentDisplay == null) {
            if (!find(display)) {
                mDisplayList.add(display);
            }
            mCurrentDisplay = display;
            if (mPlayerId != 0) {
                display.setHandle(mPlayerId);
            } else {
                firstSetDisplay = true;
            }
        } else if (mCurrentDisplay != null) {
            // Known display: only the current one changes, because a known display already has the
            // handle.
            if (find(display)) {
                if (mCurrentDisplay != display) {
                    mCurrentDisplay.stopRender();
                    mCurrentDisplay = display;
                    if (mFirstFrame) {
                        display.startRender();
                    }
                } else {
                    return;
                }
            } else {
                // New display while another renders: the old one stops, and the new one is added,
                // given the handle and started.
                mCurrentDisplay.stopRender();
                mDisplayList.add(display);
                mCurrentDisplay = display;

                if (mPlayerId != 0) {
                    display.setHandle(mPlayerId);
                }

                if (mFirstFrame) {
                    mCurrentDisplay.startRender();
                }
            }
        }
    }

    /**
     * Sets filter values from the app. It acts only when the cloud settings enable filtering in
     * user mode (0) and all three values are in range; otherwise the call is ignored without any
     * return code. Brightness 0.4, for example, is ignored.
     */
    @Override
    public void setFilterValues(float brightnessValue, float contrastValue,
                                float saturationValue) {
        if (mPlayerSettings == null) {
            return;
        }

        // Without settings, or with filtering disabled, app values are not used.
        if (mPlayerSettings.getFilter_enable() == DISABLE) {
            return;
        }

        // Mode 1 belongs to the cloud values set in initPlayerSetting.
        if (mPlayerSettings.getFilter_mode() != 0) {
            return;
        }

        // The negated test accepts only values inside all three ranges; the bounds themselves are
        // accepted.
        if (!(brightnessValue < MIN_BRIGHTNESS_VALUE / 10f || (brightnessValue > MAX_BRIGHTNESS_VALUE / 100f)
                || (contrastValue < MIN_CONTRAST_VALUE / 100f) || (contrastValue > MAX_CONTRAST_VALUE / 100f)
                || saturationValue < MIN_SATURATION_VALUE / 100f || saturationValue > MAX_SATURATION_VALUE / 100f)) {
            mUseFilter = true;
            mBrightnessValue = brightnessValue;
            mContrastValue = contrastValue;
            mSaturationValue = saturationValue;
            if (mSurfaceTextureEGLSurface != null) {
                mSurfaceTextureEGLSurface.setFilterValues(
                        brightnessValue, contrastValue, saturationValue);
            }
        }
    }

    /**
     * Passes the font settings to the subtitle manager and returns its result.
     */
    @Override
    public int setFontConfig(String config) {
        PlayerLogger.i(TAG, "setFontConfig" + config);
        return mQHVCSubtitleManager.setFontConfig(config);
    }

    /**
     * SEI data from the engine. Type 11 is logged as UTF-8 text and other types as the array
     * reference, then everything goes to the listener on the engine thread.
     */
    @Override
    public void onSeiMeta(long playerId, long type, byte[] data, int size) {
        // Decoding is for the log only; the listener gets the raw bytes.
        if (11 == type) {
            String videoReferenceInfo = "";
            try {
                videoReferenceInfo = new String(data, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            PlayerLogger.d(TAG, mObjTag, "onSeiMeta type=" + type + " data=" + videoReferenceInfo);
        } else {
            PlayerLogger.d(TAG, mObjTag, "onSeiMeta type=" + type + " data=" + data);
        }


        if (mListenerInfo != null && mListenerInfo.onSeiMetaListener != null) {
            mListenerInfo.onSeiMetaListener.onSeiMeta(getHandle(), type, data);
        }
    }

    /**
     * Stores the mute and applies it to an open engine. Returns 1007 when no engine is open, but
     * the stored value is then applied in setPlayerId. Setting the same value again returns 0 at
     * once.
     */
    @Override
    public int setMute(boolean isToMute) {
        PlayerLogger.i(TAG, mObjTag, "setMute mMute=" + mMute + " mute="
                + isToMute);

        // No change means nothing to do, even if no engine is open.
        if (mMute == isToMute) {
            return 0;
        }

        // Stored before the engine check, so it survives until the next open.
        mMute = isToMute;
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null && mPlayerId != 0) {
                mPlayerControl.setMute(isToMute);
                return 0;
            }
            PlayerLogger.w(TAG, mObjTag, "play not init.");
        } finally {
            mPlayerLock.unlock();
        }
        return 1007;
    }

    /**
     * Registering a listener starts AAC frames from the engine; clearing it stops them. Clearing
     * without a previous listener does nothing.
     */
    @Override
    public void setOnAudioPCMListener(OnAudioPCMListener listener) {
        PlayerLogger.i(TAG, mObjTag, "call setOnAudioPCMListener = " + listener);
        // The engine is told to stop only if a listener was registered.
        if (listener == null) {
            if (mListenerInfo.onAudioPCMListener != null) {
                stopRecordAAC();
                mListenerInfo.onAudioPCMListener = null;
            }
        } else {
            mListenerInfo.onAudioPCMListener = listener;
            startRecordAAC();
        }
    }

    /**
     * Live only. A listener with a positive period starts a volume poll at once, and anything else
     * stops it. Returns 1007 for VOD and 0 otherwise.
     */
    @Override
    public int setOnAudioVolumeListener(final IQHVCPlayerAdvanced.OnAudioVolumeListener listener, long timeSpan) {
        PlayerLogger.i(TAG, mObjTag, "setOnAudioVolumeListener listener="
                + listener + " period=" + timeSpan);
        // The volume poll is only provided for live streams.
        if (!isLive()) {
            PlayerLogger.w(TAG, mObjTag, "only support live!");
            return 1007;
        }

        // Held across the update and re-post so the poll handler, which takes the same lock, sees
        // the listener and period together.
        mHandlerLock.lock();
        try {
            // Any pending poll is removed before a new one is sent, so only one poll chain runs.
            if (listener != null && timeSpan > 0) {
                mListenerInfo.onAudioVolumeListener = listener;
                mListenerInfo.onAudioVolumePeriod = timeSpan;

                removeHandlerMsg(PLAYER_GET_AUDIO_VOLUME);
                sendMsg(PLAYER_GET_AUDIO_VOLUME);
            } else {
                mListenerInfo.onAudioVolumeListener = null;
                mListenerInfo.onAudioVolumePeriod = 0;
                removeHandlerMsg(PLAYER_GET_AUDIO_VOLUME);
            }
        } finally {
            mHandlerLock.unlock();
        }

        return 0;
    }

    /**
     * Listener setters only store the reference in ListenerInfo; the next dispatched event uses
     * it.
     */
    @Override
    public void setOnBufferingEventListener(IQHVCPlayer.OnBufferingEventListener listener) {
        mListenerInfo.onBufferingEventListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(IQHVCPlayer.OnBufferingUpdateListener listener) {
        mListenerInfo.onBufferingUpdateListener = listener;
    }

    @Override
    public void setOnCompletionListener(IQHVCPlayer.OnCompletionListener listener) {
        mListenerInfo.onCompletionListener = listener;
    }

    @Override
    public void setOnCustomizeSeiMetaListener(OnCustomizeSeiMetaListener listener) {
        mListenerInfo.onCustomizeSeiMetaListener = listener;
    }

    @Override
    public void setOnErrorListener(IQHVCPlayer.OnErrorListener listener) {
        mListenerInfo.onErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(IQHVCPlayer.OnInfoListener listener) {
        mListenerInfo.onInfoListener = listener;
    }

    @Override
    public void setOnPacketListener(IQHVCPlayerAdvanced.OnPacketListener listener) {
        mListenerInfo.onPacketListener = listener;
    }

    @Override
    public void setOnPlayerNetStatsListener(
            IQHVCPlayerAdvanced.OnPlayerNetStatsListener listener) {
        mListenerInfo.onPlayerNetStatsListener = listener;
    }

    @Override
    public void setOnPreparedListener(IQHVCPlayer.OnPreparedListener listener) {
        mListenerInfo.onPreparedListener = listener;
    }

    @Override
    public void setOnProgressChangeListener(
            onProgressChangeListener listener) {
        mListenerInfo.onProgressChangeListener = listener;
    }

    @Override
    public void setOnSeekCompleteListener(
            IQHVCPlayer.OnSeekCompleteListener listener) {
        mListenerInfo.onSeekCompleteListener = listener;
    }

    @Override
    public void setOnSeiMetaListener(OnSeiMetaListener listener) {
        mListenerInfo.onSeiMetaListener = listener;
    }

    @Override
    public void setOnUserDefinedDataListener(OnUserDefinedDataListener listener) {
        mListenerInfo.onUserDefinedDataListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(
            IQHVCPlayer.OnVideoSizeChangedListener listener) {
        mListenerInfo.onVideoSizeChangedListener = listener;
    }

    /**
     * Sets the playback rate on an open engine and stops any running resolution switch with -6. On
     * the relay protocol with an EGL surface the codec is flushed under the GL lock. Returns 1007
     * before the engine opens, and the rate is not stored then.
     */
    @Override
    public int setPlayBackRate(float playbackRate) {
        PlayerLogger.i(TAG, mObjTag, "setPlayBackRate rate=" + playbackRate);

        boolean called = false;
        int retCode = 1007;
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null && mPlayerId != 0) {
                mPlayBackRate = playbackRate;
                // Relay streams flush the codec when the rate changes, holding the GL lock like
                // liveFlushBuffer.
                if (2 == mReturnProto && mSurfaceTextureEGLSurface != null) {
                    synchronized (mSurfaceTextureEGLSurface.getGLThreadManager()) {
                        mPlayerControl.setPlayBackRate(playbackRate);
                        mSurfaceTextureEGLSurface.notifyMediaCodecFlush();
                        PlayerLogger.i(TAG, mObjTag, "setPlayBackRate rate=" + playbackRate + " mReturnProto == Constants.EProto.EPROTO_RELAY");
                    }
                } else {
                    mPlayerControl.setPlayBackRate(playbackRate);
                }
                called = true;
                retCode = 0;
            }
        } finally {
            mPlayerLock.unlock();
        }
        // A running switch is cancelled because its timing used the old rate.
        if (called) {
            switchResolutionStopInternal(-6);
            if (mPlayMonitor != null) {
                mPlayMonitor.stat(QHVCPlayMonitor.STAT_PLAYABCK_RATE, 0, 0, playbackRate);
            }
        }
        return retCode;
    }

    /**
     * Applies this player's decoder, stream type and play mode settings to another control and id
     * pair. pUrl is passed where setUseHw expects a session id, so it only labels the statistics.
     */
    public void setPlayerControlConfig(PlayerControl pc, long pId,
                                       String pUrl) {
        PlayerLogger.i(TAG, mObjTag, "set player control config.");
        // Does nothing without a control or with id 0.
        if (pc != null && pId != 0) {
            setUseHw(pc, pUrl);
            setUseQy265dec(pc, pId, false);
            setUseLent265dec(pc, pId, false);
            pc.setStreamType(cStreamType());
            pc.setPlayMode(mPlayMode);
        }
    }


    /**
     * Only logs the state, and only for live when the settings do not turn uploading off.
     */
    @Override
    public void onUpdateGPPlayState(long nativePlayerId, long netType, long bufferVideoTime, long bufferAudioTime) {
        if (isLive()) {
            if (mPlayerSettings == null || mPlayerSettings.getGp_play_state_upload() != 0) {
                PlayerLogger.d(TAG, mObjTag, "onUpdateGPPlayerState nt = " + netType + ", bvt = " + bufferVideoTime + ", bat = " + bufferAudioTime);
            }
        }
    }


    /**
     * Periodic engine statistics; used only while playing. fps and ds are kept as averages for
     * statistics fallbacks, and all values go to the net stats listener.
     */
    @Override
    public void onUpdateStatus(long nativePlayerId, int vbps, int abps, int vfps, int afps, int fps, int ds, int netRttMilliSecond, int netJitter, int netLostRate) {
        if (mCurrentState != 3)
            return;
        PlayerLogger.i(TAG, mObjTag, "onUpdateStatus. NativePlayerId=" + nativePlayerId
                + " vbps=" + vbps + " abps=" + abps + " vfps=" + vfps
                + " afps=" + afps + " fps=" + fps + " bitrate=" + ds + " param1="
                + netRttMilliSecond + " param2=" + netJitter
                + " ex=" + netLostRate);
        mAverageFps = fps;
        mAverageBitrate = ds;
        mListenerInfo.onPlayerNetStatsSafeCall(vbps, abps, vfps, afps, mAverageFps, mAverageBitrate, netRttMilliSecond, netJitter, netLostRate);
    }

    /**
     * User data from the stream goes directly to the listener on the engine thread.
     */
    @Override
    public void onUserDefineData(long nativePlayerId, byte[] data, int dataSize) {
        PlayerLogger.d(TAG, mObjTag, "onUserDefineData playerId=" + nativePlayerId + " length=" + dataSize);
        mListenerInfo.onUserDefinedDataSafeCall(data);
    }

    /**
     * Takes effect at the next start(), where initPlayerControl takes or releases the wake lock.
     */
    @Override
    public void setScreenOnWhilePlaying ( boolean on )
    {
        PlayerLogger.i("QHVCPlayer", mObjTag, "ScreenOnWhilePlaying=" + on);
        this.mScreenOnWhilePlaying = on;
    }

    /**
     * Attaches the player to the subtitle manager and loads the files. Returns -1 for a null or
     * empty list, otherwise the manager's result.
     */
    @Override
    public int setSubtitles(String[] subTitlePaths, int utc) {
        if (subTitlePaths != null && subTitlePaths.length > 0) {
			for (int i = 0; i < subTitlePaths.length; i++) {
				PlayerLogger.i("QHVCPlayer", "setSubtitles" + subTitlePaths[i] + " " + utc);

			}
		} else {
			return -1;
		}

		// Attaching makes useSubtitle true, which forces the swap surface at the next setSurface.
		mQHVCSubtitleManager.setPlayer( this );
        return mQHVCSubtitleManager.setSubtitles(subTitlePaths,utc);
    }

	/**
	 * Turns adaptive switching on or off. A running switch is stopped first, and while playing the
	 * first auto check is scheduled after switch_buffering_first + 3500 ms. Does nothing without a
	 * resolution manager; always returns 0.
	 */
	@Override
	public int setResolutionAdapt(boolean isAdapt, final QHVCSwitchResolutionListener resolutionAdapttListener ){
        PlayerLogger.i("QHVCPlayer", mObjTag, "resolution adapt. isAdapt: " + isAdapt);
        if(mResolutionMgr != null) {
            // Stopping reports -2 to the previous listener before the new one is stored.
            if(!mResolutionMgr.isUnStart()){
                switchResolutionStop("resolution adapt. stop last switch!");
            }
            this.isResolutionAdapt = isAdapt;
            this.switchResolutionListener = resolutionAdapttListener;

            // When not playing, reportPlayStart schedules the checks at the next play start.
            if(isAdapt){
                if(isPlaying()){
                    // Any queued check is removed first, so only one check is pending at a time.
                    removeHandlerMsg(MSG_PLAYER_AUTO_SWITCH_RESOLUTION_CHECK);
                    int delay = mPlayerSettings == null ? 0 : mPlayerSettings.getSwitch_buffering_first();
                    delay += AUTO_SWITCH_CHECK_DELAY;
                    sendMsgDelayed(MSG_PLAYER_AUTO_SWITCH_RESOLUTION_CHECK, delay);
                }

            } else {
                removeHandlerMsg(MSG_PLAYER_AUTO_SWITCH_RESOLUTION_CHECK);

            }
            if(mPlayMonitor != null) {
                mPlayMonitor.stat(QHVCPlayMonitor.STAT_SET_RESOLUTION_ADAPT, 0, 0, null);
            }
        }
		return 0;
	}

	/**
	 * Routes the app's texture to the engine, synchronized on the player. It either wraps the
	 * texture directly in a Surface, or, when decoder mode 11, filters, subtitles, a render
	 * listener or a forced swap need frame processing, puts an EGL surface between engine and
	 * texture. A null texture detaches output.
	 */
	@Override
	public synchronized void setSurface(String callerTag, final SurfaceTexture texture) {
        PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer synchronized void setSurface from = " + callerTag + " texture = " + texture);
        // After stop, textures are ignored unless a recovery restart is waiting for one.
        if( mCurrentState == 5 && !mPreStartStatus.isInternalReStart ) {
            PlayerLogger.i("QHVCPlayer", mObjTag, "QHVCPlayer setSurface return mCurrentState == STATE_STOP");
            return;
        }
        PlayerLogger.i("QHVCPlayer", mObjTag, "QHVCPlayer check swap surface this=" + this + " getDecoderMode()=" + getDecoderMode() + " mUseSwapSurface=" + mUseSwapSurface + " isUseFilter()=" + isUseFilter() + " mSurfaceRenderListener=" + mSurfaceRenderListener);
    	
        // A released player ignores every texture.
        if ( mReleasePlayer ) {
			PlayerLogger.i("QHVCPlayer", mObjTag, "QHVCPlayer setSurface return mReleasePlayer == true");
			return;
		}
        
        // A second null in a row is ignored.
        if ( mSurfaceTextureCheck == texture && texture == null ) {
            PlayerLogger.i("QHVCPlayer", mObjTag, "mSurfaceTextureCheck == texture && texture == null. return???");
            return;
        }
        
        // A real texture marks the surface as set and cancels any pending MSG_PLAYER_CHECK_IF_TRIGGER_QUERY_SURFACE.
        if( texture != null ) {
        	mPreStartStatus.isAlreadySetSurface = true;
        	removeHandlerMsg(MSG_PLAYER_CHECK_IF_TRIGGER_QUERY_SURFACE);
        }
        
        // Stored before either branch, so the duplicate check sees every call.
        mSurfaceTextureCheck = texture;
        // 若需要对视频帧数据进行处理，需要切换surface（使用队列模式）
        // 否则启用直接设置surface（此surface设置给ffmpeg）
        if ( getDecoderMode() == 11 || mUseSwapSurface || isUseFilter() 
        	|| mQHVCSubtitleManager.useSubtitle() || mSurfaceRenderListener != null ) {
        	// Once chosen, the swap path stays on until stop() or release() resets it.
        	mUseSwapSurface = true;
            if (texture != null) {

                // The app's texture becomes the EGL output; mSurfaceRead is the EGL surface's own
                // input texture.
                mSurfaceTextCache = texture;
                // An existing input surface is given to the engine again; only the output texture
                // changes.
                if ( mSurfaceRead != null ) {
                    setSurfaceSync(callerTag, mPlayerId, mSurfaceRead);
                } else {
                    // The EGL surface is created once; its callbacks supply the engine's input
                    // surface.
                    if (mSurfaceTextureEGLSurface == null) {
                        mSurfaceTextureEGLSurface = new SurfaceTextureEGLSurface();
                        mSurfaceTextureEGLSurface.init(new SurfaceTextureEGLSurface.SurfaceTextureListener() {
                            @Override
                            public void onSurfaceTextureCreated(SurfaceTexture texture) {
                                // The engine draws into this new input surface, and setSurfaceSync
                                // runs the start gate.
                                mSurfaceRead = new Surface(texture);
                                setSurfaceSync(callerTag, mPlayerId, mSurfaceRead);
                                PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer onSurfaceTextureCreated" + texture);

                                // Set by a snapshot taken while paused: seeking to the current
                                // position makes the engine draw a frame into the new surface.
                                if (mSnapPausing.get()) {
                                    mSnapPausing.set(false);

                                    try {
                                        seekTo(getCurrentPosition(), true);
                                    } catch (Throwable throwable) {
                                    }

                                }
                            }

                            @Override
                            public void onSurfaceTextureDestroyed(SurfaceTexture texture) {
                                // The input surface is gone. With soft decoding the engine's
                                // surface is cleared; with hardware decoding it is kept, as the
                                // comments below explain.
                                if ( mSurfaceRead != null ) {
                                    mSurfaceRead.release();
                                    mSurfaceRead = null;
                                    boolean bRet = false;
                                    mPlayerLock.lock();
                                    try {
                                        if ( mPlayerControl != null && mPlayerControl.getUseHwDecoder() == 1 ) {
                                            bRet = true;
                                        }
                                    }
                                    finally {
                                        mPlayerLock.unlock();
                                    }

                                    // 若为硬解，不清除渲染的surface
                                    // 当前主要用于截屏，截屏时渲染的surface被销毁，但解码需要继续从截屏之前的关键帧开始，若渲染一个空的surface，会将解码器重置，解码会将截屏之前的gop丢弃
                                    if (!bRet) {
                                        // 若为软解，清除渲染的surface
                                        setSurfaceSync(callerTag, mPlayerId, null);
                                        PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer onSurfaceTextureDestroyed" + texture);
                                    }
                                }
                            }

                            @Override
                            public void onFirstFrameAvailable() {
                                // 截屏时不回调
                                if (!mSnapSwithSurface.get()) {
                                    // Play start and the first-frame info (2012) are reported on
                                    // the handler thread, once the EGL path has really drawn.
                                    PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer onFirstFrameAvailable");
                                    postMsg(new Runnable() {
                                        @Override
                                        public void run() {
                                            reportPlayStart();
	
                                            // -994 para1 3 may already have reported the first
                                            // frame.
                                            if ( !mIsFirstFrame ) {
                                                long reSeconds = System.currentTimeMillis() - mStatBeginTick;
                                                PlayerLogger.i("QHVCPlayer", mObjTag, "first frame render time=" + reSeconds + ", url=" + mPlayUrl);
                                                sendMsg(MSG_PLAYER_INFO, 2012, 20001);
                                                mIsFirstFrame = true;
                                            }
                                        }
                                    });
                                }
                            }
                        }, mSurfaceRenderListener);
                    }
                }
                // Every setting is pushed again to the EGL surface, so values set before it
                // existed take effect.
                if (mSurfaceTextureEGLSurface != null) {
                    mSurfaceTextureEGLSurface.setSurface(texture);
                    mSurfaceTextureEGLSurface.setSurfaceViewport( mSurfaceX, mSurfaceY, mSurfaceWidth, mSurfaceHeight );
                    mSurfaceTextureEGLSurface.setFilterValues( mBrightnessValue, mContrastValue, mSaturationValue);
                    mSurfaceTextureEGLSurface.setSubtitleManager( mQHVCSubtitleManager );
                    mSurfaceTextureEGLSurface.enableUndistort( mEnableUndistort );
                    mSurfaceTextureEGLSurface.setUndistorType( mDistortType, mDistorParam );
                    mSurfaceTextureEGLSurface.setVideoWxH(videoWidth, videoHeight );
                }
            } else {
                // Null texture on the swap path: the engine's surface is cleared only with soft
                // decoding.
                boolean bRet = false;
                mPlayerLock.lock();
                try {
                    if ( mPlayerControl != null && mPlayerControl.getUseHwDecoder() == 1 ) {
                        bRet = true;
                    }
                }
                finally {
                    mPlayerLock.unlock();
                }

                // 若为硬解，不清除渲染的surface
                // 当前主要用于截屏，截屏时渲染的surface被销毁，但解码需要继续从截屏之前的关键帧开始，若渲染一个空的surface，会将解码器重置，解码会将截屏之前的gop丢弃
                if (!bRet) {
                    setSurfaceSync(callerTag, mPlayerId, null);
                    PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer setSurface null");
                }

                if (mSurfaceTextureEGLSurface != null) {
                    // 不间断截屏，停止时若上次为硬解，则渲染surface时是视频纹理，此处也需要设置空的texture
                    mSurfaceTextureEGLSurface.setSurface(null);
                }
            }
        } else {
            PlayerLogger.i("QHVCPlayer", mObjTag, "QHVCPlayer not use swap surface");
            if (texture != null) {
                // 换了新的texture时，先释放旧的surface
                if (texture != mSurfaceTextCache) {
                    // A different texture replaces the old one: the engine is detached, then the
                    // old surface released, in that order.
                    mSurfaceTextCache = texture;
                    if (mSurfaceRead != null) {
                        setSurfaceSync("reset", mPlayerId, null);
                        mSurfaceRead.release();
                        mSurfaceRead = null;
                    }
                }
                // The same texture keeps its Surface; only a new texture builds one.
                if (mSurfaceRead == null) {
                    mSurfaceRead = new Surface(texture);
                }
                setSurfaceSync(callerTag, mPlayerId, mSurfaceRead);
            } else {
                // Direct path with a null texture: the engine's surface is cleared.
                setSurfaceSync(callerTag, mPlayerId, null);
            }
        }
    }
    /**
     * Takes effect for the EGL surface created afterwards; the listener also forces the swap path
     * at the next setSurface.
     */
    @Override
    public void setSurfaceRenderListener(SurfaceRenderListener listener) {
        mSurfaceRenderListener = listener;
    }
    /**
     * Stores the viewport for later EGL surfaces and snapshots, and passes it to an existing one.
     * Always returns 0.
     */
    @Override
    public int setSurfaceViewport( int x, int y, int width, int height ) {
        // Synchronized like setSurface and stop, so the viewport is not read halfway through an
        // update.
        synchronized (this) {
            mSurfaceX = x;
            mSurfaceY = y;
            mSurfaceWidth = width;
            mSurfaceHeight = height;
            if ( mSurfaceTextureEGLSurface != null ) {
                mSurfaceTextureEGLSurface.setSurfaceViewport( x, y, width, height );
            }
            return 0;
        }
    }

	/**
	 * @param type UNDISTOR_TYPE_xxx
	 * @param paramMap param in int
	 */
	@Override
    public void setUndistorType( int type, Map<Integer, Integer> paramMap ) {
		// Stored so setSurface passes the type and parameters to an EGL surface created later.
		this.mDistortType = type;
		this.mDistorParam = paramMap;
        if ( mSurfaceTextureEGLSurface != null ) {
            mSurfaceTextureEGLSurface.setUndistorType( type, paramMap );
        }
    }


    /**
     * Sets the volume on an open engine and returns 0. Before the engine opens it returns 1007,
     * and the volume is not stored.
     */
    @Override
    public int setVolume(float volume)
    {
        PlayerLogger.i("QHVCPlayer", mObjTag, "[setVolume] volume = " + volume);
        // 设置音量大小
        mPlayerLock.lock();
        try {
            if ( mPlayerId != 0 && mPlayerControl != null ) {
                mPlayerControl.setVolume(volume);
                return 0;
            }
        } finally {
            mPlayerLock.unlock();
        }

        PlayerLogger.w("QHVCPlayer", mObjTag, "[setVolume] play not init.");
        return 1007;
    }
	
	/**
	 * Returns false without taking a snapshot; snapshot(QHVCSnapshotListener) does the work.
	 */
	@Override
    public boolean snapshot(String fileName)
	{
		PlayerLogger.e("QHVCPlayer", mObjTag, "snapshot. api deprecated! use: boolean snapshot(final QHVCSnapshotListener snapshotListener)");
		return false;
	}

	/**
	 * 开始拉流服务，该函数在准备的到回调或者暂停的时候调用
	 */
	@Override
	public int start() {
	    // Starts or resumes playback. Auth must be granted. Paused VOD resumes with pause(0).
	    // States 0 and 1 return 1007. Stopped or completed move back to 2. State 2 opens the
	    // engine through the protocol-specific path.
	    PlayerLogger.i("QHVCPlayer", mObjTag, "play start");

        // Auth status 1 is granted; any other status is reported as error 1011 with the status as
        // extra.
        int authStatus = QHVCAppAuth.getInstance().getAuthStatus();
        if(authStatus != 1){
            PlayerLogger.e("QHVCPlayer", mObjTag, "QHVCPlayer auth fail! errCode=" + authStatus);
            mListenerInfo.onErrorSafeCall(1011, authStatus);
            return 1011;
        }

	    // Cleared even on paths that open nothing, so the start gate stops posting prepare.
	    mPreStartStatus.isNeedStartNativeEngine = false;
        isPlayComplete = false;
		// Paused live streams are left paused, because the branch below only handles VOD.
		if (mCurrentState == 4)
		{
			if ( isVod() )
			{
				mPlayerLock.lock();
				try {
					if (mPlayerControl != null) {
						PlayerLogger.d("QHVCPlayer", mObjTag, "play");
						// pause(0) resumes the engine; pause(-1) paused it.
						mPlayerControl.pause(0);
						setCurState(3);
					}
				} finally {
					mPlayerLock.unlock();
				}
			}
		}
		else if( mCurrentState <= 1 ) {
		    // Not prepared yet: no data source, or prepareAsync not run.
		    return 1007;
		}
		else
		{
		    // Creates or reuses the control and applies the wake lock before opening.
		    initPlayerControl(mPlayType);

            mPlayerLock.lock();
            try {
                if (mPlayerControl != null) {
                    // A replay after stop or completion goes through state 2 to open the engine
                    // again.
                    if (mCurrentState == 5  || mCurrentState == 6) {
                        setCurState(2);
                    }
                    if (mCurrentState == 2) {
                        // The schedule result or prepareAsync chose the protocol; 2 is relay, and
                        // every other value opens by play type.
                        switch (mReturnProto) {
                            case 2:
                                relayPlay();
                                break;
                            default:
                                if (isVod()) {
                                    replayProxy(mSeekTo);
                                } else if (isLive()) {
                                    rtmpLive();
                                }
                                break;
                        }
                    }
                }
            } finally {
                mPlayerLock.unlock();
            }
		}
		
		return 0;
	}
	
	/**
	 * 开始录像，需要在视频准备完全的基础上调用
	 * @param filePath：视频文件路径（麻烦写全文件的绝对路径）
	 * @param fmt：视频格式，支持mp4/mov/gif
	 * @param recordConfig：录制配置
	 * @return 0表示成功
	 */
	@Override
    public int startRecorder(String filePath, String fmt, RecordConfig recordConfig, IQHVCPlayerAdvanced.OnRecordListener onRecordListener)
	{
        // Counts the attempt before validation, so rejected calls also count as recordings (and as
        // failures below).
        statsCount("rec");
		PlayerLogger.i("QHVCPlayer", mObjTag, "startRecorder filePath=" + filePath + " fmt: " + fmt + " config: " + (recordConfig != null ? recordConfig.toString() : ""));
		// 仅支持mp4/mov/gif
		// fmt mp4 == fmt mov
		fmt = TextUtils.equals( fmt, "mov") ? "mp4" : fmt;
        // -1 unless a recorder really starts; an invalid format or path keeps it.
        int ret = -1;

        mOnRecordListener = null;

        // Hardware recording is considered only for mp4 (including mov mapped to mp4); gif stays
        // on the engine recorder.
        if ( "mp4".equals(fmt) ) {
            mUseHdRedord = isUseHdRedord(videoWidth, videoHeight);

            PlayerLogger.i("QHVCPlayer", mObjTag, "startRecorder（）---isUseHdRedord ：" +mUseHdRedord+"--getVideoWidth():"+videoWidth+"--getVideoHeight:"+videoHeight);
            PlayerLogger.i("QHVCPlayer", mObjTag, "ILiveCloudPlayer.RECORDER_FORMAT_MP4.equals(fmt):"+"mUseHdRedord"+mUseHdRedord);
        }

        // Hardware recording needs the EGL path, so it is switched on first; this detaches and
        // rebuilds the surface.
        if ( !mUseSwapSurface ) {
            if ( mUseHdRedord ) {
                useSwapSurface("recored", null);
            }
        }

        // Without an engine, path or valid format, nothing starts and -1 is returned.
        if(mPlayerControl == null || mPlayerId == 0 || TextUtils.isEmpty(filePath) ||
                (!TextUtils.equals(fmt, "mov") && !TextUtils.equals(fmt, "gif") && !TextUtils.equals(fmt, "mp4") ) )
        {
            // 直接返回错误代码
        } else {
            mOnRecordListener = onRecordListener;

            // Engine recorder: init then start, both under the lock; a nonzero init result skips
            // the start.
            if ( !mUseHdRedord ) {
                mPlayerLock.lock();
                try {
                    if (mPlayerControl != null) {
                        ret = mPlayerControl.initRecorder(filePath, fmt, recordConfig);
                        if (ret == 0)
                            ret = mPlayerControl.startRecorder();
                    }
                } finally {
                    mPlayerLock.unlock();
                }
             } else {
                // Hardware recorder: frames come from the EGL surface's record output and audio
                // from the AAC side channel.
                final File saveFile = new File(filePath);

                // QHVCRecorderSDK is a shared instance; stopRecorder drops this player's reference
                // to it.
                mRecorderSDK = QHVCRecorderSDK.getInstance();
                mRecorderSDK.setSurfaceTextureListener(new QHVCRecorderSDK.SurfaceTextureListener()
                {
                    @Override
                    public void onFrameAvailable()
                    {
                        PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCRecorderSDK onFrameAvailable ");
                    }

                    @Override
                    public void onSurfaceTextureCreated(SurfaceTexture texture)
                    {
                        PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCRecorderSDK onSurfaceTextureCreated");
                        // Runs on the recorder's thread and waits in 50 ms steps until the EGL
                        // surface exists. A stop in the meantime leaves it waiting.
                        while (mSurfaceTextureEGLSurface == null) {
                            try {
                                Thread.sleep(50);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        mSurfaceTextureEGLSurface.setRecordSurface(texture);
                    }

                    @Override
                    public void onSurfaceTextureDestroyed(SurfaceTexture texture)
                    {
                        PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCRecorderSDK onSurfaceTextureDestroyed ");
                    }
                });

                mRecorderSDK.setRecordResultCallback(new QHVCRecorderSDK.RecordResultCallBack() {
                    @Override
                    public void onRecordFailed(int errCode) {
                        PlayerLogger.i("QHVCPlayer", mObjTag, "on record failed. use hw record= " + mUseHdRedord + "，errCode：" + errCode);
                        if( mOnRecordListener != null ) {
                            mOnRecordListener.onRecordFailed( errCode );
                        }
                    }

                    @Override
                    public void onRecordSuccess() {

                        // A file smaller than 10240 bytes counts as failed and is deleted.
                        if ( !saveFile.exists() || saveFile.length() < 10240 ) {

                            PlayerLogger.i("QHVCPlayer", mObjTag, "on record success, but file is empty.");
                            saveFile.delete();

                            onRecordFailed(-1);
                            return;
                        }

                        PlayerLogger.i("QHVCPlayer", mObjTag, "on record success. use hw record= " + mUseHdRedord);
                        if ( mOnRecordListener != null ) {
                            mOnRecordListener.onRecordSuccess();
                        }
                    }
                });

                // Media information is read once for the defaults below, while the engine is open.
                Map<String,Object> mediaInfo = getMediaInformation();

                VideoRecordConfig recordConfig2;
                // A plain RecordConfig is converted to a video config carrying only its width and
                // height.
                if (recordConfig != null && recordConfig instanceof VideoRecordConfig) {
                    recordConfig2 = (VideoRecordConfig)recordConfig;
                } else {
                    recordConfig2 = new VideoRecordConfig();
                    if (recordConfig != null) {
                        recordConfig2.setWidth( recordConfig.getWidth() );
                        recordConfig2.setHeight( recordConfig.getHeight() );
                    }
                }

                // Bitrate 0 means a default: the stream bitrate * 1024 * 8, or 100 * 1024 * 8 =
                // 819200 when unknown. HEVC doubles it, so a 1000 bitrate gives 8192000, or
                // 16384000 for HEVC.
                if( recordConfig2.getVideoBitrate() == 0 ) {
                    // The stream bitrate is converted with * 1024 * 8 before use.
                    int videoBitrate = 100 * 1024 * 8;
                    if( mediaInfo.containsKey("bitrate") ) {
                        videoBitrate = ((Integer) getMediaInformation().get("bitrate")) * 1024 * 8;
                    }

                    // Compared without case, so "HEVC" also doubles the bitrate.
                    if( mediaInfo.containsKey("video_format") && "hevc".compareToIgnoreCase( (String)getMediaInformation().get("video_format") ) == 0 ) {
                        videoBitrate *= 2;
                    }

                    recordConfig2.setVideoBitrate(videoBitrate);
                }

                // A key frame every 2 (the recorder's interval unit) unless set.
                if( recordConfig2.getiFrameInterval() == 0 ) {
                    recordConfig2.setiFrameInterval(2);
                }

                if (recordConfig2.getWidth() == 0) {
                    recordConfig2.setWidth(videoWidth);
                }

                if (recordConfig2.getHeight() == 0) {
                    recordConfig2.setHeight(videoHeight);
                }

                // The recorder is told the file rotation, so the output keeps the stream's
                // orientation.
                recordConfig2.setOrientation( getPropertyRotate() );

                // The parent path with a trailing slash and the file name are passed separately.
                mRecorderSDK.startRecord(mContext, saveFile.getParent() + "/", saveFile.getName(), recordConfig2);
                startRecordAAC();
                ret = 0;
            }
        }

        // 仅在录制成功后才可以停止录制
        if ( ret == 0 ) {
            // Only a started recorder counts as recording; buffering events and switches check
            // this flag.
            isRecording = true;
        }
        
        // A failure increments the failure counter; rec was already counted.
        if ( ret < 0 ) {
            statsCount("rec_er");
        }

		return ret;
	}
    /**
     * Same tag as TAG, used by the methods below.
     */
    private static final String LOG_TAG = "QHVCPlayer";

    /**
     * Same string as VERSION_2; reported as sdk_ver.
     */
    public static String getVersion() {
        return "2.5.3.20112301";
    }

    /**
     * Single-use source setup: a second call returns 1006. It stores type, sn, channel and sign,
     * sets up the network helper, reads options, loads cloud settings and moves to state 1. sn and
     * channelId must not be empty.
     */
    private int setDataSource(int playType, String scheduleUrl, String sn, String channelId,
            String sign, Map<String, Object> options) {
        PlayerLogger.i(LOG_TAG, mObjTag,
                "[setDataSource] sn=" + sn + " playType=" + playTypeStr(playType));
        // Any earlier call that stored sn blocks this one.
        if (!TextUtils.isEmpty(mSn)) {
            PlayerLogger.e(LOG_TAG, mObjTag, "[setDataSource] cannot call many times!");
            return 1006;
        }
        if (TextUtils.isEmpty(sn)) {
            PlayerLogger.e(LOG_TAG, mObjTag, "[setDataSource] sn is empty!!!");
            return 1006;
        }
        // mPlayType and mSn are set before isNeedSchedule runs, because it reads both.
        mPlayType = playType;
        mSn = sn;
        // A call rejected for an empty channelId below has already stored sn, so later
        // setDataSource calls return 1006.
        mPreStartStatus.isScheduleSuc = !isNeedSchedule();
        mChannelId = channelId;
        if (TextUtils.isEmpty(channelId)) {
            PlayerLogger.e(LOG_TAG, mObjTag, "[setDataSource] channelId is empty!!!");
            return 1006;
        }
        mSign = sign;
        // Created once per player and kept across later calls.
        if (mNetHelper == null) {
            synchronized (NetHelper.class) {
                if (mNetHelper == null) {
                    mNetHelper = new NetHelper();
                }
            }
        }
        // The multi-source form passes the rid here, and the helper stores it as rid with sn as
        // its url.
        if (!TextUtils.isEmpty(scheduleUrl)) {
            mNetHelper.setDataSource(scheduleUrl, sn);
        }
        mQHVCSubtitleManager.setVideoPath(mSn);

        // decode mode option applies to this call only; the field keeps its value
        int decodeMode = mDecodeMode;
        int intraSec = 0;
        int cloudControlModule = 1;

        // Each option is read only when it has the expected type; other types are ignored without
        // a message.
        if (options != null && !options.isEmpty()) {
            PlayerLogger.i(LOG_TAG, mObjTag, options.toString());
            Object op = options.get("com.qihoo.videocloud.QHVCPlayer.position");
            if (op != null && op instanceof Integer) {
                // The start position applies only to VOD, and replay then passes it to openHls.
                if (playType == IQHVCPlayerAdvanced.PLAYTYPE_VOD) {
                    mSeekTo = (int) op;
                } else {
                    PlayerLogger.e(LOG_TAG, mObjTag, "set data source. option position invalid!");
                }
            }

            Object po = options.get("com.qihoo.videocloud.QHVCPlayer.positionAccurate");
            if (po != null && po instanceof Boolean) {
                mSeekToAccurate = (boolean) po;
            }

            Object suo = options.get("com.qihoo.videocloud.QHVCPlayer.scheduleUrl");
            if (suo != null && suo instanceof String) {
                mScheduleUrl = (String) suo;
            }

            Object rm = options.get("com.qihoo.videocloud.QHVCPlayer.renderMode");
            if (rm != null && rm instanceof Integer) {
                int renderMode = (int) rm;
                // Render modes outside 0 to 2 are ignored.
                if (renderMode >= 0 && renderMode <= 2) {
                    mRenderMode = renderMode;
                }
            }

            Object pm = options.get("com.qihoo.videocloud.QHVCPlayer.playMode");
            if (pm != null && pm instanceof Integer) {
                mPlayMode = (int) pm;
                PlayerLogger.i(LOG_TAG, mObjTag,
                        "set play mode: 0b" + Integer.toBinaryString(mPlayMode));
            }

            Object mu = options.get("com.qihoo.videocloud.QHVCPlayer.mute");
            if (mu != null && mu instanceof Boolean) {
                mMute = (boolean) mu;
            }

            Object stt = options.get("com.qihoo.videocloud.QHVCPlayer.streamType");
            if (stt != null && stt instanceof String) {
                mStreamType = (String) stt;
            }

            Object pt = options.get("com.qihoo.videocloud.QHVCPlayer.previewDuration");
            if (pt != null && pt instanceof Integer) {
                // Preview limits apply only to live.
                if (playType == 0) {
                    previewDurationMillis = (int) pt;
                } else {
                    PlayerLogger.e(LOG_TAG, mObjTag, "set data source. option preview duration invalid!");
                }
            }

            // Applies to this call only: it goes to initPlayerSetting, which decides the stored
            // mode.
            Object dm = options.get("com.qihoo.videocloud.QHVCPlayer.decodeMode");
            if (dm != null && dm instanceof Integer) {
                decodeMode = (int) dm;
            }

            Object fp2p = options.get("com.qihoo.videocloud.QHVCPlayer.force_p2p");
            if (fp2p != null) {
                PlayerLogger.w(LOG_TAG, mObjTag, "com.qihoo.videocloud.QHVCPlayer.force_p2p not support");
            }

            Object intraSecO = options.get("com.qihoo.videocloud.QHVCPlayer.max_analyze_duration");
            if (intraSecO != null && intraSecO instanceof Integer) {
                intraSec = (int) intraSecO;
            }

            // A non-empty id becomes the session id prepareAsync uses instead of generating one.
            Object sessionIdO = options.get("com.qihoo.videocloud.QHVCPlayer.sessionId");
            if (sessionIdO != null && sessionIdO instanceof String) {
                String sessionId = (String) sessionIdO;
                if (!TextUtils.isEmpty(sessionId)) {
                    mSessionId = sessionId;
                }
            }

            Object transport_protocol = options.get("com.qihoo.videocloud.QHVCPlayer.transport_protocol");
            if (transport_protocol != null && transport_protocol instanceof Integer) {
                Integer transportProtocol = (Integer)transport_protocol;
                // Other values keep -1, which leaves the engine's default transport.
                if (transportProtocol == 0
                        || transportProtocol == 1
                        || transportProtocol == 2) {
                    mTransportProtocol = transportProtocol;
                } else {
                    PlayerLogger.w(LOG_TAG, "transport protocol invalid");
                }
            }

            Object see = options.get("com.qihoo.videocloud.QHVCPlayer.schedule_encode_type");
            if (see != null && see instanceof String) {
                String scheduleEncodeType = (String) see;
                // Only these two names are accepted; others keep "h265".
                if (TextUtils.equals(scheduleEncodeType, "h264")
                        || TextUtils.equals(scheduleEncodeType, "h265")) {
                    mScheduleEncodeType = scheduleEncodeType;
                }
            }

            Object sw = options.get("com.qihoo.videocloud.QHVCPlayer.writeStream");
            if (sw != null && sw instanceof Integer) {
                Integer src_outside = (Integer) sw;
                // Only 0 and 1 are accepted.
                if (src_outside == 0 || src_outside == 1) {
                    mSrcOutSide = src_outside;
                } else {
                    PlayerLogger.w(LOG_TAG, "KEY_OPTION_SRC_OUTSIDE config invalid");
                }
            }

            Object hlsRF = options.get("com.qihoo.videocloud.QHVCPlayer.hls_referer");
            if (hlsRF != null && hlsRF instanceof String) {
                String hls_referer = (String) hlsRF;
                if (!TextUtils.isEmpty(hls_referer)) {
                    mHlsReferer = hls_referer;
                }
            }

            Object httpHeader = options.get("com.qihoo.videocloud.QHVCPlayer.http_header");
            if (httpHeader != null && httpHeader instanceof String) {
                String http_header = (String) httpHeader;
                if (!TextUtils.isEmpty(http_header)) {
                    mHttpHeader = http_header;
                }
            }

            Object decrypt_typeO = options.get("com.qihoo.videocloud.QHVCPlayer.decrypt_type");
            if (decrypt_typeO != null && decrypt_typeO instanceof Integer) {
                decryptType = (int) decrypt_typeO;
            }

            Object decrypt_keyO = options.get("com.qihoo.videocloud.QHVCPlayer.decrypt_key");
            if (decrypt_keyO != null && decrypt_keyO instanceof String) {
                String decrypt_key = (String) decrypt_keyO;
                if (!TextUtils.isEmpty(decrypt_key)) {
                    decryptKey = decrypt_key;
                }
            }

            Object enableAnalyzeSei = options.get("com.qihoo.videocloud.QHVCPlayer.enableAnalyzeSei");
            if (enableAnalyzeSei != null && enableAnalyzeSei instanceof Boolean) {
                // A Boolean option becomes 1 or 0, as the engine takes it.
                mEnableAnalyzeSei = (Boolean.valueOf((boolean) enableAnalyzeSei)) ? 1 : 0;
            }
            Object bufferingEventNotifyTime =
                    options.get("com.qihoo.videocloud.QHVCPlayer.bufferingEventNotifyDelayMS");
            // Any Integer is accepted; 0 or less means buffering events go out without delay.
            if (bufferingEventNotifyTime != null && bufferingEventNotifyTime instanceof Integer) {
                bufferingEventNotifyDelayMS = (Integer) bufferingEventNotifyTime;
            }

            Object cloudControlModeO = options.get("com.qihoo.videocloud.QHVCPlayer.cloudControlMode");
            if (cloudControlModeO != null && cloudControlModeO instanceof Integer) {
                cloudControlModule = (int) cloudControlModeO;
                // Out-of-range modes fall back to 1.
                if (cloudControlModule < 1 || cloudControlModule > 3) {
                    cloudControlModule = 1;
                    PlayerLogger.w(LOG_TAG, "KEY_OPTION_CLOUD_CONTROL_MODE config invalid");
                }
            }
        }

        // Cloud settings are loaded last, so they see the decode mode and analyze duration read
        // above.
        initPlayerSetting(cloudControlModule, intraSec, decodeMode);
        setCurState(1);
        return 0;
    }

    /* *
     * Switches rendering to the swap surface; the runnable is queued
     * while no first frame is available on it yet.
     */
    private void useSwapSurface(String key, Runnable runnable) {
        // Switching happens once: output is detached, swap mode is set, and the cached textures
        // and surface are dropped, so the next setSurface builds the EGL path.
        if (!mUseSwapSurface) {
            // Called with null so the engine stops drawing into the old surface before it is
            // released below.
            setSurface(key, null);
            synchronized (this) {
                mUseSwapSurface = true;
                mSurfaceTextureCheck = null;
                mSurfaceTextCache = null;
                if (mSurfaceRead != null) {
                    mSurfaceRead.release();
                    mSurfaceRead = null;
                }
            }
        }
        // 有可能没有显示
        if (mSurfaceTextureEGLSurface == null ||
                !mSurfaceTextureEGLSurface.isFirstFrameAvailable()) {
            // A runnable given before the swap surface has a first frame waits for
            // reportPlayStart. When a frame already exists, the runnable is neither run nor
            // stored.
            if (runnable != null) {
                if (mUseSwapSurfaceRunnables == null) {
                    mUseSwapSurfaceRunnables = new ArrayList<>();
                }
                mUseSwapSurfaceRunnables.add(runnable);
            }
        }
    }

    /**
     * Feeds a -800 message to the handler code on the calling thread, which runs the statistics
     * report and the soft-decode restart.
     */
    public void test_hard_decoder_error() {
        PlayerLogger.d(LOG_TAG, mObjTag, "QHVCPlayer test_hard_decoder_error");
        onPlayerMsgHandle(getPlayerId(), -800, 0L, 0L, 0);
    }

    /**
     * Only the flag is set. It is read at the next setSurface, and stop() resets it.
     */
    @Override
    public void useSwapSurface(boolean useSwapSurface) {
        mUseSwapSurface = useSwapSurface;
    }

    /**
     * Passes app-supplied packets to the engine. It returns the engine's result, or -1 when
     * stopped, uninitialised or not open. The first audio or video packet of each prepare logs its
     * arrival time.
     */
    @Override
    public int writeStream(long uuid, int type, long pts, int dts, long size, long tagTime,
            int isKeyFrame, long pos) {
        // Types 1 and 2 are audio and video per the log's purpose; other types do not clear the
        // flag.
        if (mFirstWriteStream) {
            if (type == 1 || type == 2) {
                mFirstWriteStream = false;
                PlayerLogger.d(LOG_TAG, mObjTag,
                        "first writeStream packaet arrive time " + (System.currentTimeMillis() - mStatBeginTick)
                                + " " + isKeyFrame);
            }
        }
        // Idle and preparing states accept packets, so data can arrive before playback starts.
        if (mCurrentState != 0 &&
                mCurrentState != 5) {
            mPlayerLock.lock();
            try {
                if (mPlayerControl != null && mPlayerId != 0) {
                    return mPlayerControl.writeStream(
                            uuid, type, pts, dts, size, tagTime, isKeyFrame, pos);
                }
            } finally {
                mPlayerLock.unlock();
            }
        }
        return -1;
    }

    /**
     * Message with only an object; arg1 and arg2 are 0.
     */
    private void sendMsg(int what, Object object) {
        sendMsg(what, 0, 0, object);
    }

    private void sendMsg(int what, int arg1, int arg2) {
        sendMsg(what, arg1, arg2, null);
    }

    /**
     * Takes mHandlerLock so the handler cannot be released between the null check and the send.
     */
    private void sendMsg(int what, int arg1, int arg2, Object object) {
        mHandlerLock.lock();
        try {
            if (mEventHandler != null) {
                mEventHandler.obtainMessage(what, arg1, arg2, object).sendToTarget();

            }
        } finally {
            mHandlerLock.unlock();
        }
    }
    /**
     * Non-forced stop.
     */
    @Override
    public int stop() {
        return stop(0);
    }

    /**
     * Stops playback. It sets state 5, cancels the timer, closes the engine, resets the play
     * flags, releases the surfaces and EGL surface, turns off the swap path and stops any running
     * resolution switch. The control object is kept for the next start; release() drops it.
     */
    @Override
    public int stop(int forceStop) {
        PlayerLogger.i(LOG_TAG, mObjTag, "QHVCPlayer stop. playerId = " + mPlayerId);
        // State 5 comes first, so the timer task and setSurface see the stop before the engine
        // closes.
        setCurState(5);
        mFailedHevcplayback = false;
        // The timer is cancelled before the close, so no tick reads a closing engine.
        unInitTimer();
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null) {
                mPlayerControl.close(forceStop);
            }
        } finally {
            mPlayerLock.unlock();
        }
        onlyAudioPlay = false;
        audioReadyMsgReceive = false;
        videoReadyMsgReceive = false;
        firstSetDisplay = true;
        mFirstFrame = false;
        mPlayerId = 0L;

        // Synchronized like setSurface, so a texture arriving now cannot see half-released
        // surfaces.
        synchronized (this) {
            if (mSurfaceRead != null) {
                mSurfaceRead.release();
                mSurfaceRead = null;
            }
            mSurfaceTextCache = null;
            mSurfaceTextureCheck = null;
            if (mSurfaceTextureEGLSurface != null) {
                mSurfaceTextureEGLSurface.release();
                mSurfaceTextureEGLSurface = null;
            }
        }
        mUseSwapSurface = false;
        // A running switch is cancelled with reason -5, and the current player's caching resumes.
        switchResolutionStopInternal(-5);
        PlayerLogger.i(LOG_TAG, mObjTag, "QHVCPlayer stop end");
        return 0;
    }

    /**
     * Stops recording. The engine path returns the engine's code and tells the listener success or
     * failure; the hardware path stops the SDK recorder and AAC frames and returns 0, with the
     * recorder callbacks reporting the result.
     */
    @Override
    public int stopRecorder() {
        PlayerLogger.i(LOG_TAG, mObjTag, "stopRecorder");
        // Same flag startRecorder used to pick the recorder.
        if (!mUseHdRedord) {
            mPlayerLock.lock();
            int rc = -1;
            try {
                if (mPlayerControl != null && mPlayerId != 0) {
                    isRecording = false;
                    rc = mPlayerControl.stopRecorder();
                }
                if (rc < 0) {
                    statsCount("rec_er");
                }
            } finally {
                mPlayerLock.unlock();
                // The listener is told of success only when rc is not negative.
                if (mOnRecordListener != null) {
                    if (rc >= 0) {
                        mOnRecordListener.onRecordSuccess();
                    } else {
                        mOnRecordListener.onRecordFailed(rc);
                    }
                }
            }
            return rc;
        } else {
            // The SDK recorder is stopped under mPlayerLock, then its reference is dropped.
            if (mRecorderSDK != null) {
                mPlayerLock.lock();
                mRecorderSDK.stopRecording();
                mRecorderSDK = null;
                mPlayerLock.unlock();
                stopRecordAAC();
            }
            if (mSurfaceTextureEGLSurface != null) {
                mSurfaceTextureEGLSurface.setRecordSurface(null);
            }
            isRecording = false;
            return 0;
        }
    }

    /**
     * Manual switch to a source index. The running switch is stopped, adaptive mode turned off and
     * queued checks removed before switchResolutionImpl validates and starts the new switch.
     * statsSwitch is sent whatever the outcome.
     */
    @Override
    public void switchResolution(int position, QHVCSwitchResolutionListener listener) {
        PlayerLogger.i(LOG_TAG, mObjTag, "switch resolution. index = " + position);
        // Any switch already running is cancelled and adaptive switching turned off. Pending
        // auto-switch checks and switch messages are removed so they cannot act after this manual choice.
        switchResolutionStopInternal(-1);
        isResolutionAdapt = false;
        removeHandlerMsg(MSG_PLAYER_AUTO_SWITCH_RESOLUTION_CHECK);
        removeHandlerMsg(MSG_PLAYER_SWITCH_DO);
        // position is the index into mSource, not a play time.
        switchResolutionImpl(position, listener, false, false);
        statsSwitch(false, "2");
    }

    /**
     * Stops with reason -1 and returns 0; url is not used.
     */
    @Override
    public int switchResolutionStop(String url) {
        return switchResolutionStopInternal(-1);
    }

    /**
     * Forwards the track to the subtitle manager and returns its result.
     */
    @Override
    public int switchSubtitles(int trackStream) {
        PlayerLogger.i(LOG_TAG, "switchSubtitles " + trackStream);
        return mQHVCSubtitleManager.switchSubtitles(trackStream);
    }

    /**
     * Resolves to the five-argument overload, so url becomes sn and sn becomes the channel id,
     * with an empty sign and no schedule URL.
     */
    @Override
    public int setDataSource(int playType, String url, String sn, Map<String, Object> options) {
        return setDataSource(playType, url, sn, "", options);
    }

    /**
     * Same as the four-argument form with no options.
     */
    @Override
    public int setDataSource(int playType, String url, String sn) {
        return setDataSource(playType, url, sn, null);
    }

    /**
     * Multi-resolution VOD. It checks type, arrays, equal lengths, index range and single use,
     * stores rids and sources, then sets up the default source like the single-source form. Every
     * check failure returns 1006.
     */
    @Override
    public int setDataSource(int playType, String[] rids, String[] sources, int defaultIndex, String channelId, String sign, Map<String, Object> options) {
        if (playType != IQHVCPlayerAdvanced.PLAYTYPE_VOD) {
            PlayerLogger.e(LOG_TAG, mObjTag,
                    "[setDataSource] playType != " + "IQHVCPlayerAdvanced.PLAYTYPE_VOD");
            return 1006;
        }
        if (rids == null || sources == null) {
            PlayerLogger.e(LOG_TAG, mObjTag, "[setDataSource] rid or sn is null");
            return 1006;
        }
        if (rids.length != sources.length) {
            PlayerLogger.e(LOG_TAG, mObjTag, "[setDataSource] rid.length != sn.length");
            return 1006;
        }
        if (defaultIndex < 0 || defaultIndex >= sources.length) {
            PlayerLogger.e(LOG_TAG, mObjTag,
                    "[setDataSource] defaultIndex < 0 || defaultIndex >= " + "sources.length");
            return 1006;
        }
        if (!TextUtils.isEmpty(mSn)) {
            PlayerLogger.e(LOG_TAG, mObjTag, "[setDataSource] cannot call many times!");
            return 1006;
        }
        PlayerLogger.i(LOG_TAG, mObjTag,
                "setDataSource. rids = " + Arrays.toString(rids) + ", sources = " + Arrays.toString(sources));
        this.mSourceRids = rids;
        this.mSource = sources;
        this.mSourceIndex = defaultIndex;
        // The rid goes in as the schedule URL, which the network helper stores as rid, and the
        // source is the sn to play.
        int result = setDataSource(playType, rids[defaultIndex], sources[defaultIndex], channelId, sign, options);
        if (mPlayMonitor != null) {
            mPlayMonitor.stat(QHVCPlayMonitor.STAT_DATA_SOURCE, defaultIndex, 0, sources);
        }
        return result;
    }

    /**
     * Seeks VOD to millis. It is valid while preparing, playing, paused or completed; a completed
     * player goes back to playing. Any running resolution switch stops with -4. Seek completion is
     * reported when the following buffering phase ends.
     */
    @Override
    public int seekTo(int millis, boolean accurate) {
        PlayerLogger.i(LOG_TAG, mObjTag, "seekTo=" + millis + " accurate: " + accurate);
        if (isLive()) {
            PlayerLogger.i(LOG_TAG, mObjTag, "live not support 'seekTo(int millis)'");
            return 1007;
        }
        // Refused in error, uninit, idle and stopped, and always for live.
        if (mCurrentState == -1 || mCurrentState == 0
                || mCurrentState == 1 || mCurrentState == 5) {
            PlayerLogger.e(LOG_TAG, mObjTag, "[seekTo] invalid status = " + mCurrentState);
            return 1007;
        }
        boolean seeked = false;
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null) {
                mSeekTo = millis;
                mIsSeek = true;
                // Seeking from the end resumes playing, so completion can fire again.
                if (mCurrentState == 6) {
                    setCurState(3);
                }
                isPlayComplete = false;
                int seekReturn = mPlayerControl.seekTo(millis, accurate);
                PlayerLogger.i(LOG_TAG, mObjTag, "seekReturn=" + seekReturn);
                seeked = true;
            }
        } finally {
            mPlayerLock.unlock();
        }
        if (!seeked) {
            return 1007;
        }
        if (mPlayMonitor != null) {
            mPlayMonitor.stat(QHVCPlayMonitor.STAT_SEEK, 0, 0, null);
        }
        switchResolutionStopInternal(-4);
        return 0;
    }

    /**
     * Takes a snapshot through the TextureView if possible, otherwise through the EGL swap
     * surface, switching output to it first when needed. Returns false for a null listener or a
     * wrong state; the result itself arrives through the listener.
     */
    @Override
    public boolean snapshot(final QHVCSnapshotListener listener) {
        PlayerLogger.i(LOG_TAG, mObjTag, "snapshot listener=" + listener);
        if (listener == null) {
            return false;
        }
        if (mCurrentState != 3
                && mCurrentState != 4) {
            PlayerLogger.i(LOG_TAG, mObjTag, "snapshot state=" + mCurrentState);
            listener.onError(1007, "当前播放器状态无效");
            return false;
        }

        // The TextureView path needs no surface change and returns at once.
        if (snapshotWithTextureView(listener)) {
            return true;
        }

        final QHVCSnapshotListener fListener = listener;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                snapshotWithSwapSurface(fListener);
            }
        };
        // Without an EGL surface the output is moved to the swap path now. The cached texture is
        // reattached so an EGL surface is built, and a paused player marks mSnapPausing so a frame
        // is redrawn.
        if (!mUseSwapSurface || mSurfaceTextureEGLSurface == null) {
            PlayerLogger.i(LOG_TAG, mObjTag, "snapshot egl_surface swap surface not valid");
            mSnapSwithSurface.set(true);
            // Kept before useSwapSurface clears the cache, so the same texture can be attached
            // again.
            SurfaceTexture surfaceTexture = mSurfaceTextCache;
            useSwapSurface("snapshot", null);
            if (surfaceTexture != null) {
                setSurface("snapshot", surfaceTexture);
            }
            // A paused engine draws nothing new, so the new surface would stay empty without the
            // redraw seek.
            if (mCurrentState == 4) {
                mSnapPausing.set(true);
            }
            runnable.run();
        } else {
            runnable.run();
        }
        return true;
    }


    /**
     * Reaches an optional network module through reflection. Each method checks that its Method
     * was found and returns a neutral value otherwise.
     */
    public class NetHelper
    {
        private String mRid;
        private String mUrl;
        private Method mGetFileAvailedSizeMethod;
        private Method mCancelP2pTaskMethod;
        private Method mGetP2pVendorByUrlMethod;
        private Method mGetP2pTaskInfo;

        /**
         * A missing class or method stops the lookups at that point, so the methods after it stay
         * null and their wrappers return defaults.
         */
        public NetHelper() {
            try {
                // The net module class may be absent from the app; the Throwable catch covers both
                // missing classes and missing methods.
                Class<?> netCls = Class.forName("com.qihoo.videocloud.api.QHVCNet");
                mGetFileAvailedSizeMethod = netCls.getMethod("getFileAvailedSize",
                        String.class, String.class, int.class, int.class);
                mCancelP2pTaskMethod = netCls.getMethod("cancelP2pTask", String.class);
                mGetP2pVendorByUrlMethod = netCls.getMethod("getP2pVendorByUrl", String.class);

                // getP2pTaskInfo needs the TaskInfo class for its signature; without it only that
                // method is missing.
                Class<?> taskCls = Class.forName("com.qihoo.videocloud.p2p.P2PServerHelper$TaskInfo");
                mGetP2pTaskInfo = netCls.getMethod("getP2pTaskInfo", String.class, taskCls);
            } catch (Throwable e) {
                PlayerLogger.w("QHVCPlayer", QHVCPlayer.this.mObjTag, "3ex: " + e.getMessage());
            }
        }

        /**
         * Creates a TaskInfo through reflection, asks the module to fill it for tag, and on result
         * 0 copies the matching public fields by name. Returns -1 when unavailable or on errors.
         */
        public int getP2pTaskInfo(String tag, P2pTaskInfo taskInfo) {
            int result = -1;
            if (mGetP2pTaskInfo == null) {
                return result;
            }

            try {
                // The class is loaded again here because only the Method was kept from the
                // constructor.
                Class<?> taskCls = QHVCPlayer.NetHelper.class.getClassLoader().loadClass("com.qihoo.videocloud.p2p.P2PServerHelper$TaskInfo");
                Object info = taskCls.newInstance();
                result = (int) mGetP2pTaskInfo.invoke(null, tag, info);
                // Fields are copied only on success; unknown names are skipped.
                if (result == 0) {
                    Field[] fields = taskCls.getFields();
                    for (Field f : fields) {
                        if ("downSpeed".compareTo(f.getName()) == 0) {
                            taskInfo.downSpeed = f.getLong(info);
                        } else if ("p2pDownSpeed".compareTo(f.getName()) == 0) {
                            taskInfo.p2pDownSpeed = f.getLong(info);
                        } else if ("cdnDownSpeed".compareTo(f.getName()) == 0) {
                            taskInfo.cdnDownSpeed = f.getLong(info);
                        } else if ("p2pDownSize".compareTo(f.getName()) == 0) {
                            taskInfo.p2pDownSize = f.getLong(info);
                        } else if ("cdnDownSize".compareTo(f.getName()) == 0) {
                            taskInfo.cdnDownSize = f.getLong(info);
                        } else if ("cachedSize".compareTo(f.getName()) == 0) {
                            taskInfo.cachedSize = f.getLong(info);
                        } else if ("totalSize".compareTo(f.getName()) == 0) {
                            taskInfo.totalSize = f.getLong(info);
                        } else if ("cacheFinish".compareTo(f.getName()) == 0) {
                            taskInfo.cacheFinish = f.getBoolean(info);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "getTaskInfo error " + ex.getMessage());
            }
            return result;
        }

        /**
         * Rid and url used by getCacheDuration to ask the local server; either being empty
         * disables that lookup.
         */
        public void setDataSource(String rid, String url) {
            mRid = rid;
            mUrl = url;
        }

        /**
         * The cache length from the local server comes first. When that is not positive it comes
         * from the engine under mPlayerLock. Returns -1 when neither is available.
         */
        public long getCacheDuration() {
            long duration = -1;
            // The local server is asked with the current position and duration, which each take
            // mPlayerLock briefly.
            if (mGetFileAvailedSizeMethod != null && !TextUtils.isEmpty(mRid) && !TextUtils.isEmpty(mUrl)) {
                try {
                    duration = (int)mGetFileAvailedSizeMethod.invoke(null, mRid, mUrl, getCurrentPosition(), getDuration());
                    PlayerLogger.v("QHVCPlayer", QHVCPlayer.this.mObjTag, "cache duration localserver: " + duration);
                } catch (Exception ignored) {

                }
            }

            // Locked and unlocked by hand: the catch unlocks before rethrowing, and the normal
            // path unlocks after the if.
            QHVCPlayer.this.mPlayerLock.lock();
            // A local answer of 0 or less falls back to the engine.
            if (duration <= 0 && QHVCPlayer.this.mPlayerControl != null) {
                try {
                    duration = QHVCPlayer.this.mPlayerControl.getCacheDuration();
                    PlayerLogger.v("QHVCPlayer", QHVCPlayer.this.mObjTag, "cache duration: " + duration);
                } catch (Throwable e) {
                    QHVCPlayer.this.mPlayerLock.unlock();
                    throw e;
                }
            }
            QHVCPlayer.this.mPlayerLock.unlock();

            return duration;
        }

        /**
         * Cancels the module's task for tag; empty tags and errors are ignored.
         */
        public void cancelP2pTask(String tag) {
            if (mCancelP2pTaskMethod != null && !TextUtils.isEmpty(tag)) {
                try {
                    mCancelP2pTaskMethod.invoke(null, tag);
                    PlayerLogger.d("QHVCPlayer", QHVCPlayer.this.mObjTag, "cancel p2p task: " + tag);
                } catch (Exception ignored) {

                }
            }
        }

        /**
         * Returns "" when the module is missing, url is empty or the call fails.
         */
        public String getP2pVendorByUrl(String url) {
            if (mGetP2pVendorByUrlMethod == null || TextUtils.isEmpty(url)) {
                return "";
            }
            String vendor;
            try {
                vendor = (String) mGetP2pVendorByUrlMethod.invoke(null, url);
                PlayerLogger.v("QHVCPlayer", QHVCPlayer.this.mObjTag, "get p2p vendor=" + vendor + " from url=" + url);
            } catch (Exception ignored) {
                vendor = "";
            }
            return vendor;
        }
    }





    /**
     * Holds all app listeners for one player. Each SafeCall method checks its listener and, for
     * most, a nonzero handle before calling out, so events for a closed engine are dropped. It
     * also runs the player-side effects tied to some events.
     */
    public static class ListenerInfo {
        private IQHVCPlayer.OnPreparedListener onPreparedListener;

        private IQHVCPlayer.OnCompletionListener onCompletionListener;

        private IQHVCPlayer.OnBufferingUpdateListener onBufferingUpdateListener;

        private IQHVCPlayer.OnSeekCompleteListener onSeekCompleteListener;

        private IQHVCPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;

        private IQHVCPlayer.OnErrorListener onErrorListener;

        public IQHVCPlayerAdvanced.OnSeiMetaListener onSeiMetaListener;

        private IQHVCPlayerAdvanced.OnAudioVolumeListener onAudioVolumeListener;

        /**
         * Volatile because setOnAudioPCMListener may change it while engine threads deliver
         * frames.
         */
        private volatile IQHVCPlayerAdvanced.OnAudioPCMListener onAudioPCMListener;

        public IQHVCPlayerAdvanced.OnCustomizeSeiMetaListener onCustomizeSeiMetaListener;

        public IQHVCPlayerAdvanced.OnPacketListener onPacketListener;

        private IQHVCPlayer.OnInfoListener onInfoListener;

        private IQHVCPlayer.OnBufferingEventListener onBufferingEventListener;

        private IQHVCPlayerAdvanced.OnUserDefinedDataListener onUserDefinedDataListener;

        private IQHVCPlayerAdvanced.OnPlayerNetStatsListener onPlayerNetStatsListener;

        private IQHVCPlayer.onProgressChangeListener onProgressChangeListener;



        /**
         * Poll period in ms for the audio volume listener; 0 stops the poll.
         */
        private long onAudioVolumePeriod = 0;

        /**
         * Audio format read on the first PCM frame and kept for the life of this holder.
         */
        private AudioInfo audioInfo;

        /**
         * Back reference used for the handle, locks and player-side effects.
         */
        public QHVCPlayer qhvcPlayer;

        /**
         * 0 when no player is attached; otherwise the player's int handle, where 0 also means no
         * engine.
         */
        private int getHandle() {
            if (qhvcPlayer == null) {
                return 0;
            }
            return qhvcPlayer.getHandle();
        }

        public ListenerInfo(QHVCPlayer player) {
            qhvcPlayer = player;
        }

        /**
         * Prepared is delivered even when the handle is 0, since the engine is not open yet at
         * prepare time.
         */
        private void onPreparedSafeCall() {
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        }

        /**
         * For VOD, completion first stops any running resolution switch (-100), even when no
         * listener is set.
         */
        private void onCompletionSafeCall() {
            if (qhvcPlayer != null) {
                if (qhvcPlayer.isVod()) {
                    qhvcPlayer.switchResolutionStopInternal(-100);
                }
            }

            if (onCompletionListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onCompletionListener.onCompletion(handle);
        }

        /**
         * Dropped without a listener or an open engine.
         */
        private void onBufferingUpdateSafeCall(int percent) {
            if (onBufferingUpdateListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onBufferingUpdateListener.onBufferingUpdate(handle, percent);
        }

        /**
         * Every completed seek is counted for statistics, even without a listener.
         */
        private void onSeekCompleteSafeCall() {
            qhvcPlayer.statsCount("seek");

            if (onSeekCompleteListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onSeekCompleteListener.onSeekComplete(handle);
        }

        /**
         * Size changes go to the listener only with an open engine.
         */
        private void onVideoSizeChangedSafeCall(int width, int height) {
            if (onVideoSizeChangedListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            PlayerLogger.i("QHVCPlayer", "onVideoSizeChangedSafeCall" + width + ((" " + height)));
            onVideoSizeChangedListener.onVideoSizeChanged(handle, width, height);
        }

        /**
         * Errors are delivered even with handle 0; the listener's return value is passed back.
         */
        private boolean onErrorSafeCall(int what, int extra) {
            if (onErrorListener != null) {
                return onErrorListener.onError(getHandle(), what, extra);
            }
            return false;
        }

        /**
         * Calls the listener under mHandlerLock, the same lock setOnAudioVolumeListener holds
         * while replacing it, so it is not swapped mid-call.
         */
        private void onAudioVolumeSafeCall(int volume) {
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            if (qhvcPlayer == null) {
                return;
            }
            qhvcPlayer.mHandlerLock.lock();
            try {
                if (onAudioVolumeListener != null) {
                    onAudioVolumeListener.onAudioVolume(handle, volume);
                }
            } finally {
                qhvcPlayer.mHandlerLock.unlock();
            }
        }

        /**
         * Delivers one AAC frame from the shared buffer with the stream's channel count, sample
         * rate and bit depth. The buffer window is set to the frame size first, so the listener
         * reads exactly size bytes from position 0.
         */
        private void onAudioFrameDataSafeCall(int formatType, int sampleRate, int size, ByteBuffer data, long pts) {
            if (onAudioPCMListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            // Read once; a failed read is logged and the zero-filled object is kept.
            if (audioInfo == null) {
                audioInfo = new AudioInfo();
                int code = qhvcPlayer.getAudioInfo(audioInfo);
                if (code != 0) {
                    PlayerLogger.d("QHVCPlayer", "get audio info failed. ret = " + code);
                }
            }
            if (audioInfo == null) {
                return;
            }
            // Position and limit are reset on each frame because the same buffer is reused.
            data.position(0);
            data.limit(size);
            if (onAudioPCMListener != null) {
                onAudioPCMListener.onAudioPCM(handle, formatType, data, pts, audioInfo.getChannel(), audioInfo.getSampleRate(), audioInfo.getBitsPerSample());
            }
        }

        /**
         * Dropped without a listener or an open engine.
         */
        private void onCustomizeSeiMetaSafeCall(byte[] seeds, byte[] hashes) {
            if (onCustomizeSeiMetaListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onCustomizeSeiMetaListener.onCustomizeSeiMeta(handle, seeds, hashes);
        }

        /**
         * Info events need an open engine, except 2010 (surface query), which is sent before one
         * exists.
         */
        private void onInfoSafeCall(int what, int extra) {
            if (onInfoListener == null) {
                return;
            }
            int handle = getHandle();
            // 2010 is still delivered without a valid handle
            if (handle == 0 && what != 2010) {
                return;
            }
            onInfoListener.onInfo(handle, what, extra);
        }

        /**
         * Buffering start pauses a running hardware recording, so the stall is not recorded.
         */
        private void onBufferingEventStartSafeCall() {
            if (onBufferingEventListener != null) {
                int handle = getHandle();
                if (handle != 0) {
                    onBufferingEventListener.onBufferingStart(handle);
                }
            }
            // Paused even when there is no buffering listener.
            if (qhvcPlayer.isRecording){
                qhvcPlayer.pauseRecord();
            }
        }

        /**
         * Reapplies the stored mute to the engine, then reports the stop and resumes a paused
         * recording. Errors from the engine call are logged and do not block the rest.
         */
        private void onBufferingEventStopSafeCall() {
            try {
                qhvcPlayer.mPlayerLock.lock();
                try {
                    if (qhvcPlayer.mPlayerControl != null && qhvcPlayer.mPlayerId != 0) {
                        qhvcPlayer.mPlayerControl.setMute(qhvcPlayer.mMute);
                        PlayerLogger.i("QHVCPlayer", "BufferingEventStop. setMute=" + qhvcPlayer.mMute);
                    }
                } finally {
                    qhvcPlayer.mPlayerLock.unlock();
                }
            } catch (Throwable e) {
                PlayerLogger.i("QHVCPlayer", "BufferingEventStop. setMute exception:" + e.toString());
            }

            if (onBufferingEventListener != null) {
                int handle = getHandle();
                if (handle != 0) {
                    onBufferingEventListener.onBufferingStop(handle);
                }
            }
            if (qhvcPlayer.isRecording){
                qhvcPlayer.resumerRecord();
            }
        }

        /**
         * Dropped without a listener or an open engine.
         */
        private void onBufferingEventProgressSafeCall(int progress) {
            if (onBufferingEventListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onBufferingEventListener.onBufferingProgress(handle, progress);
        }

        /**
         * Dropped without a listener or an open engine.
         */
        private void onUserDefinedDataSafeCall(byte[] data) {
            if (onUserDefinedDataListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onUserDefinedDataListener.onUserDefinedData(handle, data);
        }

        /**
         * Forwards the values from onUpdateStatus; the parameter names here differ from the
         * meanings the caller passes.
         */
        private void onPlayerNetStatsSafeCall(long directUpBytes, long upBytes, long downBytes, long upDiff, long downDiff, long duration, long upLatency, long downLatency, long catonNumber) {
            if (onPlayerNetStatsListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onPlayerNetStatsListener.onPlayerNetStats(handle, directUpBytes, upBytes, downBytes, upDiff, downDiff, duration, upLatency, downLatency, catonNumber);
        }

        /**
         * Argument order is position then duration, while the timer sends duration in arg1 and
         * progress in arg2.
         */
        private void setOnProgressChangeSafeCall(int position, int duration) {
            if (onProgressChangeListener == null) {
                return;
            }
            int handle = getHandle();
            if (handle == 0) {
                return;
            }
            onProgressChangeListener.onProgressChange(handle, position, duration);
        }
    }

    /**
     * Always false for this engine-backed player.
     */
    @Override
    public boolean isSystemMediaPlayer() {
        return false;
    }

    /**
     * True strictly between 0.95 and 1.05: 0.96 counts as default and 0.95 does not.
     */
    public static boolean isDefaultPlayBackRate(float rate) {
        return rate > 0.95f && rate < 1.05f;
    }



    /**
     * Any type other than 1 is logged as LIVE.
     */
    private String playTypeStr(int playType)
    {
        return playType == 1 ? "VOD" : "LIVE";
    }

    /**
     * Runs every queued event and timed check on the player's chosen looper. Several cases re-post
     * themselves to form polls (auto switch, audio volume, AV sync, live stats, surface query).
     */
    public class EventHandler extends Handler {

        public EventHandler(final Looper looper) {
            super(looper);
        }

        /**
         * Cases read the player's fields directly; the ones that touch the engine take
         * mPlayerLock.
         */
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                // Engine messages queued by onPlayerMsg; a missing or foreign obj is ignored.
                case MSG_PLAYER_NOTIFY: {
                    Object obj = msg.obj;
                    if (obj != null && (obj instanceof PlayerMsg)) {
                        PlayerMsg playerMsg = (PlayerMsg) obj;
                        QHVCPlayer.this.onPlayerMsgHandle(playerMsg.playerId, playerMsg.command, playerMsg.para1, playerMsg.para2, playerMsg.user);
                        break;
                    }
                    break;
                }
                case MSG_PLAYER_PREPARE: {
                    QHVCPlayer.this.mListenerInfo.onPreparedSafeCall();
                    break;
                }
                case MSG_PLAYER_PROGRESS_CHANGE: {
                    QHVCPlayer.this.mListenerInfo.setOnProgressChangeSafeCall(msg.arg1, msg.arg2);
                    break;
                }
                case MSG_PLAYER_COMPLETE: {
                    QHVCPlayer.this.mListenerInfo.onCompletionSafeCall();
                    break;
                }
                case MSG_PLAYER_CACHE: {
                    QHVCPlayer.this.mListenerInfo.onBufferingUpdateSafeCall(msg.arg1);
                    break;
                }
                case MSG_PLAYER_INFO: {
                    QHVCPlayer.this.mListenerInfo.onInfoSafeCall(msg.arg1, msg.arg2);
                    break;
                }
                // One-shot early switch for adaptive VOD, checked after switch_buffering_first.
                // With cache below 200 ms it jumps to the last source; with 200 to 2000 ms it
                // moves up one; with more it does nothing. With 4 sources at index 0: cache 150
                // switches to 3, and cache 800 switches to 1.
                case MSG_PLAYER_FIRST_SCREEN_SWITCH_RESOLUTION_CHECK: {
                    PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "QHVCPlayer do first screen switch resolution check.");
                    // Any earlier switch attempt disables this check.
                    if (!QHVCPlayer.this.mIsSwitchFastCheck) {
                        return;
                    }
                    QHVCPlayer.this.mIsSwitchFastCheck = false;
                    boolean statsSwitch = false;
                    if (QHVCPlayer.this.isPlaying() && !QHVCPlayer.this.mHwDecode) {
                        if (!QHVCPlayer.this.mInBackground && !QHVCPlayer.this.isPlayComplete) {
                            if (!QHVCPlayer.this.mIsSeek) {
                                // Adaptive mode must be on, with a higher index available.
                                if (QHVCPlayer.this.isResolutionAdapt && QHVCPlayer.this.mSource != null && QHVCPlayer.this.mSourceIndex + 1 < QHVCPlayer.this.mSource.length) {
                                    QHVCResolutionMgr mgr = QHVCPlayer.this.mResolutionMgr;
                                    if (mgr != null && mgr.getSwitchStatus() == 0) {
                                        QHVCPlayMonitor monitor = QHVCPlayer.this.mPlayMonitor;
                                        if (monitor != null) {
                                            if (!QHVCPlayer.this.isRecording) {
                                                long cacheDuration = -1;
                                                QHVCPlayer.this.mPlayerLock.lock();
                                                try {
                                                    if (QHVCPlayer.this.mPlayerControl != null) {
                                                        cacheDuration = QHVCPlayer.this.mPlayerControl.getCacheDuration();
                                                    }
                                                } finally {
                                                    QHVCPlayer.this.mPlayerLock.unlock();
                                                }
                                                PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "QHVCPlayer first screen switch resolution check. cache duration = " + cacheDuration);
                                                // A negative cache length means unknown, so no
                                                // switch happens.
                                                if (cacheDuration >= 0 && cacheDuration < 200) {
                                                    int sourceSize = QHVCPlayer.this.mSource.length - 1;
                                                    if (sourceSize > 0 && sourceSize != QHVCPlayer.this.mSourceIndex) {
                                                        QHVCPlayer.this.switchResolutionImpl(sourceSize, switchResolutionListener, true, true);
                                                        statsSwitch = true;
                                                    }
                                                } else if (cacheDuration >= 200 && cacheDuration < 2000) {
                                                    // Moderate cache length: one step up.
                                                    int sourceSize2 = QHVCPlayer.this.mSourceIndex + 1;
                                                    if (sourceSize2 < QHVCPlayer.this.mSource.length) {
                                                        QHVCPlayer.this.switchResolutionImpl(sourceSize2, switchResolutionListener, true, true);
                                                        statsSwitch = true;
                                                    }
                                                }
                                                if (statsSwitch) {
                                                    QHVCPlayer.this.statsSwitch(true, "1");
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
                // Periodic adaptive check: when the monitor asks for a switch, it moves up one
                // index, or two after a failed switch if room remains. The last index is tried at
                // most twice in a row. It re-posts every 1000 ms while adaptive mode stays on.
                case MSG_PLAYER_AUTO_SWITCH_RESOLUTION_CHECK: {
                    boolean statsSwitch2 = false;
                    if (QHVCPlayer.this.isPlaying() && !QHVCPlayer.this.mHwDecode && !QHVCPlayer.this.mIsSeek) {
                        if (!QHVCPlayer.this.mInBackground && !QHVCPlayer.this.isPlayComplete) {
                            // Same preconditions as the first-screen check, plus the monitor's
                            // decision below.
                            if (QHVCPlayer.this.isResolutionAdapt && QHVCPlayer.this.mSource != null && QHVCPlayer.this.mSourceIndex + 1 < QHVCPlayer.this.mSource.length) {
                                QHVCResolutionMgr mgr2 = QHVCPlayer.this.mResolutionMgr;
                                if (mgr2 != null && mgr2.getSwitchStatus() == 0) {
                                    QHVCPlayMonitor monitor2 = QHVCPlayer.this.mPlayMonitor;
                                    if (monitor2 != null) {
                                        if (monitor2.needSwitchResolution(QHVCPlayer.this.mContext, true, false)) {
                                            if (!QHVCPlayer.this.isRecording) {
                                                PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "handler msg player auto switch resolution check.");
                                                // With 4 sources at index 1 after a failure, the
                                                // target is 3, the last index, which counts against
                                                // the two tries.
                                                int sourceSize3 = QHVCPlayer.this.mSourceIndex + 1;
                                                // The extra step happens only when it does not pass
                                                // the last index.
                                                if (QHVCPlayer.this.mIsPrevSwitchFailed && sourceSize3 < QHVCPlayer.this.mSource.length - 1) {
                                                    sourceSize3++;
                                                }
                                                // Targets at the last index use the retry limit;
                                                // lower targets reset the count.
                                                if (sourceSize3 == QHVCPlayer.this.mSource.length - 1) {
                                                    if (QHVCPlayer.this.mLastIndexSwitchTryCount >= 2) {
                                                        PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "last index switch retry " + QHVCPlayer.this.mLastIndexSwitchTryCount + " do nothing.");
                                                    } else {
                                                        statsSwitch2 = true;
                                                        QHVCPlayer.this.mLastIndexSwitchTryCount++;
                                                        QHVCPlayer.this.switchResolutionImpl(sourceSize3, switchResolutionListener, true, false);
                                                    }
                                                } else {
                                                    statsSwitch2 = true;
                                                    QHVCPlayer.this.mLastIndexSwitchTryCount = 0;
                                                    QHVCPlayer.this.switchResolutionImpl(sourceSize3, switchResolutionListener, true, false);
                                                }
                                                if (statsSwitch2) {
                                                    QHVCPlayer.this.statsSwitch(true, "2");
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // This reschedules whether or not a switch happened, so the check repeats
                    // every 1000 ms while adaptation stays on. The pending message is removed
                    // first so only one check is ever queued.
                    if (QHVCPlayer.this.isResolutionAdapt) {
                        QHVCPlayer.this.removeHandlerMsg(MSG_PLAYER_AUTO_SWITCH_RESOLUTION_CHECK);
                        QHVCPlayer.this.sendMsgDelayed(MSG_PLAYER_AUTO_SWITCH_RESOLUTION_CHECK, 1000);
                        break;
                    }
                    break;
                }
                case MSG_PLAYER_ERROR: {
                    QHVCPlayer.this.mListenerInfo.onErrorSafeCall(msg.arg1, msg.arg2);
                    break;
                }
                case MSG_PLAYER_SWITCH_DO: {
                    QHVCPlayer.this.switchResolutionDo();
                    break;
                }
                // Audio volume poll: reads the volume while playing and reports it when not
                // negative, then re-posts after the period while a listener is set.
                case PLAYER_GET_AUDIO_VOLUME: {
                    int volume = -1;
                    QHVCPlayer.this.mPlayerLock.lock();
                    try {
                        // The volume is queried only in state 3; in any other state volume stays -1.
                        if (QHVCPlayer.this.mPlayerControl != null && QHVCPlayer.this.mCurrentState == 3) {
                            // Reads the engine's audio volume height.
                            volume = QHVCPlayer.this.mPlayerControl.getAudioVolumeHeight();
                        }
                    } finally {
                        QHVCPlayer.this.mPlayerLock.unlock();
                    }
                    PlayerLogger.d("QHVCPlayer", QHVCPlayer.this.mObjTag, "onAudioVolume v = " + volume);
                    // -1 from other states, or a negative engine value, is not reported.
                    if (volume >= 0) {
                        try {
                            QHVCPlayer.this.mListenerInfo.onAudioVolumeSafeCall(volume);
                        } catch (Exception ex) {
                        }
                    }
                    QHVCPlayer.this.mHandlerLock.lock();
                    try {
                        // Listener and period are read under mHandlerLock, the lock
                        // setOnAudioVolumeListener uses to change them, so a removed listener
                        // stops the chain.
                        if (QHVCPlayer.this.mListenerInfo.onAudioVolumeListener != null && QHVCPlayer.this.mListenerInfo.onAudioVolumePeriod > 0) {
                            QHVCPlayer.this.removeHandlerMsg(PLAYER_GET_AUDIO_VOLUME);
                            QHVCPlayer.this.sendMsgDelayed(PLAYER_GET_AUDIO_VOLUME, QHVCPlayer.this.mListenerInfo.onAudioVolumePeriod);
                            break;
                        }
                        break;
                    } finally {
                        QHVCPlayer.this.mHandlerLock.unlock();
                    }
                }
                // Surface query loop: while a start is pending and no surface is set, info 2010
                // asks the app for one every 50 ms. Audio-only streams instead run the start gate
                // directly.
                case MSG_PLAYER_CHECK_IF_TRIGGER_QUERY_SURFACE: {
                    PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "[STATE_PREPARING] QHVCPlayer check if trigger query surface");
                    // Once a start has been triggered, the loop ends.
                    if (QHVCPlayer.this.mPreStartStatus.isNeedStartNativeEngine) {
                        if (TextUtils.equals(QHVCPlayer.this.mStreamType, "audio")) {
                            QHVCPlayer.this.checkIfStartNativeEngine("only_audio_trigger");
                            break;
                        } else if (QHVCPlayer.this.mSurfaceRead == null && !QHVCPlayer.this.mPreStartStatus.isAlreadySetSurface) {
                            // The loop stops when a surface arrives or setSurface marks one set;
                            // setSurface also removes the pending message.
                            PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "QHVCPlayer trigger query surface");
                            QHVCPlayer.this.mListenerInfo.onInfoSafeCall(2010, 20001);
                            QHVCPlayer.this.removeHandlerMsg(MSG_PLAYER_CHECK_IF_TRIGGER_QUERY_SURFACE);
                            QHVCPlayer.this.sendMsgDelayed(MSG_PLAYER_CHECK_IF_TRIGGER_QUERY_SURFACE, 50L);
                            break;
                        }
                    }
                    break;
                }
                // AV sync poll every avSyncStatisticsInterval ms. Info 2018 is sent when the
                // difference stays above the threshold for longer than the duration. With
                // threshold 300 and duration 10000, about eleven 1 s polls in a row above 300 give
                // one report, and the wait then starts again.
                case MSG_PLAYER_MONITOR_AV_SYNC: {
                    int avSyncDiff = 0;
                    try {
                        // Read only while playing; an exception stops the poll chain because the
                        // case returns without re-posting.
                        if (QHVCPlayer.this.mPlayerControl != null && QHVCPlayer.this.mCurrentState == 3) {
                            avSyncDiff = Math.abs(QHVCPlayer.this.mPlayerControl.getAVSync(QHVCPlayer.this.mPlayerId));
                        }
                    } catch (Exception e) {
                        PlayerLogger.w("QHVCPlayer", QHVCPlayer.this.mObjTag, "QHVCPlayer avSync. " + e.getMessage());
                        return;
                    }
                    if (QHVCPlayer.this.mPlayerControl != null && QHVCPlayer.this.mCurrentState == 3) {
                        // The first playing poll starts the measuring window.
                        if (QHVCPlayer.this.avSyncStatisticsStartTime == 0) {
                            QHVCPlayer.this.avSyncStatisticsStartTime = System.currentTimeMillis();
                        }
                        // A poll at or below the threshold restarts the window, so only an
                        // unbroken run of high polls leads to a report.
                        if (avSyncDiff > QHVCPlayer.this.avDiffWarningThreshold) {
                            if (QHVCPlayer.this.avSyncLastAvDiff > QHVCPlayer.this.avDiffWarningThreshold) {
                                if (System.currentTimeMillis() - QHVCPlayer.this.avSyncStatisticsStartTime > QHVCPlayer.this.avSyncStatisticsDuration) {
                                    PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "QHVCPlayer avSync. report msg. av not sync");
                                    QHVCPlayer.this.mListenerInfo.onInfoSafeCall(2018, 20001);
                                    QHVCPlayer.this.avSyncLastAvDiff = avSyncDiff;
                                    QHVCPlayer.this.avSyncStatisticsStartTime = System.currentTimeMillis();
                                } else {
                                    QHVCPlayer.this.avSyncLastAvDiff = avSyncDiff;
                                }
                            } else {
                                QHVCPlayer.this.avSyncLastAvDiff = avSyncDiff;
                                QHVCPlayer.this.avSyncStatisticsStartTime = System.currentTimeMillis();
                                PlayerLogger.i("QHVCPlayer", QHVCPlayer.this.mObjTag, "QHVCPlayer avSync. av diff = " + avSyncDiff + ", current time = " + QHVCPlayer.this.avSyncStatisticsStartTime);
                            }
                        } else {
                            QHVCPlayer.this.avSyncLastAvDiff = avSyncDiff;
                            QHVCPlayer.this.avSyncStatisticsStartTime = System.currentTimeMillis();
                        }
                    }
                    QHVCPlayer.this.sendMsgDelayed(MSG_PLAYER_MONITOR_AV_SYNC, QHVCPlayer.this.avSyncStatisticsInterval);
                    break;
                }
                // Live fixed-time statistics, first sent 60 s after play start by reportPlayStart.
                case MSG_STATS_LIVE: {
                    // Fixed-time statistics repeat every 60000 ms once the first MSG_STATS_LIVE is sent.
                    QHVCPlayer.this.statsLiveFixedTime();
                    QHVCPlayer.this.sendMsgDelayed(MSG_STATS_LIVE, 60000L);
                    break;
                }
            }
        }
    }

    /**
     * Source-only marker annotation; it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatsKey {}

    /**
     * Source-only marker annotation; it has no effect at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayerState {}
}
