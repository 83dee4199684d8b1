/*
 * The base of a one-to-one chat page. Subclasses supply the view model, the input listener, extra
 * event codes and the voice switch. A subclass must call bindViews before onViewCreated runs,
 * because every view step goes through nullable fields and skips quietly when a view is missing.
 * The view model is registered on the event bus for the fragment's whole life, while the message
 * list and quick replies are observed per view. Row taps come back through
 * ChatViewHolderBase.Listener.
 */
package app.chat.fragment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.keybroad.KeyIconInfo
import app.base.keybroad.listener.KeyBroadListener
import app.chat.gift.quick.item.FastChatItem
import app.chat.listener.ChatInputListener
import app.chat.viewholder.ChatViewHolderBase
import app.chat.viewmodel.BaseChatViewModel
import app.event.EventBus
import app.gift.dialog.model.ChatMessage
import app.gift.dialog.model.VoiceInfo
import app.im.audio.AudioPlayer
import app.media.save.IdRegistry
import com.altaza.bean.AuchorBean
import com.altaza.imchat.imchatview.RecyclerImChatListview
import com.altaza.imchat.view.EmojiView
import com.altaza.imchat.view.RecordingTextView
import com.altaza.imchat.view.VideoGiftPlayView
import com.altaza.imchat.view.VoiceProgressView
import com.altaza.viewmodel.MsgBehaviour
import com.altaza.keybroad.keybroadlayout.KeyBroadMatchingSupporterLayout
import com.altaza.keybroad.view.BackEditText
import com.altaza.picturecreate.ImChatPhotoView
import com.altaza.ui.ImChatActivity

/**
 * The chat with one user, as ImChatActivity hands it in (argument ImChatActivity.KEY_USER): the
 * message list, the quick replies, and the input panel that switches between typing, the emoji
 * panel and holding to talk. The user's and the anchor's pages add their view model and listener.
 * The page answers its rows' taps: a voice plays, an image opens full-screen, a failed message is sent
 * again, a deleted one goes.
 */
abstract class BaseChatFragment : Fragment(), ChatViewHolderBase.Listener {

    /**
     * Created on first access, which is the event registration in onCreate, so createViewModel
     * must work before any view exists.
     */
    val viewModel: BaseChatViewModel by lazy { createViewModel() }
    /**
     * Created when first used: in initInputViews for the recording button, or on a later tap.
     */
    val listener: ChatInputListener by lazy { createListener() }

    /**
     * Set in onViewCreated and null before that, so showOutgoing does nothing until the list
     * exists.
     */
    private var adapter: ChatMessageAdapter? = null
    private var etInput: BackEditText? = null
    private var tvPlacehold: TextView? = null
    private var ivTextSend: ImageView? = null
    private var imListView: RecyclerImChatListview? = null
    private var emojiView: EmojiView? = null
    private var keyBroadLayout: KeyBroadMatchingSupporterLayout? = null
    private var keyboardVoice: ImageView? = null
    private var keyboardText: ImageView? = null
    private var rtvRecording: RecordingTextView? = null
    private var voiceAnimView: VoiceProgressView? = null
    private var rvBottom: RecyclerView? = null
    /**
     * Created on the first voice tap. onDestroy touches it only when something has played, so a
     * page with no voice never builds one.
     */
    private val player by lazy { AudioPlayer() }
    /**
     * The voice last started; its animated flag is cleared when another voice starts.
     */
    private var playing: VoiceInfo? = null

    abstract fun createListener(): ChatInputListener

    abstract fun createViewModel(): BaseChatViewModel

    /** Event codes the view model hears beyond the ban countdown and intimacy changes. */
    abstract fun getExtraEventCodes(): Array<Int>

    abstract fun isVoiceDisabled(): Boolean

    fun getAdapter(): ChatMessageAdapter? = adapter

    /**
     * Only the views this class uses are kept; icClContainer, imPlacehold, itemDecorationLayout
     * and vipView are accepted and not stored.
     */
    @Suppress("UNUSED_PARAMETER")
    fun bindViews(
        etInput: BackEditText?, tvPlacehold: TextView?, ivTextSend: ImageView?, imListView: RecyclerImChatListview?,
        emojiView: EmojiView?, keyBroadLayout: KeyBroadMatchingSupporterLayout?, keyboardVoice: ImageView?,
        keyboardText: ImageView?, rtvRecording: RecordingTextView?, icClContainer: ConstraintLayout?, imPlacehold: View?,
        itemDecorationLayout: View?, vipView: VideoGiftPlayView?, rvBottom: RecyclerView?, voiceAnimView: VoiceProgressView?,
    ) {
        this.etInput = etInput
        this.tvPlacehold = tvPlacehold
        this.ivTextSend = ivTextSend
        this.imListView = imListView
        this.emojiView = emojiView
        this.keyBroadLayout = keyBroadLayout
        this.keyboardVoice = keyboardVoice
        this.keyboardText = keyboardText
        this.rtvRecording = rtvRecording
        this.rvBottom = rvBottom
        this.voiceAnimView = voiceAnimView
    }

    /**
     * The two fixed codes come first, then the subclass's codes; for example, one extra code gives
     * three registrations. The list is built again in onDestroy, so getExtraEventCodes must return
     * the same codes both times for every registration to be undone.
     */
    private fun eventCodes() = arrayOf(IdRegistry.getBanCountdownId(), IdRegistry.getIntimacyChangeId()) + getExtraEventCodes()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration happens here rather than per view, so the view model keeps hearing events
        // while the fragment's view is torn down and rebuilt.
        eventCodes().forEach { EventBus.getInstance().register(it, viewModel) }
    }

    override fun onDestroy() {
        // The player is stopped only if a voice was started.
        playing?.let { player.stop() }
        // Unregistration comes before super.onDestroy, while the view model is still this
        // fragment's.
        eventCodes().forEach { EventBus.getInstance().unregister(it, viewModel) }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is made for each view, so a rebuilt view does not reuse rows from the old
        // one.
        val messages = ChatMessageAdapter(this)
        adapter = messages
        imListView?.adapter = messages
        // Observing with viewLifecycleOwner ends these observers with the view, so a rebuilt view
        // does not add a second set.
        viewModel.msgEvent.observe(viewLifecycleOwner) { event ->
            event ?: return@observe
            messages.show(event)
            // Every behaviour except LOAD_MORE scrolls to the newest message, so paging through
            // history does not make the list jump.
            if (event.msgBehaviour != MsgBehaviour.LOAD_MORE) imListView?.scrollToBottom()
            // Earnings are asked for only when a whole page arrives, not for single new messages.
            if (event.msgBehaviour == MsgBehaviour.FIRST_PAGE || event.msgBehaviour == MsgBehaviour.LOAD_MORE) showEarnings(messages)
        }
        val replies = QuickReplyAdapter()
        rvBottom?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvBottom?.adapter = replies
        // A null list shows no quick replies.
        viewModel.localMsgList.observe(viewLifecycleOwner) { replies.submit(it.orEmpty()) }
        initInputViews()
        val user = peer()
        // The user comes from the arguments only when the view model has none yet, so a rebuilt
        // view does not load the first page again.
        if (user != null && viewModel.userInfo.value == null) {
            viewModel.userInfo.value = user
            viewModel.loadInitialData()
        }
    }

    /** The reply-earnings status of the paid messages shown, as the backend tells it; the local store keeps it too. */
    private fun showEarnings(messages: ChatMessageAdapter) {
        // The range 0 to size minus 1 covers every message in the adapter, and a null LiveData
        // means nothing is observed.
        viewModel.getEarningsStatus(0, messages.messages.size - 1, messages.messages)?.observe(viewLifecycleOwner) { result ->
            val statuses = result.data?.takeIf { it.isNotEmpty() } ?: return@observe
            // Statuses are matched by tranceId; messages without a returned status are left
            // unchanged.
            messages.messages.forEach { message -> statuses[message.tranceId]?.let { message.msgEarningsStatus = it } }
            // The view model is given the same statuses so it can update its own copies.
            viewModel.updateLocalMsgStatus(statuses)
            messages.notifyDataSetChanged()
        }
    }

    @Suppress("DEPRECATION")
    private fun peer(): AuchorBean? {
        val args = arguments ?: return null
        // From API 33 the typed getParcelable is used; older versions use the untyped form, which
        // is why deprecation is suppressed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) args.getParcelable(ImChatActivity.KEY_USER, AuchorBean::class.java)
        else args.getParcelable(ImChatActivity.KEY_USER)
    }

    /** The input panel: send button, typing or holding to talk, and the emoji panel under the bar. */
    open fun initInputViews() {
        // Send, mode switches and gift taps are all handed to the listener, which decides what
        // each one does.
        ivTextSend?.setOnClickListener { listener.onSendClick(it) }
        keyboardVoice?.setOnClickListener { listener.onVoiceModeClick(it) }
        keyboardText?.setOnClickListener { listener.onTextModeClick(it) }
        rtvRecording?.recordTouchListener = listener
        // The gift icon is looked up in this fragment's view, so it is found only after the view
        // exists.
        view?.findViewById<View>(tv.fenlenia.jiaoyou.R.id.iv_gift)?.setOnClickListener { listener.onGiftClick(it) }
        // The placeholder shows only while the field is empty, for example after clearInput.
        etInput?.doAfterTextChanged { tvPlacehold?.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE }
        emojiView?.attach(etInput)
        // Without keyBroadLayout the panel wiring and the reset to typing mode below are both
        // skipped.
        val supporter = keyBroadLayout ?: return
        val emojiIcon = view?.findViewById<View>(tv.fenlenia.jiaoyou.R.id.iv_emoji)
        val input = etInput
        supporter.setupEditText(input)
        if (emojiIcon != null && emojiView != null && input != null) {
            // The emoji icon is paired with emojiView as the only panel, so tapping the icon swaps
            // the system keyboard for the emoji panel.
            supporter.bindIcons(input, PanelListener(), arrayListOf(KeyIconInfo(emojiIcon, emojiView!!)), { false })
        }
        // The page starts in typing mode.
        showVoiceInput(false)
    }

    private inner class PanelListener : KeyBroadListener {
        override fun onKeyBroadStateChanged(isSystemKeyBroadShowing: Boolean, height: Int) {}

        override fun onPanelStateChanged(isSystemKeyBroadShowing: Boolean, height: Int) {}

        override fun onSwitchPanel(view: View, index: Int, height: Int, sameIndex: Boolean) {
            // a panel opens over the hold-to-talk button: typing comes back with it
            showVoiceInput(false)
        }

        /**
         * A panel switch is always allowed.
         */
        override fun canSwitchPanel(view: View, index: Int, height: Int, isSystemKeyBroadShowing: Boolean) = true
    }

    fun inputText(): String = etInput?.text?.toString().orEmpty()

    fun clearInput() {
        etInput?.setText("")
    }

    /** Holding to talk replaces the text field, and the other way round. */
    fun showVoiceInput(voice: Boolean) {
        // The soft keyboard is hidden before the hold-to-talk button shows, so it does not stay
        // open over the button.
        if (voice) keyBroadLayout?.hideSoftInput(etInput, true)
        // With voice true, only the recording button and the text-mode key show; with voice false,
        // the field, the send button and the voice key show instead.
        rtvRecording?.visibility = if (voice) View.VISIBLE else View.GONE
        etInput?.visibility = if (voice) View.GONE else View.VISIBLE
        ivTextSend?.visibility = if (voice) View.GONE else View.VISIBLE
        keyboardVoice?.visibility = if (voice) View.GONE else View.VISIBLE
        keyboardText?.visibility = if (voice) View.VISIBLE else View.GONE
    }

    fun showRecordProgress(durationMillis: Long) {
        // A duration of 0 or less hides the progress view; for example, 1500 shows it and sets its
        // progress to 1500.
        voiceAnimView?.visibility = if (durationMillis > 0) View.VISIBLE else View.GONE
        voiceAnimView?.setProgress(durationMillis)
    }

    /**
     * The rows read the chat partner from the view model's current user.
     */
    override fun currentAuthor(): AuchorBean? = viewModel.userInfo.value

    /** A voice plays; its row shows it playing until it ends. */
    override fun onVoiceClick(msg: ChatMessage?) {
        val voice = msg?.voiceInfo ?: return
        // The earlier voice loses its animation flag before the new one takes the player.
        playing?.animated = false
        playing = voice
        // The state listener marks this voice as playing and the completion listener clears it.
        // Both redraw every row, so the animation follows the flag.
        player.setStateListener {
            voice.animated = true
            adapter?.notifyDataSetChanged()
        }
        player.setOnCompletionListener {
            voice.animated = false
            adapter?.notifyDataSetChanged()
        }
        player.play(voice.url)
    }

    /** An image opens full-screen (ImChatPhotoView), where a long press saves it. */
    override fun onImageClick(msg: ChatMessage?) {
        msg ?: return
        // The thumbnail falls back to the original URL when it is null or empty; for example, with
        // no thumbnail both extras carry the same URL.
        startActivity(
            Intent(requireContext(), ImChatPhotoView::class.java)
                .putExtra("originalUrl", msg.imageAttrs.url)
                .putExtra("thumbUrl", msg.thumbImageAttrs?.url.orEmpty().ifEmpty { msg.imageAttrs.url })
                .putExtra("isSelf", msg.isOutGoing)
                .putExtra("msgSvrId", msg.msgId)
        )
    }

    /**
     * Resending goes through the listener, while deleting goes to the view model.
     */
    override fun onRetryClick(msg: ChatMessage) = listener.retry(msg)

    override fun onDeleteClick(msg: ChatMessage) = viewModel.deleteMsg(msg)

    override fun onPulse(msg: ChatMessage) {
        // Only the message's flag is set here, which marks its pulse as already shown.
        msg.pulseShown = true
    }

    /** A message this user just sent. */
    fun showOutgoing(message: ChatMessage) {
        // The new message is added to the end and the list scrolls down to it.
        adapter?.add(message)
        imListView?.scrollToBottom()
    }

    /**
     * Shows the quick replies as a horizontal row of padded text views; a tap sends that reply's
     * content through the listener.
     */
    private inner class QuickReplyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var items: List<FastChatItem> = emptyList()

        fun submit(list: List<FastChatItem>) {
            items = list
            // Each submit redraws the whole row.
            notifyDataSetChanged()
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 12, 24, 12) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = item.content
            holder.itemView.setOnClickListener { listener.sendText(item.content) }
        }
    }
}
