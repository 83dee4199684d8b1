/*
 * Loads images into ImageViews through one shared instance. load records the URL last asked for
 * each view. It shows resources and other URIs on the calling thread, and it decodes files and
 * http(s) images on a two-thread pool before posting the bitmap back through HandlerUtils. A
 * result is only set when the view's recorded URL still matches, so a late download cannot replace
 * a newer image. All the other load methods and loadResource go through load.
 */
package app.image

import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import app.media.save.HandlerUtils
import tv.fenlenia.jiaoyou.BaseApplication
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * Shows an image from a URL in an ImageView: app resources ("res://package/id") and content at once,
 * local files and http(s) images read on a background thread. The scene ("user_avatar",
 * "chat" ...) only names the request in the log. A later request for the same view wins.
 */
class ImageLoader private constructor() {

    /**
     * Weak keys let a view that is not referenced anywhere else drop out of the map. Every access
     * is synchronized because the pool threads read the map too.
     */
    private val requested = java.util.WeakHashMap<ImageView, String?>()
    /**
     * Daemon threads keep the pool from holding the process open.
     */
    private val executor = Executors.newFixedThreadPool(2) { r -> Thread(r, "ImageLoader").apply { isDaemon = true } }

    fun load(view: ImageView?, url: String?, scene: String? = null) {
        view ?: return
        // Recorded before any early return, so an empty URL also makes a download still running
        // for this view be thrown away.
        synchronized(requested) { requested[view] = url }
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(null)
            return
        }
        val uri = Uri.parse(url)
        // A "res" URL whose last segment is not a number shows nothing and leaves the old image.
        // Schemes other than the ones listed, content URIs among them, go to setImageURI on the
        // calling thread.
        when (uri.scheme) {
            "res" -> uri.lastPathSegment?.toIntOrNull()?.let { view.setImageResource(it) }
            "http", "https", "file" -> executor.execute {
                val bitmap = try {
                    if (uri.scheme == "file") BitmapFactory.decodeFile(uri.path) else {
                        val connection = URL(url).openConnection() as HttpURLConnection
                        connection.connectTimeout = 10_000
                        connection.readTimeout = 10_000
                        // use closes the stream even when decoding throws. A decode that returns
                        // null leaves the view as it was, just like a failure.
                        connection.inputStream.use { BitmapFactory.decodeStream(it) }
                    }
                } catch (e: Exception) {
                    // Any error is only logged, and the view keeps whatever it showed before.
                    Log.w("ImageLoader", "$scene: $url failed: ${e.message}")
                    null
                }
                HandlerUtils.post {
                    // Of two quick loads into one view, only the bitmap of the later URL is set,
                    // whichever finishes first.
                    if (bitmap != null && synchronized(requested) { requested[view] } == url) view.setImageBitmap(bitmap)
                }
            }
            else -> view.setImageURI(uri)
        }
    }

    fun loadImage(view: ImageView?, url: String?, scene: String? = null) = load(view, url, scene)

    fun loadUrl(view: ImageView?, url: String?, scene: String? = null) = load(view, url, scene)

    fun loadAvatar(view: ImageView?, url: String?, scene: String? = null) = load(view, url, scene)

    fun display(view: ImageView?, url: String?, scene: String? = null) = load(view, url, scene)

    fun loadResource(view: ImageView?, resId: Int) = load(view, getResUri(resId), "res")

    companion object {
        private val INSTANCE = ImageLoader()

        @JvmStatic
        fun getInstance(): ImageLoader = INSTANCE

        /** The URL of an app resource, which [load] shows. */
        @JvmStatic
        fun getResUri(resId: Int): String = "res://" + BaseApplication.getInstance().packageName + "/" + resId
    }
}
