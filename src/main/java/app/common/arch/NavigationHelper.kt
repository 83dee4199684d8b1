package app.common.arch

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.evnerix.login.UploadUserHeadFragmentArgs
import tv.fenlenia.jiaoyou.R

/** Navigation of the graph-hosted pages (registration, photos, greetings). */
object NavigationHelper {

    /** Follows an action or goes to a destination of the fragment's graph. */
    @JvmStatic
    fun navigate(fragment: Fragment, id: Int) {
        NavHostFragment.findNavController(fragment).navigate(id)
    }

    /** Goes back to [destinationId] (and past it when [inclusive]); false if it is not on the stack. */
    @JvmStatic
    fun popBackStack(fragment: Fragment, destinationId: Int, inclusive: Boolean): Boolean =
        NavHostFragment.findNavController(fragment).popBackStack(destinationId, inclusive)

    /** After the base profile is saved: on to the avatar page, which shows the example of [gender]. */
    @JvmStatic
    fun navigateAfterSave(controller: NavController, gender: Int) {
        controller.navigate(R.id.page_upload_user_head, UploadUserHeadFragmentArgs(gender).toBundle())
    }
}
