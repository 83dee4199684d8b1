/*
 * One call, clear, which drops the gesture shown over a camera widget.
 */
package app.live.widget.gesture

/** Handles the gestures shown over a camera widget; closing the gesture effect clears it. */
interface GestureHandler {
    fun clear()
}
