package com.hw.gles;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * Recordable EGL window surface.
 * <p>
 * It's good practice to explicitly release() the surface, preferably from a "finally" block.
 */
public class WindowSurface10 extends EglSurfaceBase10 {
    private Surface mSurface;
    private boolean mReleaseSurface;

    /**
     * Associates an EGL surface with the native window surface.
     * <p>
     * Set releaseSurface to true if you want the Surface to be released when release() is
     * called.  This is convenient, but can interfere with framework classes that expect to
     * manage the Surface themselves (e.g. if you release a SurfaceView's Surface, the
     * surfaceDestroyed() callback won't fire).
     */
    public WindowSurface10(EglCore10 eglCore, Surface surface, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(surface);

        // Stored only after createWindowSurface succeeds, so recreate() and release() see it only
        // for a fully built surface.
        mSurface = surface;
        mReleaseSurface = releaseSurface;
    }

    /**
     * Associates an EGL surface with the SurfaceHolder.
     */
    public WindowSurface10(EglCore10 eglCore, SurfaceHolder holder, boolean releaseSurface) {
        super(eglCore);
        createWindowSurface(holder);

        // Left null so recreate() refuses and release() never releases a Surface this object does
        // not hold.
        mSurface = null;
        mReleaseSurface = releaseSurface;
    }

    /**
     * Associates an EGL surface with the SurfaceTexture.
     */
    public WindowSurface10(EglCore10 eglCore, SurfaceTexture surfaceTexture) {
        super(eglCore);
        createWindowSurface(surfaceTexture);
    }

    /**
     * Recreates the EGL surface for the stored Surface using a new EglCore10.
     * <p>
     * Only supported when this object was created from a Surface.
     */
    public void recreate(EglCore10 newEglCore) {
        // A core built from a SurfaceHolder or SurfaceTexture leaves mSurface null, so there is
        // nothing stored to rebuild from.
        if(null == mSurface){
            throw new RuntimeException("not yet implemented for SurfaceTexture");
        }

        // The old EGL surface is not released here; callers should call releaseEglSurface() first,
        // while the old core is still alive.
        this.mEglCore = newEglCore;            // switch to new context
        createWindowSurface(mSurface);  // create new surface
    }

    /**
     * Releases any resources associated with the EGL surface (and, if configured to do so,
     * with the Surface as well).
     * <p>
     * Does not require that the surface's EGL context be current.
     */
    public void release() {
        // The EGL surface goes first, before the native Surface it wraps is released.
        releaseEglSurface();
        if (mSurface != null) {
            if (mReleaseSurface) {
                mSurface.release();
            }
            // Cleared either way so a second release() does nothing to the Surface.
            mSurface = null;
        }
    }

}
