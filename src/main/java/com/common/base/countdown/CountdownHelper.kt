/*
 * Adapts a CaptchaTimer to a page's Listener: start and cancel go straight to the timer, and its
 * tick and finish callbacks reach the listener given at construction unchanged.
 */
package com.common.base.countdown

import app.media.base.captcha.CaptchaTimer

/** A countdown of whole ticks for a page: the seconds left at each tick, then finished (the login page's [CaptchaTimer]). */
class CountdownHelper(listener: Listener) {

    interface Listener {
        fun onCountdownTick(secondsLeft: Int)
        fun onCountdownFinished()
    }

    private val timer = CaptchaTimer(object : CaptchaTimer.CaptchaCallback {
        override fun onCaptchaTick(secondsLeft: Int) = listener.onCountdownTick(secondsLeft)
        override fun onCaptchaFinished() = listener.onCountdownFinished()
    })

    fun start(count: Int, intervalMillis: Long) = timer.start(count, intervalMillis)

    fun cancel() = timer.cancel()
}
