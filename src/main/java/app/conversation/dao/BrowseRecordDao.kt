/*
 * The storage contract for browse records, which BrowseRecordDaoImpl implements over Room.
 */
package app.conversation.dao

import app.chat.model.BrowseRecordInfo

/** The browse records kept on this device, one per person, the latest first. */
interface BrowseRecordDao {
    /** Keeps a record; a second visit of the same person replaces the first. */
    fun insert(vararg records: BrowseRecordInfo)

    /** A page of records, newest first. */
    fun getPage(limit: Int, offset: Int): List<BrowseRecordInfo>

    /**
     * The number of stored records; 0 for an empty table.
     */
    fun count(): Int
}
