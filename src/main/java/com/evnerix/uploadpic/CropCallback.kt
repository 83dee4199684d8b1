/*
 * Handles the result of a crop started by PicCaptureFragment, using that fragment's args,
 * selectedItem, viewModel and binding. On success it copies the cropped image into the cache, can
 * record it in ListManager, publishes the path under request_crop_pic_key and leaves the page. On
 * failure it reloads the source image so the user can try again.
 */
package com.evnerix.uploadpic

import android.net.Uri
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.altaza.photoandrvideo.PickFileItem
import com.qihoo.livecloud.utils.FileUtils
import app.common.util.LogUtils
import com.common.util.UploadConfig
import com.common.manager.ListManager
import com.yalantis.ucrop.callback.BitmapCropCallback
import java.io.File

class CropCallback(
    private val fragment: PicCaptureFragment,
    private val uri: Uri
) :
    BitmapCropCallback {
    override fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int) {
        LogUtils.d("PhotoCaptureFragment", "onBitmapCropped${resultUri.path}")

        // The copy goes into the context's cache directory, so nothing is saved or published
        // without an attached context.
        if (fragment.context == null) return

        val file = FileUtils.copyFile(
            resultUri.path,
            File(fragment.context!!.cacheDir, "${System.currentTimeMillis()}.jpg")
        )
        //将裁剪好的图片存储
        if (fragment.args.targetId != -1) {

            // The new entry keeps the original item's id, MIME type, size and duration but points
            // at the cropped copy. Nothing is recorded when selectedItem is null.
            val list = ArrayList<PickFileItem>()
            fragment.selectedItem?.apply {
                list.add(PickFileItem.createItem(id, mimeType, size, duration, file.path))

                ListManager.get().updateList(
                    UploadConfig.uploadType(),
                    fragment.args.targetId,
                    list
                )
            }
        }
        val bundle = Bundle()
        bundle.putString("file_path", file.path)
        fragment.viewModel?.onCropSaved()
        fragment.fragmentManager?.setFragmentResult("request_crop_pic_key", bundle)
        fragment.findNavController().navigateUp()
    }

    override fun onCropFailure(t: Throwable) {
        fragment.viewModel?.onCropFailed()
        fragment.binding.cropView.cropImageView.setImageUri(
            Uri.fromFile(File(fragment.selectedItem!!.filePath)),
            uri
        )
        LogUtils.d("PhotoCaptureFragment", "onCropFailure$t")
    }
}
