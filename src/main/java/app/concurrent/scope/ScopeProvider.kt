/*
 * Each call asks AppContextHolder for the app-wide channel rather than building a new one.
 */
package app.concurrent.scope

import app.context.AppContextHolder
import io.grpc.Channel

/** The scope a page's gRPC call runs in: the app-wide channel. */
object ScopeProvider {
    @JvmStatic
    fun create(): Channel = AppContextHolder.getChannel()
}
