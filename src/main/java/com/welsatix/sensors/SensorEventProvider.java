package com.welsatix.sensors;

import android.hardware.SensorEventListener;

/**
 * Start and stop control event production separately from the listener list.
 */
public interface SensorEventProvider {
    /**
     * Starts this SensorEventProvider to compute and generate events.
     */
    public void start();

    /**
     * Stops this SensorEventProvider from computing and producing events.
     */
    public void stop();

    /**
     * Adds a SensorEventListener to be notified.
     */
    public void registerListener(SensorEventListener listener);

    /**
     * Removes a SensorEventListener from the list of listeners to notify.
     */
    public void unregisterListener(SensorEventListener listener);
}
