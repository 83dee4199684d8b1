/*
 * Queries the MediaStore files table for the configured mime types on a background thread and
 * hands the cursor over on the main thread. attach must come first, because load does nothing
 * without an activity. Each new result closes the cursor it replaces. release closes the current
 * cursor, tells the callbacks, and drops the activity and callbacks.
 */
package com.common.media

import android.database.Cursor
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.Executors

/**
 * Lists the device's media of the kinds MediaConfig names, newest first, off the main thread; the cursor goes to
 * the callbacks on the main thread and is closed at the next load or release.
 */
class MediaLoader {
    interface Callbacks {
        fun onLoadFinished(data: Cursor?)
        fun onLoaderReset()
    }

    /** The name the wall picker gives the callbacks. */
    interface Callback : Callbacks

    private var activity: FragmentActivity? = null
    private var callbacks: Callbacks? = null
    private var cursor: Cursor? = null

    fun attach(activity: FragmentActivity, callbacks: Callbacks) {
        this.activity = activity
        this.callbacks = callbacks
    }

    fun load() {
        val activity = activity ?: return
        val types = MediaConfig.getInstance().mimeTypes.map { it.mimeType }
        // One ? per mime type, matching the arguments passed to the query; SIZE > 0 leaves out
        // empty entries.
        val selection = MediaStore.MediaColumns.SIZE + " > 0 AND " + MediaStore.MediaColumns.MIME_TYPE +
            " IN (" + types.joinToString(",") { "?" } + ")"
        // The executor is a single thread shared by all loaders, so queries run one at a time and
        // their results arrive in the order the loads were made.
        EXECUTOR.execute {
            val found = activity.contentResolver.query(
                MediaStore.Files.getContentUri("external"), PROJECTION, selection, types.toTypedArray(),
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC"
            )
            activity.runOnUiThread {
                // If release ran in the meantime, nobody will take this cursor, so it is closed
                // here.
                if (this.activity == null) {
                    found?.close()
                    return@runOnUiThread
                }
                cursor?.close()
                cursor = found
                callbacks?.onLoadFinished(found)
            }
        }
    }

    fun detach() = release()

    fun release() {
        cursor?.close()
        cursor = null
        callbacks?.onLoaderReset()
        activity = null
        callbacks = null
    }

    companion object {
        private val EXECUTOR = Executors.newSingleThreadExecutor()
        private val PROJECTION = arrayOf(
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.SIZE,
            MediaStore.MediaColumns.DURATION, MediaStore.MediaColumns.DATA,
        )
    }
}
