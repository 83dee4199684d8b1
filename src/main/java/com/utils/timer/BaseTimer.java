/*
 * Wraps a daemon java.util.Timer, so pending tasks do not keep the process alive. After release,
 * schedule silently does nothing.
 */
package com.utils.timer;

import java.util.Timer;

/** Runs tasks at a fixed rate on a thread of its own until released. */
public class BaseTimer {
    private Timer mTimer = new Timer("BaseTimer", true);

    /** Runs the task after delay ms, then every period ms. */
    public synchronized void schedule(BaseTimerTask task, long delay, long period) {
        if (mTimer == null) {
            return;
        }
        // The period is floored at 1 ms because Timer rejects periods of 0 or less. Timer also
        // refuses a task that was already scheduled.
        mTimer.scheduleAtFixedRate(task, delay, Math.max(1, period));
    }

    /** Cancels every task; the timer cannot be used again. */
    public synchronized void release() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }
}
