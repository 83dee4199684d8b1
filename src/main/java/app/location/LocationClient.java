/*
 * Manages location updates for one context. start() gets a QHLocationManager and builds its
 * options once, then asks for updates on the main looper, sent to a LocationHandler built around
 * this object. stop() releases the manager and clears the reference, so the next start() fetches a
 * manager and builds options again. startLocation() asks for updates only when a manager and
 * options exist and the started flag is unset. The handler and tasks read the listener fields
 * directly.
 */
package app.location;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.qihu.mobile.lbs.location.QHLocation;
import com.qihu.mobile.lbs.location.QHLocationClientOption;

import app.location2.QHLocationManager;
import app.location2.LocationCallback;

/**
 * Wraps QHLocationManager; start() creates the client lazily and stop() releases it, so a later
 * start() builds a new one.
 */
public class LocationClient {
    public QHLocationManager client;
    public QHLocationClientOption options;
    public LocationListener2 listener;
    public AddressListener addressListener;
    public boolean started;
    public Context context;

    /**
     * One handler is created with this object and kept for the object's whole life, so every
     * request made here reports to the same callback.
     */
    public LocationCallback locationCallback = new LocationHandler(this);

    public LocationClient(Context context) {
        started = false;
        this.context = context;
    }

    public static AddressListener getAddressListener(LocationClient client) {
        return client.addressListener;
    }

    public static void ensureStarted(LocationClient client) {
        client.startLocation();
    }

    /**
     * 尚未开始时请求定位
     */
    public final void startLocation() {
        // Returns before start() has created a manager and options, and after a request made here
        // has set started.
        if (client == null || options == null || started) {
            return;
        }
        client.requestLocationUpdates(options, locationCallback, Looper.getMainLooper());
        started = true;
    }

    public void setAddressListener(AddressListener addressListener) {
        this.addressListener = addressListener;
    }

    /**
     * 开始定位
     */
    public void start() {
        // Options are built only together with a new manager, so they are reused for each request
        // until stop() clears the manager.
        if (client == null) {
            client = QHLocationManager.getInstance(context);
            options = new QHLocationClientOption();
            options.u(true);
            options.t(-1L);
        }
        // Runs on every start(), even when a manager already exists.
        client.requestLocationUpdates(options, locationCallback, Looper.getMainLooper());
    }

    /**
     * 停止定位
     */
    public void stop() {
        if (client != null) {
            client.release();
            // Clearing the reference is what makes the next start() build a new manager and new
            // options.
            client = null;
        }
    }

    public interface AddressListener {
        void onAddressResolved(String province, String city, String district);
    }

    public interface LocationListener2 {
        void onLocationError(int errorCode);

        void onLocationChanged(QHLocation location);

        void onStatusChanged(String provider, int status, Bundle extras);
    }
}
