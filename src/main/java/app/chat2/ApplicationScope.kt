/*
 * Wraps the main gRPC channel in one lazily built, app-wide Channel that forwards every call and
 * the authority to it; getChannel, global and getImChannel all return that same object.
 */
package app.chat2

import base.net.ChannelProvider
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.MethodDescriptor

/**
 * The app-wide scope of gRPC calls: a Channel over the shared main channel, so the stubs made with
 * it live as long as the app.
 */
class ApplicationScope private constructor(private val channel: Channel) : Channel() {

    override fun <ReqT, RespT> newCall(method: MethodDescriptor<ReqT, RespT>, callOptions: CallOptions): ClientCall<ReqT, RespT> =
        channel.newCall(method, callOptions)

    override fun authority(): String = channel.authority()

    companion object {
        @Volatile
        private var scope: ApplicationScope? = null

        @JvmStatic
        fun getScope(): ApplicationScope = scope ?: synchronized(this) {
            scope ?: ApplicationScope(ChannelProvider.mainChannel()).also { scope = it }
        }

        @JvmStatic
        fun getChannel(): Channel = getScope()

        @JvmStatic
        fun global(): ApplicationScope = getScope()

        /** The channel of the IM services, which the same backend serves. */
        @JvmStatic
        fun getImChannel(): Channel = getScope()
    }
}
