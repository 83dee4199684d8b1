/*
 * Plays a video whose left half holds alpha in its green channel and whose right half holds color,
 * and draws it through a shader that merges the two halves into one RGBA frame. The path-based
 * init reads a local config directory with MTGiftInfoManager to find the video file and the repeat
 * count, then hands off to initWithUrl. initWithUrl sets up the base surface, attaches
 * mPlayerListener to the supplied PlayerInterface, and moves the player through reset,
 * setDataSource, setLooping and prepareAsync. Player callbacks are moved onto mHandler's thread,
 * and there they update mPlayerState. Each player* wrapper checks mPlayerState so that the player
 * is only called in the states the class doc allows. setViewportOnTarget uses the config's
 * geometry to place the frame in LANDSCAPE and PORTRAIT modes.
 */
package com.bribenor;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;

import com.welsatix.image.MTGiftInfoManager;
import com.welsatix.utils.MTFileUtils;
import com.ralrito.utils.LogDebug;
import com.bribenor.BaseFilter.BaseFilter;

import java.io.File;

/**
 * 视频基础控件；视频左半部分提供alpha通道，右半部分提供颜色；
 *
 * 播放器状态：
 * ERROR：onError()回调后进入这个状态，可调用reset()重置到IDLE状态。
 * IDLE：调用reset()进入这个状态，setDataSource()成功后转到INITIALIZED状态。
 * INITIALIZED：可调用prepareAsync()转到PREPARING状态，或者reset()转到IDLE状态。
 * PREPARING：onPrepared()回调后转到PREPARED状态。
 * PREPARED：可调用start()/restart()转到STARTED状态，或者stop()转到STOPPED状态。
 * STARTED：可pause()转到PAUSED状态，stop()转到STOPPED状态，播放结束后转到PLAYBACK_COMPLETED状态。
 * PAUSED：可调用start()/restart()继续播放，stop()停止播放，reset()重置播放器。
 * PLAYBACK_COMPLETED：可通过start()/restart()重新播放，stop()转到STOPPED状态，reset()重置为IDLE状态。
 * STOPPED：可prepareAsync()转到PREPARING状态，或者reset()重置为IDLE状态。
 * END：未初始化或调用release()之后的状态。
 */
public class Video2BaseSurface extends SurfaceTextureBaseSurface {
    // 本地化错误代码；
    public static final int VIDEO2_ERROR_CODE_OK = 0;
    /**
     * Returned by both init variants, and passed as errorCode in onVideoStateChanged; the
     * path-based init treats any value below OK as failure.
     */
    public static final int VIDEO2_ERROR_CODE_INIT_ERROR = -1;
    public static final int VIDEO2_ERROR_CODE_FILE_NOT_EXIST = -101; // 动画文件不存在；
    public static final int VIDEO2_ERROR_CODE_BAT_CONFIG = -102; // 配置不正确；
    public static final int VIDEO2_ERROR_CODE_PLAYER_ERROR = -103; // 播放器错误；

    //video2事件监听；
    public static final int VIDEO2_STATE_EOF = 0;// 播放完成；
    /**
     * Values for the state argument of onVideoStateChanged. EOF is sent only when a bounded repeat
     * count runs out, and ERROR is sent from the player's onError.
     */
    public static final int VIDEO2_STATE_ERROR = -1; // 播放出错，详见errorCode;

    // 播放器状态；
    public static final int PLAYER_STATE_ERROR = -1;
    public static final int PLAYER_STATE_END = -2;
    public static final int PLAYER_STATE_IDLE = 0;
    public static final int PLAYER_STATE_INITIALIZED = 1;
    public static final int PLAYER_STATE_PREPARING = 2;
    public static final int PLAYER_STATE_PREPARED = 3;
    public static final int PLAYER_STATE_STARTED = 4;
    public static final int PLAYER_STATE_PAUSED = 5;
    public static final int PLAYER_STATE_STOPPED = 6;
    public static final int PLAYER_STATE_PLAYBACK_COMPLETED = 7;

    // 视频播放监听；
    public interface PlayerListener {
        /**
         * Implemented by mPlayerListener, which forwards each callback to mHandler's thread before
         * touching any fields.
         */
        void onPrepared();
        void onVideoSizeChanged(int width, int height);
        void onCompletion();
        /**
         * The implementation here always returns false.
         */
        boolean onError(int what, int extra);
    }

    // 播放器接口；
    public interface PlayerInterface {
        // 设置数据源；
        boolean setDataSource(String path);
        // 准备播放；
        void prepareAsync();
        // 开始或恢复播放；
        void start();
        // 暂停播放；
        void pause();
        // 重新开始播放；
        void restart();
        // 停止播放；
        void stop();
        // 重置播放器；
        void reset();
        // 设置是否循环播放；
        void setLooping(boolean looping);
        // 设置播放输出目标；
        boolean setSurface(SurfaceTexture st);
        // 设置播放监听;
        void setListener(PlayerListener listener);
    }

    // 视频事件监听器；
    public interface Video2BaseSurfaceListener {
        /**
         * Fired from the first onSurfaceTextureUpdating. The flag that guards it is never reset,
         * so it fires at most once per Video2BaseSurface object.
         */
        void onFirstFrame();
        /**
         * Receives a VIDEO2_STATE value together with a VIDEO2_ERROR_CODE value.
         */
        void onVideoStateChanged(Video2BaseSurface video2, int state, int errorCode);
    }

    /**
     * Bound to the Looper of the constructing thread, or null if that thread has none. When it is
     * null, both init variants return INIT_ERROR and callRunnable drops every player callback.
     */
    private final Handler mHandler;

    private PlayerInterface mPlayerInterface; // 播放器接口；
    private Handler mListenerHandler; // 视频事件监听器在那个线程回调；
    private Video2BaseSurfaceListener mListener; // 视频事件监听器，mListenerHandler为null时直接回调，否则在mListenerHandler线程回调；
    private SurfaceTexture mSurface;
    private MTGiftInfoManager mGiftInfoManager; // 配置；
    /**
     * Plays left to run; 0 means loop forever. onCompletion decrements this, and initWithUrl turns
     * any value above 100 into 0.
     */
    private int mRepeats; // 播放次数；
    /**
     * Full decoded frame size, covering both halves. onVideoSizeChanged compares against these to
     * skip repeated sizes.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    private int mPlayerState = PLAYER_STATE_END; // 播放器状态；

    private static final String TAG = "BaseRender.Video2BaseSurface";
    /**
     * Joins the config directory and the video name when the config gives no url.
     */
    private static final String FILE_SEPARATOR = "/";

    // 矩阵参数vertexMatrix需要匹配MATRIX_VERTEX_SHADER;
    private static final String MATRIX_VERTEX_SHADER = "uniform mat4 vertexMatrix;\n" +
            "uniform mat4 textureMatrix;\n" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = vertexMatrix * position;\n" +
            "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
            "}";
    /**
     * For output x in [0,1], color comes from the right half at x/2+0.5 and alpha from the green
     * channel of the left half at x/2. For example, x=0.4 samples color at 0.7 and alpha at 0.2.
     * The external OES sampler requires the GL_OES_EGL_image_external extension.
     */
    private static final String ALPHA_FRAGMENT_SHADER_OES_2 = "#extension GL_OES_EGL_image_external : require\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform samplerExternalOES inputImageTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = vec4(texture2D(inputImageTexture, vec2(textureCoordinate.x / 2.0 + 0.5, textureCoordinate.y)).rgb, \n" +
            "        texture2D(inputImageTexture, vec2(textureCoordinate.x / 2.0, textureCoordinate.y)).g);\n" +
            "}";

    /**
     * 构造函数；
     */
    public Video2BaseSurface() {
        // myLooper() is null on a thread that never prepared a Looper.
        Looper looper = Looper.myLooper();
        mHandler = (looper != null) ? new Handler(looper) : null;
    }

    /**
     * Blend source reported to the base class through getBlendSrcType.
     */
    private BaseGLUtils.BlendSrcType mBlendSrcType = BaseGLUtils.BlendSrcType.BLEND_SRC_ALPHA;

    @Override
    public BaseGLUtils.BlendSrcType getBlendSrcType() {
        return mBlendSrcType;
    }

    /**
     * Takes effect only on the work thread; calls from any other thread are logged and ignored.
     */
    public void setBlendSrcType(final BaseGLUtils.BlendSrcType blendSrcType) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }
        mBlendSrcType = blendSrcType;
    }

    @Override
    public int init(final Handler handler, final SurfaceTextureListener listener) {
        // The inherited overload always fails here, so callers must use the path-based init or
        // initWithUrl.
        return -1;
    }

    /**
     * 以本地化文件方式初始化；
     * @param videoPath video2视频和配置目录；
     * @param repeat 播放次数；0-无限循环，正整数-有界次数；
     * @param playerInterface 播放器接口；
     * @param listenerHandler 事件监听回调线程handler，listenerHandler == null 时直接回调；
     * @param listener 事件监听回调；
     * @return VIDEO2_ERROR_CODE序列；
     */
    public int init(final String videoPath,
                    final int repeat,
                    final PlayerInterface playerInterface,
                    final Handler listenerHandler,
                    final Video2BaseSurfaceListener listener) {
        // Same preconditions as initWithUrl, checked before any file access.
        if ((videoPath == null) ||
                (playerInterface == null) ||
                (mHandler == null)) {
            LogDebug.e(TAG, "init() error! (playerUrl == null || playerInterface == null || mHandler == null)");
            return VIDEO2_ERROR_CODE_INIT_ERROR;
        }

        // Directory check first, so a missing path reports FILE_NOT_EXIST before the config is
        // parsed.
        if (!MTFileUtils.isPathExists(videoPath)) {
            LogDebug.e(TAG, "init() error! (!MTFileUtils.isPathExists())");
            return VIDEO2_ERROR_CODE_FILE_NOT_EXIST;
        }

        final MTGiftInfoManager giftInfo = new MTGiftInfoManager();
        mGiftInfoManager = giftInfo;

        int errorCode = VIDEO2_ERROR_CODE_OK;
        int repeatNum = 0;
        String url = null;
        // 0 means success. Of the failure codes, -23 maps to FILE_NOT_EXIST and every other code
        // maps to BAT_CONFIG.
        errorCode = giftInfo.initWithLocalVideoConfig(videoPath);
        if (errorCode == 0) {
            // Entry 0's url is used if it is non-empty. Otherwise the name gives a local file,
            // e.g. videoPath "/a/gift" and name "v" give "/a/gift/v.mp4", and that file must
            // exist.
            url = giftInfo.getVideoUrl(0);
            if ((url != null) && (!url.equals(""))) {
                // The caller's count times the config count, each clamped to at least 0. For
                // example, 2 × 3 gives 6 plays. A zero on either side gives 0, and 20 × 6 = 120
                // exceeds 100; initWithUrl turns both of these into an endless loop.
                repeatNum = Math.max(repeat, 0) * Math.max(giftInfo.getRepeatNum(0, 0), 0); // 次数相乘；
            } else {
                String name = giftInfo.getVideoName(0);
                if ((name != null) && (!name.equals(""))) {
                    url = videoPath + FILE_SEPARATOR + name + ".mp4";
                    File videoFile = new File(url);
                    if (!videoFile.exists()) {
                        errorCode = VIDEO2_ERROR_CODE_BAT_CONFIG;
                        url = null;
                    } else {
                        repeatNum = Math.max(repeat, 0) * Math.max(giftInfo.getRepeatNum(0, 0), 0); // 次数相乘；
                    }
                } else {
                    errorCode = VIDEO2_ERROR_CODE_BAT_CONFIG;
                }
            }
        } else {
            LogDebug.e(TAG, "init() error! mGiftInfoManager.initWithLocalConfig() = " + errorCode);
            if (errorCode == -23) {
                errorCode = VIDEO2_ERROR_CODE_FILE_NOT_EXIST;
            } else {
                errorCode = VIDEO2_ERROR_CODE_BAT_CONFIG;
            }
        }

        // On failure the config manager is released, so nothing is kept. On success it stays alive
        // for setViewportOnTarget.
        if (errorCode < VIDEO2_ERROR_CODE_OK) {
            releaseGiftInfoManager();
            return errorCode;
        }

        return initWithUrl(url, repeatNum, playerInterface, listenerHandler, listener);
    }

    /**
     * Can be called directly with a playable url. It creates no config manager, so LANDSCAPE and
     * PORTRAIT viewports need one from the path-based init.
     */
    public int initWithUrl(final String url,
                           final int repeats,
                           final PlayerInterface playerInterface,
                           final Handler listenerHandler,
                           final Video2BaseSurfaceListener listener) {
        if ((url == null) ||
                (playerInterface == null) ||
                (mHandler == null)) {
            LogDebug.e(TAG, "init() error! (playerUrl == null || playerInterface == null || mHandler == null)");
            return VIDEO2_ERROR_CODE_INIT_ERROR;
        }

        // Registers mSurfaceTextureListener with the base class so that surface creation,
        // destruction and frame updates reach this class.
        int errorCode = super.init(null, mSurfaceTextureListener);
        if (errorCode < 0) {
            return VIDEO2_ERROR_CODE_INIT_ERROR;
        }

        mVideoWidth = 0;
        mVideoHeight = 0;
        // Negative counts become 0, and anything above 100 also becomes 0. So 101 or more plays
        // means looping forever.
        mRepeats = Math.max(repeats, 0);
        if (mRepeats > 100) {
            mRepeats = 0; // repeats == 0 是循环；
        }

        mPlayerInterface = playerInterface;
        // IDLE is set before playerReset so that its state check passes. The listener is attached
        // first, so the player's callbacks reach this object from the start.
        mPlayerState = PLAYER_STATE_IDLE;
        mListenerHandler = listenerHandler;
        mListener = listener;
        playerSetListener(mPlayerListener);
        playerReset();
        // setDataSource succeeds only from IDLE, which the reset above guarantees. On failure,
        // release() clears the player fields.
        if (!playerSetDataSource(url)) {
            release();
            return VIDEO2_ERROR_CODE_PLAYER_ERROR;
        }

        // The player itself loops only in endless mode; bounded counts are handled by restarting
        // in onCompletion.
        playerSetLooping(mRepeats == 0);
        // Moves to PREPARING at once. Playback begins in onPrepared, once the player reports it is
        // ready.
        playerPrepareAsync();

        // mSurface is non-null only if a surface texture was created earlier and has not been
        // destroyed or released; in that case it is attached right away.
        if (mSurface != null) {
            playerSetSurface(mSurface); // 设置显示视频
        }

        return VIDEO2_ERROR_CODE_OK;
    }

    /**
     * 释放资源，需在工作线程调用；
     */
    @Override
    public void release() {
        // Release must run on the work thread; calls from other threads are logged and do nothing.
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        super.release();

        // The player is stopped while mPlayerInterface is still set, because playerStop does
        // nothing once it is null. The listener is detached next, so no late callbacks arrive.
        playerStop();
        playerSetListener(null);
        mPlayerInterface = null;
        mPlayerState = PLAYER_STATE_END;
        mListenerHandler = null;
        mListener = null;
        mSurface = null;

        // Runs last so that the config used by the viewport logic stays valid until the player is
        // gone.
        releaseGiftInfoManager();
    }

    private void releaseGiftInfoManager() {
        if (mGiftInfoManager != null) {
            mGiftInfoManager.release();
            mGiftInfoManager = null;
        }
    }

    @Override
    public BaseRender newDefaultBaseRender() {
        // The default renderer draws with the alpha-merging shader above.
        return new SquareTexturesBaseRender(new BaseFilter(MATRIX_VERTEX_SHADER, ALPHA_FRAGMENT_SHADER_OES_2));
    }

    private final SurfaceTextureListener mSurfaceTextureListener = new SurfaceTextureListener() {
        // Set on the first update and never cleared, so the first-frame event is sent once.
        private boolean bFirstFrame = false;
        @Override
        public void onSurfaceTextureCreated(SurfaceTexture surfaceTexture) {
            // The surface is kept for later re-attachment. playerStart does nothing unless the
            // player is at least PREPARED.
            mSurface = surfaceTexture;
            playerSetSurface(mSurface);
            playerStart();
        }

        @Override
        public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            // Pauses before detaching the output. The return value is the player's setSurface
            // result, or true when no player is set.
            playerPause();
            boolean ret = playerSetSurface(null);
            mSurface = null;

            return ret;
        }

        @Override
        public void onSurfaceTextureUpdating(SurfaceTexture surfaceTexture) {
            if (!bFirstFrame) {//第一帧回调；
                bFirstFrame = true;

                if (mListener != null) {
                    if (mListenerHandler != null) {
                        // When mListenerHandler is set, the event is posted to that thread;
                        // otherwise the listener is called on the current thread.
                        mListenerHandler.post(mListener::onFirstFrame);
                    } else {
                        mListener.onFirstFrame();
                    }
                }
            }
        }
        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        }
    };


    //region Player

    /////////////////////////////////////////////////////
    // 播放器；
    /////////////////////////////////////////////////////
    private final PlayerListener mPlayerListener = new PlayerListener() {
        @Override
        public void onCompletion() {
            // The state moves to PLAYBACK_COMPLETED only from STARTED, which keeps playerRestart's
            // check valid. With mRepeats = 2, the first completion leaves 1 and restarts; the
            // second leaves 0, stops the player and sends EOF.
            callRunnable(() -> {
                if (mPlayerInterface != null) {
                    if (mPlayerState == PLAYER_STATE_STARTED) {
                        mPlayerState = PLAYER_STATE_PLAYBACK_COMPLETED;
                    }
                }

                if (mRepeats == 0) {
                    playerRestart();
                } else {
                    mRepeats--;
                    if (mRepeats > 0) {
                        playerRestart();
                    } else {
                        playerStop();
                        if (mListener != null) {
                            if (mListenerHandler != null) {
                                // The listener is copied so that the posted call still reaches it,
                                // even if release() clears mListener before the post runs.
                                final Video2BaseSurfaceListener listener = mListener;
                                mListenerHandler.post(() -> listener.onVideoStateChanged(Video2BaseSurface.this, VIDEO2_STATE_EOF, VIDEO2_ERROR_CODE_OK));
                            } else {
                                mListener.onVideoStateChanged(Video2BaseSurface.this, VIDEO2_STATE_EOF, VIDEO2_ERROR_CODE_OK);
                            }
                        }
                    }
                }
            });
        }

        @Override
        public boolean onError(int framework_err, int impl_err) {
            // Moves to ERROR and reports PLAYER_ERROR. From ERROR only playerReset will call the
            // player again.
            callRunnable(() -> {
                if (mPlayerInterface != null) {
                    mPlayerState = PLAYER_STATE_ERROR;
                }

                if (mListener != null) {
                    if (mListenerHandler != null) {
                        final Video2BaseSurfaceListener listener = mListener;
                        mListenerHandler.post(() -> listener.onVideoStateChanged(Video2BaseSurface.this, VIDEO2_STATE_ERROR, VIDEO2_ERROR_CODE_PLAYER_ERROR));
                    } else {
                        mListener.onVideoStateChanged(Video2BaseSurface.this, VIDEO2_STATE_ERROR, VIDEO2_ERROR_CODE_PLAYER_ERROR);
                    }
                }
            });

            // Returning false tells the player the error is not handled here. A
            // VIDEO2_STATE_ERROR event is sent to the listener.
            return false;
        }

        @Override
        public void onPrepared() {
            // Moves to PREPARED only from PREPARING, so a prepare that finishes after a stop or
            // reset does not overwrite the state. Then it tries to start.
            callRunnable(() -> {
                if (mPlayerInterface != null) {
                    if (mPlayerState == PLAYER_STATE_PREPARING) {
                        mPlayerState = PLAYER_STATE_PREPARED;
                    }
                }

                playerStart();
            });
        }

        @Override
        public void onVideoSizeChanged(int width, int height) {
            // Acts only when the size changes. The surface gets half the width because each output
            // pixel combines one left and one right pixel; for example, 1440×1280 gives a 720×1280
            // surface. The texture buffer keeps the full decoded size.
            callRunnable(() -> {
                if ((mVideoWidth != width) ||
                        (mVideoHeight != height)) {
                    mVideoWidth = width;
                    mVideoHeight = height;
                    setSurfaceSize(mVideoWidth / 2, mVideoHeight);
                    if (mSurface != null) {
                        mSurface.setDefaultBufferSize(width, height);
                    }
                }
            });
        }

        // 在mHandler线程中执行；
        private void callRunnable(Runnable runnable) {
            // Runs the task inline when already on mHandler's thread and posts it otherwise, so
            // that state changes stay on one thread. With a null handler the task is dropped.
            if (mHandler != null) {
                if (mHandler.getLooper() == Looper.myLooper()) {
                    runnable.run();
                } else {
                    mHandler.post(runnable);
                }
            }
        }
    };

    /**
     * Allowed only from IDLE. The state becomes INITIALIZED only if the player accepts the path.
     */
    private boolean playerSetDataSource(String path) {
        if ((mPlayerInterface != null) &&
                (mPlayerState == PLAYER_STATE_IDLE)) {
            if (!mPlayerInterface.setDataSource(path)) {
                return false;
            } else {
                mPlayerState = PLAYER_STATE_INITIALIZED;
                return true;
            }
        }
        return false;
    }

    /**
     * Allowed only from INITIALIZED or STOPPED. PREPARING is recorded right after the call, and
     * PREPARED is set later by onPrepared.
     */
    private void playerPrepareAsync() {
        if (mPlayerInterface != null) {
            if ((mPlayerState == PLAYER_STATE_INITIALIZED) ||
                    (mPlayerState == PLAYER_STATE_STOPPED)) {
                mPlayerInterface.prepareAsync();
                mPlayerState = PLAYER_STATE_PREPARING;
            }
        }
    }

    /**
     * Also accepted in STARTED, in which case start() is passed to the player again. PREPARING,
     * STOPPED, IDLE and ERROR are skipped.
     */
    private void playerStart() {
        if (mPlayerInterface != null) {
            if ((mPlayerState == PLAYER_STATE_PREPARED) ||
                    (mPlayerState == PLAYER_STATE_STARTED) ||
                    (mPlayerState == PLAYER_STATE_PAUSED) ||
                    (mPlayerState == PLAYER_STATE_PLAYBACK_COMPLETED)) {
                mPlayerInterface.start();
                mPlayerState = PLAYER_STATE_STARTED;
            }
        }
    }

    /**
     * Accepted in the same states as playerStart, and also ends in STARTED.
     */
    private void playerRestart() {
        if (mPlayerInterface != null) {
            if ((mPlayerState == PLAYER_STATE_PREPARED) ||
                    (mPlayerState == PLAYER_STATE_STARTED) ||
                    (mPlayerState == PLAYER_STATE_PAUSED) ||
                    (mPlayerState == PLAYER_STATE_PLAYBACK_COMPLETED)) {
                mPlayerInterface.restart();
                mPlayerState = PLAYER_STATE_STARTED;
            }
        }
    }

    /**
     * Accepted only after playback has begun; from PREPARED, or earlier states, the call is
     * skipped.
     */
    private void playerPause() {
        if (mPlayerInterface != null) {
            if ((mPlayerState == PLAYER_STATE_STARTED) ||
                    (mPlayerState == PLAYER_STATE_PAUSED) ||
                    (mPlayerState == PLAYER_STATE_PLAYBACK_COMPLETED)) {
                mPlayerInterface.pause();
                mPlayerState = PLAYER_STATE_PAUSED;
            }
        }
    }

    /**
     * Accepted in STOPPED as well, so a repeated stop still calls the player.
     */
    private void playerStop() {
        if (mPlayerInterface != null) {
            if ((mPlayerState == PLAYER_STATE_PREPARED) ||
                    (mPlayerState == PLAYER_STATE_STARTED) ||
                    (mPlayerState == PLAYER_STATE_STOPPED) ||
                    (mPlayerState == PLAYER_STATE_PAUSED) ||
                    (mPlayerState == PLAYER_STATE_PLAYBACK_COMPLETED)) {
                mPlayerInterface.stop();
                mPlayerState = PLAYER_STATE_STOPPED;
            }
        }
    }

    /**
     * Every state except PREPARING and END resets the player back to IDLE. During PREPARING the
     * call is skipped.
     */
    private void playerReset() {
        if (mPlayerInterface != null) {
            if ((mPlayerState == PLAYER_STATE_IDLE) ||
                    (mPlayerState == PLAYER_STATE_INITIALIZED) ||
                    (mPlayerState == PLAYER_STATE_PREPARED) ||
                    (mPlayerState == PLAYER_STATE_STARTED) ||
                    (mPlayerState == PLAYER_STATE_STOPPED) ||
                    (mPlayerState == PLAYER_STATE_PAUSED) ||
                    (mPlayerState == PLAYER_STATE_PLAYBACK_COMPLETED) ||
                    (mPlayerState == PLAYER_STATE_ERROR)) {
                mPlayerInterface.reset();
                mPlayerState = PLAYER_STATE_IDLE;
            }
        }
    }

    /**
     * Changes no state. It is skipped in PREPARING, ERROR and END.
     */
    private void playerSetLooping(boolean looping) {
        if (mPlayerInterface != null) {
            if ((mPlayerState == PLAYER_STATE_IDLE) ||
                    (mPlayerState == PLAYER_STATE_INITIALIZED) ||
                    (mPlayerState == PLAYER_STATE_STOPPED) ||
                    (mPlayerState == PLAYER_STATE_PREPARED) ||
                    (mPlayerState == PLAYER_STATE_STARTED) ||
                    (mPlayerState == PLAYER_STATE_PAUSED) ||
                    (mPlayerState == PLAYER_STATE_PLAYBACK_COMPLETED)) {
                mPlayerInterface.setLooping(looping);
            }
        }
    }

    /**
     * Not checked against the state, so the listener can be attached or detached at any point
     * while a player is set.
     */
    private void playerSetListener(PlayerListener listener) {
        if (mPlayerInterface != null) {
            mPlayerInterface.setListener(listener);
        }
    }

    /**
     * Not checked against the state either. Returns true when no player is set, so a destroy
     * without a player still reports success.
     */
    private boolean playerSetSurface(SurfaceTexture st) {
        if (mPlayerInterface != null) {
            return mPlayerInterface.setSurface(st);
        }

        return true;
    }

    //endregion

    // surfaceTexture视窗控制，需在工作线程调用；LANDSCAPE/PORTRAIT时按礼物配置计算视窗；
    @Override
    public int setViewportOnTarget(BaseSurface target,
                                   BaseRender.DisplayMode displayMode,
                                   int viewportX,
                                   int viewportY,
                                   int viewportW,
                                   int viewportH) {
        // Viewport changes must run on the work thread; other threads get -1.
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setViewportOnTarget() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }

        // Only LANDSCAPE and PORTRAIT are recomputed from the config; every other mode passes
        // through unchanged. The config manager from the path-based init is required, or the
        // result is -1.
        if ((displayMode == BaseRender.DisplayMode.LANDSCAPE) ||
                (displayMode == BaseRender.DisplayMode.PORTRAIT)) {
            if (mGiftInfoManager == null) {
                return -1;
            }

            final int oriW = mGiftInfoManager.getGiftImageWidth(0);
            final int oriH = mGiftInfoManager.getGiftImageHeight(0);
            final int oriType = mGiftInfoManager.getGiftImageType(0);

            double oriStartY;
            int dstW;
            int dstH;
            // Type 0 keeps the config's aspect ratio, fitting the height in LANDSCAPE and the
            // width in PORTRAIT. For example, oriW 750, oriH 1334 and a 1080×1920 portrait
            // viewport give dstW 1080 and dstH 1334*1080/750 = 1920 after integer division.
            if (oriType == 0) {
                oriStartY = mGiftInfoManager.getGiftImageStartY(0);
                if (displayMode == BaseRender.DisplayMode.LANDSCAPE) {
                    dstW = oriW * viewportH / oriH;
                    dstH = viewportH;
                } else {
                    dstW = viewportW;
                    dstH = oriH * viewportW / oriW;
                }
            } else {
                if (displayMode == BaseRender.DisplayMode.LANDSCAPE) {
                    oriStartY = mGiftInfoManager.getGiftLandscapeStartY(0);
                } else {
                    oriStartY = mGiftInfoManager.getGiftPortraitStartY(0);
                }

                // Type 1 scales to the shorter viewport side, type 2 to the longer side, and any
                // other type is rejected with -1. In all cases the height follows the config's
                // aspect ratio.
                if (oriType == 1) {
                    dstW = Math.min(viewportW, viewportH);
                } else if (oriType == 2) {
                    dstW = Math.max(viewportW, viewportH);
                } else {
                    return -1;
                }
                dstH = oriH * dstW / oriW;
            }

            // Centered horizontally. With inverse 0, startY 0.1, viewportH 1920 and dstH 1000, the
            // y value is 0.9*1920 - 1000 = 728; with a non-zero inverse it is 0.1*1920 = 192.
            viewportX = (viewportW - dstW) / 2;
            if (mGiftInfoManager.getGiftImageInverse(0) == 0) {
                viewportY = (int) ((1.0 - oriStartY) * viewportH - dstH);
            } else {
                viewportY = (int) (oriStartY * viewportH);
            }
            viewportW = dstW;
            viewportH = dstH;
            // Switched to FULL so that the computed rectangle, rather than the original mode, goes
            // to the base class.
            displayMode = BaseRender.DisplayMode.FULL;
        }

        return super.setViewportOnTarget(target, displayMode, viewportX, viewportY, viewportW, viewportH);
    }
}
