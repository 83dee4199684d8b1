/*
 * Keeps one eager shared instance that turns events and logs into tab-separated lines tagged with
 * the current user. It holds these lines in memory and writes them out only when flush is called.
 * Every public method ends in record, and record's buffer is the only state shared across threads.
 */
package app.analytics

import android.util.Log
import tv.fenlenia.jiaoyou.BaseApplication
import java.io.File
import java.io.FileWriter

/**
 * Event tracking and diagnostic logs. There is no statistics server here: each event and log line
 * goes to logcat and into a buffer that [flush] appends to analytics.log in [getDumpDir].
 */
class Analytics private constructor() {

    /**
     * Guarded by its own lock: record adds to it, and flush takes out its contents.
     */
    private val pending = ArrayList<String>()

    @Volatile
    var userId: String = ""
        private set

    @Volatile
    var userType: String = ""
        private set

    /**
     * Example: after setUser("42","mobile"), log("a", 1) goes to logcat at once and buffers
     * "<millis>\tlog\tuser=42/mobile\ta 1".
     */
    private fun record(kind: String, text: String) {
        Log.i(TAG, "$kind $text")
        synchronized(pending) {
            pending.add("${System.currentTimeMillis()}\t$kind\tuser=$userId/$userType\t$text")
        }
    }

    /** An event with its properties, e.g. track("A_mobile_login_show", "位置" to "show"). */
    fun track(eventId: String, vararg properties: Pair<String, Any?>) {
        // With no properties the text ends in " {}"; values print through toString, and null
        // prints as "null".
        record("event", eventId + properties.joinToString(prefix = " {", postfix = "}") { "${it.first}=${it.second}" })
    }

    fun trackEvent(eventId: String, properties: Map<String, Any?>?) {
        // A null map tracks the event with no properties.
        track(eventId, *(properties ?: emptyMap()).map { it.key to it.value }.toTypedArray())
    }

    /** A diagnostic line made of its parts. */
    fun log(vararg parts: Any?) = record("log", parts.joinToString(" "))

    fun logEvent(vararg parts: Any?) = record("log", parts.joinToString(" "))

    fun logMessage(tag: String?, message: String?) = record("log", "$tag $message")

    /**
     * The full stack trace goes into one buffered entry, so it spans several lines in the file.
     */
    fun logError(tag: String?, error: Throwable?) = record("error", "$tag ${Log.getStackTraceString(error)}")

    fun logException(tag: String?, error: Throwable?) = logError(tag, error)

    fun reportException(tag: String?, error: Throwable?) = logError(tag, error)

    fun reportException(tag: String?, message: String?) = record("error", "$tag $message")

    /** The folder for crash dumps and the analytics log; "" when there is no storage. */
    fun getDumpDir(): String {
        val dir = BaseApplication.getInstance().getExternalFilesDir("dump")
            ?: File(BaseApplication.getInstance().filesDir, "dump")
        // mkdirs runs only when the folder is missing; if it fails too, the result is "".
        return if (dir.exists() || dir.mkdirs()) dir.absolutePath else ""
    }

    /** Appends the buffered events and logs to analytics.log. */
    fun flush() {
        // Copies and empties the buffer under the lock, so the file write does not block record.
        // The lines taken here are not put back if there is no folder or the write fails.
        val lines = synchronized(pending) { ArrayList(pending).also { pending.clear() } }
        if (lines.isEmpty()) return
        val dir = getDumpDir()
        if (dir.isEmpty()) return
        try {
            // Opened in append mode, so output from earlier flushes stays in the file.
            FileWriter(File(dir, "analytics.log"), true).use { w -> lines.forEach { w.write(it); w.write("\n") } }
        } catch (e: Exception) {
            Log.w(TAG, "flush failed", e)
        }
    }

    companion object {
        private const val TAG = "Analytics"
        private val INSTANCE = Analytics()

        @JvmStatic
        fun getInstance(): Analytics = INSTANCE

        @JvmStatic
        fun instance(): Analytics = INSTANCE

        val instance: Analytics
            /**
             * Renamed on the JVM so that its getter does not clash with getInstance().
             */
            @JvmName("instanceValue") get() = INSTANCE

        /** Later events carry this user; type says how the user logged in ("mobile", ...). */
        @JvmStatic
        fun setUser(userId: String, type: String) {
            // The properties keep private setters, so only this companion changes the user.
            INSTANCE.userId = userId
            INSTANCE.userType = type
        }

        @JvmStatic
        fun clearUser() = setUser("", "")

        fun track(eventId: String, vararg properties: Pair<String, Any?>) = INSTANCE.track(eventId, *properties)

        @JvmStatic
        fun trackEvent(eventId: String, vararg properties: Pair<String, Any?>) = INSTANCE.track(eventId, *properties)
    }
}
