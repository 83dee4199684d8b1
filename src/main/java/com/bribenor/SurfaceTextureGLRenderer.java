/*
 * Runs camera frames through one shared GL renderer that owns a single camera source surface, a
 * screen target, and a set of face, hand and face-mesh detectors, and passes detection results to
 * renders drawn on top. State is meant to be touched on the renderer's work thread. Public methods
 * either run their work inline when already on that thread or post it with queueEvent, and several
 * refuse calls from other threads. The source surface feeds frames to the detectors and to each
 * queued RenderManagerBaseRender through detecting-buffer listeners, which are attached again
 * whenever the surface is recreated. Detector flags, paths and keys are kept so detectors can be
 * reopened after a surface reset or an EGL context rebuild.
 */
package com.bribenor;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.SurfaceTexture;

import com.welsatix.base.MTJSONUtils;
import com.welsatix.cocos2dx.gesture.MTGestureInfo;
import com.ralrito.utils.LogDebug;
import com.alberen.utils.PelnotecDetectCb;
import com.alberen.utils.RenderErrCb;
import com.bribenor.Detector.RIFaceDetector;

import app.facedetect.CameraSurface;
import app.facedetect.FUFaceDetector3;
import app.facedetect.FaceMeshUtils;
import app.facedetect.MPDetectors;
import app.facedetect.ScreenSurfaceHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class SurfaceTextureGLRenderer extends BaseGLRenderer {

    // Field
    private static final String TAG = "BaseRender." + SurfaceTextureGLRenderer.class.getSimpleName();
    /**
     * Process-wide instance, built lazily by getInstance while holding gRendererLock.
     */
    private static SurfaceTextureGLRenderer gSurfaceTextureGLRenderer = null;
    private final RIFaceDetector mRIFaceDetector = new RIFaceDetector();
    /**
     * Set while the detector is meant to be open. resetSourceSurface reads it to decide what to
     * reopen, and it stays true while the detector is only temporarily closed.
     */
    private boolean mRIFaceDetecting;
    /**
     * Model path, and the key below for the other detector, are kept so each detector can be
     * initialised again with the same arguments after resetSourceSurface.
     */
    private String mRIModelPath;
    private final FUFaceDetector3 mFUFaceDetector = new FUFaceDetector3();
    private boolean mFUFaceDetecting;
    private String mFUModelPath;
    private byte[] mFUKey;
    /**
     * Weak so the renderer does not keep the Context alive; get() returns null once it is
     * collected, and release() drops the reference entirely.
     */
    private WeakReference<Context> mWeakContext;

    /**
     * Guards only the creation of the singleton; other members are not synchronized and rely on
     * the work thread instead.
     */
    private static final Object gRendererLock = new Object();
    private final MPDetectors mMPDetectors = new MPDetectors(3);
    /**
     * Native handle from getNativeContext, fetched on the work thread and passed to each MediaPipe
     * open call. It is 0 when MediaPipe support is off, and it is reset to 0 on EGL context
     * destruction and on release.
     */
    private long mNativeContext;
    private boolean mSupportMediaPipe;
    /**
     * These flags survive onDestroyEglContext so onCreateEglContext can reopen the detectors; only
     * the close methods and release clear them.
     */
    private boolean mMPFaceMeshDetecting;
    private boolean mMPHandsDetecting;
    /**
     * Refine option from the last openMPFaceMesh, reused on each reopen.
     */
    private boolean mUseRefine;
    /**
     * Frame rate normalised by BaseGLRenderer.getFrameRate, used as the default by
     * createSourceSurface(boolean, listener).
     */
    private int mFrameRate;

    /**
     * Renders added through addRenderManagerBaseRender. They are kept so createSourceSurface can
     * attach them to a new source surface and release can free them. Accessed only from the work
     * thread, without locking.
     */
    private final ArrayList<RenderManagerBaseRender> mRenderManagerBaseRenderQueue = new ArrayList<>();


    /**
     * Current camera source; null before createSourceSurface and after destroySourceSurface, which
     * is why every use checks for null.
     */
    private CameraSurface mSourceSurface;
    /**
     * Screen surface handle created by newScreenSurface in init and passed back to the base
     * class's screen-surface helpers.
     */
    private Object mTarget;
    /**
     * Callbacks the caller hands to createSourceSurface; the CameraSurface listener forwards to
     * them.
     */
    public interface SourceSurfaceListener {
        void onSurfaceTextureCreated(SurfaceTexture surfaceTexture);

        boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture);


        /**
         * Fired from onFrameAvailable only when the width or height differs from the previous
         * frame.
         */
        void onSurfaceSizeChanged(int width, int height);
    }

    // A negative timestamp on the work thread falls back to the source surface's rendering timestamp.
    private final FaceMeshUtils.LandmarksInterface mHandsLandmarksInterface = new FaceMeshUtils.LandmarksInterface() {
        // This initializer runs while the outer field is being initialised, so mMPDetectors must
        // be declared above this field.
        public final FaceMeshUtils.LandmarksInterface mLandmarksInterface = mMPDetectors.getHandsDetector();

        @Override
        public int getLandmarks(long sourceFrameIndex, float[] landmarks, float[] result, FaceMeshUtils.FaceMeshRefine faceMeshRefine, int sourceFrameId) {
            if (sourceFrameIndex < 0 && getWorkThread() == Thread.currentThread() && mSourceSurface != null)
                sourceFrameIndex = mSourceSurface.getRenderingTimestamp();
            return mLandmarksInterface.getLandmarks(sourceFrameIndex, landmarks, result, faceMeshRefine, sourceFrameId);
        }

        @Override
        public int getLandmarksSize() {
            return mLandmarksInterface.getLandmarksSize();
        }
    };

    /**
     * Same wrapper as the hands interface, but over the face-mesh detector. Off the work thread,
     * or with no source surface, a negative frame index is passed through unchanged.
     */
    private final FaceMeshUtils.LandmarksInterface mFaceMeshLandmarksInterface = new FaceMeshUtils.LandmarksInterface() {
        public final FaceMeshUtils.LandmarksInterface mLandmarksInterface = mMPDetectors.getFaceMeshDetector();

        @Override
        public int getLandmarks(long sourceFrameIndex, float[] landmarks, float[] result, FaceMeshUtils.FaceMeshRefine faceMeshRefine, int sourceFrameId) {
            if (sourceFrameIndex < 0 && getWorkThread() == Thread.currentThread() && mSourceSurface != null)
                sourceFrameIndex = mSourceSurface.getRenderingTimestamp();
            return mLandmarksInterface.getLandmarks(sourceFrameIndex, landmarks, result, faceMeshRefine, sourceFrameId);
        }

        @Override
        public int getLandmarksSize() {
            return mLandmarksInterface.getLandmarksSize();
        }
    };

    /**
     * On the first call, creates and initialises the renderer at 30 fps with no thread listener;
     * an init failure reaches that caller as a RuntimeException.
     */
    public static SurfaceTextureGLRenderer getInstance(Context context) {
        synchronized (gRendererLock) {
            if (null == gSurfaceTextureGLRenderer) {
                gSurfaceTextureGLRenderer = new SurfaceTextureGLRenderer();
                if (gSurfaceTextureGLRenderer.init(context, 30, null) < 0)
                    throw new RuntimeException("SurfaceTextureGLRenderer.init() error!");
            }
            return gSurfaceTextureGLRenderer;
        }
    }

    /**
     * Delegates with a null render; the three-argument overload fills in null surfaces.
     */
    public BaseRender addBaseRender(SourceBaseSurface sourceSurface, BaseSurface targetSurface) {
        return addBaseRender(sourceSurface, null, targetSurface);
    }

    /**
     * Work-thread only; returns null otherwise or when addBaseRender fails. The new render reads
     * face points through getRIFace with detect index 0 and gets the scale current at creation
     * time.
     */
    public RenderManagerBaseRender addRenderManagerBaseRender(SourceBaseSurface sourceSurface, BaseSurface targetSurface, RenderErrCb faceULBackUI, Context context) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "addRenderManagerBaseRender() error! " +
                    "(getWorkThread() != Thread.currentThread())");
            return null;
        }
        RenderManagerBaseRender result = (RenderManagerBaseRender) addBaseRender(sourceSurface, new RenderManagerBaseRender(faceULBackUI, context,
                faceInfo -> getRIFace(0, faceInfo), getRIfaceScale()), targetSurface);
        if (result != null) {
            // Queued so a later createSourceSurface attaches it again; it is attached right away
            // as well when a source surface already exists.
            mRenderManagerBaseRenderQueue.add(result);
            if (null != mSourceSurface) mSourceSurface.addDetectingBufferListener(result);
        }
        return result;
    }

    /**
     * Each close method follows one pattern: log and return when there is no work thread, run
     * inline when already on it, otherwise post the work and return before it runs.
     */
    public void closeFUFaceDetection() {
        if (getWorkThread() == null) {
            LogDebug.e(TAG, "closeFUFaceDetection() error! (getWorkThread() == null)");
            return;
        }
        Runnable runnable = () -> {
            mFUFaceDetector.release();
            // Clearing the path and key together with the flag keeps resetSourceSurface from
            // reinitialising this detector.
            mFUModelPath = null;
            mFUKey = null;
            mFUFaceDetecting = false;
        };
        if (getWorkThread() == Thread.currentThread()) {
            runnable.run();
            return;
        }
        queueEvent(runnable);
    }

    public void closeMPFaceMesh() {
        if (getWorkThread() == null) {
            LogDebug.e(TAG, "closeMPFaceMesh() error! (getWorkThread() == null)");
            return;
        }
        Runnable runnable = () -> {
            closeMPFaceMeshInternal();
            mMPFaceMeshDetecting = false;
        };
        if (getWorkThread() == Thread.currentThread()) {
            runnable.run();
            return;
        }
        queueEvent(runnable);
    }

    /**
     * Closes the detector and the surface's face-mesh side without touching mMPFaceMeshDetecting,
     * so resetSourceSurface can reopen it afterwards.
     */
    private void closeMPFaceMeshInternal() {
        mMPDetectors.closeFaceMeshDetector();
        if (null != mSourceSurface) mSourceSurface.closeFaceMeshSurface();
    }

    public void closeMPHands() {
        if (getWorkThread() == null) {
            LogDebug.e(TAG, "closeMPHands() error! (getWorkThread() == null)");
            return;
        }
        Runnable runnable = () -> {
            closeMPHandsInternal();
            mMPHandsDetecting = false;
        };
        if (getWorkThread() == Thread.currentThread()) {
            runnable.run();
            return;
        }
        queueEvent(runnable);
    }

    /**
     * Hands counterpart of closeMPFaceMeshInternal; mMPHandsDetecting is left as it is.
     */
    private void closeMPHandsInternal() {
        mMPDetectors.closeHandsDetector();
        if (null != mSourceSurface) mSourceSurface.closeHandsSurface();
    }

    public void closeRIFaceDetection() {
        if (getWorkThread() == null) {
            LogDebug.e(TAG, "closeRIFaceDetection() error! (getWorkThread() == null)");
            return;
        }
        Runnable runnable = () -> {
            // The 1 matches the value passed when opening in openRIFaceDetection and
            // resetSourceSurface.
            mRIFaceDetector.closeRIFaceDetection(1);
            mRIModelPath = null;
            mRIFaceDetecting = false;
        };
        if (getWorkThread() == Thread.currentThread()) {
            runnable.run();
            return;
        }
        queueEvent(runnable);
    }

    /**
     * Uses mFrameRate, already normalised in init or setFrameRate.
     */
    public int createSourceSurface(boolean is2DTEXTURE,SourceSurfaceListener listener) {
        return createSourceSurface(is2DTEXTURE,mFrameRate, listener);
    }

    /**
     * Does nothing off the work thread or when no source surface exists. Listeners and detectors
     * are detached before the surface is released, so the surface no longer refers to them.
     */
    public void destroySourceSurface() {
        if (getWorkThread() == Thread.currentThread()) {
            if (mSourceSurface == null) {
                return;
            }
            mSourceSurface.setHandsListener(null);
            mSourceSurface.setFaceListener(null);

            mSourceSurface.removeDetectingBufferListener(mFUFaceDetector);
            mSourceSurface.removeDetectingBufferListener(mRIFaceDetector);
            // Renders stay in the queue; only their listener link to this surface is dropped.
            for (RenderManagerBaseRender renderManagerBaseRender : mRenderManagerBaseRenderQueue) {
                mSourceSurface.removeDetectingBufferListener(renderManagerBaseRender);
            }

            // Removed from the draw loop before releaseBaseSurface frees it.
            removeRunOnDraw(mSourceSurface);
            releaseBaseSurface(mSourceSurface);
            mSourceSurface = null;
        }
    }

    /**
     * The timestamp is passed straight through; there is no work-thread fallback here.
     */
    public byte[] getFUExpressionInfo(long timestamp) {
        return mFUFaceDetector.getFaceData(timestamp, false);
    }

    public String getFUFace() {
        // Passes -1 as the timestamp and, unlike getRIFace, never substitutes the rendering
        // timestamp.
        return mFUFaceDetector.getFaceInfoString(-1, false);
    }

    public FaceMeshUtils.LandmarksInterface getFaceMeshLandmarksInterface() {
        return mFaceMeshLandmarksInterface;
    }

    public FaceMeshUtils.LandmarksInterface getHandsLandmarksInterface() {
        return mHandsLandmarksInterface;
    }

    /**
     * Reads hand landmarks at the current rendering timestamp through the -1 fallback. Selected
     * flag patterns become a single gesture encoded as JSON; any other pattern gives null.
     */
    public String getMPGesture(boolean isMirror) {
        // Three floats per landmark, so index 3*i holds landmark i's x and 3*i+1 its y.
        float[] landmarks = new float[mHandsLandmarksInterface.getLandmarksSize() * 3];
        // -1 lets the hands wrapper substitute the rendering timestamp when on the work thread; 2
        // is passed as sourceFrameId.
        int flag = mHandsLandmarksInterface.getLandmarks(-1, landmarks, null,
                null, 2);
        int id = -1;
        float x = 0f, y = 0f;
        // Only bits 4 to 11 are compared. For example, flag 0xd3 masks to 0xd0 and gives id 2,
        // while 0x1d0 matches no case and the method returns null.
        switch (flag & 0xff0) {
            case 0x00000010: // 1<<4
                // Position of landmark 8, with y flipped so that 0 becomes 1.
                x = landmarks[24];
                y = 1f - landmarks[25];
                id = 12;
                break;
            case 0x000000d0: // 1<<7 | 1<<6 | 1<<4
                // Midpoint of landmarks 4 and 8. For example, x values 0.2 and 0.4 give 0.3, and y
                // values 0.6 and 0.8 give 1 - 0.7 = 0.3.
                x = (landmarks[12] + landmarks[24]) / 2;
                y = 1f - (landmarks[13] + landmarks[25]) / 2;
                id = 2;
                break;
            case 0x000000e0: // 1<<7 | 1<<6 | 1<<5
            // Shares the midpoint math with the previous case but reports id 1.
            case 0x00000110: // 1<<8 | 1<<4
                x = (landmarks[12] + landmarks[24]) / 2;
                y = 1f - (landmarks[13] + landmarks[25]) / 2;
                id = 1;
                break;
            default:
                id = 0;
                break;
        }
        if (id != 0) {
            MTGestureInfo info = new MTGestureInfo();
            // Mirroring flips only x; for example, x 0.3 becomes 0.7.
            MTGestureInfo.GesturesBean bean = new MTGestureInfo.GesturesBean(id, (isMirror ? 1f - x : x), y);
            info.gestures.add(bean);
            return MTJSONUtils.toJson(info);
        } else {
            return null;
        }
    }

    /**
     * Uses the source surface's rendering timestamp on the work thread, otherwise -1, and fills
     * faceInfo for the given detect index.
     */
    public boolean getRIFace(int detectIndex, PointF[] faceInfo) {
        long renderingTimestamp = -1;
        if (getWorkThread() == Thread.currentThread() && mSourceSurface != null)
            renderingTimestamp = mSourceSurface.getRenderingTimestamp();
        return mRIFaceDetector.getFace(renderingTimestamp, detectIndex, faceInfo);
    }

    /**
     * Defaults calculationPositionOnScreen to false.
     */
    public int getRIFacesInfo(long renderingTimestamp, FaceUBaseSurface.FaceUFaceInfo[] facesInfo) {
        return getRIFacesInfo(renderingTimestamp, facesInfo, false);
    }

    public int getRIfaceScale() {
        return mRIFaceDetector.getRIFaceScale();
    }

    /**
     * Returns -1 off the work thread or when no source surface exists.
     */
    @Override
    public long getRenderingTimestamp() {
        long renderingTimestamp = -1;
        if (getWorkThread() == Thread.currentThread() && mSourceSurface != null)
            renderingTimestamp = mSourceSurface.getRenderingTimestamp();
        return renderingTimestamp;
    }

    /**
     * Resolved from mTarget on each call; addBaseRender uses it as the default target.
     */
    public BaseSurface getTargetBaseSurface() {
        return getScreenBaseSurface(mTarget);
    }

    /**
     * Turns MediaPipe support on by default.
     */
    public int init(Context context, int frameRate, BaseGLThread.BaseGLThreadListener listener) {
        return init(context, frameRate, listener, true);
    }

    /**
     * After the base context is created, posts a task that fetches a fresh native context and
     * reopens whichever MediaPipe detectors are still flagged. The task is posted, so it runs
     * after this method has returned 0.
     */
    @Override
    public int onCreateEglContext() {
        if (super.onCreateEglContext() < 0) {
            return -1;
        }
        queueEvent(() -> {
            if (mSupportMediaPipe) {
                mNativeContext = getNativeContext();
                if (mMPHandsDetecting)
                    mMPDetectors.openHands(mWeakContext.get(), mNativeContext);
                if (mMPFaceMeshDetecting)
                    mMPDetectors.openFaceMesh(mWeakContext.get(), mNativeContext, mUseRefine);
            }
        });

        return 0;
    }

    /**
     * Releases the MediaPipe detectors on the work thread but keeps their flags, so
     * onCreateEglContext reopens them. The native handle is zeroed because it belonged to the old
     * context.
     */
    @Override
    public void onDestroyEglContext() {
        queueEvent(() -> {
            mMPDetectors.releaseFaceMesh();
            if (null != mSourceSurface) mSourceSurface.closeFaceMeshSurface();

            mMPDetectors.releaseHands();
            if (null != mSourceSurface) mSourceSurface.closeHandsSurface();

            mNativeContext = 0;
        });
        super.onDestroyEglContext();
    }

    /**
     * Returns 0 once a work thread exists, even when the init is only posted and has not run yet.
     */
    public int openFUFaceDetection(String modelPath, byte[] key) {
        if (getWorkThread() == null) {
            LogDebug.e(TAG, "openFUFaceDetection() error! (getWorkThread() == null)");
            return -1;
        }
        Runnable runnable = () -> {
            // The flag, path and key are stored before init so resetSourceSurface can repeat the
            // same call.
            mFUFaceDetecting = true;
            mFUModelPath = modelPath;
            mFUKey = key;
            mFUFaceDetector.init(mWeakContext.get(), mFUModelPath, mFUKey);
        };
        if (getWorkThread() == Thread.currentThread()) {
            runnable.run();
            return 0;
        }
        queueEvent(runnable);
        return 0;
    }

    /**
     * Requires a work thread and MediaPipe support. If the asset manager cannot be set up, the
     * task logs and returns without setting the flag, though a posted call has already returned 0.
     */
    public int openMPFaceMesh(String assetsRootPath, boolean useRefine) {
        if (getWorkThread() == null || !mSupportMediaPipe) {
            LogDebug.e(TAG, "openMPFaceMesh() error! (getWorkThread() == null)");
            return -1;
        }
        Runnable runnable = () -> {
            Context context = mWeakContext.get();
            if (!FaceMeshUtils.initializeNativeAssetManager(context, assetsRootPath)) {
                LogDebug.e(TAG, "openMPFaceMesh() error!" + "(!MPUtils.initializeNativeAssetManager())");
                return;
            }

            mMPFaceMeshDetecting = true;
            mUseRefine = useRefine;
            mMPDetectors.openFaceMesh(context, mNativeContext, useRefine);
        };
        if (getWorkThread() == Thread.currentThread()) {
            runnable.run();
            return 0;
        }
        queueEvent(runnable);
        return 0;
    }

    /**
     * Same flow as openMPFaceMesh, without the refine option; the flag is set only after the asset
     * manager is ready.
     */
    public int openMPHands(String assetsRootPath) {
        if (getWorkThread() == null || !mSupportMediaPipe) {
            LogDebug.e(TAG, "openMPHands() error! " + "(getWorkThread() == null || !mSupportMediaPipe)");
            return -1;
        }
        Runnable runnable = () -> {
            Context context = mWeakContext.get();
            if (!FaceMeshUtils.initializeNativeAssetManager(context, assetsRootPath)) {
                LogDebug.e(TAG, "openMPHands() error!" + "(!MPUtils.initializeNativeAssetManager())");
                return;
            }

            mMPHandsDetecting = true;
            mMPDetectors.openHands(context, mNativeContext);
        };
        if (getWorkThread() == Thread.currentThread()) {
            runnable.run();
            return 0;
        }
        queueEvent(runnable);
        return 0;
    }

    /**
     * Stores the path so resetSourceSurface can reopen with it; 1 is the same mode value used when
     * closing.
     */
    public int openRIFaceDetection(String assetsRootPath) {
        if (getWorkThread() == null) {
            LogDebug.e(TAG, "openRIFaceDetection() error! (getWorkThread() == null)");
            return -1;
        }
        Runnable runnable = () -> {
            mRIFaceDetecting = true;
            mRIModelPath = assetsRootPath;
            mRIFaceDetector.openRIFaceDetection(assetsRootPath, 1);
        };
        if (getWorkThread() == Thread.currentThread()) {
            runnable.run();
            return 0;
        }
        queueEvent(runnable);
        return 0;
    }

    /**
     * Posts the whole teardown to the work thread, then calls super.release. Inside the task the
     * close and destroy helpers find the work thread current and run inline.
     */
    @Override
    public void release() {
        queueEvent(() -> {
            mMPDetectors.releaseFaceMesh();
            if (null != mSourceSurface) mSourceSurface.closeFaceMeshSurface();
            mMPFaceMeshDetecting = false;
            mMPDetectors.releaseHands();
            if (null != mSourceSurface) mSourceSurface.closeHandsSurface();
            mMPHandsDetecting = false;
            // These clear the detecting flags, so nothing is reopened later.
            closeFUFaceDetection();
            closeRIFaceDetection();
            destroySourceSurface();
            if (mTarget != null) {
                releaseScreenSurface(mTarget);
                mTarget = null;
            }
            // Each queued render is removed before its release, so the queue ends empty.
            while (mRenderManagerBaseRenderQueue.size() > 0) {
                RenderManagerBaseRender baseRender = mRenderManagerBaseRenderQueue.remove(0);
                baseRender.release();
            }
            mNativeContext = 0;
            // Cleared last, after each detector that used it has been closed.
            mWeakContext = null;
        });
        super.release();
    }

    /**
     * Requires both this renderer's work thread and the render's own work thread to be current;
     * otherwise it logs and leaves the render attached.
     */
    public void releaseRenderManagerBaseRender(RenderManagerBaseRender baseRender) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "releaseRenderManagerBaseRender() error! " +
                    "(getWorkThread() != Thread.currentThread())");
            return;
        }
        if (baseRender == null ||
                baseRender.getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "releaseRenderManagerBaseRender(BaseSurface) error! " +
                    "(baseRender == null || baseRender.getWorkThread() != Thread.currentThread())");
            return;
        }
        // Detached from the source first, so the surface stops feeding it before it is released.
        if (null != mSourceSurface) mSourceSurface.removeDetectingBufferListener(baseRender);
        mRenderManagerBaseRenderQueue.remove(baseRender);
        baseRender.release();
    }

    /**
     * Work-thread only and needs an existing source surface. Returns -1 otherwise, or the result
     * of resetSurfaceTexture.
     */
    public int resetSourceSurface() {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "createSourceSurface() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }
        if (mSourceSurface == null) {
            LogDebug.e(TAG, "createSourceSurface() error! (mSourceSurface == null)");
            return -1;
        }
        // Detectors are closed before the texture reset; their flags are left untouched.
        closeMPFaceMeshInternal();
        closeMPHandsInternal();
        mFUFaceDetector.release();
        mRIFaceDetector.closeRIFaceDetection(1);

        int ret = mSourceSurface.resetSurfaceTexture();
        // Flagged detectors are reopened only on success, using the saved paths, key, native
        // context and refine option. On a nonzero result they stay closed while their flags remain
        // set.
        if(ret == 0){
            if (mRIFaceDetecting) mRIFaceDetector.openRIFaceDetection(mRIModelPath, 1);
            if (mFUFaceDetecting) mFUFaceDetector.init(mWeakContext.get(), mFUModelPath, mFUKey);
            if (mMPHandsDetecting) mMPDetectors.openHands(mWeakContext.get(), mNativeContext);
            if (mMPFaceMeshDetecting) mMPDetectors.openFaceMesh(mWeakContext.get(), mNativeContext, mUseRefine);
        }
        return ret;

    }

    /**
     * Normalises the rate through BaseGLRenderer.getFrameRate, stores it as the default for new
     * source surfaces, and applies it to the target and to any current source.
     */
    public void setFrameRate(int frameRate) {
        Runnable runnable = () -> {
            mFrameRate = BaseGLRenderer.getFrameRate(frameRate);
            setScreenSurfaceFrameRate(mTarget, mFrameRate);
            if (null != mSourceSurface) mSourceSurface.setFrameRate(mFrameRate);
        };
        if (getWorkThread() == Thread.currentThread()) {
            runnable.run();
            return;
        }
        queueEvent(runnable);
    }

    /**
     * Work-thread only. Returns the input buffer untouched when called off the thread or with no
     * source surface; otherwise returns whatever CameraSurface.setBuffer returns.
     */
    public byte[] setSourceBuffer(byte[] buffer, int bufferWidth, int bufferHeight, long bufferTimestamp, int bufferFormat, int orientation, int previewMirror) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "setSourceBuffer() error! " +
                    "(getWorkThread() != Thread.currentThread())");
            return buffer;
        }
        if (mSourceSurface == null) {
            return buffer;
        }
        return mSourceSurface.setBuffer(buffer, bufferWidth, bufferHeight, bufferTimestamp, bufferFormat, orientation, previewMirror);
    }

    /**
     * Passes the rate as given, without normalising, and leaves mFrameRate unchanged, so only the
     * current source surface is affected.
     */
    public void setSourceFrameRate(int frameRate) {
        if (getWorkThread() == null) {
            LogDebug.e(TAG, "setSourceFrameRate() error! (getWorkThread() == null)");
            return;
        }
        Runnable runnable = () -> {
            if (mSourceSurface != null)
                mSourceSurface.setFrameRate(frameRate);
        };
        if (Thread.currentThread() == getWorkThread()) {
            runnable.run();
            return;
        }
        queueEvent(runnable);
    }

    /**
     * Ignored off the work thread, as is setSourceSurfaceSize below.
     */
    public void setSourceSurfaceNeedDraw(boolean needDraw) {
        if (getWorkThread() == Thread.currentThread()) {
            if (mSourceSurface != null) mSourceSurface.setNeedDrawing(needDraw);
        }
    }

    public void setSourceSurfaceSize(int width, int height) {
        if (getWorkThread() == Thread.currentThread()) {
            if (mSourceSurface != null) mSourceSurface.setSurfaceSize(width, height);
        }
    }

    /**
     * No thread check here; threading is left to setScreenSurface.
     */
    public void setTargetSurface(Object surface) {
        setScreenSurface(mTarget, surface);
    }

    public void setTargetSurfaceSize(int width, int height) {
        setScreenSurfaceSize(mTarget, width, height);
    }

    /**
     * Work-thread only. A null source falls back to mSourceSurface and a null target to the screen
     * surface; the fallback source is itself null if none has been created.
     */
    public BaseRender addBaseRender(SourceBaseSurface sourceSurface, BaseRender render, BaseSurface targetSurface) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "addBaseRender() error! (getWorkThread() != Thread.currentThread())");
            return null;
        }
        if (sourceSurface == null) sourceSurface = mSourceSurface;
        if (targetSurface == null) targetSurface = getTargetBaseSurface();
        return addBaseRender(sourceSurface, render, targetSurface, false);
    }

    /**
     * Work-thread only and needs a listener. Any existing source is destroyed first. A new
     * CameraSurface is then wired to the draw loop, the detectors, each queued render and the
     * MediaPipe listeners.
     */
    public int createSourceSurface(boolean is2DTEXTURE,int frameRate, SourceSurfaceListener listener) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "createSourceSurface() error! (getWorkThread() != Thread.currentThread())");
            return -1;
        }
        if (listener == null) {
            LogDebug.e(TAG, "createSourceSurface() error! (listener == null)");
            return -1;
        }

        if (mSourceSurface != null) {
            destroySourceSurface();
        }

        mSourceSurface = new CameraSurface();
        mSourceSurface.init(is2DTEXTURE,frameRate, new SurfaceTextureBaseSurface.SurfaceTextureListener() {
            // Last reported size, starting at 0x0, so the first frame with a nonzero size triggers
            // onSurfaceSizeChanged. For example, 1280x720 after 0x0 fires once, and later 1280x720
            // frames do not.
            public int mSourceSurfaceWidth = 0, mSourceSurfaceHeight = 0;

            @Override
            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                int width = mSourceSurface.getSurfaceWidth();
                int height = mSourceSurface.getSurfaceHeight();
                if (width != mSourceSurfaceWidth || height != mSourceSurfaceHeight) {
                    mSourceSurfaceWidth = width;
                    mSourceSurfaceHeight = height;
                    listener.onSurfaceSizeChanged(width, height);
                }
            }

            @Override
            public void onSurfaceTextureCreated(SurfaceTexture surfaceTexture) {
                listener.onSurfaceTextureCreated(surfaceTexture);
            }

            // Not forwarded to the caller's listener.
            @Override
            public void onSurfaceTextureUpdating(SurfaceTexture surfaceTexture) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                return listener.onSurfaceTextureDestroyed(surfaceTexture);
            }
        });

        // Registered for drawing before the detectors are attached.
        addRunOnDraw(mSourceSurface);

        mSourceSurface.addDetectingBufferListener(mRIFaceDetector);

        mSourceSurface.addDetectingBufferListener(mFUFaceDetector);
        // Renders added before this surface existed are attached here.
        for (RenderManagerBaseRender renderManagerBaseRender : mRenderManagerBaseRenderQueue) {
            mSourceSurface.addDetectingBufferListener(renderManagerBaseRender);
        }

        // The hands and face-mesh listeners come from mMPDetectors, whose detectors are opened and
        // closed independently of this surface.
        mSourceSurface.setHandsListener(mMPDetectors.getHandsListener());

        mSourceSurface.setFaceListener(mMPDetectors.getFaceMeshListener());
        return 0;
    }

    /**
     * Checks the array and each element's mFacePoints first, returning -1 on any null. A negative
     * timestamp is then replaced by the rendering timestamp, but only on the work thread with a
     * source surface.
     */
    public int getRIFacesInfo(long renderingTimestamp, FaceUBaseSurface.FaceUFaceInfo[] facesInfo, boolean calculationPositionOnScreen) {
        if (facesInfo == null) {
            LogDebug.e(TAG, "getRIFacesInfo() error! "
                    + "(facesInfo == null)");
            return -1;
        }
        for (FaceUBaseSurface.FaceUFaceInfo faceInfo : facesInfo) {
            if (faceInfo == null || faceInfo.mFacePoints == null) {
                LogDebug.e(TAG, "getRIFacesInfo() error! "
                        + "(faceInfo(: facesInfo) == null || faceInfo.mFacePoints == null)");
                return -1;
            }
        }
        if (renderingTimestamp < 0 && getWorkThread() == Thread.currentThread() && mSourceSurface != null) {
            renderingTimestamp = mSourceSurface.getRenderingTimestamp();
        }
        return mRIFaceDetector.getRIFacesInfo(renderingTimestamp, facesInfo, calculationPositionOnScreen);
    }

    /**
     * Needs a non-null context. Sets up the base renderer with a ScreenSurfaceHolder factory and
     * stores the settings. It then creates the native context and screen target on the work thread
     * through syncQueueEvent before checking mTarget.
     */
    public int init(Context context, int frameRate, BaseGLThread.BaseGLThreadListener listener, boolean supportMediaPipe) {
        if (context == null) {
            LogDebug.e(TAG, "init() error! (context == null)");
            return -1;
        }
        // The factory ignores the screen frame rate and wraps only the texture id.
        if (super.init(true, listener,(textureId,screenFrameRate)->new ScreenSurfaceHolder(textureId)) < 0)  return -1;
        mSupportMediaPipe = supportMediaPipe;
        mWeakContext = new WeakReference<>(context);
        mFrameRate = BaseGLRenderer.getFrameRate(frameRate);
        syncQueueEvent(() -> {
            // The native context is fetched only with MediaPipe support; otherwise it is 0.
            if (mSupportMediaPipe) mNativeContext = getNativeContext();
            else mNativeContext = 0;
            mTarget = newScreenSurface(mFrameRate, null);
        });

        // A null target fails init even though the base renderer has already been set up.
        if(mTarget == null){
            LogDebug.e(TAG, "init() error! (mTarget == null)");
            return -1;
        }
        return 0;

    }

    /**
     * Same registration as the shorter overload, but the render is built with the rising, timeout
     * and file values and a detect callback.
     */
    public RenderManagerBaseRender addRenderManagerBaseRender(SourceBaseSurface sourceSurface, BaseSurface targetSurface, RenderErrCb renderErrCb, Context context, int risingValue, int outTime, int defaultRising, String File, PelnotecDetectCb faceULBackUI) {
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "addRenderManagerBaseRender() error! " +
                    "(getWorkThread() != Thread.currentThread())");
            return null;
        }
        RenderManagerBaseRender result = (RenderManagerBaseRender) addBaseRender(sourceSurface, new RenderManagerBaseRender(renderErrCb, context, risingValue, outTime, defaultRising, faceInfo -> getRIFace(0, faceInfo), getRIfaceScale(), File, faceULBackUI), targetSurface);
        if (result != null) {
            mRenderManagerBaseRenderQueue.add(result);
            if (null != mSourceSurface) mSourceSurface.addDetectingBufferListener(result);
        }
        return result;
    }

}
