/*
 * Holds one LocationClient for the process and registers itself as its listener, keeping the last
 * non-null fix it reports. start and stop pass straight to the client. getLastLocation returns
 * that fix, or null before the first one. Errors and status changes are ignored.
 */
package app.location;

import android.content.Context;
import android.os.Bundle;

import com.qihu.mobile.lbs.location.QHLocation;

/**
 * One LocationClient for the app: keeps the last fix it reports, for callers that only read it.
 */
public class LocationService implements LocationClient.LocationListener2 {
    private static LocationService instance;
    private final LocationClient client;
    private QHLocation lastLocation;

    private LocationService(Context context) {
        client = new LocationClient(context);
        client.listener = this;
    }

    /**
     * Synchronized, so two first calls make only one instance. Only the application context is
     * kept, so no activity is held.
     */
    public static synchronized LocationService getInstance(Context context) {
        if (instance == null) {
            instance = new LocationService(context.getApplicationContext());
        }
        return instance;
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }

    public QHLocation getLastLocation() {
        return lastLocation;
    }

    @Override
    public void onLocationError(int errorCode) {
    }

    @Override
    public void onLocationChanged(QHLocation location) {
        // A null fix keeps the previous one.
        if (location != null) {
            lastLocation = location;
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
