/*
 * Records the thread that owns a set of source surfaces and releases them on that thread. init
 * binds the calling thread and returns -1 if one is already bound. getSourceBaseSurfaces and
 * release refuse calls from any other thread. release frees and nulls each entry, then the array,
 * then clears the thread, so init can bind again.
 */
package com.bribenor;

import com.ralrito.utils.LogDebug;

public abstract class SourceBaseSurfacesManager {
    private static final String TAG = "BaseRender." + "SourceBaseSurfacesManager";

    private Thread mWorkThread;
    /**
     * Public, and never assigned in this class; getSourceBaseSurfaces is thread-checked, but
     * direct field access is not.
     */
    public SourceBaseSurface[] mSourceBaseSurfaces;

    public SourceBaseSurfacesManager() {

    }

    public SourceBaseSurface[] getSourceBaseSurfaces() {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "getSourceBaseSurfaces() error! (mWorkThread != Thread.currentThread())");
            return null;
        }

        return mSourceBaseSurfaces;
    }

    public Thread getWorkThread() {
        return mWorkThread;
    }

    public int init() {
        if (mWorkThread != null) {
            LogDebug.e(TAG, "init() error! (mWorkThread != null)");
            return -1;
        }

        mWorkThread = Thread.currentThread();
        return 0;
    }

    public void release() {
        if (mWorkThread != Thread.currentThread()) {
            LogDebug.e(TAG, "release() error! (mWorkThread != Thread.currentThread())");
            return;
        }

        if (mSourceBaseSurfaces != null) {
            for (int i = 0; i < mSourceBaseSurfaces.length; ++i) {
                if (mSourceBaseSurfaces[i] != null) {
                    mSourceBaseSurfaces[i].release();
                    mSourceBaseSurfaces[i] = null;
                }
            }
            mSourceBaseSurfaces = null;
        }
        mWorkThread = null;
    }
}
