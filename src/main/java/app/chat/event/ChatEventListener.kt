/*
 * onTimeChanged defaults to setCursorTime, so an implementer only has to supply setCursorTime.
 */
package app.chat.event

/** Told the time of the last message that shows a time divider, so the next page measures from it. */
interface ChatEventListener {
    fun setCursorTime(time: Long)

    fun onTimeChanged(time: Long) = setCursorTime(time)
}
