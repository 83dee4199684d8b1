/*
 * Combines friend rows paged from the backend's intimacy list with the conversations that the
 * device's message database keeps for this user, observed live. loadData fetches friends on the IO
 * dispatcher and publishes the merged, sorted list to chatState or friendState, depending on the
 * chosen sort. Later changes to stored conversations publish through friendsList instead. Name,
 * avatar and intimacy come from the server. The time, snippet and counts come from the device.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads.proto.GetIntimacyListRequest
import app.ads.proto.UserCoroutineStub
import app.chat.model.ConversationMsgInfo
import app.chat2.ApplicationScope
import app.chat2.SelectPopup.SelectInfo
import app.common.data.Resource
import app.user.UserSession
import com.quavadex.db.MessageCoverRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tv.fenlenia.jiaoyou.im.ConversationUtils

/**
 * The close-friend list: the users whose intimacy with the signed-in user is above 1℃ (the pages of
 * the backend's intimacy list), each with the last message and unread count of the conversation
 * kept on this device; ordered by intimacy or by the latest chat.
 */
class StringResIds : ViewModel() {
    /**
     * Read once when the view model is made; with an empty id, loadData and the deletes do
     * nothing.
     */
    private val owner = UserSession.getUserId()
    private val database get() = MessageCoverRoomDatabase.getDatabase(owner)!!
    /**
     * One state per sort order; state() picks the one that matches byRecentChat.
     */
    private val chatState = MutableLiveData<Resource<Collection<ConversationMsgInfo>>>()
    private val friendState = MutableLiveData<Resource<Collection<ConversationMsgInfo>>>()
    private val friendsList = MutableLiveData<List<ConversationMsgInfo>>()
    private val listUpdate = MutableLiveData<List<ConversationMsgInfo>>()
    /**
     * Position 0 orders by intimacy and position 1 by latest chat; the first starts selected, as
     * byRecentChat starts false.
     */
    private val sortItems = listOf(SelectInfo(true, "按亲密度排序"), SelectInfo(false, "按最近聊天排序"))
    private var byRecentChat = false
    /**
     * The last fetched friends as the server gave them; every publish merges and sorts again from
     * this list.
     */
    private var friends: List<ConversationMsgInfo> = emptyList()
    private var source: LiveData<List<ConversationMsgInfo>>? = null
    private var stored: List<ConversationMsgInfo> = emptyList()
    /**
     * Each change to the stored conversations merges the held friends again into friendsList;
     * while no friends are held, only stored is updated.
     */
    private val storeObserver = Observer<List<ConversationMsgInfo>> {
        stored = it
        if (friends.isNotEmpty()) friendsList.value = sorted(merge(friends))
    }

    fun chatStateLiveData(): LiveData<Resource<Collection<ConversationMsgInfo>>> = chatState
    fun friendStateLiveData(): LiveData<Resource<Collection<ConversationMsgInfo>>> = friendState
    fun friendsListLiveData(): LiveData<List<ConversationMsgInfo>> = friendsList
    fun listUpdateLiveData(): LiveData<List<ConversationMsgInfo>> = listUpdate
    fun sortOptions(): List<SelectInfo> = sortItems

    private fun state() = if (byRecentChat) chatState else friendState

    /** Loads every page of the friend list, then shows it in the chosen order. */
    fun loadData() {
        if (owner.isEmpty()) return
        // The database is observed once per view model; observeForever has no lifecycle to end it,
        // so onCleared removes the observer.
        if (source == null) {
            source = database.getMsgDao().observeConversations(owner).also { it.observeForever(storeObserver) }
        }
        state().value = Resource.loading()
        viewModelScope.launch {
            try {
                val loaded = withContext(Dispatchers.IO) { fetchFriends() }
                friends = loaded
                // state() is read again here, so if the sort changed during the fetch, the result
                // goes to the state of the new order.
                state().value = Resource.success(sorted(merge(loaded)))
            } catch (e: Exception) {
                // Any failure, including a page failing partway, drops every page fetched so far
                // and keeps the friends held before; the code is -1.
                state().value = Resource.error(-1, message = e.message)
            }
        }
    }

    private suspend fun fetchFriends(): List<ConversationMsgInfo> {
        val stub = UserCoroutineStub(ApplicationScope.getChannel())
        val found = ArrayList<ConversationMsgInfo>()
        var offset = 0L
        // Fetches pages of PAGE rows from offset 0, with each answer giving the next offset. It
        // stops when the server reports no more rows or sends an empty page, even if more is set.
        do {
            val page = stub.getIntimacyList(GetIntimacyListRequest.newBuilder().setOffset(offset).setNum(PAGE).build())
            // Friends at or below MIN_INTIMACY are dropped, but a page holding only such rows is
            // still non-empty, so paging goes on.
            page.intimacyInfosList.filter { it.intimacy > MIN_INTIMACY }.forEach {
                found.add(ConversationMsgInfo(owner = owner, userId = it.userInfo.uid.toString(), nickname = it.userInfo.nickname,
                    avatar = it.userInfo.avatar, intimacy = it.intimacy))
            }
            offset = page.offset
        } while (page.more && page.intimacyInfosCount > 0)
        return found
    }

    /** Each friend with the conversation kept on this device, where there is one. */
    private fun merge(list: List<ConversationMsgInfo>): List<ConversationMsgInfo> = list.map { friend ->
        val kept = stored.firstOrNull { it.userId == friend.userId } ?: return@map friend
        // The merged row keeps the stored row's id, time, snippet and counts; name and avatar fall
        // back to the stored ones only where the server sent empty text.
        ConversationMsgInfo(id = kept.id, owner = owner, userId = friend.userId, nickname = friend.nickname.ifEmpty { kept.nickname },
            avatar = friend.avatar.ifEmpty { kept.avatar }, datetime = kept.datetime, snippet = kept.snippet,
            unreadCount = kept.unreadCount, msgCount = kept.msgCount, replied = kept.replied, onlineState = friend.onlineState,
            intimacy = friend.intimacy)
    }

    /**
     * Both orders are descending and stable: friends with equal intimacy or time keep the server's
     * order.
     */
    private fun sorted(list: List<ConversationMsgInfo>) =
        if (byRecentChat) list.sortedByDescending { it.datetime } else list.sortedByDescending { it.intimacy }

    fun selectSort(position: Int) {
        // Out-of-range positions change nothing; the flags on the shared sortItems are updated in
        // place, so a popup built from sortOptions shows the choice.
        if (position !in sortItems.indices) return
        byRecentChat = position == 1
        sortItems.forEachIndexed { index, item -> item.isSelect = index == position }
        state().value = Resource.success(sorted(merge(friends)))
    }

    /** The rows on screen get their users' online states from the backend. */
    fun loadVisibleRange(first: Int, last: Int, rows: List<ConversationMsgInfo>) =
        ConversationUtils.refreshVisible(viewModelScope, first, last, rows) { listUpdate.value = rows }

    /** Deletes the conversation kept with this friend; the friend leaves the list on show. */
    fun deleteConversation(info: ConversationMsgInfo) = deleteConversationById(info.userId)

    fun deleteConversationById(userId: String) {
        if (owner.isEmpty()) return
        // The friend leaves the held list first, so the page updates at once. The stored
        // conversation is then deleted on the IO dispatcher, and the database observer merges the
        // rest again into friendsList.
        friends = friends.filter { it.userId != userId }
        state().value = Resource.success(sorted(merge(friends)))
        viewModelScope.launch(Dispatchers.IO) { database.getMsgDao().delete(owner, userId) }
    }

    override fun onCleared() {
        source?.removeObserver(storeObserver)
    }

    companion object {
        private const val PAGE = 20L
        /** A friend is warmer than this (℃). */
        private const val MIN_INTIMACY = 1L
    }
}
