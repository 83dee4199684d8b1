/*
 * Holds a user's account and profile data and carries it through Android Parcels. writeToParcel
 * writes the BaseBean part, then uid, strings, ints, a nested UserProfileBean and boolean flags in
 * a fixed order. The Parcel constructor reached through CREATOR reads that order after super(in),
 * and readFromParcel repeats the field reads without the BaseBean part. All three sequences must
 * change together.
 */
package com.altaza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.BaseBean;
import com.altaza.bean.feed.ServerData;

public class SixLiaoUserBean extends BaseBean {

    public String tokenCenter, tokenSignatureCenter;
    public String token;
    public String nickname;
    public String avatar;
    public int gender;// 性别: 0：未知，1：男，2：女
    public int age;
    public String birthday;
    public String location, mbregion, mbcode;
    public boolean is_set_avatar;//是否设置头像
    public String tokenSignature;
    public boolean gender_set;// 	是否设置过性别
    /**
     * Written with writeParcelable, so a null value is stored as a null marker and comes back as
     * null from readParcelable.
     */
    public UserProfileBean userProfileBean;
    /**
     * uid is a boxed Long; getUid and writeToParcel treat it as 0 while it is null.
     */
    public Long uid;
    public int chargePopStyle;

    /**
     * Returns 0 while uid is null, so callers get a primitive without an unboxing exception.
     */
    public long getUid() {
        return uid == null ? 0L : uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public SixLiaoUserBean() {
    }

    public void readFromParcel(Parcel in) {
        uid = in.readLong();
        token = in.readString();
        tokenSignature = in.readString();
        tokenCenter = in.readString();
        tokenSignatureCenter = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        location = in.readString();
        mbregion = in.readString();
        mbcode = in.readString();
        gender = in.readInt();
        age = in.readInt();
        birthday = in.readString();
        chargePopStyle = in.readInt();
        userProfileBean = in.readParcelable(UserProfileBean.class.getClassLoader());
        // These flags travel as full ints, written as 1 for true and 0 otherwise. Only an exact 1
        // reads back as true, which differs from the byte encoding UserProfileBean and AuchorBean
        // use.
        gender_set = in.readInt() == 1;
        registered = in.readInt() == 1;
        certified = in.readInt() == 1;
        is_consistent = in.readInt() == 1;
        is_bound_phone = in.readInt() == 1;
        bind_third = in.readInt() == 1;
        invite_code = in.readString();
        is_set_avatar = in.readInt() == 1;
    }

    /**
     * The ordinals of UNKNOWN, MALE and FEMALE are 0, 1 and 2, matching the numbers listed in the
     * gender field's comment. Nothing in this class converts between the enum and the int field.
     */
    public enum GENDER_TYPE {
        UNKNOWN, MALE, FEMALE;
    }

    public boolean registered;// 是否注册过
    public boolean certified;// 是否已完成实名认证；true：是，false:否
    public boolean is_consistent;// 是否客户端与服务端的用户信息一致；true：是；false：否
    public boolean is_bound_phone;// 是否绑定手机；true：是；false：否
    public boolean bind_third;// 是否绑定第三方； true：是；false：否
    public String invite_code;//推广码
    /**
     * isTeenagersMode and msgNoRelyTimeOut are neither written nor read by the parcel code, so a
     * bean rebuilt from a parcel has false and null for them.
     */
    public boolean isTeenagersMode;//青少年模式
    public Long msgNoRelyTimeOut;//消息不回复超时时间

    /**
     * 存储数据，当前为空实现
     *
     * @param serverData serverData
     */
    public void storeData(ServerData serverData) {

    }

    @Override
    public String toString() {
        return "SixLiaoUserBean{" +
                "uid='" + uid +
                "', nickname='" + nickname +
                "', avatar='" + avatar +
                "', location='" + location +
                "', gender='" + gender +
                "', age='" + age +
                "', birthday='" + birthday +
                "'}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null uid is written as 0, so the receiving side gets 0 rather than null.
        dest.writeLong(uid == null ? 0L : uid);
        dest.writeString(token);
        dest.writeString(tokenSignature);
        dest.writeString(tokenCenter);
        dest.writeString(tokenSignatureCenter);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(location);
        dest.writeString(mbregion);
        dest.writeString(mbcode);
        dest.writeInt(gender);
        dest.writeInt(age);
        dest.writeString(birthday);
        dest.writeInt(chargePopStyle);
        // writeParcelable records the nested bean's class name before its fields. Both read paths
        // therefore pass UserProfileBean's class loader so that name can be resolved.
        dest.writeParcelable(userProfileBean, flags);
        dest.writeInt(gender_set ? 1 : 0);
        dest.writeInt(registered ? 1 : 0);
        dest.writeInt(certified ? 1 : 0);
        dest.writeInt(is_consistent ? 1 : 0);
        dest.writeInt(is_bound_phone ? 1 : 0);
        dest.writeInt(bind_third ? 1 : 0);
        dest.writeString(invite_code);
        dest.writeInt(is_set_avatar ? 1 : 0);

    }

    /**
     * Used by CREATOR. super(in) consumes the BaseBean part, then the 23 fields are read in
     * writeToParcel's order, with the nested UserProfileBean in fifteenth place.
     */
    public SixLiaoUserBean(Parcel in) {
        super(in);
        uid = in.readLong();
        token = in.readString();
        tokenSignature = in.readString();
        tokenCenter = in.readString();
        tokenSignatureCenter = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        location = in.readString();
        mbregion = in.readString();
        mbcode = in.readString();
        gender = in.readInt();
        age = in.readInt();
        birthday = in.readString();
        chargePopStyle = in.readInt();
        userProfileBean = in.readParcelable(UserProfileBean.class.getClassLoader());
        gender_set = in.readInt() == 1;
        registered = in.readInt() == 1;
        certified = in.readInt() == 1;
        is_consistent = in.readInt() == 1;
        is_bound_phone = in.readInt() == 1;
        bind_third = in.readInt() == 1;
        invite_code = in.readString();
        is_set_avatar = in.readInt() == 1;
    }

    public static final Parcelable.Creator<SixLiaoUserBean> CREATOR = new Parcelable.Creator<SixLiaoUserBean>() {
        @Override
        public SixLiaoUserBean createFromParcel(Parcel in) {
            return new SixLiaoUserBean(in);
        }

        @Override
        public SixLiaoUserBean[] newArray(int size) {
            return new SixLiaoUserBean[size];
        }
    };
}
