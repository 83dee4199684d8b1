/*
 * Supplies a fragment's arguments Bundle to NavArgsLazy for CaptureArgs, and throws
 * IllegalStateException when the fragment has no arguments instead of returning null.
 */
package com.evnerix.uploadpic

import android.os.Bundle
import androidx.fragment.app.Fragment

class CaptureArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        if (args != null) {
            return args
        } else {
            val message = "Fragment " + fragment + " has null arguments"
            throw IllegalStateException(message)
        }
    }
}
