/*
 * Carries the crop page's arguments through a Bundle. toBundle() is what PickNavigator sends, and
 * fromBundle() reads it back.
 */
package com.evnerix.pick

import android.os.Bundle
import androidx.navigation.NavArgs
import com.altaza.photoandrvideo.PickFileItem

/** The crop page's arguments: the picked picture and the upload slot it fills (-1: none). */
data class CaptureArgs(val item: PickFileItem, val targetId: Int = -1) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putParcelable("item", item)
        putInt("targetId", targetId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CaptureArgs {
            // The class loader is set before getParcelable so that PickFileItem can be found while
            // unparcelling.
            bundle.classLoader = PickFileItem::class.java.classLoader
            @Suppress("DEPRECATION")
            val item = bundle.getParcelable<PickFileItem>("item") ?: throw IllegalArgumentException("Required argument \"item\" is missing")
            // A missing targetId reads as -1, matching the constructor default.
            return CaptureArgs(item, bundle.getInt("targetId", -1))
        }
    }
}
