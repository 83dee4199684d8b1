/*
 * Holds the navigation arguments info and photoAlbumType and converts them to and from a Bundle
 * under keys of the same names. info is required, while photoAlbumType falls back to -1 both in
 * the constructor and when fromBundle finds no key. The two conversions mirror each other, so an
 * object rebuilt from its own toBundle output compares equal.
 */
package app.zenrario.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.altaza.photoandrvideo.PickFileItem
import java.io.Serializable

class PicCaptureFragmentArgs(
  public val info: PickFileItem,
  public val photoAlbumType: Int = -1
) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The check is on the PickFileItem class, so every call takes the same branch, and
        // Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(PickFileItem::class.java)) {
          result.putParcelable("info", this.info as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickFileItem::class.java)) {
          result.putSerializable("info", this.info as Serializable)
        } else {
          throw UnsupportedOperationException(PickFileItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // photoAlbumType is always written, even at its default -1, so fromBundle finds the key
        // and reads it back unchanged.
        result.putInt("photoAlbumType", this.photoAlbumType)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PicCaptureFragmentArgs) return false

        if (this.info != other.info) return false
        if (this.photoAlbumType != other.photoAlbumType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = info.hashCode()
        // Standard 31-multiplier combination; for example, an info hash of 2 with photoAlbumType
        // -1 gives 31 * 2 + (-1) = 61.
        result = 31 * result + photoAlbumType
        return result
    }

    override fun toString(): String {
        return "PicCaptureFragmentArgs(info=$info, photoAlbumType=$photoAlbumType)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): PicCaptureFragmentArgs {
            // The app's class loader is needed for the Bundle to unparcel PickFileItem.
            bundle.setClassLoader(PicCaptureFragmentArgs::class.java.classLoader)
            // A missing key and a null value both throw IllegalArgumentException.
            val __info : PickFileItem?
            if (bundle.containsKey("info")) {
              if (Parcelable::class.java.isAssignableFrom(PickFileItem::class.java) ||
                  Serializable::class.java.isAssignableFrom(PickFileItem::class.java)) {
                __info = bundle.get("info") as PickFileItem?
              } else {
                throw UnsupportedOperationException(PickFileItem::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
              }
              if (__info == null) {
                throw IllegalArgumentException("Argument \"info\" is marked as non-null but was passed a null value.")
              }
            } else {
              throw IllegalArgumentException("Required argument \"info\" is missing and does not have an android:defaultValue")
            }
            val __photoAlbumType : Int
            // An absent key yields -1, the same default as the constructor.
            if (bundle.containsKey("photoAlbumType")) {
              __photoAlbumType = bundle.getInt("photoAlbumType")
            } else {
              __photoAlbumType = -1
            }
            return PicCaptureFragmentArgs(__info, __photoAlbumType)
        }
    }
}
