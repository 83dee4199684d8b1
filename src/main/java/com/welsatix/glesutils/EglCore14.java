/*
 * Sets up an EGL display and a rendering context through the EGL14 bindings, trying OpenGL ES 3
 * when asked and falling back to ES 2. It then creates window or pbuffer surfaces for that
 * context, binds them to the calling thread, and swaps and time-stamps their frames. The
 * constructor picks the one config and context that every later surface call reuses, so each
 * surface matches the context. release() puts the fields back to the no-display and no-context
 * values.
 */
package com.welsatix.glesutils;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.welsatix.utils.MTLog;

/**
 * Core EGL state (display, context, config) on the EGL14 API, Android 4.3 and up; the
 * counterpart of EglCore10, chosen by EglCore.
 * <p>
 * The EGLContext must only be attached to one thread at a time. This class is not thread-safe.
 */
public final class EglCore14 {
    private static final String TAG = "EglCore14";

    private EGLDisplay mEGLDisplay = EGL14.EGL_NO_DISPLAY;
    private EGLContext mEGLContext = EGL14.EGL_NO_CONTEXT;
    private EGLConfig mEGLConfig = null;
    /**
     * 3 or 2 once the constructor has made the context.
     */
    private int mGlVersion = -1;

    public EglCore14() {
        this(null, 0);
    }

    public EglCore14(int flags) {
        this(null, flags);
    }

    /**
     * @param sharedContext the context to share, or null if sharing is not desired.
     * @param flags         EglCore.FLAG_RECORDABLE and/or EglCore.FLAG_TRY_GLES3.
     */
    public EglCore14(EGLContext sharedContext, int flags) {
        // EGL expects EGL_NO_CONTEXT rather than null for an unshared context.
        if (sharedContext == null) {
            sharedContext = EGL14.EGL_NO_CONTEXT;
        }
        mEGLDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (mEGLDisplay == EGL14.EGL_NO_DISPLAY) {
            throw new RuntimeException("unable to get EGL14 display");
        }
        int[] version = new int[2];
        // eglInitialize writes the EGL major version into version[0] and the minor into
        // version[1]; neither is used afterwards.
        if (!EGL14.eglInitialize(mEGLDisplay, version, 0, version, 1)) {
            mEGLDisplay = null;
            throw new RuntimeException("unable to initialize EGL14");
        }

        // If no ES 3 config exists or context creation reports an error, mEGLContext stays
        // EGL_NO_CONTEXT and the ES 2 branch below runs.
        if ((flags & EglCore.FLAG_TRY_GLES3) != 0) {
            EGLConfig config = getConfig(flags, 3);
            if (config != null) {
                int[] attrib3List = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 3, EGL14.EGL_NONE};
                EGLContext context = EGL14.eglCreateContext(mEGLDisplay, config, sharedContext, attrib3List, 0);
                // The result is judged by eglGetError instead of checkEglError so that a failure
                // here falls back to ES 2 rather than throwing.
                if (EGL14.eglGetError() == EGL14.EGL_SUCCESS) {
                    mEGLConfig = config;
                    mEGLContext = context;
                    mGlVersion = 3;
                }
            }
        }
        // ES 2 is the last resort: a missing config or a failing eglCreateContext ends in a
        // RuntimeException.
        if (mEGLContext == EGL14.EGL_NO_CONTEXT) {
            EGLConfig config = getConfig(flags, 2);
            if (config == null) {
                throw new RuntimeException("Unable to find a suitable EGLConfig");
            }
            int[] attrib2List = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
            EGLContext context = EGL14.eglCreateContext(mEGLDisplay, config, sharedContext, attrib2List, 0);
            checkEglError("eglCreateContext");
            mEGLConfig = config;
            mEGLContext = context;
            mGlVersion = 2;
        }
    }

    private EGLConfig getConfig(int flags, int version) {
        // The ES 2 bit is always set and ES 3 only adds its bit, so an ES 3 config must support
        // both.
        int renderableType = EGL14.EGL_OPENGL_ES2_BIT;
        if (version >= 3) {
            renderableType |= EGLExt.EGL_OPENGL_ES3_BIT_KHR;
        }
        int[] attribList = {
                EGL14.EGL_RED_SIZE, 8,
                EGL14.EGL_GREEN_SIZE, 8,
                EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, renderableType,
                EGL14.EGL_NONE, 0,      // placeholder for recordable
                EGL14.EGL_NONE
        };
        // The list has 13 entries and indices 10 and 11 are the placeholder pair; with the flag
        // they become EGL_RECORDABLE_ANDROID, 1, and without it the EGL_NONE at index 10 ends the
        // list there.
        if ((flags & EglCore.FLAG_RECORDABLE) != 0) {
            attribList[attribList.length - 3] = EglCore.EGL_RECORDABLE_ANDROID;
            attribList[attribList.length - 2] = 1;
        }
        // Only one config is requested, the first in EGL's own ranking of the matches.
        EGLConfig[] configs = new EGLConfig[1];
        int[] numConfigs = new int[1];
        if (!EGL14.eglChooseConfig(mEGLDisplay, attribList, 0, configs, 0, configs.length, numConfigs, 0)) {
            MTLog.w(TAG, "unable to find RGB8888 / " + version + " EGLConfig");
            return null;
        }
        return configs[0];
    }

    public int getGlVersion() {
        return mGlVersion;
    }

    /** Discards all resources held by this class, notably the EGL context. */
    public void release() {
        // Unbinding the context from the thread first lets eglDestroyContext free it at once,
        // since EGL defers deleting a context that is still current.
        if (mEGLDisplay != EGL14.EGL_NO_DISPLAY) {
            EGL14.eglMakeCurrent(mEGLDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext(mEGLDisplay, mEGLContext);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate(mEGLDisplay);
        }
        // The fields are reset even when no display was held, so a repeated release() fails the
        // check above and does nothing.
        mEGLDisplay = EGL14.EGL_NO_DISPLAY;
        mEGLContext = EGL14.EGL_NO_CONTEXT;
        mEGLConfig = null;
    }

    public void releaseSurface(EGLSurface eglSurface) {
        EGL14.eglDestroySurface(mEGLDisplay, eglSurface);
    }

    /** Creates an EGL surface associated with a Surface, SurfaceTexture or SurfaceHolder. */
    public EGLSurface createWindowSurface(Object surface) {
        // Only these three types go on to EGL; anything else, null included, is refused here with
        // a RuntimeException.
        if (!(surface instanceof Surface) && !(surface instanceof SurfaceTexture)
                && !(surface instanceof SurfaceHolder)) {
            throw new RuntimeException("invalid surface: " + surface);
        }
        int[] surfaceAttribs = {EGL14.EGL_NONE};
        // Uses the config chosen in the constructor, so the surface is compatible with the
        // context.
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface(mEGLDisplay, mEGLConfig, surface, surfaceAttribs, 0);
        checkEglError("eglCreateWindowSurface");
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
        return eglSurface;
    }

    /** Creates an off-screen (pbuffer) surface of the given size in pixels. */
    public EGLSurface createOffscreenSurface(int width, int height) {
        int[] surfaceAttribs = {EGL14.EGL_WIDTH, width, EGL14.EGL_HEIGHT, height, EGL14.EGL_NONE};
        EGLSurface eglSurface = EGL14.eglCreatePbufferSurface(mEGLDisplay, mEGLConfig, surfaceAttribs, 0);
        checkEglError("eglCreatePbufferSurface");
        if (eglSurface == null) {
            throw new RuntimeException("surface was null");
        }
        return eglSurface;
    }

    public int makeCurrent(EGLSurface eglSurface) {
        return makeCurrent(eglSurface, eglSurface);
    }

    /**
     * Logs and returns -1 instead of throwing when EGL refuses the binding; a missing display is
     * only noted in the log, and the call still goes to EGL.
     */
    public int makeCurrent(EGLSurface drawSurface, EGLSurface readSurface) {
        if (mEGLDisplay == EGL14.EGL_NO_DISPLAY) {
            MTLog.i(TAG, "NOTE: makeCurrent w/o display");
        }
        if (!EGL14.eglMakeCurrent(mEGLDisplay, drawSurface, readSurface, mEGLContext)) {
            MTLog.e(TAG, "eglMakeCurrent failed");
            return -1;
        }
        return 0;
    }

    /**
     * Unbinds any context and surfaces from the calling thread, which lets the context be bound on
     * another thread afterwards.
     */
    public int makeNothingCurrent() {
        if (!EGL14.eglMakeCurrent(mEGLDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT)) {
            MTLog.e(TAG, "eglMakeCurrent failed");
            return -1;
        }
        return 0;
    }

    public boolean swapBuffers(EGLSurface eglSurface) {
        return EGL14.eglSwapBuffers(mEGLDisplay, eglSurface);
    }

    /** Sends the presentation time stamp (nanoseconds) to EGL. */
    public void setPresentationTime(EGLSurface eglSurface, long nsecs) {
        // The time stamp applies to the frame that the next swapBuffers on that surface sends.
        EGLExt.eglPresentationTimeANDROID(mEGLDisplay, eglSurface, nsecs);
    }

    public boolean isCurrent(EGLSurface eglSurface) {
        // True only when this object's context and the given surface are what the calling thread
        // has bound for drawing; the read surface is not checked.
        return mEGLContext.equals(EGL14.eglGetCurrentContext())
                && eglSurface.equals(EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW));
    }

    public EGLContext getContext() {
        return mEGLContext;
    }

    /** Performs a simple surface query (EGL14.EGL_WIDTH, EGL_HEIGHT ...). */
    public int querySurface(EGLSurface eglSurface, int what) {
        // If the query fails, value[0] keeps its initial 0 and 0 is returned.
        int[] value = new int[1];
        EGL14.eglQuerySurface(mEGLDisplay, eglSurface, what, value, 0);
        return value[0];
    }

    public String queryString(int name) {
        return EGL14.eglQueryString(mEGLDisplay, name);
    }

    private void checkEglError(String msg) {
        int error;
        // Reads and clears the pending EGL error; any code other than EGL_SUCCESS becomes a
        // RuntimeException carrying the code in hex.
        if ((error = EGL14.eglGetError()) != EGL14.EGL_SUCCESS) {
            throw new RuntimeException(msg + ": EGL error: 0x" + Integer.toHexString(error));
        }
    }
}
