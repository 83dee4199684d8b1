/*
 * Keeps a snapshot of the stored conversations, fed by the DAO's LiveData, and republishes it to
 * one LiveData per order. The time order keeps the stored order and the unread order sorts by
 * unread count. The online order shows a growing prefix, sorted by online state once those rows'
 * states are refreshed. Every published list starts with the browse-record entry row. refresh must
 * run first to start observing; setRankIndex switches the order and loadMore grows the online
 * prefix.
 */
package app.zenrario.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.ConversationMsgInfo
import app.chat.model.OfficialCover
import app.chat2.SelectPopup.SelectInfo
import app.common.data.Resource
import app.user.UserSession
import com.abc.imchatui.Constant.MsgRankType
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.quavadex.db.MessageCoverRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.fenlenia.jiaoyou.im.ConversationUtils

/**
 * The anchor's conversation list, from the conversations kept on this device: newest first, unread
 * first, or online first (a page at a time, the online states asked of the backend); the official
 * assistant's entry; deletes one conversation or those not touched for seven days.
 */
class MessageListViewModel : ViewModel() {
    var rankType = MsgRankType.TIME_RANK_TYPE
        private set
    /**
     * Read once, at construction: the list stays bound to that user for the view model's life, and
     * an empty id makes refresh and the writes do nothing.
     */
    private val owner = UserSession.getUserId()
    private val database get() = MessageCoverRoomDatabase.getDatabase(owner)!!
    private val official = MutableLiveData<OfficialCover?>()
    private val timeRank = MutableLiveData<Resource<MutableList<ConversationMsgInfo>?>>()
    private val unreadRank = MutableLiveData<Resource<MutableList<ConversationMsgInfo>?>>()
    private val onlineRank = MutableLiveData<Resource<MutableList<ConversationMsgInfo>?>>()
    private val shownList = MutableLiveData<MutableList<ConversationMsgInfo>?>()
    private val loadMoreStatus = MutableLiveData<LoadMoreStatus>()
    private var source: LiveData<List<ConversationMsgInfo>>? = null
    private var stored: List<ConversationMsgInfo> = emptyList()
    /**
     * Every store change replaces the snapshot. The time and unread orders republish it at once.
     * The online order keeps its last checked rows until the next refresh, order change or
     * load-more.
     */
    private val storeObserver = Observer<List<ConversationMsgInfo>> {
        stored = it
        if (rankType != MsgRankType.ONLINE_RANK_TYPE) publish()
    }
    /** How many rows the online order shows: a page more at each load-more. */
    private var onlineShown = 0
    /**
     * The first three entries are orders and the fourth is the seven-day clean-up; only the first
     * starts selected, matching the initial time order.
     */
    private val rankItems = listOf(
        SelectInfo(true, "按时间排序", MsgRankType.TIME_RANK_TYPE),
        SelectInfo(false, "按未读排序", MsgRankType.UN_READ_RANK_TYPE),
        SelectInfo(false, "按在线排序", MsgRankType.ONLINE_RANK_TYPE),
        SelectInfo(false, "清理7天未联系的消息", MsgRankType.EXCEED_SEVEN_DAY_DELETE_MSG_TYPE),
    )

    fun officialInfo(): LiveData<OfficialCover?> = official
    fun timeRankResult(): LiveData<Resource<MutableList<ConversationMsgInfo>?>> = timeRank
    fun unreadRankResult(): LiveData<Resource<MutableList<ConversationMsgInfo>?>> = unreadRank
    fun onlineRankResult(): LiveData<Resource<MutableList<ConversationMsgInfo>?>> = onlineRank
    fun conversationList(): LiveData<MutableList<ConversationMsgInfo>?> = shownList
    fun loadMoreStatus(): LiveData<LoadMoreStatus> = loadMoreStatus
    /** The sort menu: each entry's text and the order or action it stands for, the current order marked. */
    fun rankTypeItems(): List<SelectInfo> = rankItems

    /** Follows the stored conversations from the first call; in the online order, reloads its first page. */
    fun refresh() {
        if (owner.isEmpty()) return
        if (source == null) {
            // observeForever has no lifecycle owner, so onCleared must remove this observer.
            source = database.getMsgDao().observeConversations(owner).also { it.observeForever(storeObserver) }
            viewModelScope.launch(Dispatchers.IO) { official.postValue(database.getCoverDao().getOfficialCover(owner)) }
        }
        onlineShown = 0
        publish()
    }

    fun setRankIndex(index: Int) {
        // An index outside the menu is ignored, and so is the clean-up entry: picking it changes
        // neither the order nor the marks.
        val type = rankItems.getOrNull(index)?.type ?: return
        if (type == MsgRankType.EXCEED_SEVEN_DAY_DELETE_MSG_TYPE) return
        rankType = type
        rankItems.forEach { it.isSelect = it.type == type }
        onlineShown = 0
        publish()
    }

    /**
     * True while the online prefix is shorter than the store, for example 40 shown of 45. In the
     * other orders onlineShown is reset to 0, so any stored row counts as more.
     */
    fun hasMore(): Boolean = onlineShown < stored.size

    fun loadMore() = publish()

    private fun publish() {
        when (rankType) {
            MsgRankType.TIME_RANK_TYPE -> timeRank.value = Resource.success(withEntry(stored))
            // The sort is stable, so conversations with equal unread counts keep their stored
            // order.
            MsgRankType.UN_READ_RANK_TYPE ->
                unreadRank.value = Resource.success(withEntry(stored.sortedByDescending { it.unreadCount }))
            else -> publishOnline()
        }
        loadMoreStatus.value = LoadMoreStatus.Complete
    }

    /** The browse-record entry comes first, above the conversations. */
    private fun withEntry(rows: List<ConversationMsgInfo>) = (listOf(ConversationUtils.browseRecordRow()) + rows).toMutableList()

    private fun publishOnline() {
        // Each load asks for one page more than is shown: with 45 stored, it gives 20 rows, then
        // 40, then 45, because take stops at the list's end.
        val rows = stored.take(onlineShown + PAGE)
        onlineRank.value = Resource.loading()
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) { ConversationUtils.refreshOnline(rows) }
                // Only a successful refresh advances the prefix, so after an error a load-more
                // asks for the same rows again.
                onlineShown = rows.size
                onlineRank.value = Resource.success(withEntry(rows.sortedByDescending { it.onlineState }))
                loadMoreStatus.value = LoadMoreStatus.Complete
            } catch (e: Exception) {
                onlineRank.value = Resource.error(-1, message = e.message)
            }
        }
    }

    /** The rows on screen get their users' online states from the backend. */
    fun updateVisibleRange(firstVisible: Int, lastVisible: Int, conversations: MutableList<ConversationMsgInfo>) =
        ConversationUtils.refreshVisible(viewModelScope, firstVisible, lastVisible, conversations) { shownList.value = conversations }

    fun deleteConversation(info: ConversationMsgInfo) = write { getMsgDao().delete(owner, info.userId) }

    /**
     * The cutoff is the current time minus 604,800,000 ms (seven days); deleteBefore decides which
     * rows fall before it.
     */
    fun clearMessages() = write { getMsgDao().deleteBefore(owner, System.currentTimeMillis() - SEVEN_DAYS) }

    private fun write(change: MessageCoverRoomDatabase.() -> Unit) {
        if (owner.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) { database.change() }
    }

    override fun onCleared() {
        source?.removeObserver(storeObserver)
    }

    companion object {
        private const val PAGE = 20
        private const val SEVEN_DAYS = 7 * 24 * 60 * 60 * 1000L
    }
}
