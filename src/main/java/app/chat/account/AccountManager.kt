/*
 * Holds one volatile value. setBannedEndTime stores it exactly as given, getBannedEndTime returns
 * it, and it starts at 0.
 */
package app.chat.account

/** The signed-in account's chat ban: until when (milliseconds left) the user may not send. */
object AccountManager {
    @Volatile
    private var bannedEndTime = 0L

    fun setBannedEndTime(remainingMillis: Long) {
        bannedEndTime = remainingMillis
    }

    fun getBannedEndTime(): Long = bannedEndTime
}
