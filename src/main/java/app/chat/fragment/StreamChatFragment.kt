/*
 * Hosts the live-stream chat screen on top of BaseChatFragment, supplying the stream-specific view
 * model, input listener, layout and voice rule. onCreateView casts the view model and listener
 * that createViewModel and createListener produce, so both must already exist when the view is
 * inflated. onViewCreated then looks up the shared input and list views, hands them to bindViews,
 * and only after that runs the base setup.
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
import androidx.recyclerview.widget.RecyclerView
import app.chat.listener.ChatInputListener
import app.chat.listener.StreamChatListener
import app.chat.viewmodel.BaseChatViewModel
import app.chat.viewmodel.StreamChatViewModel
import app.delegate.ViewBindingDelegates
import app.gift.dialog.DataViewModelFactory
import app.gift.dialog.canShowGift
import app.user.BlackListStatus
import tv.fenlenia.jiaoyou.R
import com.abc.imchatui.databinding.FragmentStreamChatBinding
import com.altaza.imchat.imchatview.RecyclerImChatListview
import com.altaza.imchat.view.EmojiView
import com.altaza.imchat.view.RecordingTextView
import com.altaza.imchat.view.VideoGiftPlayView
import com.altaza.imchat.view.VoiceProgressView
import com.altaza.keybroad.keybroadlayout.KeyBroadMatchingSupporterLayout
import com.altaza.keybroad.view.BackEditText

/**
 * 直播聊天Fragment
 * 专门处理直播场景的聊天UI和交互逻辑
 */
class StreamChatFragment : BaseChatFragment() {

    // 自动清理的Binding，避免内存泄漏
    var binding: FragmentStreamChatBinding by ViewBindingDelegates.autoCleared(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Inflates fragment_stream_chat through data binding and attaches the view model and listener
     * as layout variables; the returned root becomes the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // 使用DataBindingUtil进行布局绑定
        val binding = DataBindingUtil.inflate<FragmentStreamChatBinding>(
            inflater, R.layout.fragment_stream_chat, container, false
        )
        // These casts need createViewModel and createListener to have supplied a
        // StreamChatViewModel and a StreamChatListener; any other type throws ClassCastException
        // here.
        binding.vm = viewModel as StreamChatViewModel
        binding.listener = listener as StreamChatListener
        // 设置生命周期感知
        binding.lifecycleOwner = this
        // Stored into the auto-cleared property only after the variables and lifecycle owner are
        // set, so later reads of binding see a fully wired layout.
        this.binding = binding
        return binding.root
    }

    /**
     * Collects the fifteen views the shared chat logic uses, in the parameter order bindViews
     * takes, and passes them in before super.onViewCreated so they are already supplied when the
     * base setup runs.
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
    }

    /**
     * Builds the listener from this fragment and the existing view model, so viewModel must be set
     * before this runs or the cast fails.
     */
    override fun createListener(): ChatInputListener {
        // 创建直播聊天专用的输入监听器
        return StreamChatListener(this, viewModel as StreamChatViewModel) // 注入具体 ViewModel;
    }

    /**
     * The factory receives this fragment; the instance it returns is what onCreateView and
     * createListener later cast to StreamChatViewModel.
     */
    override fun createViewModel(): BaseChatViewModel =
        DataViewModelFactory.getStreamChatViewModel(this)

    override fun getExtraEventCodes(): Array<Int> {
        // 直播聊天没有额外的事件代码
        return arrayOf()
    }

    /**
     * Returns true when the user is blacklisted or canShowGift() is false; only a non-blacklisted
     * user for whom gifts can be shown gets false.
     */
    override fun isVoiceDisabled(): Boolean {
        return BlackListStatus.isBlackListed() || !canShowGift()
    }

}
