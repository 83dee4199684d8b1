/*
 * Pages through the browse records stored in the logged-in user's common-data database, 20 rows at
 * a time. Loads run on one background daemon thread, so they go one after another in call order.
 * initData must run first, because every dao() call opens the database by the stored user id.
 */
package app.viewmodel

import app.chat.model.BrowseRecordInfo
import app.feed.page.PageList
import app.feed.page.PageViewModel
import app.user.UserSession
import com.altaza.main.feed.rlw.PageListType
import tv.fenlenia.jiaoyou.data.db.CommonDataRoomDatabase
import java.util.concurrent.Executors

/**
 * The people the user has looked at, from the browse records this device keeps (the common-data
 * database of the logged-in user), a page at a time, newest first.
 */
class WhoHaveISeenViewModel : PageViewModel<BrowseRecordInfo>() {
    private val io = Executors.newSingleThreadExecutor { r -> Thread(r, "WhoHaveISeen").apply { isDaemon = true } }
    private var userId = ""

    /** Binds the list to the logged-in user's records. */
    fun initData() {
        userId = UserSession.getUserId()
    }

    private fun dao() = CommonDataRoomDatabase.getDatabase(userId).getCommonDao()

    override fun refresh() = load(0, PageListType.REFRESH)

    override fun loadMore(isRetry: Boolean) = load(items.size, PageListType.APPEND)

    private fun load(offset: Int, type: PageListType) {
        io.execute {
            val page = dao().getPage(PAGE_SIZE, offset)
            // More remain while the rows seen so far fall short of the stored count: with 45
            // records, offset 40 and a page of 5 give 45 < 45, so false.
            val more = offset + page.size < dao().count()
            items = if (type == PageListType.REFRESH) page else items + page
            pageLiveData.postValue(PageList(page, more, type))
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
