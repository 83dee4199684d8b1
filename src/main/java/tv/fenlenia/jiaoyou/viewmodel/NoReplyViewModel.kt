/*
 * The first refresh subscribes forever to the owner's stored conversations. Every emission keeps
 * only the rows with replied == 0 and publishes them. Time order posts the rows as they come to
 * time. Online order first posts loading to online, refreshes the rows' online states on the IO
 * dispatcher, then posts them sorted by onlineState. Only the LiveData of the current rank type is
 * updated on each publish, so the screen has to follow the one that matches currentRankType.
 * onCleared removes the forever observer.
 */
package tv.fenlenia.jiaoyou.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.model.AnchorItem
import app.chat.model.ConversationMsgInfo
import app.common.data.Resource
import app.user.UserSession
import app.chat2.SelectPopup.SelectInfo
import com.abc.imchatui.Constant.MsgRankType
import com.quavadex.db.MessageCoverRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.fenlenia.jiaoyou.im.ConversationUtils

/**
 * The anchor's conversations still waiting for her reply: those kept on this device whose last
 * message came from the other side (a reply she sends takes the conversation off), newest first or
 * online first (the online states asked of the backend).
 */
class NoReplyViewModel : ViewModel() {
    private val owner = UserSession.getUserId()
    private val database get() = MessageCoverRoomDatabase.getDatabase(owner)!!
    /**
     * Set only by onVisibleRangeChanged's callback, to the rows it was given.
     */
    val conversationList = MutableLiveData<List<AnchorItem>>()
    val time = MutableLiveData<Resource<List<AnchorItem>>>()
    val online = MutableLiveData<Resource<List<AnchorItem>>>()
    private var rankType = MsgRankType.TIME_RANK_TYPE
    /**
     * Kept so onCleared can remove the observer. Not null also means the subscription has started.
     */
    private var source: LiveData<List<ConversationMsgInfo>>? = null
    private var waiting: List<AnchorItem> = emptyList()
    /**
     * A row counts as waiting only while replied is 0. Once the store marks it replied, the next
     * emission drops it.
     */
    private val storeObserver = Observer<List<ConversationMsgInfo>> { list ->
        waiting = list.filter { it.replied == 0 }
        publish()
    }
    private val rankItems = listOf(
        SelectInfo(true, "按时间排序", MsgRankType.TIME_RANK_TYPE),
        SelectInfo(false, "按在线排序", MsgRankType.ONLINE_RANK_TYPE),
    )

    fun currentRankType(): MsgRankType = rankType

    fun rankOptions(): List<SelectInfo> = rankItems

    fun selectRank(position: Int) {
        // An out-of-range position returns before anything changes.
        rankType = rankItems.getOrNull(position)?.type ?: return
        rankItems.forEach { it.isSelect = it.type == rankType }
        publish()
    }

    /** Follows the stored conversations from the first call; later calls show them again. */
    fun refresh() {
        if (owner.isEmpty()) return
        if (source == null) {
            // observeForever is tied to no lifecycle, so the subscription lives until onCleared.
            // Later calls only publish the rows already held.
            source = database.getMsgDao().observeConversations(owner).also { it.observeForever(storeObserver) }
        } else {
            publish()
        }
    }

    private fun publish() {
        // Taken once, so the online refresh and the sort work on the same list even if the store
        // emits again meanwhile.
        val rows = waiting
        if (rankType == MsgRankType.TIME_RANK_TYPE) {
            time.value = Resource.success(rows)
            return
        }
        online.value = Resource.loading()
        viewModelScope.launch {
            try {
                // The online refresh runs off the main thread. The sort and the post that follow
                // are back on the main thread.
                withContext(Dispatchers.IO) { ConversationUtils.refreshOnline(rows) }
                online.value = Resource.success(rows.sortedByDescending { it.onlineState })
            } catch (e: Exception) {
                // Any failure is posted with code -1 and the exception's message.
                online.value = Resource.error(-1, message = e.message)
            }
        }
    }

    /** The rows on screen get their users' online states from the backend. */
    fun onVisibleRangeChanged(firstVisible: Int, lastVisible: Int, rows: List<ConversationMsgInfo>) =
        ConversationUtils.refreshVisible(viewModelScope, firstVisible, lastVisible, rows) { conversationList.value = rows }

    /**
     * Removal comes back through the store's observer, which re-publishes.
     */
    fun deleteConversation(info: ConversationMsgInfo) {
        if (owner.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) { database.getMsgDao().delete(owner, info.userId) }
    }

    override fun onCleared() {
        source?.removeObserver(storeObserver)
    }
}
