package app.live.widget

import android.graphics.Rect
import app.render.target.ScreenTarget
import com.abc.videorenderlib.video_render.DisplayMode
import com.bribenor.SourceBaseSurface

/**
 * Common interface of all widget items
 */
interface LiveWidgetItem {
    fun create(): Boolean
    fun stop()
    fun release()
    fun updateLayout(mContentView: ScreenTarget, rect: Rect, displayMode: DisplayMode)
    /**
     * BaseWidget returns null here unless a subclass overrides it.
     */
    fun getSurfaces(): Array<SourceBaseSurface?>?
    fun applyMode(appliedMode: Int)
    fun getOrientation(): Int
    fun isFullscreen(): Boolean

    fun getMode(): Int

    /**
     * May be null, as EmptyWidget always returns.
     */
    fun getSurface(): SourceBaseSurface?
    fun isReady(): Boolean
    fun reset()

    fun isClipped(): Boolean
    fun isEnabled(): Boolean

    fun onAttach(mContentView: ScreenTarget)

    /**
     * True means the touch was handled; BaseWidget always returns false.
     */
    fun handleTouch(mContentView: ScreenTarget, x: Int, y: Int): Boolean

    /** Stacking index the widget was made with; targets stack by zOrder(), lowest first. */
    var zIndex: Int
    fun zOrder(): Int = zIndex
    fun subZOrder(): Int = 0

    /** Also drawn into the camera's live surface / the local preview surface. */
    fun isOnLiveSurface(): Boolean = false
    fun isOnLocalSurface(): Boolean = false

    /** With a layout of its own the widget's live-surface viewport is scaled, else it fills the frame. */
    fun hasCustomLayout(): Boolean = false
    fun followsScreenLayout(): Boolean = false

    /** Passed to the engine's addBaseRender as sourceIsManagement. */
    fun baseRenderType(): Boolean = false

    /** True when the widget laid out every widget of the target itself. */
    fun onScreenSizeChanged(target: ScreenTarget, width: Int, height: Int): Boolean = false

    fun releaseSurface() = release()
    fun destroy() {}
}
