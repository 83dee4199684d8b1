/*
 * Callbacks through which a recorder reports progress, outcome and failure.
 */
package app.im.audio

interface AudioRecordListener {
    fun onRecordFinished(duration: Long, path: String?)

    fun onRecordProgress(duration: Long)

    fun onRecordTooShort()

    /**
     * stopRecord时可能抛出异常
     */
    fun onRecordError()
}
