/*
 * Adds to BaseThreadEx a wrapper around every queued Runnable, which sends a RuntimeException to
 * the listener, plus set-up and tear-down that run on the thread itself. Sync work goes through
 * the Object overload of SyncQueueEvent, which wraps it and, for a BaseUtils.Run, returns the
 * Run's own result.
 */
package com.utils.thread;

import com.bribenor.Utils.BaseUtils;

/**
 * A worker thread with an event queue whose life is bracketed: init() starts it and runs the
 * set-up on it, returning the set-up's result; release() runs releaseOnThread() on it, after
 * the events already queued, and ends it. A RuntimeException thrown by an event goes to the
 * listener given at init and the thread carries on.
 */
public class BaseThread2 extends BaseThreadEx {
    private static final int MSG_INIT = -100;
    private static final int MSG_RELEASE = -101;
    private static final int MSG_SYNC = -102;

    private BaseUtils.OnRuntimeExceptionListener mExceptionListener;

    /** Starts the thread and runs the set-up on it; below 0 when it fails. */
    public int init(BaseUtils.Run setUp, BaseUtils.OnRuntimeExceptionListener listener) {
        mExceptionListener = listener;
        if (start() != 0) {
            return -1;
        }
        final int[] result = {0};
        // A null set-up counts as success and yields 0.
        int ret = super.SyncQueueEvent(MSG_INIT, () -> result[0] = setUp != null ? setUp.run() : 0);
        // A failure to queue (ret below 0) or a negative set-up result releases the thread and
        // returns that value. For example, a set-up returning -3 gives -3.
        if (ret < 0 || result[0] < 0) {
            release();
            return ret < 0 ? ret : result[0];
        }
        return result[0];
    }

    /** Runs on the thread as it ends; subclasses free what lives on the thread here. */
    public void releaseOnThread() {
        mExceptionListener = null;
    }

    @Override
    public void release() {
        // releaseOnThread is queued behind the events already waiting, so those still see the
        // listener. The base release then quits the thread and joins it.
        super.SyncQueueEvent(MSG_RELEASE, this::releaseOnThread);
        super.release();
    }

    /**
     * The listener is read when the exception happens, not when the event is queued. With none
     * set, before init or after releaseOnThread, the exception is rethrown.
     */
    private Runnable guarded(Runnable r) {
        if (r == null) {
            return null;
        }
        return () -> {
            try {
                r.run();
            } catch (RuntimeException e) {
                BaseUtils.OnRuntimeExceptionListener l = mExceptionListener;
                if (l == null) {
                    throw e;
                }
                l.onRuntimeException(e);
            }
        };
    }

    @Override
    public int AsyncQueueEvent(int id, Runnable run) {
        return super.AsyncQueueEvent(id, guarded(run));
    }

    @Override
    public int AsyncQueueClearEvent(int id, Runnable run) {
        return super.AsyncQueueClearEvent(id, guarded(run));
    }

    /** Runs the work on the thread and waits for it (on the thread itself, at once). */
    public int syncQueueEvent(Runnable r) {
        // The cast to Object selects the overload below, which wraps the work. Without it, the
        // inherited Runnable overload would run the work unwrapped.
        return SyncQueueEvent(MSG_SYNC, (Object) r);
    }

    /** Runs a Runnable or a BaseUtils.Run on the thread and waits; the Run's result, or -1. */
    public int SyncQueueEvent(int id, Object r) {
        // Runnable is tested first, so an object that is both a Runnable and a Run runs as a
        // Runnable and returns 0.
        if (r instanceof Runnable) {
            return super.SyncQueueEvent(id, guarded((Runnable) r));
        }
        if (r instanceof BaseUtils.Run) {
            final int[] result = {-1};
            // result starts at -1, so a Run that throws, and is reported to the listener, yields
            // -1.
            int ret = super.SyncQueueEvent(id, guarded(() -> result[0] = ((BaseUtils.Run) r).run()));
            return ret < 0 ? ret : result[0];
        }
        // Any other type, including null, returns -1 without queuing anything.
        return -1;
    }
}
