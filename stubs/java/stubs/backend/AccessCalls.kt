// Stand-in for the app's backend: the Access service (who looked at a user's profile). A visit is
// a look at another user's info (User.getUserInfo with their uid).
package stubs.backend

import app.chat.proto.User
import app.grpc.access.AccessMethods
import app.grpc.access.HistoryPage
import java.util.Collections
import java.util.WeakHashMap

object AccessCalls : Calls {
    /** One look: who looked, and when (ms). */
    class Visit(val visitor: Long, val time: Long)

    private val visits = Collections.synchronizedMap(WeakHashMap<Backend, MutableMap<Long, MutableList<Visit>>>())

    private fun of(backend: Backend): MutableMap<Long, MutableList<Visit>> = visits.getOrPut(backend) { HashMap() }

    /** Keeps [visitor]'s look at [uid]'s profile; a visitor stands once, with the newest look. */
    fun visit(backend: Backend, uid: Long, visitor: Long, time: Long = System.currentTimeMillis()) = synchronized(visits) {
        val list = of(backend).getOrPut(uid) { ArrayList() }
        list.removeAll { it.visitor == visitor }
        list.add(0, Visit(visitor, time))
    }

    override fun calls() = listOf(
        // The caller's visitors, newest first, from the request's offset.
        call(AccessMethods.getGetAccessListMethod()) { request ->
            val all = synchronized(visits) { of(this)[caller().uid]?.toList() ?: emptyList() }
            val page = all.drop(request.offset).take(request.num)
            val reply = HistoryPage.newBuilder()
            page.forEach { visit ->
                val info = users[visit.visitor]?.baseInfo
                val user = User.newBuilder().setUid(visit.visitor)
                if (info != null) user.setNickname(info.nickname).setAvatar(info.avatar).setAge(info.age).setGender(info.gender)
                reply.addList(HistoryPage.Entry.newBuilder().setBaseInfo(user).setAccessTime(visit.time))
            }
            val next = request.offset + page.size
            reply.setOffset(next).setMore(next < all.size).build()
        },
    )
}
