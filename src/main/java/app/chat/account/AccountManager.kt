package app.chat.account

/** The signed-in account's chat ban: until when (epoch milliseconds) the user may not send. */
object AccountManager {
    @Volatile
    private var bannedEndTime = 0L

    fun setBannedEndTime(endTimeMillis: Long) {
        bannedEndTime = endTimeMillis
    }

    fun getBannedEndTime(): Long = bannedEndTime
}
