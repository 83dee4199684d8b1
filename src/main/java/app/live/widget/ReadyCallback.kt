/*
 * One method, called when a widget's first frame can be shown.
 */
package app.live.widget

/** Told once a widget's first frame is ready. */
interface ReadyCallback {
    fun onReady()
}
