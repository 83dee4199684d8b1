/*
 * Records OpenGL texture frames, plus audio, into a movie file on a dedicated encoder thread that
 * owns a Looper and an EncoderHandler. Callers first run start(), which blocks until run() has
 * published the handler, then post start, texture id, frame, stop and quit requests that the
 * handler executes in order on that thread. Starting builds an audio input and a video encoder
 * core, an EGL context shared with the caller's context, a window surface on the encoder's input
 * surface, and a SurfaceTexture whose images are drawn onto that surface for each frame request.
 * Video timestamps come from System.nanoTime, shifted back by the total paused time. Stopping
 * releases the GL and encoder objects and reports success or failure on the main thread, depending
 * on whether the output file exists.
 */
package com.qihoo.livecloud.recorder.hc;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qihoo.livecloud.utils.PlayerLogger;
import com.welsatix.glesutils.EglCore;
import com.welsatix.glesutils.WindowSurface;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class HCTextureMovieEncoder implements Runnable, SurfaceTexture.OnFrameAvailableListener {

    private static final String TAG = "TextureMovieEncoder";


    /**
     * Lock and monitor for mReady, mRunning and mHandler; start() waits on it until run() has
     * created the handler and called notify.
     */
    private Object mReadyFence = new Object();      // guards ready/running
    /**
     * True from handler creation in run() until the looper exits; frameAvailable and setTextureId
     * drop their calls while it is false.
     */
    private boolean mReady;
    /**
     * Set by start() before the thread is launched, so a second start() returns early; cleared
     * when run() finishes.
     */
    private boolean mRunning;
    private String mSavePath;
    private QHVCRecorderSDK.RecordResultCallBack mRecordResultCallback;
    private QHVCRecorderSDK.EncoderReleaseFinishCallBack mEncoderReleaseFinishCallBack;
    /**
     * Main-looper handler created on first use, so that result callbacks always run on the main
     * thread.
     */
    private Handler mUiThreadHandler;
    private QHVCRecorderSDK.SurfaceTextureListener surfaceTextureListener;

    //必须使用volatile 防止优化重排序
    private  volatile EncoderHandler mHandler;
    private EglCore mEglCore;
    private WindowSurface mInputWindowSurface;
    private HCFullFrameRect mFullScreen;

    /**
     * Texture drawn for every frame; set only through MSG_SET_TEXTURE_ID, which
     * handleCreateSurfaceTexture sends with mReadTextureId.
     */
    private int mTextureId;
    /**
     * External texture that backs mReadSurfaceTexture, created in the encoder's EGL context.
     */
    private int mReadTextureId;  //textureID转成readTextureID

    private int mVideoWidth;
    private int mVideoHeight;
    private int mVideoBitrate;
    private int mVideoFps;
    private int mVideoiframeInterval;

    private HCVideoEncoderCore mVideoEncoder;

    //为true时停止编码
    private boolean hasUpdateResolution = false;
    /**
     * When this flag or hasUpdateResolution is true, handleFrameAvailable skips latching, drawing
     * and swapping; timestamps still advance in real time, unlike pauseRecord.
     */
    private boolean pauseEncoderFlag = false;

    /**
     * Created on the encoder thread by prepareEncoder; it is null before a successful start and
     * after release, and frames are ignored while it is null.
     */
    private SurfaceTexture mReadSurfaceTexture = null;

    /**
     * Set by onFrameAvailable and cleared after updateTexImage, so a new image is latched only
     * when the producer has queued one; otherwise the previous image is drawn again.
     */
    private AtomicBoolean mFrameAvailable = new AtomicBoolean(false);
//收到第一帧之后才开始向编码线程发送帧

    private AtomicBoolean mFirstFrameAvailable = new AtomicBoolean(false);
    //onFrameAvailable后的纹理变换矩阵
    public float[] transform_matrix = new float[16];
    /**
     * Replaced by a new instance on every prepareEncoder and handed to the video encoder core;
     * pause, resume and writeAudioData forward to it.
     */
    private AudioInputByMediaCodec mAudioInput;
    /**
     * nanoTime of the last pauseRecord; zero means no pause is pending, and resumeRecrod then does
     * nothing.
     */
    private long pauseStartTime = 0;
    /**
     * Total paused nanoseconds, subtracted from every later video timestamp so the movie has no
     * gap.
     */
    private long pauseToResumeCoastTime = 0;
    /**
     * Previous total, so each resume adds its pause to all earlier ones.
     */
    private long lastPauseToResumeCoastTime = 0;

    private Context context;

    /**
     * Message codes switched on by EncoderHandler; a code missing from that switch throws
     * RuntimeException on the encoder thread.
     */
    private static final int MSG_START_RECORDING = 1;
    private static final int MSG_STOP_RECORDING = 2;
    private static final int MSG_FRAME_AVAILABLE = 3;
    private static final int MSG_SET_TEXTURE_ID = 4;
    private static final int QUEUE_FRAME = 5;
    private static final int MSG_SET_MIRRO = 6;
    private static final int QUEUE_NUM = 7;
    private static final int MSG_QUIT =20;

    /**
     * Passed to drawFrame; MSG_SET_MIRRO sets it true only when arg1 is 1.
     */
    public boolean m_b_mirro = false;


    private ExecutorService mEncodeExecutor = null;

    /**
     * Last configuration given to startRecording; it is stored even when the request cannot be
     * posted.
     */
    public EncoderConfig m_config;


    public HCTextureMovieEncoder() {
        mEncodeExecutor = null;

    }

    public void setSurfaceTextureListener(QHVCRecorderSDK.SurfaceTextureListener surfaceTextureListener) {
        this.surfaceTextureListener = surfaceTextureListener;
    }

    public void setreleaseSuccessListener(QHVCRecorderSDK.EncoderReleaseFinishCallBack encoderReleaseFinishCallBack) {
        mEncoderReleaseFinishCallBack = encoderReleaseFinishCallBack;
    }

    /**
     * Each call creates a new audio input and drops the reference to the previous one.
     */
    public AudioInputByMediaCodec initAudio() {
        mAudioInput = new AudioInputByMediaCodec();
        return mAudioInput;
    }


    /**
     * 暂停录制
     */
    public void pauseRecord() {
        // A second call before a resume overwrites the start, so only the time since the last call
        // is counted.
        pauseStartTime = System.nanoTime();
        if (mAudioInput != null) {
            mAudioInput.pauseRecord();
        }
    }


    public void resumeRecrod() {

        if (pauseStartTime != 0) {
            // Example: a 2 s pause gives 2e9 ns, and a later 3 s pause gives 3e9 + 2e9 = 5e9 ns,
            // so timestamps after the second resume are shifted back by 5 s.
            pauseToResumeCoastTime = System.nanoTime() - pauseStartTime + lastPauseToResumeCoastTime;
            lastPauseToResumeCoastTime =pauseToResumeCoastTime;
            pauseStartTime = 0;
            if (mAudioInput != null) {
                mAudioInput.resumeRecrod();
            }
        }
    }



    /**
     * 写入音频数据
     */

    public void writeAudioData(ByteBuffer buffer, int size, long pts, int type, int sampleRate, int channel) {
        // Audio written before prepareEncoder has created the audio input is dropped.
        if (null != mAudioInput) {
            PlayerLogger.i(TAG, "*****writeAudioData*****size：" + size);
            mAudioInput.muxerWriteData(buffer, size, pts, type, sampleRate, channel);
        }
    }

    /**
     * Notifies the encoder that a new frame is available, so the encoder thread
     * can be woken up.
     * <p>
     * This method can be called from any thread.
     */
    public void frameAvailable() {
        EncoderHandler handler;
        // The handler is read under the lock, so it cannot be one that run() has already cleared
        // after mReady went false.
        synchronized (mReadyFence) {
            if (!mReady) {
                return;
            }
            handler = mHandler;
        }
        if (mReadSurfaceTexture == null) {
            return;
        }
        // Nothing is sent until the SurfaceTexture has produced at least one image; that flag is
        // never cleared again.
        if (!mFirstFrameAvailable.get()) {
            return;
        }
        long timestamp = System.nanoTime();
        if (pauseToResumeCoastTime != 0) {
            timestamp -= pauseToResumeCoastTime;
            PlayerLogger.d(TAG, "TimeStamp------video-----pauseToResumeCoastTime:" + pauseToResumeCoastTime + "---timestamp:" + timestamp);
        }
        // Message has only int arguments, so the 64-bit timestamp is split into a high word (arg1)
        // and a low word (arg2).
        handler.sendMessage(handler.obtainMessage(MSG_FRAME_AVAILABLE,
                (int) (timestamp >> 32), (int) timestamp, transform_matrix));
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        // Runs on each new image; the listener is notified every time, and mFrameAvailable tells
        // the next frame request to latch it.
        mFirstFrameAvailable.set(true);
        if (null != surfaceTextureListener){
            surfaceTextureListener.onFrameAvailable();
        }
        mFrameAvailable.set(true);
    }

    /**
     * Tells the encoder thread to start recording with the given configuration.
     * (Call from non-encoder thread.)
     * <p>
     * Returns immediately; the encoder may not yet be fully configured.
     */
    public void startRecording(EncoderConfig config) {

        PlayerLogger.i(TAG, "Encoder: startRecording()");
         m_config = config;
        // mHandler is null before start() and after the encoder thread has exited; the request is
        // then only logged.
        if (mHandler!=null) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_START_RECORDING, config));
        }else {
            PlayerLogger.e(TAG,"TextureMovieEncoder, startRecording failed, mHandler is null...");
        }

    }

    public boolean isRecording() {
        synchronized (mReadyFence) {
            return mRunning;
        }
    }

    /**
     * 更新用于编码的textureID
     */
    public void setTextureId(int id) {
        // Only mReady is checked under the lock; the send itself happens outside it.
        synchronized (mReadyFence) {
            if (!mReady) {
                return;
            }
        }
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TEXTURE_ID, id, 0, null));
    }

    public void pauseEncoder() {
        pauseEncoderFlag = true;
    }

    public void resumeEncoder() {
        pauseEncoderFlag = false;
    }

    /**
     * Tells the video recorder to stop recording.  (Call from non-encoder thread.)
     * <p>
     * Returns immediately; the encoder/muxer may not yet be finished creating the movie.
     * 停止录制
     */
    public void stopRecording() {

        // Without an encoder thread there is nothing to stop, and no result callback is sent.
        if (mHandler == null) {
            return;
        }

        PlayerLogger.i(TAG, "send handler to stop recording");
        // Pending frame, texture and start messages are discarded, so stop runs next; quit is
        // queued after it, so release finishes before the looper ends.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.sendMessage(mHandler.obtainMessage(MSG_STOP_RECORDING));
        mHandler.sendMessage(mHandler.obtainMessage(MSG_QUIT));
        // We don't know when these will actually finish (or even start).  We don't want to
        // delay the UI thread though, so we return immediately.
    }

    /**
     * Encoder thread entry point.  Establishes Looper/Handler and waits for messages.
     * <p>
     * @see java.lang.Thread#run()
     */
    @Override
    public void run() {
        // The Looper must exist before the handler, so that the handler binds to this thread's
        // queue.
        Looper.prepare();
        synchronized (mReadyFence) {
            mHandler = new EncoderHandler(this);
            mReady = true;
            // Wakes start(), which waits until mReady is true.
            mReadyFence.notify();
        }
        Looper.loop();

        PlayerLogger.d(TAG, "Encoder thread exiting");
        synchronized (mReadyFence) {
            // Cleared after the loop ends, so start() may launch a new thread later.
            mReady = mRunning = false;
            mHandler = null;
        }
    }


    /**
     * Handles encoder state change requests.  The handler is created on the encoder thread.
     */
    public static class EncoderHandler extends Handler {
        private WeakReference<HCTextureMovieEncoder> mWeakEncoder;

        public EncoderHandler(HCTextureMovieEncoder encoder) {
            mWeakEncoder = new WeakReference<>(encoder);
        }
        @Override  // runs on encoder thread
        public void handleMessage(Message msg) {
            int what = msg.what;

            Object obj = msg.obj;

            // The handler holds the encoder only weakly; if the encoder has been collected,
            // messages are ignored.
            HCTextureMovieEncoder encoder = mWeakEncoder.get();
            if (encoder == null) {
                PlayerLogger.d(TAG, "EncoderHandler.handleMessage: encoder is null");
                return;
            }

            switch (what) {
                case MSG_START_RECORDING:
                    encoder.handleStartRecording((EncoderConfig) obj);
                    break;
                case MSG_STOP_RECORDING:
                    encoder.handleStopRecording();
                    break;
                case MSG_FRAME_AVAILABLE:
                    // The low word is masked to stop sign extension. Example: 0x180000000 is sent
                    // as arg1 = 1 and arg2 = -2147483648, and the mask turns arg2 back into
                    // 0x80000000 before the OR.
                    long timestamp = (((long) msg.arg1) << 32) |
                            (((long) msg.arg2) & 0xffffffffL);
                    encoder.handleFrameAvailable((float[]) obj, timestamp);
                    break;
                case MSG_SET_TEXTURE_ID:
                    encoder.handleSetTexture(msg.arg1);
                    break;

                case MSG_SET_MIRRO:
                    encoder.handleSetMirro(msg.arg1);
                    break;
                case MSG_QUIT:
                    // The release callback runs on the encoder thread before the looper is told to
                    // quit.
                    encoder.handleReleaseSuccess();
                    Looper.myLooper().quit();
                    break;
                default:
                    throw new RuntimeException("Unhandled msg what=" + what);
            }

        }
    }

    private void handleSetMirro(int b_mirro)
    {
        m_b_mirro = (b_mirro == 1 ? true : false);
    }

    /**
     * Starts recording.
     */
    private void handleStartRecording(EncoderConfig config) {
        // Builds every encoder and GL object on this thread, so that the EGL context is current
        // where frames are drawn later.
        prepareEncoder(config.mEglContext, config.mWidth, config.mHeight,
                config.mBitRate, config.mFps,config.mIframeInterval, config.savePath, config.orientation,config.bitrateMode);
    }

    public void start(Context context) {
        this.context = context;
        synchronized (mReadyFence) {
            if (mRunning) {
                PlayerLogger.i(TAG, "Encoder thread already running");
                return;
            }
            // mRunning is set before the thread starts; the wait loop checks mReady again after
            // every wakeup and keeps waiting after an interrupt.
            mRunning = true;
            new Thread(this, "TextureMovieEncoder").start();
            while (!mReady) {
                try {
                    mReadyFence.wait();
                } catch (InterruptedException ie) {
                    // ignore
                }
            }

        }

    }

    /**
     * Handles notification of an available frame.
     * <p>
     * The texture is rendered onto the encoder's input surface.
     * <p>
     * @param transform The texture transform.
     * @param timestampNanos The frame's timestamp, in nanoseconds.
     * 处理到达的每一帧，把这一帧画到编码Surface
     */
    private void handleFrameAvailable(float[] transform, long timestampNanos) {
         // Also skipped when prepareEncoder failed, because mReadSurfaceTexture then stays null
         // and mVideoEncoder is never used.
         if (!(hasUpdateResolution || pauseEncoderFlag) && (null != mReadSurfaceTexture)){
             if (mFrameAvailable.get()){

                 // Latches the newest image into mReadTextureId; this needs the EGL context that
                 // is current on this thread.
                 mReadSurfaceTexture.updateTexImage();
                 mReadSurfaceTexture.getTransformMatrix(transform_matrix);
                 mFrameAvailable.set(false);

             }
             // Pending output is drained before new input is supplied, as the comment below
             // requires.
             mVideoEncoder.drainEncoder(false);

            // Draws with the matrix field updated above, not with the transform argument carried
            // by the message.
            mFullScreen.drawFrame(mTextureId, transform_matrix, m_b_mirro);

            // Gives the encoder the pause-adjusted time captured in frameAvailable.
            mInputWindowSurface.setPresentationTime(timestampNanos);
            // Submit it to the encoder.  The eglSwapBuffers call will block if the input
            // is full, which would be bad if it stayed full until we dequeued an output
            // buffer (which we can't do, since we're stuck here).  So long as we fully drain
            // the encoder before supplying additional input, the system guarantees that we
             // can supply another frame without blocking.
             mInputWindowSurface.swapBuffers();
        }

    }

    /**
     * Handles a request to stop encoding.
     */
    private void handleStopRecording() {
        // Resources are released before the file check; success means a regular file exists at
        // mSavePath, and otherwise the failure code is -1.
        releaseEncoder();
        PlayerLogger.i(TAG, "handleStopRecording");
        if (mRecordResultCallback != null)
        {
            if (mUiThreadHandler ==null){
                mUiThreadHandler = new Handler(Looper.getMainLooper());
            }

            File file = mSavePath != null ? new File(mSavePath) : null;
            if (file != null && file.exists()&&file.isFile()){
                mUiThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecordResultCallback !=null){
                            mRecordResultCallback.onRecordSuccess();

                        }
                    }
                });
            }else {
                mUiThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecordResultCallback !=null){
                            mRecordResultCallback.onRecordFailed(-1);
                        }
                    }
                });
            }

        }

    }

    public void setRecordResultCallBack(QHVCRecorderSDK.RecordResultCallBack callBack) {
        mRecordResultCallback = callBack;
    }

    /**
     * Sets the texture name that SurfaceTexture will use when frames are received.
     */
    private void handleSetTexture(int id) {
        PlayerLogger.i(TAG, "handleSetTexture " + id);
        mTextureId = id;
    }

    /**
     * Releases the encoder, the EGL resources and the SurfaceTexture.
     */
    private void releaseEncoder() {
        // Release order is encoder, window surface, draw program, then EGL core; each field is
        // nulled so that a repeated call does nothing.
        PlayerLogger.i(TAG, "*****releaseEncoder*****");
        if (mVideoEncoder != null) {
            mVideoEncoder.release();
            mVideoEncoder = null;
        }
        if (mInputWindowSurface != null) {
            mInputWindowSurface.release();
            mInputWindowSurface = null;
        }
        if (mFullScreen != null) {
            mFullScreen.release(false);
            mFullScreen = null;
        }
        if (mEglCore != null) {
            mEglCore.release();
            mEglCore = null;
        }
        //通知监听者纹理即将销毁
        if (null != surfaceTextureListener){
            // The listener receives the SurfaceTexture before it is released and is then cleared,
            // so it must be set again for the next recording.
            surfaceTextureListener.onSurfaceTextureDestroyed(mReadSurfaceTexture);
            surfaceTextureListener = null;
        }
        if (null != mReadSurfaceTexture){
            mReadSurfaceTexture.release();
            mReadSurfaceTexture = null;
        }
        if (null != mEncodeExecutor) {
            mEncodeExecutor.shutdown();
            try {
                // Blocks the encoder thread until every task submitted to the executor has
                // finished.
                mEncodeExecutor.awaitTermination(Long.MAX_VALUE, TimeUnit.DAYS);
            } catch (Exception e) {
                e.printStackTrace();
            }
            mEncodeExecutor = null;
        }



    }

    /**
     * 释放完成
     */
    private void handleReleaseSuccess(){
        // Called for the quit message, after any stop handling that was queued before it.
        if (null != mEncoderReleaseFinishCallBack){
            PlayerLogger.i(TAG, "handleReleaseSuccess");
            mEncoderReleaseFinishCallBack.finishSuccess();
        }
    }


    /**
     * Prepares the encoder and the GL environment, using the specified parameters.
     * <p>
     * Creates HCVideoEncoderCore, an EGL context sharing the given context and an EGL
     * window surface on the encoder's input surface.
     */
    private void prepareEncoder(EGLContext sharedContext, int width, int height, int bitRate,
                                int fps, int iframeInterval,String savePath, int orientation,int bitrateMode) {

        mVideoWidth = width;
        mVideoHeight = height;
        mVideoBitrate = bitRate;
        mVideoFps = fps;
        mVideoiframeInterval = iframeInterval;
        // The save path is kept for the existence check in handleStopRecording.
        mSavePath = savePath;

        try {
            // The audio input is created first because the video encoder core takes it as an
            // argument.
            mAudioInput = initAudio();
            mVideoEncoder = new HCVideoEncoderCore(mVideoWidth, mVideoHeight, mVideoBitrate, mVideoFps, mVideoiframeInterval,mSavePath,mAudioInput,orientation,bitrateMode);
            PlayerLogger.i(TAG, "*****create  HCVideoEncoderCore*****" + "mVideoWidth：" + mVideoWidth + "---mVideoHeight:" + mVideoHeight + "---mVideoBitrate:" + mVideoBitrate + "---mVideoFps:" + mVideoFps + "---mVideoiframeInterval:" + mVideoiframeInterval + "---mSavePath:" + mSavePath+",orientation"+ orientation+",bitrateMode:"+bitrateMode);
        } catch (Throwable e) {
            PlayerLogger.e(TAG, e.getMessage());
            // Any failure during setup is reported on the main thread as code 2; the method then
            // returns before any EGL setup, so frames are ignored afterwards.
            if (mRecordResultCallback != null)
            {
                if (mUiThreadHandler ==null){
                    mUiThreadHandler = new Handler(Looper.getMainLooper());
                }
                mUiThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRecordResultCallback !=null){
                            mRecordResultCallback.onRecordFailed(2);
                        }
                    }
                });
            }
            return;
        }

        // Create a new EGL context based on the shared EGL context from render thread.
        mEglCore = new EglCore(sharedContext, EglCore.FLAG_RECORDABLE);
        // Wraps the encoder's input surface; making it current is required before the program and
        // the texture below are created.
        mInputWindowSurface = new WindowSurface(mEglCore, mVideoEncoder.getInputSurface(), true);

         mInputWindowSurface.makeCurrent();

        mFullScreen = new HCFullFrameRect(
                new HCTexture2dProgram(HCTexture2dProgram.ProgramType.TEXTURE_EXT));

        handleCreateSurfaceTexture();

    }

    private void handleCreateSurfaceTexture(){
        // The texture is created in the encoder context, and the SurfaceTexture's buffers are
        // sized to the video dimensions.
        mReadTextureId = mFullScreen.createTextureObject();
        mReadSurfaceTexture = new SurfaceTexture(mReadTextureId);

        mReadSurfaceTexture.setDefaultBufferSize(mVideoWidth, mVideoHeight);

        // Image arrivals call back into onFrameAvailable on this object.
        mReadSurfaceTexture.setOnFrameAvailableListener(this);

        if (surfaceTextureListener != null)
        {
            surfaceTextureListener.onSurfaceTextureCreated(mReadSurfaceTexture);
        }


        // This is already the encoder thread, so setTextureId queues MSG_SET_TEXTURE_ID and
        // mTextureId changes only after the current message finishes.
        setTextureId(mReadTextureId);
    }




    /**
     * Averages over whole seconds since the first call, using integer division: 95 frames after
     * 3.9 s gives duration 3 and prints 31; nothing is printed during the first second.
     */
    private void printAverageFps() {
        if (!canPrintFps) {
            return;
        }
        if (startTime == 0L) {
            startTime = System.currentTimeMillis();
        }
        frameNumber++;
        long duration = (System.currentTimeMillis() - startTime) / 1000;
        if (duration > 0) {
            int averageFps = (int) (frameNumber / duration);
            PlayerLogger.d(TAG, "TextureMovieEncoder, averageFps : " + averageFps);
        }
    }

    public int frameNumber = 0;
    public long startTime = 0;
    public boolean canPrintFps = true;

    /**
     * Encoder configuration.
     */
    public static class EncoderConfig {
        /**
         * Width and height are rounded up to even values by alignPixels in the constructor.
         */
        public int mWidth;
        public int mHeight;
        public final int mBitRate;
        public final int mFps;
        public final int mIframeInterval;
        public final EGLContext mEglContext;
        public final String savePath;
        public final int orientation;
        /**
         * -1 unless the nine-argument constructor is given another value; the eight-argument
         * constructor always passes -1.
         */
        public int bitrateMode = -1;


        public EncoderConfig(String savePath, int width, int height, int bitRate,
                             int fps, int iframeInterval, EGLContext sharedEglContext, int orientation) {
            this(savePath, width, height, bitRate, fps, iframeInterval, sharedEglContext,orientation,-1);

        }


        public EncoderConfig(String savePath, int width, int height, int bitRate, int fps,
                             int iframeInterval, EGLContext sharedEglContext, int orientation, int bitrate_mode) {

            this.savePath = savePath;
            this.mWidth = alignPixels(width);
            this.mHeight = alignPixels(height);

            this.mBitRate = bitRate;
            this.mFps = fps;
            this.mIframeInterval = iframeInterval;
            this.mEglContext = sharedEglContext;
            this.orientation = orientation;
            this.bitrateMode = bitrate_mode;
        }

        /**
         * Odd values are rounded up by one, so 719 becomes 720; even values are returned
         * unchanged.
         */
        public static synchronized int alignPixels(int val) {
            int ret = val;
            if (val % 2 != 0) {
                ret++;
            }
            return ret;
        }

        @Override
        public String toString() {
            // Lists only the size, bitrate, frame rate and key-frame interval.
            return "EncoderConfig [mWidth=" + mWidth + ", mHeight=" + mHeight
                    + ", mBitRate=" + mBitRate + ", mFps=" + mFps
                    + ", mIframeInterval=" + mIframeInterval;
        }


    }
}
