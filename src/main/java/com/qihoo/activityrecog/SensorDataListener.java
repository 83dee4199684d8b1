/*
 * Receives accelerometer and magnetometer events for one ActivityRecognizer. Accelerometer
 * readings are written as CSV lines into 5-second windows kept in the recognizer's fields; when a
 * window is due, its text goes to ActivityRecogLib.recognize, the raw type feeds the tracker and
 * the callback gets the current and raw activities. Magnetometer readings only update geomagnetic
 * for getOrientation. Any event of either sensor may also start Bluetooth discovery.
 */
package com.qihoo.activityrecog;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;

public final class SensorDataListener implements SensorEventListener {
    private ActivityRecognizer owner;
    public SensorDataListener(ActivityRecognizer recognizer) {
        owner = recognizer;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy)
    {
    }

    @Override
    public final void onSensorChanged(SensorEvent event)
    {
        long now = System.currentTimeMillis();
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            ActivityRecognizer.setGravity(owner, event.values);

            // A zero windowStart opens a window. The prepared next buffer becomes current, holding
            // its header plus the previous window's closing sample when that sample passed the
            // spacing check; since that buffer always has a header, only the very first window
            // starts from a new buffer.
            if (ActivityRecognizer.getWindowStart(owner) == 0) {
                long base = 5000;
                if (ActivityRecognizer.getNextWindow(owner) != null && ActivityRecognizer.getNextWindow(owner).length() != 0) {
                    ActivityRecognizer.setWindowStart(owner, now - base + 5000);
                    ActivityRecognizer.setWindow(owner, ActivityRecognizer.getNextWindow(owner));
                } else {
                    ActivityRecognizer.setWindowStart(owner, now);
                    ActivityRecognizer.setWindow(owner, new StringBuilder("timestamp, type, x, y, z\n"));
                }

                ActivityRecognizer.setNextWindow(owner, new StringBuilder("timestamp, type, x, y, z\n"));
                if (ActivityRecognizer.isDebugEnabled(owner)) {
                    owner.writeLog("New time window.");
                }
            }

            // Samples at least 190 ms apart are kept, about five a second; one taken at or after
            // the 5 s mark is also copied into nextWindow.
            int offset = 10;
            if (now >= ActivityRecognizer.getLastSampleTime(owner) + 200 - offset) {
                String sample = new String(now
                        + "," + event.sensor.getType()
                        + "," + event.values[0]
                        + "," + event.values[1]
                        + "," + event.values[2]
                        + "\n");
                ActivityRecognizer.getWindow(owner).append(sample);
                ActivityRecognizer.incrementSampleCount(owner);
                ActivityRecognizer.setLastSampleTime(owner, now);
                if (now >= ActivityRecognizer.getWindowStart(owner) + 5000) {
                    ActivityRecognizer.getNextWindow(owner).append(sample);
                }
            }

            // The event that reaches 5 s after the window start closes the window, so the closing
            // sample also lands in nextWindow.
            if (now >= ActivityRecognizer.getWindowStart(owner) + 5000) {
                int prevRawType = ActivityRecognizer.getActivityTracker(owner).getLatestRawType();
                int rawType = ActivityRecogLib.recognize(ActivityRecognizer.getWindow(owner).toString());

                // stale or sparse windows at night are taken as still
                if (now >= ActivityRecognizer.getWindowStart(owner) + 3600000 || ActivityRecognizer.getSampleCount(owner) < 8) {
                    // Night is a local hour before 8 or from 22 on; 3600000 ms is one hour.
                    Calendar c = Calendar.getInstance();
                    boolean isDayTime = (c.get(Calendar.HOUR_OF_DAY) >= 8 && c.get(Calendar.HOUR_OF_DAY) < 22);
                    if (!isDayTime) {
                        rawType = 1;
                    }
                }

                // The tracker gets the window start as the sample time; the raw type goes to the
                // callback at confidence 30.
                ActivityRecognizer.getActivityTracker(owner).addSample(rawType, ActivityRecognizer.getWindowStart(owner));
                QMotionActivity activity = ActivityRecognizer.getActivityTracker(owner).getCurrentActivity();

                if (ActivityRecognizer.getCallback(owner) != null) {
                    ArrayList<QMotionActivity> activities = new ArrayList<QMotionActivity>();
                    activities.add(activity);
                    activities.add(new QMotionActivity(rawType, 30, ActivityRecognizer.getWindowStart(owner)));
                    ActivityRecognizer.getCallback(owner).onResult(activities);
                }

                if (ActivityRecognizer.isDebugEnabled(owner)) {
                    int eventType = activity.getType();
                    ActivityRecognizer.logActivity(owner, ActivityRecognizer.getWindowStart(owner), eventType, prevRawType, rawType, ActivityRecognizer.getWindow(owner).toString());
                }

                // Discovery started below is stopped at the first window close at least 12 s after
                // it began.
                if (ActivityRecognizer.getBluetoothMonitor(owner).isDiscovering()) {
                    if (now >= ActivityRecognizer.getLastDiscoveryTime(owner) + 12000) {
                        ActivityRecognizer.getBluetoothMonitor(owner).stopDiscovery();
                        if (ActivityRecognizer.isDebugEnabled(owner)) {
                            Log.d("ActivityRecognition", "Blue-tooth discovery is stopped.");
                            owner.writeLog("Blue-tooth discovery is stopped.");
                        }
                    }
                }

                // Clearing windowStart makes the next accelerometer event open a new window.
                ActivityRecognizer.setWindowStart(owner, 0);
                ActivityRecognizer.resetSampleCount(owner, 0);
            }
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            ActivityRecognizer.setGeomagnetic(owner, event.values);
        }

        // Discovery starts at most once a minute, when the newest raw type is 6 but the current
        // activity is not, and only if BeaconSupport.isSupported.
        int lastRawType = ActivityRecognizer.getActivityTracker(owner).getLatestRawType();
        if (now >= ActivityRecognizer.getLastDiscoveryTime(owner) + 60000 && lastRawType == 6 && ActivityRecognizer.getActivityTracker(owner).getCurrentActivity().getType() != 6) {
            if (BeaconSupport.isSupported(ActivityRecognizer.getContext(owner))) {
                ActivityRecognizer.getBluetoothMonitor(owner).startDiscovery();
                ActivityRecognizer.setLastDiscoveryTime(owner, now);
                if (ActivityRecognizer.isDebugEnabled(owner)) {
                    Log.d("ActivityRecognition", "Blue-tooth discovery is started.");
                    owner.writeLog("Blue-tooth discovery is started.");
                }
            }
        }
    }
}
