/*
 * Keeps a world-from-device quaternion. processGyro integrates each interval of rotation rate into
 * it, processAccel nudges it so that measured gravity lines up with world up, and getLastHeadView
 * turns it into a view matrix after extrapolating by the newest rate. Sensor events arrive on the
 * provider's thread while the view is read from another thread, so each method that touches the
 * shared state is synchronized on the tracker.
 */
package com.welsatix.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Tracks the head (the device) from its gyroscope and accelerometer: the gyroscope's rates are
 * integrated into an orientation, and gravity, as the accelerometer sees it, slowly pulls the
 * tilt back so that the integration does not drift. World "up" is +y: a device held upright in
 * portrait facing the user gives the identity pose. The view reported is extrapolated by the
 * last rotation rate up to the present moment of the clock.
 */
public class HeadTracker implements SensorEventListener {
    private static final double NS = 1e-9;
    /**
     * Longest gyroscope interval integrated in one step; a longer gap counts as 0.1 s.
     */
    private static final double MAX_STEP_S = 0.1;
    /**
     * Caps extrapolation at 50 ms, so a stalled gyroscope does not keep turning the view.
     */
    private static final double MAX_PREDICT_S = 0.05;
    /** Share of the tilt error that each accelerometer sample removes. */
    private static final double GRAVITY_GAIN = 0.02;

    private final SensorEventProvider mProvider;
    private final Clock mClock;

    /** World-from-device rotation as (x, y, z, w). */
    private final double[] mOrientation = {0, 0, 0, 1};
    /**
     * Rate of the previous gyroscope sample in rad/s, applied over the interval up to the next
     * sample and for prediction.
     */
    private final double[] mLastRate = new double[3];
    private long mLastGyroTimestamp = 0;
    /**
     * Time of that sample on mClock's base, which need not match the sensor timestamp base;
     * prediction is measured from it.
     */
    private long mLastGyroClock = 0;
    private boolean mHasGravity = false;
    private boolean mHasGyro = false;
    private boolean mTracking = false;

    public HeadTracker(SensorEventProvider provider, Clock clock) {
        mProvider = provider;
        mClock = clock;
    }

    /** A tracker on the device's own sensors; null when the device has no sensor service. */
    public static HeadTracker createFromContext(Context context) {
        if (context == null) {
            return null;
        }
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (sensorManager == null) {
            return null;
        }
        return new HeadTracker(new DeviceSensorLooper(sensorManager), new SystemClock());
    }

    public synchronized void startTracking() {
        if (mTracking) {
            return;
        }
        mTracking = true;
        // Clearing these makes isReady wait for fresh samples, and the zero timestamp stops the
        // first new gyroscope sample from integrating across the pause. The orientation is kept,
        // and the first accelerometer sample levels it fully again.
        mHasGravity = false;
        mHasGyro = false;
        mLastGyroTimestamp = 0;
        mProvider.registerListener(this);
        mProvider.start();
    }

    public synchronized void stopTracking() {
        if (!mTracking) {
            return;
        }
        mTracking = false;
        mProvider.unregisterListener(this);
        mProvider.stop();
    }

    /** True once both sensors have reported since tracking started. */
    public synchronized boolean isReady() {
        return mTracking && mHasGravity && mHasGyro;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor == null) {
            return;
        }
        if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            processGyro(event.values, event.timestamp);
        } else if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            processAccel(event.values);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /** Integrates one gyroscope sample (rad/s about the device's x, y, z; timestamp in ns). */
    synchronized void processGyro(float[] rate, long timestampNs) {
        if (mLastGyroTimestamp != 0) {
            // Timestamps 1,000,000 ns apart give dt = 0.001 s. A repeated or out-of-order
            // timestamp gives dt of zero or less and skips integration, but that sample still
            // becomes the new reference.
            double dt = (timestampNs - mLastGyroTimestamp) * NS;
            if (dt > 0) {
                dt = Math.min(dt, MAX_STEP_S);
                // the rate is measured in the device's frame: the step rotates on the right
                multiply(mOrientation, rotation(mLastRate, dt), mOrientation);
            }
        }
        // The new rate is stored only after integrating, because the interval that just ended
        // belongs to the previous rate.
        mLastRate[0] = rate[0];
        mLastRate[1] = rate[1];
        mLastRate[2] = rate[2];
        mLastGyroTimestamp = timestampNs;
        mLastGyroClock = mClock.nanoTime();
        mHasGyro = true;
    }

    /** Pulls the tilt toward the gravity that one accelerometer sample (m/s^2) shows. */
    synchronized void processAccel(float[] acc) {
        double norm = Math.sqrt(acc[0] * acc[0] + acc[1] * acc[1] + acc[2] * acc[2]);
        // A zero vector has no direction and is ignored.
        if (norm < 1e-6) {
            return;
        }
        double[] upDevice = {acc[0] / norm, acc[1] / norm, acc[2] / norm};
        double[] upWorld = rotate(mOrientation, upDevice);
        // rotation taking the measured up onto world up (+y)
        double[] axis = {-upWorld[2], 0, upWorld[0]};
        // The axis is upWorld crossed with +y, so its length is the sine of the angle between them
        // and upWorld[1] is the cosine; atan2 gives that angle in 0 to pi.
        double sin = Math.sqrt(axis[0] * axis[0] + axis[2] * axis[2]);
        double angle = Math.atan2(sin, upWorld[1]);
        // When up is parallel to the y axis it is already level if it points along +y; if it
        // points along -y any horizontal axis will do, so x is used with angle pi.
        if (sin < 1e-9) {
            if (upWorld[1] > 0) {
                mHasGravity = true;
                return;
            }
            axis = new double[]{1, 0, 0};
            sin = 1;
        }
        // The first sample after start applies the whole correction and later ones 2 percent each;
        // with up measured along world +x, the axis is +z, the angle pi/2, and one later sample
        // turns the pose about 1.8 degrees.
        double share = mHasGravity ? GRAVITY_GAIN : 1.0;
        double half = angle * share / 2;
        // Dividing by sin turns the axis, whose length is sin, into a unit axis.
        double s = Math.sin(half) / sin;
        double[] correction = {axis[0] * s, axis[1] * s, axis[2] * s, Math.cos(half)};
        // The correction multiplies on the left because it is in world axes; normalising stops
        // rounding from changing the length.
        multiply(correction, mOrientation, mOrientation);
        normalize(mOrientation);
        mHasGravity = true;
    }

    /**
     * Writes the head's view matrix (the inverse of its rotation, column-major 4x4) at offset,
     * extrapolated from the last gyroscope sample to now.
     */
    public synchronized void getLastHeadView(float[] headView, int offset) {
        double[] q = mOrientation.clone();
        if (mHasGyro) {
            // Extrapolates over the clock time since the last gyroscope sample, clamped to 0 to 50
            // ms; 20 ms at 1 rad/s adds a 0.02 rad turn.
            double ahead = Math.max(0, Math.min(MAX_PREDICT_S, (mClock.nanoTime() - mLastGyroClock) * NS));
            multiply(q, rotation(mLastRate, ahead), q);
            normalize(q);
        }
        double x = q[0], y = q[1], z = q[2], w = q[3];
        // Row-major rotation matrix of q, with r[i * 3 + j] at row i, column j; the identity
        // quaternion gives the identity matrix.
        double[] r = {
                1 - 2 * (y * y + z * z), 2 * (x * y - z * w), 2 * (x * z + y * w),
                2 * (x * y + z * w), 1 - 2 * (x * x + z * z), 2 * (y * z - x * w),
                2 * (x * z - y * w), 2 * (y * z + x * w), 1 - 2 * (x * x + y * y)};
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 3; j++) {
                // column-major view = transpose of rotation: view(j, i) at [i * 4 + j]
                headView[offset + i * 4 + j] = (float) r[i * 3 + j];
            }
            // Translation and the bottom row are zero, so the view is a rotation only.
            headView[offset + i * 4 + 3] = 0f;
            headView[offset + 12 + i] = 0f;
        }
        headView[offset + 15] = 1f;
    }

    /**
     * Turns the rotation vector rate * dt into a quaternion; rate (0, 0, pi) over 0.5 s gives
     * angle pi/2 and (0, 0, 0.707, 0.707), while tiny angles return the identity instead of
     * dividing by nearly zero.
     */
    private static double[] rotation(double[] rate, double dt) {
        double wx = rate[0] * dt, wy = rate[1] * dt, wz = rate[2] * dt;
        double angle = Math.sqrt(wx * wx + wy * wy + wz * wz);
        if (angle < 1e-12) {
            return new double[]{0, 0, 0, 1};
        }
        double s = Math.sin(angle / 2) / angle;
        return new double[]{wx * s, wy * s, wz * s, Math.cos(angle / 2)};
    }

    /** out = a * b (out may be a or b). */
    private static void multiply(double[] a, double[] b, double[] out) {
        // Hamilton product in (x, y, z, w) layout; all four results are computed before any is
        // written, which is what allows out to be a or b.
        double x = a[3] * b[0] + a[0] * b[3] + a[1] * b[2] - a[2] * b[1];
        double y = a[3] * b[1] - a[0] * b[2] + a[1] * b[3] + a[2] * b[0];
        double z = a[3] * b[2] + a[0] * b[1] - a[1] * b[0] + a[2] * b[3];
        double w = a[3] * b[3] - a[0] * b[0] - a[1] * b[1] - a[2] * b[2];
        out[0] = x;
        out[1] = y;
        out[2] = z;
        out[3] = w;
    }

    /**
     * Computes q v q* with v as a pure quaternion, which turns a device-frame vector into world
     * axes.
     */
    private static double[] rotate(double[] q, double[] v) {
        double[] p = {v[0], v[1], v[2], 0};
        double[] conj = {-q[0], -q[1], -q[2], q[3]};
        double[] t = new double[4];
        multiply(q, p, t);
        multiply(t, conj, t);
        return new double[]{t[0], t[1], t[2]};
    }

    private static void normalize(double[] q) {
        double n = Math.sqrt(q[0] * q[0] + q[1] * q[1] + q[2] * q[2] + q[3] * q[3]);
        for (int i = 0; i < 4; i++) {
            q[i] /= n;
        }
    }
}
