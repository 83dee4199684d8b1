/*
 * Every create() call returns what AppContextHolder.client() returns.
 */
package lib.net

import app.context.AppContextHolder
import io.grpc.Channel

/** The channel the app's service stubs are made on: the one channel to the app's backend. */
object ServiceFactory {
    fun create(): Channel = AppContextHolder.client()
}
