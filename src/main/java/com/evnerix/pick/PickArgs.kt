/*
 * Reads and writes the picker's three arguments under keys named after them; navigateToPickPicPage
 * fills pickType and isVideo.
 */
package com.evnerix.pick

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The media picker's arguments: [pickType] 1 hands the cropped picture back to the page that opened the picker,
 * 2 ends the picking activity with it; [isVideo] lists videos in place of photos; [targetId] is the upload slot
 * the picture fills (-1: none).
 */
data class PickArgs(val pickType: Int = 1, val isVideo: Boolean = false, val targetId: Int = -1) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putInt("pickType", pickType)
        putBoolean("isVideo", isVideo)
        putInt("targetId", targetId)
    }

    companion object {
        /**
         * Every key has a default, so an empty Bundle gives PickArgs(1, false, -1), the same as
         * the constructor defaults.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): PickArgs =
            PickArgs(bundle.getInt("pickType", 1), bundle.getBoolean("isVideo", false), bundle.getInt("targetId", -1))
    }
}
