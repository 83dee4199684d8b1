/*
 * Keeps a z-ordered set of widgets, inherited from ZOrderTarget, and draws each widget's source
 * surface onto one screen base surface. When sub-surfaces are enabled, it also draws onto the
 * engine's live and local base surfaces. addWidget creates a missing surface, adds base renders
 * only where none exist, sets viewports through applyViewport, then restacks the set with
 * processZorder and calls onAttach. applyViewport maps a rectangle in screen pixels into camera
 * coordinates for the sub-surfaces. Call setScreenSurface first: with a null screen surface, no
 * screen render is added and getWidth and getHeight return 0.
 */
package app.render.target

import android.graphics.Rect
import android.util.Log
import app.live.widget.LiveWidgetItem
import com.abc.videorenderlib.video_render.DisplayMode
import com.bribenor.BaseSurface
import com.bribenor.SourceBaseSurface
import kotlin.math.max

/**
 * Screen target.
 */
class ScreenTarget constructor(name: String) : ZOrderTarget() {
    private var screenName:String = name
    /**
     * The name-based tag is also what toString returns, so logging the target prints this tag.
     */
    private val logTag = "TargetScreen-" + name

    // cached surface size, -1 until known
    private var cachedHeight = -1
    /**
     * getWidth fills this lazily from the surface, and onSurfaceSizeChanged overwrites it;
     * setScreenSurface does not touch either cached value.
     */
    private var cachedWidth = -1

    private var screenSurface: BaseSurface? = null
    private var renderTag: Any? = null

    /**
     * When true, addWidget and applyViewport also target the live and/or local base surface,
     * depending on the widget's isOnLiveSurface and isOnLocalSurface flags.
     */
    private var useSubSurfaces:Boolean = false

    override fun processZorder() {
        Log.d(logTag, "processZorder------------begin")
        for (w in getWidgets()) {
            Log.d(getLogTag(), "processZorder zoder=" + w.zOrder() + " sub=" + w.subZOrder() + " " + w)
            // Widgets are visited in the comparator's ascending zOrder, then subZOrder, then hash
            // order; widgets without a surface are skipped.
            val surface = w.getSurface() ?: continue
            surface.setZOrderAtTheTopOfTarget(getScreenSurface())
        }
        Log.d(logTag, "processZorder------------end")
    }

    /**
     * Checks s.getTargetRender(to) first, so calling addWidget again does not add a second render
     * for the same pair; a null target does nothing.
     */
    fun addBaseRenderIfAbsent(s: SourceBaseSurface, to: BaseSurface?, w: LiveWidgetItem) {
        if (to == null) {
            return
        }
        val r = s.getTargetRender(to)
        if (r == null) {
            VideoRenderEngine.getEngineCore().addBaseRender(s, to, w.baseRenderType())
        }
    }

    /**
     * Add widget to the screen.
     */
    fun addWidget(w: LiveWidgetItem, rect: Rect, mode: DisplayMode) {
        Log.i(logTag, "addWidget $w $rect $mode  -- ${getWidgets()}")
        // already added with a surface: only update its layout
        if (getWidgets().contains(w)) {
            // A widget already in the set but without a surface falls through and is created as if
            // new.
            val existing = w.getSurface()
            if (existing != null) {
                applyViewport(w, existing, rect, mode)
                return
            }
        }
        // The TreeSet is ordered by the comparator, so adding a widget that compares equal to one
        // already present changes nothing.
        getWidgets().add(w)

        var s = w.getSurface()
        if (s == null) {
            // If create() fails, setup stops here, after the widget was added to the set above.
            if (!w.create()) {
                return
            }
            s = w.getSurface() ?: return
        }
        Log.i(logTag, "addWidget $w addBaseRender $s")
        addBaseRenderIfAbsent(s, screenSurface, w)
        if (useSubSurfaces) {
            if (w.isOnLiveSurface()) {
                addBaseRenderIfAbsent(s, VideoRenderEngine.getEngineCore().getLiveBaseSurface(), w)
            }
            if (w.isOnLocalSurface()) {
                addBaseRenderIfAbsent(s, VideoRenderEngine.getEngineCore().getLocalBaseSurface(), w)
            }
        }
        applyViewport(w, s, rect, mode)
        // Restacks every widget, not just the new one, so it ends up at its rank among the rest.
        processZorder()
        w.onAttach(this)
    }

    fun changeWidgetLayout(w: LiveWidgetItem, rect: Rect, mode: DisplayMode) {
        // Only widgets in the set that already have a surface are moved; other calls return
        // without changing anything.
        if (!getWidgets().contains(w)) {
            Log.i(logTag, "changeWidgetLayout $w $rect $mode  not in $this")
            return
        }
        val s = w.getSurface() ?: return
        Log.i(logTag, "changeWidgetLayout $w $rect $mode $s")
        applyViewport(w, s, rect, mode)
    }

    /**
     * rect is in screen pixels and is applied as-is to the screen surface; sub-surface viewports
     * get the same rect divided by the screen-to-camera scale.
     */
    private fun applyViewport(w: LiveWidgetItem, s: SourceBaseSurface, rect: Rect, mode: DisplayMode) {
        //base
        s.setViewportOnTarget(
                screenSurface,
                VideoRenderEngine.toRenderDisplayMode(mode),
                rect.left,
                rect.top,
                rect.width(),
                rect.height()
        )
        if (useSubSurfaces) {
            //sub main
            if (w.isOnLiveSurface()) {
                //copy
                if (w.followsScreenLayout()) {
                    val screenWidth = getWidth()
                    val screenHeight = getHeight()
                    val cameraWidthFull = VideoRenderEngine.getCameraWidth()
                    val cameraHeightFull = VideoRenderEngine.getCameraHeight()
                    // Example: screen 1080x1920 and camera 720x1280 give both scales 1.5; rect
                    // (150,300,540x960) becomes (100,200,360x640) on the live surface.
                    val scaleWidth = screenWidth.toFloat() / cameraWidthFull
                    // In FIT mode, if rect.bottom in camera units lies above the camera height,
                    // the height is divided by scaleWidth. Example: screen 1080x1080, camera
                    // 720x1280: scaleHeight 0.84375, a rect with bottom 540 maps to 640 < 1280, so
                    // a 540-high rect becomes 360 high.
                    val scaleHeight = screenHeight.toFloat() / cameraHeightFull.toFloat()
                    // scale used for the viewport height
                    val heightScale = if (mode == DisplayMode.FIT && rect.bottom / scaleHeight < cameraHeightFull) scaleWidth else scaleHeight
                    //make scale for subSurface
                    s.setViewportOnTarget(
                            VideoRenderEngine.getEngineCore().getLiveBaseSurface(),
                            VideoRenderEngine.toRenderDisplayMode(mode),
                            (rect.left / scaleWidth).toInt(),
                            (rect.top / scaleHeight).toInt(),
                            ((rect.width() / scaleWidth) + 0.5f).toInt(),
                            (rect.height() / heightScale + 0.5f).toInt()
                    )
                } else {
                    // A widget that does not follow the screen layout covers the whole camera
                    // frame from 0,0.
                    s.setViewportOnTarget(
                            VideoRenderEngine.getEngineCore().getLiveBaseSurface(),
                            VideoRenderEngine.toRenderDisplayMode(mode),
                            0,
                            0,
                            VideoRenderEngine.getCameraWidth(),
                            VideoRenderEngine.getCameraHeight()
                    )
                }
            }
            //sub sec
            if (w.isOnLocalSurface()) {
                val screenWidth = getWidth()
                val screenHeight = getHeight()
                // The screen's aspect only sets the flag passed to getShortSide and getLongSide,
                // whose results serve as the camera width and height here.
                val secCamIsPortrait = screenWidth < screenHeight
                val cameraWidthFull = VideoRenderEngine.getShortSide(secCamIsPortrait)
                val cameraHeightFull = VideoRenderEngine.getLongSide(secCamIsPortrait)
                // From here on, the local surface is scaled the same way as the live path above.
                val scaleWidth = screenWidth.toFloat() / cameraWidthFull
                val scaleHeight = screenHeight.toFloat() / cameraHeightFull.toFloat()
                // scale used for the viewport height
                val heightScale = if (mode == DisplayMode.FIT && rect.bottom / scaleHeight < cameraHeightFull) scaleWidth else scaleHeight
                //make scale for subSurface
                s.setViewportOnTarget(
                        VideoRenderEngine.getEngineCore().getLocalBaseSurface(),
                        VideoRenderEngine.toRenderDisplayMode(mode),
                        (rect.left / scaleWidth).toInt(),
                        (rect.top / scaleHeight).toInt(),
                        ((rect.width() / scaleWidth) + 0.5f).toInt(),
                        (rect.height() / heightScale + 0.5f).toInt()
                )
            }
        }
        // Uses getHeight at call time, so layouts computed inside onSurfaceSizeChanged see the
        // height that has just been cached.
        w.updateLayout(this, VideoRenderEngine.computeLayoutRect(rect, getHeight()), mode) //pass current height
    }

    /**
     * Notifies every widget about this target.
     */
    fun refreshWidgets() {
        for (w in getWidgets()) {
            // Runs onAttach again for every widget, so each one sees this target once more without
            // being re-added.
            w.onAttach(this)
        }
    }

    fun postDrawBackground() {
        // Only queues the draw; getHandlerOrThrow throws if the engine has no handler.
        VideoRenderEngine.getHandlerOrThrow().post {
            VideoRenderEngine.getEngineCore().drawScreenBaseSurfaceWithBackgroundColor(
                    getRenderTag()
            )
        }
    }

    /**
     * @return 0 if there is no screen surface, otherwise at least 1.
     */
    fun getHeight(): Int {
        // A size of 0 from the surface is cached and reported as 1 without being read again, while
        // a negative size is re-read on every call.
        if (screenSurface == null) {
            Log.e(logTag, "getWidth screenSurface == null", Exception("error"))
            return 0
        }
        if (cachedHeight < 0) {
            cachedHeight = screenSurface!!.surfaceHeight
        }
        if (cachedHeight < 0) {
            Log.e(logTag, "getHeight=$cachedHeight", Exception("error"))
        }
        // The clamp to 1 keeps the divisions in applyViewport from dividing by zero.
        return max(cachedHeight, 1)
    }

    /**
     * @return 0 if there is no screen surface, otherwise at least 1.
     */
    fun getWidth(): Int {
        // Same rules as getHeight: 0 without a surface, otherwise at least 1.
        if (screenSurface == null) {
            Log.e(logTag, "getWidth screenSurface == null", Exception("error"))
            return 0
        }
        if (cachedWidth < 0) {
            cachedWidth = screenSurface!!.surfaceWidth
        }
        if (cachedWidth < 0) {
            Log.e(logTag, "getWidth=$cachedWidth", Exception("error"))
        }
        return max(cachedWidth, 1) // prevent divide by zero arithmetic exception
    }

    /**
     * Sync layouts with mainSurface size.
     */
    fun onSurfaceSizeChanged(width: Int, height: Int) {
        Log.d(logTag, "onSurfaceSizeChanged $width $height")
        // A zero dimension is ignored and the old cached size stays.
        if (width == 0 || height == 0) {
            return
        }
        VideoRenderEngine.postToEngineThread {
            // The old height is read before the cached size is replaced, on the engine thread
            // after the layouts queued before, so each widget below keeps its distance to the bottom.
            val currentScreenHeight = getHeight()
            cachedWidth = width
            cachedHeight = height
            for (w in getWidgets()) {
                // A true return stops the loop, so later widgets in z-order are not repositioned
                // here.
                if (w.onScreenSizeChanged(this@ScreenTarget, width, height)) {
                    break //all widget update together. Or return
                }
                val s = w.getSurface() ?: continue
                // Only widgets with a screen render and a non-empty viewport are moved.
                val render = s.getTargetRender(screenSurface) ?: continue
                if (render.getViewportWidth() == 0 || render.getViewportHeight() == 0) {
                    continue
                }
                // Keeps the distance to the bottom. Example: old height 1920, viewportY 1500 gives
                // bottom 420; new height 1080 gives top 660, with x, width and height unchanged.
                val bottom = currentScreenHeight - render.viewportY
                val t = height - bottom
                val r = Rect(render.viewportX, t, render.viewportX + render.viewportWidth, render.viewportHeight + t)
                val mode = render.displayMode!!
                // The render's stored mode is converted back to the engine's DisplayMode before
                // being applied.
                applyViewport(w, s, r, VideoRenderEngine.toEngineDisplayMode(mode))
            }
        }
    }

    override fun toString(): String {
        return logTag
    }

    fun removeWidget(w: LiveWidgetItem, needRelease: Boolean) {
        Log.i(logTag, "removeWidget $needRelease $w -- ${getWidgets()}", Exception("log"))
        if (!getWidgets().contains(w)) {
            Log.d(logTag, "removeWidget not exist. return")
            return
        }
        // With release, stop runs while the widget is still in the set, and destroy and release
        // run after it has been removed.
        if (needRelease) {
            w.stop()
        }

        getWidgets().remove(w) //BEFORE drawBackground
        if (needRelease) {
            w.destroy()
            w.release()
        } else {
            //release target render of the main surface
            val s = w.getSurface()
            Log.d(logTag, "removeWidget $needRelease $s ")
            if (s != null) {
                val r = s.getTargetRender(screenSurface)
                if (r != null) {
                    r.release()
                }
            }
            val subSurfaces = w.getSurfaces()
            if (subSurfaces != null) {
                for (subSurface in subSurfaces) {
                    if (subSurface != null) {
                        val r = subSurface.getTargetRender(getScreenSurface())
                        if (r != null) {
                            r.release()
                        }
                    }
                }
            }
        }

        //if no more widgets repaint background
        if (getWidgets().isEmpty()) {
            postDrawBackground()
        }
    }

    fun setUseSubSurfaces(useSubSurfaces: Boolean) {
        this.useSubSurfaces = useSubSurfaces
    }

    fun setScreenSurface(screenSurface: BaseSurface?) {
        this.screenSurface = screenSurface
        if (screenSurface != null) {
            // Sets an opaque-black RGB with an alpha of almost zero.
            screenSurface.setBackgroundColor(0f, 0f, 0f, 0.00000001f)
        }
    }

    fun getRenderTag(): Any? {
        return renderTag
    }

    fun setRenderTag(renderTag: Any?) {
        // postDrawBackground passes this tag to the engine's background draw.
        this.renderTag = renderTag
    }

    fun getLogTag(): String {
        return logTag
    }

    fun getScreenName(): String {
        return screenName
    }

    fun getScreenSurface(): BaseSurface? {
        // Same value as the field; processZorder and removeWidget read it through this getter.
        return screenSurface
    }

    /** What the call engine renders the remote picture into: this screen's surface. */
    fun getTexture(): BaseSurface? = screenSurface
}
