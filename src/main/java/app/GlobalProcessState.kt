/*
 * Turns link call parameters into a receiver record and opens the link room from whatever activity
 * is on top.
 */
package app

import android.os.Bundle
import app.base.activity.ActivityStack
import app.link.call.model.LinkCallParams
import base.common.model.RemoteUserData
import com.quavadex.ui.activity.StreamLinkRoomActivity

/** Starts the anchor's calls: a link the other side joined opens her link room over the top screen. */
object GlobalProcessState {
    @JvmStatic
    fun startLink(params: LinkCallParams) {
        // With no live activity the call is silently dropped.
        val top = ActivityStack.getInstance().getTopActivity() ?: return
        // Arguments follow RemoteUserData's constructor order, with a fixed false as the fourth.
        val receiver = RemoteUserData(
            params.prepareId, params.linkType, params.remoteUid, false, params.isVideo, params.remoteAge,
            params.remoteGender, params.remoteNickname, params.remoteHeadUrl,
        )
        // Because it goes in as a Serializable under "key_receiver", RemoteUserData must stay
        // Serializable.
        StreamLinkRoomActivity.Launcher.start(top, Bundle().apply { putSerializable("key_receiver", receiver) })
    }
}
