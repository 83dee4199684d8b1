/*
 * Keeps one process-wide rendering engine: it owns a worker HandlerThread, a GLRendererManager and
 * the sets of screen targets and widgets that the engine draws. Most mutating calls go through two
 * hops, first postTask onto the worker looper and then postToEngineThread into engineCore's event
 * queue, so widget and screen changes run in the order they were called. Screens are created with
 * a render tag from engineCore, and later calls use that tag to address them. Widgets are tracked
 * in a cached set and in two target caches chosen by their live or local surface flags. Camera
 * size changes rescale the viewports of live-surface widgets.
 */
package app.render.target

import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import app.env.AppEnv
import app.live.chat.event.ChatEventIds
import app.live.message.ChatMessageBean
import render.effect.CameraGlobals
import render.effect.GLRendererManager
import app.live.render.engine.model.BaseViewModel
import app.live.widget.LiveWidget
import app.live.widget.LiveWidgetItem
import media.player.NativeLoader
import com.abc.videorenderlib.video_render.DisplayMode
import com.bribenor.BaseEngineRenderer
import com.bribenor.BaseGLRenderer
import com.bribenor.BaseRender
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

object VideoRenderEngine {

    //region engine
    //worker线程的Handler，在init中设置
    private lateinit var mHandler: Handler
    /**
     * Held weakly so the engine does not keep the callback alive; getCameraCallback returns null
     * once it has been collected.
     */
    private var cameraCallback: WeakReference<ChatMessageBean>? = null
    private var widgetHost: WeakReference<ChatEventIds>? = null

    private var engineRenderer: BaseEngineRenderer? = null
    /**
     * Acquired with this object's hashCode when the object is first initialized, so there is one
     * manager for the life of the process.
     */
    private val engineCore: GLRendererManager = GLRendererManager.acquire(hashCode())

    private val workerThread = HandlerThread("render_engine_worker")
    private var mainHandler = Handler(Looper.getMainLooper()) //主线程Handler
    //endregion

    //region 摄像头
    private val shortSide = 720
    /**
     * 720 * 16 / 9 is 1280 in integer math, and subtracting the remainder mod 2 forces an even
     * value, so this is 1280.
     */
    private val longSide = (shortSide * 16 / 9) - (shortSide * 16 / 9) % 2

    /**
     * Last valid camera size; it starts at 360x640 and only changes when setCameraSurfaceTexture
     * gets both sides above 10.
     */
    private var mCameraWidth = 360
    private var mCameraHeight = 640

    /**
     * Cached widgets added through addCachedWidget; changeCameraLiveSurfaceSize takes from here
     * the widgets whose viewports it resizes.
     */
    private val widgets = CopyOnWriteArraySet<LiveWidgetItem>()

    /**
     * A plain HashMap, so every access is wrapped in synchronized on the map itself.
     */
    private val liveWidgets = HashMap<String, LiveWidget>()

    /**
     * Copy-on-write, so loops on the engine thread see a stable snapshot while other threads add
     * or remove screens.
     */
    private val screenSurfaces = CopyOnWriteArraySet<ScreenTarget>()

    /**
     * Holds widgets that report isOnLiveSurface, and liveWidgetCache below holds those that report
     * isOnLocalSurface; a widget may be in both.
     */
    private val widgetCache = LiveTarget()
    private val liveWidgetCache = LocalTarget()

    //endregion

    init {
        // Loads the native library only if BaseViewModel reports it is not loaded yet.
        if (!BaseViewModel.isLoaded()) {
            NativeLoader.init()
        }

        // The thread must be started before its looper is read for the handler on the next line.
        workerThread.start()

        setHandler(Handler(workerThread.looper))
    }

    //region =================Ui拿单例操作======================
    /**
     * 返回主线程Handler
     */
    fun getHandler(): Handler {
        return mainHandler
    }

    /**
     * 返回worker线程
     */
    fun getWorkerThread(): HandlerThread {
        return workerThread
    }

    /**
     * Landscape gives 1280 here and 720 from getShortSide; portrait swaps them, giving 720 here
     * and 1280 there.
     */
    fun getLongSide (isLandscape: Boolean) = if (isLandscape) longSide else shortSide
    fun getShortSide (isLandscape: Boolean) = if (isLandscape) shortSide else longSide

    fun getWidgetHost(): ChatEventIds? {
        return widgetHost?.get()
    }
    //endregion

    //region =================引擎======================
    fun getEngineRenderer(): BaseEngineRenderer? {
        // Caches the renderer on first use; below Lollipop nothing is created and the null field
        // is returned.
        return when {
            engineRenderer != null -> engineRenderer //already
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP -> {
                engineRenderer = BaseEngineRenderer.getInstance(hashCode(), AppEnv.getAppContext().applicationContext, false)
                engineRenderer
            }
            else -> {
                engineRenderer
            }
        }
    }

    fun getEngineCore(): GLRendererManager {
        return engineCore
    }
    //endregion

    //region =================Common准则======================
    fun getDefaultFrameRate() = if (CameraGlobals.enabled) 5 else 15
    fun getCameraCallback(): ChatMessageBean? {
        return cameraCallback?.get()
    }
    fun getCameraHeight(): Int {
        return mCameraHeight
    }
    fun getCameraWidth(): Int {
        return mCameraWidth
    }

    fun setCameraCallback(callback: ChatMessageBean?) {
        cameraCallback = if (callback == null) null else WeakReference(callback)
    }

    /**
     * Unlike createScreenSurfaceNamed, this runs on the caller's thread with no worker hop, and it
     * gives the existing target a new render tag and surface.
     */
    fun recreateScreenSurfaceTexture(targetScreenSurface: ScreenTarget, listener: BaseGLRenderer.ScreenSurfaceListener) {
        engineCore.runOnGLThreadSynchronously(Runnable {
            targetScreenSurface.setRenderTag(engineCore.newScreenSurface(getDefaultFrameRate(), listener))
            targetScreenSurface.setScreenSurface(engineCore.getScreenBaseSurface(targetScreenSurface.getRenderTag()))
            screenSurfaces.add(targetScreenSurface)
        })

        Log.d("VideoRenderEngine", "recreateScreenSurfaceTexture ${targetScreenSurface.getScreenName()} $targetScreenSurface")
    }

    fun setCameraSurfaceTexture(texture: SurfaceTexture?, width: Int, height: Int, rotation: Int) {
        // The old size is kept so changeCameraLiveSurfaceSize can work out scale factors against
        // it.
        val oldWidth = mCameraWidth
        val oldHeight = mCameraHeight

        //只记录有效尺寸
        if (width > 10 && height > 10) {
            mCameraWidth = width
            mCameraHeight = height
        }

        // The buffer size and the viewport update use the raw width and height even when they
        // failed the check above, while only checked sizes are stored.
        if (texture != null) {
            texture.setDefaultBufferSize(width, height)
            changeCameraLiveSurfaceSize(oldWidth, oldHeight, width, height)
        }

        engineCore.setLiveSurfaceTexture(texture, width, height, rotation)
    }

    /**
     * Runs the block on engineCore's event queue, and most methods below use this as the second
     * hop after postTask.
     */
    fun postToEngineThread(runnable: () -> Unit) {
        engineCore.queueEvent {
            runnable()
        }
    }

    /**
     * 在任务线程中创建screen
     */
    fun createScreenSurfaceNamed(name: String, frameRate: Int, listener: BaseGLRenderer.ScreenSurfaceListener): ScreenTarget {
        // Returned at once, before its render tag and surface are set; they are filled in later on
        // the worker, so callers should not use the tag right away.
        val screenSurface = ScreenTarget(name)

        postTask {
            engineCore.runOnGLThreadSynchronously(Runnable {
                screenSurface.setRenderTag(engineCore.newScreenSurface(frameRate, listener))
                screenSurface.setScreenSurface(engineCore.getScreenBaseSurface(screenSurface.getRenderTag()))
                screenSurfaces.add(screenSurface)
            })

            Log.d("VideoRenderEngine", "createScreenSurfaceTexture $name $screenSurface")
        }

        return screenSurface
    }

    /**
     * 在任务线程中创建screen
     */
    fun createScreenSurfaceDefault(name: String, listener: BaseGLRenderer.ScreenSurfaceListener): ScreenTarget {
        return createScreenSurfaceNamed(name, getDefaultFrameRate(), listener)
    }

    /**
     * Replaces the worker handler set in init, and every later postTask and delayed removal goes
     * to the new handler.
     */
    fun setHandler(handler: Handler) {
        this.mHandler = handler
    }

    /**
     * 在任务线程中释放screen，1秒后再从列表中移除
     */
    fun destroyScreenSurface(screenSurface: ScreenTarget) {
        Log.d("VideoRenderEngine", "destroyScreenSurfaceTexture $screenSurface")

        // Releases the engine surface only if the target ever received one, which skips targets
        // whose creation task has not run.
        postTask {
            engineCore.runOnGLThreadSynchronously(Runnable {
                if (screenSurface.getScreenSurface() != null) {
                    engineCore.releaseScreenSurface(screenSurface.getRenderTag())
                }
            })
        }

        // For one second the target stays in screenSurfaces, so updateWidget and removeWidget
        // calls made in that time still reach it.
        getHandlerOrThrow().postDelayed({
            postToEngineThread {
                screenSurfaces.remove(screenSurface)
            }
        }, 1000)
    }

    /**
     * 向任务线程投递
     */
    fun postTask(doTask: () -> Unit) {
        getHandlerOrThrow().post { doTask() }
    }

    /**
     * 返回worker线程的Handler
     */
    fun getHandlerOrThrow(): Handler {
        return mHandler
    }

    fun putLiveWidget(uid: String, liveWidget: LiveWidget) {
        synchronized(liveWidgets) {
            liveWidgets[uid] = liveWidget
        }
    }

    fun removeLiveWidget(uid: String) {
        synchronized(liveWidgets) {
            liveWidgets.remove(uid)
        }
    }

    //widgets
    fun addWidget(widget: LiveWidgetItem, screen: ScreenTarget, layout: Rect, displayMode: DisplayMode) {
        // The Exception argument only makes the log line carry the caller's stack trace; nothing
        // is thrown.
        Log.i("VideoRenderEngine", "addWidget $widget $screen $layout $displayMode", Exception("log"))

        postTask {
            postToEngineThread {
                // The layout is flipped against the screen height before it reaches the screen,
                // for example (10,20,110,70) on a 640-high screen becomes top 570, bottom 620.
                screen.addWidget(widget, computeLayoutBottomRect(layout, screen.getHeight()), displayMode)

                if (widget.isOnLiveSurface()) {
                    widgetCache.getWidgets().add(widget)
                    // Z-order is recomputed after each add so the new widget takes its layer in
                    // the cache.
                    widgetCache.processZorder() //需要处理层级
                }
                if (widget.isOnLocalSurface()) {
                    liveWidgetCache.getWidgets().add(widget)
                    liveWidgetCache.processZorder() //需要处理层级
                }
            }
        }
    }

    fun addCachedWidget(widget: LiveWidgetItem) {
        Log.d("VideoRenderEngine", "addCachedWidget ${widget.hashCode()} $widget")

        postTask {
            postToEngineThread {
                widgets.add(widget)
            }
        }
    }

    /**
     * 通知所有screen和缓存更新widget
     */
    fun updateWidget(widget: LiveWidgetItem) {
        postTask {
            postToEngineThread {
                for (screen in screenSurfaces) {
                    screen.reorderWidget(widget)
                }
                // Both caches are told to reorder as well as every screen, whichever surface the
                // widget is on.
                widgetCache.reorderWidget(widget)
                liveWidgetCache.reorderWidget(widget)
            }
        }
    }

    /**
     * 从所有screen和缓存中移除widget
     */
    fun removeWidget(widget: LiveWidgetItem?, destroy: Boolean) {
        // Convenience form with an empty completion callback.
        removeWidget(widget, destroy) {}
    }

    fun removeWidget(widget: LiveWidgetItem?, destroy: Boolean, onFinish: () -> Unit) {
        Log.i("VideoRenderEngine", "removeWidget $destroy $widget", Exception("log"))

        // A null widget returns before anything is posted, so onFinish is never called in that
        // case.
        if (widget == null) {
            return
        }

        postTask {
            postToEngineThread {
                screenSurfaces.let {
                    var found = false

                    // found becomes true as soon as any screen exists, and the destroy flag is
                    // passed on to each screen.
                    for (screen in screenSurfaces) {
                        screen.removeWidget(widget, destroy)
                        found = true
                    }

                    if (widget.isOnLocalSurface()) {
                        liveWidgetCache.getWidgets().remove(widget)
                    }

                    if (widget.isOnLiveSurface()) {
                        widgetCache.getWidgets().remove(widget)
                    }

                    // With no screens registered, the widget is stopped, released and destroyed
                    // here, in that order.
                    if (!found && destroy) { //没有screen时在此释放
                        widget.stop()
                        widget.release()
                        widget.destroy()
                    }

                    // Runs on the engine queue after the removal steps, not on the caller's
                    // thread.
                    onFinish()
                }
            }
        }
    }

    /**
     * Removes from the cached set and, when destroy is true, also from both caches before it
     * stops, releases and destroys the widget itself, whether or not any screen still holds it.
     */
    fun removeCachedWidget(widget: LiveWidgetItem, destroy: Boolean) {
        Log.d("VideoRenderEngine", "removeCachedWidget destroy=$destroy ${widget.hashCode()} $widget")

        postTask {
            postToEngineThread {
                widgets.remove(widget)
                if (destroy) {
                    if (widget.isOnLiveSurface()) {
                        widgetCache.getWidgets().remove(widget)
                    }

                    if (widget.isOnLocalSurface()) {
                        liveWidgetCache.getWidgets().remove(widget)
                    }

                    widget.stop()

                    Log.d("VideoRenderEngine", "removeWidget $destroy ${widget.getSurface()} ")
                    widget.release()
                    widget.destroy()
                }
            }
        }
    }

    fun setScreenSurfaceTexture(screen: ScreenTarget, texture: Any?) {
        Log.d("VideoRenderEngine", "setScreenSurface $screen=$texture")

        // Only the engine call is queued, so refreshWidgets on the caller's thread may run before
        // the new surface reaches the engine.
        postToEngineThread {
            engineCore.setScreenSurface(screen.getRenderTag(), texture)
        }

        screen.refreshWidgets()
    }

    /**
     * Runs at once on the caller's thread: the screen learns its new size first, then the engine
     * surface for its render tag is resized.
     */
    fun setScreenSurfaceSize(screen: ScreenTarget, width: Int, height: Int) {
        Log.d("VideoRenderEngine", "setScreenSurfaceSize $screen=$width -- $height")

        screen.onSurfaceSizeChanged(width, height)

        engineCore.setScreenSurfaceSize(screen.getRenderTag(), width, height)
    }

    /**
     * 尺寸变化时，更新直播画面上widget的viewport
     */
    fun changeCameraLiveSurfaceSize(oldWidth: Int, oldHeight: Int, newWidth: Int, newHeight: Int) {
        Log.d("VideoRenderEngine", "changeCameraLiveSurfaceSize old($oldWidth-$oldHeight) new($newWidth, $newHeight)")

        // An unchanged size does nothing, and no task is queued.
        if ((newWidth == oldWidth) && (newHeight == oldHeight)) {
            return
        }

        postToEngineThread {
            // Live-surface widgets are collected into a separate list first, then resized in a
            // second loop.
            ArrayList<LiveWidgetItem>().let {
                for (widget in widgets) {
                    if (widget.isOnLiveSurface()) {
                        it.add(widget)
                    }
                }

                for (widget in it) {
                    var targetSurface = widget.getSurface()?: continue
                    if (widget.hasCustomLayout()) {
                        //按比例缩放旧viewport
                        var oldViewport = targetSurface.getTargetRender(engineCore.getLiveBaseSurface()) ?: continue
                        // Scale factors per axis, for example 360x640 to 720x1280 gives 2.0 and
                        // 2.0, so a viewport at (10,20) sized 100x50 becomes (20,40) sized
                        // 200x100.
                        val wp = newWidth / oldWidth.toFloat()
                        val hp = newHeight / oldHeight.toFloat()
                        var newX = (oldViewport.getViewportX() * wp).toInt()
                        var newY = (oldViewport.getViewportY() * hp).toInt()
                        // Position is truncated but size is rounded by adding 0.5, so at a 1.5
                        // scale a width of 101 gives 151.5 + 0.5 = 152.
                        var newW = (oldViewport.getViewportWidth() * wp + 0.5f).toInt()
                        var newH = (oldViewport.getViewportHeight() * hp + 0.5f).toInt()
                        targetSurface.setViewportOnTarget(
                            engineCore.getLiveBaseSurface(),
                            oldViewport.getDisplayMode(),
                            newX, newY,
                            newW, newH
                        )
                    } else {
                        // Widgets without a custom layout are stretched to fill the whole new size
                        // in CLIP mode.
                        targetSurface.setViewportOnTarget(
                            engineCore.getLiveBaseSurface(),
                            BaseRender.DisplayMode.CLIP,
                            0, 0,
                            newWidth, newHeight
                        )
                    }
                }
            }
        }
    }
    //endregion

    //region =================布局======================
    /**
     * 将layout从lefttop为原点转换为leftbottom为原点
     */
    fun computeLayoutRect(layout: Rect, height: Int): Rect {
        // Works on a copy, so the caller's Rect is not changed; offsetTo keeps width and height
        // and only moves the top so the distance to the bottom edge is measured from below.
        val rect = Rect(layout)
        rect.offsetTo(rect.left, height - rect.bottom)
        return rect
    }

    /**
     * 本地gl坐标系是lefttop为原点，quartz坐标系为leftbottom为原点
     */
    fun computeLayoutBottomRect(layout: Rect, height: Int): Rect {
        val rect = Rect(layout)
        rect.offsetTo(rect.left, height - rect.bottom)
        return rect
    }

    /**
     * 修改widget的布局和显示模式
     */
    fun changeWidgetLayoutAndDisplayMode(widget: LiveWidgetItem, layout: Rect, targetScreenSurface: ScreenTarget, displayMode: DisplayMode) {
        Log.i("VideoRenderEngine", "changeWidgetLayoutAndDisplayMode $targetScreenSurface $widget $layout $displayMode", Exception("log"))

        postTask {
            postToEngineThread {
                // Does nothing if the widget is not already on that screen.
                if (targetScreenSurface.getWidgets().contains(widget))
                    targetScreenSurface.changeWidgetLayout(widget, computeLayoutBottomRect(layout, targetScreenSurface.getHeight()), displayMode)
            }
        }
    }
    //endregion

    //region DisplayMode
    fun toEngineDisplayMode(displayMode: BaseRender.DisplayMode): DisplayMode {
        // Maps the five shared mode names one to one, and any other value throws.
        return when (displayMode) {
            BaseRender.DisplayMode.FULL -> DisplayMode.FULL
            BaseRender.DisplayMode.CLIP -> DisplayMode.CLIP
            BaseRender.DisplayMode.FIT -> DisplayMode.FIT
            BaseRender.DisplayMode.LANDSCAPE -> DisplayMode.LANDSCAPE
            BaseRender.DisplayMode.PORTRAIT -> DisplayMode.PORTRAIT
            else -> throw NoWhenBranchMatchedException("displayMode=$displayMode")
        }
    }

    /**
     * Inverse of toEngineDisplayMode; an unmatched value throws.
     */
    fun toRenderDisplayMode(displayMode: DisplayMode): BaseRender.DisplayMode {
        return when (displayMode) {
            DisplayMode.FULL -> BaseRender.DisplayMode.FULL
            DisplayMode.CLIP -> BaseRender.DisplayMode.CLIP
            DisplayMode.FIT -> BaseRender.DisplayMode.FIT
            DisplayMode.LANDSCAPE -> BaseRender.DisplayMode.LANDSCAPE
            DisplayMode.PORTRAIT -> BaseRender.DisplayMode.PORTRAIT
            else -> throw NoWhenBranchMatchedException("displayMode=$displayMode")
        }
    }
    //endregion

    //region 缓存
    fun getWidgetCache(): LiveTarget {
        return widgetCache
    }

    fun getLiveWidgetCache(): LocalTarget {
        return liveWidgetCache
    }
    //endregion

    fun getScreenSurfaces(): CopyOnWriteArraySet<ScreenTarget> {
        return screenSurfaces
    }
}
