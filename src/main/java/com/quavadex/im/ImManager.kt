/*
 * connect signs in with the session's user id and token and reports the result through Callback.
 * attach keeps a weak reference to the current screen and registers the single notices listener.
 * After that, every received message goes through onNotice. It skips messages without custom data,
 * decodes the data as UTF-8 text through MessageDecoder, parses it as a protobuf Any and makes one
 * EventBus post chosen by its type URL. A type URL that matches no constant is dropped without a
 * post.
 */
package com.quavadex.im

import android.app.Activity
import app.chat.decode.MessageDecoder
import app.event.EventBus
import app.link.messages.ChargeInfo
import app.media.save.IdRegistry
import app.user.UserSession
import center.link.message.base.BaseViewModel
import center.link.message.base.ChatMessageBean
import center.link.message.business.CancelMessage
import center.link.message.business.RejectMessage
import com.base.util.EventCodes
import com.google.protobuf.Any as AnyMessage
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.velneria.link.StopNotice
import link.message.LinkRef
import link.prepare.LinkPrepare
import link.prepare.LinkStart
import java.lang.ref.WeakReference

/**
 * The user's IM connection: signs the logged-in user in with their token, knows the screen it serves
 * and, once attached, turns the server's link notices (IM custom messages holding a protobuf Any, as
 * the chat's own) into the app's events: the call notices for the anchor's main screen, the link's
 * stop and charging notices for the call screens, the matching commands for her small window.
 */
object ImManager {
    interface Callback {
        fun onSuccess(result: ImLoginResult)
        fun onFailure(code: Int, msg: String)
    }

    /**
     * The prefix of every Any type URL. Each constant below is this prefix plus a message's full
     * protobuf name, and onNotice matches it exactly.
     */
    private const val TYPE = "type.googleapis.com/"
    /** A call that rings the callee (LinkPrepare's fields). */
    const val LINK_CALL_NOTIFY = TYPE + "chat.api.link.entity.LinkCallNotify"
    /** A matched call waiting for the callee's answer (LinkPrepare's fields). */
    const val WAIT_ANSWER_NOTIFY = TYPE + "chat.api.link.entity.WaitAnswerNotify"
    /** A link's charging notice (ChargeInfo). */
    const val CHANGING_NOTICE = TYPE + "com.velneria.link.ChangingNotice"
    /** A link's stop notice: its type, link and text, where a ChargeInfo holds them. */
    const val STOP_NOTICE = TYPE + "com.velneria.link.StopNotice"
    /** The other side joined the link (LinkStart), or the link's call ended (LinkRef). */
    const val JOIN_COMMAND = TYPE + "im.proto.link.command.JoinCommand"
    const val QUIT_COMMAND = TYPE + "im.proto.link.command.QuitCommand"
    /** A dialed link cancelled, or refused by the other side (LinkRef). */
    const val CANCEL_MESSAGE = TYPE + "center.link.message.business.CancelMessage"
    const val REJECT_MESSAGE = TYPE + "center.link.message.business.RejectMessage"

    /**
     * The reference is weak so that this object, which lives as long as the process, does not keep
     * a finished screen alive; attached turns null once the activity is collected.
     */
    private var host: WeakReference<Activity>? = null

    /**
     * A single listener instance for the whole process, so attach can remove and re-add the very
     * same object.
     */
    private val notices = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) = onNotice(msg)
    }

    /** The screen that IM notices open over, set once signed in. */
    val attached: Activity?
        get() = host?.get()

    @JvmStatic
    fun connect(callback: Callback) {
        // The user id is read once and reused, so the result carries the id that was actually
        // signed in, even if the session changes before the reply arrives.
        val uid = UserSession.getUserId()
        V2TIMManager.getInstance().login(uid, UserSession.getToken(), object : V2TIMCallback {
            override fun onSuccess() = callback.onSuccess(ImLoginResult(uid))
            // A null description is passed on as an empty string, so onFailure always gets a
            // non-null msg.
            override fun onError(code: Int, desc: String?) = callback.onFailure(code, desc ?: "")
        })
    }

    /** Serves [activity] from now on; the notices are listened to once, whichever screen attached. */
    @JvmStatic
    fun attach(activity: Activity) {
        host = WeakReference(activity)
        // Removing the listener before adding it leaves it registered once, however many times
        // attach runs, so no notice is posted twice.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(notices)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(notices)
    }

    private fun onNotice(msg: V2TIMMessage) {
        // Messages with no custom element, or a custom element with no data, such as plain text
        // chat, are skipped.
        val data = msg.customElem?.data ?: return
        // If the decoded bytes are not a valid Any, parseFrom throws
        // InvalidProtocolBufferException, and this method does not catch it.
        val payload = AnyMessage.parseFrom(MessageDecoder.decode(data.toString(Charsets.UTF_8)))
        val bus = EventBus.getInstance()
        // value holds the inner message's bytes, and each branch parses them with the class that
        // its type URL names.
        val value = payload.value
        when (payload.typeUrl) {
            LINK_CALL_NOTIFY -> bus.post(EventCodes.getLinkCallEvent(), LinkPrepare.parseFrom(value), null)
            WAIT_ANSWER_NOTIFY -> bus.post(EventCodes.getWaitAnswerEvent(), LinkPrepare.parseFrom(value), null)
            CHANGING_NOTICE -> bus.post(IdRegistry.getChargingNoticeId(), ChargeInfo.parseFrom(value), null)
            STOP_NOTICE -> {
                // The stop notice is read with ChargeInfo's layout, and its link id, type and text
                // are copied into a StopNotice.
                val notice = ChargeInfo.parseFrom(value)
                // the link was stopped: its notice, then the close of the call screen
                bus.post(IdRegistry.getStopNoticeId(), StopNotice(notice.linkId, notice.type, notice.text), null)
                bus.post(IdRegistry.getCloseLinkMsgId(), notice.linkId, null)
            }
            // The join command's linkPrepareId, not a link id, is what goes into the
            // ChatMessageBean.
            JOIN_COMMAND -> bus.post(IdRegistry.getJoinCommandId(), ChatMessageBean(LinkStart.parseFrom(value).linkPrepareId), null)
            // Quit, cancel and reject each wrap the LinkRef's linkId in a different type and post
            // under their own event id, so listeners tell them apart by that id.
            QUIT_COMMAND -> bus.post(IdRegistry.getQuitCommandId(), BaseViewModel(LinkRef.parseFrom(value).linkId), null)
            CANCEL_MESSAGE -> bus.post(IdRegistry.getCancelId(), CancelMessage(LinkRef.parseFrom(value).linkId), null)
            REJECT_MESSAGE -> bus.post(IdRegistry.getRejectId(), RejectMessage(LinkRef.parseFrom(value).linkId), null)
        }
    }
}
