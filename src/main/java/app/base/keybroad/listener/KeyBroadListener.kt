/*
 * Declares the callbacks only. Three of them report a change along with a height, and
 * canSwitchPanel lets the implementer refuse a switch before it happens.
 */
package app.base.keybroad.listener

import android.view.View

/** Told when the soft keyboard or one of the input panels opens, closes or switches. */
interface KeyBroadListener {
    fun onKeyBroadStateChanged(isSystemKeyBroadShowing: Boolean, height: Int)

    fun onPanelStateChanged(isSystemKeyBroadShowing: Boolean, height: Int)

    fun onSwitchPanel(view: View, index: Int, height: Int, sameIndex: Boolean)

    /** False keeps the current panel. */
    fun canSwitchPanel(view: View, index: Int, height: Int, isSystemKeyBroadShowing: Boolean): Boolean
}
