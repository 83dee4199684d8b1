/*
 * Shows gift messages from the MessageScheduler queue on the first GiftAlertItemView among the
 * attached views. The banner's complete listener calls onShown, which lets the next message
 * through. A message that is not a gift, or that arrives with no banner, is finished at once, so
 * the queue never stalls.
 */
package app.link.room.ui.scheduler

import android.view.View
import app.chat.model.GiftChatMsgConverter
import app.chat.model.SerializableModel
import tv.fenlenia.jiaoyou.ui.view.GiftAlertItemView

/** The gift alerts of a link room, one banner at a time on its [GiftAlertItemView]. */
class GiftAlertScheduler : MessageScheduler<SerializableModel>() {
    private var banner: GiftAlertItemView? = null

    override fun attachViews(vararg views: View) {
        banner = views.filterIsInstance<GiftAlertItemView>().firstOrNull()
        // The listener is set before super.attachViews, because that call may start a queued
        // message straight away.
        banner?.completeListener = app.media.listener.CompleteListener { onShown() }
        super.attachViews(*views)
    }

    override fun detach() {
        // Clearing the listener keeps a banner that is still running from advancing a queue that
        // has been detached.
        banner?.completeListener = null
        banner = null
        super.detach()
    }

    override fun show(message: SerializableModel) {
        val banner = banner
        // Only gift messages make an alert; anything else is passed over.
        if (banner == null || message !is GiftChatMsgConverter) {
            onShown()
            return
        }
        banner.show(message)
    }
}
