/*
 * Source surface whose texture is rendered by a GdxRenderManager and MotionTracker. init stores
 * the context weakly, along with the config and callback interface, sets the size, and builds the
 * GL objects at once if an EGL context exists; otherwise onInitGLResource builds them later. Each
 * draw records its timestamp, so the detect callback can fetch face info for that frame while the
 * manager renders. A size change rebuilds the GL objects, and release tears them down only on the
 * work thread.
 */
package com.bribenor.Node;

import android.content.Context;

import com.hw.gles.EglCoreProxy;
import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLUtils;
import com.bribenor.BaseRender;
import com.bribenor.SourceBaseSurface;
import com.bribenor.SquareTexturesBaseRender;

import java.lang.ref.WeakReference;

import gdx.render.core.DetectInfoCallback;
import gdx.render.core.GdxRenderManager;
import gdx.render.core.MotionTracker;

public class FaceU3DBaseSurface extends SourceBaseSurface
{
    private final static String TAG = "bribenor.Node.FaceU3DBaseSurface";
    /**
     * If the context has been collected, initGLResource returns without building anything.
     */
    private WeakReference<Context> mWeakContext;
    private String mConfig;
    private GdxRenderManager mGdxRenderManager;
    private MotionTracker mGdxRender;
    private FaceU3DBaseSurfaceInterface mFaceUInterface;
    /**
     * Timestamp of the frame being drawn, read by the detect callback when the manager asks for
     * face data during render.
     */
    private long mRenderingTimestamp;

    public interface FaceU3DBaseSurfaceInterface {
        byte[] getFaceInfo(long timestamp);
        Object getEGLContext();
        void openFaceDetection();
        void onError(int errorType, String errorStr);
    }

    public FaceU3DBaseSurface() {
        super(false);
    }

    @Override
    public BaseGLUtils.TextureType getTextureType() {
        return BaseGLUtils.TextureType.TEXTURE_2D;
    }

    private void initGLResource()
    {
        // Already built objects are kept as they are; rebuilding needs releaseGLResource first, as
        // setSurfaceSize does.
        if (mGdxRenderManager != null) {
            return;
        }

        Object eglContext = mFaceUInterface.getEGLContext();
        Context context = mWeakContext.get();
        int width = getSurfaceWidth();
        int height = getSurfaceHeight();
        // Returns silently when any prerequisite is missing, and onDrawSurface then returns 2
        // until a later call succeeds.
        if (eglContext == null || context == null || width <= 0 || height <= 0) {
            return;
        }

        mGdxRenderManager = new GdxRenderManager();
        int result = mGdxRenderManager.init(eglContext, context, width, height, new DetectInfoCallback() {
            @Override
            public byte[] getDetectInfo(int detectStyle) {
                // Only detect style 1 is answered, with face info for the current frame; every
                // other style gets null.
                if (detectStyle == 1) {
                    return mFaceUInterface.getFaceInfo(mRenderingTimestamp);
                }
                return null;
            }

            @Override
            public void notifyMsg(int level, int code, String msg) {

            }

            @Override
            public void notifyRenderComplete(Object bitmap) {

            }
        }, null);

        // On failure the manager is released and left null, so draws keep returning 2.
        if (result < 0) {
            mGdxRenderManager.release();
            mGdxRenderManager = null;
            return;
        }

        mGdxRender = new MotionTracker(TAG);
        // Level 101 messages carry load results, and a nonzero code is forwarded as an error.
        // Level 103 with bit 0 set turns on face detection through the interface.
        mGdxRender.load(mGdxRenderManager, mConfig, (uniqueName, level, code, msg) -> {
            if (level == 101) {
                LogDebug.i(TAG, "notifyMsg uniqueName " + uniqueName);
                if (code != 0) {
                    mFaceUInterface.onError(code, msg);
                }
            } else if (level == 103 && (code & 1) != 0) {
                LogDebug.i(TAG, "DetectStyle facemesh");
                mFaceUInterface.openFaceDetection();
            }
        });
    }

    private void releaseGLResource()
    {
        // The tracker is destroyed before the manager it was loaded into.
        if(mGdxRender != null) {
            mGdxRender.destroy();
            mGdxRender = null;
        }

        if(mGdxRenderManager != null) {
            mGdxRenderManager.release();
            mGdxRenderManager = null;
        }
    }

    @Override
    public int getTextureID() {
        // Returns 0 while no tracker exists.
        return mGdxRender != null ? mGdxRender.getTextureId() : 0;
    }

    @Override
    public BaseRender newDefaultBaseRender() {
        return new SquareTexturesBaseRender();
    }

    public int init(Context context, String config, int width, int height, FaceU3DBaseSurfaceInterface faceUInterface)
    {
        // Checked before super.init, so invalid arguments leave the surface untouched.
        if (context == null || config == null || faceUInterface == null) {
            LogDebug.e(TAG, "init() error! context == null || config == null || faceUInterface == null");
            return -1;
        }

        int result = super.init();
        if (result < 0)
            return -1;

        mWeakContext = new WeakReference<>(context);
        mConfig = config;
        mFaceUInterface = faceUInterface;
        super.setSurfaceSize(width, height);

        if (EglCoreProxy.haveEGLContext()) {
            initGLResource();
        }
        return 0;
    }

    @Override
    public int onDrawSurface(long ts) {
        mRenderingTimestamp = ts;
        LogDebug.i(TAG, "onDrawSurface enter");
        // Returns 2 without drawing while the manager is missing or the tracker is not ready.
        if (mGdxRenderManager == null || !mGdxRender.isReady())
            return 2;

        mGdxRenderManager.render(true, null);
        LogDebug.i(TAG, "onDrawSurface leave");
        return 0;
    }

    @Override
    public void onInitGLResource()
    {
        initGLResource();
    }

    @Override
    public void onReleaseGLResource()
    {
        releaseGLResource();
    }

    @Override
    public void release()
    {
        // Calls from any other thread release nothing.
        if (getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (getWorkThread() != Thread.currentThread())");
            return;
        }

        releaseGLResource();
        mWeakContext = null;
        mConfig = null;
        mFaceUInterface = null;
        super.release();
    }

    @Override
    public int setSurfaceSize(int width, int height) {
        int result = super.setSurfaceSize(width, height);
        // Rebuilds only when the base class accepted the new size and an EGL context exists.
        if (result == 0 && EglCoreProxy.haveEGLContext()) {
            releaseGLResource();
            initGLResource();
        }
        return result;
    }
}
