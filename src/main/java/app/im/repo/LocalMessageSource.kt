/*
 * Builds the anchor's quick-reply items from a string array resource, reading it on the IO
 * dispatcher. Each item gets the quick-reply icon colour and an icon taken from MessageRepository.
 */
package app.im.repo

import app.chat.gift.quick.item.FastChatItem
import app.chat.repo.MessageRepository
import app.env.AppEnv
import app.media.save.ScreenUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.fenlenia.jiaoyou.R

/** The anchor's quick replies: the app's own phrases, shown like the users' quick replies from the server. */
object LocalMessageSource {
    suspend fun loadLocalMessages(): List<FastChatItem> = withContext(Dispatchers.IO) {
        AppEnv.getAppContext().resources.getStringArray(R.array.chat_anchor_quick_replies).mapIndexed { index, text ->
            FastChatItem().apply {
                type = 0
                // The resource id is resolved to a colour value again for every item.
                color = ScreenUtil.getColorById(ChatColors.iconColor)
                content = text
                // Icons repeat in a cycle of four: the phrase at index 4 gets the same icon as the
                // one at index 0, so only the first four icons are used.
                icon = MessageRepository.msgIcons[index % 4]
            }
        }
    }
}
