/*
 * Poster's single Handler on the main looper is made when Poster is first used; the outer class
 * holds nothing.
 */
package permission.util

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
class MainThreadPoster {
    object Poster {
        private val handler = Handler(Looper.getMainLooper())

        fun postDelayed(task: Runnable, delayMillis: Long) {
            handler.postDelayed(task, delayMillis)
        }
    }
}
