/*
 * Keeps one call's state machine in LiveData. initLink starts a call and arms the ring timeout,
 * startCalling and accept join the RTC channel, and changeLinkType moves the state, stopping the
 * timer and leaving the channel on QUIT. Each change is published as (previous, current) in
 * linkState and as (link id, new state) in linkEvent. Values are set with setValue and the timer
 * runs on the main looper, so calls must come from the main thread.
 */
package app.data.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.media.save.ToastUtils
import base.common.model.RemoteUserData
import com.abc.LinkSource
import com.abc.LinkType
import lib.link.rtc.RtcManager

/**
 * A call of a link room: CALL or WAIT_ANSWER ring until [RING_TIMEOUT_MS] runs out, the caller
 * joins the call's RTC channel when it starts calling, the answering side when it accepts
 * (LINKING); the room goes LINKED when the other side shows up in the channel, and QUIT on hang-up,
 * timeout or when the other side leaves. QUIT leaves the channel.
 */
open class LinkRoomViewModel : ViewModel(), StreamLinkActions {
    override val linkState = MutableLiveData<Pair<LinkType, LinkType>>()
    override val linkInfo = MutableLiveData<LinkRoomInfo>()
    override val userInfo = MutableLiveData<LinkUserInfo>()
    override val linkEvent = MutableLiveData<Pair<Int, LinkType?>>()
    override var myUidLink = 0
        protected set
    val ringing = MutableLiveData(false)
    val callUiVisible = MutableLiveData(true)
    val errorMessage = MutableLiveData<String>()

    private val handler = Handler(Looper.getMainLooper())
    /**
     * If the call has already quit, changeLinkType ignores this QUIT, though the message is still
     * shown.
     */
    private val timeout = Runnable {
        showErrorMessage("对方无应答")
        changeLinkType(LinkType.TYPE_LINK_QUIT)
    }

    /**
     * A linkId of 42 gives link_42; without linkInfo the name is link_0.
     */
    fun channel(): String = "link_" + (linkInfo.value?.linkId ?: 0)

    fun currentType(): LinkType? = linkState.value?.second

    override fun initLink(remoteUserData: RemoteUserData, linkType: LinkType) {
        // The source is MATCHING_DIAL only when this side waits for an answer without being the
        // receiver, and outgoing is true only for CALL.
        linkInfo.value = LinkRoomInfo(remoteUserData.linkPrepareId.toInt(), linkType.ordinal,
            if (linkType == LinkType.TYPE_LINK_WAIT_ANSWER && !remoteUserData.isReceiver) LinkSource.TYPE_MATCHING_DIAL
            else LinkSource.TYPE_DEFAULT_DIAL, linkType == LinkType.TYPE_LINK_CALL)
        userInfo.value = LinkUserInfo(remoteUserData.uid, remoteUserData.nickname, remoteUserData.avatar, remoteUserData.isVideo)
        myUidLink = 0
        // Previous equals current only for a fresh call.
        linkState.value = Pair(linkType, linkType)
        // The setValue above makes linkInfo readable at once, so the !! holds.
        linkEvent.value = Pair(linkInfo.value!!.linkId, linkType)
        if (linkType == LinkType.TYPE_LINK_CALL || linkType == LinkType.TYPE_LINK_WAIT_ANSWER) {
            // Removing first leaves a single pending timeout even if initLink runs twice while
            // ringing.
            handler.removeCallbacks(timeout)
            handler.postDelayed(timeout, RING_TIMEOUT_MS)
        }
    }

    /** A new call for a room whose last call is over; a room still in a call keeps it. */
    override fun setRemoteUserData(remoteUserData: RemoteUserData, linkType: LinkType) {
        val current = currentType()
        if (current != null && current != LinkType.TYPE_LINK_QUIT) return
        initLink(remoteUserData, linkType)
    }

    override fun changeLinkType(linkType: LinkType) {
        val current = currentType() ?: return
        // Without a call the change is dropped, and QUIT stays final until the next initLink.
        if (current == linkType || current == LinkType.TYPE_LINK_QUIT) return
        if (linkType == LinkType.TYPE_LINK_QUIT) {
            cancelTimeout()
            leave()
        }
        linkState.value = Pair(current, linkType)
        linkEvent.value = Pair(linkInfo.value?.linkId ?: 0, linkType)
    }

    /** The caller enters the channel and waits there for the other side. */
    override fun startCalling() {
        // The uid check keeps a repeated call from joining the channel twice.
        if (currentType() == LinkType.TYPE_LINK_CALL && myUidLink == 0) join()
    }

    /** The answering side takes the call. */
    fun accept() {
        if (currentType() != LinkType.TYPE_LINK_WAIT_ANSWER) return
        // The state changes before the join, so currentType() is already LINKING when accept
        // returns.
        changeLinkType(LinkType.TYPE_LINK_LINKING)
        join()
    }

    fun hangUp() {
        changeLinkType(LinkType.TYPE_LINK_QUIT)
    }

    fun setMute(mute: Boolean) {
        if (myUidLink != 0) RtcManager.muteLocalAudio(myUidLink, mute)
    }

    override fun startRinging() {
        ringing.value = true
    }

    override fun resetCallState() {
        ringing.value = false
    }

    override fun cancelTimeout() {
        handler.removeCallbacks(timeout)
    }

    override fun hideCallUi() {
        callUiVisible.value = false
    }

    override fun showErrorMessage(message: String) {
        errorMessage.value = message
        ToastUtils.showGlobalToast(message)
    }

    override fun updateLinkState(showFace: Boolean) {
        // Does nothing before the call's info exists; copy keeps the info's other fields.
        linkInfo.value = linkInfo.value?.copy(hideFace = !showFace)
    }

    private fun join() {
        myUidLink = RtcManager.joinChannel(channel())
    }

    private fun leave() {
        if (myUidLink != 0) RtcManager.leaveChannel(channel(), myUidLink)
    }

    override fun onCleared() {
        // Runs when the view model is discarded: the timer stops and a joined channel is left.
        cancelTimeout()
        leave()
        myUidLink = 0
    }

    companion object {
        const val RING_TIMEOUT_MS = 30_000L
    }
}
