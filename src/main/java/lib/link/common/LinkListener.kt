/*
 * Three callbacks with no arguments; the implementing screen decides what each does.
 */
package lib.link.common

/** What a link room's buttons do. */
interface LinkListener {
    fun onBackPressed()
    fun onAccept()
    fun onHangUp()
}
