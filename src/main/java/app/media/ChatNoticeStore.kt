/*
 * Keeps four independent notice texts in memory, each with its own setter and getter. Nothing is
 * saved, so every notice is null again after the process restarts.
 */
package app.media

/** The chat page's notices the operators publish (charge, send a gift, no reply back, first-charge message); null is no notice. */
object ChatNoticeStore {
    /**
     * Volatile makes a notice written on one thread visible to a read on any other. A new setter
     * call simply replaces the old text.
     */
    @Volatile private var msgChargeNotice: String? = null
    @Volatile private var msgSendGiftNotice: String? = null
    @Volatile private var msgNotReplyBackNotice: String? = null
    @Volatile private var msgGetFirstChargeMsgNotice: String? = null

    @JvmStatic fun setMsgChargeNotice(notice: String?) { msgChargeNotice = notice }
    @JvmStatic fun setMsgSendGiftNotice(notice: String?) { msgSendGiftNotice = notice }
    @JvmStatic fun setMsgNotReplyBackNotice(notice: String?) { msgNotReplyBackNotice = notice }
    @JvmStatic fun setMsgGetFirstChargeMsgNotice(notice: String?) { msgGetFirstChargeMsgNotice = notice }

    @JvmStatic fun getMsgChargeNotice(): String? = msgChargeNotice
    @JvmStatic fun getMsgSendGiftNotice(): String? = msgSendGiftNotice
    @JvmStatic fun getMsgNotReplyBackNotice(): String? = msgNotReplyBackNotice
    @JvmStatic fun getMsgGetFirstChargeMsgNotice(): String? = msgGetFirstChargeMsgNotice
}
