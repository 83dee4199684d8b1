/*
 * Wraps one EglCore behind IEGLProxy. It prefers the EGL14 context when EglCore has one and falls
 * back to the EGL10 core for getEGLContext. makeCurrent(null) creates the 1x1 pbuffer once and
 * reuses it, and release() frees that pbuffer before the core, after which the proxy holds no
 * core.
 */
package com.hw.gles;

import android.opengl.EGL14;
import android.opengl.EGLContext;

import com.welsatix.glesutils.EglCore;
import com.welsatix.glesutils.EglCore14;

/**
 * The usual IEGLProxy: an EglCore with its own context. Making "nothing but the context"
 * current binds a 1x1 pbuffer kept for that purpose.
 */
public class EglCoreProxy implements IEGLProxy {
    private EglCore mEglCore;
    private Object mPbuffer;

    public EglCoreProxy(Object sharedContext, int flags) {
        mEglCore = new EglCore(sharedContext, flags);
    }

    /** True when the calling thread has a current EGL context. */
    public static boolean haveEGLContext() {
        // Only EGL14 is consulted; it reports EGL_NO_CONTEXT when the thread has no current
        // context.
        return !EGL14.EGL_NO_CONTEXT.equals(EGL14.eglGetCurrentContext());
    }

    private EGLContext context14() {
        EglCore14 core14 = mEglCore.getEglCore14();
        // Null when EglCore has no EGL14 core.
        return core14 != null ? core14.getContext() : null;
    }

    @Override
    public long getNativeContext() {
        EGLContext context = context14();
        // 0 when there is no EGL14 context.
        return context != null ? context.getNativeHandle() : 0;
    }

    @Override
    public Object getEGLContext() {
        EGLContext context = context14();
        return context != null ? context : mEglCore.getEglCore10();
    }

    @Override
    public Object createWindowSurface(Object surface) {
        try {
            return mEglCore.createWindowSurface(surface);
        } catch (RuntimeException e) {
            return null;
        }
    }

    @Override
    public boolean isValid(Object eglSurface) {
        // An EGL14 surface is valid unless it is EGL_NO_SURFACE; a handle of any other backend is
        // valid when non-null.
        if (eglSurface instanceof android.opengl.EGLSurface) {
            return !EGL14.EGL_NO_SURFACE.equals(eglSurface);
        }
        return eglSurface != null;
    }

    @Override
    public int makeCurrent(Object eglSurface) {
        if (eglSurface == null) {
            // Created on first use and kept until release().
            if (mPbuffer == null) {
                mPbuffer = mEglCore.createOffscreenSurface(1, 1);
            }
            eglSurface = mPbuffer;
        }
        return mEglCore.makeCurrent(eglSurface);
    }

    @Override
    public int makeNothingCurrent() {
        return mEglCore.makeNothingCurrent();
    }

    @Override
    public void setPresentationTime(Object eglSurface, long nsecs) {
        mEglCore.setPresentationTime(eglSurface, nsecs);
    }

    @Override
    public int swap(Object eglSurface) {
        // Maps the boolean result to the interface's 0 or -1 convention.
        return mEglCore.swapBuffers(eglSurface) ? 0 : -1;
    }

    @Override
    public void releaseSurface(Object eglSurface) {
        if (eglSurface != null) {
            mEglCore.releaseSurface(eglSurface);
        }
    }

    @Override
    public void release() {
        if (mEglCore == null) {
            return;
        }
        if (mPbuffer != null) {
            // The pbuffer may be current, so nothing is made current before the pbuffer is freed.
            mEglCore.makeNothingCurrent();
            mEglCore.releaseSurface(mPbuffer);
            mPbuffer = null;
        }
        mEglCore.release();
        // Null marks the proxy as released, so a second release() returns at once.
        mEglCore = null;
    }

    /** Width of the surface in pixels. */
    public int getSurfaceWidth(Object eglSurface) {
        EglCore14 core14 = mEglCore.getEglCore14();
        // Casts the handle to an EGL14 surface; returns 0 when there is no EGL14 core.
        return core14 != null ? core14.querySurface((android.opengl.EGLSurface) eglSurface, EGL14.EGL_WIDTH) : 0;
    }

    /** Height of the surface in pixels. */
    public int getSurfaceHeight(Object eglSurface) {
        EglCore14 core14 = mEglCore.getEglCore14();
        return core14 != null ? core14.querySurface((android.opengl.EGLSurface) eglSurface, EGL14.EGL_HEIGHT) : 0;
    }
}
