/*
 * Listens to the platform GPS provider for one LocationTask. open registers for fixes on the given
 * looper, and also for satellite status when the session option allows it; close unregisters both.
 * Each fix is timestamped and handed to the session along with the latest used-satellite count.
 * Satellite status events are throttled and only update satelliteCount, which onLocationChanged
 * reads. lastFixTime is set at open and at each fix, and isFixFresh checks it. open must run
 * before any fix or status arrives, and every callback swallows its own exceptions.
 */
package app.location2;

import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import device.cellinfo.DebugLog;

import java.util.Iterator;

/**
 * gps监听
 */
public final class GpsMonitor implements GpsStatus.Listener, LocationListener {

    /**
     * Reused across satellite status events so getGpsStatus fills the same object instead of
     * allocating a new one.
     */
    public GpsStatus gpsStatus;
    public boolean opened;
    public LocationManager locationManager;
    /**
     * Number of satellites used in the last fix. Only the throttled status handler writes it, it
     * is passed along with each fix, and close does not reset it.
     */
    public int satelliteCount;
    public LocationTask session;

    public Looper looper;
    /**
     * Elapsed realtime of the last satellite status event that was handled, used for the 3 second
     * throttle.
     */
    public long lastSatelliteTime;

    public long lastFixTime;
    /**
     * True only while the last fix, or the open call, happened less than timeoutMs ago. For
     * example, lastFixTime 10000, now 14000 and timeout 5000 give 4000 < 5000, so it is fresh.
     * Zero means open was never called.
     */
    public final boolean isFixFresh(long timeoutMs) {
        if (this.lastFixTime == 0L) {
            return false;
        } else {
            long now = SystemClock.elapsedRealtime();
            return now - this.lastFixTime < timeoutMs;
        }
    }

    public GpsMonitor(LocationTask session, Looper looper, QHLocationManager manager) {
        this.opened = false;
        this.satelliteCount = 0;
        this.session = session;
        this.locationManager = manager.systemLocationManager;
        this.looper = looper;
    }

    public final void close() {
        try {
            this.opened = false;
            this.locationManager.removeUpdates(this);
            this.locationManager.removeGpsStatusListener(this);
            DebugLog.debug("GpsMonitor close");
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public final void open(boolean singleLocMode) {
        try {
            // Closing first keeps a second open from registering this listener twice.
            if (this.opened) {
                this.close();
            }

            // Starting the clock here lets isFixFresh measure the wait for the first fix from the
            // moment GPS was opened.
            this.lastFixTime = SystemClock.elapsedRealtime();
            this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, this.session.option.d(), this.session.option.i(), this, this.looper);
            // Set only after registration succeeds, so a throwable from requestLocationUpdates
            // leaves opened false.
            this.opened = true;
            // Without this listener onGpsStatusChanged is never called, so satelliteCount is not
            // updated.
            if (this.session.option.o()) {
                this.locationManager.addGpsStatusListener(this);
            }

            DebugLog.debug("GpsMonitor openGps");
        } catch (Throwable e) {
            DebugLog.debug("start gps error:" + e.getMessage());
            e.printStackTrace();
        }

    }

    @Override
    public final void onLocationChanged(Location location) {
        try {
            if (DebugLog.isEnabled()) {
                DebugLog.debug("onGpsLocationChanged:" + location);
            }

            this.lastFixTime = SystemClock.elapsedRealtime();
            this.session.onRawLocation(location, this.satelliteCount);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onProviderDisabled(String provider) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug("onProviderDisabled:" + provider);
        }

    }

    @Override
    public final void onProviderEnabled(String provider) {
        if (DebugLog.isEnabled()) {
            DebugLog.debug("onProviderEnabled:" + provider);
        }

    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        try {
            if (DebugLog.isEnabled()) {
                String s;
                switch (status) {
                    case LocationProvider.OUT_OF_SERVICE:
                        s = "onStatusChanged--" + provider + "状态为服务区外状态";
                        DebugLog.debug(s);
                        break;
                    case LocationProvider.TEMPORARILY_UNAVAILABLE:
                        s = "onStatusChanged--" + provider + "状态为暂停服务状态";
                        DebugLog.debug(s);
                        break;
                    case LocationProvider.AVAILABLE:
                        s = "onStatusChanged--" + provider + "状态为可见状态";
                        DebugLog.debug(s);
                }
            }

            // Forwarded for every status value, whether or not it matched one of the logged cases.
            this.session.callback.onStatusChanged(provider, status, extras);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onGpsStatusChanged(int event) {
        try {
            Iterator it;
            String message;
            switch (event) {
                case GpsStatus.GPS_EVENT_STARTED:
                    message = "GPS_EVENT_STARTED";
                    break;
                case GpsStatus.GPS_EVENT_STOPPED:
                    message = "GPS_EVENT_STOPPED";
                    // Stopped events are logged and return early; unlisted events return without
                    // logging.
                    DebugLog.debug(message);
                    return;
                case GpsStatus.GPS_EVENT_FIRST_FIX:
                    message = "GPS_EVENT_FIRST_FIX";
                    break;
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    long now = SystemClock.elapsedRealtime();
                    // throttle satellite updates to one every 3 seconds
                    if (now - this.lastSatelliteTime <= 3000L) {
                        return;
                    }

                    this.lastSatelliteTime = now;
                    if (this.gpsStatus == null) {
                        this.gpsStatus = this.locationManager.getGpsStatus((GpsStatus) null);
                    } else {
                        this.locationManager.getGpsStatus(this.gpsStatus);
                    }

                    GpsStatus status = this.gpsStatus;
                    int maxSatellites = status.getMaxSatellites();
                    it = status.getSatellites().iterator();

                    int usedCount = 0;
                    // Counting ends when the satellites run out or the count goes past
                    // getMaxSatellites.
                    while (it.hasNext() && usedCount <= maxSatellites) {
                        if (((GpsSatellite) it.next()).usedInFix()) {
                            ++usedCount;
                        }
                    }

                    this.satelliteCount = usedCount;
                    message = "GpsSatelliteStatusChanged:" + usedCount;
                    break;
                default:
                    return;
            }

            DebugLog.debug(message);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
