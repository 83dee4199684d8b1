/*
 * Checks whether the GL driver can generate mipmaps for a half-float RGBA cube map, and returns
 * one of the status codes below. testOgre creates a throwaway instance and calls three methods in
 * order. init creates an EGL context and makes it current on the calling thread. testOgreInternal
 * runs the texture probe. release tears the context down. All three must run on the same thread.
 */
package com.bribenor;

import android.opengl.GLES30;

import com.hw.gles.EglCoreProxy;
import com.ralrito.utils.LogDebug;

public class BaseGLTest {
    /** 成功 */
    public static final int NO_ERROR = 0;

    /** 未知错误 */
    public static final int ERROR_UNKNOWN = -1;

    /** 不支持的GLES版本 */
    public static final int ERROR_GLES_VERSON_3 = -2;

    /** 不支持16位纹理的mipmap */
    public static final int ERROR_16_BITS_MIPMAP = -3;

    private static final String TAG = "BaseRender.BaseGLTest";
    private Thread mWorkThread;
    private EglCoreProxy mEglCoreProxy;

    public BaseGLTest() {
    }

    /**
     * Returns NO_ERROR or the first failing code. release is only reached after a successful init;
     * a failed init on a fresh instance has created no context.
     */
    public static int testOgre() {
        BaseGLTest baseGLTest = new BaseGLTest();

        int error = baseGLTest.init();
        if (error == NO_ERROR) {
            error = baseGLTest.testOgreInternal();
            baseGLTest.release();
        }

        return error;
    }

    /**
     * A RuntimeException thrown by the EglCoreProxy constructor is reported as
     * ERROR_GLES_VERSON_3. The calling thread is recorded so that release and testOgreInternal can
     * ignore or reject calls from other threads.
     */
    public int init() {
        if (mWorkThread != null) {
            LogDebug.e(TAG, "init() error! (mWorkThread != null)");
            return ERROR_UNKNOWN;
        }

        if (mEglCoreProxy == null) {
            try {
                mEglCoreProxy = new EglCoreProxy(null, 2);
            } catch (RuntimeException e) {
                return ERROR_GLES_VERSON_3;
            }

            mEglCoreProxy.makeCurrent(null);
            mWorkThread = Thread.currentThread();
        }

        return NO_ERROR;
    }

    public void release() {
        // Calls from any thread other than the one that ran init are ignored, so the context is
        // only released on the thread where it is current.
        if (Thread.currentThread() != mWorkThread) {
            return;
        }

        if (mEglCoreProxy != null) {
            mEglCoreProxy.release();
            mEglCoreProxy = null;
        }

        mWorkThread = null;
    }

    public int testOgreInternal() {
        if (Thread.currentThread() != mWorkThread) {
            LogDebug.e(TAG, "init() error! (Thread.currentThread() != mWorkThread)");
            return ERROR_UNKNOWN;
        }

        if (!test16BitsMipmap()) {
            return ERROR_16_BITS_MIPMAP;
        }

        return NO_ERROR;
    }

    /**
     * The do/while(false) lets each failing GL call break straight to cleanup. glDeleteTextures
     * still runs when glGenTextures failed, because textures[0] then stays 0 and GL ignores name
     * 0. The probe passes only if a one-level 1x1 RGBA16F cube map can be allocated and
     * glGenerateMipmap raises no error on it.
     */
    private boolean test16BitsMipmap() {
        boolean isSupport = true;
        int[] textures = new int[1];

        do {
            GLES30.glActiveTexture(GLES30.GL_TEXTURE0);
            if (GLES30.glGetError() != GLES30.GL_NO_ERROR) {
                isSupport = false;
                break;
            }

            GLES30.glGenTextures(1, textures, 0);
            if (GLES30.glGetError() != GLES30.GL_NO_ERROR) {
                isSupport = false;
                break;
            }

            GLES30.glBindTexture(GLES30.GL_TEXTURE_CUBE_MAP, textures[0]);
            if (GLES30.glGetError() != GLES30.GL_NO_ERROR) {
                isSupport = false;
                break;
            }

            GLES30.glTexStorage2D(GLES30.GL_TEXTURE_CUBE_MAP, 1, GLES30.GL_RGBA16F, 1, 1);
            if (GLES30.glGetError() != GLES30.GL_NO_ERROR) {
                isSupport = false;
                break;
            }

            GLES30.glGenerateMipmap(GLES30.GL_TEXTURE_CUBE_MAP);
            if (GLES30.glGetError() != GLES30.GL_NO_ERROR) {
                isSupport = false;
                break;
            }
        } while(false);

        GLES30.glDeleteTextures(1, textures, 0);

        return isSupport;
    }
}
