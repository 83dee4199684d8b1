package base.net

import android.content.pm.PackageManager
import grpc.client.GrpcChannelUtils
import io.grpc.ManagedChannel
import tv.fenlenia.jiaoyou.BaseApplication

/**
 * The gRPC channels to the app's backend. Its address is a setting: the manifest's meta-data
 * GRPC_SERVER_URL, else the system property jiaoyou.grpc.url, else [DEFAULT_SERVER_URL] (this
 * machine). The channels are made once and shared.
 */
object ChannelProvider {
    const val DEFAULT_SERVER_URL = "http://localhost:50051"
    private const val TYPE_MAIN = 0
    private const val TYPE_AUTH = 1

    @Volatile
    private var main: ManagedChannel? = null

    @Volatile
    private var auth: ManagedChannel? = null

    @JvmStatic
    val serverUrl: String
        get() = metaData("GRPC_SERVER_URL") ?: System.getProperty("jiaoyou.grpc.url") ?: GrpcChannelUtils.serverUrl()

    private fun metaData(key: String): String? = try {
        val context = BaseApplication.getInstance()
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(key)?.takeIf { it.isNotEmpty() }
    } catch (e: Exception) {
        null
    }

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
