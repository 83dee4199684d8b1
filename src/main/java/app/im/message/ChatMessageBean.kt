package app.im.message

/** The stored message under the name the converters and comparators use. */
typealias ChatMessageBean = ImMessageInfo
