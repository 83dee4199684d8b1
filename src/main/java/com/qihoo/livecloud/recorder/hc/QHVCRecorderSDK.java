/*
 * A single shared recorder that wires an HCTextureMovieEncoder to caller callbacks and decides
 * when the encoder is told a new video frame is ready. startRecord builds a new encoder per
 * session, wires its callbacks, prepares the output path and starts it with an EncoderConfig whose
 * zero fields get defaults. Frames are signaled in one of two modes: a fixed-rate timer on a
 * one-thread scheduler when the config has a nonzero fps, or the encoder's own frame events plus a
 * 66 ms Handler fallback when fps is zero. encodeReleaseSuccess gates every session; it is cleared
 * when recording starts and set again by release() or the encoder's release callback.
 * stopRecording cancels the timer, stops the encoder and then releases.
 */
package com.qihoo.livecloud.recorder.hc;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.os.Handler;
import android.os.Message;

import com.qihoo.livecloud.play.VideoRecordConfig;
import com.qihoo.livecloud.utils.PlayerLogger;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @Description 视频录制sdk
 */
public class QHVCRecorderSDK {

    private static QHVCRecorderSDK mInstance;
    private HCTextureMovieEncoder mTextureMovieEncoder;
    private RecordResultCallBack mRecordResultCallback;
    private SurfaceTextureListener mSurfaceTextureListener;

    private static String TAG = "QHVCRecorderSDK";
    private ScheduledExecutorService mExecutorService = null;
    /**
     * True while no encoder session is active. startRecord refuses to start while it is false, and
     * pause and resume act only while it is false.
     */
    private AtomicBoolean encodeReleaseSuccess = new AtomicBoolean(true);
    /**
     * Set by pauseRecording and cleared by resume and start; while true, frameAvailable and
     * writeAudioData drop their input.
     */
    private AtomicBoolean encodePausing = new AtomicBoolean(false);
    /**
     * True when the config fps is 0, so frames are driven by encoder frame events and the Handler
     * fallback instead of the fixed-rate timer.
     */
    private boolean useSurfaceTextureRefreshModle = false;
    /**
     * Must be set before handleFrameAvailable runs, because the timer period is computed as 1000 /
     * fps.
     */
    private int fps;
    /**
     * Handle of the fixed-rate frame task; stopRecording cancels it before stopping the encoder.
     */
    private ScheduledFuture mScheduledFuture;
    public final int ADDFRAME = 0;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the singleton, so that
     * thread needs a Looper. Fallback frame signals run there.
     */
    private Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == ADDFRAME) {
                PlayerLogger.v(TAG,"LiveCloud-----QHVCRecorderSDK:addFrame() handler ----------");
                frameAvailable();
            }
        }
    };

    //编码器释放成功接口回调
    public EncoderReleaseFinishCallBack mEncoderReleaseFinishCallBack = new EncoderReleaseFinishCallBack() {
        @Override
        public void finishSuccess() {
            // Lets the next startRecord go ahead once the encoder reports it has fully released.
            encodeReleaseSuccess.set(true);
            PlayerLogger.i(TAG,"LiveCloud-----QHVCRecorderSDK:mEncoderReleaseFinishCallBack----------" + "encodeReleaseSuccess:" + encodeReleaseSuccess.get());
        }
    };


    /**
     * Error codes passed to RecordResultCallBack.onRecordFailed; startRecord itself reports only
     * Err_Encode_Not_Release_Success and Err_Invalid_Param.
     */
    public class ErrorCode {
        //参数无效
        public static final int Err_Invalid_Param = 3;
        //初始化编码器失败
        public static final int Err_Encoder_Create_Failed = 2;
        //正在录制
        public static final int Err_Recording = 1;
        //编码器没有释放成功
        public static final int Err_Encode_Not_Release_Success = 4;
        //未知错误
        public static final int Err_Unkown = -1;
    }

    /**
     * 获取实例
     */
    public static QHVCRecorderSDK getInstance() {
        // Double-checked locking: the unsynchronized check skips the lock after the instance
        // exists, and the second check inside the lock stops two threads that both saw null from
        // building two instances.
        if (mInstance == null) {
            synchronized (QHVCRecorderSDK.class) {
                if (mInstance == null) {
                    PlayerLogger.i(TAG,"LiveCloud-----QHVCRecorderSDK:getInstance()----------");
                    mInstance = new QHVCRecorderSDK();
                }
            }
        }
        return mInstance;
    }

    /**
     * 构造
     */
    private QHVCRecorderSDK() {

    }

    /**
     * 录制视频，失败时通过回调返回
     * {@link ErrorCode#Err_Encode_Not_Release_Success} 或 {@link ErrorCode#Err_Invalid_Param}
     *
     * @param context          context
     * @param saveDirPath      存储根目录
     * @param fileName         文件名字
     * @param videoRecordConfig 录制配置参数对象
     */
    public void startRecord(Context context, String saveDirPath, String fileName, VideoRecordConfig videoRecordConfig) {
        PlayerLogger.i(TAG,"LiveCloud-----QHVCRecorderSDK:startRecord():encodeReleaseSuccess.get()----------" + encodeReleaseSuccess.get() + "saveDirPath:" + saveDirPath + ",fileName:" + fileName);
        // A previous session has not released yet, so starting now is refused and reported through
        // the callback if one is set.
        if (!encodeReleaseSuccess.get()) {
            if (mRecordResultCallback != null) {
                mRecordResultCallback.onRecordFailed(ErrorCode.Err_Encode_Not_Release_Success);
            }
            return;
        } else if (videoRecordConfig == null) {
            if (mRecordResultCallback != null) {
                mRecordResultCallback.onRecordFailed(ErrorCode.Err_Invalid_Param);
            }
            return;
        } else {
            PlayerLogger.i(TAG,"LiveCloud-----QHVCRecorderSDK:startRecord()videoRecordConfig:" +videoRecordConfig.toString() );
            // Creates the directory and removes any old file at the target path. The path is plain
            // concatenation, so saveDirPath must end with a separator.
            createDir(saveDirPath);
            checkFileExist(saveDirPath + fileName);
            // A new encoder is made for every session; the release listener is what later flips
            // encodeReleaseSuccess back to true.
            mTextureMovieEncoder = new HCTextureMovieEncoder();
            mTextureMovieEncoder.setreleaseSuccessListener(mEncoderReleaseFinishCallBack);
            mTextureMovieEncoder.setSurfaceTextureListener(new SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureCreated(SurfaceTexture surface) {
                    if (mSurfaceTextureListener != null) {
                        mSurfaceTextureListener.onSurfaceTextureCreated(surface);
                    }
                }

                @Override
                public void onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    if (mSurfaceTextureListener != null) {
                        mSurfaceTextureListener.onSurfaceTextureDestroyed(surface);
                    }
                }

                @Override
                public void onFrameAvailable() {
                    // In the texture-refresh mode, each frame event from the encoder drives
                    // frameAvailable; in timer mode, the event is only passed on to the caller's
                    // listener.
                    if (useSurfaceTextureRefreshModle) {
                        frameAvailable();
                        PlayerLogger.v(TAG,"LiveCloud-----QHVCRecorderSDK:frameAvailable()----------" + "2");
                    }
                    if (mSurfaceTextureListener != null) {
                        mSurfaceTextureListener.onFrameAvailable();
                    }
                }
            });
            // Passes on whatever result callback is set at this moment; setting a new one later
            // does not reach this encoder.
            mTextureMovieEncoder.setRecordResultCallBack(mRecordResultCallback);
            // The scheduler survives across sessions until release() shuts it down and nulls it.
            if (mExecutorService == null) {
                mExecutorService = Executors.newScheduledThreadPool(1);
            }
            if (!mTextureMovieEncoder.isRecording()) {
                PlayerLogger.i(TAG,"LiveCloud-----QHVCRecorderSDK:startRecord()----------" + "saveDirPath:" + saveDirPath + "---" + "fileName:" + fileName + ",videoRecordConfig:" + videoRecordConfig);
                encodePausing.set(false);
                // fps is read from the config here. For example, 30 gives a timer every 33 ms, and
                // 0 switches to the texture-refresh mode.
                fps = videoRecordConfig.getVideoFps();
                if (fps != 0) {
                    useSurfaceTextureRefreshModle = false;
                    handleFrameAvailable();
                } else {
                    useSurfaceTextureRefreshModle = true;
                }
                PlayerLogger.d(TAG, "LiveCloud-----QHVCRecorderSDK:startRecord()----------saveDirPath:" + saveDirPath + "---"
                        + "fileName:" + fileName + ",useSurfaceTextureRefreshModle:" + useSurfaceTextureRefreshModle + ",videoRecordConfig:" + videoRecordConfig);
                // The encoder is started before recording, and the flag is cleared only after both
                // calls, which marks the session as active.
                mTextureMovieEncoder.start(context);
                mTextureMovieEncoder.startRecording(initRecorderConfig(saveDirPath + fileName, videoRecordConfig));
                encodeReleaseSuccess.set(false);
            }
        }
    }


    /**
     * @param config 录制配置参数内容
     */
    private HCTextureMovieEncoder.EncoderConfig initRecorderConfig(String saveFile, VideoRecordConfig config) {
        // Fills defaults for zero fields: 360x640, 30 fps and a keyframe interval of 2. The
        // orientation and bitrate mode are passed through unchanged.
        int width = config.getWidth();
        if (width == 0) {
            width = 360;
        }

        int height = config.getHeight();
        if (height == 0) {
            height = 640;
        }

        int videoBitrate = config.getVideoBitrate();
        // Scales the configured bitrate by 8 * 1024, for example 100 becomes 819200.
        videoBitrate = 1024 * videoBitrate * 8;

        // With no bitrate given, the short side picks it: 360 gives 819200, 640 gives 1048576, 720
        // gives 2097152, and any other size falls back to 1048576.
        if (videoBitrate == 0) {
            int shortSide = width < height ? width : height;

            videoBitrate = 1048576;

            if (shortSide == 360) {
                videoBitrate = 819200;
            } else if (shortSide == 640) {
                videoBitrate = 1048576;
            } else if (shortSide == 720) {
                videoBitrate = 2097152;
            }
        }

        int videoFps = config.getVideoFps();
        if (videoFps == 0) {
            videoFps = 30;
        }

        int iFrameInterval = config.getiFrameInterval();
        if (iFrameInterval == 0) {
            iFrameInterval = 2;
        }
        // EGL14.eglGetCurrentContext() takes the EGL context current on the calling thread, so
        // startRecord must be called on the GL thread whose context the encoder should share.
        HCTextureMovieEncoder.EncoderConfig encoderConfig =
                new HCTextureMovieEncoder.EncoderConfig(saveFile, width, height, videoBitrate,
                        videoFps, iFrameInterval, EGL14.eglGetCurrentContext(), config.getOrientation(), config.getBitrateMode());
        return encoderConfig;
    }

    /**
     * 录制视频
     *
     * @param context       context
     * @param saveDirPath   存储根目录
     * @param fileName      文件名字
     * @param videoWidth    视频的宽
     * @param videoHigh     视频的高
     * @param videoBitRate  视频码率
     * @param videoFps      视频帧率
     * @param iFrameInteval 关键帧间隔
     */
    @Deprecated
    public void startRecord(Context context, String saveDirPath, String fileName, int videoWidth, int videoHigh, int videoBitRate, int videoFps, int iFrameInteval) {
        // Wraps the loose parameters into a VideoRecordConfig. Orientation and bitrate mode keep
        // their defaults.
        VideoRecordConfig videoRecordConfig = new VideoRecordConfig();
        videoRecordConfig.setWidth(videoWidth);
        videoRecordConfig.setHeight(videoHigh);
        videoRecordConfig.setVideoBitrate(videoBitRate);
        videoRecordConfig.setVideoFps(videoFps);
        videoRecordConfig.setiFrameInterval(iFrameInteval);
        startRecord(context, saveDirPath, fileName, videoRecordConfig);
    }

    /**
     * 暂停录制
     */
    public void pauseRecording() {
        // Pausing applies only to an active session. The flag makes frame signals and audio writes
        // drop their input even before the encoder reacts.
        if (!encodeReleaseSuccess.get()) {
            encodePausing.set(true);
            PlayerLogger.i(TAG,"LiveCloud-----QHVCRecorderSDK:pauseRecording()----------");
            if (mTextureMovieEncoder != null) {
                mTextureMovieEncoder.pauseRecord();
            }
        }
    }

    /**
     * 停止录制
     */
    public void stopRecording() {
        PlayerLogger.i(TAG,"LiveCloud-----QHVCRecorderSDK:stopRecording()----------");
        // cancel(true) may interrupt a frame task that is running; the timer is stopped first so
        // it no longer signals an encoder that is shutting down.
        if (mScheduledFuture != null) {
            mScheduledFuture.cancel(true);
            mScheduledFuture = null;
        }
        if (mTextureMovieEncoder != null) {
            mTextureMovieEncoder.stopRecording();
        }
        PlayerLogger.i(TAG,"LiveCloud-----QHVCRecorderSDK:stopRecording----------" + "encodeReleaseSuccess:" + "-------");
        // release() marks the session as released right away, without waiting for the encoder's
        // own release callback.
        release();
    }

    /**
     * 释放录制编码资源
     */
    public void release() {
        PlayerLogger.i(TAG,"LiveCloud-----QHVCRecorderSDK:release()----------");
        if (mExecutorService != null) {
            // shutdown followed by an effectively unbounded awaitTermination blocks the caller
            // until any running frame task finishes. Nulling the field makes the next startRecord
            // build a new scheduler.
            mExecutorService.shutdown();
            try {
                mExecutorService.awaitTermination(Long.MAX_VALUE, TimeUnit.DAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mExecutorService = null;
        }
        if (encodeReleaseSuccess != null) {
            encodeReleaseSuccess.set(true);
        }
    }

    /**
     * 恢复录制
     */
    public void resumeRecording() {
        // Like pause, this applies only to an active session; clearing the flag lets frame signals
        // and audio through again.
        if (!encodeReleaseSuccess.get()) {
            encodePausing.set(false);
            PlayerLogger.i(TAG,"LiveCloud-----QHVCRecorderSDK:resumeRecording()----------");
            if (mTextureMovieEncoder != null) {
                mTextureMovieEncoder.resumeRecrod();
            }
        }
    }

    /**
     * 校验文件是否存在，存在则删除
     *
     * @param saveFile
     */
    private void checkFileExist(String saveFile) {
        File f = new File(saveFile);
        if (f.exists()) {
            f.delete();
        }
    }

    /**
     * 创建文件夹
     */
    private void createDir(String saveDir) {
        File f = new File(saveDir);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    /**
     * 设置录制结果回调
     *
     * @param callback
     */
    public void setRecordResultCallback(RecordResultCallBack callback) {
        PlayerLogger.i(TAG,"LiveCloud-----setRecordResultCallback----------" );
        mRecordResultCallback = callback;
    }

    public void setSurfaceTextureListener(SurfaceTextureListener listener) {
        PlayerLogger.i(TAG,"LiveCloud-----setSurfaceTextureListener----------" );
        mSurfaceTextureListener = listener;
    }

    /**
     * 录制结果回调
     */
    public interface RecordResultCallBack {

        void onRecordSuccess();

        /**
         * @param errorCode {@link ErrorCode} 错误码
         */
        void onRecordFailed(int errorCode);
    }

    /**
     * 编码释放成功回调接口
     */
    public interface EncoderReleaseFinishCallBack {
        //编码器成功释放
        void finishSuccess();
    }

    public interface SurfaceTextureListener {

        void onSurfaceTextureCreated(SurfaceTexture surfaceTexture);

        void onSurfaceTextureDestroyed(SurfaceTexture surface);

        void onFrameAvailable();
    }


    /**
     * 写入音频数据
     *
     * @param streamData    音频数据
     * @param offsetInBytes 数据偏移量
     */
    public void writeAudioData(ByteBuffer streamData, int offsetInBytes, long capturePassedTime,
                               int audioSampleRate, int audioChannelCount, int bytesPerSample) {
        // Audio reaches the encoder only while it reports recording and the session is not paused.
        if (isRecording() && !encodePausing.get()) {
            if (null != mTextureMovieEncoder) {
                mTextureMovieEncoder.writeAudioData(streamData, offsetInBytes, capturePassedTime, audioSampleRate, audioChannelCount, bytesPerSample);
            }
        }
    }

    public boolean isRecording() {
        if (mTextureMovieEncoder != null) {
            return mTextureMovieEncoder.isRecording();
        }
        return false;
    }

    private long brivateCountTime = 0;

    private long tempBrivateContTime;
    private long oldBrivateCountTime;
    /**
     * 触发视频图像更新
     */
    private void frameAvailable() {
        // Every frame path stops here while paused or not recording, which also ends the Handler
        // fallback chain until a new encoder frame event arrives.
        if (!isRecording() || encodePausing.get()) {
            return;
        }
        testSpeed();
        // Drops any pending fallback and schedules a new one 66 ms out. If no encoder frame event
        // arrives by then, the Handler calls this method again, so the encoder still gets a signal
        // about every 66 ms.
        if (useSurfaceTextureRefreshModle) {
            handler.removeMessages(0);
            addFrame();
            PlayerLogger.v(TAG,"LiveCloud-----QHVCRecorderSDK:frameAvailable()----------" + "handler removeMessages");
        }
        PlayerLogger.v(TAG,"LiveCloud-----QHVCRecorderSDK:frameAvailable()----------");
        if (null != mTextureMovieEncoder) {
            mTextureMovieEncoder.frameAvailable();
        }
    }

    private void addFrame() {
        PlayerLogger.v(TAG,"LiveCloud-----QHVCRecorderSDK:addFrame()----------");
        // The message what is ADDFRAME (0), which is the same value removeMessages(0) clears.
        handler.sendEmptyMessageDelayed(ADDFRAME, 66);
    }

    private void testSpeed() {
        int fps = 0;
        // brivateCountTime is set only on the first call and never reset, so every later call,
        // across sessions, just measures the interval since the previous call.
        if (brivateCountTime == 0) {
            brivateCountTime = System.currentTimeMillis();
            oldBrivateCountTime = brivateCountTime;
        } else {
            tempBrivateContTime = System.currentTimeMillis();
            long temp = tempBrivateContTime - oldBrivateCountTime;
            // Clamps the interval to 1 ms to avoid division by zero when two calls land in the
            // same millisecond.
            if (temp <= 0) {
                temp = 1;
            }
            // Turns the interval into a rate for the log line, for example 33 ms gives 30. This
            // local value shadows the fps field and is not stored.
            fps = (int) (1000 / (temp));
            oldBrivateCountTime = tempBrivateContTime;
            PlayerLogger.i(TAG,"-----------speed-------:" + fps);
        }
    }


    /***
     *
     * 以1000/fps 的时间间隔执行frameAvailable()
     */
    private void handleFrameAvailable() {
        // Runs frameAvailable on the scheduler thread after a 100 ms delay, then every 1000 / fps
        // ms. An fps above 1000 or below 0 gives a period that is zero or negative, which
        // scheduleAtFixedRate rejects.
        mScheduledFuture = mExecutorService.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                PlayerLogger.v(TAG,"LiveCloud-----QHVCRecorderSDK:frameAvailable()----------" + "1");
                frameAvailable();
            }
        }, 100, 1000 / fps, TimeUnit.MILLISECONDS);
    }
}
