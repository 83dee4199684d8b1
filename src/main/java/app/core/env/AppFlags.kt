package app.core.env

/**
 * The app-wide mode flag: set when the teenager-mode H5 page takes over (JumpUtils.openH5Page),
 * cleared when a normal login prepares the app's modules (AccountUtils.proceedAfterLogin).
 */
object AppFlags {
    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    fun setFlag(value: Boolean) {
        enabled = value
    }
}
