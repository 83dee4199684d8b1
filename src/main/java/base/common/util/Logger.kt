package base.common.util

import android.util.Log

/** The app's log lines by level. */
object Logger {
    @JvmStatic
    fun debug(tag: String, message: Any?) = Log.d(tag, message.toString())

    @JvmStatic
    fun info(tag: String, message: Any?) = Log.i(tag, message.toString())

    @JvmStatic
    fun error(tag: String, message: Any?) = Log.e(tag, message.toString())
}
