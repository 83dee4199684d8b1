/*
 * Each parcel is read by QUserPlace's constructor that takes a Parcel and a byte, and newArray
 * sizes the arrays the framework asks for.
 */
package com.qihoo.activityrecog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds QUserPlace objects from parcels.
 */
public final class QUserPlaceCreator implements Parcelable.Creator<QUserPlace> {
    @Override
    public QUserPlace createFromParcel(Parcel in) {
        return new QUserPlace(in, (byte) 0);
    }

    @Override
    public QUserPlace[] newArray(int size) {
        return new QUserPlace[size];
    }
}
