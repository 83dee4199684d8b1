package app.message.dao

import app.chat.model.OfficialCover

/** The official assistant's entry of the conversation list (officialCover of the cover database). */
interface CoverDao {
    fun getOfficialCover(oneselfId: String): OfficialCover?
}
