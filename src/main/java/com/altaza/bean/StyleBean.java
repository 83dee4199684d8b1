/*
 * Wraps a single int type and parcels it as one int, which the Parcel constructor reads back
 * through CREATOR.
 */
package com.altaza.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StyleBean implements Parcelable {

    public StyleBean(int type) {
        this.type = type;
    }

    public int type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
    }

    /**
     * Leaves type at its default of 0, so 0 is what an unset StyleBean carries.
     */
    public StyleBean() {
    }

    public StyleBean(Parcel in) {
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<StyleBean> CREATOR = new Parcelable.Creator<StyleBean>() {
        @Override
        public StyleBean createFromParcel(Parcel source) {
            return new StyleBean(source);
        }

        @Override
        public StyleBean[] newArray(int size) {
            return new StyleBean[size];
        }
    };
}
