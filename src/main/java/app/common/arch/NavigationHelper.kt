/*
 * Wraps Navigation component calls so Java and Kotlin pages can move through the nav graph by
 * destination id with typed argument bundles. The fragment-based helpers find the controller of
 * the fragment's hosting NavHostFragment; the others take a controller the caller already holds.
 * Each to-helper builds the destination's Args class and passes its bundle, so the receiving page
 * reads the values back through the same Args type.
 */
package app.common.arch

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.zenrario.fragment.PhotoCaptureFragmentArgs
import app.zenrario.fragment.VideoCaptureFragmentArgs
import com.altaza.photoandrvideo.PickFileItem
import com.evnerix.login.UploadUserHeadFragmentArgs
import com.evnerix.pick.PickArgs
import tv.fenlenia.jiaoyou.R

/** Navigation of the graph-hosted pages (registration, photos, greetings). */
object NavigationHelper {

    /** Follows an action or goes to a destination of the fragment's graph. */
    @JvmStatic
    fun navigate(fragment: Fragment, id: Int) {
        // Throws when the fragment is not inside a NavHostFragment, or when id is neither an
        // action nor a destination reachable from the current one.
        NavHostFragment.findNavController(fragment).navigate(id)
    }

    /** Goes back to [destinationId] (and past it when [inclusive]); false if it is not on the stack. */
    @JvmStatic
    fun popBackStack(fragment: Fragment, destinationId: Int, inclusive: Boolean): Boolean =
        NavHostFragment.findNavController(fragment).popBackStack(destinationId, inclusive)

    /**
     * Opens the album's picker for photos (or videos when [isVideo]); [pickType] 1 returns to the page
     * that opened it, and the cropped picture is handed to slot [targetId] (ListManager). The picker takes
     * one item, so [maxCount] is not passed on.
     */
    @JvmStatic
    fun toPhotoAlbum(controller: NavController, isVideo: Boolean, maxCount: Int, pickType: Int, targetId: Int) {
        // Arguments go in the order PickArgs takes them: pickType, isVideo, targetId.
        controller.navigate(R.id.pick_pic_fragment, PickArgs(pickType, isVideo, targetId).toBundle())
    }

    /** From the wall's picker to the preview that uploads the video [item]. */
    @JvmStatic
    fun toVideoPreview(controller: NavController, item: PickFileItem) {
        // The picked item itself travels in the bundle, so PickFileItem must be a type a Bundle
        // can carry.
        controller.navigate(R.id.video_capture_fragment, VideoCaptureFragmentArgs(item).toBundle())
    }

    /** From the wall's picker to the crop page that uploads the photo [item]. */
    @JvmStatic
    fun toImagePreview(controller: NavController, item: PickFileItem) {
        controller.navigate(R.id.photo_capture_fragment, PhotoCaptureFragmentArgs(item).toBundle())
    }

    /** After the base profile is saved: on to the avatar page, which shows the example of [gender]. */
    @JvmStatic
    fun navigateAfterSave(controller: NavController, gender: Int) {
        controller.navigate(R.id.page_upload_user_head, UploadUserHeadFragmentArgs(gender).toBundle())
    }
}
