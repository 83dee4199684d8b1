/*
 * Car Bluetooth callbacks that only append "Car bluetooth connected." or "Car bluetooth
 * disconnected." to the recognizer's daily log when debug mode is on; they leave recognition state
 * untouched.
 */
package com.qihoo.activityrecog;

public class CarBluetoothListener implements BluetoothMonitor.CarBluetoothCallback
{
    private ActivityRecognizer owner;
    public CarBluetoothListener(ActivityRecognizer recognizer) {
        owner = recognizer;
    }

    @Override
    public final void onConnected() {
        if (ActivityRecognizer.isDebugEnabled(owner)) {
            owner.writeLog("Car bluetooth connected.");
        }
    }

    @Override
    public final void onDisconnected() {
        if (ActivityRecognizer.isDebugEnabled(owner)) {
            owner.writeLog("Car bluetooth disconnected.");
        }
    }
}
