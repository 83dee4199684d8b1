/*
 * A storage contract whose insert returns the stored row's id.
 */
package app.conversation.dao

import app.chat.model.GoOnlineNoticeInfo

/** The went-online notices kept on this device, the latest first. */
interface GoOnlineNoticeDao {
    fun insert(notice: GoOnlineNoticeInfo): Long

    fun getAll(): List<GoOnlineNoticeInfo>
}
