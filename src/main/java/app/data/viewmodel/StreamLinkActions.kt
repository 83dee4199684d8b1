/*
 * Declares the call contract that a link room talks to, implemented by LinkRoomViewModel, plus the
 * two value types it publishes: the call's info and the other side's profile.
 */
package app.data.viewmodel

import androidx.lifecycle.LiveData
import base.common.model.RemoteUserData
import com.abc.LinkType

/** What a link room asks of its call: the call's state machine and the people in it. */
interface StreamLinkActions {
    /** The state change as (previous, current). */
    val linkState: LiveData<Pair<LinkType, LinkType>>
    /**
     * In LinkRoomViewModel this value is replaced by a copy when hideFace changes, so observers
     * get a new value each time.
     */
    val linkInfo: LiveData<LinkRoomInfo>
    val userInfo: LiveData<LinkUserInfo>
    /** Each state change of the call as (link id, new state). */
    val linkEvent: LiveData<Pair<Int, LinkType?>>
    /** This side's uid in the call's RTC channel; 0 before it joined. */
    val myUidLink: Int

    /**
     * Starts a call no matter what is running; setRemoteUserData starts one only when no call is
     * live.
     */
    fun initLink(remoteUserData: RemoteUserData, linkType: LinkType)
    fun setRemoteUserData(remoteUserData: RemoteUserData, linkType: LinkType)
    fun changeLinkType(linkType: LinkType)
    fun startCalling()
    fun startRinging()
    fun resetCallState()
    fun cancelTimeout()
    fun hideCallUi()
    fun showErrorMessage(message: String)
    fun updateLinkState(showFace: Boolean)
}

/** The call: its prepared link id, the state it began in (a LinkType ordinal), how it was started. */
data class LinkRoomInfo(
    val linkId: Int,
    val linkType: Int,
    val linkSource: Int,
    val outgoing: Boolean,
    val hideFace: Boolean = false,
    val price: Long = 0,
) {
    /**
     * Returns the outgoing field, which initLink sets to true only for a call that began as CALL.
     */
    fun isOutgoing() = outgoing
}

/** The other side of the call as the room shows it. */
data class LinkUserInfo(val uid: Long, val nickname: String, val avatar: String, val isVideoMode: Boolean)
