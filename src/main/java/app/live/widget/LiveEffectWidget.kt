/*
 * Groups child LiveWidgetItem objects under one live widget and keeps them in a set sorted by
 * z-order. Adding, removing and relaying out children are each queued through
 * VideoRenderEngine.postTask and then onto the engine thread, where the set is changed and the
 * engine is told. So these calls return before that work is done. destroy queues the removal of
 * every child before the parent's own destroy runs.
 */
package app.live.widget

import android.app.Activity
import android.graphics.Rect
import app.media.save.LogStub
import app.render.target.ScreenTarget
import app.render.target.VideoRenderEngine
import com.abc.videorenderlib.video_render.DisplayMode
import com.abc.videorenderlib.video_render.RenderItemInfo
import com.bribenor.SourceBaseSurface
import java.util.TreeSet

/**
 * 直播LiveEffectWidget效果组件
 * 1：增加或删除子控件LiveWidgetItem的逻辑实现；
 * 2：layout当前组件，子控件也进行layout；
 */
open class LiveEffectWidget(renderInfo: RenderItemInfo, player: Boolean, sizeChanged: Boolean, @ScreenZIndex zIndex: Int) : LiveWidget(renderInfo, player, sizeChanged, zIndex) {
    override var zIndex = zIndex

    private val logTag2 = "LiveEffectWidget"
    /**
     * Sorted by compareWidgets, so two children with equal zOrder and equal hashCode count as one
     * entry and adding the second does nothing.
     */
    private val widgets = TreeSet<LiveWidgetItem>(::compareWidgets)

    fun addWidget(widget: LiveWidgetItem, target: ScreenTarget) {
        LogStub.logThrowable(logTag2, """addWidget $widget, $target""", Exception("LivingLog"))
        // Children take the parent's zIndex, not their own.
        widget.zIndex = zIndex
        VideoRenderEngine.postTask {
            VideoRenderEngine.postToEngineThread {
                widgets += widget
                VideoRenderEngine.addWidget(widget, target, getViewLayout(target), getDisplayMode(target))
            }
        }
    }

    fun removeAllWidget(release: Boolean) {
        LogStub.logThrowable(logTag2, """removeAllWidget $release""", Exception("LivingLog"))
        VideoRenderEngine.postTask {
            VideoRenderEngine.postToEngineThread {
                // The set is copied first, so the loop still sees every child after clear. Without
                // release, the set keeps its members for later layout.
                val list = TreeSet(widgets)
                if (release) widgets.clear()
                list.forEach { w ->
                    VideoRenderEngine.removeWidget(w, release) { }
                }
            }
        }
    }

    fun removeWidget(widget: LiveWidgetItem, release: Boolean = true) {
        LogStub.logThrowable(logTag2, """removeWidget $widget, $release""", Exception("LivingLog"))
        VideoRenderEngine.postTask {
            VideoRenderEngine.postToEngineThread {
                if (release) widgets.remove(widget)
                VideoRenderEngine.removeWidget(widget, release) { }
            }
        }
    }

    open fun attachActivity(activity: Activity) {
        renderItemContainer.setActivity(activity)
    }

    override fun destroy() {
        removeAllWidget(true)
        super.destroy()
    }

    override fun layoutOnScreen(targetScreenSurface: ScreenTarget, viewLayout: Rect, displayMode: DisplayMode) {
        VideoRenderEngine.postTask {
            VideoRenderEngine.postToEngineThread {
                // Every child gets the parent's layout rectangle and display mode, queued the same
                // way as in addWidget. The parent's own layout below is not queued.
                widgets.forEach { w -> VideoRenderEngine.changeWidgetLayoutAndDisplayMode(w, viewLayout, targetScreenSurface, displayMode) }
            }
        }
        super.layoutOnScreen(targetScreenSurface, viewLayout, displayMode)
    }

    override fun release() {
        super.release()
        widgets.forEach { it.releaseSurface() }
    }

    override fun getSurfaces(): Array<SourceBaseSurface?> {
        val items = widgets.toTypedArray()
        // items is taken once, so every index reads the same snapshot. An empty set gives an empty
        // array.
        return Array(widgets.size) { items[it].getSurface() }
    }

    override fun releaseSurface() {
        super.releaseSurface()
    }

    private fun compareWidgets(w1: LiveWidgetItem, w2: LiveWidgetItem): Int {
        val order1: Int
        val order2: Int
        // Example: zOrder 1 against 3 puts the first ahead. At equal zOrder 2 the hash codes
        // decide, which keeps distinct widgets apart but gives no fixed order between them.
        if (w1.zOrder() != w2.zOrder()) {
            order1 = w1.zOrder()
            order2 = w2.zOrder()
        } else {
            order1 = w1.hashCode()
            order2 = w2.hashCode()
        }
        return order1.compareTo(order2)
    }
}
