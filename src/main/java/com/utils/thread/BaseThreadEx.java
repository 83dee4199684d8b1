/*
 * Wraps a HandlerThread and its Handler. The Handler, read under the lock, is the only sign that
 * the thread is running. Events are Messages whose what is the caller's id, which is how
 * removeMessages drops them by kind. The sync path waits on a latch that the event counts down
 * when it finishes.
 */
package com.utils.thread;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A worker thread with an event queue. Each event carries an id: AsyncQueueEvent posts it,
 * SyncQueueEvent posts it and waits until it has run, and AsyncQueueClearEvent first drops the
 * pending events of that id, so only the newest one of a kind (a frame to detect) is kept.
 */
public class BaseThreadEx {
    private HandlerThread mThread;
    private Handler mHandler;

    public synchronized int start() {
        if (mThread != null) {
            // Already running: returns 1 and keeps the existing thread.
            return 1;
        }
        mThread = new HandlerThread("BaseThreadEx");
        mThread.start();
        mHandler = new Handler(mThread.getLooper());
        return 0;
    }

    private synchronized Handler handler() {
        return mHandler;
    }

    /** Queues the event; -1 when the thread is not running. */
    public int AsyncQueueEvent(int id, Runnable run) {
        Handler handler = handler();
        if (handler == null || run == null) {
            return -1;
        }
        // A Message carrying a callback makes the handler run the callback. Setting what lets
        // removeMessages(id) find it.
        Message msg = Message.obtain(handler, run);
        msg.what = id;
        // sendMessage fails, giving -1, once the looper is quitting.
        return handler.sendMessage(msg) ? 0 : -1;
    }

    /** Drops the pending events of the id, then queues this one (if any). */
    public int AsyncQueueClearEvent(int id, Runnable run) {
        Handler handler = handler();
        if (handler == null) {
            return -1;
        }
        // Only pending messages with this what are removed; an event already running finishes.
        handler.removeMessages(id);
        // A null run only clears the queue and returns 0.
        return run == null ? 0 : AsyncQueueEvent(id, run);
    }

    /** Runs the event on the thread and waits for it; on the thread itself it runs at once. */
    public int SyncQueueEvent(int id, Runnable run) {
        Handler handler = handler();
        if (handler == null || run == null) {
            return -1;
        }
        // Runs inline on the worker thread, because waiting for itself would never end.
        if (Thread.currentThread() == handler.getLooper().getThread()) {
            run.run();
            return 0;
        }
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicBoolean started = new AtomicBoolean();
        // started marks that the event left the queue, so a long-running event is waited for until
        // it ends.
        Runnable event = () -> {
            started.set(true);
            try {
                run.run();
            } finally {
                done.countDown();
            }
        };
        int ret = AsyncQueueEvent(id, event);
        if (ret < 0) {
            return ret;
        }
        try {
            // A queue that is emptied (as the test host does to background loopers after each test)
            // drops the event unrun: then the wait ends with -1 instead of lasting for ever.
            while (!done.await(100, TimeUnit.MILLISECONDS)) {
                // Checked after every 100 ms without completion. If the event has not started and
                // the handler no longer holds it, one more 100 ms wait covers an event taken from
                // the queue between the two checks. Only if it still has not started is it treated
                // as dropped.
                if (!started.get() && !handler.hasCallbacks(event) && !done.await(100, TimeUnit.MILLISECONDS) && !started.get()) {
                    return -1;
                }
            }
        } catch (InterruptedException e) {
            // The interrupt flag is restored for the caller; the event may still run later.
            Thread.currentThread().interrupt();
            return -1;
        }
        return 0;
    }

    /** Runs the events already queued, then ends the thread and waits for it. */
    public void release() {
        HandlerThread thread;
        synchronized (this) {
            thread = mThread;
            // Cleared under the lock, so from here on other callers find no handler and get -1.
            mThread = null;
            mHandler = null;
        }
        if (thread == null) {
            return;
        }
        // quitSafely runs the messages already due and then ends the loop.
        thread.quitSafely();
        // No join when called from the worker itself, since it would wait for itself forever.
        if (thread != Thread.currentThread()) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
