/*
 * Hosts the one-to-one chat screen on top of BaseChatFragment, with the same view wiring as the
 * stream chat plus price handling and a refund tip. After the base setup in onViewCreated, it
 * observes priceConfigData: each non-null ChatSettings updates AppEnv flags, the view model's text
 * price and the adapter, then calls judgeRefundTips. That method runs on the IO dispatcher against
 * the current user's Room database, inserting a tip message, updating the stored status row and
 * posting the message on the EventBus when the price has changed. initInputViews also selects the
 * send-message tab and replaces the flash-chat close action.
 */
package app.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.RefundTips
import app.chat.listener.ChatInputListener
import app.chat.listener.UserChatListener
import app.chat.proto.ChatSettings
import app.chat.viewmodel.BaseChatViewModel
import app.chat.viewmodel.UserChatViewModel
import app.delegate.ViewBindingDelegates
import app.env.AppEnv
import app.event.EventBus
import app.gift.dialog.DataViewModelFactory
import app.im.message.buildOutgoingMessage
import app.user.BlackListStatus
import app.user.UserSession
import app.chat.repo.IdConstants
import tv.fenlenia.jiaoyou.R
import com.abc.imchatui.databinding.FragmentUserChatBinding
import com.abc.room.ImMessageRoomDatabase
import com.altaza.imchat.imchatview.RecyclerImChatListview
import com.altaza.imchat.view.EmojiView
import com.altaza.imchat.view.RecordingTextView
import com.altaza.imchat.view.VideoGiftPlayView
import com.altaza.imchat.view.VoiceProgressView
import com.altaza.keybroad.keybroadlayout.KeyBroadMatchingSupporterLayout
import com.altaza.keybroad.view.BackEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 用户聊天Fragment
 * 专门处理单人聊天场景的UI和交互逻辑
 */
class UserChatFragment : BaseChatFragment() {

    // 自动清理的Binding，避免内存泄漏
    var binding: FragmentUserChatBinding by ViewBindingDelegates.autoCleared(this)

    /**
     * Decides, in a coroutine tied to the fragment's lifecycle, whether to insert a refund tip for
     * uid at this price. A tip is added only when price is positive, a status row exists, stored
     * msgPrice divided by 10 differs from price, user info is loaded and RefundTips text is
     * non-empty; otherwise nothing is written. Example: stored msgPrice 50 with price 5 gives 50 /
     * 10 = 5, so no tip; price 8 inserts one and stores 80.
     */
    fun judgeRefundTips(uid: String, price: Long) {
        lifecycleScope.launch(Dispatchers.IO) {
            val myUid = UserSession.getUserId()
            // The DAO comes from the database instance keyed by the signed-in user's id, so each
            // account reads its own status rows; a null result from findStatus skips the whole
            // block.
            val messageDao = ImMessageRoomDatabase.getInstance(myUid).tipsMsgDao()
            val status = messageDao.findStatus(uid, 0)
            // 是否展示退款提示
            if (price > 0 && status != null && price != status.msgPrice / 10 && viewModel.userInfo.value != null) {
                // 接口返回一段话后加入列表，否则不添加
                if (!RefundTips.getText().isNullOrEmpty()) {
                    // Built from the loaded user info with an empty string and 14; the !! relies
                    // on userInfo having passed the non-null check in the condition above.
                    val message = buildOutgoingMessage(
                        viewModel.userInfo.value!!, "", 14
                    )
                    message.sendStatus = (1)
                    message.dataTime = (System.currentTimeMillis())
                    // amount is stored as price times 10, the same scale the status check divides
                    // by, so price 5 is saved as 50.
                    message.amount = (price * 10)
                    // Inserted before the status row changes, so a failure here leaves the old
                    // msgPrice in place and the tip is considered again next time.
                    ImMessageRoomDatabase.getInstance(UserSession.getUserId()).messageDao().insertAllNow(message)

                    status.lastShowTime = System.currentTimeMillis()
                    // Saving price * 10 makes msgPrice / 10 equal price, so later calls with the
                    // same price add no further tip until the price changes.
                    status.msgPrice = price * 10
                    messageDao.updateStatuses(status)
                    // Posts the new message under chatMessageEventId so EventBus subscribers can
                    // pick it up.
                    EventBus.instance
                        .post(IdConstants.chatMessageEventId, message, true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Same inflation pattern as the stream chat with fragment_user_chat; the casts need a
     * UserChatViewModel and a UserChatListener from createViewModel and createListener, otherwise
     * ClassCastException is thrown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 使用DataBindingUtil进行布局绑定
        val binding = DataBindingUtil.inflate<FragmentUserChatBinding>(
            inflater, R.layout.fragment_user_chat, container, false
        )
        binding.vm = viewModel as UserChatViewModel
        binding.listener = listener as UserChatListener
        // 设置生命周期感知
        binding.lifecycleOwner = this
        this.binding = binding
        return binding.root
    }

    /**
     * Gathers the fifteen shared views in bindViews's parameter order and supplies them before
     * super.onViewCreated; the price observer is registered only after the base setup.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 初始化基本视图
        val et_input = view.findViewById<BackEditText>(R.id.et_input)
        val tv_placehold = view.findViewById<TextView>(R.id.tv_placehold)
        val iv_text_send = view.findViewById<ImageView>(R.id.iv_text_send)
        val im_list_view = view.findViewById<RecyclerImChatListview>(R.id.im_list_view)
        val emojiView = view.findViewById<EmojiView>(R.id.emojiView)
        val keybroad_layout = view.findViewById<KeyBroadMatchingSupporterLayout>(R.id.keybroad_layout)
        val keyboard_voice = view.findViewById<ImageView>(R.id.keyboard_voice)
        val keyboard_text = view.findViewById<ImageView>(R.id.keyboard_text)
        val rtv_recording = view.findViewById<RecordingTextView>(R.id.rtv_recording)
        val ic_cl_container = view.findViewById<ConstraintLayout>(R.id.ic_cl_container)
        val im_placehold = view.findViewById<View>(R.id.im_placehold)
        val itemDecorationLayout = view.findViewById<View>(R.id.itemDecorationLayout)
        val vip_view = view.findViewById<VideoGiftPlayView>(R.id.vip_view)
        val rv_bottom = view.findViewById<RecyclerView>(R.id.rv_bottom)
        val voice_anim_view = view.findViewById<VoiceProgressView>(R.id.voice_anim_view)

        // 绑定视图到父类
        bindViews(
            et_input, tv_placehold, iv_text_send, im_list_view, emojiView,
            keybroad_layout, keyboard_voice, keyboard_text, rtv_recording, ic_cl_container, im_placehold,
            itemDecorationLayout, vip_view, rv_bottom, voice_anim_view
        )

        // 调用父类的视图创建方法
        super.onViewCreated(view, savedInstanceState)

        // 监听配置读取
        val vm = viewModel as UserChatViewModel
        // Observed with viewLifecycleOwner, so the callback stops when the view is destroyed; a
        // null ChatSettings is ignored and earlier values stay in place.
        vm.priceConfigData.observe(viewLifecycleOwner) { settings: ChatSettings? ->
            settings ?: return@observe
            // hideCost and showContact are written to AppEnv, state held outside this fragment.
            AppEnv.hideCost = settings.chatText.hideCost
            AppEnv.showContact = settings.isShowContact

            // 更新消息价格
            vm.setTextPrice(settings.chatText.price)
            // The view model gets the new price first, then the adapter is updated and fully
            // redrawn so visible messages reflect it; if getAdapter() returns null both adapter
            // steps are skipped.
            getAdapter()?.setTextPrice(vm.userInfo.value)
            getAdapter()?.notifyDataSetChanged()

            // The refund check runs only once user info is loaded; if the settings arrive earlier,
            // no tip is considered for that emission.
            vm.userInfo.value?.let {
                // 价格拉到有数据后判断是否展示退款提示（先插入一条消息，再更新状态）
                judgeRefundTips(it.uid, settings.chatText.price)
            }
        }
    }


    /**
     * Needs viewModel already created, since it is cast to UserChatViewModel before the listener
     * is built.
     */
    override fun createListener(): ChatInputListener {
        // 创建用户聊天专用的输入监听器
        return UserChatListener(this, viewModel as UserChatViewModel) // 注入具体 ViewModel;
    }

    /**
     * The factory is given this fragment; its result must be a UserChatViewModel for the casts in
     * onCreateView and createListener.
     */
    override fun createViewModel(): BaseChatViewModel =
        DataViewModelFactory.getUserChatViewModel(this)

    /**
     * Returns an empty array, so this fragment adds no event codes of its own.
     */
    override fun getExtraEventCodes(): Array<Int> {
        return arrayOf()
    }

    /**
     * Unlike the stream chat, voice depends on the blacklist alone, with no gift check.
     */
    override fun isVoiceDisabled(): Boolean {
        return BlackListStatus.isBlackListed()
    }

    /**
     * 初始化输入相关视图
     */
    override fun initInputViews() {
        // Runs the base setup first, so the selection and click listener set below take precedence
        // over anything it put on these views.
        super.initInputViews() // 复用父类绑定与监听
        // 选中发消息模式
        requireView().findViewById<TextView>(R.id.tv_send_msg).isSelected = true
        // 关闭闪聊按钮。确保父类的点击事件不会执行
        requireView().findViewById<ImageView>(R.id.iv_close_flash_chat).setOnClickListener {
            // Replacing the click listener drops any the parent set on this button, so a tap now
            // only hides cl_flash_chat; each tap looks the layout up again through requireView().
            requireView().findViewById<ConstraintLayout>(R.id.cl_flash_chat).visibility =
                View.GONE
        }
    }

}
