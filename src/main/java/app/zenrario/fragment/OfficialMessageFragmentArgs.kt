/*
 * Builds navigation arguments from a Bundle, where nickName is optional and falls back to a fixed
 * default name.
 */
package app.zenrario.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class OfficialMessageFragmentArgs(
    val nickName: String = "官方助手"
): NavArgs {
    @SuppressWarnings("unchecked")
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : OfficialMessageFragmentArgs {
            bundle.classLoader = OfficialMessageFragmentArgs::class.java.classLoader
            val __nickName : String?
            if (bundle.containsKey("nickName")) {
                __nickName = bundle.getString("nickName")
                if (__nickName == null) {
                    throw IllegalArgumentException("Argument \"nickName\" is marked as non-null but was passed a null value.")
                }
            } else {
                __nickName = "官方助手"
            }
            return OfficialMessageFragmentArgs(__nickName!!)
        }
    }
}
