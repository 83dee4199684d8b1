/*
 * Keeps an open/close bit mask like the CPU detector's but without a lock: every mask change runs
 * on the renderer's work thread, directly when already on it and otherwise through queueEvent.
 * Each public entry point logs and returns early when the renderer is null, and open returns
 * before a queued setup callback has run.
 */
package com.bribenor.Detector;

import android.content.Context;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLRenderer;
import com.bribenor.Utils.BaseUtils;

import java.lang.ref.WeakReference;

public abstract class BaseGPUDetector implements DetectorUtils.OnDetectingTextureStateListener {
    private static final String TAG = "bribenor.Detector.BaseCPUDetector";

    /**
     * get() returns null once the Context has been collected, because the detector holds it only
     * weakly and does not keep it alive.
     */
    public final WeakReference<Context> mWeakContext;
    public final BaseGLRenderer mRenderer;
    private int mMask;

    public BaseGPUDetector(Context context, BaseGLRenderer renderer) {
        mWeakContext = new WeakReference<>(context);
        mRenderer = renderer;
    }

    public void close(int mask) {
        if(mRenderer == null) {
            LogDebug.e(TAG, "close() error! (mRenderer == null)");
            return;
        }

        if(mask == 0) {
            LogDebug.e(TAG, "close() error! (mask == 0)");
            return;
        }

        runOnRenderingThread(() -> {
            mMask &= ~mask;
            // The last cleared bit goes through the overridable close(), whose default is unInit.
            if (mMask == 0)
                close();
        });
    }

    public int open(int mask, BaseUtils.Run open) {
        if(mRenderer == null) {
            LogDebug.e(TAG, "open() error! (mRenderer == null)");
            return -1;
        }

        if(mask == 0) {
            LogDebug.e(TAG, "open() warning! (mask == 0)");
            return -1;
        }

        runOnRenderingThread(() -> {
            mMask |= mask;

            if(open != null) {
                int ret = open.run();
                if(ret < 0) {
                    // A failed callback clears the bits it set here and calls unInit directly, not
                    // close().
                    mMask &= ~mask;
                    if (mMask == 0)
                        unInit();
                }
            }
        });

        // Always 0 once queued; a failed open callback only clears its bits, and unInit runs once none
        // are left.
        return 0;
    }

    public void release() {
        if(mRenderer == null) {
            LogDebug.e(TAG, "release() error! (mRenderer == null)");
            return;
        }

        runOnRenderingThread(this::unInit);
    }

    public void runOnRenderingThread(Runnable theTask) {
        // From any other thread the task runs later, so callers see the mask change only after the
        // renderer processes its queue.
        if(mRenderer.getWorkThread() == Thread.currentThread())
            theTask.run();
        else
            mRenderer.queueEvent(theTask);
    }

    public void close() {unInit();}

    public void unInit() {
        mMask = 0;
    }
}
