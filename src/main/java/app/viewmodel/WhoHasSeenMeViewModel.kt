/*
 * Loads the visits the Access service returns, 20 per page, and turns each into a
 * BrowseRecordInfo. refresh starts at offset 0 and replaces the kept items, while loadMore
 * continues from the offset the last answer gave and appends. Each page's rows go to pageLiveData
 * with the answer's more flag and the load type. A failure goes to failureLiveData under the same
 * type, so the screen can tell a failed refresh from a failed append.
 */
package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.chat.model.BrowseRecordInfo
import app.chat2.ApplicationScope
import app.core.data.LoadFailure
import app.feed.page.PageFailure
import app.feed.page.PageList
import app.feed.page.PageViewModel
import app.grpc.access.AccessCoroutineStub
import app.grpc.access.AccessRequest
import com.altaza.main.feed.rlw.PageListType
import grpc.client.GrpcErrorHandler
import kotlinx.coroutines.launch

/**
 * The people who looked at the user's profile, as the backend keeps them (the Access service),
 * newest first, a page at a time.
 */
class WhoHasSeenMeViewModel : PageViewModel<BrowseRecordInfo>() {
    /** Where the next page starts, as the last page's answer gave it. */
    private var nextOffset = 0

    override fun refresh() = load(0, PageListType.REFRESH)

    override fun loadMore(isRetry: Boolean) = load(nextOffset, PageListType.APPEND)

    private fun load(offset: Int, type: PageListType) {
        viewModelScope.launch {
            try {
                val request = AccessRequest.newBuilder().setOffset(offset).setNum(PAGE_SIZE).build()
                val page = AccessCoroutineStub(ApplicationScope.getScope()).getAccessList(request)
                val list = page.listList.map {
                    val user = it.baseInfo
                    BrowseRecordInfo(user.uid, user.avatar, user.nickname, user.age, user.gender, time = it.accessTime)
                }
                // The server's answer decides where the next load-more starts, not the number of
                // rows received: if it returns offset 20, the next page is asked from 20.
                nextOffset = page.offset
                items = if (type == PageListType.REFRESH) list else items + list
                pageLiveData.value = PageList(list, page.more, type)
            } catch (e: Exception) {
                val (code, message) = GrpcErrorHandler.toErrorPair(e)
                failureLiveData.value = PageFailure(type, LoadFailure(code, message))
            }
        }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
