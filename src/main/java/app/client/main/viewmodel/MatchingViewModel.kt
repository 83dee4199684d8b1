/*
 * Holds the anchor's speed matching as one app-wide object: matchingInfo carries the open state,
 * the current start id, the starts left today and auto matching, and smallWindowStatus drives the
 * small window. Network calls go through request, which launches each gRPC call on a main-thread
 * scope and returns a LiveData that later receives either success or the error's code and message.
 * Opening and recovering call womanStart, closing and stopping call womanQuit with the start id,
 * and the poll calls getOne and counts failures in a row. The companion also keeps the server's
 * timeout.
 */
package app.client.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.chat2.ApplicationScope
import app.common.data.Resource
import app.frontend.match.EmptyMatchMessage
import app.frontend.match.FaceEffectListener
import app.frontend.match.MatchCoroutineStub
import app.frontend.match.MatchRequest
import app.frontend.match.MatchUserInfo
import app.frontend.match.MatchingConfig
import app.frontend.match.MultiFaceGeometryListener
import com.altaza.imchat.CloseMatchingFromType
import com.velneria.frontend.match.`MatchOuterClass$MatchType` as MatchType
import grpc.client.GrpcErrorHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import link.message.LinkPrepare
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/** Where the anchor's speed matching stands. */
data class MatchingInfo(
    val dayLeftTimes: Int = 0,
    val isOpenMatching: Boolean = false,
    val isVideo: Boolean = true,
    val isAutoMatchingSwitch: Boolean = false,
    val startId: Long = 0L,
)

/**
 * The anchor's speed matching, one for the app: opening puts her in the match pool for video or
 * voice calls (Match.womanStart), closing takes that start out again (womanQuit). [matchingInfo]
 * is where it stands; [smallWindowStatus] whether the waiting shows as a small window. While auto
 * matching is on, the main screen's small window polls for the user matched to her start (getOne),
 * dials that user ([linkInfo] is the dialed link) and recovers matching when the call ends.
 */
class MatchingViewModel private constructor() {
    /**
     * Starts as a default MatchingInfo (closed, video, auto matching off, start id 0); every
     * update below replaces the whole object.
     */
    val matchingInfo = MutableLiveData(MatchingInfo())
    /**
     * Starts false, so no small window shows until setSmallWindow(true) is called.
     */
    val smallWindowStatus = MutableLiveData(false)
    /**
     * MainScope dispatches on the main thread, so request can set LiveData values directly.
     */
    private val scope = MainScope()
    /** The link dialed to the matched user, until it is joined or ends. */
    var linkInfo: LinkPrepare? = null
    /** The poll for the matched user runs once at a time. */
    val pollingStarted = AtomicBoolean(false)
    /** Failed polls in a row. */
    private val failCount = AtomicInteger()

    /**
     * Builds a fresh coroutine stub over the shared app-wide channel for each call.
     */
    private fun stub() = MatchCoroutineStub(ApplicationScope.getScope())

    private fun type(isVideo: Boolean) = if (isVideo) MatchType.MATCH_TYPE_VIDEO else MatchType.MATCH_TYPE_AUDIO

    /** Enters the pool; the answer holds the start's id, the starts left today and the server's intervals. */
    fun openMatchingInfo(isVideo: Boolean): LiveData<Resource<MatchingConfig>> = request {
        stub().womanStart(MultiFaceGeometryListener.newBuilder().setMatchType(type(isVideo)).build())
    }

    /** Takes the start out of the pool; matching is closed here at once. */
    fun closeMatching(isVideo: Boolean, startId: Long) {
        // The womanQuit result is not awaited. matchingInfo is reset at once, keeping only the
        // starts left and the media type, so the open state, auto matching and startId drop to
        // their defaults.
        request { stub().womanQuit(MatchRequest.newBuilder().setMatchType(type(isVideo)).setStartId(startId).build()) }
        matchingInfo.value = MatchingInfo(matchingInfo.value?.dayLeftTimes ?: 0, isVideo = isVideo)
    }

    /** Puts her back in the pool after a call (womanStart again); the answer holds the new start. */
    fun requestRecoverMatching(isVideo: Boolean): LiveData<Resource<MatchingConfig>> = openMatchingInfo(isVideo)

    /** The user matched to the current start, if any; a failed poll counts, a good one clears the count. */
    fun getSingleMatchingUser(): LiveData<Resource<MatchUserInfo>> {
        // With no stored info, the poll asks for video with start id 0.
        val info = matchingInfo.value ?: MatchingInfo()
        val request = FaceEffectListener.newBuilder().setMatchType(type(info.isVideo)).setStartId(info.startId).build()
        return request {
            try {
                // Any successful answer resets the run of failures, so getFailCount measures only
                // the current streak.
                stub().getOne(request).also { failCount.set(0) }
            } catch (e: Exception) {
                failCount.incrementAndGet()
                // Rethrown so request still turns the failure into an error Resource; for example,
                // three failures then a success give counts of 1, 2, 3 and then 0.
                throw e
            }
        }
    }

    fun getFailCount(): Int = failCount.get()

    /** A round of matching opened: its poll failures count from zero. */
    fun onMatchingOpened() {
        failCount.set(0)
    }

    /** Takes the start out of the pool, leaving where matching stands to the caller. */
    fun stopMatching(isVideo: Boolean, startId: Long): LiveData<Resource<EmptyMatchMessage>> = request {
        stub().womanQuit(MatchRequest.newBuilder().setMatchType(type(isVideo)).setStartId(startId).build())
    }

    /** Matching with no start running: open or closed, auto matching on or off; the poll may start again. */
    fun resetMatching(isOpenMatching: Boolean = false, isAutoMatchingSwitch: Boolean = false) {
        // Clearing the flag lets the small window start a new poll.
        pollingStarted.set(false)
        val info = matchingInfo.value ?: MatchingInfo()
        // startId is not passed, so it falls back to 0, while the starts left and the media type
        // carry over.
        matchingInfo.value = MatchingInfo(info.dayLeftTimes, isOpenMatching, info.isVideo, isAutoMatchingSwitch)
    }

    fun updateOpenState(isOpenMatching: Boolean) {
        matchingInfo.value = (matchingInfo.value ?: MatchingInfo()).copy(isOpenMatching = isOpenMatching)
    }

    fun updateMatchingInfo(dayLeftTimes: Int, isOpenMatching: Boolean, isAutoMatchingSwitch: Boolean, startId: Long) {
        val info = matchingInfo.value ?: MatchingInfo()
        // Keeps the current media type; besides this class's closeMatching, only setMatchingConfig
        // changes isVideo.
        matchingInfo.value = MatchingInfo(dayLeftTimes, isOpenMatching, info.isVideo, isAutoMatchingSwitch, startId)
    }

    /** The small window is gone: its poll and dialed link are dropped. */
    fun release() {
        pollingStarted.set(false)
        linkInfo = null
    }

    fun log(event: String, message: String) = logEvent(event, message)

    fun setMatchingConfig(dayLeftTimes: Int, isOpenMatching: Boolean, isVideo: Boolean, isAutoMatchingSwitch: Boolean, startId: Long) {
        matchingInfo.value = MatchingInfo(dayLeftTimes, isOpenMatching, isVideo, isAutoMatchingSwitch, startId)
    }

    fun setSmallWindow(smallWindow: Boolean) {
        smallWindowStatus.value = smallWindow
    }

    fun logEvent(event: String, message: String) = Analytics.instance().logEvent("AnchorMatchingViewModel", event, message)

    private fun <T> request(call: suspend () -> T): LiveData<Resource<T>> {
        // A fresh LiveData for each request, empty until the call finishes and then set exactly
        // once.
        val data = MutableLiveData<Resource<T>>()
        scope.launch {
            // Set from the main scope, so observers receive the result on the main thread.
            data.value = try {
                Resource.success(call())
            } catch (e: Exception) {
                // GrpcErrorHandler turns the exception into a code and message pair; the error
                // Resource carries no data.
                val (code, message) = GrpcErrorHandler.toErrorPair(e)
                Resource.error(code, null, message)
            }
        }
        return data
    }

    companion object {
        /**
         * Built on the first use of instance or getInstance, which both return this same object.
         */
        private val INSTANCE by lazy { MatchingViewModel() }

        /** How long (ms) a start waits in the pool, and how often (ms) the client reports, as the server set them. */
        @Volatile private var timeoutMillis = 0L
        @Volatile private var reportMillis = 0L

        @JvmStatic
        fun instance(): MatchingViewModel = INSTANCE

        @JvmStatic
        fun getInstance(): MatchingViewModel = INSTANCE

        /** Closes her matching for [closeType]'s reason: the start leaves the pool and the small window goes. */
        @JvmStatic
        fun closeMatching(closeType: CloseMatchingFromType) {
            // Nothing happens while matchingInfo holds no value.
            val info = INSTANCE.matchingInfo.value ?: return
            INSTANCE.logEvent("closeMatching", closeType.name)
            // Clears the poll flag, closes with the stored media type and start id, and then hides
            // the small window.
            INSTANCE.pollingStarted.set(false)
            INSTANCE.closeMatching(info.isVideo, info.startId)
            INSTANCE.setSmallWindow(false)
        }

        @JvmStatic
        fun setMatchingTimeout(millis: Long) {
            // Stored as the server gives it; getMatchingTimeout reads it back, and it is 0 until
            // set.
            timeoutMillis = millis
        }

        @JvmStatic
        fun setDotFrequent(millis: Long) {
            reportMillis = millis
        }

        @JvmStatic
        fun getMatchingTimeout(): Long = timeoutMillis
    }
}
