/*
 * Collects a text greeting and commits it through the greeting view model. Its result handler,
 * shared with the recording dialog, closes the dialog on success.
 */
package app.streamer.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import app.main.MainViewModelFactory
import app.media.save.ToastUtils
import com.altaza.kotlin.Status
import com.common.network.ResourceResult
import tv.fenlenia.jiaoyou.R

/** Writes a text greeting: it is sent on commit and waits for audit; the dialog then closes. */
class SayHelloContentSettingDialog : DialogFragment() {
    private var committing = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_say_hello_content_setting, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewModel = MainViewModelFactory.getSayHelloViewModel(findNavController())
        view.findViewById<View>(R.id.btn_commit).setOnClickListener {
            // Set before the commit, so the next answer the observer gets is known to belong to
            // this tap.
            committing = true
            viewModel.commitText(view.findViewById<EditText>(R.id.et_say_hello_content).text.toString())
        }
        viewModel.commitResult.observe(viewLifecycleOwner) {
            // Loading states and results not started here are skipped; the flag clears on the
            // first final result.
            if (!committing || it.status == Status.LOADING) return@observe
            committing = false
            showCommitResult(it)
        }
    }
}

/** A committed greeting's answer: saved, the page below reads its greetings again and the dialog closes; else the reason shows. */
internal fun DialogFragment.showCommitResult(result: ResourceResult<Long>) {
    if (result.status == Status.SUCCESS) {
        ToastUtils.show(requireContext(), getString(R.string.say_hello_committed))
        // Only fragments in the same fragment manager that implement SayHelloSettingListener are
        // told; if there are none, nothing is refreshed.
        parentFragmentManager.fragments.filterIsInstance<SayHelloSettingListener>().forEach { page -> page.resetCurrentSelection() }
        dismiss()
    } else {
        // Shows the error's message when there is one, or else the generic retry text.
        ToastUtils.show(requireContext(), result.error?.message ?: getString(R.string.request_failure_retry))
    }
}
