/*
 * Turns the app's matching request into Match gRPC calls. A start sends womanStart with the mapped
 * match type and remembers the returned startId for that type. A stop sends womanQuit with that
 * startId and removes it. Both reply to the callback with a response built from the requested
 * matching type, not from the server's message. The start ids live in a companion map that all
 * instances share.
 */
package base.match

import app.chat.proto.MatchingTypeRequest
import app.chat.proto.MatchingTypeResponse
import app.frontend.match.MatchGrpc
import app.frontend.match.MatchRequest
import app.frontend.match.MultiFaceGeometryListener
import app.rpc.client.callback.ResponseCallback
import com.velneria.anchor.`Client$MatchingType` as MatchingType
import com.velneria.frontend.match.`MatchOuterClass$MatchType` as MatchType
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.stub.ClientCalls
import io.grpc.stub.StreamObserver
import java.util.concurrent.ConcurrentHashMap

/**
 * The anchor's matching over the Match service: a start puts her in the match pool for a call type
 * (womanStart), a stop takes that start out again (womanQuit). The answers come to the callback on
 * the main thread, as the type that was asked for.
 */
class MatchService private constructor(private val channel: Channel) {

    fun startMatching(request: MatchingTypeRequest, callback: ResponseCallback<MatchingTypeResponse>) {
        val type = matchType(request.matchingType)
        val start = MultiFaceGeometryListener.newBuilder().setMatchType(type).build()
        // The startId is stored before the callback hears of success, so a stop issued from inside
        // the callback finds it.
        ClientCalls.asyncUnaryCall(channel.newCall(MatchGrpc.getWomanStartMethod(), CallOptions.DEFAULT), start,
            answer(request, callback) { startIds[type] = it.startId })
    }

    /** Stops the last start of the request's call type; with none running the pool has nothing to drop. */
    fun stopMatching(request: MatchingTypeRequest, callback: ResponseCallback<MatchingTypeResponse>) {
        val type = matchType(request.matchingType)
        // remove takes the id out whether or not the quit succeeds; with no start recorded, 0 is
        // sent.
        val quit = MatchRequest.newBuilder().setMatchType(type).setStartId(startIds.remove(type) ?: 0L).build()
        ClientCalls.asyncUnaryCall(channel.newCall(MatchGrpc.getWomanQuitMethod(), CallOptions.DEFAULT), quit, answer(request, callback) {})
    }

    /**
     * onError and onCompleted pass straight through to the callback, and a unary call gives onNext
     * once before onCompleted.
     */
    private fun <T> answer(request: MatchingTypeRequest, callback: ResponseCallback<MatchingTypeResponse>, onAnswer: (T) -> Unit) =
        object : StreamObserver<T> {
            override fun onNext(value: T) {
                onAnswer(value)
                callback.onNext(MatchingTypeResponse.newBuilder().setMatchingType(request.matchingType).build())
            }

            override fun onError(t: Throwable) = callback.onError(t)

            override fun onCompleted() = callback.onCompleted()
        }

    companion object {
        /** The start of each call type now in the pool (one anchor per app). */
        private val startIds = ConcurrentHashMap<MatchType, Long>()

        @JvmStatic
        fun create(channel: Channel): MatchService = MatchService(channel)

        private fun matchType(type: MatchingType): MatchType =
            if (type == MatchingType.MATCHING_TYPE_AUDIO) MatchType.MATCH_TYPE_AUDIO else MatchType.MATCH_TYPE_VIDEO
    }
}
