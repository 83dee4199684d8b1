/*
 * Wraps a single EGL surface made through a shared EglCore, and passes make-current, buffer swaps
 * and presentation times to that core together with the stored surface. A surface must be created
 * before those calls, and only one exists at a time: making another first needs
 * releaseEglSurface().
 */
package com.welsatix.glesutils;

/**
 * An EGL surface (window or pbuffer) bound to an EglCore; the surface object is the one of
 * whichever EGL backend the EglCore chose.
 */
public class EglSurfaceBase {
    protected EglCore mEglCore;

    /**
     * Null while no surface exists; both create methods refuse to replace a value that is not
     * null.
     */
    private Object mEGLSurface = null;

    protected EglSurfaceBase(EglCore eglCore) {
        mEglCore = eglCore;
    }

    /** Creates a window surface; the object is a Surface, SurfaceHolder or SurfaceTexture. */
    public void createWindowSurface(Object surface) {
        if (mEGLSurface != null) {
            throw new IllegalStateException("surface already created");
        }
        mEGLSurface = mEglCore.createWindowSurface(surface);
    }

    /** Creates an off-screen surface of the given size in pixels. */
    public void createOffscreenSurface(int width, int height) {
        if (mEGLSurface != null) {
            throw new IllegalStateException("surface already created");
        }
        mEGLSurface = mEglCore.createOffscreenSurface(width, height);
    }

    /** Releases the EGL surface; the EglCore stays. */
    public void releaseEglSurface() {
        // A second call finds null and does nothing.
        if (mEGLSurface != null) {
            mEglCore.releaseSurface(mEGLSurface);
            mEGLSurface = null;
        }
    }

    /** Makes this surface current; 0 on success, below 0 on failure. */
    public int makeCurrent() {
        return mEglCore.makeCurrent(mEGLSurface);
    }

    /** Publishes the frame; false on failure. */
    public boolean swapBuffers() {
        return mEglCore.swapBuffers(mEGLSurface);
    }

    /** Sends the frame's presentation time (nanoseconds) to EGL. */
    public void setPresentationTime(long nsecs) {
        mEglCore.setPresentationTime(mEGLSurface, nsecs);
    }
}
