/*
 * Reads notices on a dedicated background thread and posts them to a LiveData the page observes;
 * requestNotices may be called again to read once more.
 */
package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.model.GoOnlineNoticeInfo
import app.user.UserSession
import tv.fenlenia.jiaoyou.data.db.CommonDataRoomDatabase
import java.util.concurrent.Executors

/** The went-online notices kept for the logged-in user (common-data database), the latest first. */
class GoOnlineViewModel : ViewModel() {
    /**
     * A single thread, so reads run one at a time in call order; as a daemon, it never keeps the
     * process alive.
     */
    private val io = Executors.newSingleThreadExecutor { r -> Thread(r, "GoOnlineNotices").apply { isDaemon = true } }
    private val notices = MutableLiveData<MutableList<GoOnlineNoticeInfo>>()

    fun noticeList(): LiveData<MutableList<GoOnlineNoticeInfo>> = notices

    /** Reads the kept notices again; the list posts them when read. */
    fun requestNotices() {
        // The user id is read on the caller's thread at request time and chooses which user's
        // database is opened.
        val userId = UserSession.getUserId()
        io.execute {
            notices.postValue(CommonDataRoomDatabase.getDatabase(userId).getCommonMessageDao().getAll().toMutableList())
        }
    }
}
