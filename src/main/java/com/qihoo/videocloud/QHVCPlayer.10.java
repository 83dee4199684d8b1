package com.qihoo.videocloud;
import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.view.Surface;
import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.livecloud.recorder.hc.QHVCRecorderSDK;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.livecloud.view.elgcore.SurfaceTextureEGLSurface;
import com.qihoo.videocloud.resolution.QHVCPlayMonitor;
import com.qihoo.videocloud.subtitle.QHVCSubtitleManager;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReentrantLock;

public class QHVCPlayer implements IQHVCPlayerAdvanced, PlayerCallback {
    private static final String LOG_TAG = "QHVCPlayer";
    private String mObjTag = "";

    private volatile int mCurrentState = 0;
    private final ReentrantLock mPlayerLock = new ReentrantLock();
    private final ReentrantLock mHandlerLock = new ReentrantLock();
    private long mPlayerId = 0;
    /* delay ms for sure stall start */
    private int bufferingEventNotifyDelayMS = 0;


    private String mChannelId;
    private String mSign;
    private String mSessionId;
    private String[] mSource;
    private String[] mSourceRids;
    private volatile int mSourceIndex;
    private volatile boolean isResolutionAdapt;
    private NetHelper mNetHelper;

    private String mScheduleUrl = "http://g2.live.360.cn/";
    private String mScheduleEncodeType = "h265";
    private String mStreamType = "all";

    private int mDecodeMode = 10;
    private boolean mFailedHevcplayback = false;
    private String mSn;
    private int mRenderMode = 0;
    private int mPlayMode = 1;
    private int previewDurationMillis = 0;
    private boolean mMute = false;
    private int mTransportProtocol = -1;

    private int mPlayType;
    private int mSeekTo = 0;
    private boolean mSeekToAccurate = false;  // /是否精确seek
    private boolean mIsSeek = false;

    private PlayerControl mPlayerControl;

    private boolean firstSetDisplay = false;
    private boolean mFirstFrame = false;
    private volatile boolean onlyAudioPlay = false;
    private volatile boolean videoReadyMsgReceive = false;
    private volatile boolean audioReadyMsgReceive = false;

    private volatile boolean isPlayComplete = false;

    private Surface mSurfaceRead;
    private SurfaceTexture mSurfaceTextCache;
    private SurfaceTexture mSurfaceTextureCheck;
    private SurfaceTextureEGLSurface mSurfaceTextureEGLSurface;

    private boolean mUseSwapSurface = false;
    private List<Runnable> mUseSwapSurfaceRunnables;

    private int mSrcOutSide;
    private int decryptType;
    private String decryptKey;
    private int mEnableAnalyzeSei = 0;

    private String mHlsReferer;
    private String mHttpHeader;
    private long mStatBeginTick;

    public QHVCRecorderSDK mRecorderSDK;
    private boolean mUseHdRedord;
    private AtomicBoolean mSnapPausing;
    private AtomicBoolean mSnapSwithSurface;
    private QHVCSubtitleManager mQHVCSubtitleManager;
    private EventHandler mEventHandler;
    public QHVCPlayMonitor mPlayMonitor;
    private PreStartStatus mPreStartStatus;

    public static String getVersion() {
        return "2.5.3.20112301";
    }

    /**
     * Fails with 1006 on an empty sn or channelId, or once an sn is already set. Options are read
     * only when the map is non-empty, and the state moves to 1 only after initPlayerSetting runs.
     */
    private int setDataSource(int playType, String scheduleUrl, String sn, String channelId,
            String sign, Map<String, Object> options) {
        PlayerLogger.i(LOG_TAG, mObjTag,
                "[setDataSource] sn=" + sn + " playType=" + playTypeStr(playType));
        if (!TextUtils.isEmpty(mSn)) {
            PlayerLogger.e(LOG_TAG, mObjTag, "[setDataSource] cannot call many times!");
            return 1006;
        }
        if (TextUtils.isEmpty(sn)) {
            PlayerLogger.e(LOG_TAG, mObjTag, "[setDataSource] sn is empty!!!");
            return 1006;
        }
        mPlayType = playType;
        // mSn is stored before channelId is checked. From here on the mSn check above refuses
        // every later call, even if this one then returns 1006.
        mSn = sn;
        mPreStartStatus.isScheduleSuc = !isNeedSchedule();
        mChannelId = channelId;
        if (TextUtils.isEmpty(channelId)) {
            PlayerLogger.e(LOG_TAG, mObjTag, "[setDataSource] channelId is empty!!!");
            return 1006;
        }
        mSign = sign;
        // The lock on the class serializes creation across players; each player still gets its own
        // NetHelper.
        if (mNetHelper == null) {
            synchronized (NetHelper.class) {
                if (mNetHelper == null) {
                    mNetHelper = new NetHelper();
                }
            }
        }
        // With an empty scheduleUrl, NetHelper is left without a source for this sn.
        if (!TextUtils.isEmpty(scheduleUrl)) {
            mNetHelper.setDataSource(scheduleUrl, sn);
        }
        mQHVCSubtitleManager.setVideoPath(mSn);

        // decode mode option applies to this call only; the field keeps its value
        int decodeMode = mDecodeMode;
        int intraSec = 0;
        int cloudControlModule = 1;

        if (options != null && !options.isEmpty()) {
            PlayerLogger.i(LOG_TAG, mObjTag, options.toString());
            Object op = options.get("com.qihoo.videocloud.QHVCPlayer.position");
            // A position given as an option replaces mSeekTo, but only for PLAYTYPE_VOD; other
            // play types log it and ignore it.
            if (op != null && op instanceof Integer) {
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
                // Values outside 0..2 are dropped silently and the previous render mode stays.
                if (renderMode >= 0 && renderMode <= 2) {
                    mRenderMode = renderMode;
                }
            }

            Object pm = options.get("com.qihoo.videocloud.QHVCPlayer.playMode");
            if (pm != null && pm instanceof Integer) {
                mPlayMode = (int) pm;
                // Logged in binary, e.g. a play mode of 5 prints "0b101".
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
                // The preview duration is taken only when playType is 0; otherwise it is logged
                // and ignored.
                if (playType == 0) {
                    previewDurationMillis = (int) pt;
                } else {
                    PlayerLogger.e(LOG_TAG, mObjTag, "set data source. option preview duration invalid!");
                }
            }

            Object dm = options.get("com.qihoo.videocloud.QHVCPlayer.decodeMode");
            if (dm != null && dm instanceof Integer) {
                decodeMode = (int) dm;
            }

            Object fp2p = options.get("com.qihoo.videocloud.QHVCPlayer.force_p2p");
            // Only warned about; the value has no effect.
            if (fp2p != null) {
                PlayerLogger.w(LOG_TAG, mObjTag, "com.qihoo.videocloud.QHVCPlayer.force_p2p not support");
            }

            Object intraSecO = options.get("com.qihoo.videocloud.QHVCPlayer.max_analyze_duration");
            if (intraSecO != null && intraSecO instanceof Integer) {
                intraSec = (int) intraSecO;
            }

            Object sessionIdO = options.get("com.qihoo.videocloud.QHVCPlayer.sessionId");
            if (sessionIdO != null && sessionIdO instanceof String) {
                String sessionId = (String) sessionIdO;
                // Empty strings here and for referer, header and decrypt key keep the earlier
                // value instead of clearing it.
                if (!TextUtils.isEmpty(sessionId)) {
                    mSessionId = sessionId;
                }
            }

            Object transport_protocol = options.get("com.qihoo.videocloud.QHVCPlayer.transport_protocol");
            if (transport_protocol != null && transport_protocol instanceof Integer) {
                Integer transportProtocol = (Integer)transport_protocol;
                // Anything other than 0, 1 or 2 leaves mTransportProtocol at its previous value,
                // -1 unless set before.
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
                // Only "h264" or "h265" are accepted; any other string keeps the current type.
                if (TextUtils.equals(scheduleEncodeType, "h264")
                        || TextUtils.equals(scheduleEncodeType, "h265")) {
                    mScheduleEncodeType = scheduleEncodeType;
                }
            }

            Object sw = options.get("com.qihoo.videocloud.QHVCPlayer.writeStream");
            if (sw != null && sw instanceof Integer) {
                Integer src_outside = (Integer) sw;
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
                // Stored as an int flag: true becomes 1, false becomes 0.
                mEnableAnalyzeSei = (Boolean.valueOf((boolean) enableAnalyzeSei)) ? 1 : 0;
            }
            Object bufferingEventNotifyTime =
                    options.get("com.qihoo.videocloud.QHVCPlayer.bufferingEventNotifyDelayMS");
            if (bufferingEventNotifyTime != null && bufferingEventNotifyTime instanceof Integer) {
                bufferingEventNotifyDelayMS = (Integer) bufferingEventNotifyTime;
            }

            Object cloudControlModeO = options.get("com.qihoo.videocloud.QHVCPlayer.cloudControlMode");
            if (cloudControlModeO != null && cloudControlModeO instanceof Integer) {
                cloudControlModule = (int) cloudControlModeO;
                // Out-of-range modes fall back to 1 rather than failing the call, e.g. 4 becomes
                // 1.
                if (cloudControlModule < 1 || cloudControlModule > 3) {
                    cloudControlModule = 1;
                    PlayerLogger.w(LOG_TAG, "KEY_OPTION_CLOUD_CONTROL_MODE config invalid");
                }
            }
        }

        initPlayerSetting(cloudControlModule, intraSec, decodeMode);
        setCurState(1);
        return 0;
    }

    /* *
     * Switches rendering to the swap surface; the runnable is queued
     * while no first frame is available on it yet.
     */
    private void useSwapSurface(String key, Runnable runnable) {
        // setSurface is cleared before the flag flips. Cached textures are then dropped and
        // mSurfaceRead released under the same monitor stop() uses.
        if (!mUseSwapSurface) {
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
            // The runnable is queued only while no first frame is shown. If a frame is already
            // available it is neither run nor queued here, so callers that need it run it
            // themselves.
            if (runnable != null) {
                if (mUseSwapSurfaceRunnables == null) {
                    mUseSwapSurfaceRunnables = new ArrayList<>();
                }
                mUseSwapSurfaceRunnables.add(runnable);
            }
        }
    }

    public void test_hard_decoder_error() {
        PlayerLogger.d(LOG_TAG, mObjTag, "QHVCPlayer test_hard_decoder_error");
        // Injects message -800 into the normal message handler, as if it came from the player.
        onPlayerMsgHandle(getPlayerId(), -800, 0L, 0L, 0);
    }

    @Override
    public void useSwapSurface(boolean useSwapSurface) {
        // Only sets the flag; unlike the private overload it releases no surfaces.
        mUseSwapSurface = useSwapSurface;
    }

    private boolean mFirstWriteStream;

    @Override
    public int writeStream(long uuid, int type, long pts, int dts, long size, long tagTime,
            int isKeyFrame, long pos) {
        // Logged once, on the first packet of type 1 or 2, as milliseconds since mStatBeginTick.
        if (mFirstWriteStream) {
            if (type == 1 || type == 2) {
                mFirstWriteStream = false;
                PlayerLogger.d(LOG_TAG, mObjTag,
                        "first writeStream packaet arrive time " + (System.currentTimeMillis() - mStatBeginTick)
                                + " " + isKeyFrame);
            }
        }
        // The state is read before locking so writes after stop() return -1 early. The lock then
        // keeps close() from running during the native write.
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
        // Returned for states 0 and 5, or when no control or player id exists yet.
        return -1;
    }

    private void sendMsg(int what, Object object) {
        sendMsg(what, 0, 0, object);
    }

    private void sendMsg(int what, int arg1, int arg2) {
        sendMsg(what, arg1, arg2, null);
    }

    private void sendMsg(int what, int arg1, int arg2, Object object) {
        // Posting under the handler lock keeps mEventHandler from changing mid-post; with no
        // handler the message is dropped.
        mHandlerLock.lock();
        try {
            if (mEventHandler != null) {
                mEventHandler.obtainMessage(what, arg1, arg2, object).sendToTarget();

            }
        } finally {
            mHandlerLock.unlock();
        }
    }

    private volatile boolean isRecording = false;
    private OnRecordListener mOnRecordListener;
    @Override
    public int stop() {
        return stop(0);
    }

    @Override
    public int stop(int forceStop) {
        PlayerLogger.i(LOG_TAG, mObjTag, "QHVCPlayer stop. playerId = " + mPlayerId);
        // The state is set to 5 first so writeStream stops calling in before close() takes the
        // lock.
        setCurState(5);
        mFailedHevcplayback = false;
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
        // The next display set after a stop is treated as a first one again.
        firstSetDisplay = true;
        mFirstFrame = false;
        mPlayerId = 0L;

        // Same monitor as useSwapSurface, so surface release here never interleaves with a swap.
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
        // Cancels any resolution switch in progress with reason -5; stop() always returns 0.
        switchResolutionStopInternal(-5);
        PlayerLogger.i(LOG_TAG, mObjTag, "QHVCPlayer stop end");
        return 0;
    }

    @Override
    public int stopRecorder() {
        PlayerLogger.i(LOG_TAG, mObjTag, "stopRecorder");
        if (!mUseHdRedord) {
            mPlayerLock.lock();
            int rc = -1;
            try {
                if (mPlayerControl != null && mPlayerId != 0) {
                    // isRecording is cleared only when a control and player id exist; otherwise rc
                    // stays -1 and counts as "rec_er".
                    isRecording = false;
                    rc = mPlayerControl.stopRecorder();
                }
                if (rc < 0) {
                    statsCount("rec_er");
                }
            } finally {
                mPlayerLock.unlock();
                // The listener is told of success from finally, whatever rc is.
                if (mOnRecordListener != null) {
                    mOnRecordListener.onRecordSuccess();
                }
            }
            return rc;
        } else {
            if (mRecorderSDK != null) {
                mPlayerLock.lock();
                // The recorder is stopped and dropped under the player lock; the AAC side is
                // stopped after unlocking.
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

    @Override
    public void switchResolution(int position, QHVCSwitchResolutionListener listener) {
        PlayerLogger.i(LOG_TAG, mObjTag, "switch resolution. index = " + position);
        // Any switch already running is cancelled and adaptive switching turned off. Pending 109
        // and 110 messages are removed so they cannot act after this manual choice.
        switchResolutionStopInternal(-1);
        isResolutionAdapt = false;
        removeHandlerMsg(109);
        removeHandlerMsg(110);
        switchResolutionImpl(position, listener, false, false);
        statsSwitch(false, "2");
    }

    @Override
    public int switchResolutionStop(String url) {
        // The url argument is not used.
        return switchResolutionStopInternal(-1);
    }

    @Override
    public int switchSubtitles(int trackStream) {
        PlayerLogger.i(LOG_TAG, "switchSubtitles " + trackStream);
        return mQHVCSubtitleManager.switchSubtitles(trackStream);
    }

    @Override
    public int setDataSource(int playType, String url, String sn, Map<String, Object> options) {
        return setDataSource(playType, url, sn, "", options);
    }

    @Override
    public int setDataSource(int playType, String url, String sn) {
        return setDataSource(playType, url, sn, null);
    }

    @Override
    public int setDataSource(int playType, String[] rids, String[] sources, int defaultIndex, String channelId, String sign, Map<String, Object> options) {
        // The arguments are checked before the repeat-call check, so bad input gets 1006 even on a
        // first call.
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
        // These fields are stored before the inner call and are kept even if it fails.
        this.mSourceRids = rids;
        this.mSource = sources;
        this.mSourceIndex = defaultIndex;
        // The rid goes in the url slot and the source in the sn slot. E.g. rids {"a","b"}, sources
        // {"x","y"}, index 1 passes url "b", sn "y".
        int result = setDataSource(playType, rids[defaultIndex], sources[defaultIndex], channelId, sign, options);
        // The monitor is told of the chosen index whatever the result was.
        if (mPlayMonitor != null) {
            mPlayMonitor.stat(2, defaultIndex, 0, sources);
        }
        return result;
    }

    @Override
    public int seekTo(int millis, boolean accurate) {
        PlayerLogger.i(LOG_TAG, mObjTag, "seekTo=" + millis + " accurate: " + accurate);
        if (isLive()) {
            PlayerLogger.i(LOG_TAG, mObjTag, "live not support 'seekTo(int millis)'");
            return 1007;
        }
        // Seeking is refused before data is set (0, 1), after stop (5), and in state -1.
        if (mCurrentState == -1 || mCurrentState == 0
                || mCurrentState == 1 || mCurrentState == 5) {
            PlayerLogger.e(LOG_TAG, mObjTag, "[seekTo] invalid status = " + mCurrentState);
            return 1007;
        }
        boolean seeked = false;
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null) {
                // The target is kept so later handling can tell a seek is pending.
                mSeekTo = millis;
                mIsSeek = true;
                // A seek out of state 6 returns the player to state 3 and clears the completion
                // flag before the native seek.
                if (mCurrentState == 6) {
                    setCurState(3);
                }
                isPlayComplete = false;
                int seekReturn = mPlayerControl.seekTo(millis, accurate);
                // The native return value is only logged; the call reports 0 whenever a control
                // existed.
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
            mPlayMonitor.stat(6, 0, 0, null);
        }
        // A seek cancels any resolution switch with reason -4.
        switchResolutionStopInternal(-4);
        return 0;
    }

    @Override
    public boolean snapshot(final QHVCSnapshotListener listener) {
        PlayerLogger.i(LOG_TAG, mObjTag, "snapshot listener=" + listener);
        if (listener == null) {
            return false;
        }
        // Snapshots are only taken in states 3 and 4; others report 1007 through the listener too.
        if (mCurrentState != 3
                && mCurrentState != 4) {
            PlayerLogger.i(LOG_TAG, mObjTag, "snapshot state=" + mCurrentState);
            listener.onError(1007, "当前播放器状态无效");
            return false;
        }

        // The texture-view path is tried first; the swap surface is used only if it declines.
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
        if (!mUseSwapSurface || mSurfaceTextureEGLSurface == null) {
            PlayerLogger.i(LOG_TAG, mObjTag, "snapshot egl_surface swap surface not valid");
            mSnapSwithSurface.set(true);
            // The cached texture is read before useSwapSurface clears mSurfaceTextCache, then
            // reattached as the surface.
            SurfaceTexture surfaceTexture = mSurfaceTextCache;
            useSwapSurface("snapshot", null);
            if (surfaceTexture != null) {
                setSurface("snapshot", surfaceTexture);
            }
            // In state 4 the pausing flag is set so the capture path knows the player was paused.
            if (mCurrentState == 4) {
                mSnapPausing.set(true);
            }
            runnable.run();
        } else {
            runnable.run();
        }
        // true means the snapshot was started; its result arrives through the listener.
        return true;
    }




}
