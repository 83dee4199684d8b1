/*
 * Adapts a gRPC StreamObserver into success and failure callbacks on the main thread. It drops the
 * answer once its activity owner has gone, and it shuts down any channel bound to the call.
 */
package app.rpc.client.callback

import android.app.Activity
import app.media.save.HandlerUtils
import grpc.client.GrpcErrorHandler
import grpc.client.GrpcException
import io.grpc.ManagedChannel
import io.grpc.stub.StreamObserver

/**
 * The answer of one gRPC call on the main thread: [onSuccess] with the response, or, after the
 * shared GrpcErrorHandler has shown the failure, [onError] with the error, its code and message.
 * The owner (the caller's channel, context or activity) only matters when it is an activity: once
 * that activity is finishing or destroyed, the answer is dropped.
 */
abstract class ResponseCallback<T> @JvmOverloads constructor(private val owner: Any? = null) : StreamObserver<T> {

    abstract fun onSuccess(response: T)

    /** A failed call; by default passed on to [onFailure]. */
    open fun onError(error: GrpcException, code: Int, message: String?, response: T?) =
        onFailure(error, code, message, response)

    open fun onFailure(error: GrpcException, code: Int, message: String?, response: T?) {}

    @Volatile
    private var channel: ManagedChannel? = null

    /** Ties a channel made for this one call to it: the channel is shut down once the answer has come. */
    fun bindChannel(channel: ManagedChannel) {
        this.channel = channel
    }

    /**
     * A null owner, or one that is not an activity, never drops an answer; the check runs on the
     * main thread at delivery time, not when the answer arrives.
     */
    private fun ownerGone(): Boolean = (owner as? Activity)?.let { it.isFinishing || it.isDestroyed } ?: false

    override fun onNext(value: T) {
        // The bound channel is shut down before the answer is handed to the main thread.
        channel?.shutdown()
        HandlerUtils.runOnMain { if (!ownerGone()) onSuccess(value) }
    }

    override fun onError(t: Throwable) {
        channel?.shutdown()
        // The shared handler shows the failure even when the owner has gone and the subclass never
        // hears of it.
        GrpcErrorHandler.handleError(t)
        val (code, message) = GrpcErrorHandler.toErrorPair(t)
        val error = GrpcException(message, t, code)
        HandlerUtils.runOnMain { if (!ownerGone()) onError(error, code, message, null) }
    }

    override fun onCompleted() {}
}
