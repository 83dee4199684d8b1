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

public class QHVCPlayer implements IQHVCPlayerAdvanced, PlayerCallback {

	/**
	 * Gates for starting the native engine. The fields are volatile because the schedule callback
	 * and the caller's thread both set and read them. toString leaves out isInternalReStart.
	 */
	public class PreStartStatus {
		public volatile boolean isInternalReStart = false;
		public volatile boolean isNeedStartNativeEngine = true;
		public volatile boolean isScheduleSuc = false;
		public volatile boolean isCallPrepareAsync = false;
		public volatile boolean isAlreadySetSurface = false;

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
	private static final int    STATE_UNINIT               = 0;
	private static final int    STATE_IDLE                 = 1;
	private static final int    STATE_PREPARING            = 2;
	private static final int    STATE_PLAYING              = 3;
	private static final int    STATE_PAUSED               = 4;
	private static final int    STATE_STOP                 = 5;
	private static final int    STATE_COMPLETED            = 6;
	private static final int MSG_PLAYER_NOTIFY             = 100;
	private static final int MSG_PLAYER_PREPARE            = 101;
	private static final int MSG_PLAYER_PROGRESS_CHANGE    = 102;
	private static final int MSG_PLAYER_COMPLETE           = 103;
	private static final int MSG_PLAYER_CACHE              = 104;
	private static final int MSG_PLAYER_INFO               = 105;
	private static final int MSG_PLAYER_ERROR              = 106;
	private static final int MSG_PLAYER_AUDIO_VOLUME_HEIGHT = 107;
	private static final int MSG_PLAYER_FIRST_SCREEN_SWITCH_RESOLUTION_CHECK = 108;
	private static final int MSG_PLAYER_AUTO_SWITCH_RESOLUTION_CHECK = 109;
	private static final int MSG_PLAYER_SWITCH_DO = 110;
	private static final int MSG_PLAYER_MONITOR_AV_SYNC = 111;
	private static final int MSG_PLAYER_CHECK_IF_TRIGGER_QUERY_SURFACE = 112;
	/**
	 * 3500 ms.
	 */
	private static final int AUTO_SWITCH_CHECK_DELAY = 3500;
	public static final int FILTER_MODE_USER = 0;
	public static final int FILTER_MODE_CLOUD = 1;
	public static final float FLOAT_EPSINON = 0.05f;
	public static final float PLAYBACK_RATE_DEFAULT = 1.0f;
	private static final String JNI_RELAY_PARAM_SRC_OUTSIDE = "relay_param_src_outside";
	private static final String JNI_START_LIVE_PARAM_SET_PACKET_CALLBACK = "start_live_param_set_packet_callback";
	public static final String SESSION_ID_SUFFIX_SWITCH = "__switch";
	public static final String SESSION_ID_SUFFIX_HW_FAILED = "__hw_failed";
	public static final String SESSION_ID_SUFFIX_HEVC_FAILED = "__hevc_failed";
	public static final String KEY_STATS_SWITCH_FAILED_REASON_INT = "swi_er";
	public static final int SWI_ERR_CLOSE_BY_USER = -1;
	public static final int SWI_ERR_INVALID_PARAM = -2;
	public static final int SWI_ERR_PAUSE = -3;
	public static final int SWI_ERR_SEEK = -4;
	public static final int SWI_ERR_STOP = -5;
	public static final int SWI_ERR_PLAYBACK_RATE = -6;
	public static final int SWI_ERR_OPEN_TIMEOUT = -7;
	public static final int SWI_ERR_SECOND_PLAYER_OPEN_FAILED = -8;
	public static final int SWI_ERR_OTHER = -100;
	private volatile boolean mIsSwitchFastCheck = true;
	private volatile boolean mIsPrevSwitchFailed = false;
	private int mLastIndexSwitchTryCount = 0;
	private volatile IQHVCPlayerAdvanced.QHVCSwitchResolutionListener switchResolutionListener;
	
	private PlayerControl   mPlayerControl;//播放器
	private int 			mCurrentState         		= STATE_UNINIT;
	private final ReentrantLock mPlayerLock             = new ReentrantLock();
	private final ReentrantLock mHandlerLock            = new ReentrantLock();
	private long 			mPlayerId                   = 0;//播放器引擎对象id
	private Context 		mContext; 					//上下文引用
	private QHVCSdkConfig 	mConfig; 					// 账号信息
	private int             bufferingEventNotifyDelayMS = 0;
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
	public Map<String, Object>      mStatsMap                       = new Hashtable<>();
	public Map<String, Object>      mMediaInfoMap                   = null;
	/************************************************** 线程参数 ***********************************************/
	private EventHandler    				mEventHandler;          //事件回调
	private HandlerThread   				mHandlerThread;         //事件任务线程
	private static final int MSG_STATS_LIVE = 200;
	/**
	 * 60000 ms, i.e. one minute.
	 */
	private static final long STATS_LIVE_DELAY = 60000;
	private long                    mStatBeginTick;

	// Tag of current object, use for debug message.
	private String                  mObjTag                         = "";

	private boolean                 mBufferingUpdate                = false;
	private boolean                 mMute                           = false;
	private int                     mSurfaceX;
	private int                     mSurfaceY;
	private int                     mSurfaceWidth;
	private int                     mSurfaceHeight;
	private volatile boolean        isRecording;
	private static final String     VIDEO_FORMAT_H265               = "hevc";
	private static final String     VIDEO_FORMAT_H264               = "h264";
	/**
	 * Scheduling asks for "h265", while the stream format constants above use "hevc" and "h264".
	 */
	private String                  mScheduleEncodeType             = "h265";
	/** 调度地址 */
	private String                  mScheduleUrl                    = "http://g2.live.360.cn/";
	private int                     mReturnProto                    = 8;
	private String                  mPlayUrl;
	private int                     mPlayType;
	private String                  mHttpHeader;
	private String[]                mSource;
	private volatile int            mSourceIndex;
	/**
	 * Volatile because the source index is read and written from more than one thread.
	 */
	private volatile int            mSourceIndexCache;
	private NetHelper               mNetHelper;
	private Map<Integer, Integer>   mDistorParam;
	/** 参数 */
	private String                  mSn;
	private String                  mSessionId;
	private String                  mSessionIdInitValue;
	private ListenerInfo            mListenerInfo;
	private String                  mSign;
	private String                  mChannelId;
	private String                  mStreamType                     = "all";                              // 取流类型 audio:仅拉取音频流,video:仅拉取视频流,all:同时拉取音频视频流
	private int                     mDecodeMode                     = 10;
	private volatile boolean        mHwDecode                       = false;
	private int                     mHwDecodeType                   = 1;
	/**
	 * Static, so a hardware-decode failure recorded by one player is seen by every player in the
	 * process.
	 */
	private static boolean          m264HwDecodeFailed;
	private static boolean          m265HwDecodeFailed;
	private int                     mIsHevc                         = 0;
	private boolean                 mFailedHevcplayback             = false;
	private int                     mDelaySecond                    = 0;
	private int                     mRenderMode                     = 0;
	private int                     mPlayMode                       = 1;
	private int                     previewDurationMillis           = 0;//播放时长
	private int                     previewLoopTimes                = -1; // 循环播放次数
	private boolean                 mAddToGroup                     = false;
	private int                     mGroup                          = 0;

	private boolean                 mFormatNotSupport               = false; // format not support, can not play
	private int                     mTransportProtocol              = -1;
	private boolean                 mInBackground                   = false;

	private float                   mPlayBackRate                   = 1.0f;
	private int                     mSeekTo                         = 0;
	private boolean                 mSeekToAccurate                 = false;
	private boolean                 mIsSeek                         = false;
	private List<Runnable>          mUseSwapSurfaceRunnables;        // 替换surface的runnbables
	private boolean                 mUseSwapSurface                 = false;

	private ByteBuffer        mAACByteBuffer      = null;
	/**
	 * 40960 bytes is 40 × 1024, i.e. 40 KiB.
	 */
	private final int                AAC_BUFFER_SIZE     = 40960;
	private IQHVCPlayerAdvanced.SurfaceRenderListener      mSurfaceRenderListener;
	private SurfaceTextureEGLSurface mSurfaceTextureEGLSurface;
	private boolean               mScreenOnWhilePlaying   = false;
	private PowerManager.WakeLock mWakeLock               = null;
	private boolean				mFirstFrame           = false;
	private boolean				mIsFirstFrame         = false;
	private IQHVCPlayerAdvanced.OnRecordListener  		mOnRecordListener;
	public QHVCRecorderSDK        mRecorderSDK;
	private boolean               mUseHdRedord            = false;
	private String                  mHlsReferer;
	private String                  decryptKey;
	private int                     decryptType                     = 0;
	private int                     mEnableAnalyzeSei               = 0;
	private int                     mSrcOutSide                     = 0;

	//音量高度相关
	public AudioInfo mAudioInfo;

	private String                  mSourceRids[];
	private static final int DATA_SOURCE_TYPE_NONE = 0;
	private static final int DATA_SOURCE_TYPE_AUDIO = 1;
	private static final int DATA_SOURCE_TYPE_VIDEO = 2;

	private volatile boolean onlyAudioPlay = false;
	private volatile boolean audioReadyMsgReceive = false;
	private volatile boolean videoReadyMsgReceive = false;
	private volatile boolean isPlayComplete = false;

	private int avSyncStatisticsInterval = 1000;
	private int avSyncStatisticsDuration = 10000;
	private int avDiffWarningThreshold = 300;
	private long avSyncStatisticsStartTime = 0;
	private int avSyncLastAvDiff = 0;

	private int videoWidth;
	private int videoHeight;
	private int mSarNum = 0;
	private int mSarDen = 0;
	private long mAverageBitrate = 0;
	private long mAverageFps = 0;

	public QHVCPlayMonitor mPlayMonitor;
	public QHVCResolutionMgr mResolutionMgr;
	private volatile boolean isResolutionAdapt = false;

	private Surface mSurfaceRead = null;
	private SurfaceTexture mSurfaceTextCache = null;
	private SurfaceTexture mSurfaceTextureCheck = null;

	private AtomicBoolean mSnapPausing = new AtomicBoolean(false);
	private AtomicBoolean mSnapSwithSurface = new AtomicBoolean(false);
	public boolean mReleasePlayer = false;
	private QHVCSubtitleManager mQHVCSubtitleManager = new QHVCSubtitleManager();
	private Timer mTimer = null;
	private TimerTask mTimerTask = null;

	// 延迟通知缓冲开始事件
	private Runnable delayBufferingEventStartRunable = new Runnable() {
		@Override
		public void run() {
			PlayerLogger.i(TAG, mObjTag, "buffering start event. notify delay: " + bufferingEventNotifyDelayMS);
			isBufferingEventNotify = true;
			mListenerInfo.onBufferingEventStartSafeCall();
		}
	};

	/**
	 * If the global SDK config is missing, this returns before the event handler, ListenerInfo,
	 * monitor, resolution manager and PreStartStatus are created, so those fields stay null.
	 */
	public QHVCPlayer(Context context) {
		PlayerLogger.i(TAG, mObjTag = "" + super.hashCode(), "QHVCPlayer construction");
		Version.check("2.0.3.0");

		ModuleVersion.setPlayerVersion(getVersion());
		// Keeps the application context rather than the caller's, so the player does not hold an
		// Activity alive.
		mContext = context.getApplicationContext();
		// 设置全局APP Context
		setAppContext(mContext);

		mConfig = QHVCSdk.getInstance().getConfig();
		if( mConfig == null ) {
			PlayerLogger.e(TAG, mObjTag, "global config not init!" );
			return;
		}
		// 调度接口地址（可由外部指定，否则使用默认值）
		String url_tmp = mConfig.getScheduleUrl();
		if ( !TextUtils.isEmpty(url_tmp) ) {
			mScheduleUrl = url_tmp;
			PlayerLogger.i(TAG, mObjTag, "schedule url: " + mScheduleUrl );
		}

		// Events go to the calling thread's looper, falling back to the main looper. A dedicated
		// foreground HandlerThread is created only when neither exists.
		Looper looper = Looper.myLooper();
		if (looper == null) {
			looper = Looper.getMainLooper();
			if (looper == null) {
				mHandlerThread = new HandlerThread("QHVCPlayerEventThread", Process.THREAD_PRIORITY_FOREGROUND);
				mHandlerThread.start();
				looper = mHandlerThread.getLooper();
			}
		}
		mEventHandler = new EventHandler(looper);
		mListenerInfo = new ListenerInfo(this);

		mPlayMonitor = new QHVCPlayMonitor();
		mResolutionMgr = new QHVCResolutionMgr();
		mPreStartStatus = new PreStartStatus();
	}


	/**
	 * Maps "audio" to 0 and "video" to 1. Anything else, including "all", gives 2. mStreamType
	 * must not be null.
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
	 * Starts the native engine at most once per prepare, and only after both prepareAsync has been
	 * called and scheduling has succeeded. A video stream also needs a surface; an audio-only
	 * stream ("audio") does not. If either gate is still closed, this only logs, so each
	 * gate-setter must call this again.
	 */
	private void checkIfStartNativeEngine(String tag) {
		if (mPreStartStatus.isCallPrepareAsync && mPreStartStatus.isScheduleSuc) {
			if (mPreStartStatus.isNeedStartNativeEngine) {
				if (mSurfaceRead != null) {
					
					// Cleared before start() or the prepare message is issued, so a second caller
					// arriving after this point hits the "already notify start" branch instead of
					// starting twice.
					mPreStartStatus.isNeedStartNativeEngine = false;
					// An internal restart calls start() directly and skips the state check. Only a
					// normal prepare requires STATE_PREPARING before posting MSG_PLAYER_PREPARE.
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
						// isNeedStartNativeEngine stays true here, so a later call made once a
						// surface is set can still start the engine.
						sendMsg(MSG_PLAYER_CHECK_IF_TRIGGER_QUERY_SURFACE);
					}
				}
			} else {
				PlayerLogger.i(TAG, mObjTag, "[" + tag + "] checkIfStartNativeEngine. already notify start");
			}
		} else {
			PlayerLogger.i(TAG, mObjTag, "[" + tag + "] checkIfStartNativeEngine. param not ready. " +
					mPreStartStatus.toString() + " surface = " + mSurfaceRead);
		}
	}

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

						// Only event 4 with a non-null address counts as success. Event 4 with a
						// null address, and every event other than 4 and 5, leaves the state
						// unchanged.
						if (event == 4
								&& serverAddress != null) {
							PlayerLogger.d(TAG, serverAddress.toString());

							mReturnProto   = serverAddress.getProto();
							mPlayUrl       = serverAddress.getMainAddr();
							mIsHevc        = serverAddress.getIsH265();

							// Must come before checkIfStartNativeEngine, which posts the prepare
							// message only while in STATE_PREPARING.
							setCurState(STATE_PREPARING);

							mPreStartStatus.isScheduleSuc = true;

							if (mFailedHevcplayback) {
								checkIfStartNativeEngine("scheduleSucCallback_FailedHevcplayback");
							} else {
								checkIfStartNativeEngine("scheduleSucCallback");
							}
						} else if (event == 5) {
							setCurState(STATE_ERROR);
							// Scheduling failure is reported as error 1001 with extra 10002.
							sendMsg(MSG_PLAYER_ERROR, 1001, 10002);
						}
					}

				});
	}

	private LinkedList<ILiveCloudDisplay> mDisplayList = null;//渲染视图
	private ILiveCloudDisplay mCurrentDisplay;
	private boolean firstSetDisplay = false;
	private boolean                 mUseFilter                      = false;
	private float                   mBrightnessValue                = 0.0f;
	private float                   mContrastValue                  = 1.0f;
	private float                   mSaturationValue                = 1.0f;
	private boolean                 mEnableUndistort                = false;
	private int                     mDistortType                    = 0;
	private int                     mPropertyRotate                 = 0;
	private boolean                 mFirstWriteStream               = true;
	private PreStartStatus          mPreStartStatus;

	/**
	 * Matches by reference (==), not equals(). A null or empty list gives false. The field is read
	 * once into a local for the emptiness check, but the lock is taken on the field itself.
	 */
	private boolean find(ILiveCloudDisplay display) {
		boolean found = false;
		LinkedList<ILiveCloudDisplay> displayList = mDisplayList;
		if (displayList != null && displayList.size() > 0) {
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
	 * The existing PlayerControl is reused, but the ids are set again on every call, so a reused
	 * control picks up the current session id. Any exception is logged and swallowed, and the lock
	 * is always released in finally.
	 */
	private void initPlayerControl(int playType) {
		PlayerLogger.i(TAG, mObjTag, "initPlayerControl playType=" + playTypeStr(playType));
		mPlayerLock.lock();
		try {
			if (null == mPlayerControl) {
				mPlayerControl = new PlayerControl();
			}

            mPlayerControl.setUid(mConfig.getUserId());
            mPlayerControl.setCid(mChannelId);
            mPlayerControl.setSN(mSn);
            mPlayerControl.setSid(mSessionId);

            // The wake lock is acquired only when screen-on-while-playing is enabled. It has no
            // timeout, so it is held until released explicitly.
            if (mScreenOnWhilePlaying == true)
            {
            	mWakeLock = ((PowerManager)mContext.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, getClass().getName());
            	mWakeLock.acquire();
            }
		} catch (Exception e) {
			PlayerLogger.e(TAG, e.getMessage());
		} finally {
			mPlayerLock.unlock();
		}
	}

	private static final int    PLAYER_HW_FLAG_H264                 = 1;
	private static final int    PLAYER_HW_FLAG_H265                 = 2;


	private PlayerSettings mPlayerSettings = null;
	/**
	 * Static and volatile: one flag shared by all players, visible across threads.
	 */
	private static volatile boolean mIsSetLent265SoPath = false;


    /**
     * Returns -1 when there is no native player (id 0) or no PlayerControl. The lock keeps the id
     * and the control consistent for the duration of the call.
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

	/**
	 * Same contract as getUseQy265dec: -1 when no native player or PlayerControl exists.
	 */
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
	 * Fills audioInfo from the native player and returns its result, or -1 without touching
	 * audioInfo when no player exists.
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
	 * Narrows the 64-bit id to int, dropping the upper 32 bits; for example, 0x100000002L becomes
	 * 2.
	 */
	private int getHandle() {
		return (int) mPlayerId;
	}
	
	public static String getNativeVersion(){
		return PlayerControl.getNativeVersion();
	}
}
