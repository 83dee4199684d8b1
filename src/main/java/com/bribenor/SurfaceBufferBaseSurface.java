/*
 * Supplies camera frames from a SurfaceBuffer as a 2D texture source. Buffers arrive through a
 * listener that init registers on a Handler of its calling thread. On the work thread, each buffer
 * is copied into mBuffer, checked for a newer timestamp and converted with LibYUV2, and the frame
 * size and display orientation are updated before mFrameAvailable is set. onDrawSurface later
 * uploads mBuffer through mByteBuffer into the texture made in onInitGLResource, and
 * getTextureMatrix supplies the flip and rotation the renderer applies to its texture coordinates.
 */
package com.bribenor;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.opengl.Matrix;
import android.os.Handler;
import android.view.Surface;

import com.bribenor.Utils.BaseUtils;
import com.libyuv.LibYUV2;
import com.ralrito.utils.LogDebug;

import app.facedetect.SurfaceBuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SurfaceBufferBaseSurface extends SourceBaseSurface {
    private static final String TAG = "bribenor.SurfaceBufferBaseSurface";

    /**
     * Column-major texture-space matrices; each flip and rotation maps the 0..1 square back onto
     * itself by way of the translation in its last column.
     */
    private static final float[] mtxIdentity =new float[] { 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F };
    private static final float[] mtxFlipH =new float[] { -1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F };
    private static final float[] mtxFlipV =new float[] { 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 1.0F };
    private static final float[] mtxRot90 =new float[] { 0.0F, 1.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F };
    private static final float[] mtxRot180 =new float[] { -1.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F };
    private static final float[] mtxRot270 =new float[] { 0.0F, -1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 1.0F };

    /**
     * Scratch space for products, because getTextureMatrix copies each product back into its
     * result array.
     */
    private float[] mTempMatrix = new float[16];

    /** Told of each new frame size; below 0 refuses it. */
    public interface SurfaceBufferListener {
        int onSurfaceSizeChanged(SurfaceBufferBaseSurface surface, int width, int height);
    }

    private SurfaceBufferListener mSurfaceBufferListener;

    /**
     * Runs on the looper of the thread that called init, since init creates its Handler there.
     */
    private SurfaceBuffer.OnBufferAvailableListener mOnBufferAvailableListener = new SurfaceBuffer.OnBufferAvailableListener() {
        public void onBufferAvailable(SurfaceBuffer buffer) {
            // Buffers delivered on any thread other than the work thread are dropped unprocessed.
            if (getWorkThread() != Thread.currentThread()) {
                return;
            }
            LogDebug.i(TAG, "Rendering onBufferAvailable()");
            // Only a fully accepted frame marks a new texture; stale, failed or refused frames
            // leave the previous one in place.
            if (getRenderingBuffer(buffer) == 0) {
                mFrameAvailable = true;
            }
        }
    };
    /**
     * Native camera time of the last accepted frame; 0 after init.
     */
    private long mTimestamp;
    private boolean mFrameAvailable;
    private int mImageWidth;
    private int mImageHeight;
    private int[] mTextures;
    /**
     * True once a frame has been uploaded to the current texture; reset when the texture is
     * deleted.
     */
    private boolean mHasTexture;
    private SurfaceBuffer mSurfaceBuffer;
    private ByteBuffer mByteBuffer;
    /**
     * Holds the copied frame and the conversion output; mByteBuffer wraps this same array for the
     * upload.
     */
    private byte[] mBuffer;
    /**
     * Compared with Camera.CameraInfo facing constants in getTextureMatrix.
     */
    private int mCameraId;
    private int mDisplayOrientation;
    /**
     * Orientation computed in init; each frame adjusts it by that buffer's rotation.
     */
    private int mBaseDisplayOrientation;
    private LibYUV2 mLibYuv2;

    /**
     * The facing and sensor orientation come from the first camera facing as the buffer's camera
     * id does (this class takes the id for Camera.CameraInfo.CAMERA_FACING_*).
     */
    private static int getCameraDisplayOrientation(int cameraId, SurfaceBuffer.BufferConfig config) {
        Camera.CameraInfo info = BaseUtils.getCameraInfo(cameraId);
        int rotation = config.getDeploymentRotation();
        // A rotation value outside the four Surface constants counts as 0 degrees.
        int degrees = 0;
        switch (rotation) {
            default:
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_0:
                degrees = 0;
                break;
        }
        int result = 0;
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees) % 360;
            // Front cameras are mirrored, so the sum is negated; a sensor at 270 with rotation 90
            // gives (270+90)%360 = 0, then 0.
            result = (360 - result) % 360;
        } else {
            // A back sensor at 90 with rotation 180 gives (90-180+360)%360 = 270.
            result = (info.orientation - degrees + 360) % 360;
        }

        return result;
    }

    /**
     * Returns 0 when the frame is ready, 2 when its timestamp is not newer, 1 when the listener
     * refuses its size, or the nonzero code of the copy or conversion.
     */
    private int getRenderingBuffer(SurfaceBuffer surfaceBuffer) {
        LogDebug.i(TAG, "getRenderingBuffer() begin");

        int ret = -1;
        try {
            ret = surfaceBuffer.getTextureBuffer(mBuffer);
            if (ret == 0) {
                long nativeCameraTime = surfaceBuffer.getNativeCameraTime();
                // An equal timestamp is rejected too, so a buffer is converted only once.
                if (mTimestamp >= nativeCameraTime) {
                    LogDebug.w(TAG, "getRenderingBuffer() mTimestamp >= timestamp");
                    return 2;
                }
                mTimestamp = nativeCameraTime;

                ret = mLibYuv2.ConvertToARGB(mBuffer
                        , mCameraId
                        , surfaceBuffer.getWidth()
                        , surfaceBuffer.getHeight()
                        , surfaceBuffer.getStride());
            }
        } finally {
            // The buffer is released on every path, including the early return 2 and any
            // exception.
            if (surfaceBuffer != null) {
                surfaceBuffer.releaseBuffer();
            }
        }
        if (ret != 0) {
            return ret;
        }

        int angle = 0;
        int rotation = surfaceBuffer.getDeploymentRotation();
        switch (rotation) {
            default:
                break;
            case Surface.ROTATION_270:
                angle = 270;
                break;
            case Surface.ROTATION_180:
                angle = 180;
                break;
            case Surface.ROTATION_90:
                angle = 90;
                break;
            case Surface.ROTATION_0:
                angle = 0;
                break;
        }
        // Orientation is derived each frame from the init orientation and the buffer's rotation; e.g. 90 minus
        // 270 gives (90-270+360)%360 = 180.
        mDisplayOrientation = ((this.mBaseDisplayOrientation - angle + 360) % 360);
        // The test reads the size stored for the previous frame; both start at 0 after init, so
        // the first frame keeps the buffer's own width and height.
        if ((this.mImageWidth > this.mImageHeight) && ((this.mDisplayOrientation == 90) || (this.mDisplayOrientation == 270))) {
            mImageWidth = surfaceBuffer.getHeight();
            mImageHeight = surfaceBuffer.getWidth();
        } else {
            mImageWidth = surfaceBuffer.getWidth();
            mImageHeight = surfaceBuffer.getHeight();
        }
        if (this.mSurfaceBufferListener != null) {
            // A refusal returns 1, so the frame is not marked available and the texture keeps the
            // old size.
            if (this.mSurfaceBufferListener.onSurfaceSizeChanged(this, mImageWidth, mImageHeight) < 0) {
                ret = 1;
                LogDebug.w(TAG, "getRenderingBuffer() onSurfaceSizeChanged Error!");
                return 1;
            }
            ret = 0;
        }

        return ret;
    }

    private void initGLResource() {
        // A texture is created only once; it is deleted and nulled in releaseGLResource.
        if (this.mTextures == null) {
            this.mTextures = BaseGLUtils.genTextures(1, BaseGLUtils.TextureType.TEXTURE_2D);
        }
    }

    private void releaseGLResource() {
        // A pending frame is dropped, so after re-creation draws return 2 until a new buffer
        // arrives.
        this.mFrameAvailable = false;
        if (this.mTextures != null) {
            BaseGLUtils.deleteTextures(mTextures);
            this.mTextures = null;
            this.mHasTexture = false;
        }
    }

    private void updateTexImage() {
        // Rewinds to the first byte before every upload of mImageWidth × mImageHeight pixels.
        mByteBuffer.position(0);
        BaseGLUtils.texImage2D(mTextures[0], mImageWidth, mImageHeight, mByteBuffer);
    }

    public int getTextureID() {
        // Returns 0 while no texture exists.
        return mTextures != null ? mTextures[0] : 0;
    }

    /**
     * The result ends as FlipV × FlipH (front only) × rotation, so a coordinate is rotated first,
     * then mirrored, then flipped vertically. It always returns 0, so renders never fall back to
     * identity.
     */
    public int getTextureMatrix(float[] result) {
        float[] mtx = mtxIdentity;

        System.arraycopy(mtxIdentity, 0, result, 0, mtxIdentity.length);

        Matrix.multiplyMM(mTempMatrix, 0, result, 0, mtxFlipV, 0);
        System.arraycopy(mTempMatrix, 0, result, 0, mTempMatrix.length);
        if (mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            Matrix.multiplyMM(mTempMatrix, 0, result, 0, mtxFlipH, 0);
            System.arraycopy(mTempMatrix, 0, result, 0, mTempMatrix.length);
        }

        // An orientation that is nonzero but not 90, 180 or 270 multiplies by identity.
        if (mDisplayOrientation != 0) {
            switch(mDisplayOrientation) {
                case 90:
                    mtx = mtxRot90;
                    break;
                case 180:
                    mtx = mtxRot180;
                    break;
                case 270:
                    mtx = mtxRot270;
                    break;
            }
            Matrix.multiplyMM(mTempMatrix, 0, result, 0, mtx, 0);
            System.arraycopy(mTempMatrix, 0, result, 0, mTempMatrix.length);
        }
        return 0;
    }

    public BaseGLUtils.TextureType getTextureType() {
        return BaseGLUtils.TextureType.TEXTURE_2D;
    }

    public int init(SurfaceBuffer buffer) {
        if (buffer == null) {
            return -1;
        }
        // Base init runs before any field is reset; its failure returns -1.
        if (super.init() < 0) {
            return -1;
        }
        this.mLibYuv2 = new LibYUV2();
        this.mTimestamp = 0L;
        this.mImageHeight = (this.mImageWidth = 0);
        this.mCameraId = -1;
        this.mDisplayOrientation = 0;
        this.mFrameAvailable = false;

        this.mSurfaceBuffer = buffer;
        this.mCameraId = buffer.getCameraId();
        SurfaceBuffer.BufferConfig config = this.mSurfaceBuffer.getBufferConfig();
        if (config == null) {
            LogDebug.e(TAG, "init() config == null");
            return -1;
        }
        // Stored twice: mBaseDisplayOrientation stays fixed, while mDisplayOrientation is
        // recomputed per frame from it.
        this.mDisplayOrientation = getCameraDisplayOrientation(mCameraId, config);
        this.mBaseDisplayOrientation = this.mDisplayOrientation;
        if (mDisplayOrientation == -1) {
            LogDebug.e(TAG, "init() mDisplayOrientation == -1");
            return -1;
        }
        // NV21 carries 1.5 bytes per pixel, others one per stride byte; the result is
        // multiplied by 4 for ARGB, e.g. 720 rows × stride 1280 × 3/2 × 4 = 5,529,600 bytes.
        int bufferSize = 4 * (config.getImageFormat() == ImageFormat.NV21 ? config.getHeight() * config.getStride() * 3 / 2 : config.getHeight() * config.getStride());
        this.mBuffer = new byte[bufferSize];
        this.mByteBuffer = (ByteBuffer.wrap(mBuffer).order(ByteOrder.nativeOrder()));
        // Registered last, after the arrays exist, because callbacks write into mBuffer. new
        // Handler() binds to the calling thread's looper.
        this.mSurfaceBuffer.setOnBufferAvailableListener(this.mOnBufferAvailableListener, new Handler());
        return 0;
    }

    public BaseRender newDefaultBaseRender() {
        // Default render with an empty filter group; its config step adds a single main filter for
        // this source.
        return new SquareTexturesBaseRender();
    }

    public int onDrawSurface(long outTime) {
        // Returns 0 after uploading a new frame, 1 when only the earlier texture is available, or
        // 2 when nothing has been uploaded yet.
        int ret = -1;
        if (this.mFrameAvailable) {
            this.mFrameAvailable = false;
            updateTexImage();
            this.mHasTexture = true;
            ret = 0;
        } else if (this.mHasTexture) {
            ret = 1;
        } else {
            ret = 2;
        }
        return ret;
    }

    public void onInitGLResource() {
        initGLResource();
    }

    public void onReleaseGLResource() {
        releaseGLResource();
    }

    public void release() {
        // Allowed only on the work thread, where callbacks and uploads also run.
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        releaseGLResource();
        if (mSurfaceBuffer != null) {
            // The listener is removed before the arrays are dropped, so no later callback writes
            // into them.
            mSurfaceBuffer.setOnBufferAvailableListener(null, null);
            mSurfaceBuffer = null;
        }

        mByteBuffer = null;
        mBuffer = null;

        if (mLibYuv2 != null) {
            mLibYuv2.release();
            mLibYuv2 = null;
        }

        // The base class is released last, after this class's GL and native resources.
        super.release();
    }
}
