/*
 * Holds the event id for a new stored message, which callers read through newMessage() rather than
 * through the constant.
 */
package app.im.event

/** Ids of the IM events posted through EventCenter (apart from EventIds' 0x45xx). */
object EventTypes {
    private const val NEW_MESSAGE = 0x4601

    /** A message arrived and is kept; data1 is the message. */
    @JvmStatic fun newMessage(): Int = NEW_MESSAGE
}
