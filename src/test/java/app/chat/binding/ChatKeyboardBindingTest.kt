package app.chat.binding

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import app.chat.account.AccountManager
import app.chat.repo.MessageRepository
import app.chat.repo.SendMsgRepository
import app.chat.viewmodel.StreamChatViewModel
import app.common.presenter.ChatInputPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tv.fenlenia.jiaoyou.AppBackend

/** The anchor's chat input panel as ChatKeyboardBinding inflates it: a ban's countdown takes the input's place, and the clicks reach the presenter. */
@RunWith(RobolectricTestRunner::class)
class ChatKeyboardBindingTest {
    // the backend stand-in first: the app's channel, made once per run, points at it
    private val backend = AppBackend.backend

    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun aBanShowsItsSecondsInsteadOfTheInputAndClicksReachThePresenter() {
        val clicks = mutableListOf<String>()
        val binding = ChatKeyboardBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        binding.setLifecycleOwner(Owner().apply { registry.currentState = Lifecycle.State.RESUMED })
        binding.setPresenter(object : ChatInputPresenter {
            override fun onSendClick() { clicks += "send" }
            override fun onPanelClick(open: Boolean) { clicks += "panel $open" }
            override fun onRecordClick() { clicks += "record" }
            override fun onBackPressed() { clicks += "back" }
            override fun onMoreClick() { clicks += "more" }
            override fun onKeyboardClick(blackListStatus: Int?) { clicks += "keyboard $blackListStatus" }
            override fun onEmojiToggleClick() { clicks += "emoji" }
        })
        val viewModel = StreamChatViewModel(MessageRepository, SendMsgRepository)
        binding.setViewModel(viewModel)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.inputEditText.visibility)
        assertEquals(View.GONE, binding.cancelText.visibility)

        viewModel.toastMessage.value = "5"
        binding.executePendingBindings()
        assertEquals(View.INVISIBLE, binding.inputEditText.visibility)
        assertEquals(View.VISIBLE, binding.cancelText.visibility)
        assertEquals("禁言中，还剩5秒", binding.cancelText.text.toString())
        viewModel.localMsgList.value = emptyList()
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.chatRecyclerView.visibility)

        viewModel.toastMessage.value = null
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.inputEditText.visibility)
        listOf(binding.voiceButton, binding.emojiContainer, binding.keyboardButton, binding.centerText,
            binding.tipText, binding.sendText, binding.leftText, binding.contentLayout).forEach { it.performClick() }
        assertEquals(listOf("back", "more", "keyboard ${viewModel.blackListStatus.value}", "send", "panel true",
            "panel false", "record", "emoji"), clicks)
        assertTrue(binding is ChatInputBindingImpl)
    }

    @Test
    fun aBanEndingInFiveSecondsCountsDownFromFiveSeconds() {
        AccountManager.setBannedEndTime(System.currentTimeMillis() + 5_000)
        try {
            val viewModel = StreamChatViewModel(MessageRepository, SendMsgRepository)
            viewModel.checkBannedStatus()
            AppBackend.waitUntil("the countdown shows") { viewModel.toastMessage.value != null }
            assertTrue(viewModel.toastMessage.value, viewModel.toastMessage.value!!.toLong() in 3L..5L)
        } finally {
            AccountManager.setBannedEndTime(0L)
        }
    }
}
