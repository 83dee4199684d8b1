/*
 * Base record for push messages, kept as public fields so parsers and subclasses fill them
 * directly. parse derives a numeric id and a tag from the trace id, and subclasses extend it.
 * writeToParcel and the Parcel constructor move the fields through a Parcel in one fixed order
 * that both must keep.
 */
package com.altaza.push.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class BasePushMessage implements Parcelable {

    public int _id;
    /**
     * isRead treats only the value 1 as read, so 0 or 2 both count as unread.
     */
    public int read = 0;// 是否已阅读
    public int del = 0;
    public int mType;// 推送类型
    public String mTraceid;// 推送告知后台的id
    public String mText; // 内容
    public long mTime; // 接收时间
    public String mTitle; // 标题
    public String selfId; // 谁接收推送
    public String sendUserId;
    public String tag;
    public String batchid;
    public int push_channel;//推送渠道
    public String mRightPic;//右侧图片
    public int mnID;
    public String receiverId;



    public BasePushMessage() {

    }

    public boolean isRead() {
        // Returns true only for read == 1.
        return this.read == 1 ? true : false;
    }

    public void convert() {
    }


    /**
     * Reads nothing from the JSON itself; mTraceid must already be set before this runs, because
     * it is hashed here.
     */
    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        // The id is the string hash of the trace id, and the tag is its decimal text: for "abc",
        // mnID is 96354 and tag is "96354".
        mnID = mTraceid.hashCode();
        tag = String.valueOf(mnID);
    }

    @Override
    public String toString() {
        return "BasePushMessage{" +
                "_id=" + _id +
                ", mType=" + mType +
                ", mTraceid='" + mTraceid + '\'' +
                ", mText='" + mText + '\'' +
                ", mTime=" + mTime +
                ", mTitle='" + mTitle + '\'' +
                ", mnID=" + mnID +
                ", read=" + read +
                ", del=" + del +
                ", selfId='" + selfId + '\'' +
                ", sendUserId='" + sendUserId + '\'' +
                ", tag='" + tag + '\'' +
                ", mRightPic='" + mRightPic + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in the Parcel constructor exactly, or
        // every later field is read from the wrong position.
        dest.writeInt(this._id);
        dest.writeInt(this.mType);
        dest.writeString(this.mTraceid);
        dest.writeString(this.mText);
        dest.writeLong(this.mTime);
        dest.writeString(this.mTitle);
        dest.writeInt(this.mnID);
        dest.writeInt(this.read);
        dest.writeInt(this.del);
        dest.writeString(this.selfId);
        dest.writeString(this.sendUserId);
        dest.writeString(this.receiverId);
        dest.writeString(this.tag);
        dest.writeString(this.batchid);
        dest.writeString(this.mRightPic);
    }

    /**
     * Reads fields in the same order writeToParcel writes them; subclasses call this first, then
     * read their own fields.
     */
    public BasePushMessage(Parcel in) {
        this._id = in.readInt();
        this.mType = in.readInt();
        this.mTraceid = in.readString();
        this.mText = in.readString();
        this.mTime = in.readLong();
        this.mTitle = in.readString();
        this.mnID = in.readInt();
        this.read = in.readInt();
        this.del = in.readInt();
        this.selfId = in.readString();
        this.sendUserId = in.readString();
        this.receiverId = in.readString();
        this.tag = in.readString();
        this.batchid = in.readString();
        this.mRightPic = in.readString();
    }

    /**
     * Android uses this to rebuild instances of this class from a Parcel.
     */
    public static final Creator<BasePushMessage> CREATOR = new Creator<BasePushMessage>() {
        @Override
        public BasePushMessage createFromParcel(Parcel source) {
            return new BasePushMessage(source);
        }

        @Override
        public BasePushMessage[] newArray(int size) {
            return new BasePushMessage[size];
        }
    };
}
