/*
 * Registers one internal listener for the default accelerometer and gyroscope on a dedicated
 * HandlerThread, and passes every event on to the listeners added through registerListener.
 * start() and stop() lock the object's monitor, while the listener list has its own lock.
 * Listeners can therefore be added or removed from any thread while events flow.
 */
package com.welsatix.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;

/**
 * Produces the device's accelerometer and gyroscope events on a thread of its own and hands each
 * one to every registered listener.
 */
public class DeviceSensorLooper implements SensorEventProvider {
    private final SensorManager mSensorManager;
    private final ArrayList<SensorEventListener> mListeners = new ArrayList<>();
    private HandlerThread mThread;
    private SensorEventListener mSensorListener;

    public DeviceSensorLooper(SensorManager sensorManager) {
        mSensorManager = sensorManager;
    }

    @Override
    public synchronized void start() {
        // A second start() while running does nothing, so the sensors are never registered twice.
        if (mThread != null) {
            return;
        }
        mSensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // Iterating over a copy lets listeners register or unregister during a callback,
                // and the lock is not held while they run.
                for (SensorEventListener listener : copyListeners()) {
                    listener.onSensorChanged(event);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
                for (SensorEventListener listener : copyListeners()) {
                    listener.onAccuracyChanged(sensor, accuracy);
                }
            }
        };
        mThread = new HandlerThread("DeviceSensorLooper");
        mThread.start();
        // With this handler, the sensor callbacks run on the new thread rather than on the
        // caller's.
        Handler handler = new Handler(mThread.getLooper());
        Sensor acc = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor gyro = mSensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // A sensor the device lacks is skipped, so events may come from only one of the two.
        if (acc != null) {
            mSensorManager.registerListener(mSensorListener, acc, SensorManager.SENSOR_DELAY_GAME, handler);
        }
        if (gyro != null) {
            mSensorManager.registerListener(mSensorListener, gyro, SensorManager.SENSOR_DELAY_GAME, handler);
        }
    }

    @Override
    public synchronized void stop() {
        if (mThread == null) {
            return;
        }
        // Sensors are unregistered before the looper quits, so no new events are posted to a
        // stopped thread.
        mSensorManager.unregisterListener(mSensorListener);
        mSensorListener = null;
        mThread.quitSafely();
        mThread = null;
    }

    @Override
    public void registerListener(SensorEventListener listener) {
        synchronized (mListeners) {
            mListeners.add(listener);
        }
    }

    @Override
    public void unregisterListener(SensorEventListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    private ArrayList<SensorEventListener> copyListeners() {
        synchronized (mListeners) {
            return new ArrayList<>(mListeners);
        }
    }
}
