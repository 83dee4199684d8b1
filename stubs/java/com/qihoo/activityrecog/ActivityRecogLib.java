// Stand-in for the activity recognition SDK's native classifier (com.qihoo.activityrecog.
// ActivityRecogLib), which turns a window of sensor samples into an activity type with a model
// file. No classifier is here: every window is reported as type 0 (still).
package com.qihoo.activityrecog;

public final class ActivityRecogLib {
    private ActivityRecogLib() {
    }

    public static void init(String modelDir) {
    }

    public static int recognize(String window) {
        return 0;
    }
}
