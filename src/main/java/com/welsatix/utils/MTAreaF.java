/*
 * Holds a float rectangle that can be compared by exact value, overwritten in place, cloned, and
 * passed through an Android Parcel. isFullArea treats 0,0,1,1 as the whole area. The Parcel
 * constructor and writeToParcel must keep the same x, y, w, h order, because CREATOR rebuilds each
 * instance by reading the four floats back in sequence.
 */
package com.welsatix.utils;

import android.os.Parcel;
import android.os.Parcelable;

public class MTAreaF implements Parcelable, Cloneable {
    private static final String TAG = "MTAreaF";

    public float mx, my, mw, mh;// x y w h

    /**
     * Reads the floats in the same x, y, w, h order that writeToParcel writes them; changing
     * either order alone would shift every field into the wrong slot.
     */
    public MTAreaF(Parcel in) {
        mx = in.readFloat();
        my = in.readFloat();
        mw = in.readFloat();
        mh = in.readFloat();
    }

    public MTAreaF() {
    }

    public MTAreaF(float x, float y, float w, float h) {
        this.mx = x;
        this.my = y;
        this.mw = w;
        this.mh = h;
    }

    /**
     * 比较2个区域的值，完全相同才为true。
     */
    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        if (this == o) {
            return true;
        }

        if (o instanceof MTAreaF) {
            final MTAreaF p = (MTAreaF) o;
            // Fields are compared with float ==, so values must match exactly. An area holding NaN
            // is unequal to its own clone, though the same instance still equals itself through
            // the identity check above.
            return (mx == p.mx && my == p.my && mw == p.mw && mh == p.mh);
        } else {
            return false;
        }
    }

    public float getHeight() {
        return mh;
    }

    public MTSizeF getSize() {
        return new MTSizeF(mw, mh);
    }

    public float getWidth() {
        return mw;
    }

    public float getX() {
        return mx;
    }

    public float getY() {
        return my;
    }

    /**
     * 是否为百分之百大小
     */
    public boolean isFullArea() {
        // True only for exactly 0,0,1,1; an area of 0,0,0.9999999,1 counts as not full.
        return (0.0 == mx && 0.0 == my && 1.0 == mw && 1.0 == mh);
    }

    /**
     * 设置区域的x,y,w,h的大小， 因为区域的w,h为有效大小，只有2個都不为0才不会有问题。
     *
     */
    public void set(float x, float y, float w, float h) {
        this.mx = x;
        this.my = y;
        this.mw = w;
        this.mh = h;
    }

    public void set(MTAreaF a) {
        this.mx = a.mx;
        this.my = a.my;
        this.mw = a.mw;
        this.mh = a.mh;
    }

    /**
     * 0.0x0.0x0.0x0.0百分比小数
     */
    @Override
    public String toString() {
        return mx+"x"+my+"x"+mw+"x"+mh;
    }

    @Override
    public MTAreaF clone() throws CloneNotSupportedException {
        return (MTAreaF) super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(mx);
        dest.writeFloat(my);
        dest.writeFloat(mw);
        dest.writeFloat(mh);
    }

    public static final Creator<MTAreaF> CREATOR = new Creator<MTAreaF>() {

        @Override
        public MTAreaF createFromParcel(Parcel source) {
            return new MTAreaF(source);
        }

        @Override
        public MTAreaF[] newArray(int size) {
            return new MTAreaF[size];
        }
    };
}
