/*
 * Turns NV21 camera frames from a CameraBufferManager into two GL textures (full-size Y and
 * half-size interleaved VU) and draws them through the inner CameraBaseRender, which converts YUV
 * to RGB. Each onDrawSurface call takes the newest consumer frame, uploads it and builds a vertex
 * matrix that rotates the frame to the display and mirrors it for front-facing cameras. When
 * detection is enabled, the same frame is handed to a FaceDetectManager on a separate
 * BaseThreadEx. mDetectSate, guarded by mBufferLock and mDetectLock, makes the draw thread wait
 * for the detector's copy and lets getFaceDetector wait for detection to finish. Setup calls
 * (enableDetection, setCameraBufferManager, release) must run on the work thread.
 */
package com.bribenor;

import android.graphics.ImageFormat;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.DravaDex.FaceDetectManager;
import com.hw.gles.EglCoreProxy;
import com.ralrito.utils.LogDebug;
import com.utils.thread.BaseThreadEx;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class CameraBaseSurface extends SourceBaseSurface {
    private static final String TAG = "BaseRender.CameraBaseSurface";

    /**
     * Detection moves from IDLE to COPYING_DATA when a frame is queued, to DETECTING once
     * setFaceData has copied it, and back to IDLE after detect2.
     */
    private static final int DETECT_STATE_IDLE = 0;
    private static final int DETECT_STATE_COPYING_DATA = 1;
    private static final int DETECT_STATE_DETECTING = 2;

    /**
     * Set only after a frame has been uploaded, and cleared when the textures are deleted;
     * onDrawSurface uses it to choose return code 1 or 2.
     */
    private boolean mHasTexture;

    /**
     * Written by onDrawSurface and read by CameraBaseRender.onDrawTargetSurface.
     */
    private float[] mVertexMatrix = new float[16];
    private float[] mTextureMatrix = new float[16];

    /**
     * Index 0 holds the Y plane and index 1 holds the interleaved VU plane.
     */
    private int[] mTextures;

    private CameraBufferManager mBufferManager;
    /**
     * Holds the array from the last uploaded frame; onDrawSurface compares it by reference to tell
     * whether a new frame has arrived.
     */
    private byte[] mBuffer;
    /**
     * Direct buffer sized by setCameraBufferManager to one whole frame, for example 640*480*12/8 =
     * 460800 bytes for NV21.
     */
    private ByteBuffer mByteBuffer;
    /**
     * Passed to set_param with every size change and exposed through getFaceScale.
     */
    private final int mFaceScale = 4;
    private FaceDetectManager mFaceDetector;
    private BaseThreadEx mDetectThread;
    private String mFaceModelUrl;
    private int mDetectSate;
    private final Object mBufferLock = new Object();
    private final Object mDetectLock = new Object();

    /**
     * Front camera, camera orientation 270 and display rotation 90: (270+90)%360 = 0, and the
     * mirror step gives (360-0)%360 = 0. Back camera 90 with rotation 90: (90-90+360)%360 = 0. The
     * +360 keeps the modulo non-negative.
     */
    private int getCameraDisplayOrientation(CameraBufferManager.CameraBuffer buffer) {
        int orientation;
        int deltaRotation = buffer.getDisplayRotation();
        int cameraOrientation = buffer.getCameraOrientation();

        // front-facing
        if (buffer.isFacingFront()) {
            orientation = (cameraOrientation + deltaRotation) % 360;
            orientation = (360 - orientation) % 360;  // compensate the mirror
        } else {  // back-facing
            orientation = (cameraOrientation - deltaRotation + 360) % 360;
        }

        return orientation;
    }

    /**
     * Same sum as getCameraDisplayOrientation but without the mirror step. onDrawSurface negates
     * the result to rotate the vertex matrix.
     */
    private int getRotationFromCameraToDisplay(CameraBufferManager.CameraBuffer buffer) {
        int rotation;
        int deltaRotation = buffer.getDisplayRotation();
        int cameraOrientation = buffer.getCameraOrientation();

        // front-facing
        if (buffer.isFacingFront()) {
            rotation = (cameraOrientation + deltaRotation) % 360;
        } else {  // back-facing
            rotation = (cameraOrientation - deltaRotation + 360) % 360;
        }

        return rotation;
    }

    /**
     * Combines the camera mounting orientation with the device sensor orientation, and
     * onDrawSurface passes the result to detect2.
     */
    private int getRotationFromCameraToSenser(CameraBufferManager.CameraBuffer buffer) {
        int rotation;
        int deltaRotation = buffer.getSenserOrientation();
        int cameraOrientation = buffer.getCameraOrientation();

        // round the sensor orientation to the nearest multiple of 90
        deltaRotation = ((deltaRotation + 45) / 90) * 90;

        // front-facing
        if (buffer.isFacingFront()) {
            // Front camera 270 with sensor 90 gives (270-90+360)%360 = 180.
            rotation = (cameraOrientation - deltaRotation + 360) % 360;
        } else {  // back-facing
            rotation = (cameraOrientation + deltaRotation) % 360;
        }

        return rotation;
    }

    private void initGLResource() {
        // The guard makes repeated calls from init and onInitGLResource create the textures only
        // once per GL context.
        if (mTextures == null) {
            mTextures = BaseGLUtils.genTextures(2, getTextureType());
        }
    }

    private void releaseGLResource() {
        if (mTextures != null) {
            BaseGLUtils.deleteTextures(mTextures);

            mTextures = null;
            mHasTexture = false;
        }
    }

    @Override
    public BaseRender newDefaultBaseRender() {
        return new CameraBaseRender();
    }

    /* return: < 0 means failed */
    public int enableDetection(boolean enable, String faceModelUrl) {
        if (Thread.currentThread() != getWorkThread()) {
            LogDebug.e(TAG, "enableDetection() error! (Thread.currentThread() != getWorkThread())");
            return -1;
        }

        if (enable) {
            if (mFaceDetector == null) {
                // With a null URL no detector is created, but the detect thread is still started.
                // onDrawSurface skips detection unless both exist.
                if (faceModelUrl != null) {
                    mFaceDetector = new FaceDetectManager();
                    mFaceModelUrl = faceModelUrl;

                    // Without a buffer manager the frame size is unknown, so set_param is deferred
                    // to setCameraBufferManager, which reuses mFaceModelUrl.
                    if (mBufferManager != null) {
                        int mWidth = mBufferManager.getWidth();
                        int mHeight = mBufferManager.getHeight();
                        int ret = mFaceDetector.set_param(faceModelUrl, mWidth, mHeight, mFaceScale);
                        if (ret < 0) {
                            LogDebug.e(TAG, "enableDetection() error! mFaceDetector.set_param() = " + ret);
                            mFaceDetector.release();
                            mFaceDetector = null;
                            return -1;
                        } else {
                            mFaceModelUrl = faceModelUrl;
                        }
                    }
                }
            }

            if (mDetectThread == null) {
                mDetectThread = new BaseThreadEx();
                mDetectThread.start();
            }
        } else {
            // The thread is released before the detector, so no queued runnable is left holding a
            // detector that has just been released.
            if (mDetectThread != null) {
                mDetectThread.release();
                mDetectThread = null;
            }

            if (mFaceDetector != null) {
                mFaceDetector.release();
                mFaceDetector = null;
            }
        }

        return 0;
    }

    /* isSync: wait until the running detection has finished */
    public FaceDetectManager getFaceDetector(boolean isSync) {
        if (isSync) {
            if (Thread.currentThread() != getWorkThread()) {
                LogDebug.e(TAG, "getFaceDetector() error! (Thread.currentThread() != getWorkThread())");
                return null;
            }

            long beginTime = System.currentTimeMillis();
            synchronized (mDetectLock) {
                while (mDetectSate != DETECT_STATE_IDLE) {
                    try {
                        mDetectLock.wait();
                    } catch (InterruptedException e) {
                        // The interrupt flag is restored, but the loop keeps waiting until the
                        // state is IDLE.
                        Thread.currentThread().interrupt();
                    }
                }
                LogDebug.i(TAG, "getFaceDetector.wait: " + (System.currentTimeMillis() - beginTime) + "ms");
            }
        }

        return mFaceDetector;
    }

    public int getFaceScale() {
        return mFaceScale;
    }

    @Override
    public BaseGLUtils.TextureType getTextureType() {
        return BaseGLUtils.TextureType.TEXTURE_2D;
    }

    @Override
    public int getTextureID() {
        // Returns 0 when no textures exist, which is before GL init or after release.
        return mTextures != null ? mTextures[0] : 0;
    }

    @Override
    public int init() {
        if (super.init() < 0) {
            return -1;
        }

        // All frame and detection state is reset here. GL textures are made now only if an EGL
        // context is current; otherwise onInitGLResource creates them later.
        mHasTexture = false;
        mBufferManager = null;
        mBuffer = null;
        mByteBuffer = null;
        mFaceDetector = null;
        mDetectThread = null;
        mFaceModelUrl = null;
        mDetectSate = DETECT_STATE_IDLE;

        if (EglCoreProxy.haveEGLContext()) {
            initGLResource();
        }

        LogDebug.SetDebug();

        return 0;
    }

    @Override
    public void onInitGLResource() {
        initGLResource();
    }

    @Override
    public int onDrawSurface(long timestampUs) {
        // 0 means a new frame was uploaded, 1 means no new frame but an earlier texture remains,
        // and 2 means nothing has been uploaded yet.
        int ret = mHasTexture ? 1 : 2;

        if (mBufferManager != null) {
            synchronized (mBufferLock) {
                // Blocks while the detect thread is still copying mBuffer, so the next
                // consumerRequestBuffer cannot hand that array back to the producer for reuse.
                while (mDetectSate == DETECT_STATE_COPYING_DATA) {
                    try {
                        mBufferLock.wait();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }

            /* start copying data */
            CameraBufferManager.CameraBuffer buffer = mBufferManager.consumerRequestBuffer();
            if (buffer != null) {
                final byte[] newBuffer = buffer.getBuffer();

                // An identical reference means no new frame was swapped in since the last upload,
                // so the upload and the matrix rebuild are skipped.
                if (newBuffer != null && newBuffer != mBuffer) {
                    mBuffer = newBuffer;

                    int displayOrientation = getCameraDisplayOrientation(buffer);
                    int senserOrientation = getRotationFromCameraToSenser(buffer);
                    boolean isFacingFront = buffer.isFacingFront();
                    int cameraOrientation = buffer.getCameraOrientation();
                    int currentRotation = getRotationFromCameraToDisplay(buffer);

                    // Detection requires mFaceDetector too, since the runnable dereferences it
                    // unchecked.
                    if (mDetectThread != null && mFaceDetector != null) {
                        // The state is set before queuing so that the next draw waits for the copy
                        // even if the runnable has not started yet.
                        synchronized (mBufferLock) {
                            mDetectSate = DETECT_STATE_COPYING_DATA;
                        }

                        mDetectThread.AsyncQueueClearEvent(0, new Runnable() {
                            @Override
                            public void run() {
                                long beginTime = System.currentTimeMillis();
                                synchronized (mBufferLock) {
                                    // Runs under mBufferLock, and setting DETECTING followed by
                                    // notify wakes a draw thread blocked in the copy wait.
                                    mFaceDetector.setFaceData(mBuffer);
                                    LogDebug.i(TAG, "mFaceDetector.setFaceData: " + (System.currentTimeMillis() - beginTime) + "ms");

                                    mDetectSate = DETECT_STATE_DETECTING;
                                    mBufferLock.notify();
                                }

                                beginTime = System.currentTimeMillis();
                                // Holding mDetectLock during detect2 and notifying afterwards
                                // releases getFaceDetector(true) callers once the state is IDLE.
                                synchronized (mDetectLock) {
                                    mFaceDetector.detect2(displayOrientation, senserOrientation, isFacingFront);
                                    LogDebug.i(TAG, "mFaceDetector.detect2: " + (System.currentTimeMillis() - beginTime) + "ms");

                                    synchronized (mBufferLock) {
                                        // Only DETECTING is moved to IDLE, so a newer frame
                                        // already marked COPYING_DATA by the draw thread keeps its
                                        // state.
                                        if (mDetectSate == DETECT_STATE_DETECTING) {
                                            mDetectSate = DETECT_STATE_IDLE;
                                        }
                                    }
                                    mDetectLock.notify();
                                }
                            }
                        });
                    }

                    // setCameraBufferManager sets the surface size to the frame size, so these
                    // values are the frame dimensions used to split the NV21 data.
                    int surfaceWidth = getSurfaceWidth();
                    int surfaceHeight = getSurfaceHeight();
                    long beginTime = System.currentTimeMillis();
                    ((Buffer) mByteBuffer).position(0);
                    mByteBuffer.put(mBuffer);
                    long endTime = System.currentTimeMillis();
                    LogDebug.i(TAG, "mByteBuffer.put: " + (endTime - beginTime) + "ms");
                    beginTime = endTime;

                    ((Buffer) mByteBuffer).position(0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[0]);
                    // NV21 stores the Y plane first, one byte per pixel, so a width x height
                    // LUMINANCE texture covers exactly those bytes.
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, surfaceWidth, surfaceHeight,
                            0, GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, mByteBuffer);
                    ((Buffer) mByteBuffer).position(surfaceWidth * surfaceHeight);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[1]);
                    GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE_ALPHA,
                            surfaceWidth / 2, surfaceHeight / 2, 0, GLES20.GL_LUMINANCE_ALPHA,
                            GLES20.GL_UNSIGNED_BYTE, mByteBuffer);
                    endTime = System.currentTimeMillis();
                    LogDebug.i(TAG, "glTexImage2D: " + (endTime - beginTime) + "ms");

                    // Negating the rotation turns the camera frame back to display orientation
                    // around the z axis.
                    Matrix.setRotateM(mVertexMatrix, 0, -getRotationFromCameraToDisplay(buffer), 0.f, 0.f, 1.f);
                    if (buffer.isFacingFront()) {
                        // Android matrices are column-major, so entries 0, 4, 8 and 12 form the
                        // row that yields output x. Negating them mirrors the front-camera image
                        // horizontally.
                        mVertexMatrix[0] = -mVertexMatrix[0];
                        mVertexMatrix[4] = -mVertexMatrix[4];
                        mVertexMatrix[8] = -mVertexMatrix[8];
                        mVertexMatrix[12] = -mVertexMatrix[12];
                    }

                    mHasTexture = true;

                    ret = 0;
                }
            }
        }

        return ret;
    }

    @Override
    public void onReleaseGLResource() {
        releaseGLResource();
    }

    @Override
    public void release() {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }
        // Must run on the work thread. Textures and detection are torn down before super.release.
        releaseGLResource();

        enableDetection(false, null);
        mBufferManager = null;
        mBuffer = null;
        if (mByteBuffer != null) {
            mByteBuffer = null;
        }

        super.release();
    }

    /**
     * Returns -1 on the wrong thread and -2 when the detector rejects the new size. In both cases
     * mBufferManager keeps its previous value.
     */
    public int setCameraBufferManager(CameraBufferManager bufferManager) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setCameraBufferManager() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }

        if (bufferManager != null) {
            int mWidth = bufferManager.getWidth();
            int mHeight = bufferManager.getHeight();

            if (mFaceDetector != null) {
                // The detector is reconfigured for the new frame size using the model URL stored
                // by enableDetection.
                int ret = mFaceDetector.set_param(mFaceModelUrl, mWidth, mHeight, mFaceScale);
                if (ret < 0) {
                    LogDebug.e(TAG, "enableDetection() error! mFaceDetector.set_param() = " + ret);
                    mFaceDetector.release();
                    mFaceDetector = null;
                    return -2;
                }
            }

            // ImageFormat.getBitsPerPixel gives 12 for NV21, so the buffer holds width*height*1.5
            // bytes.
            mByteBuffer = ByteBuffer.allocateDirect(mWidth * mHeight * ImageFormat.getBitsPerPixel(bufferManager.getFormat()) / 8).order(ByteOrder.nativeOrder());
            setSurfaceSize(mWidth, mHeight);
        } else {
            // The detector is released here and the field is cleared.
            if (mFaceDetector != null) {
                mFaceDetector.release();
                mFaceDetector = null;
            }

            mBuffer = null;
            if (mByteBuffer != null) {
                mByteBuffer = null;
            }
        }

        mBufferManager = bufferManager;

        return 0;
    }

    /**
     * Draws the two plane textures as one full-screen quad. It reads the outer surface's textures
     * and vertex matrix, so it draws whatever onDrawSurface uploaded last.
     */
    public class CameraBaseRender extends BaseRender {
        private static final String VERTEX_SHADER =
                "uniform mat4 vertexMatrix;\n" +
                "uniform mat4 textureMatrix;\n" +
                "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "varying vec2 textureCoordinate;\n" +
                "void main() {\n" +
                "    gl_Position = vertexMatrix * position;\n" +
                "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                "}";
        /**
         * Reads Y from the first sampler and V (.r) and U (.a) from the second, centres the chroma
         * at 0.5, and applies BT.601-style YUV-to-RGB coefficients.
         */
        private static final String FRAGMENT_SHADER =
                "precision highp float;\n" +
                "varying vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "void main () {\n" +
                "    float r, g, b, y, u, v;\n" +
                "    y = texture2D(inputImageTexture, textureCoordinate).r;\n" +
                "    u = texture2D(inputImageTexture2, textureCoordinate).a - 0.5;\n" +
                "    v = texture2D(inputImageTexture2, textureCoordinate).r - 0.5;\n" +
                "    r = y + 1.13983 * v;\n" +
                "    g = y - 0.39465 * u - 0.58060 * v;\n" +
                "    b = y + 2.03211 * u;\n" +
                "    gl_FragColor = vec4(r, g, b, 1.0);\n" +
                "}";

        private int mProgram;
        private int mPositionLocation;
        private int mTextureCoordinateLocation;
        private int mVertexMatrixLocation;
        private int mTextureMatrixLocation;
        private int mYTextureLocation;
        private int mUVTextureLocation;
        private FloatBuffer mPosition;
        private FloatBuffer mTextureCoordinate;

        /**
         * Scratch matrix used for vertical flips, so mVertexMatrix itself is never modified while
         * drawing.
         */
        public float[] mTempMatrix = new float[16];

        public CameraBaseRender () {
            // 32 bytes hold four 2D vertices of 4-byte floats. The positions span clip space from
            // -1 to 1.
            mPosition = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
            mPosition.put(new float[]{ 1, -1, -1, -1, 1, 1, -1, 1 });
            ((Buffer) mPosition).position(0);

            mTextureCoordinate = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
            // Texture coordinates pair with the positions in order, so (1,-1) samples (1,0) and
            // (-1,1) samples (0,1).
            mTextureCoordinate.put(new float[]{ 1, 0, 0, 0, 1, 1, 0, 1 });
            ((Buffer) mTextureCoordinate).position(0);
        }

        @Override
        public void onInitGLResource() {
            // Program creation and location lookups happen once and are redone only after
            // onReleaseGLResource resets mProgram to 0.
            if (mProgram == 0) {
                mProgram = BaseGLUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
                mPositionLocation = BaseGLUtils.getAttribLocation(mProgram, "position");
                mTextureCoordinateLocation = BaseGLUtils.getAttribLocation(mProgram, "inputTextureCoordinate");
                mVertexMatrixLocation = GLES20.glGetUniformLocation(mProgram, "vertexMatrix");
                mTextureMatrixLocation = GLES20.glGetUniformLocation(mProgram, "textureMatrix");
                mYTextureLocation = BaseGLUtils.getUniformLocation(mProgram, "inputImageTexture");
                mUVTextureLocation = BaseGLUtils.getUniformLocation(mProgram, "inputImageTexture2");
            }
        }

        @Override
        public void onReleaseGLResource() {
            if (mProgram != 0) {
                BaseGLUtils.deleteProgram(mProgram);
                mProgram = 0;
            }
        }

        @Override
        public int onConfigGLResource(SourceBaseSurface[] sourceSurfaceList, BaseSurface targetSurface) {
            return 0;
        }

        @Override
        public void sourceSurfaceSizeChanged(SourceBaseSurface surface) {
        }

        @Override
        public boolean isGLResourceInited() {
            return (mProgram != 0);
        }

        @Override
        public void preDrawTargetSurface(long frameTime) {
        }

        @Override
        public void onDrawTargetSurface(long frameTime) {
            BaseGLUtils.useProgram(mProgram);

            float[] vertexMatrix = mVertexMatrix;
            // Entries 1, 5, 9 and 13 form the row that yields output y, so negating them flips the
            // image vertically.
            if (isVerticalFlip()) {
                System.arraycopy(mVertexMatrix, 0, mTempMatrix, 0, 16);
                vertexMatrix = mTempMatrix;
                vertexMatrix[1] = -vertexMatrix[1];
                vertexMatrix[5] = -vertexMatrix[5];
                vertexMatrix[9] = -vertexMatrix[9];
                vertexMatrix[13] = -vertexMatrix[13];
            }

            BaseGLUtils.uniformMatrix4fv(mVertexMatrixLocation, vertexMatrix);

            // When the surface supplies no texture matrix (negative return), identity is used.
            if (CameraBaseSurface.this.getTextureMatrix(mTextureMatrix) < 0) {
                Matrix.setIdentityM(mTextureMatrix, 0);
            }

            BaseGLUtils.uniformMatrix4fv(mTextureMatrixLocation, mTextureMatrix);

            BaseGLUtils.vertexAttribPointer(mPositionLocation, 2, mPosition);
            BaseGLUtils.vertexAttribPointer(mTextureCoordinateLocation, 2, mTextureCoordinate);

            // Y is bound to unit 0 and VU to unit 1, matching the sampler uniforms set just after
            // each bind.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[0]);
            GLES20.glUniform1i(mYTextureLocation, 0);

            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextures[1]);
            GLES20.glUniform1i(mUVTextureLocation, 1);

            BaseGLUtils.drawArrays(false, null, 4);
        }
    }
}
