/*
 * Receives location callbacks for one LocationClient. Each fix goes to TaskDispatcher as a
 * ProcessLocationTask, which calls back into processLocation. When a fix has an address,
 * processLocation saves its coordinates and address parts to LocationPrefs and then queues a
 * ResolveAddressTask on AsyncExecutor; that task notifies the address listener and stops the
 * client. A null fix or an error calls startLocation on the client instead. Every callback is
 * passed on to the client's LocationListener2 when one is set.
 */
package app.location;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.altaza.network.service.warning.WarningReportService;
import com.qihu.mobile.lbs.location.QHLocation;

import app.common.executor.AsyncExecutor;
import app.media.save.LogStub;
import app.media.save.TaskDispatcher;
import app.location2.LocAddress;
import app.location2.LocationCallback;

public class LocationHandler implements LocationCallback {
    public final LocationClient client;

    public LocationHandler(LocationClient client) {
        this.client = client;
    }

    public static void handleLocation(LocationHandler handler, QHLocation location) {
        handler.processLocation(location);
    }

    @Override
    public void onError(int code) {
        // This asks the client to request updates again first; it does nothing if the client has
        // no manager yet or has already started.
        LocationClient.ensureStarted(client);
        Log.d("Map360", "onLocationError: " + code);
        if (client.listener != null) {
            client.listener.onLocationError(code);
        }
        // The error code is reported with an empty message.
        WarningReportService.Companion.report("map360", code, "");
    }

    @Override
    public void onLocationChanged(QHLocation location) {
        TaskDispatcher.post(new ProcessLocationTask(this, location));
    }

    public final void processLocation(QHLocation location) {
        // ip is never assigned, so saveAddress always stores an empty string for it.
        String ip = null;
        String province = "";
        String city = "";
        String district = "";
        if (location != null) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            LocAddress locAddress = location.getAddress();
            LogStub.logDebug("Map360", "Map360 onProcessLocation latitude " + lat + " longitude " + lng + " address " + locAddress);
            // Coordinates and address are saved only when the fix has an address; a fix without
            // one is still passed to the listener but nothing is stored.
            if (locAddress != null) {
                LocationPrefs.setLongitude(lng);
                LocationPrefs.setLatitude(lat);
                province = locAddress.getProvince();
                // When the province is empty, the country is stored as the province.
                if (TextUtils.isEmpty(province)) {
                    province = locAddress.getCountry();
                }
                city = locAddress.getCity();
                district = locAddress.getDistrict();

                String address = locAddress.getAddrDesc();
                String street = locAddress.getStreet();
                if (street == null) {
                    street = "";
                }
                String building = locAddress.getBuilding();
                if (building == null) {
                    building = "";
                }
                // For example, street "A Rd" with building null gives "A Rd"; if both are null the
                // result is "".
                String loc = street + building;
                LocationPrefs.saveAddress(province, city, district, loc, ip);
                LocationPrefs.setAddressDetail(address);
                // This is queued only after the prefs writes have been issued, because the task
                // reads province, city and district back from LocationPrefs.
                AsyncExecutor.execute(new ResolveAddressTask(this));
            }
            LogStub.logDebug("Map360", "location=" + location + ";   address=" + locAddress);
        } else {
            LocationClient.ensureStarted(client);
        }
        // The listener gets the fix even when it is null or has no address.
        if (client.listener != null) {
            client.listener.onLocationChanged(location);
        }
    }

    @Override
    public void onStatusChanged(String provider, int code, Bundle extras) {
        if (client.listener != null) {
            client.listener.onStatusChanged(provider, code, extras);
        }
    }
}
