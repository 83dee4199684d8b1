/*
 * Wraps one main-looper Handler; every method posts the task to the main queue, so it runs later
 * even when called from the main thread.
 */
package app.base.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Hands work from worker threads back to the main thread (toasts, callbacks and LiveData values
 * need it), at once or after a delay.
 */
public final class BackgroundExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private BackgroundExecutor() {
    }

    public static void execute(Runnable task) {
        MAIN.post(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }

    /**
     * The delay counts from this call.
     */
    public static void executeDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }
}
