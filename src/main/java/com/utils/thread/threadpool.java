/*
 * The Handler is made on the worker inside run, so it exists only after run has begun, not as soon
 * as start returns. Both fields are volatile so other threads see them. regist only posts, so it
 * returns before the work runs.
 */
package com.utils.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * A worker thread with a Looper: what is registered runs on it, so Handlers created there (a
 * SurfaceTexture's frame callbacks, for one) are served by it. start, wait for is_started, then
 * regist; un_regist, stop_thread and join to end.
 */
public class threadpool extends Thread {
    private volatile Handler m_pool_handler = null;
    private volatile boolean m_bStarted = false;

    public threadpool() {
        super("threadpool");
    }

    @Override
    public void run() {
        Looper.prepare();
        m_pool_handler = new Handler(Looper.myLooper());
        // The Handler is stored before the flag is set, so a caller that sees is_started true also
        // finds the Handler.
        m_bStarted = true;
        Looper.loop();
        // Reached once the loop quits; from then on regist returns -1.
        m_bStarted = false;
    }

    public boolean is_started() {
        return m_bStarted;
    }

    /** Queues interf.regist() on the pool's thread; -1 before the thread has started. */
    public int regist(final threadinterf interf) {
        Handler handler = m_pool_handler;
        if (!m_bStarted || handler == null || interf == null) {
            return -1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                interf.regist();
            }
        });
        return 0;
    }

    /** Drops what is still queued for a handler living on this thread. */
    public int un_regist(Handler handler) {
        if (handler == null) {
            return -1;
        }
        // A null token removes all the handler's callbacks and messages; work already running
        // continues.
        handler.removeCallbacksAndMessages(null);
        return 0;
    }

    /** Ends the loop once what is queued now has run. */
    public void stop_thread() {
        Handler handler = m_pool_handler;
        if (handler != null) {
            // Does nothing before run has made the Handler. join afterwards waits for run to
            // return.
            handler.getLooper().quitSafely();
        }
    }
}
