/*
 * Carries the single required PickFileItem argument for a navigation destination, exposed as both
 * info and video. It is stored in a Bundle under the key "info". fromBundle reverses toBundle with
 * the same key and the same interface check, and equality and hashing depend on info alone, so a
 * Bundle round trip yields an equal object.
 */
package app.zenrario.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.altaza.photoandrvideo.PickFileItem
import java.io.Serializable

class VideoCaptureFragmentArgs(
  public val info: PickFileItem
) : NavArgs {
    /** The video to preview and upload. */
    val video: PickFileItem get() = info

    public fun toBundle(): Bundle {
        val result = Bundle()
        // The check tests the PickFileItem class, not this instance, so the chosen branch is
        // fixed, and Parcelable takes precedence over Serializable.
        if (Parcelable::class.java.isAssignableFrom(PickFileItem::class.java)) {
          result.putParcelable("info", this.info as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PickFileItem::class.java)) {
          result.putSerializable("info", this.info as Serializable)
        } else {
          throw UnsupportedOperationException(PickFileItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoCaptureFragmentArgs) return false

        if (this.info != other.info) return false
        return true
    }

    override fun hashCode(): Int {
        var result = info.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoCaptureFragmentArgs(info=$info)"
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): VideoCaptureFragmentArgs {
            // The app's class loader must be set before reading, or the Bundle cannot unparcel
            // PickFileItem.
            bundle.setClassLoader(VideoCaptureFragmentArgs::class.java.classLoader)
            // Both a missing "info" key and a null stored under it end in
            // IllegalArgumentException, so the constructor always receives a non-null value.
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
            return VideoCaptureFragmentArgs(__info)
        }
    }
}
