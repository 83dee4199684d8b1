/*
 * Pages the nearby feed over gRPC into the shared PageViewModel: refresh loads from offset 0, and
 * loadMore loads from the offset the last page returned. Each page becomes StreamMsg items, with a
 * sub-banner row first when the page has banners, then one profile per feed. RecommendViewModel
 * reuses all of this and changes only the RPC that fetch calls.
 */
package app.client.main.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.chat.model.StreamMsg
import app.chat2.ApplicationScope
import app.core.data.LoadFailure
import com.velneria.feed.`BaseFeedOuterClass$BaseFeed` as BaseFeed
import com.velneria.feed.`BaseFeedOuterClass$SubBanner` as SubBanner
import app.feed.FeedServiceGrpc
import app.feed.PageRequest
import app.feed.Pagination
import app.feed.page.PageFailure
import app.feed.page.PageList
import app.feed.page.PageViewModel
import com.altaza.main.feed.rlw.PageListType
import grpc.client.GrpcErrorHandler
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.launch

/**
 * The nearby list: pages of the people near by (Feed service GetNear), the first page led by its
 * sub-banner row; and whether the location may be used, which reloads the list when it changes.
 */
open class NearbyViewModel : PageViewModel<StreamMsg>() {
    /**
     * Holds whether location may be used; because it is filled with postValue, observers receive
     * it on the main thread.
     */
    val locationState = MutableLiveData<Boolean>()
    /** False when the first page has no one. */
    val hasData = MutableLiveData<Boolean>()
    /**
     * The offset the server returned with the last page; loadMore resumes from it, and a refresh
     * replaces it only when its page arrives.
     */
    private var nextOffset = 0

    /** May be called off the main thread. */
    fun setLocationAvailable(available: Boolean) = locationState.postValue(available)

    /** The city changed: the list starts again from its first page. */
    fun refreshLocationCity() = refresh()

    fun resetLocation() = refresh()

    override fun refresh() = load(0, PageListType.REFRESH)

    override fun loadMore(isRetry: Boolean) = load(nextOffset, PageListType.APPEND)

    private fun load(offset: Int, type: PageListType) {
        viewModelScope.launch {
            try {
                val page = fetch(offset, PAGE_SIZE)
                val list = ArrayList<StreamMsg>()
                // Any page that carries sub-banners puts them in one row ahead of its feeds.
                if (page.subBannersCount > 0) list += StreamMsg.StreamSubBannerMsg(page.subBannersList.map {
                    StreamMsg.StreamSubBannerMsgItem(it.banner.img, it.subBannerTypeValue, it.banner.url)
                })
                page.feedsList.forEach {
                    val user = it.user
                    list += StreamMsg.StreamChatMaleMsg(user.uid, user.appId, user.gender, user.avatar, user.onlineStatus,
                        user.nickname, user.certified, user.age, user.height, user.job, user.desc, user.location)
                }
                // Only a refresh decides hasData, so an empty later page does not mark the list as
                // empty.
                if (type == PageListType.REFRESH) hasData.value = page.feedsCount > 0
                nextOffset = page.offset
                // items is replaced on a refresh and extended on an append, while pageLiveData
                // carries only the new page together with its load type.
                items = if (type == PageListType.REFRESH) list else items + list
                pageLiveData.value = PageList(list, page.more, type)
            } catch (e: Exception) {
                val (code, message) = GrpcErrorHandler.toErrorPair(e)
                // A failed load leaves items and nextOffset as they were, so the next loadMore
                // asks for the same offset again.
                failureLiveData.value = PageFailure(type, LoadFailure(code, message))
            }
        }
    }

    /** One page of the people near by. */
    protected open suspend fun fetch(offset: Int, num: Int): FeedPage =
        ClientCalls.unaryRpc(ApplicationScope.getScope(), FeedServiceGrpc.getGetNearMethod(),
            Pagination.newBuilder().setOffset(offset).setNum(num).setFlush(offset == 0).build())
            .let { FeedPage(it.feedsList, it.subBannersList, it.offset, it.more) }

    /** A page of the feed, as both of its calls answer it. */
    class FeedPage(val feedsList: List<BaseFeed>, val subBannersList: List<SubBanner>, val offset: Int, val more: Boolean) {
        val feedsCount get() = feedsList.size
        val subBannersCount get() = subBannersList.size
    }

    companion object {
        /**
         * Each request asks for 20 items; the offset the server returns, not this size, decides
         * where the next page starts.
         */
        const val PAGE_SIZE = 20
    }
}

/** The recommend page: the people the feed recommends (Feed service GetRecommend), a page at a time. */
class RecommendViewModel : NearbyViewModel() {
    /**
     * Pages the same way as the base, with flush set only when the offset is 0, but sends a
     * PageRequest to GetRecommend and maps the answer to the same FeedPage.
     */
    override suspend fun fetch(offset: Int, num: Int): FeedPage =
        ClientCalls.unaryRpc(ApplicationScope.getScope(), FeedServiceGrpc.getGetRecommendMethod(),
            PageRequest.newBuilder().setOffset(offset).setNum(num).setFlush(offset == 0).build())
            .let { FeedPage(it.feedsList, it.subBannersList, it.offset, it.more) }
}
