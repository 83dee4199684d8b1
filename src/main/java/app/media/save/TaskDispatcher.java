/*
 * Runs tasks on a shared cached pool. TaskCallback tasks run in the background and then post their
 * result to the main handler.
 */
package app.media.save;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work on a background pool; a {@link TaskCallback} gets its result back on the main thread. */
public final class TaskDispatcher {
    /**
     * A cached pool creates threads on demand and reuses idle ones, so long tasks do not hold up
     * short ones. The threads are daemons and do not keep the VM alive.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "TaskDispatcher");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TaskDispatcher() {
    }

    /**
     * Background work with a result: doInBackground runs on the pool, then onComplete and onResult
     * run on the main thread with its result (null when it threw).
     */
    public abstract static class TaskCallback<T> {
        public T doInBackground() {
            return null;
        }

        public void onComplete(T result) {
        }

        public void onResult(T result) {
        }
    }

    /**
     * execute, runOnBackground and post all run on the pool. Unlike HandlerUtils.post, this post
     * does not go to the main thread.
     */
    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void runOnBackground(Runnable task) {
        POOL.execute(task);
    }

    public static void post(Runnable task) {
        POOL.execute(task);
    }

    public static <T> void execute(TaskCallback<T> callback) {
        POOL.execute(() -> {
            T result = null;
            // Only an Exception is caught and logged; an Error still ends the task, and no
            // callback follows.
            try {
                result = callback.doInBackground();
            } catch (Exception e) {
                Log.w("TaskDispatcher", "task failed", e);
            }
            final T value = result;
            // Posted even after a failure, so the main thread always hears back. onComplete always
            // runs before onResult with the same value.
            MAIN.post(() -> {
                callback.onComplete(value);
                callback.onResult(value);
            });
        });
    }

    /**
     * An alias of execute.
     */
    public static <T> void executeWithCallback(TaskCallback<T> callback) {
        execute(callback);
    }
}
