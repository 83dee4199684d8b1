/*
 * Holds a request's settings as fields that get their defaults at construction. Only the interval
 * and the address flag can be changed, and the rest are read through the one-letter getters. A few
 * reads derive their result: a works out from the interval whether the request repeats, f clamps
 * the interval into an int, and r turns the mode into whether GPS is used.
 */
package com.qihu.mobile.lbs.location;

/**
 * Options of a location request. t sets the interval (0 or less asks for a single fix) and u
 * whether an address is wanted; the rest keep the SDK's defaults.
 */
public class QHLocationClientOption {
    public enum a { Hight_Accuracy, Battery_Saving, Device_Sensors }

    /**
     * The default is 3000 ms, so an option that is never changed asks for a fix every three
     * seconds.
     */
    private long interval = 3000L;
    private boolean needAddress = false;
    private String coorType = null;
    private int maxAccuracy = 0;
    private int gpsInterval = 1000;
    private int gpsValidTime = 10000;
    private String language = "zh";
    private a mode = a.Hight_Accuracy;
    private int minDistance = 0;
    private float sameScanFactor = 0.8f;
    private float firstScanFactor = 0.95f;
    private int requestTimeout = 10000;
    private boolean fastScan = true;
    private boolean beacon = false;
    private boolean offline = true;

    /** Sets the interval between fixes in ms; 0 or less asks for a single fix. */
    public void t(long interval) {
        // Any long is stored as given; f clamps it when it is read, and a tests it to decide
        // whether the request repeats.
        this.interval = interval;
    }

    /** Sets whether fixes should carry an address. */
    public void u(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Whether the request repeats. */
    public boolean a() {
        // For example, 3000 repeats, while 0 or -1 asks for a single fix.
        return interval > 0;
    }

    /** The wanted coordinate system, or null to choose by the country. */
    public String b() {
        return coorType;
    }

    /** Worst accuracy accepted from offline data in metres; 0 accepts any. */
    public int c() {
        return maxAccuracy;
    }

    /** GPS update interval in ms. */
    public int d() {
        return gpsInterval;
    }

    /** How long a GPS fix counts as fresh, in ms. */
    public int e() {
        return gpsValidTime;
    }

    /** Interval between fixes in ms. */
    public int f() {
        // The interval is clamped into 0..Integer.MAX_VALUE, so a negative value reads as 0 and a
        // very large one does not wrap. For example, 5000000000 reads as 2147483647, not the
        // 705032704 a plain cast would give.
        return (int) Math.max(0L, Math.min(Integer.MAX_VALUE, interval));
    }

    public String g() {
        return language;
    }

    public a h() {
        return mode;
    }

    /** Least distance in metres between two delivered network fixes. */
    public int i() {
        return minDistance;
    }

    public boolean j() {
        return needAddress;
    }

    public float k() {
        return sameScanFactor;
    }

    public float l() {
        return firstScanFactor;
    }

    /** Network request timeout in ms. */
    public int m() {
        return requestTimeout;
    }

    public boolean n() {
        return fastScan;
    }

    /** Whether the GPS satellite status is listened to. */
    public boolean o() {
        return false;
    }

    public boolean p() {
        return beacon;
    }

    /** Whether the offline hotspot database is used. */
    public boolean q() {
        return offline;
    }

    /** Whether GPS is used. */
    public boolean r() {
        // Only Battery_Saving turns GPS off; the default Hight_Accuracy and Device_Sensors both
        // keep it on.
        return mode != a.Battery_Saving;
    }

    @Override
    public String toString() {
        return "QHLocationClientOption[interval=" + interval + ", needAddress=" + needAddress + ", mode=" + mode + "]";
    }
}
