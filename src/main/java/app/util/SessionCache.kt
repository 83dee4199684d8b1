package app.util

import java.util.concurrent.ConcurrentHashMap

/** Values kept in memory for the logged-in session only; logout clears them. */
object SessionCache {
    private val values = ConcurrentHashMap<String, Any>()

    @JvmStatic
    fun put(key: String, value: Any) {
        values[key] = value
    }

    @JvmStatic
    fun get(key: String): Any? = values[key]

    @JvmStatic
    fun clear() = values.clear()
}
