/*
 * The page steers its LinkView through two boolean answers, which decide whether the view goes on
 * with a hang-up or an answer by itself. The other calls are notices of the call's progress, its
 * timer and two menu taps.
 */
package com.linksdk.callback

import com.abc.linkmicui.LinkView

/** What a call screen's page hears from its [LinkView]. */
interface LinkCallback {
    /** Hang-up was tapped; false when the page takes over (asks first), true to let the view end the call. */
    fun onHangUpClick(linkType: LinkView.LINK_TYPE): Boolean

    /** Answer was tapped; false holds the answer back (the page answers later, or not). */
    fun onAnswerClick(linkType: LinkView.LINK_TYPE): Boolean

    /** The call is over for this screen. */
    fun onClose()

    /** Seconds since the call was linked, once a second. */
    fun onTimeUpdate(time: Long)

    fun onReportClick()

    fun onRechargeClick()

    /** Both sides are in the call. */
    fun onLinkStart()
}
