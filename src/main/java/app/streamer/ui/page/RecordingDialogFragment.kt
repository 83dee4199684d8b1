/*
 * Records a voice greeting, uploads it to object storage and commits its address and length
 * through the shared greeting view model. Recorder events arrive through AudioRecordListener. The
 * upload answers on another thread and is moved to the UI thread before the commit. The committing
 * flag ties the view model's result to this dialog's own commit.
 */
package app.streamer.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.im.audio.AudioRecordListener
import app.im.audio.AudioRecorder
import app.main.MainViewModelFactory
import app.media.save.ToastUtils
import app.obs.ObsUtils
import app.obs.UploadError2
import app.obs.callback.UploadCallback
import app.obs.model.UploadResponse
import app.streamer.viewmodel.SayHelloViewModel
import com.altaza.kotlin.Status
import tv.fenlenia.jiaoyou.R

/**
 * Records a voice greeting: the button starts and then stops the recorder (the chat's
 * AudioRecorder, with its shortest and longest takes); the take is uploaded and added, and waits for
 * audit; the dialog then closes.
 */
class RecordingDialogFragment : DialogFragment(), AudioRecordListener {
    private val recorder = AudioRecorder()
    private lateinit var viewModel: SayHelloViewModel
    /**
     * Set only when this dialog commits; the observer ignores results that arrive otherwise, such
     * as the value already held when observing starts.
     */
    private var committing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_recording, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = MainViewModelFactory.getSayHelloViewModel(findNavController())
        recorder.listener = this
        val button = view.findViewById<TextView>(R.id.btn_record)
        button.setOnClickListener {
            // Selected means recording. The state is read before it flips, so the first tap starts
            // the recorder and the next tap stops it.
            if (button.isSelected) recorder.stopRecord() else recorder.startRecord()
            button.isSelected = !button.isSelected
            button.setText(if (button.isSelected) R.string.say_hello_record_stop else R.string.say_hello_record_start)
        }
        viewModel.commitResult.observe(viewLifecycleOwner) {
            if (!committing || it.status == Status.LOADING) return@observe
            committing = false
            showCommitResult(it)
        }
    }

    override fun onRecordProgress(duration: Long) {
        // Milliseconds to whole seconds: 12500 shows as 12".
        view?.findViewById<TextView>(R.id.tv_record_time)?.text = "${duration / 1000}\""
    }

    override fun onRecordFinished(duration: Long, path: String?) {
        ObsUtils.uploadImAudio(path, object : UploadCallback<UploadResponse>() {
            // Upload results come on a storage thread.
            override fun onSuccess(response: UploadResponse) {
                activity?.runOnUiThread {
                    // The view may be gone if the dialog closed during the upload; in that case
                    // nothing is committed.
                    if (view == null) return@runOnUiThread
                    committing = true
                    // The length is sent in whole seconds: 7800 ms becomes 7.
                    viewModel.commitVoice(response.url, duration / 1000)
                }
            }

            override fun onFailure(error: UploadError2?, errno: Int, errMsg: String?, response: UploadResponse?) {
                activity?.runOnUiThread { ToastUtils.show(requireContext(), errMsg ?: getString(R.string.request_failure_retry)) }
            }
        })
    }

    override fun onRecordTooShort() {
        ToastUtils.show(requireContext(), getString(R.string.say_hello_record_too_short))
    }

    override fun onRecordError() {
        ToastUtils.show(requireContext(), getString(R.string.request_failure_retry))
    }

    override fun onDestroyView() {
        // The listener is detached before the take is cancelled, so the recorder no longer calls
        // into this fragment.
        recorder.listener = null
        recorder.cancelRecord()
        super.onDestroyView()
    }
}
