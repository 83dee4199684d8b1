/*
 * A profile is made only by fromJson or from a parcel; it stores JSON text and returns that text
 * from toString. fromJson re-serialises valid input, which drops its spacing, and turns null,
 * empty or malformed input into empty text.
 */
package com.qihoo.activityrecog;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user's profile as the place and activity service keeps it: its JSON text (empty when
 * there is none or it is not JSON).
 */
public class QUserProfile implements Parcelable {
    private final String json;

    private QUserProfile(String json) {
        this.json = json;
    }

    public static QUserProfile fromJson(String json) {
        if (json == null || json.isEmpty()) {
            return new QUserProfile("");
        }
        try {
            // Only a JSON object passes: an array such as [1] throws and yields an empty profile.
            return new QUserProfile(new JSONObject(json).toString());
        } catch (JSONException e) {
            return new QUserProfile("");
        }
    }

    public static final Parcelable.Creator<QUserProfile> CREATOR = new Parcelable.Creator<QUserProfile>() {
        @Override
        public QUserProfile createFromParcel(Parcel in) {
            // Text from a parcel is stored as is, without the check fromJson makes.
            return new QUserProfile(in.readString());
        }

        @Override
        public QUserProfile[] newArray(int size) {
            return new QUserProfile[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(json);
    }

    @Override
    public String toString() {
        return json;
    }
}
