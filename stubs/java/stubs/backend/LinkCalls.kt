// Stand-in for the app's backend: the Link service's calls that place a call (Launch, from a user's
// dial; Route, from a page). Each prepares a link between the caller and the user called and
// answers its id; the prepared links are kept per backend in memory.
package stubs.backend

import io.grpc.Status
import link.message.LinkPrepare
import link.message.LinkPrepareMethods
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object LinkCalls : Calls {
    /** A prepared call: who calls whom, audio (0) or video (1), and how it was started or where from. */
    class Link(val id: Long, val caller: Long, val callee: Long, val mode: Int, val from: String)

    private val links = Collections.synchronizedMap(WeakHashMap<Backend, ConcurrentHashMap<Long, Link>>())
    private val nextId = AtomicLong(5000)

    fun Backend.links(): ConcurrentHashMap<Long, Link> = links.getOrPut(this) { ConcurrentHashMap() }

    /** A call to a known user other than the caller is prepared. */
    private fun Backend.prepare(callee: Long, mode: Int, from: String): LinkPrepare {
        val caller = caller()
        if (callee == caller.uid) fail(Status.INVALID_ARGUMENT, "can't call oneself")
        if (!users.containsKey(callee)) fail(Status.NOT_FOUND, "no such user")
        val link = Link(nextId.incrementAndGet(), caller.uid, callee, mode, from)
        links()[link.id] = link
        return LinkPrepare.newBuilder().setLinkPrepareId(link.id).build()
    }

    override fun calls() = listOf(
        call(LinkPrepareMethods.getLaunchMethod()) { request -> prepare(request.customer.appUid, request.modeValue, request.startType.name) },
        call(LinkPrepareMethods.getRouteMethod()) { request -> prepare(request.anchor.appUid, request.modeValue, request.from) },
    )
}
