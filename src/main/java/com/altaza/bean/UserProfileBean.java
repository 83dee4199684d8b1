/*
 * Holds profile details and parcels them without a base class. It writes age, then eight strings,
 * three ints, a flag byte and weiChat. The Parcel constructor reads them in that exact order,
 * which differs from the order the fields are declared.
 */
package com.altaza.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UserProfileBean implements Parcelable {
    public int marry_status;//	婚姻状况
    public int live_together;//	是否愿意先同居
    public int age;//	年龄
    public int date_able;// 	约会形式
    public boolean modified_gender;// 	用户是否已经改变过性别
    public String job;//	职业
    public String aim;// 	交友目的
    public String intro;//	自我介绍
    public String location;//	所在地
    public String education;//	学历
    public String month_income;//	每月收入
    public String height;//	身高
    public String weight;//	体重
    public String weiChat;//	微信号

    public UserProfileBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * SixLiaoUserBean nests this bean in the middle of its own parcel. A mismatch between this
     * writer and the reading constructor would shift every field SixLiaoUserBean reads after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.age);
        dest.writeString(this.job);
        dest.writeString(this.month_income);
        dest.writeString(this.intro);
        dest.writeString(this.location);
        dest.writeString(this.education);
        dest.writeString(this.height);
        dest.writeString(this.weight);
        dest.writeString(this.aim);
        dest.writeInt(this.date_able);
        dest.writeInt(this.marry_status);
        dest.writeInt(this.live_together);
        // modified_gender travels as a byte holding 1 for true, and any nonzero byte reads back as
        // true.
        dest.writeByte(this.modified_gender ? (byte) 1 : (byte) 0);
        dest.writeString(this.weiChat);

    }

    public UserProfileBean(Parcel in) {
        this.age = in.readInt();
        this.job = in.readString();
        this.month_income = in.readString();
        this.intro = in.readString();
        this.location = in.readString();
        this.education = in.readString();
        this.height = in.readString();
        this.weight = in.readString();
        this.aim = in.readString();
        this.date_able = in.readInt();
        this.marry_status = in.readInt();
        this.live_together = in.readInt();
        this.modified_gender = in.readByte() != 0;
        this.weiChat = in.readString();

    }

    /**
     * Required because SixLiaoUserBean reads this bean with readParcelable, which looks up this
     * CREATOR to rebuild it.
     */
    public static final Parcelable.Creator<UserProfileBean> CREATOR = new Parcelable.Creator<UserProfileBean>() {
        @Override
        public UserProfileBean createFromParcel(Parcel source) {
            return new UserProfileBean(source);
        }

        @Override
        public UserProfileBean[] newArray(int size) {
            return new UserProfileBean[size];
        }
    };
}
