/*
 * Plain holder of six public fields that flattens into an Android Parcel and is rebuilt from one.
 * writeToParcel and the Parcel constructor must keep the same field order and types, and CREATOR
 * is the hook the Parcel machinery uses to rebuild instances.
 */
package com.lidroid.xutils;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseBean implements Parcelable{
    public int errno;
    public String errmsg;
    public int consume;
    public String md5;
    public long time;
    public String data;

    public BaseBean() {
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "errno=" + errno +
                ", errmsg='" + errmsg + '\'' +
                ", consume=" + consume +
                ", md5='" + md5 + '\'' +
                ", time=" + time +
                ", data='" + data + '\'' +
                '}';
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes errno, errmsg, consume, md5, time, data in that order; a new field must go in at the
     * same position here and in the Parcel constructor, or every later read shifts onto the wrong
     * bytes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        parcel.writeInt(errno);
        parcel.writeString(errmsg);
        parcel.writeInt(consume);
        parcel.writeString(md5);
        parcel.writeLong(time);
        parcel.writeString(data);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them.
     */
    public BaseBean(Parcel in){
        errno = in.readInt();
        errmsg = in.readString();
        consume = in.readInt();
        md5 = in.readString();
        time = in.readLong();
        data = in.readString();
    }

    /**
     * Required static Parcelable hook; newArray only sizes an empty array.
     */
    public static final Parcelable.Creator<BaseBean> CREATOR = new Parcelable.Creator<BaseBean>() {
        @Override
        public BaseBean createFromParcel(Parcel in) {
            return new BaseBean(in);
        }

        @Override
        public BaseBean[] newArray(int size) {
            return new BaseBean[size];
        }
    };
}
