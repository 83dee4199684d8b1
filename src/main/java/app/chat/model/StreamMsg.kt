/*
 * Defines the messages a stream carries: two payload-free singletons, a real-people-verify flag, a
 * sub-banner list, a banner list and a male chat profile card. Callers can branch on the sealed
 * type in one exhaustive when.
 */
package app.chat.model

sealed class StreamMsg {
    /**
     * Singleton with no payload, so a when branch can match it directly without an is check.
     */
    object StreamResetMsg : StreamMsg()
    object StreamIdleMsg : StreamMsg()
    /**
     * Element type only: it does not extend StreamMsg, and endTime is its one mutable field,
     * defaulting to 0.
     */
    data class StreamSubBannerMsgItem(
        val imageUrl: String,
        val type: Int,
        val url: String,
        var endTime: Long = 0L
    )

    data class StreamRealPeopleVerifyMsg(
        val unUse: Boolean
    ) : StreamMsg()

    data class StreamSubBannerMsg(
        val data: List<StreamSubBannerMsgItem>
    ) : StreamMsg()

    data class BannerItem(
        val img: String,
        val url: String
    )

    data class Banner(
        val bannerList: List<BannerItem>
    ) : StreamMsg()

    data class StreamChatMaleMsg(
        val uid: Long,
        val appId: Int,
        val gender: Int,
        val avatar: String,
        val isOnline: Boolean,
        val nickName: String,
        val verifyRealPeople: Boolean,
        val age: Int,
        val height: String,
        val job: String,
        val introduce: String,
        val location: String,
    ) : StreamMsg()

}
