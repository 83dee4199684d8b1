/*
 * Lets render code drive EGL through Object handles, whichever of EGL14 or EGL10 backs them; a
 * frame runs makeCurrent, the drawing, then swap.
 */
package com.hw.gles;

/**
 * An EGL context on the render thread, with the window surfaces drawn through it. Surfaces are
 * opaque objects of whichever EGL backend made them.
 */
public interface IEGLProxy {
    /** The native handle of the EGL context, for engines that share it. */
    long getNativeContext();

    /** The EGL context, to share with other contexts. */
    Object getEGLContext();

    /**
     * Wraps a platform window; EglCoreProxy returns null when creation fails.
     */
    Object createWindowSurface(Object surface);

    boolean isValid(Object eglSurface);

    /** Makes the surface current (null: the context alone); 0 on success, below 0 on failure. */
    int makeCurrent(Object eglSurface);

    int makeNothingCurrent();

    void setPresentationTime(Object eglSurface, long nsecs);

    /** Publishes the frame; 0 on success, below 0 on failure. */
    int swap(Object eglSurface);

    void releaseSurface(Object eglSurface);

    /**
     * Frees the context and any surface the proxy made itself; window surfaces are freed
     * separately through releaseSurface.
     */
    void release();
}
