package app.feature.status

/**
 * The logged-in user's online status: running while a woman's (anchor's) session is up, online
 * from her login until logout clears it.
 */
object StatusRepository {
    @JvmStatic
    var running: Boolean = false
        private set

    @JvmStatic
    var online: Boolean = false
        private set

    /** Go-online settings were (re)loaded; a running repository applies them at once. */
    @JvmStatic
    var syncCount: Int = 0
        private set

    @JvmStatic
    fun start() {
        running = true
    }

    @JvmStatic
    fun onLogin() {
        online = true
    }

    @JvmStatic
    fun syncGoOnlineStatus() {
        if (running) syncCount++
    }

    @JvmStatic
    fun clear() {
        running = false
        online = false
        syncCount = 0
    }
}
