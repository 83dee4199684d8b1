/*
 * Holds match settings, namely a video flag, a resource URL and four long values, and writes and
 * reads them through an Android Parcel in one fixed field order.
 */
package tv.fenlenia.jiaoyou.data.entity

import android.os.Parcel
import android.os.Parcelable

data class UserMatchData(
    var isVideo: Boolean,
    var resourceUrl: String,
    var matchPrice: Long,
    var dotFrequent: Long,
    var matchTimeout: Long,
    var startId: Long,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<UserMatchData> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. The boolean comes back
         * from an int, with nonzero meaning true, and a null string throws here.
         */
        override fun createFromParcel(parcel: Parcel): UserMatchData {
            return UserMatchData(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<UserMatchData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The boolean travels as the int 1 or 0, which createFromParcel must read at this same
        // position.
        parcel.writeInt(if (isVideo) 1 else 0)
        parcel.writeString(resourceUrl)
        parcel.writeLong(matchPrice)
        parcel.writeLong(dotFrequent)
        parcel.writeLong(matchTimeout)
        parcel.writeLong(startId)
    }
}
