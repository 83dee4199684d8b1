package app.base.executor

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * Runs work off the caller's thread: [execute] and [executeDelayed] on one worker thread; [post]
 * hands UI steps (a toast built on another thread) to the main thread's looper.
 */
object BackgroundExecutor {
    private val worker = Executors.newSingleThreadScheduledExecutor { Thread(it, "BackgroundExecutor").apply { isDaemon = true } }
    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun execute(task: Runnable) {
        worker.execute(task)
    }

    @JvmStatic
    fun executeDelayed(task: Runnable, delayMillis: Long) {
        worker.schedule(task, delayMillis, TimeUnit.MILLISECONDS)
    }

    @JvmStatic
    fun post(task: Runnable) {
        main.post(task)
    }
}
