/*
 * Stores one long per peer in PrefsStore, under a key made of a fixed prefix plus the peer's uid;
 * for example, uid 42 gives chat_read_setting_42.
 */
package app.chat2

import app.media.prefs.PrefsStore

/** Chat settings kept on this device for each peer, by the peer's uid: the read setting of the conversation with them. */
class ChatSettingStore private constructor() {

    fun updateReadSetting(uid: String, value: Long) = PrefsStore.putLong(READ_SETTING_PREFIX + uid, value)

    companion object {
        private const val READ_SETTING_PREFIX = "chat_read_setting_"

        val instance by lazy { ChatSettingStore() }
    }
}
