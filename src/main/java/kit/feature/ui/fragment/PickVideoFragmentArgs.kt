package kit.feature.ui.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

/** The wall picker's argument: list videos, or photos. */
class PickVideoFragmentArgs(private val video: Boolean) : NavArgs {
    fun isVideo(): Boolean = video

    fun toBundle(): Bundle = Bundle().apply { putBoolean("isVideo", video) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickVideoFragmentArgs = PickVideoFragmentArgs(bundle.getBoolean("isVideo", false))
    }
}
