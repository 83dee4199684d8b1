/*
 * Builds navigation arguments from a Bundle. matchData is required and must be non-null, while
 * hasVideoExperience is optional and defaults to false.
 */
package app.zenrario.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import tv.fenlenia.jiaoyou.data.entity.UserMatchData

data class UserQuickMatingFragmentArgs(
    val matchData: UserMatchData,
    val hasVideoExperience: Boolean
): NavArgs {
    @SuppressWarnings("unchecked")
    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle) : UserQuickMatingFragmentArgs {
            bundle.classLoader = UserQuickMatingFragmentArgs::class.java.classLoader
            val __matchData : UserMatchData?
            if (bundle.containsKey("matchData")) {
                // UserMatchData can be read from the Bundle only if it is Parcelable or
                // Serializable; otherwise UnsupportedOperationException is thrown.
                if (Parcelable::class.java.isAssignableFrom(UserMatchData::class.java) ||
                        Serializable::class.java.isAssignableFrom(UserMatchData::class.java)) {
                    __matchData = bundle.get("matchData") as UserMatchData?
                } else {
                    throw UnsupportedOperationException(UserMatchData::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails just as a missing key does below,
                // both with IllegalArgumentException.
                if (__matchData == null) {
                    throw IllegalArgumentException("Argument \"matchData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"matchData\" is missing and " +
                        "does not have an android:defaultValue")
            }
            val __hasVideoExperience : Boolean
            // When the key is absent the value is false, so an empty Bundle apart from matchData
            // yields hasVideoExperience = false.
            if (bundle.containsKey("hasVideoExperience")) {
                __hasVideoExperience = bundle.getBoolean("hasVideoExperience")
            } else {
                __hasVideoExperience = false
            }
            return UserQuickMatingFragmentArgs(__matchData!!, __hasVideoExperience)
        }
    }
}
