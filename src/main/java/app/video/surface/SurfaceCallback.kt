/*
 * Passes a SurfaceView holder's lifecycle to VideoRenderEngine for the view's screen surface. On
 * creation the holder is handed over, on change the new size is forwarded, and on destruction null
 * is passed to detach it. Only the destroy call is wrapped, so an exception there is logged
 * instead of thrown.
 */
package app.video.surface

import android.view.SurfaceHolder
import app.media.save.LogStub
import app.render.target.VideoRenderEngine
import com.abc.video.video_render.views.RenderSurfaceView

class SurfaceCallback(
    private val surfaceView: RenderSurfaceView
) : SurfaceHolder.Callback {
    private val tag = "SurfaceCallback"
    override fun surfaceCreated(holder: SurfaceHolder) {
        LogStub.logDebug(tag, "surfaceCreated")
        VideoRenderEngine.setScreenSurfaceTexture(surfaceView.screenSurface, holder)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        LogStub.logDebug(tag, "surfaceChanged $width-$height")
        VideoRenderEngine.setScreenSurfaceSize(surfaceView.screenSurface, width, height)
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        LogStub.logDebug(tag, "surfaceDestroyed ")
        // Catching here keeps an engine failure during teardown from escaping the SurfaceHolder
        // callback.
        try {
            VideoRenderEngine.setScreenSurfaceTexture(surfaceView.screenSurface, null)
        } catch (e: Exception) {
            LogStub.logErrorWithThrowable("render", "onSurfaceTextureDestroyed", e)
        }

    }
}
