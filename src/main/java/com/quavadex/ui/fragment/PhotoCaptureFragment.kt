/*
 * Lets the user crop a picked image to a square and upload it. onCreate reads the PickFileItem
 * from the navigation arguments and gets the PhotoViewModel; onViewCreated then loads that file
 * into the crop view, which must run second because pickedFile is dereferenced with !!. Confirming
 * crops the image to PNG, copies the result into the cache directory, wraps it in a new
 * PickFileItem and hands it to uploadPhoto. The view model's result LiveData then drives the
 * loading indicator, the toasts and the return to the photo list.
 */
package com.quavadex.ui.fragment

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import com.altaza.kotlin.Status
import com.altaza.photoandrvideo.PickFileItem
import com.evnerix.view.MyUCropView
import com.yalantis.ucrop.callback.BitmapCropCallback
import java.io.File
import com.qihoo.livecloud.utils.FileUtils
import app.common.util.LogUtils
import app.common.arch.NavigationHelper
import com.common.network.ResourceResult
import com.common.core.ClickGuard.isAllowed as isClickValid
import app.common.ui.BaseFragment
import lib.base.dialog.SafeClickListener
import app.common.context.AppContext
import app.zenrario.fragment.PhotoCaptureFragmentArgs as UploadViewModel
import k.u0.j.PhotoViewModel
import k.u0.j.PhotoViewModelProvider
import tv.fenlenia.jiaoyou.R

class PhotoCaptureFragment : BaseFragment() {

    private lateinit var viewModel: PhotoViewModel
    private var pickedFile: PickFileItem? = null
    /**
     * Parses the arguments bundle on first access only and throws IllegalStateException if the
     * fragment has no arguments.
     */
    private val viewModelLazy = NavArgsLazy(UploadViewModel::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        // The crop view writes its output to this cache file; it is also the output URI used when
        // the image is reloaded after a failed crop.
        val newLoad = File(AppContext.getContext().cacheDir, "newLoad.jpg");
        val outputUri = Uri.fromFile(newLoad)
        view!!.findViewById<MyUCropView>(R.id.ucrop).overlayView.setShowCropGrid(false);
        view!!.findViewById<MyUCropView>(R.id.ucrop).overlayView.setCropFrameStrokeWidth(resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_1stoke_width));
        view!!.findViewById<MyUCropView>(R.id.ucrop).overlayView.setCropFrameColor(ContextCompat.getColor(AppContext.getContext(), R.color.color_ffffff_alpha60));
        // 设置裁剪图片可操作的手势
        view!!.findViewById<MyUCropView>(R.id.ucrop).overlayView.setFreestyleCropMode(2);
        // A target ratio of 1.0 keeps the crop square, and disabling rotation leaves only the
        // gestures set above.
        view!!.findViewById<MyUCropView>(R.id.ucrop).cropImageView.setTargetAspectRatio(1.0f);
        view!!.findViewById<MyUCropView>(R.id.ucrop).cropImageView.setRotateEnabled(false);
        // pickedFile comes from onCreate; a null here throws before the view is usable.
        view!!.findViewById<MyUCropView>(R.id.ucrop).cropImageView.setImageUri(Uri.fromFile(File(pickedFile!!.filePath)), outputUri);
        view!!.findViewById<TextView>(R.id.back).setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                onBackPressed()
            }
        })

        view!!.findViewById<TextView>(R.id.sure).setOnClickListener(object : SafeClickListener() {
            override fun onSafeClick(v: View) {
                // A second click guard on top of SafeClickListener; when it rejects the click,
                // loading is never started.
                if (!isClickValid()) {
                    return
                }

                // Loading starts before the asynchronous crop, so the failure callback must call
                // endLoading itself.
                viewModel.beginLoading()

                this@PhotoCaptureFragment.view!!.findViewById<MyUCropView>(R.id.ucrop).cropImageView.cropAndSaveImage(Bitmap.CompressFormat.PNG, 100, object : BitmapCropCallback {
                    override fun onBitmapCropped(resultUri: Uri, x: Int, y: Int, imageWidth: Int, imageHeight: Int) {
                        LogUtils.log("PhotoCaptureFragment", "onBitmapCropped" + resultUri.path)
                        // A null host means the fragment is detached; the copy and the upload are
                        // then skipped.
                        if (host == null) return
                        val finalFile = FileUtils.copyFile(resultUri.path, File(AppContext.getContext().cacheDir, ".jpg"))
                        // The new item keeps the original id, mime type, size and duration but
                        // points at the copied file.
                        val finalPickedFile = PickFileItem.createItem(pickedFile!!.id, pickedFile!!.mimeType, pickedFile!!.size, pickedFile!!.duration, finalFile.path)
                        viewModel.uploadPhoto(finalPickedFile)
                    }

                    override fun onCropFailure(t: Throwable) {
                        viewModel.endLoading()
                        // Reloads the original image so the user can adjust and confirm again.
                        this@PhotoCaptureFragment.view!!.findViewById<MyUCropView>(R.id.ucrop).cropImageView.setImageUri(Uri.fromFile(File(pickedFile!!.filePath)), outputUri)
                        LogUtils.log("PhotoCaptureFragment", "onCropFailure" + t)
                    }

                })
            }
        })

        // Observed with the view's lifecycle owner, so the observer is removed when the view is
        // destroyed; the check at the start of handleUploadResult also covers a missing view.
        viewModel.resultState().observe(viewLifecycleOwner, Observer {
            handleUploadResult(it)
        })
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_photo_capture_upload, container, false)
    }

    /**
     * Returns viewModelLazy.value, so the arguments are parsed once per fragment instance.
     */
    private val uploadViewModel: UploadViewModel
        get() {
            return viewModelLazy.value
        }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = PhotoViewModelProvider.get(findNavController())
        pickedFile = uploadViewModel.pickFileItem()
    }

    private fun handleUploadResult(result: ResourceResult<*>?) {
        // Results are ignored once the view is gone or when the value is null.
        if (isViewDestroyed()) return
        if (result == null) return
        when (result.status) {
            Status.SUCCESS -> {
                hideLoading()
                Toast.makeText(AppContext.getContext(), "上传成功", Toast.LENGTH_SHORT).show()
                // Pops back to my_photo_fragment without removing it, so that page shows again and
                // refreshes.
                NavigationHelper.popBackStack(this, R.id.my_photo_fragment, false)
            }

            Status.LOADING -> {
                showLoading()
            }

            // On error the page stays open with the cropped image, so the user can confirm again.
            Status.ERROR -> {
                Toast.makeText(AppContext.getContext(), "上传失败", Toast.LENGTH_SHORT).show()
                hideLoading()
            }
        }

    }


}
