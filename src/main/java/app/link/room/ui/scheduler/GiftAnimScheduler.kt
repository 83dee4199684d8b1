/*
 * Plays gift messages in the attached VideoGiftPlayView: show() starts a gift, makes the view
 * visible and posts hide, which after PLAY_MS hides the view and calls onShown(). A message that
 * is not a GiftChatMsgConverter, or one that arrives with no view attached, goes straight to
 * onShown().
 */
package app.link.room.ui.scheduler

import android.view.View
import app.chat.model.GiftChatMsgConverter
import app.chat.model.SerializableModel
import com.altaza.imchat.view.VideoGiftPlayView

/** The gift animations of a link room, one at a time in its [VideoGiftPlayView]. */
class GiftAnimScheduler : MessageScheduler<SerializableModel>() {
    private var playView: VideoGiftPlayView? = null
    private val hide = Runnable {
        playView?.visibility = View.GONE
        onShown()
    }

    override fun attachViews(vararg views: View) {
        playView = views.filterIsInstance<VideoGiftPlayView>().firstOrNull()
        super.attachViews(*views)
    }

    override fun detach() {
        // Cancels a pending hide, so a detached scheduler does not hide a view or call onShown()
        // later.
        playView?.removeCallbacks(hide)
        playView = null
        super.detach()
    }

    override fun show(message: SerializableModel) {
        val view = playView
        if (view == null || message !is GiftChatMsgConverter) {
            onShown()
            return
        }
        view.play(message)
        view.visibility = View.VISIBLE
        // The view stays up for PLAY_MS (3000 ms) whatever the clip's own length, since only this
        // timer hides it.
        view.postDelayed(hide, PLAY_MS)
    }

    companion object {
        const val PLAY_MS = 3000L
    }
}
