// Stand-in for the activity recognition SDK's motion co-processor monitor
// (com.qihoo.activityrecog.MotionSensorMonitor). No such sensor hub is here; start and stop do
// nothing.
package com.qihoo.activityrecog;

import android.content.Context;

public class MotionSensorMonitor {
    public MotionSensorMonitor(Context context) {
    }

    public void start() {
    }

    public void stop() {
    }
}
