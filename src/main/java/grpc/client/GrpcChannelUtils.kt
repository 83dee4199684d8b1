package grpc.client

import android.util.Log
import io.grpc.ManagedChannel
import io.grpc.ManagedChannelBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import java.net.URL
import java.util.concurrent.TimeUnit

object GrpcChannelUtils {
    /** The setting naming the backend's URL; the README's start command and the tests set it. */
    const val SERVER_URL_PROPERTY = "app.backend.url"

    /** The backend on this machine unless the setting names another address. */
    const val DEFAULT_SERVER_URL = "http://127.0.0.1:50051"

    /** The backend's URL, from the app.backend.url setting. */
    @JvmStatic
    fun serverUrl(): String = System.getProperty(SERVER_URL_PROPERTY) ?: DEFAULT_SERVER_URL

    /**
     * type and appToken are not used; only serverUrl decides the address and transport.
     */
    fun createChannel(type: Int, appToken: String, serverUrl: String): ManagedChannel {
        val url = URL(serverUrl)
        // A URL with no explicit port uses the scheme default, for example 443 for https.
        val port = if (url.port == -1) url.defaultPort else url.port
        // This logs url.port, which is -1 when the port came from the default.
        Log.i("GrpcChannelUtils", "Connecting to" + url.host + ":" + url.port)

        val channelBuilder = ManagedChannelBuilder.forAddress(url.host, port)
        // Only the exact protocol "https" gets TLS; every other scheme connects in plaintext.
        if (url.protocol == "https") {
            channelBuilder.useTransportSecurity()
        } else {
            channelBuilder.usePlaintext()
        }

        channelBuilder.intercept(AuthHeaderInterceptor())
        // gRPC callbacks run on the coroutine IO pool instead of a channel-owned executor.
        channelBuilder.executor(Dispatchers.IO.asExecutor())
        return channelBuilder.build()
    }

    /**
     * Returns true only if the channel finished shutting down within one second. A null channel or
     * an interrupt returns false.
     */
    fun waitForTermination(channel: ManagedChannel?): Boolean {
        if (channel != null) {
            try {
                return channel.shutdown().awaitTermination(1, TimeUnit.SECONDS)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }

        return false
    }
}
