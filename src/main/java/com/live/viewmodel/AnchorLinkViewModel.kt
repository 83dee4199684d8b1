/*
 * The view model holds no state of its own; its one action forwards to LinkMicManager.leave, so
 * every instance ends the same call.
 */
package com.live.viewmodel

import androidx.lifecycle.ViewModel
import lib.linkmic.engine.LinkMicManager

/** The anchor's call screen's view model: ends the call for this side (its layout binds none of it). */
class AnchorLinkViewModel : ViewModel() {
    /** Leaves the call's channel, if still in it; the call's prepare id is spent. */
    fun hangUp() {
        LinkMicManager.leave()
    }
}
