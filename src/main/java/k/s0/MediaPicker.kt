package k.s0

import androidx.navigation.NavController
import kit.feature.ui.fragment.PickVideoFragmentArgs
import tv.fenlenia.jiaoyou.R

/** Opens the wall's picker page of the graph for photos, or for videos when [isVideo]. */
fun openMediaPicker(controller: NavController, isVideo: Boolean) {
    controller.navigate(R.id.pick_video_fragment, PickVideoFragmentArgs(isVideo).toBundle())
}
