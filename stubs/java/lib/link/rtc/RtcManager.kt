// Stand-in for the RTC (real-time audio/video) SDK, which can't be had: an in-process service that
// keeps the channels and their members. A join is given a fresh uid (as a join with uid 0 is).
// Several devices share this one process, so a listener belongs to the member that joins after
// it registered (a device registers before it joins): the other members' listeners are told of
// a join and a leave, and only the joiner's listeners of those already there. The service's own
// side (the backend stand-in's link service, as the real server learns a call's start and end) is
// told of every join and leave through [server]. Audio and video are not carried.
package lib.link.rtc

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object RtcManager {
    const val REASON_QUIT = 0

    private val listeners = CopyOnWriteArrayList<RtcEventListener>()
    /** The member each listener belongs to, once its device has joined. */
    private val owners = HashMap<RtcEventListener, Int>()
    private val channels = HashMap<String, LinkedHashMap<Int, Long>>()
    private val muted = HashSet<Int>()
    private val nextUid = AtomicInteger(1000)
    private val main = Handler(Looper.getMainLooper())

    /** The service's own side: told of each join (true) or leave (false) in a channel, with the members it then holds. */
    @Volatile var server: ((channel: String, members: Int, joined: Boolean) -> Unit)? = null

    @JvmStatic
    fun register(listener: RtcEventListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @JvmStatic
    fun unregister(listener: RtcEventListener) {
        listeners.remove(listener)
        synchronized(this) { owners.remove(listener) }
    }

    /** Joins [channel] and returns this member's uid; events go out on the main thread. */
    @JvmStatic
    fun joinChannel(channel: String): Int {
        val uid = nextUid.incrementAndGet()
        val others: List<Int>
        synchronized(this) {
            val members = channels.getOrPut(channel) { LinkedHashMap() }
            others = members.keys.toList()
            members[uid] = System.currentTimeMillis()
            listeners.filter { it !in owners }.forEach { owners[it] = uid }
        }
        main.post {
            listenersOf(others).forEach { it.onUserJoined(uid, 0) }
            others.forEach { other -> listenersOf(listOf(uid)).forEach { it.onUserJoined(other, 0) } }
            server?.invoke(channel, others.size + 1, true)
        }
        return uid
    }

    /** [uid] leaves [channel]; the others are told it went offline. */
    @JvmStatic
    fun leaveChannel(channel: String, uid: Int) {
        val others = synchronized(this) {
            val members = channels[channel] ?: return
            if (members.remove(uid) == null) return
            if (members.isEmpty()) channels.remove(channel)
            muted.remove(uid)
            owners.values.removeAll { it == uid }
            members.keys.toList()
        }
        main.post {
            listenersOf(others).forEach { it.onUserOffline(uid, REASON_QUIT) }
            server?.invoke(channel, others.size, false)
        }
    }

    @Synchronized
    private fun listenersOf(members: List<Int>) = listeners.filter { owners[it] in members }

    @JvmStatic
    @Synchronized
    fun members(channel: String): List<Int> = channels[channel]?.keys?.toList() ?: emptyList()

    @JvmStatic
    @Synchronized
    fun muteLocalAudio(uid: Int, mute: Boolean) {
        if (mute) muted.add(uid) else muted.remove(uid)
    }

    @JvmStatic
    @Synchronized
    fun isMuted(uid: Int): Boolean = muted.contains(uid)
}
