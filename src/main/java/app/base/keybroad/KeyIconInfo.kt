package app.base.keybroad

import android.view.View

/**
 * An icon of the input bar and the panel it opens: its images when not and when selected, and
 * whether a second tap gives the soft keyboard back.
 */
class KeyIconInfo @JvmOverloads constructor(
    @JvmField val iconView: View,
    @JvmField val panelView: View,
    @JvmField val normalIconRes: Int = 0,
    @JvmField val selectedIconRes: Int = 0,
    @JvmField val toggleSoftInput: Boolean = true,
)
