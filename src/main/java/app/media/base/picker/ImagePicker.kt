/*
 * Routes every permission check through request. If all permissions are already granted, request
 * calls the listener at once. Otherwise it adds a PermissionFragment without a view, which asks
 * the system and relays the answer. The album step instead starts a picker activity and reports
 * only a failure to open it. The listener's default methods chain into one another, so an
 * implementer overrides a single step.
 */
package app.media.base.picker

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks for the permissions a media step needs before it runs: camera and microphone for calls,
 * matching and live pages ([pick], [checkPermission], [checkLivePermission]), and opens the album
 * ([pickImage]). The listener hears the outcome.
 */
class ImagePicker {

    /**
     * The outcome of a request. A subclass overrides the step it cares about: granted leads on to
     * onSuccess, onPicked and onConfirm; denied leads on to onFail.
     */
    abstract class ImagePickerListener {
        /**
         * By default, a grant runs onGranted, then onSuccess, then onPicked, then onConfirm, so
         * overriding any one of them catches it. An override that does not call on ends the chain
         * at that step.
         */
        open fun onGranted() = onSuccess()
        open fun onSuccess() = onPicked()
        open fun onPicked() = onConfirm()
        open fun onConfirm() {}
        /**
         * By default, a denial reaches onFail. onCancelled, onCancel and onOpenFailed do not
         * chain.
         */
        open fun onDenied() = onFail()
        open fun onFail() {}
        open fun onCancelled() {}
        open fun onCancel() {}
        open fun onOpenFailed() {}
    }

    /**
     * pick, checkPermission and checkLivePermission all ask for the same camera and microphone
     * pair.
     */
    fun pick(activity: Activity?, listener: ImagePickerListener) = request(activity, MEDIA_PERMISSIONS, listener)

    fun checkPermission(activity: Activity?, listener: ImagePickerListener) = request(activity, MEDIA_PERMISSIONS, listener)

    fun checkLivePermission(activity: Activity?, listener: ImagePickerListener) = request(activity, MEDIA_PERMISSIONS, listener)

    /** Opens the album for one image; the activity gets the result with request code [REQUEST_ALBUM]. */
    fun pickImage(activity: Activity?, listener: ImagePickerListener) {
        val intent = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        try {
            // A null activity is turned into an exception so that the single catch also reports it
            // through onOpenFailed. The catch also handles the case where no app can handle the
            // pick intent.
            activity ?: throw IllegalStateException("no activity")
            activity.startActivityForResult(intent, REQUEST_ALBUM)
        } catch (e: Exception) {
            listener.onOpenFailed()
        }
    }

    /** Asks for the location permission (the nearby list's prompt). */
    fun requestLocation(activity: Activity?, listener: ImagePickerListener) = request(activity, LOCATION_PERMISSIONS, listener)

    /** Location permission granted. */
    fun hasPermission(context: Context): Boolean = granted(context, LOCATION_PERMISSIONS)

    /** Location services switched on. */
    fun isLocationEnabled(context: Context): Boolean {
        // Returns false when the service is missing or is not a LocationManager.
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        // Either provider is enough. For example, network location on with GPS off counts as
        // enabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    /** Asks for [permissions] unless all are granted; the listener hears granted or denied. */
    fun request(activity: Activity?, permissions: Array<String>, listener: ImagePickerListener) {
        // The cases are checked in order. No activity means denied. Everything already granted
        // means granted without a prompt. A FragmentActivity whose state is not yet saved gets the
        // asking fragment. Any other activity, such as a plain Activity or one already stopped,
        // means denied, because no fragment can be added.
        when {
            activity == null -> listener.onDenied()
            granted(activity, permissions) -> listener.onGranted()
            activity is FragmentActivity && !activity.supportFragmentManager.isStateSaved -> {
                val fragment = PermissionFragment()
                fragment.permissions = permissions
                fragment.listener = listener
                // commitNow adds the fragment before request returns, after permissions and
                // listener have already been set on it.
                activity.supportFragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow()
            }
            else -> listener.onDenied()
        }
    }

    /** A fragment without a view that asks once and removes itself. */
    class PermissionFragment : Fragment() {
        /**
         * These are plain fields that are not kept in saved state, so a fragment recreated by the
         * system starts with an empty array and a null listener.
         */
        var permissions: Array<String> = emptyArray()
        var listener: ImagePickerListener? = null

        override fun onCreate(savedInstanceState: android.os.Bundle?) {
            super.onCreate(savedInstanceState)
            // A null listener means the fragment was not added by request, so there is nobody to
            // answer and the fragment just removes itself.
            if (listener == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_PERMISSIONS)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            // An empty result, as from an interrupted request, counts as denied. One refused
            // permission out of two also counts as denied.
            val ok = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            val callback = listener
            // The listener is cleared before the callback, so each request is answered once.
            listener = null
            // The fragment removes itself before reporting, allowing state loss because the result
            // can arrive after the activity has saved its state.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (ok) callback?.onGranted() else callback?.onDenied()
        }
    }

    companion object {
        const val REQUEST_ALBUM = 1001
        private const val REQUEST_PERMISSIONS = 4201
        private const val FRAGMENT_TAG = "ImagePicker.permissions"
        val MEDIA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        private val LOCATION_PERMISSIONS = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

        /**
         * True only if every listed permission is granted. An empty array counts as granted.
         */
        private fun granted(context: Context, permissions: Array<String>) = permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
