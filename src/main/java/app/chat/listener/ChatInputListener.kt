/*
 * Turns the panel's taps and the recorder's callbacks into sends through one path. send puts the
 * message on the fragment at once. A coroutine then has the view model send it and reads the
 * stored result back by tranceId to update the row. A voice recording is uploaded first, and its
 * message is sent on the main thread through the fragment view's post. retry uses the same
 * read-back.
 */
package app.chat.listener

import android.os.Bundle
import android.view.View
import app.chat.fragment.BaseChatFragment
import app.chat.repo.MessageRepository
import app.chat.viewmodel.BaseChatViewModel
import app.gift.dialog.GiftDialogFragment
import app.gift.dialog.canShowGift
import app.gift.dialog.model.ChatMessage
import app.im.audio.AudioRecordListener
import app.im.audio.AudioRecorder
import app.im.message.ImMessageInfo
import app.im.message.buildAudioMessage
import app.im.message.buildOutgoingMessage
import app.media.save.ToastUtils
import app.obs.ObsUtils
import app.obs.UploadError2
import app.obs.callback.UploadCallback
import app.obs.model.UploadResponse
import com.altaza.imchat.view.RecordingTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * What the chat screen's input panel does: sends the typed text, a quick reply or a recorded voice
 * message to the user the screen shows, opens the gift panel, and switches between typing and holding to talk. A sent
 * message shows on the screen at once, as pending, and its row then shows how the send ended (sent, or failed
 * with its retry).
 */
open class ChatInputListener(
    protected val fragment: BaseChatFragment,
    protected val viewModel: BaseChatViewModel,
) : AudioRecordListener, RecordingTextView.RecordTouchListener {

    /**
     * One recorder per listener; it reports back to this object.
     */
    private val recorder = AudioRecorder().also { it.listener = this }

    /** The send button: the typed text goes out; an empty or blank text is not sent. */
    open fun onSendClick(view: View?) {
        val text = fragment.inputText()
        if (text.isBlank()) return
        // The field is cleared before sending, so it empties even when sendText returns early
        // because no user is loaded.
        fragment.clearInput()
        sendText(text)
    }

    /** A quick reply is sent as typed text. */
    fun sendText(text: String) {
        // No message goes out until the peer is loaded.
        val user = viewModel.userInfo.value ?: return
        // Checked again because quick replies call this directly, without onSendClick.
        if (text.isBlank()) return
        send(user.buildOutgoingMessage(text))
    }

    /** The microphone icon: hold-to-talk replaces the text field, unless voice is off for this chat. */
    open fun onVoiceModeClick(view: View?) {
        if (fragment.isVoiceDisabled()) {
            ToastUtils.showCenterToast(fragment.requireContext(), VOICE_OFF, false)
            return
        }
        fragment.showVoiceInput(true)
    }

    /** The keyboard icon: back to typing. */
    open fun onTextModeClick(view: View?) {
        fragment.showVoiceInput(false)
    }

    /** The gift icon: the gift panel for the user the screen shows, for a user who may give gifts. */
    open fun onGiftClick(view: View?) {
        val user = viewModel.userInfo.value ?: return
        // When canShowGift refuses, the tap does nothing.
        if (!canShowGift()) return
        GiftDialogFragment.show(fragment.requireActivity(), Bundle().apply { putParcelable("key_receiver", user) })
    }

    override fun onRecordStart() {
        recorder.startRecord()
    }

    override fun onRecordEnd(cancel: Boolean) {
        if (cancel) recorder.cancelRecord() else recorder.stopRecord()
        // Either way, the progress readout goes back to 0.
        fragment.showRecordProgress(0)
    }

    override fun onRecordProgress(duration: Long) {
        fragment.showRecordProgress(duration)
    }

    override fun onRecordTooShort() {
        // A detached fragment has no context, so the toast is skipped.
        ToastUtils.showCenterToast(fragment.context ?: return, TOO_SHORT, false)
    }

    override fun onRecordError() {
        fragment.showRecordProgress(0)
    }

    /** The recording is uploaded, then sent as a voice message of whole seconds. */
    override fun onRecordFinished(duration: Long, path: String?) {
        // The peer is read when the recording ends; with no peer, nothing is uploaded.
        val user = viewModel.userInfo.value ?: return
        ObsUtils.uploadImAudio(path, object : UploadCallback<UploadResponse>() {
            override fun onSuccess(response: UploadResponse) {
                // Milliseconds are rounded to the nearest second. For example, 2400 gives 2 and
                // 2600 gives 3 ((2600 + 500) / 1000).
                val voice = JSONObject().put("url", response.url).put("duration", (duration + 500) / 1000)
                // Posted to the fragment's view. When the view is gone, the message is not sent.
                fragment.view?.post { send(buildAudioMessage(user, voice.toString(), "")) }
            }

            override fun onFailure(error: UploadError2?, errno: Int, errMsg: String?, response: UploadResponse?) {
                // The upload's own error text is shown when there is one, otherwise SEND_FAILED.
                fragment.view?.post { ToastUtils.showCenterToast(fragment.requireContext(), errMsg ?: SEND_FAILED, false) }
            }
        })
    }

    /** Shows the message, then sends it; the send outlives the screen. */
    protected fun send(message: ImMessageInfo) {
        // Shown before the send begins, so the row appears as pending while sendMessage runs.
        fragment.showOutgoing(viewModel.convertImMessage(message))
        CoroutineScope(SupervisorJob()).launch {
            viewModel.sendMessage(message)
            // Runs only after sendMessage returns, so the store already holds the final status.
            showSendEnded(message.tranceId)
        }
    }

    /** A failed message's retry: the stored message is sent again, and its row shows how that ended. */
    fun retry(msg: ChatMessage) {
        CoroutineScope(SupervisorJob()).launch {
            // When retrySendMsg returns no job, nothing is awaited and the read-back runs at once.
            viewModel.retrySendMsg(msg)?.join()
            showSendEnded(msg.tranceId)
        }
    }

    /** The row of [tranceId] takes the status and IM message id that the store holds once its send ended. */
    private suspend fun showSendEnded(tranceId: String) {
        val peer = viewModel.userInfo.value?.uid ?: return
        // No peer or no stored row means the row stays as it is.
        val stored = MessageRepository.fetchCardInfo(peer, tranceId) ?: return
        // Posted to the main thread because the adapter's notify calls must run there; skipped
        // once the view is gone.
        fragment.view?.post { fragment.getAdapter()?.showSendEnded(stored) }
    }

    companion object {
        const val VOICE_OFF = "暂时不能发送语音"
        const val TOO_SHORT = "说话时间太短"
        const val SEND_FAILED = "发送失败"
    }
}
