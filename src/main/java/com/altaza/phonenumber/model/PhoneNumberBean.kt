/*
 * Parcels its two strings in field order and reads them back in the same order; a null read
 * becomes an empty string.
 */
package com.altaza.phonenumber.model

import android.os.Parcel
import android.os.Parcelable

/** A country of the area-code list: its Chinese name and its calling code ("+86"). */
data class PhoneNumberBean(val zh: String, val codes: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(zh)
        dest.writeString(codes)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneNumberBean> {
            override fun createFromParcel(parcel: Parcel) = PhoneNumberBean(parcel.readString() ?: "", parcel.readString() ?: "")
            override fun newArray(size: Int) = arrayOfNulls<PhoneNumberBean>(size)
        }
    }
}
