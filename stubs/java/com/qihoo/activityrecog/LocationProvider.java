// Stand-in for the activity recognition SDK's GPS helper (com.qihoo.activityrecog.
// LocationProvider). No GPS device is here: a request never brings a fix, so the status stays 0
// (no location) and the last fix is empty.
package com.qihoo.activityrecog;

import android.content.Context;
import android.location.Location;

public class LocationProvider {
    private final Location location = new Location("gps");

    public LocationProvider(Context context) {
    }

    public void setLocationMode(boolean gps) {
    }

    public void requestLocation() {
    }

    public void removeUpdates() {
    }

    public boolean isRequestExpired() {
        return true;
    }

    /** 0 no fix, 1 moving fast, 2 slow or still, 5 the request failed. */
    public int getStatus() {
        return 0;
    }

    public boolean isVehicleSpeed() {
        return false;
    }

    public boolean isLocationOlderThan(int millis) {
        return true;
    }

    public Location getLocation() {
        return location;
    }

    public long getTime() {
        return location.getTime();
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getSpeed() {
        return location.getSpeed();
    }

    public float getBearing() {
        return location.getBearing();
    }

    public float getAccuracy() {
        return location.getAccuracy();
    }
}
