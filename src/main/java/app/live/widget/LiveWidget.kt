/*
 * Wraps one live render item. create registers it with VideoRenderEngine under the info's c field
 * and builds a LivePlayer, sized from width and height and tied to renderItemContainer. destroy
 * undoes the registration and stops the container. Player and container callbacks are forwarded to
 * listener and statsListener, tagged with the container's render info. Size changes are pushed to
 * both the player, on the engine thread, and the container. The player is the surface handed to
 * the engine, and releaseSurface frees it through the engine core and drops it.
 */
package app.live.widget

import android.util.Log
import app.env.AppEnv
import app.render.target.ScreenTarget
import app.render.target.VideoRenderEngine
import com.abc.videorenderlib.video_render.RenderItemInfo
import com.bribenor.SourceBaseSurface
import app.live.stats.net.StatsListener
import app.live.render.engine.model.BaseViewModel
import render.effect.LiveInterface
import render.effect.VideoRenderItemContainer

/**直播组件LiveWidget*/
open class LiveWidget(var renderItemInfo: RenderItemInfo, player: Boolean, sizeChanged: Boolean, @ScreenZIndex zIndex: Int) : BaseViewModel(player, sizeChanged, false), LiveInterface, LivePlayer.Listener {
    override var zIndex = zIndex
    /**
     * loop is never set in this class, so this stays false unless a subclass overrides it.
     */
    open val isLoop: Boolean get() = loop

    private val logTag = "LiveWidget"
    /**
     * Starting surface size, passed to the player in create and replaced by onSizeChanged.
     */
    var width = 720
    var height = 1280
    fun getSurfaceWidth() = width
    fun setSurfaceWidth(value: Int) { width = value }
    fun getSurfaceHeight() = height
    fun setSurfaceHeight(value: Int) { height = value }
    /** A camera widget turned to landscape swaps its starting size. */
    open fun isLandscape() = false
    var player: LivePlayer? = null
    val renderItemContainer = VideoRenderItemContainer(AppEnv.appContext)
    var listener: LiveWidgetListener? = null       //上层监听
    var statsListener: StatsListener? = null
    var readyCallback: ReadyCallback? = null
    private var loop = false
    private var infoCode = -1
    private var infoValue = -1L

    val uid: String get() = renderItemInfo.c

    /** The container of this widget's render item (for a camera: the beauty camera, its face-track host). */
    fun getCameraSource() = renderItemContainer

    fun getItemState() = renderItemContainer.toString()

    override fun create(): Boolean {
        super.create()
        VideoRenderEngine.putLiveWidget(renderItemInfo.c, this)
        player = LivePlayer(this)
        // Registration and the player field are set before init, so a failed init returns false
        // with both still in place.
        player!!.apply {
            setWidth(width)
            setHeight(height)
            setLoop(isLoop)
            val ret = init(renderItemContainer, renderItemInfo)
            if (ret != 0) {
                Log.e(logTag, """surface init error=$ret""")
                return false
            }
            // The ready callback is wired only if it was set before create.
            readyCallback?.also { setReadyCallback(ScreenCallbackAdapter(it)) }
        }
        renderItemContainer.setSizeListener(this)
        return true
    }

    override fun destroy() {
        super.destroy()
        VideoRenderEngine.removeLiveWidget(renderItemInfo.c)
        renderItemContainer.stop(0)
        // With renderInfo cleared, later status callbacks pass a null uid and csrc to the
        // listener.
        renderItemContainer.renderInfo = null
    }

    override fun getSurface(): SourceBaseSurface? = player

    override fun releaseSurface() {
        player?.also { VideoRenderEngine.getEngineCore().releaseBaseSurface(it) }
        player = null
    }

    override fun onStart() {
        listener?.onStart(renderItemContainer.renderInfo?.c, renderItemContainer.renderInfo?.b)
    }

    override fun onPause() {
        listener?.onPause(renderItemContainer.renderInfo?.c, renderItemContainer.renderInfo?.b)
    }

    override fun onPlayStatus(code: Int) {
        listener?.onPlayStatus(renderItemContainer.renderInfo?.c, renderItemContainer.renderInfo?.b, code)
    }

    override fun onMediaData(uid: String?, type: Int, ts: Long, d: ByteArray?) {
        listener?.onMediaData(uid, type, ts, d)
    }

    override fun onCompletion() {
        listener?.onCompletion()
    }

    override fun onError(code: Int, v: Long) {
        listener?.onError(code, v)
    }


    override fun onInfo(code: Int, value: Long) {
        // Only code 2001 is kept, in infoCode and infoValue. Every code still reaches the
        // listener.
        if (code == 2001) {
            infoCode = code
            infoValue = value
        }
        listener?.onInfo(code, value)
    }

    override fun onFirstFrameAvailable() {
        Log.d(logTag, """onFirstFrameAvailable uid=${renderItemInfo.c} sn=${renderItemInfo.b} renderType=${renderItemInfo.a} $listener""")

        // With no listener nothing is posted. Otherwise the size and render type reports run later
        // on the engine handler, and the type is skipped when the info's a field is null.
        if (listener == null) return
        VideoRenderEngine.getHandler().post {
            listener?.onSizeChanged(width, height)
            renderItemContainer.renderInfo?.also {
                val type = it.a
                if (type != null) {
                    listener?.onRenderTypeChanged(renderItemContainer.renderInfo?.c, renderItemContainer.renderInfo?.b, type)
                }
            }
        }
    }

    override fun onPlayerNetStats(index: Int, v1: Long, v2: Long, v3: Long, v4: Long, v5: Long, v6: Long, v7: Long, v8: Long, v9: Long) {
        statsListener?.onPlayerNetStats(index, v1, v2, v3, v4, v5, v6, v7, v8, v9)
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int) {
        Log.d(logTag, """onSizeChanged uid=${renderItemInfo.c} sn=${renderItemInfo.b} oldWidth=$width newWidth=$newWidth, oldHeight=$height newHeight=$newHeight  $listener""")
        // Equal sizes return early, so repeated reports don't resize or notify again. For example,
        // 720x1280 reported twice changes nothing the second time.
        if (width == newWidth && height == newHeight) return
        width = newWidth
        height = newHeight
        // The player is resized on the engine thread, while the container and listener are updated
        // straight away on the caller's thread.
        VideoRenderEngine.postToEngineThread {
            player?.setSurfaceSize(newWidth, newHeight)
        }
        renderItemContainer.setSurfaceSize(newWidth, newHeight)
        listener?.onSizeChanged(newWidth, newHeight)
    }

    override fun onAttachScreen(targetScreenSurface: ScreenTarget) {
        Log.d(logTag, """onAttachScreen target=$targetScreenSurface surface=$player $this""")
        // The player's current surface is released before the base class attaches to the new
        // target.
        player?.releaseSurface()
        super.onAttachScreen(targetScreenSurface)
    }

    override fun toString() = "LiveWidget: $renderItemInfo"

    /**
     * Any target is accepted.
     */
    override fun canAttachScreen(targetScreenSurface: ScreenTarget, csrc: Int, renderType: Int) = true

    //不处理SEI数据
    override fun onCustomizeSeiMeta(index: Int, uuidData: ByteArray?, metaData: ByteArray?) {
    }

    class ScreenCallbackAdapter(private val callback: ReadyCallback) : LivePlayer.ReadyCallback {
        override fun onReady() {
            callback.onReady()
        }
    }
}
