package com.qihoo.videocloud;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import com.qihoo.livecloud.config.PlayerSettings;
import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.play.callback.ILiveCloudDisplay;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.livecloud.tools.CloudControlManager;
import com.qihoo.livecloud.tools.LocalSoLoadManager;
import com.qihoo.livecloud.tools.Logger;
import com.qihoo.livecloud.tools.Schedule;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.livecloud.view.elgcore.SurfaceTextureEGLSurface;
import com.qihoo.videocloud.resolution.QHVCPlayMonitor;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

public class QHVCPlayer implements IQHVCPlayerAdvanced, PlayerCallback {
    private static final String TAG = "QHVCPlayer";

    private static final int BUFFER_UPDATE_INTERNAL = 1000;

    private static final int LIVE_SWITCH_RESOLUTION_CHECK_INTERVAL_MS = 60 * 1000;

    private String mObjTag = "";

    /**
     * -1 stops the progress timer, and only 3 and 4 let it report.
     */
    private volatile int mCurrentState = 0;

    private final ReentrantLock mPlayerLock = new ReentrantLock();

    //---handler---
    private EventHandler mEventHandler;

    private final ReentrantLock mHandlerLock = new ReentrantLock();

    // 自适应
    private volatile boolean isResolutionAdapt;

    /**
     * 0 delivers buffering events at once. A positive value delays the start event by that many
     * ms.
     */
    private int bufferingEventNotifyDelayMS = 0;
    private boolean isBufferingEventNotify = false;

    //---timer for play head and buffer percentage---
    private Timer mTimer;
    private TimerTask mTimerTask;

    private ListenerInfo mListenerInfo;

    private Runnable delayBufferingEventStartRunable;

    //---PlayerControl---
    private PlayerControl mPlayerControl;

    private PlayerSettings mPlayerSettings = null;

    private volatile boolean mHwDecode = false;

    /**
     * 1 by default. It becomes 0 when the settings enable ffmpeg hardware decoding.
     */
    private int mHwDecodeType = 1;
    public Map<String, Object> mMediaInfoMap;


    private boolean mSeekToAccurate = false;

    private boolean mIsSeek = false;

    private boolean mBufferingUpdate = false;

    private int mPlayType;

    private String mSn;

    private String mPlayUrl;

    private NetHelper mNetHelper;

    private int mIsHevc = 0;

    private boolean mFailedHevcplayback = false;

    private String mSessionIdInitValue;
    private String mSessionId;

    //---视频滤镜---
    private boolean mUseFilter;


    /**
     * Applied to the player only when positive.
     */
    private int previewDurationMillis = 0;

    private LinkedList<ILiveCloudDisplay> mDisplayList;

    private float mBrightnessValue;
    private float mContrastValue;
    private float mSaturationValue;

    private boolean firstSetDisplay;
    private SurfaceTextureEGLSurface mSurfaceTextureEGLSurface;

    private boolean mFirstFrame;
    private Surface mSurfaceRead;

    public QHVCPlayMonitor mPlayMonitor;

    private List<Runnable> mUseSwapSurfaceRunnables;

    private int mSrcOutSide;

    private int avSyncStatisticsDuration;

    private int avDiffWarningThreshold;

    private String decryptKey;
    private int decryptType;

    private int mEnableAnalyzeSei;
    private String mHlsReferer;
    private String mHttpHeader;
    /**
     * -1 leaves the transport unset on relay.
     */
    private int mTransportProtocol = -1;

    public static void preLoad() {
        LocalSoLoadManager.getInstance().loadSo("transcore", "viewer", "ffmpeg", "jplayer");
    }

    // Loads the cloud-configured player settings before the url is played.
    private void initPlayerSetting(int sessionID, int seekToTime, int failedHevcplayback) {
        // A null parse keeps the previous settings.
        PlayerSettings tempSettings = PlayerSettings.fromJsonStr(
                CloudControlManager.getInstance().getConfigJson(), sessionID);
        if (tempSettings != null) {
            mPlayerSettings = tempSettings;
        }

        if (mPlayerSettings != null) {
            if (mPlayerSettings.getFilter_enable() == 1) {
                if (mPlayerSettings.getFilter_mode() == 1) {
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

            // A value below 100 is logged and ignored, leaving the current threshold.
            if (mPlayerSettings.getAv_diff_warning_threshold() >= 100) {
                avDiffWarningThreshold = mPlayerSettings.getAv_diff_warning_threshold();
            } else {
                PlayerLogger.w(TAG, mObjTag,
                        "invalid av_diff_warning_threshold = "
                                + mPlayerSettings.getAv_diff_warning_threshold()
                                + ", must > 100");
            }
            // A value below 3000 is logged and ignored, leaving the current duration.
            if (mPlayerSettings.getAv_sync_statistics_duration() >= 3000) {
                avSyncStatisticsDuration = mPlayerSettings.getAv_sync_statistics_duration();
            } else {
                PlayerLogger.w(TAG, mObjTag,
                        "invalid av_sync_statistics_duration = "
                                + mPlayerSettings.getAv_sync_statistics_duration()
                                + ", must > 3000");
            }
            // Any other value leaves mHwDecodeType as it was, 1 by default.
            if (mPlayerSettings.getUse_ffmpeg_hw_decode() == 1) {
                mHwDecodeType = 0;
            }
        }

        // Only 10 selects decoder mode 10; every other value selects 11.
        if (failedHevcplayback == 10) {
            setDecoderMode(10);
        } else {
            setDecoderMode(11);
        }
        // A positive seek time also becomes the max analyze duration. It is skipped when there are
        // no settings.
        if (seekToTime > 0) {
            if (mPlayerSettings != null) {
                mPlayerSettings.setMax_analyze_duration(seekToTime);
            }
        }
    }

    //---Playback Timer Schedule for play head updating---
    private void initTimer() {
        // The timer and task are created once and reused by later replays.
        if (mTimer == null) {
            PlayerLogger.i(TAG, mObjTag, "initTimer");
            mTimer = new Timer();
        }

        if (mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // State -1 cancels the timer from inside its own task, so no further ticks
                    // touch a released player.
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
                            // getPosition packs two ints into one long: the high 32 bits are the
                            // position and the low 32 bits the duration. For example, position
                            // 5000 and duration 60000 arrive as (5000L << 32) | 60000. A zero
                            // result means nothing is reported this tick.
                            int progress = (int) (progressData >> 32);
                            int duration = (int) progressData;
                            if (duration > 0) {
                                PlayerLogger.d(TAG, mObjTag, "[" + Thread.currentThread().getName() + "] onProgressChange duration : " + duration + " progress : " + progress);
                                sendMsg(102, duration, progress);
                                QHVCPlayMonitor playMonitor = mPlayMonitor;
                                if (playMonitor != null) {
                                    playMonitor.stat(1, duration, progress, null);
                                }
                            }
                        }
                    }

                    // 更新缓冲头
                    if (mPlayerControl != null) {
                        int duration = getDuration();
                        int current = getCurrentPosition();
                        long cacheDuration = -1;
                        // When a NetHelper exists, its cache duration replaces the player's, and
                        // mPlayerLock is not taken for it.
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

                        if (duration != 0 && current != 0 && cacheDuration > 0) {
                            PlayerLogger.d(TAG, mObjTag, "duration: " + duration
                                    + " current position: " + current + " cacheDuration: " + cacheDuration);
                            // The percent covers the played part plus the cached part of the
                            // total, capped at 100. For example, current 30000, cached 10000 and
                            // duration 60000 give 66.
                            int percent = (current + (int) cacheDuration) * 100 / duration;
                            if (percent > 100) {
                                percent = 100;
                            }
                            sendMsg(104, percent, 0);
                            QHVCPlayMonitor playMonitor = mPlayMonitor;
                            if (playMonitor != null) {
                                playMonitor.stat(0, (int) cacheDuration, 0, null);
                            }
                        }
                    }
                }
            };
            // Timer throws IllegalStateException when it was cancelled or the task was already
            // scheduled. The error is only logged, so no progress or buffer updates follow.
            try {
                mTimer.scheduleAtFixedRate(mTimerTask, 0, BUFFER_UPDATE_INTERNAL);
            } catch (Exception e) {
                Logger.w(TAG, mObjTag, "initTimer scheduleAtFixedRate exception = " + e.getMessage());
            }
        }
    }

    private void internalBufferingEventProgress(final int progress) {
        if (bufferingEventNotifyDelayMS > 0) {
            // While a delay is set, progress is forwarded only when isBufferingEventNotify is
            // true.
            if (isBufferingEventNotify) {
                mListenerInfo.onBufferingEventProgressSafeCall(progress);
            }
        } else {
            mListenerInfo.onBufferingEventProgressSafeCall(progress);
        }
    }

    private void internalBufferingEventStart() {
        if (bufferingEventNotifyDelayMS > 0) {
            // With a delay set, the start event is only posted. The stop below removes that
            // runnable, so a stall shorter than bufferingEventNotifyDelayMS never delivers a
            // start.
            postDelayedMsg(delayBufferingEventStartRunable, bufferingEventNotifyDelayMS);
        } else {
            mListenerInfo.onBufferingEventStartSafeCall();
        }
    }

    private void internalBufferingEventStop() {
        if (bufferingEventNotifyDelayMS > 0) {
            if (isBufferingEventNotify) {
                mListenerInfo.onBufferingEventStopSafeCall();
            }
            // The flag is reset on every stop, so the next stall waits for its own delayed start.
            isBufferingEventNotify = false;
            removeHandlerCallback(delayBufferingEventStartRunable);
        } else {
            mListenerInfo.onBufferingEventStopSafeCall();
        }
    }

    private boolean isEventHandlerThread() {
        mHandlerLock.lock();
        try {
            // True only on the looper thread that mEventHandler runs on.
            if (mEventHandler != null && mEventHandler.getLooper() == Looper.myLooper()) {
                return true;
            }
        } finally {
            mHandlerLock.unlock();
        }
        return false;
    }

    private boolean isLive() {
        return mPlayType == 0;
    }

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
     * Every handler access holds mHandlerLock. Posts and removals are silently dropped once
     * mEventHandler is null.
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

    private void relayPlay() {
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null) {
                PlayerLogger.i(TAG, mObjTag,
                        "replay play. mIsHevc=" + mIsHevc
                                + " srcOutSide=" + mSrcOutSide
                                + " onPacketListener=" + mListenerInfo.onPacketListener);
                Map<String, Object> relayParams = null;
                if (mSrcOutSide == 1) {
                    relayParams = new HashMap<>();
                    relayParams.put("relay_param_src_outside", 1);
                }
                // A zero id means the live player could not be opened. The state moves to -1 and
                // 106 is sent instead of starting.
                long id = mPlayerControl.openLivePlayer(0, 0, mIsHevc, relayParams);
                if (id != 0) {
                    sendMsg(105, 2000, 20001);

                    // The id is set before settings, decrypt key, callback, surface and SEI are
                    // applied, and all of these before startLive.
                    setPlayerId(id);

                    if (null != mPlayerSettings) {
                        mPlayerControl.playerSetting(mPlayerSettings);
                    }

                    if (!TextUtils.isEmpty(decryptKey)) {
                        mPlayerControl.setDecryptKey(id, decryptKey, decryptType);
                    }

                    mPlayerControl.setCallback(this);
                    if (previewDurationMillis > 0) {
                        mPlayerControl.setPreviewDuration(id, previewDurationMillis);
                    }

                    if (mTransportProtocol != -1) {
                        mPlayerControl.setTransport(mTransportProtocol);
                    }

                    mPlayerControl.enableAnalyzeSei(id, mEnableAnalyzeSei);
                    if (null != mSurfaceRead) {
                        mPlayerControl.setSurface("openLivePlayer_startNativePlayerEngine", id, mSurfaceRead);
                    }

                    Map<String, Object> livePlayerParams = null;
                    if (mListenerInfo.onPacketListener != null) {
                        livePlayerParams = new HashMap<>();
                        livePlayerParams.put("start_live_param_set_packet_callback", 1);
                    }
                    mPlayerControl.startLive(livePlayerParams);
                } else {
                    setCurState(-1);
                    sendMsg(106, 1002, 10005);
                }
            }
        } finally {
            mPlayerLock.unlock();
        }
    }

    private void releaseDisplayList() {
        if (mDisplayList != null) {
            // The null check is repeated after taking the lock, because another thread may have
            // released the list in between.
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

    private void replay(int seekToTime) {

        PlayerLogger.i(TAG, mObjTag, "replay. seekTo=" + seekToTime);

        initTimer();

        mPlayerLock.lock();
        try {
            if (mPlayerControl != null) {
                long id = mPlayerControl.openHls(mPlayUrl, 1, seekToTime, true
                        , mSeekToAccurate ? 1 : 0);

                // Unlike the live path, the id, settings and callback are applied even when
                // openHls returns 0. Only the steps from the decrypt key to startLive need a
                // nonzero id.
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

    private void replayProxy(int seekToTime) {
        if (mNetHelper != null) {
            // The p2p key is added to the session stats before playback reopens. Without a
            // NetHelper or a key, replay goes ahead without it.
            String p2pKey = mNetHelper.getP2pVendorByUrl(mSn);
            if (!TextUtils.isEmpty(p2pKey)) {
                Map<String, String> extParams = new HashMap<>();
                extParams.put("p2p_key", p2pKey);
                Stats.notifyAddExtParams(mSessionId, extParams);
            }
        }
        replay(seekToTime);
    }

    private void replayStatusUpdate(long param1, long param2, int status) {
        // buffering update event
        int percent = 0;

        //buffer status update
        if (status == 1 && mBufferingUpdate) {
            // Both values must be positive or the percent stays 0. For example, 30 of 60 gives 50,
            // and anything over 100 is capped.
            if (param2 > 0 && param1 > 0) {
                percent = (int) (param1 * 100 / param2);
            }
            if (percent > 100) {
                percent = 100;
            }
            PlayerLogger.v(TAG, mObjTag, "buffering event. progress: " + percent);
            internalBufferingEventProgress(percent);
            // buffering state not changed
            return;
        } else if (status == 1) {
            mBufferingUpdate = true;
            PlayerLogger.i(TAG, mObjTag, "buffering event. START");
            QHVCPlayMonitor playMonitor = mPlayMonitor;
            if (playMonitor != null) {
                playMonitor.stat(4, 0, 0, null);
            }
            internalBufferingEventStart();
        }

        if (status == 0 && mBufferingUpdate) {
            mBufferingUpdate = false;
            PlayerLogger.i(TAG, mObjTag, "buffering event. STOP");
            QHVCPlayMonitor playMonitor = mPlayMonitor;
            if (playMonitor != null) {
                playMonitor.stat(4, 1, 0, null);
            }

            internalBufferingEventStop();
            // A pending seek is reported complete only when the buffering that followed it stops.
            if (mIsSeek) {
                mIsSeek = false;
                mListenerInfo.onSeekCompleteSafeCall();
            }
        }
    }

    private void reportPlayStart() {
        // While the EGL surface has no first frame, the start report is held back. The
        // swap-surface runnables below still run in that case.
        if (mSurfaceTextureEGLSurface != null
                && !mSurfaceTextureEGLSurface.isFirstFrameAvailable()) {
            PlayerLogger.i(TAG, mObjTag, "QHVCPlayer reportPlayStart wait");
        } else {
            mPlayerLock.lock();
            try {
                if (mPlayerControl != null) {
                    int useHw = mPlayerControl.getUseHwDecoder();
                    // Only 1 counts as hardware decoding. Any other value clears mHwDecode.
                    if (useHw == 1) {
                        mHwDecode = true;
                    } else {
                        mHwDecode = false;
                    }
                }
            } finally {
                mPlayerLock.unlock();
            }

            mListenerInfo.onInfoSafeCall(2001, 20001);

            PlayerLogger.i(TAG, mObjTag, "QHVCPlayer reportPlayStart mCallback.onInfo");

            // report the video decode pixel format
            mMediaInfoMap = getMediaInformation();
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
                // Any pending 200 is removed first, so each play start leaves exactly one
                // resolution check queued, 60 s later.
                removeHandlerMsg(200);
                sendMsgDelayed(200, LIVE_SWITCH_RESOLUTION_CHECK_INTERVAL_MS);
            } else if (isVod() && isResolutionAdapt) {

                int delay = 0;
                if (mPlayerSettings != null) {
                    delay = mPlayerSettings.getSwitch_buffering_first();
                }
                PlayerLogger.i(TAG, mObjTag, "QHVCPlayer send msg for first screen switch resolution " + "check. switch_buffering_first = " + delay);
                // Adaptive VOD sends 108 after switch_buffering_first ms and 109 3500 ms after
                // that. For example, 2000 gives 108 at 2000 ms and 109 at 5500 ms. A value of 0
                // sends only 109, at 3500 ms.
                if (delay != 0) {
                    sendMsgDelayed(108, delay);
                    delay += 3500;
                    sendMsgDelayed(109, delay);
                } else {
                    sendMsgDelayed(109, 3500L);
                }

            }
            sendMsg(111);
        }

        //notify runnable
        if (mUseSwapSurfaceRunnables != null) {
            for (Runnable runnable : mUseSwapSurfaceRunnables) {
                runnable.run();
            }
            mUseSwapSurfaceRunnables.clear();
        }
    }

    private void resumePlay() {

        PlayerLogger.i(TAG, mObjTag, "resume play h264 mIsHevc=" + mIsHevc);
        // The suffix gives the fallback playback its own stats session, separate from the first
        // attempt.
        mSessionId = mSessionIdInitValue + "__hevc_failed";
        statsSessionStart(mSessionId);

        firstSetDisplay = true;
        mFirstFrame = false;
        mFailedHevcplayback = true;
        // The player is prepared again only when the stream was HEVC.
        if (mIsHevc == 1) {
            doPrepare(1);
        }
    }
}
