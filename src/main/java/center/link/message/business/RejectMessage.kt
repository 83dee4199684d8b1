package center.link.message.business

/** A dialed link the other side refused. */
class RejectMessage(val linkPrepareId: Long)
