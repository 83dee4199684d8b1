package core.live.model

/** One line of a link room's chat overlay (ChatMessageView): the text shown. */
data class ChatMsgInfo(val content: String)
