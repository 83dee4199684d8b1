/*
 * Keeps the state of one call in a process-wide object. setPrepareId picks the call, and join and
 * leave move this side in and out of its channel, with myUid as the joined marker. Ids this side
 * has left are kept, so they stay invalid. Mute is stored apart from joining, so it carries over
 * into a join. The render setters only store their values, and the nested MediaController plays
 * the waiting ring.
 */
package lib.linkmic.engine

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import app.im.audio.AudioPlayer
import app.render.target.ScreenTarget
import com.linksdk.model.SessionRequest
import lib.link.rtc.RtcEventListener
import lib.link.rtc.RtcManager
import lib.link.video.render.util.AudioFileUtil
import java.io.File
import java.lang.ref.WeakReference

/**
 * The 1v1 call engine of the call screens: one call at a time, named by its prepare id. The call's
 * audio and video go through the RTC service's channel "link_<prepare id>" (the channel the link
 * rooms use for the same call); this side joins it, leaves it and mutes itself there. The render
 * settings (surfaces, rects, the camera mask) are kept for the renderer.
 */
object LinkMicManager {
    /** An engine failure, for the page to show. */
    fun interface ErrorListener {
        fun onError(e: Throwable?)
    }

    /**
     * 0 until setPrepareId is called; channel() builds the channel name from it.
     */
    private var prepareId = 0L
    /**
     * Left ids are never removed, so after leaving call 7 a later setPrepareId(7) still fails
     * isPrepareIDValid(7).
     */
    private val ended = HashSet<Long>()
    /**
     * The uid from joinChannel; 0 means not joined, which join, leave, setMute and getCurrentLink
     * test.
     */
    private var myUid = 0
    private var muted = false
    private var errorListener: ErrorListener? = null
    private var session: SessionRequest? = null
    private var activityRef: WeakReference<Activity>? = null
    private var screenSurface: ScreenTarget? = null
    private var renderTexture: Any? = null
    private var previewRect: Rect? = null
    private var renderRect: Rect? = null
    private var cameraRect: Rect? = null
    private var cameraMask: Bitmap? = null
    private var frontCamera = true
    /**
     * One instance for the whole process, so a stop from any caller ends the ring that playRing
     * started.
     */
    private val mediaController = MediaController()

    /** The call the next screen shows, as its opener prepared it. */
    @JvmStatic
    fun setPrepareId(id: Long) {
        // Leave runs before prepareId changes, so setPrepareId(8) while joined to 7 leaves link_7
        // and marks 7 as ended.
        if (id != prepareId && myUid != 0) leave()
        prepareId = id
    }

    @JvmStatic
    fun getPrepareId(): Long = prepareId

    /** A prepared call is still on until this side has left it. */
    @JvmStatic
    fun isPrepareIDValid(id: Long): Boolean = id == prepareId && id !in ended

    private fun channel() = "link_$prepareId"

    /** Enters the call's channel (once); the others in it are told. */
    @JvmStatic
    fun join(): Int {
        // A second join returns the uid already held without joining again.
        if (myUid == 0) {
            try {
                myUid = RtcManager.joinChannel(channel())
                if (muted) RtcManager.muteLocalAudio(myUid, true)
            } catch (e: RuntimeException) {
                // When joinChannel throws, myUid stays 0, so join returns 0 and may be tried
                // again.
                errorListener?.onError(e)
            }
        }
        return myUid
    }

    /** Leaves the call's channel; the call is over for this side. */
    @JvmStatic
    fun leave() {
        if (myUid != 0) RtcManager.leaveChannel(channel(), myUid)
        myUid = 0
        // The id is marked even when this side never joined, so leaving a call that was only
        // prepared still makes it invalid.
        ended += prepareId
    }

    /** Whether [uid] is the other side of this call (in its channel, not this side). */
    @JvmStatic
    fun isPeer(uid: Int): Boolean = myUid != 0 && uid != myUid && RtcManager.members(channel()).contains(uid)

    /** The call this side is in (its prepare id), or null when it is in none. */
    @JvmStatic
    fun getCurrentLink(): Long? = if (myUid != 0) prepareId else null

    @JvmStatic
    fun register(listener: RtcEventListener) = RtcManager.register(listener)

    @JvmStatic
    fun unregister(listener: RtcEventListener) = RtcManager.unregister(listener)

    @JvmStatic
    fun setMute(mute: Boolean) {
        muted = mute
        // Before joining, only the flag changes, and join applies it later.
        if (myUid != 0) RtcManager.muteLocalAudio(myUid, mute)
    }

    @JvmStatic
    fun switchCamera() {
        frontCamera = !frontCamera
    }

    /** The picture sent in place of the camera's; null sends the camera again. */
    @JvmStatic
    fun setCameraMaskBitmap(bitmap: Bitmap?) {
        cameraMask = bitmap
    }

    @JvmStatic
    fun setCameraRect(rect: Rect) {
        cameraRect = rect
    }

    @JvmStatic
    fun setRenderTexture(texture: Any?) {
        renderTexture = texture
    }

    @JvmStatic
    fun setPreviewRect(rect: Rect) {
        previewRect = rect
    }

    @JvmStatic
    fun setRenderRect(rect: Rect) {
        renderRect = rect
    }

    @JvmStatic
    fun setScreenSurface(surface: ScreenTarget?) {
        screenSurface = surface
    }

    @JvmStatic
    fun setActivityRef(ref: WeakReference<Activity>) {
        activityRef = ref
    }

    @JvmStatic
    fun setSessionRequest(request: SessionRequest) {
        session = request
    }

    @JvmStatic
    fun setErrorListener(listener: ErrorListener?) {
        errorListener = listener
    }

    @JvmStatic
    fun getMediaController(): MediaController = mediaController

    /** The ring of a call waiting for an answer, played from the app's ring tone as the link rooms play it. */
    class MediaController {
        private var player: AudioPlayer? = null

        fun playRing(context: Context) {
            // Ignored while a ring plays, so this controller never starts two rings at once.
            if (player != null) return
            val path = File(AudioFileUtil.getAudioDir(), "ring.m4a").absolutePath
            // No ring plays when the asset can't be copied; a file copied earlier is reused.
            if (!AudioFileUtil.copyAsset(context, "ring.m4a", path)) return
            player = AudioPlayer(true).also { it.play(path) }
        }

        fun stop() {
            player?.stop()
            // Cleared so that a later playRing can start again.
            player = null
        }

        fun release() = stop()
    }
}
