/*
 * Keeps process-wide flags for the user's status: start sets running, onLogin sets online, and
 * clear resets both along with the sync count. syncGoOnlineStatus counts reloads only while
 * running, so calls made before start are not counted.
 */
package app.feature.status

import app.base.executor.BackgroundExecutor
import app.chat.model.GoOnlineMemberInfo
import app.user.UserSession
import tv.fenlenia.jiaoyou.data.db.CommonDataRoomDatabase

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

    /** Keeps a went-online notice's members as they now are (a member seen shows the seen mark), off the main thread. */
    @JvmStatic
    fun updateGoOnlineMembers(members: List<GoOnlineMemberInfo>, noticeId: Long) {
        // Read on the calling thread, so the task writes to the database of the user logged in at
        // the time of the call.
        val userId = UserSession.getUserId()
        BackgroundExecutor.execute(Runnable {
            val dao = CommonDataRoomDatabase.getDatabase(userId).getCommonMessageDao()
            // Finds the notice among all stored messages and saves a copy holding the new members;
            // an unknown id changes nothing.
            dao.getAll().firstOrNull { it.id == noticeId }?.let { dao.insert(it.copy(memberList = members)) }
        })
    }

    @JvmStatic
    fun clear() {
        running = false
        online = false
        syncCount = 0
    }
}
