/*
 * Runs beauty and effect rendering through a RenderManager built on top of the square-texture
 * render, and falls back to the parent's drawing while no manager exists. openByteMakeup or
 * openRIMakeup creates the manager from the first source surface, so init must have run first;
 * open with non-zero flags then starts a worker thread for mask detection. Camera buffers arrive
 * in onBufferAvailable, are pushed to the manager and detected on that worker, and finished masks
 * reach the manager's render pass through mTextureInterface.onDetectPelnotec. The worker and the
 * render side share three PelnotecMaskBuf slots, which are swapped under mPelnotecLock. Most
 * public setters must be called on the render work thread and need a manager; otherwise they log
 * and return.
 */
package com.bribenor;

import android.content.Context;

import com.Pelnotec.PelnotecManager;
import com.ralrito.utils.LogDebug;
import com.bribenor.Utils.BaseUtils;
import com.alberen.base.RenderManager;
import com.alberen.derive.SurfaceTextureRender;
import com.alberen.utils.EffectParams;
import com.alberen.utils.PelnotecDetectCb;
import com.alberen.utils.FaceDetectCb;
import com.alberen.utils.RenderErrCb;
import com.utils.thread.BaseThreadEx;

import app.facedetect.FaceMeshUtils;

import java.lang.ref.WeakReference;
import java.nio.IntBuffer;

public class RenderManagerBaseRender extends SquareTexturesBaseRender implements FaceMeshUtils.BufferListener {
    private static final String TAG = "BaseRender.RenderManagerBaseRender";

    /**
     * One mask slot: width and height are the mask size in mask pixels, and vaild marks a finished
     * mask the render side has not yet taken.
     */
    public static class PelnotecMaskBuf {
        public int height;
        public boolean vaild;
        public int width;
        public PelnotecManager.PelnotecMask pelnotecMask = new PelnotecManager.PelnotecMask();

        /**
         * Private, so slots are created only by this render, lazily on the worker thread.
         */
        private PelnotecMaskBuf() {}

        /**
         * Drops the buffer and matrix references and clears vaild, so a released slot is never
         * handed out as a finished mask.
         */
        public void release() {
            if (pelnotecMask != null) {
                pelnotecMask.buf = null;
                pelnotecMask.matrix = null;
            }
            vaild = false;
        }
    }

    private RenderManager                   mRenderManager;
    private final RenderErrCb               mRenderErrListener;
    private final WeakReference<Context>    mWeakContext;
    private final FaceDetectCb              mFaceDetectListener;
    /**
     * Face detection scale, handed unchanged to the manager's init.
     */
    private final int                       mFaceScale;
    /**
     * 0 when the source texture is external OES, 1 for any other type, and -1 before
     * onConfigGLResource or after release.
     */
    private int                             mShaderStyle = -1;
    private int                             mCameraWidth;
    private int                             mCameraHeight;
    private int                             mCameraRotate;
    private String                          mPelnotecModelPath;
    private PelnotecDetectCb                   mPelnotecDetectListener;
    private BaseThreadEx                    mPelnotecThread;
    // Pelnotec masks rotate between detecting (pelnotec thread), idle (ready) and rendering (GL thread)
    private PelnotecMaskBuf                    mDetectingPelnotecMask;
    private PelnotecMaskBuf                    mRenderingPelnotecMask;
    private PelnotecMaskBuf                    mIdlePelnotecMask;
    /**
     * Tracks which makeup manager exists: 1 after openByteMakeup, 0 after openRIMakeup, -1 when
     * none. The open methods compare against it to skip a rebuild.
     */
    private int                             mBeautyType = -1;
    private final Object                    mPelnotecLock = new Object();

    public RenderManagerBaseRender(RenderErrCb listener, Context context, int cameraWidth, int cameraHeight,
            int cameraRotate, FaceDetectCb faceDetectListener, int faceScale, String pelnotecModelPath,
            PelnotecDetectCb pelnotecDetectListener) {
        mRenderErrListener = listener;
        mWeakContext = new WeakReference<>(context);
        mCameraWidth = cameraWidth;
        mCameraHeight = cameraHeight;
        mCameraRotate = cameraRotate;
        mFaceDetectListener = faceDetectListener;
        mFaceScale = faceScale;
        mPelnotecModelPath = pelnotecModelPath;
        mPelnotecDetectListener = pelnotecDetectListener;
    }

    /**
     * The camera size and rotation fields keep Java's default 0 here, so init sizes the viewport
     * from the source surface instead.
     */
    public RenderManagerBaseRender(RenderErrCb listener, Context context, FaceDetectCb faceDetectListener, int faceScale) {
        mRenderErrListener = listener;
        mWeakContext = new WeakReference<>(context);
        mFaceDetectListener = faceDetectListener;
        mFaceScale = faceScale;
    }

    /**
     * Builds a manager from the stored camera size, rotation and detection settings. mBeautyType
     * is recorded only when init succeeds.
     */
    private int createRenderManager(int beauty_type) {
        mRenderManager = new RenderManager(mRenderErrListener, false, 0);
        mRenderManager.setBeautyFlags(beauty_type);
        // The weak reference may already be cleared, in which case the manager receives null.
        mRenderManager.setContext(mWeakContext.get());
        final int ret = mRenderManager.init(null, mCameraWidth, mCameraHeight,
                mCameraRotate, mFaceDetectListener, mFaceScale, mPelnotecModelPath,
                mPelnotecDetectListener, mTextureInterface);
        if (ret < 0) {
            LogDebug.e(TAG, "onConfigGLResource() error! mRenderManager.init() error!");
            return -1;
        }
        mBeautyType = beauty_type;
        return 0;
    }

    /**
     * Builds a manager sized from the first source surface, so mSourceBaseSurfaces must be set by
     * init. On failure the new instance stays in mRenderManager but mBeautyType is not updated, so
     * the next open call for the same type rebuilds again.
     */
    private int createRenderManager2(int beauty_type) {
        mRenderManager = new RenderManager(mRenderErrListener, false, 0);
        mRenderManager.setBeautyFlags(beauty_type);
        mRenderManager.setContext(mWeakContext.get());
        final int ret = mRenderManager.init(mSourceBaseSurfaces[0].getSurfaceWidth(),
                mSourceBaseSurfaces[0].getSurfaceHeight(), mFaceDetectListener, mFaceScale, mTextureInterface);
        if (ret < 0) {
            LogDebug.e(TAG, "onConfigGLResource() error! mRenderManager.init() error!");
            return -1;
        }
        mBeautyType = beauty_type;
        return 0;
    }

    /**
     * Releases the worker before the mask slots, so no running detection task keeps writing into a
     * slot after it has been cleared.
     */
    private void destroyPelnotecThread() {
        if (mPelnotecThread != null) {
            mPelnotecThread.release();
            mPelnotecThread = null;
        }
        if (mDetectingPelnotecMask != null) {
            mDetectingPelnotecMask.release();
            mDetectingPelnotecMask = null;
        }
        if (mRenderingPelnotecMask != null) {
            mRenderingPelnotecMask.release();
            mRenderingPelnotecMask = null;
        }
        if (mIdlePelnotecMask != null) {
            mIdlePelnotecMask.release();
            mIdlePelnotecMask = null;
        }
    }

    /**
     * Reset the beauty type only when a manager existed, so the open makeup methods rebuild one on
     * the next call. The pelnotec thread and masks are torn down either way, first, so no queued
     * or running detection task is left to use the manager once it is released.
     */
    private void destroyRenderManager() {
        destroyPelnotecThread();
        if (mRenderManager != null) {
            mRenderManager.stop();
            mRenderManager.release();
            mRenderManager = null;
            mBeautyType = -1;
        }
    }

    /**
     * Swaps width and height for rotations of 90 or 270. For example, a 1280x720 camera at 90
     * degrees gives a 720x1280 viewport, while 0 or 180 keeps 1280x720.
     */
    private void setViewport() {
        final int width, height;
        width = mCameraWidth;
        height = mCameraHeight;
        int display_width, display_height;
        if (mCameraRotate == 90 || mCameraRotate == 270) {
            // Rotate 90/270 degrees, the width and height need to be reversed.
            display_width = height;
            display_height = width;
        } else {
            display_width = width;
            display_height = height;
        }
        setViewport(DisplayMode.FULL, 0, 0, display_width, display_height);
    }

    /**
     * Updates the stored geometry only after the manager accepts it, so on failure the old size,
     * rotation and viewport stay in effect.
     */
    public int change_param(int width, int height, int rotate) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "change_param() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }

        if (mRenderManager == null) {
            LogDebug.e(TAG, "change_param() error! (mRenderManager == null)");
            return -1;
        }

        int ret = mRenderManager.change_param(width, height, rotate);
        if (ret < 0) {
            LogDebug.e(TAG, "change_param() error! (mRenderManager.change_param() < 0)");
            return -1;
        }

        mCameraWidth    = width;
        mCameraHeight   = height;
        mCameraRotate   = rotate;

        setViewport();
        return 0;
    }

    /**
     * The viewport follows the first source surface's size, not the camera fields, which may still
     * be 0.
     */
    @Override
    public int init(BaseModel[] models, SourceBaseSurface[] sources, BaseSurface target, boolean isOESTexture) {
        if (super.init(models, sources, target, isOESTexture) < 0) {
            return -1;
        }

        setViewport(DisplayMode.FULL, 0, 0, mSourceBaseSurfaces[0].getSurfaceWidth(),
                mSourceBaseSurfaces[0].getSurfaceHeight());
        return 0;
    }

    @Override
    public void onBufferAvailable(FaceMeshUtils.DetectingSource listener) {
        // Detection runs only while a pelnotec thread exists. That thread exists only after open()
        // was called with non-zero flags.
        if (mPelnotecThread != null) {
            // Detection work runs on the worker, not the caller's thread; every slot access below
            // happens on that worker except the locked swap.
            mPelnotecThread.AsyncQueueClearEvent(0, () -> {
                // A new slot starts with width and height 0, so its first frame with a non-zero
                // mask size allocates the IntBuffer below.
                if (mDetectingPelnotecMask == null) {
                    mDetectingPelnotecMask = new PelnotecMaskBuf();
                    mDetectingPelnotecMask.pelnotecMask = new PelnotecManager.PelnotecMask();
                    mDetectingPelnotecMask.pelnotecMask.matrix = new float[16];
                }

                // A null frame or a negative push_yuv result becomes ret_tmp and aborts this frame
                // before detection.
                int ret_tmp = listener.getDetectingBuffer(detectingMatrix -> {
                    if (detectingMatrix == null) {
                        return -1;
                    }

                    // The slot keeps a copy of the frame's 4x4 image matrix, so the mask carries
                    // the transform of the exact frame it came from.
                    System.arraycopy(detectingMatrix.imageMatrix, 0, mDetectingPelnotecMask.pelnotecMask.matrix, 0, 16);

                    int pelnotecScale = mRenderManager.getPelnotecScale();

                    // Integer division: a 1280x720 frame with scale 4 gives a 320x180 mask, backed
                    // by an IntBuffer of 57600 ints.
                    int maskWidth = detectingMatrix.imageWidth / pelnotecScale;
                    int maskHeight = detectingMatrix.imageHeight / pelnotecScale;

                    // The buffer is reallocated only when the mask size changes, so frames of a
                    // steady size reuse it.
                    if (maskWidth != mDetectingPelnotecMask.width || maskHeight != mDetectingPelnotecMask.height) {
                        mDetectingPelnotecMask.width = detectingMatrix.imageWidth / pelnotecScale;
                        mDetectingPelnotecMask.height = detectingMatrix.imageHeight / pelnotecScale;
                        mDetectingPelnotecMask.pelnotecMask.buf = IntBuffer.allocate(mDetectingPelnotecMask.width * mDetectingPelnotecMask.height);
                    }

                    int ret = mRenderManager.push_yuv(detectingMatrix.bufferData,
                            detectingMatrix.imageWidth, detectingMatrix.imageHeight,
                            BaseUtils.getRotationFromCameraToSenser(detectingMatrix),
                            detectingMatrix.timestamp, detectingMatrix.imageMatrix);

                    return ret;
                });
                if (ret_tmp < 0) {
                    return;
                }

                // Only a detection result of 0 publishes the slot. Any other result leaves it as
                // the detecting slot, to be overwritten by the next frame.
                if (mRenderManager.detectPelnotec(mDetectingPelnotecMask.pelnotecMask.buf, mDetectingPelnotecMask.width,
                        mDetectingPelnotecMask.height) == 0) {
                    // The finished slot becomes idle, and the previous idle slot, which may hold
                    // an untaken older mask, becomes the next target, so the render side always
                    // sees the newest mask. On the first swap idle is still null, so the next task
                    // allocates a second slot.
                    synchronized (mPelnotecLock) {
                        mDetectingPelnotecMask.vaild = true;
                        PelnotecMaskBuf temp = mDetectingPelnotecMask;
                        mDetectingPelnotecMask = mIdlePelnotecMask;
                        mIdlePelnotecMask = temp;
                    }
                }
            });
        }
    }

    @Override
    public int onConfigGLResource(SourceBaseSurface[] sources, BaseSurface target) {
        if (super.onConfigGLResource(sources, target) < 0) {
            return -1;
        }

        if (sources == null || sources.length != 1) {
            LogDebug.e(TAG, "onConfigGLResource() error! (sources == null || sources.length != 1)");
            return -1;
        }

        mShaderStyle = (sources[0].getTextureType() == BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES
                ? 0 : 1);
        // Resetting the type forces the next openByteMakeup or openRIMakeup call to rebuild the
        // manager against the newly configured resources.
        mBeautyType = -1;
        return 0;
    }

    @Override
    public void onDrawTargetSurface(long timestamp) {
        // With a manager, it draws the whole frame, including effects; the parent's plain drawing
        // is used only while none exists.
        if (mRenderManager != null) {
            mRenderManager.render_frame();
        } else {
            super.onDrawTargetSurface(timestamp);
        }
    }

    /**
     * Non-zero flags start the pelnotec thread if it is not already running. Zero flags tear it down
     * together with all mask buffers.
     */
    public void open(int optionFlags, String path) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "open() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (mRenderManager == null) {
            LogDebug.e(TAG, "open() error! (mRenderManager == null)");
            return;
        }

        // The manager is opened before the worker starts, so detection tasks never run against an
        // unopened manager.
        mRenderManager.open(optionFlags, path);
        if (optionFlags != 0) {
            if (mPelnotecThread == null) {
                mPelnotecThread = new BaseThreadEx();
                mPelnotecThread.start();
            }
        } else {
            // Clearing the slots also makes onDetectPelnotec return null from then on, so stale
            // masks stop reaching the renderer.
            destroyPelnotecThread();
        }
    }

    /**
     * Rebuilds the manager only when it is not already type 1. The do/while(false) lets break skip
     * the rebuild, but it also means new paths passed while type 1 is active are not applied.
     */
    public int openByteMakeup(String bytedModelPath, String bytedLicensePath, String bytedComposerPath) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "openByteMakeup() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }

        do {
            if (mBeautyType == 1) {
                break;
            }
            // Any existing manager, of either type, and the worker are torn down before the new
            // one is built.
            destroyRenderManager();

            if (createRenderManager2(1) < 0) {
                return -1;
            }

            mRenderManager.setBeautyModelPath(bytedModelPath);
            mRenderManager.setBytedLicensePath(bytedLicensePath);
            mRenderManager.setBytedComposerPath(bytedComposerPath);
        } while (false);
        return 0;
    }

    /**
     * Same pattern as openByteMakeup for type 0: the model path is applied only when the manager
     * is rebuilt.
     */
    public int openRIMakeup(String bmgModelPath) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "openRIMakeup() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }

        do {
            if (mBeautyType == 0) {
                break;
            }
            destroyRenderManager();

            if (createRenderManager2(0) < 0) {
                return -1;
            }

            mRenderManager.setBeautyModelPath(bmgModelPath);
        } while (false);
        return 0;
    }

    @Override
    public void release() {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        // Release the manager and pelnotec resources before the parent frees the surfaces they read
        // from.
        destroyRenderManager();
        // Marks the shader style as unconfigured, so getShaderStyle no longer reports the old
        // texture type.
        mShaderStyle = -1;

        super.release();
    }

    /**
     * Like the setters after it, this only forwards to the manager after the thread and manager
     * checks. Calls made before a makeup open are dropped with a log entry.
     */
    public void reloadLiquifyShader(String path) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "reloadLiquifyShader() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (mRenderManager == null) {
            LogDebug.e(TAG, "reloadLiquifyShader() error! (mRenderManager == null)");
            return;
        }

        mRenderManager.reloadLiquifyShader(path);
    }

    /**
     * Forwards the node paths to the active manager; they are not stored here, so they are lost
     * when the manager is rebuilt.
     */
    public void setComposerNodes(String[] path) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setComposerNodes() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (mRenderManager == null) {
            LogDebug.e(TAG, "setComposerNodes() error! (mRenderManager == null)");
            return;
        }

        mRenderManager.setComposerNodes(path);
    }

    public void setEffectParams(EffectParams params) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setEffectParams() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (mRenderManager == null) {
            LogDebug.e(TAG, "setEffectParams() error! (mRenderManager == null)");
            return;
        }

        // The parameters go to whichever manager is current; after an open call rebuilds it, they
        // must be sent again.
        mRenderManager.setEffectParams(params);
    }

    public void setFillLight(boolean enable) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setFillLight() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (mRenderManager == null) {
            LogDebug.e(TAG, "setFillLight() error! (mRenderManager == null)");
            return;
        }

        mRenderManager.setFillLight(enable);
    }

    /**
     * The level is passed as given; any range check is left to the manager.
     */
    public void setFillLightLevel(float level) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setFillLightLevel() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (mRenderManager == null) {
            LogDebug.e(TAG, "setFillLightLevel() error! (mRenderManager == null)");
            return;
        }

        mRenderManager.setFillLightLevel(level);
    }

    public void setFilterResourcePath(final String path) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setFilterResourcePath() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (mRenderManager == null) {
            LogDebug.e(TAG, "setFilterResourcePath() error! (mRenderManager == null)");
            return;
        }

        mRenderManager.setFilterResourcePath(path);
    }

    /**
     * Forwards the initial composer nodes to the current manager only.
     */
    public void setInitComposerNodes(String[] nodes) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setInitComposerNodes() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (mRenderManager == null) {
            LogDebug.e(TAG, "setInitComposerNodes() error! (mRenderManager == null)");
            return;
        }

        mRenderManager.setInitComposerNodes(nodes);
    }

    public void setUseGaussianBlur(final boolean useGaussianBlur, RenderManager.GaussianBlurCallback callback) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setUseGaussianBlur() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        // Unlike the other setters, a missing manager is ignored silently, without a log entry.
        if (mRenderManager != null) {
            mRenderManager.setUseGaussianBlur(useGaussianBlur, callback);
        }
    }

    @Override
    public void sourceSurfaceSizeChanged(SourceBaseSurface source) {
        super.sourceSurfaceSizeChanged(source);

        if (source == mSourceBaseSurfaces[0]) {
            final int width = mSourceBaseSurfaces[0].getSurfaceWidth();
            final int height = mSourceBaseSurfaces[0].getSurfaceHeight();

            if (mRenderManager != null) {
                mRenderManager.change_param(width, height);
            }

            setViewport(DisplayMode.FULL, 0, 0, width, height);
        }
    }

    /**
     * Changes one key of a node on the current manager; nothing is cached here for later managers.
     */
    public void updateComposerNodes(String nodeName, String key, float value) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "updateComposerNodes() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (mRenderManager == null) {
            LogDebug.e(TAG, "updateComposerNodes() error! (mRenderManager == null)");
            return;
        }

        mRenderManager.updateComposerNodes(nodeName, key, value);
    }

    /**
     * Type and intensity are forwarded as given.
     */
    public void updateFilterIntensity(final int type, final float intensity) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "updateFilterIntensity() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (mRenderManager == null) {
            LogDebug.e(TAG, "updateFilterIntensity() error! (mRenderManager == null)");
            return;
        }

        mRenderManager.updateFilterIntensity(type, intensity);
    }

    /**
     * Counterpart of updateComposerNodes for the initial node set.
     */
    public void updateInitComposerNodes(String nodeName, String key, float value) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "updateInitComposerNodes() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        if (mRenderManager == null) {
            LogDebug.e(TAG, "updateInitComposerNodes() error! (mRenderManager == null)");
            return;
        }

        mRenderManager.updateInitComposerNodes(nodeName, key, value);
    }

    /**
     * Handed to the manager at init, which calls back through it to read the source texture, its
     * shader style and transform, and the latest detection mask.
     */
    public SurfaceTextureRender.TextureInterface mTextureInterface = new SurfaceTextureRender.TextureInterface() {
        @Override
        public int getTextureId() {
            // Returns texture id 0 while no source surfaces are set.
            if (mSourceBaseSurfaces != null) {
                return mSourceBaseSurfaces[0].getTextureID();
            }
            return 0;
        }

        @Override
        public int getShaderStyle() {
            return mShaderStyle;
        }

        @Override
        public void getTransformMatrix(float[] matrix) {
            // With no source surfaces, the caller's matrix is left untouched.
            if (mSourceBaseSurfaces != null) {
                mSourceBaseSurfaces[0].getTextureMatrix(matrix);
            }
        }

        @Override
        public PelnotecManager.PelnotecMask onDetectPelnotec() {
            synchronized (mPelnotecLock) {
                if (mIdlePelnotecMask != null && mIdlePelnotecMask.vaild) {
                    PelnotecMaskBuf temp = mRenderingPelnotecMask;
                    mRenderingPelnotecMask = mIdlePelnotecMask;
                    mRenderingPelnotecMask.vaild = false;
                    mIdlePelnotecMask = temp;
                }
            }

            // Read outside the lock because only this method changes mRenderingPelnotecMask.
            // Without a new mask, the previous one is returned again, and null is returned before
            // the first mask or after the slots are released.
            if (mRenderingPelnotecMask != null) {
                return mRenderingPelnotecMask.pelnotecMask;
            } else {
                return null;
            }
        }
    };
}
