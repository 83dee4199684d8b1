/*
 * Builds a home screen with two swipeable pages, a promotion banner, a top-right avatar shortcut
 * and an auto-scrolling strip of recommended anchors. The fragment serves as the source of titles,
 * count and pages for a HandLandmarksListener pager adapter, which onViewCreated creates and binds
 * to the ViewPager and tab layout. Banner and recommendation data come from StreamHomeViewModel
 * through LiveData observers tied to the view lifecycle. Promotion clicks and avatar clicks both
 * go through handleBannerClick. That method either opens a web page or starts anchor matching.
 */
package app.zenrario.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.chat.model.AnchorItem
import app.client.main.ui.adapter.BannerItemAdapter
import app.client.main.ui.adapter.RecommendAnchorAdapter
import app.client.main.home.nearby.NearbyFragment
import app.viewmodel.AppViewModelFactory
import app.client.main.viewmodel.StreamHomeViewModel
import app.analytics.Analytics
import com.facebook.drawee.view.SimpleDraweeView
import com.flyco.tablayout.SlidingScaleTabLayout
import com.altaza.bean.AuchorBean
import com.altaza.kotlin.Status
import com.altaza.ui.ImChatActivity
import com.velneria.anchor.`Client$MatchingType` as MatchingType
import com.velneria.config.`BannerOuterClass$BannerItem` as BannerItem
import com.velneria.config.`BannerOuterClass$BannerItem`.BannerType
import com.youth.banner.Banner
import com.youth.banner.indicator.Indicator
import com.youth.banner.listener.OnBannerListener
import common.core.HandLandmarksListener
import app.common.ui.BaseFragment
import lib.base.dialog.SafeClickListener
import app.media.base.picker.ImagePicker
import base.common.data.LoginUtils
import app.env.AppEnv
import app.gift.dialog.canShowGift
import app.media.save.JumpUtils
import app.media.save.ScreenUtil
import app.image.ImageLoader
import app.banner.proto.BannerItemOrBuilder
import tv.fenlenia.jiaoyou.R
import com.quavadex.ui.activity.AnchorMatchActivity

class StreamHomeFragment : BaseFragment(), HandLandmarksListener.Listener {
    private var topBanner: Banner<BannerItem, BannerItemAdapter>? = null
    /**
     * Item behind the top-right avatar. The banner-data observer sets it to the first top-right
     * item, or clears it, and the avatar click handler reads it.
     */
    private var topRightItem: BannerItemOrBuilder? = null
    private var recommendBanner: Banner<AnchorItem, RecommendAnchorAdapter>? = null

    /**
     * Both adapters start with empty lists and are filled later through setDatas when the
     * observers deliver data.
     */
    private var topBannerAdapter = BannerItemAdapter(datas = listOf())
    private var recommendAdapter = RecommendAnchorAdapter(datas = listOf())

    private var pagerAdapter: HandLandmarksListener? = null
    val viewModel: StreamHomeViewModel by viewModels(factoryProducer = { AppViewModelFactory })

    /**
     * Page titles by position. Their size is the page count, and position 0 is the recommend page
     * in getItem and the page listener.
     */
    private val titles = arrayListOf(
        "推荐",
        "同城"
    )

    override fun getPageTitle(position: Int): String {
        return titles[position]
    }

    override fun getCount(): Int {
        return titles.size
    }

    /**
     * Any position other than 0 gets the nearby page.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) StreamRecommendFragment.create() else StreamNearbyFragment.create()
    }

    fun notifyNearbyVisibility(isVisible: Boolean) {
        // Returns silently before onViewCreated has made the pager adapter, or when it has no
        // current page.
        val currentFragment = pagerAdapter?.currentFragment ?: return
        // Only a current page that is a NearbyFragment is told to scroll to top; any other page
        // type ignores the call.
        if (currentFragment is NearbyFragment) {
            currentFragment.onScrollToTop(isVisible)
        }
    }

    /** The main screen's home tab tapped again: the page on show goes back to its top and reloads. */
    fun refresh(clickTab: Boolean) = notifyNearbyVisibility(clickTab)

    fun startMatching(type: MatchingType) {
        // Matching returns early when canShowGift() is false. Otherwise AnchorMatchActivity opens
        // only from the picker's onGranted callback, and onDenied does nothing.
        if (!canShowGift()) return
        ImagePicker().pick(activity, object : ImagePicker.ImagePickerListener() {
            override fun onDenied() {
            }

            override fun onGranted() {
                AnchorMatchActivity.start(context, type)
            }

        })
    }

    fun handleBannerClick(item: BannerItemOrBuilder) {
        // Full-screen H5 opens the url as a page, and plain H5 opens it as a dialog carrying the
        // app id. The two match types start video or audio matching. Any other type is ignored.
        when (item.bannerType) {
            BannerType.BANNER_TYPE_FULL_SCREEN_H5 -> {
                JumpUtils.JumpBuilder.create(item.url).setShare(false).setHideTopbar(true).navigate()
            }
            BannerType.BANNER_TYPE_H5 -> {
                JumpUtils.H5DialogJump.createDialog(item.url)
                    .setAppId(AppEnv.APP_ID.toString())
                    .setShare(false)
                    .setHideTopbar(true)
                    .navigate()
            }
            BannerType.BANNER_TYPE_VIDEO_MATCH -> {
                startMatching(MatchingType.MATCHING_TYPE_VIDEO)
            }
            BannerType.BANNER_TYPE_AUDIO_MATCH -> {
                startMatching(MatchingType.MATCHING_TYPE_AUDIO)
            }
            else -> {
                // do nothing
            }
        }
    }

    fun observeRecommendList() {
        // Must run after the view exists, since it observes with viewLifecycleOwner. A null or
        // empty list clears the adapter and hides the strip. A non-empty list shows it first and
        // then sets the data.
        viewModel.recommendList().observe(viewLifecycleOwner, Observer { list ->
            if (list.isNullOrEmpty()) {
                recommendAdapter.setDatas(ArrayList())
                recommendBanner?.visibility = View.GONE
            } else {
                recommendBanner?.visibility = View.VISIBLE
                recommendAdapter.setDatas(list)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.stream_home_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The tab view is padded for the status bar.
        LoginUtils.fitStatusBar(view.findViewById(R.id.tab_view))
        pagerAdapter = HandLandmarksListener(childFragmentManager, this)
        val pager = view.findViewById<ViewPager>(R.id.view_pager)
        // The pager gets its adapter before the tab layout is bound to it.
        pager.adapter = pagerAdapter
        val tabLayout = view.findViewById<SlidingScaleTabLayout>(R.id.tab_view)
        tabLayout.setViewPager(view.findViewById<ViewPager>(R.id.view_pager))

        // 监听tab
        view.findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(StreamHomePageListener())

        topBanner = findViewById(R.id.promotion_banner)
        // Both indicator widths are 5 dp, converted to pixels.
        topBanner!!.setAdapter(topBannerAdapter).setIndicator(
            view.findViewById<View>(R.id.indicator) as Indicator, false
        ).setIndicatorWidth(
            ScreenUtil.dpToPx(5f),
            ScreenUtil.dpToPx(5f)
        ).setIndicatorSpace(5)
            .setOnBannerListener(object : OnBannerListener<BannerItem> {
                override fun OnBannerClick(data: BannerItem?, position: Int) {
                    // A null banner item is ignored.
                    if (data == null) return
                    handleBannerClick(data)
                }
            })

        recommendBanner = findViewById(R.id.banner)
        // User swiping is turned off on the recommendation strip.
        recommendBanner?.setUserInputEnabled(false)
        recommendBanner?.setAdapter(recommendAdapter)
            ?.setOnBannerListener(object : OnBannerListener<AnchorItem> {
                override fun OnBannerClick(item: AnchorItem?, position: Int) {
                    // 进入私聊
                    if (item?.userId == null) {
                        return
                    }
                    val bean = AuchorBean()
                    bean.uid = item.userId
                    bean.nickname = item.nickname
                    bean.avatar = item.avatar
                    ImChatActivity.start(mContext, bean)
                    Analytics.track(
                        "A_Stream_Home_recommend_IM_scrolling",
                        "位置" to "女-首页-推荐-消息滚动",
                        "事件类型" to "click"
                    )
                }
            })

        view.findViewById<SimpleDraweeView>(R.id.avatar_view).setOnClickListener(object: SafeClickListener() {
            override fun onSafeClick(v: View) {
                // Nothing happens while topRightItem or its url is null. This covers the time
                // before banner data arrives and also an empty top-right list.
                if (topRightItem?.url == null) {
                    return
                }
                handleBannerClick(topRightItem!!)
            }
        })

        // The recommendation observer is registered before loadData() starts the view model's
        // loading.
        observeRecommendList()
        viewModel.loadData()
        viewModel.bannerData().observe(viewLifecycleOwner, Observer {
            // An error result hides both the promotion banner and the avatar, and the rest of the
            // observer is skipped.
            if (it.status == Status.ERROR) {
                topBanner?.visibility = View.GONE
                view.findViewById<SimpleDraweeView>(R.id.avatar_view).visibility = View.GONE
                return@Observer
            }

            val data = it.data
            // Even when several top-right items arrive, only the first one drives the avatar, and
            // its icon is loaded into it. An empty list hides the avatar and clears topRightItem
            // so that later clicks do nothing.
            if (data?.topRightBannerItemsList.isNullOrEmpty()) {
                view.findViewById<SimpleDraweeView>(R.id.avatar_view).visibility = View.GONE
                topRightItem = null
            } else {
                view?.findViewById<SimpleDraweeView>(R.id.avatar_view)?.visibility = View.VISIBLE
                val avatar = view?.findViewById<SimpleDraweeView>(R.id.avatar_view)
                topRightItem = data!!.topRightBannerItemsList.firstOrNull()
                ImageLoader.getInstance().load(avatar, topRightItem?.icon, "banner")
            }

            // The bottom-right items feed the topBanner view. An empty or missing list hides that
            // view.
            if (data?.bottomRightBannerItemsList.isNullOrEmpty()) {
                topBanner?.visibility = View.GONE
            } else {
                topBanner?.visibility = View.VISIBLE
                topBannerAdapter.setDatas(data!!.bottomRightBannerItemsList)
            }
        })
    }

    class StreamHomePageListener : ViewPager.SimpleOnPageChangeListener() {
        /**
         * Only positions 0 and 1 send an analytics event; any other position is not tracked.
         */
        override fun onPageSelected(position: Int) {
            if (position == 0) {
                Analytics.track(
                    "A_Stream_Home_recommend",
                    "位置" to "女-首页-推荐",
                    "事件类型" to "click"
                )
            } else if (position == 1) {
                Analytics.track(
                    "A_Stream_Home_nearby",
                    "位置" to "女-首页-附近",
                    "事件类型" to "click"
                )
            }
        }
    }

    companion object {
        fun create(): StreamHomeFragment {
            return StreamHomeFragment()
        }

        /**
         * Same as create(); both return a new fragment with no arguments.
         */
        fun newInstance() = create()
    }
}
