/*
 * Lazily builds two shared channels, main and auth, each with an empty token. Double-checked
 * locking on the object makes concurrent first calls create only one of each. create makes
 * channels that are not shared.
 */
package base.net

import grpc.client.GrpcChannelUtils
import io.grpc.ManagedChannel

/**
 * The gRPC channels to the app's backend, at the address of the backend setting
 * (GrpcChannelUtils.serverUrl). The channels are made once and shared.
 */
object ChannelProvider {
    private const val TYPE_MAIN = 0
    private const val TYPE_AUTH = 1

    @Volatile
    private var main: ManagedChannel? = null

    @Volatile
    private var auth: ManagedChannel? = null

    @JvmStatic
    val serverUrl: String
        get() = GrpcChannelUtils.serverUrl()

    /** A new channel of [type] to [serverUrl]; the caller shuts it down. */
    @JvmStatic
    fun create(type: Int, token: String, serverUrl: String): ManagedChannel =
        GrpcChannelUtils.createChannel(type, token, serverUrl)

    /** The shared channel for the app's services. */
    @JvmStatic
    fun mainChannel(): ManagedChannel = main ?: synchronized(this) {
        main ?: create(TYPE_MAIN, "", serverUrl).also { main = it }
    }

    /** The shared channel for login and logout. */
    @JvmStatic
    fun authChannel(): ManagedChannel = auth ?: synchronized(this) {
        auth ?: create(TYPE_AUTH, "", serverUrl).also { auth = it }
    }

    @JvmStatic
    fun getChannel(): ManagedChannel = mainChannel()
}
