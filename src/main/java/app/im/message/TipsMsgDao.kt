/*
 * Reads and updates the per-chat tip records, which are looked up by user id and message type.
 */
package app.im.message

/**
 * Access to the imTipsMsgInfo table of [com.abc.room.ImMessageRoomDatabase]; [TipsMsgDaoImpl] runs the SQL.
 */
interface TipsMsgDao {

    fun findStatus(userId: String, msgType: Int): ImTipsMsgInfo?

    fun updateStatuses(vararg statuses: ImTipsMsgInfo)
}
