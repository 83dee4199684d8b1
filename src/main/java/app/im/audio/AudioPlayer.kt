/*
 * Wraps one lazily created MediaPlayer that plays audio from a file path or URL. play resets the
 * player, sets the source and prepares asynchronously, and playback begins in the prepared
 * callback, which also applies the looping flag. The player's callbacks look up the three listener
 * fields each time they fire, so listeners can be set or replaced at any point. stop acts only on
 * the path last given to play. Errors go to analytics and a toast.
 */
package app.im.audio

import android.media.MediaPlayer
import android.text.TextUtils
import app.analytics.Analytics
import app.env.AppEnv
import app.media.save.ToastUtils

/**
 * 音频播放器Wrapper，内部持有一个播放器进行音频播放。设置是否循环播放。
 */
internal class AudioPlayer(private val looping: Boolean = false) {

    /**
     * Built on first use by play or stop; looping comes from the constructor and is applied after
     * each start.
     */
    private val player by lazy {
        val p = MediaPlayer()
        p.setOnCompletionListener { mp ->
            completionListener?.onCompletion(mp)
        }
        p.setOnErrorListener { mp, what, error ->
            errorListener?.onError(mp, what, error)
            Analytics.getInstance().log("IM-Audio", "media player error, what:$what, extra:$error")
            // Returning false lets MediaPlayer go on to call its completion callback after an
            // error.
            false
        }
        p.setOnPreparedListener { mp ->
            preparedListener?.onPrepared(mp)
            try {
                p.start()
                p.isLooping = looping
            } catch (e: Exception) {
                // A failed start is reported to errorListener with -1 for both codes, the same
                // values play's exception path uses.
                errorListener?.onError(mp, -1, -1)
                ToastUtils.showCenterToast(AppEnv.getAppContext(), "准备播放失败", false)
                Analytics.getInstance().log("IM-Audio", "media player onPrepared" + e.message)
            }
        }
        p
    }

    /** 开始播放的监听 */
    var preparedListener: MediaPlayer.OnPreparedListener? = null

    /** 播放完成的监听 */
    var completionListener: MediaPlayer.OnCompletionListener? = null

    /** 播放错误的监听 */
    var errorListener: MediaPlayer.OnErrorListener? = null

    fun setOnCompletionListener(listener: MediaPlayer.OnCompletionListener?) { completionListener = listener }

    fun setOnErrorListener(listener: MediaPlayer.OnErrorListener?) { errorListener = listener }

    /** Told when an audio is prepared and starts playing. */
    fun setStateListener(listener: MediaPlayer.OnPreparedListener?) { preparedListener = listener }

    /**
     * Last non-empty path passed to play. stop compares against it and does not clear it.
     */
    private var currentPath = ""

    /** 播放音频 */
    fun play(path: String?) {
        if (path != null && path.isNotEmpty()) {
            currentPath = path
            try {
                player.reset()
                player.setDataSource(path)
                player.prepareAsync()// prepareAsync的onPrepared方法回调中开始播放
            } catch (e: Exception) {
                // As MediaPlayer does, an error no listener handles also ends in completion.
                if (errorListener?.onError(player, -1, -1) != true) completionListener?.onCompletion(player)
                ToastUtils.showCenterToast(AppEnv.getAppContext(), "播放失败", false)
                Analytics.getInstance().log("IM-Audio", "playAudio exception: " + e.message)
            }
        } else {
            // For a null or empty path, nothing is loaded, and completion is reported at once.
            player.reset()
            completionListener?.onCompletion(player)
        }
    }

    /**
     * 停止播放音频
     */
    fun stop(path: String = currentPath) {
        // After play("a"), stop("b") does nothing, while stop() uses the default "a" and stops it.
        // Before any valid play, the path is empty and nothing happens.
        if (path == currentPath && !TextUtils.isEmpty(path)) {
            try {
                player.stop()
                player.reset()
            } catch (e: Exception) {
                Analytics.getInstance().log("IM-Audio", "stopAudio exception: " + e.message)
            }
        }
    }

}
