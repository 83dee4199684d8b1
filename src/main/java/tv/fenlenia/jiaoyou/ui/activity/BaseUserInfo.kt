/*
 * Carries a user's id, nickname, gender and avatar across a Parcel; CREATOR reads the four fields
 * back in the same order writeToParcel writes them.
 */
package tv.fenlenia.jiaoyou.ui.activity

import android.os.Parcel
import android.os.Parcelable

data class BaseUserInfo(
    val uid: Long,
    val nickname: String,
    val gender: Int,
    val avatar: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseUserInfo> {
            // The non-null assertions hold because writeToParcel only writes the non-null nickname
            // and avatar.
            override fun createFromParcel(parcel: Parcel) = BaseUserInfo(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<BaseUserInfo>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel's read order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(uid)
            writeString(nickname)
            writeInt(gender)
            writeString(avatar)
        }
    }
}
