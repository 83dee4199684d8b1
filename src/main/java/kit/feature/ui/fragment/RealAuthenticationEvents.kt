package kit.feature.ui.fragment

import kit.common.utils.NotifyTypes

/** The notifications the real-person page listens to: the album's pick. */
object RealAuthenticationEvents {
    @JvmStatic
    fun types(): IntArray = intArrayOf(NotifyTypes.albumSelected())
}
