/*
 * Timer task, run every 60 s after ActivityRecognizer.start, that feeds a type-0 sample when
 * accelerometer windows stop closing, so the tracker and the callback still get results without
 * sensor events.
 */
package com.qihoo.activityrecog;

import java.util.ArrayList;
import java.util.TimerTask;

public final class RecognitionTimeoutTask extends TimerTask {
    private ActivityRecognizer owner;
    public RecognitionTimeoutTask(ActivityRecognizer recognizer) {
        owner = recognizer;
    }

    @Override
    public final void run() {
        // Nothing is done while the car Bluetooth reports being in the car.
        if (ActivityRecognizer.getBluetoothMonitor(owner) != null) {
            if (ActivityRecognizer.getBluetoothMonitor(owner).isBluetoothEnabled()) {
                if (ActivityRecognizer.getBluetoothMonitor(owner).isInCar()) {
                    return;
                }
            }
        }

        long now = System.currentTimeMillis();
        // windowStart is zero between windows, so a nonzero value over 10 minutes old means a
        // window was opened and never closed. windowStart is not reset here, so each later run
        // repeats the sample until a window closes.
        if (ActivityRecognizer.getWindowStart(owner) != 0) {
            if (now - ActivityRecognizer.getWindowStart(owner) > 600000) {
                ActivityRecognizer.getActivityTracker(owner).addSample(0, ActivityRecognizer.getWindowStart(owner));
                QMotionActivity activity = ActivityRecognizer.getActivityTracker(owner).getCurrentActivity();

                if (ActivityRecognizer.getCallback(owner) != null) {
                    ArrayList<QMotionActivity> activities = new ArrayList<QMotionActivity>();
                    activities.add(activity);
                    activities.add(new QMotionActivity(0, 30, ActivityRecognizer.getWindowStart(owner)));
                    ActivityRecognizer.getCallback(owner).onResult(activities);
                }

                if (ActivityRecognizer.isDebugEnabled(owner)) {
                    owner.writeLog("Time out.");
                }
            }
        }
    }
}
