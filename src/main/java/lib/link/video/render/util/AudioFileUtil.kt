/*
 * Copies assets into a link_audio folder of the app's files directory, which each getAudioDir call
 * creates if it is absent.
 */
package lib.link.video.render.util

import android.content.Context
import app.context.AppContextHolder
import java.io.File

/** Where the link rooms' ring tones are copied from the assets to be played. */
object AudioFileUtil {
    @JvmStatic
    fun getAudioDir(): File = File(AppContextHolder.getContext().filesDir, "link_audio").apply { mkdirs() }

    /** Copies asset [name] to [path] once; false when the asset is missing. */
    @JvmStatic
    fun copyAsset(context: Context, name: String?, path: String): Boolean {
        val target = File(path)
        // An existing file counts as done; a failed copy deletes the partial file, so the next
        // call tries again.
        if (target.exists()) return true
        return try {
            context.assets.open(name ?: return false).use { input -> target.outputStream().use { input.copyTo(it) } }
            true
        } catch (e: java.io.IOException) {
            target.delete()
            false
        }
    }
}
