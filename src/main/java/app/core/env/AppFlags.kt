/*
 * Holds one process-wide boolean whose Kotlin setter is private, so it changes only through
 * setEnabled or its alias setFlag. showVersionCode reads AppConfig.DEBUG on each access rather
 * than storing it.
 */
package app.core.env

import app.media.user.AppConfig

/**
 * App-wide switches: [enabled] is set when a page is opened in H5-only mode (teenager mode) and
 * cleared when the normal app starts after login; debug builds show the version code.
 */
object AppFlags {
    @JvmStatic
    var enabled: Boolean = false
        private set

    @JvmStatic
    fun setEnabled(value: Boolean) {
        enabled = value
    }

    @JvmStatic
    fun setFlag(value: Boolean) = setEnabled(value)

    @JvmStatic
    val showVersionCode: Boolean
        get() = AppConfig.DEBUG
}
