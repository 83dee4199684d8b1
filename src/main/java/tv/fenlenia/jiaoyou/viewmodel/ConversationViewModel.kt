/*
 * Conversations come from the owner's Room store through a MediatorLiveData. Every emission is
 * kept in stored, then published with the browse-record row first and the list sorted by the
 * current rank type. The rank menu's sort entries change rankType and re-publish without touching
 * the store. The other actions write on the IO dispatcher, and their effects reach the screen only
 * through the observed source emitting again. loadConversations must run before anything is shown,
 * and an empty owner turns every call into a no-op.
 */
package tv.fenlenia.jiaoyou.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.ConversationMsgInfo
import app.chat.model.OfficialCover
import app.chat2.SelectPopup.SelectInfo
import app.common.data.Resource
import app.user.UserSession
import com.abc.imchatui.Constant.MsgRankType
import com.quavadex.db.MessageCoverRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.fenlenia.jiaoyou.im.ConversationUtils

/**
 * The user's conversation list, read from the conversations kept on this device: newest first or
 * unread first, with the official assistant's entry; marks all read, deletes one conversation or
 * those not touched for seven days.
 */
class ConversationViewModel : ViewModel() {
    /**
     * Read once when the view model is created. A later change of user is not seen by this
     * instance.
     */
    private val owner = UserSession.getUserId()
    /**
     * A getter, so the database is looked up again on each use. The !! throws if getDatabase
     * returns null.
     */
    private val database get() = MessageCoverRoomDatabase.getDatabase(owner)!!
    private val conversations = MediatorLiveData<Resource<List<ConversationMsgInfo>>>()
    private val official = MediatorLiveData<OfficialCover?>()
    /**
     * Null means not loaded yet. loadConversations sets it to an empty list straight away, so a
     * second call returns before adding the sources twice.
     */
    private var stored: List<ConversationMsgInfo>? = null
    private var rankType = MsgRankType.TIME_RANK_TYPE
    /**
     * Shared with the sort popup, whose isSelect flags changeRankType mutates in place. Positions
     * 0 to 3 are the order in which the popup shows them.
     */
    private val rankMenu = listOf(
        SelectInfo(true, "按时间排序", MsgRankType.TIME_RANK_TYPE),
        SelectInfo(false, "按未读排序", MsgRankType.UN_READ_RANK_TYPE),
        SelectInfo(false, "一键已读", MsgRankType.ALL_READER_TYPE),
        SelectInfo(false, "清理7天未联系的消息", MsgRankType.EXCEED_SEVEN_DAY_DELETE_MSG_TYPE),
    )

    fun conversations(): LiveData<Resource<List<ConversationMsgInfo>>> = conversations

    fun officialMessage(): LiveData<OfficialCover?> = official

    /** The sort menu: each entry's text and what it does, the current order marked. */
    fun rankMenuItems(): List<SelectInfo> = rankMenu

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
        val type = rankMenu.getOrNull(position)?.type ?: return
        // Only the two sort entries change the order. Positions 2 (mark all read), 3 (clear old)
        // and out-of-range positions return here, leaving the menu and the list untouched.
        if (type != MsgRankType.TIME_RANK_TYPE && type != MsgRankType.UN_READ_RANK_TYPE) return
        rankType = type
        rankMenu.forEach { it.isSelect = it.type == type }
        publish()
    }

    private fun publish() {
        // Nothing is published before the first load.
        val list = stored ?: return
        // the browse-record entry comes first, above the conversations
        conversations.value = Resource.success(listOf(ConversationUtils.browseRecordRow()) +
            if (rankType == MsgRankType.UN_READ_RANK_TYPE) list.sortedByDescending { it.unreadCount } else list
        )
    }

    /**
     * The written change comes back through the observed source, which calls publish.
     */
    fun markAllRead() = write { getMsgDao().markAllRead(owner) }

    fun deleteConversation(userId: String, intimacy: Long) = write { getMsgDao().delete(owner, userId) }

    fun clearSevenDayMessages() = write {
        // The cutoff is now minus 604,800,000 ms. Conversations older than that are deleted.
        getMsgDao().deleteBefore(owner, System.currentTimeMillis() - SEVEN_DAYS)
    }

    /**
     * Writes never run on the main thread. They do nothing without a user, and they end with the
     * view model's scope.
     */
    private fun write(change: MessageCoverRoomDatabase.() -> Unit) {
        if (owner.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) { database.change() }
    }

    companion object {
        private const val SEVEN_DAYS = 7 * 24 * 60 * 60 * 1000L
    }
}
