/*
 * Defines the closed set of home-screen states: a sub-banner list, a banner list, an anchor card
 * that carries its user's profile, and a tips state with a mutable count. Because the class is
 * sealed, a when over it can cover every case without an else branch.
 */
package app.chat.model

import tv.fenlenia.jiaoyou.data.entity.SubBannerType

sealed class HomeState {
    data class SubBanner(val bannerList: List<SubBannerItem>) : HomeState() {
        data class SubBannerItem(
            val subBannerType: SubBannerType,
            val img: String,
            val url: String
        )
    }

    data class Banner(val bannerList: List<BannerItem>) : HomeState() {
        data class BannerItem(val img: String, val url: String)
    }

    data class AnchorItem(
        val img: String,
        val title: String,
        val corner: String,
        val feedId: Long,
        val userInfo: AnchorInfo
    ) : HomeState() {
        /**
         * All fields are non-null vals with no defaults, so callers must supply every one.
         */
        data class AnchorInfo(
            val uid: Long,
            val nickname: String,
            val avatar: String,
            val gender: Int,
            val onlineState: Boolean,
            val birthday: String,
            val age: Int,
            val appid: Int,
            val app_name: String
        )
    }

    //count: 当前可用的次数
    data class FreeLinkChanceTips(var count: Long) : HomeState()
}
