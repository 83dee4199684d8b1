/*
 * Counts down on the main thread. start reports the full count at once, and a runnable then
 * reposts itself every interval, lowering the count and reporting it until it reaches zero and
 * reports finished.
 */
package app.media.base.captcha

import android.os.Handler
import android.os.Looper

/** The countdown after an SMS code was sent: a tick each interval with the seconds left, then finished. */
class CaptchaTimer(private val callback: CaptchaCallback) {

    interface CaptchaCallback {
        fun onCaptchaTick(secondsLeft: Int)
        fun onCaptchaFinished()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var left = 0
    private var interval = 1000L

    private val tick = object : Runnable {
        override fun run() {
            // For example, start(3, 1000) reports 3 at once, 2 after 1 s, 1 after 2 s, and
            // finished after 3 s. A count of 0 or 1 finishes after one interval.
            left--
            if (left <= 0) {
                callback.onCaptchaFinished()
            } else {
                callback.onCaptchaTick(left)
                handler.postDelayed(this, interval)
            }
        }
    }

    /** Counts [count] ticks of [intervalMillis] each; the first tick shows [count] at once. */
    fun start(count: Int, intervalMillis: Long) {
        // Cancelling first keeps a restart from running two chains of ticks at the same time.
        cancel()
        left = count
        interval = intervalMillis
        callback.onCaptchaTick(left)
        handler.postDelayed(tick, interval)
    }

    fun cancel() {
        // Removes the pending tick without calling onCaptchaFinished.
        handler.removeCallbacks(tick)
    }
}
