/*
 * Push message for a popup window that adds background and button colours, texts, a link scheme,
 * an image and a display duration to the base record. parse fills it from JSON under the same keys
 * that the SerializedName annotations give Gson. The colour getters fill a missing colour from its
 * pair, so callers get a usable gradient even when only one value is present. The Parcel methods
 * append this class's strings after the base fields.
 */
package com.altaza.push.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class PushPopWindowBean extends BasePushMessage {

    @SerializedName("bgColor1")
    private String bgStartColor;
    @SerializedName("bgColor2")
    private String bgEndColor;

    @SerializedName("buttonBgColor")
    private String actionViewStartColor;
    /**
     * Has no SerializedName, and parse sets it from the same "buttonBgColor" key as the start
     * colour.
     */
    private String actionViewEndColor;

    @SerializedName("buttonText")
    public String actionViewText;
    @SerializedName("buttonTextColor")
    public String actionViewTextColor;
    public String titleColor;
    @SerializedName("subTitleColor")
    public String contentColor;
    public String title;
    public String subTitle;
    public String scheme;
    public String image;

    public int imageRes;
    public int msgId;
    /**
     * Stored in seconds; getDismissTimeout converts it to milliseconds.
     */
    @SerializedName("duration")
    private int dismissTimeout;


    public PushPopWindowBean() {

    }

    /**
     * Falls back to the start colour when the end colour is empty, but does not store it.
     */
    public String getActionViewEndColor() {
        if (TextUtils.isEmpty(actionViewEndColor)) {
            return actionViewStartColor;
        }
        return actionViewEndColor;
    }

    public String getActionViewStartColor() {
        return actionViewStartColor;
    }

    public String getBgEndColor() {
        // Unlike the button getter, this copies the start colour into the field, so later reads of
        // the end colour keep it.
        if (!TextUtils.isEmpty(bgStartColor) && TextUtils.isEmpty(bgEndColor)) {
            bgEndColor = bgStartColor;
        }
        return bgEndColor;
    }

    public String getBgStartColor() {
        // Mirrors getBgEndColor: an empty start colour takes the end colour, and the field is
        // updated.
        if (TextUtils.isEmpty(bgStartColor) && !TextUtils.isEmpty(bgEndColor)) {
            bgStartColor = bgEndColor;
        }
        return bgStartColor;
    }

    public int getDismissTimeout() {
        // Converts seconds to milliseconds: a "duration" of 5 gives 5000, and an absent value
        // gives 0.
        return dismissTimeout * 1000;
    }

    @Override
    public void parse(JSONObject json) {
        // The base parse runs first, setting mnID and tag from mTraceid, before this method
        // returns on null JSON.
        super.parse(json);
        if (json == null) {
            return;
        }

        // optString returns an empty string for a missing key, so these fields are empty rather
        // than null after parsing.
        bgStartColor = json.optString("bgColor1");
        bgEndColor = json.optString("bgColor2");
        // If only one background colour arrives, both ends become it: a "bgColor1" of "#FF0000"
        // with no "bgColor2" sets both to "#FF0000".
        if (TextUtils.isEmpty(bgStartColor) && !TextUtils.isEmpty(bgEndColor)) {
            bgStartColor = bgEndColor;
        } else if (!TextUtils.isEmpty(bgStartColor) && TextUtils.isEmpty(bgEndColor)) {
            bgEndColor = bgStartColor;
        }

        // Both button colours come from one key, so a parsed button is always a single flat
        // colour.
        actionViewStartColor = json.optString("buttonBgColor");
        actionViewEndColor = json.optString("buttonBgColor");
        actionViewText = json.optString("buttonText");
        actionViewTextColor = json.optString("buttonTextColor");
        titleColor = json.optString("titleColor");
        contentColor = json.optString("subTitleColor");
        title = json.optString("title");
        subTitle = json.optString("subTitle");
        scheme = json.optString("scheme");
        image = json.optString("image");
        // optInt gives 0 when "duration" is missing or not a number.
        dismissTimeout = json.optInt("duration");
    }

    public void setActionViewEndColor(String actionViewEndColor) {
        this.actionViewEndColor = actionViewEndColor;
    }

    public void setActionViewStartColor(String actionViewStartColor) {
        this.actionViewStartColor = actionViewStartColor;
    }

    public void setBgEndColor(String bgEndColor) {
        this.bgEndColor = bgEndColor;
    }

    public void setBgStartColor(String bgStartColor) {
        this.bgStartColor = bgStartColor;
    }

    public void setDismissTimeout(int dismissTimeout) {
        // Takes seconds, the same unit parse stores.
        this.dismissTimeout = dismissTimeout;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields are written first, so the Parcel constructor must call super(in) before
        // reading these strings in the same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.bgStartColor);
        dest.writeString(this.bgEndColor);
        dest.writeString(this.actionViewStartColor);
        dest.writeString(this.actionViewEndColor);
        dest.writeString(this.actionViewText);
        dest.writeString(this.actionViewTextColor);
        dest.writeString(this.titleColor);
        dest.writeString(this.contentColor);
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.scheme);
        dest.writeString(this.image);
    }

    /**
     * Reads the same strings in the same order as writeToParcel, after super(in) has consumed the
     * base fields.
     */
    public PushPopWindowBean(Parcel in) {
        super(in);
        this.bgStartColor = in.readString();
        this.bgEndColor = in.readString();
        this.actionViewStartColor = in.readString();
        this.actionViewEndColor = in.readString();
        this.actionViewText = in.readString();
        this.actionViewTextColor = in.readString();
        this.titleColor = in.readString();
        this.contentColor = in.readString();
        this.title = in.readString();
        this.subTitle = in.readString();
        this.scheme = in.readString();
        this.image = in.readString();
    }

    public static final Parcelable.Creator<PushPopWindowBean> CREATOR = new Parcelable.Creator<PushPopWindowBean>() {
        @Override
        public PushPopWindowBean createFromParcel(Parcel source) {
            return new PushPopWindowBean(source);
        }

        @Override
        public PushPopWindowBean[] newArray(int size) {
            return new PushPopWindowBean[size];
        }
    };
}
