/*
 * Camera widget that carries effect parameters, face tracking and gesture cleanup. faceListener
 * turns face-state events into FaceListener calls and passes face info to the FaceTrackHost taken
 * from the camera source. ogreListener answers the engine's message requests with the camera name
 * or the camera parameters. create adds ogreListener to the engine renderer only after a
 * successful super.create. stop closes gestures, removes the listener, releases the camera and
 * resets state before the base stop. FrameRunner, on each draw, updates the action manager and
 * gives the filter render the seconds elapsed since startTime.
 */
package app.live.widget

import android.app.Activity
import app.render.target.ScreenTarget
import app.render.target.VideoRenderEngine
import app.media.save.DebugLog as RenderLog
import app.live.media.effect.face.FaceTrackHost
import render.effect.SimpleCamera as CameraHost
import app.live.widget.gesture.GestureHandler
import com.abc.video.video_render.widget.OgreWidget
import com.abc.videorenderlib.video_render.RenderItemInfo
import com.welsatix.effect.MTActionManager
import com.welsatix.ogre.base.MTOgreBaseListener
import com.bribenor.BaseGLRenderer
import com.bribenor.FaceUBaseSurface
import com.bribenor.FramebufferBaseSurface
import com.bribenor.SourceBaseSurface
import com.bribenor.ToffeeFilterBaseRender

/**
 * A camera with effects and gesture support.
 */
open class CameraEffectWidget(
    private var landscape: Boolean,
    info: RenderItemInfo,
    enable: Boolean,
    isFs: Boolean, zindex: Int
) : LiveEffectWidget(info, enable, isFs, zindex) {
    private val tag = "LiveCameraEffectWidget"
    var currentSurface: EmptyWidget? = null
    private var faceMirrored = false
    var ogreWidget: OgreWidget? = null
    var gestureHandler: GestureHandler? = null
    var flipped = false

    var pendingFace = -1

    override fun isLandscape(): Boolean {
        return landscape
    }

    var instructions = ""

    /**
     * The FaceUBaseSurface callbacks for this widget. State changes go to faceStateListener, and
     * face data goes to the current FaceTrackHost.
     */
    val faceListener = object : FaceUBaseSurface.FaceUBaseSurfaceListener {
        override fun onFaceUStateChanged(
            faceUBaseSurface: FaceUBaseSurface,
            state: Int,
            faceId: Int
        ) {
            // On every state change, any current placeholder surface is removed first and the
            // reference cleared, so it is removed at most once.
            currentSurface?.let {
                removeWidget(it)
                currentSurface = null
            }
            // state 0 means a face was found; any other state counts as lost
            when (state) {
                0 -> faceStateListener?.onFaceFound()
                else -> faceStateListener?.onFaceLost()
            }
        }

        // Returns 0 only when faceInfo is non-null, a camera host exists and it accepts the
        // update. In every other case it returns -1. The stored faceMirrored flag goes along with
        // the data.
        override fun onGetFaceInfo(faceInfo: Array<FaceUBaseSurface.FaceUFaceInfo>?, timeStamp: Long): Int {
            var ret = -1
            if (faceInfo != null) {
                getCamera()?.let {
                    if (it.updateFaceInfo(faceInfo, faceMirrored)) {
                        ret = 0
                    }
                }
            }
            return ret
        }

        override fun onGetFaceUInstructions(instructions: String?): String? {
            return null
        }
    }

    override fun attachActivity(activity: Activity) {
        super.attachActivity(activity)
        getCamera()?.onAttachActivity(activity)

    }

    private val ogreListener = object : MTOgreBaseListener {
        // Only two keys get an answer, the camera name or the camera parameters. Any other key
        // gets an empty string, and a missing camera also gives an empty string or null.
        override fun onRequireMessage(reserved: String, key: Int): String? {
            return when (key) {
                1073774592 -> getCameraName()
                20480 -> getCameraParams()
                else -> ""
            }
        }

        override fun onNotify(resultId: Int, errorCode: Int, result: String): Int {
            return 0
        }

    }

    private var faceStateListener: FaceListener? = null
    private val faceInfos = arrayOfNulls<FaceUBaseSurface.FaceUFaceInfo>(1)
    private var selectedFace = 0
    private val camera: CameraHost = CameraHost()
    private val runner = FrameRunner(this, 15)

    /**
     * Holds its owner so it can read the owner's actionManager, filterRender and startTime on each
     * draw. Both the constructor and setFrameRate pass the requested rate through
     * BaseGLRenderer.getFrameRate before storing it.
     */
    private class FrameRunner(
        private val owner: CameraEffectWidget,
        frameRate: Int
    ) : BaseGLRenderer.RunOnDraw {
        private var frameRate = 0
        override fun frameRate(): Int {
            return frameRate
        }

        init {
            this.frameRate = BaseGLRenderer.getFrameRate(frameRate)
        }


        override fun runOnDraw() {
            owner.actionManager?.update()
            // Elapsed milliseconds are divided by 1000f. For example, 2500 ms after startTime
            // gives 2.5f.
            owner.filterRender?.setCurrentTime((System.currentTimeMillis() - owner.startTime) / 1000f)
        }

        override fun setFrameRate(frameRate: Int) {
            this.frameRate = BaseGLRenderer.getFrameRate(frameRate)
        }

    }



    /**
     * The ogreWidget field stays set after removal. Only the engine-side widget is removed.
     */
    fun closeGesture() {
        RenderLog.logDebug(tag, "closeGesture")
        gestureHandler?.clear()
        ogreWidget?.let {
            removeWidget(it, true)
        }
    }

    /**
     * Can be null, so every caller reaches the host through a safe call.
     */
    private fun getCamera(): FaceTrackHost? {
        return getCameraSource().getRenderState()
    }


    fun getListener(): FaceListener? {
        return faceStateListener
    }

    private fun resetState() {
        getCameraSource().reset()
        selectedFace = 0
        instructions = ""
    }

    /**
     * super.stop runs last, so the widget leaves the engine cache only after its gestures,
     * listener, camera and state are cleaned up.
     */
    override fun stop() {
        closeGesture()
        VideoRenderEngine.getEngineRenderer()?.removeListener(ogreListener)
        camera.release()
        resetState()
        super.stop()
    }

    private fun getCameraName(): String {
        return getCamera()?.getCameraName() ?: ""
    }

    /**
     * The renderer listener is added only when the parent create returns true, so a failed create
     * leaves nothing registered.
     */
    override fun create(): Boolean {
        RenderLog.logDebug(tag, "create isLand=$landscape  ${getItemState()}")
        val ret = super.create()
        if (ret) {
            VideoRenderEngine.getEngineRenderer()?.addListener(ogreListener)
        }
        return ret
    }

    fun getCameraParams(): String? {
        return getCamera()?.getCameraParams(flipped)
    }


    private var params: Map<String, Float>? = null

    /**
     *  Set effect parameters
     *
     *  @param params the parameters
     */
    fun applyParams(params: Map<String, Float>?) {
        // Only a non-empty map replaces the stored params. Note that the argument itself, even
        // when null or empty, is what reaches setEffectParams below.
        if (params != null && params.isNotEmpty()) {//update the latest params
            this.params = params
        }
        val camera = getCamera()

        RenderLog.logDebug(tag, " params=$params  -- camera=$camera")
        camera?.setEffectParams(1f, 1f, 1f, 1f, 1f, params, 1)
    }

    fun releaseCamera() {
        getCamera()?.release()
    }


    init {
        RenderLog.logDebug(
            tag,
            "init isLand=${isLandscape()} width=${getSurfaceWidth()} height=${getSurfaceHeight()}"
        )
        if (isLandscape()) {//如果纵横相反，则反转surface的宽高
            // For example, width 720 and height 1280 become width 1280 and height 720.
            val videoHeight = getSurfaceHeight()
            val videoWidth = getSurfaceWidth()
            this.setSurfaceWidth(videoHeight)
            this.setSurfaceHeight(videoWidth)
        }
    }

    /**
     * A framebuffer surface, when one is set, takes precedence over the parent's surface.
     */
    override fun getSurface(): SourceBaseSurface? {
        return framebufferSurface ?: super.getSurface()
    }

    //effect class
    private var actionManager: MTActionManager? = null
    private val effectInfos = ArrayList<ToffeeFilterBaseRender.ToffeeFilterInfo>()
    private var filterRender: ToffeeFilterBaseRender? = null
    private var framebufferSurface: FramebufferBaseSurface? = null
    private var startTime: Long = 0
    private val values = ArrayList<Double>()
    private val defaultScale = 1.0f
    private val lock = Any()
    private val centerX = 0.5f
    private val centerY = 0.5f

    /**
     * Re-sends the last non-empty params to the camera host before the parent attach runs.
     */
    override fun onAttach(contentView: ScreenTarget) {
        applyParams(params)
        super.onAttach(contentView)
    }

}
