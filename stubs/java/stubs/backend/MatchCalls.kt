// Stand-in for the app's backend: the Match service (the random-call match pool) and the sub
// banner's speed pair, which lists the women waiting in that pool.
package stubs.backend

import app.ads.proto.MarginalPairRequest
import app.ads.proto.SubBannerGrpc
import app.ads.proto.UserInfo
import app.ads.proto.UserInfoList
import app.frontend.match.EmptyMatchMessage
import app.frontend.match.EmptyMessage
import app.frontend.match.HandednessListener
import app.frontend.match.MatchGrpc
import app.frontend.match.MatchStatus
import app.frontend.match.MatchUserInfo
import app.frontend.match.MatchingConfig
import com.velneria.frontend.match.`MatchOuterClass$GetOne$UserFromType`
import com.velneria.frontend.match.`MatchOuterClass$MatchType`
import center.link.entity.`LinkOuterClass$StartType` as StartType
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong

object MatchCalls : Calls {
    /** What a man pays for one matched call, and how often (s) clients report / give up waiting. */
    const val MATCH_PRICE = 20L
    const val DOT_FREQUENT = 5L
    const val MATCHING_TIMEOUT = 60L
    /** How many times a woman may enter the pool. */
    const val DAY_TIMES = 10L
    /** How long (ms) a waiting woman's getOne is held for a man to draw her before it answers "not yet". */
    const val LONG_POLL_MS = 1000L

    /** Who waits in the pool, for which call type, under which start. */
    class Entry(val uid: Long, val matchType: Int, val startId: Long)

    /** A woman's start that a man drew: which man, under which match. */
    class Drawn(val startId: Long, val man: Long, val matchId: Long)

    class Pool {
        val women = LinkedHashMap<Long, Entry>()
        val men = HashMap<Long, Entry>()
        val womanStarts = HashMap<Long, Long>()
        val drawn = HashMap<Long, Drawn>()
        /** The man each woman was last given to, until she dials him. */
        val matches = HashMap<Long, Long>()
        /** The women's starts whose client asks for its match (getOne). */
        val polled = HashSet<Long>()
        val ids = AtomicLong()
    }

    private val pools = Collections.synchronizedMap(WeakHashMap<Backend, Pool>())

    fun pool(backend: Backend): Pool = pools.getOrPut(backend) { Pool() }

    private fun <T> Backend.inPool(block: Pool.() -> T): T = pool(this).let { synchronized(it) { it.block() } }

    private fun Pool.current(entries: Map<Long, Entry>, uid: Long, startId: Long) = entries[uid]?.takeIf { it.startId == startId }

    override fun calls() = listOf(
        call(MatchGrpc.getManStartMethod()) { request ->
            val entry = inPool { Entry(caller().uid, request.matchTypeValue, ids.incrementAndGet()).also { men[it.uid] = it } }
            HandednessListener.newBuilder().setStartId(entry.startId).setMatchPrice(MATCH_PRICE)
                .setDotFrequent(DOT_FREQUENT).setMatchingTimeout(MATCHING_TIMEOUT).build()
        },
        // A woman enters the pool while she has starts left.
        call(MatchGrpc.getWomanStartMethod()) { request ->
            val uid = caller().uid
            val (entry, used) = inPool {
                val used = womanStarts[uid] ?: 0L
                if (used >= DAY_TIMES) fail(io.grpc.Status.RESOURCE_EXHAUSTED, "no matches left today")
                womanStarts[uid] = used + 1
                Entry(uid, request.matchTypeValue, ids.incrementAndGet()).also { women[uid] = it } to used + 1
            }
            MatchingConfig.newBuilder().setStartId(entry.startId).setDayLeftTimes(DAY_TIMES - used)
                .setDotFrequent(DOT_FREQUENT).setMatchingTimeout(MATCHING_TIMEOUT).build()
        },
        // A man still matching draws the woman waiting longest for the same call type; she leaves the pool.
        // A waiting woman's getOne answers the man who drew her start, held up to LONG_POLL_MS for one; a
        // woman whose client does not ask is sent the matched call from the man, waiting for her answer.
        call(MatchGrpc.getGetOneMethod()) { request ->
            val uid = caller().uid
            if (inPool { current(men, uid, request.startId) == null }) return@call womanGetOne(uid, request.startId)
            val drawn = inPool {
                val man = current(men, uid, request.startId) ?: return@inPool null
                val woman = women.values.firstOrNull { it.matchType == man.matchType && it.uid != uid }
                val matchId = ids.incrementAndGet()
                val asks = woman != null && woman.startId in polled
                if (woman != null) {
                    women.remove(woman.uid); men.remove(uid)
                    if (asks) {
                        this.drawn[woman.uid] = Drawn(woman.startId, uid, matchId)
                        matches[woman.uid] = uid
                        (this as Object).notifyAll()
                    }
                }
                Triple(woman, matchId, asks)
            }
            val placed = drawn?.first?.takeIf { !drawn.third }
            if (placed != null) with(LinkCalls) {
                val audio = placed.matchType == `MatchOuterClass$MatchType`.MATCH_TYPE_AUDIO.number
                prepare(placed.uid, if (audio) 0 else 1, StartType.START_TYPE_MATCHING_POOL.name)
            }
            val reply = MatchUserInfo.newBuilder().setIsMatching(drawn != null)
            val woman = drawn?.first
            if (woman != null) {
                reply.setIsGot(true).setUid(woman.uid).setMatchId(drawn!!.second)
                    .setMatchType(`MatchOuterClass$GetOne$UserFromType`.MATCH_TYPE_MATCH_POOL)
                users[woman.uid]?.let { reply.setBaseUserInfo(it.baseInfo) }
            }
            reply.build()
        },
        // Whether the caller's start is still waiting in the pool (false once drawn or quit).
        call(MatchGrpc.getPullMethod()) { request ->
            val uid = caller().uid
            val waiting = inPool { current(women, uid, request.startId) != null || current(men, uid, request.startId) != null }
            MatchStatus.newBuilder().setIsMatching(waiting).build()
        },
        call(MatchGrpc.getManQuitMethod()) { request ->
            val uid = caller().uid
            inPool {
                if (current(men, uid, request.startId) != null) men.remove(uid)
                // a man who left takes no matched call
                matches.values.remove(uid)
            }
            EmptyMessage.getDefaultInstance()
        },
        call(MatchGrpc.getWomanQuitMethod()) { request ->
            val uid = caller().uid
            inPool { if (current(women, uid, request.startId) != null) women.remove(uid) }
            EmptyMatchMessage.getDefaultInstance()
        },
    )

    /** Whether [man] is the one the pool gave [woman] (once: her dial to him takes the match). */
    fun takeMatch(backend: Backend, woman: Long, man: Long): Boolean =
        pool(backend).let { synchronized(it) { it.matches.remove(woman, man) } }

    private fun Backend.womanGetOne(uid: Long, startId: Long): MatchUserInfo {
        val pool = pool(this)
        val reply = MatchUserInfo.newBuilder()
        val got = synchronized(pool) {
            pool.polled.add(startId)
            val deadline = System.currentTimeMillis() + LONG_POLL_MS
            while (pool.drawn[uid]?.startId != startId && pool.current(pool.women, uid, startId) != null) {
                val left = deadline - System.currentTimeMillis()
                if (left <= 0) break
                (pool as Object).wait(left)
            }
            pool.drawn[uid]?.takeIf { it.startId == startId }?.also { pool.drawn.remove(uid) }
                ?: return reply.setIsMatching(pool.current(pool.women, uid, startId) != null).build()
        }
        reply.setIsMatching(true).setIsGot(true).setUid(got.man).setMatchId(got.matchId)
            .setMatchType(`MatchOuterClass$GetOne$UserFromType`.MATCH_TYPE_MATCH_POOL)
        users[got.man]?.let { reply.setBaseUserInfo(it.baseInfo) }
        return reply.build()
    }
}

object SubBannerCalls : Calls {
    override fun calls() = listOf(
        // The women waiting for a call of the asked kind (video or voice), longest waiting first.
        call(SubBannerGrpc.getMarginalPairMethod()) { request: MarginalPairRequest ->
            val type = if (request.pairTypeValue == 1) `MatchOuterClass$MatchType`.MATCH_TYPE_AUDIO else `MatchOuterClass$MatchType`.MATCH_TYPE_VIDEO
            val pool = MatchCalls.pool(this)
            val waiting = synchronized(pool) { pool.women.values.filter { it.matchType == type.number }.map { it.uid } }
            val reply = UserInfoList.newBuilder()
            waiting.mapNotNull { users[it] }.forEach {
                reply.addAnchorInfos(UserInfo.newBuilder().setUid(it.uid).setNickname(it.baseInfo.nickname).setAvatar(it.baseInfo.avatar).build())
            }
            reply.setFreeNumber(waiting.size).build()
        },
    )
}
