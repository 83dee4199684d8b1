/*
 * Shares one main-thread Handler and one background thread behind static helpers, several of which
 * are aliases of one another.
 */
package app.media.save;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Posts work to the main thread (delayed or not) or to one background thread. */
public final class HandlerUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * There is only one worker thread, so background tasks run one at a time in the order they
     * were submitted. It is a daemon thread, so it does not keep the VM alive.
     */
    private static final ExecutorService BACKGROUND = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "HandlerUtils-bg");
        thread.setDaemon(true);
        return thread;
    });

    private HandlerUtils() {
    }

    /**
     * post and postToMain are the same call. The task always waits for a later turn of the main
     * loop, even when called from the main thread.
     */
    public static void post(Runnable task) {
        MAIN.post(task);
    }

    public static void postToMain(Runnable task) {
        MAIN.post(task);
    }

    /**
     * postDelayed and runDelayed are the same call.
     */
    public static void postDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    public static void runDelayed(Runnable task, long delayMillis) {
        MAIN.postDelayed(task, delayMillis);
    }

    /** Runs at once when called on the main thread, else posts to it. */
    public static void runOnMain(Runnable task) {
        // Comparing loopers identifies the main thread. On the main thread the task runs before
        // this method returns, unlike with post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }

    /**
     * runOnMainThread and runOnUiThread are aliases of runOnMain.
     */
    public static void runOnMainThread(Runnable task) {
        runOnMain(task);
    }

    public static void runOnUiThread(Runnable task) {
        runOnMain(task);
    }

    public static void runInBackground(Runnable task) {
        BACKGROUND.execute(task);
    }

    /**
     * Cancels only main-handler tasks that have not run yet, matched by instance. Background tasks
     * cannot be removed this way.
     */
    public static void removeCallbacks(Runnable task) {
        MAIN.removeCallbacks(task);
    }

    public static void remove(Runnable task) {
        MAIN.removeCallbacks(task);
    }
}
