/*
 * Exercises head tracking at three levels. TrackSensor gets accelerometer and gyroscope events
 * through Robolectric's sensor manager and reports Euler angles in degrees. HeadTracker is fed
 * directly through processAccel and processGyro, with a fake provider and a clock read from a
 * one-element array, so each test sets the time by hand. HeadTransform turns the tracker's 4x4
 * head view into Euler angles or a quaternion, and the euler helper chains the two.
 */
package com.welsatix.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class HeadTrackingTest {
    /**
     * Nanoseconds per millisecond: sensor timestamps and the injected clock both count in
     * nanoseconds.
     */
    private static final long MS = 1_000_000L;

    @Test
    public void trackSensorFollowsTheDeviceTurningAboutItsUpAxis() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadow = shadowOf(sm);
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor gyro = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
        shadow.addSensor(acc);
        shadow.addSensor(gyro);

        TrackSensor track = new TrackSensor();
        assertEquals(0, track.init(RuntimeEnvironment.getApplication()));
        assertFalse(track.isReady());

        // Gravity along +y means the device starts upright.
        shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc).setTimestamp(0).setValues(new float[]{0f, 9.81f, 0f}).build());
        // half a second of turning at 1 rad/s, sampled at 100 Hz, then still
        for (int i = 0; i <= 50; i++) {
            float rate = i < 50 ? 1f : 0f;
            // Timestamps run 1 ns, 10 ms, and so on up to 500 ms. Fifty 10 ms intervals at 1 rad/s
            // add up to 0.5 rad, about 28.6 degrees, which is the turn checked at index 1.
            shadow.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(gyro).setTimestamp(1 + i * 10 * MS).setValues(new float[]{0f, rate, 0f}).build());
        }

        assertTrue(track.isReady());
        float[] degrees = track.getEulerAngle();
        assertEquals(0f, degrees[0], 0.5f);
        assertEquals(Math.toDegrees(0.5), degrees[1], 0.5f);
        assertEquals(0f, degrees[2], 0.5f);

        track.release();
        assertFalse(track.isReady());
    }

    /**
     * Counts start and stop calls so the tests can check that startTracking and stopTracking each
     * reach the provider once. Listener registration does nothing, so every reading comes from the
     * test calling processAccel or processGyro.
     */
    private static class Fake implements SensorEventProvider {
        int started;

        public void start() { started++; }
        public void stop() { started--; }
        public void registerListener(SensorEventListener listener) { }
        public void unregisterListener(SensorEventListener listener) { }
    }

    /**
     * Copies the tracker's latest head view into a new HeadTransform and reads its Euler angles in
     * radians: index 0 is the pitch, 1 the turn about the up axis, and 2 the turn about z.
     */
    private static float[] euler(HeadTracker tracker) {
        HeadTransform transform = new HeadTransform();
        tracker.getLastHeadView(transform.getHeadView(), 0);
        float[] e = new float[3];
        transform.getEulerAngles(e, 0);
        return e;
    }

    @Test
    public void theFirstGravityReadingSetsTheTiltAndLaterOnesOnlyPullItBackSlowly() {
        long[] now = {0};
        Fake provider = new Fake();
        // The clock lambda makes now[0] the tracker's current time.
        HeadTracker tracker = new HeadTracker(provider, () -> now[0]);
        tracker.startTracking();
        assertEquals(1, provider.started);

        // lying flat, screen up: the head looks straight down
        tracker.processAccel(new float[]{0f, 0f, 9.81f});
        assertEquals(-Math.PI / 2, euler(tracker)[0], 1e-3);

        // upright again per the accelerometer: one sample corrects only a small share
        tracker.processAccel(new float[]{0f, 9.81f, 0f});
        float pitch = euler(tracker)[0];
        // One sample moves the pitch by less than about 0.07 of the 1.57 rad needed.
        assertTrue(pitch < -1.5f);
        for (int i = 0; i < 400; i++) {
            tracker.processAccel(new float[]{0f, 9.81f, 0f});
        }
        // Four hundred more samples bring it within 0.01 rad of level.
        assertEquals(0f, euler(tracker)[0], 0.01f);

        tracker.stopTracking();
        assertEquals(0, provider.started);
    }

    @Test
    public void theViewIsExtrapolatedByTheLastRateForAShortWhileOnly() {
        long[] now = {0};
        HeadTracker tracker = new HeadTracker(new Fake(), () -> now[0]);
        tracker.startTracking();
        tracker.processAccel(new float[]{0f, 9.81f, 0f});
        // 2 rad/s about z, stamped at 1 ns.
        tracker.processGyro(new float[]{0f, 0f, 2f}, 1);
        assertTrue(tracker.isReady());

        now[0] = 10 * MS;
        // 10 ms later: 2 rad/s x 0.01 s = 0.02 rad.
        assertEquals(0.02f, euler(tracker)[2], 1e-3f);
        // a stalled gyroscope is not followed for more than 50 ms
        now[0] = 1000 * MS;
        // After the 50 ms limit: 2 x 0.05 = 0.1 rad, however late the clock reads.
        assertEquals(0.1f, euler(tracker)[2], 1e-3f);
    }

    @Test
    public void quaternionAndEulerAnglesDescribeTheSameRotation() {
        HeadTransform transform = new HeadTransform();
        float[] view = transform.getHeadView();
        // the view of a head turned by 90 degrees about y is the inverse turn
        android.opengl.Matrix.setRotateM(view, 0, -90f, 0f, 1f, 0f);
        float[] q = new float[4];
        transform.getQuaternion(q, 0);
        // Quaternion order is x, y, z, w, and a +90 degree head turn about y is (0, sin 45°, 0,
        // cos 45°).
        assertEquals(0f, q[0], 1e-5f);
        assertEquals((float) Math.sin(Math.PI / 4), q[1], 1e-5f);
        assertEquals(0f, q[2], 1e-5f);
        assertEquals((float) Math.cos(Math.PI / 4), q[3], 1e-5f);
        float[] e = new float[3];
        transform.getEulerAngles(e, 0);
        assertEquals(Math.PI / 2, e[1], 1e-4);
    }
}
