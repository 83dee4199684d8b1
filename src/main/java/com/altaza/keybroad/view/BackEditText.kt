/*
 * Hands the back key to the listener while the soft keyboard is still up; when the listener
 * consumes it, the keyboard never sees it.
 */
package com.altaza.keybroad.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import app.base.keybroad.callback.BackPressedListener

/** The chat input field: tells its listener of the back key before the soft keyboard takes it. */
class BackEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var backListener: BackPressedListener? = null

    fun setOnBackPressedListener(listener: BackPressedListener?) {
        backListener = listener
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        val listener = backListener
        // Only the key release is handled; the press and every other key go on to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && listener != null) {
            // interceptBackPressed is asked first, and onBackPressed only when that returns false.
            if (listener.interceptBackPressed() || listener.onBackPressed()) return true
        }
        return super.onKeyPreIme(keyCode, event)
    }
}
