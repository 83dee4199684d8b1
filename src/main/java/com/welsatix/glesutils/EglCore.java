/*
 * Hides two EGL back ends behind one API: below API 18 (JELLY_BEAN_MR2) it uses EglCore10 on the
 * javax.microedition EGL10 binding, otherwise EglCore14. Each constructor creates only the
 * delegate that the SDK check selects, and each method repeats the same check to forward to it.
 * Surfaces and contexts pass through as Object and are cast to the matching EGL type, so they must
 * come from the same branch. release() nulls the delegate, so any later call on this instance
 * throws NullPointerException.
 */
package com.welsatix.glesutils;

import android.os.Build;

import javax.microedition.khronos.egl.EGLSurface;

public class EglCore {

    private static final String TAG = "EglCore";

    /**
     * Read once at class load, so the branch taken is the same for every call in the process.
     */
    public final static int mBuildVersion =Build.VERSION.SDK_INT;
    public final static int mBuildLimited=Build.VERSION_CODES.JELLY_BEAN_MR2;
    /**
     * EglCore10.createOffscreenSurface compares against this to decide whether to use its separate
     * pbuffer config.
     */
    public final static int mBuildLimitedEx=Build.VERSION_CODES.LOLLIPOP;


    // Android >= 4.3
    private EglCore14 mEglCore14;
    private EglCore10 mEglCore10;


    /**
     * Bit flags, combined with OR; for example FLAG_RECORDABLE | FLAG_TRY_GLES3 is 0x03. EglCore10
     * tests them with AND.
     */
    public final static int FLAG_RECORDABLE = 0x01;
    public final static int FLAG_TRY_GLES3 = 0x02;

    /**
     * Passed as the EGL_RENDERABLE_TYPE value by EglCore10's config chooser.
     */
    public final static int EGL_OPENGL_ES2_BIT = 4;
    public final static int EGL_RECORDABLE_ANDROID = 0x3142;



    public EglCore14 getEglCore14()
    {
        return mEglCore14;
    }


    public EglCore10 getEglCore10()
    {
        return mEglCore10;
    }



    /**
     * On the EglCore10 path this is the major version reported by eglInitialize, or 3 after a
     * GLES3 context was created.
     */
    public int getGlVersion()
    {
        if(mBuildVersion<mBuildLimited)
            return mEglCore10.getGlVersion();
        return mEglCore14.getGlVersion();
    }


    public Object createWindowSurface(Object surface)
    {
        if(mBuildVersion<mBuildLimited)
            return mEglCore10.createWindowSurface(surface);
        return mEglCore14.createWindowSurface(surface);
    }


    public Object createOffscreenSurface(int width, int height)
    {
        if(mBuildVersion<mBuildLimited)
            return mEglCore10.createOffscreenSurface(width, height);
        return mEglCore14.createOffscreenSurface(width, height);
    }



    public String queryString(int name)
    {
        if(mBuildVersion<mBuildLimited)
            return mEglCore10.queryString(name);
        return mEglCore14.queryString(name);
    }


    public void release()
    {
        if(mBuildVersion<mBuildLimited)
        {
            mEglCore10.release();
            mEglCore10 = null;
        } else{
                mEglCore14.release();
                mEglCore14 = null;
            }
        }



    /**
     * A surface created by the other binding's API fails the cast with ClassCastException.
     */
    public void releaseSurface(Object eglSurface)
    {
        if(mBuildVersion<mBuildLimited)
            mEglCore10.releaseSurface((EGLSurface) eglSurface);
        else{
        mEglCore14.releaseSurface((android.opengl.EGLSurface) eglSurface);
        }
    }


    /**
     * On the EglCore10 path the result is 0 on success and -1 on failure, with the same surface
     * used for drawing and reading.
     */
    public int makeCurrent(Object eglSurface)
    {
        if(mBuildVersion<mBuildLimited)
            return mEglCore10.makeCurrent((EGLSurface) eglSurface);
        return mEglCore14.makeCurrent((android.opengl.EGLSurface) eglSurface);

    }


    public int makeCurrent(Object drawSurface, Object readSurface)
    {
        if(mBuildVersion<mBuildLimited)
            return mEglCore10.makeCurrent((EGLSurface) drawSurface, (EGLSurface) readSurface);
        return mEglCore14.makeCurrent((android.opengl.EGLSurface) drawSurface, (android.opengl.EGLSurface) readSurface);
    }


    public int makeNothingCurrent()
    {
        if(mBuildVersion<mBuildLimited)
            return mEglCore10.makeNothingCurrent();
        return mEglCore14.makeNothingCurrent();
    }


    public boolean swapBuffers(Object eglSurface)
    {
        if(mBuildVersion<mBuildLimited)
            return mEglCore10.swapBuffers((EGLSurface) eglSurface);
        return mEglCore14.swapBuffers((android.opengl.EGLSurface) eglSurface);
    }



    public void setPresentationTime(Object eglSurface, long nsecs)
    {
        if(mBuildVersion<mBuildLimited)
            mEglCore10.setPresentationTime((EGLSurface) eglSurface, nsecs);
        else mEglCore14.setPresentationTime((android.opengl.EGLSurface) eglSurface, nsecs);
    }


    public boolean isCurrent(Object eglSurface) {
        if(mBuildVersion<mBuildLimited)
            return mEglCore10.isCurrent((EGLSurface) eglSurface);
        return mEglCore14.isCurrent((android.opengl.EGLSurface) eglSurface);
    }




    /**
     * Prepares EGL with default flags.
     */
    public EglCore()
    {
        if(mBuildVersion<mBuildLimited)
            this.mEglCore10=new EglCore10();
        else this.mEglCore14=new EglCore14();
    }


    public EglCore(int flags)
    {
        if(mBuildVersion<mBuildLimited)
            this.mEglCore10=new EglCore10(flags);
        else this.mEglCore14=new EglCore14(flags);
    }


    /**
     * sharedContext must be a javax.microedition EGLContext below API 18 and an
     * android.opengl.EGLContext otherwise; null passes the cast, and EglCore10 treats it as no
     * sharing.
     */
    public EglCore(Object sharedContext, int flags)
    {
        if(mBuildVersion<mBuildLimited)
            this.mEglCore10=new EglCore10((javax.microedition.khronos.egl.EGLContext)sharedContext, flags);
        else this.mEglCore14=new EglCore14((android.opengl.EGLContext)sharedContext, flags);
    }


    public static void logCurrent(String msg)
    {
        if(Build.VERSION.SDK_INT < mBuildLimited )
            EglCore10.logCurrent(msg);
        else EglCore10.logCurrent(msg);
    }

}
