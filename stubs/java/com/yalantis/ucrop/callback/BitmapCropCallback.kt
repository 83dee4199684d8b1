// Stand-in for the uCrop library (com.yalantis.ucrop), which is not served here: the crop view with its overlay
// and image view. It crops for real: the centre of the picture at the target aspect ratio, saved to the output uri.
package com.yalantis.ucrop.callback

import android.net.Uri

interface BitmapCropCallback {
    fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int)
    fun onCropFailure(t: Throwable)
}
