/*
 * Passes a TextureView's SurfaceTexture lifecycle to VideoRenderEngine for the view's screen
 * surface. When the texture becomes available, the texture and then its size are set. Size changes
 * are forwarded, and on destruction null is set inside a try, with any exception logged.
 */
package app.video.surface

import android.graphics.SurfaceTexture
import android.view.TextureView
import app.media.save.LogStub
import app.render.target.VideoRenderEngine
import com.abc.video.video_render.views.RenderTextureView

class TextureCallback(private var textureView: RenderTextureView) :
    TextureView.SurfaceTextureListener {
    private val tag = "TextureCallback"

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        LogStub.logDebug(tag, "onSurfaceTextureAvailable $surface $width-$height")
        // The available callback carries the first size, and the size-changed callback does not
        // repeat it, so the size must be set here too.
        VideoRenderEngine.setScreenSurfaceTexture(textureView.screenSurface, surface)
        VideoRenderEngine.setScreenSurfaceSize(textureView.screenSurface, width, height)
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        LogStub.logDebug(tag, "onSurfaceTextureDestroyed $surface")
        try {
            VideoRenderEngine.setScreenSurfaceTexture(textureView.screenSurface, null)
        } catch (e: Exception) {
            LogStub.logErrorWithThrowable("render", "onSurfaceTextureDestroyed", e)
        }
        // Returning false tells TextureView not to release the SurfaceTexture itself after this
        // callback.
        return false
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        LogStub.logDebug(tag, "onSurfaceTextureSizeChanged $surface $width-$height")
        VideoRenderEngine.setScreenSurfaceSize(textureView.screenSurface, width, height)
    }

    /**
     * Per-frame updates are ignored.
     */
    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }


}
