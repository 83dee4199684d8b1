/*
 * Callbacks that CameraEffectWidget calls when face tracking reports a face found or lost.
 */
package app.live.widget

interface FaceListener {
    fun onFaceFound()
    fun onFaceLost()
}
