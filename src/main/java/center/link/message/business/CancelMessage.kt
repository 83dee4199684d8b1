package center.link.message.business

/** A dialed link cancelled before it was answered. */
class CancelMessage(val linkPrepareId: Long)
