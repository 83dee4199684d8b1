package com.welsatix.glesutils;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.welsatix.utils.MTSize;

/**
 * Recordable EGL window surface.
 * <p>
 * It's good practice to explicitly release() the surface, preferably from a "finally" block.
 */
public class WindowSurface extends EglSurfaceBase {
    private Surface mSurface;
    private SurfaceTexture mSurfaceTexture;
    private boolean mReleaseSurface;
    private MTSize mOffScreenSize;

    /**
     * Associates an EGL surface with a native window object (Surface or SurfaceHolder).
     */
    public WindowSurface(EglCore eglCore, Object surface, boolean releaseSurface) {
        // A Surface is kept so recreate can rebuild it. A SurfaceHolder is not kept. Other object
        // types leave mReleaseSurface false.
        super(eglCore);
        createWindowSurface(surface);
        if (surface instanceof Surface) {
            mSurface = (Surface) surface;
            mReleaseSurface = releaseSurface;
        } else if (surface instanceof SurfaceHolder) {
            mSurface = null;
            mReleaseSurface = releaseSurface;
        }
    }

    // rebuild the EGL surface on a new EglCore
    public void recreate(EglCore eglcore) {
        // Surface, pbuffer and SurfaceTexture instances can be rebuilt. SurfaceHolder instances
        // keep nothing to rebuild from and throw here.
        if (null != mSurface || null != mOffScreenSize || null != mSurfaceTexture){
            mEglCore = eglcore;
            // The fields are checked in this order: pbuffer size first, then SurfaceTexture, then
            // Surface.
            if (null != mOffScreenSize){
                createOffscreenSurface(mOffScreenSize.mWidth, mOffScreenSize.mHeight);
            }else if (null != mSurfaceTexture){
                createWindowSurface(mSurfaceTexture);
            }else {
                createWindowSurface(mSurface);
            }
        }else{
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        }
    }


    public void release() {
        // The EGL surface is released before the Surface it wraps.
        releaseEglSurface();
        if (mSurface != null) {
            if (mReleaseSurface) {
                // The Surface is released only when the caller passed releaseSurface true. Either
                // way, the reference is dropped.
                mSurface.release();
            }
            mSurface = null;
        }
        mOffScreenSize = null;
        mSurfaceTexture = null;
    }

    /**
     * Associates an EGL surface with the native window surface.
     * <p>
     * Set releaseSurface to true if you want the Surface to be released when release() is
     * called.  This is convenient, but can interfere with framework classes that expect to
     * manage the Surface themselves (e.g. if you release a SurfaceView's Surface, the
     * surfaceDestroyed() callback won't fire).
     */
    public WindowSurface(EglCore eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);
        mSurface = surface;
        mReleaseSurface = releaseSurface;
    }

    public WindowSurface(EglCore eglCore, SurfaceHolder surfaceHolder, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surfaceHolder);
        mSurface = null;
        mReleaseSurface = releaseSurface;
    }

    /**
     * Associate an EGL surface with the SurfaceTexture.
     */
    public WindowSurface(EglCore eglCore, SurfaceTexture surfaceTexture) {
        super(eglCore);
        createWindowSurface(surfaceTexture);
        // mSurface stays null here; recreate rebuilds this surface from mSurfaceTexture.
        mSurfaceTexture = surfaceTexture;
    }

    /**
     * Create a pbuffer surface.
     * <p>
     * The width and height are in pixels.
     */
    public WindowSurface(EglCore eglCore,  int width, int height) {
        super(eglCore);
        // The size is kept so a pbuffer can be recreated at the same dimensions.
        mOffScreenSize = new MTSize(width, height);
        createOffscreenSurface(width, height);
        mSurface = null;
        mReleaseSurface = false;
    }
}
