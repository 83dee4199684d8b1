/*
 * Passes tag and message straight to LogStub.logDebug.
 */
package lib.common.log

import app.media.save.LogStub

/** The face-verification screens' log (the app's debug log). */
object FaceLogger {
    @JvmStatic
    fun log(tag: String, message: String) = LogStub.logDebug(tag, message)
}
