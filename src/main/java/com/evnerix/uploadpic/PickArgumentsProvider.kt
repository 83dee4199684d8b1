/*
 * Hands a fragment's arguments to NavArgsLazy for PickArgs, and throws IllegalStateException when
 * the arguments are null.
 */
package com.evnerix.uploadpic

import android.os.Bundle
import androidx.fragment.app.Fragment

class PickArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        fragment.arguments?.also { return it }
        throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
