/*
 * Declares the reads and writes of the official assistant's conversation entry, each scoped to one
 * local user by oneselfId; CoverDao_Impl carries them out.
 */
package app.message.dao

import androidx.lifecycle.LiveData
import app.chat.model.OfficialCover

/** The official assistant's entry of the conversation list (officialCover of the cover database). */
interface CoverDao {
    /**
     * Null when the user has no entry.
     */
    fun getOfficialCover(oneselfId: String): OfficialCover?

    /** The entry as the store changes. */
    fun observeOfficialCover(oneselfId: String): LiveData<OfficialCover?>

    /** Keeps [cover] in place of the entry of the same official account. */
    fun save(cover: OfficialCover)

    /** The official messages are all read. */
    fun clearUnread(oneselfId: String): Int
}
