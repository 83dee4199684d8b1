/*
 * Loads the signed-in user's official messages on the IO dispatcher and posts them to LiveData.
 * loadMessages fills the first page and keeps the id of its first row in oldestId. loadHistory
 * reads the page before that id and moves oldestId further back. loadHistory therefore needs
 * loadMessages to have run first; until then it posts an empty list. Every database call goes
 * through io, which does nothing when no user is signed in.
 */
package app.home.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.home.model.OfficialMessage
import app.user.UserSession
import com.quavadex.db.MessageCoverRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.fenlenia.jiaoyou.data.db.OfficialRoomDatabase

/**
 * The official assistant's messages of the signed-in user, from the official store: the newest
 * page, then older pages on a pull; and the official entry's unread count cleared.
 */
class OfficialMessageViewModel : ViewModel() {
    /**
     * Read once when the view model is made, so a later change of user is not seen by this
     * instance.
     */
    private val owner = UserSession.getUserId()
    private val messages = MutableLiveData<List<Any?>>()
    private val history = MutableLiveData<List<Any?>?>()

    /** The row id of the oldest message shown; older ones come with the next history page. */
    @Volatile
    private var oldestId: Long? = null

    fun getMessages(): LiveData<List<Any?>> = messages

    fun getHistoryMessages(): LiveData<List<Any?>?> = history

    fun loadMessages() = io {
        val list = dao().getLatest(owner, PAGE_SIZE)
        // An empty first page leaves oldestId null, so every later history pull posts an empty
        // list.
        oldestId = list.firstOrNull()?.id
        messages.postValue(list)
    }

    fun loadHistory() = io {
        val before = oldestId
        val list: List<OfficialMessage> = if (before == null) emptyList() else dao().getBefore(owner, before, PAGE_SIZE)
        // An empty page keeps oldestId as it was, so the next pull asks for the same range again.
        list.firstOrNull()?.let { oldestId = it.id }
        history.postValue(list)
    }

    fun clearUnread() = io { MessageCoverRoomDatabase.getDatabase(owner)!!.getCoverDao().clearUnread(owner) }

    private fun dao() = OfficialRoomDatabase.getDatabase(owner).getOfficialDao()

    private fun io(work: () -> Unit) {
        // With an empty owner the work never runs and nothing is posted, so observers keep their
        // last value.
        if (owner.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) { work() }
    }

    companion object {
        private const val PAGE_SIZE = 20
    }
}
