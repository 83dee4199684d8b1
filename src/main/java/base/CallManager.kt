package base

import android.os.Bundle
import app.base.activity.ActivityStack
import app.client.main.viewmodel.MatchingViewModel
import app.media.save.ToastUtils
import base.common.model.RemoteUserData
import com.abc.LinkType
import com.altaza.imchat.CloseMatchingFromType
import com.evnerix.main.UserLinkRoomActivity

/** Places the user's outgoing calls: the caller's link room opens over the top screen and rings the other side. */
object CallManager {

    /** Closes the user's speed matching while it waits, with [message] as the notice, before another call starts. */
    fun showMatchTip(fromType: CloseMatchingFromType, message: String) {
        val matching = MatchingViewModel.instance()
        val info = matching.matchingInfo.value ?: return
        if (!info.isOpenMatching) return
        matching.logEvent("closeMatching", fromType.name)
        matching.closeMatching(info.isVideo, info.startId)
        ToastUtils.showGlobalToast(message)
    }

    /** Opens the caller's link room for the prepared call [request]. */
    fun sendCallRequest(request: RemoteUserData) {
        val top = ActivityStack.getInstance().getTopActivity() ?: return
        UserLinkRoomActivity.launch(top, Bundle().apply { putSerializable("key_receiver", request) })
    }

    /** Opens the link room for a link the backend prepared ([linkId]); the room finds its channel from the link. */
    fun startLink(
        appId: Int, linkType: LinkType, userId: Long, targetAppId: Int, targetId: Long, nickName: String?, gender: Int,
        avatar: String?, age: Int, linkId: Long, isVideo: Boolean, roomId: String, token: String,
    ) {
        sendCallRequest(RemoteUserData(linkId, linkType.value, targetId, false, isVideo, age, gender, nickName ?: "", avatar ?: ""))
    }
}
