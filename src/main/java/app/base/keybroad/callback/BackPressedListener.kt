package app.base.keybroad.callback

/** The back key pressed while an input field has the focus. */
interface BackPressedListener {
    /** True: the field takes the back press before the keyboard closes. */
    fun interceptBackPressed(): Boolean

    /** True: the back press was handled. */
    fun onBackPressed(): Boolean
}
