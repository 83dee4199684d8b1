// Stand-in for the activity recognition SDK's Bluetooth monitor (com.qihoo.activityrecog.
// BluetoothMonitor), which watches the device's Bluetooth for a paired car. No Bluetooth device is
// here: Bluetooth reads as off, no car is near or connected, and discovery finds nothing.
package com.qihoo.activityrecog;

import android.content.Context;

import org.json.JSONObject;

public class BluetoothMonitor {
    public interface CarBluetoothCallback {
        void onConnected();

        void onDisconnected();
    }

    private CarBluetoothCallback callback;
    private boolean discovering;

    public BluetoothMonitor(Context context) {
    }

    public void start() {
    }

    public void stop() {
        discovering = false;
    }

    public void setCarBluetoothCallback(CarBluetoothCallback callback) {
        this.callback = callback;
    }

    public boolean isBluetoothEnabled() {
        return false;
    }

    public boolean isInCar() {
        return false;
    }

    public boolean isCarConnected() {
        return false;
    }

    public boolean isNearPairedCar() {
        return false;
    }

    public boolean isCarRecentlyDisconnected() {
        return false;
    }

    public boolean isCarOutOfRange() {
        return false;
    }

    public int getBluetoothCount() {
        return 0;
    }

    public String getBluetoothName() {
        return "";
    }

    public JSONObject getBluetoothInfo() {
        return new JSONObject();
    }

    public void startDiscovery() {
        discovering = true;
    }

    public void stopDiscovery() {
        discovering = false;
    }

    public boolean isDiscovering() {
        return discovering;
    }
}
