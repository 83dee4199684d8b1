/*
 * Turns one touch gesture into a start call on press and one end call on release or cancel; moves
 * in between are ignored.
 */
package com.altaza.imchat.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * The hold-to-talk button of the chat input: pressing starts a recording, lifting the finger sends
 * it, and lifting it above the button cancels it.
 */
class RecordingTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    interface RecordTouchListener {
        fun onRecordStart()

        /** [cancel]: the finger was lifted outside the button. */
        fun onRecordEnd(cancel: Boolean)
    }

    var recordTouchListener: RecordTouchListener? = null
    private var pressedDown = false

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With no listener attached, the view handles touches as a plain text view.
        val listener = recordTouchListener ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                pressedDown = true
                isPressed = true
                listener.onRecordStart()
            }
            // pressedDown makes sure an end is reported only after a start, and only once per
            // gesture.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (pressedDown) {
                pressedDown = false
                isPressed = false
                // A system cancel always counts as cancelled; a y below 0 means the finger was
                // lifted above the view's top edge.
                listener.onRecordEnd(event.actionMasked == MotionEvent.ACTION_CANCEL || event.y < 0)
            }
        }
        // Consuming every event, the down included, keeps the rest of the gesture coming to this
        // view.
        return true
    }
}
