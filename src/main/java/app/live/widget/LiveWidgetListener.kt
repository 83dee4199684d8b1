/*
 * Callbacks that LiveWidget forwards to the layer above it. uid and csrc come from the render
 * item's c and b fields and are null once that info is cleared.
 */
package app.live.widget

import com.abc.videorenderlib.video_render.RenderItemInfo

/**直播widget上层监听*/
interface LiveWidgetListener {
    fun onMediaData(uid: String?, type: Int, ts: Long, d: ByteArray?)
    fun onRenderTypeChanged(uid: String?, csrc: String?, renderType: RenderItemInfo.RenderType)
    fun onSizeChanged(width: Int, height: Int)
    fun onPlayStatus(uid: String?, csrc: String?, code: Int)
    fun onPause(uid: String?, csrc: String?)
    fun onStart(uid: String?, csrc: String?)

    fun onError(code: Int, value: Long)
    fun onInfo(code: Int, value: Long)
    fun onCompletion()
}
