/*
 * Keeps one background thread and one main-thread Handler as shared statics.
 */
package app.common.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Slow work off the main thread ({@link #execute}); its visible outcome back on it ({@link #post}). */
public final class AsyncExecutor {
    /**
     * A single daemon thread runs tasks one at a time in submission order and does not hold the
     * JVM open.
     */
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "AsyncExecutor");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncExecutor() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void post(Runnable task) {
        MAIN.post(task);
    }
}
