/*
 * Base for video-source widgets. onAttach asks canAttachScreen, which allows every screen unless a
 * subclass narrows it, and then onAttachScreen marks the widget ready. updateLayout stores a copy
 * of the rect for each screen, and getViewLayout hands back another copy. destroy clears readiness
 * and all stored layouts, while release only calls releaseSurface, which does nothing here.
 */
package app.live.render.engine.model

import android.graphics.Rect
import app.live.widget.BaseWidget
import app.render.target.ScreenTarget
import com.abc.videorenderlib.video_render.DisplayMode
import media.player.NativeLoader

/**
 * Base of the widgets that show a video source: keeps the layout each screen gave it and hands
 * attach and layout on to the subclasses.
 */
abstract class BaseViewModel(enabled: Boolean, fullscreen: Boolean, clipped: Boolean) :
    BaseWidget(enabled, fullscreen, clipped) {

    private var modeValue = 0
    private val viewLayouts = HashMap<ScreenTarget, Rect>()

    companion object {
        /** True once the native render libraries are loaded. */
        fun isLoaded() = NativeLoader.loaded
    }

    /**
     * The mode value is stored as given, with no check of its range.
     */
    override fun setModeValue(appliedMode: Int) {
        modeValue = appliedMode
    }

    override fun getModeValue() = modeValue

    override fun onAttach(mContentView: ScreenTarget) {
        // csrc and renderType are always passed as 0 here, so a subclass that checks them sees
        // those values on every attach.
        if (canAttachScreen(mContentView, 0, 0)) {
            onAttachScreen(mContentView)
        }
    }

    open fun canAttachScreen(targetScreenSurface: ScreenTarget, csrc: Int, renderType: Int) = true

    open fun onAttachScreen(targetScreenSurface: ScreenTarget) {
        ready = true
    }

    override fun updateLayout(mContentView: ScreenTarget, rect: Rect, displayMode: DisplayMode) {
        layoutOnScreen(mContentView, rect, displayMode)
    }

    /** Records the layout (top-left origin) this screen gave the widget. */
    open fun layoutOnScreen(targetScreenSurface: ScreenTarget, viewLayout: Rect, displayMode: DisplayMode) {
        // A copy is stored, so later changes to the caller's Rect do not move the widget. The map
        // is read and written only under its own lock.
        synchronized(viewLayouts) { viewLayouts[targetScreenSurface] = Rect(viewLayout) }
    }

    /** The layout last given on that screen, or an empty Rect. */
    fun getViewLayout(targetScreenSurface: ScreenTarget): Rect =
        synchronized(viewLayouts) { Rect(viewLayouts[targetScreenSurface] ?: Rect()) }

    override fun release() {
        releaseSurface()
    }

    override fun releaseSurface() {
    }

    override fun destroy() {
        ready = false
        // Layouts are cleared here but not in release, so a released widget still reports its last
        // layout until it is destroyed.
        synchronized(viewLayouts) { viewLayouts.clear() }
    }
}
