/*
 * Turns the room's button taps into calls on the link view model, and on hang-up it also closes
 * the hosting activity.
 */
package app.data.ui.listener

import androidx.fragment.app.Fragment
import app.data.viewmodel.LinkRoomViewModel
import app.link.room.viewmodel.PromotionViewModel
import com.abc.LinkType
import lib.link.common.LinkListener

/**
 * The buttons of a link room: accept takes a waiting call, hang-up (and back) ends the call and
 * closes the room.
 */
open class StreamLinkRoomListener(
    private val fragment: Fragment,
    private val viewModel: LinkRoomViewModel,
    private val promotionViewModel: PromotionViewModel,
) : LinkListener {
    override fun onBackPressed() = onHangUp()

    override fun onAccept() {
        viewModel.accept()
        // accept changes nothing unless the call was waiting for an answer, so the promotion
        // starts only when this tap really moved the call to LINKING.
        if (viewModel.currentType() == LinkType.TYPE_LINK_LINKING) promotionViewModel.startPromotion()
    }

    override fun onHangUp() {
        viewModel.hangUp()
        // The call is ended first. If the fragment is detached, its activity is null and nothing
        // is closed.
        fragment.activity?.finish()
    }
}
