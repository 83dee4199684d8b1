package lib.base.dialog

import android.os.SystemClock
import android.view.View

/** A click listener that ignores a second click within [MIN_INTERVAL_MS] of the last one. */
abstract class SafeClickListener : View.OnClickListener {
    private var lastClick = 0L

    abstract fun onSafeClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClick != 0L && now - lastClick < MIN_INTERVAL_MS) return
        lastClick = now
        onSafeClick(v)
    }

    companion object {
        const val MIN_INTERVAL_MS = 500L
    }
}
