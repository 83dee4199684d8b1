package app.viewmodel

import app.data.viewmodel.LinkRoomViewModel
import app.link.room.viewmodel.PromotionViewModel

/** The user's side of a link room's call. */
class UserLinkRoomViewModel : LinkRoomViewModel()

/** The user link room's gift messages. */
class UserLinkPromotionViewModel : PromotionViewModel()
