/*
 * Static access points over the application and ApplicationScope. getScope, getChannel,
 * getDispatcher and client all return ApplicationScope.getScope(); the last three type it as a
 * Channel.
 */
package app.context

import android.content.Context
import app.chat2.ApplicationScope
import io.grpc.Channel
import tv.fenlenia.jiaoyou.BaseApplication

/** The application context and the app-wide gRPC channel, for code that has neither. */
object AppContextHolder {
    @JvmStatic
    fun getContext(): Context = BaseApplication.getInstance()

    @JvmStatic
    fun getScope(): ApplicationScope = ApplicationScope.getScope()

    @JvmStatic
    fun getChannel(): Channel = ApplicationScope.getScope()

    @JvmStatic
    fun getDispatcher(): Channel = getChannel()

    @JvmStatic
    fun client(): Channel = getChannel()
}
