/*
 * An activity record travels between processes as a Parcel and also serves QDetectedResult
 * callers. The address and indoor scene are kept as JSON text and parsed anew on each get, so a
 * bad string only turns that getter's answer into null. writeToParcel and the Parcel constructor
 * must keep one field order. getCategory and getStatus are fixed at 0.
 */
package com.qihoo.activityrecog;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import app.location2.LocAddress;
import app.location2.indoor.IndoorScene;

/**
 * One recognised activity (category 0): its type (0 still, 3 walking, 6 in a vehicle, 15 on public
 * transport, 20 asleep, 21 awake), confidence, start time, steps, position, address and indoor
 * details.
 */
public class QMotionActivity implements Parcelable, QDetectedResult {
    private int type;
    private int confidence;
    private long time;
    private Location location;
    /**
     * This holds the address as JSON text, empty when there is none; getAddress parses it.
     */
    private String addrJson = "";
    private String indoorLocation = "";
    private String indoorPoi = "";
    /**
     * This holds the indoor scene as JSON text, which getIndoorScene parses on each call.
     */
    private String indoorScene = "";
    private String categorizedAp = "";
    /**
     * The count stays 0 until setStepsNum, because no constructor takes it.
     */
    private long stepsNum;

    /**
     * Type, confidence and time stay 0 and the text fields stay empty.
     */
    public QMotionActivity() {
    }

    public QMotionActivity(int type, int confidence, long time) {
        // With no position given, location stays null.
        this(type, confidence, time, null);
    }

    public QMotionActivity(int type, int confidence, long time, Location location) {
        this.type = type;
        this.confidence = confidence;
        this.time = time;
        this.location = location;
    }

    /** A copy; the position is copied too, so later changes to either leave the other alone. */
    public QMotionActivity(QMotionActivity other) {
        this(other.type, other.confidence, other.time, other.location == null ? null : new Location(other.location));
        // Strings are immutable, so sharing them needs no copy.
        addrJson = other.addrJson;
        indoorLocation = other.indoorLocation;
        indoorPoi = other.indoorPoi;
        indoorScene = other.indoorScene;
        categorizedAp = other.categorizedAp;
        stepsNum = other.stepsNum;
    }

    private QMotionActivity(Parcel in) {
        type = in.readInt();
        confidence = in.readInt();
        time = in.readLong();
        // A null written by writeParcelable comes back as null, and the class loader lets the
        // framework rebuild a Location.
        location = in.readParcelable(Location.class.getClassLoader());
        addrJson = in.readString();
        indoorLocation = in.readString();
        indoorPoi = in.readString();
        indoorScene = in.readString();
        stepsNum = in.readLong();
    }

    public static final Parcelable.Creator<QMotionActivity> CREATOR = new Parcelable.Creator<QMotionActivity>() {
        @Override
        public QMotionActivity createFromParcel(Parcel in) {
            return new QMotionActivity(in);
        }

        @Override
        public QMotionActivity[] newArray(int size) {
            return new QMotionActivity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The field order must match the Parcel constructor: type, confidence, time, location,
        // address, indoor location, POI, scene, steps.
        out.writeInt(type);
        out.writeInt(confidence);
        out.writeLong(time);
        out.writeParcelable(location, 0);
        out.writeString(addrJson);
        out.writeString(indoorLocation);
        out.writeString(indoorPoi);
        out.writeString(indoorScene);
        out.writeLong(stepsNum);
    }

    /**
     * Unknown types get a generic name, so 7 gives Activity7.
     */
    public static String getActivityName(int type) {
        switch (type) {
            case 0:
                return "Still";
            case 3:
                return "Walking";
            case 6:
                return "InVehicle";
            case 15:
                return "InTransport";
            case 20:
                return "Asleep";
            case 21:
                return "Awake";
            default:
                return "Activity" + type;
        }
    }

    public String getActivityName() {
        return getActivityName(type);
    }

    @Override
    public int getCategory() {
        // This is always 0, the activity category of QDetectedResult.
        return 0;
    }

    @Override
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getConfidence() {
        return confidence;
    }

    public void setConfidence(int confidence) {
        this.confidence = confidence;
    }

    /** Activities have no enter or exit status. */
    @Override
    public int getStatus() {
        return 0;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public long getStepsNum() {
        return stepsNum;
    }

    public void setStepsNum(long stepsNum) {
        this.stepsNum = stepsNum;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        // The object is stored as given, without the copy the copy constructor makes.
        this.location = location;
    }

    public void setAddress(String addrJson) {
        // The JSON text is not checked here; getAddress parses it when asked.
        this.addrJson = addrJson;
    }

    public String getAddrJSONString() {
        return addrJson;
    }

    @Override
    public LocAddress getAddress() {
        // Null and empty text both mean no address, and the parse is skipped.
        if (addrJson == null || addrJson.isEmpty()) {
            return null;
        }
        try {
            return LocAddress.fromJson(new JSONObject(addrJson));
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public String getIndoorLocation() {
        return indoorLocation;
    }

    public void setIndoorLocation(String indoorLocation) {
        this.indoorLocation = indoorLocation;
    }

    @Override
    public String getIndoorPOI() {
        return indoorPoi;
    }

    public void setIndoorPOI(String indoorPoi) {
        this.indoorPoi = indoorPoi;
    }

    @Override
    public IndoorScene getIndoorScene() {
        // The rules match getAddress: empty or malformed text gives null.
        if (indoorScene == null || indoorScene.isEmpty()) {
            return null;
        }
        try {
            return IndoorScene.fromJson(new JSONObject(indoorScene));
        } catch (JSONException e) {
            return null;
        }
    }

    public void setIndoorScene(String indoorScene) {
        this.indoorScene = indoorScene;
    }

    public void setCategorizedAp(String categorizedAp) {
        this.categorizedAp = categorizedAp;
    }

    @Override
    public String toString() {
        // The name is shown instead of the number, for example QMotionActivity{Walking,
        // confidence=80, time=..., steps=120}.
        return "QMotionActivity{" + getActivityName() + ", confidence=" + confidence + ", time=" + time + ", steps="
                + stepsNum + "}";
    }
}
