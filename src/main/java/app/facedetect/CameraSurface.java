/*
 * Turns camera preview frames into GL textures and CPU buffers for face and hands detection, all
 * on one work thread. setBuffer stores each camera byte array in a pending buffer and latches the
 * SurfaceTexture image. runOnDraw then draws the OES texture into a pooled framebuffer, hands that
 * frame to the face and hands listeners at their intervals, and swaps the pending buffer into the
 * ready buffer under mListenerLocker. getDetectingBuffer reads the ready buffer through that lock
 * from any thread. init must come first; GL objects are built only when an EGL context exists, and
 * release tears everything down.
 */
package app.facedetect;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import com.hw.gles.EglCoreProxy;
import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseGLUtils;
import com.bribenor.BaseRender;
import com.bribenor.SourceBaseSurface;
import com.bribenor.SquareTexturesBaseRender;
import com.bribenor.SurfaceTextureBaseSurface;
import com.bribenor.Utils.BaseUtils;
import com.bribenor.Utils.ServiceLock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

public class CameraSurface extends SourceBaseSurface implements BaseGLRenderer.RunOnDraw, BaseGLRenderer.GetRenderingTimestampInterface, FaceMeshUtils.DetectingSource
{
    public FaceMeshUtils.FrameListener mFaceListener;
    public FaceMeshUtils.FrameListener mHandsListener;
    /**
     * A listener is fed when its counter reaches its interval. After init the face interval stays
     * 1, so face gets every rendered frame; the hands interval is recomputed on every frame as 1
     * or 7.
     */
    public int mFaceInterval;
    public int mFaceCount;
    public int mHandsInterval;
    public int mHandsCount;

    public int mFps;
    public boolean mEnabled;
    public final ArrayList<FaceMeshUtils.BufferListener> mListener;

    public SurfaceTexture mSurfaceTexture;
    public SurfaceTextureBaseSurface.SurfaceTextureListener mSurfaceListener;
    public int mProgram;
    public int[] mTextureIds;
    /**
     * mFrameReady means a new frame is waiting to be drawn and mFrameDrawn means one has been
     * drawn before; onDrawSurface reads both to choose its return code.
     */
    public boolean mFrameReady;
    public boolean mFrameDrawn;
    /**
     * Pool entry that getTextureID, getRenderingTimestamp and the surface size come from; null
     * until runOnDraw has a frame and after releaseGLResource.
     */
    public TexturePool.PoolEntry mCurrentFrame;
    /**
     * Fixed attribute slots; initGLResource binds them to the shader names before linking, so
     * renderFrame can use them without querying.
     */
    public final int mPositionLocation;
    public final int mTexCoordLocation;
    public int mMatrixLocation;
    public FloatBuffer mPositionBuffer;
    public FloatBuffer mTexCoordBuffer;
    /**
     * Always false here, so init emits unmirrored texture coordinates.
     */
    public final boolean mFlipped;

    public final TexturePool mFramebufferPool;

    public CameraSurface()
    {
        super(true);

        mFlipped = false;
        mFramebufferPool = new TexturePool();
        mPositionLocation = 6;
        mTexCoordLocation = 7;

        mPendingBuffer = new BaseUtils.ImageBuffer();
        mListenerLocker = new ServiceLock();
        mReadyBuffer = new BaseUtils.ImageBuffer();
        this.mListener = new ArrayList<>();
    }

    /**
     * 【执行线程】工作线程。
     *
     * 添加一个可以处理返回 buffer 的对象，已经添加过的对象不会重复添加。
     *
     * @param listener 本次添加的对象。
     */
    public void addDetectingBufferListener(final FaceMeshUtils.BufferListener listener)
    {
        // Called off the work thread, this only logs and returns; the list is not synchronized and
        // is walked in runOnDraw.
        if (this.getWorkThread() != Thread.currentThread())
        {
            LogDebug.e(TAG, "addDetectingBufferListener() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (listener == null)
        {
            LogDebug.e(TAG, "addDetectingBufferListener() error! (listener == null)");
            return;
        }

        // 检查是否已经添加过。
        for (FaceMeshUtils.BufferListener refListener : this.mListener)
        {
            if (refListener == listener)
                return;
        }

        this.mListener.add(listener);
    }



    /**
     * Pool locking is forwarded only on the work thread; calls from other threads are silently
     * ignored, as in the listener setters below.
     */
    public void lockFrames()
    {
        if (Thread.currentThread() == getWorkThread())
        {
            mFramebufferPool.lockFrames();
        }
    }

    public void unlockFrames()
    {
        if (Thread.currentThread() == getWorkThread())
        {
            mFramebufferPool.unlockFrames();
        }
    }
    public void setFaceListener(FaceMeshUtils.FrameListener listener)
    {
        if (Thread.currentThread() == getWorkThread())
        {
            mFaceListener = listener;
        }
    }


    @Override
    public int frameRate()
    {
        return mFps;
    }

    /** Face-mesh detection was closed: a reopened detector gets the next frame. */
    public void closeFaceMeshSurface()
    {
        if (Thread.currentThread() == getWorkThread())
        {
            mFaceCount = 0;
        }
    }

    /** Hands detection was closed: a reopened detector gets the next frame. */
    public void closeHandsSurface()
    {
        if (Thread.currentThread() == getWorkThread())
        {
            mHandsCount = 0;
        }
    }

    public void setHandsListener(FaceMeshUtils.FrameListener listener)
    {
        if (Thread.currentThread() == getWorkThread())
        {
            mHandsListener = listener;
        }
    }




    /**
     * 纹理缓冲区锁。用于将 getDetectingBuffer() 函数中的 listener 中对数据对象的使用锁定在
     * getDetectingBuffer() 函数上，如果使用中的数据需要更新则需要等待。
     */
    public final ServiceLock mListenerLocker;

    /**
     * 可供检测的数据缓冲区，通过 mListenerLocker 提供给 getDetectingBuffer() 使用。
     */
    public BaseUtils.ImageBuffer mReadyBuffer;
    /**
     * 相机最新写入、尚未提交检测的数据缓冲区。
     */
    public BaseUtils.ImageBuffer mPendingBuffer;
    /**
     * 【执行线程】任意线程。使用线程安全锁保障数据安全。
     *
     * 实现 DetectingSource 接口。
     *
     * 检测资源数据，使用本函数获取。
     *
     * @param listener listener 对象。没有可用数据时，传给它的 buffer 为 null。
     * @return 小于 0 表示失败。
     */
    @Override
    public int getDetectingBuffer(FaceMeshUtils.BufferConsumer listener)
    {
        // 参数检测。
        if (listener == null)
        {
            LogDebug.e(TAG, "getDetectingBuffer() error! (listener == null)");
            return -1;
        }

        // 获取锁。
        return this.mListenerLocker.userRequest(() -> listener.consume(this.mReadyBuffer.bufferData == null ? null : this.mReadyBuffer));
    }

    /**
     * 获取当前渲染帧的时间戳。
     *
     * @return 时间为 0 表示没有处理过任何帧；-1 表示不在工作线程上调用。
     */
    @Override
    public long getRenderingTimestamp()
    {
        if (getWorkThread() != Thread.currentThread())
        {
            LogDebug.e(TAG, "getRenderingTimestamp() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }

        // This is the capture time of the drawn frame, scaled by setBuffer, not the render time.
        if(mCurrentFrame != null)
        {
            return mCurrentFrame.timestamp;
        }
        else
        {
            return 0;
        }
    }

    @Override
    public int getTextureID()
    {
        if(mCurrentFrame != null)
        {
            // The exposed texture is the pool entry's copy that renderFrame fills, not the OES
            // texture in mTextureIds; that is why getTextureType reports TEXTURE_2D.
            return mCurrentFrame.textureIds[0];
        }
        else
        {
            return 0;
        }
    }

    @Override
    public int getTextureMatrix(float[] matrix)
    {
        return super.getTextureMatrix(matrix);
    }

    @Override
    public BaseGLUtils.TextureType getTextureType()
    {
        return BaseGLUtils.TextureType.TEXTURE_2D;
    }

    /**
     * 将相机 OES 纹理绘制到指定的帧缓冲区中。
     *
     * @param framebuffer 目标帧缓冲区。
     * @param matrix 纹理变换矩阵。
     * @return 是否绘制成功。
     */
    public final boolean renderFrame(TexturePool.PoolEntry framebuffer, float[] matrix)
    {
        if (this.mProgram <= 0)
        {
            LogDebug.e(TAG, "updateFramebuffer() error! (mProgram <= 0)");
            return false;
        }

        // A pool entry without a framebuffer object cannot be drawn into, so the frame is reported
        // as failed.
        if (framebuffer.framebufferIds[0] <= 0)
        {
            LogDebug.e(TAG, "updateFramebuffer() error! (framebuffer.framebufferIds[0] <= 0)");
            return false;
        }

        // Clears any earlier error flag so each checkGLError below reports only its own call.
        GLES20.glGetError();
        GLES20.glViewport(0, 0, framebuffer.width, framebuffer.height);
        BaseGLUtils.checkGLError("glViewport()");
        GLES20.glEnableVertexAttribArray(mPositionLocation);
        BaseGLUtils.checkGLError("glEnableVertexAttribArray(position location)");
        // Two floats per vertex, tightly packed, taken from the direct buffers built in init.
        GLES20.glVertexAttribPointer(mPositionLocation, 2, GLES20.GL_FLOAT, false, 0, mPositionBuffer);
        BaseGLUtils.checkGLError("glVertexAttribPointer(position location)");
        GLES20.glEnableVertexAttribArray(mTexCoordLocation);
        BaseGLUtils.checkGLError("glEnableVertexAttribArray(inputTextureCoordinate location)");
        GLES20.glVertexAttribPointer(mTexCoordLocation, 2, GLES20.GL_FLOAT, false, 0, mTexCoordBuffer);
        BaseGLUtils.checkGLError("glVertexAttribPointer(inputTextureCoordinate location)");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        BaseGLUtils.checkGLError("glActiveTexture()");
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, this.mTextureIds[0]);
        BaseGLUtils.checkGLError("glBindTexture()");

        // 记录当前绑定的帧缓冲区，绘制完成后恢复。
        int[] oldFramebuffer = new int[1];
        // The caller's framebuffer binding is saved so the draw leaves GL state as it found it.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, oldFramebuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer.framebufferIds[0]);
        BaseGLUtils.checkGLError("glBindFramebuffer()");
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        BaseGLUtils.checkGLError("glClear()");
        GLES20.glUseProgram(this.mProgram);
        BaseGLUtils.checkGLError("glUseProgram(programOes)");
        // The matrix is the SurfaceTexture transform saved with the frame in setBuffer; the vertex
        // shader applies it to each texture coordinate.
        GLES20.glUniformMatrix4fv(this.mMatrixLocation, 1, false, matrix, 0);
        BaseGLUtils.checkGLError("glUniformMatrix4fv(textureMatrix location)");
        // Four strip vertices cover the whole viewport, copying the full camera image into the
        // framebuffer.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        BaseGLUtils.checkGLError("glDrawArrays()");
        GLES20.glFlush();
        BaseGLUtils.checkGLError("glFlush()");
        GLES20.glUseProgram(0);
        BaseGLUtils.checkGLError("glUseProgram(0)");
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, oldFramebuffer[0]);
        BaseGLUtils.checkGLError("glBindFramebuffer(0)");
        return true;
    }

    @Override
    public void runOnDraw()
    {
        // Work happens only when setBuffer stored a newer frame than the last one swapped in. The
        // swap at the end makes the two timestamps equal again, so a second draw with no new
        // camera frame does nothing.
        if (mPendingBuffer.timestamp > this.mReadyBuffer.timestamp)
        {
            // 需要绘制或者设置了检测监听对象时，才处理新到达的帧。
            if (mEnabled || mHandsListener != null || mFaceListener != null)
            {
                // The pool picks or creates an entry for this buffer; null or a failed draw skips
                // both listeners but still updates the current frame.
                TexturePool.PoolEntry framebuffer = mFramebufferPool.acquire(mPendingBuffer);
                if (framebuffer != null && renderFrame(framebuffer, mPendingBuffer.imageMatrix))
                {
                    LogDebug.i(TAG, "updateFramebuffer");
                    if (mHandsListener != null)
                    {
                        // A listener that does not want every frame is fed one in seven: the count
                        // runs 1..7, fires at 7, then restarts from 0.
                        this.mHandsInterval = mHandsListener.wantsEveryFrame() ? 1 : 7;
                        this.mHandsCount++;
                        if (this.mHandsCount >= this.mHandsInterval)
                        {
                            this.mHandsCount = 0;

                            // The counter is reset even when the frame is skipped because the pool
                            // reports it in use, so a skipped turn waits a full interval again.
                            if (this.mFramebufferPool.isOutputInUse())
                            {
                                LogDebug.i(TAG, "(mMpFramebuffers.isHandsTextureFrameInUse())");
                            }
                            else
                            {
                                mHandsListener.onFrame(framebuffer.inputFrame);
                            }
                        }
                        else
                        {
                            LogDebug.i(TAG, "mHandsCount: " + this.mHandsCount + " < " + this.mHandsInterval);
                        }
                    }

                    if (mFaceListener != null)
                    {
                        // With mFaceInterval at 1 the count reaches 1 on every frame, so face
                        // detection is offered each rendered frame.
                        this.mFaceCount++;
                        if (this.mFaceCount >= this.mFaceInterval)
                        {
                            this.mFaceCount = 0;

                            if (this.mFramebufferPool.isInputInUse())
                            {
                                LogDebug.i(TAG, "(mMpFramebuffers.isFaceMeshTextureFrameInUse())");
                            }
                            else
                            {
                                mFaceListener.onFrame(framebuffer.outputFrame);
                            }
                        }
                    }
                }

                // The frame shown is the pool's previous entry, and the surface size follows its
                // dimensions.
                mCurrentFrame = mFramebufferPool.getPrevious();
                if (mCurrentFrame != null)
                {
                    setSurfaceSize(mCurrentFrame.width, mCurrentFrame.height);
                    mFrameReady = true;
                }

                // mFrameReady may still be true from an earlier frame, in which case the surface
                // listener is notified even when this frame produced no entry.
                if (mFrameReady)
                {
                    mSurfaceListener.onFrameAvailable(mSurfaceTexture);
                }
            }

            // The ready and pending buffers trade places: the new frame becomes ready under the
            // lock, and the old ready buffer's byte array becomes the one setBuffer hands back to
            // the camera for reuse. This runs even when nothing is drawn, so buffer listeners keep
            // getting frames.
            BaseUtils.ImageBuffer tempBuffer = this.mReadyBuffer;
            this.mListenerLocker.serverUpdate(() -> mReadyBuffer = this.mPendingBuffer);
            this.mPendingBuffer = tempBuffer;
            // Matching timestamps stop runOnDraw from repeating, and setBuffer then accepts only
            // frames newer than the ready one.
            this.mPendingBuffer.timestamp = mReadyBuffer.timestamp;

            // Each registered detector is told a new ready buffer exists; it fetches it later
            // through getDetectingBuffer.
            for(FaceMeshUtils.BufferListener l : this.mListener)
            {
                l.onBufferAvailable(this);
            }
        }
    }


    /**
     * 实现相机回调函数，填充当前的帧数据到缓冲区。
     *
     * @param buffer 图像数据。
     * @param width 图像宽度。
     * @param height 图像高度。
     * @param timestamp 时间戳，保存时乘以 1000。
     * @param cameraId 相机 ID。请参考：Camera.CameraInfo.CAMERA_FACING_FRONT。
     * @param senserOrientation 摄像头方向。
     * @param displayRotation 屏幕方向。
     * @return 备用缓冲区。
     */
    public byte[] setBuffer(final byte[] buffer, final int width, final int height, long timestamp, final int cameraId, final int senserOrientation, final int displayRotation)
    {
        // 参数检测。
        byte[] retBuffer = buffer;
        // On any rejection the caller's own array comes back, so it can reuse it at once.
        if (this.getWorkThread() != Thread.currentThread())
            return retBuffer;

        // Scaled by 1000 before the comparison and before storing. For example, an input of 33
        // becomes 33000, and the next frame is accepted only above that.
        timestamp *= 1000;
        // Frames that are empty, not newer, or from a camera ID other than 0 or 1 are dropped.
        if (retBuffer == null || width <= 0 || height <= 0 ||
                timestamp <= this.mPendingBuffer.timestamp ||
                (cameraId != 1 && cameraId != 0))
        {
            return retBuffer;
        }

        // 初始化缓冲区。
        if (this.mPendingBuffer.imageWidth != width || this.mPendingBuffer.imageHeight != height)
        {
            this.mPendingBuffer.imageWidth = width;
            this.mPendingBuffer.imageHeight = height;
            // 尺寸变化时重新分配缓冲区。
            this.mPendingBuffer.bufferData = new byte[buffer.length];
        }

        // 保存调用者的缓冲区，并将原来的缓冲区返回给调用者复用。
        retBuffer = this.mPendingBuffer.bufferData;
        this.mPendingBuffer.bufferData = buffer;
        this.mPendingBuffer.timestamp = timestamp;
        this.mPendingBuffer.cameraId = cameraId;
        this.mPendingBuffer.senserOrientation = senserOrientation;
        this.mPendingBuffer.displayRotation = displayRotation;

        LogDebug.i(TAG, "setBuffer(), width: " + width + ", height: " + height + ", timestamp: " + timestamp +
                ", camera id: " + cameraId + ", senser orientation: " + senserOrientation + ", display rotation: " + displayRotation);

        // updateTexImage latches the newest camera image into the OES texture, and its matrix is
        // stored with this buffer for renderFrame.
        if (this.mSurfaceTexture != null)
        {
            this.mSurfaceTexture.updateTexImage();
            this.mSurfaceTexture.getTransformMatrix(this.mPendingBuffer.imageMatrix);
        }

        return retBuffer;
    }

    public int init(boolean needDrawing, int frameRate, SurfaceTextureBaseSurface.SurfaceTextureListener listener)
    {
        do
        {
            // A zero or negative frame rate or a missing listener fails with -1 before any state
            // changes.
            if (frameRate <= 0 || listener == null)
                break;

            if (super.init() < 0)
                break;

            this.mEnabled = needDrawing;
            this.setFrameRate(frameRate);
            this.mSurfaceListener = listener;
            mFrameReady = mFrameDrawn = false;

            // Full-screen quad in strip order: top-left, top-right, bottom-left, bottom-right.
            final float[] VERTICES = {-1.0f, 1.0f, 1.0f, 1.0f, -1.0f, -1.0f, 1.0f, -1.0f};
            mPositionBuffer = ByteBuffer.allocateDirect(VERTICES.length * 4)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer();
            mPositionBuffer.put(VERTICES).position(0);

            // Texture coordinate i pairs with vertex i. With mFlipped false this gives (0,0),
            // (1,0), (0,1), (1,1); when true, left and right swap.
            float[] TEXTURE_COORDS = new float[VERTICES.length];
            float texLeft = 0.0f;
            float texRight = 1.0f;
            if (mFlipped)
            {
                texLeft = 1.0f;
                texRight = 0.0f;
            }
            TEXTURE_COORDS[0] = texLeft;
            TEXTURE_COORDS[1] = 0.0f;
            TEXTURE_COORDS[2] = texRight;
            TEXTURE_COORDS[3] = 0.0f;
            TEXTURE_COORDS[4] = texLeft;
            TEXTURE_COORDS[5] = 1.0f;
            TEXTURE_COORDS[6] = texRight;
            TEXTURE_COORDS[7] = 1.0f;
            mTexCoordBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDS.length * 4)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer();
            mTexCoordBuffer.put(TEXTURE_COORDS).position(0);

            // Without a current EGL context the GL objects are built later through
            // onInitGLResource.
            if(EglCoreProxy.haveEGLContext())
            {
                initGLResource();
            }

            // The lock is opened only after setup succeeds, so getDetectingBuffer can reach the
            // ready buffer from then on.
            this.mListenerLocker.open();

            this.mHandsCount = this.mFaceCount = 0;
            // Counters start at 0 and intervals at 1, so the first rendered frame goes to both
            // listeners.
            this.mHandsInterval = this.mFaceInterval = 1;
            return 0;
        } while (false);

        return -1;
    }

    public final void initGLResource()
    {
        // The texture and SurfaceTexture are created only when absent, but a new program is
        // created on every call.
        if(this.mTextureIds == null)
        {
            this.mTextureIds = BaseGLUtils.genTextures(1, BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES);
        }

        if (this.mSurfaceTexture == null && this.mTextureIds != null)
        {
            this.mSurfaceTexture = new SurfaceTexture(this.mTextureIds[0]);
            // The surface listener learns of the SurfaceTexture at once, so it must be set before
            // this runs; init sets it first.
            this.mSurfaceListener.onSurfaceTextureCreated(this.mSurfaceTexture);
        }

        String VERTEX_SHADER = "" +
                "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "uniform mat4 textureMatrix;\n" +
                "varying vec2 textureCoordinate;\n" +
                "void main() {\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                "}";
        String FRAGMENT_SHADER = "" +
                "#extension GL_OES_EGL_image_external : require\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform samplerExternalOES inputImageTexture;\n" +
                "void main() {\n" +
                "    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                "}";
        this.mProgram = GLES20.glCreateProgram();
        BaseGLUtils.checkGLError("glCreateProgram()");
        if (this.mProgram == 0)
            throw new RuntimeException("glCreateProgram() = 0");

        // Attribute bindings take effect at link time, so they must be set before linkProgram.
        GLES20.glBindAttribLocation(this.mProgram, mPositionLocation, "position");
        BaseGLUtils.checkGLError("glBindAttribLocation(program, position location)");
        GLES20.glBindAttribLocation(this.mProgram, mTexCoordLocation, "inputTextureCoordinate");
        BaseGLUtils.checkGLError("glBindAttribLocation(program, inputTextureCoordinate location)");
        if(BaseGLUtils.linkProgram(this.mProgram, VERTEX_SHADER, FRAGMENT_SHADER) < 0)
            throw new RuntimeException("linkProgram() error!");

        this.mMatrixLocation = GLES20.glGetUniformLocation(this.mProgram, "textureMatrix");
        BaseGLUtils.checkGLError("glGetUniformLocation(program, textureMatrix location)");
        int textureLocation = GLES20.glGetUniformLocation(this.mProgram, "inputImageTexture");
        BaseGLUtils.checkGLError("glGetUniformLocation(program, inputImageTexture)");
        GLES20.glUseProgram(this.mProgram);
        BaseGLUtils.checkGLError("glUseProgram(program)");
        // The sampler is tied to texture unit 0, matching glActiveTexture(GL_TEXTURE0) in
        // renderFrame.
        GLES20.glUniform1i(textureLocation, 0);
        BaseGLUtils.checkGLError("glUniform1i(program, inputImageTexture location)");
        GLES20.glUseProgram(0);
        BaseGLUtils.checkGLError("glUseProgram(0)");
    }

    @Override
    public BaseRender newDefaultBaseRender()
    {
        return new SquareTexturesBaseRender();
    }

    /**
     * @param timestamp 渲染时间戳。
     * @return 返回状态：
     *   0: 有新到达的视频帧，需要绘制；
     *   1: 没有新的视频帧，但是需要绘制旧的视频帧；
     *   2: 没有视频帧，也不需要继续绘制旧的视频帧了。
     */
    @Override
    public int onDrawSurface(long timestamp)
    {
        // Example: after a new frame, the first call returns 0 and clears mFrameReady, later calls
        // return 1 until another frame arrives, and with drawing disabled or no frame ever drawn
        // the result is 2.
        if(mEnabled)
        {
            if (mFrameReady)
            {
                mFrameReady = false;
                LogDebug.i(TAG, "Rendering buffer, timestamp: " + timestamp);
                mFrameDrawn = true;
                return 0;
            }
            else if (mFrameDrawn)
            {
                return 1;
            }
        }

        return 2;
    }

    private static final String TAG = "mediapipe.CameraSurfaceBaseSurface";


    /**
     * 创建 OpenGLES 相关资源。
     */
    @Override
    public void onInitGLResource()
    {
        initGLResource();
    }

    /**
     * 释放 OpenGLES 相关资源。
     */
    @Override
    public void onReleaseGLResource()
    {
        releaseGLResource();
    }

    /**
     * 【执行线程】工作线程。
     *
     * 释放监听对象、OpenGLES 资源和缓冲区，然后调用父类函数。
     */
    @Override
    public void release()
    {
        // Listeners are cleared before the GL resources go, so no detector gets a frame during
        // teardown.
        if (getWorkThread() != Thread.currentThread())
        {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        this.mHandsListener = null;
        this.mFaceListener = null;
        releaseGLResource();
        this.mSurfaceListener = null;
        this.mEnabled = false;

        // The detection lock is closed before both buffers are reset and the buffer listeners are
        // dropped.
        this.mListenerLocker.close(null);
        this.mReadyBuffer.reset();
        mListener.clear();
        this.mPendingBuffer.reset();
        super.release();
    }

    public final void releaseGLResource()
    {
        // Resetting the draw flags and mCurrentFrame stops onDrawSurface and getTextureID from
        // using pool entries that are about to be freed.
        if (this.mProgram != 0)
        {
            GLES20.glDeleteProgram(this.mProgram);
            this.mProgram = 0;
        }
        mFrameDrawn = mFrameReady = false;
        mCurrentFrame = null;
        mFramebufferPool.releaseAll();

        if(this.mSurfaceTexture != null)
        {
            // The SurfaceTexture is released here only if the listener returns true; either way
            // this object drops its reference.
            if(this.mSurfaceListener.onSurfaceTextureDestroyed(this.mSurfaceTexture))
                this.mSurfaceTexture.release();
            this.mSurfaceTexture = null;
        }
        if(this.mTextureIds != null)
        {
            BaseGLUtils.deleteTextures(this.mTextureIds);
            this.mTextureIds = null;
        }

        // Discards errors raised while deleting objects so they do not surface in later checks.
        GLES20.glGetError();
    }

    /**
     * 【执行线程】工作线程。
     *
     * @param listener 想要删除的对象。
     */
    public void removeDetectingBufferListener(FaceMeshUtils.BufferListener listener)
    {
        if (this.getWorkThread() != Thread.currentThread())
        {
            LogDebug.e(TAG, "removeDetectingBufferListener() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        // 检测参数是否合法。
        if (listener == null)
        {
            LogDebug.e(TAG, "removeDetectingBufferListener() error! (listener == null)");
            return;
        }

        // Removal uses the list's equals matching and does nothing if the listener is absent.
        this.mListener.remove(listener);
    }

    /**
     * 【执行线程】工作线程。
     *
     * 重置纹理，释放之前的纹理并且获取新的纹理。
     */
    public int resetSurfaceTexture()
    {
        if (getWorkThread() != Thread.currentThread())
        {
            LogDebug.e(TAG, "getRenderingTimestamp() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }

        // Without an EGL context nothing is reset, yet 0 is still returned.
        if(EglCoreProxy.haveEGLContext())
        {
            releaseGLResource();

            // 确保缓冲区可以被释放。
            this.mListenerLocker.serverUpdate(() -> this.mReadyBuffer.reset());
            this.mPendingBuffer.reset();
            initGLResource();
        }
        return 0;
    }

    /**
     * 【执行线程】工作线程。
     *
     * @param needDrawing 新的状态，true 表示需要绘制到纹理中。
     */
    public void setNeedDrawing(boolean needDrawing)
    {
        if (getWorkThread() != Thread.currentThread())
        {
            LogDebug.e(TAG, "setNeedDrawing() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        // This flag gates onDrawSurface, and runOnDraw also draws only when it is set or a
        // listener exists.
        mEnabled = needDrawing;
    }

    /**
     * 设置帧率。
     *
     * @param frameRate 新的帧率。
     */
    @Override
    public void setFrameRate(int frameRate)
    {
        // The requested rate goes through BaseGLRenderer.getFrameRate, and frameRate reports the
        // adjusted value.
        mFps = BaseGLRenderer.getFrameRate(frameRate);
    }



}
