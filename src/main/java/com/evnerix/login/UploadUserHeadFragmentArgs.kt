/*
 * Converts the avatar page's single argument to and from a Bundle under the key "gender".
 */
package com.evnerix.login

import android.os.Bundle
import androidx.navigation.NavArgs

/** The avatar page's argument: the gender chosen on the page before (1 man, 2 woman). */
data class UploadUserHeadFragmentArgs(val gender: Int) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putInt("gender", gender) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UploadUserHeadFragmentArgs {
            bundle.classLoader = UploadUserHeadFragmentArgs::class.java.classLoader
            // require throws IllegalArgumentException when the key is absent, so a missing gender
            // fails at once instead of reading as 0.
            require(bundle.containsKey("gender")) { "Required argument \"gender\" is missing" }
            return UploadUserHeadFragmentArgs(bundle.getInt("gender"))
        }
    }
}
