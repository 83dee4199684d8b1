/*
 * Previews a recorded video passed in through navigation arguments and loops it until the user
 * cancels or confirms. Confirm uploads the video through the view model. The upload status then
 * drives the loading indicator, and success shows a toast and pops back to the photo screen.
 * Playback pauses in onPause and restarts in onResume.
 */
package com.quavadex.ui.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.arch.NavigationHelper
import app.common.context.AppContext
import app.common.ui.BaseFragment
import app.common.ui.ViewClickListener
import app.zenrario.fragment.VideoCaptureFragmentArgs
import app.streamer.viewmodel.VideoCaptureViewModel
import app.streamer.viewmodel.VideoCaptureViewModelFactory
import com.altaza.kotlin.Status
import java.io.File
import kotlinx.android.synthetic.main.fragment_video_capture.*
import tv.fenlenia.jiaoyou.R

class VideoCaptureFragment : BaseFragment() {

    /**
     * Despite its name, this holds the navigation arguments; its video field supplies both the
     * preview file path and the upload payload.
     */
    private val requireVideoViewModel: VideoCaptureFragmentArgs by navArgs()
    /**
     * Assigned in onCreate, which runs before initView uses it.
     */
    private lateinit var viewModel: VideoCaptureViewModel

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        mVideoView.setVideoURI(Uri.fromFile(File(requireVideoViewModel.video.filePath)))

        mVideoView.start()

        // Loop the preview
        mVideoView.setOnCompletionListener { it.start() }


        tv_cancel.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                onBackPressed()
            }
        })

        tv_confirm.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                // The button is disabled for the moment of the tap to block repeated uploads, and
                // the result observer enables it again.
                tv_confirm.isEnabled = false
                viewModel.reset()
                viewModel.upload(requireVideoViewModel.video)
            }
        })

        // Observed with the view's lifecycle; the check below still skips updates once the view
        // is destroyed.
        viewModel.result.observe(viewLifecycleOwner, Observer {

            if (isViewDestroyed()) return@Observer

            // A null result is ignored, and the confirm button is left as it is.
            if (it == null) return@Observer

            when (it.status) {
                Status.SUCCESS -> {
                    hideLoading()
                    Toast.makeText(AppContext.getContext(), "上传成功", Toast.LENGTH_SHORT).show()
                    // Pops back to my_photo_fragment; false keeps that destination on the stack.
                    NavigationHelper.popBackStack(this, R.id.my_photo_fragment, false)
                }
                Status.ERROR -> hideLoading()
                Status.LOADING -> showLoading()
                else -> {}
            }

            tv_confirm?.let {
                it.isEnabled = true
            }
        })
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_video_capture, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = VideoCaptureViewModelFactory.create(findNavController())
    }

    override fun onPause() {
        super.onPause()

        // The safe call covers the case where the synthetic view lookup returns null because no
        // view exists.
        mVideoView?.pause()
    }

    override fun onResume() {
        super.onResume()

        mVideoView?.start()
    }
}
