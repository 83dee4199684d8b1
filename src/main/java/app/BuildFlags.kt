/*
 * Holds one mutable flag, read through shouldRestart, which stays false until something assigns
 * it.
 */
package app

/**
 * Build-time switches. [restartRequested] asks every base activity to restart the app into its
 * splash (NoticeBaseActivity.onCreate); no build of this project sets it.
 */
object BuildFlags {
    @JvmStatic
    var restartRequested: Boolean = false

    fun shouldRestart(): Boolean = restartRequested
}
