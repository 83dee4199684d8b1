/*
 * Callbacks from the nearby list's rows and page to their host; onEventShow and onEventDismiss
 * have empty defaults, so an implementer needs only the other four.
 */
package app.client.main.home.nearby

import android.content.Context
import android.view.View
import app.chat.model.StreamMsg.StreamChatMaleMsg
import app.chat.model.StreamMsg.StreamSubBannerMsgItem

/** What the nearby list's rows report to their page. */
interface NearbyEventListener {
    fun onPageChanged(changed: Int)
    fun onVisibilityChanged(visible: Boolean)
    fun onBannerClick(v: View, msg: StreamSubBannerMsgItem?)
    fun onEventShow(context: Context?, msg: StreamChatMaleMsg?) {}
    fun onEventDismiss(msg: StreamChatMaleMsg?) {}
    fun onRefreshEvent()
}
