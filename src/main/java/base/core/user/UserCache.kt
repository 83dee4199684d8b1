/*
 * A thread-safe map from user id to an untyped profile; a later put for the same uid replaces the
 * earlier one.
 */
package base.core.user

import java.util.concurrent.ConcurrentHashMap

/** Other users' profiles fetched during the session, by user id; logout forgets them. */
object UserCache {
    private val users = ConcurrentHashMap<Long, Any>()

    @JvmStatic
    fun put(uid: Long, user: Any) {
        users[uid] = user
    }

    @JvmStatic
    fun get(uid: Long): Any? = users[uid]

    @JvmStatic
    fun clear() = users.clear()
}
