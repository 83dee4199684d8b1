// Stand-in for the app's backend: the Feed service (pages of other users, nearest or recommended)
// and the CommonDot service (the app's call and session reports, kept in order).
package stubs.backend

import app.feed.FeedResponse
import app.feed.FeedResponse2
import app.feed.FeedServiceGrpc
import app.frontend.dot.AnchorSendNewSessionResponse
import app.frontend.dot.CommonDotMethods
import app.common.proto.BackPackGetsRequest
import app.chat.proto.UserProfile
import com.velneria.feed.`BaseFeedOuterClass$BaseFeed`
import java.util.Collections
import java.util.WeakHashMap

object FeedCalls : Calls {
    /** One page of the users other than the caller, by uid, from [offset]; the next offset and whether more follow. */
    private fun Backend.page(offset: Int, num: Int): Triple<List<`BaseFeedOuterClass$BaseFeed`>, Int, Boolean> {
        val me = caller().uid
        val others = users.values.filter { it.uid != me }.sortedBy { it.uid }
        val page = others.drop(offset).take(num).map {
            val user = UserProfile.newBuilder().setUid(it.uid).setNickname(it.baseInfo.nickname)
                .setAvatar(it.baseInfo.avatar).setGender(it.baseInfo.gender).build()
            `BaseFeedOuterClass$BaseFeed`.newBuilder().setFeedId(it.uid).setTitle(it.baseInfo.nickname).setUser(user).build()
        }
        val next = offset + page.size
        return Triple(page, next, next < others.size)
    }

    override fun calls() = listOf(
        call(FeedServiceGrpc.getGetNearMethod()) { request ->
            val (feeds, next, more) = page(request.offset, request.num)
            FeedResponse.newBuilder().addAllFeeds(feeds).setOffset(next).setMore(more).build()
        },
        call(FeedServiceGrpc.getGetRecommendMethod()) { request ->
            val (feeds, next, more) = page(request.offset, request.num)
            FeedResponse2.newBuilder().addAllFeeds(feeds).setOffset(next).setMore(more).build()
        },
    )
}

object CommonDotCalls : Calls {
    private val reports = Collections.synchronizedMap(WeakHashMap<Backend, MutableList<String>>())

    /** The reports received, oldest first: "link <caller> <prepareId> <anchor>" or "session <caller> <opposite>". */
    fun reports(backend: Backend): MutableList<String> = reports.getOrPut(backend) { Collections.synchronizedList(ArrayList()) }

    override fun calls() = listOf(
        call(CommonDotMethods.getLinkReceivedMethod()) { request ->
            reports(this) += "link ${caller().uid} ${request.prepareId} ${request.anchor}"
            BackPackGetsRequest.getDefaultInstance()
        },
        call(CommonDotMethods.getAnchorSendNewSessionMethod()) { request ->
            reports(this) += "session ${caller().uid} ${request.oppositeUid}"
            AnchorSendNewSessionResponse.getDefaultInstance()
        },
    )
}
