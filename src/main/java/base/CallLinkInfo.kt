package base

/** A link prepared for a call: its id, the room (channel) the two sides meet in, and the room's token. */
data class CallLinkInfo(val linkId: Long, val roomId: String, val token: String)
