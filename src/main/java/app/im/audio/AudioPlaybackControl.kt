/*
 * Declares the playback operations an audio player exposes, with no implementation.
 */
package app.im.audio

interface AudioPlaybackControl {
    fun pause()

    fun play()

    fun setLooping(looping: Boolean)

    fun stop()

    fun release()
}
