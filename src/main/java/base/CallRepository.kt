/*
 * Wraps each backend call in a coroutine on the main scope and returns a fresh LiveData that gets
 * exactly one value. That value is either success with the answer or an error with the gRPC code
 * and message. Dialing and routing build link requests whose mode is video or audio, and the route
 * answer's prepare id becomes a CallLinkInfo. A failure's message is also stored in errorMessage.
 */
package base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.proto.GetIntimacyRequest
import app.ads.proto.GetIntimacyResponse
import app.ads.proto.UserCoroutineStub
import app.chat2.ApplicationScope
import app.common.data.Resource
import center.link.entity.`LinkOuterClass$Link$MODE` as LinkMode
import center.link.entity.`LinkOuterClass$StartType` as StartType
import center.link.entity.msg.Customer
import com.altaza.imchat.FromType
import com.altaza.imchat.TYPE
import grpc.client.GrpcErrorHandler
import io.grpc.kotlin.ClientCalls
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import link.message.LinkLaunch
import link.message.LinkPrepare
import link.message.LinkPrepareMethods
import link.message.LinkRoute

/**
 * The backend calls before a call is placed: the intimacy with the other user (the check before
 * dialing), and preparing the link (Link.Launch dials a user, Link.Route asks for a call from a
 * page). A refused call's message is kept until it has been shown.
 */
object CallRepository {
    private val scope = MainScope()

    /**
     * Holds the last failure's message; each failed request overwrites it.
     */
    @Volatile private var errorMessage = ""

    fun setErrorMessage(message: String) {
        errorMessage = message
    }

    /** The intimacy score between the logged-in user and [targetId]. */
    fun checkBalance(targetId: Long): LiveData<Resource<GetIntimacyResponse?>> = request {
        UserCoroutineStub(ApplicationScope.getScope()).getIntimacy(GetIntimacyRequest.newBuilder().setOppositeUid(targetId).build())
    }

    /** Dials [uid]; [linkSource] is how the call was started (LinkSource). */
    fun prepareDialCall(uid: Long, videoLink: Boolean, linkSource: Int): LiveData<Resource<LinkPrepare?>> {
        // The start type is the normal start type's value offset by linkSource: 0 gives the normal
        // type itself, and 2 gives the value two above it.
        val launch = LinkLaunch.newBuilder().setCustomer(Customer.newBuilder().setAppUid(uid))
            .setMode(mode(videoLink)).setStartTypeValue(StartType.START_TYPE_NORMAL_VALUE + linkSource).build()
        return request { ClientCalls.unaryRpc(ApplicationScope.getScope(), LinkPrepareMethods.getLaunchMethod(), launch) }
    }

    /** Asks for a call with [targetId] from the screen [from]. */
    fun prepareLink(targetId: Long, type: TYPE, from: FromType): LiveData<Resource<CallLinkInfo?>> {
        // Only TYPE.LINK_VIDEO asks for video; every other type asks for audio.
        val route = LinkRoute.newBuilder().setAnchor(Customer.newBuilder().setAppUid(targetId))
            .setMode(mode(type == TYPE.LINK_VIDEO)).setFrom(from.name).build()
        return request {
            // For example, prepare id 123 gives CallLinkInfo(123, "link_123", "").
            val id = ClientCalls.unaryRpc(ApplicationScope.getScope(), LinkPrepareMethods.getRouteMethod(), route).linkPrepareId
            // The room's channel is named after the link, as the link rooms join it; the RTC service takes no token.
            CallLinkInfo(id, "link_$id", "")
        }
    }

    private fun mode(video: Boolean) = if (video) LinkMode.MODE_VIDEO else LinkMode.MODE_AUDIO

    private fun <T> request(call: suspend () -> T): LiveData<Resource<T?>> {
        val data = MutableLiveData<Resource<T?>>()
        // No loading value is set: observers see nothing until the call ends.
        scope.launch {
            data.value = try {
                Resource.success(call())
            } catch (e: Exception) {
                val (code, message) = GrpcErrorHandler.toErrorPair(e)
                // The message is kept before the shared handler runs, and a null message is kept
                // as empty.
                setErrorMessage(message ?: "")
                GrpcErrorHandler.handleError(e)
                Resource.error(code, null, message)
            }
        }
        return data
    }
}
