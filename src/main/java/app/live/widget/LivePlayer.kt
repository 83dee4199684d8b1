/*
 * Connects a render item container with the engine's SurfaceTexture. init stores the container and
 * its render info, then starts the base surface with this class as the texture listener. When the
 * texture is created, it is sized from the stored width and height, handed to the container, and
 * the container is started. The first frame of each new texture fires onFirstFrameAvailable and
 * the ready callback once. When the texture is destroyed, it goes back to the container and a
 * pause is reported.
 */
package app.live.widget

import android.graphics.SurfaceTexture
import com.abc.videorenderlib.video_render.RenderItemInfo
import com.bribenor.SurfaceTextureBaseSurface
import render.effect.VideoRenderItemContainer

/**
 * The source surface of a LiveWidget: its SurfaceTexture is handed to the render item container
 * (camera or player), whose frames the engine then draws on the screens.
 */
class LivePlayer(private val listener: Listener) : SurfaceTextureBaseSurface(),
    SurfaceTextureBaseSurface.SurfaceTextureListener {

    /**
     * Player events for the owner; this class itself only calls onStart, onPause and
     * onFirstFrameAvailable.
     */
    interface Listener {
        fun onStart()
        fun onPause()
        fun onPlayStatus(code: Int)
        fun onMediaData(uid: String?, type: Int, ts: Long, d: ByteArray?)
        fun onCompletion()
        fun onError(code: Int, v: Long)
        fun onInfo(code: Int, value: Long)
        fun onFirstFrameAvailable()
        fun onPlayerNetStats(index: Int, v1: Long, v2: Long, v3: Long, v4: Long, v5: Long, v6: Long, v7: Long, v8: Long, v9: Long)
        fun onCustomizeSeiMeta(index: Int, uuidData: ByteArray?, metaData: ByteArray?)
    }

    /**
     * A nested ReadyCallback, separate from the top-level one in this package; setReadyCallback
     * takes this nested type.
     */
    interface ReadyCallback {
        fun onReady()
    }

    private var surfaceWidth = 0
    private var surfaceHeight = 0
    private var loop = false
    private var readyCallback: ReadyCallback? = null
    private var container: VideoRenderItemContainer? = null
    private var texture: SurfaceTexture? = null
    private var firstFrame = true

    fun setWidth(width: Int) {
        surfaceWidth = width
    }

    fun setHeight(height: Int) {
        surfaceHeight = height
    }

    fun setLoop(loop: Boolean) {
        this.loop = loop
    }

    fun setReadyCallback(callback: ReadyCallback?) {
        readyCallback = callback
    }

    /** Runs on the engine thread. @return 0, or -1 when the surface can't be made. */
    fun init(container: VideoRenderItemContainer, info: RenderItemInfo): Int {
        this.container = container
        // The render info is given to the container before the surface is made, so it is already
        // set when the texture arrives.
        container.setRenderInfo(info)
        return init(null, this)
    }

    override fun setSurfaceSize(width: Int, height: Int): Int {
        surfaceWidth = width
        surfaceHeight = height
        // A live texture is resized at once. Without one, the new size is only stored and applied
        // when the next texture is created.
        texture?.setDefaultBufferSize(width, height)
        return super.setSurfaceSize(width, height)
    }

    /** Drops the current SurfaceTexture; the engine makes a fresh one. */
    fun releaseSurface() {
        resetSurfaceTexture()
    }

    override fun onSurfaceTextureCreated(surfaceTexture: SurfaceTexture) {
        texture = surfaceTexture
        // Reset for every new texture, so a recreated surface reports its first frame again.
        firstFrame = true
        surfaceTexture.setDefaultBufferSize(surfaceWidth, surfaceHeight)
        // container stays null until init. Without it the texture is kept but nothing starts
        // drawing, and listener.onStart still fires.
        container?.onSurfaceAvailable(surfaceTexture, surfaceWidth, surfaceHeight)
        // The item (the camera, a player) starts once it has somewhere to draw.
        container?.start(0)
        listener.onStart()
    }

    override fun onFrameAvailable(surfaceTexture: SurfaceTexture) {
        // Only the first frame of each texture is reported; later frames pass with no work here.
        if (firstFrame) {
            firstFrame = false
            listener.onFirstFrameAvailable()
            readyCallback?.onReady()
        }
    }

    override fun onSurfaceTextureUpdating(surfaceTexture: SurfaceTexture) {
    }

    override fun onSurfaceTextureDestroyed(surfaceTexture: SurfaceTexture): Boolean {
        // Clearing texture makes setSurfaceSize only store the size until a new texture comes.
        texture = null
        container?.onSurfaceDestroyed(surfaceTexture)
        listener.onPause()
        return true
    }
}
