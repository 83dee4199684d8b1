/*
 * Tracks which callers hold a detector open as bits in mMask, with every change guarded by mLock.
 * open ORs the caller's bits in and runs an optional setup callback, close clears them and calls
 * unInit once none remain, and release calls unInit whatever bits are set.
 */
package com.bribenor.Detector;

import com.ralrito.utils.LogDebug;
import com.bribenor.Utils.BaseUtils;

public abstract class BaseCPUDetector implements DetectorUtils.OnDetectingBufferStateListener {
    private static final String TAG = "bribenor.Detector.BaseCPUDetector";

    public final Object mLock = new Object();
    private int mMask;

    public BaseCPUDetector() {}

    public void close(int mask) {
        if(mask == 0) {
            LogDebug.e(TAG, "close() error! (mask == 0)");
            return;
        }

        synchronized (mLock) {
            mMask &= ~mask;
            if (mMask == 0)
                unInit();
        }
    }

    public int open(int mask, BaseUtils.Run open) {
        if(mask == 0) {
            LogDebug.e(TAG, "init() warning! (mask == 0)");
            return -1;
        }

        synchronized (mLock) {
            // Bits are recorded before the open callback runs, so a failed open still clears them
            // through close.
            mMask |= mask;

            int ret = 0;

            if(open != null) {
                ret = open.run();
                // Only a negative result counts as failure; close re-enters mLock, which Java
                // monitors allow.
                if(ret < 0)
                    close(mask);
            }

            return ret;
        }
    }

    public void release() {
        synchronized (mLock) {
            unInit();
        }
    }

    public void unInit() {
        mMask = 0;
    }
}
