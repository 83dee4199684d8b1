package center.link.message.base

/** The quit command of a link: the call of the link prepared under [prepareId] has ended. */
class BaseViewModel(val prepareId: Long)
