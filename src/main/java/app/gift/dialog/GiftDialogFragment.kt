/*
 * Shows a bottom dialog of gift and prop pages in a tabbed view pager for one receiver read from
 * the arguments. The view model's giftGroups LiveData feeds the page adapter. Gift panels call
 * back into this fragment through GiftDialogListener to select, send or recharge. Launcher.show
 * stores the send scene in a shared static and posts a showing event of true, and onDestroy posts
 * false. The scene decides which gifts reloadGiftInfo asks for and whether pages get the link
 * background.
 */
package app.gift.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.SparseArray
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.chat.repo.IdConstants
import app.chat.repo.ResourceIds
import app.chat.repo.StyleIds
import app.chat.binding.TabLayoutBinding as ChatDialogGfitLayoutBinding
import app.chat.CacheManager
import app.dialog.SafeDialogFragment
import app.gift.dialog.entity.GiftGroupUi
import app.gift.dialog.entity.GiftInfo
import app.gift.dialog.entity.PackageInfo
import app.gift.dialog.recharge.RechargeHint
import app.env.AppEnv
import app.event.EventBus
import base.common.data.LoginUtils
import app.user.UserSession
import app.media.save.JumpUtils
import app.media.save.LogStub
import app.chat.viewmodel.GiftDialogViewModel
import app.gift.web.H5Urls
import app.nav.Navigator
import com.flyco.tablayout.SlidingScaleTabLayout
import com.altaza.bean.AuchorBean
import com.altaza.imchat.GiftPanelView
import com.altaza.imchat.view.PropCardView
import com.altaza.kotlin.FragmentViewBinding
import com.altaza.kotlin.Status
import com.altaza.view.CanNotScrollViewPager
import com.velneria.gift.`GiftOuterClass$EnumGiftSendScene` as EnumGiftSendScene
import com.velneria.gift.`GiftOuterClass$EnumGiftType` as EnumGiftType

class GiftDialogFragment : SafeDialogFragment(), GiftDialogListener {
    private val binding by FragmentViewBinding<ChatDialogGfitLayoutBinding>(
        ChatDialogGfitLayoutBinding::class.java, -1, false, this
    )
    private val viewModel: GiftDialogViewModel by viewModels()
    private lateinit var adapter: GiftPagerAdapter
    /**
     * Sum of item counts in the group with id -1000, set by selectSpecialTab only when it exceeds
     * the cached value. Zero means no dot is pending.
     */
    private var giftTotal = 0
    /**
     * Page views keyed by gift group id, so instantiateItem reuses a view for a group instead of
     * inflating it again.
     */
    private val viewCache = SparseArray<ViewGroup>(5)
    /**
     * Cleared at the end of onViewCreated and checked in onStart before the balance is reloaded
     * there.
     */
    private var firstStart = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, StyleIds.giftDialog)
        // With no arguments the dialog dismisses, and the block below is skipped.
        if (arguments == null) {
            dismiss()
        }
        arguments?.let { arguments ->
            val receiver: AuchorBean = arguments.getParcelable("key_receiver") ?: run {
                dismiss()
                return
            }
            viewModel.userInfo = receiver
            viewModel.linkId = arguments.getLong("link_id", 0L)
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only the back key's ACTION_DOWN is consumed and closes the dialog. Its ACTION_UP and
        // every other key return false.
        dialog.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                closeDialog()
                true
            } else {
                false
            }
        }
        val attributes = dialog.window?.attributes
        // A zero dim amount leaves the screen behind the dialog undimmed. The attributes are
        // assigned back so the window applies the change.
        attributes?.dimAmount = 0f
        dialog.window?.let { window ->
            attributes?.let { attributes ->
                window.attributes = attributes
            }
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These binding fields are set on every call, even when an existing view is returned
        // below.
        binding.isMuted = false
        binding.viewModel = viewModel
        binding.presenter = this
        binding.dialog = this
        binding.status = Status.LOADING
        if (view != null) {
            return view
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the dialog full width, as tall as its content and pinned to the bottom. This
        // assumes the dialog and its window already exist.
        val window = dialog?.window!!
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        dialog!!.onWindowAttributesChanged(params)
        binding.isVisible = isLinkScene()
        adapter = GiftPagerAdapter()
        view.findViewById<CanNotScrollViewPager>(ResourceIds.giftViewPager).setCanScrollHorizontal(true)
        view.findViewById<CanNotScrollViewPager>(ResourceIds.giftViewPager).adapter = adapter
        view.findViewById<SlidingScaleTabLayout>(ResourceIds.giftTabLayout)
            .setViewPager(view.findViewById(ResourceIds.giftViewPager))

        // Selecting a prop tab sets isOnline. If a dot is pending, it hides that tab's dot and
        // stores giftTotal in the user's cache.
        view.findViewById<CanNotScrollViewPager>(ResourceIds.giftViewPager)
            .addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    val isPropTab =
                        viewModel.giftGroups.value?.data?.getOrNull(position)?.isProp == true
                    binding.isOnline = isPropTab
                    if (isPropTab && 0 != giftTotal) {
                        view.findViewById<SlidingScaleTabLayout>(ResourceIds.giftTabLayout)
                            .hideMsg(position)
                        CacheManager.getInstance(UserSession.getUserId())
                            .setGiftTotal(giftTotal)
                    }
                }
            })

        // The status always drives the loading state. Pages and tabs refresh only on a success
        // with a non-empty list, and then the dot check runs.
        viewModel.giftGroups.observe(viewLifecycleOwner) {
            binding.status = it.status
            if (it.status == Status.SUCCESS && it.data?.isNotEmpty() == true) {
                adapter.setGifts(it.data!!)
                view.findViewById<SlidingScaleTabLayout>(ResourceIds.giftTabLayout).notifyDataSetChanged()
                selectSpecialTab()
            }
        }
        firstStart = false
        // Runs after the observer is registered so the first result reaches the adapter.
        loadGifts()
    }

    override fun onStart() {
        super.onStart()
        if (!firstStart) {
            viewModel.reloadBalance()
        }
    }

    override fun onDestroyView() {
        val viewPager = view?.findViewById<CanNotScrollViewPager>(ResourceIds.giftViewPager)
        // The listener holds the fragment's view, so it is removed before the view is destroyed.
        viewPager?.clearOnPageChangeListeners()
        super.onDestroyView()
    }

    override fun onDestroy() {
        EventBus.getInstance().post(IdConstants.giftDialogShowingKey(), false, null)
        super.onDestroy()
    }

    override fun onSendClick() {
        if (!LoginUtils.checkLogin()) return
        JumpUtils.H5DialogJump.createDialog(H5Urls.userGiftPage)
            .setUid(viewModel.userInfo.uid)
            .setAppId(AppEnv.APP_ID.toString())
            .setShare(false)
            .navigate()
    }

    override fun onGiftClick(index: Int, view: View, giftInfo: GiftInfo) {
        // Set once the user has picked any gift.
        binding.isMuted = true
        viewModel.selectGift(giftInfo)
    }

    override fun onRetry() {
        loadGifts()
    }

    override fun onNoBalance(lack: Boolean) {
        if (!LoginUtils.checkLogin()) return
        Navigator.openRecharge("gift")
    }

    override fun onGiftSend(giftInfo: GiftInfo, count: Long) {
        if (!LoginUtils.checkLogin()) return
        // Sending needs balanceGold of at least price / 10. A price of 500 needs 50, and less
        // opens the recharge hint instead.
        val balance = viewModel.balance.value!!
        if (balance.balanceGold < giftInfo.price / 10) {
            RechargeHint.showDialog(requireContext()) {
                Navigator.setRechargeHintVisible(false)
            }
            return
        }
        // 赠送礼物成功后如果是webm礼物就关闭窗口
        viewModel.sendGift(giftSendScene).observe(viewLifecycleOwner) {
            // Results that arrive after the fragment has lost its host, or that did not succeed,
            // are ignored. Only a webm gift closes the dialog.
            if (null == host || it.status != Status.SUCCESS) return@observe
            if (it.data?.type == EnumGiftType.ENUM_GIFT_TYPE_WEBM_GIFT) {
                dismiss()
            }
        }
    }

    /**
     * Each page comes from one gift group. Cached views are rebound and tagged with the group id
     * and position, so getItemPosition can tell when a group moved or vanished after setGifts.
     */
    private inner class GiftPagerAdapter : PagerAdapter() {
        var gifts: List<GiftGroupUi> = emptyList()
            private set

        override fun getCount(): Int {
            return gifts.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val group = gifts[position]
            val key: Int = group.id
            LogStub.logDebug("GiftDialogFragment", "1 .key $key")
            // Built once per group id: prop groups get a PropCardView, and others get a
            // GiftPanelView wired to this fragment's callbacks.
            if (null == viewCache[key]) {
                LogStub.logDebug("GiftDialogFragment", "2 .key $key")
                val view: FrameLayout = if (group.isProp) {
                    PropCardView(container.context).also {
                        it.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        it.setIsLinkingBackground(isLinkScene())
                    }
                } else {
                    GiftPanelView(container.context).also {
                        it.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        it.setGiftDialogListener(this@GiftDialogFragment)
                        it.setIsLinkingBackground(isLinkScene())
                    }
                }
                viewCache.put(key, view)
            }
            // Cached or new, the view is given the group's current items and fresh tags.
            val view: ViewGroup = viewCache[key]
            if (group.isProp) {
                val propCardView = view as PropCardView
                propCardView.tag = key
                propCardView.setTag(ResourceIds.pageIndexTag, position)
                propCardView.setDataResource(group.items)
            } else {
                val giftPanelView = view as GiftPanelView
                giftPanelView.setDataResource(group.items)
                giftPanelView.tag = key
                giftPanelView.setTag(ResourceIds.pageIndexTag, position)
            }
            container.addView(view)
            return view
        }

        /**
         * A view stays only while its tagged position still holds a group with the same id. For
         * example, going from groups [1, 2] to [2], the view tagged 0 with id 1 sees id 2 there
         * and gets POSITION_NONE, so it is destroyed and rebuilt.
         */
        override fun getItemPosition(view: Any): Int {
            if (view is View) {
                val position = view.getTag(ResourceIds.pageIndexTag) as Int
                return if (position < gifts.size && view.tag == gifts[position].id) {
                    POSITION_UNCHANGED
                } else {
                    POSITION_NONE
                }
            }
            return super.getItemPosition(view)
        }

        fun setGifts(value: List<GiftGroupUi>) {
            // An empty list or an equal list is ignored, so the current pages stay.
            if (value.isNotEmpty() && this.gifts != value) {
                this.gifts = value
                notifyDataSetChanged()
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
            container.removeView(any as View)
        }

        /**
         * Linear search by group id. It returns -1 when no group matches.
         */
        fun findGiftTabIndex(tabId: Int): Int {
            gifts.forEachIndexed { index, giftGroup ->
                if (giftGroup.id == tabId) {
                    return index
                }
            }
            return -1
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return gifts[position].title
        }
    }

    /**
     * giftSendScene is static, so it is shared by every instance, and each show call overwrites it
     * before the fragment is created.
     */
    companion object Launcher {
        /**
         * Read by isLinkScene, loadGifts and onGiftSend for the current dialog.
         */
        var giftSendScene = EnumGiftSendScene.ENUM_GIFT_SEND_SCENE_DEFAULT

        fun show(
            activity: FragmentActivity,
            bundle: Bundle,
            giftSendScene: EnumGiftSendScene = EnumGiftSendScene.ENUM_GIFT_SEND_SCENE_DEFAULT
        ) {
            this.giftSendScene = giftSendScene
            EventBus.getInstance().post(IdConstants.giftDialogShowingKey(), true, null)
            GiftDialogFragment().apply { arguments = bundle }
                .show(activity.supportFragmentManager, "GiftDialogFragment")
        }
    }

    private fun isLinkScene() =
        giftSendScene == EnumGiftSendScene.ENUM_GIFT_SEND_SCENE_LINK_AUDIO ||
                giftSendScene == EnumGiftSendScene.ENUM_GIFT_SEND_SCENE_LINK_VIDEO

    private fun closeDialog() {
        dismiss()
    }

    private fun loadGifts() {
        // Shows loading, then asks for both the balance and the scene's gifts. Results arrive
        // through the observed LiveData.
        binding.status = Status.LOADING
        viewModel.reloadBalance()
        viewModel.reloadGiftInfo(giftSendScene)
    }

    @Suppress("UNCHECKED_CAST")
    private fun selectSpecialTab() {
        val giftId = -1000
        val tabIndex = adapter.findGiftTabIndex(giftId)
        if (tabIndex == -1) {
            return
        }
        val cache = CacheManager.getInstance(UserSession.getUserId())
        var total: Long = 0
        (adapter.gifts.getOrNull(tabIndex)?.items as List<PackageInfo>).forEach {
            total += it.count
        }
        if (total > cache.getCachedBalance()) {
            giftTotal = total.toInt()
            view?.findViewById<SlidingScaleTabLayout>(ResourceIds.giftTabLayout)
                ?.showDot(tabIndex)
        }
    }
}
