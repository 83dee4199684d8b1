/*
 * Holds the options for a pick destination and converts them to and from a Bundle keyed by each
 * property name. isVideoSelect and maxCount are required. maxTime defaults to 100000000,
 * navigateUpType to 1 and photoAlbumType to -1, and fromBundle applies the same defaults when a
 * key is absent. Equality and hashing cover all five values, so a Bundle round trip yields an
 * equal object.
 */
package app.zenrario.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

class PickPicFragmentArgs(
  public val isVideoSelect: Boolean,
  public val maxCount: Int,
  public val maxTime: Int = 100000000,
  public val navigateUpType: Int = 1,
  public val photoAlbumType: Int = -1
) : NavArgs {
    public fun toBundle(): Bundle {
        // All five values are written, defaults included, so fromBundle never has to fall back for
        // a Bundle made here.
        val result = Bundle()
        result.putBoolean("isVideoSelect", this.isVideoSelect)
        result.putInt("maxCount", this.maxCount)
        result.putInt("maxTime", this.maxTime)
        result.putInt("navigateUpType", this.navigateUpType)
        result.putInt("photoAlbumType", this.photoAlbumType)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PickPicFragmentArgs) return false

        if (this.isVideoSelect != other.isVideoSelect) return false
        if (this.maxCount != other.maxCount) return false
        if (this.maxTime != other.maxTime) return false
        if (this.navigateUpType != other.navigateUpType) return false
        if (this.photoAlbumType != other.photoAlbumType) return false
        return true
    }

    override fun hashCode(): Int {
        // Each field is folded in with the 31 multiplier, and Int overflow simply wraps. For
        // false, 9, 60, 1, -1 the steps are 0, 9, 339, 10510, 325809.
        var result = if (isVideoSelect) 1 else 0
        result = 31 * result + maxCount
        result = 31 * result + maxTime
        result = 31 * result + navigateUpType
        result = 31 * result + photoAlbumType
        return result
    }

    override fun toString(): String {
        return "PickPicFragmentArgs(isVideoSelect=$isVideoSelect, maxCount=$maxCount, maxTime=$maxTime, navigateUpType=$navigateUpType, photoAlbumType=$photoAlbumType)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PickPicFragmentArgs {
            // Gives the Bundle this app's class loader before any value is read.
            bundle.setClassLoader(PickPicFragmentArgs::class.java.classLoader)
            // A missing isVideoSelect or maxCount throws IllegalArgumentException, because these
            // two have no default.
            val __isVideoSelect : Boolean
            if (bundle.containsKey("isVideoSelect")) {
              __isVideoSelect = bundle.getBoolean("isVideoSelect")
            } else {
              throw IllegalArgumentException("Required argument \"isVideoSelect\" is missing and does not have an android:defaultValue")
            }
            val __maxCount : Int
            if (bundle.containsKey("maxCount")) {
              __maxCount = bundle.getInt("maxCount")
            } else {
              throw IllegalArgumentException("Required argument \"maxCount\" is missing and does not have an android:defaultValue")
            }
            // The three optional values below fall back to the constructor's defaults. If either
            // side changes, the other must change with it, or a Bundle round trip would no longer
            // compare equal.
            val __maxTime : Int
            if (bundle.containsKey("maxTime")) {
              __maxTime = bundle.getInt("maxTime")
            } else {
              __maxTime = 100000000
            }
            val __navigateUpType : Int
            if (bundle.containsKey("navigateUpType")) {
              __navigateUpType = bundle.getInt("navigateUpType")
            } else {
              __navigateUpType = 1
            }
            val __photoAlbumType : Int
            if (bundle.containsKey("photoAlbumType")) {
              __photoAlbumType = bundle.getInt("photoAlbumType")
            } else {
              __photoAlbumType = -1
            }
            return PickPicFragmentArgs(__isVideoSelect, __maxCount, __maxTime, __navigateUpType, __photoAlbumType)
        }
    }
}
