/*
 * Adapts the Android MediaPlayer to the IQHVCPlayerAdvanced interface. It keeps its own copy of
 * the MediaPlayer lifecycle state in mPlayerState, checks that state before each call, and returns
 * numeric codes instead of throwing. The expected order is setDataSource, then prepareAsync, then
 * start; release ends the wrapper. prepareAsync installs the MediaPlayer callbacks, which pass
 * events on to the IQHVCPlayer listeners with mPlayerId as the handle. start launches a one-second
 * Timer whose task posts progress to EventHandler on the main looper and, on older API levels,
 * simulates a first-frame event. Video is drawn through a SurfaceTextureEGLSurface, whose internal
 * texture is wrapped in mSurfaceRead and handed to MediaPlayer. mMediaPlayerLock guards the
 * player, mHandlerLock guards mHandler, and the object monitor guards the state fields and the
 * surface fields.
 */
package com.qihoo.videocloud;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Surface;

import com.qihoo.livecloud.play.RecordConfig;
import com.qihoo.livecloud.play.callback.ILiveCloudDisplay;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.livecloud.view.elgcore.SurfaceTextureEGLSurface;
import com.qihoo.videocloud.view.QHVCTextureView;

import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Owns one MediaPlayer from construction to release(). MediaPlayer delivers its callbacks on the
 * looper of the thread that built it, or on the main looper if that thread has none. Public
 * methods may run on other threads, so the state is read through synchronized accessors and the
 * first-frame flags are volatile.
 */
public final class MediaPlayerWrapper implements IQHVCPlayerAdvanced {
    private static final String TAG = "MediaPlayerWrapper";
    /**
     * Indexed by the STATE_* constants, so the order must stay 0 to 9 exactly as declared below.
     * setPlayerState uses it to build the log text.
     */
    private static final String[] PLAYER_STATES = {"IDLE", "INITIALIZED", "PREPARING", "PREPARED", "STARTED", "PAUSED",
        "STOPPED", "PLAYBACK_COMPLETED", "END", "ERROR"};
    /**
     * Reentrant, because some paths call back into locked methods while already holding it: seekTo
     * calls start, prepareAsync calls initListener, and onPrepared calls seekTo and setMute.
     */
    private final ReentrantLock mMediaPlayerLock = new ReentrantLock();
    private MediaPlayer mMediaPlayer;
    /**
     * True from a successful prepareAsync until onPrepared, or until a prepareAsync failure rolls
     * it back. The buffering callback reads it to drop a 100% update during preparation.
     */
    private boolean mPreparing = false;

    /**
     * Constant state MediaPlayer in idle state
     */
    private static final int STATE_IDLE = 0;
    /**
     * Constant state MediaPlayer has been properly created, and seted data source.
     */
    private static final int STATE_INITIALIZED = 1;
    /**
     * Constant state MediaPlayer is in the middle of getting prepared.
     */
    private static final int STATE_PREPARING = 2;
    /**
     * Constant state MediaPlayer is in the Prepared stage
     */
    private static final int STATE_PREPARED = 3;
    /**
     * Constant state MediaPlayer is playing
     */
    private static final int STATE_STARTED = 4;
    /**
     * Constant state MediaPlayer is paused
     */
    private static final int STATE_PAUSED = 5;
    /**
     * Constant state MediaPlayer has been stopped
     */
    private static final int STATE_STOPPED = 6;
    /**
     * Constant state MediaPlayer has completed its current playing session
     */
    private static final int STATE_PLAYBACK_COMPLETED = 7;
    /**
     * Constant state MediaPlayer is released
     */
    private static final int STATE_END = 8;
    /**
     * Constant state MediaPlayer in Error state
     */
    private static final int STATE_ERROR = 9;

    /**
     * Source-retention marker for int state parameters and returns. It has no value list, so the
     * compiler checks nothing with it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MediaPlayerState {}

    /**
     * Written only through setPlayerState and read through getPlayerState. Both are synchronized
     * on this, so MediaPlayer callback threads and caller threads see each other's updates.
     */
    private int mPlayerState = STATE_IDLE;
    /**
     * Always updated together with mPlayerState in setPlayerState. It is used only in warning
     * logs, where it is read without the monitor.
     */
    private String mPlayerStateStr = PLAYER_STATES[mPlayerState];

    /**
     * The player is created at once and the state starts at IDLE, so setDataSource is the only
     * lifecycle call that can succeed first.
     */
    public MediaPlayerWrapper() {
        mMediaPlayerLock.lock();
        try {
            PlayerLogger.i(TAG, "MediaPlayerWrapper construction");
            mMediaPlayer = new MediaPlayer();
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    // 系统播放器(MediaPlayer),不涉及录制
    /**
     * start
     * @return 0 成功（可能|不部分）
     *         1007 状态参数非法
     */
    @Override
    public int start() {
        PlayerLogger.d(TAG, "start.");
        // The state check runs before the lock. Only PREPARED, STARTED, PAUSED and
        // PLAYBACK_COMPLETED get past it. After release() the player is null, so END is refused
        // too.
        int playerState = getPlayerState();
        if (mMediaPlayer == null || playerState == STATE_IDLE || playerState == STATE_INITIALIZED
            || playerState == STATE_PREPARING || playerState == STATE_STOPPED || playerState == STATE_ERROR) {
            PlayerLogger.w(TAG, "do not " + "start" + ". state: " + mPlayerStateStr);
            return 1007;
        }
        mMediaPlayerLock.lock();
        try {
            // Checked again under the lock, because release() can null the player between the
            // unlocked check above and this point.
            if (mMediaPlayer == null) {
                return 1007;
            }
            mMediaPlayer.start();
            setPlayerState(STATE_STARTED);
            // Read by isPaused, which never reports paused for a player that has not been started
            // at least once. Cleared only by release().
            mPlayedAtLeastOnce = true;

            // startTimer returns at once when a timer already exists. Resuming after pause, or
            // restarting through seekTo after completion, therefore keeps the single timer started
            // the first time.
            startTimer();

            return 0;
        } catch (IllegalStateException e) {
            PlayerLogger.w(TAG, e.getMessage());
            return 1007;
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    /**
     * stop
     * @return
     */
    @Override
    public int stop() {
        // The flag is only logged by stop(int); it does not change behaviour.
        return stop(0);
    }

    /**
     * stop
     * @param flag
     * @return 0 成功
     *         1007 状态参数非法
     */
    @Override
    public int stop(int flag) {
        PlayerLogger.d(TAG, "stop. " + flag);
        int playerState = getPlayerState();
        // MediaPlayer.stop is called only from PREPARED, STARTED, PAUSED, STOPPED or
        // PLAYBACK_COMPLETED. In the refused states the method still cancels p2p tasks, releases
        // the surfaces and returns 0, rather than 1007.
        if (mMediaPlayer == null || playerState == STATE_IDLE || playerState == STATE_INITIALIZED
            || playerState == STATE_PREPARING || playerState == STATE_ERROR) {
            PlayerLogger.w(TAG, "do not stop. state: " + mPlayerStateStr);
        } else {
            mMediaPlayerLock.lock();
            try {
                if (mMediaPlayer != null) {
                    mMediaPlayer.stop();
                    setPlayerState(STATE_STOPPED);
                }
            } catch (IllegalStateException e) {
                PlayerLogger.w(TAG, e.getMessage());
                // This early return skips the p2p cancellation and the surface cleanup below.
                return 1007;
            } finally {
                mMediaPlayerLock.unlock();
            }
        }

        // cancel the p2p tasks of all sources
        mMediaPlayerLock.lock();
        try {
            // mSource is set only by the array overload of setDataSource, so a single-source setup
            // cancels nothing here. NetHelper itself skips null or empty ids.
            if (mSource != null && mSource.length > 0 && mNetHelper != null) {
                for (int i = 0; i < mSource.length; i++) {
                    mNetHelper.cancelP2pTask(mSource[i]);
                }
            }
        } finally {
            mMediaPlayerLock.unlock();
        }

        // The same monitor as setSurface and setSurfaceViewport, so the surface fields cannot be
        // swapped while this runs. mSurface is left for release() to free.
        synchronized (this) {
            if (mSurfaceRead != null) {
                mSurfaceRead.release();
                mSurfaceRead = null;
            }
            // With both references and the EGL helper cleared, the next setSurface with a real
            // texture builds a new SurfaceTextureEGLSurface. A setSurface(null) now returns early,
            // because the check field and the argument are both null.
            mSurfaceTextCache = null;
            mSurfaceTextureCheck = null;
            if (mSurfaceTextureEGLSurface != null) {
                mSurfaceTextureEGLSurface.release();
                mSurfaceTextureEGLSurface = null;
            }
        }
        return 0;
    }

    /**
     * pause
     * @return 0 成功（可能|不部分）
     *         1007 状态参数非法
     */
    @Override
    public int pause() {
        PlayerLogger.d(TAG, "pause.");
        // Pause is accepted only from STARTED, PAUSED or PLAYBACK_COMPLETED. A player that is
        // PREPARED but never started is refused with 1007.
        int playerState = getPlayerState();
        if (mMediaPlayer == null || playerState == STATE_IDLE || playerState == STATE_INITIALIZED
            || playerState == STATE_PREPARING || playerState == STATE_PREPARED || playerState == STATE_STOPPED
            || playerState == STATE_ERROR) {
            PlayerLogger.w(TAG, "do not pause. state: " + mPlayerStateStr);
            return 1007;
        }

        mMediaPlayerLock.lock();
        try {
            if (mMediaPlayer == null) {
                return 1007;
            }
            mMediaPlayer.pause();
            setPlayerState(STATE_PAUSED);

            return 0;
        } catch (IllegalStateException e) {
            PlayerLogger.w(TAG, e.getMessage());
            return 1007;
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    /**
     * prepareAsync
     * @return 0 成功（可能|不部分）
     *         1007 状态参数非法
     */
    @Override
    public int prepareAsync() {
        PlayerLogger.d(TAG, "prepareAsync.");
        int playerState = getPlayerState();
        // Only INITIALIZED and STOPPED get through. A released player has a null mMediaPlayer and
        // is refused as well.
        if (mMediaPlayer == null || playerState == STATE_IDLE || playerState == STATE_PREPARING
            || playerState == STATE_PREPARED || playerState == STATE_STARTED || playerState == STATE_PAUSED
            || playerState == STATE_PLAYBACK_COMPLETED || playerState == STATE_ERROR) {
            PlayerLogger.w(TAG, "do not " + "prepareAsync" + ". state: " + mPlayerStateStr);
            return 1007;
        }

        mMediaPlayerLock.lock();
        try {
            if (mMediaPlayer == null) {
                return 1007;
            }
            // Listeners and the PREPARING state are set before prepareAsync(). MediaPlayer may
            // deliver its callbacks on another looper thread as soon as preparation begins.
            initListener();
            setPlayerState(STATE_PREPARING);
            mPreparing = true;

            mMediaPlayer.prepareAsync();

            return 0;
        } catch (IllegalStateException e) {
            PlayerLogger.w(TAG, e.getMessage());
            // Rolls back to the state read before the call. For example, STOPPED becomes PREPARING
            // and, on failure, STOPPED again. The listeners installed above stay in place.
            mPreparing = false;
            setPlayerState(playerState);
            return 1007;
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    /**
     * getMediaInformation
     * @return
     */
    @Override
    public Map<String, Object> getMediaInformation() {
        // Always null, so callers must handle a null map.
        PlayerLogger.w(TAG, "getMediaInformation not support.");
        return null;
    }

    /**
     * setOnPreparedListener
     * @param listener
     */
    private IQHVCPlayer.OnPreparedListener mOnPreparedListener;
    /**
     * Each listener field is read by the MediaPlayer callbacks without a lock. A new value applies
     * from the next callback, and null silences that event.
     */
    @Override
    public void setOnPreparedListener(IQHVCPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    /**
     * setOnSeekCompleteListener
     * @param listener
     */
    private IQHVCPlayer.OnSeekCompleteListener mOnSeekCompleteListener;
    @Override
    public void setOnSeekCompleteListener(IQHVCPlayer.OnSeekCompleteListener listener) {
        mOnSeekCompleteListener = listener;
    }

    /**
     * setOnCompletionListener
     * @param listener
     */
    private IQHVCPlayer.OnCompletionListener mOnCompletionListener;
    @Override
    public void setOnCompletionListener(IQHVCPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * setOnInfoListener
     * @param listener
     */
    private IQHVCPlayer.OnInfoListener mOnInfoListener;
    @Override
    public void setOnInfoListener(IQHVCPlayer.OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    /**
     * setOnErrorListener
     * @param listener
     */
    private IQHVCPlayer.OnErrorListener mOnErrorListener;
    @Override
    public void setOnErrorListener(IQHVCPlayer.OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    /**
     * setOnVideoSizeChangedListener
     * @param listener
     */
    private IQHVCPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener;
    @Override
    public void setOnVideoSizeChangedListener(IQHVCPlayer.OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    /**
     * setOnPacketListener
     * @param listener
     */
    @Override
    public void setOnPacketListener(OnPacketListener listener) {
        PlayerLogger.w(TAG, "setOnPacketListener not support.");
    }

    /**
     * setOnSeiMetaListener
     * @param listener
     */
    @Override
    public void setOnSeiMetaListener(OnSeiMetaListener listener) {
        PlayerLogger.w(TAG, "setOnSeiMetaListener not support.");
    }

    @Override
    public void setOnUserDefinedDataListener(OnUserDefinedDataListener listener) {
        PlayerLogger.w(TAG, "setOnUserDefinedDataListener not support.");
    }

    /**
     * setOnPlayerNetStatsListener
     * @param listener
     */
    private OnPlayerNetStatsListener mOnPlayerNetStatsListener;
    @Override
    public void setOnPlayerNetStatsListener(OnPlayerNetStatsListener listener) {
        PlayerLogger.w(TAG, "setOnPlayerNetStatsListener not support.");
        mOnPlayerNetStatsListener = listener;
    }

    /**
     * setOnAudioVolumeListener
     * @param listener
     * @param updateIntervalMillis
     * @return
     */
    @Override
    public int setOnAudioVolumeListener(OnAudioVolumeListener listener, long updateIntervalMillis) {
        PlayerLogger.w(TAG, "setOnAudioVolumeListener not support.");
        // Reports the listener as unsupported by returning 1010; the listener is not kept.
        return 1010;
    }

    /**
     * setOnCustomizeSeiMetaListener
     * @param listener
     */
    @Override
    public void setOnCustomizeSeiMetaListener(OnCustomizeSeiMetaListener listener) {
    }

    private OnAudioPCMListener mOnAudioPCMListener;
    @Override
    public void setOnAudioPCMListener(OnAudioPCMListener listener) {
        PlayerLogger.w(TAG, "setOnAudioPCMListener not support.");
        mOnAudioPCMListener = listener;
    }

    /**
     * useSwapSurface
     * @param enabled
     */
    @Override
    public void useSwapSurface(boolean enabled) {
        PlayerLogger.w(TAG, "useSwapSurface not support.");
    }

    private IQHVCPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener;
    @Override
    public void setOnBufferingUpdateListener(IQHVCPlayer.OnBufferingUpdateListener listener) {
        // Called only from the buffering-update callback, after the percent has been clamped to
        // 0..100.
        mOnBufferingUpdateListener = listener;
    }

    private IQHVCPlayer.onProgressChangeListener mOnProgressChangeListener;
    @Override
    public void setOnProgressChangeListener(IQHVCPlayer.onProgressChangeListener listener) {
        // Invoked on the main looper through MSG_PROGRESS_CHANGE, at most about once a second
        // while playing, with duration and position taken from MediaPlayer.
        mOnProgressChangeListener = listener;
    }

    /**
     * setOnBufferingEventListener
     * @param listener
     */
    private IQHVCPlayer.OnBufferingEventListener mOnBufferingEventListener;
    @Override
    public void setOnBufferingEventListener(IQHVCPlayer.OnBufferingEventListener listener) {
        // Receives buffering start and stop from onInfo and from the simulated first-frame
        // message. mVideoBuffering makes each stop follow a start, or the initial true value, so
        // repeated end events are collapsed into one.
        mOnBufferingEventListener = listener;
    }

    /**
     * setScreenOnWhilePlaying
     * @param screenOn
     */
    @Override
    public void setScreenOnWhilePlaying(boolean screenOn) {
        PlayerLogger.d(TAG, "setScreenOnWhilePlaying. " + screenOn);
        mMediaPlayerLock.lock();
        try {
            if (mMediaPlayer == null) {
                return;
            }
            // Passed straight through with no state check, so it works in any state while the
            // player exists.
            mMediaPlayer.setScreenOnWhilePlaying(screenOn);
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    /**
     * setDataSource
     * @param playType IQHVCPlayer.PLAYTYPE_VOD | IQHVCPlayer.PLAYTYPE_LIVE
     * @param sn
     * @param accessKey 忽略 设置null
     * @param SecretKey 忽略 设置null
     * @param options 如下keys: <br>
     *        COM_QIHOO_VIDEOCLOUD_PLAYER_OPTION_POSITION | COM_QIHOO_VIDEOCLOUD_PLAYER_OPTION_POSITIONACCURATE <br>
     *        COM_QIHOO_VIDEOCLOUD_PLAYER_OPTION_SCHEDULE_URL | COM_QIHOO_VIDEOCLOUD_PLAYER_OPTION_RENDERMODE <br>
     *        COM_QIHOO_VIDEOCLOUD_PLAYER_OPTION_PLAYMODE | COM_QIHOO_VIDEOCLOUD_PLAYER_OPTION_MUTE <br>
     *        COM_QIHOO_VIDEOCLOUD_PLAYER_OPTION_STREAMTYPE | COM_QIHOO_VIDEOCLOUD_PLAYER_OPTION_PREVIEWDURATION <br>
     *        COM_QIHOO_VIDEOCLOUD_PLAYER_OPTION_DECODEMODE 不支持的key会忽略
     * @return 0 成功（可能|不部分）
     *         1006 参数非法
     *         1007 状态参数非法
     *         1008 setDataSource 源路径无效
     *         1009 setDataSource 权限问题
     */
    @Override
    public int setDataSource(int playType, String sn, String accessKey, String SecretKey, Map<String, Object> options) {
        // The sn string itself is the path or URI given to MediaPlayer.setDataSource(String).
        // accessKey and SecretKey are never read.
        PlayerLogger.i(TAG, "setDataSource sn=" + sn + " playType=" + playTypeStr(playType));

        // Only playType 1 is accepted; playTypeStr labels it VOD. Any other value returns 1006
        // before the player or the options are touched.
        if (playType != 1) {
            PlayerLogger.e(TAG, "playType != IQHVCPlayerAdvanced.PLAYTYPE_VOD");
            return 1006;
        }
        if (TextUtils.isEmpty(sn)) {
            PlayerLogger.e(TAG, "sn is empty!!!");
            return 1006;
        }
        // Checks early that the player still exists, so the options are not stored on a released
        // wrapper.
        mMediaPlayerLock.lock();
        try {
            if (mMediaPlayer == null) {
                PlayerLogger.e(TAG, "mMediaPlayer == null");
                return 1007;
            }
        } finally {
            mMediaPlayerLock.unlock();
        }

        // set options
        if (options != null && !options.isEmpty()) {
            PlayerLogger.i(TAG, options.toString());

            // The start position is handed to seekTo in onPrepared when it is above 0. The inner
            // playType test always holds here, because other types returned earlier.
            Object o = options.get("com.qihoo.videocloud.QHVCPlayer.position");
            if (o != null && o instanceof Integer) {
                if (playType == 1) {
                    mSeekToInitValue = (Integer)o;
                } else {
                    PlayerLogger.e(TAG, "set data source. option position invalid!");
                }
            }

            // These keys are recognized only to log a warning. Their values are ignored.
            o = options.get("com.qihoo.videocloud.QHVCPlayer.positionAccurate");
            if (o != null && o instanceof Boolean) {
                PlayerLogger.w(TAG, "seekTo accurate not support!");
            }

            o = options.get("com.qihoo.videocloud.QHVCPlayer.scheduleUrl");
            if (o != null && o instanceof String) {
                PlayerLogger.w(TAG, "schedule not support!");
            }

            // Accepted only in the range 0..2. For example, 5 leaves the previous mode in place.
            // getRenderMode returns it, and release() resets it to 0.
            o = options.get("com.qihoo.videocloud.QHVCPlayer.renderMode");
            if (o != null && o instanceof Integer) {
                int mode = (Integer)o;
                if (mode >= 0 && mode <= 2) {
                    mRenderMode = mode;
                }
            }

            o = options.get("com.qihoo.videocloud.QHVCPlayer.playMode");
            if (o != null && o instanceof Integer) {
                PlayerLogger.w(TAG, "play mode not support!");
            }

            // Stored only here. onPrepared applies it through setMute once the state is PREPARED.
            o = options.get("com.qihoo.videocloud.QHVCPlayer.mute");
            if (o != null && o instanceof Boolean) {
                mMute = (boolean)o;
            }

            o = options.get("com.qihoo.videocloud.QHVCPlayer.streamType");
            if (o != null && o instanceof String) {
                PlayerLogger.w(TAG, "stream type not support!");
            }

            o = options.get("com.qihoo.videocloud.QHVCPlayer.previewDuration");
            if (o != null && o instanceof Integer) {
                PlayerLogger.w(TAG, "preview duration not support!");
            }

            o = options.get("com.qihoo.videocloud.QHVCPlayer.decodeMode");
            if (o != null && o instanceof Integer) {
                PlayerLogger.w(TAG, "decode mode not support!");
            }
        }

        // set data source
        mMediaPlayerLock.lock();
        try {
            int playerState = getPlayerState();
            // Nothing in this class moves the state back to IDLE, so each wrapper accepts only one
            // successful setDataSource. A later call returns 1007.
            if (mMediaPlayer == null || playerState != STATE_IDLE) {
                PlayerLogger.w(TAG, "do not " + "setDataSource" + ". state: " + mPlayerStateStr);
                return 1007;
            }

            mMediaPlayer.setDataSource(sn);
            setPlayerState(STATE_INITIALIZED);

            // Created once and kept until the wrapper is dropped. stop() uses it to cancel the p2p
            // task of each source.
            if (mNetHelper == null) {
                mNetHelper = new NetHelper();
            }

            return 0;
        } catch (IOException e) {
            PlayerLogger.w(TAG, e.getMessage());
            return 1008;
        } catch (IllegalArgumentException e) {
            PlayerLogger.w(TAG, e.getMessage());
            return 1006;
        } catch (SecurityException e) {
            PlayerLogger.w(TAG, e.getMessage());
            return 1009;
        } catch (IllegalStateException e) {
            PlayerLogger.w(TAG, e.getMessage());
            return 1007;
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    /**
     * setDataSource
     * @param playType IQHVCPlayer.PLAYTYPE_VOD | IQHVCPlayer.PLAYTYPE_LIVE
     * @param rids
     * @param sn
     * @param defaultIndex
     * @param accessKey 忽略 设置null
     * @param SecretKey 忽略 设置null
     * @param options 同setDataSource(playType,sn,accessKey,SecretKey,options)
     * @return
     */
    @Override
    public int setDataSource(int playType, String[] rids, String[] sn, int defaultIndex, String accessKey,
                             String SecretKey, Map<String, Object> options) {
        // Validated before anything is stored. For example, three rids with three sn entries and
        // defaultIndex 3 returns 1006. The rids are used only for the length check.
        if (rids == null || sn == null) {
            PlayerLogger.w(TAG, "rid or sn is null");
            return 1006;
        }
        if (rids.length != sn.length) {
            PlayerLogger.w(TAG, "rid.length != sn.length");
            return 1006;
        }
        if (defaultIndex < 0 || defaultIndex >= sn.length) {
            PlayerLogger.w(TAG, "defaultIndex < 0 || defaultIndex >= sources.length");
            return 1006;
        }
        // Assigned before delegating, so the list stays set even if the inner call fails; stop()
        // then cancels every entry.
        mSource = sn;
        return setDataSource(playType, sn[defaultIndex], accessKey, SecretKey, options);
    }

    private String playTypeStr(int playType) {
        // Used only for logging. Every value other than 1 prints as LIVE.
        return playType == 1 ? "VOD" : "LIVE";
    }

    /**
     * setDataSource
     * @param playType IQHVCPlayer.PLAYTYPE_VOD | IQHVCPlayer.PLAYTYPE_LIVE
     * @param sn
     * @param accessKey 忽略
     * @return
     */
    @Override
    public int setDataSource(int playType, String sn, String accessKey) {
        // Passes a null secret and null options, so no stored option changes.
        return setDataSource(playType, sn, accessKey, null, null);
    }

    /**
     * setDataSource
     * @param playType IQHVCPlayer.PLAYTYPE_VOD | IQHVCPlayer.PLAYTYPE_LIVE
     * @param sn
     * @param accessKey 忽略
     * @param options 同setDataSource(playType,sn,accessKey,SecretKey,options)
     * @return
     */
    @Override
    public int setDataSource(int playType, String sn, String accessKey, Map<String, Object> options) {
        return setDataSource(playType, sn, accessKey, null, options);
    }

    private NetHelper mNetHelper;
    /**
     * Finds the static cancelP2pTask(String) method of QHVCNet by reflection, so this class
     * compiles and runs without that library. If the lookup fails, mCancelP2pTaskMethod stays null
     * and every cancel does nothing.
     */
    public class NetHelper {
        private Method mCancelP2pTaskMethod;
        public NetHelper() {
            try {
                // Throwable is caught so that a missing class or linkage error is only logged and
                // does not escape the constructor.
                Class cls = Class.forName("com.qihoo.videocloud.api.QHVCNet");
                mCancelP2pTaskMethod = cls.getMethod("cancelP2pTask", String.class);
            } catch (Throwable t) {
                PlayerLogger.w(TAG, "ex: " + t.getMessage());
            }
        }

        public void cancelP2pTask(String id) {
            if (mCancelP2pTaskMethod == null || TextUtils.isEmpty(id)) {
                return;
            }
            try {
                // A null receiver invokes the method as static. Any exception it throws is
                // swallowed, so one failing id does not stop the loop in stop().
                mCancelP2pTaskMethod.invoke(null, id);
                PlayerLogger.v(TAG, "cancel p2p task: " + id);
            } catch (Exception e) {}
        }
    }

    /**
     * setDisplay
     * @param surfaceTexture
     */
    @Override
    public void setDisplay(ILiveCloudDisplay surfaceTexture) {
        PlayerLogger.d(TAG, "setDisplay.");
        // Only QHVCTextureView displays are used, and only once their SurfaceTexture is available.
        // Until then nothing is attached until setDisplay or setSurface is called again.
        if (surfaceTexture != null && surfaceTexture instanceof QHVCTextureView) {
            QHVCTextureView textureView = (QHVCTextureView)surfaceTexture;
            if (textureView.isAvailable()) {
                setSurface("setDisplay", textureView.getSurfaceTexture());
            } else {
                PlayerLogger.w(TAG, "textureView not isAvailable.");
            }
        } else {
            // Other display types, and null, are only logged.
            PlayerLogger.w(TAG, "display: " + (surfaceTexture == null ? "" : surfaceTexture.toString()));
        }
    }

    /**
     * setSurfaceRenderListener
     * @param listener
     */
    private SurfaceRenderListener mSurfaceRenderListener;
    @Override
    public void setSurfaceRenderListener(SurfaceRenderListener listener) {
        PlayerLogger.w(TAG, "setSurfaceRenderListener not support.");
    }

    /**
     * The viewport is cached so that a SurfaceTextureEGLSurface created later in setSurface
     * receives the same rectangle.
     */
    private int mSurfaceX;
    private int mSurfaceY;
    private int mSurfaceWidth;
    private int mSurfaceHeight;
    /**
     * setSurfaceViewport
     * @param x
     * @param y
     * @param width
     * @param height
     * @return
     */
    @Override
    public synchronized int setSurfaceViewport(int x, int y, int width, int height) {
        PlayerLogger.w(TAG, "setSurfaceViewport. " + x + " " + y + " " + width + " " + height);
        mSurfaceX = x;
        mSurfaceY = y;
        mSurfaceWidth = width;
        mSurfaceHeight = height;

        // When the helper already exists, the new viewport applies at once; otherwise it waits for
        // setSurface.
        if (mSurfaceTextureEGLSurface != null) {
            mSurfaceTextureEGLSurface.setSurfaceViewport(x, y, width, height);
        }

        return 0;
    }

    /**
     * setVolume
     * @param volume 0 ~ 1.0f
     * @return
     */
    private float mVolume = 1.0f;
    @Override
    public int setVolume(float volume) {
        // The value is applied to both channels and remembered in mVolume, which setMute(false)
        // restores. No range check is done here.
        PlayerLogger.d(TAG, "setVolume. " + volume);
        mMediaPlayerLock.lock();
        try {
            int playerState = getPlayerState();
            // Refused only when released or in ERROR. Setting volume in IDLE or INITIALIZED goes
            // straight to MediaPlayer.
            if (mMediaPlayer == null || playerState == STATE_ERROR) {
                PlayerLogger.w(TAG, "do not " + "setVolume" + ". state: " + mPlayerStateStr);
                return 1007;
            }

            mVolume = volume;

            mMediaPlayer.setVolume(volume, volume);

            return 0;
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    private boolean mMute = false;
    /**
     * setMute
     * @param on
     * @return
     */
    @Override
    public int setMute(boolean on) {
        PlayerLogger.d(TAG, "setMute. " + on);
        // The state is read before the lock. PREPARING is refused here, which is why a mute given
        // in the options is applied from onPrepared after the state has become PREPARED.
        int playerState = getPlayerState();
        mMediaPlayerLock.lock();
        try {
            if (mMediaPlayer == null || playerState == STATE_PREPARING || playerState == STATE_ERROR) {
                PlayerLogger.w(TAG, "do not " + "setMute" + ". state: " + mPlayerStateStr);
                return 1007;
            }

            mMute = on;
            if (mMute) {
                // Muting zeroes the player volume but keeps mVolume. For example, after
                // setVolume(0.6f) and setMute(true), getVolume still returns 0.6.
                mMediaPlayer.setVolume(0f, 0f);
            } else {
                mMediaPlayer.setVolume(mVolume, mVolume);
            }

            return 0;
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    /**
     * getVolume
     * @return
     * @throws IllegalStateException
     */
    @Override
    public float getVolume() throws IllegalStateException {
        PlayerLogger.d(TAG, "getVolume. ");
        mMediaPlayerLock.lock();
        try {
            // Returns 0 after release(); otherwise it returns the cached mVolume without asking
            // MediaPlayer.
            if (mMediaPlayer == null) {
                return 0f;
            }
            return mVolume;
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    /**
     * isMute
     * @return
     */
    @Override
    public boolean isMute() {
        PlayerLogger.d(TAG, "isMute.");
        // Read without the lock. It reflects the last setMute or mute option, and release() resets
        // it to false.
        return mMute;
    }

    /**
     * Set by start() and cleared only by release(). isPaused uses it so that a prepared,
     * never-started player is not reported as paused.
     */
    private boolean mPlayedAtLeastOnce = false;
    /**
     * isPaused
     * @return
     */
    @Override
    public boolean isPaused() {
        PlayerLogger.d(TAG, "isPaused.");
        // Example: after start() and pause() at 5000 ms, isPlaying is false, the position is 5000
        // and the flag is set, so the result is true. Before the first start the result is false.
        // A position of -1 from an exception fails the position term, but the first-frame flag can
        // still satisfy that term.
        return !isPlaying() && (getCurrentPosition() > 0 || mReceiveRenderMsg) && mPlayedAtLeastOnce;
    }

    /**
     * isPlaying
     * @return
     */
    @Override
    public boolean isPlaying() {
        int playerState = getPlayerState();
        // PREPARING and ERROR are answered false without asking MediaPlayer. In the other states
        // MediaPlayer decides, and a state exception also yields false.
        if (mMediaPlayer == null || playerState == STATE_PREPARING || playerState == STATE_ERROR) {
            PlayerLogger.w(TAG, "do not " + "isPlaying" + ". state: " + mPlayerStateStr);
            return false;
        }
        mMediaPlayerLock.lock();
        try {
            if (mMediaPlayer == null) {
                return false;
            }
            return mMediaPlayer.isPlaying();
        } catch (IllegalStateException ex) {
            PlayerLogger.w(TAG, ex.getMessage());
            return false;
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    /**
     * getDuration
     * @return
     */
    @Override
    public int getDuration() {
        int playerState = getPlayerState();
        // Returns 0 in IDLE, INITIALIZED, PREPARING and ERROR, or after release. The timer and the
        // position poll treat 0 as no duration and send nothing.
        if (mMediaPlayer == null || playerState == STATE_IDLE || playerState == STATE_INITIALIZED
            || playerState == STATE_PREPARING || playerState == STATE_ERROR) {
            PlayerLogger.w(TAG, "do not " + "getDuration" + ". state: " + mPlayerStateStr);
            return 0;
        }
        mMediaPlayerLock.lock();
        try {
            if (mMediaPlayer == null) {
                return 0;
            }
            return mMediaPlayer.getDuration();
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    /**
     * getCurrentTime
     * @return
     */
    @Override
    public int getCurrentPosition() {
        int playerState = getPlayerState();
        if (mMediaPlayer == null || playerState == STATE_PREPARING || playerState == STATE_ERROR) {
            PlayerLogger.w(TAG, "do not " + "getCurrentPosition" + ". state: " + mPlayerStateStr);
            return 0;
        }

        mMediaPlayerLock.lock();
        try {
            if (mMediaPlayer == null) {
                return 0;
            }
            // In milliseconds, as MediaPlayer reports it.
            return mMediaPlayer.getCurrentPosition();
        } catch (Exception ex) {
            PlayerLogger.e(TAG, ex.getMessage());
            // -1 marks a failed query, unlike the 0 returned for refused states. The timer task's
            // position >= 0 test skips it.
            return -1;
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    @Override
    public long getCurrentStreamTime() {
        PlayerLogger.w(TAG, "getCurrentStreamTime not support.");
        return 0;
    }

    /**
     * seekTo
     * @param time
     * @return
     */
    private int mSeekToInitValue = 0;
    /**
     * Accepted from PREPARED, STARTED, PAUSED and PLAYBACK_COMPLETED. The time goes straight to
     * MediaPlayer.seekTo in milliseconds. onPrepared calls this after setting PREPARED, so the
     * initial position from the options passes the check.
     */
    @Override
    public int seekTo(int time) {
        PlayerLogger.d(TAG, "seekTo. " + time);
        int playerState = getPlayerState();
        if (mMediaPlayer == null || playerState == STATE_IDLE || playerState == STATE_INITIALIZED
            || playerState == STATE_PREPARING  || playerState == STATE_STOPPED || playerState == STATE_ERROR) {
            PlayerLogger.w(TAG, "do not " + "seekTo" + ". state: " + mPlayerStateStr);
            return 1007;
        }

        mMediaPlayerLock.lock();
        try {
            if (mMediaPlayer == null) {
                return 1007;
            }
            PlayerLogger.d(TAG, "do seekTo.");
            mMediaPlayer.seekTo(time);
            // After completion a seek also restarts playback. For example, seekTo(0) in
            // PLAYBACK_COMPLETED calls start(), which takes the reentrant lock again and sets
            // STARTED.
            if (getPlayerState() == STATE_PLAYBACK_COMPLETED) {
                start();
            }
            return 0;
        } catch (IllegalStateException e) {
            PlayerLogger.w(TAG, e.getMessage());
            return 1007;
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    /**
     * seekTo
     * @param time
     * @param accurate
     * @return
     */
    @Override
    public int seekTo(int time, boolean accurate) {
        // The accurate flag is ignored; the call behaves like seekTo(time).
        PlayerLogger.w(TAG, "seekTo(not support accurate). " + time + " " + accurate);
        return seekTo(time);
    }

    /**
     * release player resource
     */
    @Override
    public void release() {
        // Order: free the player and set END under the lock, cancel the timer, drop the handler
        // with its queued messages, reset the flags, then free the surfaces under the monitor.
        PlayerLogger.d(TAG, "release.");
        mMediaPlayerLock.lock();
        mSurfaceRenderListener = null;
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            // Set even when the player was already null. setSurface then returns early, and other
            // calls see a null player and return their refusal values.
            setPlayerState(STATE_END);
        } finally {
            mMediaPlayerLock.unlock();
        }

        // Stops the periodic polling before the handler is dropped, so the timer task finds no
        // handler if it is running right now.
        stopTimer();

        mHandlerLock.lock();
        try {
            if (mHandler != null) {
                // Passing null removes every pending message, including a delayed
                // MSG_QUERY_PLAYING_POSITION. Nulling mHandler makes later send attempts from the
                // timer or the EGL callback do nothing.
                mHandler.removeCallbacksAndMessages(null);
                mHandler = null;
            }
        } finally {
            mHandlerLock.unlock();
        }

        // Restores the initial field values. mVideoBuffering goes back to true, matching its
        // declaration, so the first rendered frame would again report the end of buffering.
        mMute = false;
        mVolume = 1.0f;
        mPlayerId = 0;
        mSeekToInitValue = 0;
        mPlayedAtLeastOnce = false;
        mNotifyVideoRenderingMsg = false;
        mQueryPlayingPosition = false;
        mReceiveRenderMsg = false;
        mVideoBuffering = true;
        mRenderMode = 0;

        // Unlike stop(), this also frees mSurface. Each field is released before it is nulled.
        synchronized (this) {
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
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
    }

    private int mRenderMode = 0;
    @Override
    public int getRenderMode() {
        // 0 by default, otherwise the value 0..2 taken from the renderMode option.
        return mRenderMode;
    }

    /**
     * isSystemMediaPlayer
     * @return
     */
    @Override
    public boolean isSystemMediaPlayer() {
        // Always true, telling callers that this implementation wraps the system player.
        return true;
    }

    /**
     * 获取缓冲区总时长
     * @return
     */
    @Override
    public long getCacheDuration() {
        PlayerLogger.w(TAG, "getCacheDuration not support.");
        // Always -1, because this player keeps no buffer information.
        return -1;
    }

    /**
     * getPlayerId
     * @return
     */
    private int mPlayerId = 0;
    @Override
    public long getPlayerId() {
        // The id is MediaPlayer's hashCode, taken on the first call with a live player and cached.
        // getHandle returns the cached field directly, so callbacks carry 0 until getPlayerId has
        // been called at least once.
        mMediaPlayerLock.lock();
        try {
            if (mMediaPlayer == null) {
                return mPlayerId;
            }
            if (mPlayerId == 0) {
                mPlayerId = mMediaPlayer.hashCode();
                PlayerLogger.d(TAG, "getPlayerId. " + mPlayerId);
            }
            return mPlayerId;
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    /**
     * Called from prepareAsync while mMediaPlayerLock is already held; the reentrant lock allows
     * the second lock() here. Each callback passes getHandle() as the first argument to the
     * IQHVCPlayer listener.
     */
    private void initListener() {
        mMediaPlayerLock.lock();
        try {
            if (mMediaPlayer == null) {
                return;
            }
            //param[0] int handle
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    PlayerLogger.d(TAG, "onPrepared");
                    // PREPARED is set and mPreparing cleared before the follow-up calls, so that
                    // seekTo and setMute pass their state checks. The user listener is told last.
                    setPlayerState(STATE_PREPARED);
                    mPreparing = false;
                    // A value of 0 or below means no initial seek. The value is kept until
                    // release(), so preparing again after stop seeks to the same position again.
                    if (mSeekToInitValue > 0) {
                        MediaPlayerWrapper.this.seekTo(mSeekToInitValue);
                    }

                    if (mMute) {
                        MediaPlayerWrapper.this.setMute(MediaPlayerWrapper.this.mMute);
                    }

                    if (mOnPreparedListener != null) {
                        mOnPreparedListener.onPrepared();
                    }
                }
            });
            //param[0] int handle
            mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    PlayerLogger.d(TAG, "onSeekComplete");
                    if (mOnSeekCompleteListener != null) {
                        // Also fires for the initial seek issued from onPrepared.
                        mOnSeekCompleteListener.onSeekComplete(getHandle());
                    }
                }
            });

            //param[0] int handle
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    PlayerLogger.d(TAG, "onCompletion");
                    // On Android, MediaPlayer calls onCompletion after an error whose onError
                    // returned false. The ERROR check keeps that from turning into
                    // PLAYBACK_COMPLETED and a completion callback.
                    if (getPlayerState() != STATE_ERROR) {
                        setPlayerState(STATE_PLAYBACK_COMPLETED);
                        if (mOnCompletionListener != null) {
                            mOnCompletionListener.onCompletion(getHandle());
                        }
                    } else {
                        PlayerLogger.w(TAG, "in error state receive complete msg, do nothing.");
                    }
                }
            });

            //param[0] int handle
            mMediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    PlayerLogger.d(TAG, "onInfo. what: " + what + " extra: " + extra);
                    //@see MediaPlayer.MEDIA_INFO_***
                    switch (what) {
                        // The first MEDIA_INFO_VIDEO_RENDERING_START event both ends the initial
                        // buffering state and, only once per session, reports 2001 and 2012 with
                        // extra 20001. The buffering start and end events and the default branch
                        // are handled separately, and every other code is passed through unchanged.
                        case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                            // mVideoBuffering starts true, and release() sets it back to true. As
                            // a result, the first rendered frame is reported as the end of
                            // buffering even though no MEDIA_INFO_BUFFERING_START was seen.
                            if (mVideoBuffering) {
                                // 已缓冲完毕
                                PlayerLogger.i(TAG, "receive MEDIA_INFO_VIDEO_RENDERING_START onBufferingStop");
                                mVideoBuffering = false;
                                if (mOnBufferingEventListener != null) {
                                    mOnBufferingEventListener.onBufferingStop(getHandle());
                                }
                            }

                            // mReceiveRenderMsg is shared with the simulated path in EventHandler,
                            // so the pair of info events goes out once per session, whichever path
                            // sees a frame first.
                            if (!mReceiveRenderMsg) {
                                mReceiveRenderMsg = true;
                                if (mOnInfoListener != null) {
                                    PlayerLogger.i(TAG, "live first start.");
                                    mOnInfoListener.onInfo(getHandle(), 2001, 20001);
                                    PlayerLogger.i(TAG, "device render first frame.");
                                    mOnInfoListener.onInfo(getHandle(), 2012, 20001);
                                }
                            }
                            break;
                        // Every buffering start is reported and arms the next stop.
                        case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                            mVideoBuffering = true;
                            if (mOnBufferingEventListener != null) {
                                mOnBufferingEventListener.onBufferingStart(getHandle());
                            }
                            break;
                        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                            // A stop is reported only when a start or the initial true value
                            // preceded it. A second consecutive end event is dropped.
                            if (mVideoBuffering) {
                                // 已缓冲完毕
                                mVideoBuffering = false;
                                if (mOnBufferingEventListener != null) {
                                    mOnBufferingEventListener.onBufferingStop(getHandle());
                                }
                            }
                            break;

                        // Any other code goes to the info listener with its what and extra values
                        // unchanged.
                        default:
                            if (mOnInfoListener != null) {
                                mOnInfoListener.onInfo(getHandle(), what, extra);
                            }
                            break;
                    }
                    // Always true, so MediaPlayer treats each info event as handled.
                    return true;
                }
            });

            //param[0] int handle
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    PlayerLogger.w(TAG, "onError. what: " + what + " extra: " + extra);
                    // ERROR makes most later calls return their refusal values. On Android, the
                    // returned boolean decides whether MediaPlayer also calls onCompletion; with
                    // no listener the result is false.
                    setPlayerState(STATE_ERROR);
                    if (mOnErrorListener != null) {
                        return mOnErrorListener.onError(getHandle(), what, extra);
                    }
                    return false;
                }
            });

            //param[0] int handle
            //param[1] int width
            //param[2] int height
            mMediaPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    PlayerLogger.d(TAG, "onVideoSizeChanged. width: " + width + " height: " + height);
                    if (mOnVideoSizeChangedListener != null) {
                        mOnVideoSizeChangedListener.onVideoSizeChanged(getHandle(), width, height);
                    }
                }
            });

            //param[0] int handle
            //param[1] int percent
            mMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
                @Override
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    PlayerLogger.d(TAG, "onBufferingUpdate. percent: " + percent);
                    if (mOnBufferingUpdateListener != null) {
                        // Clamped before the preparing check. For example, 120 becomes 100 and -5
                        // becomes 0.
                        if (percent < 0) {
                            percent = 0;
                        } else if (percent > 100) {
                            percent = 100;
                        }
                        // Only forward the buffering updates only in case we are not preparing.
                        if (mPreparing && (percent == 100)) {
                            PlayerLogger.w(TAG, "onBufferingUpdate(100) invoked while in preparing state - ignoring");
                            return;
                        }
                        mOnBufferingUpdateListener.onBufferingUpdate(getHandle(), percent);
                    }
                }
            });
        } finally {
            mMediaPlayerLock.unlock();
        }
    }

    /**
     * The cached id, or 0 before getPlayerId has run or after release().
     */
    private int getHandle() {
        return mPlayerId;
    }

    private String getPlayerStateStr(int playerState) {
        // An index outside 0..9 gives an empty string rather than an exception.
        return playerState >= 0 && playerState < PLAYER_STATES.length ? PLAYER_STATES[playerState] : "";
    }

    /**
     * Synchronized on this, the same monitor as setSurface and the surface blocks in stop and
     * release. Callback threads and caller threads therefore see each other's writes.
     */
    private synchronized @MediaPlayerState int getPlayerState() {
        return  mPlayerState;
    }

    private synchronized void setPlayerState(@MediaPlayerState int state) {
        mPlayerState = state;
        mPlayerStateStr = getPlayerStateStr(state);
        PlayerLogger.i(TAG, "setPlayerState: " + mPlayerStateStr);
    }

    /* 内部处理状态启动 start */
    private static final int MSG_SIMULATE__MEDIA_INFO_VIDEO_RENDERING_START = 1000;
    /**
     * 1000 to 1002 are local message codes. The poll delay is 200 ms.
     */
    private static final int MSG_QUERY_PLAYING_POSITION = 1001;
    private static final int MSG_PROGRESS_CHANGE = 1002;
    private static final int CONSTANT_MSG_QUERY_PLAYING_POSITION_DELAY = 200;
    private EventHandler mHandler;
    /**
     * Created by startTimer on the main looper, so progress callbacks and simulated first-frame
     * callbacks reach listeners on the main thread.
     */
    public class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SIMULATE__MEDIA_INFO_VIDEO_RENDERING_START:
                    // 模拟系统的MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START
                    PlayerLogger.i(TAG, "receive MSG_SIMULATE__MEDIA_INFO_VIDEO_RENDERING_START.");

                    // Same handling as the MEDIA_INFO_VIDEO_RENDERING_START case in onInfo,
                    // sharing the same two flags, so either source ends buffering and reports the
                    // first frame once.
                    if (mVideoBuffering) {
                        // 已缓冲完毕
                        PlayerLogger.i(TAG, "receive MSG_SIMULATE__MEDIA_INFO_VIDEO_RENDERING_START onBufferingStop");
                        mVideoBuffering = false;
                        if (mOnBufferingEventListener != null) {
                            mOnBufferingEventListener.onBufferingStop(getHandle());
                        }
                    }

                    if (!mReceiveRenderMsg) {
                        mReceiveRenderMsg = true;
                        if (mOnInfoListener != null) {
                            PlayerLogger.i(TAG, "[simulate] live first start.");
                            mOnInfoListener.onInfo(getHandle(), 2001, 20001);
                            PlayerLogger.i(TAG, "[simulate] device render first frame.");
                            mOnInfoListener.onInfo(getHandle(), 2012, 20001);
                        }
                    }

                    break;
                case MSG_QUERY_PLAYING_POSITION:
                    PlayerLogger.i(TAG, "query playing position.(for notify MEDIA_INFO_VIDEO_RENDERING_START)");
                    // Polls every 200 ms while playing until both duration and position are
                    // positive, then sends the simulated render message once. Example: position 0
                    // on the first tick, then 180 with duration 60000 at the next poll, so the
                    // message is sent.
                    if (!mNotifyVideoRenderingMsg) {
                        // Runs on the main thread and takes mMediaPlayerLock inside isPlaying,
                        // getDuration and getCurrentPosition.
                        if (isPlaying()) {
                            int duration = getDuration();
                            int position = getCurrentPosition();
                            if (duration > 0 && position > 0) {
                                mNotifyVideoRenderingMsg = true;

                                // duration > 0 && position > 0
                                // MEDIA_INFO_VIDEO_RENDERING_START
                                mHandlerLock.lock();
                                try {
                                    if (mHandler != null) {
                                        PlayerLogger.i(TAG, "duration: " + duration + " position: " + position);
                                        mHandler.sendEmptyMessage(MSG_SIMULATE__MEDIA_INFO_VIDEO_RENDERING_START);
                                    }
                                } finally {
                                    mHandlerLock.unlock();
                                }
                            } else {
                                mHandlerLock.lock();
                                try {
                                    if (mHandler != null) {
                                        mHandler.sendEmptyMessageDelayed(MSG_QUERY_PLAYING_POSITION, CONSTANT_MSG_QUERY_PLAYING_POSITION_DELAY);
                                    }
                                } finally {
                                    mHandlerLock.unlock();
                                }
                            }
                        } else {
                            // stop query playing position
                            mHandlerLock.lock();
                            try {
                                if (mHandler != null) {
                                    // Polling ends when playback is not running.
                                    // mQueryPlayingPosition stays true, so simulateMediaPlayerMsg
                                    // does not start another poll; a later tick with position > 0
                                    // posts the message directly.
                                    mHandler.removeMessages(MSG_QUERY_PLAYING_POSITION);
                                }
                            } finally {
                                mHandlerLock.unlock();
                            }
                        }

                    }
                    break;
                case MSG_PROGRESS_CHANGE:
                    PlayerLogger.d(TAG, "onProgressChange. state: " + mPlayerStateStr + " duration : "
                        + msg.arg1 + " position : " + msg.arg2);
                    // arg1 is the duration and arg2 the position, both in milliseconds as read by
                    // the timer task.
                    if (mOnProgressChangeListener != null) {
                        mOnProgressChangeListener.onProgressChange(getHandle(), msg.arg1, msg.arg2);
                    }
                    break;
            }

        }
    }

    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Guards creating, nulling and sending through mHandler. Each sender checks for null under
     * this lock before posting.
     */
    private final ReentrantLock mHandlerLock = new ReentrantLock();
    /**
     * Keeps simulateMediaPlayerMsg from starting a second polling chain in one session. release()
     * resets it.
     */
    private boolean mQueryPlayingPosition = false;
    /**
     * Set as soon as the simulated first frame is scheduled, so neither the timer path nor the
     * poll schedules it twice.
     */
    private boolean mNotifyVideoRenderingMsg = false;
    // 接收到第一帧
    private volatile boolean mReceiveRenderMsg = false;
    // 缓冲中
    private volatile boolean mVideoBuffering = true;

    private void simulateMediaPlayerMsg(int duration, int position) {
        // MEDIA_INFO_VIDEO_RENDERING_START exists only from API 17 (JELLY_BEAN_MR1), so only older
        // systems simulate it from the playback position.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // When playback has moved past 0, the message is posted at once. The flag is set even
            // when no info listener exists, in which case nothing is posted and the buffering stop
            // comes only from the other paths.
            if (position > 0) {
                if (!mNotifyVideoRenderingMsg) {
                    mNotifyVideoRenderingMsg = true;

                    if (mOnInfoListener != null) {
                        mHandlerLock.lock();
                        try {
                            if (mHandler != null) {
                                PlayerLogger.i(TAG, "query video rending status start. position: " + position);
                                mHandler.obtainMessage(MSG_SIMULATE__MEDIA_INFO_VIDEO_RENDERING_START).sendToTarget();
                            }
                        } finally {
                            mHandlerLock.unlock();
                        }
                    }
                }
            } else {
                // At position 0 the first frame cannot be inferred yet, so a 200 ms poll is
                // started, once per session.
                if (!mNotifyVideoRenderingMsg && !mQueryPlayingPosition) {
                    mQueryPlayingPosition = true;

                    mHandlerLock.lock();
                    try {
                        if (mHandler != null) {
                            PlayerLogger.i(TAG, "query playing position start.");
                            mHandler.sendEmptyMessageDelayed(MSG_QUERY_PLAYING_POSITION, CONSTANT_MSG_QUERY_PLAYING_POSITION_DELAY);
                        }
                    } finally {
                        mHandlerLock.unlock();
                    }
                }
            }
        }
    }

    private void startTimer() {
        // stopTimer is called only from release(), so after pause or stop the timer keeps running
        // and a later start() returns here.
        if (mTimer != null && mTimerTask != null) {
            return;
        }
        mHandlerLock.lock();
        try {
            // Created before the timer so the task's first immediate run already finds a handler.
            mHandler = new EventHandler(Looper.getMainLooper());
        } finally {
            mHandlerLock.unlock();
        }
        // 系统提供的MediaPlayer内部处理
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. mHandler is read without the lock only as a quick exit
                // and is checked again under mHandlerLock before each send.
                if (mHandler != null) {
                    if (isPlaying()) {
                        int duration = getDuration();
                        int position = getCurrentPosition();
                        // A zero duration or a -1 position skips both the simulation and the
                        // progress report for this tick.
                        if (duration > 0 && position >= 0) {
                            simulateMediaPlayerMsg(duration, position);

                            if (mOnProgressChangeListener != null) {
                                mHandlerLock.lock();
                                try {
                                    if (mHandler != null) {
                                        mHandler.obtainMessage(MSG_PROGRESS_CHANGE, duration, position)
                                            .sendToTarget();
                                    }
                                } finally {
                                    mHandlerLock.unlock();
                                }
                            }
                        }
                    }
                }
            }
        };

        // No initial delay, then a fixed period of 1000 ms.
        mTimer.scheduleAtFixedRate(mTimerTask, 0, 1000);
    }

    /**
     * Cancels both objects and nulls them, which would let startTimer create a fresh pair.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null){
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }
    /* 内部处理状态启动 end */

    /* 简化代码,以下是Surface相关逻辑 */
    private SurfaceTexture mSurfaceTextCache = null;
    /**
     * Freed only in release().
     */
    private Surface mSurface = null;
    /**
     * Wraps the EGL helper's internal SurfaceTexture and is the surface MediaPlayer decodes into.
     * It is created in onSurfaceTextureCreated and freed on destroy, stop or release.
     */
    private Surface mSurfaceRead = null;
    /**
     * The last texture passed to setSurface, null included. It is used only to ignore a repeated
     * null.
     */
    private SurfaceTexture mSurfaceTextureCheck = null;
    /**
     * Brightness 0, contrast 1 and saturation 1 are passed to the helper on every setSurface with
     * a texture; setFilterValues does not change them.
     */
    private float mBrightnessValue = 0;
    private float mContrastValue = 1;
    private float mSaturationValue = 1;
    /**
     * Renders the decoded frames onto the display texture. It owns the internal texture behind
     * mSurfaceRead and reports first-frame and lifecycle events through its listener.
     */
    private SurfaceTextureEGLSurface mSurfaceTextureEGLSurface;
    @Override
    public synchronized void setSurface(String calledAPI, final SurfaceTexture texture) {
        PlayerLogger.d(TAG, "synchronized void setSurface from = " + calledAPI + " texture = " + texture);

        int playerState = getPlayerState();
        // After release() or an error the texture is ignored.
        if (playerState == STATE_END || playerState == STATE_ERROR) {
            PlayerLogger.i(TAG, "MediaPlayerWrapper setSurface return. state == STATE_END || state == STATE_ERROR");
            return;
        }

        // A repeated null is ignored. A first null still goes to the else branch and detaches the
        // helper.
        if (mSurfaceTextureCheck == texture && texture == null) {
            PlayerLogger.i(TAG, "MediaPlayerWrapper mSurfaceTextureCheck == texture && texture == null. return???");
            return;
        }

        mSurfaceTextureCheck = texture;

        if (texture != null) {
            mSurfaceTextCache = texture;
            // When the internal surface already exists, MediaPlayer is pointed at it again, and
            // the new display texture is still handed to the helper below.
            if (mSurfaceRead != null) {
                mMediaPlayerLock.lock();
                try {
                    if (mMediaPlayer != null) {
                        mMediaPlayer.setSurface(mSurfaceRead);
                    }
                } finally {
                    mMediaPlayerLock.unlock();
                }
            } else {
                // Built only when there is neither a helper nor an internal surface. Its callbacks
                // give MediaPlayer the internal surface and turn the first drawn frame into the
                // simulated render message.
                if (mSurfaceTextureEGLSurface == null) {
                    mSurfaceTextureEGLSurface = new SurfaceTextureEGLSurface();
                    mSurfaceTextureEGLSurface.init(new SurfaceTextureEGLSurface.SurfaceTextureListener() {
                        @Override
                        public void onFirstFrameAvailable() {
                            // Sends the simulated render message through mHandler, which exists
                            // only once start() has run. Before that the event is dropped.
                            PlayerLogger.d(TAG, "MediaPlayerWrapper onFirstFrameAvailable");
                            mHandlerLock.lock();
                            try {
                                if (mHandler != null) {
                                    PlayerLogger.i(TAG, "MediaPlayerWrapper first frame render");
                                    mHandler.sendEmptyMessage(MSG_SIMULATE__MEDIA_INFO_VIDEO_RENDERING_START);
                                }
                            } finally {
                                mHandlerLock.unlock();
                            }
                        }

                        @Override
                        public void onSurfaceTextureCreated(SurfaceTexture st) {
                            // Created here and attached at once if the player is still alive.
                            // setSurface reuses it for later display textures.
                            mSurfaceRead = new Surface(st);
                            mMediaPlayerLock.lock();
                            try {
                                if (mMediaPlayer != null) {
                                    mMediaPlayer.setSurface(mSurfaceRead);
                                }
                            } finally {
                                mMediaPlayerLock.unlock();
                            }

                            PlayerLogger.d(TAG, "MediaPlayerWrapper onSurfaceTextureCreated" + st);
                        }

                        @Override
                        public void onSurfaceTextureDestroyed(SurfaceTexture st) {
                            // Freed when the helper's texture goes away, so the next setSurface
                            // with a texture builds a new helper.
                            if (mSurfaceRead != null) {
                                mSurfaceRead.release();
                                mSurfaceRead = null;
                            }
                        }
                    }, mSurfaceRenderListener);
                }
            }

            // The display texture, the cached viewport and the filter values are pushed on every
            // call, so a replaced texture gets the same viewport.
            if (mSurfaceTextureEGLSurface != null) {
                mSurfaceTextureEGLSurface.setSurface(texture);
                mSurfaceTextureEGLSurface.setSurfaceViewport(mSurfaceX, mSurfaceY, mSurfaceWidth, mSurfaceHeight);
                mSurfaceTextureEGLSurface.setFilterValues(mBrightnessValue, mContrastValue, mSaturationValue);
            }
        } else {
            // Only detaches the display. The helper and mSurfaceRead are kept, so a later texture
            // reattaches without rebuilding the chain.
            if (mSurfaceTextureEGLSurface != null) {
                mSurfaceTextureEGLSurface.setSurface(null);
            }
        }
    }

    /* 非核心逻辑或者不支持,可以忽略处理的方法 */

    @Override
    public int addToGroup(int groupId) {
        // From here on the methods only log and return fixed values: -1, 1010, 0 or false,
        // depending on the method.
        PlayerLogger.w(TAG, "addToGroup not support.");
        return -1;
    }

    @Override
    public int disableRender(boolean enableVideoRender) {
        PlayerLogger.w(TAG, "disableRender not support. " + enableVideoRender);
        return 1010;
    }

    @Override
    public int enableBufferingLogic(boolean enableBufferingLogic) {
        PlayerLogger.w(TAG, "enableBufferingLogic not support.");
        return -1;
    }

    @Override
    public void enableUndistort(boolean enable) {
        PlayerLogger.w(TAG, "enableUndistort not support.");
    }

    @Override
    public boolean snapshot(String saveAbsolutePath) {
        PlayerLogger.w(TAG, "snapshot not support.");
        return false;
    }

    @Override
    public boolean snapshot(QHVCSnapshotListener snapShotListener) {
        // Returns false without logging, and the listener is never invoked.
        return false;
    }

    @Override
    public int writeStream(long streamId, int type, long buffer, int bufferSize, long timestamp, long duration, int continuous, long userData) {
        PlayerLogger.w(TAG, "writeStream not support.");
        return -1;
    }

    @Override
    public int startRecorder(String path, String recordType, RecordConfig recordConfig, OnRecordListener recordListener) {
        PlayerLogger.w(TAG, "startRecorder not support.");
        return -1;
    }

    @Override
    public int stopRecorder() {
        PlayerLogger.w(TAG, "stopRecorder not support.");
        return -1;
    }

    @Override
    public int switchSubtitles(int index) {
        PlayerLogger.w(TAG, "switchSubtitles not support.");
        // Returns 0 even though nothing is switched.
        return 0;
    }

    /**
     * Set only by the array overload of setDataSource and read by stop() to cancel a p2p task for
     * each entry.
     */
    private String[] mSource;

    @Override
    public long getLiveCurrentTimestamp() {
        PlayerLogger.w(TAG, "getLiveCurrentTimestamp not support.");
        return 0;
    }

    @Override
    public int setResolutionAdapt(boolean enable, QHVCSwitchResolutionListener listener) {
        PlayerLogger.w(TAG, "setResolutionAdapt not support.");
        return -1;
    }

    @Override
    public void switchResolution(int resolutionId, QHVCSwitchResolutionListener listener) {
        PlayerLogger.w(TAG, "switchResolution not support.");
    }

    @Override
    public int switchResolutionStop(String resolutionToken) {
        PlayerLogger.w(TAG, "switchResolutionStop not support.");
        return -1;
    }

    @Override
    public int getPropertyRotate() {
        // Always 0; no rotation is reported.
        return 0;
    }

    @Override
    public int getDecoderMode() {
        PlayerLogger.w(TAG, "getDecoderMode");
        // Always returns 11; only the call is logged.
        return 11;
    }

    @Override
    public int setPlayBackRate(float playbackRate) {
        PlayerLogger.w(TAG, "setPlayBackRate not support.");
        return 1010;
    }

    @Override
    public int setFontConfig(String config) {
        PlayerLogger.w(TAG, "setFontConfig not support.");
        return 0;
    }

    /**
     * setFilterValues .
     * @param mbrightness Brightness
     * @param mcontrast   Contrast
     * @param msaturation Saturation
     */
    @Override
    public void setFilterValues(float mbrightness, float mcontrast, float msaturation) {
        // The values are only logged, and the filter values given to the EGL helper stay at their
        // defaults.
        PlayerLogger.w(TAG, "setFilterValues not support. " + mbrightness + " " + mcontrast + " " + msaturation);
    }

    @Override
    public int setSubtitles(String[] filePathes, int delay) {
        PlayerLogger.w(TAG, "setSubtitles not support.");
        return 0;
    }

    @Override
    public void setUndistorType(int mode, Map<Integer, Integer> data) {
        PlayerLogger.w(TAG, "setUndistorType not support.");
    }
}
