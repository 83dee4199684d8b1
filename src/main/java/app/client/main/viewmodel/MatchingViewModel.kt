package app.client.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.chat2.ApplicationScope
import app.common.data.Resource
import app.frontend.match.MatchCoroutineStub
import app.frontend.match.MatchRequest
import app.frontend.match.MatchingConfig
import app.frontend.match.MultiFaceGeometryListener
import com.velneria.frontend.match.`MatchOuterClass$MatchType` as MatchType
import grpc.client.GrpcErrorHandler
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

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
 * is where it stands; [smallWindowStatus] whether the waiting shows as a small window.
 */
class MatchingViewModel private constructor() {
    val matchingInfo = MutableLiveData(MatchingInfo())
    val smallWindowStatus = MutableLiveData(false)
    private val scope = MainScope()

    private fun stub() = MatchCoroutineStub(ApplicationScope.getScope())

    private fun type(isVideo: Boolean) = if (isVideo) MatchType.MATCH_TYPE_VIDEO else MatchType.MATCH_TYPE_AUDIO

    /** Enters the pool; the answer holds the start's id, the starts left today and the server's intervals. */
    fun openMatchingInfo(isVideo: Boolean): LiveData<Resource<MatchingConfig>> = request {
        stub().womanStart(MultiFaceGeometryListener.newBuilder().setMatchType(type(isVideo)).build())
    }

    /** Takes the start out of the pool; matching is closed here at once. */
    fun closeMatching(isVideo: Boolean, startId: Long) {
        request { stub().womanQuit(MatchRequest.newBuilder().setMatchType(type(isVideo)).setStartId(startId).build()) }
        matchingInfo.value = MatchingInfo(matchingInfo.value?.dayLeftTimes ?: 0, isVideo = isVideo)
    }

    fun setMatchingConfig(dayLeftTimes: Int, isOpenMatching: Boolean, isVideo: Boolean, isAutoMatchingSwitch: Boolean, startId: Long) {
        matchingInfo.value = MatchingInfo(dayLeftTimes, isOpenMatching, isVideo, isAutoMatchingSwitch, startId)
    }

    fun setSmallWindow(smallWindow: Boolean) {
        smallWindowStatus.value = smallWindow
    }

    fun logEvent(event: String, message: String) = Analytics.instance().logEvent("AnchorMatchingViewModel", event, message)

    private fun <T> request(call: suspend () -> T): LiveData<Resource<T>> {
        val data = MutableLiveData<Resource<T>>()
        scope.launch {
            data.value = try {
                Resource.success(call())
            } catch (e: Exception) {
                val (code, message) = GrpcErrorHandler.toErrorPair(e)
                Resource.error(code, null, message)
            }
        }
        return data
    }

    companion object {
        private val INSTANCE by lazy { MatchingViewModel() }

        /** How long (ms) a start waits in the pool, and how often (ms) the client reports, as the server set them. */
        @Volatile private var timeoutMillis = 0L
        @Volatile private var reportMillis = 0L

        @JvmStatic
        fun instance(): MatchingViewModel = INSTANCE

        @JvmStatic
        fun setMatchingTimeout(millis: Long) {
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
