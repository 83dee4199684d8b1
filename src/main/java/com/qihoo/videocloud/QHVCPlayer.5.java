package com.qihoo.videocloud;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Build;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import com.qihoo.livecloud.config.PlayerSettings;
import com.qihoo.livecloud.play.AudioInfo;
import com.qihoo.livecloud.play.PlayerControl;
import com.qihoo.livecloud.play.callback.PlayerCallback;
import com.qihoo.livecloud.recorder.hc.QHVCRecorderSDK;
import com.qihoo.livecloud.settings.GPWebrtcSettings;
import com.qihoo.livecloud.tools.Stats;
import com.qihoo.livecloud.utils.PlayerLogger;
import com.qihoo.livecloud.view.elgcore.SurfaceTextureEGLSurface;
import com.qihoo.videocloud.model.MediaInformation;
import com.qihoo.videocloud.resolution.QHVCPlayMonitor;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class QHVCPlayer implements IQHVCPlayerAdvanced, PlayerCallback {

    private String mObjTag = "";

    /**
     * Volatile so isPlaying/isPaused can read it without taking mPlayerLock. 3 means playing and 4
     * means paused.
     */
    private volatile int mCurrentState = 0;
    /**
     * Guards mPlayerControl and mPlayerId. mHandlerLock separately guards the event handler and
     * its thread.
     */
    private final ReentrantLock mPlayerLock = new ReentrantLock();
    private final ReentrantLock mHandlerLock = new ReentrantLock();

    private long mPlayerId = 0L;
    private PlayerSettings mPlayerSettings = null;

    private int mDecodeMode = 10;
    private int mRenderMode = 0;
    private int mPropertyRotate;

    private boolean mAddToGroup = false;
    private int mGroup = 0;
    private boolean mMute = false;

    private boolean mInBackground = false;

    private int mSurfaceX, mSurfaceY, mSurfaceWidth, mSurfaceHeight;
    private int videoWidth, videoHeight;
    private boolean mEnableUndistort;
    private HandlerThread mHandlerThread;
    private EventHandler mEventHandler;
    private ByteBuffer mAACByteBuffer = null;
    private String mPlayUrl;
    private int mPlayType;
    private String mSn;
    private NetHelper mNetHelper;

    private boolean mIsSeek = false;

    private PlayerControl mPlayerControl;

    public QHVCPlayMonitor mPlayMonitor;
    private SurfaceTextureEGLSurface mSurfaceTextureEGLSurface;
    private ListenerInfo mListenerInfo;

    private String mSessionId;
    public AudioInfo mAudioInfo;

    public QHVCRecorderSDK mRecorderSDK;
    private volatile boolean isRecording;
    private volatile boolean isPlayComplete;
    private int mEnableAnalyzeSei;

    @Override
    public int addToGroup(int group) {
        PlayerLogger.i("QHVCPlayer", mObjTag, "call addToGroup=" + group);
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null) {
                // Once the control exists, the request is applied only when open_addgroup is 1,
                // and is otherwise dropped without notice. The result is always 0.
                if (mPlayerSettings != null && mPlayerSettings.getOpen_addgroup() == 1) {
                    PlayerLogger.i("QHVCPlayer", mObjTag, "do addToGroup=" + group);
                    mPlayerControl.addToGroup(group);
                }
            } else {
                // Before the control exists, the group is stored in mAddToGroup/mGroup so it can
                // be applied later.
                mAddToGroup = true;
                mGroup = group;
            }
        } finally {
            mPlayerLock.unlock();
        }

        return 0;
    }

    @Override
    public int disableRender(boolean inBackground) {
        PlayerLogger.i("QHVCPlayer", mObjTag, "disableRender=" + inBackground);
        mPlayerLock.lock();
        try {
            if (mPlayerControl == null || mPlayerId == 0L) {
                PlayerLogger.w("QHVCPlayer", mObjTag, "player not init.");
                return 1007;
            }
            mInBackground = inBackground;
            // The engine receives the background flag before the session check. So a 1007 caused
            // by an empty session id still changes engine state, and only the Stats report is
            // skipped.
            mPlayerControl.setInBackground(inBackground);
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

    @Override
    public int enableBufferingLogic(boolean on) {
        int ret = 1007;
        PlayerLogger.i("QHVCPlayer", mObjTag, "enableBufferingLogic enable=" + on);
        mPlayerLock.lock();
        try {
            // Returns 1007 until the native player has an id.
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
        // The flag is kept so a surface created later can use it, and it is applied at once if one
        // already exists.
        mEnableUndistort = enable;
        if (mSurfaceTextureEGLSurface != null) {
            mSurfaceTextureEGLSurface.enableUndistort(enable);
        }
    }

    @Override
    public void finalize() {
        mHandlerLock.lock();
        try {
            if (mEventHandler != null) {
                mEventHandler.removeCallbacksAndMessages(null);
                if (mHandlerThread != null) {
                    Looper looper = mEventHandler.getLooper();
                    // Quitting the main looper would throw, so only a private handler thread's
                    // looper is stopped. Pending messages are removed either way.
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
        long cacheDuration = 0;
        try {
            // This reads the control without mPlayerLock, and any exception is logged with 0
            // returned.
            if (mPlayerControl != null) {
                cacheDuration = mPlayerControl.getCacheDuration();
            }
        } catch (Exception e) {
            PlayerLogger.w("QHVCPlayer", mObjTag, "getCacheDuration = " + e.getMessage());
        }
        PlayerLogger.d("QHVCPlayer", mObjTag, "getCacheDuration = " + cacheDuration);

        return cacheDuration;
    }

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
                // getPosition() packs two values into one long: the high 32 bits hold the current
                // position, and getDuration() reads the low 32 bits. For example, (5000L << 32) |
                // 120000 gives 5000 here and 120000 in getDuration(). A packed value of 0 and
                // non-VOD streams both yield 0.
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
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null) {
                // 11 means hardware decoding and 10 software. Before the control exists, the
                // stored mDecodeMode is returned.
                return mPlayerControl.getUseHwDecoder() == 1? 11 : 10;
            }
        } finally {
            mPlayerLock.unlock();
        }
        return mDecodeMode;
    }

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
                // The cast keeps only the low 32 bits of the packed getPosition() value, which
                // hold the duration. The high half is the current position, used by
                // getCurrentPosition().
                return (int) (position);
            }
        }
        return 0;
    }

    /**
     * 获取硬解码器名称
     */
    public String getHwDecoderName() {

        // Returns an empty string until the control exists, and reads it without mPlayerLock.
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
        // Unlike the VOD getters, this returns getPosition() as a whole long without splitting it.
        // It is 0 for non-live streams or before the control exists.
        return position;
    }

    @Override
    public Map<String, Object> getMediaInformation() {
        Map<String, Object> map = new HashMap<>();
        boolean querySuccess = false;
        MediaInformation info = new MediaInformation();
        mPlayerLock.lock();
        try {
            if (mPlayerControl != null && mPlayerId != 0) {
                mPlayerControl.getMediaInformation(mPlayerId, info);
                querySuccess = true;
            }
        } finally {
            mPlayerLock.unlock();
        }
        // Decoder fields appear only after a successful query on a started player. real_play_url
        // is always present, even when null.
        if (querySuccess) {
            // getDuration() takes mPlayerLock again, so this runs after it has been released.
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
        // P2P figures are added only for play type 1 and only when the query returns 0.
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

    public Matrix getTransformMatrix(View view) {
        // A null result means the video size is not yet known, and callers must handle it.
        if (videoWidth == 0 && videoHeight == 0) {
            return null;
        }
        float videoSAR = (float) videoWidth / videoHeight;
        int degrees = mPropertyRotate;
        int viewX = mSurfaceX, viewY = mSurfaceY, viewWidth = mSurfaceWidth, viewHeight = mSurfaceHeight;
        if (viewWidth <= 0 || viewHeight <= 0) {
            if (view != null) {
                viewWidth = view.getWidth();
                viewHeight = view.getHeight();
            }
        }
        // At 90 or 270 degrees the picture is shown sideways, so the aspect ratio is inverted and
        // the view sides are swapped before fitting.
        if (degrees == 90 || degrees == 270) {
            videoSAR = 1f / videoSAR;
            int temp = viewHeight;
            viewHeight = viewWidth;
            viewWidth = temp;
        }
        int dispWidth = viewWidth;
        int dispHeight = viewHeight;

        // Mode 0 fits the whole video inside the view, and mode 1 fills the view and overflows one
        // side. For a 1080x1920 view and 1920x1080 video (ratio 1.778), mode 0 gives a 1080x608
        // display, while mode 1 gives 3413x1920.
        if (mRenderMode == 0) {
            float displayAspectRatio = (float) viewWidth / (float) viewHeight;
            if (displayAspectRatio > videoSAR) {
                dispWidth = (int) (viewHeight * videoSAR + 0.5f);
            } else {
                dispHeight = (int) (viewWidth / videoSAR + 0.5f);
            }
        } else if (mRenderMode == 1) {
            float displayAspectRatio = (float) viewWidth / viewHeight;
            if (displayAspectRatio < videoSAR) {
                dispWidth = (int) (viewHeight * videoSAR + 0.5f);
            } else {
                dispHeight = (int) (viewWidth / videoSAR + 0.5f);
            }
        }

        RectF previewRect = new RectF(viewX, viewY, viewWidth, viewHeight);
        // The display rectangle is centred in the preview, with equal overflow or margin on both
        // sides.
        RectF surfaceDimensions = new RectF(viewX + (previewRect.width() - dispWidth) / 2.0f, viewY + (previewRect.height() - dispHeight) / 2.0f, viewX
            + (previewRect.width() - dispWidth) / 2.0f + dispWidth, viewY + (previewRect.height() - dispHeight) / 2.0f + dispHeight);

        PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer getTransformMatrix previewRect [%f, %f, %f, %f]",
            previewRect.left, previewRect.top, previewRect.right, previewRect.bottom);
        PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer getTransformMatrix surfaceDimensions [%f, %f, %f, %f]",
            surfaceDimensions.left, surfaceDimensions.top, surfaceDimensions.right, surfaceDimensions.bottom);

        float scaleX = (float)videoWidth / previewRect.width();
        float scaleY = (float)videoHeight / previewRect.height();
        float maxScaleWrap = Math.max(scaleX, scaleY);
        try {
            Matrix matrix = new Matrix();
            if (view != null) {
                Matrix viewMatrix = view.getMatrix();
                if (viewMatrix != null) {
                    PlayerLogger.d("QHVCPlayer", mObjTag, "QHVCPlayer getTransformMatrix rawMatrix=" + viewMatrix);
                    matrix.set(viewMatrix);
                }
            }
            // The order counts: map the preview onto the display rectangle, then scale uniformly
            // by the larger video/preview ratio, then rotate about the preview centre.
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

    @Override
    public float getVolume() {
        mPlayerLock.lock();
        // -1 means the player is not started.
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
        return mEnableAnalyzeSei == 1;
    }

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
        if (null == mPlayerSettings) {
            return false;
        }

        int blackListSupport = GPWebrtcSettings.getInstance().getEnableLiveHwEncodeH264();
        int useHwRecord = mPlayerSettings.getUse_hw_record();
        // Either orientation passes if it is at least 360x640. For example, 480x854 and 854x480
        // fit, but 320x640 does not.
        boolean sizeFit = (width >= 360 && height >= 640) || (height >= 360 && width >= 640);

        PlayerLogger.i("QHVCPlayer", mObjTag, "use_hw_record=" + useHwRecord + " --blackListSupport: " + blackListSupport + "-- Build.VERSION.SDK_INT: " + Build.VERSION.SDK_INT + "--sizeFit:" + sizeFit + "--width:" + width + "--heigth:" + height);
        // With the hardware decoder (mode 11) the size check is skipped. Both paths require the
        // setting, the blacklist flag and API level 19 or higher.
        if(getDecoderMode() == 11){
            return useHwRecord != 0 && blackListSupport != 0 && Build.VERSION.SDK_INT >= 19;
        }else{
            return useHwRecord != 0 && blackListSupport != 0 && Build.VERSION.SDK_INT >= 19 && sizeFit;
        }
    }

    /**
     * flush直播流的缓冲区
     */
    public int liveFlushBuffer() {

        // Flushing is refused in states -1, 0, 1 and 5 with 1007.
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

                mIsSeek = true;
                // seek 完成后恢复为播放状态
                if (mCurrentState == 6) {
                    setCurState(3);
                }
                isPlayComplete = false;
                if (mSurfaceTextureEGLSurface != null) {
                    // The seek and the MediaCodec flush notice run while holding the GL thread
                    // manager's monitor. This keeps the render thread from running between the two
                    // steps.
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

        // The stat and the resolution-switch stop run only after a real flush, and outside
        // mPlayerLock. When no EGL surface exists the result is 1007, although mIsSeek has already
        // been set.
        if(succ){
            if(mPlayMonitor != null){
                mPlayMonitor.stat(6,0,0,null);
            }
            switchResolutionStopInternal(-4);
        }

        return succ?0:1007;

    }

    @Override
    public void onCustomizeSeiMeta(long playerId, byte[] uuid, byte[] data) {
        PlayerLogger.d("QHVCPlayer", mObjTag, "onCustomizeSeiMeta playerId=" + playerId + " uuid_len=" +
            (uuid != null ? uuid.length : 0) + " data_len=" + (data != null ? data.length : 0));
        mListenerInfo.onCustomizeSeiMetaSafeCall(uuid, data);
    }

    @Override
    public void onMessage(long playerID, int what, int arg1, int arg2, int arg3, long obj, long pts) {
        // arg1 == 1 marks an audio frame already placed in mAACByteBuffer, with arg3 as its
        // length. Exceptions are only logged so the native callback thread never sees them.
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

    @Override
    public long onPacketCallBack(long playerID, long size, long mediaType) {
        if (mListenerInfo != null && mListenerInfo.onPacketListener != null) {
            return mListenerInfo.onPacketListener.onPacket(getHandle(), size, mediaType);
        }
        // With no packet listener, the media type is passed back unchanged.
        return mediaType;
    }

    /**
     * An inner, non-static class, so it needs a QHVCPlayer instance. It is filled by
     * mNetHelper.getP2pTaskInfo.
     */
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

}
