package app.data.viewmodel

import app.link.room.viewmodel.PromotionViewModel

/** The anchor link room's gift messages. */
class StreamLinkPromotionViewModel : PromotionViewModel()
