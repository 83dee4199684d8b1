package app.data.viewmodel

/** The anchor's side of a link room's call. */
class StreamLinkRoomViewModel : LinkRoomViewModel()
