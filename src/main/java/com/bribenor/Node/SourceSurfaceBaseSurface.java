/*
 * Takes camera frames as byte arrays on the work thread, latches the matching SurfaceTexture
 * image, and on each draw pass renders the external OES texture into a framebuffer that becomes
 * this node's 2D source texture. setBuffer fills a producer ImageBuffer. When that buffer is newer
 * than the detecting buffer, runOnDraw draws it, publishes the result through mSourceSurface and
 * the listener callbacks, then swaps the two buffers under mDetectingBufferLock, which is where
 * getDetectingBuffer reads. init must run before drawing, since it sets the listener that GL setup
 * calls and opens the lock; release undoes this. Most public methods act only on the work thread.
 */
package com.bribenor.Node;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.hw.gles.EglCoreProxy;
import com.ralrito.utils.LogDebug;
import com.bribenor.BaseFilter.BaseFilter2;
import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseGLUtils;
import com.bribenor.BaseRender;
import com.bribenor.Detector.DetectorUtils;
import com.bribenor.SourceBaseSurface;
import com.bribenor.SquareTexturesBaseRender;
import com.bribenor.SurfaceTextureBaseSurface;
import com.bribenor.Utils.BaseUtils;
import com.bribenor.Utils.ServiceLock;

import app.facedetect.FaceMeshUtils;

import java.util.ArrayList;

public class SourceSurfaceBaseSurface extends SourceBaseSurface implements BaseGLRenderer.RunOnDraw, BaseGLRenderer.GetRenderingTimestampInterface, FaceMeshUtils.FrameRateSource {

    static private final String TAG = "bribenor.Node.SourceSurfaceBaseSurface";

    /**
     * Scale used by setBuffer to turn millisecond timestamps into microseconds, e.g. 40 ms becomes
     * 40000.
     */
    static private final long MICRO_PER_MILLI = 1000L;


    /**
     * When false, onDrawSurface always reports 2, and runOnDraw skips rendering unless
     * detecting-texture listeners are registered.
     */
    private boolean mNeedDrawing;
    private int mFrameRate;
    final private boolean useSurfaceTexture = false;

    public SurfaceTexture mSurfaceTexture;

    private SurfaceTextureBaseSurface.SurfaceTextureListener mListener;
    /**
     * runOnDraw sets this when a framebuffer becomes the source texture, and onDrawSurface clears
     * it after reporting it once. mHasTexture stays true from the first such frame until GL
     * resources are released.
     */
    private boolean mFrameAvailable;
    private boolean mHasTexture;
    final private Framebuffers mFramebuffers;
    final private BaseFilter2 mBaseFilter;
    /**
     * One external OES texture name that backs mSurfaceTexture; null before initGLResource and
     * after releaseGLResource.
     */
    private int[] mTextures;

    final private BaseUtils.SourceSurface mSourceSurface;


    //每一帧生产者都向生产者缓冲区存入摄像头图像
    //每一帧当生产者缓冲区比检测者缓冲区新时，生产者缓冲区成为检测者缓冲区，两者交换
    //getDetectingBuffer()将检测者缓冲区内容通过回调函数给出
    final private ServiceLock mDetectingBufferLock;
    /**
     * The producer buffer is written only on the work thread. The detecting reference is replaced
     * or reset only inside serverUpdate, which pairs with the userRequest used by
     * getDetectingBuffer.
     */
    private BaseUtils.ImageBuffer mDetectingBuffer;
    private BaseUtils.ImageBuffer mProducerBuffer;

    final private ArrayList<FaceMeshUtils.DetectingBufferListener> mDetectingBufferListenerList;

    final private ArrayList<DetectorUtils.OnDetectingTextureStateListener> mDetectingTextureListeners;

    /**
     * Built in init as an identity matrix with row 1 negated, so it flips y when the filter draws
     * the OES texture into a framebuffer.
     */
    final private float[] mVertexMatrix;

    public SourceSurfaceBaseSurface() {
        super();
        mSourceSurface = new BaseUtils.SourceSurface();
        mFramebuffers = new Framebuffers();
        mBaseFilter = new BaseFilter2(true);
        mVertexMatrix = new float[16];
        mProducerBuffer = new BaseUtils.ImageBuffer();
        mDetectingBufferLock = new ServiceLock();
        mDetectingBuffer = new BaseUtils.ImageBuffer();
        mDetectingBufferListenerList = new ArrayList<>();
        mDetectingTextureListeners = new ArrayList<>();
    }

    /**
     * Creates the texture and SurfaceTexture only when they are missing, so repeated calls reuse
     * them. mListener must already be set because it is told about a new SurfaceTexture. A filter
     * init failure throws instead of returning a code.
     */
    private void initGLResource() {
        if (mTextures == null) {
            mTextures = BaseGLUtils.genTextures(1, BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES);
        }

        if ((mSurfaceTexture == null) && (mTextures != null)) {
            mSurfaceTexture = new SurfaceTexture(mTextures[0]);
            mListener.onSurfaceTextureCreated(mSurfaceTexture);
        }

        if (mBaseFilter.init() < 0) {
            throw new RuntimeException("mBaseFilter.init() Error!");
        }
    }

    /**
     * Frame flags and the source texture are cleared along with the framebuffers, so onDrawSurface
     * reports 2 until a new frame is published.
     */
    private void releaseGLResource() {
        mBaseFilter.release();
        mHasTexture = false;
        mFrameAvailable = false;
        mSourceSurface.texture = 0;
        mSourceSurface.timestamp = 0;
        mFramebuffers.release();

        if (mSurfaceTexture != null) {
            // The SurfaceTexture is released here only when the listener returns true; otherwise
            // the listener keeps it. Either way the reference is dropped.
            if (mListener.onSurfaceTextureDestroyed(mSurfaceTexture)) {
                mSurfaceTexture.release();
            }
            mSurfaceTexture = null;
        }

        if (mTextures != null) {
            BaseGLUtils.deleteTextures(mTextures);
            mTextures = null;
        }
        // Reads and discards any pending GL error, so a later checkGLError does not blame it on
        // its own call.
        GLES20.glGetError();
    }

    @Override
    public BaseRender newDefaultBaseRender() {
        return new SquareTexturesBaseRender();
    }

    @Override
    public void onInitGLResource() {
        initGLResource();
    }

    @Override
    public void onReleaseGLResource() {
        releaseGLResource();
    }

    @Override
    public int onDrawSurface(long nowMicros) {
        if (mNeedDrawing == true) {
            if (mFrameAvailable == true) {
                mFrameAvailable = false;
                mHasTexture = true;
                return 0;
            } else if (mHasTexture == true) {
                return 1;
            } else {
                return 2;
            }
        } else {
            return 2;
        }
    }

    private boolean updateFramebuffer(Framebuffers.Framebuffer framebuffer, float[] textureMatrix) {
        if (mBaseFilter.isInitialized() == false) {
            LogDebug.e(TAG, "updateFramebuffer() error! (!mBaseFilter.isInitialized())");
            return false;
        }

        if (framebuffer.framebuffer() <= 0) {
            LogDebug.e(TAG, "updateFramebuffer() error! (framebuffer.framebuffers[0] <= 0)");
            return false;
        }

        GLES20.glGetError();

        GLES20.glViewport(0, 0, framebuffer.width(), framebuffer.height());
        BaseGLUtils.checkGLError("glViewport()");
        int[] iv = new int[1];
        // The current binding is saved and restored after drawing, so whatever framebuffer the
        // caller had bound stays bound.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, iv, 0);
        BaseGLUtils.checkGLError("glGetIntegerv()");
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer.framebuffer());
        BaseGLUtils.checkGLError("glBindFramebuffer()");
        // Draws the OES texture with the y-flip vertex matrix and the SurfaceTexture transform
        // that setBuffer stored with the frame.
        mBaseFilter.onDraw(mTextures[0], BaseGLUtils.getDefaultPosition(), mVertexMatrix, BaseGLUtils.getDefaultTextureCoordinate(), textureMatrix);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, iv[0]);
        BaseGLUtils.checkGLError("glBindFramebuffer(0)");

        return true;
    }

    private void callDetectingTextureAvailable(Framebuffers.Framebuffer framebuffer) {
        for (DetectorUtils.OnDetectingTextureStateListener onDetectingTextureStateListener : mDetectingTextureListeners) {
            onDetectingTextureStateListener.onDetectingTextureAvailable(framebuffer);
        }
    }

    private void callDetectingTextureReset() {
        for (DetectorUtils.OnDetectingTextureStateListener onDetectingTextureStateListener : mDetectingTextureListeners) {
            onDetectingTextureStateListener.onDetectingTextureReset();
        }
    }

    private void callOnBufferAvailable() {
        for (FaceMeshUtils.DetectingBufferListener detectingBufferListener : mDetectingBufferListenerList) {
            detectingBufferListener.onBufferAvailable(this);
        }
    }

    @Override
    public int getDetectingBuffer(FaceMeshUtils.DetectingBufferCallback callback) {
        if (callback == null) {
            LogDebug.e(TAG, "getDetectingBuffer() error! (listener == null)");
            return -1;
        }

        int ret = mDetectingBufferLock.userRequest(() -> {
            BaseUtils.ImageBuffer detectingBuffer;
            if (mDetectingBuffer.bufferData == null) {
                detectingBuffer = null;
            } else {
                detectingBuffer = mDetectingBuffer;
            }

            return callback.apply(detectingBuffer);
        });

        return ret;
    }

    /**
     * Only the work thread may change this list, and runOnDraw iterates it on that same thread. A
     * listener that is already present, compared by identity, is not added twice.
     */
    public void addDetectingBufferListener(FaceMeshUtils.DetectingBufferListener listener) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "addDetectingBufferListener() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (listener == null) {
            LogDebug.e(TAG, "addDetectingBufferListener() error! (listener == null)");
            return;
        }

        for (FaceMeshUtils.DetectingBufferListener detectingBufferListener : mDetectingBufferListenerList) {
            if (detectingBufferListener == listener) {
                return;
            }
        }

        mDetectingBufferListenerList.add(listener);
    }

    public void removeDetectingBufferListener(FaceMeshUtils.DetectingBufferListener listener) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "removeDetectingBufferListener() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (listener == null) {
            LogDebug.e(TAG, "removeDetectingBufferListener() error! (listener == null)");
            return;
        }

        mDetectingBufferListenerList.remove(listener);
    }

    /**
     * Same rules as the buffer listener list: work thread only, no null, and no duplicate by
     * identity.
     */
    public void addDetectingTextureListener(DetectorUtils.OnDetectingTextureStateListener listener) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "addDetectingTextureListener() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (listener == null) {
            LogDebug.e(TAG, "addDetectingTextureListener() error! (listener == null)");
            return;
        }

        for (DetectorUtils.OnDetectingTextureStateListener onDetectingTextureStateListener : mDetectingTextureListeners) {
            if (onDetectingTextureStateListener == listener) {
                return;
            }
        }

        mDetectingTextureListeners.add(listener);
    }

    public void removeDetectingTextureListener(DetectorUtils.OnDetectingTextureStateListener listener) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "removeDetectingTextureListener() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (listener == null) {
            LogDebug.e(TAG, "removeDetectingTextureListener() error! (listener == null)");
            return;
        }

        mDetectingTextureListeners.remove(listener);
    }

    /**
     * Rebuilds the OES texture, SurfaceTexture, filter and framebuffers. Texture listeners hear of
     * the reset before the framebuffers are freed. Without an EGL context nothing changes, yet 0
     * is still returned.
     */
    public int resetSurfaceTexture() {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "getRenderingTimestamp() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }

        if (EglCoreProxy.haveEGLContext()) {
            callDetectingTextureReset();
            releaseGLResource();

            mDetectingBufferLock.serverUpdate(() -> {
                mDetectingBuffer.reset();
            });
            // The detecting buffer is reset under the lock because readers reach it through
            // userRequest; the producer buffer is touched only on this thread.
            mProducerBuffer.reset();
            initGLResource();
        }

        return 0;
    }

    @Override
    public void runOnDraw() {
        // True once per new frame. setBuffer raises the producer timestamp, and after the swap
        // below the producer carries the detecting timestamp, so this stays false until a newer
        // frame is set.
        if (mProducerBuffer.timestamp > mDetectingBuffer.timestamp) {
            if (mNeedDrawing || mDetectingTextureListeners.size() > 0) {
                // 将生产者缓冲区的图像绘制到新的framebuffer，并通知检测纹理监听者
                Framebuffers.Framebuffer framebuffer;
                framebuffer = mFramebuffers.getNewFramebuffer(mProducerBuffer);
                // When no framebuffer is handed out for this buffer, nothing is drawn and no
                // texture listener is called, but the swap below still happens.
                if (framebuffer != null) {
                    if (updateFramebuffer(framebuffer, mProducerBuffer.imageMatrix) == true) {
                        callDetectingTextureAvailable(framebuffer);
                    }
                }

                // 用于渲染的framebuffer作为当前源纹理
                framebuffer = mFramebuffers.getRenderingFramebuffer();
                // Size, texture, timestamp and camera fields all come from the rendering
                // framebuffer, so mSourceSurface describes a single image.
                if (framebuffer != null) {
                    setSurfaceSize(framebuffer.width(), framebuffer.height());
                    mFrameAvailable = true;
                    mSourceSurface.texture = framebuffer.texture();
                    mSourceSurface.width = framebuffer.width();
                    mSourceSurface.height = framebuffer.height();
                    // Calls the base-class version, not the override below, which would only copy
                    // mSourceSurface's own matrix back into itself.
                    super.getTextureMatrix(mSourceSurface.textureMatrix);
                    mSourceSurface.timestamp = framebuffer.timestamp();
                    mSourceSurface.cameraId = framebuffer.cameraId();
                    mSourceSurface.senserOrientation = framebuffer.senserOrientation();
                    mSourceSurface.displayRotation = framebuffer.displayRotation();
                } else {
                    // With texture 0, getTextureMatrix fails and getRenderingTimestamp returns 0
                    // until a framebuffer is available again.
                    mSourceSurface.texture = 0;
                    mSourceSurface.timestamp = 0L;
                }
                // mFrameAvailable may still be true from an earlier frame that onDrawSurface has
                // not consumed, and the listener is then notified again.
                if (mFrameAvailable) {
                    mListener.onFrameAvailable(mSurfaceTexture);
                }
            }
            // 交换生产者缓冲区与检测者缓冲区
            BaseUtils.ImageBuffer tempImageBuffer = mDetectingBuffer;
            mDetectingBufferLock.serverUpdate(() -> {
                mDetectingBuffer = mProducerBuffer;
            });
            mProducerBuffer = tempImageBuffer;
            // Copying the new detecting timestamp into the recycled buffer keeps setBuffer's check
            // monotonic. Once a frame at 40000 µs is swapped in, a frame at 30000 µs is refused,
            // even though the recycled buffer last held an older frame.
            tempImageBuffer.timestamp = mDetectingBuffer.timestamp;
            // Buffer listeners are called after the swap, so a getDetectingBuffer call made from
            // them sees the frame just produced.
            callOnBufferAvailable();
        }

    }

    /**
     * Exchanges array ownership with the caller: the caller's array is kept as frame data, and the
     * array held before is returned for reuse. A rejected frame, or a call off the work thread,
     * hands back the caller's own array and stores nothing.
     */
    public byte[] setBuffer(byte[] buffer, int imageWidth, int imageHeight, long timestampMillis, int cameraId, int senserOrientation, int displayRotation) {
        if (getWorkThread() != Thread.currentThread()) {
            return buffer;
        }

        long timestamp = timestampMillis * MICRO_PER_MILLI;

        // A timestamp equal to the stored one is refused: 33 ms becomes 33000 µs, and it is
        // rejected if the producer already holds 33000. Only cameraId 0 or 1 passes.
        if (buffer == null || imageWidth <= 0 || imageHeight <= 0 || timestamp <= mProducerBuffer.timestamp || (cameraId != 1 && cameraId != 0)) {
            return buffer;
        }

        if ((mProducerBuffer.imageWidth != imageWidth) || (mProducerBuffer.imageHeight != imageHeight)) {
            mProducerBuffer.imageWidth = imageWidth;
            mProducerBuffer.imageHeight = imageHeight;
            // When the frame size changes, a fresh array as long as the incoming one replaces the
            // old, so the array returned to the caller matches the new frame length.
            mProducerBuffer.bufferData = new byte[buffer.length];
        }
        final byte[] oldBufferData = mProducerBuffer.bufferData;

        mProducerBuffer.bufferData = buffer;
        mProducerBuffer.timestamp = timestamp;
        mProducerBuffer.cameraId = cameraId;
        mProducerBuffer.senserOrientation = senserOrientation;
        mProducerBuffer.displayRotation = displayRotation;

        // updateTexImage latches the newest image into the OES texture. Its transform matrix is
        // stored with this frame, so runOnDraw draws with the matching transform.
        if (mSurfaceTexture != null) {
            mSurfaceTexture.updateTexImage();
            mSurfaceTexture.getTransformMatrix(mProducerBuffer.imageMatrix);
        }

        return oldBufferData;
    }

    /**
     * Returns -1 for a non-positive frame rate, a null listener or a failed base init, before any
     * state changes. GL setup is deferred when no EGL context is current.
     */
    public int init(boolean needDrawing, int frameRate, SurfaceTextureBaseSurface.SurfaceTextureListener listener) {
        if (frameRate <= 0) {
            return -1;
        }
        if (listener == null) {
            return -1;
        }
        if (super.init() < 0) {
            return -1;
        }
        mNeedDrawing = needDrawing;
        setFrameRate(frameRate);
        // Assigned before initGLResource runs, because that call notifies the listener of the new
        // SurfaceTexture.
        mListener = listener;
        mFrameAvailable = false;
        mHasTexture = false;

        if (EglCoreProxy.haveEGLContext()) {
            initGLResource();
        }

        Matrix.setIdentityM(mVertexMatrix, 0);
        // In the column-major identity only m[5] is nonzero in row 1, so it becomes -1 and maps y
        // to -y.
        mVertexMatrix[1] = -mVertexMatrix[1];
        mVertexMatrix[5] = -mVertexMatrix[5];
        mVertexMatrix[9] = -mVertexMatrix[9];
        mVertexMatrix[13] = -mVertexMatrix[13];
        mDetectingBufferLock.open();
        mSourceSurface.texture = 0;
        // The published source is a framebuffer's 2D texture, not the OES texture, so
        // getTextureType reports TEXTURE_2D after init.
        mSourceSurface.target = GLES20.GL_TEXTURE_2D;
        mSourceSurface.width = 0;
        mSourceSurface.height = 0;
        Matrix.setIdentityM(mSourceSurface.textureMatrix, 0);
        mSourceSurface.timestamp = 0L;

        return 0;
    }

    /**
     * Returns the live object rather than a copy, and runOnDraw overwrites its fields on each new
     * frame.
     */
    public BaseUtils.SourceSurface getSourceSurface() {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "getSourceTexture() error! (getWorkThread() != Thread.currentThread())");
            return null;
        } else {
            return mSourceSurface;
        }
    }

    @Override
    public int getTextureID() {
        return mSourceSurface.texture;
    }

    @Override
    public int getTextureMatrix(float[] textureMatrix) {
        // Fails before runOnDraw has published a framebuffer and whenever the source texture is 0.
        if (mSourceSurface.texture <= 0 || textureMatrix == null || textureMatrix.length < 16) {
            LogDebug.e(TAG, "getTextureMatrix() error! (mSourceSurface.texture <= 0 || textureMatrix == null || textureMatrix.length < 16)");
            return -1;
        }

        System.arraycopy(mSourceSurface.textureMatrix, 0, textureMatrix, 0, 16);

        return 0;
    }

    @Override
    public long getRenderingTimestamp() {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "getRenderingTimestamp() error! (getWorkThread() != Thread.currentThread())");
            return -1L;
        }

        return mSourceSurface.timestamp;
    }

    @Override
    public BaseGLUtils.TextureType getTextureType() {
        return mSourceSurface.target == GLES11Ext.GL_TEXTURE_EXTERNAL_OES ? BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES : BaseGLUtils.TextureType.TEXTURE_2D;
    }

    @Override
    public void release() {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        releaseGLResource();
        mListener = null;
        mNeedDrawing = false;
        mDetectingBufferLock.close();
        mDetectingBuffer.reset();

        mDetectingBufferListenerList.clear();
        mProducerBuffer.reset();

        super.release();
    }

    /**
     * Takes effect on the next onDrawSurface and runOnDraw call on the work thread.
     */
    public void setNeedDrawing(boolean needDrawing) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setNeedDrawing() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        mNeedDrawing = needDrawing;
    }

    @Override
    public void setFrameRate(int frameRate) {
        // The requested rate passes through BaseGLRenderer.getFrameRate, so frameRate() returns
        // the mapped value, which may differ from the argument.
        mFrameRate = BaseGLRenderer.getFrameRate(frameRate);
    }

    @Override
    public int frameRate() {
        return mFrameRate;
    }

}
