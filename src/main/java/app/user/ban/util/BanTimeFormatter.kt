/*
 * Converts to whole seconds first and drops the remainder, so 61999 ms is formatted as 61 seconds.
 */
package app.user.ban.util

import app.media.save.DateUtils

/** The time left of a ban, given in milliseconds, as the chat shows it: mm:ss, or hh:mm:ss from an hour on. */
object BanTimeFormatter {
    fun format(millis: Long): String = DateUtils.formatDuration(millis / 1000L)
}
