package tv.fenlenia.jiaoyou.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.ConversationMsgInfo
import app.chat.model.OfficialCover
import app.common.data.Resource
import app.user.UserSession
import com.abc.imchatui.Constant.MsgRankType
import com.quavadex.db.MessageCoverRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The user's conversation list, read from the conversations kept on this device: newest first or
 * unread first, with the official assistant's entry; marks all read, deletes one conversation or
 * those not touched for seven days.
 */
class ConversationViewModel : ViewModel() {
    /** An entry of the sort menu: its text and what it does. */
    class RankMenuItem(val strContent: String, private val type: MsgRankType) {
        fun type(): MsgRankType = type
    }

    private val owner = UserSession.getUserId()
    private val database get() = MessageCoverRoomDatabase.getDatabase(owner)!!
    private val conversations = MediatorLiveData<Resource<List<ConversationMsgInfo>>>()
    private val official = MediatorLiveData<OfficialCover?>()
    private var stored: List<ConversationMsgInfo>? = null
    private var rankType = MsgRankType.TIME_RANK_TYPE
    private val rankMenu = listOf(
        RankMenuItem("按时间排序", MsgRankType.TIME_RANK_TYPE),
        RankMenuItem("按未读排序", MsgRankType.UN_READ_RANK_TYPE),
        RankMenuItem("一键已读", MsgRankType.ALL_READER_TYPE),
        RankMenuItem("清理7天未联系的消息", MsgRankType.EXCEED_SEVEN_DAY_DELETE_MSG_TYPE),
    )

    fun conversations(): LiveData<Resource<List<ConversationMsgInfo>>> = conversations

    fun officialMessage(): LiveData<OfficialCover?> = official

    fun rankMenuItems(): List<RankMenuItem> = rankMenu

    /** Starts following the stored conversations and the official entry: each change of the store shows again. */
    fun loadConversations() {
        if (owner.isEmpty() || stored != null) return
        stored = emptyList()
        conversations.addSource(database.getMsgDao().observeConversations(owner)) {
            stored = it
            publish()
        }
        official.addSource(database.getCoverDao().observeOfficialCover(owner)) { official.value = it }
    }

    fun changeRankType(position: Int) {
        val type = rankMenu.getOrNull(position)?.type() ?: return
        if (type != MsgRankType.TIME_RANK_TYPE && type != MsgRankType.UN_READ_RANK_TYPE) return
        rankType = type
        publish()
    }

    private fun publish() {
        val list = stored ?: return
        conversations.value = Resource.success(
            if (rankType == MsgRankType.UN_READ_RANK_TYPE) list.sortedByDescending { it.unreadCount } else list
        )
    }

    fun markAllRead() = write { getMsgDao().markAllRead(owner) }

    fun deleteConversation(userId: String, intimacy: Long) = write { getMsgDao().delete(owner, userId) }

    fun clearSevenDayMessages() = write {
        getMsgDao().deleteBefore(owner, System.currentTimeMillis() - SEVEN_DAYS)
    }

    private fun write(change: MessageCoverRoomDatabase.() -> Unit) {
        if (owner.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) { database.change() }
    }

    companion object {
        private const val SEVEN_DAYS = 7 * 24 * 60 * 60 * 1000L
    }
}
