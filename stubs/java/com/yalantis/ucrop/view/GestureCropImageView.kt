// Stand-in for the uCrop library (com.yalantis.ucrop), which is not served here: the crop view with its overlay
// and image view. It crops for real: the centre of the picture at the target aspect ratio, saved to the output uri.
package com.yalantis.ucrop.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import com.yalantis.ucrop.callback.BitmapCropCallback
import java.util.concurrent.Executors
import kotlin.math.roundToInt

class GestureCropImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private var input: Uri? = null
    private var output: Uri? = null
    private var aspectRatio = 0f
    var isRotateEnabled = true
        private set

    /** [ratio] width by height; 0 keeps the picture's own. */
    fun setTargetAspectRatio(ratio: Float) {
        aspectRatio = ratio
    }

    fun setRotateEnabled(enabled: Boolean) {
        isRotateEnabled = enabled
    }

    fun setImageUri(inputUri: Uri, outputUri: Uri?) {
        input = inputUri
        output = outputUri
        setImageURI(inputUri)
    }

    fun cropAndSaveImage(format: Bitmap.CompressFormat, quality: Int, callback: BitmapCropCallback) {
        val from = input
        val to = output
        val main = Handler(Looper.getMainLooper())
        EXECUTOR.execute {
            try {
                val source = from?.path?.let { BitmapFactory.decodeFile(it) } ?: throw IllegalStateException("no picture to crop: $from")
                val ratio = if (aspectRatio > 0f) aspectRatio else source.width.toFloat() / source.height
                var width = source.width
                var height = (width / ratio).roundToInt()
                if (height > source.height) {
                    height = source.height
                    width = (height * ratio).roundToInt()
                }
                val x = (source.width - width) / 2
                val y = (source.height - height) / 2
                val cropped = Bitmap.createBitmap(source, x, y, width, height)
                val path = to?.path ?: throw IllegalStateException("no output for the crop")
                java.io.FileOutputStream(path).use { cropped.compress(format, quality, it) }
                main.post { callback.onBitmapCropped(to, x, y, width, height) }
            } catch (t: Throwable) {
                main.post { callback.onCropFailure(t) }
            }
        }
    }

    companion object {
        private val EXECUTOR = Executors.newSingleThreadExecutor()
    }
}
