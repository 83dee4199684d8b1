/*
 * Loads the home tab's banners and recommended anchors through two independent gRPC calls and
 * publishes each result into its own LiveData, which screens read through the read-only getters.
 * loadData starts both calls in viewModelScope, so they run concurrently, may finish in either
 * order, and are cancelled when the view model is cleared.
 */
package app.client.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.proto.BannerCoroutineStub
import app.banner.proto.FirstPageBannerResponse
import app.chat.model.AnchorItem
import app.chat.model.ConversationMsgInfo
import app.chat2.ApplicationScope
import app.common.data.Resource
import app.common.proto.BackPackGetsRequest
import app.feed.FeedServiceGrpc
import app.feed.PageRequest
import grpc.client.GrpcErrorHandler
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.launch

/**
 * The anchor's home tab: the first-page banners (Banner service) and the people recommended to her
 * (the feed's recommend list), shown in its ticker.
 */
class StreamHomeViewModel : ViewModel() {
    private val banners = MutableLiveData<Resource<FirstPageBannerResponse>>()
    private val recommends = MutableLiveData<List<AnchorItem>>()

    fun bannerData(): LiveData<Resource<FirstPageBannerResponse>> = banners

    fun recommendList(): LiveData<List<AnchorItem>> = recommends

    fun loadData() {
        viewModelScope.launch {
            // A failed banner call still posts a value: an error Resource with null data and the
            // code and message GrpcErrorHandler derives, so an observer can tell failure from
            // success.
            banners.value = try {
                Resource.success(BannerCoroutineStub(ApplicationScope.getScope()).getFirstPageBanner(BackPackGetsRequest.getDefaultInstance()))
            } catch (e: Exception) {
                val (code, message) = GrpcErrorHandler.toErrorPair(e)
                Resource.error(code, null, message)
            }
        }
        viewModelScope.launch {
            recommends.value = try {
                // Asks the feed for RECOMMEND_COUNT, that is 10, entries.
                val request = PageRequest.newBuilder().setNum(RECOMMEND_COUNT).build()
                ClientCalls.unaryRpc(ApplicationScope.getScope(), FeedServiceGrpc.getGetRecommendMethod(), request).feedsList.map {
                    // Each feed's user becomes one item, e.g. uid 42 with the online flag set
                    // gives userId "42" and onlineState 1.
                    ConversationMsgInfo(userId = it.user.uid.toString(), nickname = it.user.nickname, avatar = it.user.avatar,
                        onlineState = if (it.user.onlineStatus) 1 else 0)
                }
            } catch (e: Exception) {
                // Any failure posts an empty list, the same value an empty answer gives.
                emptyList()
            }
        }
    }

    companion object {
        const val RECOMMEND_COUNT = 10
    }
}
