/*
 * Holds a user profile record and carries it across Android Parcels. writeToParcel lets BaseBean
 * write its part first and then writes every field in a fixed order. The Parcel constructor,
 * reached through CREATOR, reads the BaseBean part with super(in) and then the fields in that same
 * order, while readFromParcel reads only the fields. Adding, removing or reordering a field means
 * changing all three sequences together, or every later field reads the wrong bytes.
 */
package com.altaza.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.BaseBean;
import com.altaza.bean.feed.ServerData;

public class AuchorBean extends BaseBean {
    /**
     * DEFAULT_NUMBER_VALUE is -1, the same value that age, marryStatus and trialMarriage start at
     * in a freshly constructed bean.
     */
    public static final int DEFAULT_NUMBER_VALUE = -1;
    public String uid, token, tokenSignature;
    public String nickname, avatar, avatar_l, avatar_m;
    public int age = -1;
    public String job, monthIncome;
    public String education;
    public String height, weight;
    public String aim;
    public int appointmentAble;
    public int marryStatus = -1;
    public int trialMarriage = -1;
    public String homeland;
    public String location;
    public String desc;
    public String signature;
    public String mbregion;
    public String mbcode;
    public boolean online_status;
    public int gender;
    public boolean modified_gender;
    public String astro;
    public String birthday;
    public String wx;
    /**
     * appId starts at 2 and appName at the empty string. A bean built with the no-arg constructor
     * keeps these until a caller or a parcel replaces them.
     */
    public int appId = 2;
    public String appName = "";
    /**
     * intimacy and textPrice are boxed Longs that writeLong unboxes in writeToParcel, so they must
     * be non-null whenever the bean is parcelled. Both start at 0.
     */
    public Long intimacy = 0L;
    public Long textPrice = 0L;

    /**
     * 存储数据，当前为空实现
     *
     * @param serverData serverData
     */
    public void storeData(ServerData serverData) {

    }

    public String getAstro() {
        return astro;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AuchorBean() {
    }

    /**
     * Reads the same 33 fields in writeToParcel's order but skips the BaseBean part. The parcel
     * must therefore already be positioned where the constructor's super(in) call would have left
     * it.
     */
    public void readFromParcel(Parcel in) {
        uid = in.readString();
        token = in.readString();
        tokenSignature = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        avatar_l = in.readString();
        avatar_m = in.readString();
        age = in.readInt();
        job = in.readString();
        monthIncome = in.readString();
        education = in.readString();
        height = in.readString();
        weight = in.readString();
        aim = in.readString();
        appointmentAble = in.readInt();
        marryStatus = in.readInt();
        trialMarriage = in.readInt();
        homeland = in.readString();
        location = in.readString();
        desc = in.readString();
        signature = in.readString();
        mbregion = in.readString();
        mbcode = in.readString();
        // Booleans travel as one byte, written as 1 for true and 0 for false. Any nonzero byte
        // reads back as true.
        online_status = in.readByte() != 0;
        gender = in.readInt();
        modified_gender = in.readByte() != 0;
        astro = in.readString();
        birthday = in.readString();
        wx = in.readString();
        appId = in.readInt();
        appName = in.readString();
        intimacy = in.readLong();
        textPrice = in.readLong();

    }

    @Override
    public String toString() {
        // Builds a one-line debugging text. Numeric fields such as age print bare, while appId and
        // textPrice are wrapped in quotes.
        return "AuchorBean{" +
                "uid='" + uid + '\'' +
                ", token='" + token + '\'' +
                ", tokenSignature='" + tokenSignature + '\'' +
                ", nickname='" + nickname + '\'' +
                ", avatar='" + avatar + '\'' +
                ", avatar_l='" + avatar_l + '\'' +
                ", avatar_m='" + avatar_m + '\'' +
                ", age=" + age +
                ", job='" + job + '\'' +
                ", monthIncome=" + monthIncome +
                ", education='" + education + '\'' +
                ", height=" + height +
                ", weight=" + weight +
                ", aim='" + aim + '\'' +
                ", appointmentAble=" + appointmentAble +
                ", marryStatus=" + marryStatus +
                ", trialMarriage=" + trialMarriage +
                ", homeland='" + homeland + '\'' +
                ", location='" + location + '\'' +
                ", desc='" + desc + '\'' +
                ", signature='" + signature + '\'' +
                ", mbregion='" + mbregion + '\'' +
                ", mbcode='" + mbcode + '\'' +
                ", online_status=" + online_status +
                ", gender=" + gender +
                ", modified_gender=" + modified_gender +
                ", astro='" + astro + '\'' +
                ", birthday='" + birthday + '\'' +
                ", wx='" + wx + '\'' +
                ", appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", textPrice='" + textPrice + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseBean part must go first because the Parcel constructor calls super(in) before
        // reading any of these fields.
        super.writeToParcel(dest, flags);
        dest.writeString(uid);
        dest.writeString(token);
        dest.writeString(tokenSignature);
        dest.writeString(nickname);
        dest.writeString(avatar);
        dest.writeString(avatar_l);
        dest.writeString(avatar_m);
        dest.writeInt(age);
        dest.writeString(job);
        dest.writeString(monthIncome);
        dest.writeString(education);
        dest.writeString(height);
        dest.writeString(weight);
        dest.writeString(aim);
        dest.writeInt(appointmentAble);
        dest.writeInt(marryStatus);
        dest.writeInt(trialMarriage);
        dest.writeString(homeland);
        dest.writeString(location);
        dest.writeString(desc);
        dest.writeString(signature);
        dest.writeString(mbregion);
        dest.writeString(mbcode);
        dest.writeByte((byte) (online_status ? 1 : 0));
        dest.writeInt(gender);
        dest.writeByte((byte) (modified_gender ? 1 : 0));
        dest.writeString(astro);
        dest.writeString(birthday);
        dest.writeString(wx);
        dest.writeInt(appId);
        dest.writeString(appName);
        dest.writeLong(intimacy);
        dest.writeLong(textPrice);
    }

    /**
     * Used by CREATOR. After super(in) consumes the BaseBean part, it reads the 33 fields in the
     * order writeToParcel wrote them; for example, uid, token and tokenSignature are the first
     * three strings.
     */
    public AuchorBean(Parcel in) {
        super(in);
        uid = in.readString();
        token = in.readString();
        tokenSignature = in.readString();
        nickname = in.readString();
        avatar = in.readString();
        avatar_l = in.readString();
        avatar_m = in.readString();
        age = in.readInt();
        job = in.readString();
        monthIncome = in.readString();
        education = in.readString();
        height = in.readString();
        weight = in.readString();
        aim = in.readString();
        appointmentAble = in.readInt();
        marryStatus = in.readInt();
        trialMarriage = in.readInt();
        homeland = in.readString();
        location = in.readString();
        desc = in.readString();
        signature = in.readString();
        mbregion = in.readString();
        mbcode = in.readString();
        online_status = in.readByte() != 0;
        gender = in.readInt();
        modified_gender = in.readByte() != 0;
        astro = in.readString();
        birthday = in.readString();
        wx = in.readString();
        appId = in.readInt();
        appName = in.readString();
        // readLong returns a primitive long, which is autoboxed into these Long fields, so they
        // are never null after this constructor runs.
        intimacy = in.readLong();
        textPrice = in.readLong();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild an AuchorBean from a parcel.
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<AuchorBean> CREATOR = new Parcelable.Creator<AuchorBean>() {
        @Override
        public AuchorBean createFromParcel(Parcel in) {
            return new AuchorBean(in);
        }

        @Override
        public AuchorBean[] newArray(int size) {
            return new AuchorBean[size];
        }
    };
}
