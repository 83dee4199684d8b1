package center.link.message.base

/** The other side's join command of a link: it joined the link prepared under [prepareId]. */
class ChatMessageBean(val prepareId: Long)
