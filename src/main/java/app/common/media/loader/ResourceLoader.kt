/*
 * Runs downloads one at a time on its own thread. Each download is written to a sibling .part
 * file, which is then renamed into place. The result is posted to whichever listener is set when
 * the download finishes.
 */
package app.common.media.loader

import android.os.Handler
import android.os.Looper
import java.io.File
import java.net.URL
import java.util.concurrent.Executors

/**
 * Downloads a resource (a voice greeting's audio) to a local file off the main thread and tells its
 * one listener on the main thread.
 */
class ResourceLoader private constructor() {
    private val executor = Executors.newSingleThreadExecutor()
    private val main = Handler(Looper.getMainLooper())

    @Volatile
    private var listener: OnResourceLoadListener? = null

    fun setListener(listener: OnResourceLoadListener?) {
        this.listener = listener
    }

    /** Saves [url] as [path]; a part written before a failure is removed. */
    fun load(cacheId: Int, url: String?, path: String) {
        executor.execute {
            val file = File(path)
            val ok = try {
                file.parentFile?.mkdirs()
                val part = File("$path.part")
                URL(url).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                // The rename result is the outcome, so a failed rename reports false without any
                // exception.
                part.renameTo(file)
            } catch (e: Exception) {
                file.delete()
                false
            }
            main.post { listener?.onLoadResult(ok, cacheId, url, path) }
        }
    }

    companion object {
        private val instance = ResourceLoader()

        @JvmStatic
        fun getInstance(): ResourceLoader = instance
    }
}
