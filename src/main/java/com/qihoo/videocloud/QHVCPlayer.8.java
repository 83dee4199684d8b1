package com.qihoo.videocloud;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import com.qihoo.livecloud.config.PlayerSettings;
import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.play.callback.ILiveCloudDisplay;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.livecloud.recorder.hc.QHVCRecorderSDK;
import com.qihoo.livecloud.tools.MD5;
import com.qihoo.livecloud.tools.Schedule;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.livecloud.view.elgcore.SurfaceTextureEGLSurface;
import com.qihoo.videocloud.resolution.QHVCPlayMonitor;
import com.qihoo.videocloud.subtitle.QHVCSubtitleManager;
import java.io.UnsupportedEncodingException;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.locks.ReentrantLock;

public class QHVCPlayer implements IQHVCPlayerAdvanced, PlayerCallback {
    private static final String TAG = "QHVCPlayer";
    /**
     * These bounds are scaled to floats in setFilterValues: brightness minimum by 10, all the
     * others by 100.
     */
    private static final int MIN_BRIGHTNESS_VALUE = -2;
    private static final int MAX_BRIGHTNESS_VALUE = 35;
    private static final int MIN_CONTRAST_VALUE = 90;
    private static final int MAX_CONTRAST_VALUE = 160;
    private static final int MIN_SATURATION_VALUE = 15;
    private static final int MAX_SATURATION_VALUE = 200;

    private static final int PLAYER_GET_AUDIO_VOLUME = 107;

    private static final int DISABLE = 0;

    private volatile int mCurrentState = 0;

    private final ReentrantLock mPlayerLock = new ReentrantLock();
    private final ReentrantLock mHandlerLock = new ReentrantLock();

    private long mPlayerId = 0;
    private int mReturnProto = 8;
    private PlayerSettings mPlayerSettings = null;
    private String mPlayUrl;
    private String mSn;
    private NetHelper mNetHelper;
    private volatile boolean mHwDecode = false;
    private long mStatBeginTick;
    private int mPlayMode = 1;
    private boolean mMute = false;
    private float mPlayBackRate = 1.0f;

    private ILiveCloudDisplay mCurrentDisplay;
    private IQHVCPlayerAdvanced.OnRecordListener mOnRecordListener;
    private PlayerControl mPlayerControl;
    public QHVCRecorderSDK mRecorderSDK;
    private String mSessionId;
    private String mSessionIdInitValue;
    private String[] mSource;
    private IQHVCPlayerAdvanced.SurfaceRenderListener mSurfaceRenderListener;
    private SurfaceTextureEGLSurface mSurfaceTextureEGLSurface;
    private String mObjTag = "";
    private LinkedList<ILiveCloudDisplay> mDisplayList;
    private boolean firstSetDisplay;
    private boolean mFirstFrame;
    private boolean mScreenOnWhilePlaying;
    private PowerManager.WakeLock mWakeLock;
    private boolean mUseSwapSurface;
    private boolean mIsFirstFrame;
    private long mAverageBitrate;
    private long mAverageFps;
    public Map<String, Object> mMediaInfoMap;
    public Map<String, Object> mStatsMap;
    private int mSrcOutSide;
    private float mBrightnessValue;
    private float mContrastValue;
    private float mSaturationValue;
    private boolean mUseFilter;
    public boolean mReleasePlayer;
    private QHVCSubtitleManager mQHVCSubtitleManager;
    private boolean mFirstWriteStream;
    private HandlerThread mHandlerThread;

    private EventHandler mEventHandler;
    private ListenerInfo mListenerInfo;
    public QHVCPlayMonitor mPlayMonitor;
    private PreStartStatus mPreStartStatus;

    @Override
    public int pause() {
        PlayerLogger.i(TAG, mObjTag, "pause");
        if (isLive()) {
            PlayerLogger.e(TAG, mObjTag, "live not support 'pause()'");
            return 1007;
        }
        // States -1, 0, 1, 2 and 5 are rejected, so only the remaining states can reach the
        // control.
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
        // switchResolutionStopInternal runs outside mPlayerLock, and only when the pause reached
        // the control.
        if (called) {
            switchResolutionStopInternal(-3);
        }
        return 0;
    }

    public void pauseRecord() {
        if (mRecorderSDK != null && mRecorderSDK.isRecording()) {
            mRecorderSDK.pauseRecording();
        }
    }

    @Override
    public int prepareAsync() {
        PlayerLogger.i(TAG, mObjTag, "prepareAsync");
        mStatBeginTick = System.currentTimeMillis();
        mFirstWriteStream = true;
        mIsFirstFrame = false;
        // A caller-supplied session id is kept. Only an empty one is replaced by the MD5 of the
        // current millis concatenated with a random int.
        if (TextUtils.isEmpty(mSessionId)) {
            mSessionId = MD5.encryptMD5(System.currentTimeMillis()
                    + String.valueOf(new Random().nextInt()));
        }
        mSessionIdInitValue = mSessionId;
        statsSessionStart(mSessionId);
        if (isNeedSchedule()) {
            mPreStartStatus.isCallPrepareAsync = true;
            doPrepare(0);
        } else {
            PlayerLogger.d(TAG, mObjTag, "isNeedSchedule not mCallback");
            // Without scheduling, the sn is played as the URL directly. mSrcOutSide == 1 selects
            // proto 2; any other value selects 8.
            mPlayUrl = mSn;
            if (mSrcOutSide == 1) {
                mReturnProto = 2;
            } else {
                mReturnProto = 8;
            }
            setCurState(2);
            // The flag is set before the engine check on both paths.
            mPreStartStatus.isCallPrepareAsync = true;
            checkIfStartNativeEngine("prepareAsync");
        }
        return 0;
    }

    @Override
    public void release() {
        PlayerLogger.i(TAG, mObjTag, "release");
        // P2P tasks are cancelled for every source and for the sn before the handler and the
        // control are torn down.
        if (mSource != null && mSource.length > 0 && mNetHelper != null) {
            for (int i = 0; i < mSource.length; i++) {
                mNetHelper.cancelP2pTask(mSource[i]);
            }
        }

        if (!TextUtils.isEmpty(mSn) && mNetHelper != null) {
            mNetHelper.cancelP2pTask(mSn);
        }

        // Holding mHandlerLock here serializes with setOnAudioVolumeListener, so no volume message
        // is queued on a handler that is being torn down.
        mHandlerLock.lock();
        try {
            if (mEventHandler != null) {
                mEventHandler.removeCallbacksAndMessages(null);
                if (mHandlerThread != null) {
                    Looper looper = mEventHandler.getLooper();
                    // Android does not allow the main looper to quit, so it is skipped when the
                    // handler runs on it.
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
        if (mScreenOnWhilePlaying) {
            if (mWakeLock != null) {
                mWakeLock.release();
            }
            mScreenOnWhilePlaying = false;
        }
        try {
            if (mPlayerControl != null) {
                // State 5 is the only state in which stop() is skipped. mPlayerLock is reentrant,
                // so stop() may lock it again from this thread.
                if (mCurrentState != 5) {
                    PlayerLogger.w(TAG, mObjTag, "before release not call stop?");
                    stop();
                }
                mPlayerControl = null;
            }
        } finally {
            mPlayerLock.unlock();
        }

        // Session stats are sent after the control is dropped, using the bitrate and fps last
        // stored by onUpdateStatus.
        if (!TextUtils.isEmpty(mSessionId)) {
            Schedule.scheduleDestroy(mSessionId);
            statsSessionStop(mSessionId, true, mHwDecode, mMediaInfoMap, mStatsMap, mAverageBitrate, mAverageFps);
        }
        setCurState(0);
        releaseDisplayList();
        // mQHVCSubtitleManager is used without a null check and must already exist.
        mQHVCSubtitleManager.setPlayer(null);
        mQHVCSubtitleManager.destory();
        mCurrentDisplay = null;
        mUseSwapSurface = false;
        mOnRecordListener = null;
        mPlayBackRate = 1.0f;
        mSurfaceRenderListener = null;
        mReleasePlayer = true;
    }

    public void resumerRecord() {
        if (mRecorderSDK != null && mRecorderSDK.isRecording()) {
            mRecorderSDK.resumeRecording();
        }
    }

    @Override
    public int seekTo(int position) {
        return seekTo(position, false);
    }

    @Override
    public int setDataSource(int type, String sn, String appid,
                             String timestamp, Map<String, Object> params) {
        return setDataSource(type, null, sn, appid, timestamp, params);
    }


    @Override
    public void setDisplay(ILiveCloudDisplay display) {
        PlayerLogger.i(TAG, mObjTag, "setDisplay");
        if (display == null) {
            PlayerLogger.i(TAG, mObjTag, "display is null");
            return;
        } else if (mDisplayList == null) {
            mDisplayList = new LinkedList<ILiveCloudDisplay>();
        }

        // With no current display, the handle is given now if the native player exists. Otherwise
        // firstSetDisplay marks that it is still owed.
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
            // A display already in the list is switched to without a new setHandle call. Passing
            // the current display again is a no-op.
            if (find(display)) {
                if (mCurrentDisplay != display) {
                    mCurrentDisplay.stopRender();
                    mCurrentDisplay = display;
                    // Rendering starts on the new display only after the first frame; before that,
                    // only the old one is stopped.
                    if (mFirstFrame) {
                        display.startRender();
                    }
                } else {
                    return;
                }
            } else {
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

    @Override
    public void setFilterValues(float brightnessValue, float contrastValue,
                                float saturationValue) {
        // Filter values apply only when settings exist, filtering is enabled and filter mode is 0;
        // otherwise the call has no effect.
        if (mPlayerSettings == null) {
            return;
        }

        if (mPlayerSettings.getFilter_enable() == DISABLE) {
            return;
        }

        if (mPlayerSettings.getFilter_mode() != 0) {
            return;
        }

        // Out-of-range input is dropped silently and the previous values stay in effect. The
        // accepted ranges are brightness -0.2 to 0.35 (the minimum is divided by 10, the maximum
        // by 100), contrast 0.9 to 1.6 and saturation 0.15 to 2.0.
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

    @Override
    public int setFontConfig(String config) {
        PlayerLogger.i(TAG, "setFontConfig" + config);
        return mQHVCSubtitleManager.setFontConfig(config);
    }

    @Override
    public void onSeiMeta(long playerId, long type, byte[] data, int size) {
        // Only type 11 payloads are decoded as UTF-8 for the log. Other types log the array
        // reference, not its bytes.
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
            // The listener gets the whole array and getHandle(), not the playerId passed in.
            mListenerInfo.onSeiMetaListener.onSeiMeta(getHandle(), type, data);
        }
    }

    @Override
    public int setMute(boolean isToMute) {
        PlayerLogger.i(TAG, mObjTag, "setMute mMute=" + mMute + " mute="
                + isToMute);

        if (mMute == isToMute) {
            return 0;
        }

        // mMute is stored even when the control is not ready and 1007 is returned. A later call
        // with the same value then returns 0 at the early check without reaching the control.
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

    @Override
    public void setOnAudioPCMListener(OnAudioPCMListener listener) {
        PlayerLogger.i(TAG, mObjTag, "call setOnAudioPCMListener = " + listener);
        // A null listener stops AAC recording only if a listener was set. A non-null listener
        // replaces the old one and calls startRecordAAC again.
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

    @Override
    public int setOnAudioVolumeListener(final IQHVCPlayerAdvanced.OnAudioVolumeListener listener, long timeSpan) {
        PlayerLogger.i(TAG, mObjTag, "setOnAudioVolumeListener listener="
                + listener + " period=" + timeSpan);
        // This is live only; otherwise it returns 1007 and leaves the current listener and period
        // unchanged.
        if (!isLive()) {
            PlayerLogger.w(TAG, mObjTag, "only support live!");
            return 1007;
        }

        mHandlerLock.lock();
        try {
            // A null listener or a period of 0 or less turns polling off.
            if (listener != null && timeSpan > 0) {
                mListenerInfo.onAudioVolumeListener = listener;
                mListenerInfo.onAudioVolumePeriod = timeSpan;

                // Removing before sending keeps at most one pending volume message, so calling
                // again with a new period does not start a second poll.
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

    @Override
    public void setOnBufferingEventListener(IQHVCPlayer.OnBufferingEventListener listener) {
        // These setters expect mListenerInfo to be non-null. A null listener clears the slot.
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

    @Override
    public int setPlayBackRate(float playbackRate) {
        PlayerLogger.i(TAG, mObjTag, "setPlayBackRate rate=" + playbackRate);

        boolean called = false;
        int retCode = 1007;
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null && mPlayerId != 0) {
                // The stored rate changes only when the control is ready; otherwise 1007 is
                // returned and nothing is stored.
                mPlayBackRate = playbackRate;
                if (2 == mReturnProto && mSurfaceTextureEGLSurface != null) {
                    // On proto 2 with an EGL surface, the rate change and the codec flush both run
                    // while holding the GL thread manager's monitor. Code synchronized on the same
                    // monitor cannot run between them.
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
        // The resolution switch is stopped and the stat is sent only after mPlayerLock is
        // released, and only if the rate actually reached the control.
        if (called) {
            switchResolutionStopInternal(-6);
            if (mPlayMonitor != null) {
                mPlayMonitor.stat(7, 0, 0, playbackRate);
            }
        }
        return retCode;
    }

    public void setPlayerControlConfig(PlayerControl pc, long pId,
                                       String pUrl) {
        PlayerLogger.i(TAG, mObjTag, "set player control config.");
        // A null control or a zero id leaves the control unconfigured, without logging.
        if (pc != null && pId != 0) {
            setUseHw(pc, pUrl);
            setUseQy265dec(pc, pId, false);
            setUseLent265dec(pc, pId, false);
            pc.setStreamType(cStreamType());
            pc.setPlayMode(mPlayMode);
        }
    }


    @Override
    public void onUpdateGPPlayState(long nativePlayerId, long netType, long bufferVideoTime, long bufferAudioTime) {
        if (isLive()) {
            // Missing settings are treated as upload enabled; only an explicit 0 silences the log.
            if (mPlayerSettings == null || mPlayerSettings.getGp_play_state_upload() != 0) {
                PlayerLogger.d(TAG, mObjTag, "onUpdateGPPlayerState nt = " + netType + ", bvt = " + bufferVideoTime + ", bat = " + bufferAudioTime);
            }
        }
    }


    @Override
    public void onUpdateStatus(long nativePlayerId, int vbps, int abps, int vfps, int afps, int fps, int ds, int netRttMilliSecond, int netJitter, int netLostRate) {
        // Stats are dropped outside state 3, so the averages keep their last value from that
        // state.
        if (mCurrentState != 3)
            return;
        PlayerLogger.i(TAG, mObjTag, "onUpdateStatus. NativePlayerId=" + nativePlayerId
                + " vbps=" + vbps + " abps=" + abps + " vfps=" + vfps
                + " afps=" + afps + " fps=" + fps + " bitrate=" + ds + " param1="
                + netRttMilliSecond + " param2=" + netJitter
                + " ex=" + netLostRate);
        mAverageFps = fps;
        // ds is stored as the average bitrate reported to the net stats listener and to
        // statsSessionStop.
        mAverageBitrate = ds;
        mListenerInfo.onPlayerNetStatsSafeCall(vbps, abps, vfps, afps, mAverageFps, mAverageBitrate, netRttMilliSecond, netJitter, netLostRate);
    }

    @Override
    public void onUserDefineData(long nativePlayerId, byte[] data, int dataSize) {
        PlayerLogger.d(TAG, mObjTag, "onUserDefineData playerId=" + nativePlayerId + " length=" + dataSize);
        mListenerInfo.onUserDefinedDataSafeCall(data);
    }
}
