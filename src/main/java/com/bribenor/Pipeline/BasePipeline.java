/*
 * Ties a pipeline to a GL renderer. The renderer is either passed in, and then never initialized
 * or released here, or created and owned by this class. init, guarded by mLock, sets up an owned
 * renderer, sets the work thread, listener and frame rate in an event queued on the renderer, then
 * opens mRendererLock. release undoes this in reverse. Work posted through runOnPipelineThread
 * passes through mRendererLock before reaching the renderer's GL thread.
 */
package com.bribenor.Pipeline;

import android.content.Context;

import app.facedetect.ScreenSurfaceHolder;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseGLThread;
import com.bribenor.Utils.BaseUtils;
import com.bribenor.Utils.ServiceLock;

import java.lang.ref.WeakReference;

public abstract class BasePipeline {
    private static final String TAG = "bribenor.Pipeline.BasePipeline";

    /**
     * Held by init and release so that setup and teardown never interleave.
     */
    private final Object mLock = new Object();
    /**
     * Opened at the end of init and closed first in release; every pipeline-thread request goes
     * through its userRequest.
     */
    private final ServiceLock mRendererLock = new ServiceLock();

    public final WeakReference<Context> mWeakContext;
    /**
     * True only when the caller supplied the renderer.
     */
    public final boolean mShardedRenderer;
    public final BaseGLRenderer mRenderer;

    /**
     * Non-null means initialized; init refuses a second call and release does nothing while it is
     * null.
     */
    public Thread mWorkThread;

    public int mFrameRate;

    public PipelineUtils.PipelineListener mListener;

    public BasePipeline(Context context, BaseGLRenderer renderer) {
        mWeakContext = new WeakReference<>(context);

        if (renderer != null) {
            mShardedRenderer = true;
            mRenderer = renderer;
        } else {
            mShardedRenderer = false;
            mRenderer = new BaseGLRenderer();
        }
    }

    public int init(PipelineUtils.PipelineListener listener,
                    int frameRate, BaseUtils.Run endSync) {
        synchronized (mLock) {
            if (mWorkThread != null) {
                LogDebug.e(TAG, "init() error! (mWorkThread != null)");
                // Returns 1 for a repeated init, which differs from the -1 returned when an owned
                // renderer fails to start.
                return 1;
            }

            if (!mShardedRenderer) {
                // Errors from an owned renderer reach onError with their reported type replaced by
                // ERROR_TYPE_INIT.
                if (mRenderer.init(true, new BaseGLThread.BaseGLThreadListener() {
                    @Override
                    public void onError(int type, int id, int code, String msg) {
                        BasePipeline.this.onError(PipelineUtils.ERROR_TYPE_INIT, id, code, msg);
                    }

                    @Override
                    public void onRuntimeException(RuntimeException e) {
                        // Copied into a local once, since unInit may null mListener between the
                        // check and the call.
                        BaseUtils.OnRuntimeExceptionListener l = mListener;
                        if (l != null) {
                            l.onRuntimeException(e);
                        }
                    }

                    @Override
                    public void onGLThreadExiting() {
                    }
                }, (source, type) -> new ScreenSurfaceHolder(source)) < 0) {
                    return -1;
                }
            }

            // The fields are set inside the renderer's event, and mRendererLock opens only after
            // this call returns.
            mRenderer.syncQueueEvent(() -> {
                mWorkThread = mRenderer.getWorkThread();
                mListener = listener;
                mFrameRate = BaseGLRenderer.getFrameRate(frameRate);
            });
            mRendererLock.open();

            // A negative result from endSync undoes init through release; any result is returned
            // to the caller.
            if (endSync != null) {
                int r = endSync.run();
                if (r < 0) {
                    release();
                }
                return r;
            }
            return 0;
        }
    }

    public void onError(int type, int id, int code, String msg) {
        BaseUtils.OnErrorListener l = mListener;
        if (l != null) {
            l.onError(type, id, code, msg);
        }
    }

    public boolean onWorkThread() {
        // Returns false before init or after unInit, because mWorkThread is null then.
        return Thread.currentThread() == mWorkThread;
    }

    public void release() {
        synchronized (mLock) {
            if (mWorkThread != null) {
                mRendererLock.close(false);
                mRenderer.syncQueueEvent(this::unInit);
                if (!mShardedRenderer) {
                    mRenderer.release();
                }
            }
        }
    }

    /**
     * Queued on the renderer by release; resets every field that init set.
     */
    public void unInit() {
        mListener = null;
        mFrameRate = 0;
        mWorkThread = null;
    }

    public void runOnPipelineThread(Runnable r) {
        runOnPipelineThread(r, MSG_ID_UNKNOWN);
    }

    public void runOnPipelineThread(Runnable r, int msgId) {
        mRendererLock.userRequest(() -> {
            mRenderer.runOnGLThread(r, msgId);
        });
    }

    public int runOnPipelineThreadSynchronously(Object lock) {
        return mRendererLock.userRequest(() -> mRenderer.runOnGLThreadSynchronously(lock));
    }

    /**
     * Default msgId when the caller supplies none.
     */
    public static final int MSG_ID_UNKNOWN = -1;
}
