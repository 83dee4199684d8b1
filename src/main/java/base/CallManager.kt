/*
 * Starts the caller's side of a call from whichever activity is on top. One path hands the dialed
 * user's data to the link room. The other gives a prepared link id to the call engine and routes
 * to the call screen with both users' details. showMatchTip stops a pending speed match first,
 * when one is open.
 */
package base

import android.os.Bundle
import app.base.activity.ActivityStack
import app.client.main.viewmodel.MatchingViewModel
import app.media.save.ToastUtils
import base.common.model.RemoteUserData
import com.abc.LinkType
import com.alibaba.android.arouter.launcher.ARouter
import com.altaza.imchat.CloseMatchingFromType
import com.evnerix.main.UserLinkRoomActivity
import lib.linkmic.engine.LinkMicManager

/** Places the user's outgoing calls over the top screen: a dialed call opens the caller's link room, a link a page prepared the caller's call screen. */
object CallManager {

    /** Closes the user's speed matching while it waits, with [message] as the notice, before another call starts. */
    fun showMatchTip(fromType: CloseMatchingFromType, message: String) {
        val matching = MatchingViewModel.instance()
        // Nothing happens, not even the notice, when there is no matching info or matching isn't
        // open.
        val info = matching.matchingInfo.value ?: return
        if (!info.isOpenMatching) return
        matching.logEvent("closeMatching", fromType.name)
        matching.closeMatching(info.isVideo, info.startId)
        ToastUtils.showGlobalToast(message)
    }

    /** Opens the caller's link room for the prepared call [request]. */
    fun sendCallRequest(request: RemoteUserData) {
        // With no activity on top there is nothing to launch from, and the request is dropped.
        val top = ActivityStack.getInstance().getTopActivity() ?: return
        UserLinkRoomActivity.launch(top, Bundle().apply { putSerializable("key_receiver", request) })
    }

    /**
     * Opens the caller's 1v1 call screen for a link the backend prepared ([linkId]): the engine is given
     * the link, whose channel it joins (so [roomId] and [token] are not needed), the screen its route's arguments.
     */
    fun startLink(
        appId: Int, linkType: LinkType, userId: Long, targetAppId: Int, targetId: Long, nickName: String?, gender: Int,
        avatar: String?, age: Int, linkId: Long, isVideo: Boolean, roomId: String, token: String,
    ) {
        // The engine gets the link id first. The route's arguments carry only the two users'
        // details, the link type and the video flag.
        LinkMicManager.setPrepareId(linkId)
        ARouter.getInstance().build("/app/CustomLinkActivity")
            .withInt("customer_app_id", appId).withLong("customer_uid_app", userId).withInt("LINK_TYPE", linkType.value)
            .withInt("anchor_app_id", targetAppId).withLong("anchor_uid_app", targetId).withString("anchor_nickname", nickName)
            .withInt("anchor_gender", gender).withString("anchor_avatar", avatar).withInt("anchor_age", age).withBoolean("is_video", isVideo)
            .navigation(ActivityStack.getInstance().getTopActivity())
    }
}
