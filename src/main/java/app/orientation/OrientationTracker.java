/*
 * Tracks device rotation in a static field. start registers one OrientationEventListener that
 * snaps each sensor angle to 0, 90, 180 or 270 and stores it, and stop unregisters it.
 * getEffectRotation maps the stored angle to the effect library's rotation enum. Calling start
 * again while a listener exists does nothing.
 */
package app.orientation;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.OrientationEventListener;

import com.bytedance.labcv.effectsdk.BytedEffectConstants;

/**
 * 获取旋转角度, 使用一个方向监听器
 */
public class OrientationTracker {

    public static int rotation = 0;

    public static OrientationEventListener orientationListener = null;

    public static int getRotation() {
        return rotation;
    }

    public static int setRotation(int rotation) {
        OrientationTracker.rotation = rotation;
        return rotation;
    }

    public static BytedEffectConstants.Rotation getEffectRotation() {
        BytedEffectConstants.Rotation rotate;
        switch (rotation) {
            default:
            // Any value other than 90, 180 or 270 maps to zero rotation.
            case 0:
                rotate = BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_0;
                break;
            case 90:
                rotate = BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_90;
                break;
            case 180:
                rotate = BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_180;
                break;
            case 270:
                rotate = BytedEffectConstants.Rotation.CLOCKWISE_ROTATE_270;
                break;
        }
        return rotate;
    }

    public static void start(Context context) {
        if (orientationListener != null) {
            return;
        }
        orientationListener = new OrientationEventListener(context, SensorManager.SENSOR_DELAY_NORMAL) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
                    return;
                }
                // Adding 45 before the integer division rounds to the nearest quarter turn. 314
                // gives 359/90 = 3, so 270; 315 gives 360, which % 360 wraps to 0.
                int rotation = (((orientation + 45) / 90 * 90) % 360);
                if (rotation != getRotation()) {
                    setRotation(rotation);
                }
            }
        };
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            // Dropping the listener when orientation cannot be detected lets a later start try
            // again.
            orientationListener = null;
        }
    }

    public static void stop() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        orientationListener = null;
    }

}
