// Stand-in for the app's backend: the User service's friend calls. Two users' intimacy (in ℃) is the
// one GiftCalls keeps (it grows by the gifts sent between them); the close-friend pages
// list the caller's friends warmest first. A user is online while a session of theirs is live.
package stubs.backend

import app.ads.proto.BaseInfo
import app.ads.proto.IntimacyPage
import app.ads.proto.UserGrpc
import app.ads.proto.UserIntimacy
import app.ads.proto.UserStatusList

object FriendCalls : Calls {
    private fun of(backend: Backend) = with(GiftCalls) { backend.intimacies() }

    /** Two users' intimacy grows by [by] (a gift between them). */
    fun raise(backend: Backend, a: Long, b: Long, by: Long) {
        of(backend).merge(GiftCalls.pair(a, b), by, Long::plus)
    }

    override fun calls() = listOf(
        // The caller's friends (intimacy above 0), warmest first, from the request's offset.
        call(UserGrpc.getGetIntimacyListMethod()) { request ->
            val me = caller().uid
            val all = of(this).entries.filter { (me == it.key.first || me == it.key.second) && it.value > 0 }
                .map { (if (it.key.first == me) it.key.second else it.key.first) to it.value }
                .sortedByDescending { it.second }
            val page = all.drop(request.offset.toInt()).take(if (request.num > 0) request.num.toInt() else all.size)
            val next = request.offset + page.size
            IntimacyPage.newBuilder().addAllIntimacyInfos(page.map { (uid, value) ->
                UserIntimacy.newBuilder().setUserInfo(users[uid]?.baseInfo ?: BaseInfo.newBuilder().setUid(uid).build())
                    .setIntimacy(value).build()
            }).setOffset(next).setMore(next < all.size).setTotal(all.size.toLong()).build()
        },
        call(UserGrpc.getGetUserOnlineStatusMethod()) { request ->
            val online = sessions.values.toSet()
            UserStatusList.newBuilder().addAllUserStatus(request.uidList.map {
                UserStatusList.UserStatus.newBuilder().setUid(it).setStatus(it in online).build()
            }).build()
        },
    )
}
