// Stand-in for the app's backend: the Link service's calls that place a call (Launch, from a user's
// dial; Route, from a page). Each prepares a link between the caller and the user called and
// answers its id; the prepared links are kept per backend in memory. The link service's notices go
// to the users through the IM server's own send, as the app's other server messages do. It learns a
// call's start and end from the RTC service (its channel `link_<prepare id>`), as the real server does.
package stubs.backend

import app.chat.decode.MessageDecoder
import app.link.messages.ChargeInfo
import center.link.entity.`LinkOuterClass$StartType` as StartType
import center.link.entity.msg.Customer
import com.google.protobuf.Any as AnyMessage
import com.google.protobuf.MessageLite
import com.quavadex.im.ImManager
import com.tencent.imsdk.v2.V2TIMManager
import com.velneria.link.`MsgTypeOuterClass$MsgType` as MsgType
import common.`SimpleUser$SimpleUserInfo` as SimpleUserInfo
import io.grpc.Status
import lib.link.rtc.RtcManager
import link.message.LinkPrepare
import link.message.LinkPrepareMethods
import link.message.LinkRef
import link.prepare.LinkStart
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import link.prepare.LinkPrepare as CallNotice

object LinkCalls : Calls {
    /** A prepared call: who calls whom, audio (0) or video (1), and how it was started or where from. */
    class Link(val id: Long, val caller: Long, val callee: Long, val mode: Int, val from: String) {
        /** Whether both sides were sent the join (a link gets one). */
        val joined = AtomicBoolean()
    }

    /** The IM account the server's own messages come from. */
    const val SERVER_ACCOUNT = "10000"
    /** How long (ms) a matched man's app takes to answer the matching dial. */
    const val MATCH_ANSWER_MS = 300L

    private val links = Collections.synchronizedMap(WeakHashMap<Backend, ConcurrentHashMap<Long, Link>>())
    private val nextId = AtomicLong(5000)

    fun Backend.links(): ConcurrentHashMap<Long, Link> = links.getOrPut(this) { ConcurrentHashMap() }

    init {
        RtcManager.server = ::onChannel
    }

    /**
     * A link's channel changed: once it holds both sides, both are sent the join (unless the match
     * pool sent it); when one side leaves a joined link, both are sent the quit and the link goes.
     */
    private fun onChannel(channel: String, members: Int, joined: Boolean) {
        val id = channel.removePrefix("link_").toLongOrNull() ?: return
        val backend = synchronized(links) { links.entries.firstOrNull { it.value.containsKey(id) }?.key } ?: return
        val link = backend.links()[id] ?: return
        if (joined && members == 2) backend.join(link)
        else if (!joined && link.joined.get() && backend.links().remove(id, link)) backend.quit(link)
    }

    /** Both sides are sent the join, the first time only. */
    private fun Backend.join(link: Link) {
        if (link.joined.getAndSet(true)) return
        val join = LinkStart.newBuilder().setLinkPrepareId(link.id).build()
        listOf(link.caller, link.callee).forEach { notify(it, ImManager.JOIN_COMMAND, join) }
    }

    private fun Backend.quit(link: Link) {
        val quit = LinkRef.newBuilder().setLinkId(link.id).build()
        listOf(link.caller, link.callee).forEach { notify(it, ImManager.QUIT_COMMAND, quit) }
    }

    /**
     * A call to a known user other than the caller is prepared, and the callee is told: a matching
     * dial waits for the answer, any other call rings. A matching dial to the man the match pool gave
     * the caller is taken at once, as the pool decides: both sides get the join.
     */
    fun Backend.prepare(callee: Long, mode: Int, from: String): LinkPrepare {
        val caller = caller()
        if (callee == caller.uid) fail(Status.INVALID_ARGUMENT, "can't call oneself")
        if (!users.containsKey(callee)) fail(Status.NOT_FOUND, "no such user")
        val link = Link(nextId.incrementAndGet(), caller.uid, callee, mode, from)
        links()[link.id] = link
        val matching = from == StartType.START_TYPE_MATCHING_POOL.name
        val info = caller.baseInfo
        notify(callee, if (matching) ImManager.WAIT_ANSWER_NOTIFY else ImManager.LINK_CALL_NOTIFY, CallNotice.newBuilder()
            .setLinkPrepareId(link.id).setModeValue(mode).setCustomer(Customer.newBuilder().setAppUid(caller.uid))
            .setUserInfo(SimpleUserInfo.newBuilder().setNickname(info.nickname).setAvatar(info.avatar).setAge(info.age).setGenderValue(info.gender))
            .build())
        if (matching && MatchCalls.takeMatch(this, caller.uid, callee)) {
            // the matched man's room answers a matching dial as it rings: the join follows the dial's answer
            Thread {
                Thread.sleep(MATCH_ANSWER_MS)
                join(link)
            }.apply { isDaemon = true }.start()
        }
        return LinkPrepare.newBuilder().setLinkPrepareId(link.id).build()
    }

    /**
     * The link service ends the call [linkId], hung up by [by]: the other side is shown [text] as the
     * link's stop notice, and both sides are told the call is over.
     */
    fun end(backend: Backend, linkId: Long, by: Long, text: String) {
        val link = backend.links().remove(linkId) ?: return
        val other = if (by == link.caller) link.callee else link.caller
        backend.notify(other, ImManager.STOP_NOTICE, ChargeInfo.newBuilder().setType(MsgType.LINK_STOP).setLinkId(linkId).setText(text).build())
        backend.quit(link)
    }

    /** Sends [uid] the notice [message] of the type [typeUrl] as the app reads it: a protobuf Any, encoded. */
    private fun Backend.notify(uid: Long, typeUrl: String, message: MessageLite) {
        val payload = AnyMessage.newBuilder().setTypeUrl(typeUrl).setValue(message.toByteString()).build()
        V2TIMManager.getMessageManager().sendFromServer(SERVER_ACCOUNT, uid.toString(), MessageDecoder.encode(payload.toByteArray()).toByteArray())
    }

    override fun calls() = listOf(
        call(LinkPrepareMethods.getLaunchMethod()) { request -> prepare(request.customer.appUid, request.modeValue, request.startType.name) },
        call(LinkPrepareMethods.getRouteMethod()) { request -> prepare(request.anchor.appUid, request.modeValue, request.from) },
    )
}
