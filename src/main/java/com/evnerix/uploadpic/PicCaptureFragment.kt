/*
 * Shows one picked image in a square crop view, and on confirm crops it and passes the result to
 * CropCallback. Navigation arguments resolve lazily through CaptureArgumentsProvider. onCreate
 * reads the CaptureViewModel and the picked item from them, and initView needs both to be set.
 * Upload status from the view model drives a loading indicator and an error toast.
 */
package com.evnerix.uploadpic

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import com.altaza.kotlin.FragmentViewBinding
import com.altaza.kotlin.Status
import com.altaza.photoandrvideo.PickFileItem
import tv.fenlenia.jiaoyou.databinding.FragmentPhotoCaptureBinding
import com.common.viewmodel.CaptureViewModel
import com.common.core.ClickGuard
import com.common.network.ResourceResult
import app.common.ui.BaseFragment
import app.common.ui.ViewClickListener
import app.common.context.AppContext
import com.evnerix.pick.CaptureArgs
import tv.fenlenia.jiaoyou.R
import java.io.File

class PicCaptureFragment : BaseFragment() {
    /**
     * Assigned in onCreate and shared with CropCallback, which reports crop success or failure
     * through it.
     */
    internal var viewModel: CaptureViewModel? = null
    /**
     * Copied from args.item in onCreate. initView and CropCallback's failure path dereference it
     * with !!, so it must be set before either of them runs.
     */
    internal var selectedItem: PickFileItem? = null
    private val argsLazy = NavArgsLazy(CaptureArgs::class, CaptureArgumentsProvider(this))

    internal val args : CaptureArgs
        get() = argsLazy.value


    internal val binding: FragmentPhotoCaptureBinding by FragmentViewBinding(FragmentPhotoCaptureBinding::class.java, -1, false, this)

    /**
     * SUCCESS hides the loading indicator, and ERROR hides it and shows a toast. LOADING shows the
     * indicator, while null or any other status is ignored.
     */
    private fun onStatusChanged(status: ResourceResult<*>?) {
        if (isPageClosed()) return
        if (status == null) return
        when (status.status) {
            Status.SUCCESS -> hideLoading()
            Status.LOADING -> showLoading()
            Status.ERROR -> {
                Toast.makeText(AppContext.getContext(),"上传失败", Toast.LENGTH_SHORT).show()
                hideLoading()
            }
            else -> {}
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A fixed cache file used as the crop view's output Uri. The same Uri goes to CropCallback
        // so a failed crop can reload into it.
        val outputUri = Uri.fromFile(File(requireContext().cacheDir, "newLoad.jpg"))

        binding.cropView.overlayView.setShowCropGrid(false)
        // 一些样式
        binding.cropView.overlayView.setCropFrameStrokeWidth(resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_1stoke_width))
        binding.cropView.overlayView.setCropFrameColor(ContextCompat.getColor(requireContext(), R.color.color_ffffff_alpha60))
        binding.cropView.overlayView.freestyleCropMode = 2
        // An aspect ratio of 1 with rotation disabled keeps the crop a square.
        binding.cropView.cropImageView.setTargetAspectRatio(1F)
        binding.cropView.cropImageView.setRotateEnabled(false)
        binding.cropView.cropImageView.setImageUri(
            Uri.fromFile(File(selectedItem!!.filePath)),
            outputUri
        )
        binding.backView.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                onBackPressed()
            }
        })
        binding.confirmView.setOnClickListener(object : ViewClickListener() {
            override fun onViewClick(v: View) {
                if (!ClickGuard.isAllowed()) return
                viewModel?.beforeCrop()
                // Saves as PNG at quality 100. The callback gets outputUri so it can restore the
                // crop view if cropping fails.
                binding.cropView.cropImageView.cropAndSaveImage(
                    Bitmap.CompressFormat.PNG, 100,
                    CropCallback(this@PicCaptureFragment, outputUri)
                )
            }
        })
        // observeForever is not tied to the view lifecycle, which is why onStatusChanged checks
        // isPageClosed before it touches the loading UI.
        viewModel?.uploadResult()?.observeForever { status -> onStatusChanged(status) }
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_photo_capture, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this@PicCaptureFragment.viewModel = ViewModelProvider(this).get(CaptureViewModel::class.java)
        selectedItem = args.item
    }

}
