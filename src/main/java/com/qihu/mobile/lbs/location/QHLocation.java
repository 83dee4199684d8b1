/*
 * Extends android.location.Location with the SDK's own fields, which are plain fields behind
 * accessors; position, time, accuracy and provider stay in the base class. The static getDistance
 * measures between two points, a() stamps a fix with both clocks, and isGps combines the source
 * type with the provider name. errorIndoor is a class-wide static, so every fix and every thread
 * sees the last value written.
 */
package com.qihu.mobile.lbs.location;

import android.location.Location;
import android.os.SystemClock;

import java.util.List;

import app.location2.LocAddress;
import app.location2.indoor.IndoorLocInfo;
import app.location2.indoor.IndoorPoi;
import app.location2.indoor.IndoorScene;

/**
 * A location fix of the LBS SDK: an android Location with the coordinate system, the source type
 * (1 GPS, 6 offline hotspots, 7 CDMA cell), the address and the indoor and activity details.
 */
public class QHLocation extends Location {
    /** Indoor error of the last network reply, set by the request parser. */
    public static int errorIndoor;

    /**
     * The radius in metres that getDistance uses. It treats the earth as a sphere, so results
     * differ slightly from distances measured on an ellipsoid.
     */
    private static final double EARTH_RADIUS = 6378137.0d;

    /**
     * The name of the coordinate system the base class's latitude and longitude are in; it is null
     * until set.
     */
    private String coorType;
    private int type;
    private int satellites;
    private LocAddress address;
    private IndoorLocInfo indoorLocInfo;
    private List<IndoorPoi> indoorPoiInfoList;
    private IndoorScene indoorScene;
    private String srActivity;
    private String srUserPlace;
    private long srStepsnum;

    public QHLocation(String provider) {
        super(provider);
    }

    /** Great-circle distance in metres between two points given in degrees. */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = Math.toRadians(lat1);
        double radLat2 = Math.toRadians(lat2);
        // This is the haversine formula: s = sin²(Δφ/2) + cosφ1·cosφ2·sin²(Δλ/2), and the distance
        // is 2R·asin(√s).
        double dLat = radLat1 - radLat2;
        double dLng = Math.toRadians(lng1) - Math.toRadians(lng2);
        double s = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Capping √s at 1 stops rounding from pushing asin outside its domain for nearly opposite
        // points, which would give NaN. For example, points one degree of latitude apart on the
        // same meridian give √s = sin(0.0087266) ≈ 0.0087265, so the distance is 2 × 6378137 ×
        // 0.0087266 ≈ 111319 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.min(1.0d, Math.sqrt(s)));
    }

    /** Stamps the fix with the current wall-clock and elapsed-realtime times. */
    public void a() {
        // Both clocks are set together. Elapsed realtime does not jump when the wall clock is
        // changed, so a fix's age measured with it stays correct.
        setTime(System.currentTimeMillis());
        setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isGps() {
        // Returns true for source type 1 or for a provider named "gps", so a GPS fix counts as GPS
        // even when its type was never set.
        return type == 1 || GPS_PROVIDER.equals(getProvider());
    }

    private static final String GPS_PROVIDER = "gps";

    public int getSatellites() {
        return satellites;
    }

    public void setSatellites(int satellites) {
        this.satellites = satellites;
    }

    /**
     * Only null counts as no address; any LocAddress object, even one with empty fields, returns
     * true.
     */
    public boolean hasAddress() {
        return address != null;
    }

    public LocAddress getAddress() {
        return address;
    }

    public void setAddress(LocAddress address) {
        this.address = address;
    }

    public IndoorLocInfo getIndoorLocInfo() {
        return indoorLocInfo;
    }

    public void setIndoorLocInfo(IndoorLocInfo indoorLocInfo) {
        this.indoorLocInfo = indoorLocInfo;
    }

    public List<IndoorPoi> getIndoorPoiInfoList() {
        return indoorPoiInfoList;
    }

    public void setIndoorPoiInfoList(List<IndoorPoi> indoorPoiInfoList) {
        this.indoorPoiInfoList = indoorPoiInfoList;
    }

    public IndoorScene getIndoorScene() {
        return indoorScene;
    }

    public void setIndoorScene(IndoorScene indoorScene) {
        this.indoorScene = indoorScene;
    }

    public String getSRActivity() {
        return srActivity;
    }

    public void setSRActivity(String srActivity) {
        this.srActivity = srActivity;
    }

    public String getSRUserPlace() {
        return srUserPlace;
    }

    public void setSRUserPlace(String srUserPlace) {
        this.srUserPlace = srUserPlace;
    }

    public long getSRStepsnum() {
        return srStepsnum;
    }

    public void setSRStepsnum(long srStepsnum) {
        this.srStepsnum = srStepsnum;
    }

    @Override
    public String toString() {
        // Prints only the provider, position, accuracy, type, coordinate system and address; the
        // satellites, indoor and activity fields are left out.
        return "QHLocation[" + getProvider() + " " + getLatitude() + "," + getLongitude() + " acc=" + getAccuracy()
                + " type=" + type + " coorType=" + coorType + " address=" + address + "]";
    }
}
