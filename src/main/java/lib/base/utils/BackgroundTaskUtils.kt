/*
 * Runs each task's doInBackground on a pool of daemon threads, then posts the result to the main
 * looper, where onResult runs; onResult does nothing unless overridden.
 */
package lib.base.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/** Runs a task's work on a background thread and hands its result to the main thread. */
object BackgroundTaskUtils {
    private val executor = Executors.newCachedThreadPool { r -> Thread(r, "BackgroundTask").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    abstract class Task<T> {
        abstract fun doInBackground(): T
        open fun onResult(result: T) {}
    }

    fun <T> execute(task: Task<T>) {
        executor.execute {
            // If doInBackground throws, nothing is posted.
            val result = task.doInBackground()
            main.post { task.onResult(result) }
        }
    }
}
