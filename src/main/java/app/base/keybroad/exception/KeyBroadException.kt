package app.base.keybroad.exception

/** A panel of the input keyboard layout that is not where the layout needs it. */
class KeyBroadException(message: String) : Exception(message)
