package k.s0

import androidx.navigation.NavController
import com.evnerix.pick.PickArgs
import tv.fenlenia.jiaoyou.R

/** Opens the picker page of the graph for photos, or for videos when [isVideo]. */
fun openMediaPicker(controller: NavController, isVideo: Boolean) {
    controller.navigate(R.id.pick_pic_fragment, PickArgs(isVideo = isVideo).toBundle())
}
