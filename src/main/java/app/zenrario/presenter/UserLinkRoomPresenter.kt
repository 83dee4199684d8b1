package app.zenrario.presenter

import androidx.fragment.app.Fragment
import app.data.ui.listener.StreamLinkRoomListener
import app.viewmodel.UserLinkPromotionViewModel
import app.viewmodel.UserLinkRoomViewModel

/** The buttons of the user's link room (as the anchor's). */
class UserLinkRoomPresenter(fragment: Fragment, viewModel: UserLinkRoomViewModel, promotionViewModel: UserLinkPromotionViewModel) :
    StreamLinkRoomListener(fragment, viewModel, promotionViewModel)
