/*
 * Binds a node to its renderer's work thread. init succeeds only when called on that thread, runs
 * an optional setup callback, and undoes the binding if the callback fails. release unbinds only
 * when called on the bound thread.
 */
package com.bribenor.Node;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseSurface;
import com.bribenor.SourceBaseSurface;
import com.bribenor.Utils.BaseUtils;

public abstract class BaseNode {
    private static final String TAG = "bribenor.Node.BaseNode";
    public final BaseGLRenderer mRenderer;
    private Thread mWorkThread;

    public BaseNode(BaseGLRenderer renderer) {
        mRenderer = renderer;
    }

    abstract public SourceBaseSurface getSurfaceForSource();
    abstract public BaseSurface getSurfaceForTarget();

    public int init(BaseUtils.Run run) {
        // Returns -1 when there is no renderer or when called from any other thread.
        if (mRenderer == null || mRenderer.getWorkThread() != Thread.currentThread()) {
            LogDebug.e(TAG, "init() error! (mRenderer == null || mRenderer.getWorkThread() != Thread.currentThread())");
            return -1;
        }

        // Returns 1 when the node is already bound, without running the setup callback again.
        if (mWorkThread != null)
            return 1;
        mWorkThread = mRenderer.getWorkThread();

        int result = 0;
        if (run != null) {
            result = run.run();
            // A negative setup result clears the binding so that a later init can retry; the
            // negative value is still returned.
            if (result < 0) {
                unInit();
            }
        }
        return result;
    }

    public boolean onWordThread() {
        return Thread.currentThread() == mWorkThread;
    }

    public void release() {
        // Ignored on other threads and when not bound, because the current thread is never null.
        if (onWordThread())
            unInit();
    }

    public void unInit() {
        mWorkThread = null;
    }
}
