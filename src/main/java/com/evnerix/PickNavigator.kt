/*
 * Hands the picked item to the crop page in the Bundle built by CaptureArgs.toBundle(), which
 * CaptureArgs.fromBundle() reads back.
 */
package com.evnerix

import androidx.navigation.NavController
import com.altaza.photoandrvideo.PickFileItem
import com.evnerix.pick.CaptureArgs
import tv.fenlenia.jiaoyou.R

/** From the media grid to the crop page with the picked picture. */
object PickNavigator {
    @JvmStatic
    fun navigateToCapture(controller: NavController, item: PickFileItem, targetId: Int) {
        // When the current destination lacks this action, for instance after a tap has already
        // left the grid, navigate would throw, so the call returns instead.
        if (controller.currentDestination?.getAction(R.id.action_pick_pic_fragment_to_pic_capture_fragment) == null) return
        controller.navigate(R.id.action_pick_pic_fragment_to_pic_capture_fragment, CaptureArgs(item, targetId).toBundle())
    }
}
