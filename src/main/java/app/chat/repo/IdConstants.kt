package app.chat.repo

import app.media.save.IdRegistry

object IdConstants {

    /**
     * Each value is taken once, in this order, when the object is first used, and stays fixed for
     * the life of the process.
     */
    private val ID_ONE = IdRegistry.generateId()
    private val ID_TWO = IdRegistry.generateId()
    private val ID_THREE = IdRegistry.generateId()
    private val ID_FOUR = IdRegistry.generateId()
    private val ID_FIVE = IdRegistry.generateId()

    /** A message the chat screen added to the store itself (such as the refund tip). */
    val chatMessageEventId = IdRegistry.generateId()

    /** Posted with true when the gift panel is shown and false when it is gone. */
    private val GIFT_DIALOG_SHOWING = IdRegistry.generateId()

    @JvmStatic
    fun giftDialogShowingKey(): Int = GIFT_DIALOG_SHOWING

    @JvmStatic
    fun getIdThree(): Int {
        return ID_THREE
    }

    @JvmStatic
    fun getIdTwo(): Int {
        return ID_TWO
    }

    @JvmStatic
    fun getIdOne(): Int {
        return ID_ONE
    }

    @JvmStatic
    fun getIdFive(): Int {
        return ID_FIVE
    }

    @JvmStatic
    fun getIdFour(): Int {
        return ID_FOUR
    }
}
