/*
 * Holds a user's uid, nickname, gender and avatar, and is Parcelable so it can be passed in a
 * Bundle or Intent.
 */
package com.evnerix.user

import android.os.Parcel
import android.os.Parcelable

data class BaseUserInfo(
    val uid: Long,
    /**
     * 用户昵称
     */
    val nickname: String,
    /**
     * 性别
     */
    val gender: Int,
    val avatar: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in a fixed order: long, string, int, string. createFromParcel must read
     * them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(uid)
        dest.writeString(nickname)
        dest.writeInt(gender)
        dest.writeString(avatar)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseUserInfo> =
            object : Parcelable.Creator<BaseUserInfo> {
                override fun createFromParcel(`in`: Parcel): BaseUserInfo {
                    // Reads the fields in the order writeToParcel wrote them; both strings must
                    // have been written as non-null.
                    return BaseUserInfo(`in`.readLong(), `in`.readString()!!, `in`.readInt(), `in`.readString()!!)
                }

                override fun newArray(size: Int): Array<BaseUserInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
