/*
 * Top-level helpers that move the profile guide's NavController forward by destination id.
 */
package com.evnerix

import android.os.Bundle
import androidx.navigation.NavController
import tv.fenlenia.jiaoyou.R

/** From the avatar page to the profile questions, the last page of the profile guide. */
fun navigateNext(controller: NavController) {
    controller.navigate(R.id.page_complete_profile)
}

/**
 * To the picture picker of the guide's graph (PickPicFragment), for a photo ([video] false) or a video.
 * While the graph holds no such page (R.id.page_pick_pic), a tap leaves the page as it is.
 */
fun navigateToPickPicPage(controller: NavController, video: Boolean) {
    if (controller.graph.findNode(R.id.page_pick_pic) == null) return
    // video true gives isVideo true and pickType 2, and false gives false and 1. No targetId is
    // put, so PickArgs.fromBundle reads -1.
    controller.navigate(R.id.page_pick_pic, Bundle().apply { putBoolean("isVideo", video); putInt("pickType", if (video) 2 else 1) })
}
