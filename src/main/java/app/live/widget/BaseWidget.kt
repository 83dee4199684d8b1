/*
 * Abstract base for the widgets: it keeps the enabled, fullscreen and clipped flags, the
 * orientation and a ready flag, and gives empty defaults for touch, reset, attach and layout. Its
 * lifecycle goes through VideoRenderEngine. create adds the widget to the engine's cache and stop
 * removes it. applyMode and setOrientation store the new value and then ask the engine to update
 * the widget. Subclasses supply the surface and where the mode is stored. getDisplayMode and
 * getRect read the render agent that the surface has for the given screen, and fall back to CLIP
 * or an empty Rect when either one is missing.
 */
package app.live.widget

import android.graphics.Rect
import app.render.target.ScreenTarget
import app.render.target.VideoRenderEngine
import com.abc.videorenderlib.video_render.DisplayMode
import com.bribenor.SourceBaseSurface

/**
 * Base class of all widget item
 */
abstract class BaseWidget(
    private var enabled: Boolean,
    private var fullscreen: Boolean,
    private var clipped: Boolean
) : LiveWidgetItem {

    private var orientation = 0

    abstract fun setModeValue(appliedMode: Int)
    abstract fun getModeValue(): Int

    /**
     * Public and never set in this class; isReady only reports it.
     */
    var ready = false

    override var zIndex = 0


    companion object {}

    override fun stop() {
        VideoRenderEngine.removeCachedWidget(this, false)
    }

    override fun getSurfaces(): Array<SourceBaseSurface?>? {
        return null
    }

    override fun handleTouch(mContentView: ScreenTarget, x: Int, y: Int): Boolean {
        return false
    }

    override fun reset() {

    }

    /**
     * The value is stored before updateWidget runs, so an engine that reads getMode during the
     * update sees the new mode.
     */
    override fun applyMode(appliedMode: Int) {
        setModeValue(appliedMode)
        VideoRenderEngine.updateWidget(this)
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun create(): Boolean {
        VideoRenderEngine.addCachedWidget(this)
        return true
    }

    override fun updateLayout(mContentView: ScreenTarget, rect: Rect, displayMode: DisplayMode) {
        //Do Nothing
    }


    override fun isReady(): Boolean {
        return ready
    }

    override fun isFullscreen(): Boolean {
        return fullscreen
    }

    override fun getOrientation() = orientation

    override fun onAttach(mContentView: ScreenTarget) {

    }

    override fun getMode(): Int {
        return getModeValue()
    }

    override fun isClipped(): Boolean {
        return clipped
    }

    open fun getDisplayMode(mContentView: ScreenTarget): DisplayMode {
        val surface = getSurface()
        surface ?: return DisplayMode.CLIP
        val renderAgent = surface.getTargetRender(mContentView.getScreenSurface())
        renderAgent ?: return DisplayMode.CLIP

        val displayMode = renderAgent.displayMode
        return VideoRenderEngine.toEngineDisplayMode(displayMode)
    }

    /**
     * The agent's viewport is x, y, width and height, and Rect wants left, top, right and bottom.
     * A viewport of 10, 20, 100, 50 becomes Rect(10, 20, 110, 70) before computeLayoutRect adjusts
     * it against the content view's height.
     */
    fun getRect(mContentView: ScreenTarget): Rect {
        val surface = getSurface()
        surface ?: return Rect()
        val renderAgent = surface.getTargetRender(mContentView.getScreenSurface())
        renderAgent ?: return Rect()
        val clientRect = Rect(
            renderAgent.viewportX,
            renderAgent.viewportY,
            renderAgent.viewportX + renderAgent.viewportWidth,
            renderAgent.viewportY + renderAgent.viewportHeight
        )

        return VideoRenderEngine.computeLayoutRect(clientRect, mContentView.getHeight())
    }

    /**
     * Like applyMode, it stores the value before asking the engine to update, so the update sees
     * the new orientation.
     */
    open fun setOrientation(orientationInfo: Int) {
        orientation = orientationInfo
        VideoRenderEngine.updateWidget(this)
    }


}
