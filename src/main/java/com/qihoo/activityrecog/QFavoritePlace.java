/*
 * A favourite place holds a place, a display name and a growing list of stays, and the class
 * itself never removes a stay. The parcel carries the place, the name, the count of stays and then
 * each stay's start and length, in that order, and the Parcel constructor reads them back in that
 * same order. getEstimatedTimeRange chooses among the stays by start time alone.
 */
package com.qihoo.activityrecog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A place the user goes to often: the place, its name and each stay there (start and length).
 */
public class QFavoritePlace implements Parcelable {
    /** One stay: when it began and how long it lasted, in ms. */
    public static class QTimeRange {
        public long startTime;
        public long duration;

        public QTimeRange(long startTime, long duration) {
            this.startTime = startTime;
            this.duration = duration;
        }
    }

    private QUserPlace place;
    /**
     * The name is empty for a new place, but setName or a parcel may store null.
     */
    private String name = "";
    private final List<QTimeRange> stayedTime = new ArrayList<>();

    public QFavoritePlace(QUserPlace place) {
        this.place = place;
    }

    private QFavoritePlace(Parcel in) {
        place = in.readParcelable(QUserPlace.class.getClassLoader());
        name = in.readString();
        // The count written first tells how many start and length pairs follow.
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            stayedTime.add(new QTimeRange(in.readLong(), in.readLong()));
        }
    }

    public static final Parcelable.Creator<QFavoritePlace> CREATOR = new Parcelable.Creator<QFavoritePlace>() {
        @Override
        public QFavoritePlace createFromParcel(Parcel in) {
            return new QFavoritePlace(in);
        }

        @Override
        public QFavoritePlace[] newArray(int size) {
            return new QFavoritePlace[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(place, flags);
        out.writeString(name);
        out.writeInt(stayedTime.size());
        for (QTimeRange range : stayedTime) {
            out.writeLong(range.startTime);
            out.writeLong(range.duration);
        }
    }

    public QUserPlace getPlace() {
        return place;
    }

    public void setPlace(QUserPlace place) {
        this.place = place;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void addStayedTime(long startTime, long duration) {
        stayedTime.add(new QTimeRange(startTime, duration));
    }

    /**
     * The list returned is this one, not a copy, so changes made through it change this place and
     * its parcel.
     */
    public List<QTimeRange> getStayedTime() {
        return stayedTime;
    }

    /** The latest stay, which tells when the user is likely there next; null without stays. */
    public QTimeRange getEstimatedTimeRange() {
        QTimeRange latest = null;
        for (QTimeRange range : stayedTime) {
            // The strict > keeps the first of stays with equal starts: starts of 100, 300 and 300
            // pick the first 300.
            if (latest == null || range.startTime > latest.startTime) {
                latest = range;
            }
        }
        return latest;
    }
}
